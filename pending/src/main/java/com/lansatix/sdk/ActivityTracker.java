/*
 * Keeps UiEventTracker's shared weak activity reference pointed at the latest created, started or
 * resumed activity, refreshes and rescans on resume, and drops that activity's cached view
 * entries, keyed by local class name, when it is destroyed.
 */
package com.lansatix.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A weak reference lets the activity be garbage-collected even while the tracker still
        // points at it.
        UiEventTracker.activityRef = new WeakReference<>(activity);
        activity.getLocalClassName();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String localClassName = activity.getLocalClassName();
        // Both caches are keyed by local class name, so two live instances of one activity class
        // share entries.
        UiEventTracker.lookedUpViewNames.remove(localClassName);
        UiEventTracker.trackedViewIds.remove(localClassName);
        activity.getLocalClassName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UiEventTracker.activityRef = new WeakReference<>(activity);
        // The reference is set before refresh and rescan run, so any read of activityRef during
        // them sees this activity.
        UiEventTracker.refresh();
        UiEventTracker.rescan();
        activity.getLocalClassName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getLocalClassName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        UiEventTracker.activityRef = new WeakReference<>(activity);
        activity.getLocalClassName();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getLocalClassName();
    }
}
