/*
 * Shows a list of languages with flag icons and a radio mark, and stores the tapped row's position
 * as the chosen horoscope language. The chosen index is loaded from AppPreferences when the
 * adapter is built and kept in selectedLanguage. It is written back on each allowed tap, after
 * which every row is rebound so only one radio shows as selected. Rows flagged isPro open the
 * subscription screen instead, unless Preferences reports the pro state. A tap while
 * AdsUtils.isConnected is false only calls needToDismiss and shows a toast.
 */
package calendar.agenda.schedule.event.horoscope.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemLanguageSelection1Binding
import calendar.agenda.schedule.event.horoscope.data.model.LanguageModel
import calendar.agenda.schedule.event.horoscope.ui.activity.subscription.HoroscopeSubscriptionActivity
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppPreferences

class HoroscopeLanguageAdapter(
    var mContext: Activity,
    var languageEnglishList: ArrayList<LanguageModel>,
    var needToDismiss: () -> Unit,
) :
    RecyclerView.Adapter<HoroscopeLanguageAdapter.LanguageSelectionViewHolder>() {
    /**
     * Index into languageEnglishList of the chosen language, not an id; bind compares it with each
     * row's adapter position.
     */
    var selectedLanguage = 0

    // on below line we are creating an array for
    // displaying image for each language.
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
        R.drawable.ic_arabic,
    )

    init {
        // Restores the stored position so the earlier choice shows as selected on first display.
        selectedLanguage = AppPreferences.getHoroscopeSelectedLanguagePosition(mContext)
    }

    inner class LanguageSelectionViewHolder(var binding: ListItemLanguageSelection1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageModel) {
            binding.languageName.text = item.mLanguage
            // Icons are looked up by position, so languageIconList must follow the same order as
            // languageEnglishList and have at least as many entries; for example, row 3 gets the
            // fourth drawable.
            binding.imgLanguage.setImageResource(languageIconList[absoluteAdapterPosition])
            // Pro users never see the pro badge; others see it only on items marked isPro.
            if (Preferences(mContext).getHoroscopePro()) {
                binding.proLanguage.visibility = View.GONE
            } else {
                binding.proLanguage.visibility = if (item.isPro) View.VISIBLE else View.GONE
            }
            // Exactly one row shows the selected drawable as long as selectedLanguage is a valid
            // position.
            if (selectedLanguage == absoluteAdapterPosition) {
                binding.selectLanguage.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_rad_btn_selected
                    )
                )
            } else {
                binding.selectLanguage.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_radio_btn_unselected
                    )
                )
            }
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position, so such taps are ignored.
                if (absoluteAdapterPosition > -1) {
                    if (AdsUtils.isConnected(mContext)) {
                        if (Preferences(mContext).getHoroscopePro()) {
                            // Saving before notifyDataSetChanged means the rebound rows read the
                            // new index, and the choice is picked up again by init the next time
                            // the adapter is created.
                            selectedLanguage = absoluteAdapterPosition
                            AppPreferences.setHoroscopeSelectedLanguagePosition(
                                mContext,
                                selectedLanguage
                            )
                            notifyDataSetChanged()
                        } else {
                            // A non-pro user tapping a pro language keeps the old selection; the
                            // subscription screen opens with the horoscope extra set to true, and
                            // the host is told to dismiss.
                            if (item.isPro) {
                                mContext.startActivity(
                                    Intent(
                                        mContext,
                                        HoroscopeSubscriptionActivity::class.java
                                    ).putExtra("horoscope", true)
                                )
                                needToDismiss()
                            } else {
                                selectedLanguage = absoluteAdapterPosition
                                AppPreferences.setHoroscopeSelectedLanguagePosition(
                                    mContext,
                                    selectedLanguage
                                )
                                notifyDataSetChanged()
                            }
                        }

                    } else {
                        // Offline taps change no selection; the host is dismissed first, then the
                        // toast is shown on mContext.
                        needToDismiss()
                        Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    // below method is use to inflate our layout file.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSelectionViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = ListItemLanguageSelection1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageSelectionViewHolder(binding)
    }

    // set the element inside the item of our recycler view.
    override fun onBindViewHolder(
        holder: LanguageSelectionViewHolder,
        position: Int
    ) {
        holder.bind(languageEnglishList[position])

    }

    override fun getItemCount(): Int {
        return languageEnglishList.size
    }

}
