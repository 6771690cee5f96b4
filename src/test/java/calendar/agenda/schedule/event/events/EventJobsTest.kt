package calendar.agenda.schedule.event.events

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.services.NotificationBroadcast
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity
import calendar.agenda.schedule.event.ui.activity.ReminderActivity
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.ui.dialogs.ReminderBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun useThisTestsDatabase() {
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        OpenHelperManager.setHelper(DatabaseHelper(context))
    }

    private fun alarmFor(alarms: org.robolectric.shadows.ShadowAlarmManager) = alarms.scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.component?.className == NotificationBroadcast::class.java.name }

    @After
    fun liveOnUntilTheTimeReceiverIsRegistered() {
        // MyApplication registers its time-change receiver ten minutes after start and
        // unregisters it when the test's application terminates.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11))
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun newReminderIsStoredAndGetsItsAlarm() {
        val activity = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.addReminder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ReminderBottomSheetDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.addTitle).setText("Pay rent")
        sheet.requireView().findViewById<android.view.View>(R.id.linearSaveReminder).performClick()

        idleUntil { alarmFor(alarms) != null }
        val rows = DatabaseHelper(context).eventDao.reminderList
        assertEquals(listOf("Pay rent"), rows.map { it.eventname })
        val alarm = alarmFor(alarms)!!
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationBroadcast::class.java.name, fired.component!!.className)
        assertEquals(rows[0].eventId.toString(), fired.getStringExtra("noty_id"))
        val at = Calendar.getInstance().apply { timeInMillis = rows[0].eventStartTime; set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        assertEquals(at.timeInMillis, alarm.triggerAtTime)
    }

    @Test
    fun eventAlertBroadcastPostsNotificationThatOpensTheEvent() {
        val event = Event("Team lunch", "2026-12-16", 0L, 0L, 10, false, false, 0L, 0L)
        event.setEventType(arrayListOf("Work"))
        DatabaseHelper(context).eventDao.create(event)
        // The intent NotificationSender.setNotification puts in the alarm.
        val intent = Intent(context, NotificationBroadcast::class.java)
            .putExtra("noty_id", event.eventId.toString()).putExtra("event_name", "Team lunch").putExtra("event_time", "")
        NotificationBroadcast().onReceive(context, intent)

        idleUntil { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.getNotification(event.eventId)
        assertEquals("Team lunch", shadowOf(posted).contentTitle)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(EventDetailsActivity::class.java.name, open.component!!.className)
        assertEquals(event.eventId, open.getIntExtra("noty_id", -1))
    }

    @Test
    fun createEventStoresRowProviderEventAndAlarm() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.WRITE_CALENDAR)
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var saved: Event? = null
        // Opened for a day picked in the calendar: tomorrow.
        EventBottomSheetDialog.newInstance(java.time.LocalDate.now().plusDays(1).toString(), "", object : EventBottomSheetDialog.SaveListener {
            override fun onSave(event: Event) { saved = event }
            override fun onDismiss() {}
            override fun onDialogShow() {}
        }).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EventBottomSheetDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.edtInput).setText("Dentist")
        sheet.requireView().findViewById<android.view.View>(R.id.txtSave).performClick()

        idleUntil { alarmFor(alarms) != null }
        val row = DatabaseHelper(context).eventDao.getEventByType(10).single()
        assertEquals("Dentist", row.eventname)
        assertEquals(row.eventId, saved!!.eventId)
        val inserts = shadowOf(context.contentResolver).insertStatements
        assertEquals(android.provider.CalendarContract.Events.CONTENT_URI, inserts[0].uri)
        assertEquals("Dentist", inserts[0].contentValues.getAsString(android.provider.CalendarContract.Events.TITLE))
        assertEquals(false, row.eventId1 == "0")
        val fired = shadowOf(alarmFor(alarms)!!.operation).savedIntent
        assertEquals(NotificationBroadcast::class.java.name, fired.component!!.className)
        assertEquals(row.eventId.toString(), fired.getStringExtra("noty_id"))
    }

    @Test
    fun holidaysOfTheChosenCountryArriveFromTheLocalServer() {
        val servers = local.server.LocalServers.start()
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        try {
            val cm = context.getSystemService(android.net.ConnectivityManager::class.java)
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            // What CountryHolidayActivity's Continue does for the picked country.
            AppPreferences.setSelectedCountry(context, "Germany")
            GetEventList(context).getApiData()

            val dao = DatabaseHelper(context).eventDao
            // German Unity Day marks the German calendar.
            idleUntil { dao.getAllEventListByType(13).any { it.date.endsWith("-10-03") } }
            val holidays = dao.getAllEventListByType(13)
            assertTrue(holidays.map { it.date }.toString(), holidays.any { it.date.endsWith("-10-03") })
            assertTrue(holidays.all { it.countryName == "Germany" })
        } finally {
            servers.stop()
        }
    }
}
