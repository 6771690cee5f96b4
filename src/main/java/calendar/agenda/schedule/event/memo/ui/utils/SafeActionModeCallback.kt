/*
 * Wraps an ActionMode.Callback so that startSafeActionMode starts the view's action mode through
 * SafeActionModeCallback instead of the raw callback. All three guarded methods share the
 * destroyed flag: once onDestroyActionMode has run, prepare and click calls return false without
 * reaching the wrapped callback, while create is still forwarded.
 */
package calendar.agenda.schedule.event.memo.ui.utils

import android.view.ActionMode
import android.view.View

fun View.startSafeActionMode(
    callback: ActionMode.Callback
): ActionMode {
    return this.startActionMode(SafeActionModeCallback(callback))
}

/**
 * Passes the calls to [callback] until the mode is destroyed; some text views call it again
 * after that.
 */
class SafeActionModeCallback(private val callback: ActionMode.Callback) : ActionMode.Callback {
    private var destroyed = false

    override fun onCreateActionMode(mode: ActionMode, menu: android.view.Menu) =
        callback.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: android.view.Menu) =
        !destroyed && callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: android.view.MenuItem) =
        !destroyed && callback.onActionItemClicked(mode, item)

    /**
     * Ignores a second destroy, so the wrapped callback sees onDestroyActionMode at most once per
     * wrapper.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        if (!destroyed) {
            destroyed = true
            callback.onDestroyActionMode(mode)
        }
    }
}
