/*
 * Holds one shared LiveData that TimeUpdater fills with "HH:mm" time text.
 */
package calendar.agenda.schedule.event.timeupdater

import androidx.lifecycle.MutableLiveData

object LiveTime {
    val currentTime = MutableLiveData<String>()
}
