/*
 * Shows one goal occurrence and lets the user mark it done or not done, edit it or delete it, with
 * a progress strip for the goal's repeat period. The goal arrives either as an id, found among all
 * stored goals, or as a serialized extra. initView then loads every stored occurrence that shares
 * its uniqueId, binds the text rows and builds the progress item through setGoalProgress.
 * Completion toggles from the button or from a progress item change the in-memory goal and the
 * shown count through updateGoalProgress, and they are written to the database only on back press.
 * The local "addGoalBroadCast" action is received here to redraw after an edit and sent after a
 * delete or a saved change, while the ORMLite helper is obtained lazily and released in onDestroy.
 */
package calendar.agenda.schedule.event.goal.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityGoalDetailsBinding
import calendar.agenda.schedule.event.goal.adapter.GoalProgressAdapter
import calendar.agenda.schedule.event.goal.database.GoalDao
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.goal.model.GoalProgress
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.interfaces.GoalItemClickListener
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils
import calendar.agenda.schedule.event.widget.NewAppWidget
import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.joda.time.DateTime
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Also acts as the GoalItemClickListener of its own GoalProgressAdapter, so taps on a progress
 * item arrive in onGoalClick.
 */
class GoalDetailsActivity : BaseThemeActivity(), GoalItemClickListener {

    /**
     * Null until setContentView in onCreate; the methods that touch views dereference it with !!,
     * so none of them may run before onCreate binds the layout.
     */
    var binding: ActivityGoalDetailsBinding? = null

    /**
     * Set only when the screen is opened with goal_type 1, from the noty_id extra, and matched
     * against Goal.id.
     */
    var goalId = 0
    /**
     * The occurrence on screen; its startDate is the value that updateGoalProgress and onGoalClick
     * look for among the progress dates. The broadcast receiver replaces it after an edit.
     */
    var goal: Goal? = null
    /**
     * All stored goals sharing the shown goal's uniqueId, sorted by startDate ascending in
     * initView, so index 0 is the earliest occurrence and the last index the latest.
     */
    var goalList: MutableList<Goal>? = null
    var goalDao: GoalDao? = null

    lateinit var selectColors: IntArray
    /**
     * Theme colours from R.array.rainbow_text, indexed by the saved calendar colour position; it
     * must be filled before initView reads it.
     */
    lateinit var colors: IntArray
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Built by setGoalProgress, where each branch adds exactly one GoalProgress, so it holds one
     * item once occurrences exist, is empty when there are none, and is null before the first
     * build.
     */
    var goalProgressList: MutableList<GoalProgress>? = null
    var goalProgressAdapter: GoalProgressAdapter? = null

    /**
     * Flipped on every completion toggle, so it is true only after an odd number of toggles, when
     * the state differs from the loaded one; onBackPressed writes the goal only then.
     */
    var isEditComplete = false
    /**
     * Language code picked from R.array.language_code by the saved language position. Every date
     * label here is formatted with a Locale built from it, and labels built in different methods
     * can be compared only because they all use it.
     */
    var language: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_details)
        if (intent != null) {
            // goal_type 1 means the screen got a goal id instead of a serialized goal, so the goal
            // is found by a linear scan of all stored goals. If no id matches or the query fails,
            // goal stays null and initView skips everything that needs it.
            if (intent.getIntExtra("goal_type", 0) == 1) {
                goalId = intent.getIntExtra("noty_id", 0)
                var orderList = ArrayList<Goal>()
                try {
                    goalDao = getDatabaseHelper()!!.goalDao
                    orderList.clear()
                    orderList = goalDao!!.getAllGoalList() as ArrayList<Goal>
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
                for (i in orderList.indices) {
                    if (orderList[i].id == goalId) {
                        goal = orderList[i]
                        break
                    }
                }
            } else {
                // Otherwise the whole Goal comes as a serializable extra; a missing extra leaves
                // goal null.
                goal = intent.getSerializableExtra("goal_details") as Goal?
            }
        }
        language = resources.getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)]

        // Both colour arrays are copied into IntArrays so each TypedArray can be recycled at once;
        // an entry that is not a colour reads as 0.
        val ta1: TypedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(ta1.length())
        for (i in 0 until ta1.length()) {
            colors[i] = ta1.getColor(i, 0)
        }
        ta1.recycle()

        val ta2: TypedArray = resources.obtainTypedArray(R.array.select_color)
        selectColors = IntArray(ta2.length())
        for (i in 0 until ta2.length()) {
            selectColors[i] = ta2.getColor(i, 0)
        }
        ta2.recycle()

        binding!!.toolbarTitle.text = getString(R.string.goal_details)

        // goalDao is fetched here as well because the id path above is the only other place that
        // sets it, and initView calls getSingleGoal on it.
        try {
            goalDao = getDatabaseHelper()!!.goalDao
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        goalList = ArrayList<Goal>()

        // The adapter must exist before initView, because setGoalProgress hands the list to it
        // with !!.
        goalProgressAdapter = GoalProgressAdapter(this)
        goalProgressAdapter!!.setGoalItemClickListener(this)

        initView()
        goal?.goalTitle?.let { setIcon(it) }
        // Kept while the edit screen is on top, so the saved goal shows on return.
        ContextCompat.registerReceiver(this, addGoalBroadcastReceiver, IntentFilter("addGoalBroadCast"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Picks the title icon by comparing the title with localized string resources in order; the
     * first equal string wins, and a title equal to none keeps vec_custom. title_study and
     * title_read both give vec_read. Because the comparison uses getString, a title saved while
     * another app language was active matches nothing and shows the custom icon.
     */
    private fun setIcon(item: String) {
        var res = resources.getDrawable(R.drawable.vec_custom)
        if (item == getString(R.string.title_work_out)) {
            res = resources.getDrawable(R.drawable.vec_workout)
        } else if (item == getString(R.string.title_run)) {
            res = resources.getDrawable(R.drawable.vec_run)
        } else if (item == getString(R.string.title_cycle)) {
            res = resources.getDrawable(R.drawable.vec_cycling)
        } else if (item == getString(R.string.title_do_yoga)) {
            res = resources.getDrawable(R.drawable.vec_meditation)
        } else if (item == getString(R.string.annual_health_check)) {
            res = resources.getDrawable(R.drawable.vec_health)
        } else if (item == getString(R.string.break_bad_habits)) {
            res = resources.getDrawable(R.drawable.vec_habits)
        }
        else if (item == getString(R.string.title_get_in_touch_with_a_friend)) {
            res = resources.getDrawable(R.drawable.vec_get_in_touch)
        } else if (item == getString(R.string.title_call_mum)) {
            res = resources.getDrawable(R.drawable.vec_call_mom)
        } else if (item == getString(R.string.title_call_dad)) {
            res = resources.getDrawable(R.drawable.vec_call_dad)
        } else if (item == getString(R.string.title_eat_with_the_family)) {
            res = resources.getDrawable(R.drawable.vec_eat_family)
        } else if (item == getString(R.string.travel)) {
            res = resources.getDrawable(R.drawable.vec_travel)
        } else if (item == getString(R.string.care_other)) {
            res = resources.getDrawable(R.drawable.vec_care_other)
        }
        else if (item == getString(R.string.title_plan_the_day)) {
            res = resources.getDrawable(R.drawable.vec_plan_day)
        } else if (item == getString(R.string.title_clean)) {
            res = resources.getDrawable(R.drawable.vec_cleaning)
        } else if (item == getString(R.string.title_study)) {
            res = resources.getDrawable(R.drawable.vec_read)
        } else if (item == getString(R.string.cook_at_home)) {
            res = resources.getDrawable(R.drawable.vec_cook)
        }
        else if (item == getString(R.string.think_creative)) {
            res = resources.getDrawable(R.drawable.vec_think_creative)
        } else if (item == getString(R.string.title_learn_a_language)) {
            res = resources.getDrawable(R.drawable.vec_learn_lan)
        } else if (item == getString(R.string.title_learn_to_code)) {
            res = resources.getDrawable(R.drawable.vec_learn_code)
        } else if (item == getString(R.string.title_practise_an_instrument)) {
            res = resources.getDrawable(R.drawable.vec_guitar)
        } else if (item == getString(R.string.title_create_art)) {
            res = resources.getDrawable(R.drawable.vec_art)
        } else if (item == getString(R.string.set_new_goal)) {
            res = resources.getDrawable(R.drawable.vec_set_new_goal)
        } else if (item == getString(R.string.todo_list)) {
            res = resources.getDrawable(R.drawable.vec_todo)
        } else if (item == getString(R.string.title_read)) {
            res = resources.getDrawable(R.drawable.vec_read)
        }
        else if (item == getString(R.string.title_personal_hobby)) {
            res = resources.getDrawable(R.drawable.vec_hobbies)
        } else if (item == getString(R.string.title_pray)) {
            res = resources.getDrawable(R.drawable.vec_prayer)
        }
        else if (item == getString(R.string.relax)) {
            res = resources.getDrawable(R.drawable.vec_relax)
        } else if (item == getString(R.string.shower)) {
            res = resources.getDrawable(R.drawable.vec_shower)
        } else if (item == getString(R.string.sleep)) {
            res = resources.getDrawable(R.drawable.vec_sleep)
        } else if (item == getString(R.string.music)) {
            res = resources.getDrawable(R.drawable.vec_headphone)
        }
        else if (item == getString(R.string.breakfast)) {
            res = resources.getDrawable(R.drawable.vec_breakfast)
        } else if (item == getString(R.string.lunch)) {
            res = resources.getDrawable(R.drawable.vec_lunch)
        } else if (item == getString(R.string.multivitamins)) {
            res = resources.getDrawable(R.drawable.vec_medicines)
        } else if (item == getString(R.string.cup_of_tea)) {
            res = resources.getDrawable(R.drawable.vec_tea)
        } else if (item == getString(R.string.water)) {
            res = resources.getDrawable(R.drawable.vec_glass)
        } else if (item == getString(R.string.fruits)) {
            res = resources.getDrawable(R.drawable.vec_fruits)
        } else if (item == getString(R.string.title_custom)) {
            res = resources.getDrawable(R.drawable.vec_custom)
        }

        binding!!.goalTitleIcon.setImageDrawable(res)
    }

    /**
     * Takes the goal sent with addGoalBroadCast and reruns initView, which reloads occurrences,
     * rebinds the rows and reassigns the click listeners; setOnClickListener replaces the earlier
     * listener, so listeners do not pile up. The title icon is set only in onCreate.
     */
    private val addGoalBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            goal = intent.getSerializableExtra("goal_details") as Goal?
            initView()
        }
    }

    /**
     * Runs from onCreate and from the receiver, rebinding every row from goal each time.
     */
    fun initView() {
        binding!!.actionCompleteGoal.setTextColor(colors[AppPreferences.getCalenderColorSelect(this)])

        if (goal != null) {
            // Occurrences are loaded only for a non-empty uniqueId; otherwise goalList keeps its
            // earlier content and the progress strip is not rebuilt.
            if (!TextUtils.isEmpty(goal!!.uniqueId)) {
                try {
                    goalList = goalDao!!.getSingleGoal(goal!!.uniqueId) as MutableList<Goal>?
                    goalList!!.sortBy { it.startDate }
                    setGoalProgress()
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }

            binding!!.goalName.text = goal!!.goalTitle
            binding!!.eventAlert.text = goal!!.reminder
            // The repeat row shows only for a non-null, non-empty repeat label, and it then also
            // shows goalTime and bestTime joined by a comma and a space.
            if (goal!!.repeate != null) {
                if (!goal!!.repeate.equals("", ignoreCase = true)) {
                    binding!!.goalRepeat.text = goal!!.repeate
                    binding!!.goalDuration.text = goal!!.goalTime + ", " + goal!!.bestTime
                    binding!!.repeatEventLayout.visibility = View.VISIBLE
                } else {
                    binding!!.repeatEventLayout.visibility = View.GONE
                }
            } else {
                binding!!.repeatEventLayout.visibility = View.GONE
            }
            if (goal!!.reminder != null) {
                if (!goal!!.reminder.equals("", ignoreCase = true)) {
                    binding!!.eventAlert.text = goal!!.reminder
                    binding!!.alertEventLayout.visibility = View.VISIBLE
                } else {
                    binding!!.alertEventLayout.visibility = View.GONE
                }
            } else {
                binding!!.alertEventLayout.visibility = View.GONE
            }
            // With startDate 0 the time row keeps its layout text. The year is left out when the
            // start date falls in the current year, giving the pattern "EEE, dd MMM", and added
            // otherwise.
            if (goal!!.startDate != 0L) {
                var DateMonth21 = ""
                if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(goal!!.startDate)).toString()) {
                    val lang = Locale(language)
                    val sdf: SimpleDateFormat = SimpleDateFormat("EEE, dd MMM", lang)
                    DateMonth21 = sdf.format(goal!!.startDate).toString()
                } else {
                    val lang = Locale(language)
                    val sdf: SimpleDateFormat = SimpleDateFormat("EEE, dd MMM, yyyy", lang)
                    DateMonth21 = sdf.format(goal!!.startDate).toString()
                }

                // The end time is the start plus getDurationTime minutes: a one_hour goal starting
                // at 9:00 shows 9:00 to 10:00 in the user's time format, with both times
                // upper-cased. An unmatched duration label counts as 15 minutes.
                if (goal!!.startTime != 0L) {
                    val startTime = Calendar.getInstance()
                    startTime.timeInMillis = goal!!.startTime

                    val fTime = getDurationTime(goal!!.goalTime)
                    var startTime21 = SimpleDateFormat(Utils.getTimeFormateSetting(this@GoalDetailsActivity)).format(startTime.timeInMillis)
                    startTime21 = startTime21.uppercase()
                    startTime.add(Calendar.MINUTE, fTime)
                    var endTime21 = SimpleDateFormat(Utils.getTimeFormateSetting(this@GoalDetailsActivity)).format(startTime.timeInMillis)
                    endTime21 = endTime21.uppercase()
                    val allTime21 = "$startTime21 - $endTime21"
                    DateMonth21 = "$DateMonth21 $allTime21"
                }

                binding!!.goalTime.text = DateMonth21
            }

            setGoalCompleteOrNotView()
        }

        binding!!.goalProgressView.setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        binding!!.goalProgressView.setAdapter(goalProgressAdapter)

        binding!!.icBack.setOnClickListener {
            onBackPressed()
        }

        binding!!.actionDelete.setOnClickListener {
            showDeleteDialog()
        }

        binding!!.actionEdit.setOnClickListener {
            // Opens the editor only while this activity is alive; this screen takes the edited
            // goal back only through the receiver registered in onCreate.
            if (!isFinishing && !isDestroyed) {
                startActivity(
                    Intent(
                        this,
                        EditGoalActivity::class.java
                    ).putExtra("goal_details", goal)
                )
            }
        }

        // The flag is flipped first because setGoalCompleteOrNotView and updateGoalProgress both
        // read the new isComplete value. Nothing is saved here; onBackPressed writes the change.
        binding!!.actionCompleteGoal.setOnClickListener {
            goal?.isComplete = !goal!!.isComplete
            setGoalCompleteOrNotView()
            updateGoalProgress()
            isEditComplete = !isEditComplete
        }
    }

    /**
     * Builds the single progress item from the sorted occurrences. Monthly repeats get one entry
     * named after the first occurrence's month, and other repeats get the days of the first
     * occurrence's Monday-based week that are not before it. It then counts completed occurrences
     * whose formatted date equals one of those entries and gives the list to the adapter.
     */
    fun setGoalProgress() {
        goalProgressList = ArrayList()
        if (goalList != null) {
            if ((goalList?.size ?: 0) > 0) {
                val startDate = goalList!![0].startDate
                val endDate = goalList!![goalList!!.size - 1].startDate
                var cS = Calendar.getInstance()
                cS.timeInMillis = startDate
                var s1 = cS.getTimeInMillis()
                var cE = Calendar.getInstance()
                cE.timeInMillis = endDate
                var s2 = cE.getTimeInMillis()
                // Monthly repeats compare by full month name ("MMMM") alone, so the year is not
                // compared. The target is 1 or 2 from getRepeateCount, and goalDateMonth is the
                // shown goal's month, which differs from the entry when the shown goal is a later
                // occurrence.
                if (goal!!.repeate == getString(R.string.once_a_month)
                    || goal!!.repeate == getString(R.string.twice_a_month)
                ) {
                    val lang = Locale(language)
                    val sdf: SimpleDateFormat = SimpleDateFormat("MMMM", lang)
                    val strMonth = sdf.format(cS.timeInMillis).toString()
                    val goalProgress = GoalProgress(arrayOf(strMonth))
                    goalProgress.repeate = getRepeateCount(goal!!.repeate)

                    val lang1 = Locale(language)
                    val sdf1: SimpleDateFormat = SimpleDateFormat("MMMM", lang1)
                    goalProgress.goalDateMonth = sdf1.format(goal!!.startDate).toString()
                    goalProgressList!!.add(goalProgress)
                    cS.add(Calendar.MONTH, 1)
                    s1 = cS.getTimeInMillis()
                } else {
                    // Moves the calendar back to the Monday of the week holding the first
                    // occurrence, keeping its time of day, with weeks taken to start on Monday.
                    cS.firstDayOfWeek = Calendar.MONDAY
                    cS[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    var week = arrayOfNulls<String>(7)
                    for (j in 0..6) {
                        // Days earlier than the first occurrence stay null. The calendar keeps the
                        // occurrence's time of day, so the first occurrence's own day compares
                        // equal and is kept. Example: a first occurrence on a Wednesday leaves
                        // Monday and Tuesday null and fills Wednesday through Sunday.
                        if (cS.timeInMillis >= goalList!![0].startDate) {
                            if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(cS.timeInMillis))
                                    .toString()
                            ) {
                                val lang = Locale(language)
                                val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM", lang)
                                week[j] = sdf.format(cS.timeInMillis).toString()
                            } else {
                                val lang = Locale(language)
                                val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", lang)
                                week[j] = sdf.format(cS.timeInMillis).toString()
                            }
                        }
                        cS.add(Calendar.DAY_OF_MONTH, 1)

                    }
                    // Drops the null slots, so the array holds only the kept days in order from
                    // Monday to Sunday.
                    try {
                        week = Arrays.stream(week)
                            .filter(Objects::nonNull)
                            .toArray { size ->
                                arrayOfNulls<String>(
                                    size
                                )
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val goalProgress = GoalProgress(week.requireNoNulls())
                    // A partial first week sets the target to the number of kept days instead of
                    // the repeat count. In the Wednesday example the 5 kept days give a target of
                    // 5, while a full week for a three_times_a_week goal gives 3.
                    if (week.size < 7) {
                        goalProgress.repeate = week.size
                    } else {
                        goalProgress.repeate = getRepeateCount(goal!!.repeate)
                    }
                    // goalDateMonth uses the same day pattern as the week labels, so it names the
                    // shown goal's own day.
                    var DateMonth = ""
                    if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(goal!!.startDate))
                            .toString()
                    ) {
                        val lang = Locale(language)
                        val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM", lang)
                        DateMonth = sdf.format(goal!!.startDate).toString()
                    } else {
                        val lang = Locale(language)
                        val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", lang)
                        DateMonth = sdf.format(goal!!.startDate).toString()
                    }
                    goalProgress.goalDateMonth = DateMonth
                    goalProgressList!!.add(goalProgress)
                    s1 = cS.getTimeInMillis()
                }
                // For each item, counts completed occurrences whose label equals any of the item's
                // dates, building each label with the same pattern rules as the entries so that
                // the same day gives equal strings. The counter is not reset per date, so
                // completeCount ends as the total over all the item's dates; two completed
                // occurrences on Wednesday and one on Friday give 3.
                for (i in 0 until (goalProgressList?.size ?: 0)) {
                    var completeGoalProgress = 0
                    for (j in 0 until (goalProgressList?.get(i)?.dateList?.size ?: 0)) {
                        for (k in 0 until (goalList?.size ?: 0)) {
                            if (goal!!.repeate == getString(R.string.once_a_month)
                                || goal!!.repeate == getString(R.string.twice_a_month)
                            ) {
                                val lang1 = Locale(language)
                                val sdf1: SimpleDateFormat = SimpleDateFormat("MMMM", lang1)
                                if (sdf1.format(goalList!![k].startDate) == goalProgressList!![i].dateList[j]) {
                                    if (goalList!![k].isComplete) {
                                        completeGoalProgress++
                                    }
                                }
                            } else {
                                var DateMonth1 = ""
                                if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(goalList!![k].startDate))
                                        .toString()
                                ) {
                                    val lang = Locale(language)
                                    val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM", lang)
                                    DateMonth1 = sdf.format(goalList!![k].startDate).toString()
                                } else {
                                    val lang = Locale(language)
                                    val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", lang)
                                    DateMonth1 = sdf.format(goalList!![k].startDate).toString()
                                }
                                if (DateMonth1 == goalProgressList!![i].dateList[j]) {
                                    if (goalList!![k].isComplete) {
                                        completeGoalProgress++
                                    }
                                }
                            }
                        }
                        goalProgressList?.get(i)?.completeCount = completeGoalProgress
                    }
                }

                goalProgressAdapter!!.setGoalProgressList(goalProgressList as MutableList<GoalProgress>)
            }
        }
    }

    /**
     * Moves the shown count by one after the goal's isComplete has already been flipped. The
     * goal's start date is formatted as the labels are, and the first item whose dates contain it
     * gains one if the goal is now complete or loses one if not. Example: a count of 2 becomes 3
     * on marking done and returns to 2 on undoing. A goal dated outside the item's dates, such as
     * in a later week, changes no count, and the database is not touched.
     */
    fun updateGoalProgress() {
        for (i in goalProgressList.orEmpty().indices) {
            var currentItem = ""
            if (goal!!.repeate == getString(R.string.once_a_month)
                || goal!!.repeate == getString(R.string.twice_a_month)
            ) {
                val lang = Locale(language)
                val sdf: SimpleDateFormat = SimpleDateFormat("MMMM", lang)
                currentItem = sdf.format(goal!!.startDate).toString()
            } else {
                if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(goal!!.startDate))
                        .toString()
                ) {
                    val lang = Locale(language)
                    val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM", lang)
                    currentItem = sdf.format(goal!!.startDate).toString()
                } else {
                    val lang = Locale(language)
                    val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", lang)
                    currentItem = sdf.format(goal!!.startDate).toString()
                }
            }
            if (goalProgressList!![i].dateList.contains(currentItem)) {
                if (goal!!.isComplete) {
                    goalProgressList!![i].completeCount =
                        goalProgressList!![i].completeCount + 1
                } else {
                    goalProgressList!![i].completeCount =
                        goalProgressList!![i].completeCount - 1
                }

                // Only that row is redrawn, and the loop stops at the first match, so one toggle
                // changes one count.
                goalProgressAdapter!!.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Needs goal to be non-null; the button offers the opposite of the current state.
     */
    fun setGoalCompleteOrNotView() {
        if (goal!!.isComplete) {
            binding!!.actionCompleteGoal.text = getString(R.string.mark_as_not_done)
        } else {
            binding!!.actionCompleteGoal.text = getString(R.string.action_did_it)
        }
    }

    /**
     * Asks for confirmation before deleting the shown goal. The dialog cannot be cancelled by back
     * or an outside tap, so only its two buttons close it.
     */
    fun showDeleteDialog() {
        val dialog = Dialog(this)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_delete)
        dialog.setCancelable(false)

        val description = dialog.findViewById<TextView>(R.id.deleteDescription)
        val actionCancel = dialog.findViewById<TextView>(R.id.actionCancel)
        val actionDelete = dialog.findViewById<TextView>(R.id.actionDelete)

        ViewCompat.setBackgroundTintList(
            actionDelete,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this)])
        )

        description.text = getString(R.string.delete_confirmation_for_goal)

        actionCancel.setOnClickListener {
            dialog.dismiss()
        }

        actionDelete.setOnClickListener {

            try {

                // Deletes this goal row through a DAO taken from the helper. On success the widget
                // is refreshed, the caller gets RESULT_OK with the goal and delete set to true,
                // and addGoalBroadCast carries the goal to listening screens before the activity
                // finishes. If the delete throws SQLException, the trace is printed and both the
                // dialog and the screen stay open.
                getDatabaseHelper()!!.goalDao.delete(goal)
                Snackbar.make(
                    binding!!.root,
                    getString(R.string.goal_delete_sucessfully),
                    Snackbar.LENGTH_SHORT
                ).show()
                dialog.dismiss()
                NewAppWidget.refreshWidget(this@GoalDetailsActivity)
                val intent1 = Intent()
                intent1.putExtra("goal_details", goal)
                intent1.putExtra("delete", true)
                setResult(RESULT_OK, intent1)

                val intent = Intent("addGoalBroadCast")
                intent.putExtra("goal_details", goal)
                sendBroadcast(intent)

                finish()

            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        // Showing a dialog for a finishing or destroyed activity fails for lack of a valid window,
        // so it is shown only while the activity is alive.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Obtains the ORMLite helper once and caches it, so this activity holds one reference counted
     * by OpenHelperManager, which onDestroy returns with a single releaseHelper.
     */
    fun getDatabaseHelper(): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper =
                OpenHelperManager.getHelper(this@GoalDetailsActivity, DatabaseHelper::class.java)
        }
        return databaseHelper
    }

    /**
     * When opened from a goal notification, back starts HomeActivity and finishes this screen, and
     * the checks below still run afterwards. A pending completion change is saved with update and
     * broadcast before finishing; with no change the normal back behaviour applies. If update
     * throws, the activity stays open.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("extra_goal_notification")) {
            startActivity(Intent(this@GoalDetailsActivity, HomeActivity::class.java))
            finish()
        }
        if (isEditComplete) {
            try {
                getDatabaseHelper()!!.goalDao.update(goal)

                val intent = Intent("addGoalBroadCast")
                intent.putExtra("goal_details", goal)
                sendBroadcast(intent)

                finish()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters the receiver registered in onCreate, and releases the helper only if
     * getDatabaseHelper obtained it, keeping OpenHelperManager's count balanced.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(addGoalBroadcastReceiver)
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status and navigation bar setting each time the screen returns to the
        // foreground.
        Utils.StatusAndNavigationBar_Setting(this, false)
    }

    /**
     * Maps a localized duration label to minutes for the end time shown in initView; null or an
     * unmatched label gives 15, half_day gives 240 and whole_day 480.
     */
    fun getDurationTime(duration: String?): Int {
        var duration1 = 15
        if (duration == getString(R.string.fifteen_minutes)) {
            duration1 = 15
        } else if (duration == getString(R.string.thirty_minutes)) {
            duration1 = 30
        } else if (duration == getString(R.string.one_hour)) {
            duration1 = 60
        } else if (duration == getString(R.string.two_hour)) {
            duration1 = 120
        } else if (duration == getString(R.string.half_day)) {
            duration1 = 240
        } else if (duration == getString(R.string.whole_day)) {
            duration1 = 480
        }
        return duration1
    }

    /**
     * Maps a localized repeat label to the completions expected per week or month, used as the
     * progress target. Both once labels give 1, both twice labels 2, and every_day 7; null or an
     * unmatched label gives 1.
     */
    fun getRepeateCount(duration: String?): Int {
        var duration1 = 1
        if (duration == getString(R.string.once_a_month)) {
            duration1 = 1
        } else if (duration == getString(R.string.once_a_week)) {
            duration1 = 1
        } else if (duration == getString(R.string.twice_a_month)) {
            duration1 = 2
        } else if (duration == getString(R.string.twice_a_week)) {
            duration1 = 2
        } else if (duration == getString(R.string.three_times_a_week)) {
            duration1 = 3
        } else if (duration == getString(R.string.four_times_a_week)) {
            duration1 = 4
        } else if (duration == getString(R.string.five_times_a_week)) {
            duration1 = 5
        } else if (duration == getString(R.string.six_times_a_week)) {
            duration1 = 6
        } else if (duration == getString(R.string.every_day)) {
            duration1 = 7
        }

        return duration1
    }

    /**
     * Handles a tap on the progress item at position. The goal's own start date is labelled as in
     * setGoalProgress, and the toggle happens only when that item holds it. It then uses the same
     * order as the complete button: flip the state, relabel the button, adjust the count, flip the
     * unsaved-change flag.
     */
    override fun onGoalClick(position: Int) {
        var currentItem = ""
        if (goal!!.repeate == getString(R.string.once_a_month)
            || goal!!.repeate == getString(R.string.twice_a_month)
        ) {
            val lang = Locale(language)
            val sdf: SimpleDateFormat = SimpleDateFormat("MMMM", lang)
            currentItem = sdf.format(goal!!.startDate).toString()
        } else {
            if (DateTime().year.toString() == DateFormat.format(("yyyy"), Date(goal!!.startDate))
                    .toString()
            ) {
                val lang = Locale(language)
                val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM", lang)
                currentItem = sdf.format(goal!!.startDate).toString()
            } else {
                val lang = Locale(language)
                val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM, yyyy", lang)
                currentItem = sdf.format(goal!!.startDate).toString()
            }
        }
        if (goalProgressList!![position].dateList.contains(currentItem)) {
            goal?.isComplete = !goal!!.isComplete
            setGoalCompleteOrNotView()
            updateGoalProgress()
            isEditComplete = !isEditComplete
        }
    }
}
