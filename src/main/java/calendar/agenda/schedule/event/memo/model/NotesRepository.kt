package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteWithLabels
import kotlinx.coroutines.flow.Flow

interface NotesRepository {

    suspend fun insertNote(note: Note): Long

    suspend fun updateNote(note: Note)

    suspend fun updateNotes(notes: List<Note>)

    suspend fun deleteNote(note: Note)

    suspend fun deleteNotes(notes: List<Note>)

    suspend fun getNoteById(id: Long): Note?

    suspend fun getNoteByIdWithLabels(id: Long): NoteWithLabels?

    /**
     * The lists below are sorted by the sort field and direction set when they are asked for.
     */
    fun getNotesByStatus(status: NoteStatus): Flow<List<NoteWithLabels>>

    fun getNotesByLabel(labelId: Long): Flow<List<NoteWithLabels>>

    fun searchNotes(query: String): Flow<List<NoteWithLabels>>

    /**
     * The notes, not deleted, that have a reminder.
     */
    suspend fun getNotesWithReminder(): List<Note>
}
