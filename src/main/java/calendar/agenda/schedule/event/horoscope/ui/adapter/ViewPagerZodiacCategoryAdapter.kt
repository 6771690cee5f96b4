/*
 * Supplies two pages of ZodiacCategoryFragment, the first built with "indian" and the second with
 * "chinese".
 */
package calendar.agenda.schedule.event.horoscope.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import calendar.agenda.schedule.event.horoscope.ui.fragment.home.ZodiacCategoryFragment

class ViewPagerZodiacCategoryAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int =
        2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields the "chinese" page, so an item count of 2 matches the
        // two cases.
        return if (position == 0) ZodiacCategoryFragment.newInstance("indian") else ZodiacCategoryFragment.newInstance("chinese")
    }
}
