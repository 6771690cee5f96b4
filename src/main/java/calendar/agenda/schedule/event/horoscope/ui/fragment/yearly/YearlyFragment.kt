/*
 * Shows the yearly horoscope for the zodiac name stored in the fragment's arguments, using the
 * fragment_interval_day layout. The name is read in onCreate and the layout is inflated in
 * onCreateView. onViewCreated then uses AdsUtils.isConnected to decide whether to load at once or
 * show a no-internet panel with a Try Again button. Loading passes the view model's yearly
 * request, made with the build API key and "current", to showPeriodReading together with the
 * binding and category adapter. The mapping lambda returns the year label and text, and copies the
 * label into BaseSubHoroscope.mYearlyIntervalValue.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.yearly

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
 * The key is file-private, so it does not clash with the same-named constant in the weekly file;
 * newInstance and onCreate must agree on it.
 */
private const val ARG_ZODIAC_NAME = "arg_zodiac_name"
/**
 * A simple [Fragment] subclass.
 * Use the [YearlyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class YearlyFragment : BaseHoroscope() {
    /**
     * This stays null if the arguments lack the key, and in that case getData does nothing.
     */
    private var argZodiacName: String? = null

    private lateinit var binding: FragmentIntervalDayBinding

    //region Zodiac Name View
    private val zodiacCatAdapter: ZodiacCatAdapter by lazy {
        // The adapter is created on first use inside getData rather than when the fragment is
        // constructed.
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
            // getString returns null when the key is absent.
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

        if (!binding.mRVZodiacCategory.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)){
            binding.mRVZodiacCategory.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        }

        // Only the offline branch hides the progress bar here.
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

            // Connectivity is checked again on each tap, since it may have changed after the view
            // was created.
            if (AdsUtils.isConnected(requireActivity())) {

                // Shows the spinner and hides the panel before relaunching the load, undoing what
                // the offline branch did.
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
                horoscopeViewModel().getYearlyHoroscope(BuildConfig.API_KEY, it, currentDateString),
                binding, zodiacCatAdapter
            ) { data ->
                BaseSubHoroscope.mYearlyIntervalValue = data.year ?: ""
                Pair(data.year, data.yearlyHoroscope)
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
         * @return A new instance of fragment YearlyFragment.
         */
        @JvmStatic
        fun newInstance(argZodiacName: String) =
            YearlyFragment().apply {
                // The name is kept in arguments so that it is restored when the framework
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_ZODIAC_NAME, argZodiacName)
                }
            }
    }
}
