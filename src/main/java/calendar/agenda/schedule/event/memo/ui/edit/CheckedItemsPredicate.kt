/*
 * Predicate returning each edit item's checked flag, so filtering with it keeps only checked
 * items.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem

/**
 * A *filter* predicate selecting checked items.
 */
internal object CheckedItemsPredicate : Function1<EditItemItem, Boolean> {
    override operator fun invoke(item: EditItemItem): Boolean {
        return item.checked
    }
}
