/*
 * Turns the repository's connectivity flow into LiveData that collects only while it has active
 * observers.
 */
package calendar.agenda.schedule.event.internet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

class InternetViewModel(connectivityRepository: ConnectivityRepository) : ViewModel() {

    val isOnline: LiveData<Boolean> = connectivityRepository.isConnected.asLiveData()
}
