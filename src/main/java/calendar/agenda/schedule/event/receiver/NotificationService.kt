/*
 * A started service that posts one fixed-text notification on every start command and opens
 * HomeActivity when tapped. It cannot be bound. Returning START_STICKY asks the system to recreate
 * it after it is killed, which calls onStartCommand again and posts again.
 */
package calendar.agenda.schedule.event.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.media.RingtoneManager
import android.os.IBinder

import androidx.core.app.NotificationCompat

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ui.activity.HomeActivity

import java.util.Random

class NotificationService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * intent may be null when the system restarts the sticky service; it is not read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification(this)
        return START_STICKY
    }

    private fun showNotification(context: Context) {

        // A random ID means each start adds a new notification rather than updating the last one.
        val notificationId = Random().nextInt()
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Unlike the receivers' notifications, this one also sets a large icon and is dismissed
        // automatically when tapped.
        val notificationBuilder = NotificationCompat.Builder(context, "default_channel_id")
            .setSmallIcon(R.drawable.notification_launcher)
            .setLargeIcon(Icon.createWithResource(context, R.drawable.ic_launcher))
            .setContentTitle("Daily Notification")
            .setContentText("It's 8:00 AM! Time to start your day.")
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setLights(0xFF0000FF.toInt(), 500, 500)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_HIGH
        // Shares "default_channel_id" with both receivers, so creating it again with the same ID
        // still leaves one shared channel.
        val channel = NotificationChannel("default_channel_id", "Default", importance)
        channel.enableLights(true)
        channel.lightColor = 0xFF0000FF.toInt()
        channel.enableVibration(true)

        notificationManager.createNotificationChannel(channel)
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

}
