/*
 * Turns incoming Firebase messages that carry a notification payload into a local notification
 * that opens HomeActivity. onMessageReceived passes the title and body to showNotification, which
 * builds the notification, makes sure its channel exists and then posts it.
 */
package calendar.agenda.schedule.event.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseNotificationService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data-only messages carry no notification payload
        if (message.getNotification() != null) {
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());
        }
        super.onMessageReceived(message);
    }

    public void showNotification(String title, String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward by closing the activities above it,
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and no update flag: every message gets a PendingIntent matching the same
        // plain intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        // This channel id must match the one created below, or the notification has no channel to
        // post to.
        NotificationCompat.Builder noti = new NotificationCompat.Builder(getApplicationContext(), "notification_channel")
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationChannel notificationChannel =
                new NotificationChannel(
                        "notification_channel",
                        "web_app",
                        NotificationManager.IMPORTANCE_HIGH);

        // The channel is created before notify on every message; recreating an existing channel
        // leaves its settings unchanged.
        manager.createNotificationChannel(notificationChannel);
        // Every message uses id 0, so only the latest one is shown.
        manager.notify(0, noti.build());
    }
}
