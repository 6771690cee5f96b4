package calendar.agenda.schedule.event.memo.ui.note.adapter

import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.ui.note.Highlighted

/**
 * A row of the notes list. Note rows use the note id; the other rows use negative ids.
 */
sealed class NoteListItem {
    abstract val id: Long
}

data class MessageItem(
    override val id: Long,
    /** A string resource. */
    val message: Int
) : NoteListItem()

data class HeaderItem(
    override val id: Long,
    /** A string resource. */
    val title: Int
) : NoteListItem()

sealed class NoteItem : NoteListItem() {
    abstract val note: Note
    abstract val labels: List<Label>
    abstract val checked: Boolean
    abstract val title: Highlighted
    abstract val showMarkAsDone: Boolean

    abstract fun withChecked(checked: Boolean): NoteItem
}

data class NoteItemText(
    override val id: Long,
    override val note: Note,
    override val labels: List<Label>,
    override val checked: Boolean,
    override val title: Highlighted,
    val content: Highlighted,
    override val showMarkAsDone: Boolean
) : NoteItem() {
    override fun withChecked(checked: Boolean) = copy(checked = checked)
}

/**
 * [overflowCount] items are left out of the preview; [onlyCheckedInOverflow] tells whether they
 * are all checked.
 */
data class NoteItemList(
    override val id: Long,
    override val note: Note,
    override val labels: List<Label>,
    override val checked: Boolean,
    override val title: Highlighted,
    val items: List<Highlighted>,
    val itemsChecked: List<Boolean>,
    val overflowCount: Int,
    val onlyCheckedInOverflow: Boolean,
    override val showMarkAsDone: Boolean
) : NoteItem() {
    override fun withChecked(checked: Boolean) = copy(checked = checked)
}
