/*
 * Shows a bottom sheet that creates a new reminder or edits an existing one, then stores it as an
 * Event and schedules its notification. When a serialized Event arrives under "events", the sheet
 * works in edit mode and prefills from it; otherwise it starts with today's date and the time 30
 * minutes from now. Tapping the title row opens a dialog whose calendar, time picker and repeat
 * list write straight into the start and repeat fields. Saving reads those fields, writes the
 * Event through the DAO, notifies the listener and GetEventList, refreshes the widget and
 * dismisses. The database helper is fetched lazily and released in onDestroy.
 */
package calendar.agenda.schedule.event.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.GetEventList
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.FragmentAddReminderBinding
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.services.NotificationSender
import calendar.agenda.schedule.event.ui.interfaces.BottomSheetListener
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.Extensions
import calendar.agenda.schedule.event.utils.PreferencesUtility
import calendar.agenda.schedule.event.utils.Utils
import calendar.agenda.schedule.event.widget.NewAppWidget

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.j256.ormlite.android.apptools.OpenHelperManager

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

class ReminderBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Filled on first use by getDatabaseHelpers and released in onDestroy.
     */
    var databaseHelper: DatabaseHelper? = null
    private lateinit var binding: FragmentAddReminderBinding
    private lateinit var language: String
    /**
     * oldItem is non-null only in edit mode, and it decides between update and create in
     * saveReminder.
     */
    var newItem: Event? = null
    var oldItem: Event? = null
    var isAllDay: Boolean = false
    var startHours = 0
    var startMinutes = 0
    /**
     * startDate supplies the calendar day and startTime the clock time, both as epoch millis;
     * saveReminder reads the day only from startDate.
     */
    var startDate: Long = 0
    var startDay = 0
    var startMonth = 0
    var startYear = 0
    var startTime: Long = 0
    private var mListener: BottomSheetListener? = null
    /**
     * Holds the repeat label text, and an empty value means no repeat; repeateEvent is its index
     * in Constant.repeatItemsList, and -1 means the label is not in that list.
     */
    var repeat: String = ""
    var repeateEvent = 0
    var timePickerDialog: TimePickerDialog? = null
    private lateinit var bgcolors: IntArray
    var notificationSender: NotificationSender? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment takes its style only before the dialog is created, which is why it is set
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The sheet inflates with no parent and no attachment, and the fragment places the
        // returned root itself.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_reminder, null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The "events" key matches newInstance, and the cast throws if the argument is missing
            // or is not an Event.
            oldItem = requireArguments().getSerializable("events") as Event
            // initView assigns repeat again from oldItem, so this value only lasts until then.
            repeat = oldItem?.repeateEvent.toString()

        } else {
            // In create mode repeateEvent is still 0 here, so the first list entry becomes the
            // default label.
            repeat = Constant.repeatItemsList[repeateEvent]
        }
        notificationSender = NotificationSender()
        initView()
        initLis()
    }

    fun initView() {
        val calendar = Calendar.getInstance()
        startDate = calendar.timeInMillis
        startDay = calendar.get(Calendar.DAY_OF_MONTH)
        startMonth = calendar.get(Calendar.MONTH)
        startYear = calendar.get(Calendar.YEAR)

        // The date fields are read before the 30-minute step, so near midnight they can differ in
        // day: at 23:45 this gives startHours 0 and startMinutes 15 while startDay stays on the
        // current day.
        calendar.add(Calendar.MINUTE, 30)
        startHours = calendar.get(Calendar.HOUR_OF_DAY)
        startMinutes = calendar.get(Calendar.MINUTE)
        startTime = calendar.timeInMillis

        val langarray = resources.getStringArray(R.array.language_code)
        // The app's chosen language code becomes the Locale for every time label this sheet
        // formats.
        language = langarray[AppPreferences.getSelectedLanguagePosition(requireActivity())]


        val icons = resources.obtainTypedArray(R.array.rainbow_tag)
        val textarray = resources.obtainTypedArray(R.array.rainbow_text)
        val texscolors = IntArray(textarray.length())
        for (i in texscolors.indices) {
            texscolors[i] = textarray.getColor(i, 0)
        }
        // Each TypedArray is recycled as soon as its colors are copied into a plain IntArray.
        textarray.recycle()
        bgcolors = IntArray(icons.length())
        for (i in bgcolors.indices) {
            bgcolors[i] = icons.getColor(i, 0)
        }
        icons.recycle()

        val textselectarray = resources.obtainTypedArray(R.array.rainbow_text_select)
        val textselectcolors = IntArray(textselectarray.length())

        for (i in textselectcolors.indices) {
            textselectcolors[i] = textselectarray.getColor(i, 0)
        }
        textselectarray.recycle()


        // accentColor tints the switch track, accentcolor everything else
        val accentColor: Int
        val accentcolor: Int
        // Both palettes are indexed by the same saved position, which must fall inside both
        // arrays. Other theme types take both colors from a single hex string, which parseColor
        // rejects if it is malformed.
        if (AppPreferences.getThemeType(requireActivity()) == "type_color") {
            accentColor = textselectcolors[AppPreferences.getCalenderColorSelect(requireActivity())]
            accentcolor = texscolors[AppPreferences.getCalenderColorSelect(requireActivity())]
        } else {
            accentColor =
                Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).accentColor)
            accentcolor =
                Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).accentColor)
        }

        // ColorStateList uses the first matching state, so index 0 (unchecked) gets date_color
        // thumb and gray_2 track, and index 1 (checked) gets the accent colors.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), intArrayOf(
                android.R.attr.state_checked
            )
        )
        val thumbColors = intArrayOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.date_color
            ), accentcolor
        )
        val trackColors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.gray_2),
            accentColor
        )

        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.mSwitchAllDay.thumbDrawable),
            ColorStateList(
                states,
                thumbColors
            )
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(binding.mSwitchAllDay.trackDrawable),
            ColorStateList(
                states,
                trackColors
            )
        )
        binding.mSwitchAllDay.setCompoundDrawableTintList(ColorStateList.valueOf(accentcolor))

        binding.txtSubSave.backgroundTintList =
            ColorStateList.valueOf(accentcolor)
        binding.titleIcon.setColorFilter(
            accentcolor,
            PorterDuff.Mode.SRC_IN
        )
        binding.titleLayout.backgroundTintList =
            ColorStateList.valueOf(Utils.setAlphaToColor(accentcolor))

        // Edit mode replaces the defaults computed above with the stored Event's values.
        if (oldItem != null) {
            if (oldItem?.eventname != null) {
                binding.addTitle.setText(oldItem!!.eventname)
                // This puts the cursor after the last character of the prefilled title.
                binding.addTitle.setSelection(oldItem!!.eventname.length)
            }
            repeat = oldItem!!.repeateEvent

            if (repeateEvent < 0) {
                repeateEvent = 0
            }
            // When the stored label is not in the list, indexOf returns -1, which leaves no item
            // preselected in the repeat dialog and is handled by getOrElse when Done is pressed.
            if (repeat.isEmpty()) {

                repeat = Constant.repeatItemsList[repeateEvent]

            } else {
                repeateEvent = Constant.repeatItemsList.indexOf(repeat)
            }

            isAllDay = oldItem!!.isAllDay
            binding.mSwitchAllDay.isChecked = isAllDay
            // The date fields come from eventStartDate and the clock fields from eventStartTime,
            // because the two are stored separately.
            val calendar3 = Calendar.getInstance()
            calendar3.timeInMillis = oldItem!!.eventStartDate
            startDate = calendar3.timeInMillis
            startDay = calendar3.get(Calendar.DAY_OF_MONTH)
            startMonth = calendar3.get(Calendar.MONTH)
            startYear = calendar3.get(Calendar.YEAR)

            calendar3.timeInMillis = oldItem!!.eventStartTime
            startHours = calendar3.get(Calendar.HOUR_OF_DAY)
            startMinutes = calendar3.get(Calendar.MINUTE)
            startTime = calendar3.timeInMillis

        }
    }


    private fun initLis() {

        // The title row opens the date, time and repeat dialog instead of editing text.
        binding.titleLayout.setOnClickListener {
            showDatePickerDialog()
        }
        binding.linearSaveReminder.setOnClickListener {
            saveReminder()
        }
    }


    private fun showDatePickerDialog() {
        // Each tap builds a fresh dialog, and its listeners write directly into this fragment's
        // fields.
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_date_select)
        val actionCancel: LinearLayout = dialog.findViewById(R.id.actionCancel)
        val actionDone: LinearLayout = dialog.findViewById(R.id.actionDone)

        val txtSelectTime = dialog.findViewById<TextView>(R.id.selectTime)
        val txtSelectTimeType = dialog.findViewById<TextView>(R.id.selectTimeType)
        val txtSelectReminder = dialog.findViewById<TextView>(R.id.selectReminder)
        val txtSelectRepeat = dialog.findViewById<TextView>(R.id.selectRepeat)
        val txtSelectRepeatType = dialog.findViewById<TextView>(R.id.selectRepeatType)
        val calendarView = dialog.findViewById<CalendarView>(R.id.calendarViewNew)
        // The calendar starts at the current moment, so earlier days cannot be picked.
        calendarView.minDate = System.currentTimeMillis()
        val reminderLayout=dialog.findViewById<LinearLayout>(R.id.reminderLayout)
        reminderLayout.visibility=View.GONE
        // A zero startDate would place the calendar at the epoch, so the current moment replaces
        // it.
        if (startDate == 0L) {
            startDate = Calendar.getInstance().timeInMillis
        }

        // The time label keeps its layout default until a start time exists, and the formatted
        // text is uppercased, turning "pm" into "PM".
        if (startTime > 0) {
            val dateString: String = SimpleDateFormat(
                Utils.getTimeFormateSetting(requireContext()), Locale(language)
            ).format(startTime)
            val dateText: String = dateString.uppercase()
            txtSelectTime.text = dateText
        }

        if (repeat.isNotEmpty()) {
            txtSelectRepeat.text = repeat
        }

        calendarView.date = startDate
        calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val selectedcal = Calendar.getInstance()
            // The picked day keeps the current clock time because selectedcal starts from now, and
            // saveReminder later reads only the day part.
            selectedcal[Calendar.DAY_OF_MONTH] = dayOfMonth
            selectedcal[Calendar.MONTH] = month
            selectedcal[Calendar.YEAR] = year

            startDate = selectedcal.timeInMillis
        }
        // Cancel only closes the dialog; dates, times and repeat choices picked before it were
        // already written to the fields and stay in place.
        actionCancel.setOnClickListener { dialog.dismiss() }
        txtSelectTime.setOnClickListener {
            showTimePickerDialog(txtSelectTime)
        }
        txtSelectRepeat.setOnClickListener {
            showRepeatDialog(txtSelectRepeat)
        }

        actionDone.setOnClickListener {

            // Done rebuilds repeat from the index, so the last choice in the repeat dialog wins
            // over any other text in repeat. With no index (-1) the shown stored text is kept.
            repeat = Constant.repeatItemsList.getOrElse(repeateEvent) { repeat }

            if (repeat.isNotEmpty()) {
                // Whenever the final label is non-empty it is passed to setDateData.
                setDateData(repeat)
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showRepeatDialog(repeate: TextView?) {
        // Passing repeateEvent preselects the current choice, and -1 leaves every item unchecked.
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.title_recurrence))
            .setSingleChoiceItems(
                Constant.repeatItemsList,
                repeateEvent
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // A tap closes the list and updates the index, the visible label and repeat
                // together so they stay in sync.
                repeateEvent = which
                repeate?.text = Constant.repeatItemsList[which]
                repeat = repeate?.text.toString()
            }.show()
        val window1 = alertDialog.window
        window1!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private fun showTimePickerDialog(selectTime: TextView) {
        val calendar = Calendar.getInstance()
        // The picker opens on the hour and minute held in startTime.
        calendar.timeInMillis = startTime
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        timePickerDialog = TimePickerDialog(requireContext(),
            R.style.TimePickerTheme,
            { _: TimePicker?, hourOfDay1: Int, minute1: Int ->
                val calendar1 = Calendar.getInstance()
                // calendar1 begins as now, so startTime takes the current date and seconds along
                // with the picked hour and minute. Only its clock part is used, since saveReminder
                // gets the day from startDate.
                calendar1[Calendar.HOUR_OF_DAY] = hourOfDay1
                calendar1[Calendar.MINUTE] = minute1
                startTime = calendar1.timeInMillis
                selectTime.text = SimpleDateFormat(
                    Utils.getTimeFormateSetting(requireContext()), Locale(language)
                ).format(startTime).uppercase()
            },
            hourOfDay,
            minute,
            DateFormat.is24HourFormat(requireContext()) || PreferencesUtility.getTimeFormate(
                requireContext()
            ) == 2
        )
        timePickerDialog!!.setCustomTitle(null)
        timePickerDialog!!.show()
    }

    private fun setDateData(text: String) {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val repeatview: View = inflater.inflate(R.layout.layout_date_select, null)
        val dateTimeText = repeatview.findViewById<TextView>(R.id.dateTimeText)
        val closeSelection = repeatview.findViewById<ImageView>(R.id.closeSelection)
        // The close icon stays hidden only for the availability text, compared without regard to
        // case.
        if (text.equals(getString(R.string.description_of_availaibility), true)) {
            closeSelection.visibility = View.GONE
        } else {
            closeSelection.visibility = View.VISIBLE
        }
        closeSelection.setOnClickListener {

            // Only labels that begin with the title_every text clear the repeat choice, and this
            // check is case-sensitive.
            if (text.startsWith(getString(R.string.title_every))) {
                repeat = ""
            }

        }


        dateTimeText.text = text
    }

    private fun saveReminder() {
        // The notification-permission prompt is shown on every save attempt, even before the title
        // is checked, and the callback ignores its answer.
        Extensions.run { requireActivity().allowNotificationDialog(object : Extensions.NotiDialogListener {
            override fun onNotiDialog(event: Boolean?) {
            }
        }) }
        val name = binding.addTitle.text.toString().trim()

        val calendar4 = Calendar.getInstance()
        calendar4.timeInMillis = startDate
        // Calendar months count from 0 and LocalDate months from 1, so Calendar month 11 becomes
        // month 12. date2 is the ISO form yyyy-MM-dd.
        val localDate = LocalDate.of(
            calendar4.get(Calendar.YEAR),
            calendar4.get(Calendar.MONTH) + 1,
            calendar4.get(Calendar.DAY_OF_MONTH)
        )
        val date2: String = localDate.toString()


        val calendar3 = Calendar.getInstance()
        calendar3.timeInMillis = startDate

        // This moves to 23:59 on startDate's day. stratTime and endDate both hold this same value.
        calendar3[Calendar.HOUR_OF_DAY] = 23
        calendar3[Calendar.MINUTE] = 59

        var stratTime = calendar3.timeInMillis
        val endDate = calendar3.timeInMillis





        // An empty trimmed title shows an error on the field and stops here, so nothing is stored.
        if (name.isEmpty()) {
            binding.addTitle.error = getString(R.string.enter_reminder_title)
            return
        }

        // Choosing "Never" is saved as an empty repeat, the same value used for no repeat
        // elsewhere.
        if (repeat.equals(getString(R.string.title_never), ignoreCase = true)) repeat = ""

        // The all-day flag is read from the switch at save time and not kept in sync while
        // editing.
        isAllDay = binding.mSwitchAllDay.isChecked
        try {
            val eventDao = getDatabaseHelpers()?.eventDao

            newItem = Event(
                name,
                date2,
                0.toLong(),
                repeat,
                getString(R.string.at_a_time_of_event),
                "",
                startTime,
                stratTime,
                startDate,
                endDate,
                "",
                isAllDay,
                Constant.TYPE_REMINDER,
                ""
            )

            if (oldItem != null) {
                // The update receives newItem and not oldItem, so the stored identifiers are
                // copied across first. A null DAO at this point throws, and the catch below skips
                // everything after it.
                newItem!!.eventId = oldItem!!.eventId
                newItem!!.eventId1 = oldItem!!.eventId1
                newItem!!.calendarId = oldItem!!.calendarId
                eventDao!!.update(newItem)

                Snackbar.make(binding.root, getString(R.string.reminder_edit_successfully), Snackbar.LENGTH_SHORT).show()

                notificationSender?.addNotification(requireActivity(),newItem!!)
            } else {
                // In create mode a null DAO skips the insert quietly, but the notification and
                // success message still follow.
                eventDao?.create(newItem)
                notificationSender?.addNotification(requireActivity(), newItem!!)

                Snackbar.make(binding.root, getString(R.string.reminder_add_successfully), Snackbar.LENGTH_SHORT).show()



            }


            mListener?.onBottomSheetItemSelected(newItem)
            // oldItem is null for a new reminder, so this call receives no previous event.
            GetEventList.getEventListInstance(requireContext()).editEvent(oldItem, newItem)
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only while an editor holds input, using the window of the
            // activity's focused view.
            if (imm.isAcceptingText) {
                val view = requireActivity().currentFocus
                val imm1 =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm1.hideSoftInputFromWindow(view?.windowToken, 0)
            }

            NewAppWidget.refreshWidget(requireContext())

            // The title is cleared before dismissing the sheet.
            binding.addTitle.setText("")
            dismiss()


        } catch (e: Exception) {

            // Any failure is only logged, and the sheet stays open with what was entered.
            e.printStackTrace()
        }


    }


    private fun getDatabaseHelpers(): DatabaseHelper? {
        // The helper is obtained once and reused for later saves until onDestroy releases it.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(
                requireContext(), DatabaseHelper::class.java
            )
        }
        return databaseHelper
    }

    /**
     * This is an instance method, so a caller needs an existing fragment to create a new one. It
     * stores the event under the key that onViewCreated reads.
     */
    fun newInstance(event:Event): ReminderBottomSheetDialog {
        val fragment = ReminderBottomSheetDialog()
        val args = Bundle()
       args.putSerializable("events", event)
        fragment.arguments = args
        return fragment
    }

    fun setBottomSheetListener(listener: BottomSheetListener?) {
        mListener = listener
    }

    override fun onDestroy() {
        // The helper is released only when one was obtained, which keeps each getHelper call
        // paired with one releaseHelper call.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
        super.onDestroy()
    }


}
