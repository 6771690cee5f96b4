/*
 * Predicate matching the checked-items header entry among edit list items.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditCheckedHeaderItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditListItem

/**
 * A *filter* predicate matching the checked-items header.
 */
internal object MoveCheckedHeaderPredicate : Function1<EditListItem, Boolean> {
    override operator fun invoke(item: EditListItem): Boolean {
        // The match rests on type alone, so every header instance matches whatever its contents.
        return item is EditCheckedHeaderItem
    }
}
