/*
 * RecyclerView adapter showing Label categories, with one selected by name. Submitted lists are
 * diffed with CustomUtils.MEDIA_ITEM_DIFF_CALLBACK. Each bind works out an accent color from
 * preferences. It tints the selected row solidly and the other rows at about 10% alpha. Tapping a
 * row's text updates mSelectedCat, which rebinds every row, then notifies the listener.
 */
package calendar.agenda.schedule.event.memo.ui.edit.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBinding
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.utils.CustomUtils
import calendar.agenda.schedule.event.utils.AppPreferences

import kotlin.math.roundToInt

class CategoryEventAdapter(val taskCategoryClickListener: TaskCategoryClickListener) : ListAdapter<Label,
        CategoryEventAdapter.CategoryEventViewHolder>(CustomUtils.MEDIA_ITEM_DIFF_CALLBACK
) {
    interface TaskCategoryClickListener{
        fun onCategoryClick(category: Label)
    }

    /**
     * Compared with Label.name in bind. The setter refreshes all rows because both the old and the
     * new selection change appearance.
     */
    var mSelectedCat: String = "All"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryEventViewHolder {
        val binding = ListItemEventCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CategoryEventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryEventViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(category)
    }

    override fun getItemCount(): Int {
       return currentList.size
    }

    fun setAlphaToColor(color: Int): Int {
        // Example: 0.1 × 255 = 25.5 rounds to 26, so the RGB stays the same at about 10% opacity.
        return ColorUtils.setAlphaComponent(color, (0.1F * 255.0F).roundToInt())
    }

    fun setFabView(context: Context): Int {
        // Copies the rainbow_text colors into ints, with 0 for entries that have no color, and
        // recycles the TypedArray afterwards.
        val color: TypedArray = context.getResources().obtainTypedArray(R.array.rainbow_text)
        val rainbow = IntArray(color.length())
        for (indexC in 0 until color.length()) {
            rainbow[indexC] = color.getColor(indexC, 0)
        }
        color.recycle()
        // With theme type "type_color", the saved index picks from the rainbow array and must be
        // in range. Otherwise the selected theme's accent string is parsed, and Color.parseColor
        // throws on a malformed value.
        return if (AppPreferences.getThemeType(context) == "type_color") rainbow[AppPreferences.getCalenderColorSelect(
            context
        )] else Color.parseColor(
            AppPreferences.getCalenderThemeSelect(context).accentColor
        )
    }


    inner class CategoryEventViewHolder(var binding: ListItemEventCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Label) {
            val fabColor = setFabView(binding.root.context)
            if (mSelectedCat == category.name) {
                binding.rootLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        fabColor
                    )
                )
                binding.categoryItem.setTextColor(Color.WHITE)
            } else {
                binding.rootLayout.setBackgroundTintList(
                    ColorStateList.valueOf(
                        setAlphaToColor(
                            fabColor
                        )
                    )
                )
                binding.categoryItem.setTextColor(fabColor)
            }
            binding.categoryItem.text = category.name
            binding.closeSelect.setOnClickListener{
            }
            binding.categoryItem.setOnClickListener {
                // This assignment runs the setter's full refresh before the listener is called.
                mSelectedCat = category.name
                taskCategoryClickListener.onCategoryClick(category)
            }
        }
    }
}
