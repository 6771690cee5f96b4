/*
 * Turns stored calendar events and tasks into exact AlarmManager alarms that fire
 * NotificationBroadcast or NotificationTaskBroadcast with an id, a name and a formatted time as
 * extras. Each public entry point reads the date parts from eventStartDate and the time of day
 * from eventStartTime, then launches one of the private scheduling helpers on the main dispatcher.
 * Event alarms shift the time earlier by the alert label, which getAlertOffset and getAlertUnit
 * turn into an amount and a unit. The id-taking overloads first load stored rows inside runAsync
 * and copy the matching row's eventId onto the caller's event, so the PendingIntent request code
 * is the stored id. Those lookups overwrite the shared eventDao and events fields on every call.
 */
package calendar.agenda.schedule.event.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import calendar.agenda.schedule.event.runAsync
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.utils.Utils
import com.j256.ormlite.android.apptools.OpenHelperManager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationSender : NotificationListener {
    /**
     * Created on first use by getDatabaseHelper and then reused by every later lookup on this
     * instance.
     */
    private var databaseHelper: DatabaseHelper? = null
    var eventDao: EventDao? = null
    /**
     * Each lookup replaces this list with the DAO result, so it only holds the rows from the most
     * recent call.
     */
    var events: MutableList<Event> = mutableListOf()

    /**
     * Builds the trigger time from separate date and clock parts and moves one field back by the
     * alert. The calendar is lenient, so negative values roll over: minute 10 with "15 minutes
     * before" becomes minute -5, which is 55 minutes past the previous hour.
     */
    private fun scheduleEventAlarm(
        id: Int, eventName: String, day: Int, month: Int, year: Int,
        hour: Int, minute: Int, offset: Int, alert: String, context: Context, eventTime: String
    ) {
        try {
            val alarmIntent =
                Intent(context, NotificationBroadcast::class.java)
            // The id is sent as a String extra, not an Int.
            alarmIntent.putExtra("noty_id", "$id")
            alarmIntent.putExtra("event_name", eventName)
            alarmIntent.putExtra("event_time", eventTime)

            // The event id is the request code, and FLAG_UPDATE_CURRENT is set. Scheduling the
            // same id again reuses the PendingIntent with new extras, so the new alarm replaces
            // the earlier one instead of adding a second.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    id,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            val todayCalendar = Calendar.getInstance()

            // Starts from the current instant, so seconds and milliseconds keep their current
            // values until they are set below.
            val calendar = Calendar.getInstance()
            calendar[Calendar.MONTH] = month
            calendar[Calendar.YEAR] = year

            var date = day
            // A "day" alert subtracts offset days. A "week" alert always subtracts 7 days,
            // whatever the offset. "At time" matches none of these checks, so nothing is shifted.
            if (alert.equals("day", ignoreCase = true)) date -= offset else if (alert.equals(
                    "week",
                    ignoreCase = true
                )
            ) date -= 7
            calendar[Calendar.DATE] = date

            var Hour =
                hour
            if (alert.equals("hour", ignoreCase = true) || alert.equals("hours", ignoreCase = true)) Hour -= offset
            calendar[Calendar.HOUR_OF_DAY] = Hour

            var minutes =
                minute
            if (alert.equals("minutes", ignoreCase = true)) minutes -= offset
            calendar[Calendar.MINUTE] = minutes

            // Seconds are zeroed only when the target hour or minute differs from now. A target in
            // the current minute keeps the current seconds, so it is not earlier than now and is
            // not dropped at the check below. Only the clock fields are compared, not the date.
            if (calendar[Calendar.HOUR_OF_DAY] != todayCalendar[Calendar.HOUR_OF_DAY] || calendar[Calendar.MINUTE] != todayCalendar[Calendar.MINUTE]) {
                calendar[Calendar.SECOND] = 0
            }
            calendar[Calendar.MILLISECOND] = 0

            // A trigger time already in the past is dropped silently.
            if (calendar.time.before(todayCalendar.time)) return


            Log.e("LLL_Event : ", "got Notification at => " + calendar.time)
            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The allow-while-idle variant still fires when the device is idle in Doze.
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)

        } catch (e: Exception) {
            // Any failure while building or registering the alarm is printed, and that event gets
            // no alarm.
            e.printStackTrace()
        }
    }

    /**
     * Schedules a task alarm at its exact start, with no alert offset applied.
     */
    private fun scheduleTaskAlarm(
        id: Int,
        eventName: String,
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        minute: Int,
        context: Context,
        eventTime: String
    ) {
        val alarmIntent =
            Intent(context, NotificationTaskBroadcast::class.java)
        alarmIntent.putExtra("noty_id", "$id")
        alarmIntent.putExtra("event_name", eventName)
        alarmIntent.putExtra("event_time", eventTime)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                id,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val todayCalendar = Calendar.getInstance()

        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // These formatted strings are only used for logging.
        val dd = DateFormat.format("dd MMM, yyyy", Date(calendar.timeInMillis)).toString()
        val time =
            DateFormat.format(Utils.getTimeFormat(context), Date(calendar.timeInMillis)).toString()
                .uppercase(Locale.ROOT)
        Log.e("Notification", "set Time: $dd $time")
        val calendarSelectedDate = calendar.time
        val calendarTodayDate = todayCalendar.time
        // For a time earlier today, both instants are formatted with the date and the user's time
        // format. The method goes on only if the two strings match. For example, with a
        // minute-based format, a task at 10:30 still gets an alarm at 10:30:45, and AlarmManager
        // fires past trigger times immediately.
        if (DateUtils.isToday(calendar.timeInMillis)) {
            Log.e(
                "Notification cal",
                " current: " + todayCalendar.timeInMillis + " select :" + calendar.timeInMillis
            )

            if (calendar.timeInMillis < todayCalendar.timeInMillis) {
                Log.e("Notification", " if  call----------->>>>>>>>>>")
                val dd1 = DateFormat.format(
                    "dd MMM, yyyy " + Utils.getTimeFormat(context),
                    Date(calendar.timeInMillis)
                ).toString().uppercase(Locale.ROOT)
                val dd2 = DateFormat.format(
                    "dd MMM, yyyy " + Utils.getTimeFormat(context),
                    Date(todayCalendar.timeInMillis)
                ).toString().uppercase(Locale.ROOT)
                Log.e("Notification date", " c1: $dd2 s1: $dd1")
                if (!dd1.equals(dd2, ignoreCase = true)) {
                    return
                }
            } else {
                Log.e("Notification", " else  call----------->>>>>>>>>>")
            }
        } else {
            // On any other day, a past date gets no alarm and a future date goes on to be
            // scheduled.
            if (calendarSelectedDate.before(calendarTodayDate)) {
                Log.e("Notification", " if overdue call----------->>>>>>>>>>")
                return
            } else {
                Log.e("Notification", " if upComing call----------->>>>>>>>>>")
            }
        }

        val manager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Unlike event alarms, this uses plain setExact, not the allow-while-idle variant.
        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }


    /**
     * Uses event.eventId as it stands, with no database lookup. If eventStartDate is 0, the date
     * parts come from the epoch in the local time zone and event_time stays empty.
     */
    override fun addNotification(activity: Context, event: Event) {
        try {
            val offset = getAlertOffset(event.alert)
            val alert = getAlertUnit(event.alert)

            val calendar =
                Calendar.getInstance()
            calendar.timeInMillis = event.eventStartDate
            val day = calendar[Calendar.DATE]
            val mon =
                calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]

            calendar.timeInMillis = event.eventStartTime
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val mins = calendar[Calendar.MINUTE]

            var event_time = ""

            if (event.eventStartDate != 0L) {
                event_time =
                    DateFormat.format("EEE, dd MMM", Date(event.eventStartDate)).toString()
            }

            // Runs the scheduling in GlobalScope on the main dispatcher, so it does not depend on
            // the caller's lifecycle. scheduleEventAlarm catches its own exceptions.
            GlobalScope.launch(Dispatchers.Main) {
                scheduleEventAlarm(
                    event.eventId, event.eventname, day, mon, year,
                    hour, mins, offset, alert, activity, event_time
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the rows stored under id. Each row with the same name, ignoring case, and the same
     * eventStartTime millis gets an alarm. If several rows match, each is scheduled, and the last
     * match's eventId stays on the event. Rows or events with an empty name are skipped.
     */
    override fun addNotification(activity: Context, event: Event, id: Int) {
        runAsync {
            try {
                events.clear()

                // If the helper is null, the !! throws here, and the catch below only prints the
                // exception.
                eventDao = getDatabaseHelper(activity)!!.eventDao

                // This reassignment replaces the list, so the clear() above only emptied the
                // previous result.
                this@NotificationSender.events = eventDao!!.getEventByEventId(id.toString())

                for (i in events.indices) {
                    val eventm = events[i]
                    Log.d("TAG", "addNotification: ")
                    if (!TextUtils.isEmpty(eventm.eventname) && !TextUtils.isEmpty(event.eventname)) {

                        if (eventm.eventname.equals(
                                event.eventname,
                                ignoreCase = true
                            ) && eventm.eventStartTime == event.eventStartTime
                        ) {
                            // Writes into the caller's Event object, so the caller sees the stored
                            // id afterwards.
                            event.eventId = eventm.eventId

                            val offset: Int = getAlertOffset(event.alert)
                            val alert: String = getAlertUnit(event.alert)

                            val calendar = Calendar.getInstance()

                            calendar.timeInMillis = event.eventStartDate
                            val day = calendar[Calendar.DATE]
                            val mon = calendar[Calendar.MONTH]
                            val year = calendar[Calendar.YEAR]

                            calendar.timeInMillis = event.eventStartTime
                            val hour = calendar[Calendar.HOUR_OF_DAY]
                            val mins = calendar[Calendar.MINUTE]

                            var eventStartDate = ""

                            if (event.eventStartDate != 0L) {
                                eventStartDate = DateFormat.format(
                                    "EEE, dd MMM",
                                    Date(event.eventStartDate)
                                ).toString()
                            }

                            GlobalScope.launch(Dispatchers.Main) {
                                scheduleEventAlarm(
                                    event.eventId,
                                    event.eventname,
                                    day,
                                    mon,
                                    year,
                                    hour,
                                    mins,
                                    offset,
                                    alert,
                                    activity,
                                    eventStartDate
                                )
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Searches every stored task, not only rows for id. A match also needs an equal type besides
     * the same name and start time.
     */
    override fun addTaskNotification(activity: Context, event: Event, id: Int) {
        runAsync {
            try {
                events.clear()

                eventDao = getDatabaseHelper(activity)!!.eventDao
                this@NotificationSender.events = eventDao!!.allTaskList
                for (i in events.indices) {
                    val eventm = events[i]
                    if (!TextUtils.isEmpty(eventm.eventname) && !TextUtils.isEmpty(event.eventname)) {
                        if (eventm.eventname.equals(
                                event.eventname,
                                ignoreCase = true
                            ) && eventm.eventStartTime == event.eventStartTime && eventm.type == event.type
                        ) {
                            event.eventId = eventm.eventId

                            val calendar =
                                Calendar.getInstance()
                            calendar.timeInMillis = event.eventStartDate
                            val day = calendar[Calendar.DATE]
                            val mon =
                                calendar[Calendar.MONTH]
                            val year = calendar[Calendar.YEAR]

                            calendar.timeInMillis = event.eventStartTime
                            val hour = calendar[Calendar.HOUR_OF_DAY]
                            val mins = calendar[Calendar.MINUTE]

                            var eventStartDate = ""

                            // Despite its name, this holds the task's time of day in the user's
                            // time format, uppercased. It becomes the event_time extra.
                            eventStartDate = DateFormat.format(
                                Utils.getTimeFormat(activity),
                                Date(calendar.timeInMillis)
                            ).toString().uppercase(Locale.ROOT)
                            GlobalScope.launch(Dispatchers.Main) {
                                scheduleTaskAlarm(
                                    event.eventId,
                                    event.eventname,
                                    day,
                                    mon,
                                    year,
                                    hour,
                                    mins,
                                    activity,
                                    eventStartDate
                                )
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each fixed label maps to a number in its own unit, so "1 hour before" gives 1 and "1 week
     * before" gives 1. Any other label falls back to its leading integer before the first space:
     * "45 minutes before" gives 45. A non-numeric first word gives 0.
     */
    fun getAlertOffset(alert: String): Int {
        when (alert) {
            "5 minutes before" -> return 5
            "10 minutes before" -> return 10
            "15 minutes before" -> return 15
            "30 minutes before" -> return 30
            "1 hour before" -> return 1
            "2 hours before" -> return 2
            "1 day before" -> return 1
            "2 day before" -> return 2
            "At time of event" -> return 0
            "Custom" -> return 0
            "1 week before" -> return 1
        }

        // The trailing-empty strip only removes empty pieces at the end, so the first element is
        // still the text before the first space.
        val newString = Regex(" ").split(alert, 0).dropLastWhile { it.isEmpty() }
        // Get first index
        val string = newString.toTypedArray()[0]
        try {
            return Integer.parseInt(string)
        } catch (ex: Exception) {
        }
        return 0
    }

    /**
     * Any label not listed, including null, "Custom" and custom "N minutes before" labels, is
     * treated as minutes. So a number parsed by getAlertOffset from a custom label is subtracted
     * as minutes.
     */
    fun getAlertUnit(input: String?): String {
        when (input) {
            "1 day before" -> return "day"
            "2 day before" -> return "day"
            "At time of event" -> return "At time"
            "2 hours before" -> return "hour"
            "1 hour before" -> return "hour"
            "1 week before" -> return "week"
        }

        return "minutes"
    }

    /**
     * The helper is fetched once and cached in the field. The context is only used on that first
     * call, and later calls return the cached helper whatever context they pass.
     */
    fun getDatabaseHelper(context: Context?): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(
                context,
                DatabaseHelper::class.java
            )
        }
        return databaseHelper
    }
}
