/*
 * Shows the monthly horoscope reading for the sign passed to newInstance. It loads the reading
 * only when the device is connected, and otherwise shows a no-internet panel with a retry action.
 * The sign name moves from the argument bundle into argZodiacName in onCreate. onViewCreated
 * checks connectivity and launches getData in the lifecycle scope, and the retry button repeats
 * the same check. getData asks the horoscope view model for the monthly reading and hands the
 * result, the binding and zodiacCatAdapter to showPeriodReading, with a mapper that picks the
 * month label and text out of the response.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.monthly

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
import calendar.agenda.schedule.event.horoscope.ui.activity.basesubscription.BaseSubHoroscope
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacCatAdapter
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.horoscopeViewModel
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.showPeriodReading
import calendar.agenda.schedule.event.utils.AdsUtils

import kotlinx.coroutines.launch

class MonthlyFragment : BaseHoroscope() {

    private var argZodiacName: String? = null
    private lateinit var binding: FragmentIntervalDayBinding

    companion object {
        @JvmStatic
        fun newInstance(argZodiacName: String) =
            MonthlyFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_zodiac_name", argZodiacName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            argZodiacName = it.getString("arg_zodiac_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_interval_day,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a non-touch vertical nested scroll on the list only when it has no nested
        // scrolling parent of that type yet, so a second one is not started.
        if (!binding.mRVZodiacCategory.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH))
            binding.mRVZodiacCategory.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);

        // Online: the no-internet panel is hidden and the progress bar keeps its layout state
        // while the load runs. Offline: the progress bar is hidden and the panel is shown instead.
        if (AdsUtils.isConnected(requireActivity())) {
            lifecycleScope.launch {
                getData("current")
            }
            binding.noInternet.root.visibility = View.GONE
        } else {
            binding.mProgressBar.visibility = View.GONE
            binding.noInternet.root.visibility = View.VISIBLE
        }
        // Each tap checks connectivity again. When online, it brings back the progress bar that
        // the offline branch hid, then reloads. Otherwise only a toast appears and the panel
        // stays.
        binding.noInternet.mTVTryAgain.setOnClickListener {
            if (AdsUtils.isConnected(requireActivity())) {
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

    /**
     * Its click callback is empty, so tapping a row on this screen does nothing.
     */
    private val zodiacCatAdapter: ZodiacCatAdapter by lazy {
        ZodiacCatAdapter(translateViewModel, object : ZodiacCatAdapter.OnItemClick {
            override fun onZodiacSelect(item: ZodiacNameModel) {
            }
        })
    }

    /**
     * Does nothing when argZodiacName is null. The date string is sent unchanged, and both callers
     * in this class pass "current".
     */
    fun getData(currentDateString: String) {
        argZodiacName?.let {
            showPeriodReading(
                horoscopeViewModel().getMonthlyHoroscope(BuildConfig.API_KEY, it, currentDateString),
                binding, zodiacCatAdapter
            ) { data ->
                BaseSubHoroscope.mMonthlyIntervalValue = data.month ?: ""
                // The pair holds the month label first and the reading second. A null month is
                // stored in mMonthlyIntervalValue as "", but it is passed on as null in the pair.
                Pair(data.month, data.monthlyHoroscope)
            }
        }
    }

    fun String.bold(): String { return "<b>$this</b>" }
}
