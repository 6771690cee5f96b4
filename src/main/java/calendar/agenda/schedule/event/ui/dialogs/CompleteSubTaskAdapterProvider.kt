/*
 * As a zero-argument Function0, each invoke builds a CompleteSubTaskAdapter from the held dialog's
 * context.
 */
package calendar.agenda.schedule.event.ui.dialogs

import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter

private class CompleteSubTaskAdapterProvider(private val dialog: AddTaskDialog) : Function0<CompleteSubTaskAdapter> {

    override fun invoke(): CompleteSubTaskAdapter {
        // Nothing is cached, so two calls return two separate adapters.
        return CompleteSubTaskAdapter(dialog.requireContext())
    }
}
