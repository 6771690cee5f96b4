/*
 * Comparator ordering edit list entries ascending by actualPos.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditListItem

/// Comparators for sorting
class DeleteCheckedSortedBy<T> : Comparator<EditListItem?> {
    /**
     * Both arguments are cast to EditItemItem, so callers must pass only such items; null or any
     * other entry throws.
     */
    override fun compare(a: EditListItem?, b: EditListItem?): Int = compareValues((a as EditItemItem).actualPos, (b as EditItemItem).actualPos)
}
