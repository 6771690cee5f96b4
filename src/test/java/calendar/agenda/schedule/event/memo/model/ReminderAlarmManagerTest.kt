/*
 * Checks that updateAllAlarms moves a daily reminder whose time has passed forward to its next
 * future occurrence, stores that in the note and schedules an alarm for it. The alarm is read back
 * from Robolectric's shadow of the system AlarmManager.
 */
package calendar.agenda.schedule.event.memo.model

import android.app.AlarmManager
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.Recurrence
import calendar.agenda.schedule.event.memo.model.entity.Reminder
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val notes = DefaultNotesRepository(
        database.notesDao, PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
    )
    private val manager = ReminderAlarmManager(notes, ReceiverAlarmCallback(context))

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun rearmingMovesPassedDailyReminderToTheNextDayAndSetsAnAlarm() = runBlocking {
        // One day in milliseconds; start lies one day and one second in the past.
        val day = 24 * 60 * 60 * 1000L
        val start = System.currentTimeMillis() - day - 1000
        val id = notes.insertNote(
            Note(type = NoteType.TEXT, title = "pills", addedDate = 0, reminder = Reminder(start, Recurrence.DAILY))
        )

        manager.updateAllAlarms()

        val next = notes.getNoteById(id)!!.reminder!!.next
        // start + day equals now - 1000, which is still past, so the first occurrence after now is
        // start + 2 * day, about one day ahead.
        assertEquals(start + 2 * day, next)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(next, alarm.triggerAtMs)
        // The alarm is set for the same moment as the stored next time and is delivered as a
        // broadcast PendingIntent.
        assertTrue(shadowOf(alarm.operation).isBroadcast)
    }
}
