/*
 * Turns a scheduled broadcast for a stored event into a high-priority notification. onReceive
 * reads the event id from the intent, loads the matching row through EventDao, rebuilds the title
 * and a date/time line, and posts showNotification on the main thread only when the event type and
 * the user's notification preferences allow it. showNotification builds the tap intent for
 * EventDetailsActivity, registers the channel from createChannel and posts under the event id. The
 * steps pass data through receiver fields, so their order matters, and the companion fields keep
 * the last notified id and date at class level.
 */
package calendar.agenda.schedule.event.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log

import androidx.core.app.NotificationCompat

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ensureBackgroundThread
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import com.j256.ormlite.android.apptools.OpenHelperManager

import java.sql.SQLException
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationBroadcast : BroadcastReceiver() {
    var context: Context? = null
    var notificationManager: NotificationManager? = null
    var channelId = "channel_id"
    private var uri: Uri? = null
    /**
     * Raw "noty_id" string extra; it is parsed with toInt() in several places, so it must hold a
     * number.
     */
    private var noty_id: String? = null
    private var event_name: String? = null
    /**
     * Starts as the "event_time" extra and is replaced by the built date/time line once the
     * matching event is found.
     */
    private var event_des: String? = null
    private var intent: Intent? = null
    private var noti: NotificationSender? = null
    var eventDao: EventDao? = null
    var eventArrayList: MutableList<Event> = ArrayList()
    var databaseHelper: DatabaseHelper? = null
    var event: Event? = null

    companion object {
        /**
         * Set to the current date each time a notification is built, and shared by every instance
         * of the receiver.
         */
        @JvmField
        var localDate: LocalDate? = null

        @JvmField
        var ids = -1
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The database query and date formatting run inside ensureBackgroundThread, not in the
        // receiver's calling thread.
        ensureBackgroundThread {
            Log.e("arraylog", "start")
            noty_id = intent.getStringExtra("noty_id")
            event_name = intent.getStringExtra("event_name")
            event_des = intent.getStringExtra("event_time")
            this.context = context
            noti = NotificationSender()
            eventArrayList = ArrayList()
            try {
                val eventId1 = noty_id!!.toInt()
                eventDao = getDatabaseHelper(context)!!.eventDao
                eventArrayList.clear()
                // The query takes the id as a string, so the loop below matches each row's eventId
                // against the parsed integer again.
                eventArrayList = eventDao!!.getEventById(noty_id)
                for ((key, value) in eventArrayList.withIndex()) {
                    if (value.eventId == eventId1) {
                        event = eventArrayList[key]
                        event_name = eventArrayList[key].eventname
                        var eventsTime = ""
                        var eventsDate = ""
                        if (eventArrayList[key].eventStartDate != 0L) {
                            eventsDate =
                                DateFormat.format("EEE, dd MMM", Date(eventArrayList[key].eventStartDate))
                                    .toString()
                            // Both sides use the same "EEE, dd MMM" pattern, so a start date such
                            // as "Mon, 05 Feb" matching today's string becomes "Today at"; the
                            // year is not part of the comparison.
                            val todayDate = DateFormat.format("EEE, dd MMM", Date(System.currentTimeMillis()))
                             if (eventsDate.equals(todayDate.toString(), true)) {
                                 eventsDate = "Today at"
                             }

                             // Time is appended only for a nonzero start time. For example, "Today
                             // at" plus a time formatted as "10:30 am" gives "Today at 10:30 AM".
                             if (eventArrayList[key].eventStartTime != 0L) {
                                 val startCalendar = Calendar.getInstance()

                                 startCalendar.timeInMillis = eventArrayList[key].eventStartTime
                                 eventsTime = DateFormat.format(
                                     Utils.getTimeFormateSetting(context),
                                     Date(startCalendar.timeInMillis)
                                 )
                                     .toString().uppercase()

                                 eventsDate =
                                     eventsDate.toString() + " " + eventsTime

                             }
                        }


                        // When the start date is 0, the description becomes an empty string rather
                        // than keeping the intent's extra.
                        event_des = eventsDate
                        break
                    }
                }
                // Notify only for enabled holidays, enabled birthdays, typed non-birthday events and type 12 events
                if (event != null && (event!!.type == Constant.TYPE_DEFAULT_EVENT && AppPreferences.getSelectCountryNotificationList(
                        context
                    ) ||
                    event!!.type == Constant.TYPE_ADD_EVENT && AppPreferences.isShowBirthDayNotification(
                        context
                    ) &&
                    (event!!.eventname.lowercase(Locale.ROOT).contains("birthday") || event!!.eventType != null && event!!.eventType!!.contains(
                        "Birthday"
                    )) ||
                    event!!.type == Constant.TYPE_ADD_EVENT && !event!!.eventname.lowercase(
                        Locale.ROOT
                    ).contains("birthday") && event!!.eventType != null && !event!!.eventType!!.contains(
                        "Birthday"
                    ) ||
                    event!!.type == Constant.TYPE_REMINDER)
                ) {
                    // showNotification runs on the main dispatcher and reads noty_id, event_name
                    // and event_des from the fields set above.
                    GlobalScope.launch(Dispatchers.Main) {
                        showNotification(context)
                    }
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            } finally {
                // Each helper taken from OpenHelperManager.getHelper must be balanced by
                // releaseHelper. Nulling the field makes the next getDatabaseHelper call acquire a
                // fresh one.
                if (databaseHelper != null) {
                    OpenHelperManager.releaseHelper()
                    databaseHelper = null
                }
            }
        }
    }

    internal fun showNotification(context: Context) {
        Log.e("Notification", "onReceive called showNotification")
        intent = Intent(
            context,
            EventDetailsActivity::class.java
        )
        intent!!.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The companion fields are updated before the intent extras are added, so ids and
        // localDate match what the tap intent carries.
        ids = noty_id!!.toInt()
        localDate = LocalDate.now()
        intent!!.putExtra("event_type", 2)
        intent!!.putExtra("event_time", localDate)
        intent!!.putExtra("noty_id", ids)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // uri must be assigned before createChannel runs, because createChannel passes this field
        // to the channel's setSound.
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        notificationManager?.createNotificationChannel(createChannel(channelId))
        val notificationBuilder = NotificationCompat.Builder(context, channelId)

        // The request code follows the notification id, so each event keeps its own PendingIntent
        // and its own noty_id extra.
        val pi = PendingIntent.getActivity(
            context,
            noty_id!!.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val cal = Calendar.getInstance()
        val d = cal[Calendar.DATE]
        // The large icon depends on the day of the month. On the 5th, for example,
        // Utils.getIconResId(5) picks the resource.
        val draw: Int = Utils.getIconResId(d)
        val large = BitmapFactory.decodeResource(context.resources, draw)


        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(event_name)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setContentText(event_des)
            .setSmallIcon(R.drawable.notification_launcher)
            .setLargeIcon(large)
            .setVibrate(longArrayOf(100, 200, 400, 600, 800, 1000))
            .setSound(uri)
            .setOngoing(false)
            .setContentIntent(pi)
            .setAutoCancel(true)

        if (notificationManager != null) {
            // The notification id is the event id, so a second notification for the same event
            // replaces the one already shown.
            notificationManager!!
                .notify(noty_id!!.toInt(), notificationBuilder.build())
        }
    }

     /**
      * Lazily acquires the helper once per receiver instance and caches it until the finally block
      * in onReceive releases it.
      */
     fun getDatabaseHelper(activity: Context): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(activity, DatabaseHelper::class.java)
        }

        return databaseHelper
    }

    /**
     * The parameter is the channel id (channelId from showNotification), not an event id, despite
     * its name.
     */
    fun createChannel(noty_id: String): NotificationChannel {
        val att =
            AudioAttributes.Builder()

                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

        val channel = NotificationChannel(noty_id, "notification", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "this private chanel"
        channel.enableLights(true)
        channel.setSound(uri, att)
        channel.lightColor = Color.YELLOW
        return channel
    }
}
