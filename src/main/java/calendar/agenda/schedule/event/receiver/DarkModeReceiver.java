/*
 * Mirrors the system night-mode state into AppPreferences when the configuration changes, but only
 * while the stored selected theme is 0.
 */
package calendar.agenda.schedule.event.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import calendar.agenda.schedule.event.utils.AppPreferences;

public class DarkModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
            if (AppPreferences.getSelectedTheme(context) == 0) {
                int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // An undefined night state counts as light, so every value other than YES stores
                // false; both branches set MODE_NIGHT_FOLLOW_SYSTEM so AppCompat tracks the system
                // too.
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_UNDEFINED  || nightModeFlags==Configuration.UI_MODE_NIGHT_NO) {
                    AppPreferences.setDarkTheme(context, false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    AppPreferences.setDarkTheme(context, true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            }
        }
    }
}
