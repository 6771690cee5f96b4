package calendar.agenda.schedule.event.ui.activity

import android.app.Activity
import android.os.Handler
import android.os.Looper

fun Activity.delayExecution(millis: Long, callback: () -> Unit) {
    // Posts on the calling thread's looper; throws if that thread has none.
    Handler(Looper.myLooper()!!).postDelayed({
        callback()
    }, millis)
}
