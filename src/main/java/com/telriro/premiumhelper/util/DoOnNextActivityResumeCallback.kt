/*
 * A one-shot resume callback that unregisters itself before running action, so action runs at most
 * once for each registration.
 */
package com.telriro.premiumhelper.util

import android.app.Activity

/**
 * Invokes [action] once for the first resumed activity that differs from [previousActivity].
 */
private class DoOnNextActivityResumeCallback : ActivityLifecycleCallbacksAdapter() {

    /**
     * All three fields must be set before registering, because reading an unset lateinit throws.
     */
    lateinit var previousActivity: Activity
    lateinit var previousActivityName: String
    lateinit var action: (Activity) -> Unit

    override fun onActivityResumed(activity: Activity) {
        // Both tests must pass, so a new instance of the same activity class is skipped.
        if (activity != previousActivity && activity.javaClass.simpleName != previousActivityName) {
            previousActivity.application.unregisterActivityLifecycleCallbacks(this)
            action(activity)
        }
    }
}
