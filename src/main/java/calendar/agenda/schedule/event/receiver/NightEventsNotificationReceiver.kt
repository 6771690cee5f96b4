/*
 * Posts a notification whose title gives tomorrow's event-list size minus tomorrow's task-list
 * size, clamped at zero. onReceive goes to showNotification, which runs gettingEventAllList first
 * so that totalEvent is set before the title is built. The ORMLite helper is obtained lazily
 * through getDatabaseHelper and released in the finally block after the two queries. Tapping the
 * notification opens HomeActivity through a PendingIntent with a fixed request code.
 */
package calendar.agenda.schedule.event.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.ui.activity.HomeActivity

import com.j256.ormlite.android.apptools.OpenHelperManager

import java.time.LocalDate
import java.util.Calendar
import java.util.Random

class NightEventsNotificationReceiver : BroadcastReceiver() {

    private var databaseHelper: DatabaseHelper? = null
    /**
     * Title count as text; it stays "0" or keeps its previous value if the queries throw.
     */
    private var totalEvent:String = "0"
    override fun onReceive(context: Context, intent: Intent) {
        showNotification(context)
    }

    // Check if the current time is 9:30 PM
    private fun isNotificationTime(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        return hour == 21 && minute == 30
    }

    private fun showNotification(context: Context) {

        gettingEventAllList(context)
        // A random ID means separate posts don't replace each other.
        val notificationId = Random().nextInt()
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // With a fixed request code and FLAG_UPDATE_CURRENT, later runs reuse and update the same
        // PendingIntent rather than adding another.
        val reqCode = 66554
        val pendingIntent = PendingIntent.getActivity(
            context,
            reqCode,
           intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, "default_channel_id")
            .setSmallIcon(R.drawable.notification_launcher)
            .setContentTitle("Total events tomorrow: $totalEvent event \uD83D\uDC4B")
            .setContentText("Tap to check details")
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setLights(0xFF0000FF.toInt(), 500, 500)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_HIGH
        // Same ID as the builder's channel; on Android 8.0 and later the channel's lights and
        // vibration settings take precedence over the builder's.
        val channel = NotificationChannel("default_channel_id", "Default", importance)
        channel.enableLights(true)
        channel.lightColor = 0xFF0000FF.toInt()
        channel.enableVibration(true)

        notificationManager.createNotificationChannel(channel)
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Lazily caches the helper; every getHelper here needs the matching releaseHelper done in
     * gettingEventAllList.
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

                // ISO yyyy-MM-dd text of the next calendar day, the key that both DAO queries
                // take.
                val tomorrow = LocalDate.now().plusDays(1).toString()
                val pastEventCount: Int = mainEventDao.getDateWiseTaskList(tomorrow).size

                // For example, 4 events and 6 tasks give -2, which the next line turns into 0,
                // while 7 events and 2 tasks give 5.
                val totalEventsCount = (mainEventDao.getDateWiseEventList(tomorrow).size) - pastEventCount

                val eventsCount = if (totalEventsCount < 0) 0 else totalEventsCount
                totalEvent = "$eventsCount"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The explicit this. shows that the field is checked and cleared, so the next call
            // gets a fresh helper.
            if (this.databaseHelper != null) {
                OpenHelperManager.releaseHelper()
                this.databaseHelper = null
            }
        }
    }
}
