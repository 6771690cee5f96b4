/*
 * Holds a shared DiffUtil callback for Label lists: items count as the same when the Label objects
 * are equal, and contents count as the same when their ids match.
 */
package calendar.agenda.schedule.event.memo.utils

import androidx.recyclerview.widget.DiffUtil
import calendar.agenda.schedule.event.memo.model.entity.Label

object CustomUtils {
    val MEDIA_ITEM_DIFF_CALLBACK: DiffUtil.ItemCallback<Label> = object : DiffUtil.ItemCallback<Label>() {
        override fun areItemsTheSame(
            oldItemObj: Label, newItemObj: Label
        ): Boolean {
            return oldItemObj == newItemObj
        }

        override fun areContentsTheSame(
            oldItemObj: Label, newItemObj: Label
        ): Boolean {
            return oldItemObj.id == newItemObj.id
        }
    }
}
