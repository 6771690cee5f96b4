/*
 * Accepts the notification dialog's nullable Boolean result and acts on no value.
 */
package calendar.agenda.schedule.event.ui.dialogs

import calendar.agenda.schedule.event.utils.Extensions

class AddTaskNotiListener : Extensions.NotiDialogListener {
	override fun onNotiDialog(event: Boolean?) {
	}
}
