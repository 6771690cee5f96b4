package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem

/**
 * A *sortBy* compare-function class ordering items by their actual position.
 */
class MoveCheckedItemSortBy<T> : Comparator<EditItemItem?> {
    /**
     * A null on either side throws NullPointerException. Items compare only by actualPos.
     */
    override fun compare(a: EditItemItem?, b: EditItemItem?): Int = compareValues(a!!.actualPos, b!!.actualPos)
}
