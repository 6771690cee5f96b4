/*
 * Callback for a closed bottom sheet; `isFrom` names the sheet, such as "Time".
 */
package calendar.agenda.schedule.event.goal.interfaces

interface BottomSheetListener {
    fun onBottomSheetDismissed(isFrom: String)
}
