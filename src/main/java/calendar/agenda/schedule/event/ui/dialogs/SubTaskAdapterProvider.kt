/*
 * As a Function0, this yields a new SubTaskAdapter on each call, built with the held dialog's
 * context.
 */
package calendar.agenda.schedule.event.ui.dialogs

import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter

private class SubTaskAdapterProvider(private val dialog: AddTaskDialog) : Function0<SubTaskAdapter> {

    override fun invoke(): SubTaskAdapter {
        return SubTaskAdapter(dialog.requireContext())
    }
}
