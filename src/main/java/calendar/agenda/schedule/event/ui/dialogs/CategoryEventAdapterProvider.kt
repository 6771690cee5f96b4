/*
 * Each invoke creates a new CategoryEventAdapter as an inner instance of the held dialog, passing
 * that dialog's context.
 */
package calendar.agenda.schedule.event.ui.dialogs

private class CategoryEventAdapterProvider(private val dialog: AddTaskDialog) : Function0<AddTaskDialog.CategoryEventAdapter> {

    override fun invoke(): AddTaskDialog.CategoryEventAdapter {
        return dialog.CategoryEventAdapter(dialog.requireContext())
    }
}
