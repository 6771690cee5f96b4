/*
 * Receives the alarm broadcast scheduled for a goal and posts a high-priority notification showing
 * the goal's name and time range. onReceive copies the id, name and time extras into fields and
 * then calls showNotification, which reads them, so that method depends on onReceive running
 * first. Tapping the notification opens GoalDetailsActivity. Its single action broadcasts to
 * GoalActionReceiver, which toggles the goal's completion and cancels the notification. The goal
 * id, parsed from a string extra, is both the notification id and the request code of both pending
 * intents.
 */
package calendar.agenda.schedule.event.goal.alertNotification;

import android.app.ActivityManager;
import android.app.Notification;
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
import calendar.agenda.schedule.event.goal.activity.GoalDetailsActivity;
import calendar.agenda.schedule.event.utils.Utils;

import java.util.Calendar;

public class GoalNotificationManager extends BroadcastReceiver {

    Context mContext;
    public NotificationManager notificationManager;
    private String noty_id;
    NotificationCompat.Builder notificationBuilder;
    String channelId = "channel_id";
    private Uri uri;
    private Intent intent;
    private String goalName;
    private String goalTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        noty_id = intent.getStringExtra("noty_id");
        goalName = intent.getStringExtra("event_name");
        goalTime = intent.getStringExtra("event_time");

        mContext = context;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        showNotification();
    }

    public void showNotification() {

        intent = new Intent(mContext, GoalDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // noty_id must be a decimal integer string; on null or other text, parseInt throws
        // NumberFormatException and nothing is posted.
        intent.putExtra("noty_id", Integer.parseInt(noty_id));
        intent.putExtra("goal_type", 1);
        intent.putExtra("extra_goal_notification", true);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Calendar c = Calendar.getInstance();
        // The large icon depends on today's day of month, from 1 to 31, passed to
        // Utils.getIconResId.
        int x = c.get(Calendar.DAY_OF_MONTH);
        int imageResId = Utils.getIconResId(x);

        // uri must be set before createChannel runs, because the channel reads it as its sound.
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notificationManager != null) {
            // Creating a channel whose id already exists does not add a second one, so this call
            // can repeat on every alert, and the channel exists before the builder targets
            // channelId.
            notificationManager.createNotificationChannel(createChannel(channelId));
        }
        notificationBuilder = new NotificationCompat.Builder(mContext, channelId);
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                imageResId);
        Intent deletingtent = new Intent(mContext, GoalActionReceiver.class);
        deletingtent.putExtra("goalId", Integer.parseInt(noty_id));
        // Using the goal id as the request code keeps pending intents for different goals apart,
        // and FLAG_UPDATE_CURRENT refreshes the extras of an earlier one for the same goal.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.parseInt(noty_id), deletingtent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntent_noti = PendingIntent.getActivity(mContext, Integer.parseInt(noty_id), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).setContentTitle(goalName)
                .setDefaults(Notification.DEFAULT_SOUND).setContentText(goalTime)
                .setSmallIcon(R.drawable.notification_launcher)
                .setLargeIcon(icon)
                .setVibrate(new long[]{100, 200, 400, 600, 800, 1000})
                .setSound(uri)
                .setOngoing(false)
                .setContentIntent(pendingIntent_noti)
                .addAction(R.drawable.ic_done, mContext.getString(R.string.title_later), pendingIntent)
                .setAutoCancel(true);

        // Posting under the goal id replaces an earlier notification for the same goal instead of
        // stacking another.
        if (notificationManager != null)
            notificationManager.notify(Integer.parseInt(noty_id), notificationBuilder.build());
    }


    /**
     * On Android 8 and later, this channel's importance, lights and sound govern delivery, not the
     * builder's own sound and vibration settings.
     */
    public NotificationChannel createChannel(String chennelId) {
        CharSequence name = "notification";
        String description = "this private chanel";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel;

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();


        channel = new NotificationChannel(chennelId, name, importance);
        channel.setDescription(description);

        channel.enableLights(true);
        channel.setSound(uri, audioAttributes);
        channel.setLightColor(Color.YELLOW);
        return channel;
    }


}
