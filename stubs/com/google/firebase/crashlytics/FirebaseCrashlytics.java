// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics), not
// served by the registry. Nothing is collected or sent; the switch is only noted in the local log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "collection enabled: " + enabled + " (kept local)");
    }
}
