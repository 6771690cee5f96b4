/*
 * Checks that exporting notes and labels to JSON and importing that JSON back adds a second, equal
 * copy of each note with its labels, and that malformed input is rejected. Each test gets its own
 * database from DatabaseModule_ProvidesDatabaseFactory. The repositories and the JSON manager
 * share its DAOs and one PrefsManager, so writes made through one are seen by the others.
 */
package calendar.agenda.schedule.event.memo.model

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.AppModule
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultJsonManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val prefs = PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
    private val notes = DefaultNotesRepository(database.notesDao, prefs)
    private val labels = DefaultLabelsRepository(database.labelsDao)
    /**
     * Built from the same DAOs as the repositories above, so the export sees the note and label
     * inserted through them, and the import lands where getNotesByStatus reads.
     */
    private val jsonManager = DefaultJsonManager(
        database.notesDao, database.labelsDao, AppModule.getJson(),
        ReminderAlarmManager(notes, ReceiverAlarmCallback(context)), prefs
    )

    /**
     * Runs after every test. JUnit makes a new test-class instance per test, so the fields above
     * call providesDatabase again for the next one.
     */
    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun exportThenImportAddsTheSameNotesWithTheirLabels() = runBlocking {
        val label = labels.insertLabel(Label(name = "home"))
        val id = notes.insertNote(
            Note(type = NoteType.LIST, title = "List", listItems = mutableListOf(ListNoteItem("a", true)), addedDate = 9)
        )
        labels.setNoteLabels(id, listOf(label))

        val json = jsonManager.exportJsonData()
        assertEquals(JsonManager.ImportResult.SUCCESS, jsonManager.importJsonData(json))

        val all = notes.getNotesByStatus(NoteStatus.ACTIVE).first()
        // The import adds rather than replaces: the original and its imported copy make two active
        // notes.
        assertEquals(2, all.size)
        val imported = all.single { it.note.id != id }
        // Swapping in the copy's id makes the stored original equal to the imported note, so the
        // compared fields, list items and addedDate 9 included, survived the round trip.
        assertEquals(notes.getNoteById(id)!!.copy(id = imported.note.id), imported.note)
        assertEquals(listOf("home"), imported.labels.map { it.name })
        // "{" is not complete JSON, so the import reports BAD_FORMAT instead of throwing.
        assertEquals(JsonManager.ImportResult.BAD_FORMAT, jsonManager.importJsonData("{"))
    }
}
