/*
 * Gives a CheckBox a two-state button image: an outlined circle when unchecked and a check circle
 * tinted with colorAccent when checked. The tint goes through applyColorFilter, which mutates the
 * drawable first so the color stays off other users of the same resource.
 */
@file:JvmName("OverlayPermissionActivityKt")

package calendar.agenda.schedule.event.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import calendar.agenda.schedule.event.R

fun Context.setCheckBoxButton(checkBox: CheckBox) {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

    val uncheckedDrawable = VectorDrawableCompat.create(
        resources,
        R.drawable.outline_circle_24,
        null
    )

    val checkedDrawable = VectorDrawableCompat.create(
        resources,
        R.drawable.baseline_check_circle_24,
        null
    )
    checkedDrawable?.let {
        it.applyColorFilter(ContextCompat.getColor(this, R.color.colorAccent))
    }

    val drawable = StateListDrawable()
    // StateListDrawable uses the first state that matches, and the negated state_checked entry
    // covers every unchecked case.
    drawable.addState(states[0], checkedDrawable)
    drawable.addState(states[1], uncheckedDrawable)

    checkBox.buttonDrawable = drawable

}

@SuppressLint("RestrictedApi")
fun Drawable.applyColorFilter(color: Int) {
    // mutate gives this drawable its own state, so the SRC_IN tint replaces only this instance's
    // colors.
    mutate()
        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
