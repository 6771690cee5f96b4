/*
 * Runs each time its alarm fires: it loads today's events from the database, posts a notification
 * for each one and then schedules itself for the next midnight. The database read runs off the
 * main thread in the TaskRunner call step, which also reads the country preference into
 * selectedCountry. onPostExecute then starts the notification chain and re-arms the alarm. Events
 * are sent one at a time through setNotificationAlaram, which uses the shared index i and calls
 * itself again from its own success callback.
 */
package calendar.agenda.schedule.event.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.TaskExecutor;
import calendar.agenda.schedule.event.utils.TaskRunner;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FestivalNotificationManager extends BroadcastReceiver {
    Context mContext;
    EventDao eventDao = null;
    DatabaseHelper databaseHelper;
    NotificationSender notificationSender;
    /**
     * Starts as an empty list in onReceive and is replaced by the query result; if the query
     * throws, it stays empty and no notifications are sent.
     */
    List<Event> eventArrayList;
    AlarmManager mAlarmManager;
    PendingIntent mPendingIntent;
    /**
     * Gates every event notification; it is read from preferences in the background step, before
     * the chain starts.
     */
    boolean selectedCountry = true;
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        eventArrayList = new ArrayList<>();
        notificationSender = new NotificationSender();
        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(new TaskExecutor() {
            File uploadFile;

            @Override
            public void onPreExecute() {

            }

            @Override
            public Object call() {
                try {
                    // getDatabaseHelper caches the helper in databaseHelper, which tells the
                    // finally block that it must release it.
                    eventDao = getDatabaseHelper(context).getEventDao();
                    eventArrayList.clear();
                    // Queries by today's date in the yyyy-MM-dd form that LocalDate.toString
                    // produces.
                    eventArrayList = eventDao.getDateWiseEventList(LocalDate.now().toString());
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                } finally {
                    // Releasing the helper and clearing the field makes the next getDatabaseHelper
                    // call fetch a fresh helper instead of reusing a released one.
                    if (databaseHelper != null) {
                        OpenHelperManager.releaseHelper();
                        databaseHelper = null;
                    }
                }
                selectedCountry = AppPreferences.getSelectCountryNotificationList(context);
                return null;
            }

            @Override
            public void onPostExecute(Object object) {
                // With no events the chain is skipped, since setNotificationAlaram reads the item
                // at index i without checking the size.
                if (eventArrayList.size() > 0) {
                    setNotificationAlaram();
                }
                // Epoch millis of the start of tomorrow in the system time zone; any time on the
                // 10th gives the 11th at 00:00 local time.
                long eleven = LocalDate.now().plusDays(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(eleven);
                // These fields are already zero at midnight, so the time stays at the start of
                // tomorrow.
                calendar.set(Calendar.HOUR, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                FestivalNotificationManager notificationManager = new FestivalNotificationManager();
                // Request code 1 matches the PendingIntent that setRepeatAlarm builds each time,
                // so this replaces the alarm that just fired instead of adding another.
                notificationManager.setRepeatAlarm(context, calendar, 1);
            }
        });

    }

    /**
     * Index of the next event to send; it only moves forward in the success callback, so events go
     * out in list order.
     */
    int i = 0;
    public void setNotificationAlaram() {
        Observable
                .fromCallable(() -> {
                    Event event = eventArrayList.get(i);

                    if (selectedCountry) {
                        if (notificationSender != null) {
                            notificationSender.addNotification(mContext, event);
                        }
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnError(error -> {
                    error.printStackTrace();
                })
                .subscribe(isSuccessFull -> {
                    // The next event starts only after this one finishes, so notifications are
                    // added one by one. An error goes to the error handler and ends the chain
                    // without sending the rest.
                    if (++i < eventArrayList.size()) {
                        setNotificationAlaram();
                    }
                }, error -> {
                    error.printStackTrace();
                });
    }

    public void setRepeatAlarm(Context context, Calendar calendar, int ID) {
        //Schedule the alarm!!!
        mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long alarmTime = calendar.getTimeInMillis();
        Intent intent = new Intent(context, FestivalNotificationManager.class);

        try {
            mPendingIntent = PendingIntent.getBroadcast(context, ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Cancelling the matching PendingIntent first keeps a single pending alarm per ID.
            mAlarmManager.cancel(mPendingIntent);
            // An exact RTC_WAKEUP alarm that is allowed while idle fires at the wall-clock time
            // even when the device is idle.
            mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, mPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DatabaseHelper getDatabaseHelper(Context activity) {
        // Fetches the helper once and reuses it until it is released and the field is cleared.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
        }
        return databaseHelper;
    }
}
