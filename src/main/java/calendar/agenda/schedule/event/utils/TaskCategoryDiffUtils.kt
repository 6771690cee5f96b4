package calendar.agenda.schedule.event.utils

import androidx.recyclerview.widget.DiffUtil
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.model.Header

object TaskCategoryDiffUtils {
    /**
     * Task list rows, a mix of Header and Event. Headers match by name and events by id; an event
     * row is unchanged only when it is the same object, since Event has no equals.
     */
    val ITEM_DIFF_CALLBACK: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is Header && newItem is Header) return oldItem.name == newItem.name
            if (oldItem is Event && newItem is Event) return oldItem.eventId == newItem.eventId
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is Header && newItem is Header) {
                return oldItem.name == newItem.name && oldItem.color == newItem.color
            }
            return oldItem === newItem
        }
    }

    /**
     * Signs match by code; ZodiacNameModel is a data class, so contents compare all fields.
     */
    val ZODIAC_NAME_ITEM_DIFF_CALLBACK: DiffUtil.ItemCallback<ZodiacNameModel> =
        object : DiffUtil.ItemCallback<ZodiacNameModel>() {
            override fun areItemsTheSame(oldItem: ZodiacNameModel, newItem: ZodiacNameModel): Boolean {
                return oldItem.zodiacCode == newItem.zodiacCode && oldItem.zodiacType == newItem.zodiacType
            }

            override fun areContentsTheSame(oldItem: ZodiacNameModel, newItem: ZodiacNameModel): Boolean {
                return oldItem == newItem
            }
        }
}
