/*
 * Arms exact AlarmManager alerts for meetings, which are delivered to
 * MeetingNotificationBroadcast. Each addNotification loads every stored meeting through
 * MeetingDao, picks one meeting and one availability slot, and gets an offset amount and unit from
 * the meeting's notification label via getAlertTime and getAlertType. It then hands the slot's
 * start fields to setNotification. setNotification shifts the start by the offset and arms the
 * alarm only if the result is not in the past. Otherwise it calls the slot-advancing
 * addNotification with the index it was given, so a passed alert rolls forward until a later slot
 * works or none remain.
 */
package calendar.agenda.schedule.event.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;

import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Instance fields are shared by every call on one object, including the nested call
 * setNotification makes when an alert time has passed.
 */
public class MeetingNotificationSender implements MeetingNotificationListener {
    DatabaseHelper databaseHelper;
    MeetingDao meetingDao ;

    /**
     * Replaced with a fresh list at the start of each addNotification, so it holds only the latest
     * load.
     */
    List<Meeting> meetingList = new ArrayList<>();

    /**
     * Arms the alert for the slot after the one dated today. With slots dated Mon, Tue and Wed and
     * today Tue, it schedules Wed's start time and passes Tue's index 1 along. Nothing happens
     * unless gpsStatus is true, and if the slot dated today is the last one, nothing is armed.
     */
    @Override
    public Void addNotification(final Context activity, boolean gpsStatus, int meetingID) {
        meetingList = new ArrayList<>();
        try {
            meetingDao = getDatabaseHelper(activity).getMeetingDao();
            meetingList = meetingDao.getAllMeetingList();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the helper is let go even when the query fails; the list then
            // stays empty and nothing is armed.
            releaseDatabaseHelper();
        }

        // The loop walks the list fetched above even if a nested call through setNotification
        // reloads meetingList, because for-each keeps its own iterator.
        for (final Meeting meet : meetingList) {

            if (meet.getId() == meetingID && gpsStatus) {
                // notyTime and alarmType form a pair: for "2 hours before" they are 2 and "hour".
                int notyTime = getAlertTime(meet.getNotification());
                String alarmType = getAlertType(meet.getNotification());

                Calendar cal = Calendar.getInstance();
                // A meeting whose slots were all removed by an edit has none left to arm.
                if (meet.getAvailibilityTimeList().size() > 0 && !TextUtils.isEmpty(meet.getAvailibilityTimeList().get(0).getMeetingDate())) {
                    int nextTime=0;
                    // Today is rendered in the same text form as the slot dates, in the default
                    // locale, so the match below is a plain case-insensitive string compare.
                    SimpleDateFormat eventFormat = new SimpleDateFormat("EEE, dd MMM");
                    String currentDate = eventFormat.format(cal.getTime());

                    // There is no break, so when several slots carry today's date each one arms in
                    // turn; they share the meeting id as request code, so the last call's alarm is
                    // the one that stays.
                    for(int i=0;i<meet.getAvailibilityTimeList().size();i++) {
                        if(meet.getAvailibilityTimeList().get(i).getMeetingDate().equalsIgnoreCase(currentDate)){
                            if(i<meet.getAvailibilityTimeList().size()-1) {
                                nextTime=i+1;
                                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
                                Date date=null;
                                try {
                                    date = sdf.parse(meet.getAvailibilityTimeList().get(nextTime).getMeetingDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The text has no year, so the date parsed from it falls in 1970: the weekday comes from the slot's time.
                                CharSequence meetingDatePopup = DateFormat.format("EEE, dd MMM", new Date(meet.getAvailibilityTimeList().get(nextTime).getStartTime()));
                                // The slot's start instant is split into fields in the default
                                // time zone because setNotification rebuilds the alert from those
                                // fields.
                                cal.setTimeInMillis(meet.getAvailibilityTimeList().get(nextTime).getStartTime());
                                int cal_day = cal.get(Calendar.DAY_OF_MONTH);
                                int cal_month = cal.get(Calendar.MONTH);
                                int cal_year = cal.get(Calendar.YEAR);
                                int cal_minute = cal.get(Calendar.MINUTE);
                                int cal_hour = cal.get(Calendar.HOUR_OF_DAY);

                                // The index of today's slot, not of the scheduled one, is passed
                                // as apiCall, so if this alert time has passed the slot-advancing
                                // overload is asked for slot i + 1.
                                setNotification(meet.getId(), meet.getMeetingName(), cal_day, cal_month, cal_year, cal_hour, cal_minute, notyTime, alarmType, activity,meetingDatePopup.toString(),i);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Arms the alert for a newly saved meeting. It finds the stored row whose name and first slot
     * date match meet, ignoring case, and copies that row's id onto meet. It then schedules the
     * first slot of meet dated today at that slot's own start time. If no slot is dated today,
     * nothing is armed.
     */
    @Override
    public Void addNotification(final Context activity, final Meeting meet) {
        meetingList = new ArrayList<>();

        try {
            meetingDao = getDatabaseHelper(activity).getMeetingDao();
            meetingList = meetingDao.getAllMeetingList();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            releaseDatabaseHelper();
        }

        for (final Meeting list : meetingList) {
            // Skips stored meetings without slots, and a new meeting without any, so get(0)
            // cannot fail on an empty list.
            if (list.getAvailibilityTimeList().size()>0 && meet.getAvailibilityTimeList().size()>0) {
                // Rows are matched on name and first date, not id, and the outer loop does not
                // stop. With several matching rows, meet ends with the last one's id and is armed
                // once per match.
                if (list.getMeetingName().equalsIgnoreCase(meet.getMeetingName()) && list.getAvailibilityTimeList().get(0).getMeetingDate().equalsIgnoreCase(meet.getAvailibilityTimeList().get(0).getMeetingDate())) {
                    meet.setId(list.getId());
                    int notyTime = getAlertTime(meet.getNotification());
                    String alarmType = getAlertType(meet.getNotification());

                    Calendar cal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(meet.getAvailibilityTimeList().get(0).getMeetingDate())) {
                        SimpleDateFormat eventFormat = new SimpleDateFormat("EEE, dd MMM");
                        String currentDate = eventFormat.format(cal.getTime());
                        for (int i = 0; i < meet.getAvailibilityTimeList().size(); i++) {

                            if (meet.getAvailibilityTimeList().get(i).getMeetingDate().equalsIgnoreCase(currentDate)) {
                                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
                                Date date = null;
                                try {
                                    date = sdf.parse(meet.getAvailibilityTimeList().get(i).getMeetingDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                CharSequence meetingDatePopup = DateFormat.format("EEE, dd MMM", new Date(meet.getAvailibilityTimeList().get(i).getStartTime()));
                                cal.setTimeInMillis(meet.getAvailibilityTimeList().get(i).getStartTime());
                                int cal_day = cal.get(Calendar.DAY_OF_MONTH);
                                int cal_month = cal.get(Calendar.MONTH);
                                int cal_year = cal.get(Calendar.YEAR);
                                int cal_minute = cal.get(Calendar.MINUTE);
                                int cal_hour = cal.get(Calendar.HOUR_OF_DAY);

                                // apiCall 0 is passed whichever slot i was scheduled, so if this
                                // alert time has passed the next try is slot 1.
                                setNotification(meet.getId(), meet.getMeetingName(), cal_day, cal_month, cal_year, cal_hour, cal_minute, notyTime, alarmType, activity, meetingDatePopup.toString(), 0);
                                // Only the first slot dated today is armed.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Arms the slot after index apiCall for meeting meetingId when status is true; setNotification
     * takes this step when an alert time has passed. apiCall must index an existing slot, since
     * that slot's date is read first. With three slots, apiCall 0 schedules slot 1 and passes 1
     * on, while apiCall 2 finds no slot 3 and arms nothing, which ends the chain.
     */
    public Void addNotification(Context activity, boolean status, int meetingId, int apiCall) {
        meetingList = new ArrayList<>();
        try {
            meetingDao = getDatabaseHelper(activity).getMeetingDao();
            meetingList = meetingDao.getAllMeetingList();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            releaseDatabaseHelper();
        }

        for (final Meeting meet : meetingList) {
            if (meet.getId() == meetingId && status) {
                int notyTime = getAlertTime(meet.getNotification());
                String alarmType = getAlertType(meet.getNotification());

                Calendar cal = Calendar.getInstance();
                if (!TextUtils.isEmpty(meet.getAvailibilityTimeList().get(apiCall).getMeetingDate())) {

                    // The inner test does not depend on i, so the first pass either arms slot
                    // apiCall + 1 and breaks or no pass arms anything. With a single slot the
                    // outer test is never true.
                    for (int i = 0; i < meet.getAvailibilityTimeList().size(); i++) {

                        if(i<meet.getAvailibilityTimeList().size()-1) {
                            if(apiCall+1<meet.getAvailibilityTimeList().size()) {
                                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM");
                                Date date = null;
                                try {
                                    date = sdf.parse(meet.getAvailibilityTimeList().get(apiCall + 1).getMeetingDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                CharSequence meetingDatePopup = DateFormat.format("EEE, dd MMM", new Date(meet.getAvailibilityTimeList().get(apiCall + 1).getStartTime()));
                                cal.setTimeInMillis(meet.getAvailibilityTimeList().get(apiCall + 1).getStartTime());
                                int cal_day = cal.get(Calendar.DAY_OF_MONTH);
                                int cal_month = cal.get(Calendar.MONTH);
                                int cal_year = cal.get(Calendar.YEAR);
                                int cal_minute = cal.get(Calendar.MINUTE);
                                int cal_hour = cal.get(Calendar.HOUR_OF_DAY);

                                setNotification(meet.getId(), meet.getMeetingName(), cal_day, cal_month, cal_year, cal_hour, cal_minute, notyTime, alarmType, activity, meetingDatePopup.toString(), apiCall + 1);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the alert time from the slot's fields minus the offset and arms it with
     * AlarmManager.setExact, or, if that time has passed, asks for the next slot; apiCall is the
     * slot index forwarded to that retry.
     */
    private void setNotification(int noty_id, String event_name, int cal_day, int cal_month, int cal_year, int cal_hour, int cal_minute, int time, String notyList, Context activity, String popupMeetingDate,int apiCall) {
        Intent intent = new Intent(activity, MeetingNotificationBroadcast.class);
        // The meeting id is stored as a String extra.
        intent.putExtra("noty_id", String.valueOf(noty_id));
        intent.putExtra("meetingName", event_name);
        intent.putExtra("meetingTime", popupMeetingDate);

        // The meeting id is the request code, so each meeting has one PendingIntent:
        // FLAG_UPDATE_CURRENT swaps in the new extras, and setExact with the same PendingIntent
        // replaces any alarm already set for that meeting.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, noty_id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // cal_alarm starts at now and has month, year, day, hour and minute overwritten; a lenient
        // Calendar rolls out-of-range values over when the time is read.
        Calendar cal_alarm = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        cal_alarm.set(Calendar.MONTH, cal_month);
        cal_alarm.set(Calendar.YEAR, cal_year);

        if (notyList.equalsIgnoreCase("day")) {
            // Example: a start on the 1st with "1 day before" sets day 0, which rolls to the last
            // day of the previous month.
            cal_alarm.set(Calendar.DAY_OF_MONTH, cal_day - (time));

        } else if (notyList.equalsIgnoreCase("week")) {
            // The week offset is fixed at 7 days; time is not used here.
            cal_alarm.set(Calendar.DAY_OF_MONTH, cal_day - (7));

        } else {
            cal_alarm.set(Calendar.DAY_OF_MONTH, cal_day);
        }

        if (notyList.equalsIgnoreCase("hour") || notyList.equalsIgnoreCase("hours")) {
            // Example: a start at 00:30 with "1 hour before" sets hour -1, giving 23:30 on the
            // previous day.
            cal_alarm.set(Calendar.HOUR_OF_DAY, cal_hour - (time));
        } else {
            cal_alarm.set(Calendar.HOUR_OF_DAY, cal_hour);
        }

        if (notyList.equalsIgnoreCase("minutes")) {
            // Example: a start at 09:10 with "15 minutes before" sets minute -5, giving 08:55. "At
            // time" matches none of these branches and keeps the start time.
            cal_alarm.set(Calendar.MINUTE, cal_minute - (time));
        } else {
            cal_alarm.set(Calendar.MINUTE, cal_minute);
        }

        // Seconds and milliseconds would otherwise come from now, so clearing them makes the alarm
        // fire on the whole minute.
        cal_alarm.set(Calendar.SECOND, 0);
        cal_alarm.set(Calendar.MILLISECOND, 0);

        Log.e("Notification", "set Time: " + DateFormat.format("dd MMM, yyyy", new Date(cal_alarm.getTimeInMillis())).toString() + " " + DateFormat.format(Utils.getTimeFormateSetting(activity), new Date(cal_alarm.getTimeInMillis())).toString().toUpperCase(Locale.ROOT));

        boolean isValidDate = false;
        Date d1 = cal_alarm.getTime();
        Date d2 = currentCal.getTime();

        // An alert time already past today still counts when it renders the same as now in the
        // date plus the app's time pattern. A past time on any other day never counts, and any
        // future time does.
        if (DateUtils.isToday(cal_alarm.getTimeInMillis())) {
            if (cal_alarm.getTimeInMillis() < currentCal.getTimeInMillis()) {
                String s1 = "";
                String c1 = "";
                s1 = DateFormat.format("dd MMM, yyyy " + Utils.getTimeFormateSetting(activity), new Date(cal_alarm.getTimeInMillis())).toString().toUpperCase(Locale.ROOT);
                c1 = DateFormat.format("dd MMM, yyyy " + Utils.getTimeFormateSetting(activity), new Date(currentCal.getTimeInMillis())).toString().toUpperCase(Locale.ROOT);
                Log.e("Notification date", " c1: " + c1 + " s1: " + s1);
                isValidDate = s1.equalsIgnoreCase(c1);
            } else {
                isValidDate = true;
            }
        } else {
            isValidDate = !d1.before(d2);
        }
        Log.e("isSetNotification", String.valueOf(isValidDate));

        if (isValidDate) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), pendingIntent);

        } else {
            // Alert time already passed: move on to the next availability slot
            addNotification(activity, true, noty_id,apiCall);
        }
    }

    /**
     * Fetched lazily and kept until released once the meetings have been loaded.
     */
    public DatabaseHelper getDatabaseHelper(Context activity) {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void releaseDatabaseHelper() {
        if (databaseHelper != null) {
            // OpenHelperManager counts getHelper calls, so each release must pair with one get;
            // clearing the field stops a second release for the same get.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Returns only the number part of a notification label, with the unit coming from
     * getAlertType, so "1 hour before", "1 day before" and "1 week before" all give 1. A null
     * label throws NullPointerException, as a switch on a String does.
     */
    public int getAlertTime(String alarmTime) {
        int value = 0;
        switch (alarmTime) {
            case "At time of event":
                value = 0;
                break;
            case "5 minutes before":
                value = 5;
                break;
            case "10 minutes before":
                value = 10;
                break;
            case "15 minutes before":
                value = 15;
                break;
            case "30 minutes before":
                value = 30;
                break;
            case "1 hour before":
                value = 1;
                break;
            case "2 hours before":
                value = 2;
                break;
            case "1 day before":
                value = 1;
                break;
            case "2 day before":
                value = 2;
                break;
            case "1 week before":
                value = 1;
                break;
            case "Custom":
                value = 0;
                break;
            default:
                // Unlisted labels are read from their first word: "45 minutes before" gives 45,
                // and a non-numeric first word leaves 0.
                String time = alarmTime.split(" ")[0];
                try {
                    value = Integer.parseInt(time);
                } catch (Exception e) {
                    // not a number: keep 0
                }
                break;
        }
        return value;
    }

    /**
     * Returns the unit setNotification checks: "minutes", "hour", "day", "week", or "At time",
     * which matches none of its branches. "Custom" and every unlisted label fall to "minutes", so
     * a parsed custom number is always taken as minutes.
     */
    public String getAlertType(String alarmType) {
        String type = "minutes";
        switch (alarmType) {
            case "At time of event":
                type = "At time";
                break;
            case "5 minutes before":
                type = "minutes";
                break;
            case "10 minutes before":
                type = "minutes";
                break;
            case "15 minutes before":
                type = "minutes";
                break;
            case "30 minutes before":
                type = "minutes";
                break;
            case "1 hour before":
                type = "hour";
                break;
            case "2 hours before":
                type = "hour";
                break;
            case "1 day before":
                type = "day";
                break;
            case "2 day before":
                type = "day";
                break;
            case "1 week before":
                type = "week";
                break;
            default:
                type = "minutes";
                break;
        }
        return type;
    }
}
