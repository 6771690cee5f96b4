/*
 * Posts a reminder notification that opens the start screen, and can schedule itself to fire
 * again. When the alarm broadcast arrives, onReceive stores the context in mContext, and
 * showNotification builds the channel, the icon and the tap action from that context.
 * setReminderNotification also reads mContext, so it works only after onReceive has set it. The
 * sound Uri is kept in a field because createChannel reads it, so showNotification must set it
 * before creating the channel.
 */
package calendar.agenda.schedule.event.services;

import android.app.AlarmManager;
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

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ui.activity.StartActivity;
import calendar.agenda.schedule.event.utils.Utils;

import java.util.Calendar;

public class AppOpenReminderNotification extends BroadcastReceiver {
    /**
     * Set only in onReceive; the other methods read it, so they need onReceive to have run first.
     */
    Context mContext;
    public NotificationManager notificationManager;
    String channelId = "channel_id_reminder_main";
    private Uri uri;
    NotificationCompat.Builder notificationBuilder;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.mContext = context;
        showNotification();
    }

    public void showNotification()
    {
        Intent appIntent = new Intent(this.mContext, StartActivity.class);
        appIntent.putExtra("isFirstTime", false);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Calendar instant = Calendar.getInstance();
        int date = instant.get(Calendar.DAY_OF_MONTH);
        // The large icon depends on today's day of the month, so the same resource is used all
        // day.
        int bigPictureResource = Utils.getIconResId(date);
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notificationManager != null) {
            // Creating a channel whose id already exists does not change its sound or importance,
            // so the settings in createChannel apply only the first time.
            notificationManager.createNotificationChannel(createChannel(channelId));
        }
        notificationBuilder = new NotificationCompat.Builder(this.mContext, channelId);

        Bitmap bitmap = BitmapFactory.decodeResource(this.mContext.getResources(), bigPictureResource);

        // The fixed request code 10 with FLAG_UPDATE_CURRENT means each reminder reuses one
        // PendingIntent and overwrites its extras instead of stacking new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 10, appIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(mContext.getString(R.string.app_title))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentText(mContext.getString(R.string.reminder_description))
                .setSmallIcon(R.drawable.notification_launcher)
                .setLargeIcon(bitmap)
                .setVibrate(new long[]{100, 200, 400, 600, 800, 1000})
                .setSound(uri)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        if (notificationManager != null) {
            // Posting again with the same id replaces any reminder still shown.
            notificationManager.notify(Constant.APP_OPEN_REMINDER_ID, notificationBuilder.build());
        }
    }

    public void setReminderNotification()
    {
        Calendar calendar = Calendar.getInstance();
        // The Calendar is lenient, so hour 48 rolls two days forward. Called on the 10th at 14:35,
        // the alarm is set for the 12th at 00:35:00: the minute is kept, seconds are zeroed and
        // milliseconds are left as they are.
        calendar.set(Calendar.HOUR_OF_DAY, 48);
        calendar.set(Calendar.SECOND, 0);
        Intent intent = new Intent(mContext, AppOpenReminderNotification.class);
        // The broadcast targets this receiver with request code APP_OPEN_REMINDER_ID, so an
        // earlier alarm built the same way matches this PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Constant.APP_OPEN_REMINDER_ID, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (pendingIntent != null && mAlarmManager != null) {
            // Cancelling first removes the earlier alarm, so only one reminder stays scheduled.
            mAlarmManager.cancel(pendingIntent);
        }
        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public NotificationChannel createChannel(String noty_id) {
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        NotificationChannel notyChannel = new NotificationChannel(noty_id, "notification", NotificationManager.IMPORTANCE_HIGH);
        notyChannel.setDescription("this private chanel");
        notyChannel.enableLights(true);
        // Reads the uri field, which showNotification sets just before calling here; an earlier
        // call would get the previous Uri or null.
        notyChannel.setSound(uri, attr);
        notyChannel.setLightColor(Color.YELLOW);

        return notyChannel;

    }
}
