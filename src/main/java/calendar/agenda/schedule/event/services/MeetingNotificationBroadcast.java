/*
 * Shows a notification for a meeting when its alarm broadcast arrives, and opens that meeting's
 * details when tapped. onReceive reads the noty_id, meetingName and meetingTime extras, loads all
 * meetings and replaces the name with the stored one whose id equals noty_id. If meeting
 * notifications are turned on in preferences, showNotification posts the notification under the
 * meeting id and then passes the same id to MeetingNotificationSender with the ring flag set. The
 * sound Uri is kept in a field because createChannel reads it after showNotification sets it.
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

import androidx.core.app.NotificationCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.ui.activity.MeetingDetailsActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MeetingNotificationBroadcast extends BroadcastReceiver {
    public Context context;
    private Intent intent;
    public NotificationManager notificationManager;
    String channelId = "channel_id";
    private Uri uri;
    /**
     * Must hold a decimal integer meeting id; it is parsed in onReceive and in showNotification
     * and becomes both the notification id and the PendingIntent request code.
     */
    private String noty_id;
    private String meetingName, meetingDes;
    DatabaseHelper databaseHelper;
    MeetingDao meetingDao;
    MeetingNotificationSender meetingNotificationSender;

    public int ids=-1;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        noty_id = intent.getStringExtra("noty_id");
        meetingName = intent.getStringExtra("meetingName");
        // The meetingTime extra is used as the notification's text.
        meetingDes = intent.getStringExtra("meetingTime");

        meetingNotificationSender=new MeetingNotificationSender();
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);

        List<Meeting> meetingList = new ArrayList<>();
        try {
            meetingDao = getDatabaseHelper(context).getMeetingDao();
            meetingList.clear();
            // Every meeting is loaded and scanned in memory; if the query throws, the list stays
            // empty and the name from the extra is kept.
            meetingList = meetingDao.getAllMeetingList();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        } finally {
            // Releasing the helper and clearing the field lets the next getDatabaseHelper call
            // fetch a new helper.
            if (databaseHelper != null) {
                OpenHelperManager.releaseHelper();
                databaseHelper = null;
            }
        }

        // Throws NumberFormatException if noty_id is missing or not a number, before any
        // notification is shown.
        int id = Integer.parseInt(noty_id);
        for (Meeting meeting : meetingList) {
            // If several meetings share the id, the last one wins; if none matches, the name from
            // the extra stays.
            if (meeting.getId() == id) {
                meetingName = meeting.getMeetingName();
            }
        }
        // When the preference is off, nothing is posted and MeetingNotificationSender is not
        // called.
        boolean showMeetingNotification = AppPreferences.isShowMeetingNotification(context);
        if(showMeetingNotification) {
            showNotification(context);
        }
    }

    private void showNotification(Context context) {
        intent = new Intent(context, MeetingDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ids = Integer.parseInt(noty_id);
        // Passed on as an int here, unlike the String extra that this receiver reads.
        intent.putExtra("noty_id", ids);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Must be set before createChannel, which reads the field for the channel sound.
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (notificationManager != null) {
            // An existing channel keeps its first sound and importance, so only the first creation
            // applies these settings.
            notificationManager.createNotificationChannel(createChannel(channelId));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);


        // The meeting id is the request code, so each meeting gets its own PendingIntent carrying
        // its own noty_id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ids, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar instant = Calendar.getInstance();
        int date = instant.get(Calendar.DAY_OF_MONTH);
        // The large icon is chosen by today's day of the month.
        int bigPictureResource = Utils.getIconResId(date);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bigPictureResource);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(meetingName)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentText(meetingDes)
                .setSmallIcon(R.drawable.notification_launcher)
                .setLargeIcon(bitmap)
                .setVibrate(new long[]{100, 200, 400, 600, 800, 1000})
                .setSound(uri)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        if (notificationManager != null) {
            // Uses the meeting's own id, so noty_id 7 posts notification 7, and a later alarm for
            // the same meeting replaces it instead of adding another.
            notificationManager.notify(Integer.parseInt(noty_id), notificationBuilder.build());
        }
        // Runs only after posting, with the ring flag set to true and the meeting id.
        meetingNotificationSender.addNotification(context,true,ids);
    }

    /**
     * The parameter shadows the noty_id field; the channel id used is whatever the caller passes,
     * here channelId.
     */
    public NotificationChannel createChannel(String noty_id) {
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        NotificationChannel notyChannel = new NotificationChannel(noty_id, "notification", NotificationManager.IMPORTANCE_HIGH);
        notyChannel.setDescription("this private chanel");
        notyChannel.enableLights(true);
        notyChannel.setSound(uri, attr);
        notyChannel.setLightColor(Color.YELLOW);

        return notyChannel;

    }

    public DatabaseHelper getDatabaseHelper(Context activity) {
        // Fetches the helper once and reuses it until onReceive releases it and clears the field.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
        }
        return databaseHelper;
    }
}
