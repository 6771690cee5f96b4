/*
 * Rebuilds the daily launcher alias and the repeating alarm whenever this receiver fires, logging
 * the action it was sent with. initialization first switches the alias through initList and
 * changeIconAccordingToDate, then initAlarm cancels and re-registers the repeating broadcast to
 * AlarmReceiver, which repeats the alias check on each firing.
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

public class BootBroadcastReceiver extends BroadcastReceiver {
    private Context context;
    private int oldDate = 0;
    private Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.i("BRCalled", "<<<<>>>" + intent.getAction());
        initialization();
    }

    private void initialization() {
        calendar = Calendar.getInstance();
        initList();
        initAlarm();
    }

    private void initAlarm() {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction("AlarmTrigger");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling the matching PendingIntent first keeps a single repeating schedule; the new
        // one starts at the current RTC time and repeats every 10 * Constant.SECOND_MILISECOND.
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.RTC, calendar1.getTimeInMillis(), 10 * Constant.SECOND_MILISECOND, pendingIntent);
    }

    private void initList() {
        // Runs inside onReceive, so the alias switch finishes before the alarm is rescheduled;
        // only today's index matches, and a thrown exception leaves oldDate unchanged.
        for (int i = 1; i <= 31; i++) {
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
        // The component package is fixed while the class name follows context.getPackageName();
        // when both calls name the same alias, the later enable undoes the disable.
        pm.setComponentEnabledSetting(new ComponentName("calendar.agenda.schedule.event", context.getPackageName() + ".ui.activity." + oldActName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName("calendar.agenda.schedule.event", context.getPackageName() + ".ui.activity." + actName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AppPreferences.setDateChangeActivity(context, actName);
    }
}
