package calendar.agenda.schedule.event.memo.model.entity

import kotlinx.serialization.Serializable

/**
 * A text note keeps its text in [content]; a list note keeps its items in [listItems].
 * Dates are in milliseconds since the epoch.
 */
@Serializable
data class Note(
    val id: Long = NO_ID,
    val type: NoteType,
    val title: String = "",
    val content: String = "",
    val listItems: MutableList<ListNoteItem> = mutableListOf(),
    val addedDate: Long,
    val lastModifiedDate: Long = addedDate,
    val status: NoteStatus = NoteStatus.ACTIVE,
    val pinned: PinnedStatus = PinnedStatus.UNPINNED,
    val reminder: Reminder? = null
) {
    val isBlank: Boolean
        get() = title.isBlank() && when (type) {
            NoteType.TEXT -> content.isBlank()
            NoteType.LIST -> listItems.all { it.content.isBlank() }
        }

    /**
     * Moves the note to [status]. A note that becomes active is unpinned, any other note can't
     * be pinned.
     */
    fun withStatus(status: NoteStatus, date: Long): Note = copy(
        status = status,
        pinned = if (status == NoteStatus.ACTIVE) PinnedStatus.UNPINNED else PinnedStatus.CANT_PIN,
        lastModifiedDate = date
    )

    /**
     * True if the title, the text or an item contains [query], ignoring case.
     */
    fun matches(query: String): Boolean =
        title.contains(query, true) || when (type) {
            NoteType.TEXT -> content.contains(query, true)
            NoteType.LIST -> listItems.any { it.content.contains(query, true) }
        }

    companion object {
        const val NO_ID = 0L
    }
}
