/*
 * Carries out the memo screen's menu actions using repositories and managers passed in through its
 * assisted factory. Work runs in viewModelScope coroutines, and stream reads and writes move to
 * Dispatchers.IO. Each outcome is posted once as an Event: a Boolean for export and an
 * ImportResult for import. After start, the labels stay current by collecting the repository
 * stream. The list layout mode is read from PrefsManager at construction and written back on each
 * toggle.
 */
package calendar.agenda.schedule.event.memo.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.JsonManager
import calendar.agenda.schedule.event.memo.model.JsonManager.ImportResult
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.ScopedViewModel
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListLayoutMode
import calendar.agenda.schedule.event.memo.ui.send
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The actions of the memo screen's menus: export and import, emptying the trash, the list layout.
 */
class MainViewModel @AssistedInject constructor(
    private val notesRepository: NotesRepository,
    private val labelsRepository: LabelsRepository,
    private val prefs: PrefsManager,
    private val jsonManager: JsonManager,
    private val reminderAlarmManager: ReminderAlarmManager,
    @Assisted savedStateHandle: SavedStateHandle
) : ScopedViewModel() {

    /** True if the export was written. */
    private val _exportEvent = MutableLiveData<Event<Boolean>>()
    val exportEvent: LiveData<Event<Boolean>> get() = _exportEvent

    private val _importEvent = MutableLiveData<Event<ImportResult>>()
    val importEvent: LiveData<Event<ImportResult>> get() = _importEvent

    /**
     * Starts from the saved preference, so observers see the stored mode before any toggle.
     */
    private val _listLayoutMode = MutableLiveData(prefs.listLayoutMode)
    val listLayoutMode: LiveData<NoteListLayoutMode> get() = _listLayoutMode

    private val _labels = MutableLiveData<List<Label>>()
    val labels: LiveData<List<Label>> get() = _labels

    fun start() = startOnce {
        viewModelScope.launch {
            // The collection runs for the life of viewModelScope, and each emission replaces the
            // whole list.
            labelsRepository.getAllLabels().collect { _labels.value = it }
        }
    }

    fun exportData(output: OutputStream) {
        viewModelScope.launch {
            // Only IOException becomes false. Other exception types are not caught here.
            val written = try {
                val data = jsonManager.exportJsonData()
                // use closes the writer, and with it the output stream, even when the write
                // throws.
                withContext(Dispatchers.IO) { output.writer().use { it.write(data) } }
                true
            } catch (e: IOException) {
                false
            }
            _exportEvent.send(written)
        }
    }

    fun importData(input: InputStream) {
        viewModelScope.launch {
            val result = try {
                // The whole input is read as text on the IO dispatcher and the stream is closed
                // before parsing. A read failure is reported as BAD_FORMAT.
                val data = withContext(Dispatchers.IO) { input.reader().use { it.readText() } }
                jsonManager.importJsonData(data)
            } catch (e: IOException) {
                ImportResult.BAD_FORMAT
            }
            _importEvent.send(result)
        }
    }

    fun emptyTrash() {
        viewModelScope.launch {
            // first() takes one snapshot of the trashed notes instead of collecting, so the
            // coroutine ends after the delete.
            val deleted = notesRepository.getNotesByStatus(NoteStatus.DELETED).first().map { it.note }
            // Alarms are removed by id, one call per note, before the notes are deleted. With an
            // empty trash, no alarm call is made.
            deleted.forEach { reminderAlarmManager.removeAlarm(it.id) }
            notesRepository.deleteNotes(deleted)
        }
    }

    fun toggleListLayoutMode() {
        // LIST becomes GRID, and any other mode becomes LIST. The preference is written before the
        // LiveData, so both hold the same mode.
        val mode = if (prefs.listLayoutMode == NoteListLayoutMode.LIST) NoteListLayoutMode.GRID else NoteListLayoutMode.LIST
        prefs.listLayoutMode = mode
        _listLayoutMode.value = mode
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MainViewModel
    }
}
