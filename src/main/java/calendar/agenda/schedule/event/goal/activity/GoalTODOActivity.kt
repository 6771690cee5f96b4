/*
 * Lets the user set up one goal: its best time of day, duration, reminder, repeat rule, start
 * date, clock time and, for a "custom" item, its own title. Every choice is written to shared goal
 * variables such as bestTime, goalTime and goalDateSet, and those variables are read back into the
 * screen when it opens. onCreate calls init for the language, title and default start values, then
 * initClick to register this activity as the click listener, then setInitData to show the stored
 * or default values, then animationCollapse. Bottom sheets call back onBottomSheetDismissed, which
 * refreshes the matching label. Save runs checkValidation, and ScheduleActivity opens only when a
 * date and a time are set and any required title has been entered.
 */
package calendar.agenda.schedule.event.goal.activity

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityGoalToDoBinding
import calendar.agenda.schedule.event.goal.bestTime
import calendar.agenda.schedule.event.goal.goalDateSet
import calendar.agenda.schedule.event.goal.goalReminder
import calendar.agenda.schedule.event.goal.goalRepeat
import calendar.agenda.schedule.event.goal.goalTime
import calendar.agenda.schedule.event.goal.goalTimeSet
import calendar.agenda.schedule.event.goal.goalTimeSetHour
import calendar.agenda.schedule.event.goal.goalTimeSetMin
import calendar.agenda.schedule.event.goal.goalTitle
import calendar.agenda.schedule.event.goal.dialog.ReminderSelectionSheetDialog
import calendar.agenda.schedule.event.goal.dialog.RepeatSelectionSheetDialog
import calendar.agenda.schedule.event.goal.dialog.TimeSelectionSheetDialog
import calendar.agenda.schedule.event.goal.interfaces.BottomSheetListener
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Utils

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class GoalTODOActivity : BaseThemeActivity(),View.OnClickListener, BottomSheetListener {
    lateinit var binding: ActivityGoalToDoBinding
    /**
     * The date and time flags are set both from stored values in setInitData and by the pickers,
     * and checkValidation reads them before leaving.
     */
    var isTimeSelected = false
    var isDateSelected = false
    /**
     * isActionVisible is true only for a "custom" item, and it makes a title required.
     * isActionSelected tracks whether the title field currently holds text.
     */
    var isActionVisible = false
    var isActionSelected = false
    lateinit var  language: String
    var timePickerDialog: TimePickerDialog? = null
    /**
     * Used only in init, where it gives startDate as the current moment and, after adding ten
     * minutes, startTime.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Both are epoch milliseconds, and 0 means no value yet.
     */
    var startDate: Long = 0
    var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoalToDoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initClick()
        setInitData()
        animationCollapse()
    }

    /**
     * Launched on Dispatchers.Main, so the body is queued on the main thread rather than run
     * inline inside onCreate.
     */
    private fun setInitData() = CoroutineScope(Dispatchers.Main).launch {

        // Matches both the fixed English keys and the current label texts, because clicking a tab
        // stores the label text. performClick goes through onClick to setSelectedBestTime, which
        // highlights the tab and stores its text in bestTime. An empty value falls back to
        // Morning, and a value that matches nothing highlights no tab.
        if (bestTime!!.isEmpty() || bestTime == "Morning" || bestTime == binding.tvMorning.text.toString()){
            bestTime = "Morning"
            binding.tvMorning.performClick()
        }else if (bestTime == "Afternoon" || bestTime == binding.tvAfternoon.text.toString()){
            binding.tvAfternoon.performClick()
        }else if (bestTime == "Evening" || bestTime == binding.tvEvening.text.toString()){
            binding.tvEvening.performClick()
        }else if (bestTime == "Anytime" || bestTime == binding.tvAnytime.text.toString()){
            binding.tvAnytime.performClick()
        }


        // Empty duration and reminder fall back to string-resource defaults.
        if (goalTime!!.isEmpty()) {
            goalTime = this@GoalTODOActivity.resources.getString(R.string.fifteen_minutes)
        }

        if (goalReminder!!.isEmpty()) {
            goalReminder = this@GoalTODOActivity.resources.getString(R.string.title_at_time_event)
        }
        // Only an empty label is replaced, with index 0 and "every day". A null goalRepeat is left
        // as it is.
        if (goalRepeat?.second == "") {
            goalRepeat=Pair(0, this@GoalTODOActivity.resources.getString(R.string.every_day))
        }

        // A stored time counts as selected once one was picked. It is shown in the configured
        // time format.
        if (goalTimeSet != 0L){

            // Uppercased with Locale.ROOT so the AM/PM marker shows in capitals whatever the
            // language.
            binding.tvSelectClock.text = SimpleDateFormat(Utils.getTimeFormateSetting(this@GoalTODOActivity), Locale(language)).format(goalTimeSet).uppercase(Locale.ROOT)
            isTimeSelected=true
        }else{
            binding.tvSelectClock.text = "Please Select Time "

        }

        if (goalDateSet ==0L){
            binding.tvSelectDate.text = "Please Select Date "

        }else{
            // The year is shown only when it differs from the current year. A date this year reads
            // like "Mon, 05 Aug", while one in another year ends with ", 2025"-style text.
            startDate = goalDateSet ?: startDate
            if (DateTime().year.toString() == android.text.format.DateFormat.format("yyyy", Date(startDate)) .toString())
                binding.tvSelectDate.text = SimpleDateFormat("EEE, dd MMM", Locale(language)).format(startDate)
            else
                binding.tvSelectDate.text = SimpleDateFormat("EEE, dd MMM, yyyy", Locale(language)).format(startDate)

            isDateSelected=true

        }




        // Runs after the defaults above, so the labels never show the empty strings that were just
        // replaced.
        binding.tvSelectTime.text = goalTime
        binding.tvSelectReminder.text = goalReminder
        binding.tvSelectRepeat.text = goalRepeat?.second

    }

    /**
     * Must run before setInitData, which formats with language. The language code is picked from
     * the language_code array by the stored position.
     */
    fun init(){
        val bundle = intent.extras
        val languageCodes = this@GoalTODOActivity.resources.getStringArray(R.array.language_code)
        language = languageCodes.get(AppPreferences.getSelectedLanguagePosition(this))

        if (bundle != null) {
            val itemName = bundle?.get("itemName") as String
            binding!!.toolbarTitle.text = itemName
            goalTitle = itemName
            // Compared in lowercase, so "Custom" and "custom" both show the title field and make
            // the title required. Any other item hides the field.
            when(itemName.lowercase()){
                "custom" -> {
                    binding!!.etTitleView.visibility = android.view.View.VISIBLE
                    isActionVisible=true

                }else ->{
                binding!!.etTitleView.visibility = android.view.View.GONE

            }
            }
        }

        // startTime defaults to ten minutes after now. For example, opening the screen at 09:55
        // gives a clock picker that starts at 10:05.
        startDate = calendar.timeInMillis
        calendar.add(java.util.Calendar.MINUTE, 10)
        startTime = calendar.timeInMillis

        binding.etTitleView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Fires before afterTextChanged, so for an emptied field this true is then reset to
            // false.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isActionSelected=true

            }

            // goalTitle changes only for non-empty text, so clearing the field keeps the last
            // title typed while marking the title as missing.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != "") {
                    goalTitle = s.toString()

                    isActionSelected=true
                } else {
                    isActionSelected=false
                }

            }
        })
    }

    private fun initClick() {
        binding.llSelectTime.setOnClickListener(this)
        binding.tvMorning.setOnClickListener(this)
        binding.tvAfternoon.setOnClickListener(this)
        binding.tvEvening.setOnClickListener(this)
        binding.tvAnytime.setOnClickListener(this)
        binding.llSelectDate.setOnClickListener(this)
        binding.llSelectClock.setOnClickListener(this)
        binding.llSelectReminder.setOnClickListener(this)
        binding.llSelectRepeat.setOnClickListener(this)
        binding.ivBackGoal.setOnClickListener(this)
        binding.btnSaveGoal.setOnClickListener(this)
    }

    /**
     * Resets all four tabs to the plain shape and text colour, then highlights only the given
     * view. bestTime stores the label text passed in, which may be translated.
     */
    fun setSelectedBestTime(textView: TextView, backgroundId: Int, time: String) {
        binding.tvMorning.background=resources.getDrawable(R.drawable.shape_goal_shift)
        binding.tvAfternoon.background=resources.getDrawable(R.drawable.shape_goal_shift)
        binding.tvEvening.background=resources.getDrawable(R.drawable.shape_goal_shift)
        binding.tvAnytime.background=resources.getDrawable(R.drawable.shape_goal_shift)
        binding.tvMorning.setTextColor(resources.getColor(R.color.text_goal))
        binding.tvAfternoon.setTextColor(resources.getColor(R.color.text_goal))
        binding.tvEvening.setTextColor(resources.getColor(R.color.text_goal))
        binding.tvAnytime.setTextColor(resources.getColor(R.color.text_goal))
        textView.background=resources.getDrawable(backgroundId)
        textView.setTextColor(resources.getColor(R.color.white))
        bestTime = time


    }


    /**
     * Dispatches on view identity. llSelectTime opens the duration sheet that sets goalTime, while
     * llSelectClock opens the clock picker that sets goalTimeSet.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivBackGoal) {
            onBackPressed()
        }
        else if (v == binding.llSelectTime){
            val timeSelectionSheetDialog = TimeSelectionSheetDialog()
            timeSelectionSheetDialog.setBottomSheetListener(this)
            timeSelectionSheetDialog.show(supportFragmentManager, timeSelectionSheetDialog.tag)

        } else if (v == binding.tvMorning) {
            setSelectedBestTime(binding.tvMorning, R.drawable.shape_goal_shift_select ,binding.tvMorning.text.toString())
        }else if (v == binding.tvAfternoon) {
            setSelectedBestTime(binding.tvAfternoon, R.drawable.shape_goal_shift_select ,binding.tvAfternoon.text.toString())
        }else if (v == binding.tvEvening) {
            setSelectedBestTime(binding.tvEvening, R.drawable.shape_goal_shift_select ,binding.tvEvening.text.toString())
        }else if (v == binding.tvAnytime) {
            setSelectedBestTime(binding.tvAnytime, R.drawable.shape_goal_shift_select,binding.tvAnytime.text.toString())
        }
        else if (v == binding.llSelectDate) {
            showDatePickerDialog()
        }
        else if (v == binding.llSelectClock) {
            showTimePickerDialog(binding.tvSelectClock)
        }
        else if (v == binding.llSelectReminder) {
            val reminderSelectionSheetDialog = ReminderSelectionSheetDialog()
            reminderSelectionSheetDialog.setBottomSheetListener(this)
             reminderSelectionSheetDialog.show(supportFragmentManager, reminderSelectionSheetDialog.tag)

        }
        else if (v == binding.llSelectRepeat) {
            val repeatSelectionSheetDialog = RepeatSelectionSheetDialog()
            repeatSelectionSheetDialog.setBottomSheetListener(this)
            repeatSelectionSheetDialog.show(supportFragmentManager, repeatSelectionSheetDialog.tag)

        }
        else if (v == binding.btnSaveGoal) {
            checkValidation()
        }

    }

    /**
     * Checks the date and time first and the title last. For example, a set date with no time
     * shows "Please Select Time", and a custom item with both set but an empty title shows "Please
     * Enter Activity Details".
     */
    private fun checkValidation() {
        if (!isDateSelected && !isTimeSelected)
            Toast.makeText(this,"Please Select Date and Time", Toast.LENGTH_SHORT).show()
        else if (isDateSelected && !isTimeSelected )
            Toast.makeText(this,"Please Select Time", Toast.LENGTH_SHORT).show()
        else if (!isDateSelected && isTimeSelected )
            Toast.makeText(this,"Please Select Date", Toast.LENGTH_SHORT).show()
        else if (isDateSelected && isTimeSelected) {
            if (isActionVisible && isActionSelected){

                startActivity(Intent(this, ScheduleActivity::class.java))
            }
            else if (isActionVisible && !isActionSelected){
                Toast.makeText(this,"Please Enter Activity Details", Toast.LENGTH_SHORT).show()
            }else if (!isActionVisible){
                startActivity(Intent(this, ScheduleActivity::class.java))
            }
        }
    }

    /**
     * Opens a custom dialog with a CalendarView whose minDate is now, so earlier days cannot be
     * picked.
     */
    private fun showDatePickerDialog() {
        val dialog =
            Dialog(this@GoalTODOActivity, R.style.WideDialog)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_date_select_new)
        val tvSelectDate = dialog.findViewById<TextView>(R.id.tvSelectDate)
        val actionCancel = dialog.findViewById<TextView>(R.id.actionCancel)
        val actionDone = dialog.findViewById<TextView>(R.id.actionDone)
        val calendarViewNew = dialog.findViewById<CalendarView>(R.id.calendarViewNew)
        calendarViewNew.minDate=System.currentTimeMillis()

        // startDate is still 0 if init has not run, so today is used before setDate.
        if (startDate == 0L)
            startDate = Calendar.getInstance().timeInMillis

        if (startTime > 0) {
            val newTime = SimpleDateFormat(
                Utils.getTimeFormateSetting(this),
                Locale(language)
            ).format(startTime)
            newTime.uppercase()
        }

        calendarViewNew.setDate(startDate)
        // Starts from the current moment and replaces only the day, month and year, so startDate
        // keeps the current time of day. It is updated on every tap, before Done, so Cancel does
        // not undo the last tapped day.
        calendarViewNew.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val c = Calendar.getInstance()
            c[Calendar.DAY_OF_MONTH] = dayOfMonth
            c[Calendar.MONTH] = month
            c[Calendar.YEAR] = year
            startDate = c.timeInMillis
        }
        actionCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Only Done sets isDateSelected and writes goalDateSet, using the same year rule as
        // setInitData.
        actionDone.setOnClickListener {
            var selectDate = ""
            if (startDate > 0) {
                if (DateTime().year.toString() == android.text.format.DateFormat.format("yyyy", Date(startDate)) .toString())
                    selectDate = SimpleDateFormat("EEE, dd MMM", Locale(language)).format(startDate)
                else
                    selectDate = SimpleDateFormat("EEE, dd MMM, yyyy", Locale(language)).format(startDate)
            }
            isDateSelected=true
            binding.tvSelectDate.text = selectDate
            goalDateSet=startDate


            Log.e("goalTime", "date => ${SimpleDateFormat("EEE, dd MMM", Locale(language)).format(goalDateSet)}")

            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Opens at the hour and minute of startTime, which is the default from init or the last picked
     * time.
     */
    private fun showTimePickerDialog(selectClock: TextView) {
        val c = Calendar.getInstance()
        c.timeInMillis = startTime!!
        val hour: Int = c.get(Calendar.HOUR_OF_DAY)
        val minute: Int = c.get(Calendar.MINUTE)
        // launch time picker dialog
        timePickerDialog = TimePickerDialog(
            this,
            R.style.TimePickerTheme,
            { timePicker, hourOfDay, minuteOfHour ->
                val newTime = Calendar.getInstance()
                newTime[Calendar.HOUR_OF_DAY] = hourOfDay
                newTime[Calendar.MINUTE] = minuteOfHour
                startTime = newTime.timeInMillis
                selectClock.text = SimpleDateFormat(Utils.getTimeFormateSetting(this@GoalTODOActivity), Locale(language)).format(startTime).uppercase(Locale.ROOT)

                goalTimeSet=startTime
                goalTimeSetHour=hourOfDay
                goalTimeSetMin=minuteOfHour
                Log.e("goalTime", "${goalTimeSetHour} + ${goalTimeSetMin}")
                isTimeSelected=true
            },
            hour,
            minute,
            if (android.text.format.DateFormat.is24HourFormat(
                    this
                )) true else AppPreferences.getTimeFormate(this) == 2
        )
        timePickerDialog!!.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The key names which sheet closed. Only that label is re-read from its shared variable, and
     * an unknown key changes nothing.
     */
    override fun onBottomSheetDismissed(isFrom: String) {
       when(isFrom){
           "Reminder" ->binding.tvSelectReminder.text=goalReminder
           "Time" ->binding.tvSelectTime.text=goalTime
           "Repeat" ->binding.tvSelectRepeat.text= goalRepeat?.second
       }
    }

    /**
     * Fades the expanded header as the app bar collapses, and shows a compact toolbar with its own
     * back and save controls once the bar is fully collapsed.
     */
    private fun animationCollapse() {
        binding.ablMain.requestLayout()

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val collapsingToolbar: CollapsingToolbarLayout = findViewById(R.id.collapsingToolbar)

        val appBarLayout: AppBarLayout = findViewById(R.id.ablMain)
        val ivBackToolbar = findViewById<ImageView>(R.id.ivBackToolbar)
         val tvTitleToolbarCustom = findViewById<TextView>(R.id.tvTitleToolbarCustom)
        val btnSaveGoalToolbar = findViewById<TextView>(R.id.btnSaveGoalToolbar)

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = 1 - (Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange)
            collapsingToolbar.alpha = alpha

            // The compact toolbar appears only at full collapse. Its title is copied from the
            // large title, and its save control runs the same checkValidation as the main button.
            // The click listeners are set again each time this branch is reached.
            if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                binding.customLayoutToolbar.root.visibility = View.VISIBLE
                btnSaveGoalToolbar.visibility = View.VISIBLE
                tvTitleToolbarCustom.text=binding.toolbarTitle.text
                ivBackToolbar.setOnClickListener {
                    onBackPressed()
                }
                btnSaveGoalToolbar.setOnClickListener {
                    checkValidation()
                }
            } else {
                binding.customLayoutToolbar.root.visibility = View.GONE
            }
        })
    }
}
