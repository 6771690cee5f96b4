/*
 * Exercises DefaultNotesRepository against a real Room database under Robolectric. It covers
 * creating text and checklist notes, ordering the active list by pin state and the sort
 * preferences, label filtering with hidden labels, and status changes through withStatus. Sorting
 * is read from the shared PrefsManager, so changing prefs between two reads of getNotesByStatus
 * changes the order without reinserting anything.
 */
package calendar.agenda.schedule.event.memo.model

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val database = DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context)
    private val prefs = PrefsManager(PreferenceManager.getDefaultSharedPreferences(context))
    private val notes = DefaultNotesRepository(database.notesDao, prefs)
    private val labels = DefaultLabelsRepository(database.labelsDao)

    @After
    fun close() = NotesDatabase.destroyInstance()

    /**
     * Inserts a text note and returns its new id, which callers pass on to setNoteLabels or
     * getNoteById.
     */
    private suspend fun add(title: String, added: Long, pinned: PinnedStatus = PinnedStatus.UNPINNED) =
        notes.insertNote(Note(type = NoteType.TEXT, title = title, addedDate = added, pinned = pinned))

    /**
     * Takes only the first emission of the flow, that is, the list as stored at the time of the
     * call.
     */
    private suspend fun activeTitles() = notes.getNotesByStatus(NoteStatus.ACTIVE).first().map { it.note.title }

    @Test
    fun createsTextAndChecklistNotes() = runBlocking {
        val textId = notes.insertNote(Note(type = NoteType.TEXT, title = "Shop", content = "Milk", addedDate = 1))
        val items = mutableListOf(ListNoteItem("Eggs", false), ListNoteItem("Tea", true))
        val listId = notes.insertNote(Note(type = NoteType.LIST, title = "Todo", listItems = items, addedDate = 2))

        assertEquals("Milk", notes.getNoteById(textId)!!.content)
        assertEquals(items, notes.getNoteById(listId)!!.listItems)
    }

    /**
     * Trace: b(1), c(3), a(2) and pinned z(0). By title ascending, the pinned z leads, then a, b,
     * c. By added date descending, z still leads, then c(3), a(2), b(1). So pinning outranks both
     * sort field and direction.
     */
    @Test
    fun ordersPinnedFirstThenBySortFieldAndDirection() = runBlocking {
        add("b", 1)
        add("c", 3)
        add("a", 2)
        add("z", 0, PinnedStatus.PINNED)
        prefs.sortField = SortField.TITLE
        prefs.sortDirection = SortDirection.ASCENDING
        assertEquals(listOf("z", "a", "b", "c"), activeTitles())
        prefs.sortField = SortField.ADDED_DATE
        prefs.sortDirection = SortDirection.DESCENDING
        assertEquals(listOf("z", "c", "a", "b"), activeTitles())
    }

    /**
     * A note with a hidden label is still found through that label but drops out of the active
     * list, while a note with no label stays in it.
     */
    @Test
    fun filtersByLabelAndHidesNotesOfHiddenLabels() = runBlocking {
        val work = labels.insertLabel(Label(name = "work"))
        val secret = labels.insertLabel(Label(name = "secret", hidden = true))
        labels.setNoteLabels(add("report", 1), listOf(work))
        labels.setNoteLabels(add("diary", 2), listOf(secret))
        add("other", 3)

        assertEquals(listOf("report"), notes.getNotesByLabel(work).first().map { it.note.title })
        assertEquals(listOf("diary"), notes.getNotesByLabel(secret).first().map { it.note.title })
        // Compared as a set because this test does not fix the order of report and other.
        assertEquals(setOf("report", "other"), activeTitles().toSet())
    }

    /**
     * Walks one note through pinning, archiving, trashing, restoring and removal, reading it back
     * after each step.
     */
    @Test
    fun pinsArchivesDeletesAndRestores() = runBlocking {
        val note = notes.getNoteById(add("n", 1))!!
        notes.updateNote(note.copy(pinned = PinnedStatus.PINNED))
        assertEquals(PinnedStatus.PINNED, notes.getNoteById(note.id)!!.pinned)

        notes.updateNote(notes.getNoteById(note.id)!!.withStatus(NoteStatus.ARCHIVED, 5))
        assertEquals(listOf("n"), notes.getNotesByStatus(NoteStatus.ARCHIVED).first().map { it.note.title })
        // Archiving replaces PINNED with CANT_PIN.
        assertEquals(PinnedStatus.CANT_PIN, notes.getNoteById(note.id)!!.pinned)

        notes.updateNote(notes.getNoteById(note.id)!!.withStatus(NoteStatus.DELETED, 6))
        assertEquals(emptyList<String>(), activeTitles())
        notes.updateNote(notes.getNoteById(note.id)!!.withStatus(NoteStatus.ACTIVE, 7))
        assertEquals(listOf("n"), activeTitles())
        // Restoring to ACTIVE gives UNPINNED, not the PINNED state the note had before archiving.
        assertEquals(PinnedStatus.UNPINNED, notes.getNoteById(note.id)!!.pinned)

        notes.deleteNote(note)
        // deleteNote removes the row itself, unlike the DELETED status, which only hides the note
        // from the active list.
        assertEquals(null, notes.getNoteById(note.id))
    }
}
