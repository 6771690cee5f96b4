/*
 * A bottom sheet collects a new task and stores it as an Event through the ORMLite helper: its
 * title, notes, sub tasks, category, date, time, reminder and repeat. onCreate loads the colour
 * arrays, the category list, the photo directory, the default reminder and repeat labels and the
 * language used by every date format. initView then themes the views, seeds the start and end
 * fields from selectDate or the current time, and wires the click handlers. The date, time,
 * reminder and repeat dialogs write into shared fields (startDate, startTime, firstAlert,
 * repeateTask, reminder, repeate), and addTask reads them when saving. Sub tasks move between an
 * open list and a completed list through the listener callbacks, and addTask merges the two before
 * the insert, notification, broadcasts and dismiss.
 */
package calendar.agenda.schedule.event.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.AddTaskPopupWindowBinding
import calendar.agenda.schedule.event.databinding.DialogAddTaskBinding
import calendar.agenda.schedule.event.databinding.ListItemTaskCategoryBinding
import calendar.agenda.schedule.event.eventModel.UpdateView
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.model.SubTask
import calendar.agenda.schedule.event.services.NotificationSender
import calendar.agenda.schedule.event.ui.activity.LocationActivity
import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter
import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter
import calendar.agenda.schedule.event.ui.interfaces.CompleteSubTaskListener
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.RxBus
import calendar.agenda.schedule.event.utils.Utils
import calendar.agenda.schedule.event.widget.NewAppWidget

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.io.File
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

/**
 * selectDate is epoch milliseconds; the default 0 makes initView fall back to the current moment
 * for both the start and end fields.
 */
class AddTaskDialog(var selectDate: Long = 0) : BottomSheetDialogFragment(), SubTaskListener,
    CompleteSubTaskListener, Extensions.PermissionListener {
    private lateinit var binding: DialogAddTaskBinding
    /**
     * Filled in onCreate from R.array.rainbow_text; initView indexes it with the saved calendar
     * colour when the theme type is "type_color".
     */
    lateinit var bgcolors: IntArray
    lateinit var colors: IntArray
    lateinit var bgColorsLight: IntArray
    /**
     * Holds sub tasks whose isChecked is true; onClickSubTask moves rows in and onCompleteSubTask
     * moves them back out.
     */
    var completeSubTaskList: MutableList<SubTask>? = null
    /**
     * Cached helper; read it only through databaseHelpers, which acquires it on first use, and
     * onDestroy releases it only if it was acquired.
     */
    private var databaseHelper: DatabaseHelper? = null
    /**
     * Epoch milliseconds; initView seeds both dates to the same moment and the calendar in the
     * date dialog overwrites both together.
     */
    var startDate: Long = 0
    var endDate: Long = 0
    /**
     * Epoch milliseconds; startTime carries the chosen time of day, and endTime is only set once
     * in initView, one hour after startTime.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Calendar parts of the seeded start and end dates; MONTH values are 0-based as Calendar
     * returns them.
     */
    var startYear = 0
    var startDay = 0
    var endYear = 0
    var endDay = 0
    var endMonth = 0
    var startHours = 0
    var startMinutes = 0
    var timePickerDialog: TimePickerDialog? = null
    /**
     * Categories written to the event; the adapter click and the "no category" option keep at most
     * one user category here, and addTask appends "All" when a single one is left.
     */
    var selectCategory: MutableList<String> = ArrayList()
    /**
     * The last category tapped in the adapter; a later tap removes this value from selectCategory
     * before adding the new one.
     */
    var singleCategory: String = "All"
    var formatter: SimpleDateFormat? = null
    var startMonth = 0
    private lateinit var mTaskCategoryPopupWindow: PopupWindow
    /**
     * One adapter instance serves both the inline category strip and the popup list, so taps in
     * either one update the same selection.
     */
    val categoryEventAdapter by lazy { CategoryEventAdapter(requireContext()) }
    var subTaskList: MutableList<SubTask>? = null
    private val subTaskAdapter by lazy { SubTaskAdapter(requireContext()) }
    val completeSubTaskAdapter by lazy { CompleteSubTaskAdapter(requireContext()) }
    var taskCategoryList: MutableList<String>? = null
    /**
     * Absolute path of the photo directory created in onCreate.
     */
    var parentPath: String? = null
    /**
     * Index into Constant.alertItemsList; it starts at 2 and changes only after a pick in the
     * reminder dialog or a valid custom value.
     */
    var firstAlert = 2
    /**
     * Display labels copied from the date dialog's rows on Done; addTask stores them as the
     * event's repeat and alert.
     */
    var repeate: String? = null
    var reminder: String? = null
    /**
     * Index into Constant.repeatItemsList; 0 leaves the date chip showing a plain date, and 1 to 5
     * map to the daily, weekly, two-week, monthly and yearly texts.
     */
    var repeateTask = 0
    var notificationSender: NotificationSender? = null
    /**
     * Opaque black until initView replaces it with the palette or accent colour.
     */
    var themeColor = 0xff000000.toInt()
    /**
     * Each TypedArray is copied into an IntArray and recycled straight away; missing colours read
     * as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
        val typedArray = resources.obtainTypedArray(R.array.rainbow_text)
        colors = IntArray(
            typedArray.length()
        )
        for (i in colors.indices) {
            colors[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()
        val typedArrayss = resources.obtainTypedArray(
            R.array.task_text_select
        )
        bgColorsLight = IntArray(
            typedArrayss.length()
        )
        for (i in bgColorsLight.indices) {
            bgColorsLight[i] = typedArrayss.getColor(i, 0)
        }
        typedArrayss.recycle()
        // The dark theme reads category_color and the light theme reads rainbow_text_select, and
        // both end up in the same bgcolors array.
        val typedArrays: TypedArray = if (AppPreferences.isDarkTheme(context)) {
            resources.obtainTypedArray(
                R.array.category_color
            )
        } else {
            resources.obtainTypedArray(
                R.array.rainbow_text_select
            )
        }
        bgcolors = IntArray(
            typedArrays.length()
        )
        for (i in bgcolors.indices) {
            bgcolors[i] = typedArrays.getColor(i, 0)
        }
        typedArrays.recycle()
        // The lists exist before any view is built, because the adapters and listener callbacks
        // reach them through !!.
        completeSubTaskList = ArrayList()
        completeSubTaskAdapter.setSubTaskListener(this)
        completeSubTaskAdapter.setSubTaskList(completeSubTaskList, false)
        subTaskList = ArrayList()
        taskCategoryList = ArrayList()
        subTaskAdapter.setSubTaskListener(this)
        notificationSender = NotificationSender()
        // A null or empty saved list is replaced by the default tag array, which is also saved so
        // later opens read it back; otherwise the saved list is used as is.
        if (AppPreferences.getTaskCategoryList(requireContext()) == null ||
            AppPreferences.getTaskCategoryList(
                requireContext()
            ).size == 0
        )
        {
                    taskCategoryList =
                        resources.getStringArray(R.array.task_tag_array_new).toMutableList()
            AppPreferences.setTaskCategoryList(requireContext(), taskCategoryList)
        }
                else
                    taskCategoryList = AppPreferences.getTaskCategoryList(requireContext())
        // The folder sits under the public Pictures directory, and its name begins with a dot
        // followed by the app title; mkdirs creates any missing parents.
        val picturesDirectory = Environment
            .getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            .toString() + "/." + getString(R.string.app_title) + "/" + "Photos"
        val photoDir = File(picturesDirectory)
        if (!photoDir.exists()) photoDir.mkdirs()
        parentPath = photoDir.path
        // Default labels come from the same index fields the dialogs later preselect, so the
        // reminder opens on index 2 and the repeat opens on index 0.
        reminder = Constant.alertItemsList[firstAlert]
        repeate = Constant.repeatItemsList[repeateTask]
        val langCode = requireContext().resources
            .getStringArray(R.array.language_code)
        // The language position selects a code from R.array.language_code, and a null entry falls
        // back to "us"; this code becomes the Locale of every SimpleDateFormat here.
        language = langCode[AppPreferences.getSelectedLanguagePosition(requireContext())] ?: "us"
        // The pattern is a short date, two spaces, then the user's 12- or 24-hour time pattern
        // from Utils.
        formatter = SimpleDateFormat("EEE, dd MMM  " + Utils.getTimeFormateSetting(requireContext()),
            Locale(language)
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through data binding; initView, called from onViewCreated, relies on this
        // binding being set.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_task, container, false)
        return binding.root
    }
    override fun startShow() {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    /**
     * Sets up the views on every view creation, so the start and end fields are reseeded each time
     * from selectDate or the current time.
     */
    fun initView() {
        // When the theme type is "type_color", the saved calendar colour indexes colors; otherwise
        // the accent hex string of the saved theme is parsed.
        themeColor =
            if (AppPreferences.getThemeType(requireContext()) == "type_color") colors[AppPreferences.getCalenderColorSelect(
                requireContext()
            )] else Color.parseColor(AppPreferences.getCalenderThemeSelect(requireContext()).accentColor)
        // Builds the category strip first, which also strips "All" from taskCategoryList through
        // the adapter.
        setCategoryList()
        binding.txtSubSave.backgroundTintList = ColorStateList.valueOf(themeColor)
        binding.completeSubTaskList.layoutManager = LinearLayoutManager(requireContext())
        binding.completeSubTaskList.adapter = completeSubTaskAdapter

        binding.subTaskIcon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.showTagView.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.showTimeView.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        binding.titleLayout.backgroundTintList = ColorStateList.valueOf(Utils.setAlphaToColor(themeColor))
        binding.textView10.setTextColor(themeColor)

        binding.subTaskList.layoutManager = LinearLayoutManager(requireContext())
        binding.subTaskList.adapter = subTaskAdapter
        // The open sub task adapter is handed subTaskList; the callbacks below mutate that same
        // list and then notify by position.
        subTaskAdapter.setSubTaskList(subTaskList, false)

        // A non-zero selectDate moves the calendar to that instant, time of day included;
        // otherwise the current moment is kept.
        val localCalendar = Calendar.getInstance()
        if (selectDate != 0L) {
            try {
                localCalendar.timeInMillis = selectDate
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        startDate = localCalendar.timeInMillis
        endDate = localCalendar.timeInMillis
        startDay = localCalendar[Calendar.DAY_OF_MONTH]
        startMonth = localCalendar[Calendar.MONTH]
        startYear = localCalendar[Calendar.YEAR]
        endDay = startDay
        endMonth = startMonth
        endYear = startYear
        startHours = localCalendar[Calendar.HOUR_OF_DAY]
        startMinutes = localCalendar[Calendar.MINUTE]
        startTime = localCalendar.timeInMillis
        // endTime is start plus one hour, so a selectDate at 09:30 gives startTime 09:30 and
        // endTime 10:30.
        localCalendar.add(Calendar.HOUR, 1)
        endTime = localCalendar.timeInMillis

        // Adds a blank row only when no open sub task exists, so repeated taps on the icon do not
        // stack empty rows; the add-row control is shown either way.
        binding.subTaskIcon.setOnClickListener {
            if (subTaskList!!.size <= 0) {
                val subTask = SubTask()
                subTask.name = ""
                subTask.isChecked = false
                subTaskList!!.add(subTask)
                subTaskAdapter.notifyItemInserted(
                    subTaskList!!.size - 1
                )
                if (subTaskList!!.size > 1) {
                    subTaskAdapter.notifyItemChanged(
                        subTaskList!!.size - 2
                    )
                }
            }
            binding.addSubTaskView.visibility = View.VISIBLE
        }
        // Always appends a blank row at the end and also rebinds the row before it.
        binding.addSubTaskView.setOnClickListener {
            val subTask = SubTask()
            subTask.name = ""
            subTask.isChecked = false
            subTaskList!!.add(subTask)
            subTaskAdapter.notifyItemInserted(subTaskList!!.size - 1)
            if (subTaskList!!.size > 1) {
                subTaskAdapter.notifyItemChanged(subTaskList!!.size - 2)
            }
        }
        binding.addTask.setOnClickListener { addTask() }

        // Tapping the title area opens the category popup anchored near the bottom layout.
        binding.titleLayout.setOnClickListener { view: View ->
            openMoreOptionsBottomPopUpWindow(
                view
            )
        }
        // The first tap reveals the category strip and swaps the icon to "add"; later taps, made
        // while the strip is visible, open the add-category dialog.
        binding.showTagView.setOnClickListener {
            if (binding.categoryLayout.visibility == View.VISIBLE) {
                showAddCategoryDialog()
            } else {
                binding.showTagView.setImageResource(R.drawable.ic_add)
                binding.categoryLayout.visibility = View.VISIBLE
            }
        }
        // Hides the category strip before the date dialog opens.
        binding.showTimeView.setOnClickListener {
            binding.categoryLayout.visibility = View.GONE
            showDatePickerDialog()
        }

        binding.addCategory.setOnClickListener { showAddCategoryDialog() }

        // Toggles the completed sub task list and flips the arrow icon to match.
        binding.completeSubTask.setOnClickListener {
            if (binding.completeSubTaskList.visibility == View.VISIBLE) {
                binding.completeSubTaskList.visibility = View.GONE
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up)
            } else {
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down)
                binding.completeSubTaskList.visibility = View.VISIBLE
            }
        }

        // Enables the save button and sets its alpha from the raw length, so text of only spaces
        // enables it; addTask trims the title and rejects it.
        binding.addTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    binding.addTask.isEnabled = true
                    binding.txtSubSave.alpha = 1F
                } else {
                    binding.addTask.isEnabled = false
                    binding.txtSubSave.alpha = 0.4F
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })
    }
    /**
     * Builds the date, time, reminder and repeat dialog. Cancel only dismisses it; startDate and
     * endDate written by the calendar listener, and startTime, firstAlert and repeateTask written
     * by the sub dialogs, all stay set.
     */
    private fun showDatePickerDialog() {

        val addCategoryDialog = Dialog(requireActivity(), R.style.WideDialog)
        addCategoryDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        addCategoryDialog.setContentView(R.layout.dialog_date_select)
        val cancelButton = addCategoryDialog.findViewById<LinearLayout>(R.id.actionCancel)
        val saveButton = addCategoryDialog.findViewById<LinearLayout>(R.id.actionDone)
        val selectTime = addCategoryDialog.findViewById<TextView>(R.id.selectTime)
        val selectReminder = addCategoryDialog.findViewById<TextView>(R.id.selectReminder)
        val selectRepeat = addCategoryDialog.findViewById<TextView>(R.id.selectRepeat)
        val calendarViewNew = addCategoryDialog.findViewById<CalendarView>(R.id.calendarViewNew)
        // Days before the current moment cannot be picked.
        calendarViewNew.minDate = System.currentTimeMillis()

        if (startDate == 0L) {
            val calendar2 = Calendar.getInstance()
            startDate = calendar2.timeInMillis
        }
        // Pre-fills the time row in the user's time format, upper-cased so am/pm markers read as
        // AM/PM.
        if (startTime > 0)
        {
            val timeString =
                SimpleDateFormat(Utils.getTimeFormateSetting(requireContext()),
                    Locale(language)
                ).format(startTime)
            selectTime.text = timeString.uppercase(Locale.ROOT)

        }
        if (!TextUtils.isEmpty(reminder))
        {
            selectReminder.text = reminder
        }
        if (!TextUtils.isEmpty(repeate))
        {
            selectRepeat.text = repeate
        }
        // Opens the calendar on the current startDate.
        calendarViewNew.date = startDate

        // Builds on the current moment and replaces only day, month and year, so the stored start
        // and end keep the present time of day rather than startTime's.
        calendarViewNew.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val newCal = Calendar.getInstance()
            newCal[Calendar.DAY_OF_MONTH] = dayOfMonth
            newCal[Calendar.MONTH] = month
            newCal[Calendar.YEAR] = year
            startDate = newCal.timeInMillis
            endDate = newCal.timeInMillis
        }


        cancelButton.setOnClickListener { view: View? ->
            addCategoryDialog.dismiss()
        }

        selectTime.setOnClickListener {
            showTimePickerDialog(selectTime)
        }
        selectReminder.setOnClickListener {
            showReminderDialog(selectReminder)
        }
        selectRepeat.setOnClickListener {
            showRepeatDialog(selectRepeat)
        }
        saveButton.setOnClickListener {
            // Removes any earlier chip so only one date summary is shown at a time.
            binding.dateLayout.removeAllViews()

            // Builds a repeat phrase from repeateTask. For example, index 2 with a startDate that
            // falls on a Monday gives the weekly text, a space, then the weekday name in the
            // chosen language; index 0 leaves it empty.
            var reapeate = ""
            if (!TextUtils.isEmpty(repeate))
            {
                if (repeateTask > 0) {
                    reapeate = if (repeateTask == 1) {
                        getString(R.string.repeate_daily)
                    } else if (repeateTask == 2) {
                        getString(
                            R.string.repeate_weekly
                        ) + " " + SimpleDateFormat(
                            "EEEE", Locale(language)
                        ).format(
                            startDate
                        )
                    } else if (repeateTask == 3) {
                        getString(
                            R.string.repeate_two_weeks
                        ) + " " + SimpleDateFormat(
                            "EEEE", Locale(language)
                        ).format(
                            startDate
                        )
                    } else if (repeateTask == 4) {
                        getString(
                            R.string.repeate_monthly
                        )
                    } else if (repeateTask == 5) {
                        getString(
                            R.string.repeate_yearly
                        )
                    } else {
                        ""
                    }
                }
            }
            // Without a repeat phrase, the chip shows the start date: "EEE dd MMM" when its year
            // equals the current year, compared as year strings, and "EEE dd MMM, yyyy" otherwise.
            // With a repeat phrase, the phrase replaces the date.
            var dateText =
                if (TextUtils.isEmpty(reapeate) && startDate > 0) if ((DateTime().year.toString()
                        .compareTo(
                            DateFormat
                                .format(
                                    "yyyy", Date(
                                        startDate
                                    )
                                )
                                .toString()
                        ) == 0
                            )
                ) SimpleDateFormat(
                    "EEE dd MMM",
                    Locale(language)
                ).format(
                    startDate
                ) else SimpleDateFormat(
                    "EEE dd MMM, yyyy",
                    Locale(language)
                ).format(
                    startDate
                ) else reapeate

            // A set startTime is appended after a comma, or used alone when the text is empty, for
            // example "Mon 12 Mar, 09:30 AM".
            if (startTime > 0) {
                val time = if (TextUtils.isEmpty(dateText)) {
                    SimpleDateFormat(
                        Utils.getTimeFormateSetting(requireContext()),
                        Locale(language)
                    ).format(
                        startTime
                    ).uppercase(Locale.ROOT)
                } else SimpleDateFormat(
                    Utils.getTimeFormateSetting(requireContext()),
                    Locale(language)
                ).format(
                    startTime
                ).uppercase(Locale.ROOT)
                dateText = if (TextUtils.isEmpty(dateText)) time else "$dateText, $time"
            }
            if (!TextUtils.isEmpty(dateText)) setDateData(dateText)
            // The reminder and repeat labels are copied from the row texts only on Done, so a
            // custom reminder keeps its "N minutes before" text.
            reminder = selectReminder.text.toString()
            repeate = selectRepeat.text.toString()
            addCategoryDialog.dismiss()
        }
        addCategoryDialog.show()
    }
    /**
     * Adds one removable chip showing dateText; the close button removes only the chip and leaves
     * the date and time fields unchanged.
     */
    private fun setDateData(dateText: String) {
        binding.dateLayout.visibility = View.VISIBLE
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val partialDetails = layoutInflater.inflate(R.layout.layout_date_select, null)
        val txtEventTime = partialDetails.findViewById<TextView>(R.id.dateTimeText)
        val closeSelection = partialDetails.findViewById<ImageView>(R.id.closeSelection)
        closeSelection.setOnClickListener { view: View? ->
            binding.dateLayout.removeView(
                partialDetails
            )
        }
        txtEventTime.text = dateText
        binding.dateLayout.addView(partialDetails)
    }

    /**
     * Horizontal list whose item view cache is sized to the category count; setEventList keeps the
     * same list object and removes "All" from it.
     */
    private fun setCategoryList() {
        binding.categoryList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.categoryList.adapter = categoryEventAdapter
        if (taskCategoryList == null) taskCategoryList = ArrayList()
        binding.categoryList.setItemViewCacheSize(taskCategoryList!!.size)
        categoryEventAdapter.setEventList(taskCategoryList!!)
    }
    /**
     * Validates and saves the task. The notification prompt gets an empty callback, so the save
     * continues without waiting for its answer. Any failed check returns early and leaves the
     * sheet open.
     */
    private fun addTask() {
        val activity =requireActivity()
        Extensions.run { activity.allowNotificationDialog(object : Extensions.NotiDialogListener {
            override fun onNotiDialog(event: Boolean?) {
            }
        }) }
            // The trim drops spaces and control characters at both ends, so a title of only spaces
            // counts as empty.
            val title = binding.addTitle.text.toString().trim { it <= ' ' }
            if (title.isEmpty()) {
                binding.addTitle.error = getString(R.string.error_of_task_description)
                Snackbar.make(
                    binding.root,
                    getString(R.string.error_of_task_description),
                    Snackbar.LENGTH_SHORT
                ).show()
                return
            } else {
                // A single blank or whitespace-only sub task blocks the save; the adapter is
                // switched into error mode and fully rebound so it can flag it.
                if (subTaskList != null && subTaskList!!.size > 0) {
                    for (i in subTaskList!!.indices) {
                        if (TextUtils.isEmpty(subTaskList!![i].name) || subTaskList!![i].name.trim { it <= ' ' }
                                .isEmpty()) {
                            subTaskAdapter.setError(true)
                            subTaskAdapter.notifyDataSetChanged()
                            Snackbar.make(
                                binding.root,
                                getString(R.string.error_of_subtask_description),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
                // The stored date string is ISO yyyy-MM-dd from LocalDate; Calendar months are
                // 0-based, so index 2 becomes month 3 and prints as "03".
                val cal = Calendar.getInstance()
                cal.timeInMillis = startDate
                val date = LocalDate.of(
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH] + 1,
                    cal[Calendar.DAY_OF_MONTH]
                ).toString()
                // Completed sub tasks are merged into a copy of the open list so the event stores
                // both; each keeps its isChecked flag, which tells them apart.
                val allSubTasks = ArrayList(subTaskList!!)
                allSubTasks.addAll(completeSubTaskList!!)
                try {
                    val eventDao = databaseHelpers?.eventDao
                    // Repeat, alert and repeat time are passed to the constructor and then
                    // assigned again to the same values; the type is Constant.TYPE_TASK and the
                    // location is empty.
                    val event = Event(
                        title, date, 0L, repeate, reminder, "", startTime, endTime, startDate,
                        endDate, "", false, Constant.TYPE_TASK, ""
                    )
                    event.repeateEvent = repeate
                    event.repeateTime = 0L
                    event.alert = reminder
                    event.notes = binding.addDetails.text.toString()
                    Log.d("selectCategory.size", "onSave: " + selectCategory.size)
                    // With a single user category, "All" is appended, so ["Work"] is stored as
                    // ["Work", "All"]; an empty list or ["All"] is stored unchanged.
                    if (selectCategory.size == 1 && selectCategory[0] != "All") {
                        selectCategory.add("All")
                    }
                    event.setEventType(selectCategory)
                    event.setSubTaskList(allSubTasks)
                    event.location = ""
                    // eventDao?.create gives null when the helper or its DAO is null, and in that
                    // case no task notification is scheduled, though the success steps below still
                    // run.
                    val id = eventDao?.create(event)
                    if (id != null) {
                        notificationSender!!.addTaskNotification(requireContext(), event, id)
                    }
                    Snackbar.make(
                        binding.root,
                        getString(R.string.task_add_successfully),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                    // After the insert, the shared in-memory event list is updated, and an
                    // "addTaskBroadcast" carrying the event lets receivers refresh.
                    GetEventList.getEventListInstance(requireContext()).addNewEvent(event)
                    val intent = Intent("addTaskBroadCast")
                    intent.putExtra("event_details", event)
                    requireActivity().sendBroadcast(intent)
                    // Hides the keyboard from the focused view before the sheet closes.
                    val view = dialog!!.currentFocus
                    if (view != null) {
                        val imm = requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    // Posts UpdateView on the RxBus and refreshes the home widget before
                    // dismissing.
                    RxBus.getInstance().post(UpdateView())
                    NewAppWidget.refreshWidget(requireContext())
                    dismiss()
                } catch (e: SQLException) {
                    e.printStackTrace()
                    Log.e("ex", e.message ?: "")
                    return
                }
            }

        // Reached after a save attempt; validation failures and a SQLException from the insert
        // return before this point. If the fragment was shown without a listener, reading
        // the uninitialised lateinit throws, and the throw is caught here.
        try {
            itemaddlistener.onItemAdded()
        } catch (e: Exception) {
            e.printStackTrace()
        }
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

    /**
     * For request 200, the location screen opens only when both of the first two permissions are
     * granted; any other code or a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            if (requestCode == 200) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        val locationIntent = Intent(requireActivity(), LocationActivity::class.java)
                        startActivityForResult(
                            locationIntent,
                            Constant.REQUEST_LOCATION
                        )
                    }
                }
            }
        }
    }
    /**
     * Acquires the helper through OpenHelperManager on first access and caches it; each acquire is
     * balanced by the single release in onDestroy.
     */
    private val databaseHelpers: DatabaseHelper?
        get() {
            if (databaseHelper == null) {
                databaseHelper =
                    OpenHelperManager.getHelper(requireActivity(), DatabaseHelper::class.java)
            }
            return databaseHelper
        }

    override fun onDestroy() {
        super.onDestroy()
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, only by its buttons. A non-blank
     * trimmed name is appended with no duplicate check, saved to preferences, shown, and announced
     * with "addTaskCategoryBroadcast" and isCatAdded=true.
     */
    private fun showAddCategoryDialog() {
        val addCategoryDialog = Dialog(requireContext(), R.style.WideDialog)
        addCategoryDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        addCategoryDialog.setContentView(R.layout.dialog_add_category)
        addCategoryDialog.setCancelable(false)
        val categoryText = addCategoryDialog.findViewById<EditText>(R.id.categoryText)
        val cancelButton = addCategoryDialog.findViewById<TextView>(R.id.actionCancel)
        val saveButton = addCategoryDialog.findViewById<TextView>(R.id.actionDone)
        cancelButton.setOnClickListener { view: View? ->
            addCategoryDialog.dismiss()
        }
        saveButton.setOnClickListener {
            if (categoryText.text.toString().trim { it <= ' ' }.length > 0) {
                try {
                    taskCategoryList!!.add(categoryText.text.toString().trim { it <= ' ' })
                    AppPreferences.setTaskCategoryList(requireContext(), taskCategoryList)
                    // setEvent notifies an insert at the adapter list's last index; that matches
                    // the new entry because the adapter holds this same taskCategoryList object.
                    categoryEventAdapter.setEvent()
                    binding.categoryList.scrollToPosition(taskCategoryList!!.size - 1)
                    addCategoryDialog.dismiss()
                    requireActivity().sendBroadcast(Intent("addTaskCategoryBroadcast").putExtra("isCatAdded",true))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        requireContext(), getString(R.string.enter_category_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.enter_category_name), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        addCategoryDialog.show()
    }

    /**
     * Opens a 24-hour picker at startTime's hour and minute. The result keeps today's date and
     * current seconds with the picked time, so picking 18:45 sets startTime to today at 18:45 and
     * leaves endTime alone.
     */
    fun showTimePickerDialog(projectEventFromTime: TextView) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        val mHour = calendar[Calendar.HOUR_OF_DAY]
        val mMinute = calendar[Calendar.MINUTE]
        timePickerDialog = TimePickerDialog(
            requireContext(),
            R.style.TimePickerTheme,
            {
                    view: TimePicker?, hourOfDay: Int, minute: Int ->
                val calendars = Calendar.getInstance()
                calendars[Calendar.HOUR_OF_DAY] = hourOfDay
                calendars[Calendar.MINUTE] = minute
                startTime = calendars.timeInMillis
                projectEventFromTime.text = SimpleDateFormat(Utils.getTimeFormateSetting(requireContext()),
                    Locale(language)).format(startTime).uppercase(Locale.ROOT)
            }, mHour, mMinute, true
        )
        timePickerDialog!!.show()
    }
    /**
     * The current firstAlert is preselected. Choosing the entry that matches title_custom,
     * ignoring case, hands off to the minutes dialog without changing firstAlert; any other choice
     * sets firstAlert and the row text at once.
     */
    fun showReminderDialog(notification: TextView) {
        val build = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(
                getString(
                    R.string.title_notification
                )
            )
            .setSingleChoiceItems(Constant.alertItemsList, firstAlert) { dialog, which ->
                dialog.dismiss()
                 if (listOf(*Constant.alertItemsList).get(which)
                        .equals(
                            getString(R.string.title_custom),
                            ignoreCase = true
                        )
                ) {
                    showCustomDialog(which, notification)
                } else {
                    firstAlert = which
                    notification.text = listOf(*Constant.alertItemsList).get(which)
                }
            }.create()
        build.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        build.show()
    }

    /**
     * Accepts an integer of at most 60 and writes the row text as, for example, "15 " plus
     * minutes_before, also setting firstAlert to the custom index. Values above 60, or text that
     * toInt cannot parse, show the 0–60 message and keep the dialog open.
     */
    fun showCustomDialog(which: Int, notification: TextView) {
        val alarmCustom = Dialog(requireContext(), R.style.WideDialog)
        alarmCustom.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alarmCustom.setContentView(R.layout.dialog_custom_alert)
        alarmCustom.setCancelable(false)
        val edtText = alarmCustom.findViewById<EditText>(R.id.edt_time)
        val cancelButton = alarmCustom.findViewById<TextView>(R.id.actionCancel)
        val saveButton = alarmCustom.findViewById<TextView>(R.id.actionDone)
        cancelButton.setOnClickListener { view: View? ->
            alarmCustom.dismiss()
        }
        saveButton.setOnClickListener {
            if (edtText.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.enter_minutes), Toast.LENGTH_SHORT)
                    .show()
            } else {
                try {
                    val customRemindTime =
                        edtText.text.toString().trim { it <= ' ' }.toInt()
                    if (customRemindTime <= 60) {
                        firstAlert = which
                        notification.text = "$customRemindTime " + getString(
                            R.string.minutes_before
                        )
                        alarmCustom.dismiss()
                    } else {
                        Toast.makeText(
                            requireContext(), getString(R.string.enter_0_60_min),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(requireContext(), getString(R.string.enter_0_60_min), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        alarmCustom.show()
    }

    /**
     * Picking an entry sets repeateTask and the row label together; the repeat phrase on the date
     * chip is rebuilt only on the date dialog's Done.
     */
    private fun showRepeatDialog(repeate: TextView) {
        val build = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.title_recurrence))
            .setSingleChoiceItems(Constant.repeatItemsList, repeateTask) { dialog, which ->
                dialog.dismiss()
                repeateTask = which
                repeate.text = listOf(*Constant.repeatItemsList).get(which)
            }.create()
        build.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
        build.show()
    }

    /**
     * Moves the tapped open row to the end of the completed list with isChecked true, then shows
     * the completed section while it holds any rows; negative positions are ignored.
     */
    override fun onClickSubTask(position: Int) {
        if (position > -1) {
            val task = subTaskList!![position]
            task.isChecked = true
            completeSubTaskList!!.add(task)
            completeSubTaskAdapter.notifyItemInserted(completeSubTaskList!!.size - 1)
            subTaskAdapter.notifyItemRemoved(position)
            subTaskList!!.remove(task)
            if (completeSubTaskList!!.size > 0) {
                binding.completeSubTaskLayout.visibility = View.VISIBLE
            } else {
                binding.completeSubTaskLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Adapter callback that appends a blank open row, the same as the add-row control in initView.
     */
    override fun onAddSubTask() {
        val subTask = SubTask()
        subTask.name = ""
        subTask.isChecked = false
        subTaskList!!.add(subTask)
        subTaskAdapter.notifyItemInserted(subTaskList!!.size - 1)
        if (subTaskList!!.size > 1) {
            subTaskAdapter.notifyItemChanged(subTaskList!!.size - 2)
        }
    }

    /**
     * Moves a completed row back to the end of the open list with isChecked false and rebinds the
     * whole open list; the completed section hides once it is empty.
     */
    override fun onCompleteSubTask(position: Int) {
        if (position > -1) {
            val task = completeSubTaskList!![position]
            task.isChecked = false
            subTaskList!!.add(task)
            subTaskAdapter.notifyDataSetChanged()
            completeSubTaskAdapter.notifyItemRemoved(position)
            completeSubTaskList!!.remove(task)
            if (completeSubTaskList!!.size > 0) {
                binding.completeSubTaskLayout.visibility = View.VISIBLE
            } else {
                binding.completeSubTaskLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Forces the soft keyboard hidden for the sheet's window when it is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val window = this.dialog!!.window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Commits with state loss allowed and adds the transaction to the back stack, so back pops the
     * sheet; an IllegalStateException from the transaction is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val activity = manager.beginTransaction()
            activity.add(this, tag).addToBackStack(null)
            activity.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Set only by the three-argument show; addTask reads it after a save attempt that was not cut
     * short.
     */
    lateinit var itemaddlistener: ItemAddListener
    fun show(manager: FragmentManager, tag: String?, itemadlistener: ItemAddListener) {
        this.itemaddlistener = itemadlistener
        show(manager, tag)
    }

    interface ItemAddListener {
        fun onItemAdded()
    }

    /**
     * Inner class, so taps write straight into the fragment's selectCategory, singleCategory and
     * title label.
     */
    inner class CategoryEventAdapter(var context: Context) :
        RecyclerView.Adapter<CategoryEventAdapter.CategoryEventViewHolder>() {
        private var eventList: MutableList<String> = ArrayList()
        var bgColorPosition = 0
        /**
         * Keeps the caller's list object and removes "All" from it, so the caller's list loses
         * "All" as well.
         */
        fun setEventList(eventList: MutableList<String>) {
            this.eventList = eventList
            eventList.remove("All")
            notifyDataSetChanged()
        }

        fun setEvent() {
            notifyItemInserted(
                eventList.size - 1
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryEventViewHolder {
            return CategoryEventViewHolder(
                ListItemTaskCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Taps keep a single chosen category. For example, selecting Work, then Home, changes []
         * to [Work] and then to [Home]. After "no category" gives [All], tapping Home gives [All,
         * Home], because the removed singleCategory is no longer present.
         */
        override fun onBindViewHolder(holder: CategoryEventViewHolder, position: Int) {
            val item = eventList[position]
            holder.binding.categoryItem.text = item
            holder.binding.categoryItem.setOnClickListener { view: View? ->
                if (!selectCategory.contains(item)) {
                    selectCategory.remove(singleCategory)
                    selectCategory.add(item)
                }
                singleCategory = item
                Log.d("selectCategory.size", "onBindViewHolder: " + selectCategory.size)
                binding.textView10.text = item
                // The popup field is set only once the popup has been opened, hence the
                // initialisation check before dismissing.
                if (::mTaskCategoryPopupWindow.isInitialized) mTaskCategoryPopupWindow.dismiss()
            }

            bgColorPosition++
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return eventList.size
        }

        inner class CategoryEventViewHolder(var binding: ListItemTaskCategoryBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
    /**
     * The popup is 65% of the screen width and focusable; it shares the category adapter with the
     * inline strip and resets that adapter's list to taskCategoryList.
     */
    private fun openMoreOptionsBottomPopUpWindow(view: View) {
        val popupWindow = PopupWindow(requireContext())
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = AddTaskPopupWindowBinding.inflate(inflater)
        popupWindow.contentView = binding.root
        popupWindow.width = (requireActivity().resources.displayMetrics.widthPixels * 0.65).toInt()
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        binding.mTVEdit.setTextColor(themeColor)
        binding.mTVProperty.setTextColor(themeColor)
        binding.imageView6.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)

        popupWindow.setBackgroundDrawable(BitmapDrawable())
        binding.mRVCategory.adapter = categoryEventAdapter
        if (taskCategoryList == null) taskCategoryList = ArrayList()
        categoryEventAdapter.setEventList(taskCategoryList!!)

        // "No category" resets the selection to ["All"] alone; singleCategory keeps its last
        // value.
        binding.mCLNoCategory.setOnClickListener {
            selectCategory.clear()
            selectCategory.add("All")
            popupWindow.dismiss()
        }

        binding.mCLCreateNew.setOnClickListener {
            showAddCategoryDialog()
            popupWindow.dismiss()
        }
        // Stored so a category tap inside the adapter can close this popup.
        mTaskCategoryPopupWindow = popupWindow
        // x is the bottom layout's screen x minus the content's measured width; y is its screen y
        // plus 10sdp, counted from the bottom edge because the gravity includes BOTTOM.
        val location = IntArray(2)
        this.binding.bottomlayout.getLocationOnScreen(location)
        val contentViewSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
        popupWindow.showAtLocation(
            view, Gravity.BOTTOM or Gravity.START,
            location[0] - contentViewSize.width,
            location[1] + resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        )
    }
    /**
     * Language code set in onCreate from the saved language position; every date and time format
     * here uses it as its Locale.
     */
    var language: String? = null
}
