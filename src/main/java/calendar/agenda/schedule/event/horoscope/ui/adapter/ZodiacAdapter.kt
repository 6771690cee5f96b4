/*
 * Shows zodiac names with icons in a ListAdapter and replaces each name with a translation fetched
 * through TranslateViewModel when a horoscope language is stored. Item changes are diffed with
 * ZODIAC_NAME_ITEM_DIFF_CALLBACK. Each bind starts a translate call and observes the returned
 * LiveData with the row's context as lifecycle owner. The holder keeps that LiveData so its next
 * bind can detach from it. Taps are forwarded to the OnItemClick passed in.
 */
package calendar.agenda.schedule.event.horoscope.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.databinding.LayoutZodiacNameItemBinding
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.translator.data.model.Translation
import calendar.agenda.schedule.event.horoscope.translator.ui.viewmodel.TranslateViewModel
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.TaskCategoryDiffUtils

class ZodiacAdapter(
    val translateViewModel: TranslateViewModel,
    val listener: OnItemClick,
) : ListAdapter<ZodiacNameModel, ZodiacAdapter.ZodiacViewModel>(TaskCategoryDiffUtils.ZODIAC_NAME_ITEM_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacViewModel {
        val binding = LayoutZodiacNameItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ZodiacViewModel(binding)
    }

    override fun onBindViewHolder(holder: ZodiacViewModel, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ZodiacViewModel(private val binding: LayoutZodiacNameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The LiveData from this holder's latest translate call; it uses a star projection because
         * it is only kept for removeObservers.
         */
        private var translation: LiveData<*>? = null

        fun bind(model: ZodiacNameModel) {
            // A recycled row stops observing the previous item's request, so a late answer can't
            // overwrite this item's name.
            translation?.removeObservers(binding.root.context as LifecycleOwner)
            // With no stored language, no request is made and mTVZodiacName is not written in this
            // bind.
            val horoscopeLanguage = Preferences(binding.root.context).getHoroscopeLanguage()
            if (horoscopeLanguage != null) {
                val arrayList = ArrayList<TranslateModel>()
                // The name is required here; a null zodiacName throws before any request is sent.
                arrayList.add(TranslateModel(model.zodiacName!!))
                // The context is cast to LifecycleOwner for both observing and removing observers,
                // so the adapter only works inside a lifecycle-owning host such as an activity.
                translateViewModel.translate(
                    AppPreferences.getAzureApiKey(binding.root.context),
                    arrayList,
                    horoscopeLanguage
                ).also { translation = it }.observe(binding.root.context as LifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                for (res in response) {
                                    // Every BaseTranslation in the response writes its first
                                    // translation's text, so with several entries the last one
                                    // wins.
                                    if (res is BaseTranslation) {
                                        binding.mTVZodiacName.text =
                                            (res.translations?.get(0) as Translation).text
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            Log.d("ERROR", "setUpTitle: " + it.message)
                            // On failure the row falls back to the untranslated name.
                            binding.mTVZodiacName.text = model.zodiacName
                        }

                        // Nothing is shown while loading; the row keeps its previous text until
                        // success or error arrives.
                        Status.LOADING -> {

                        }
                    }
                }
            }
            binding.mIVZodiacIcon.setImageResource(model.zodiacIcon)
            binding.root.setOnClickListener {
                // The listener receives the model captured by this bind, not one looked up by
                // position at tap time.
                listener.onZodiacSelect(model)
            }
        }
    }

    interface OnItemClick {
        fun onZodiacSelect(item: ZodiacNameModel)
    }

}
