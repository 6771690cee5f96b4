/*
 * Checks that SearchViewModel matches the query against note content regardless of case and
 * returns only the matching note as a text item. It also checks that the item marks where the
 * match lies in the content. Results arrive through the noteItems LiveData once the search has run
 * on the database.
 */
package calendar.agenda.schedule.event.memo.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItemText
import calendar.agenda.schedule.event.memo.ui.search.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val prefs = PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
    private val notes = DefaultNotesRepository(database.notesDao, prefs)

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun findsTheMatchingNoteWithTheMatchHighlighted() {
        runBlocking {
            notes.insertNote(Note(type = NoteType.TEXT, title = "Shopping", content = "Buy milk", addedDate = 1))
            notes.insertNote(Note(type = NoteType.TEXT, title = "Calls", content = "Call mom", addedDate = 2))
        }
        // With an empty SavedStateHandle, the only query is the one passed to searchNotes.
        val viewModel = SearchViewModel(
            SavedStateHandle(), notes, DefaultLabelsRepository(database.labelsDao), prefs,
            ReminderAlarmManager(notes, ReceiverAlarmCallback(context)), NoteItemFactory(prefs)
        )
        // An upper-case query against the lower-case milk in the content.
        viewModel.searchNotes("MILK")

        // Waits for a non-empty list; an empty one would make single below fail.
        val items = awaitValue(viewModel.noteItems) { it.isNotEmpty() }
        val item = items.single() as NoteItemText
        assertEquals("Shopping", item.note.title)
        // In "Buy milk" the match starts after the four characters "Buy ", so it spans indices 4
        // to 7 inclusive.
        assertEquals(listOf(4..7), item.content.highlights)
    }
}
