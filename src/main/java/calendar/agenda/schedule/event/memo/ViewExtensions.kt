/*
 * View helpers that hide the soft keyboard for the view's window, show it for the focused view
 * after a delay, and toggle strikethrough through paint flags.
 */
package calendar.agenda.schedule.event.memo

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * @see showKeyboard
 */
fun View.hideKeyboard() {
    val context = context ?: return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard(delay: Long = 200L) {
    val context = context ?: return
    // Focus is looked up only when the delayed task runs, so if nothing is focused then, the
    // keyboard is not shown.
    postDelayed({
        findFocus()?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, 0)
        }
    }, delay)
}

var TextView.strikethroughText: Boolean
    get() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
    set(value) {
        // Sets or clears only the strikethrough bit and leaves the other paint flags unchanged.
        if (value)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
