/*
 * Looks up ViewPager2 page fragments by the tag "f" plus a position, which matches
 * FragmentStateAdapter's tags while item IDs equal positions; both return null when nothing
 * matches.
 */
package calendar.agenda.schedule.event.horoscope.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

object Extensions {

    fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
        return fragmentManager.findFragmentByTag("f$currentItem")
    }

    fun findFragmentAtPosition(
        viewPager: ViewPager2,
        fragmentManager: FragmentManager,
        position: Int
    ): Fragment? {
        return fragmentManager.findFragmentByTag("f$position")
    }
}
