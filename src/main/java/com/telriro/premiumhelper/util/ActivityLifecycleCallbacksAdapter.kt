package com.telriro.premiumhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base class for Activity lifecycle callbacks with empty implementation,
 * so subclass should not override all methods.
 */
internal abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * Every callback does nothing, so a subclass overrides only the events it needs. The adapter
     * never registers or unregisters itself.
     */
    override fun onActivityPaused(activity: Activity) {
        // Stub
    }

    override fun onActivityStarted(activity: Activity) {
        // Stub
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Stub
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Stub
    }

    override fun onActivityStopped(activity: Activity) {
        // Stub
    }

    /**
     * bundle is null when the activity starts fresh rather than being recreated from saved state.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Stub
    }

    override fun onActivityResumed(activity: Activity) {
        // Stub
    }

}
