package calendar.agenda.schedule.event.memo.model

/**
 * Sets and cancels the system alarm of a note's reminder.
 */
interface ReminderAlarmCallback {

    fun addAlarm(noteId: Long, time: Long)

    fun removeAlarm(noteId: Long)
}
