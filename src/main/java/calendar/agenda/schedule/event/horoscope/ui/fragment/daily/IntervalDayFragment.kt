/*
 * Shows one day's horoscope for the zodiac name passed in the fragment arguments, split into
 * category rows in a list. onCreate reads the name, onCreateView inflates the binding, and
 * onViewCreated fetches today's date only when a connection is present; otherwise it shows a
 * no-internet panel whose Try Again button repeats the check and fetch. getData observes the view
 * model result and drives the progress bar and panel. On success, setAdapter builds the rows on
 * the IO dispatcher and hands them to the adapter on the main thread.
 */
package calendar.agenda.schedule.event.horoscope.ui.fragment.daily

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.agenda.schedule.event.BuildConfig
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentIntervalDayBinding
import calendar.agenda.schedule.event.horoscope.data.model.HoroscopeDataModel
import calendar.agenda.schedule.event.horoscope.data.model.ZodiacNameModel
import calendar.agenda.schedule.event.horoscope.ui.adapter.ZodiacCatAdapter
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.BaseHoroscope
import calendar.agenda.schedule.event.horoscope.ui.fragment.base.horoscopeViewModel
import calendar.agenda.schedule.event.horoscope.utils.Status
import calendar.agenda.schedule.event.utils.AdsUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntervalDayFragment : BaseHoroscope() {
    companion object {
        private const val ARG_ZODIAC_NAME = "arg_zodiac_name"

        @JvmStatic
        fun newInstance(argZodiacName: String) =
            IntervalDayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ZODIAC_NAME, argZodiacName)
                }
            }
    }

    /**
     * Stays null if no argument was given, and then getData does nothing.
     */
    private var argZodiacName: String? = null

    /**
     * Assigned in onCreateView; every later view access depends on that having run first,
     * otherwise lateinit throws.
     */
    lateinit var binding: FragmentIntervalDayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            argZodiacName = it.getString(ARG_ZODIAC_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned root view
        // to the container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_interval_day, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a vertical non-touch nested scroll on the list only when one is not already
        // linked to a parent.
        if (!binding.mRVZodiacCategory.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            binding.mRVZodiacCategory.startNestedScroll(
                ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH
            )
        }
        // Checked once per view creation; when offline the progress bar is hidden so only the
        // no-internet panel shows.
        if (AdsUtils.isConnected(requireActivity())) {
            lifecycleScope.launch {
                val localDate = LocalDate.now()
                // Formats the date as four-digit year, two-digit month and two-digit day joined by
                // dashes, which is the form passed to getData.
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val currentDate = localDate.format(formatter)
                getData(currentDate)
            }
            binding.noInternet.root.visibility = View.GONE
        } else {
            binding.mProgressBar.visibility = View.GONE
            binding.noInternet.root.visibility = View.VISIBLE
        }
        binding.noInternet.mTVTryAgain.setOnClickListener {
            if (AdsUtils.isConnected(requireActivity())) {
                // Restores the loading state before refetching, reversing what the offline branch
                // set.
                binding.mProgressBar.visibility = View.VISIBLE
                binding.noInternet.root.visibility = View.GONE
                lifecycleScope.launch {
                    val localDate = LocalDate.now()
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val currentDate = localDate.format(formatter)
                    getData(currentDate)
                }
            } else {
                Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Created lazily on first use, after translateViewModel from the base class is available; the
     * selection callback is empty, so tapping a row has no effect here.
     */
    val zodiacCatAdapter by lazy {
        ZodiacCatAdapter(translateViewModel, object : ZodiacCatAdapter.OnItemClick {
            override fun onZodiacSelect(item: ZodiacNameModel) {
            }
        })
    }

    /**
     * Returns the launched Job, which is tied to the view lifecycle and is cancelled when the view
     * is destroyed. A null resource yields an empty list, and the progress bar is still hidden.
     */
    private fun setAdapter(resource: HoroscopeDataModel.HoroscopeData?): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val horoscopeDataList = arrayListOf<ZodiacNameModel>().apply {
                resource?.let {
                    // The order of these adds fixes the row order: personal, profession, health,
                    // travel, luck, emotions. Each row's title goes in the zodiacColor argument.
                    add(
                        ZodiacNameModel(
                            it.prediction?.personal,
                            zodiacIcon = R.drawable.ic_horoscope_personal,
                            zodiacColor = "Personal Life"
                        )
                    )
                    add(
                        ZodiacNameModel(
                            it.prediction?.profession,
                            zodiacIcon = R.drawable.ic_horoscope_profession,
                            zodiacColor = "Profession"

                        )
                    )
                    add(
                        ZodiacNameModel(
                            it.prediction?.health,
                            zodiacIcon = R.drawable.ic_horoscope_health,
                            zodiacColor = "Health"
                        )
                    )
                    add(
                        ZodiacNameModel(
                            it.prediction?.travel,
                            zodiacIcon = R.drawable.ic_horoscope_travel,
                            zodiacColor = "Travel"
                        )
                    )
                    // Luck arrives as a list and is joined one entry per line, so two entries "a"
                    // and "b" become "a" then "b" on separate lines. A missing prediction gives
                    // null text.
                    add(
                        ZodiacNameModel(
                            it.prediction?.luck?.joinToString("\n"),
                            zodiacIcon = R.drawable.ic_horoscope_luck,
                            zodiacColor = "Luck"
                        )
                    )
                    add(
                        ZodiacNameModel(
                            it.prediction?.emotions,
                            zodiacIcon = R.drawable.ic_horoscope_emotions,
                            zodiacColor = "Emotions"
                        )
                    )

                }
            }
            // Adapter and view updates must run on the main thread, so the work switches back from
            // IO here.
            withContext(Dispatchers.Main) {
                zodiacCatAdapter.submitList(horoscopeDataList)
                binding.mRVZodiacCategory.layoutManager = LinearLayoutManager(requireContext())
                binding.mRVZodiacCategory.adapter = zodiacCatAdapter
                binding.mProgressBar.visibility = View.GONE
            }
        }

    fun getData(currentDateString: String) {
        // Without a zodiac name no request is made, and the progress bar keeps whatever state it
        // had.
        argZodiacName?.let {
            horoscopeViewModel().getTodayDailyHoroscope(BuildConfig.API_KEY, it, currentDateString)
                .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        // The payload is nested, so the inner data object is unwrapped before it
                        // is passed to setAdapter.
                        Status.SUCCESS -> setAdapter(resource.data?.data)
                        // Errors reuse the no-internet panel, so its Try Again button also serves
                        // as a retry after server failures.
                        Status.ERROR -> {
                            Log.d("horoscopeViewModel", "ERROR: ${resource.message}")
                            binding.mProgressBar.visibility = View.GONE
                            binding.noInternet.root.visibility = View.VISIBLE
                        }
                        Status.LOADING -> binding.mProgressBar.visibility = View.VISIBLE
                    }
                }
        }
    }
}
