/*
 * Checks that each tile of an AftercallCustomView, clicked from the application context, first
 * starts StartActivity. It then checks that HomeActivity, created with that launch's extras, goes
 * on to start the tile's own screen.
 */
package calendar.agenda.schedule.event.callrado

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.activity.ReminderActivity
import calendar.agenda.schedule.event.ui.activity.StartActivity
import calendar.agenda.schedule.event.ui.activity.ThemeNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AftercallCustomViewTest {
    @Test
    fun tilesLeadHomeToTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Maps each tile's view id to the screen class that must appear among the launches
        // HomeActivity makes.
        val tiles = mapOf(
            R.id.mCLMemo to MainActivity::class.java,
            R.id.mCLReminder to ReminderActivity::class.java,
            R.id.mCLThemes to ThemeNewActivity::class.java
        )
        for ((tile, screen) in tiles) {
            AftercallCustomView(app).rootView.findViewById<View>(tile).performClick()
            // Takes the StartActivity launch off the application's queue. The sequence below
            // drains the queue until it returns null, so each tile's pass starts with the queue
            // empty.
            val start = shadowOf(app).nextStartedActivity
            assertEquals(StartActivity::class.java.name, start.component!!.className)

            // StartActivity hands its extras on to HomeActivity.
            Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtras(start)).create()
            // Collects the class name of every activity started while HomeActivity was created, in
            // launch order, so the check does not depend on which launch comes first.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue("$opened", screen.name in opened)
        }
    }
}
