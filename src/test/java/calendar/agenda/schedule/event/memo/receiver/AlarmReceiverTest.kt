/*
 * Checks the full path of a reminder. The alarm set by ReminderAlarmManager is fired by hand, its
 * broadcast reaches the receiver, and a notification appears on the app's channel whose tap intent
 * opens the note in MainActivity. It uses the database and prefs held by MyApplication rather than
 * building its own.
 */
package calendar.agenda.schedule.event.memo.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.Reminder
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Test
    fun firedReminderPostsANotificationThatOpensTheNote() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val notes = DefaultNotesRepository(app.database.notesDao, app.prefs)
        // The note is copied with the id returned by insertNote, since the notification is looked
        // up by that id below.
        val note = runBlocking {
            // One minute ahead, so the reminder is still in the future when its alarm is set.
            val reminder = Reminder(System.currentTimeMillis() + 60_000)
            val note = Note(type = NoteType.TEXT, title = "Call Ann", addedDate = 1L, reminder = reminder)
            note.copy(id = notes.insertNote(note))
        }
        ReminderAlarmManager(notes, ReceiverAlarmCallback(app)).setNoteReminderAlarm(note)

        // The alarm fires: its pending intent reaches AlarmReceiver through the manifest.
        shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The receiver's work is asynchronous. This polls up to 200 times, idling the main looper
        // and sleeping 10 ms each time, until a notification is posted, and leaves the final check
        // to the assertions below.
        repeat(200) {
            if (notifications.size() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }

        // The notification is posted under the note id narrowed to Int.
        val posted = notifications.getNotification(note.id.toInt())
        assertEquals(MyApplication.NOTIFICATION_CHANNEL_ID, posted.channelId)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // 0 is the default, so a missing extra fails the check instead of matching.
        assertEquals(note.id, open.getLongExtra(MainActivity.EXTRA_NOTE_ID, 0L))
    }
}
