/*
 * Shows a scrollable list of years and reacts when a month inside it is tapped. onCreate builds
 * the adapter once, registers this fragment as its month listener and loads a color table.
 * onCreateView inflates the binding, and onViewCreated then wires the list to the adapter and
 * scrolls to the current year. A month tap stores the tapped position, sets a shared flag in
 * Constant and asks the hosting HomeActivity to switch tabs. The binding must be inflated before
 * initView runs, because initView reads it directly.
 */
package calendar.agenda.schedule.event.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentYearViewBinding
import calendar.agenda.schedule.event.ui.CustomScrollListener
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.adapter.YearViewAdapter
import calendar.agenda.schedule.event.ui.interfaces.MonthClickListener
import calendar.agenda.schedule.event.utils.commonCalendar
import org.joda.time.DateTime
import java.util.Calendar

public class YearViewFragment : Fragment(), MonthClickListener {

    var yearViewAdapter: YearViewAdapter? = null
    private lateinit var binding: FragmentYearViewBinding
    /**
     * Position of the last tapped month as reported by the adapter; it stays -1 until onClickMonth
     * runs.
     */
    var selectPos = -1
    lateinit var colors: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        yearViewAdapter = YearViewAdapter(activity)
        yearViewAdapter!!.setMonthClickListener(this)
        // Copies each entry of the rainbow_text array into colors, using 0 for any entry that has
        // no color value; recycle then releases the TypedArray.
        val ta = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(ta.length())
        for (i in colors.indices) {
            colors[i] = ta.getColor(i, 0)
        }
        ta.recycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_year_view, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        commonCalendar.setFragmentLastOpen("YearViewFragment")
        binding.yearListView.layoutManager = LinearLayoutManager(activity)
        binding.yearListView.adapter = yearViewAdapter
        binding.yearListView.addOnScrollListener(CustomScrollListener())
        selectFirstDisplayedYear()
    }

    fun selectFirstDisplayedYear() {
        if (yearViewAdapter != null) {
            val dateTime = DateTime()
            val year = dateTime.year
            val pos = yearViewAdapter!!.getYearPosition(year)
            // A negative position means the current year is not in the adapter, so nothing
            // scrolls. Otherwise the list scrolls first to the row before that year and then to
            // the year itself. Each call has its own try, so a failure in one still lets the other
            // run.
            if (pos > -1) {
                val rowPos = pos - 1
                try {
                    binding.yearListView.scrollToPosition(rowPos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    binding.yearListView.scrollToPosition(pos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClickMonth(timeInMillis: Long, x: Float, y: Float, pos: Int) {
        val dateTime = Calendar.getInstance()
        dateTime.timeInMillis = timeInMillis
        selectPos = pos
        // The shared flag is set before HomeActivity switches to tab index 1, so it is already
        // true when that switch happens.
        Constant.Is_From_YearView_Frag = true
        (requireActivity() as HomeActivity).setTabViewFragment(1)
    }

}
