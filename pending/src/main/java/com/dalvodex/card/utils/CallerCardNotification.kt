/*
 * Posts two kinds of notification, each after creating its own channel. showNotification posts a
 * silent, low-importance notification that shows the description it is given.
 * showFullScreenCallNotification posts a high-importance notification with the default sound and a
 * full-screen intent that opens CallerCallerCardActivity. Both return without posting when
 * POST_NOTIFICATIONS is not granted. Each uses a fixed notification ID, so a second call replaces
 * the earlier notification of the same kind rather than adding another.
 */
package com.dalvodex.card.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dalvodex.card.R
import com.dalvodex.card.activity.CallerCallerCardActivity

object CallerCardNotification {

    fun showNotification(context: Context, description: String) {
        val CALL_CHANNEL_NAME = "CallerCard Call-Channel"
        val CALL_CHANNEL_ID = "CALLERCARD_CALL_CHANNEL_ID"
        val NOTIFICATION_ID = 248
        // Stays null, so this notification carries no tap action.
        val pendingIntent : PendingIntent? = null

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val notificationManager = context.getSystemService(NotificationManager::class.java)

        // Creating a channel whose ID already exists leaves the existing channel's importance
        // unchanged, so editing IMPORTANCE_LOW here does not affect devices where the channel was
        // created before.
        val callChannel = NotificationChannel(
            CALL_CHANNEL_ID,
            CALL_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )

        notificationManager.createNotificationChannel(callChannel)
        val builder = NotificationCompat.Builder(
            context,
            CALL_CHANNEL_ID
        )
            .setSmallIcon(R.drawable.a)
            .setContentText(description)
            .setSound(null)
            .setAutoCancel(true)
              .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    fun showFullScreenCallNotification(context: Context) {
        val NOTIFICATION_ID = 298
        val CHANNEL_ID = "CALLER_CARD_CHANNEL_ID"
        val CHANNEL_NAME = "Caller Card Channel"

        val callIntent = Intent(context, CallerCallerCardActivity::class.java)
        // NEW_TASK lets the activity start in its own task, because the context passed in need not
        // be an activity.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Request code 0 and the same intent on every call mean that later calls match the same
        // PendingIntent record. FLAG_IMMUTABLE stops other code that receives this PendingIntent
        // from changing the intent.
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context,
            0, // Request code
            callIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationManager.createNotificationChannel(notificationChannel)

        // Build the notification
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.a)
            .setContentText("See call information")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setFullScreenIntent(fullScreenPendingIntent, true)


        // Unlike in showNotification, the channel is created before this permission check, so the
        // channel exists even when nothing is posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }
}
