/*
 * Dialog helpers that cap a dialog's width while keeping its background padding, add a title only
 * on tall enough screens, and hide text cursors inside a DialogFragment.
 */
package calendar.agenda.schedule.event.memo

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import calendar.agenda.schedule.event.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Dialog.setMaxWidth(maxWidth: Int, view: View) {
    val padding = Rect()
    // Throws if the dialog has no window yet.
    val window = window!!
    window.decorView.background.getPadding(padding)
    val horizontalPadding = padding.left + padding.right

    // Example: with a 1080 px screen, 32 px of padding and maxWidth 800, content is min(1048, 800)
    // = 800 and the window is 832 px wide.
    val screenWidth = context.resources.displayMetrics.widthPixels - horizontalPadding
    val width = if (screenWidth <= maxWidth) screenWidth else maxWidth

    window.setLayout(width + horizontalPadding, WRAP_CONTENT)

    // Match the view width to the dialog content width
    view.layoutParams = FrameLayout.LayoutParams(width, WRAP_CONTENT)
}

fun MaterialAlertDialogBuilder.setTitleIfEnoughSpace(title: Int): MaterialAlertDialogBuilder {
    // Divides the pixel dimension by density to get dp, so it can be compared with screenHeightDp.
    val minTitleSpace = context.resources.getDimension(R.dimen.input_dialog_title_min_height) / context.resources.displayMetrics.density
    return if (context.resources.configuration.screenHeightDp >= minTitleSpace) {
        setTitle(title)
    } else this
}

fun DialogFragment.hideCursorInAllViews() {
    // Does nothing if the dialog, window or decor view is null; only focusable TextViews,
    // including EditTexts, lose their cursor.
    dialog?.window?.decorView?.getFocusables(0)?.forEach {
        if (it is TextView)
            it.isCursorVisible = false
    }
}
