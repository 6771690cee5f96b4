/*
 * Holds the current list rows and a set of selected note ids, and republishes both through
 * LiveData whenever publishItems runs. Subclasses feed in rows through publishItems. Clicks and
 * long clicks from the adapter either open a note or toggle its selection. The selection actions
 * (pin, status change, permanent delete) read the selected notes from the last published rows.
 * Repository and alarm writes run in viewModelScope, so they finish after the calling method has
 * returned.
 */
package calendar.agenda.schedule.event.memo.ui.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.StatusChange
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListItem
import calendar.agenda.schedule.event.memo.ui.send
import kotlinx.coroutines.launch

/**
 * The notes list shared by the home and search screens: opening a note, selecting notes and
 * acting on the selection.
 */
abstract class NoteViewModel(
    protected val savedStateHandle: SavedStateHandle,
    protected val notesRepository: NotesRepository,
    protected val labelsRepository: LabelsRepository,
    protected val prefs: PrefsManager,
    protected val reminderAlarmManager: ReminderAlarmManager,
    protected val noteItemFactory: NoteItemFactory
) : ScopedViewModel() {

    /**
     * Holds the last published rows, with each note row's checked flag already applied. Selection
     * changes republish from this list.
     */
    protected var listItems = listOf<NoteListItem>()
    /**
     * Holds the ids of the selected notes. publishItems trims it to the ids present in the rows it
     * shows.
     */
    private val selectedIds = mutableSetOf<Long>()

    private val _noteItems = MutableLiveData<List<NoteListItem>>()
    val noteItems: LiveData<List<NoteListItem>> get() = _noteItems

    private val _selectionCount = MutableLiveData(0)
    val selectionCount: LiveData<Int> get() = _selectionCount

    /** Opens the note with this id in the editor. */
    private val _editItemEvent = MutableLiveData<Event<Long>>()
    val editItemEvent: LiveData<Event<Long>> get() = _editItemEvent

    private val _statusChangeEvent = MutableLiveData<Event<StatusChange>>()
    val statusChangeEvent: LiveData<Event<StatusChange>> get() = _statusChangeEvent

    /**
     * Follows the order of listItems, not the order of selection, and skips ids that have no
     * NoteItem row.
     */
    val selectedNotes: List<Note>
        get() = listItems.filterIsInstance<NoteItem>().filter { it.note.id in selectedIds }.map { it.note }

    /**
     * Shows [items], marking the selected notes; notes gone from the list leave the selection.
     */
    protected fun publishItems(items: List<NoteListItem>) {
        val ids = items.filterIsInstance<NoteItem>().map { it.note.id }.toSet()
        // Drops the ids of notes that are no longer listed, so a selection cannot outlive its
        // note.
        selectedIds.retainAll(ids)
        listItems = items.map { if (it is NoteItem) it.withChecked(it.note.id in selectedIds) else it }
        _noteItems.value = listItems
        _selectionCount.value = selectedIds.size
    }

    fun onNoteItemClicked(item: NoteItem) {
        // While any note is selected, a click grows or shrinks the selection instead of opening
        // the editor.
        if (selectedIds.isEmpty()) _editItemEvent.send(item.note.id) else toggleSelection(item)
    }

    fun onNoteItemLongClicked(item: NoteItem) = toggleSelection(item)

    fun clearSelection() {
        selectedIds.clear()
        publishItems(listItems)
    }

    fun selectAll() {
        selectedIds += listItems.filterIsInstance<NoteItem>().map { it.note.id }
        publishItems(listItems)
    }

    /**
     * Pins the selected notes, or unpins them if they are all pinned.
     */
    fun togglePin() {
        // Notes that can't be pinned are left out of both the decision and the update. Example:
        // one pinned and one unpinned note both become PINNED; two pinned notes become UNPINNED.
        val notes = selectedNotes.filter { it.pinned != PinnedStatus.CANT_PIN }
        val pinned = if (notes.all { it.pinned == PinnedStatus.PINNED }) PinnedStatus.UNPINNED else PinnedStatus.PINNED
        updateSelected(notes.map { it.copy(pinned = pinned) })
    }

    /**
     * Archives, deletes or restores the selected notes.
     */
    fun changeSelectedNotesStatus(status: NoteStatus) {
        val notes = selectedNotes
        if (notes.isEmpty()) return
        val now = System.currentTimeMillis()
        updateSelected(notes.map { it.withStatus(status, now) })
        // The previous status reported is the first selected note's status, read before withStatus
        // was applied.
        _statusChangeEvent.send(StatusChange(notes, notes.first().status, status))
    }

    fun deleteSelectedNotesForever() {
        val notes = selectedNotes
        // The notes are read before the launch, so selection changes made while the coroutine runs
        // don't change which notes are deleted.
        viewModelScope.launch {
            notesRepository.deleteNotes(notes)
            notes.forEach { reminderAlarmManager.removeAlarm(it.id) }
        }
    }

    /**
     * The action button of a note whose reminder is due marks the reminder done.
     */
    fun onNoteActionButtonClicked(item: NoteItem) {
        // A note without a reminder is left as it is.
        val reminder = item.note.reminder ?: return
        viewModelScope.launch {
            val note = item.note.copy(reminder = reminder.copy(done = true))
            notesRepository.updateNote(note)
            // The alarm is set again from the updated note, so the alarm manager sees done = true.
            reminderAlarmManager.setNoteReminderAlarm(note)
        }
    }

    private fun toggleSelection(item: NoteItem) {
        // remove returns false when the id was not selected; in that case the id is added.
        if (!selectedIds.remove(item.note.id)) selectedIds += item.note.id
        publishItems(listItems)
    }

    private fun updateSelected(notes: List<Note>) {
        // The selection is emptied at once. The rows' checked flags change only on the next
        // publishItems.
        selectedIds.clear()
        viewModelScope.launch {
            notesRepository.updateNotes(notes)
            notes.forEach(reminderAlarmManager::setNoteReminderAlarm)
        }
    }
}
