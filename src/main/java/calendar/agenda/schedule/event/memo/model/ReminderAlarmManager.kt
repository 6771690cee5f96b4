package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import javax.inject.Inject

/**
 * Keeps one alarm per note whose reminder is not done, at the reminder's next occurrence.
 */
class ReminderAlarmManager @Inject constructor(
    private val notesRepository: NotesRepository,
    private val alarmCallback: ReminderAlarmCallback
) {

    /**
     * Arms the alarm of the note, or cancels it if the reminder is gone, done, or the note is
     * deleted.
     */
    fun setNoteReminderAlarm(note: Note) {
        val reminder = note.reminder
        if (reminder != null && !reminder.done && note.status != NoteStatus.DELETED) {
            alarmCallback.addAlarm(note.id, reminder.next)
        } else {
            alarmCallback.removeAlarm(note.id)
        }
    }

    fun removeAlarm(noteId: Long) = alarmCallback.removeAlarm(noteId)

    /**
     * Arms the alarms again, e.g. after a reboot or an import. A recurring reminder whose
     * occurrence has passed moves on to the next one; a past single reminder fires at once.
     */
    suspend fun updateAllAlarms() {
        val now = System.currentTimeMillis()
        for (note in notesRepository.getNotesWithReminder()) {
            val reminder = note.reminder ?: continue
            var updated = note
            if (!reminder.done && reminder.next <= now) {
                val next = reminder.findNextAfter(now)
                if (next != null) {
                    updated = note.copy(reminder = reminder.copy(next = next))
                    notesRepository.updateNote(updated)
                }
            }
            setNoteReminderAlarm(updated)
        }
    }

    /**
     * Called when the alarm of the note has fired: a recurring reminder moves to its next
     * occurrence and is armed again. Returns the note as saved, or null if it no longer exists.
     */
    suspend fun setNextNoteReminderAlarm(noteId: Long): Note? {
        val note = notesRepository.getNoteById(noteId) ?: return null
        val reminder = note.reminder ?: return note
        val next = reminder.findNextAfter(System.currentTimeMillis()) ?: return note
        val updated = note.copy(reminder = reminder.copy(next = next))
        notesRepository.updateNote(updated)
        setNoteReminderAlarm(updated)
        return updated
    }
}
