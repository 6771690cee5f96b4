/*
 * Merges the repository's label list with the set of label ids chosen for one note into
 * LabelListItem rows, exposed as LiveData. start loads the chosen ids once, then collects the
 * label stream and rebuilds the rows on each emission. A click either sends an edit-dialog event
 * or toggles a selection that is written to the repository at once. Hiding and deleting only call
 * the repository; the rows change when the collected stream emits again.
 */
package calendar.agenda.schedule.event.memo.ui.labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * Lists the labels to manage them, or, with a [NOTE_ID], to choose the labels of that note.
 */
class LabelViewModel @AssistedInject constructor(
    private val labelsRepository: LabelsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ScopedViewModel() {

    data class LabelListItem(val label: Label, val checked: Boolean)

    /**
     * Read from the saved state on each access. A missing key falls back to Note.NO_ID, which
     * turns selection mode off.
     */
    private val noteId get() = savedStateHandle[NOTE_ID] ?: Note.NO_ID
    val isSelectingForNote get() = noteId != Note.NO_ID

    private var labels = emptyList<Label>()
    private var selectedIds = emptySet<Long>()

    private val _labelItems = MutableLiveData<List<LabelListItem>>()
    val labelItems: LiveData<List<LabelListItem>> get() = _labelItems

    /** Opens the label dialog for a label, or for a new one with null. */
    private val _showEditDialogEvent = MutableLiveData<Event<Label?>>()
    val showEditDialogEvent: LiveData<Event<Label?>> get() = _showEditDialogEvent

    fun start() = startOnce {
        viewModelScope.launch {
            // The chosen ids are loaded before collection starts, so the first rows already show
            // the note's checks; after that the set changes only in onLabelClicked.
            if (isSelectingForNote) selectedIds = labelsRepository.getLabelIdsForNote(noteId).toSet()
            labelsRepository.getAllLabels().collect {
                labels = it
                updateItems()
            }
        }
    }

    fun onLabelClicked(label: Label) {
        if (!isSelectingForNote) {
            _showEditDialogEvent.send(label)
            return
        }
        // Toggles membership. With selectedIds {1, 4}, clicking label 4 leaves {1}, and clicking
        // label 7 gives {1, 7}.
        selectedIds = if (label.id in selectedIds) selectedIds - label.id else selectedIds + label.id
        updateItems()
        // The rows update before this write runs, and the whole current set is written each time,
        // not just the one change.
        viewModelScope.launch { labelsRepository.setNoteLabels(noteId, selectedIds.toList()) }
    }

    fun createLabel() = _showEditDialogEvent.send(null)

    /**
     * A label made from the dialog while choosing is chosen at once.
     */
    fun onLabelAdded(label: Label) {
        // The id check stops a second add of the same label from toggling it back off.
        if (isSelectingForNote && label.id !in selectedIds) onLabelClicked(label)
    }

    fun toggleHidden(label: Label) {
        viewModelScope.launch { labelsRepository.updateLabel(label.copy(hidden = !label.hidden)) }
    }

    fun deleteLabel(label: Label) {
        viewModelScope.launch { labelsRepository.deleteLabels(listOf(label)) }
    }

    private fun updateItems() {
        // Built from both fields, so it is called after either one changes. Before the stream
        // first emits, labels is empty and so are the rows.
        _labelItems.value = labels.map { LabelListItem(it, it.id in selectedIds) }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LabelViewModel
    }

    companion object {
        const val NOTE_ID = "noteId"
    }
}
