/*
 * Schedules exact alarms that fire NotificationBroadcast for events and NotificationTaskBroadcast
 * for tasks, passing the id, name and a formatted start as intent extras. The single-event
 * addNotification schedules from the given event directly. The id-based overload and
 * addTaskNotification first query stored events through a lazily cached DatabaseHelper and
 * EventDao on a background thread. For each stored row matching the given event, they copy its
 * stored id into the event and then post the scheduling call to the main dispatcher. An alert
 * label such as "2 hours before" is turned into an offset amount by getAlertTime and a unit by
 * getAlertType, and setNotification subtracts that offset from the start time.
 */
package calendar.agenda.schedule.event.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.ensureBackgroundThread
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.utils.Utils
import com.j256.ormlite.android.apptools.OpenHelperManager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fields are shared by every call: databaseHelper is filled once by getDatabaseHelper, and
 * eventDao and eventList are replaced by each database lookup.
 */
class NotificationSender : NotificationListener {
    var eventDao: EventDao? = null
    var databaseHelper: DatabaseHelper? = null
    var eventList: MutableList<Event> = ArrayList()

    override fun addNotification(activity: Context, event: Event) {
        try {
            // The label gives both unit and amount, e.g. "2 hours before" gives type "hour" and
            // time 2.
            val type = getAlertType(event.alert)
            val time = getAlertTime(event.alert)
            // The date and the time of day are read from two separate millisecond fields, so one
            // Calendar is loaded twice: first for year, month and day, then for hour and minute.
            val eventStartDate = Calendar.getInstance()
            eventStartDate.timeInMillis = event.eventStartDate
            val eventStartYear = eventStartDate.get(Calendar.YEAR)
            val eventStartMonth = eventStartDate.get(Calendar.MONTH)
            val eventStartDay = eventStartDate.get(Calendar.DAY_OF_MONTH)
            eventStartDate.timeInMillis = event.eventStartTime
            val eventStartTimeHour = eventStartDate.get(Calendar.HOUR_OF_DAY)
            val eventStartTimeMinute = eventStartDate.get(Calendar.MINUTE)

            var starDate = ""
            // With no start date stored (0), the label passed as event_time stays empty.
            if (event.eventStartDate != 0L) {
                val starFormate = DateFormat.format("EEE, dd MMM", Date(event.eventStartDate))
                starDate = starFormate.toString()
            }

            // The computed fields are captured here, and the alarm is scheduled later in a
            // coroutine on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                setNotification(
                    event.eventId,
                    event.eventname,
                    eventStartDay,
                    eventStartMonth,
                    eventStartYear,
                    eventStartTimeHour,
                    eventStartTimeMinute,
                    time,
                    type,
                    activity,
                    starDate
                )
            }
        } catch (e: Exception) {
            // Any failure is only printed, and no alarm is set.
            e.printStackTrace()
        }
    }

    /**
     * Looks up every stored row with this id and schedules once for each row whose name matches
     * ignoring case and whose start time is equal. All matches share the same request code, so a
     * later match replaces the alarm set by an earlier one.
     */
    override fun addNotification(activity: Context, event: Event, eventId: Int) {
        ensureBackgroundThread {
            try {
                eventList.clear()
                // This local shadows the field, but getDatabaseHelper has already cached the
                // helper in the field.
                val databaseHelper = getDatabaseHelper(activity)
                eventDao = databaseHelper!!.eventDao
                eventList = eventDao!!.getEventByEventId(eventId.toString())
                val size = eventList.size
                for (i in 0 until size) {
                    val anEvent = eventList[i]
                    Log.d("TAG", "addNotification: ")
                    // Both names must be non-empty before the case-insensitive comparison, so
                    // events without a name never match.
                    if (!TextUtils.isEmpty(anEvent.eventname) && !TextUtils.isEmpty(event.eventname)
                        && anEvent.eventname.equals(event.eventname, true)
                        && anEvent.eventStartTime == event.eventStartTime
                    ) {
                        // The stored id is written back into the caller's event, so the
                        // broadcast's noty_id and request code match the database row.
                        event.eventId = anEvent.eventId
                        val type = getAlertType(event.alert)
                        val time = getAlertTime(event.alert)
                        val eventStartDate = Calendar.getInstance()
                        eventStartDate.timeInMillis = event.eventStartDate
                        val eventStartYear = eventStartDate.get(Calendar.YEAR)
                        val eventStartMonth = eventStartDate.get(Calendar.MONTH)
                        val eventStartDay = eventStartDate.get(Calendar.DAY_OF_MONTH)
                        eventStartDate.timeInMillis = event.eventStartTime
                        val eventStartTimeHour = eventStartDate.get(Calendar.HOUR_OF_DAY)
                        val eventStartTimeMinute = eventStartDate.get(Calendar.MINUTE)

                        var starDate = ""
                        if (event.eventStartDate != 0L) {
                            val starFormate =
                                DateFormat.format("EEE, dd MMM", Date(event.eventStartDate))
                            starDate = starFormate.toString()
                        }

                        GlobalScope.launch(Dispatchers.Main) {
                            setNotification(
                                event.eventId,
                                event.eventname,
                                eventStartDay,
                                eventStartMonth,
                                eventStartYear,
                                eventStartTimeHour,
                                eventStartTimeMinute,
                                time,
                                type,
                                activity,
                                starDate
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same matching as the id-based overload, but it scans every stored task and also requires an
     * equal type. No alert offset is applied: the alarm is for the start time itself.
     */
    override fun addTaskNotification(activity: Context, event: Event, eventId: Int) {
        ensureBackgroundThread {
            try {
                eventList.clear()
                val databaseHelper = getDatabaseHelper(activity)
                eventDao = databaseHelper!!.eventDao
                eventList = eventDao!!.getAllTaskList()
                val size = eventList.size
                for (i in 0 until size) {
                    val anEvent = eventList[i]
                    if (!TextUtils.isEmpty(anEvent.eventname) && !TextUtils.isEmpty(event.eventname)
                        && anEvent.eventname.equals(event.eventname, true)
                        && anEvent.eventStartTime == event.eventStartTime && anEvent.type == event.type
                    ) {
                        event.eventId = anEvent.eventId

                        val eventStartDate = Calendar.getInstance()
                        eventStartDate.timeInMillis = event.eventStartDate
                        val eventStartYear = eventStartDate.get(Calendar.YEAR)
                        val eventStartMonth = eventStartDate.get(Calendar.MONTH)
                        val eventStartDay = eventStartDate.get(Calendar.DAY_OF_MONTH)
                        eventStartDate.timeInMillis = event.eventStartTime
                        val eventStartTimeHour = eventStartDate.get(Calendar.HOUR_OF_DAY)
                        val eventStartTimeMinute = eventStartDate.get(Calendar.MINUTE)


                        var starTime = ""
                        // At this point the Calendar holds eventStartTime, so this formats the
                        // time of day in the user's chosen format, uppercased so that "am" is
                        // shown as "AM".
                        starTime = DateFormat.format(
                            Utils.getTimeFormateSetting(activity),
                            Date(eventStartDate.timeInMillis)
                        ).toString().uppercase(Locale.ROOT)

                        GlobalScope.launch(Dispatchers.Main) {
                            setNotificationTask(
                                event.eventId,
                                event.eventname,
                                eventStartDay,
                                eventStartMonth,
                                eventStartYear,
                                eventStartTimeHour,
                                eventStartTimeMinute,
                                activity,
                                starTime
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the task alarm for the exact start minute. Past times on other days are dropped, and
     * past times today are kept only if they still fall in the current minute.
     */
    private fun setNotificationTask(
        noty_id: Int,
        name: String,
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int,
        activity: Context,
        start_time: String,
    ) {
        val intent1 = Intent(activity, NotificationTaskBroadcast::class.java)
        intent1.putExtra("noty_id", noty_id.toString())
        intent1.putExtra("event_name", name)
        intent1.putExtra("event_time", start_time)
        // Using the id as request code means scheduling the same task again replaces its earlier
        // alarm instead of adding a second one.
        val CONTENT_INTENT_CODE = noty_id
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            CONTENT_INTENT_CODE,
            intent1,
            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )

        // selectCalendar starts as now and has its fields overwritten. Seconds and milliseconds
        // are zeroed so the alarm lands on the start of the minute.
        val calendar = Calendar.getInstance()
        val selectCalendar = Calendar.getInstance()
        selectCalendar[Calendar.MONTH] = month
        selectCalendar[Calendar.YEAR] = year
        selectCalendar[Calendar.DAY_OF_MONTH] = day
        selectCalendar[Calendar.HOUR_OF_DAY] = hour
        selectCalendar[Calendar.MINUTE] = minute
        selectCalendar[Calendar.SECOND] = 0
        selectCalendar[Calendar.MILLISECOND] = 0

        val mFormat_D = DateFormat.format("dd MMM, yyyy", Date(selectCalendar.timeInMillis))
        val selectTime = DateFormat.format(
            Utils.getTimeFormateSetting(activity),
            Date(selectCalendar.timeInMillis)
        ).toString().uppercase(Locale.ROOT)


        Log.e("Notification", "set Time: $mFormat_D $selectTime")

        val selectCalendarTime = selectCalendar.time
        val calendarTime = calendar.time

        if (DateUtils.isToday(selectCalendar.timeInMillis)) {
            Log.e(
                "Notification cal", " current: " + calendar.timeInMillis + " select :" + selectCalendar.timeInMillis
            )

            // A time already passed today is only scheduled when it falls within the current minute
            if (selectCalendar.timeInMillis < calendar.timeInMillis) {
                Log.e("Notification", " if  call----------->>>>>>>>>>")
                val s1 = DateFormat.format(
                    "dd MMM, yyyy " + Utils.getTimeFormateSetting(activity),
                    Date(selectCalendar.timeInMillis)
                ).toString().uppercase(Locale.ROOT)
                val c1 = DateFormat.format(
                    "dd MMM, yyyy " + Utils.getTimeFormateSetting(activity),
                    Date(calendar.timeInMillis)
                ).toString().uppercase(Locale.ROOT)

                Log.e("Notification date", " c1: $c1 s1: $s1")

                // Both strings use the same date and time format, so they are equal only when the
                // start and now print the same. Example: now 10:30:40 and start 10:30 print alike
                // in a minutes-only format, so the alarm is set for 10:30:00, already past, and
                // AlarmManager delivers it at once.
                if (!s1.equals(c1, true)) {
                    return
                }
            } else {
                Log.e("Notification", " else  call----------->>>>>>>>>>")

            }
        } else {
            // On any other day, a start earlier than now is overdue, and no alarm is set.
            if (selectCalendarTime.before(calendarTime)) {
                Log.e("Notification", " if overdue call----------->>>>>>>>>>")
                return
            } else {
                Log.e("Notification", " if upComing call----------->>>>>>>>>>")
            }
        }
        val alarmManager = activity.getSystemService(ALARM_SERVICE) as AlarmManager
        // The alarm uses wall-clock time and wakes the device. Unlike setNotification, it uses
        // setExact rather than the idle-allowing variant.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            selectCalendar.timeInMillis,
            pendingIntent
        )
    }

    /**
     * Derives the alarm time by subtracting the alert offset from the start fields. The Calendar
     * is lenient, so values that are negative or out of range roll over into the previous hour,
     * day or month when the time is read.
     */
    private fun setNotification(
        noty_id: Int,
        name: String,
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int,
        time: Int,
        type: String,
        activity: Context,
        start_time: String
    ) {
        try {
            val intent = Intent(activity, NotificationBroadcast::class.java)
            intent.putExtra("noty_id", noty_id.toString())
            intent.putExtra("event_name", name)
            intent.putExtra("event_time", start_time)
            val CONTENT_INTENT_CODE = noty_id
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                CONTENT_INTENT_CODE,
                intent,
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )

            val calendar = Calendar.getInstance()
            val notificationCalendar = Calendar.getInstance()

            notificationCalendar[Calendar.MONTH] = month
            notificationCalendar[Calendar.YEAR] = year



            // Only "day" uses the amount; "week" always subtracts 7 days. Example: a start on 3
            // March with "1 week before" sets day -4, which resolves to 24 February in a non-leap
            // year.
            if (type.equals("day", true)) {
                notificationCalendar[Calendar.DAY_OF_MONTH] = day - time
            } else {
                if (type.equals("week", true)) {
                    notificationCalendar[Calendar.DAY_OF_MONTH] = day - 7
                } else {
                    notificationCalendar[Calendar.DAY_OF_MONTH] = day
                }
            }

            // Example: a start at 09:00 with "2 hours before" gives hour 7, so the alarm fires at
            // 07:00.
            if (type.equals("hour", true) || type.equals("hours", true)) {
                notificationCalendar[Calendar.HOUR_OF_DAY] = hour - time
            } else {
                notificationCalendar[Calendar.HOUR_OF_DAY] = hour
            }
            // Example: a start at 09:02 with "5 minutes before" gives minute -3, which resolves to
            // 08:57. The types "At time" and "Custom" reach here with time 0, so the start minute
            // is kept.
            if (type.equals("minutes", true)) {
                notificationCalendar[Calendar.MINUTE] = minute - time
            } else {
                notificationCalendar[Calendar.MINUTE] = minute
            }


            // Seconds are kept when the alert falls in the current minute, so it is not dropped as past
            if (notificationCalendar[Calendar.HOUR_OF_DAY] == calendar[Calendar.HOUR_OF_DAY]
                && notificationCalendar[Calendar.MINUTE] == calendar[Calendar.MINUTE]
            ) {

            } else {
                // Only the hour and minute are compared with now, not the date.
                notificationCalendar[Calendar.SECOND] = 0
            }
            notificationCalendar[Calendar.MILLISECOND] = 0

            // An alarm time equal to now still counts. An earlier time is skipped silently.
            if (!notificationCalendar.time.before(calendar.time)) {
                val notificationTime = notificationCalendar.time
                Log.e("LLL_Event : ", "got Notification at => $notificationTime")
                val alarmManager = activity.getSystemService(ALARM_SERVICE) as AlarmManager
                // This variant still fires while the device is idle in Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notificationCalendar.timeInMillis,
                    pendingIntent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preset labels map to fixed amounts, and the unit comes from getAlertType. Any other label is
     * read from its leading number, e.g. "45 minutes before" gives 45.
     */
    fun getAlertTime(alert: String): Int {
        when (alert) {
            "At time of event" -> return 0
            "5 minutes before" -> return 5
            "10 minutes before" -> return 10
            "15 minutes before" -> return 15
            "30 minutes before" -> return 30
            "1 hour before" -> return 1
            "2 hours before" -> return 2
            "1 day before" -> return 1
            "2 day before" -> return 2
            "1 week before" -> return 1
            "Custom" -> return 0
        }
        // The label is split on single spaces, and trailing empty pieces are dropped.
        val arr = alert.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        try {
            // A non-numeric first word, or an empty label, throws here, and the method falls
            // through to 0.
            return arr[0].toInt()
        } catch (e: Exception) {

        }

        return 0
    }

    /**
     * Null and every unlisted label, including the preset minute options and "Custom", map to
     * "minutes".
     */
    fun getAlertType(alert: String?): String {
        return when (alert) {
            "At time of event" -> "At time"
            "1 day before" -> "day"
            "2 day before" -> "day"
            "2 hours before" -> "hour"
            "1 hour before" -> "hour"
            "1 week before" -> "week"
            else -> "minutes"
        }
    }

    /**
     * Creates the helper through OpenHelperManager on first use and returns the same instance
     * after that.
     */
    fun getDatabaseHelper(activity: Context): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper =
                OpenHelperManager.getHelper(activity, DatabaseHelper::class.java)
        }
        return databaseHelper
    }
}
