package calendar.agenda.schedule.event.memo.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [liveData] holds a value that passes [predicate]; the database work
 * runs on other threads in between.
 */
fun <T> awaitValue(liveData: LiveData<T>, predicate: (T) -> Boolean = { true }): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        liveData.value?.let { if (predicate(it)) return it }
        Thread.sleep(10)
    }
    error("No matching value: ${liveData.value}")
}
