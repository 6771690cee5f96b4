/*
 * Reacts to each alarm broadcast by switching the enabled launcher alias to the one named after
 * today's day of the month. onReceive keeps the context, initialization takes a Calendar snapshot,
 * and initList passes the matching to TaskRunner.executeAsync, whose call method hands the stored
 * and new alias names to changeIconAccordingToDate. The alias saved afterwards is the one disabled
 * on the next run.
 */
package calendar.agenda.schedule.event.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;
import android.util.Log;

import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.TaskExecutor;
import calendar.agenda.schedule.event.utils.TaskRunner;

import java.io.File;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private Context context;
    /**
     * Last day handled; starting at 0, it never equals a real day, so the first match always
     * switches.
     */
    private int oldDate = 0;
    private Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.d("debugTrigger", "Triggered_Alarm");
        initialization();
    }

    private void initialization() {
        calendar = Calendar.getInstance();
        initList();
    }

    private void initList() {
        new TaskRunner().executeAsync(new TaskExecutor() {
            File uploadFile;

            @Override
            public void onPreExecute() {

            }

            @Override
            public Object call() {
                // Only the index equal to today's day matches: on the 15th, i = 15 gives
                // SplashActivityAlias15 and the loop breaks; after a caught failure is logged, no
                // later index can match.
                for (int i = 1; i <= 31; i++) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) == i && oldDate != i) {
                        try {
                            String currentActiveAlias =   AppPreferences.getDateChangeActivity(context);
                            changeIconAccordingToDate(currentActiveAlias, "SplashActivityAlias" + i);
                            oldDate = i;
                            break;
                        } catch (Exception e) {
                            Log.e("Exception", "" + e);
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
            }
        });
    }

    // Disables the previous launcher alias and enables the one for the current day.
    private void changeIconAccordingToDate(String oldActName, String actName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Disabling before enabling leaves the alias enabled when the old and new names are
            // the same; DONT_KILL_APP keeps the process running through the change.
            pm.setComponentEnabledSetting(new ComponentName("calendar.agenda.schedule.event", context.getPackageName() + ".ui.activity." + oldActName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName("calendar.agenda.schedule.event", context.getPackageName() + ".ui.activity." + actName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            AppPreferences.setDateChangeActivity(context, actName);
        }catch (Exception e){
            // A failure in either setting skips saving the new alias, and the catch in call logs
            // it.
            throw new RuntimeException(e);
        }
    }

    private void initAlarm() {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.setAction("AlarmTrigger");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Calendar calendar1 = Calendar.getInstance();
        // Calendar is lenient by default, so day 31 plus one rolls into the next month and the
        // first firing lands a day from now.
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Same action, target and request code 0 as the PendingIntent built by the other
        // receivers, so cancel clears their schedule before this one is set.
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.RTC, calendar1.getTimeInMillis(), DateUtils.SECOND_IN_MILLIS, pendingIntent);
    }
}
