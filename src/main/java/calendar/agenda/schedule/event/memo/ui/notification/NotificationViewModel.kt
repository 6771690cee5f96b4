/*
 * Loads the note by the id in its saved state. It then either marks a one-time reminder done or
 * moves the reminder to a chosen time, and updates the stored note and its alarm. The postpone
 * time lives in one Calendar, which the activity's pickers fill in two steps, date then time,
 * before postponeReminder checks it. Both paths end with exitEvent, even when the note or its
 * reminder is missing.
 */
package calendar.agenda.schedule.event.memo.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Recurrence
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Acts on the reminder notification of the note [NOTE_ID]: marks it done or postpones it.
 */
class NotificationViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager
) : ScopedViewModel() {

    /**
     * A missing id reads as 0.
     */
    private val noteId get() = savedStateHandle[NOTE_ID] ?: 0L

    /** Postponing starts from the current time plus an hour. */
    private val calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }

    private val _invalidTimeEvent = MutableLiveData<Event<Unit>>()
    val invalidTimeEvent: LiveData<Event<Unit>> get() = _invalidTimeEvent

    private val _exitEvent = MutableLiveData<Event<Unit>>()
    val exitEvent: LiveData<Event<Unit>> get() = _exitEvent

    /**
     * A single reminder is done; a recurring one already waits for its next occurrence.
     */
    fun markAsDone() {
        viewModelScope.launch {
            val note = notesRepository.getNoteById(noteId)
            val reminder = note?.reminder
            // A recurring reminder is left unchanged and keeps its alarm.
            if (reminder != null && reminder.recurrence == Recurrence.NONE) {
                notesRepository.updateNote(note.copy(reminder = reminder.copy(done = true)))
                reminderAlarmManager.removeAlarm(note.id)
            }
            _exitEvent.send(Unit)
        }
    }

    /**
     * Only the date changes; the hour and minute already held stay. The month is zero-based, as
     * DatePickerDialog reports it.
     */
    fun setPostponeDate(year: Int, month: Int, day: Int) = calendar.set(year, month, day)

    fun setPostponeTime(hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Seconds and milliseconds are zeroed, so the reminder is due at the start of the chosen
        // minute.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    val postponeTime: Long get() = calendar.timeInMillis

    fun postponeReminder() {
        val time = calendar.timeInMillis
        // Example: a time one minute before now sends the invalid event and saves nothing. The
        // calendar keeps the chosen value for the retry.
        if (time <= System.currentTimeMillis()) {
            _invalidTimeEvent.send(Unit)
            return
        }
        viewModelScope.launch {
            val note = notesRepository.getNoteById(noteId)
            val reminder = note?.reminder
            if (reminder != null) {
                // done is reset, so a reminder already marked done becomes active again at the new
                // time.
                val updated = note.copy(reminder = reminder.copy(next = time, done = false))
                notesRepository.updateNote(updated)
                reminderAlarmManager.setNoteReminderAlarm(updated)
            }
            _exitEvent.send(Unit)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): NotificationViewModel
    }

    companion object {
        const val NOTE_ID = "noteId"
    }
}
