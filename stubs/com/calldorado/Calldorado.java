// Stand-in for the Calldorado caller-ID SDK (com.calldorado.Calldorado), not served by the
// registry. No caller-ID service runs: it only keeps what the app hands it (colours, accepted
// conditions, the after-call view).
package com.calldorado;

import android.content.Context;
import android.util.Log;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.EnumMap;
import java.util.Map;

public final class Calldorado {
    private static final String TAG = "Calldorado";
    private static final Map<ColorElement, Integer> colors = new EnumMap<>(ColorElement.class);
    private static final Map<Condition, Boolean> conditions = new EnumMap<>(Condition.class);
    private static CalldoradoCustomView aftercallCustomView;

    private Calldorado() {
    }

    public enum ColorElement {
        NavigationColor, AccentColor
    }

    public enum Condition {
        EULA, PRIVACY_POLICY
    }

    public static void start(Context context) {
        Log.i(TAG, "start: no caller-ID service in this build");
    }

    public static synchronized void resetColors(Context context) {
        colors.clear();
    }

    public static synchronized void setCustomColors(Context context, Map<ColorElement, Integer> customColors) {
        colors.putAll(customColors);
    }

    public static synchronized void acceptConditions(Context context, Map<Condition, Boolean> accepted) {
        conditions.putAll(accepted);
    }

    /** There are no caller-ID settings to open. */
    public static void createSettingsActivity(Context context) {
        Log.i(TAG, "createSettingsActivity: no caller-ID settings in this build");
    }

    public static synchronized void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
    }
}
