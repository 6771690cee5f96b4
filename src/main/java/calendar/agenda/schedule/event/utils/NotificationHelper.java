/*
 * Builds and posts one ongoing notification from the title and message given to the constructor.
 * createNotification first makes sure the channel exists, then builds a PendingIntent to the app's
 * launch activity. It picks a large icon for today's day of month and posts under a fixed id.
 * Because the id never changes, each call replaces the earlier notification instead of adding
 * another.
 */
package calendar.agenda.schedule.event.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import calendar.agenda.schedule.event.R;

import java.util.Calendar;

/**
 * Posts the ongoing "sticky" notification (title, optional message, today's date icon) on the
 * app's reminder channel; a tap opens the app. Posting again replaces it.
 */
public class NotificationHelper {

    /** The channel MyApplication creates at start (MyApplication.NOTIFICATION_CHANNEL_ID). */
    static final String CHANNEL_ID = "reminders_ids";
    /**
     * Serves both as the notification id and as the PendingIntent request code.
     */
    static final int NOTIFICATION_ID = 1101;

    private final Context context;
    private final String title;
    private final String message;

    public NotificationHelper(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void createNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            // Without the system service, nothing is posted and no error is raised.
            return;
        }
        // Creating an existing channel again changes nothing, so this is safe before MyApplication's.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.reminder_notif_channel_title), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(context.getString(R.string.reminder_notif_channel_descr));
        manager.createNotificationChannel(channel);

        // The launcher activity, the start screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher entry; an empty
        // Intent lets the following calls still run.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("isFirstTime", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // request code. FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // For example, on the 7th of the month Utils.getIconResId(7) picks the ic_day_7 drawable.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), Utils.getIconResId(day)))
                .setContentTitle(title)
                .setOngoing(true)
                .setContentIntent(pendingIntent);
        // A null or empty message leaves the notification with a title only.
        if (!TextUtils.isEmpty(message)) {
            builder.setContentText(message);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
