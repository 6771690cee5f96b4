/*
 * Shows a searchable list of languages, each with a flag icon and a radio mark, and records which
 * one the user picks. The full list is copied into filterList at construction, and ItemFilter
 * swaps languageEnglishList for the matching subset. Adapter positions therefore index the shown
 * subset, while icons and the selection use indices into filterList. A tap maps the row back to
 * its full-list index, saves it through AppPreferences, copies the name into
 * LanguageActivity.selectedLanguage and redraws every row.
 */
package calendar.agenda.schedule.event.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemLanguageSelection1Binding
import calendar.agenda.schedule.event.ui.activity.LanguageActivity
import calendar.agenda.schedule.event.utils.AppPreferences

import java.util.Locale

class LanguageSelectionAdapter(
    var mContext: LanguageActivity,
    var languageEnglishList: ArrayList<String>,
    var isStart: Boolean
) : RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder>(), Filterable {
    /**
     * Created eagerly but nullable; getFilter rebuilds it if it is ever null.
     */
    private var mFilter: ItemFilter? = ItemFilter()
    // Full, unfiltered list that the filter searches in
    var filterList: List<String> = ArrayList()
    /**
     * Looked up by index in filterList, so the order must match the language list passed in, and a
     * list longer than this array throws on bind.
     */
    private val languageIconList = intArrayOf(
        R.drawable.ic_language_english,
        R.drawable.ic_spain__flag,
        R.drawable.ic_france,
        R.drawable.ic_germany_flag,
        R.drawable.ic_italy_flag,
        R.drawable.ic_japan_flag,
        R.drawable.ic_south_korea,
        R.drawable.ic_portugal_flag,
        R.drawable.ic_russia_flag,
        R.drawable.ic_thailand,
        R.drawable.ic_india_flag,
        R.drawable.ic_arabic
    )
    /**
     * Index into filterList of the marked language; -1 leaves every row unmarked.
     */
    var selectedLanguage = -1

    init {
        filterList = languageEnglishList.toList()
        // Outside the first-launch flow, restore the saved choice; the stored position must be a
        // valid index into the list.
        if (!isStart) {
            selectedLanguage = AppPreferences.getSelectedLanguagePosition(mContext)
            LanguageActivity.selectedLanguage = languageEnglishList[selectedLanguage]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageSelectionViewHolder {
        val itemBinding = ListItemLanguageSelection1Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return LanguageSelectionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LanguageSelectionViewHolder, position: Int) {
        holder.binding.languageName.text = languageEnglishList[position]
        // Maps the shown row back to the full list, e.g. if the filter keeps full entries 2 and 4,
        // row 1 gets fullPosition 4 and icon languageIconList[4].
        val fullPosition = filterList.indexOf(languageEnglishList[position])
        holder.binding.imgLanguage.setImageResource(languageIconList[fullPosition])
        if (selectedLanguage == fullPosition) holder.binding.selectLanguage.setImageDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.ic_rad_btn_selected)
        )
        else holder.binding.selectLanguage.setImageDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.ic_radio_btn_unselected)
        )
    }

    override fun getFilter(): Filter {
        if (mFilter == null) {
            mFilter = ItemFilter()
        }
        return mFilter!!
    }

    override fun getItemCount(): Int {
        return languageEnglishList.size
    }

    private inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty query returns the whole list, which clears any earlier filter.
            if (constraint.isNotEmpty()) {
                val list = ArrayList<String>()
                for (i in filterList.indices) {
                    // Case-insensitive substring match in the default locale; blank names are
                    // never matched.
                    if (!TextUtils.isEmpty(filterList[i]) && filterList[i].lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault()))
                    ) list.add(filterList[i])
                }
                results.count = list.size
                results.values = list
            } else {
                results.count = filterList.size
                results.values = filterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the shown list, so positions and getItemCount follow the filtered subset
            // from here on.
            languageEnglishList = results.values as ArrayList<String>
            notifyDataSetChanged()
        }
    }

    inner class LanguageSelectionViewHolder(var binding: ListItemLanguageSelection1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Skips taps that arrive while the holder has no position, such as during a layout
                // change.
                if (absoluteAdapterPosition > RecyclerView.NO_POSITION) {
                    selectedLanguage = filterList.indexOf(languageEnglishList[absoluteAdapterPosition])
                    LanguageActivity.selectedLanguage = filterList[selectedLanguage]
                    AppPreferences.setSelectedLanguagePosition(mContext, selectedLanguage)
                    // Every row is redrawn, because the previously marked row may be anywhere and
                    // must lose its mark.
                    notifyDataSetChanged()
                    // Only in the first-launch flow does a tap go on to the activity's loader.
                    if (isStart) mContext.showLanguageLoader()
                }
            }
        }
    }
}
