package calendar.agenda.schedule.event.memo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.SortDirection
import calendar.agenda.schedule.event.memo.model.SortField
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Note
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Passes results between the screens of MainActivity: a label created in the label dialog, the
 * sort chosen in the sort dialog, and notes whose status changed, which can be undone.
 */
class SharedViewModel @Inject constructor(
    private val notesRepository: NotesRepository,
    private val reminderAlarmManager: ReminderAlarmManager
) : ScopedViewModel() {

    private val _labelAddEvent = MutableLiveData<Event<Label>>()
    val labelAddEvent: LiveData<Event<Label>> get() = _labelAddEvent

    private val _sortChangeEvent = MutableLiveData<Event<Pair<SortField, SortDirection>>>()
    val sortChangeEvent: LiveData<Event<Pair<SortField, SortDirection>>> get() = _sortChangeEvent

    private val _statusChangeEvent = MutableLiveData<Event<StatusChange>>()
    val statusChangeEvent: LiveData<Event<StatusChange>> get() = _statusChangeEvent

    private val _reminderChangeEvent = MutableLiveData<Event<Note>>()
    val reminderChangeEvent: LiveData<Event<Note>> get() = _reminderChangeEvent

    fun onLabelAdd(label: Label) = _labelAddEvent.send(label)

    fun changeSort(field: SortField, direction: SortDirection) = _sortChangeEvent.send(field to direction)

    fun onStatusChange(change: StatusChange) = _statusChangeEvent.send(change)

    fun onReminderChange(note: Note) = _reminderChangeEvent.send(note)

    /**
     * Puts the notes of [change] back as they were, with their reminder alarms.
     */
    fun undoStatusChange(change: StatusChange) {
        viewModelScope.launch {
            notesRepository.updateNotes(change.oldNotes)
            change.oldNotes.forEach(reminderAlarmManager::setNoteReminderAlarm)
        }
    }
}
