package com.telriro.premiumhelper.util

import android.app.Activity
import android.app.Application
import com.telriro.premiumhelper.isExcludedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Invoke [action] in the next resumed activity of the current process.
 * [action] will NOT be invoked in activities excluded by [isExcludedActivity]
 */
internal fun Application.doOnNextActivityResume(action: (Activity) -> Unit) {
    registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityResumed(activity: Activity) {
            if (!activity.isExcludedActivity()) {
                // Unregistering before the action runs means it fires at most once, even if the
                // action resumes another activity. Excluded activities leave the callback
                // registered.
                unregisterActivityLifecycleCallbacks(this)
                action(activity)
            }
        }
    })
}

/**
 * Emits every resumed activity until the scope is cancelled or the channel closes. awaitClose then
 * removes the callback.
 */
internal fun CoroutineScope.onActivityResumed(application: Application) : ReceiveChannel<Activity> =
    produce(capacity = Channel.UNLIMITED) {
        val callback = object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                // The channel's buffer is unbounded, so this returns at once on the main thread and
                // the receiver takes the activity when it runs.
                trySendBlocking(activity)
            }
        }
        application.registerActivityLifecycleCallbacks(callback)
        awaitClose {
            application.unregisterActivityLifecycleCallbacks(callback)
        }
    }
