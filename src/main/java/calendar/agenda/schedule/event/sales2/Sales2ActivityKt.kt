/*
 * Top-level helpers for `Sales2Activity`: action strings that `getAppOpenPendingIntent` sets on
 * the intent to `StartActivity`, a lazy view-binding delegate, an `AdsPreference` accessor,
 * visibility shortcuts and navigation-bar geometry. The geometry compares the display's usable
 * size (`getSize`) with its real size (`getRealSize`). A shorter usable height means the bar is at
 * the bottom. A narrower usable width in landscape means the bar is on the side. The bar thickness
 * comes from the system `navigation_bar_height` dimen.
 */
@file:JvmName("Sales2ActivityKt")

package calendar.agenda.schedule.event.sales2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import calendar.agenda.schedule.event.messaging.AdsPreference
import calendar.agenda.schedule.event.ui.activity.StartActivity
import kotlin.LazyThreadSafetyMode

const val TYPE_SALE2 = "TYPE_SALE2"

const val OPEN_TODAY_EVENT_NEW_TASK = "OPEN_TODAY_EVENT_NEW_TASK"

const val SHORTCUT_NEW_EVENT = "SHORTCUT_NEW_EVENT"

/**
 * `LazyThreadSafetyMode.NONE` adds no locking, so the binding must be read from a single thread.
 */
inline fun <T : ViewBinding> Activity.viewBinding(crossinline bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

/**
 * Returns a new `AdsPreference` on every access.
 */
val Activity.adsPreference: AdsPreference
    get() = AdsPreference(this)

fun Context.getUsableScreenSize(): Point {
    val size = Point()
    windowManager.defaultDisplay.getSize(size)
    return size
}

fun Context.getRealScreenSize(): Point {
    val size = Point()
    windowManager.defaultDisplay.getRealSize(size)
    return size
}

val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Side: (bar thickness, usable height); bottom: (usable width, bar thickness); otherwise (0, 0).
 */
fun Context.getNavigationBarSize(): Point = when {
    navigationBarOnSide -> Point(getNewNavigationBarHeight(), getUsableScreenSize().y)
    navigationBarOnBottom -> Point(getUsableScreenSize().x, getNewNavigationBarHeight())
    else -> Point()
}

fun Context.getNewNavigationBarHeight(): Int {
    var height = 0
    // Returns 0 when the framework has no such dimen, because `getIdentifier` then yields 0.
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        height = resources.getDimensionPixelSize(resourceId)
    }
    return height
}

/**
 * For example, usable 1794x1080 against real 1920x1080 is narrower and landscape, so the bar is on
 * the side.
 */
val Context.navigationBarOnSide: Boolean
    get() = getUsableScreenSize().x < getRealScreenSize().x &&
            getUsableScreenSize().x > getUsableScreenSize().y


val Context.navigationBarOnBottom: Boolean get() = getUsableScreenSize().y < getRealScreenSize().y

fun Context.getNavigationBarHeight() = if (navigationBarOnBottom) {
    // If the bar is also on the side, `getNavigationBarSize` returns the usable height as y, so
    // this returns 0 instead.
    if (getNavigationBarSize().y != getUsableScreenSize().y)
        getNavigationBarSize().y else 0
} else 0

fun Context.getNavigationBarWidth() = if (navigationBarOnSide) getNavigationBarSize().x else 0

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun getAppOpenPendingIntent(context: Context, action: String): PendingIntent {
    val intent = Intent(context, StartActivity::class.java)
    intent.action = action
    // `PendingIntent` matching ignores extras but compares the action, so each action string gets
    // its own `PendingIntent` under request code 9966. `FLAG_UPDATE_CURRENT` updates an existing
    // one, and `FLAG_IMMUTABLE` prevents senders from altering it.
    return PendingIntent.getActivity(
        context,
        9966,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
