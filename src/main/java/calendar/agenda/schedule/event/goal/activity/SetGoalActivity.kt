/*
 * Runs a five-step wizard that builds one goal and saves it to the database. The field
 * visibleLayout holds the current step, from 0 to 4: choose or type a title, choose how long,
 * choose the best time, pick date, time, reminder and repeat in a dialog, then review.
 * setLayoutVisible shows the section for the current step and refills typeItemLayout with views
 * made by setItemData. Next buttons move the step forward and onBackPressed moves it back. On
 * save, getGoalScheduleList builds a Goal from the stored fields and saveGoal inserts it through
 * an ORMLite helper that is acquired lazily and released in onDestroy.
 */
package calendar.agenda.schedule.event.goal.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivitySetGoalNewBinding
import calendar.agenda.schedule.event.goal.alertNotification.GoalNotificationSender
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.Utils

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.io.Serializable
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.abs

import org.joda.time.DateTime

import render.animations.Fade
import render.animations.Render

/**
 * Extends BaseThemeActivity and takes Extensions.PermissionListener callbacks; of these,
 * dialogClosed and startShow pass fixed flags to the banner helper.
 */
class SetGoalActivity : BaseThemeActivity(), Extensions.PermissionListener {
    /**
     * Labels for the repeat dialog, loaded in onCreate. repeateGoal indexes into this array, and
     * initView reads it, so it must be loaded before initView runs.
     */
    lateinit var repeatItemsList: Array<String>
    /**
     * Category chosen by the caller through the "goal_type" extra. Values 0 to 5 pick the heading,
     * icon and item arrays in setTypeListData and setToolbarTitle; the typed-entry branch handles
     * 0 to 4.
     */
    var goalType = 0
    /**
     * Current wizard step, 0 to 4. The Next buttons raise it, onBackPressed lowers it, and
     * setSelectedData uses it to decide which field receives the entered text.
     */
    var visibleLayout = 0
    var goalTitle: String? = null
    /**
     * Index into Constant.alertItemsList that is preselected in the reminder dialog; initView
     * turns it into the starting reminder text.
     */
    var firstAlert = 2
    /**
     * Index of the chosen repeat option. It preselects the repeat dialog and selects the session
     * sentence in finalSelectionData, whose cases cover 0 to 8.
     */
    var repeateGoal = 0
    /**
     * Tint colours read from R.array.rainbow_text. The index saved in AppPreferences picks the
     * entry used for the three action buttons.
     */
    lateinit var colors: IntArray
    lateinit var select_colors: IntArray
    var selectCalColorsPos = 0
    /**
     * Set true only by the date dialog's Done button and false by its Cancel button. The second
     * Next button advances only while it is true.
     */
    var isDateTimeSelect = false;
    /**
     * Passed to setTypeListData when step 0 is redrawn, then reset to false, so the typed-entry
     * layout appears at most once per redraw.
     */
    var isShowMore = false;
    /**
     * Epoch millis of the chosen day. It keeps the clock time of the moment it was set, because
     * the calendar listener changes only the day, month and year.
     */
    var startDate: Long = 0
    /**
     * Epoch millis whose hour and minute are the chosen start time. The time picker places them on
     * the day of picking, not on startDate.
     */
    var startTime: Long = 0
    var goalTime: String? = null
    var bestTime: String? = null
    var session: String? = null
    /**
     * Language code used to build the Locale for every date and time formatter in this activity.
     */
    var language: String? = null
    var timePickerDialog: TimePickerDialog? = null
    /**
     * Reminder and repeat texts shown as chips and stored in the Goal. getGoalScheduleList picks
     * its branch by checking repeat for substrings.
     */
    var reminder: String = ""
    var repeat: String = ""
    lateinit var activity: Activity
    /**
     * Matches any character that is not an ASCII letter, a digit or a space. find() on the typed
     * title rejects "Yoga!" because of "!", and also rejects accented letters such as "é", while
     * "Yoga 2" passes.
     */
    var pattern: Pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    /**
     * Assigned once in onCreate before any other use; every later access dereferences it with !!.
     */
    var binding: ActivitySetGoalNewBinding? = null
    var goalNotificationSender: GoalNotificationSender? = null

    /**
     * Order matters here. The binding must be set before initView touches views. The colour array
     * and repeatItemsList must be filled before initView indexes them. startDate and startTime
     * must be set before the date dialog formats them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetGoalNewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        activity = this
        goalNotificationSender = GoalNotificationSender()
        val array = resources.getStringArray(R.array.language_code)
        // The preference stores a position, not a code; the code is looked up in
        // R.array.language_code at that position.
        language = array[AppPreferences.getSelectedLanguagePosition(this)]
        // Load the array of rainbow calendar colors
        val typedArrayColor = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(typedArrayColor.length())
        for (i in 0 until typedArrayColor.length()) {
            colors[i] = typedArrayColor.getColor(i, 0)
        }
        typedArrayColor.recycle()

        val typedArrayColor2 = resources.obtainTypedArray(R.array.rainbow_text_select)
        select_colors = IntArray(typedArrayColor2.length())
        for (i in 0 until typedArrayColor2.length()) {
            select_colors[i] = typedArrayColor2.getColor(i, 0)
        }
        typedArrayColor2.recycle()
        selectCalColorsPos = AppPreferences.getCalenderColorSelect(this)
        if (intent != null) {
            // A missing extra falls back to 0, so the first category is shown.
            goalType = intent.getIntExtra("goal_type", 0)
        }
        // Example: opened at 09:00, startDate becomes 09:00 today and startTime becomes 09:10
        // today.
        val calendar = Calendar.getInstance()
        startDate = calendar.timeInMillis
        calendar.add(Calendar.MINUTE, 10)
        startTime = calendar.timeInMillis

        repeatItemsList = resources.getStringArray(R.array.execrise_time_more_array)
        initView()
        // The banner unit id depends on whether the first-time ad preference is still set.
        val id = if (AppPreferences.isFirstTimeAd(this)) {
            "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID"
        } else {
            "YOUR_BANNER_AD_UNIT_ID"
        }
        AdsUtils.loadShowBannerAd(
            activity,
            id,
            true,
            binding!!.relativeBanner,
            binding!!.frameBannerContainer,
            binding!!.adBoarder,
            binding!!.adBoarder1,
        )
        // The app-open manager reports a status through this callback, and the status is passed on
        // to the banner helper.
        AppOpenManager(object : AppOpenManager.AdsCall {
            override fun adsCallStatus(status: Boolean) {
                adsShow(status)
            }
        })
    }

    /**
     * Passes the flag straight to AdsUtils.hideBanner. The binding is accessed with safe calls
     * here because this callback may arrive outside the normal view lifecycle.
     */
    private fun adsShow(equals: Boolean) {
        AdsUtils.hideBanner(
            activity,
            binding?.relativeBanner,
            binding?.frameBannerContainer,
            binding?.adBoarder,
            binding?.adBoarder1,
            equals
        )
    }

    /**
     * Fades the collapsing toolbar as the app bar scrolls. When the bar is fully collapsed, it
     * shows a compact custom toolbar that carries the same title.
     */
    private fun animationCollapse() {
        binding!!.mainLayout.ablMain.requestLayout()
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        val mainAppBarLayout = findViewById<AppBarLayout>(R.id.ablMain)

        val ivBackToolbar = findViewById<ImageView>(R.id.ivBackToolbar)
        val tvTitleToolbar = findViewById<TextView>(R.id.tvTitleToolbarCustom)
        val btnSaveGoalToolbar = findViewById<TextView>(R.id.btnSaveGoalToolbar)

        // Alpha is 1 minus the scrolled fraction. With a scroll range of 300 and an offset of
        // -150, alpha is 0.5. At an offset of -300 alpha is 0, and the compact toolbar takes over.
        mainAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            collapsingToolbar.alpha =
                1 - abs(i).toFloat() / appBarLayout.totalScrollRange.toFloat()

            if (Math.abs(i) == appBarLayout.totalScrollRange) {
                binding!!.mainLayout.customLayoutToolbar.root.visibility = View.VISIBLE
                // Copies the current title at the moment of collapse, so a title changed later by
                // finalSelectionData shows after the next collapse.
                tvTitleToolbar.text = binding!!.mainLayout.toolbarTitle.text
                // This listener is set again on every fully collapsed offset event, and each time
                // it replaces the previous one.
                ivBackToolbar.setOnClickListener {
                    onBackPressed()
                }
            } else {
                binding!!.mainLayout.customLayoutToolbar.root.visibility = View.GONE
            }
        })
    }


    /**
     * Sets the starting reminder and repeat texts from their default indices, draws step 0, and
     * wires every button. Called once from onCreate.
     */
    fun initView() {
        reminder = Constant.alertItemsList.get(firstAlert)
        repeat = repeatItemsList.get(repeateGoal)

        setToolbarTitle()
        setTypeListData(false)
        animationCollapse()
        isShowMore = false
        // The tint index is read from AppPreferences again here; the saved position must be a
        // valid index into colors, or the lookup throws.
        ViewCompat.setBackgroundTintList(
            binding!!.mainLayout.actionNext,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this)])
        )
        ViewCompat.setBackgroundTintList(
            binding!!.mainLayout.actionNext2,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this)])
        )
        ViewCompat.setBackgroundTintList(
            binding!!.mainLayout.actionDone,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this)])
        )
        binding!!.mainLayout.ivBackGoal.setOnClickListener {
            onBackPressed()
        }
        // The first Next button is visible only while the typed text is non-empty, so clearing the
        // field hides it again.
        binding!!.mainLayout.customValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    binding!!.mainLayout.actionNext.visibility = View.VISIBLE
                } else {
                    binding!!.mainLayout.actionNext.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })


        // The button hides itself before validating, so after a rejected entry it comes back only
        // when the text changes. Example: " Yoga" fails the leading-space check, "Yoga#" fails the
        // pattern, and "Yoga" is stored by setSelectedData before the step advances.
        binding!!.mainLayout.actionNext.setOnClickListener {
            binding!!.mainLayout.actionNext.visibility = View.GONE
            if (visibleLayout < 4) {
                val text = binding!!.mainLayout.customValue.getText().toString()
                val matcher: Matcher = pattern.matcher(text)

                if ((text.startsWith(" "))) {
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.first_character_not_be_space),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                } else if (matcher.find()) {
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.special_character_error),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                } else {
                    setSelectedData(text)
                    visibleLayout++
                    setLayoutVisible()
                }
            }
        }

        // Leaving the date step requires a confirmed date dialog. A Cancel after an earlier Done
        // clears the flag and blocks the step again.
        binding!!.mainLayout.actionNext2.setOnClickListener {
            if (visibleLayout < 4 && isDateTimeSelect) {
                visibleLayout++
                setLayoutVisible()
            } else {
                Snackbar.make(
                    binding!!.root, getString(R.string.select_valid_date),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        // Saving happens only from the review step, where this button is shown.
        binding!!.mainLayout.actionDone.setOnClickListener {
            getGoalScheduleList()
        }

        binding!!.mainLayout.selectDateView.setOnClickListener {
            showDatePickerDialog()
        }
    }

    /**
     * Refills the step-0 list. With isMore false it shows the preset prompt and hides the text
     * field. With isMore true it shows the focused text field with a category hint and loads the
     * "more" arrays. The container is cleared first so lists never stack.
     */
    fun setTypeListData(isMore: Boolean) {
        binding!!.mainLayout.typeItemLayout.removeAllViews()
        var typeArray: Array<String>? = null;
        if (!isMore) {
            binding!!.mainLayout.titleView.visibility = View.VISIBLE
            binding!!.mainLayout.customValue.visibility = View.GONE
            when (goalType) {
                0 -> {
                    // description text
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_exercise))
                    // header icon
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.vec_goal_exercise)
                    // array
                    typeArray = resources.getStringArray(R.array.execrise_type_array)
                }

                1 -> {
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    Glide.with(activity).load(R.drawable.vec_family).into(binding!!.mainLayout.goalImage)
                    typeArray = resources.getStringArray(R.array.family_activity_array)
                }

                2 -> {
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.vec_learn)
                    typeArray = resources.getStringArray(R.array.organise_activity_array)

                }

                3 -> {
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_bulid_skill))
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.vec_skill)
                    typeArray = resources.getStringArray(R.array.skill_type_array)
                }

                4 -> {
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.vec_personal)
                    typeArray = resources.getStringArray(R.array.me_activity_array)
                }

                5 -> {
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_eat_healthy))
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.vec_eat_healthy)
                    typeArray = resources.getStringArray(R.array.eat_healthy_type_array)
                }
            }
        } else {
            binding!!.mainLayout.customValue.visibility = View.VISIBLE
            binding!!.mainLayout.customValue.requestFocus()
            binding!!.mainLayout.titleView.visibility = View.GONE
            when (goalType) {
                0 -> {
                    binding!!.mainLayout.customValue.hint = getString(R.string.which_activity)
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.ic_exercise)
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_exercise))
                    typeArray = resources.getStringArray(R.array.execrise_type_more_array);
                }

                1 -> {
                    binding!!.mainLayout.customValue.hint = getString(R.string.which_activity)
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.ic_family_and_family)
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    typeArray = resources.getStringArray(R.array.family_activity_more_array)

                }

                2 -> {
                    binding!!.mainLayout.customValue.hint = getString(R.string.which_activity)
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.ic_organize_my_life)
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    typeArray = resources.getStringArray(R.array.organise_activity_more_array)

                }

                3 -> {
                    binding!!.mainLayout.customValue.hint = getString(R.string.which_skill)
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.ic_bulid_skill)
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_bulid_skill))
                    typeArray = resources.getStringArray(R.array.skill_type_more_array)
                }

                4 -> {
                    binding!!.mainLayout.customValue.hint = getString(R.string.which_activity)
                    binding!!.mainLayout.goalImage.setImageResource(R.drawable.ic_me_time)
                    binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity))
                    typeArray = resources.getStringArray(R.array.me_activity_more_array)
                }
            }
        }
        // Each entry becomes one tappable card. typeArray is null if goalType matched no branch,
        // and then this !! throws.
        for (item in typeArray!!) {
            setItemData(item)
            Log.e("setTypeListData", item.toString())
        }
    }

    /**
     * Shows the sub-options for four titles, matched against their localized strings. Any other
     * typeName leaves subTypeArray null, and the loop's !! then throws. It also shows and focuses
     * the text field for a typed entry.
     */
    fun setSubList(typeName: String) {
        var subTypeArray: Array<String>? = null
        binding!!.mainLayout.typeItemLayout.removeAllViews()
        if (typeName == getString(R.string.title_learn_a_language)) {
            subTypeArray = resources.getStringArray(R.array.lanugage_array)
        } else if (typeName == getString(R.string.title_practise_an_instrument)) {
            subTypeArray = resources.getStringArray(R.array.practise_array)
        } else if (typeName == getString(R.string.title_create_art)) {
            subTypeArray = resources.getStringArray(R.array.art_array)
        } else if (typeName == getString(R.string.title_personal_hobby)) {
            subTypeArray = resources.getStringArray(R.array.hobby_activity_array)
        }
        binding!!.mainLayout.titleView.visibility = View.GONE

        binding!!.mainLayout.customValue.visibility = View.VISIBLE
        binding!!.mainLayout.customValue.requestFocus()

        for (item in subTypeArray!!) {
            setItemData(item)
        }
    }

    /**
     * Fills the duration step. The prompt switches between exercise wording (goalType 0) and
     * activity wording (any other type).
     */
    fun setHowLongListData(isMore: Boolean) {
        var typeArray: Array<String>? = null
        binding!!.mainLayout.titleView.visibility = View.VISIBLE
        binding!!.mainLayout.customValue.visibility = View.GONE
        binding!!.mainLayout.typeItemLayout.removeAllViews()
        if (!isMore) {
            typeArray = resources.getStringArray(R.array.execrise_how_long_array)
        } else {
            typeArray = resources.getStringArray(R.array.execrise_how_long_more_array)
        }
        if (goalType == 0) {
            binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_time))
        } else {
            binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity_time))
        }
        for (item in typeArray!!) {
            setItemData(item)
        }
    }

    /**
     * Unlike the other fillers this does not clear the container; it relies on setLayoutVisible
     * having just removed all views.
     */
    fun setBestTimeListData() {
        val typeArray = resources.getStringArray(R.array.execrise_best_time_array)
        if (goalType == 0) {
            binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_exercise_time_period))
        } else {
            binding!!.mainLayout.descriptionText.setText(getString(R.string.description_of_select_activity_time_period))
        }
        for (item in typeArray) {
            setItemData(item)
        }
    }

    /**
     * Chooses the card icon and tag by comparing the item text with localized title strings in
     * order. The first match wins, and anything unmatched keeps the custom icon and tag. Study and
     * read share one drawable. Array entries get a specific icon only if they equal one of these
     * strings exactly.
     */
    private fun setIcon(iconImage: ImageView, item: String, tvText: TextView) {
        var drawable: Drawable = resources.getDrawable(R.drawable.vec_custom)
        var text: String = resources.getString(R.string.tag_custom)

        if (item == resources.getString(R.string.title_work_out)) {
            drawable = resources.getDrawable(R.drawable.vec_workout)
            text = resources.getString(R.string.tag_work_out)
        } else if (item == resources.getString(R.string.title_run)) {
            drawable = resources.getDrawable(R.drawable.vec_run)
            text = resources.getString(R.string.tag_run_walk)
        } else if (item == resources.getString(R.string.title_cycle)) {
            drawable = resources.getDrawable(R.drawable.vec_cycling)
            text = resources.getString(R.string.tag_cycle)
        } else if (item == resources.getString(R.string.title_do_yoga)) {
            drawable = resources.getDrawable(R.drawable.vec_meditation)
            text = resources.getString(R.string.tag_do_yoga)
        } else if (item == resources.getString(R.string.annual_health_check)) {
            drawable = resources.getDrawable(R.drawable.vec_health)
            text = resources.getString(R.string.tag_health)
        } else if (item == resources.getString(R.string.break_bad_habits)) {
            drawable = resources.getDrawable(R.drawable.vec_habits)
            text = resources.getString(R.string.tag_habit)
        } else if (item == resources.getString(R.string.title_get_in_touch_with_a_friend)) {
            drawable = resources.getDrawable(R.drawable.vec_get_in_touch)
            text = resources.getString(R.string.tag_get_in_touch)
        } else if (item == resources.getString(R.string.title_call_mum)) {
            drawable = resources.getDrawable(R.drawable.vec_call_mom)
            text = resources.getString(R.string.tag_call_mom)
        } else if (item == resources.getString(R.string.title_call_dad)) {
            drawable = resources.getDrawable(R.drawable.vec_call_dad)
            text = resources.getString(R.string.tag_call_dad)
        } else if (item == resources.getString(R.string.title_eat_with_the_family)) {
            drawable = resources.getDrawable(R.drawable.vec_eat_family)
            text = resources.getString(R.string.tag_eat_with_family)
        } else if (item == resources.getString(R.string.travel)) {
            drawable = resources.getDrawable(R.drawable.vec_travel)
            text = resources.getString(R.string.tag_travel)
        } else if (item == resources.getString(R.string.care_other)) {
            drawable = resources.getDrawable(R.drawable.vec_care_other)
            text = resources.getString(R.string.tag_care_other)
        } else if (item == resources.getString(R.string.title_plan_the_day)) {
            drawable = resources.getDrawable(R.drawable.vec_plan_day)
            text = resources.getString(R.string.tag_plan_day)
        } else if (item == resources.getString(R.string.title_clean)) {
            drawable = resources.getDrawable(R.drawable.vec_cleaning)
            text = resources.getString(R.string.tag_clean)
        } else if (item == resources.getString(R.string.title_study)) {
            drawable = resources.getDrawable(R.drawable.vec_read)
            text = resources.getString(R.string.tag_study)
        } else if (item == resources.getString(R.string.cook_at_home)) {
            drawable = resources.getDrawable(R.drawable.vec_cook)
            text = resources.getString(R.string.tag_cook_at_home)
        } else if (item == resources.getString(R.string.think_creative)) {
            drawable = resources.getDrawable(R.drawable.vec_think_creative)
            text = resources.getString(R.string.tag_think_creative)
        } else if (item == resources.getString(R.string.title_learn_a_language)) {
            drawable = resources.getDrawable(R.drawable.vec_learn_lan)
            text = resources.getString(R.string.tag_language)
        } else if (item == resources.getString(R.string.title_learn_to_code)) {
            drawable = resources.getDrawable(R.drawable.vec_learn_code)
            text = resources.getString(R.string.tag_code)
        } else if (item == resources.getString(R.string.title_practise_an_instrument)) {
            drawable = resources.getDrawable(R.drawable.vec_guitar)
            text = resources.getString(R.string.tag_instrument)
        } else if (item == resources.getString(R.string.title_create_art)) {
            drawable = resources.getDrawable(R.drawable.vec_art)
            text = resources.getString(R.string.tag_art)
        } else if (item == resources.getString(R.string.set_new_goal)) {
            drawable = resources.getDrawable(R.drawable.vec_set_new_goal)
            text = resources.getString(R.string.tag_set_new_goal)
        } else if (item == resources.getString(R.string.todo_list)) {
            drawable = resources.getDrawable(R.drawable.vec_todo)
            text = resources.getString(R.string.tag_todo_list)
        } else if (item == resources.getString(R.string.title_read)) {
            drawable = resources.getDrawable(R.drawable.vec_read)
            text = resources.getString(R.string.tag_read)
        } else if (item == resources.getString(R.string.title_personal_hobby)) {
            drawable = resources.getDrawable(R.drawable.vec_hobbies)
            text = resources.getString(R.string.tag_hobby)
        } else if (item == resources.getString(R.string.title_pray)) {
            drawable = resources.getDrawable(R.drawable.vec_prayer)
            text = resources.getString(R.string.tag_pray)
        } else if (item == resources.getString(R.string.relax)) {
            drawable = resources.getDrawable(R.drawable.vec_relax)
            text = resources.getString(R.string.tag_relax)
        } else if (item == resources.getString(R.string.shower)) {
            drawable = resources.getDrawable(R.drawable.vec_shower)
            text = resources.getString(R.string.tag_shower)
        } else if (item == resources.getString(R.string.sleep)) {
            drawable = resources.getDrawable(R.drawable.vec_sleep)
            text = resources.getString(R.string.tag_sleep)
        } else if (item == resources.getString(R.string.music)) {
            drawable = resources.getDrawable(R.drawable.vec_headphone)
            text = resources.getString(R.string.tag_music)
        } else if (item == resources.getString(R.string.breakfast)) {
            drawable = resources.getDrawable(R.drawable.vec_breakfast)
            text = resources.getString(R.string.tag_breakfast)
        } else if (item == resources.getString(R.string.lunch)) {
            drawable = resources.getDrawable(R.drawable.vec_lunch)
            text = resources.getString(R.string.tag_lunch)
        } else if (item == resources.getString(R.string.multivitamins)) {
            drawable = resources.getDrawable(R.drawable.vec_medicines)
            text = resources.getString(R.string.tag_multivitamins)
        } else if (item == resources.getString(R.string.cup_of_tea)) {
            drawable = resources.getDrawable(R.drawable.vec_tea)
            text = resources.getString(R.string.tag_cup_of_tea)
        } else if (item == resources.getString(R.string.water)) {
            drawable = resources.getDrawable(R.drawable.vec_glass)
            text = resources.getString(R.string.tag_water)
        } else if (item == resources.getString(R.string.fruits)) {
            drawable = resources.getDrawable(R.drawable.vec_fruits)
            text = resources.getString(R.string.tag_fruits)
        } else if (item == resources.getString(R.string.title_custom)) {
            drawable = resources.getDrawable(R.drawable.vec_custom)
            text = resources.getString(R.string.tag_custom)
        }
        iconImage.setImageDrawable(drawable)
        tvText.text = text
    }

    /**
     * Inflates one card for an item, fades its label in from the left over 500 ms, sets its icon
     * and tag, and appends it to typeItemLayout.
     */
    fun setItemData(item: String) {
        // The card is inflated without a parent, so layout_ attributes on the card layout's root
        // are not applied when it is added.
        val itemView = (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.list_item_add_goal_new, null as ViewGroup?
        )
        val tvTag = itemView.findViewById<TextView>(R.id.itemName)
        val tvItemNameTag = itemView.findViewById<TextView>(R.id.tvItemNameTag)
        val imageView = itemView.findViewById<ImageView>(R.id.ivAddGoal)
        val mainLayout = itemView.findViewById<CardView>(R.id.cvExercise)
        tvTag.text = item
        val render = Render(activity)
        render.setAnimation(Fade.InLeft(tvTag))
        render.setDuration(500L)
        render.start()
        setIcon(imageView, item, tvItemNameTag)
        // Tapping a card opens GoalTODOActivity with the item text as "itemName"; the wizard step
        // in this activity does not change.
        mainLayout.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    GoalTODOActivity::class.java
                ).putExtra("itemName", item.toString())
            )
        }
        binding!!.mainLayout.typeItemLayout.addView(itemView)
    }

    /**
     * Stores the entered text in the field for the current step: 0 is the title, 1 the duration, 2
     * the best time, 4 the session. Step 3 stores nothing. It also returns the layout to prompt
     * mode.
     */
    fun setSelectedData(item: String?) {
        binding!!.mainLayout.titleView.visibility = View.VISIBLE
        binding!!.mainLayout.customValue.visibility = View.GONE
        when (visibleLayout) {
            0 -> goalTitle = item
            1 -> goalTime = item
            2 -> bestTime = item
            4 -> session = item
        }
    }

    /**
     * Builds the review text. The first line is the session sentence for repeateGoal; the second
     * is "goalTime, bestTime". With index 2, "30 min" and "Morning" the result is the once-a-week
     * string, then a newline, then "30 min, Morning". An index outside 0 to 8 leaves the first
     * line empty.
     */
    fun finalSelectionData() {
        var durationText = ""

        durationText = when (repeateGoal) {
            0 -> getString(R.string.one_session_a_month)
            1 -> getString(R.string.two_session_a_month)
            2 -> getString(R.string.one_session_a_week)
            3 -> getString(R.string.two_session_a_week)
            4 -> getString(R.string.three_session_a_week)
            5 -> getString(R.string.four_session_a_week)
            6 -> getString(R.string.five_session_a_week)
            7 -> getString(R.string.six_session_a_week)
            8 -> getString(R.string.every_day)
            else -> ""
        }

        // The review step replaces the toolbar title with the chosen goal title. Going back to
        // step 0 restores the category title through setToolbarTitle.
        binding!!.mainLayout.toolbarTitle.text = goalTitle
        binding!!.mainLayout.finalSelectView.text = "$durationText\n$goalTime, $bestTime"
    }

    /**
     * Sets the category title and the first prompt for goalType 0 to 5; any other value leaves
     * both views unchanged.
     */
    fun setToolbarTitle() {
        when (goalType) {
            0 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.title_exercise))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_exercise))
            }

            1 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.title_family_and_friends))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_activity))
            }

            2 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.title_organise_my_life))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_activity))
            }

            3 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.title_bulid_skill))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_skill))
            }

            4 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.title_me_time))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_activity))
            }

            5 -> {
                binding!!.mainLayout.toolbarTitle.setText(getString(R.string.eat_healthy))
                binding!!.mainLayout.titleView.setText(getString(R.string.which_activity))
            }
        }
    }


    /**
     * Shows the section for visibleLayout. Steps 0 to 2 reuse the list layout with different
     * prompts, step 3 shows the date section, and step 4 shows the review. It then scrolls to the
     * bottom so the new section is in view.
     */
    fun setLayoutVisible() {
        binding!!.mainLayout.typeItemLayout.removeAllViews()
        when (visibleLayout) {
            0 -> {
                binding!!.mainLayout.finalLayout.visibility = View.GONE
                binding!!.mainLayout.dateSelectionLayout.visibility = View.GONE
                binding!!.mainLayout.typeLayout.visibility = View.VISIBLE
                // isShowMore is read before it is reset, so a pending request for the typed-entry
                // list applies to this redraw only.
                setTypeListData(isShowMore)
                isShowMore = false
                setToolbarTitle()
            }

            1 -> {
                binding!!.mainLayout.finalLayout.visibility = View.GONE
                binding!!.mainLayout.dateSelectionLayout.visibility = View.GONE
                binding!!.mainLayout.typeLayout.visibility = View.VISIBLE
                binding!!.mainLayout.titleView.text = getString(R.string.for_how_long)
                setHowLongListData(false)
            }

            2 -> {
                binding!!.mainLayout.finalLayout.visibility = View.GONE
                binding!!.mainLayout.dateSelectionLayout.visibility = View.GONE
                binding!!.mainLayout.typeLayout.visibility = View.VISIBLE
                binding!!.mainLayout.titleView.text = getString(R.string.best_time)
                setBestTimeListData()
            }

            3 -> {
                binding!!.mainLayout.dateSelectionLayout.visibility = View.VISIBLE
                binding!!.mainLayout.finalLayout.visibility = View.GONE
                binding!!.mainLayout.typeLayout.visibility = View.GONE
            }

            4 -> {
                binding!!.mainLayout.finalLayout.visibility = View.VISIBLE
                binding!!.mainLayout.dateSelectionLayout.visibility = View.GONE
                binding!!.mainLayout.typeLayout.visibility = View.GONE
                finalSelectionData()
            }
        }
        binding!!.mainLayout.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }

    /**
     * Creates and saves at most one Goal. The branch is chosen by a case-insensitive substring
     * match of repeat against the week, month and "every" titles, tried in that order. The start
     * date must fall inside a window from now: one month for week and "every", two months for
     * month.
     */
    fun getGoalScheduleList() {
        // Reset so that only a failure in this run's saveGoal call shows the error message.
        saveFailed = false
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate
        val startMillis = calendar.timeInMillis

        val currentCalendar = Calendar.getInstance()
        val uniqueID = Utils.getUniqueID()

        // Example for the week branch: opened on the 10th with a start on the 5th of next month,
        // the start is before the window's end on the 10th and the goal is saved. A start on the
        // 20th of next month saves nothing.
        if (repeat.lowercase().contains(getString(R.string.title_week).lowercase())) {
            currentCalendar.add(Calendar.MONTH, 1)

            if (startMillis < currentCalendar.timeInMillis) {
                // The Goal receives the date and the time as two separate values; startTime's own
                // day is the day the time was picked.
                val timeInMillis = startTime
                val goal = Goal(
                    goalTitle,
                    bestTime,
                    goalTime,
                    startMillis,
                    timeInMillis,
                    reminder,
                    repeat
                )
                goal.uniqueId = uniqueID
                saveGoal(goal)
                if (repeat == getString(R.string.once_a_week)) {
                    calendar.add(Calendar.WEEK_OF_MONTH, 1)
                } else if (repeat == getString(R.string.five_times_a_week)
                    && repeat == getString(R.string.six_times_a_week)
                ) {
                    calendar.add(Calendar.DAY_OF_WEEK, 1)
                } else {
                    calendar.add(Calendar.DAY_OF_WEEK, 2)
                }

                calendar.getTimeInMillis()
            }
        } else if (repeat.lowercase().contains(getString(R.string.title_month).lowercase())) {
            currentCalendar.add(Calendar.MONTH, 2)

            if (startMillis < currentCalendar.timeInMillis) {
                val timeInMillis = startTime
                val goal = Goal(
                    goalTitle,
                    bestTime,
                    goalTime,
                    startMillis,
                    timeInMillis,
                    reminder,
                    repeat
                )
                goal.uniqueId = uniqueID
                saveGoal(goal)
                if (repeat == getString(R.string.once_a_month)) {
                    calendar.add(Calendar.MONTH, 1)
                } else {
                    calendar.add(Calendar.DAY_OF_WEEK, 15)
                }

                calendar.getTimeInMillis()
            }
        } else if (repeat.lowercase().contains(getString(R.string.title_every).lowercase())) {
            currentCalendar.add(Calendar.MONTH, 1)

            if (startMillis < currentCalendar.timeInMillis) {
                val timeInMillis = startTime
                val goal = Goal(
                    goalTitle,
                    bestTime,
                    goalTime,
                    startMillis,
                    timeInMillis,
                    reminder,
                    repeat
                )
                goal.uniqueId = uniqueID
                saveGoal(goal)
                calendar.add(Calendar.DAY_OF_WEEK, 1)

                calendar.timeInMillis
            }
        }

        // saveFailed is set only by the SQLException handler in saveGoal. If repeat matched none
        // of the three branches, it stays false and the code below runs.
        if (saveFailed) {
            Snackbar.make(binding!!.root, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT)
                .show()
            return
        }
        Snackbar.make(
            binding!!.root, getString(R.string.goal_add_successfully),
            Snackbar.LENGTH_SHORT
        ).show()
        // RESULT_OK tells the caller a goal was handled before this activity closes.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The notification prompt is shown before the insert, and its result only toggles the banner.
     * After creating the row, the most recently added goal is read back and used to schedule the
     * notification; an empty result schedules nothing. An SQLException is logged and marks the
     * save as failed, and then no broadcast is sent.
     */
    fun saveGoal(goal: Goal) {
        with(Extensions) { allowNotificationDialog(object : Extensions.NotiDialogListener {
            override fun onNotiDialog(status: Boolean?) {
                adsShow(status == true)
            }
        }) }

        try {
            databaseHelper!!.getGoalDao().create(goal)
            val lastAddedGoal = databaseHelper!!.getGoalDao().getLastAddedGoal()
            if (!lastAddedGoal.isNullOrEmpty()) {
                goalNotificationSender!!.addGoalNotification(this, lastAddedGoal[0])
            }
            // Receivers must register for this exact action string. The extra is the same Goal
            // object that was passed in, not the row read back by getLastAddedGoal.
            val intent = Intent("addGoalBroadCast")
            intent.putExtra("goal_details", goal as Serializable)
            sendBroadcast(intent)
        } catch (e: SQLException) {
            e.printStackTrace()
            saveFailed = true
        }
    }

    /**
     * True only after the databaseHelper getter has acquired a helper, so onDestroy releases it
     * once and skips the release if the database was never used.
     */
    private var isHelperAcquired = false
    private var saveFailed = false

    /**
     * Acquired on first read through OpenHelperManager, which counts acquisitions; onDestroy makes
     * the matching releaseHelper call. The private setter lets onDestroy clear it, so a later read
     * would acquire a new helper.
     */
    var databaseHelper: DatabaseHelper? = null
        get() {
            if (field == null) {
                field = OpenHelperManager.getHelper(this, DatabaseHelper::class.java)
                isHelperAcquired = true
            }
            return field
        }
        private set

    /**
     * Opens the date dialog, prefilled from startDate, startTime, reminder and repeat. Changes to
     * the day and time update the fields at once, even if the dialog is then cancelled; Done sets
     * the confirmation flag and rebuilds the chips.
     */
    fun showDatePickerDialog() {
        val dialog = Dialog(this, R.style.WideDialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_date_select)


        val actionCancel = dialog.findViewById<LinearLayout>(R.id.actionCancel)
        val actionDone = dialog.findViewById<LinearLayout>(R.id.actionDone)
        val selectTime = dialog.findViewById<TextView>(R.id.selectTime)
        val selectReminder = dialog.findViewById<TextView>(R.id.selectReminder)
        val selectRepeat = dialog.findViewById<TextView>(R.id.selectRepeat)
        val calendarView = dialog.findViewById<CalendarView>(R.id.calendarViewNew)
        // Days before now cannot be picked; startDate itself is not clamped.
        calendarView.minDate = System.currentTimeMillis()

        if (startDate == 0L) {
            startDate = Calendar.getInstance().timeInMillis
        }
        if (startTime > 0) {
            selectTime.text = SimpleDateFormat(
                Utils.getTimeFormateSetting(this),
                Locale(language)
            ).format(startTime).uppercase()
        }
        if (!TextUtils.isEmpty(reminder)) {
            selectReminder.text = reminder
        }
        if (!TextUtils.isEmpty(repeat)) {
            selectRepeat.text = repeat
        }
        calendarView.date = startDate
        // Only the day, month and year are replaced, so picking a day at 14:32 gives that day at
        // 14:32.
        calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DATE] = dayOfMonth
            calendar[Calendar.MONTH] = month
            calendar[Calendar.YEAR] = year

            startDate = calendar.timeInMillis
        }

        // Cancel clears the confirmation flag but keeps any date or time already changed in the
        // dialog.
        actionCancel.setOnClickListener {
            isDateTimeSelect = false
            dialog.dismiss() }

        selectTime.setOnClickListener { showTimePickerDialog(selectTime) }

        selectReminder.setOnClickListener { showAlertDialog(selectReminder) }

        selectRepeat.setOnClickListener { showRepeatDialog(selectRepeat) }


        // Rebuilds the summary line and the chips from scratch, so repeated Done presses do not
        // add duplicate chips.
        actionDone.setOnClickListener {
            isDateTimeSelect = true
            binding!!.mainLayout.dateLayout.removeAllViews()
            var formattedTime: String? = ""

            // The year is left out when it matches the current year. In the current year a date
            // prints as "EEE, dd MMM"; in any other year the pattern adds ", yyyy".
            val formattedDate = if (startDate > 0) {
                if (DateTime().year.toString() == DateFormat.format("yyyy", Date(startDate))
                        .toString()
                ) {
                    SimpleDateFormat("EEE, dd MMM", Locale(language)).format(startDate)
                } else {
                    SimpleDateFormat("EEE, dd MMM, yyyy", Locale(language)).format(startDate)
                }
            } else {

                ""
            }

            if (startTime > 0) {
                formattedTime = SimpleDateFormat(
                    Utils.getTimeFormateSetting(this),
                    Locale(language)
                ).format(startTime).uppercase()
            }
            binding!!.mainLayout.selectDateView.setText(formattedDate + " " + formattedTime)


            // The reminder is taken from the label, so a custom entry such as "45" plus the
            // minutes-before text becomes the stored reminder.
            reminder = selectReminder.text.toString()
            // Repeat is reloaded from repeateGoal here, because the repeat dialog changes only the
            // index and the label.
            repeat =
                Arrays.asList(*Arrays.copyOf(repeatItemsList, repeatItemsList.size)).get(repeateGoal)
            if (!(TextUtils.isEmpty(reminder))) {
                setDateData(reminder)
            }
            if (!(TextUtils.isEmpty(repeat))) {
                setDateData(repeat)
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Appends one removable chip showing text to dateLayout and makes the chip row visible.
     */
    fun setDateData(text: String) {
        binding!!.mainLayout.dateLayout.visibility = View.VISIBLE

        val mInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.layout_date_select, null)

        val date_time = view.findViewById<TextView>(R.id.dateTimeText)
        val iv_cross = view.findViewById<ImageView>(R.id.closeSelection)

        // A chip equal to the availability description, compared ignoring case, has no close
        // button and cannot be removed.
        if (text.equals(getString(R.string.description_of_availaibility),true)) {
            iv_cross.visibility = View.GONE
        } else {
            iv_cross.visibility = View.VISIBLE
        }

        iv_cross.setOnClickListener {
            // A chip whose text equals the current repeat clears repeat. Any other chip clears
            // reminder.
            if (text == repeat) {
                repeat = ""
            } else {
                reminder = ""
            }

            // If reminder and repeat hold the same text, either chip clears repeat, and reminder
            // stays set.
            binding!!.mainLayout.dateLayout.removeView(view)
        }
        date_time.text = text
        binding!!.mainLayout.dateLayout.addView(view)
    }

    /**
     * Opens a time picker starting at startTime's hour and minute. The chosen time is placed on
     * the current day, keeping the current seconds. Example: picking 7:05 PM sets startTime to
     * 19:05 today and labels it in the configured time format.
     */
    fun showTimePickerDialog(selectTime: TextView) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        timePickerDialog = TimePickerDialog(
            this,
            R.style.TimePickerTheme,
            { view, hourOfDay, minute ->
                val timeCal = Calendar.getInstance()
                timeCal[Calendar.HOUR_OF_DAY] = hourOfDay
                timeCal[Calendar.MINUTE] = minute
                startTime = timeCal.timeInMillis
                selectTime.text = SimpleDateFormat(
                    Utils.getTimeFormateSetting(this),
                    Locale(language)
                ).format(startTime).uppercase(Locale.ROOT)
            },
            hour,
            minute,
            DateFormat.is24HourFormat(this) || AppPreferences.getTimeFormate(this) == 2
        )
        timePickerDialog!!.show()
    }


    /**
     * Single-choice repeat list with the current index checked. A choice updates repeateGoal and
     * the label only; the repeat string follows when the date dialog's Done is pressed.
     */
    fun showRepeatDialog(repeate: TextView?) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setSingleChoiceItems(
            repeatItemsList as Array<out CharSequence>,
            repeateGoal
        ) { dialog, item ->
            dialog.dismiss()
            repeateGoal = item
            repeate?.text = List(repeatItemsList.size) { i -> repeatItemsList[i] }[item]
        }
        val dialog = builder.show()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Reminder list with firstAlert checked. An entry equal to the custom title, ignoring case,
     * opens the minutes dialog and changes firstAlert only if that dialog accepts a value; any
     * other entry is applied at once.
     */
    fun showAlertDialog(notification: TextView?) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setSingleChoiceItems(
            Constant.alertItemsList as Array<out CharSequence>?,
            firstAlert
        ) { dialog: DialogInterface, item: Int ->
            dialog.dismiss()
            val data: List<String> =
                listOf(*Arrays.copyOf(Constant.alertItemsList, Constant.alertItemsList.size))
            if (mutableListOf<String>(*Arrays.copyOf(
                    Constant.alertItemsList,
                    Constant.alertItemsList.size
                ))[item].equals(getString(R.string.title_custom), ignoreCase = true)
            ) {
                showCustomDialog(item, notification)
            } else {
                firstAlert = item
                notification?.text = data[item]
            }
        }
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()
    }

    /**
     * Asks for a custom number of minutes. The dialog cannot be dismissed by back or outside taps,
     * so Cancel and a valid Done are the only ways to close it.
     */
    fun showCustomDialog(item: Int, notification: TextView?) {
        val dialog = Dialog(this, R.style.WideDialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_custom_alert)
        dialog.setCancelable(false)

        val edtTime = dialog.findViewById<EditText>(R.id.edt_time)
        val actionCancel = dialog.findViewById<TextView>(R.id.actionCancel)
        val actionDone = dialog.findViewById<TextView>(R.id.actionDone)

        actionCancel.setOnClickListener { dialog.dismiss() }

        actionDone.setOnClickListener {
            val code = edtTime.text.toString()
            // Trimming removes every character at or below a space, which covers control
            // characters as well as spaces.
            val trim = code.trim { it <= ' ' }
            if (trim.isEmpty()) {
                Snackbar.make(
                    binding!!.root, getString(R.string.enter_minutes),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                try {
                    val value = edtTime.text.toString().trim { it <= ' ' }.toInt()
                    // Example: "45" is accepted as "45" plus the minutes-before text, "90" fails
                    // this check, and "abc" throws while parsing; both failures show the 0–60
                    // message and keep the dialog open.
                    if (value <= 60) {
                        firstAlert = item
                        notification?.text = "$value ${getString(R.string.minutes_before)}"

                        hideSoftKeyboard(edtTime)
                        dialog.dismiss()
                    } else {
                        Snackbar.make(
                            binding!!.root, getString(R.string.enter_0_60_min),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Snackbar.make(
                        binding!!.root, getString(R.string.enter_0_60_min),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The dialog is not shown while the activity is finishing or destroyed, since there would
        // be no live window to attach it to.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Hides the keyboard tied to the given field's window; any exception is printed and otherwise
     * ignored.
     */
    protected fun hideSoftKeyboard(input: EditText) {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Back works in three layers. If the text field is open, it returns to the preset list.
     * Otherwise, past step 0, it moves back one step. At step 0 it closes the activity.
     */
    override fun onBackPressed() {
        if (binding!!.mainLayout.customValue.visibility == View.VISIBLE) {
            binding!!.mainLayout.customValue.visibility = View.GONE
            binding!!.mainLayout.titleView.visibility = View.VISIBLE
            setTypeListData(false)
            isShowMore = false
        } else if (visibleLayout > 0) {
            visibleLayout--
            setLayoutVisible()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white status bar is applied again after returning from
        // another screen.
        getWindow().setStatusBarColor(Color.WHITE)
        Utils.StatusAndNavigationBar_Setting(this, false)
    }

    /**
     * Releases the database helper before super.onDestroy, and only if this activity acquired it.
     */
    override fun onDestroy() {
        if (isHelperAcquired) {
            OpenHelperManager.releaseHelper()
            isHelperAcquired = false
            databaseHelper = null
        }
        super.onDestroy()
    }

    override fun allPermissionGranted() {
        TODO("Not yet implemented")
    }

    override fun permissionDenied() {
        TODO("Not yet implemented")
    }

    /**
     * Passes true to AdsUtils.hideBanner when the permission dialog is closed.
     */
    override fun dialogClosed() {
        AdsUtils.hideBanner(
            this,
            binding!!.relativeBanner,
            binding!!.frameBannerContainer,
            binding!!.adBoarder,
            binding!!.adBoarder1,
            true
        )
    }

    /**
     * Passes false to AdsUtils.hideBanner when the permission flow starts showing.
     */
    override fun startShow() {
        AdsUtils.hideBanner(
            this,
            binding!!.relativeBanner,
            binding!!.frameBannerContainer,
            binding!!.adBoarder,
            binding!!.adBoarder1,
            false
        )
    }
}
