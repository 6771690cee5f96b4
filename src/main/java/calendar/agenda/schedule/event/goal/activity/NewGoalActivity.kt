/*
 * Shows the user's goals as a list of timed events and sends taps on a goal to its detail screen.
 * onCreate loads colours, language and the DAO, then initView reads every goal, sorts it by start
 * date and hands it to setGoalListData. That method turns each goal into a CalendarEntity.Event in
 * a coroutine on the main thread and installs a MonthViewGoalAdapter. A receiver for
 * "addGoalBroadCast" repeats that load and rebuild whenever another screen announces a new goal,
 * so goalList and goalListData are replaced, not edited, on each refresh.
 */
package calendar.agenda.schedule.event.goal.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityNewGoalBinding
import calendar.agenda.schedule.event.goal.adapter.MonthViewGoalAdapter
import calendar.agenda.schedule.event.goal.database.GoalDao
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.model.CalendarEntity
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.interfaces.GoalItemClickListener
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.Utils

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.io.Serializable
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class NewGoalActivity : BaseThemeActivity(), GoalItemClickListener, MonthViewGoalAdapter.MonthEventListner, Extensions.PermissionListener {
    lateinit var activity: Activity

    /**
     * Called from the end of onCreate, so goalDao, colors and binding must already be set. If the
     * DAO lookup failed there, goalDao!! throws here, and that error is not an SQLException.
     */
    fun initView() {
        if (!AppPreferences.isRemoveAds(activity)) {
            Utils.checkConnection(activity)
        }
        setToolbarTitle()
        // The sort is done in place, because Collections.sort needs a mutable list; it orders
        // goals by startDate ascending.
        try {
            this.goalList = goalDao!!.getAllGoalList() as List<Goal>
            Collections.sort(goalList, Comparator.comparingLong { obj: Goal? -> obj!!.startDate })
            setGoalListData()
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        // With no goals at all, the add-goal screen opens at once. Its result is handled by
        // mSetGoalResult.
        if (goalList!!.isEmpty()) {
            mSetGoalResult.launch(Intent(activity, AddGoalActivity::class.java))
        }
        // Index into colors with the saved calendar colour position; a position past the end of
        // the rainbow_text array would throw here and in onCreate.
        ViewCompat.setBackgroundTintList(binding!!.addGoal, ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(activity)]));
        binding!!.addGoal.rippleColor = colors[AppPreferences.getCalenderColorSelect(activity)]
        binding!!.addGoal.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AddGoalActivity::class.java
                )
            )
        }
        binding!!.icBack.setOnClickListener { onBackPressed() }
    }

    lateinit var colors: IntArray
    lateinit var select_colors: IntArray
    var df: SimpleDateFormat? = null
    lateinit var language: String
    var map: Map<String?, Calendar?>? = null

    var themeColor: Int=0
    var selectCalColorsPos: Int = 0

    /**
     * Registered as a field initializer, which is before the activity is created, as the result
     * API requires. A RESULT_OK from the add-goal screen closes this screen through onBackPressed,
     * so the isFromSchedule route also applies.
     */
    var mSetGoalResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        Log.d("TAG", ": RESULT_OK111 " + result.resultCode)
        if (result.resultCode == RESULT_OK){
            onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_new_goal)
        activity = this
        goalList = ArrayList()
        goalListData =ArrayList()
        // Day of month, 1 to 31, picks the calendar icon drawn in the toolbar.
        val currentDate = Calendar.getInstance()[Calendar.DATE]
        binding!!.currentDate.setImageDrawable(Utils.getIcon(this, currentDate))
        binding!!.iconBackground.setColorFilter(HomeActivity.themeColor, PorterDuff.Mode.SRC_IN);
        binding!!.currentDate.setColorFilter(HomeActivity.themeColor, PorterDuff.Mode.SRC_IN)

        // The language code indexed by the saved position sets the Locale used by df and the month
        // abbreviations below.
        language = resources.getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)]
        df = SimpleDateFormat("dd-MMM-yyyy", Locale(language))
        try {
            this.goalDao = getDatabaseHelper().goalDao
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        // Joda month is 1-based (1 to 12), which matches the cases in setToolbarTitle.
        mMonth = LocalDate.now().getMonthOfYear()
        mYear = LocalDate.now().getYear()

        // Both typed arrays are copied into int arrays and then recycled, so later colour lookups
        // do not touch resources.
        var typedArray= resources.obtainTypedArray(R.array.rainbow_text)
        var typedArray1= resources.obtainTypedArray(R.array.rainbow_text_select)
        colors = IntArray(typedArray.length())
        for (i in colors.indices) {
            colors[i] =typedArray.getColor(i, 0)
        }
        select_colors = IntArray(typedArray1.length())
        for (i in select_colors.indices) {
            select_colors[i] =typedArray1.getColor(i, 0)
        }
        typedArray.recycle()
        typedArray1.recycle()

        selectCalColorsPos = AppPreferences.getCalenderColorSelect(this)

        // The range covers seven days including today: today plus 6.
        val today = java.time.LocalDate.now()
        val currentMonth = DateTimeFormatter.ofPattern("MMM").withLocale(Locale(language)).format(today.month)
        val nextWeek = today.plusDays(6)
        val nextWeekMonth = DateTimeFormatter.ofPattern("MMM").withLocale(Locale(language)).format(nextWeek.month)
        // Adds the year to the start only when the range crosses a year. For example, a start on
        // the 28th of December ends on the 3rd of January of the next year, so both sides carry a
        // year.
        val title = if (today.year == nextWeek.year) {
            "${today.dayOfMonth} $currentMonth - ${nextWeek.dayOfMonth} $nextWeekMonth ${nextWeek.year}"
        } else {
            "${today.dayOfMonth} $currentMonth ${today.year} - ${nextWeek.dayOfMonth} $nextWeekMonth ${nextWeek.year}"
        }


        binding!!.toolbarTitle.text = title
        // The "type_color" theme uses the chosen rainbow colour; any other theme parses the accent
        // colour string of the selected calendar theme.
        themeColor=if (AppPreferences.getThemeType(this) == "type_color"){
            colors[AppPreferences.getCalenderColorSelect(this)]
        }else{
            Color.parseColor(AppPreferences.getCalenderThemeSelect(this).accentColor)
        }
        ViewCompat.setBackgroundTintList(binding!!.addGoal, ColorStateList.valueOf(themeColor));
        binding!!.addGoal.setRippleColor(themeColor)
        // The "**" key path matches every layer, so the whole animation is tinted with themeColor.
        binding!!.lottieAddEvent.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { callback: LottieFrameInfo<ColorFilter?>? ->
            PorterDuffColorFilter(
                themeColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        initView()

        // Picks one of the two banner keys, depending on whether this is the first ad shown.
        val bannerId = if (AppPreferences.isFirstTimeAd(this)) "ADMOB_BANNER_ID_FIRST_TIME" else "ADMOB_BANNER_ID"
        AdsUtils.loadShowBannerAd(
            activity,
            bannerId,
            true,
            binding!!.relativeBanner,
            binding!!.frameBannerContainer,
            binding!!.adBoarder,
            binding!!.adBoarder1
        )
        // Both the notification dialog result and the app-open ad status end in adsShow, which
        // shows or hides the banner views.
        with(Extensions) { activity.allowNotificationDialog(object : Extensions.NotiDialogListener{
            override fun onNotiDialog(event: Boolean?) {
                adsShow(event == true)
            }
        }) }
        AppOpenManager(object : AppOpenManager.AdsCall {
            override fun adsCallStatus(b: Boolean) {
                adsShow(b)
            }
        })
    }
    private fun adsShow(value : Boolean) {
        AdsUtils.hideBanner(activity,binding?.relativeBanner,binding?.frameBannerContainer,binding?.adBoarder,binding?.adBoarder1,value)
    }


    var binding: ActivityNewGoalBinding? = null
    var monthViewGoalAdapter: MonthViewGoalAdapter? = null
    var goalList: List<Goal>? = null
    var goalFinalList: List<Goal>? = null
    /**
     * Rebuilt from scratch by setGoalListData; its indexes follow goalList after sorting.
     */
    var goalListData: MutableList<CalendarEntity.Event>? = null

    private var databaseHelper: DatabaseHelper? = null
    var goalDao: GoalDao? = null
    /**
     * Returns the launched Job, but the callers shown do not wait on it. Each call creates a new
     * adapter, so a refresh replaces the list view contents instead of updating them.
     */
    fun setGoalListData(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            map = HashMap()
            goalListData = ArrayList()

            val settingsTextColor = ContextCompat.getColor(
                activity,
                R.color.caller_dark_theme_color
            )
            // startDate holds the calendar day and startTime the time of day, both in epoch
            // millis. The two are merged into one start moment.
            for (goal in goalList!!) {

                val dbDate = Calendar.getInstance()
                dbDate.timeInMillis = goal.startDate.toLong()

                // Keeps the hour and minute from startTime and copies date, month and year from
                // startDate. For example, a startDate on 10 March with a startTime of 09:30 on
                // another day gives 10 March 09:30.
                val endCalendarTag = Calendar.getInstance()
                endCalendarTag.timeInMillis = goal.startTime.toLong()
                endCalendarTag.set(Calendar.DATE, dbDate.get(Calendar.DATE))
                endCalendarTag.set(Calendar.MONTH, dbDate.get(Calendar.MONTH))
                endCalendarTag.set(Calendar.YEAR, dbDate.get(Calendar.YEAR))

                // The end is the start plus the goal's duration. With "1 hour", 09:30 becomes
                // 10:30; Calendar.add rolls over into the next day when needed.
                val duration = getDurationTime(goal.goalTime)
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = endCalendarTag.timeInMillis
                endCalendar.add(Calendar.MINUTE, duration)

                // Converted in the system default zone, the same zone Calendar.getInstance used,
                // so the wall-clock times stay unchanged.
                val localDateTime1 = LocalDateTime.ofInstant(endCalendarTag.toInstant(), ZoneId.systemDefault())
                val localDateTime2 = LocalDateTime.ofInstant(endCalendar.toInstant(), ZoneId.systemDefault())
                val event = CalendarEntity.Event(
                    goal.id.toLong(),
                    goal.goalTitle!!, localDateTime1,
                    localDateTime2,
                    "", settingsTextColor, false, false

                )
                goalListData!!.add(event)
            }
            binding!!.allEventListView.setLayoutManager(LinearLayoutManager(activity))
            monthViewGoalAdapter = MonthViewGoalAdapter(activity,goalListData)
            monthViewGoalAdapter!!.setEventListner(this@NewGoalActivity)
            binding!!.allEventListView.adapter = monthViewGoalAdapter
        }
    }
    fun convertLongToDateTime(millis: Long): LocalDateTime {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
    }

    /**
     * Gets the ORMLite helper on first use and keeps it, so onDestroy releases it only when it was
     * actually obtained.
     */
    fun getDatabaseHelper(): DatabaseHelper {
        if (databaseHelper == null) {
            databaseHelper =
                OpenHelperManager.getHelper(this, DatabaseHelper::class.java)
        }
        return databaseHelper!!
    }
    var mMonth = 0
    var mYear = 0

    /**
     * Any mMonth outside 1 to 12 leaves the month empty and shows only the year.
     */
    private fun setToolbarTitle() {
        var month = ""
        when (mMonth) {
            1 -> month = getString(R.string.title_january)
            2 -> month = getString(R.string.title_february)
            3 -> month = getString(R.string.title_march)
            4 -> month = getString(R.string.title_april)
            5 -> month = getString(R.string.title_may)
            6 -> month = getString(R.string.title_june)
            7 -> month = getString(R.string.title_july)
            8 -> month = getString(R.string.title_august)
            9 -> month = getString(R.string.title_september)
            10 -> month = getString(R.string.title_october)
            11 -> month = getString(R.string.title_november)
            12 -> month = getString(R.string.title_december)
        }
        binding!!.toolbarTitle.text = "$month $mYear"
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Drops the helper reference after release, so a later getDatabaseHelper call would get a new
     * one.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(updateGoalBroadcastReceiver)
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    /**
     * When opened with the "isFromSchedule" extra, HomeActivity is started in a cleared task
     * instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("isFromSchedule")) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            finish()
        }

    }

    /**
     * On API 33 and above, a receiver for a non-system broadcast must be registered as exported or
     * not exported. Not exported limits it to broadcasts from this app.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateGoalBroadcastReceiver, IntentFilter("addGoalBroadCast"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateGoalBroadcastReceiver, IntentFilter("addGoalBroadCast"));
        }
        Utils.StatusAndNavigationBar_Setting(this, false)
    }

    /**
     * Negative positions are ignored. The index goes into goalFinalList, not goalList.
     */
    override fun onGoalClick(position: Int) {
        if (position > -1) {
            val goal = goalFinalList!![position]
            val intent = Intent(this, GoalDetailsActivity::class.java)
            intent.putExtra("goal_details", goal as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Maps the stored duration label to minutes: "2 hours" gives 120 and "Whole day" gives 480.
     * Null or any other label falls back to 15.
     */
    fun getDurationTime(goalTime: String?): Int {
        when (goalTime) {
            "15 minutes" -> return 15
            "30 minutes" -> return 30
            "1 hour" -> return 60
            "2 hours" -> return 2 * 60
            "Half day" -> return 4 * 60
            "Whole day" -> return 8 * 60
        }
        return 15
    }

    /**
     * Finds the goal by matching the event id, which setGoalListData copied from goal.id. It opens
     * only the first match and does nothing when none matches.
     */
    override fun onEventClick(event: CalendarEntity.Event) {
        for (goal in goalList!!) {
            if (goal.id.toLong()==event.id){
                startActivity(Intent(activity, GoalDetailsActivity::class.java)
                    .putExtra("goal_details", goal as Serializable))
                return
            }
        }
    }
    override fun allPermissionGranted() {
        TODO("Not yet implemented")
    }

    override fun permissionDenied() {
        TODO("Not yet implemented")
    }

    /**
     * Passes false to hideBanner, the same value adsShow sends when the dialog result is not true.
     */
    override fun dialogClosed() {
        AdsUtils.hideBanner(activity,binding!!.relativeBanner,binding!!.frameBannerContainer,binding!!.adBoarder,binding!!.adBoarder1,false)
    }

    override fun startShow() {

    }

    /**
     * Runs on the main thread and reloads the full goal list; an SQLException keeps the current
     * list on screen.
     */
    private val updateGoalBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                goalList = goalDao!!.getAllGoalList() as List<Goal>
                Collections.sort(goalList, Comparator.comparingLong { obj: Goal -> obj.startDate })
                setGoalListData()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }
}
