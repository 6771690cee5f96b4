/*
 * Clears the rate-us flag in AppPreferences on every broadcast it receives, whatever the intent
 * carries.
 */
package calendar.agenda.schedule.event.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calendar.agenda.schedule.event.utils.AppPreferences;

public class RateUsUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences.setRateUs(context, false);
    }
}
