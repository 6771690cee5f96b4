// Stand-in for the Kotlin extension of navigation-ui-ktx (androidx.navigation.ui), which the
// registry does not serve: hands on to the served navigation-ui's NavigationUI.
@file:JvmName("BottomNavigationViewKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
