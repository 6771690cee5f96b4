/*
 * Turns the premium-theme flag in AppPreferences off on every broadcast it receives, ignoring the
 * intent.
 */
package calendar.agenda.schedule.event.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calendar.agenda.schedule.event.utils.AppPreferences;

public class ThemeUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences.setPremiumTheme(context,false);
    }
}
