/*
 * Counts the user's events, birthdays and tasks when a sales1 or sales2 broadcast arrives, and
 * forwards the totals to Sales2AlarmReceiver. onReceive picks the type extra and calls
 * fetchDataToday, which counts today's entries from GetEventList and tasks from the database, then
 * posts fetchSales2Data to the main thread. The totals, the task list and the sales2FetchCount
 * countdown are instance fields shared by all these methods. If every total is zero on the first
 * pass, fetchSales2Data runs fetchDataUpComing once over a wider range and then broadcasts those
 * totals.
 */
package calendar.agenda.schedule.event.messaging

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.legacy.content.WakefulBroadcastReceiver
import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.ensureBackgroundThread
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.sales2.Sales2AlarmReceiver
import calendar.agenda.schedule.event.utils.AppPreferences
import com.j256.ormlite.android.apptools.OpenHelperManager
import java.sql.SQLException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val ACTION_TOMORROW_TASK = "ACTION_TOMORROW_TASK"
const val TYPE_SALE1 = "sales1"
const val TYPE_SALE2 = "sales2"
const val TYPE_EVENT_COUNT = "event_count"

class FirebaseNotificationReceiver : WakefulBroadcastReceiver() {
    var totalEvent: Int = 0
    var totalBirthDay: Int = 0
    var totalTask: Int = 0

    // Number of counting steps still outstanding before the sales2 broadcast is sent
    var sales2FetchCount = 3
    /**
     * Set once the wider fallback count starts, so the fallback runs at most once per receiver
     * instance; it is also passed on to Sales2AlarmReceiver.
     */
    var fetchUpComing: Boolean = false
    /**
     * Filled from the database in fetchDataToday and reused, not queried again, by
     * fetchDataUpComing.
     */
    var allTaskList = ArrayList<Event>()

    var eventDao: EventDao? = null
    var databaseHelper: DatabaseHelper? = null

    /**
     * Only the type extra picks the path: the first type key with value sales2 or sales1 starts
     * one count and ends the loop, and any other value sends nothing. Bundle.getString returns
     * null for extras that are not strings, so those are logged as null.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("FirebaseNotificationService", "onReceive")
        CoroutineScope(Dispatchers.IO).launch {
            if (intent.extras != null) {
                for (key in intent.extras!!.keySet()) {
                    Log.e("FirebaseNotificationService", "$key ${intent.extras!!.getString(key)}")
                }
                for (key in intent.extras!!.keySet()) {
                    val data = intent.extras!!.getString(key)
                    if (key == "type" && data == "sales2") {
                        var title = ""
                        var body = ""
                        try {
                            // A missing title or body becomes an empty string, and fetchSales2Data
                            // leaves empty strings out of the outgoing intent.
                            title = intent.extras!!.getString("title") ?: ""
                            body = intent.extras!!.getString("body") ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fetchDataToday(context, title, body, "sales2")
                        return@launch
                    } else if (key == "type" && data == "sales1") {
                        var title = ""
                        var body = ""
                        try {
                            title = intent.extras!!.getString("title") ?: ""
                            body = intent.extras!!.getString("body") ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fetchDataToday(context, title, body, "sales1")
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Counts events and birthdays over the whole current month and tasks over a short window
     * ahead, overwriting the totals from fetchDataToday.
     */
    fun fetchDataUpComing(context: Context, title: String, body: String, type: String) {
        ensureBackgroundThread {
            val eventList: GetEventList? =
                context.let { GetEventList.getEventListInstance(it) }
            val events: MutableList<Event> = ArrayList()
            val eventsBirthdays: MutableList<Event> = ArrayList()
            // A day past the month's length, such as 31 in April, makes LocalDate.of throw and is
            // skipped by the catch; a day with no map entry fails the !! and is skipped the same
            // way.
            for (j in 1..31) {
                try {
                    val date: LocalDate = LocalDate.of(
                        org.joda.time.LocalDate.now().year,
                        org.joda.time.LocalDate.now().monthOfYear,
                        j
                    )
                    val eventArrayList = eventList?.allEventlist!![date]
                    Log.d("TAG", "setAllEventAdapter: events" + eventArrayList!!.size)
                    if (eventArrayList!!.size != 0) {
                        for (i in eventArrayList.indices) {
                            // An entry counts as an event when it is not a task, is not flagged as
                            // a birthday, and has a non-null eventType that mentions neither the
                            // birthday nor the anniversary title. It counts as a birthday when it
                            // is not a task and is either flagged or has an eventType that
                            // mentions the birthday title. Anniversaries, and non-birthday entries
                            // with a null eventType, fall in neither list.
                            if (eventArrayList[i].type != Constant.TYPE_TASK && !eventArrayList[i].isBirthday && eventArrayList[i].eventType != null && !eventArrayList[i].eventType!!.contains(
                                    context.getString(R.string.title_birthday)
                                ) && !eventArrayList[i].eventType!!.contains(
                                    context.getString(R.string.title_anniversary)
                                )
                            ) {
                                events.add(eventArrayList[i])
                            } else if (eventArrayList[i].type != Constant.TYPE_TASK && (eventArrayList[i].isBirthday || eventArrayList[i].eventType != null && eventArrayList[i].eventType!!.contains(
                                    context.getString(R.string.title_birthday)
                                ))
                            ) {
                                eventsBirthdays.add(eventArrayList[i])
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            totalEvent = events.size
            // sales2FetchCount already reached 0 in fetchDataToday, so these steps take it below
            // zero; fetchSales2Data only tests for zero or less.
            sales2FetchCount -= 1
            totalBirthDay = eventsBirthdays.size
            sales2FetchCount -= 1

            val taskList = ArrayList<Event>()
            val langCodeList = context.resources.getStringArray(R.array.language_code)
            val langCode = langCodeList[AppPreferences.getSelectedLanguagePosition(context)]
            for (i in allTaskList.indices) {
                if (allTaskList[i].type == Constant.TYPE_TASK && allTaskList[i].date != null) {
                    val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        .withLocale(Locale(langCode))
                    val localDate =
                        LocalDate.parse(allTaskList[i].date, dtf)
                    // today holds tomorrow, so tasks count when dated after tomorrow and before
                    // tomorrow plus 8 days: on the 10th of a month, tasks dated the 12th through
                    // the 18th count.
                    val today = LocalDate.now().plusDays(1)
                    if (localDate.isBefore(today.plusDays(8)) && localDate.isAfter(today)) {
                        taskList.add(allTaskList[i])
                    }
                }
            }
            totalTask = taskList.size
            sales2FetchCount -= 1
            // fetchUpComing is already true here, so fetchSales2Data broadcasts these totals
            // instead of starting another fallback.
            GlobalScope.launch(Dispatchers.Main) {
                fetchSales2Data(context, title, body, type)
            }

            Log.e(
                "TAG",
                "fetchDataToday: fetchDataUpComing $totalEvent $totalBirthDay $totalTask"
            )
        }
    }

    /**
     * Counts today's entries with the same event and birthday rules as fetchDataUpComing, plus the
     * tasks whose stored date is today.
     */
    fun fetchDataToday(context: Context, title: String, body: String, type: String) {
        ensureBackgroundThread {
            try {

                val eventList: GetEventList? =
                    context.let { GetEventList.getEventListInstance(it) }
                val date: LocalDate = LocalDate.now()
                // If GetEventList gives null, the !! throws before any decrement; the catch
                // swallows it, and fetchSales2Data later finds sales2FetchCount above zero and
                // sends nothing.
                var eventArrayList = eventList?.allEventlist!![date]
                // A day with no map entry counts as zero of everything.
                if (eventArrayList == null) {
                    eventArrayList = ArrayList<Event>()
                }

                val events: MutableList<Event> = ArrayList()
                val eventsBirthdays: MutableList<Event> = ArrayList()
                for (i in eventArrayList.indices) {
                    if (eventArrayList[i].type != Constant.TYPE_TASK && !eventArrayList[i].isBirthday && eventArrayList[i].eventType != null && !eventArrayList[i].eventType!!.contains(
                            context.getString(R.string.title_birthday)
                        ) && !eventArrayList[i].eventType!!.contains(
                            context.getString(R.string.title_anniversary)
                        )
                    ) {
                        events.add(eventArrayList[i])
                    } else if (eventArrayList[i].type != Constant.TYPE_TASK && (eventArrayList[i].isBirthday || eventArrayList[i].eventType != null && eventArrayList[i].eventType!!.contains(
                            context.getString(R.string.title_birthday)
                        ))
                    ) {
                        eventsBirthdays.add(eventArrayList[i])
                    }
                }
                totalEvent = events.size
                sales2FetchCount -= 1
                totalBirthDay = eventsBirthdays.size
                sales2FetchCount -= 1

                // The helper opened here is released in the finally block, so each call pairs one
                // getHelper with one releaseHelper.
                eventDao = getDatabaseHelpers(context)!!.eventDao

                if (eventDao != null) {
                    try {
                        // On SQLException, allTaskList keeps its previous contents, which are
                        // empty on the first call.
                        allTaskList =
                            eventDao?.getEventByType(Constant.TYPE_TASK) as ArrayList<Event>
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                }

                val taskList = ArrayList<Event>()
                for (i in allTaskList.indices) {
                    if (allTaskList[i].type == Constant.TYPE_TASK) {
                        val date = LocalDate.now()

                        // LocalDate.toString gives the ISO yyyy-MM-dd form, so a task counts only
                        // when its stored date string is today in exactly that form.
                        if (allTaskList[i].date != null && date.toString()
                                .equals(allTaskList[i].date, ignoreCase = true)
                        ) {
                            taskList.add(allTaskList[i])
                        }
                    }
                }
                totalTask = taskList.size
                sales2FetchCount -= 1

                Log.e("TAG", "fetchDataToday: $totalEvent $totalBirthDay $totalTask")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (databaseHelper != null) {
                    OpenHelperManager.releaseHelper()
                    databaseHelper = null
                }
            }
            // Runs after the finally block even when counting failed, and the counter check in
            // fetchSales2Data decides whether anything is sent.
            GlobalScope.launch(Dispatchers.Main) {
                fetchSales2Data(context, title, body, type)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getDatabaseHelpers(context: Context): DatabaseHelper? {
        if (databaseHelper == null)
            databaseHelper =
                OpenHelperManager.getHelper(context, DatabaseHelper::class.java)
        return databaseHelper
    }

    /**
     * Sends nothing until sales2FetchCount is zero or less. For example, on the first pass with 0
     * events, 0 birthdays and 0 tasks, it starts fetchDataUpComing and returns; with 1 task it
     * broadcasts at once with fetchUpComing false.
     */
    fun fetchSales2Data(context: Context, title: String, body: String, type: String) {
        if (sales2FetchCount <= 0) {
            if (totalTask == 0 && totalEvent == 0 && totalBirthDay == 0 && !fetchUpComing) {
                fetchUpComing = true
                Log.e("Sales2Activity", "fetchSales2Data: fetchUpComing")
                fetchDataUpComing(context, title, body, type)
                return
            }
            // Counts and type are always attached, and fetchUpComing tells the receiver whether
            // the totals come from the wider range.
            val sales2AlarmReceiver = Intent(context, Sales2AlarmReceiver::class.java)
            if (title.isNotEmpty()) {
                sales2AlarmReceiver.putExtra("title", title)
            }
            if (body.isNotEmpty()) {
                sales2AlarmReceiver.putExtra("body", body)
            }
            sales2AlarmReceiver.putExtra("totalTask", totalTask)
            sales2AlarmReceiver.putExtra("type", type)
            sales2AlarmReceiver.putExtra("totalEvent", totalEvent)
            sales2AlarmReceiver.putExtra("totalBirthDay", totalBirthDay)
            sales2AlarmReceiver.putExtra("fetchUpComing", fetchUpComing)
            context.sendBroadcast(sales2AlarmReceiver)
        }
    }

    companion object {
        /**
         * Builds the explicit intent that scheduleNotification fires; its type extra of sales2
         * sends onReceive down the sales2 path.
         */
        fun build(context: Context): Intent {
            val intent = Intent(context, FirebaseNotificationReceiver::class.java)
            intent.putExtra("type", "sales2")
            intent.action = "com.google.android.c2dm.intent.RECEIVE"
            return intent
        }
    }
}
