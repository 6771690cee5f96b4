package calendar.agenda.schedule.event.memo.ui

import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus

/**
 * Notes moved to [newStatus]; [oldNotes] are the notes as they were before.
 */
data class StatusChange(
    val oldNotes: List<Note>,
    val oldStatus: NoteStatus,
    val newStatus: NoteStatus
)
