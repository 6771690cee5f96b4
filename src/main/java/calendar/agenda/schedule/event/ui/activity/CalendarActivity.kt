/*
 * Sets up the main calendar screen by inflating its data-bound layout, then tying the bottom
 * navigation bar, the drawer's navigation view and the Up button to one NavController taken from
 * the host fragment. navController must be assigned before setupBottomNavigation runs, and
 * appBarConfiguration must be built before any Up press reaches onSupportNavigateUp.
 */
package calendar.agenda.schedule.event.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityCalendarBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalendarActivity : BaseThemeActivity() {
    lateinit var navController: NavController
    lateinit var bottomNav: BottomNavigationView
    private lateinit var binding: ActivityCalendarBinding

    lateinit var drawerLayout: DrawerLayout
    private lateinit var appBarConfiguration: AppBarConfiguration
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_calendar, null, false)
        setContentView(binding.root)

        //Bottom Navigation
        bottomNav = binding.bottomNavigation
        // The cast requires hostFragment in the layout to be a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.hostFragment) as NavHostFragment).navController
        setupBottomNavigation()
        drawerLayout = binding.drawerLayout
        // Built from the graph so that at top-level destinations, Up opens the drawer instead of
        // popping back.
        appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        ).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener {
            // When navigateUp cannot handle Up, this listener returns false, so
            // onSupportNavigateUp falls through to super.onSupportNavigateUp.
            false
        }.build()

        NavigationUI.setupWithNavController(binding.navView, navController)
    }

    private fun setupBottomNavigation() {
        bottomNav.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }
}
