/*
 * Connects a horoscope reading's LiveData to one tab fragment. horoscopeViewModel fetches the view
 * model held by the host activity, so every tab fragment shares it. showPeriodReading observes one
 * reading and drives the progress bar, the no-internet view, the category list and the activity's
 * date line from its status. The period lambda picks the matching part of the response. Because
 * showPeriodReading reads viewLifecycleOwner, it can only be called while the fragment has a view.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.base

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentIntervalDayBinding
import calendar.agenda.schedule.event.horoscope.data.api.ApiHelper
import calendar.agenda.schedule.event.horoscope.data.api.RetrofitBuilder
import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.ui.activity.indianhoroscope.HoroscopeActivity
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacCatAdapter
import calendar.agenda.schedule.event.horoscope.ui.base.ViewModelFactory
import calendar.agenda.schedule.event.horoscope.ui.viewmodel.HoroscopeViewModel
import calendar.agenda.schedule.event.horoscope.utils.Extensions.findCurrentFragment
import calendar.agenda.schedule.event.horoscope.utils.Resource
import calendar.agenda.schedule.event.horoscope.utils.Status

/**
 * The host activity's HoroscopeViewModel, the one HoroscopeActivity builds with the same factory.
 */
fun Fragment.horoscopeViewModel(): HoroscopeViewModel = ViewModelProvider(
    requireActivity(), ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))
)[HoroscopeViewModel::class.java]

/**
 * Shows a weekly, monthly or yearly reading in its tab the way IntervalDayFragment shows the day:
 * the six result cards through the tab's ZodiacCatAdapter. period gives the reading's period text
 * (e.g. the "week" field) and its prediction; the text goes to the date line while the tab is shown.
 */
fun Fragment.showPeriodReading(
    reading: LiveData<Resource<HoroscopeDataModel.HoroscopeResponse>>,
    binding: FragmentIntervalDayBinding,
    zodiacCatAdapter: ZodiacCatAdapter,
    period: (HoroscopeDataModel.HoroscopeData) -> Pair<String?, HoroscopeDataModel.Prediction?>
) {
    // The observer is tied to the view's lifecycle, so it is removed when the view is destroyed.
    reading.observe(viewLifecycleOwner) { resource ->
        when (resource.status) {
            Status.SUCCESS -> {
                // A missing response body or data gives (null, null), which empties the list below
                // and leaves the date line alone.
                val (periodText, prediction) = resource.data?.data?.let(period) ?: Pair(null, null)
                // Six cards in a fixed order. Luck is a list joined one entry per line, e.g.
                // ["Red", "7"] becomes "Red\n7". A null prediction submits an empty list, which
                // clears any earlier cards.
                zodiacCatAdapter.submitList(prediction?.let {
                    listOf(
                        ZodiacNameModel(it.personal, zodiacIcon = R.drawable.ic_horoscope_personal, zodiacColor = "Personal Life"),
                        ZodiacNameModel(it.profession, zodiacIcon = R.drawable.ic_horoscope_profession, zodiacColor = "Profession"),
                        ZodiacNameModel(it.health, zodiacIcon = R.drawable.ic_horoscope_health, zodiacColor = "Health"),
                        ZodiacNameModel(it.travel, zodiacIcon = R.drawable.ic_horoscope_travel, zodiacColor = "Travel"),
                        ZodiacNameModel(it.luck?.joinToString("\n"), zodiacIcon = R.drawable.ic_horoscope_luck, zodiacColor = "Luck"),
                        ZodiacNameModel(it.emotions, zodiacIcon = R.drawable.ic_horoscope_emotions, zodiacColor = "Emotions")
                    )
                }.orEmpty())
                // The layout manager and adapter are assigned again on each success emission.
                binding.mRVZodiacCategory.layoutManager = LinearLayoutManager(requireContext())
                binding.mRVZodiacCategory.adapter = zodiacCatAdapter
                binding.mProgressBar.visibility = View.GONE
                // The pager belongs to the activity; a null activity or a missing pager skips the
                // date update.
                val pager = activity?.findViewById<ViewPager2>(R.id.mVPZodiacCategory)
                // Only the tab currently on screen writes the date, so tabs loading in the
                // background don't overwrite the visible text.
                if (periodText != null && pager?.findCurrentFragment(parentFragmentManager) == this) {
                    (activity as? HoroscopeActivity)?.getMTVDate()?.text = periodText
                }
            }

            // On error the list keeps what it showed before; only the spinner hides and the
            // no-internet view appears.
            Status.ERROR -> {
                Log.d("horoscopeViewModel", "ERROR: ${resource.message}")
                binding.mProgressBar.visibility = View.GONE
                binding.noInternet.root.visibility = View.VISIBLE
            }

            // Loading only shows the spinner; the no-internet view and the list are left as they
            // are.
            Status.LOADING -> binding.mProgressBar.visibility = View.VISIBLE
        }
    }
}
