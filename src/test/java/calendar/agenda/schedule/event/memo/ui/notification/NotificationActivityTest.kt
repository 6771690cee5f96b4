/*
 * Drives a reminder notification end to end under Robolectric. A text note with a reminder a
 * minute ahead is inserted, and its alarm is set through ReminderAlarmManager. The alarm's
 * PendingIntent is then sent at once, and the saved intent of one notification action starts
 * NotificationActivity. The repository, alarm shadow and notification shadow are fields shared by
 * both tests, so assertions read the same database and system services the activity writes to. The
 * database instance is destroyed after each test, so the next test gets a new one.
 */
package calendar.agenda.schedule.event.memo.ui.notification

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.Reminder
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import kotlinx.coroutines.runBlocking
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * Built on the application's own DAO and prefs, so the notes inserted here are the ones the
     * receiver and the activity read.
     */
    private val notes = DefaultNotesRepository(app.database.notesDao, app.prefs)
    /**
     * The shadows let the tests see scheduled alarms and posted notifications without a device.
     */
    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun close() = NotesDatabase.destroyInstance()

    /** Fires the reminder alarm of a new note and returns the note and the intent of the notification's action [index]. */
    private fun firedReminder(index: Int): Pair<Note, Intent> {
        val note = runBlocking {
            // The reminder lies one minute in the future, so setNoteReminderAlarm has a time still
            // to come to schedule.
            val note = Note(type = NoteType.TEXT, title = "Call Ann", addedDate = 1L, reminder = Reminder(System.currentTimeMillis() + 60_000))
            // The copy carries the id returned by insertNote; the notification is later looked up
            // by this id narrowed to Int.
            note.copy(id = notes.insertNote(note))
        }
        ReminderAlarmManager(notes, ReceiverAlarmCallback(app)).setNoteReminderAlarm(note)
        // Sending the scheduled PendingIntent runs the receiver now instead of waiting for the
        // trigger time.
        alarmManager.nextScheduledAlarm!!.operation!!.send()
        // Idles up to 200 rounds of about 10 ms, some two seconds, and stops idling as soon as a
        // notification is posted.
        repeat(200) { if (notifications.size() == 0) idle() }
        // Index 0 is the action the mark-done test uses and index 1 the one the postpone test
        // uses.
        val action = notifications.getNotification(note.id.toInt()).actions[index]
        return note to shadowOf(action.actionIntent).savedIntent
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Idling runs queued main-thread work; the sleep gives other threads time to post more of
        // it.
        Thread.sleep(10)
    }

    @Test
    fun markDoneStoresTheReminderAsDone() {
        val (note, intent) = firedReminder(0)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        // The activity finishes only after its work completes, so the loop waits up to about two
        // seconds.
        repeat(200) { if (!activity.isFinishing) idle() }

        assertTrue(activity.isFinishing)
        assertTrue(runBlocking { notes.getNoteById(note.id)!!.reminder!!.done })
        // Marking done must also cancel the alarm and remove the notification.
        assertNull(alarmManager.nextScheduledAlarm)
        assertEquals(0, notifications.size())
    }

    @Test
    fun postponeSetsTheAlarmAtTheChosenTime() {
        val (note, intent) = firedReminder(1)
        // Tomorrow at 09:30:00.000 local time; seconds and milliseconds are zeroed because the
        // pickers set only day, hour and minute.
        val chosen = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()

        // Postpone shows a date picker first; confirming it and idling brings up the time picker
        // as the latest dialog.
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH))
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(9, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(200) { if (!activity.isFinishing) idle() }

        assertTrue(activity.isFinishing)
        // The alarm trigger and the stored reminder's next time must both equal the chosen
        // instant, and the reminder must stay not done.
        assertEquals(chosen.timeInMillis, alarmManager.nextScheduledAlarm!!.triggerAtMs)
        val reminder = runBlocking { notes.getNoteById(note.id)!!.reminder!! }
        assertEquals(chosen.timeInMillis, reminder.next)
        assertFalse(reminder.done)
    }
}
