/*
 * Lets the user add reminders and shows the stored ones: three wheels choose a date among the next
 * 365 days, an hour and a five-minute step, and the save button turns them into a CallerTask for
 * CallerTaskViewModel and an exact alarm broadcast to CallerAlarmBroadcastReceiver. The wheel
 * listeners write dateText, hourText and minuteText, which the save handler and getTime read back,
 * with parseDateParts and monthToNumber turning the date text into Calendar fields. A second path
 * fills text views through date and time dialogs, for which the fragment itself is the listener.
 * The task list comes from the view model's observable list, and theme messages over EventBus
 * repaint the views. onCreateView must inflate the binding before onViewCreated or changeColors
 * use it.
 */
package com.dalvodex.card.fragments

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Notification
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalvodex.card.CallerCardParameters
import com.dalvodex.card.R
import com.dalvodex.card.adapter.CallerColorAdapter
import com.dalvodex.card.adapter.CallerMyTaskAdapter
import com.dalvodex.card.databinding.FragmentReminderCallerBinding
import com.dalvodex.card.reminder.CallerAlarmBroadcastReceiver
import com.dalvodex.card.reminder.CallerItemSpace
import com.dalvodex.card.reminder.CallerTask
import com.dalvodex.card.reminder.CallerTaskViewModel
import com.dalvodex.card.utils.CallerLogger
import com.dalvodex.card.utils.CallerOnSingleClickListener
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MessageEvent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Locale

/**
 * The fragment is its own listener for the date and time dialogs, so onDateSet and onTimeSet
 * receive what the user picks in the dialogs opened by the select buttons.
 */
class CallerReminderFragment : Fragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    private lateinit var binding: FragmentReminderCallerBinding

    /**
     * Today's day, zero-based month and year, captured when the date dialog opens; onDateSet
     * compares the chosen date against them.
     */
    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0

    /**
     * Clock time captured when the time dialog opens and used as its start value.
     */
    private var currentHour = 0
    private var currentMinute = 0

    /**
     * Last values reported by the date dialog; the month is zero-based like Calendar.MONTH, and
     * onDateSet stores them even when it rejects the date.
     */
    private var selectedDay = 0
    private var selectedMonth = 0
    private var selectedYear = 0

    /**
     * Hour in 24-hour form and minute from the time dialog, stored by onTimeSet.
     */
    private var selectedHour = 0
    private var selectedMinute = 0

    private lateinit var callerTaskViewModel: CallerTaskViewModel
    /**
     * These stay set after a save, so a later save reuses the last reported values unless the
     * wheels report new ones.
     */
    private var minuteText = ""
    private var hourText = ""
    /**
     * "Today" matches the first date wheel entry, so saving without scrolling that wheel uses
     * today. hourText and minuteText stay empty until their wheels report a selection, except that
     * saving a reminder takes hourText from the hour wheel's current entry when it is empty.
     */
    private var dateText = "Today"
    /**
     * Built lazily on first use; the click callback does nothing, and the chosen colour is read
     * through getSelectedColor when a reminder is saved.
     */
    private val callerColorAdapter by lazy {
        CallerColorAdapter(object : CallerColorAdapter.ClickListeners {
            override fun onColorClick(color: String) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before changeColors runs below and before onViewCreated touches
        // any view.
        binding = FragmentReminderCallerBinding.inflate(layoutInflater)
        // The check avoids a second registration, which EventBus rejects, if the view is created
        // again while the fragment is still registered; onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        changeColors()
        return binding.root
    }

    /**
     * Accepts the date only if it is today or later, comparing year first, then month, then day
     * against the values captured when the dialog opened; a past date shows a toast and leaves the
     * date text as it was. An accepted date is written with two-digit day and month: day 3 in
     * month index 0 gives "03 / 01 / " followed by the year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        selectedDay = dayOfMonth
        selectedMonth = monthOfYear
        selectedYear = year
        if (year < currentYear) {
            showToast("Please enter a valid date!")
        } else if (year == currentYear) {
            if (monthOfYear < currentMonth) {
                showToast("Please enter a valid date!")
            } else if (monthOfYear == currentMonth) {
                if (dayOfMonth < currentDay) {
                    showToast("Please enter a valid date!")
                } else {
                    var day = dayOfMonth.toString()
                    var month = (selectedMonth + 1).toString()
                    if (selectedDay < 10) {
                        day = "0$day"
                    }
                    if (selectedMonth + 1 < 10) {
                        month = "0$month"
                    }
                    binding.dateTextView.setText("$day / $month / ${selectedYear}")
                }
            } else {
                var day = dayOfMonth.toString()
                var month = (selectedMonth + 1).toString()
                if (selectedDay < 10) {
                    day = "0$day"
                }
                if (selectedMonth + 1 < 10) {
                    month = "0$month"
                }
                binding.dateTextView.setText("$day / $month / ${selectedYear}")
            }
        } else {
            var day = dayOfMonth.toString()
            var month = (selectedMonth + 1).toString()
            if (selectedDay < 10) {
                day = "0$day"
            }
            if (selectedMonth + 1 < 10) {
                month = "0$month"
            }
            binding.dateTextView.setText("$day / $month / ${selectedYear}")
        }
    }

    /**
     * Unregisters here so theme events stop reaching a fragment whose binding no longer belongs to
     * a live view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery lets changeColors touch views directly; any other message is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(messageEvent: MessageEvent) {
        CallerLogger.log("onHandleEvent: " + messageEvent.message)
        when (messageEvent.message) {
            "caller_card_theme_update" -> changeColors()
        }
    }

    /**
     * Sets up the three wheels, the colour list, the task list observer and the buttons; the wheel
     * listeners fill the date, hour and minute text that the reminder save reads.
     */
    @RequiresApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val decorator = CallerItemSpace()
        val colors = arrayListOf(
            "#6044CC", "#9285CA", "#6F9DFF", "#C0985B", "#FF9798", "#CC8245", "#0CCA98"
        )

        // Same pattern and default format locale as in parseDateParts, minus the year, so a wheel
        // entry can be parsed back once a year is appended.
        val formatter = DateTimeFormatter.ofPattern("E, d MMM")
        val today = LocalDate.now()
        val tomorrow = today.plusDays(1)
        // 365 entries starting at today; the first two read "Today" and "Tomorrow" instead of a
        // formatted date.
        val datesList = buildDateList(today, 365, formatter, today, tomorrow)

        val hoursList = buildHourList()
        val currentHour = LocalDateTime.now().getHour()
        Log.d("TAG", "onViewCreated: currentHour => " + hoursList.indexOf(currentHour.toString()))

        val minutesList = buildMinuteList()
        // Used only for the log line; indexOf finds the first match among multiples of five, so
        // minute 10 logs 2 and minute 7 logs -1.
        val currentMinute = LocalDateTime.now().getMinute()
        Log.d(
            "TAG",
            "onViewCreated: currentMinute => " + minutesList.indexOf(currentMinute.toString())
        )

        binding.datePicker.setData(datesList)
        binding.hourPicker.setData(hoursList)
        binding.minutePicker.setData(minutesList)
        binding.hourPicker.getSelectedItemPosition()
        // The list screen shows first, and hiddenLayout stays gone.
        binding.hiddenLayout.visibility = View.GONE
        binding.taskRecyclerView.addItemDecoration(decorator)
        callerColorAdapter.submitList(colors)
        binding.colorRecyclerView.adapter = callerColorAdapter
        // getTasks returns an observable list; each emission rebuilds the task adapter through
        // updateTaskAdapter.
        callerTaskViewModel = ViewModelProvider(this)[CallerTaskViewModel::class.java]
        val taskList = callerTaskViewModel.getTasks(requireActivity())

        taskList.observe(viewLifecycleOwner) { list ->
            requireActivity().runOnUiThread {
                updateTaskAdapter(list, this)
            }
        }
        val alarmManager =
            ContextCompat.getSystemService(requireActivity(), AlarmManager::class.java)
        // Opening the add form goes through a check of the exact-alarm permission; only a grant
        // switches to the form, while a denial leaves the list showing.
        binding.addReminderButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                TedPermission.create().setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        binding.addTaskLayout.visibility = View.VISIBLE
                        binding.taskListLayout.visibility = View.GONE
                        binding.addReminderButton.visibility = View.GONE
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                    }
                })
                        .b("Please provide permission for use this service\n\nPlease turn on permissions at [Setting] > [Alarms & reminders]").d("android.permission.SCHEDULE_EXACT_ALARM")
                        .check()
            }
        })
        // Opens the add form with an empty title but keeps the earlier wheel selections and text
        // fields.
        binding.addTaskButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                binding.addTaskLayout.visibility = View.VISIBLE
                binding.taskListLayout.visibility = View.GONE
                binding.titleEditText.text.clear()
            }
        })
        // Captures today before building the dialog, so onDateSet compares against the same day
        // the dialog started on.
        binding.selectDateButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {

                val calendar = Calendar.getInstance()

                currentDay = calendar.get(Calendar.DAY_OF_MONTH)
                currentMonth = calendar.get(Calendar.MONTH)
                currentYear = calendar.get(Calendar.YEAR)

                val datePickerDialog = DatePickerDialog(
                    requireContext(), this@CallerReminderFragment, currentYear, currentMonth,
                    currentDay
                )
                datePickerDialog.show()
            }
        })
        binding.selectTimeButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val calendar = Calendar.getInstance()
                this@CallerReminderFragment.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                this@CallerReminderFragment.currentMinute = calendar.get(Calendar.MINUTE)

                // The dialog opens at the time captured when the button was clicked
                val timePickerDialog = TimePickerDialog(
                    requireContext(), this@CallerReminderFragment,
                    this@CallerReminderFragment.currentHour,
                    this@CallerReminderFragment.currentMinute, false
                )
                timePickerDialog.show()
            }
        })

        callerTaskViewModel = ViewModelProvider(this)[CallerTaskViewModel::class.java]
        // Saves a task from the dialog-filled date and time text views with a fixed colour and
        // schedules no alarm. A blank title or an empty date each show a toast and block the save;
        // an empty time shows its own toast and also blocks it.
        binding.saveTaskButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                var isAllFieldsValid = true
                if (binding.titleEditText.text.toString().trim().equals("")) {
                    isAllFieldsValid = false
                    showToast("Please enter a valid title!")
                }
                if (binding.dateTextView.text.equals("")) {
                    isAllFieldsValid = false
                    showToast("Please enter a valid date!")
                }
                if (binding.timeTextView.text.equals("")) {
                    showToast("Please enter a valid time!")
                } else if (isAllFieldsValid) {
                    val callerTask: CallerTask = CallerTask(
                        0,
                        binding.titleEditText.text.toString(),
                        "#FF0000",
                        binding.dateTextView.text.toString(),
                        binding.timeTextView.text.toString(),

                    )
                    callerTaskViewModel.addTask(callerTask, requireActivity())
                    showToast("CallerTask successfully added!")
                    binding.addTaskLayout.visibility = View.GONE
                    binding.taskListLayout.visibility = View.VISIBLE
                }
            }
        })
        // The wheel listeners only record the chosen entry; nothing is validated until the
        // reminder is saved.
        binding.minutePicker.setOnItemSelectedListener { picker, item, position ->
            minuteText = item.toString()
            Log.e("++++++++++++++++++", "minutesPicker - " + item)
        }
        binding.hourPicker.setOnItemSelectedListener { picker, item, position ->
            hourText = item.toString()
            Log.e("++++++++++++++++++", "hourPicker - " + item)
        }
        binding.datePicker.setOnItemSelectedListener { picker, item, position ->
            dateText = item.toString()
            Log.e("++++++++++++++++++", "datePicker - " + item)
        }

        // Builds a reminder from the wheel values, stores it and schedules its alarm; an empty
        // title becomes "No Title".
        binding.saveReminderButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                var isAllFieldsValid = true
                var titleText = binding.titleEditText.text.toString()
                if (titleText.length == 0) {
                    titleText = "No Title"
                }
                // With no hour reported by the wheel, its current position supplies one from
                // hoursList, so position 9 gives "9".
                if (hourText == "") {
                    hourText = hoursList[binding.hourPicker.getSelectedItemPosition()]
                }
                if (hourText == "") {
                    isAllFieldsValid = false
                    showToast("Please enter a valid hour!")
                } else if (minuteText == "") {
                    minuteText = "00"
                }
                if (minuteText == "") {
                    isAllFieldsValid = false
                    showToast("Please enter a valid minute!")
                } else if (minuteText.length == 1) {
                    minuteText = "0$minuteText"
                }
                var date = dateText
                if (dateText != "Today" && dateText != "Tomorrow") {
                    date = dateText
                }
                // getTime builds the trigger moment from dateText, hourText and minuteText, so a
                // reminder earlier than now is refused with a toast.
                if (isAllFieldsValid && getTime() < System.currentTimeMillis()) {
                    isAllFieldsValid = false
                    showToast("Please enter a valid time!")
                }
                if (isAllFieldsValid) {
                    // The stored time is 24-hour without hour padding, such as "9:05", and the
                    // date is the wheel text, such as "Today".
                    val callerTask: CallerTask = CallerTask(
                        0,
                        titleText,
                        callerColorAdapter.getSelectedColor(),
                        date,
                        "$hourText:$minuteText",

                    )
                    callerTaskViewModel.addTask(callerTask, requireActivity())
                    showToast("CallerTask successfully added!")
                    binding.addTaskLayout.visibility = View.GONE
                    binding.taskListLayout.visibility = View.VISIBLE
                    // Runs after addTask and reads the title field again, so the alarm carries the
                    // same title as the saved task.
                    scheduleReminder()
                }
            }
        })
        binding.cancelButton.setOnClickListener(object : CallerOnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                binding.addTaskLayout.visibility = View.GONE
                binding.taskListLayout.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Builds a new adapter for every list the observer delivers and replaces the previous one; the
     * adapter also receives the view model.
     */
    private fun updateTaskAdapter(list: List<CallerTask>, taskAddFragment: CallerReminderFragment) {
        val customerAdapter: CallerMyTaskAdapter =
            CallerMyTaskAdapter(list, taskAddFragment.requireActivity(), taskAddFragment.callerTaskViewModel)
        binding.taskRecyclerView.setAdapter(customerAdapter)
    }

    /**
     * Reads the title with the same "No Title" fallback and hands it, with the moment from
     * getTime, to scheduleAlarm; an exception thrown there is dropped.
     */
    private fun scheduleReminder() {
        val intent = Intent(requireActivity(), Notification::class.java)
        val title = binding.titleEditText.text.toString().ifEmpty { "No Title" }
        intent.putExtra("titleExtra", title)

        PendingIntent.getBroadcast(
            requireActivity(),
            1008,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val time = getTime()
        try {
            // The request code is the current time in milliseconds cut to an Int, which usually
            // differs between calls, so each reminder gets its own PendingIntent and
            // FLAG_UPDATE_CURRENT does not overwrite an earlier one.
            scheduleAlarm(requireActivity(), time, System.currentTimeMillis().toInt(), title)
        } catch (e: Exception) {
        }
    }

    /**
     * Schedules a wake-up broadcast to CallerAlarmBroadcastReceiver at triggerTime, wall-clock
     * milliseconds, with the title as titleExtra. setExactAndAllowWhileIdle fires at that moment
     * even in idle mode, which needs the exact-alarm permission requested when the add form opens;
     * a failure is swallowed without notice.
     */
    fun scheduleAlarm(
        context: Context,
        triggerTime: Long,
        requestCode: Int,
        title: String
    ) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, CallerAlarmBroadcastReceiver::class.java).let { intent ->
                intent.putExtra("titleExtra", title)
                PendingIntent.getBroadcast(
                    context,
                    requestCode, // Request code
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // Set the alarm to trigger at the time
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                intent
            )

        } catch (e: Exception) {
        }

    }

    /**
     * Shows the picked time in 12-hour form: hour 0 gives "00  AM", 12 gives "12  PM" and 13 gives
     * "01  PM", while minute 7 gives "07"; two spaces separate time and suffix.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
        selectedHour = hourOfDay
        selectedMinute = minuteOfHour

        var hour = ""
        var ampm = ""
        if (hourOfDay > 12) {
            hour = (hourOfDay - 12).toString()
            ampm = "PM"
        } else if (hourOfDay == 12) {
            hour = hourOfDay.toString()
            ampm = "PM"
        } else {
            hour = hourOfDay.toString()
            ampm = "AM"
        }

        var minute = selectedMinute.toString()
        if (hour.toInt() < 10) {
            hour = "0$hour"
        }
        if (minute.toInt() < 10) {
            minute = "0$minute"
        }
        val time: String = "$hour" + ":" + "$minute" + "  " + ampm
        val text: TextView = binding.timeTextView
        text.setText(time)
    }

    /**
     * Combines the wheel date with the hour and minute strings into epoch milliseconds in the
     * default time zone. Calendar months are zero-based, which is why monthToNumber counts from 0;
     * seconds and milliseconds keep the values of the moment this runs.
     */
    private fun getTime(): Long {
        val minute = minuteText

        val hour = hourText
        // parseDateParts runs three times on the same text, once for each part it returns.
        val day = parseDateParts(dateText).first
        val month = monthToNumber(parseDateParts(dateText).second)
        val year = parseDateParts(dateText).third
        Log.e("+++++++++++++++++++++", "-year -" + year + "-month -" + month + "-day -" + day + "-hour -" + hour + "-minute -" + minute)
        val calendar = Calendar.getInstance()
        calendar.set(year.toInt(), month, day.toInt(), hour.toInt(), minute.toInt())

        return calendar.timeInMillis
    }

    /**
     * Turns a date wheel entry back into day, month name and year strings, with "Today" and
     * "Tomorrow" mapped directly. Other entries carry no year, so the current year is appended
     * first; the weekday in the entry must agree with the date in that year, so an entry after the
     * new year fails with the current year and is retried with the next. If both fail, three empty
     * strings come back.
     */
    fun parseDateParts(inputDate: String): Triple<String, String, String> {
        val today = LocalDate.now()
        val currentYear = today.year

        val formatter = DateTimeFormatter.ofPattern("E, d MMM yyyy", Locale.getDefault(Locale.Category.FORMAT))

        val parsedDate = when (inputDate) {
            "Today" -> today
            "Tomorrow" -> today.plusDays(1)
            else -> {
                // Append the current year to the input date string
                val dateWithYear = "$inputDate $currentYear"
                try {
                    LocalDate.parse(dateWithYear, formatter)
                } catch (e: DateTimeParseException) {
                    try {
                        LocalDate.parse("$inputDate ${currentYear + 1}", formatter)
                    } catch (e: DateTimeParseException) {
                        println("Error parsing date: ${e.message}")
                        return Triple("", "", "")
                    }
                }
            }
        }

        // Extract day, month, and year as strings
        val dayOfMonth = parsedDate.dayOfMonth.toString()
        // Month.toString gives the enum name in capitals, such as "MARCH", which monthToNumber
        // matches after lowering the case.
        val month = parsedDate.month.toString()
        val year = parsedDate.year.toString()

        return Triple(dayOfMonth, month, year)
    }

    /**
     * Maps an English month name to Calendar's zero-based month, so "MARCH" gives 2.
     */
    fun monthToNumber(month: String): Int {
        return when (month.lowercase()) {
            "january" -> 0
            "february" -> 1
            "march" -> 2
            "april" -> 3
            "may" -> 4
            "june" -> 5
            "july" -> 6
            "august" -> 7
            "september" -> 8
            "october" -> 9
            "november" -> 10
            "december" -> 11
            else -> 0  // Return 0 if the month name is invalid
        }
    }

    /**
     * Returns one display string per day from startDate for the given count; a date equal to today
     * or tomorrow gets that word instead of the formatted text.
     */
    private fun buildDateList(
        startDate: LocalDate,
        days: Int,
        formatter: DateTimeFormatter,
        today: LocalDate,
        tomorrow: LocalDate
    ): List<String> {
        val dates = mutableListOf<String>()
        for (i in 0 until days) {
            val date = startDate.plusDays(i.toLong())
            val formattedDate = date.format(formatter)
            val displayString = when (date) {
                today -> "Today"
                tomorrow -> "Tomorrow"
                else -> formattedDate
            }
            dates.add(displayString)
        }
        return dates
    }

    /**
     * 24 entries from "0" to "23" with no leading zero, so a wheel entry converts straight to an
     * hour with toInt.
     */
    private fun buildHourList(): List<String> {
        val hours = mutableListOf<String>()
        for (hour in 0..23) {
            hours.add(hour.toString())
        }
        return hours
    }

    // Minutes in steps of five, repeated once for every hour of the day
    private fun buildMinuteList(): List<String> {
        // Twelve entries per hour over 24 hours gives 288 entries: "0", "5" up to "55", then "0"
        // again.
        val minutes = mutableListOf<String>()
        var hour = 0
        var minute = 0
        while (hour < 24) {
            minutes.add(minute.toString())
            minute += 5
            if (minute == 60) {
                hour++
                minute = 0
            }
        }
        return minutes
    }

    /**
     * Applies the dark or light palette from CallerCardParameters: the main layouts take one
     * colour as background, while the title text and the selected wheel entries take the other, so
     * text stays readable. It runs after inflation and again on each theme event.
     */
    private fun changeColors() {
        val callerCardPref by lazy { CallerCardParameters(requireActivity()) }
        if (callerCardPref.isDarkTheme()) {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.dark))
            binding.contentLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.dark))
            binding.taskListLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.dark))
            binding.taskRecyclerView.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.dark))
            binding.addTaskLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.dark))
            binding.titleEditText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light))
            binding.datePicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.light))
            binding.hourPicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.light))
            binding.minutePicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.light))
        } else {
            binding.root.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.light))
            binding.contentLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.light))
            binding.taskListLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.light))
            binding.taskRecyclerView.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.light))
            binding.addTaskLayout.setBackgroundColor(requireActivity().resources.getColor(com.dalvodex.card.R.color.light))
            binding.datePicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))
            binding.hourPicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))
            binding.minutePicker.setSelectedItemTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))
            binding.titleEditText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark))
        }
    }

    /**
     * Short toast on the fragment's context.
     */
    private fun showToast(toastMessage: String) {
        Toast.makeText(
            requireContext(),
            toastMessage,
            Toast.LENGTH_SHORT, // Use LENGTH_LONG for a longer duration
        ).show()
    }
}
