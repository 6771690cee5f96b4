/*
 * Loads the label named by LABEL_ID, or starts a blank one, and checks each typed name against the
 * repository as blank, taken by another label, or free. Save waits for the running check and does
 * nothing unless the name is free. It then inserts or updates the label and sends the saved label
 * as an event.
 */
package calendar.agenda.schedule.event.memo.ui.labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Creates a label, or renames and hides the label [LABEL_ID].
 */
class LabelEditViewModel @AssistedInject constructor(
    private val labelsRepository: LabelsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ScopedViewModel() {

    enum class Error { NONE, BLANK, DUPLICATE }

    /**
     * Replaced in start by the stored label when LABEL_ID finds one.
     */
    private var label = Label(name = "")
    private var name = ""
    var hidden = false
    private var nameCheck: Job? = null

    private val _labelLoaded = MutableLiveData<Label>()
    val labelLoaded: LiveData<Label> get() = _labelLoaded

    /**
     * Starts as BLANK, so Save stays off until a name is checked.
     */
    private val _nameError = MutableLiveData(Error.BLANK)
    val nameError: LiveData<Error> get() = _nameError

    /** The label as saved. */
    private val _labelSavedEvent = MutableLiveData<Event<Label>>()
    val labelSavedEvent: LiveData<Event<Label>> get() = _labelSavedEvent

    fun start() = startOnce {
        viewModelScope.launch {
            val id = savedStateHandle[LABEL_ID] ?: Label.NO_ID
            label = labelsRepository.getLabelById(id) ?: Label(name = "")
            hidden = label.hidden
            _labelLoaded.value = label
            onNameChanged(label.name)
        }
    }

    /**
     * Checks the name; a check still running for an earlier name is dropped.
     */
    fun onNameChanged(name: String) {
        // Trimmed first, so "  Work " is checked and saved as "Work", and spaces alone count as
        // blank.
        this.name = name.trim()
        nameCheck?.cancel()
        if (this.name.isEmpty()) {
            _nameError.value = Error.BLANK
            return
        }
        nameCheck = viewModelScope.launch {
            val existing = labelsRepository.getLabelIdByName(this@LabelEditViewModel.name)
            // A label's own name is not a duplicate: renaming label 5 to the name label 5 already
            // has gives NONE.
            _nameError.value = if (existing != null && existing != label.id) Error.DUPLICATE else Error.NONE
        }
    }

    fun saveLabel() {
        viewModelScope.launch {
            // Waits in a loop, so a check started during the wait is also awaited before the
            // result is read.
            while (nameCheck?.isActive == true) nameCheck?.join()
            if (_nameError.value != Error.NONE) return@launch
            var saved = label.copy(name = name, hidden = hidden)
            if (saved.id == Label.NO_ID) {
                // The id from insertLabel goes into the event, so listeners get the stored label.
                saved = saved.copy(id = labelsRepository.insertLabel(saved))
            } else {
                labelsRepository.updateLabel(saved)
            }
            _labelSavedEvent.send(saved)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LabelEditViewModel
    }

    companion object {
        const val LABEL_ID = "labelId"
    }
}
