package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem

/**
 * A selector-function class mapping an item to its text, used when updating the note.
 */
internal object NoteTextSelector : Function1<EditItemItem, CharSequence> {
    override operator fun invoke(item: EditItemItem): CharSequence {
        // Returns the text as stored, untrimmed, so empty items map to empty text.
        return item.content.text
    }
}
