/*
 * Supplies a ViewPager2 with fragments that are registered beforehand through addFragment, and the
 * page count equals the number added.
 */
package calendar.agenda.schedule.event.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(
    fragmentActivity
) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands out the stored instance rather than a new one, so getFragment returns the same object
     * for that position.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }
}
