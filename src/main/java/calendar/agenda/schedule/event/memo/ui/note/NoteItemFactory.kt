/*
 * Turns a note into the row model the notes list shows. The title and content are trimmed, and the
 * query's matches in them are found with HighlightHelper. Long text is cut at its start so that
 * the first match stays in view. A text note becomes one preview. A list note keeps a prefix of
 * its items, whose length depends on the move-checked-to-bottom and maximum-preview-lines
 * preferences, and the rest is reported as an overflow count. The layout mode preference doubles
 * every ellipsis threshold in list mode.
 */
package calendar.agenda.schedule.event.memo.ui.note

import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItemList
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItemText
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListLayoutMode
import javax.inject.Inject
import kotlin.math.min

/**
 * Builds the previews of the notes list. With a [query], its matches are highlighted and the
 * preview starts near the first one.
 */
class NoteItemFactory @Inject constructor(private val prefs: PrefsManager) {

    fun createItem(
        note: Note,
        labels: List<Label>,
        checked: Boolean,
        showMarkAsDone: Boolean = false,
        query: String = ""
    ): NoteItem {
        // The title is trimmed before the highlight search, so the ranges found index into the
        // same string that is displayed.
        val title = Highlighted(note.title.trim(), HighlightHelper.findHighlightsInString(note.title.trim(), query))
        return when (note.type) {
            NoteType.TEXT -> {
                val text = note.content.trim()
                // Text content gets a threshold of 40 in grid mode and 80 in list mode, through
                // startEllipsisThreshold.
                val content = HighlightHelper.getStartEllipsizedText(
                    text, HighlightHelper.findHighlightsInString(text, query), startEllipsisThreshold(40), 20
                )
                NoteItemText(note.id, note, labels, checked, title, content, showMarkAsDone)
            }
            NoteType.LIST -> createListItem(note, labels, checked, title, showMarkAsDone, query)
        }
    }

    private fun createListItem(
        note: Note,
        labels: List<Label>,
        checked: Boolean,
        title: Highlighted,
        showMarkAsDone: Boolean,
        query: String
    ): NoteItemList {
        var items: List<ListNoteItem> = note.listItems
        // sortedBy is stable and false sorts before true, so unchecked items keep their order and
        // come before every checked item.
        if (prefs.moveCheckedToBottom) items = items.sortedBy { it.checked }
        val highlights = items.map { HighlightHelper.findHighlightsInString(it.content, query) }

        val maximumLines = prefs.getMaximumPreviewLines(NoteType.LIST)
        var count = if (prefs.moveCheckedToBottom) {
            // Only the unchecked items, but at least two if there is room.
            val firstChecked = items.indexOfFirst { it.checked }.let { if (it == -1) items.size else it }
            // Example: 5 items, first checked at index 1, maximumLines 8: 1 <= 2 and 2 < 8, so
            // count is min(5, 2) = 2. With no checked item, firstChecked is items.size, so every
            // item counts.
            if (firstChecked <= 2 && 2 < maximumLines) min(items.size, 2) else firstChecked
        } else items.size
        count = min(maximumLines, count)
        // A matching item is shown even if it would be left out.
        val firstMatch = highlights.indexOfFirst { it.isNotEmpty() }
        // Example: count 3 and the first match at index 6 of 10 items gives count 7, so the
        // preview can go past maximumLines. A firstMatch of -1 never passes this test.
        if (firstMatch >= count) count = min(firstMatch + 1, items.size)

        val shown = items.take(count)
        // List items use a smaller threshold than text content: 10 in grid mode and 20 in list
        // mode.
        val threshold = startEllipsisThreshold(10)
        // overflowCount is what take() left out. onlyCheckedInOverflow is also true when nothing
        // is left out, because all() on an empty list is true.
        return NoteItemList(
            note.id, note, labels, checked, title,
            shown.mapIndexed { i, item ->
                HighlightHelper.getStartEllipsizedText(item.content, highlights[i], threshold, 4)
            },
            shown.map { it.checked },
            items.size - count,
            items.drop(count).all { it.checked },
            showMarkAsDone
        )
    }

    /**
     * The grid has half the width of the list, so it keeps half as many characters.
     */
    private fun startEllipsisThreshold(threshold: Int) =
        threshold * if (prefs.listLayoutMode == NoteListLayoutMode.GRID) 1 else 2
}
