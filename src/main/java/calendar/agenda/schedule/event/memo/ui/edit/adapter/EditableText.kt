package calendar.agenda.schedule.event.memo.ui.edit.adapter

/**
 * Text that the edit views change in place, shared by a row and its view.
 */
interface EditableText {
    val text: CharSequence

    fun replaceAll(text: CharSequence)

    fun append(text: CharSequence)
}
