package calendar.agenda.schedule.event.memo.model.entity

import kotlinx.serialization.Serializable
import java.util.Calendar

enum class Recurrence(val calendarField: Int) {
    NONE(0),
    DAILY(Calendar.DAY_OF_MONTH),
    WEEKLY(Calendar.WEEK_OF_YEAR),
    MONTHLY(Calendar.MONTH),
    YEARLY(Calendar.YEAR)
}

/**
 * [start] is the first occurrence and [next] the one the alarm is set for. Times are in
 * milliseconds since the epoch.
 */
@Serializable
data class Reminder(
    val start: Long,
    val recurrence: Recurrence = Recurrence.NONE,
    val next: Long = start,
    val done: Boolean = false
) {
    /**
     * The first occurrence after [time], counted from [start], or null if the reminder does not
     * recur. Counting from the start keeps the day of month when a shorter month was passed.
     */
    fun findNextAfter(time: Long): Long? {
        if (recurrence == Recurrence.NONE) return null
        val calendar = Calendar.getInstance()
        var count = 0
        do {
            count++
            calendar.timeInMillis = start
            calendar.add(recurrence.calendarField, count)
        } while (calendar.timeInMillis <= time)
        return calendar.timeInMillis
    }
}
