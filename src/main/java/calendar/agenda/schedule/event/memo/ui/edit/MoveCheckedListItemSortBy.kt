/*
 * Comparator sorting edit list entries in ascending actualPos order.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditListItem

/// Comparators for sorting
class MoveCheckedListItemSortBy<T> : Comparator<EditListItem?> {
    /**
     * Each argument is cast to EditItemItem, so null or any other entry type makes the comparison
     * throw.
     */
    override fun compare(a: EditListItem?, b: EditListItem?): Int = compareValues((a as EditItemItem).actualPos, (b as EditItemItem).actualPos)
}
