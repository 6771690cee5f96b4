/*
 * Runs as a plain started service whose end, whether from being stopped or from its task being
 * swiped away, schedules a reminder broadcast. onTaskRemoved calls stopSelf, which leads to
 * onDestroy. onDestroy cancels any alarm already set for the same PendingIntent and then sets an
 * exact, idle-allowed wake-up alarm for two days ahead.
 */
package calendar.agenda.schedule.event;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import calendar.agenda.schedule.event.services.AppOpenReminderNotification;

import java.util.Calendar;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only lives through start and
        // stop calls.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ClearFromRecentService", "Service Started");
        // START_NOT_STICKY stops the system from recreating the service after it kills the
        // process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so hour 48 rolls over into midnight two days on. For
            // example, 14:37:12 on day D becomes D+2 at 00:37:00, with the minutes and
            // milliseconds left unchanged.
            calendar.set(Calendar.HOUR_OF_DAY, 48);
            calendar.set(Calendar.SECOND, 00);
            // The request code and intent match every earlier call, and FLAG_UPDATE_CURRENT reuses
            // the existing PendingIntent, so the cancel below removes the previous alarm instead
            // of stacking a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Constant.APP_OPEN_REMINDER_ID ,new Intent(this, AppOpenReminderNotification.class),PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if(pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            if (alarmManager != null)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Log.d("ClearFromRecentService", "Service Destroyed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        // Stopping here triggers onDestroy, which schedules the reminder when the user swipes the
        // app away.
        stopSelf();
    }
}
