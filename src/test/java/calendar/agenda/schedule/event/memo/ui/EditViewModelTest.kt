/*
 * Drives EditViewModel on a stored two-item checklist. Ticking an item moves it below a checked
 * header, deleting checked items drops it, and leaving the editor writes the remaining items back
 * to the database. LiveData results are awaited with awaitValue because the view model loads and
 * saves on other threads.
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
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.receiver.ReceiverAlarmCallback
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditCheckedHeaderItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val prefs = PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
    private val notes = DefaultNotesRepository(database.notesDao, prefs)

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun checkedItemMovesToTheBottomAndDeleteCheckedRemovesIt() {
        val id = runBlocking {
            notes.insertNote(Note(type = NoteType.LIST, listItems = mutableListOf(ListNoteItem("a", false), ListNoteItem("b", false)), addedDate = 1))
        }
        // The note to edit is passed through SavedStateHandle under NOTE_ID, as a screen argument
        // would be.
        val viewModel = EditViewModel(
            notes, DefaultLabelsRepository(database.labelsDao), prefs,
            ReminderAlarmManager(notes, ReceiverAlarmCallback(context)), SavedStateHandle(mapOf(EditViewModel.NOTE_ID to id))
        )
        viewModel.start()
        // Waits until the loaded note's items appear, since start only begins loading them.
        val rows = awaitValue(viewModel.editItems) { rows -> rows.any { it is EditItemItem } }
        // The check change is addressed by row position, so the index of a is looked up among all
        // rows, headers included.
        viewModel.onNoteItemCheckChanged(rows.indexOfFirst { it is EditItemItem && it.content.text.toString() == "a" }, true)

        val moved = viewModel.editItems.value!!
        // After the tick, the list ends with the checked header and the ticked item a below it.
        assertEquals(EditCheckedHeaderItem(1), moved[moved.size - 2])
        assertEquals("a", (moved.last() as EditItemItem).content.text.toString())

        viewModel.deleteCheckedItems()
        viewModel.exit()
        // Waiting for exitEvent makes sure the save started by exit has finished before the
        // database is read.
        awaitValue(viewModel.exitEvent)
        // Only b remains, still unticked.
        assertEquals(listOf(ListNoteItem("b", false)), runBlocking { notes.getNoteById(id)!!.listItems })
    }
}
