/*
 * Shows zodiac items as clickable rows, each with an icon and two texts (color and name)
 * translated into the stored horoscope language. ListAdapter compares submitted lists with
 * ZODIAC_NAME_ITEM_DIFF_CALLBACK. onBindViewHolder passes the item at the position to the holder's
 * bind. bind sends a translation request through the shared TranslateViewModel and observes the
 * returned LiveData on the row's context. Each holder keeps that LiveData so its next bind can
 * detach it.
 */
package calendar.agenda.schedule.event.horoscope.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.databinding.LayoutZodiacCatDataBinding
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.TaskCategoryDiffUtils

class ZodiacCatAdapter(
    val translateViewModel:TranslateViewModel,
    val listener: OnItemClick
):ListAdapter<ZodiacNameModel, ZodiacCatAdapter.ZodiacCatViewModel>(TaskCategoryDiffUtils.ZODIAC_NAME_ITEM_DIFF_CALLBACK) {


    inner class ZodiacCatViewModel(val binding:LayoutZodiacCatDataBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The LiveData this row observes now. It stays null until a bind runs with a horoscope
         * language set.
         */
        private var translation: LiveData<*>? = null

        fun bind(model: ZodiacNameModel) {
            // A recycled row stops observing the previous item's request, so a late answer can't
            // overwrite this item's texts.
            translation?.removeObservers(binding.root.context as LifecycleOwner)
            // Translate color and name into the horoscope language; on error show the untranslated values
            Preferences(binding.root.context).getHoroscopeLanguage()?.let {
                // The order matters: color is index 0 and name is index 1, which the SUCCESS
                // branch reads back by index. The `!!` throws if zodiacName is null.
                val data = listOf(TranslateModel(model.zodiacColor), TranslateModel(model.zodiacName!!))
                // The context must be a LifecycleOwner or the cast throws. Observation is tied to
                // that owner and dropped when this holder binds again.
                translateViewModel.translate(AppPreferences.getAzureApiKey(binding.root.context), data, it).also { translation = it }.observe(binding.root.context as LifecycleOwner
                ) {
                    // Any status other than SUCCESS or ERROR leaves the texts as they are.
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let {
                                // Each result is cast to BaseTranslation and only its first
                                // translation is shown. A wrong type or an empty translations list
                                // throws here.
                                binding.mTVZodiacCat.text = (it[0] as BaseTranslation).translations[0].text
                                binding.mTVZodiacData.text = (it[1] as BaseTranslation).translations[0].text
                            }
                        }
                        Status.ERROR -> {
                            binding.mTVZodiacCat.text = model.zodiacColor
                            binding.mTVZodiacData.text = model.zodiacName
                            Log.d("ERROR", "setUpTitle: " + it.message)
                        }
                        else -> {
                        }
                    }
                }
            }

            // The icon and click listener are set whether or not a language is stored.
            binding.mIVZodiacCat.setImageResource(model.zodiacIcon)
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener {
                listener.onZodiacSelect(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacCatViewModel {
        val binding = LayoutZodiacCatDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZodiacCatViewModel(binding)
    }

    override fun onBindViewHolder(holder: ZodiacCatViewModel, position: Int) {
        // Reads the item from the list last submitted to the ListAdapter.
        holder.bind(currentList[position])
    }

    /**
     * Callback the host gives the adapter to learn which zodiac row was tapped.
     */
    interface OnItemClick {
        fun onZodiacSelect(item: ZodiacNameModel)
    }
}
