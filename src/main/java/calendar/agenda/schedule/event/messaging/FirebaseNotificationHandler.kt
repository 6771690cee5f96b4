/*
 * Turns an incoming broadcast into a high-priority reminder notification. onReceive reads the
 * title, body, format string and two counts from the intent extras on an IO coroutine, builds the
 * description, clears notifications tagged by Firebase messaging, then calls showNotification.
 * showNotification makes sure the reminder channel exists and posts under a fixed id, so each new
 * reminder replaces the previous one. Tapping it opens StartActivity with a copy of the incoming
 * extras and action.
 */
package calendar.agenda.schedule.event.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.legacy.content.WakefulBroadcastReceiver
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ui.activity.StartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val REMINDER_CHANNEL = "Calendar Reminder"
const val REMINDER_CHANNEL_ID = "CalendarReminder"

class FirebaseNotificationHandler : WakefulBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        CoroutineScope(Dispatchers.IO).launch {

            try {
                val title = intent.getStringExtra("title") ?: ""
                val body = intent.getStringExtra("body") ?: ""
                val formatter = intent.getStringExtra("formatter") ?: ""
                val eventCountType = intent.getStringExtra("event_count_type") ?: ""
                val eventCount = intent.getIntExtra("eventCount", 0)
                val taskCount = intent.getIntExtra("taskCount", 0)

                // No notification is posted unless event_count_type is present and non-empty.
                if (eventCountType.isNotEmpty()) {

                    // For example, a formatter of %d events, %d tasks with counts 3 and 2 gives 3
                    // events, 2 tasks; a format string that throws falls back to body, while an
                    // empty formatter yields an empty description.
                    val descriptionFormat = try {
                        String.format(formatter, eventCount, taskCount)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        body
                    }

                    // The changed action travels with the intent into getFullScreenIntent, so
                    // StartActivity receives TYPE_SALE2 when both counts are zero.
                    if (eventCount == 0 && taskCount == 0)
                        intent.action = TYPE_SALE2

                    context.cancelFCMDefaultNotification()
                    showNotification(context, 1456, title, descriptionFormat, intent)
                }
            } catch (e: Exception) {
                Log.e("FirebaseAlert", "Failed to show notification", e)

            }
        }
    }


    fun showNotification(context: Context, id: Int, title: String, description: String, intent: Intent) {

        val fullScreenPendingIntent = getFullScreenIntent(context, intent)
        val builder = NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(description).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.notification_launcher).setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setCategory(NotificationCompat.CATEGORY_EVENT).setChannelId(REMINDER_CHANNEL_ID)

        builder.setContentIntent(fullScreenPendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is registered before every notify; registering an existing id again does not
        // change its importance.
        notificationManager.buildChannel()

        val notification = builder.build()
        notificationManager.notify(id, notification)

    }

    private fun NotificationManager.buildChannel() {
        val notificationChannel = NotificationChannel(REMINDER_CHANNEL_ID, REMINDER_CHANNEL, NotificationManager.IMPORTANCE_HIGH)
        createNotificationChannel(notificationChannel)
    }

    private fun getFullScreenIntent(context: Context, intentExtra: Intent): PendingIntent {

        val alarmIntent = Intent(context, StartActivity::class.java)
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        alarmIntent.putExtras(intentExtra)
        alarmIntent.action = intentExtra.action

        // The fixed request code with FLAG_UPDATE_CURRENT keeps one shared PendingIntent whose
        // extras are replaced by the latest notification.
        return PendingIntent.getActivity(context, 3322, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/**
 * Logs every active notification of the app, then cancels those whose tag contains fcm in any
 * case, or whose tag is set and whose channel id is silentFirebase; notifications with no tag are
 * never cancelled.
 */
fun Context.cancelFCMDefaultNotification() {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    for (notification in notificationManager.activeNotifications) {

        Log.e("FirebaseAlert", "data : " + notification?.id + " -- " + notification?.key + " -- " + notification?.tag + " -- " + notification?.notification?.extras + " -- " + notification?.notification?.extras?.get("title") + " channelid --> " + notification?.notification?.channelId)

        if (notification?.tag != null && (notification.tag.contains("fcm", true) || notification?.notification?.channelId.equals("silentFirebase", true))) {
            notificationManager.cancel(notification.tag, notification.id)
        }
    }
}
