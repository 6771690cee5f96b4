/*
 * Lets the user edit an existing goal that arrives as a serialized extra, then saves it through
 * the ORMLite goal DAO. onCreate loads the goal, the language, the theme colours and the option
 * arrays, and initView fills the screen from the goal. The date, time, reminder, repeat, duration
 * and best-time pickers write into the activity's fields and labels. editGoal copies those fields
 * and labels back onto the same Goal object before saveGoal updates the row, reschedules the
 * notification, broadcasts the change and closes the screen. The database helper is obtained
 * lazily and released in onDestroy.
 */
package calendar.agenda.schedule.event.goal.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.ActivityEditGoalBinding
import calendar.agenda.schedule.event.goal.alertNotification.GoalNotificationSender
import calendar.agenda.schedule.event.goal.model.Goal
import calendar.agenda.schedule.event.ui.activity.BaseThemeActivity
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.Utils

import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.sql.SQLException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

class EditGoalActivity : BaseThemeActivity(), Extensions.PermissionListener {

    /**
     * Theme colours read from the rainbow_text array; every tint indexes it with the calendar
     * colour preference.
     */
    lateinit var colors: IntArray
    var binding: ActivityEditGoalBinding? = null
    var timePickerDialog: TimePickerDialog? = null
    /**
     * Start time and start date in epoch millis. Zero means not set, and the formatting code skips
     * a zero value.
     */
    var startTime: Long = 0
    var startDate: Long = 0
    /**
     * Duration, bestTime, firstAlert and repeateEvent are list indices used to pre-check the
     * single-choice dialogs. firstAlert starts at entry 2 of Constant.alertItemsList.
     */
    var duration = 0
    var bestTime = 0
    var firstAlert = 2
    var reminder: String? = ""
    var repeat: String? = ""
    var repeateEvent = 0
    var language: String? = null
    var goal: Goal? = null
    lateinit var durationList: Array<String>
    var notificationSender: GoalNotificationSender? = null
    lateinit var repeatItemsList: Array<String>
    lateinit var bestTimeList: Array<String>
    private var databaseHelper: DatabaseHelper? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_goal)
        if (intent != null) {
            // The goal is absent when the extra is missing, and editGoal dereferences it with !!,
            // so this screen expects to be opened with a goal.
            goal = intent.getSerializableExtra("goal_details") as Goal?
        }
        notificationSender = GoalNotificationSender()
        val languageCode = resources.getStringArray(R.array.language_code)
        language = languageCode[AppPreferences.getSelectedLanguagePosition(this@EditGoalActivity)]
        val rainbowTextTypedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(rainbowTextTypedArray.length())
        var i = 0
        val len = rainbowTextTypedArray.length()
        while (i < len) {
            // A colour entry that does not resolve is stored as 0.
            colors[i] = rainbowTextTypedArray.getColor(i, 0)
            i++
        }
        rainbowTextTypedArray.recycle()
        // These arrays must be loaded before initView, which indexes repeatItemsList at once;
        // reading a lateinit array earlier would throw.
        repeatItemsList = resources.getStringArray(R.array.execrise_time_more_array)
        durationList = resources.getStringArray(R.array.duration_array)
        bestTimeList = resources.getStringArray(R.array.execrise_best_time_array)
        initView()
    }

    fun initView() {
        binding!!.clockIcon.setColorFilter(
            colors[AppPreferences.getCalenderColorSelect(
                this@EditGoalActivity
            )], PorterDuff.Mode.SRC_IN
        )
        binding!!.ivDuration.setColorFilter(
            colors[AppPreferences.getCalenderColorSelect(
                this@EditGoalActivity
            )], PorterDuff.Mode.SRC_IN
        )
        binding!!.ivBestTime.setColorFilter(
            colors[AppPreferences.getCalenderColorSelect(
                this@EditGoalActivity
            )], PorterDuff.Mode.SRC_IN
        )
        // These defaults apply only when no goal was passed; otherwise the goal's own values
        // replace them just below.
        reminder = Constant.alertItemsList[firstAlert]
        repeat = repeatItemsList[repeateEvent]
        if (goal != null) {
            binding!!.addTitle.setText(goal!!.goalTitle!!)
            binding!!.addTitle.setSelection(goal!!.goalTitle!!.length)
            reminder = goal!!.reminder
            repeat = goal!!.repeate
            startTime = goal!!.startTime
            startDate = goal!!.startDate
            if (goal!!.startDate!=0L){
                val formate: String
                // The year is shown only when it differs from the current year. A start date in
                // the current year reads like "Mon, 03 Jun", and one in the next year gets ",
                // yyyy" added.
                formate = if (DateTime().year.toString() == DateFormat.format("yyyy", Date(goal!!.startDate)).toString()) {
                    "EEE, dd MMM"
                } else {
                    "EEE, dd MMM, yyyy"
                }
                val formatter = SimpleDateFormat(formate, Locale(language))
                var time = ""
                if (goal!!.startTime!=0L){
                    val timeFormat = Utils.getTimeFormateSetting(this@EditGoalActivity)
                    time = DateFormat.format(timeFormat, Date(goal!!.startTime)).toString().uppercase(Locale.ROOT)
                }
                val date = formatter.format(goal!!.startDate)
                binding!!.startDate.text = date
                binding!!.startTime.text = time
            }
            // indexOf returns -1 for a stored text not found in its list. A -1 checked item leaves
            // the dialog with nothing pre-selected. For repeat it also triggers the fallback to
            // entry 0 when the date dialog's Done is pressed.
            firstAlert = Constant.alertItemsList.toList().indexOf(goal!!.reminder)
            repeateEvent = repeatItemsList.toList().indexOf(goal!!.repeate)
            duration = durationList.toList().indexOf(goal!!.goalTime)
            bestTime = bestTimeList.toList().indexOf(goal!!.bestTime)
            // The duration and best-time labels, not the indices, are what editGoal saves, so the
            // stored text is shown as is.
            binding!!.durationText.text = goal!!.goalTime
            binding!!.bestTimeText.text = goal!!.bestTime
        }
        ViewCompat.setBackgroundTintList(
            binding!!.editGoal,
            ColorStateList.valueOf(colors[AppPreferences.getCalenderColorSelect(this@EditGoalActivity)])
        )
        binding!!.timeSelectViewLayout.setOnClickListener { showDatePickerDialog() }
        binding!!.closeGoal.setOnClickListener { onBackPressed() }
        binding!!.editGoal.setOnClickListener { editGoal() }
        binding!!.bestTimeLayout.setOnClickListener { showBestTimeDialog() }
        binding!!.durationLayout.setOnClickListener { showDuartionDialog() }
    }


    fun editGoal() {
        // Mutates the Goal loaded from the intent in place. Best time and duration come from the
        // label texts that the picker dialogs set.
        goal!!.goalTitle = binding!!.addTitle.text.toString()
        goal!!.repeate = repeat
        goal!!.reminder = reminder
        goal!!.startDate = startDate
        goal!!.startTime = startTime
        goal!!.bestTime = binding!!.bestTimeText.text.toString()
        goal!!.goalTime = binding!!.durationText.text.toString()
        saveGoal(goal)
    }

    /**
     * The notification-permission dialog is started first, and its answer is ignored. The DAO
     * update then runs immediately without waiting for it.
     */
    fun saveGoal(goal: Goal?) {
        with(Extensions) { allowNotificationDialog(object : Extensions.NotiDialogListener {
            override fun onNotiDialog(event: Boolean?) {
                // Edit shows no banner, so the dialog's state needs no answer here.
            }
        }) }
        try {
            val dao = getDatabaseHelper()!!.goalDao
            // If the update throws SQLException, nothing below runs. There is no notification,
            // success snackbar or broadcast, and the screen stays open.
            dao.update(goal)
            notificationSender!!.addGoalNotification(this@EditGoalActivity, goal)
            Snackbar.make(
                binding!!.root,
                getString(R.string.goal_edit_successfully),
                Snackbar.LENGTH_SHORT
            ).show()
            // Other screens can pick up the edited goal through the "addGoalBroadCast" action with
            // the same "goal_details" extra key used to open this screen.
            val broadCast = Intent("addGoalBroadCast")
            broadCast.putExtra("goal_details", goal)
            sendBroadcast(broadCast)
            finish()
        } catch (e: SQLException) {
            e.printStackTrace()
            Snackbar.make(
                binding!!.root,
                getString(R.string.something_went_wrong),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Creates the ORMLite helper on first use and reuses it afterwards. Because it is only
     * obtained here, onDestroy releases it only when this ran, which keeps the helper manager's
     * acquire and release calls paired.
     */
    fun getDatabaseHelper(): DatabaseHelper? {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(
                this@EditGoalActivity,
                DatabaseHelper::class.java
            )
        }
        return databaseHelper
    }

    fun showDatePickerDialog() {
        val dialog = Dialog(this@EditGoalActivity, R.style.WideDialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_date_select)
        val actionCancel = dialog.findViewById<LinearLayout>(R.id.actionCancel)
        val actionDone = dialog.findViewById<LinearLayout>(R.id.actionDone)
        val selectTime = dialog.findViewById<TextView>(R.id.selectTime)
        val selectReminder = dialog.findViewById<TextView>(R.id.selectReminder)
        val selectRepeat = dialog.findViewById<TextView>(R.id.selectRepeat)
        val repeatLayout = dialog.findViewById<LinearLayout>(R.id.repeateLayout)
        val calendarView = dialog.findViewById<CalendarView>(R.id.calendarViewNew)
        // Days before today cannot be picked in the calendar.
        calendarView.minDate = System.currentTimeMillis()
        repeatLayout.visibility = View.GONE
        LocalDate.now()
        if (startDate==0L){
            // With no stored date, the calendar opens on today, and today becomes the start date
            // even if the user never changes the day.
            startDate =  Calendar.getInstance().timeInMillis
        }
        if (startTime>0L){
            val formatter: SimpleDateFormat
            val timeFormat = Utils.getTimeFormateSetting(this@EditGoalActivity)
            formatter = SimpleDateFormat(timeFormat, Locale(language))
            val time = formatter.format(startTime).uppercase(
                Locale.ROOT
            )
            selectTime.text = time
        }
        if (!TextUtils.isEmpty(reminder)) {
            selectReminder.text = reminder
        }
        if (!TextUtils.isEmpty(repeat)) {
            selectRepeat.text = repeat
        }
        // Calendar, time, reminder and repeat choices write straight into the activity's fields
        // while the dialog is open. Cancel only dismisses the dialog and does not restore earlier
        // values.
        calendarView.date = startDate
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val cal = Calendar.getInstance()
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.MONTH] = month
            cal[Calendar.YEAR] = year
             startDate = cal.timeInMillis
        }
        actionCancel.setOnClickListener { dialog.dismiss() }
        selectTime.setOnClickListener { showTimePickerDialog(selectTime) }
        selectReminder.setOnClickListener { showAlertDialog(selectReminder) }
        selectRepeat.setOnClickListener { showRepeatDialog(selectRepeat) }
        actionDone.setOnClickListener {
            // The chips are rebuilt from scratch on each Done, so pressing Done repeatedly does
            // not stack duplicate reminder or repeat chips.
            binding!!.dateLayout.removeAllViews()
            var date = ""
            if (startDate>0L){
                val formate: String
                formate = if (DateTime().year.toString() == DateFormat.format("yyyy", Date(startDate)).toString()) {
                    "EEE, dd MMM"
                } else {
                    "EEE, dd MMM, yyyy"
                }
                val formatter = SimpleDateFormat(formate, Locale(language))
                date = formatter.format(startDate)
            }
            var time = ""
            if (startTime >0L){
                val timeFormat = Utils.getTimeFormateSetting(this@EditGoalActivity)
                val formatter = SimpleDateFormat(timeFormat, Locale(language))
                 time = formatter.format(startTime)
                    .uppercase(Locale.ROOT)
            }
            binding!!.startDate.text = date
            binding!!.startTime.text  = time
            // The reminder is taken from the label text, which may be a custom "N minutes" string
            // set by showCustomDialog rather than a list entry.
            reminder = selectReminder.text.toString()
            // An unmatched repeat index falls back to the first entry
            repeat = try {
                repeatItemsList.toList()[repeateEvent]
            } catch (e: Exception) {
                repeatItemsList.toList()[0]
            }
            if (!TextUtils.isEmpty(reminder)) {
                setDateData(reminder)
            }
            if (!TextUtils.isEmpty(repeat)) {
                setDateData(repeat)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Adds a removable chip for a reminder or repeat value. Closing it clears repeat when the text
     * equals the current repeat and clears reminder otherwise.
     */
    fun setDateData(time: String?) {
        // Closing the chip removes only this chip and clears the matching field. When reminder and
        // repeat hold the same text, the repeat branch wins and reminder is left unchanged.
        binding!!.dateLayout.visibility = View.VISIBLE
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val purchaseLayout = inflater.inflate(R.layout.layout_date_select, null)
        val dateTimeText = purchaseLayout.findViewById<TextView>(R.id.dateTimeText)
        val close = purchaseLayout.findViewById<ImageView>(R.id.closeSelection)
        close.setOnClickListener {
            if (time == repeat) {
                repeat = ""
            } else {
                reminder = ""
            }
            binding!!.dateLayout.removeView(purchaseLayout)
        }
        dateTimeText.text = time
        binding!!.dateLayout.addView(purchaseLayout)
    }

    fun showTimePickerDialog(selectTime: TextView) {
        // The picker opens at startTime's hour and minute. When startTime is 0, that is the epoch
        // expressed in the device time zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]
        timePickerDialog = TimePickerDialog(
            this@EditGoalActivity, R.style.TimePickerTheme, { view, hourOfDay, minute ->
                val calTime = Calendar.getInstance()
                calTime[Calendar.HOUR_OF_DAY] = hourOfDay
                calTime[Calendar.MINUTE] = minute
                startTime = calTime.timeInMillis
                selectTime.text = SimpleDateFormat(
                    Utils.getTimeFormateSetting(this@EditGoalActivity),
                    Locale(language)
                ).format(startTime).uppercase(Locale.ROOT)
            }, hour, minute, DateFormat.is24HourFormat(
                this@EditGoalActivity
            ) || AppPreferences.getTimeFormate(this@EditGoalActivity) == 2
        )
        timePickerDialog!!.show()
    }

    fun showRepeatDialog(repeate: TextView?) {
        val alertDialog = AlertDialog.Builder(this@EditGoalActivity, R.style.AlertDialogTheme)
        alertDialog.setSingleChoiceItems(
            repeatItemsList,
            repeateEvent
        ) { dialog, which ->
            dialog.dismiss()
            // Only the index changes here. The repeat field itself is set from this index when the
            // date dialog's Done is pressed.
            repeateEvent = which
            repeate?.text = repeatItemsList.toList()[which]
        }
        val dialog = alertDialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    fun showDuartionDialog() {
        val alertDialog = AlertDialog.Builder(this@EditGoalActivity, R.style.AlertDialogTheme)
        alertDialog.setSingleChoiceItems(
            durationList,
            duration
        ) { dialog, which ->
            dialog.dismiss()
            // Stores the index so the next opening pre-checks it, and updates the label that
            // editGoal saves.
            duration = which
            binding!!.durationText.text = durationList[duration]
        }
        val dialog = alertDialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    fun showBestTimeDialog() {
        val alertDialog = AlertDialog.Builder(this@EditGoalActivity, R.style.AlertDialogTheme)
        alertDialog.setSingleChoiceItems(
            bestTimeList,
            bestTime
        ) { dialog, which ->
            dialog.dismiss()
            // Stores the index so the next opening pre-checks it, and updates the label that
            // editGoal saves.
            bestTime = which
            binding!!.bestTimeText.text = bestTimeList[bestTime]
        }
        val dialog = alertDialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    fun showAlertDialog(notification: TextView?) {
        val items = Constant.alertItemsList

        val alertDialogBuilder =
            AlertDialog.Builder(this@EditGoalActivity, R.style.AlertDialogTheme).setSingleChoiceItems(
                items, firstAlert
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Choosing the entry whose text matches title_custom, ignoring case, leaves
                // firstAlert unchanged until a custom value is confirmed in the next dialog.
                if (Constant.alertItemsList.toList()[which]
                        .equals(getString(R.string.title_custom), ignoreCase = true)
                ) {
                    showCustomDialog(which,notification)
                } else {
                    firstAlert = which
                    notification?.text = Constant.alertItemsList.toList()[firstAlert]
                }
            }
        val dialog: Dialog = alertDialogBuilder.create()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()
    }

    /**
     * Not cancelable, so it closes only through Cancel or a valid Done. Example: entering " 45 "
     * is trimmed to 45, which passes the check and shows "45 " followed by the minutes_before
     * text, with firstAlert set to the custom entry's index. Entering 90, or text that is not an
     * integer, shows the 0–60 message and keeps the dialog open.
     */
    fun showCustomDialog(which:Int, notification: TextView?) {
        val dialog = Dialog(this@EditGoalActivity, R.style.WideDialog)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_custom_alert)
        dialog.setCancelable(false)
        val edtTime = dialog.findViewById<EditText>(R.id.edt_time)
        val actionCancel = dialog.findViewById<TextView>(R.id.actionCancel)
        val actionDone = dialog.findViewById<TextView>(R.id.actionDone)
        actionCancel.setOnClickListener { view: View? -> dialog.dismiss() }
        actionDone.setOnClickListener { view: View? ->
            if (edtTime.text.toString().trim { it <= ' ' }.isEmpty()) {
                Snackbar.make(
                    binding!!.root,
                    getString(R.string.enter_minutes), Snackbar.LENGTH_SHORT
                ).show()
            } else {
                try {
                    val time = edtTime.text.toString().trim { it <= ' ' }.toInt()
                    if (time <= 60) {

                        firstAlert = which
                        notification?.text = "$time "+getString(R.string.minutes_before)

                        hideSoftKeyboard(edtTime)
                        dialog.dismiss()
                    } else {
                        Snackbar.make(
                            binding!!.root,
                            getString(R.string.enter_0_60_min), Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.enter_0_60_min), Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Showing a dialog on a finishing or destroyed activity is avoided by this guard.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }


    protected fun hideSoftKeyboard(input: EditText) {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The edit text's window token identifies the window whose keyboard is hidden. Any
            // failure is only logged.
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        if (databaseHelper != null) {
            // Released before super.onDestroy, and the field is cleared so the helper is not
            // released twice.
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status and navigation bar settings each time the screen returns to the
        // foreground.
        Utils.StatusAndNavigationBar_Setting(this@EditGoalActivity, false)
    }

    override fun allPermissionGranted() {
        TODO("Not yet implemented")
    }

    override fun permissionDenied() {
        TODO("Not yet implemented")
    }

    override fun dialogClosed() {
        TODO("Not yet implemented")
    }

    override fun startShow() {
        TODO("Not yet implemented")
    }

}
