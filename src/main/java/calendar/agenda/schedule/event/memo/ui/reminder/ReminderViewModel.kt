/*
 * Keeps the reminder being edited in a Calendar, and exposes its time, recurrence, validity and
 * edit mode through LiveData. start loads the notes named in saved state. It seeds the calendar
 * from the single note's reminder, or else from the next full hour. The date and time setters
 * change the calendar and recompute validity. createReminder and deleteReminder write the same
 * reminder, or none, to every loaded note, reset their alarms and emit dismissEvent with the saved
 * notes.
 */
package calendar.agenda.schedule.event.memo.ui.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.Recurrence
import calendar.agenda.schedule.event.memo.model.entity.Reminder
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Sets, changes or removes the reminder of the notes in [NOTE_IDS].
 */
class ReminderViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager
) : ScopedViewModel() {

    /**
     * Filled by start; until then it is empty, and saving writes nothing.
     */
    private var notes = emptyList<Note>()
    private val calendar = Calendar.getInstance()

    private val _date = MutableLiveData<Long>()
    val date: LiveData<Long> get() = _date

    private val _recurrence = MutableLiveData(Recurrence.NONE)
    val recurrence: LiveData<Recurrence> get() = _recurrence

    /** True when one note with a reminder is edited, so the reminder can be deleted. */
    private val _isEditingReminder = MutableLiveData(false)
    val isEditingReminder: LiveData<Boolean> get() = _isEditingReminder

    private val _invalidTime = MutableLiveData(false)
    val invalidTime: LiveData<Boolean> get() = _invalidTime

    /** The notes as saved, once the dialog is done. */
    private val _dismissEvent = MutableLiveData<Event<List<Note>>>()
    val dismissEvent: LiveData<Event<List<Note>>> get() = _dismissEvent

    fun start() = startOnce {
        viewModelScope.launch {
            // mapNotNull drops ids that no longer match a note.
            val ids = savedStateHandle.get<LongArray>(NOTE_IDS) ?: LongArray(0)
            notes = ids.toList().mapNotNull { notesRepository.getNoteById(it) }
            // singleOrNull gives null for zero notes or for several, so the existing time and edit
            // mode apply only to a single note with a reminder.
            val reminder = notes.singleOrNull()?.reminder
            if (reminder != null) {
                calendar.timeInMillis = reminder.next
                _recurrence.value = reminder.recurrence
                _isEditingReminder.value = true
            } else {
                // The next full hour.
                calendar.timeInMillis = System.currentTimeMillis()
                // Example: at 14:37 this gives 15:37, and setting the minute to 0 gives 15:00.
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                calendar.set(Calendar.MINUTE, 0)
            }
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            updateDate()
        }
    }

    fun changeDate(year: Int, month: Int, day: Int) {
        // Only the year, month and day change; the time of day is kept.
        calendar.set(year, month, day)
        updateDate()
    }

    fun changeTime(hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Seconds and milliseconds stay zero from start, so the time is exactly the chosen minute.
        updateDate()
    }

    fun changeRecurrence(recurrence: Recurrence) {
        _recurrence.value = recurrence
    }

    fun createReminder() {
        // A time that is not in the future saves nothing, even if Save is still enabled.
        if (_invalidTime.value == true) return
        val time = calendar.timeInMillis
        val reminder = Reminder(time, _recurrence.value ?: Recurrence.NONE)
        saveNotes(notes.map { it.copy(reminder = reminder) })
    }

    /**
     * A removed reminder still goes through setNoteReminderAlarm for each note, which passes the
     * alarm manager a note whose reminder is null.
     */
    fun deleteReminder() = saveNotes(notes.map { it.copy(reminder = null) })

    private fun saveNotes(updated: List<Note>) {
        viewModelScope.launch {
            notesRepository.updateNotes(updated)
            updated.forEach(reminderAlarmManager::setNoteReminderAlarm)
            _dismissEvent.send(updated)
        }
    }

    private fun updateDate() {
        _date.value = calendar.timeInMillis
        // A time equal to the current time counts as invalid.
        _invalidTime.value = calendar.timeInMillis <= System.currentTimeMillis()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ReminderViewModel
    }

    companion object {
        const val NOTE_IDS = "noteIds"
    }
}
