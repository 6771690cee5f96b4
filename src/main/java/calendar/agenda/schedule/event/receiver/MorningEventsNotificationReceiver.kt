/*
 * Posts a notification whose title gives today's event-list size minus today's task-list size,
 * never below zero. onReceive goes straight to showNotification, which calls gettingEventAllList
 * first so that totalEvent is set before the title text is built. The count comes from the ORMLite
 * helper obtained through getDatabaseHelper and released in the finally block, so the helper is
 * held only for the two queries. Tapping the notification opens HomeActivity, and it is posted on
 * a high-importance channel that is created on every run.
 */
package calendar.agenda.schedule.event.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.ui.activity.HomeActivity

import com.j256.ormlite.android.apptools.OpenHelperManager

import java.time.LocalDate
import java.util.Calendar
import java.util.Random

class MorningEventsNotificationReceiver : BroadcastReceiver() {

    private var databaseHelper: DatabaseHelper? = null
    /**
     * Count shown in the title as text; it keeps "0" or its previous value when the helper is null
     * or the queries throw.
     */
    private var totalEvent:String = "0"
    override fun onReceive(context: Context, intent: Intent) {
        showNotification(context)
    }

    // Check if the current time is 8:30 AM
    private fun isNotificationTime(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        return hour == 8 && minute == 30
    }

    private fun showNotification(context: Context) {

        gettingEventAllList(context)
        // A random ID makes each post a separate notification instead of replacing an earlier one.
        val notificationId = Random().nextInt()
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )

        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel ID must match the channel created below.
        val notificationBuilder = NotificationCompat.Builder(context, "default_channel_id")
            .setSmallIcon(R.drawable.notification_launcher)
            .setContentTitle("Total events today: $totalEvent event \uD83D\uDC4B")
            .setContentText("Tap to check details")
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setLights(0xFF0000FF.toInt(), 500, 500)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("default_channel_id", "Default", importance)
        channel.enableLights(true)
        channel.lightColor = 0xFF0000FF.toInt()
        channel.enableVibration(true)

        notificationManager.createNotificationChannel(channel)
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
        Log.d("TAG", "showNotification: ")
    }

    /**
     * Caches the helper in the field. Each getHelper call here needs the matching releaseHelper in
     * gettingEventAllList's finally block.
     */
    fun getDatabaseHelper(context: Context): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper::class.java)
        }
        return databaseHelper
    }

    private fun gettingEventAllList(context: Context) {
        try {
            val databaseHelper = getDatabaseHelper(context)
            if (databaseHelper != null) {
                val mainEventDao = databaseHelper.eventDao
                // Both lists are keyed by LocalDate's ISO yyyy-MM-dd text. For example, 5 events
                // and 2 tasks give 3, while 1 event and 3 tasks give -2, which is clamped to 0
                // below.
                val totalEventsCount = mainEventDao.getDateWiseEventList(LocalDate.now().toString()).size -
                        mainEventDao.getDateWiseTaskList(LocalDate.now().toString()).size

                totalEvent = "${totalEventsCount.coerceAtLeast(0)}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This checks the field, not the try block's local; clearing it lets the next call
            // fetch a fresh helper.
            if (databaseHelper != null) {
                OpenHelperManager.releaseHelper()
                databaseHelper = null
            }
        }
    }
}
