/*
 * Exposes the saved sort field and direction from PrefsManager to the sort screen as one-shot
 * Event values in LiveData. Nothing is emitted until start() is called, and the values sent are
 * whatever PrefsManager held at that moment.
 */
package calendar.agenda.schedule.event.memo.ui.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.SortDirection
import calendar.agenda.schedule.event.memo.model.SortField
import calendar.agenda.schedule.event.memo.ui.Event
import calendar.agenda.schedule.event.memo.ui.send
import javax.inject.Inject

class SortViewModel @Inject constructor(
    private val prefs: PrefsManager
) : ViewModel() {

    private val _sortField = MutableLiveData<Event<SortField>>()
    private val _sortDirection = MutableLiveData<Event<SortDirection>>()

    val sortField: LiveData<Event<SortField>> = _sortField
    val sortDirection: LiveData<Event<SortDirection>> = _sortDirection

    /**
     * Reads both preferences afresh on each call, so calling it again sends them as new events.
     */
    fun start() {
        _sortField.send(prefs.sortField)
        _sortDirection.send(prefs.sortDirection)
    }
}
