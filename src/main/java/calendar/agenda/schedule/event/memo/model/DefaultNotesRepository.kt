/*
 * Implements NotesRepository over NotesDao. Writes and single-note reads pass straight through.
 * The list queries also pass the sort field and sort direction, read from PrefsManager at the time
 * of the call.
 */
package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteWithLabels
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DefaultNotesRepository @Inject constructor(
    private val notesDao: NotesDao,
    private val prefs: PrefsManager
) : NotesRepository {

    override suspend fun insertNote(note: Note) = notesDao.insert(note)

    /**
     * Single notes go through the list-based DAO methods as one-element lists.
     */
    override suspend fun updateNote(note: Note) = notesDao.update(listOf(note))

    override suspend fun updateNotes(notes: List<Note>) = notesDao.update(notes)

    override suspend fun deleteNote(note: Note) = notesDao.delete(listOf(note))

    override suspend fun deleteNotes(notes: List<Note>) = notesDao.delete(notes)

    /**
     * Null when no row has the id; otherwise the note without its labels.
     */
    override suspend fun getNoteById(id: Long) = notesDao.getById(id)?.note

    override suspend fun getNoteByIdWithLabels(id: Long) = notesDao.getById(id)

    /**
     * The sort settings are read once here, so the returned Flow keeps that order; a changed sort
     * needs a new call.
     */
    override fun getNotesByStatus(status: NoteStatus): Flow<List<NoteWithLabels>> =
        notesDao.getByStatus(status, prefs.sortField, prefs.sortDirection)

    override fun getNotesByLabel(labelId: Long): Flow<List<NoteWithLabels>> =
        notesDao.getByLabel(labelId, prefs.sortField, prefs.sortDirection)

    override fun searchNotes(query: String): Flow<List<NoteWithLabels>> =
        notesDao.search(query, prefs.sortField, prefs.sortDirection)

    /**
     * Only notes that are not deleted and have a reminder are returned.
     */
    override suspend fun getNotesWithReminder() = notesDao.getAllWithReminder()
}
