/*
 * Shows the user's stored goals as timed events in a week view and opens goal screens from it.
 * onCreate sets up the binding, adapter, locale, DAO and colour tables, then initView loads every
 * goal, sorts it by start date and passes it to setGoalListData, which turns each goal into an
 * Event for the adapter. When no goals exist, AddGoalActivity is launched through mSetGoalResult,
 * and an OK result closes this screen. A receiver registered in onResume reloads the list on the
 * "addGoalBroadCast" action, and onDestroy unregisters it and releases the database helper.
 */
package calendar.agenda.schedule.event.goal.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityGoalBinding
import calendar.agenda.schedule.event.goal.database.GoalDao
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.model.CalendarEntity.Event
import calendar.agenda.schedule.event.ui.adapter.WeekViewAdapter
import calendar.agenda.schedule.event.ui.interfaces.GoalItemClickListener
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.joda.time.LocalDate
import java.io.Serializable
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class GoalActivity : AppCompatActivity(), GoalItemClickListener, WeekViewAdapter.WeekEventListner {

    var binding: ActivityGoalBinding? = null

    lateinit var colors: IntArray
    private var databaseHelper: DatabaseHelper? = null
    var df: SimpleDateFormat? = null
    var goalDao: GoalDao? = null
    var goalFinalList: List<Goal>? = null
    var goalList: MutableList<Goal>? = null
    var goalListData: MutableList<Event>? = null
    var language: String? = null
    var mMonth = 0
    var mYear = 0
    var map: Map<String, Calendar>? = null
    var selectCalColorsPos = 0
    lateinit var select_colors: IntArray
    var weekViewAdapter: WeekViewAdapter? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires. Only an OK result finishes this activity; a cancel
     * leaves it open.
     */
    var mSetGoalResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }
    /**
     * Repeats the load, sort and convert steps of initView, so the week view shows goals saved on
     * another screen without recreating this one.
     */
    private val updateGoalBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                goalList = goalDao!!.getAllGoalList() as MutableList<Goal>
                Collections.sort(
                    goalList,
                    Comparator.comparingLong { goal: Goal -> goal.startDate!! })
                setGoalListData()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal)
        goalList = java.util.ArrayList()
        goalListData = java.util.ArrayList()

        weekViewAdapter = WeekViewAdapter(this)
        weekViewAdapter!!.setEventListner(this)
        binding!!.goalWeekView.setAdapter(weekViewAdapter)

        // The saved language position indexes the language_code array. The resulting code sets the
        // Locale for df, for the month names in the range title and for the week view's date text.
        language =
            resources.getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)]
        df = SimpleDateFormat("dd-MMM-yyyy", Locale(language))
        try {
            goalDao = getDatabaseHelper()!!.goalDao
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        // Joda's monthOfYear is 1 to 12, the same range setToolbarTitle maps to month names.
        mMonth = LocalDate.now().monthOfYear
        mYear = LocalDate.now().year
        // Each typed array is copied into a plain int array and then recycled. An entry that is
        // not a colour reads as 0. colors is later indexed by the saved calendar colour position.
        val stringArray = resources.obtainTypedArray(R.array.rainbow_text)
        val time_arr = resources.obtainTypedArray(R.array.rainbow_text_select)
        colors = IntArray(stringArray.length())
        for (i in 0 until stringArray.length()) {
            colors[i] = stringArray.getColor(i, 0)
        }
        select_colors = IntArray(time_arr.length())
        for (i in 0 until time_arr.length()) {
            select_colors[i] = time_arr.getColor(i, 0)
        }
        stringArray.recycle()
        time_arr.recycle()
        selectCalColorsPos = AppPreferences.getCalenderColorSelect(this)


        //SET Month and DAY
        val currentDate = java.time.LocalDate.now()

        // Today and the day six days later
        val startDayOfWeek = currentDate
        // The range covers seven days counting today. Near the end of December the end day falls
        // in the next year, which selects the longer form below.
        val endDayOfWeek = currentDate.plusDays(6)

        // Construct the formatted date string for this range
        val startMonth = DateTimeFormatter.ofPattern("MMM").withLocale(Locale(language))
            .format(startDayOfWeek.month)
        val endMonth = DateTimeFormatter.ofPattern("MMM").withLocale(Locale(language))
            .format(endDayOfWeek.month)

        // The year is printed once when both ends share it, for example "3 Mar - 9 Mar 2025".
        // Otherwise each end carries its own year.
        val formattedDate = if (startDayOfWeek.year == endDayOfWeek.year) {
            "${startDayOfWeek.dayOfMonth} $startMonth - ${endDayOfWeek.dayOfMonth} $endMonth ${endDayOfWeek.year}"
        } else {
            "${startDayOfWeek.dayOfMonth} $startMonth ${startDayOfWeek.year} - ${endDayOfWeek.dayOfMonth} $endMonth ${endDayOfWeek.year}"
        }
        // initView calls setToolbarTitle right after this, so the text is replaced by the month
        // and year.
        binding!!.toolbarTitle.text = formattedDate
        initView()
    }

    fun initView() {
        // The connection check runs only while ads have not been removed.
        if (!AppPreferences.isRemoveAds(this)) {
            Utils.checkConnection(this)
        }
        setToolbarTitle()

        binding!!.goalWeekView.setNumberOfVisibleDays(3)
        binding!!.goalWeekView.setDateformateLanguage(language!!)
        // 24-hour labels are used if the system is set to 24-hour time or the app's time-format
        // preference is 2.
        if (DateFormat.is24HourFormat(this) || AppPreferences.getTimeFormate(this) == 2) binding!!.goalWeekView.set24hoursFormat(
            true
        ) else binding!!.goalWeekView.set24hoursFormat(false)
        binding!!.goalWeekView.setTodayHeaderTextColor(colors[AppPreferences.getCalenderColorSelect(this)])

        try {
            goalList = goalDao!!.getAllGoalList() as MutableList<Goal>
            Collections.sort(
                goalList,
                Comparator.comparingLong { goal: Goal -> goal.startDate!! })
            setGoalListData()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        // Runs after the load attempt. If the DAO throws, goalList is still the empty list made in
        // onCreate, so the add screen opens in that case too.
        if (goalList!!.size == 0) {
            mSetGoalResult.launch(Intent(this, AddGoalActivity::class.java))
        }
        ViewCompat.setBackgroundTintList(
            binding!!.addGoal,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this)])
        )
        binding!!.addGoal.setRippleColor(colors[AppPreferences.getCalenderColorSelect(this)])


        binding!!.addGoal.setOnClickListener {

            // This start does not go through mSetGoalResult, so a result from it never finishes
            // this screen.
            startActivity(Intent(this@GoalActivity, AddGoalActivity::class.java))
        }

        binding!!.icBack.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Rebuilds map and goalListData from scratch on each call, so repeated reloads do not add
     * duplicate events. Every event gets the same colour.
     */
    fun setGoalListData() {
        map = java.util.HashMap()
        goalListData = java.util.ArrayList()
        val color = ContextCompat.getColor(this, R.color.caller_dark_theme_color)
        for (i in goalList!!.indices) {
            val goal = goalList!![i]
            val calendarStart = Calendar.getInstance()
            calendarStart.timeInMillis = goal.startDate!!
            val calendarEnd = Calendar.getInstance()
            // The event takes its time of day from startTime and its calendar day from startDate.
            // For example, a startTime at 9:20 on any day with a startDate on the 5th gives 9:20
            // on the 5th. Both use the default time zone.
            calendarEnd.timeInMillis = goal.startTime!!
            calendarEnd[Calendar.DATE] = calendarStart[Calendar.DATE]
            calendarEnd[Calendar.MONTH] = calendarStart[Calendar.MONTH]
            calendarEnd[Calendar.YEAR] = calendarStart[Calendar.YEAR]
            val duration = getDurationTime(goal.goalTime)
            val calendarEndNew = Calendar.getInstance()
            calendarEndNew.timeInMillis = calendarEnd.timeInMillis
            // The duration is added to the start time: a goal at 9:20 with "1 hour" gives 60
            // minutes, so the event ends at 10:20.
            calendarEndNew.add(Calendar.MINUTE, duration)

            val startTime = LocalDateTime.ofInstant(
                calendarEnd.toInstant(),
                ZoneId.systemDefault()
            )
            val endTime = LocalDateTime.ofInstant(
                calendarEndNew.toInstant(),
                ZoneId.systemDefault()
            )

            // The goal's id becomes the event id, and onEventClick uses it to find the goal again.
            val eventData = Event(
                goal.id.toLong(),
                goal.goalTitle!!,
                startTime,
                endTime,
                "",
                color,
                false,
                false
            )
            goalListData!!.add(eventData)
        }
        // Creates an adapter with this activity as listener when none is set, so submitList always
        // has a target.
        if (weekViewAdapter == null) {
            weekViewAdapter = WeekViewAdapter(this)
            weekViewAdapter!!.setEventListner(this)
        }
        weekViewAdapter!!.submitList(goalListData!!)
    }



    /**
     * Creates the helper once and caches it. The matching releaseHelper call happens in onDestroy.
     */
    fun getDatabaseHelper(): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper =
                OpenHelperManager.getHelper(this, DatabaseHelper::class.java)
        }
        return databaseHelper
    }

    /**
     * Only values 1 to 12 have a month name. Any other value leaves the name empty, so the title
     * is a space and the year. For example, mMonth 3 with mYear 2025 gives the title_march text
     * followed by " 2025".
     */
    private fun setToolbarTitle() {
        val currentMonth: String = if (mMonth == 1) {
            getString(R.string.title_january)
        } else if (mMonth == 2) {
            getString(R.string.title_february)
        } else if (mMonth == 3) {
            getString(R.string.title_march)
        } else if (mMonth == 4) {
            getString(R.string.title_april)
        } else if (mMonth == 5) {
            getString(R.string.title_may)
        } else if (mMonth == 6) {
            getString(R.string.title_june)
        } else if (mMonth == 7) {
            getString(R.string.title_july)
        } else if (mMonth == 8) {
            getString(R.string.title_august)
        } else if (mMonth == 9) {
            getString(R.string.title_september)
        } else if (mMonth == 10) {
            getString(R.string.title_october)
        } else if (mMonth == 11) {
            getString(R.string.title_november)
        } else if (mMonth == 12) {
            getString(R.string.title_december)
        } else {
            ""
        }
        binding!!.toolbarTitle.text = "$currentMonth $mYear"
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(updateGoalBroadcastReceiver)
        if (databaseHelper != null) {
            // Each getHelper call is paired with one release, and the field is cleared so a later
            // getDatabaseHelper would fetch a new helper.
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    override fun onResume() {
        super.onResume()

        // From Android 13, receivers registered at runtime must declare whether they are exported.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                updateGoalBroadcastReceiver,
                IntentFilter("addGoalBroadCast"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                updateGoalBroadcastReceiver,
                IntentFilter("addGoalBroadCast")
            )
        }
        Utils.StatusAndNavigationBar_Setting(this, false)
    }

    override fun onGoalClick(position: Int) {
        // A position of -1 is ignored, so no details screen opens.
        if (position > -1) {
            val goal = goalFinalList!![position]
            val intent = Intent(this, GoalDetailsActivity::class.java)
            startActivity(intent.putExtra("goal_details", goal as Serializable))
        }
    }

    /**
     * Turns the goal-time label into minutes. "Half day" counts as 240 minutes and "Whole day" as
     * 480. Null or any unknown label gives 15.
     */
    fun getDurationTime(duration: String?): Int {
        return when (duration) {
            "15 minutes" -> 15
            "30 minutes" -> 30
            "1 hour" -> 60
            "2 hours" -> 120
            "Half day" -> 240
            "Whole day" -> 480
            else -> 15
        }
    }

    /**
     * Does a linear scan for the first goal whose id matches the event id. If none matches,
     * nothing opens.
     */
    override fun onEventClick(oldEventData: Event) {
        for (i in goalList!!.indices) {
            val goal = goalList!![i]
            if (goal.id.toLong() == oldEventData.id) {
                val intent = Intent(this, GoalDetailsActivity::class.java)
                startActivity(intent.putExtra("goal_details", goal as Serializable))
                break
            }
        }
    }

    override fun onEmptyViewClick(click: Calendar) {

    }

    /**
     * The week view reports a text to show, and it replaces the toolbar title. The null check
     * avoids writing before the binding exists.
     */
    override fun onYearDisplay(year: String) {
        if (binding != null) {
            binding!!.toolbarTitle.text = year
        }
    }
}
