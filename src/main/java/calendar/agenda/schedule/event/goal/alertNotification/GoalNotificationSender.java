/*
 * Schedules the exact alarm that later fires GoalNotificationManager for a goal.
 * addGoalNotification stores the context and goal and calls setNotification unless the reminder
 * equals the localized "none" title. setNotification formats a "start - end" label from the goal's
 * start time plus a duration. It then builds the trigger moment from the start date, hour and
 * minute, shifted back by the amount getAlertTime parses and the unit getAlertType names. The
 * alarm is set only when that moment is not already past.
 */
package calendar.agenda.schedule.event.goal.alertNotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.goal.model.Goal;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GoalNotificationSender implements GoalNotificationListner {

    Context mContext;
    Goal goal;

    public GoalNotificationSender() {
    }

    @Override
    public void addGoalNotification(Context context, Goal event) {
        this.mContext = context;
        this.goal = event;
        // The reminder is compared with a localized string here, while getAlertTime and
        // getAlertType match fixed English phrases.
        if (!goal.getReminder().equalsIgnoreCase(mContext.getString(R.string.title_none)))
            setNotification(goal);
    }

    public void setNotification(Goal goal) {
        Intent intent = new Intent(mContext, GoalNotificationManager.class);
        intent.putExtra("noty_id", String.valueOf(goal.getId()));
        intent.putExtra("event_name", goal.getGoalTitle());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(goal.getStartTime());

        int duration = getDurationTime(goal.getGoalTime());

        SimpleDateFormat format = new SimpleDateFormat(Utils.getTimeFormateSetting(mContext));
        // Upper-casing with Locale.ROOT keeps the result independent of the device language's case
        // rules.
        String finalValueS = format.format(Long.valueOf(calendar.getTimeInMillis())).toUpperCase(Locale.ROOT);


        // Example: a start of 09:30 with goalTime "1 hour" adds 60 minutes, so a 24-hour pattern
        // gives "09:30 - 10:30".
        calendar.add(Calendar.MINUTE, duration);

        String finalValueE = new SimpleDateFormat(Utils.getTimeFormateSetting(mContext)).format(Long.valueOf(calendar.getTimeInMillis())).toUpperCase(Locale.ROOT);
        String finalTime = finalValueS + " - " + finalValueE;

        intent.putExtra("event_time", finalTime);
        // Because the request code is the goal id, rescheduling the same goal replaces its pending
        // alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, goal.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar today = Calendar.getInstance();
        Calendar calendarNotification = Calendar.getInstance();
        // The day comes from getStartDate, while the hour and minute come from getStartTime.
        calendarNotification.setTimeInMillis(goal.getStartDate());
        int startDay = calendarNotification.get(Calendar.DATE);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(goal.getStartTime());
        int s = cal.get(Calendar.HOUR_OF_DAY);
        int t = cal.get(Calendar.MINUTE);
        int alert = getAlertTime(goal.getReminder());
        String alertType = getAlertType(goal.getReminder());
        // Calendar is lenient by default, so a zero or negative DATE rolls back into the previous
        // month. For example, day 1 with "1 day before" sets DATE 0, the last day of the month
        // before. The week branch always subtracts 7.
        if (alertType.equalsIgnoreCase("day")) {
            calendarNotification.set(Calendar.DATE, startDay - alert);
        } else if (alertType.equalsIgnoreCase("week")) {
            calendarNotification.set(Calendar.DATE, startDay - 7);
        } else {
            calendarNotification.set(Calendar.DATE, startDay);
        }
        // Negative hours roll back a day. For example, 00:15 with "2 hours before" sets
        // HOUR_OF_DAY to -2, which is 22:15 the previous day.
        if (alertType.equalsIgnoreCase("hour") || alertType.equalsIgnoreCase("hours")) {
            calendarNotification.set(Calendar.HOUR_OF_DAY, s - alert);
        } else {
            calendarNotification.set(Calendar.HOUR_OF_DAY, s);
        }
        // For example, 09:03 with "5 minutes before" sets MINUTE to -2, which resolves to 08:58.
        if (alertType.equalsIgnoreCase("minutes")) {
            calendarNotification.set(Calendar.MINUTE, t - alert);
        } else {
            calendarNotification.set(Calendar.MINUTE, t);
        }
        calendarNotification.set(Calendar.SECOND, 0);
        calendarNotification.set(Calendar.MILLISECOND, 0);
        boolean alaramSet;
        // Either branch keeps the alarm only when the trigger is at or after the current moment,
        // so a reminder whose time has passed is dropped, not fired late.
        if (DateUtils.isToday(calendarNotification.getTimeInMillis())) {
            alaramSet = calendarNotification.getTimeInMillis() >= today.getTimeInMillis();
        } else {
            alaramSet = !calendarNotification.getTime().before(today.getTime());
        }
        if (alaramSet) {
            AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires at the wall-clock time and wakes the device if it is asleep.
            alarm.setExact(AlarmManager.RTC_WAKEUP, calendarNotification.getTimeInMillis(), pendingIntent);
        }
    }


    /**
     * Returns a count in the reminder's own unit, not in minutes. Both "1 hour before" and "1 week
     * before" yield 1, and getAlertType supplies the unit. A null reminder makes the switch throw
     * NullPointerException.
     */
    public int getAlertTime(String reminder) {
        switch (reminder) {
            case "At time of event":
                return 0;
            case "5 minutes before":
                return 5;
            case "10 minutes before":
                return 10;
            case "15 minutes before":
                return 15;
            case "30 minutes before":
                return 30;
            case "1 hour before":
                return 1;
            case "2 hours before":
                return 2;
            case "1 day before":
                return 1;
            case "2 day before":
                return 2;
            case "1 week before":
                return 1;
            case "Custom":
                return 0;

            // Other text is read by its first space-separated word. "45 minutes before" gives 45,
            // with getAlertType's default unit "minutes", while a non-numeric first word gives 0.
            default:
                String NumberOnly = reminder.split(" ")[0];
                try {
                    return Integer.parseInt(NumberOnly);
                } catch (Exception e) {
                    return 0;
                }
        }
    }

    /**
     * Converts a duration label to minutes. Half and whole day mean 240 and 480 minutes, and any
     * unlisted label counts as 15.
     */
    public int getDurationTime(String duration) {
        switch (duration) {
            case "15 minutes":
                return 15;
            case "30 minutes":
                return 30;
            case "1 hour":
                return 60;
            case "2 hours":
                return 120;
            case "Half day":
                return 240;
            case "Whole day":
                return 480;

            default:
                return 15;
        }

    }

    public String getAlertType(String reminder) {
        switch (reminder) {
            case "At time of event":
                return "At time";
            case "5 minutes before":
                return "minutes";
            case "10 minutes before":
                return "minutes";
            case "15 minutes before":
                return "minutes";
            case "30 minutes before":
                return "minutes";
            case "1 hour before":
                return "hour";
            case "2 hours before":
                return "hour";
            case "1 day before":
                return "day";
            case "2 day before":
                return "day";
            case "1 week before":
                return "week";
            // Unmatched text, including "Custom", counts as minutes and pairs with the number
            // getAlertTime parses, so "Custom" resolves to 0 minutes before.
            default:
                return "minutes";
        }
    }
}
