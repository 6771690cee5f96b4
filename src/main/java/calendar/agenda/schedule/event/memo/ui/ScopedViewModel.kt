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

    private var started = false

    /**
     * Runs [block] the first time only: screens start their view model each time their view is
     * created, and the view model keeps its data.
     */
    protected fun startOnce(block: () -> Unit) {
        if (!started) {
            started = true
            block()
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
