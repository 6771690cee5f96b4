/*
 * Hosts a two-page ViewPager2 of zodiac category screens, keeps the two category chips' styling in
 * step with the shown page, and translates the header texts into the stored horoscope language.
 * onViewCreated wires everything in order: adapter and page callback, chip clicks, then the title
 * translation, which observes a LiveData from translateViewModel. The language bottom sheet is
 * opened from the host activity's language icon, and automatically on the first horoscope visit.
 * When a language is picked, both child pages re-render their lists and setUpTitle runs again
 * against the new language.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentHoroscopeBinding
import calendar.agenda.schedule.event.horoscope.translator.data.model.BaseTranslation
import calendar.agenda.schedule.event.horoscope.translator.data.model.TranslateModel
import calendar.agenda.schedule.event.horoscope.ui.adapter.ViewPagerZodiacCategoryAdapter
import calendar.agenda.schedule.event.horoscope.ui.bottomsheets.LanguageBottomSheet
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope
import calendar.agenda.schedule.event.horoscope.utils.Extensions
import calendar.agenda.schedule.event.horoscope.utils.Preferences
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.commonCalendar

class HoroscopeFragment : BaseHoroscope() {

    /**
     * Built by showCallPermissionDialog and kept in a field so the countdown's onFinish can
     * dismiss the same dialog later.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Read by the countdown: when true, the next tick cancels the timer; onFinish only reports a
     * timeout while it is false. changeLanguage resets it to false.
     */
    var isSuccess = false
    private lateinit var binding: FragmentHoroscopeBinding
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first use comes
     * from onViewCreated.
     */
    private val mPreferences: Preferences by lazy { Preferences(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records this screen as the last one opened before the rest of the setup runs.
        commonCalendar.setFragmentLastOpen("HoroscopeFragment")
        showAds()
        setUpAdapter()
        initClick()
        setUpTitle()
        (requireActivity() as HomeActivity).binding.ivLanguage.setOnClickListener {
            showLanguageDialog()
        }
        if (mPreferences.isFirstHoroscope()) showLanguageDialog()
    }

    private fun setUpTitle() {
        // With no stored language, nothing is requested and the layout's own texts stay.
        if (Preferences(requireContext()).getHoroscopeLanguage() != null) {
            // The order is significant: result indexes 0 to 3 map to the title, the subtitle, the
            // Indian chip and the Chinese chip, so "English" ends up as the Indian chip's label.
            val text = listOf(
                TranslateModel("Choose your sign"),
                TranslateModel("Let\u2019s see how your today\u2019s look like"),
                TranslateModel("English"),
                TranslateModel("Chinese")
            )
            translateViewModel.translate(
                AppPreferences.getAzureApiKey(requireContext()),
                text,
                Preferences(requireContext()).getHoroscopeLanguage()!!
            ).observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A null payload leaves every text unchanged; each element is cast to
                        // BaseTranslation and only its first translation is used.
                        it.data?.let { data ->
                            binding.mTVTitle.text =
                                (data[0] as BaseTranslation).translations[0].text
                            binding.mTVSubTitle.text =
                                (data[1] as BaseTranslation).translations[0].text
                            binding.mTVIndianZodiac.text =
                                (data[2] as BaseTranslation).translations[0].text
                            binding.mTVChineseZodiac.text =
                                (data[3] as BaseTranslation).translations[0].text
                        }
                    }
                    Status.ERROR -> {
                        // Errors are only logged, so the previous texts remain on screen.
                        Log.d("ERROR", "setUpTitle: ${it.message}")
                    }
                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    private fun setUpAdapter() {
        // With one page kept alive on each side and only two pages, both category fragments stay
        // created. The position lookups in changeLanguage cast those results.
        binding.mVPZodiacCategory.offscreenPageLimit = 1
        binding.mVPZodiacCategory.adapter =
            ViewPagerZodiacCategoryAdapter(childFragmentManager, lifecycle)
        binding.mVPZodiacCategory.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position 0 styles the Indian chip and any other position the Chinese chip, so swipes
            // update the chips as well as clicks.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    selectIndianZodiac()
                } else {
                    selectChineseZodiac()
                }
            }
        })
    }

    private fun initClick() {
        // The styling is also applied directly so the chip changes at once, before the animated
        // page change fires the callback, which applies the same styling again.
        binding.mTVChineseZodiac.setOnClickListener {
            binding.mVPZodiacCategory.setCurrentItem(1, true)
            selectChineseZodiac()
        }

        binding.mTVIndianZodiac.setOnClickListener {
            binding.mVPZodiacCategory.setCurrentItem(0, true)
            selectIndianZodiac()
        }
    }

    /**
     * The selected chip gets the accent background with white text and the other chip gray with
     * black; selectIndianZodiac is the mirror image.
     */
    private fun selectChineseZodiac() {
        binding.mTVChineseZodiac.setBackgroundResource(R.drawable.bg_rounded_corner_color_accent)
        binding.mTVIndianZodiac.setBackgroundResource(R.drawable.bg_rounded_corner_color_gray)
        binding.mTVChineseZodiac.setTextColor(Color.WHITE)
        binding.mTVIndianZodiac.setTextColor(Color.BLACK)
    }

    private fun selectIndianZodiac() {
        binding.mTVIndianZodiac.setBackgroundResource(R.drawable.bg_rounded_corner_color_accent)
        binding.mTVChineseZodiac.setBackgroundResource(R.drawable.bg_rounded_corner_color_gray)
        binding.mTVIndianZodiac.setTextColor(Color.WHITE)
        binding.mTVChineseZodiac.setTextColor(Color.BLACK)
    }

    private fun showLanguageDialog() {
        LanguageBottomSheet().apply {
            // The sheet can only be dismissed without choosing once the first-horoscope flag is
            // cleared.
            isCancelable = !this@HoroscopeFragment.mPreferences.isFirstHoroscope()
            onChangeLanguage = object : LanguageBottomSheet.OnChangeLanguage {
                override fun changeLanguage() {
                    this@HoroscopeFragment.isSuccess = false
                    val horoscopeLanguage = this@HoroscopeFragment.mPreferences.getHoroscopeLanguage()
                    if (horoscopeLanguage != null) {
                        // Both pages are fetched by position and cast; the cast throws if a page
                        // is not currently held by childFragmentManager.
                        val indianHoroscopeFragment = Extensions.findFragmentAtPosition(
                            this@HoroscopeFragment.binding.mVPZodiacCategory,
                            this@HoroscopeFragment.childFragmentManager,
                            0
                        ) as ZodiacCategoryFragment
                        val chineseHoroscopeFragment = Extensions.findFragmentAtPosition(
                            this@HoroscopeFragment.binding.mVPZodiacCategory,
                            this@HoroscopeFragment.childFragmentManager,
                            1
                        ) as ZodiacCategoryFragment
                        // Rebinding both lists lets their items render again in the newly chosen
                        // language.
                        indianHoroscopeFragment.zodiacAdapter.notifyDataSetChanged()
                        chineseHoroscopeFragment.zodiacAdapter.notifyDataSetChanged()
                        this@HoroscopeFragment.setUpTitle()
                        // For "ja" the Chinese page is opened through a click, which also restyles
                        // the chips.
                        if (horoscopeLanguage == "ja") {
                            this@HoroscopeFragment.binding.mTVChineseZodiac.performClick()
                        }
                    }

                }

                override fun onDismisss() {
                }

                override fun onshow() {
                }
            }
            // The sheet is not shown on a finishing or destroyed activity, and any exception from
            // show is swallowed.
            if (!this@HoroscopeFragment.requireActivity().isFinishing && !this@HoroscopeFragment.requireActivity().isDestroyed) {
                try {
                    show(this@HoroscopeFragment.childFragmentManager, tag)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Shows a non-cancelable loading dialog, then starts a countdown lasting
     * Constant.MINUTES_MILISECOND that ticks every Constant.SECOND_MILISECOND.
     */
    private fun showCallPermissionDialog(language: String) :Unit {
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(layoutInflater.inflate(R.layout.dialog_downloding_language, null))
        loadingDialog = builder.create()
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationZoom
        // A color value of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog?.show()
        object : CountDownTimer(Constant.MINUTES_MILISECOND, Constant.SECOND_MILISECOND) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("TAG", "HoroscopeCountdown: $millisUntilFinished")
                // Cancelling on a tick stops the timer, so onFinish never runs after a success.
                if (isSuccess) cancel()
            }

            override fun onFinish() {
                if (!isSuccess) {
                    // The event name carries the language, so "hi" is logged as
                    // "download_time_out_hi".
                    MyApplication.customHoroscopeEvent(
                        requireActivity(),
                        "download_time_out_$language"
                    )
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong! Please try again after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The dialog is dismissed only on the timeout path; otherwise it is left as it
                    // is.
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) loadingDialog?.dismiss()
                }
            }
        }.start()
    }

    /**
     * Only writes an error-level log line naming this fragment and does nothing else.
     */
    fun clearBannerr() {
        Log.e("showAds - ", "HoroscopeFragment")

    }

    /**
     * Called at the start of onViewCreated, but its body is empty, so the call has no effect.
     */
    fun showAds() {
    }
}
