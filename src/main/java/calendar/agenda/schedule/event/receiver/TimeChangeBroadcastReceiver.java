/*
 * Re-applies the day-of-month launcher alias and restarts the repeating alarm each time this
 * receiver is triggered. initialization reads the current Calendar, switches aliases through
 * initList and changeIconAccordingToDate, then initAlarm cancels and re-registers the broadcast to
 * AlarmReceiver, which keeps checking the alias between triggers.
 */
package calendar.agenda.schedule.event.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.util.Calendar;

public class TimeChangeBroadcastReceiver extends BroadcastReceiver {
    private Context context;
    private int oldDate = 0;
    private Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("debugTrigger", "TimeChangeBroadcastReceiver");
        this.context = context;
        initialization();
    }

    private void initialization() {
        calendar = Calendar.getInstance();
        initList();
        initAlarm();
    }

    private void initAlarm() {
        // Scheduling failures are printed and swallowed, so an alias switch already made by
        // initList stands even when the alarm cannot be set.
        try {
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            alarmIntent.setAction("AlarmTrigger");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(System.currentTimeMillis());
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // Starts at the current time and repeats every 10 * Constant.SECOND_MILISECOND; the
            // cancel on the identical PendingIntent just before keeps schedules from piling up.
            alarmManager.setRepeating(AlarmManager.RTC, calendar1.getTimeInMillis(), 10 * Constant.SECOND_MILISECOND, pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initList() {
            for (int i = 1; i <= 31; i++) {
                // On the 7th only i = 7 passes and enables SplashActivityAlias7; oldDate begins at
                // 0, so the first match is never skipped.
                if (calendar.get(Calendar.DAY_OF_MONTH) == i && oldDate != i) {
                    try {
                        changeIconAccordingToDate(AppPreferences.getDateChangeActivity(context), "SplashActivityAlias" + i);
                        oldDate = i;
                        break;
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                        e.printStackTrace();
                    }
                }
            }
    }

    // Disables the previous launcher alias and enables the one for the current day.
    private void changeIconAccordingToDate(String oldActName, String actName) {
        PackageManager pm = context.getPackageManager();
        // A ComponentName built from the context takes its package from the app itself, and the
        // class name is the package name plus .ui.activity. plus the alias; the new alias is saved
        // only after both settings succeed.
        pm.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".ui.activity." + oldActName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".ui.activity." + actName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AppPreferences.setDateChangeActivity(context, actName);
    }
}
