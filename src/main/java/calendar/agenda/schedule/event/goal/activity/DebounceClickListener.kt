/*
 * Wraps a click listener so that taps within debounceInterval milliseconds of the last accepted
 * tap are dropped.
 */
package calendar.agenda.schedule.event.goal.activity

import android.os.SystemClock
import android.view.View

class DebounceClickListener(
    private val onClickListener: View.OnClickListener,
    private val debounceInterval: Long = 1000 // Default: 1000ms (1 second)
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // elapsedRealtime is unaffected by wall-clock changes.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            onClickListener.onClick(v)
        }
    }
}
