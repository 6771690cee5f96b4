/*
 * Shows a list of category names as tappable chips and records the selected one by name in
 * mSelectedCat. Each bind compares the row's name with mSelectedCat to choose either a solid fill
 * with white text or a pale fill with coloured text. Both colours come from getThemeColor. A tap
 * stores the new name, rebinds every row so the old chip loses its fill, and then reports the name
 * to the listener. Rows are diffed by plain string equality.
 */
package calendar.agenda.schedule.event.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBinding
import calendar.agenda.schedule.event.ui.interfaces.TaskCategoryClickListener
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

/**
 * Task category chips; the selected one (by name, "All" at first) is filled with the accent colour.
 */
class CategoryEventAdapter(val taskCategoryClickListener: TaskCategoryClickListener) :
    ListAdapter<String, CategoryEventAdapter.CategoryEventViewHolder>(DIFF_CALLBACK) {

    /**
     * Compared by string equality, so a list with no row named "All" starts with no chip filled.
     */
    var mSelectedCat: String = "All"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryEventViewHolder {
        return CategoryEventViewHolder(ListItemEventCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryEventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CategoryEventViewHolder(var binding: ListItemEventCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: String) {
            val color = getThemeColor(binding.root.context)
            val selected = mSelectedCat == category
            // Utils.setAlphaToColor keeps the same red, green and blue at low opacity, so an
            // unselected chip gets a pale tint of the selected colour.
            binding.rootLayout.backgroundTintList = ColorStateList.valueOf(if (selected) color else Utils.setAlphaToColor(color))
            binding.categoryItem.setTextColor(if (selected) Color.WHITE else color)
            binding.categoryItem.text = category
            binding.categoryItem.setOnClickListener {
                mSelectedCat = category
                // The previous selection's position is not kept, so every row is rebound; each
                // bind reads mSelectedCat again and clears the old fill.
                notifyDataSetChanged()
                taskCategoryClickListener.onCategoryClick(category)
            }
        }
    }

    private fun getThemeColor(context: Context): Int {
        val colors = context.resources.obtainTypedArray(R.array.rainbow_text)
        // The stored colour index picks an entry of rainbow_text, with 0 as the fallback when that
        // entry holds no colour; the array is read even when the theme type makes the result
        // unused.
        val color = colors.getColor(AppPreferences.getCalenderColorSelect(context), 0)
        colors.recycle()
        // Only the "type_color" theme uses the rainbow entry; any other theme type uses its accent
        // colour string, parsed by Color.parseColor.
        return if (AppPreferences.getThemeType(context) == "type_color") color
        else Color.parseColor(AppPreferences.getCalenderThemeSelect(context).accentColor)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
