/*
 * Shows the weekly horoscope for one zodiac name that is passed in through the fragment's
 * arguments. onCreate reads the name, onCreateView inflates the interval layout, and onViewCreated
 * either starts a load or shows a no-internet panel. That panel's Try Again button repeats the
 * connection check. A load passes the view model's weekly request, made with the build's API key
 * and "current", to showPeriodReading along with the binding and adapter. Its lambda turns each
 * response into a label and text pair and copies the week label into a static on BaseSubHoroscope.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.weekly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import calendar.agenda.schedule.event.BuildConfig
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentIntervalDayBinding
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacCatAdapter
import calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription.BaseSubHoroscope
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.horoscopeViewModel
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.showPeriodReading
import calendar.agenda.schedule.event.utils.AdsUtils
import kotlinx.coroutines.launch

/**
 * newInstance writes this key and onCreate reads it, so both must use this one constant or the
 * name comes back null.
 */
private const val ARG_ZODIAC_NAME = "arg_zodiac_name"

class WeeklyFragment : BaseHoroscope() {
    /**
     * This stays null when the fragment has no arguments, and then getData requests nothing.
     */
    private var argZodiacName: String? = null

    private lateinit var binding: FragmentIntervalDayBinding

    //region Zodiac Name View
    private val zodiacCatAdapter: ZodiacCatAdapter by lazy {
        // The adapter is built lazily on first access, inside getData, so translateViewModel is
        // read only at that point.
        ZodiacCatAdapter(
            translateViewModel,
            object : ZodiacCatAdapter.OnItemClick {
                override fun onZodiacSelect(item: ZodiacNameModel) {

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            argZodiacName = it.getString(ARG_ZODIAC_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_interval_day, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A vertical non-touch nested scroll is started only if the category list has no nested
        // scrolling parent for that type yet.
        if (!binding.mRVZodiacCategory.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)){
            binding.mRVZodiacCategory.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        }

        // When connected, the progress bar is left as inflated. When offline, it is hidden and the
        // retry panel is shown in its place.
        if (AdsUtils.isConnected(requireActivity())) {
            lifecycleScope.launch {
                getData("current")
            }
            binding.noInternet.root.visibility = View.GONE
        } else {
            binding.mProgressBar.visibility = View.GONE
            binding.noInternet.root.visibility = View.VISIBLE
        }
        binding.noInternet.mTVTryAgain.setOnClickListener {
            if (AdsUtils.isConnected(requireActivity())) {

                // Restores the loading state that the offline branch removed, then loads again.
                binding.mProgressBar.visibility = View.VISIBLE
                binding.noInternet.root.visibility = View.GONE
                lifecycleScope.launch {
                    getData("current")
                }
            } else {
                Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun String.bold() = "<b>$this</b>"

    fun getData(currentDateString: String) {
        argZodiacName?.let {
            showPeriodReading(
                horoscopeViewModel().getWeeklyHoroscope(BuildConfig.API_KEY, it, currentDateString),
                binding, zodiacCatAdapter
            ) { data ->
                BaseSubHoroscope.mWeeklyIntervalValue = data.week ?: ""
                // The pair keeps a null week label as null, but the shared static gets an empty
                // string instead.
                Pair(data.week, data.weeklyHoroscope)
            }
        }
    }
    //endregion
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param argZodiacName Zodiac Name.
         * @return A new instance of fragment WeeklyFragment.
         */
        @JvmStatic
        fun newInstance(argZodiacName: String) =
            WeeklyFragment().apply {
                // The name travels in arguments because the framework restores arguments when it
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_ZODIAC_NAME, argZodiacName)
                }
            }
    }
}
