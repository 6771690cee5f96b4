/*
 * Loads one note into editable row objects, keeps the edits in them, and rebuilds the displayed
 * row list after every change. State is shared between note (as last saved), labels, the title and
 * content text objects, items (the checklist in stored order) and listItems (the rows shown, whose
 * indexes are the adapter positions the callbacks pass in). saveNote copies the text objects back
 * into a Note and inserts or updates it. Exit, status change, reminder and label actions each save
 * first in a coroutine, then send an event for the fragment. start() must run first, since before
 * it a new-note placeholder is edited.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.StatusChange
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditCheckedHeaderItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditChipsItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditContentItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditDateItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemAddItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditItemItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditListItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditTitleItem
import calendar.agenda.schedule.event.memo.ui.edit.adapter.toEditableText
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * Edits one note. The arguments are [NOTE_ID] (none for a new note), and for a new note
 * [NOTE_TYPE] and [LABEL_ID], the label it starts with.
 */
class EditViewModel @AssistedInject constructor(
    private val notesRepository: NotesRepository,
    private val labelsRepository: LabelsRepository,
    private val prefs: PrefsManager,
    private val reminderAlarmManager: ReminderAlarmManager,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ScopedViewModel() {

    /** The note as last saved; a new note has no id until it is first saved. */
    private var note = Note(type = NoteType.TEXT, addedDate = System.currentTimeMillis())
    /**
     * For a new note the labels exist only here until the first insert, when saveNote writes them.
     */
    private var labels = emptyList<Label>()

    /**
     * The adapter writes typed text into these objects in place; saveNote reads them back. They
     * are replaced only in start().
     */
    private var titleItem = EditTitleItem("".toEditableText(), true)
    private var contentItem = EditContentItem("".toEditableText(), true)
    /**
     * Checked items may be shown below a header, so a row index in listItems can differ from the
     * index in items; actualPos links the two.
     */
    private var items = mutableListOf<EditItemItem>()
    private var listItems = mutableListOf<EditListItem>()

    private val _editItems = MutableLiveData<List<EditListItem>>()
    val editItems: LiveData<List<EditListItem>> get() = _editItems

    private val _noteState = MutableLiveData<Note>()
    val noteState: LiveData<Note> get() = _noteState

    /** The row to focus, e.g. a new checklist item. */
    private val _focusEvent = MutableLiveData<Event<Int>>()
    val focusEvent: LiveData<Event<Int>> get() = _focusEvent

    private val _statusChangeEvent = MutableLiveData<Event<StatusChange>>()
    val statusChangeEvent: LiveData<Event<StatusChange>> get() = _statusChangeEvent

    /** Asks for the reminder dialog, or the label screen, for the note id. */
    private val _showReminderDialogEvent = MutableLiveData<Event<Long>>()
    val showReminderDialogEvent: LiveData<Event<Long>> get() = _showReminderDialogEvent

    private val _showLabelsEvent = MutableLiveData<Event<Long>>()
    val showLabelsEvent: LiveData<Event<Long>> get() = _showLabelsEvent

    private val _exitEvent = MutableLiveData<Event<Unit>>()
    val exitEvent: LiveData<Event<Unit>> get() = _exitEvent

    /**
     * A deleted note is shown read-only: rows are built with this flag and the add row is left
     * out.
     */
    private val editable get() = note.status != NoteStatus.DELETED

    fun start() = startOnce {
        viewModelScope.launch {
            // With no id or no stored note, a new note is set up: NOTE_TYPE is an enum name,
            // defaulting to TEXT, and a LABEL_ID not found gives no starting label.
            val id = savedStateHandle[NOTE_ID] ?: Note.NO_ID
            val existing = if (id != Note.NO_ID) notesRepository.getNoteByIdWithLabels(id) else null
            if (existing != null) {
                note = existing.note
                labels = existing.labels
            } else {
                val type = savedStateHandle.get<String>(NOTE_TYPE)?.let { NoteType.valueOf(it) } ?: NoteType.TEXT
                note = Note(type = type, addedDate = System.currentTimeMillis())
                val labelId = savedStateHandle[LABEL_ID] ?: Label.NO_ID
                labels = listOfNotNull(labelsRepository.getLabelById(labelId))
            }
            titleItem = EditTitleItem(note.title.toEditableText(), editable)
            contentItem = EditContentItem(note.content.toEditableText(), editable)
            items = note.listItems.mapIndexed { i, item ->
                EditItemItem(item.content.toEditableText(), item.checked, editable, i)
            }.toMutableList()
            updateListItems()
            // Set last, so the menu is built from the loaded note.
            _noteState.value = note
        }
    }

    fun save() {
        viewModelScope.launch { saveNote() }
    }

    /**
     * Saves and leaves; a note left blank is not kept.
     */
    fun exit() {
        viewModelScope.launch {
            saveNote()
            // A note that got an id (for example when labels were opened) and was then left empty
            // is removed with its alarm.
            if (note.id != Note.NO_ID && note.isBlank) {
                notesRepository.deleteNote(note)
                reminderAlarmManager.removeAlarm(note.id)
            }
            _exitEvent.send(Unit)
        }
    }

    /**
     * Called when an item's text holds a newline. Text "milk\neggs\nbread" keeps "milk" in this
     * item and inserts unchecked items "eggs" and "bread" after it, with focus on "bread". The
     * actualPos of 0 is rewritten by updateListItems.
     */
    fun onNoteItemChanged(pos: Int) {
        val item = listItems[pos] as? EditItemItem ?: return
        val lines = item.content.text.split('\n')
        if (lines.size == 1) return
        // A new line starts a new item after this one.
        item.content.replaceAll(lines.first())
        val index = items.indexOf(item)
        val added = lines.drop(1).map { EditItemItem(it.toEditableText(), false, true, 0) }
        items.addAll(index + 1, added)
        updateListItems()
        // Looked up after the rebuild, as the row index depends on where checked items are shown.
        _focusEvent.send(listItems.indexOf(added.last()))
    }

    fun onNoteItemAddClicked() {
        // Appended to the end of items; when checked items move to the bottom it shows above the
        // add row.
        val item = EditItemItem("".toEditableText(), false, true, items.size)
        items += item
        updateListItems()
        _focusEvent.send(listItems.indexOf(item))
    }

    fun onNoteItemDeleteClicked(pos: Int) {
        // Rows that are not items are ignored.
        items.remove(listItems[pos] as? EditItemItem ?: return)
        updateListItems()
    }

    fun onNoteItemCheckChanged(pos: Int, checked: Boolean) {
        val item = listItems[pos] as? EditItemItem ?: return
        // Skips a rebuild when the state is unchanged; a change may move the item into or out of
        // the checked section.
        if (item.checked == checked) return
        item.checked = checked
        updateListItems()
    }

    /**
     * Moves the dragged item in row [from] to the place of the item in row [to].
     */
    fun onNoteItemSwapped(from: Int, to: Int) {
        // Both rows must be items or nothing moves. With items [A, B, C], dragging A onto C
        // removes A to give [B, C], then inserts at C's old position 2, giving [B, C, A].
        val moved = listItems[from] as? EditItemItem ?: return
        val target = listItems[to] as? EditItemItem ?: return
        items.remove(moved)
        items.add(target.actualPos, moved)
        updateListItems()
    }

    fun deleteCheckedItems() {
        // items is rebuilt from the rows, each cast to EditItemItem, so the filter must keep only
        // item rows or the cast throws.
        listItems.removeAll(DeleteCheckedPredicate)
        items = listItems.filter(DeleteCheckedFilterIsInstance)
            .sortedWith(DeleteCheckedSortedBy<EditListItem>())
            .map { it as EditItemItem }.toMutableList()
        updateListItems()
    }

    fun uncheckAllItems() {
        items.forEach { it.checked = false }
        updateListItems()
    }

    /**
     * Turns a text note into a checklist, a line an item, and back.
     */
    fun toggleNoteType() {
        if (note.type == NoteType.TEXT) {
            // Blank lines are dropped, so "a\n\nb" becomes two unchecked items. The reverse joins
            // item texts with newlines and loses checked state. Neither way saves.
            items = contentItem.content.text.split('\n').filter { it.isNotBlank() }
                .mapIndexed { i, line -> EditItemItem(line.toEditableText(), false, true, i) }.toMutableList()
            note = note.copy(type = NoteType.LIST)
        } else {
            contentItem.content.replaceAll(items.joinToString("\n", transform = NoteTextSelector))
            note = note.copy(type = NoteType.TEXT)
        }
        updateListItems()
        _noteState.value = note
    }

    fun togglePin() {
        // Notes marked CANT_PIN never change; the menu also hides pin for them.
        if (note.pinned == PinnedStatus.CANT_PIN) return
        note = note.copy(pinned = if (note.pinned == PinnedStatus.PINNED) PinnedStatus.UNPINNED else PinnedStatus.PINNED)
        save()
        _noteState.value = note
    }

    /**
     * Archives, deletes or restores the note, then leaves.
     */
    fun changeStatusAndExit(status: NoteStatus) {
        viewModelScope.launch {
            // Forced so even a blank new note gets an id before its status changes; the event
            // carries the note as it was before.
            saveNote(forceInsert = true)
            val old = note
            note = note.withStatus(status, System.currentTimeMillis())
            notesRepository.updateNote(note)
            reminderAlarmManager.setNoteReminderAlarm(note)
            _statusChangeEvent.send(StatusChange(listOf(old), old.status, status))
            _exitEvent.send(Unit)
        }
    }

    fun deleteNoteForeverAndExit() {
        viewModelScope.launch {
            // A note never inserted has nothing stored, so the editor just exits.
            if (note.id != Note.NO_ID) {
                notesRepository.deleteNote(note)
                reminderAlarmManager.removeAlarm(note.id)
            }
            _exitEvent.send(Unit)
        }
    }

    /** The note is saved first, as the dialog and the label screen need its id. */
    fun changeReminder() {
        // Forced so a blank new note is inserted and has an id to pass on.
        viewModelScope.launch {
            saveNote(forceInsert = true)
            _showReminderDialogEvent.send(note.id)
        }
    }

    fun changeLabels() {
        viewModelScope.launch {
            saveNote(forceInsert = true)
            _showLabelsEvent.send(note.id)
        }
    }

    /**
     * Reads the reminder and the labels again after another screen changed them.
     */
    fun onNoteChangedElsewhere() {
        viewModelScope.launch {
            // Only reminder and labels are taken from storage; title and text edits not yet saved
            // stay. If no stored note is found, nothing changes.
            val saved = notesRepository.getNoteByIdWithLabels(note.id) ?: return@launch
            note = note.copy(reminder = saved.note.reminder)
            labels = saved.labels
            updateListItems()
            _noteState.value = note
        }
    }

    /**
     * A TEXT note stores content and no items, a LIST note items and no content. A new note is
     * inserted unless blank and not forced; an existing one is updated only when it differs from
     * the last saved copy, with lastModifiedDate stamped.
     */
    private suspend fun saveNote(forceInsert: Boolean = false) {
        var updated = note.copy(
            title = titleItem.title.text.toString(),
            content = if (note.type == NoteType.TEXT) contentItem.content.text.toString() else "",
            listItems = if (note.type == NoteType.LIST) {
                items.map { ListNoteItem(NoteTextSelector(it).toString(), it.checked) }.toMutableList()
            } else mutableListOf()
        )
        if (note.id == Note.NO_ID) {
            if (updated.isBlank && !forceInsert) return
            updated = updated.copy(id = notesRepository.insertNote(updated))
            // Kept in the handle so a recreated view model reloads this note instead of inserting
            // it again.
            savedStateHandle[NOTE_ID] = updated.id
            labelsRepository.setNoteLabels(updated.id, labels.map { it.id })
        } else if (updated != note) {
            updated = updated.copy(lastModifiedDate = System.currentTimeMillis())
            notesRepository.updateNote(updated)
        }
        note = updated
    }

    /**
     * Builds the rows: date, title, then the text or the items with checked items at the bottom
     * if so set, and the label and reminder chips.
     */
    private fun updateListItems() {
        // Refreshed first so rows can be mapped back to items by swap and by the checked-item
        // sort.
        items.forEachIndexed { i, item -> item.actualPos = i }
        // For a list note [A checked, B, C checked] with moveCheckedToBottom on and editable, the
        // rows are date, title, B, add row, header with count 2, A, C, then chips if any.
        val rows = mutableListOf<EditListItem>(EditDateItem(note.addedDate), titleItem)
        if (note.type == NoteType.TEXT) {
            rows += contentItem
        } else if (prefs.moveCheckedToBottom) {
            val checked = items.filter(CheckedItemsPredicate)
            rows += items.filterNot(CheckedItemsPredicate)
            if (editable) rows += EditItemAddItem
            if (checked.isNotEmpty()) {
                rows += EditCheckedHeaderItem(checked.size)
                rows += checked.sortedWith(MoveCheckedItemSortBy<EditItemItem>())
            }
        } else {
            rows += items
            if (editable) rows += EditItemAddItem
        }
        // The chips row appears only if there is a label or a reminder.
        if (labels.isNotEmpty() || note.reminder != null) rows += EditChipsItem(labels, note.reminder)
        listItems = rows
        _editItems.value = rows
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the SavedStateHandle is passed at creation; the other constructor arguments are
         * injected.
         */
        fun create(savedStateHandle: SavedStateHandle): EditViewModel
    }

    /**
     * Keys in the saved-state handle, which starts from the fragment arguments.
     */
    companion object {
        const val NOTE_ID = "noteId"
        const val NOTE_TYPE = "noteType"
        const val LABEL_ID = "labelId"
    }
}
