package calendar.agenda.schedule.event.memo.ui.utils

import android.view.ActionMode
import android.view.View

fun View.startSafeActionMode(
    callback: ActionMode.Callback
): ActionMode {
    // The caller's callback is always wrapped in SafeActionModeCallback rather than passed to
    // startActionMode directly.
    return this.startActionMode(SafeActionModeCallback(callback))
}
