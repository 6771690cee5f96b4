package calendar.agenda.schedule.event.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {

    public static void scheduleAlarms(Context context, Class<?> cls) {
    }

    /**
     * The request code keys the PendingIntent, so reusing it with the same class replaces that
     * alarm.
     */
    public static void setAlarm(Context context, int hour, int minute, int requestCode,
                                Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);

        // Set the time for the alarm
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are overwritten; seconds and milliseconds stay those of now, and
        // the date is today unless that time has already passed, in which case it is tomorrow.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Repeat the alarm daily
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
