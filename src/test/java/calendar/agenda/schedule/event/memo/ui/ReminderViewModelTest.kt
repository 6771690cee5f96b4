/*
 * Checks that ReminderViewModel, opened for one note, saves a reminder at the date it proposes and
 * arms a system alarm for that same time. The alarm is read through Robolectric's shadow of
 * AlarmManager, taken once per test instance.
 */
package calendar.agenda.schedule.event.memo.ui

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val notes = DefaultNotesRepository(database.notesDao, PrefsManager(PreferenceManager.getDefaultSharedPreferences(context)))
    private val alarms = ReminderAlarmManager(notes, ReceiverAlarmCallback(context))
    private val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun settingAReminderArmsTheAlarm() {
        val id = runBlocking { notes.insertNote(Note(type = NoteType.TEXT, title = "Dentist", addedDate = 1)) }
        // NOTE_IDS takes an array of ids; here it holds only the one note.
        val reminder = ReminderViewModel(SavedStateHandle(mapOf(ReminderViewModel.NOTE_IDS to longArrayOf(id))), notes, alarms)
        reminder.start()
        // The date the view model offers after start becomes the expected reminder time, so the
        // test does not depend on how that default is chosen.
        val time = awaitValue(reminder.date)
        reminder.createReminder()
        // dismissEvent marks that createReminder is done, so the note and the alarm can be read.
        awaitValue(reminder.dismissEvent)

        assertEquals(time, runBlocking { notes.getNoteById(id)!!.reminder!!.next })
        // The stored next time and the alarm's trigger time must be the same instant.
        assertEquals(time, alarmManager.nextScheduledAlarm!!.triggerAtMs)
    }
}
