package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditListItem

/**
 * A *filter* predicate matching checked items, used when deleting checked items.
 */
internal object DeleteCheckedPredicate : Function1<EditListItem, Boolean> {
    override operator fun invoke(item: EditListItem): Boolean {
        // Headers and other non-EditItemItem rows never match, even next to checked items.
        return item is EditItemItem && item.checked
    }
}
