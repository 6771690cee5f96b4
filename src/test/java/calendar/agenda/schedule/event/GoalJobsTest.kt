/*
 * Robolectric tests that drive the goal screens, goal alarms and goal notifications against a
 * fresh DatabaseHelper for each test. Before each test the helper is installed in
 * OpenHelperManager, and the phone-state, overlay and full-screen-intent grants are given up
 * front. Goals are either drafted through the shared goal* top-level values, as the pickers set
 * them, or written directly by saved() at times built by at(). Results are read back through
 * goalDao and from the alarms the shadow AlarmManager holds. After each test the main looper runs
 * ten more minutes.
 */
package calendar.agenda.schedule.event

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import calendar.agenda.schedule.event.callrado.AftercallCustomView
import calendar.agenda.schedule.event.databinding.FragmentMineBinding
import calendar.agenda.schedule.event.goal.activity.AddGoalActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.activity.StartActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import com.google.android.material.navigation.NavigationView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.goal.activity.EditGoalActivity
import calendar.agenda.schedule.event.goal.bestTime
import calendar.agenda.schedule.event.goal.goalDateSet
import calendar.agenda.schedule.event.goal.goalReminder
import calendar.agenda.schedule.event.goal.goalRepeat
import calendar.agenda.schedule.event.goal.goalRepeatNumber
import calendar.agenda.schedule.event.goal.goalTime
import calendar.agenda.schedule.event.goal.goalTimeSet
import calendar.agenda.schedule.event.goal.goalTimeSetHour
import calendar.agenda.schedule.event.goal.goalTimeSetMin
import calendar.agenda.schedule.event.goal.goalTitle
import calendar.agenda.schedule.event.goal.activity.GoalDetailsActivity
import calendar.agenda.schedule.event.goal.activity.GoalTODOActivity
import calendar.agenda.schedule.event.goal.activity.NewGoalActivity
import calendar.agenda.schedule.event.goal.activity.ScheduleActivity
import calendar.agenda.schedule.event.goal.alertNotification.GoalActionReceiver
import calendar.agenda.schedule.event.goal.alertNotification.GoalNotificationManager
import calendar.agenda.schedule.event.goal.alertNotification.GoalNotificationSender
import calendar.agenda.schedule.event.goal.model.Goal
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GoalJobsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var helper: DatabaseHelper
    /**
     * A getter, so each read returns the alarms scheduled at that moment, not a snapshot.
     */
    private val alarms get() = shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun freshDatabaseAndFirstRunPermissions() {
        helper = DatabaseHelper(ctx)
        // Set before getHelper, so getHelper hands back this helper instead of opening another.
        OpenHelperManager.setHelper(helper)
        // Held as the app's screens hold it, so a receiver that releases its own use leaves it open.
        OpenHelperManager.getHelper(ctx, DatabaseHelper::class.java)
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        // Granted up front so no permission or settings screen comes between a test and the screen
        // it drives.
        StartDriver.grantFullScreenIntent()
    }

    /** MyApplication registers its time-change receiver ten minutes after start and drops it on terminate. */
    @After
    fun tenMinutesPass() = shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES)

    /** Tomorrow plus [days], at [hour]:00. */
    private fun at(days: Int, hour: Int) = Calendar.getInstance().apply {
        // Counting from tomorrow keeps every time in the future; if today is Wednesday, at(2, 7)
        // is Saturday 07:00 local time.
        add(Calendar.DATE, 1 + days); set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Each goal uses start as both its date and time, reminds "10 minutes before" and joins series
     * "s" unless told otherwise.
     */
    private fun saved(start: Long, repeat: Int = R.string.three_times_a_week, series: String = "s") =
        Goal(ctx.getString(R.string.title_run), "Morning", ctx.getString(R.string.thirty_minutes),
            start, start, "10 minutes before", ctx.getString(repeat)).also {
            // The DAO's create gives the goal its id, which the tests then use to read the row
            // back.
            it.uniqueId = series; helper.goalDao.create(it)
        }

    @Test
    fun doneSavesEveryOtherDayOfAThreeTimesAWeekGoalAndItsFirstAlarm() {
        goalTitle = ctx.getString(R.string.title_run); bestTime = "Morning"
        goalTime = ctx.getString(R.string.thirty_minutes); goalReminder = "15 minutes before"
        goalDateSet = at(0, 7); goalTimeSet = goalDateSet
        goalRepeat = Pair(4, ctx.getString(R.string.three_times_a_week)); goalRepeatNumber = 4 // as the repeat sheet sets them
        val activity = Robolectric.buildActivity(ScheduleActivity::class.java).setup().get()
        assertTrue(activity.binding!!.tvFinalSelect.text.startsWith(ctx.getString(R.string.three_session_a_week)))
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        activity.binding!!.btnDone.performClick()

        // Sorted by start date, so rows[0] is the first session.
        val rows = helper.goalDao.getAllGoalList().map { it!! }.sortedBy { it.startDate }
        // At least 14 rows; the series has to run well past its first week.
        assertTrue(rows.size >= 14)
        // Every row has the same uniqueId, so all sessions belong to one series.
        assertEquals(setOf(rows[0].uniqueId), rows.map { it.uniqueId }.toSet())
        // The second session comes two days after the first: at(0, 7) then at(2, 7), both at
        // 07:00.
        assertEquals(at(2, 7), rows[1].startDate)
        // One alarm for each saved row.
        assertEquals(rows.size, alarms.size)
        // The earliest alarm is 15 minutes (900,000 ms) before the first 07:00 session, following
        // goalReminder.
        assertEquals(at(0, 7) - 15 * 60_000, alarms.minOf { it.triggerAtTime })
        // Done starts NewGoalActivity; its intent is reused to build that screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewGoalActivity::class.java.name, next.component!!.className)
        val list = Robolectric.buildActivity(NewGoalActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = list.monthViewGoalAdapter!!
        assertEquals(rows.size, adapter.itemCount)
        // The first row's view holder is created and bound by hand to read its time text.
        val first = adapter.createViewHolder(list.binding!!.allEventListView, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("07:00 AM", first.itemView.findViewById<TextView>(R.id.eventTypeCount).text)
    }

    @Test
    fun aTimePickedAtNineOClockCountsAsSelectedSoSaveGoesOnToTheSchedule() {
        // try/finally clears the draft values so no later test inherits them.
        try {
            goalDateSet = at(0, 9); goalTimeSet = goalDateSet
            goalTimeSetHour = 9; goalTimeSetMin = 0 // as the date and time pickers set them
            val activity = Robolectric.buildActivity(GoalTODOActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            activity.binding.btnSaveGoal.performClick()

            // The safe calls turn a missing start into a failed comparison instead of a crash.
            assertEquals(ScheduleActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        } finally { // the draft is shared by the goal screens
            goalDateSet = 0L; goalTimeSet = 0L; goalTimeSetHour = 0; goalTimeSetMin = 0
            bestTime = ""; goalTime = ""; goalReminder = ""; goalRepeat = Pair(0, "")
        }
    }

    @Test
    fun detailsCountDoneOverTargetForTheWeekAndDidItCountsOneMore() {
        // at(7, 9) lies eight days ahead at 09:00; moving to Monday in a Monday-first week keeps
        // it at least two days ahead.
        val monday = Calendar.getInstance().apply {
            timeInMillis = at(7, 9); firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }.timeInMillis
        // Three sessions two days (172,800,000 ms) apart, Monday, Wednesday and Friday, all in
        // series "s".
        val week = (0..2).map { saved(monday + it * 2 * 86_400_000L) }
        // One of three done, so the card reads "1/3".
        week[0].isComplete = true; helper.goalDao.update(week[0])
        val activity = Robolectric.buildActivity(GoalDetailsActivity::class.java,
            Intent(ctx, GoalDetailsActivity::class.java).putExtra("goal_details", week[2])).setup().get()
        val card = { activity.binding!!.goalProgressView.getChildAt(0).findViewById<TextView>(R.id.completeCount).text.toString() }
        assertEquals("1/3", card())

        // The in-memory count rises at once; the card text changes only after the looper runs.
        activity.binding!!.actionCompleteGoal.performClick()
        assertEquals(2, activity.goalProgressList!![0].completeCount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", card())
        activity.onBackPressed()
        // The Friday session is stored as complete by the time the screen has been backed out of.
        assertTrue(helper.goalDao.getGoal(week[2].id)!![0]!!.isComplete)
    }

    @Test
    fun editMovesTheAlarm() {
        // Starts at 09:00 with a 10-minute reminder, so the first alarm is at 08:50.
        val goal = saved(at(0, 9))
        GoalNotificationSender().addGoalNotification(ctx, goal)
        val activity = Robolectric.buildActivity(EditGoalActivity::class.java,
            Intent(ctx, EditGoalActivity::class.java).putExtra("goal_details", goal)).setup().get()
        activity.startTime = at(0, 11) // as the time picker sets it
        activity.binding!!.editGoal.performClick()

        // Exactly one alarm, at 10:50 (11:00 less 600,000 ms): the 08:50 alarm is gone, not kept
        // alongside.
        assertEquals(listOf(at(0, 11) - 10 * 60_000), alarms.map { it.triggerAtTime })
        assertEquals(at(0, 11), helper.goalDao.getGoal(goal.id)!![0]!!.startTime)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteRemovesTheRow() {
        val goal = saved(at(0, 9))
        val activity = Robolectric.buildActivity(GoalDetailsActivity::class.java,
            Intent(ctx, GoalDetailsActivity::class.java).putExtra("goal_details", goal)).setup().get()
        activity.binding!!.actionDelete.performClick()
        // The confirmation dialog has its own actionDelete button, and that click deletes the row.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.actionDelete).performClick()

        assertEquals(0, helper.goalDao.getAllGoalList().size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reminderPostsTheNotificationAndItsActionMarksTheGoalDone() {
        val goal = saved(at(0, 9))
        GoalNotificationSender().addGoalNotification(ctx, goal)
        // The alarm's saved intent is handed to the receiver as the alarm would deliver it;
        // single() fails if more than one alarm exists.
        GoalNotificationManager().onReceive(ctx, shadowOf(alarms.single().operation).savedIntent)
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        val posted = notifications.allNotifications.single()
        assertEquals(goal.goalTitle, shadowOf(posted).contentTitle)

        // The notification's first action, delivered straight to its receiver.
        GoalActionReceiver().onReceive(ctx, shadowOf(posted.actions[0].actionIntent).savedIntent)
        assertTrue(helper.goalDao.getGoal(goal.id)!![0]!!.isComplete)
        // Marking the goal done also clears the notification.
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun goalsOpenFromTheAfterCallTileHomesDrawerAndMinesTile() {
        val app = ctx as Application
        // Reads and consumes every start recorded so far, so each later check sees only new
        // starts.
        fun opened() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        AppPreferences.setFirstTimeOpen(ctx, false) // a second launch
        AftercallCustomView(ctx).rootView.findViewById<View>(R.id.mCLGoal).performClick()
        val start = Robolectric.buildActivity(StartActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs the looper one second at a time, up to ten times, until StartActivity starts its
        // next screen; first throws if none does.
        val toHome = generateSequence { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); shadowOf(start).nextStartedActivity }
            .take(10).first { it != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AddGoalActivity::class.java.name in opened()) // no goals yet

        // The drawer's goal item opens the goal list.
        home.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.actionGoal, 0)
        assertTrue(NewGoalActivity::class.java.name in opened())

        home.binding.bottomNavigation.selectedItemId = R.id.mineFragment
        // Runs the fragment switch so the mine fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val tile = DataBindingUtil.getBinding<FragmentMineBinding>(home.mineFragment!!.requireView())!!.layoutNewFeature.mCLGoal
        tile.performClick()
        assertTrue(AddGoalActivity::class.java.name in opened())
        // With one goal stored, the same tile opens NewGoalActivity instead of AddGoalActivity.
        saved(at(0, 9))
        tile.performClick()
        assertTrue(NewGoalActivity::class.java.name in opened())
    }

    @Test
    fun anEditShowsOnTheOpenDetailsScreen() {
        val goal = saved(at(0, 9))
        val details = Robolectric.buildActivity(GoalDetailsActivity::class.java,
            Intent(ctx, GoalDetailsActivity::class.java).putExtra("goal_details", goal)).setup().get()
        details.binding!!.actionEdit.performClick()
        // The edit screen is built from the intent the details screen started.
        val edit = Robolectric.buildActivity(EditGoalActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        edit.startTime = at(0, 11) // as the time picker sets it
        edit.binding!!.editGoal.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // 11:00 plus the goal's thirty minutes gives "11:00 AM - 11:30 AM"; the actual text is the
        // failure message.
        assertTrue(details.binding!!.goalTime.text.toString(), details.binding!!.goalTime.text.contains("11:00 AM - 11:30 AM"))
    }

    @Test
    fun reminderTextGivesCountAndUnit() {
        val sender = GoalNotificationSender()
        // The leading number is the count; "Custom", with none, gives 0.
        assertEquals(listOf(2, 45, 1, 0), listOf("2 hours before", "45 minutes before", "1 week before", "Custom").map { sender.getAlertTime(it) })
        // The unit comes out as "hour", "minutes" or "week"; "Custom" falls back to "minutes".
        assertEquals(listOf("hour", "minutes", "week", "minutes"), listOf("2 hours before", "45 minutes before", "1 week before", "Custom").map { sender.getAlertType(it) })
    }
}
