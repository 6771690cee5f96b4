/*
 * Supplies four horoscope pages for one zodiac name: daily, weekly, monthly and yearly fragments,
 * each built through its newInstance with the same zodiacName.
 */
package calendar.agenda.schedule.event.horoscope.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import calendar.agenda.schedule.event.horoscope.ui.fragment.daily.IntervalDayFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.monthly.MonthlyFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.weekly.WeeklyFragment
import calendar.agenda.schedule.event.horoscope.ui.fragment.yearly.YearlyFragment

class ViewPagerZodiacAdapter(
    private val zodiacName: String,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay equal to the number of cases in createFragment; position 3 and any higher value
     * fall to the yearly page.
     */
    override fun getItemCount(): Int =
        4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> IntervalDayFragment.newInstance(zodiacName)
            1 -> WeeklyFragment.newInstance(zodiacName)
            2 -> MonthlyFragment.newInstance(zodiacName)
            else -> YearlyFragment.newInstance(zodiacName)
        }
    }
}
