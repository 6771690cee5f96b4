/*
 * Receives a task alert broadcast and refreshes the task's name and time text from the stored
 * Event whose id is in the "noty_id" extra. If the task-notification preference is on, it then
 * posts a high-priority notification that opens TaskNewActivity. onReceive fills the receiver's
 * fields before showNotification reads them, and showNotification sets the sound Uri before
 * createChannel reads it. The notification id and the PendingIntent request code are both the task
 * id.
 */
package calendar.agenda.schedule.event.services;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.TaskNewActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationTaskBroadcast extends BroadcastReceiver {
    private String noty_id;
    private String event_name;
    private String event_des;

    public Context context;
    public NotificationManager notificationManager;
    private Uri uri;
    private Intent intent;

    DatabaseHelper databaseHelper;
    EventDao eventDao = null;

    String channelId = "channel_id";
    @Override
    public void onReceive(Context context, Intent intent) {

        // The extras' name is the fallback shown when no stored event matches the id.
        noty_id = intent.getStringExtra("noty_id");
        event_name = intent.getStringExtra("event_name");
        event_des = intent.getStringExtra("event_time");

        this.context = context;

        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);

        List<Event> eventList = new ArrayList<>();
        try {
            eventDao = getDatabaseHelper(context).getEventDao();
            eventList.clear();

            eventList = eventDao.getEventById(noty_id);

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Released in finally whether or not the query succeeds; on failure eventList stays
            // empty and the extras' text is kept.
            if (databaseHelper != null) {
                OpenHelperManager.releaseHelper();
                databaseHelper = null;
            }
        }

        // noty_id must be a decimal integer: Integer.parseInt throws NumberFormatException on null
        // or other text, which ends onReceive before anything is shown.
        int event_id = Integer.parseInt(noty_id);
        // The first loaded row with this id supplies the name, and its start time, formatted with
        // the app's time pattern, replaces event_des.
        for (int i = 0; i < eventList.size(); i++) {
            if (eventList.get(i).getEventId() == event_id) {
                event_name = eventList.get(i).getEventname();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(eventList.get(i).getEventStartTime());
                event_des = DateFormat.format(Utils.getTimeFormateSetting(context), new Date(cal.getTimeInMillis())).toString().toUpperCase(Locale.ROOT);
                break;
            }
        }
        // With the preference off, the lookup still runs but nothing is posted.
        if (AppPreferences.isShowTaskNotification(context)) {
            showNotification(context);
        }
    }

    private void showNotification(Context context) {
        intent = new Intent(context, TaskNewActivity.class);
        // SINGLE_TOP delivers the tap to a TaskNewActivity already on top of its task instead of
        // starting another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int noty_id_int = Integer.parseInt(noty_id);
        // Here the id is put as an int, unlike the String it arrived as.
        intent.putExtra("noty_id", noty_id_int);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The large icon is picked by Utils.getIconResId from today's day of month.
        int icon = Utils.getIconResId(day);

        // Must be set before createChannel, which reads this field for the channel sound.
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (notificationManager != null) {
            // Creating a channel whose id already exists does not change its sound or importance,
            // so edits to createChannel reach only devices where the channel is new.
            notificationManager.createNotificationChannel(createChannel(channelId));
        }

        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(context, channelId);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);

        // The request code is the task id, so each task has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT only rewrites the extras for the same task.
        PendingIntent pi = PendingIntent.getActivity(context, noty_id_int,
                this.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        m_builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        m_builder.setContentTitle(context.getString(R.string.title_task));
        m_builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        m_builder.setContentText(event_name);
        m_builder.setSmallIcon(R.drawable.notification_launcher);
        m_builder.setLargeIcon(bitmap);
        m_builder.setVibrate(new long[]{100, 200, 400, 600, 800, 1000});
        m_builder.setSound(uri);
        m_builder.setOngoing(false);
        m_builder.setContentIntent(pi);
        m_builder.setAutoCancel(true);

        if (notificationManager != null) {
            // Posting with the task id replaces an earlier notification for the same task instead
            // of adding another.
            notificationManager.notify(Integer.parseInt(noty_id), m_builder.build());
        }
    }

    public DatabaseHelper getDatabaseHelper(Context activity) {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * The argument becomes the channel id, which must equal the id given to the builder.
     */
    public NotificationChannel createChannel(String notificationChannelGroup) {

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // IMPORTANCE_HIGH lets the notification show on screen; on devices that use channels, the
        // channel's settings, not the builder's, govern sound and importance.
        NotificationChannel mChannel = new NotificationChannel(notificationChannelGroup, "notification", NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription("this private chanel");
        mChannel.enableLights(true);
        mChannel.setSound(uri, attributes);
        mChannel.setLightColor(Color.YELLOW);
        return mChannel;
    }

}
