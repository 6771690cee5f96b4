package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem

/**
 * A *filter* match-function class for use with [kotlin.collections.filterIsInstanceTo].
 */
object DeleteCheckedFilterIsInstance : Function1<Any?, Boolean> {
    /**
     * Returns true for any EditItemItem, including unchecked ones, and false for null and every
     * other type.
     */
    override operator fun invoke(item: Any?): Boolean {
        return item is EditItemItem
    }
}
