/*
 * Turns a goal draft held in shared package-level variables into stored Goal rows, then resets
 * that draft. onCreate shows a summary of the chosen frequency and times, wires the back and Done
 * buttons and sets up the native ad. A Done tap runs getGoalScheduleList, which steps through
 * dates from the chosen start date and passes each Goal to saveGoal. saveGoal writes through a
 * DatabaseHelper acquired on first use, schedules a notification and sends a broadcast, and
 * records any SQLException in saveFailed for the caller to check after the loop. onDestroy
 * releases the helper only if it was acquired.
 */
package calendar.agenda.schedule.event.goal.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityScheduleBinding
import calendar.agenda.schedule.event.goal.bestTime
import calendar.agenda.schedule.event.goal.goalDateSet
import calendar.agenda.schedule.event.goal.goalReminder
import calendar.agenda.schedule.event.goal.goalRepeat
import calendar.agenda.schedule.event.goal.goalRepeatNumber
import calendar.agenda.schedule.event.goal.goalTime
import calendar.agenda.schedule.event.goal.goalTimeSet
import calendar.agenda.schedule.event.goal.goalTimeSetHour
import calendar.agenda.schedule.event.goal.goalTimeSetMin
import calendar.agenda.schedule.event.goal.goalTitle
import calendar.agenda.schedule.event.goal.session
import calendar.agenda.schedule.event.goal.alertNotification.GoalNotificationSender
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.io.Serializable
import java.sql.SQLException
import java.util.Calendar

/**
 * Last step of goal creation. Reads the draft from the shared goal-package variables, stores one
 * Goal per repeat date, then clears the draft and reopens NewGoalActivity.
 */
class ScheduleActivity : BaseThemeActivity(), View.OnClickListener {
    /**
     * Created in init; saveGoal dereferences it with !!, so init must run before any goal is
     * saved.
     */
    var goalNotificationSender: GoalNotificationSender? = null
    /**
     * Set in onCreate before any other method touches it; the !! uses elsewhere depend on that
     * order.
     */
    var binding: ActivityScheduleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Runs before the Done listener is attached, so goalNotificationSender exists before any
        // tap can reach saveGoal.
        init()

        // Needs binding, which is why it follows setContentView; it reads the draft variables
        // once, so later changes to them are not shown.
        finalSelectionData()
        initClick()

        AppPreferences.isFirstTimeAd(this)
        AdsUtils.loadShowNativeAdLanguage(
            this,
            true,
            "ca-app-pub-0000000000000000/0000000000",
            R.layout.layout_native_large,
            binding!!.adBoarder,
            binding!!.adBoarder1,
            binding!!.relativeNativeAd,
            binding!!.shimmerLayout.shimmerFrameLayout,
            true
        )
        // The callback forwards the ad visibility flag to adsShow.
        AppOpenManager(object : AppOpenManager.AdsCall {
            override fun adsCallStatus(isShow: Boolean) {
                adsShow(isShow)
            }
        })
    }

    private fun adsShow(isShow: Boolean) {
        // Uses binding?. so a callback that arrives after binding is gone passes nulls instead of
        // throwing.
        AdsUtils.hideBanner(
            this,
            binding?.relativeNativeAd,
            null,
            binding?.adBoarder,
            binding?.adBoarder1,
            isShow
        )
    }

    fun init() {
        goalNotificationSender = GoalNotificationSender()
    }

    private fun initClick() {
        binding!!.ivBackGoal.setOnClickListener(this)

        // Done is handled here and not in onClick, so onClick only ever sees the back icon.
        binding!!.btnDone.setOnClickListener(DebounceClickListener({
            getGoalScheduleList()
        }))
    }

    override fun onClick(view: View) {
        // Any other view sent to this listener is ignored.
        if (view == binding!!.ivBackGoal) {
            onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    fun finalSelectionData() {
        var frequency = ""

        // Counts down from 8: for example, goalRepeatNumber 3 gives case 5, four sessions a week,
        // and goalRepeatNumber 0 gives every day. A value outside 0..8 matches no case, so
        // frequency stays empty and the text starts with a line break.
        when (8 - goalRepeatNumber) {
            0 -> frequency = getString(R.string.one_session_a_month)

            1 -> frequency = getString(R.string.two_session_a_month)

            2 -> frequency = getString(R.string.one_session_a_week)

            3 -> frequency = getString(R.string.two_session_a_week)
            4 -> frequency = getString(R.string.three_session_a_week)
            5 -> frequency = getString(R.string.four_session_a_week)
            6 -> frequency = getString(R.string.five_session_a_week)
            7 -> frequency = getString(R.string.six_session_a_week)
            8 -> frequency = getString(R.string.every_day)
        }


        binding!!.tvFinalSelect.text = "${frequency}\n${goalTime}, ${bestTime}"

    }

    fun getGoalScheduleList() {
        val calendar = Calendar.getInstance()
        val startDate = goalDateSet
        // A zero start date means no date was picked, so nothing is saved and the draft is kept.
        if (startDate == 0L) return
        // Reset before the loop so a failure from an earlier tap does not block this one.
        saveFailed = false
        calendar.setTimeInMillis(startDate)
        val finalStartDate = calendar.getTimeInMillis()
        // goalList starts at the current time. Each branch pushes it one month ahead, or two
        // months for 7..8. One goal is stored for each repeat date from the start date up to that
        // cutoff. For example, a start 40 days away under case 3 stores nothing.
        val goalList = Calendar.getInstance()
        // One id per Done tap, shared by every Goal stored below.
        val id = Utils.getUniqueID()
        val frequency = getString(R.string.title_week)
        Log.d(
            "TAG",
            "goalScheduleList: goalTitle " + goalTitle + "\n" +
                    "bestTime $bestTime\ngoalTime $goalTime\n" +
                    "startTime $finalStartDate\ngoalTimeSet $goalTimeSet\n" +
                    "goalReminder $goalReminder\ngoalRepeat $goalRepeat\n" +
                    "getString(R.string.title_week) $frequency"
        )

        // A null goalRepeat or an unlisted value falls through to else, which behaves like case 0.
        when (goalRepeat?.first) {
            0 -> {
                // Case 0 adds Calendar.DAY_OF_WEEK, which Calendar.add treats as whole days, so
                // one goal is stored per day until the cutoff.
                goalList.add(Calendar.MONTH, 1)
                while (calendar.timeInMillis < goalList.timeInMillis) {
                    val goal = Goal(
                        goalTitle,
                        bestTime,
                        goalTime,
                        calendar.timeInMillis,
                        goalTimeSet,
                        goalReminder,
                        goalRepeat?.second
                    )
                    Log.d("TAG", "goalScheduleList: 4 $goal")

                    goal.uniqueId = id
                    saveGoal(goal)
                    calendar.add(Calendar.DAY_OF_WEEK, 1)

                    calendar.getTimeInMillis()
                }
            }

            in 1..6 -> {
                Log.d("TAG", "goalScheduleList: 1")
                // With a 31-day month and a start at the current time, case 6 stores goals at days
                // 0, 7, 14, 21 and 28, which is five goals. Cases 1 and 2 store one per day, and
                // cases 3 to 5 store one every two days.
                goalList.add(Calendar.MONTH, 1)
                while (calendar.timeInMillis < goalList.timeInMillis) {
                    val goal = Goal(
                        goalTitle,
                        bestTime,
                        goalTime,
                        calendar.timeInMillis,
                        goalTimeSet,
                        goalReminder,
                        goalRepeat!!.second
                    )
                    Log.d("TAG", "goalScheduleList: 2 $goal")
                    goal.uniqueId = id
                    saveGoal(goal)
                    goalRepeat?.let {
                        when (it.first) {
                            1 -> calendar.add(Calendar.DAY_OF_WEEK, 1)
                            2 -> calendar.add(Calendar.DAY_OF_WEEK, 1)
                            6 -> calendar.add(Calendar.WEEK_OF_MONTH, 1)
                            else -> calendar.add(Calendar.DAY_OF_WEEK, 2)
                        }
                    }

                    calendar.getTimeInMillis()
                }
            }

            in 7..8 -> {
                Log.d("TAG", "goalScheduleList: 3")
                // The window is two months here. Case 8 steps one month, and case 7 steps 15 days,
                // giving days 0, 15, 30, 45 and 60 when all of them fall inside the window.
                goalList.add(Calendar.MONTH, 2)
                while (calendar.timeInMillis < goalList.timeInMillis) {
                    val goal = Goal(
                        goalTitle,
                        bestTime,
                        goalTime,
                        calendar.timeInMillis,
                        goalTimeSet,
                        goalReminder,
                        goalRepeat?.second
                    )
                    Log.d("TAG", "goalScheduleList: 3 $goal")

                    goal.uniqueId = id
                    saveGoal(goal)
                    goalRepeat?.let {
                        when (it.first) {
                            8 -> calendar.add(Calendar.MONTH, 1)
                            else -> calendar.add(Calendar.DAY_OF_WEEK, 15)
                        }
                    }

                    calendar.getTimeInMillis()
                }
            }

            else -> {
                goalList.add(Calendar.MONTH, 1)
                while (calendar.timeInMillis < goalList.timeInMillis) {
                    val goal = Goal(
                        goalTitle,
                        bestTime,
                        goalTime,
                        calendar.timeInMillis,
                        goalTimeSet,
                        goalReminder,
                        goalRepeat?.second
                    )
                    Log.d("TAG", "goalScheduleList: 4 $goal")

                    goal.uniqueId = id
                    saveGoal(goal)
                    calendar.add(Calendar.DAY_OF_WEEK, 1)

                    calendar.getTimeInMillis()
                }
            }
        }
        // A failed save does not stop the loop, so later dates are still attempted. The early
        // return skips clearing the draft, so the user can tap Done again.
        if (saveFailed) {
            Snackbar.make(binding!!.root, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG)
                .show()
            return
        }
        // Runs whether or not a goal was stored, unless saveGoal has swallowed an
        // SQLException.
        Snackbar.make(binding!!.root, getString(R.string.goal_add_successfully), Snackbar.LENGTH_LONG)
            .show()
        // Marks the result as OK for whichever activity started this one.
        setResult(RESULT_OK)

        // Resets every draft variable so the next goal starts empty; goalDateSet 0 makes a
        // repeated call return at the start-date check.
        goalTitle=""
        goalTime=""
        bestTime=""
        goalTimeSetHour=0
        goalTimeSetMin=0
        goalDateSet=0L
        goalTimeSet=0L
        goalReminder = ""
        goalRepeat = Pair(0, "")
        goalRepeatNumber=0
        session=""
        // This activity is not finished here; the extra tells NewGoalActivity where it was opened
        // from.
        startActivity(Intent(this, NewGoalActivity::class.java).putExtra("isFromSchedule",true))
        return
    }

    // Stores the goal and schedules a notification for the last added goal
    private fun saveGoal(goal: Goal?) {
        Log.e("onBindViewHolder", "goalTime: " + goal?.goalTime)
        Log.e("onBindViewHolder", "goalDescription: " + goal?.goalDescription)
        Log.e("onBindViewHolder", "goalTitle: " + goal?.goalTitle)
        Log.e("onBindViewHolder", "startDate: " + goal?.startDate)
        Log.e("onBindViewHolder", "newDate: " + goal?.newDate)
        Log.e("onBindViewHolder", "bestTime: " + goal?.bestTime)
        Log.e("onBindViewHolder", "reminder: " + goal?.reminder)
        Log.e("onBindViewHolder", "repeate: " + goal?.repeate)
        Log.d("TAG", "saveGoal: $goal")

        try {
            // Only SQLException is caught. If create throws, the notification and broadcast for
            // this goal are skipped and saveFailed is set.
            databaseHelper!!.goalDao.create(goal)
            val goalModelList = databaseHelper!!.goalDao.getLastAddedGoal()
            // The first element of the list returned by getLastAddedGoal is what gets a
            // notification, not the local goal object.
            if (goalModelList!!.isNotEmpty()) {
                goalNotificationSender!!.addGoalNotification(this, goalModelList.get(0))

            }

            //Send broadcast when a new goal is added

            val intent = Intent("addGoalBroadCast")
            // One broadcast is sent for each stored goal, so a multi-date schedule sends several.
            intent.putExtra("goal_details", goal as Serializable?)
            sendBroadcast(intent)
        } catch (exception: SQLException) {
            exception.printStackTrace()
            saveFailed = true
        }
    }

    var databaseHelper: DatabaseHelper? = null
        get() {
            if (field == null) {
                field = OpenHelperManager.getHelper(this, DatabaseHelper::class.java)
                helperAcquired = true
            }
            return field
        }
        /**
         * Only this class can assign it, as onDestroy does to drop the reference.
         */
        private set

    /**
     * Pairs each getHelper with exactly one releaseHelper.
     */
    private var helperAcquired = false
    /**
     * Written by saveGoal and read by getGoalScheduleList once the date loop finishes.
     */
    private var saveFailed = false

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the colour is applied again whenever the activity returns to the
        // foreground.
        this.getWindow().setStatusBarColor(-0x1)
    }

    override fun onDestroy() {
        if (helperAcquired) {
            // The flag is cleared and the field nulled so a second onDestroy cannot release twice;
            // any later read of databaseHelper would acquire a new helper.
            OpenHelperManager.releaseHelper()
            helperAcquired = false
            databaseHelper = null
        }
        super.onDestroy()
    }

}
