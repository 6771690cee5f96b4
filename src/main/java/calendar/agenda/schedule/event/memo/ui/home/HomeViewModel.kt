/*
 * Builds the home list from the notes repository and publishes it through publishItems. The status
 * and label filter are kept in the saved state handle. Each setter writes them there, and then
 * restartList runs the query again. A set label filter takes precedence over status. Every restart
 * cancels the previous collection, and each emission becomes a fresh item list with an optional
 * auto-export message and the pinned and other headers.
 */
package calendar.agenda.schedule.event.memo.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.SortDirection
import calendar.agenda.schedule.event.memo.model.SortField
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteWithLabels
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory
import calendar.agenda.schedule.event.memo.ui.note.NoteViewModel
import calendar.agenda.schedule.event.memo.ui.note.adapter.HeaderItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.MessageItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The notes of one status (active, archived or deleted), or the notes with one label.
 */
class HomeViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    notesRepository: NotesRepository,
    labelsRepository: LabelsRepository,
    prefs: PrefsManager,
    reminderAlarmManager: ReminderAlarmManager,
    noteItemFactory: NoteItemFactory
) : NoteViewModel(savedStateHandle, notesRepository, labelsRepository, prefs, reminderAlarmManager, noteItemFactory) {

    /**
     * The collection for the current query; it is cancelled before a new one starts, so only one
     * feeds the list.
     */
    private var listJob: Job? = null

    /**
     * Stored as the enum name; an absent entry reads as ACTIVE.
     */
    val status: NoteStatus get() = NoteStatus.valueOf(savedStateHandle[STATUS] ?: NoteStatus.ACTIVE.name)
    /** The id of the label whose notes are shown, or [Label.NO_ID]. */
    val labelFilter: Long get() = savedStateHandle[LABEL] ?: Label.NO_ID

    private val _labels = MutableLiveData<List<Label>>()
    val labels: LiveData<List<Label>> get() = _labels

    fun start() = startOnce {
        viewModelScope.launch { labelsRepository.getAllLabels().collect { _labels.value = it } }
        restartList()
    }

    fun setStatus(status: NoteStatus) {
        savedStateHandle[STATUS] = status.name
        // Switching status clears any label filter, since a filter would take over the query.
        savedStateHandle[LABEL] = Label.NO_ID
        restartList()
    }

    /**
     * Shows the notes with [label], or all active notes with null.
     */
    fun setLabelFilter(label: Label?) {
        savedStateHandle[STATUS] = NoteStatus.ACTIVE.name
        savedStateHandle[LABEL] = label?.id ?: Label.NO_ID
        restartList()
    }

    /**
     * Stores the sort in prefs and runs the query again so the list follows it.
     */
    fun changeSort(field: SortField, direction: SortDirection) {
        prefs.sortField = field
        prefs.sortDirection = direction
        restartList()
    }

    fun dismissAutoExportMessage() {
        // The message is added only while items are built, so the list is rebuilt to drop it.
        prefs.autoExportFailed = false
        restartList()
    }

    private fun restartList() {
        listJob?.cancel()
        // Read once here; the running collection keeps this id even if the filter changes before
        // it is cancelled.
        val labelId = labelFilter
        val notes = if (labelId != Label.NO_ID) notesRepository.getNotesByLabel(labelId) else notesRepository.getNotesByStatus(status)
        listJob = viewModelScope.launch {
            notes.collect { publishItems(createListItems(it, labelId)) }
        }
    }

    /**
     * Active notes are split under the pinned and other headers when some are pinned.
     */
    private fun createListItems(notes: List<NoteWithLabels>, labelId: Long): List<NoteListItem> {
        val items = mutableListOf<NoteListItem>()
        // Added only when the status is active, which includes any label-filtered list.
        if (status == NoteStatus.ACTIVE && prefs.autoExportFailed) items += MessageItem(AUTO_EXPORT_MESSAGE_ID, R.string.auto_export_fail)
        val now = System.currentTimeMillis()
        val pinned = notes.any { it.note.pinned == PinnedStatus.PINNED }
        var addedOtherHeader = false
        if (pinned) items += PINNED_HEADER_ITEM
        for ((note, labels) in notes) {
            // The other header goes right before the first unpinned note. Example: pinned A and B,
            // then C, give the pinned header, A, B, the others header, C; with no pinned note
            // neither header is added.
            if (pinned && !addedOtherHeader && note.pinned != PinnedStatus.PINNED) {
                addedOtherHeader = true
                items += NOT_PINNED_HEADER_ITEM
            }
            val reminder = note.reminder
            // Offered for a reminder that is due and not done: a next time one second before now
            // gives true, and a future next gives false.
            val showMarkAsDone = reminder != null && !reminder.done && reminder.next <= now
            // The label being shown is left out of each note's chips.
            items += noteItemFactory.createItem(note, labels.filter { it.id != labelId }, false, showMarkAsDone)
        }
        return items
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): HomeViewModel
    }

    companion object {
        const val STATUS = "status"
        const val LABEL = "label"
        private const val AUTO_EXPORT_MESSAGE_ID = -9L

        /**
         * The same two header instances are reused on every rebuild.
         */
        val PINNED_HEADER_ITEM = HeaderItem(-2L, R.string.memo_pinned)
        val NOT_PINNED_HEADER_ITEM = HeaderItem(-3L, R.string.memo_others)
    }
}
