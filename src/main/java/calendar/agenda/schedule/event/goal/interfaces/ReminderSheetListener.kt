/*
 * Callback that reports an item click to its implementer as one Boolean.
 */
package calendar.agenda.schedule.event.goal.interfaces

interface ReminderSheetListener {
    fun onItemClick(bool: Boolean)
}
