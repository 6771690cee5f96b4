package calendar.agenda.schedule.event.memo.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A ViewModel with a main-thread coroutine scope that ends when the view model is cleared.
 * The build unpacks the AndroidX libraries without their Kotlin module files, so their top-level
 * extensions such as viewModelScope can't be seen from Kotlin; this stands in for it.
 */
abstract class ScopedViewModel : ViewModel() {

    protected val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
