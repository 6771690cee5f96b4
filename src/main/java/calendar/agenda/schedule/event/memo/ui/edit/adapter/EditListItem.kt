package calendar.agenda.schedule.event.memo.ui.edit.adapter

import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Reminder

/**
 * A row of the note editor.
 */
sealed class EditListItem

data class EditDateItem(val date: Long) : EditListItem()

data class EditTitleItem(val title: EditableText, val editable: Boolean) : EditListItem()

data class EditContentItem(val content: EditableText, val editable: Boolean) : EditListItem()

/**
 * A checklist item. [actualPos] is its place among all items of the note, kept while checked
 * items are shown at the bottom.
 */
data class EditItemItem(
    val content: EditableText,
    var checked: Boolean,
    val editable: Boolean,
    var actualPos: Int
) : EditListItem()

object EditItemAddItem : EditListItem()

data class EditCheckedHeaderItem(var count: Int) : EditListItem()

data class EditChipsItem(val labels: List<Label>, val reminder: Reminder?) : EditListItem()
