/*
 * Robolectric tests that drive the app's event, reminder and holiday flows from screens or
 * receivers down to their effects. These effects are the ORMLite rows, the calendar provider's
 * insert, update and delete statements, the AlarmManager alarms aimed at NotificationBroadcast,
 * and the posted notifications. Each test installs a fresh DatabaseHelper into OpenHelperManager
 * first, then reads results back through new helper instances. Work that finishes on the main
 * looper or other threads is awaited by polling with idleUntil. Shared helpers build stored events
 * at fixed local times, mark the network online, start local servers once per class loader,
 * rebuild the GetEventList cache and collect the visible texts of a screen.
 */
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
import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.services.NotificationSender
import calendar.agenda.schedule.event.ui.activity.EditEventActivity
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity
import calendar.agenda.schedule.event.ui.activity.EventListActivity
import android.provider.CalendarContract
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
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
    /**
     * A getter, so each read wraps the current AlarmManager service again rather than keeping one
     * shadow.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Runs before each test so the app's screens and receivers use this test's helper instead of
     * one left by an earlier test.
     */
    @Before
    fun useThisTestsDatabase() {
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        OpenHelperManager.setHelper(DatabaseHelper(context))
        // Held as the app's screens hold it, so a receiver that releases its own use leaves it open.
        OpenHelperManager.getHelper(context, DatabaseHelper::class.java)
    }

    /**
     * Picks the first scheduled alarm whose PendingIntent targets NotificationBroadcast, or null
     * while none is scheduled.
     */
    private fun alarmFor(alarms: org.robolectric.shadows.ShadowAlarmManager) = alarms.scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.component?.className == NotificationBroadcast::class.java.name }

    /**
     * Advances the main looper's clock by eleven minutes after each test.
     */
    @After
    fun liveOnUntilTheTimeReceiverIsRegistered() {
        // MyApplication registers its time-change receiver ten minutes after start and
        // unregisters it when the test's application terminates.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11))
    }

    /**
     * Idles the main looper up to 100 times, sleeping 50 ms between rounds, so it waits at most
     * about five seconds of wall time. It returns quietly when the condition never holds, leaving
     * the following assertions to fail.
     */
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

        // Waits for the alarm because saving finishes after the click; the row is read only once
        // the alarm exists.
        idleUntil { alarmFor(alarms) != null }
        val rows = DatabaseHelper(context).eventDao.reminderList
        assertEquals(listOf("Pay rent"), rows.map { it.eventname })
        val alarm = alarmFor(alarms)!!
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationBroadcast::class.java.name, fired.component!!.className)
        // The alarm's intent carries the row id as a string extra named noty_id, which the
        // broadcast uses to find the event.
        assertEquals(rows[0].eventId.toString(), fired.getStringExtra("noty_id"))
        // The expected trigger is the stored start time with seconds and milliseconds cleared: a
        // start of 10:15:42.300 must fire at 10:15:00.000.
        val at = Calendar.getInstance().apply { timeInMillis = rows[0].eventStartTime; set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        assertEquals(at.timeInMillis, alarm.triggerAtTime)
    }

    @Test
    fun eventAlertBroadcastPostsNotificationThatOpensTheEvent() {
        val event = Event("Team lunch", "2026-12-16", 0L, 0L, 10, false, false, 0L, 0L)
        event.setEventType(arrayListOf("Work"))
        // create fills in eventId, which the intent below and the notification checks depend on.
        DatabaseHelper(context).eventDao.create(event)
        // The intent NotificationSender.setNotification puts in the alarm.
        val intent = Intent(context, NotificationBroadcast::class.java)
            .putExtra("noty_id", event.eventId.toString()).putExtra("event_name", "Team lunch").putExtra("event_time", "")
        // Calls the receiver directly with the intent the alarm would deliver, so no alarm has to
        // fire.
        NotificationBroadcast().onReceive(context, intent)

        idleUntil { notifications.allNotifications.isNotEmpty() }
        // The notification is posted under the event id as its notification id.
        val posted = notifications.getNotification(event.eventId)
        assertEquals("Team lunch", shadowOf(posted).contentTitle)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(EventDetailsActivity::class.java.name, open.component!!.className)
        // The notification's tap intent carries noty_id as an int, while the alarm intent carries
        // it as a string.
        assertEquals(event.eventId, open.getIntExtra("noty_id", -1))
    }

    @Test
    fun createEventStoresRowProviderEventAndAlarm() {
        // The create path writes to the device calendar, so WRITE_CALENDAR is granted before the
        // sheet opens.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.WRITE_CALENDAR)
        // A bare FragmentActivity given the app theme hosts the sheet without any of the app's own
        // screens.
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
        // Alert: Custom, 45 minutes.
        sheet.requireView().findViewById<android.view.View>(R.id.txtReminder).performClick()
        // Picks Custom by its index in the alert list, so the test follows the list if its order
        // changes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Constant.alertItemsList.indexOf("Custom"))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_time).setText("45")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.actionDone).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.txtSave).performClick()

        idleUntil { alarmFor(alarms) != null }
        // Type 10 is the kind this sheet stores, and exactly one such row must exist.
        val row = DatabaseHelper(context).eventDao.getEventByType(10).single()
        assertEquals("Dentist", row.eventname)
        assertEquals(row.eventId, saved!!.eventId)
        val inserts = shadowOf(context.contentResolver).insertStatements
        assertEquals(android.provider.CalendarContract.Events.CONTENT_URI, inserts[0].uri)
        assertEquals("Dentist", inserts[0].contentValues.getAsString(android.provider.CalendarContract.Events.TITLE))
        // After the provider insert, the row's eventId1 must have been set to something other than
        // "0".
        assertEquals(false, row.eventId1 == "0")
        assertEquals("45 minutes before", row.alert)
        // The provider event starts at the chosen time, when the alarm is 45 minutes ahead of.
        val dtStart = inserts[0].contentValues.getAsLong(CalendarContract.Events.DTSTART)
        // With the custom 45 minutes, the alarm must sit 45 × 60,000 = 2,700,000 ms before the
        // provider event's DTSTART.
        assertEquals(dtStart - 45 * 60_000L, alarmFor(alarms)!!.triggerAtTime)
        val fired = shadowOf(alarmFor(alarms)!!.operation).savedIntent
        assertEquals(NotificationBroadcast::class.java.name, fired.component!!.className)
        assertEquals(row.eventId.toString(), fired.getStringExtra("noty_id"))
    }

    @Test
    fun holidaysOfTheChosenCountryArriveFromTheLocalServer() {
        // Starts the local servers before the fetch, and online() makes the network report
        // internet access so the fetch is attempted.
        servers()
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        online()
        // What CountryHolidayActivity's Continue does for the picked country.
        AppPreferences.setSelectedCountry(context, "Germany")
        GetEventList(context).getApiData()

        val dao = DatabaseHelper(context).eventDao
        // German Unity Day marks the German calendar.
        idleUntil { dao.getAllEventListByType(13).any { it.date.endsWith("-10-03") } }
        val holidays = dao.getAllEventListByType(13)
        assertTrue(holidays.map { it.date }.toString(), holidays.any { it.date.endsWith("-10-03") })
        // Every fetched holiday is tagged with the chosen country's name.
        assertTrue(holidays.all { it.countryName == "Germany" })
        // ... and show on their date in the agenda.
        allowBaseThemeActivities()
        // The agenda reads from the event cache, so the cache is rebuilt after the fetch.
        loadEventCache()
        val unity = holidays.first { it.date.endsWith("-10-03") }
        val day = LocalDate.parse(unity.date)
        // Opens the agenda on the holiday's date through its year, month and day extras, with a
        // one-based month.
        val agenda = Robolectric.buildActivity(calendar.agenda.schedule.event.ui.activity.AgendaActivity::class.java,
            Intent().putExtra("select_year", day.year).putExtra("select_month", day.monthValue).putExtra("select_date", day.dayOfMonth)).setup().get()
        assertTrue(texts(agenda).contains(unity.eventname))
    }

    /**
     * Turns a local date and clock time in the system default zone into epoch milliseconds, so a
     * day at 10:00 gives that instant's millis.
     */
    private fun at(day: LocalDate, hour: Int, minute: Int) = day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** An event as the create sheet stores it: dates carry the clock time of the tap, times the chosen time. */
    private fun storedEvent(day: LocalDate, repeat: String = ""): Event {
        val event = Event("Dentist", day.toString(), 0L, repeat, "10 minutes before", "", at(day, 10, 0), at(day, 11, 0),
            at(day, 8, 13), at(day, 8, 13), "", false, 10, "")
        event.setEventType(arrayListOf("Work"))
        event.setEventId1("7")
        DatabaseHelper(context).eventDao.create(event)
        return event
    }

    /**
     * Grants READ_PHONE_STATE and overlay drawing, and full-screen intents through StartDriver,
     * before tests that launch the app's own screens.
     */
    private fun allowBaseThemeActivities() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        calendar.agenda.schedule.event.StartDriver.grantFullScreenIntent()
    }

    @Test
    fun editEventUpdatesRowProviderEventAndAlarm() {
        allowBaseThemeActivities()
        // Two days ahead, so the alarm time lies in the future.
        val day = LocalDate.now().plusDays(2)
        val event = storedEvent(day)
        val activity = Robolectric.buildActivity(EditEventActivity::class.java,
            Intent(context, EditEventActivity::class.java).putExtra("event_details", event)).setup().get()
        activity.findViewById<EditText>(R.id.addTitle).setText("Dentist moved")
        activity.findViewById<android.view.View>(R.id.linearSave).performClick()

        // The save finishes after the click, so the checks wait until an alarm for the event
        // exists.
        idleUntil { alarmFor(alarms) != null }
        assertEquals("Dentist moved", DatabaseHelper(context).eventDao.queryForId(event.eventId).eventname)
        val updates = shadowOf(context.contentResolver).updateStatements
        // The provider update must target the events URI carrying the id stored in eventId1.
        val provider = updates.single { it.uri == android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 7) }
        assertEquals("Dentist moved", provider.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(at(day, 10, 0), provider.contentValues.getAsLong(CalendarContract.Events.DTSTART))
        // Only this event's reminder is rewritten.
        val reminder = updates.single { it.uri.toString().endsWith("/reminders") }
        // The reminders update is narrowed to one event by a selection argument holding its
        // provider id.
        assertEquals(listOf("7"), reminder.selectionArgs.toList())
        val alarm = alarmFor(alarms)!!
        assertEquals(event.eventId.toString(), shadowOf(alarm.operation).savedIntent.getStringExtra("noty_id"))
        // The stored alert is 10 minutes before, so the 10:00 start gives an alarm at 9:50.
        assertEquals(at(day, 9, 50), alarm.triggerAtTime)
        // Saving closes the edit screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteEventRemovesRowProviderEventAndSilencesItsAlarm() {
        allowBaseThemeActivities()
        val day = LocalDate.now().plusDays(2)
        val event = storedEvent(day)
        // Schedules the event's alarm first, so deleting the event has an existing alarm to
        // outlive.
        NotificationSender().addNotification(context, event)
        idleUntil { alarmFor(alarms) != null }
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java,
            Intent(context, EventDetailsActivity::class.java).putExtra("event_type", 1)
                .putExtra("event_details", event).putExtra("event_time", day)).setup().get()
        activity.findViewById<android.view.View>(R.id.actionDelete).performClick()
        // The first click opens a confirmation dialog; its own delete button performs the delete.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.actionDelete).performClick()

        assertNull(DatabaseHelper(context).eventDao.queryForId(event.eventId))
        val deletes = shadowOf(context.contentResolver).deleteStatements
        // Exactly one provider delete is expected, on the events URI with id 7.
        assertEquals(listOf(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 7)), deletes.map { it.uri })
        // The details screen reports the delete to its caller through the result's delete extra.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("delete", false))
        // When the old alarm fires, no notification is posted for the deleted event.
        NotificationBroadcast().onReceive(context, shadowOf(alarmFor(alarms)!!.operation).savedIntent)
        // Nothing is expected to post, so this wait runs to its full limit before the emptiness
        // check.
        idleUntil { notifications.allNotifications.isNotEmpty() }
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun repeatChoiceGivesTheProviderRule() {
        allowBaseThemeActivities()
        // Paired with the repeat choices in list order; the first choice must leave RRULE unset,
        // so its expected value is null.
        val rules = listOf(null, "FREQ=DAILY", "FREQ=WEEKLY", "FREQ=WEEKLY;INTERVAL=2", "FREQ=MONTHLY", "FREQ=YEARLY")
        Constant.repeatItemsList.zip(rules).forEach { (choice, rule) ->
            val event = storedEvent(LocalDate.now().plusDays(2), choice)
            Robolectric.buildActivity(EditEventActivity::class.java,
                Intent(context, EditEventActivity::class.java).putExtra("event_details", event)).setup().get()
                .editEventInCalendar("7")
            // Takes the latest update on an events URI, since each loop pass adds more statements
            // to the shadow resolver.
            val written = shadowOf(context.contentResolver).updateStatements.last { it.uri.toString().contains("events") }
            // The repeat choice serves as the failure message, so a mismatch names the choice that
            // broke.
            assertEquals(choice, rule, written.contentValues.getAsString(CalendarContract.Events.RRULE))
        }
    }

    @Test
    fun alertChoiceSetsTheAlarmThatManyMinutesAhead() {
        // Ten days ahead at 10:00, so even the one-day offset lands in the future.
        val start = LocalDate.now().plusDays(10).atTime(10, 0)
        // The list's choices, and a Custom choice of 45 minutes as the sheet saves it.
        val minutes = mapOf("At time of event" to 0L, "5 minutes before" to 5L, "10 minutes before" to 10L, "15 minutes before" to 15L,
            "30 minutes before" to 30L, "1 hour before" to 60L, "1 day before" to 1440L, "45 minutes before" to 45L)
        // The listed alerts without Custom must match the map's first seven keys in order; the
        // eighth key is the custom value.
        assertEquals(Constant.alertItemsList.toList() - "Custom", minutes.keys.toList().dropLast(1))
        minutes.keys.forEachIndexed { i, alert ->
            val ms = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val event = Event("Dentist", start.toLocalDate().toString(), 0L, "", alert, "", ms, ms, ms, ms, "", false, 10, "")
            // Distinct ids from 100 let each alarm be matched back to its alert through noty_id.
            event.eventId = 100 + i
            NotificationSender().addNotification(context, event)
        }
        // Waits until all eight alarms exist before checking any.
        idleUntil { alarms.scheduledAlarms.size == minutes.size }
        minutes.values.forEachIndexed { i, offset ->
            val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getStringExtra("noty_id") == "${100 + i}" }
            val at = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault())
            // For example, 1 day before is 1440 minutes, so that alarm must fire at 10:00 on the
            // previous day.
            assertEquals(minutes.keys.elementAt(i), start.minusMinutes(offset), at)
        }
    }

    /**
     * Marks the active network as having internet capability, for code that checks connectivity
     * before fetching.
     */
    private fun online() {
        val cm = context.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    companion object {
        /**
         * Holds the started servers for the rest of the class loader's life once servers() has
         * run.
         */
        private var servers: local.server.LocalServers? = null

        /** One set of local servers per class loader, like RestApi's clients that keep their base URL. */
        @Synchronized
        fun servers() = servers ?: local.server.LocalServers.start().also { servers = it }
    }

    /** Builds the event cache afresh and waits until it has read its sources. */
    private fun loadEventCache() {
        servers()
        // Clears the shared instance so that the next getEventListInstance builds a new cache from
        // current data.
        GetEventList.getEventList = null
        val events = GetEventList.getEventListInstance(context)
        // isCallEventList is taken as still loading while true; the wait ends once it turns false.
        idleUntil { !events.isCallEventList }
    }

    /** Texts of the visible TextViews under the activity's window, after work settles. */
    private fun texts(activity: android.app.Activity): List<String> = texts(activity.window.decorView)

    /**
     * Idles 20 times with 10 ms sleeps, then measures and lays out the root at exactly 1080 by
     * 1920 px. It then gathers TextView texts depth-first, skipping any view that is not VISIBLE
     * together with its whole subtree.
     */
    private fun texts(root: android.view.View): List<String> {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val out = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (v is android.widget.TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    /**
     * Stores a 10:00 to 11:00 event on the given day with no alert and no repeat; type defaults to
     * 10.
     */
    private fun dayEvent(title: String, day: LocalDate, type: Int = 10): Event {
        val event = Event(title, day.toString(), 0L, "", "", "", at(day, 10, 0), at(day, 11, 0), at(day, 10, 0), at(day, 11, 0), "", false, type, "")
        DatabaseHelper(context).eventDao.create(event)
        return event
    }

    @Test
    fun eventListFiltersByKindAndByPickedMonth() {
        allowBaseThemeActivities()
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val today = LocalDate.now()
        // The tenth of next month, inside the first-to-fifteenth range picked later.
        val nextMonth = today.plusMonths(1).withDayOfMonth(10)
        // The device calendar's all-day holiday (type 20), an API holiday (type 13), an event and a birthday.
        val provider = calendar.agenda.schedule.event.FakeCalendarProvider.register()
        provider.insert(CalendarContract.Events.CONTENT_URI, android.content.ContentValues().apply {
            put("title", "Harvest Day"); put("description", "Public holiday"); put("allDay", 1)
            put("dtstart", at(nextMonth, 0, 0)); put("dtend", at(nextMonth.plusDays(1), 0, 0))
        })
        dayEvent("Unity Day", nextMonth, 13)
        dayEvent("Dentist", nextMonth)
        // The birthday stays type 10, and only its type list is changed to Birthday and saved
        // again.
        dayEvent("Mum's birthday", today).let { it.setEventType(arrayListOf("Birthday")); DatabaseHelper(context).eventDao.update(it) }
        loadEventCache()
        val list = Robolectric.buildActivity(calendar.agenda.schedule.event.ui.activity.EventListActivity::class.java).setup().get()
        val all = listOf("Harvest Day", "Unity Day", "Dentist", "Mum's birthday")
        assertEquals(all.toSet(), texts(list).filter { it in all }.toSet())

        // Opens the filter sheet, toggles one kind and applies it; a second call with the same
        // view toggles it back off.
        fun filter(click: Int) {
            list.findViewById<android.view.View>(R.id.eventFilter).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<android.view.View>(click).performClick()
            sheet.findViewById<android.view.View>(R.id.applySorting).performClick()
        }
        // A birthday is a user event (type 10) too.
        for ((toggle, kind) in listOf(R.id.holidayLayout to setOf("Harvest Day"), R.id.eventLayout to setOf("Dentist", "Mum's birthday"),
                R.id.birthdayLayout to setOf("Mum's birthday"))) {
            filter(toggle)
            assertEquals(kind, texts(list).filter { it in all }.toSet())
            filter(toggle)
        }
        // A range picked in the range picker (1st to 15th of next month) lists that range only.
        list.findViewById<android.view.View>(R.id.eventFilter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.dateRangeViewLayout).performClick()
        val range = ShadowDialog.getLatestDialog()
        texts(range.window!!.decorView)
        range.findViewById<android.view.View>(R.id.rightClick).performClick()
        val grid = range.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)
        for (day in listOf(nextMonth.withDayOfMonth(1), nextMonth.withDayOfMonth(15))) {
            // The cell index is the month's offset at the grid's week start plus the day minus
            // one.
            val cell = com.haibin.calendarview.CalendarUtil.getMonthViewStartDiff(day.year, day.monthValue, grid.mDelegate.weekStart) + day.dayOfMonth - 1
            val dp = grid.resources.displayMetrics.density
            // For cell 10, x is the centre of column 3, width / 7 × 3.5. Taking a 32 dp header and
            // 52 dp rows, y is 32 dp + 52 dp × 1.5 = 110 dp.
            val x = grid.width / 7f * (cell % 7 + 0.5f)
            val y = 32 * dp + 52 * dp * (cell / 7 + 0.5f)
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
        range.findViewById<android.view.View>(R.id.applySelection).performClick()
        sheet.findViewById<android.view.View>(R.id.applySorting).performClick()
        // Holiday, API holiday and event all fall on the tenth of next month, inside the range;
        // the birthday falls this month and drops out.
        assertEquals(setOf("Harvest Day", "Unity Day", "Dentist"), texts(list).filter { it in all }.toSet())
        // The month picker lists the picked month only: this one.
        list.findViewById<android.view.View>(R.id.eventFilter).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.monthViewLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        fun wheel(v: android.view.View): List<android.widget.NumberPicker> = when (v) {
            is android.widget.NumberPicker -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { wheel(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The first two pickers found in the dialog's tree are read as month and then year.
        val (month, year) = wheel(picker.window!!.decorView)
        // The month picker counts from zero, hence the minus one.
        month.value = today.monthValue - 1
        year.value = today.year
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Only the birthday falls in the current month.
        assertEquals(setOf("Mum's birthday"), texts(list).filter { it in all }.toSet())
    }

    /** Online with no holiday country chosen (the first run), the user opens a drawer's list screen from Home and saves an event from its add button. */
    private fun addFromListScreen(drawerItem: Int, title: String): List<String> {
        // Starts the servers and marks the network online before the app starts.
        servers()
        online()
        // StartDriver writes its output into a directory named after the drawer item's resource
        // entry name.
        val driver = calendar.agenda.schedule.event.StartDriver(0, java.io.File("target/shots/add-on-" + context.resources.getResourceEntryName(drawerItem)))
        val home = driver.run()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(drawerItem, 0)
        // Skips other launches until the first one aimed at EventListActivity, then builds the
        // list screen from that intent.
        val open = generateSequence { shadowOf(context as android.app.Application).nextStartedActivity }.first { it.component?.className == EventListActivity::class.java.name }
        val list = Robolectric.buildActivity(EventListActivity::class.java, open).setup().get()
        list.findViewById<android.view.View>(R.id.addEvent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<EventBottomSheetDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.edtInput).setText(title)
        sheet.requireView().findViewById<android.view.View>(R.id.txtSave).performClick()
        // Waits until the saved title shows among the list's texts.
        idleUntil { title in texts(list) }
        driver.show(list)
        return texts(list)
    }

    /**
     * Runs with native graphics, as the driver's shots need real drawing.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun eventAddedOnTheEventsScreenIsListedWhenTheHolidayFetchFails() {
        assertTrue("Dentist" in addFromListScreen(R.id.actionEvent, "Dentist"))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun eventAddedOnTheBirthdayScreenIsListedThereAsABirthday() {
        assertTrue("Mum's birthday" in addFromListScreen(R.id.actionBirthday, "Mum's birthday"))
    }

    @Test
    fun todayListShowsTodaysEventsOnly() {
        allowBaseThemeActivities()
        dayEvent("Standup", LocalDate.now())
        dayEvent("Review", LocalDate.now().plusDays(1))
        // Two events, one today and one tomorrow; only today's may show.
        val today = Robolectric.buildActivity(calendar.agenda.schedule.event.ui.activity.TodayEventListActivity::class.java).setup().get()
        val shown = texts(today)
        assertTrue(shown.toString(), "Standup" in shown)
        assertTrue("Review" !in shown)
    }

    @Test
    fun reminderListSortsAndDeletes() {
        allowBaseThemeActivities()
        dayEvent("Pay rent", LocalDate.now().plusDays(2), 12)
        dayEvent("Call mom", LocalDate.now().plusDays(5), 12)
        val activity = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reminderListView)
        fun names() = texts(rows.rootView).let { shown -> shown.filter { it == "Pay rent" || it == "Call mom" } }
        // Newest first; a tap on the date header gives oldest first.
        assertEquals(listOf("Call mom", "Pay rent"), names())
        activity.findViewById<android.view.View>(R.id.dateLayout).performClick()
        assertEquals(listOf("Pay rent", "Call mom"), names())

        // Delete through the row's menu and the confirmation.
        rows.getChildAt(0).findViewById<android.view.View>(R.id.mIVMore).performClick()
        // The row menu opens in its own window, reached through WindowManagerGlobal's private view
        // list; the last view added is the menu just shown.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<android.view.View>
        windows.last().findViewById<android.view.View>(R.id.mCLDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.actionDelete).performClick()
        assertEquals(listOf("Call mom"), names())
        // The delete must reach the table as well as the list.
        assertEquals(listOf("Call mom"), DatabaseHelper(context).eventDao.reminderList.map { it.eventname })
    }

    @Test
    fun showEventDialogListsItsEventsAndOpensOne() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val event = dayEvent("Dentist", LocalDate.now())
        // ShowEventDialog is given the event list directly.
        calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog(activity, listOf(event)).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog>().single()
        val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.eventListView)
        assertTrue("Dentist" in texts(sheet.requireView().rootView))
        rows.getChildAt(0).performClick()
        // Tapping the row starts EventDetailsActivity from the host activity, carrying the event
        // as a serializable extra.
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, open.component!!.className)
        assertEquals("Dentist", (open.getSerializableExtra("event_details") as Event).eventname)
    }

    @Test
    fun eventDeletedFromItsDetailsLeavesTheKindFilteredList() {
        allowBaseThemeActivities()
        val day = LocalDate.now().plusDays(3)
        dayEvent("Dentist", day)
        dayEvent("Standup", day.plusDays(1))
        loadEventCache()
        val list = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
        list.findViewById<android.view.View>(R.id.eventFilter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.eventLayout).performClick()
        sheet.findViewById<android.view.View>(R.id.applySorting).performClick()
        val names = setOf("Dentist", "Standup")
        // Rows come in date order, so Dentist, three days ahead, comes before Standup, one day
        // later.
        assertEquals(listOf("Dentist", "Standup"), texts(list).filter { it in names })
        // The second row opens its details, which come back saying it was deleted.
        list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        // The details screen is started for a result, and its intent carries the tapped event.
        val open = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals("Standup", (open.getSerializableExtra("event_details") as Event).eventname)
        // Feeds back the result the details screen gives after a delete: the same event with
        // delete set to true.
        shadowOf(list).receiveResult(open, android.app.Activity.RESULT_OK,
            Intent().putExtra("event_details", open.getSerializableExtra("event_details")).putExtra("delete", true))
        assertEquals(listOf("Dentist"), texts(list).filter { it in names })
    }

    @Test
    fun startTimePickedInTheAddSheetKeepsTheEndAfterIt() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        EventBottomSheetDialog.newInstance(LocalDate.now().plusDays(1).toString(), "", object : EventBottomSheetDialog.SaveListener {
            override fun onSave(event: Event) {}
            override fun onDismiss() {}
            override fun onDialogShow() {}
        }).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EventBottomSheetDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.edtInput).setText("Dentist")
        // The start time picker accepted as it opens.
        sheet.requireView().findViewById<android.view.View>(R.id.linearStartTime).performClick()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).getButton(android.app.TimePickerDialog.BUTTON_POSITIVE).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.txtSave).performClick()

        val dao = DatabaseHelper(context).eventDao
        idleUntil { dao.getEventByType(10).isNotEmpty() }
        val row = dao.getEventByType(10).single()
        // The picker is accepted at its opening time, and the saved end time must still come after
        // the start time.
        assertTrue("${row.eventStartTime} .. ${row.eventEndTime}", row.eventEndTime > row.eventStartTime)
    }

    @Test
    fun reminderDeletedElsewhereLeavesTheOtherRemindersShown() {
        allowBaseThemeActivities()
        val rent = dayEvent("Pay rent", LocalDate.now().plusDays(2), 12)
        dayEvent("Call mom", LocalDate.now().plusDays(5), 12)
        val activity = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reminderListView)
        // What the details screen sends when it deletes a reminder.
        context.sendBroadcast(Intent("deleteReminderBroadCast").putExtra("event_details", rent))
        shadowOf(Looper.getMainLooper()).idle()
        // The list stays visible because one reminder remains.
        assertEquals(android.view.View.VISIBLE, rows.visibility)
        assertTrue("Call mom" in texts(activity))
    }

    @Test
    fun deviceEventsAfterAnUntitledRowOrADailyRuleWithAnIntervalStillLoad() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        val day = LocalDate.now().plusDays(3)
        val provider = calendar.agenda.schedule.event.FakeCalendarProvider.register()
        // Notes without a title, then a daily rule that names its interval after FREQ, as calendars write it.
        provider.insert(CalendarContract.Events.CONTENT_URI, android.content.ContentValues().apply {
            put("description", "Notes only"); put("dtstart", at(day, 9, 0)); put("dtend", at(day, 10, 0))
        })
        provider.insert(CalendarContract.Events.CONTENT_URI, android.content.ContentValues().apply {
            put("title", "Stretch"); put("rrule", "FREQ=DAILY;INTERVAL=2"); put("dtstart", at(day, 7, 0)); put("dtend", at(day, 7, 30))
        })
        // Added with an organizer through the fake provider's own method.
        provider.addEvent("Harvest Day", "Public holiday", at(day, 12, 0), "me@example.com")
        loadEventCache()
        // Both later events must be in the cache despite the untitled row and the interval rule.
        val titles = GetEventList.getEventListInstance(context).list.map { it.eventname }
        assertTrue(titles.toString(), "Stretch" in titles && "Harvest Day" in titles)
    }

    @Test
    fun reminderForAPickedDayAndTimeIsStoredOnThatDay() {
        val activity = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.addReminder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ReminderBottomSheetDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.addTitle).setText("Pay rent")
        sheet.requireView().findViewById<android.view.View>(R.id.titleLayout).performClick()
        val dateDialog = ShadowDialog.getLatestDialog()
        // A tap on a day two days ahead, as the calendar reports it.
        val day = LocalDate.now().plusDays(2)
        val calendarView = dateDialog.findViewById<android.widget.CalendarView>(R.id.calendarViewNew)
        // Calls the listener held by the platform CalendarView, through its private delegate
        // fields, with a zero-based month as CalendarView passes it.
        val delegate = android.widget.CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendarView)
        (delegate.javaClass.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as android.widget.CalendarView.OnDateChangeListener)
            .onSelectedDayChange(calendarView, day.year, day.monthValue - 1, day.dayOfMonth)
        // 9:05 picked in the time picker.
        dateDialog.findViewById<android.view.View>(R.id.selectTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        // Sets 9:05 on the time picker, then confirms with its positive button.
        picker.updateTime(9, 5)
        picker.getButton(android.app.TimePickerDialog.BUTTON_POSITIVE).performClick()
        val shownTime = dateDialog.findViewById<android.widget.TextView>(R.id.selectTime).text.toString()
        // The date dialog must show the picked time in 24-hour form with leading zeros.
        assertTrue(shownTime, shownTime.startsWith("09:05"))
        dateDialog.findViewById<android.view.View>(R.id.actionDone).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.linearSaveReminder).performClick()

        val dao = DatabaseHelper(context).eventDao
        idleUntil { dao.reminderList.isNotEmpty() }
        val row = dao.reminderList.single()
        // Both the date string and the end date's local day must be the picked day.
        assertEquals(day.toString(), row.date)
        assertEquals(day, java.time.Instant.ofEpochMilli(row.eventEndDate).atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun reminderWithAnUnlistedRepeatKeepsItThroughTheDateDialog() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val day = LocalDate.now().plusDays(2)
        // Every 2 Days is stored as the repeat, a value the repeat list does not contain.
        val reminder = Event("Pay rent", day.toString(), 0L, "Every 2 Days", "", "", at(day, 10, 0), at(day, 23, 59),
            at(day, 10, 0), at(day, 23, 59), "", false, 12, "")
        DatabaseHelper(context).eventDao.create(reminder)
        ReminderBottomSheetDialog().newInstance(reminder).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ReminderBottomSheetDialog>().single()
        // The date dialog opened and closed with Done, then the reminder saved.
        sheet.requireView().findViewById<android.view.View>(R.id.titleLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.actionDone).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.linearSaveReminder).performClick()

        val dao = DatabaseHelper(context).eventDao
        // Waits until the sheet has dismissed itself, taken here as the sign that saving has
        // finished.
        idleUntil { activity.supportFragmentManager.fragments.none { it is ReminderBottomSheetDialog } }
        // The repeat value must come back unchanged after the date dialog and the save.
        assertEquals("Every 2 Days", dao.reminderList.single().repeateEvent)
    }
}
