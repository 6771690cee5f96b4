/*
 * Handles an alarm broadcast that carries an event id, name and time as string extras, loads the
 * matching event through the DAO, and may post a notification that opens EventDetailsActivity.
 * onReceive stores the extras and the found event in instance fields, then launches
 * showNotification on the main dispatcher, which reads those fields, so they must be filled first.
 * The database helper is obtained lazily through getDatabaseHelper and released in onReceive's
 * finally block. The companion fields keep the id and date of the last notification shown, shared
 * by every instance.
 */
package calendar.agenda.schedule.event.notifications

import android.annotation.TargetApi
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
import android.os.Build
import android.text.format.DateFormat
import android.util.Log

import androidx.core.app.NotificationCompat

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.runSuspend
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import com.j256.ormlite.android.apptools.OpenHelperManager

import java.sql.SQLException
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationBroadcast : BroadcastReceiver() {

    companion object {

        /**
         * Set by showNotification to the parsed id of the last posted notification; stays -1 until
         * one is shown.
         */
        @JvmField
        var currentNotificationId = -1
        /**
         * Date on which showNotification last ran, also sent as the event_time extra; null until
         * then.
         */
        @JvmField
        var currentDate: LocalDate? = null
    }

    override
            /**
             * broadcast catch the local alarm notifications.
             */
    fun onReceive(context: Context, intent: Intent) {
        runSuspend {
            Log.e("arraylog", "start")
            // The extras go into fields because the filter below and showNotification read the
            // fields, not locals.
            notificationId = intent.getStringExtra("noty_id")
            eventName = intent.getStringExtra("event_name")
            eventTime = intent.getStringExtra("event_time")
            this@NotificationBroadcast.context = context
            notificationSender = NotificationSender()
            events = ArrayList()
            try {
                val data_id = notificationId

                // get the event from data base.
                val i1 = data_id!!.toInt()
                eventDao = getDatabaseHelper(context)!!.eventDao

                // get the event data of currently receiving notification.
                events.clear()
                events = eventDao!!.getEventById(notificationId)
                // Takes the first event whose eventId equals the parsed id and stops; if none
                // matches, event stays null and eventName and eventTime keep the values from the
                // extras.
                for (i in events.indices) {
                    if (events[i].eventId == i1) {
                        event = events[i]
                        eventName = events[i].eventname
                        var mDay = ""

                        // A start date of 0 means no date, so eventTime becomes an empty string.
                        // If the date's "EEE, dd MMM" text equals today's, it is replaced by
                        // "Today at", and a non-zero start time is appended in upper case, e.g.
                        // "Today at 9:30 AM".
                        if (events[i].eventStartDate != 0L) {
                            val date = Date(events[i].eventStartDate)
                            mDay = DateFormat.format("EEE, dd MMM", date).toString()
                            if (mDay.equals(
                                    DateFormat.format("EEE, dd MMM", Date(System.currentTimeMillis())).toString(),
                                    ignoreCase = true
                                )
                            ) {
                                mDay = "Today at"
                            }


                            if (events[i].eventStartTime != 0L) {
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = events[i].eventStartTime


                                val date1 = Date(cal.timeInMillis)
                                mDay += " " + DateFormat.format(Utils.getTimeFormat(context), date1).toString().uppercase()
                            }
                        }
                        eventTime = mDay

                        break
                    }
                }
                if (event != null) {
                    // Type 20 needs event notifications on; type 10 counts as a birthday when the
                    // name contains "birthday" in any case or eventType contains "Birthday", and
                    // then needs birthday notifications on; other type 10 events show only with a
                    // non-null eventType; type 12 always shows. A type 10 event named "Lunch" with
                    // a null eventType shows nothing.
                    if ((event!!.type == 20 && AppPreferences.isEventNotificationEnabled(context)) || (event!!.type == 10 && AppPreferences.isBirthdayNotificationEnabled(context) && (event!!.eventname.lowercase().contains("birthday") || (event!!.eventType != null && event!!.eventType.contains("Birthday")))) || (event!!.type == 10 && !event!!.eventname.lowercase()
                            .contains("birthday") && event!!.eventType != null && !event!!.eventType.contains("Birthday")) || event!!.type == 12
                    ) {

                        // Launched in GlobalScope, so it can run after the finally block has
                        // released the helper; showNotification does not use the database.
                        GlobalScope.launch(Dispatchers.Main) {
                            showNotification(context)
                        }
                    }
                }

            } catch (e: SQLException) {
                e.printStackTrace()
            } finally {
                // Releases only a helper that getDatabaseHelper acquired, and clears the field so
                // the next call gets a new one.
                if (databaseHelper != null) {
                    OpenHelperManager.releaseHelper()
                    databaseHelper = null
                }
            }
        }
    }

    private val channelId = "channel_id"

    private var notificationSender: NotificationSender? = null
    private var notificationId: String? = null

    private var contentIntent: Intent? = null
    private var eventTime: String? = null

    private var eventName: String? = null
    var event: Event? = null
    var events: MutableList<Event> = ArrayList()

    private var alarmSoundUri: Uri? = null

    /**
     * Cached by getDatabaseHelper and cleared after release in onReceive.
     */
    private var databaseHelper: DatabaseHelper? = null
    var eventDao: EventDao? = null
    private var notificationManager: NotificationManager? = null

    /** context of the application*/
    var context: Context? = null


    private fun showNotification(context: Context) {
        Log.e("Notification", "onReceive called showNotification")
        // The activity gets event_type 2, today's LocalDate as event_time and the id as an Int
        // noty_id.
        contentIntent = Intent(context, EventDetailsActivity::class.java)


        contentIntent!!.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        currentNotificationId = notificationId!!.toInt()
        currentDate = LocalDate.now()

        contentIntent!!.putExtra("event_type", 2)
        contentIntent!!.putExtra("event_time", currentDate)
        contentIntent!!.putExtra("noty_id", currentNotificationId)
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must be set before buildChannel runs on the next line, since the channel takes its sound
        // from this field.
        alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        // Creates notification channel
        notificationManager?.createNotificationChannel(buildChannel(channelId))
        val mNotifyBuilder = NotificationCompat.Builder(context, channelId)
        // The request code follows the notification id, so each event keeps its own PendingIntent
        // and its own noty_id extra.
        var content_intent = PendingIntent.getActivity(context, notificationId!!.toInt(), contentIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // The large icon follows today's day of month, 1 to 31, through Utils.getDayIcon, decoded
        // into a bitmap.
        var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val dynamicDrawable = Utils.getDayIcon(day)

        val mBitmap = BitmapFactory.decodeResource(context.resources, dynamicDrawable)

        // The vibration pattern waits 100 ms, then alternates on and off: 200 on, 400 off, 600 on,
        // 800 off, 1000 on.
        mNotifyBuilder.y(1).setContentTitle(eventName).m(1).setContentText(eventTime).setSmallIcon(R.drawable.V4)
            .setLargeIcon(mBitmap).setVibrate(longArrayOf(100, 200, 400, 600, 800, 1000)).setSound(alarmSoundUri).w(false).setContentIntent(content_intent)
            .e(true)

        // The parsed event id is the notification id, so a second alarm for the same event
        // replaces its notification instead of adding one.
        notificationManager?.notify(notificationId!!.toInt(), mNotifyBuilder.build())
    }

    /**
     * Creates a high-importance channel with lights in yellow and the sound in alarmSoundUri,
     * which showNotification sets before calling this.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun buildChannel(channelId: String?): NotificationChannel {
        val attributes: AudioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        val channel = NotificationChannel(channelId, "notification", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "this private chanel"
        channel.enableLights(true)
        channel.setSound(alarmSoundUri, attributes)
        //Set notification LED color
        channel.lightColor = Color.YELLOW
        return channel
    }

    /**
     * Returns the cached helper if there is one, otherwise gets one from OpenHelperManager and
     * caches it until onReceive releases it.
     */
    fun getDatabaseHelper(context: Context?): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper::class.java)
        }
        return databaseHelper
    }
}
