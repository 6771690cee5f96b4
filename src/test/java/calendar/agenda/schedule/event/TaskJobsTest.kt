package calendar.agenda.schedule.event

import android.app.AlarmManager
import android.content.Context
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.services.NotificationTaskBroadcast
import calendar.agenda.schedule.event.ui.activity.TaskNewActivity
import calendar.agenda.schedule.event.ui.activity.TaskMainActivity
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog
import org.junit.Assert.assertEquals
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
class TaskJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun useThisTestsDatabase() {
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        OpenHelperManager.setHelper(DatabaseHelper(context))
    }

    private fun alarmFor(alarms: org.robolectric.shadows.ShadowAlarmManager) = alarms.scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.component?.className == NotificationTaskBroadcast::class.java.name }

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
    fun taskAlertBroadcastPostsNotificationWithTheStoredTask() {
        val task = Event("Call mom", "2026-12-16", 0L, 0L, 11, false, false, 0L, 0L)
        DatabaseHelper(context).eventDao.create(task)
        // The intent NotificationSender.setNotificationTask puts in the alarm.
        val intent = Intent(context, NotificationTaskBroadcast::class.java)
            .putExtra("noty_id", task.eventId.toString()).putExtra("event_name", "old name").putExtra("event_time", "")
        NotificationTaskBroadcast().onReceive(context, intent)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(task.eventId)
        assertEquals("Call mom", shadowOf(posted).contentText)
        assertEquals(TaskNewActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
