package calendar.agenda.schedule.event.memo

import java.util.Calendar

/**
 * Moves the time to midnight of the same day, keeping the date.
 */
fun Calendar.setToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
