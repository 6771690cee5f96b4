/*
 * Keeps the current query in the saved state under QUERY and turns it into the published list of
 * note items. Each searchNotes call stores the query, cancels the search that was running, and for
 * a non-blank query collects the repository's results in viewModelScope, mapping every emitted
 * list of note-and-labels pairs to items built with that query. start() repeats the stored query,
 * so a recreated screen shows the same matches.
 */
package calendar.agenda.schedule.event.memo.ui.search

import androidx.lifecycle.SavedStateHandle
import calendar.agenda.schedule.event.memo.model.LabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.ui.note.NoteItemFactory
import calendar.agenda.schedule.event.memo.ui.note.NoteViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The notes, active or archived, that contain the query, with the matches highlighted.
 */
class SearchViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    notesRepository: NotesRepository,
    labelsRepository: LabelsRepository,
    prefs: PrefsManager,
    reminderAlarmManager: ReminderAlarmManager,
    noteItemFactory: NoteItemFactory
) : NoteViewModel(savedStateHandle, notesRepository, labelsRepository, prefs, reminderAlarmManager, noteItemFactory) {

    /**
     * The collection of the latest query; each searchNotes call cancels it before starting a new
     * one, so at most one is kept.
     */
    private var searchJob: Job? = null

    /**
     * Falls back to an empty query when none was saved, as on first opening.
     */
    val query: String get() = savedStateHandle[QUERY] ?: ""

    fun start() = searchNotes(query)

    fun searchNotes(query: String) {
        // Saved before the blank check, so clearing the box also clears the saved query.
        savedStateHandle[QUERY] = query
        searchJob?.cancel()
        // A blank query such as "   " publishes an empty list and starts no repository search.
        if (query.isBlank()) {
            publishItems(emptyList())
            return
        }
        searchJob = viewModelScope.launch {
            // Republishes for each list the repository emits, until the job is cancelled by a
            // newer query or viewModelScope ends.
            notesRepository.searchNotes(query).collect { notes ->
                publishItems(notes.map { (note, labels) ->
                    noteItemFactory.createItem(note, labels, false, query = query)
                })
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SearchViewModel
    }

    companion object {
        const val QUERY = "query"
    }
}
