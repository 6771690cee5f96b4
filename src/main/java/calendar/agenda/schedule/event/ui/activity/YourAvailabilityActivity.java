/*
 * Lets the user pick meeting start times day by day and hands them back to the meeting screen that
 * opened it. For the shown day, getTimeSet builds a list of half-hour slot times plus any custom
 * times from the time picker and passes it to AvailabilityTimeAdapter. Taps on a slot come back
 * through onItemClick, and removals from the horizontal strip come back through
 * onRemoveSelectedTime. Selections for every day live in selectedTimeList and custom times in
 * customTimeList, both keyed by the day formatted as "EEE, dd MMM" in the app language. onCreate
 * seeds them from the static list of AddMeetingActivity or EditMeetingActivity, and the save
 * button or back press writes them back, sorted, through setAvailibilityTime.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ActivityYourAvailabilityBinding;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.ui.adapter.AvailabilityTimeAdapter;
import calendar.agenda.schedule.event.ui.adapter.SelectedAvailabilityTimeAdapter;
import calendar.agenda.schedule.event.ui.interfaces.OnItemClickListener;
import calendar.agenda.schedule.event.ui.interfaces.RemoveSelectedTimeListener;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.android.material.snackbar.Snackbar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for both adapters: slot taps arrive in onItemClick and removals from the
 * selected strip arrive in onRemoveSelectedTime.
 */
public class YourAvailabilityActivity extends BaseThemeActivity implements OnItemClickListener, RemoveSelectedTimeListener {
    ActivityYourAvailabilityBinding binding;
    /**
     * Week-start preference: 0 starts the calendar on Sunday, 1 on Monday and 2 on Saturday; any
     * other value leaves the calendar's start day untouched.
     */
    int dayPos = 0;
    AvailabilityTimeAdapter availabilityTimeAdapter;
    /**
     * Start times in milliseconds offered for the shown day. getTimeSet rebuilds it, custom times
     * are inserted into it in place, and the position passed to onItemClick indexes into it.
     */
    List<Long> availabilityTimeList;
    /**
     * Times chosen on the shown day. After a date tap it is the very list stored in
     * selectedTimeList for that day, so a change to one shows in the other; before any tap it is a
     * separate list.
     */
    List<Long> selectedTime;
    //HashMap will store the time of each selected date, where key as 'SelectedDate' and list of time has values.

    HashMap<String, List<Long>> customTimeList;
    TimePickerDialog timePickerDialog;
    /**
     * Maps a day key to the times chosen on it, for every day visited; setAvailibilityTime turns
     * this map into the result.
     */
    HashMap<String, List<Long>> selectedTimeList;
    //this view will show the selected times of all selected dates
    SelectedAvailabilityTimeAdapter selectedAvailabilityTimeAdapter;
    /**
     * Read from the intent extra; it decides whether times are read from and written to
     * AddMeetingActivity or EditMeetingActivity.
     */
    boolean isAddMeeting = false;
    /**
     * Locale code used to format every day key and the shown date; keys are compared as strings,
     * so all of them must be formatted with it.
     */
    String language;
    /**
     * Milliseconds of the shown day; showTimeSelectDialog takes the day of a picked time from
     * here.
     */
    Long selectedDate;

    /**
     * Palette from R.array.rainbow_text, indexed by the calendar color preference in initView.
     */
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_your_availability);
        binding.toolbarTitle.setText(getString(R.string.title_set_availability));
        selectedTime = new ArrayList<>();
        selectedTimeList = new HashMap<>();
        availabilityTimeList = new ArrayList<>();
        customTimeList = new HashMap<>();
        // The preference gives a position into the language_code array.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(YourAvailabilityActivity.this)];
        availabilityTimeAdapter = new AvailabilityTimeAdapter(this);
        availabilityTimeAdapter.setOnItemClickListener(this);
        selectedAvailabilityTimeAdapter = new SelectedAvailabilityTimeAdapter(this);
        selectedAvailabilityTimeAdapter.setRemoveSelectedTimeListener(this);

        if (getIntent() != null) {
            // Without the extra, isAddMeeting stays false and the edit screen's list is used.
            isAddMeeting = getIntent().getBooleanExtra("isAddMeeting", false);
        }

        selectedDate = System.currentTimeMillis();
        String currentDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(new Date(selectedDate));
        binding.selectedDate.setText(currentDate);

        // Copies the palette into an int array so the TypedArray can be recycled right away.
        TypedArray colorSet = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[colorSet.length()];
        for (int i = 0; i < colorSet.length(); i++)
            colors[i] = colorSet.getColor(i, 0);
        colorSet.recycle();

        // Must follow the palette load, because initView indexes colors.
        initView();

        Calendar currentTime = Calendar.getInstance();
        // Runs after the shown date text is set, because getTimeSet reads that text as the
        // customTimeList key; Calendar.MONTH is already zero-based here.
        getTimeSet(true, currentTime.get(Calendar.DATE), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.YEAR));
        // Must come after getTimeSet, because it inserts old off-grid times into the slot list
        // that call built.
        setOldTimeData();
    }

    public void initView() {

        int color;
        // A "type_color" theme takes its color from the palette; any other theme parses its accent
        // color string with Color.parseColor.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        ViewCompat.setBackgroundTintList(binding.selectedTimeListView, ColorStateList.valueOf(color));
        //available time
        binding.timeSloteListView.setLayoutManager(new LinearLayoutManager(this));
        binding.timeSloteListView.setNestedScrollingEnabled(false);
        binding.timeSloteListView.setAdapter(availabilityTimeAdapter);
        //selected time
        binding.selectedTimeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.selectedTimeListView.setAdapter(selectedAvailabilityTimeAdapter);

        //Get week of start from preference
        dayPos = AppPreferences.getWeekOfDay(this);
        if (dayPos == 0) {
            binding.calendarViewNew.setWeekStarWithSun();
        } else if (dayPos == 1) {
            binding.calendarViewNew.setWeekStarWithMon();
        } else if (dayPos == 2) {
            binding.calendarViewNew.setWeekStarWithSat();
        }

        binding.calendarViewNew.setTextColor(color
                , getResources().getColor(R.color.black)
                , getResources().getColor(R.color.black)
                , getResources().getColor(R.color.white)
                , getResources().getColor(R.color.white));

        // The same color tints the selected-times strip, the calendar's scheme text and its
        // selection.
        binding.calendarViewNew.setSelectedColor(color
                , color
                , color);

        //Calendar selection listeners

        binding.calendarViewNew.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

                // A date earlier than today is refused with a message, and the shown date and its
                // times stay as they were.
                Calendar startOfToday = Calendar.getInstance();
                startOfToday.set(Calendar.HOUR_OF_DAY, 0);
                startOfToday.set(Calendar.MINUTE, 0);
                startOfToday.set(Calendar.SECOND, 0);
                startOfToday.set(Calendar.MILLISECOND, 0);
                if (calendar.getTimeInMillis() < startOfToday.getTimeInMillis()) {
                    Snackbar.make(binding.getRoot(), getString(R.string.select_valid_date), Snackbar.LENGTH_SHORT).show();
                } else {
                    // Only dates from today on reach this branch; the shown date, its key and the
                    // slot list are all replaced.
                    selectedDate = calendar.getTimeInMillis();
                    String currentDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(new Date(selectedDate));
                    binding.selectedDate.setText(currentDate);
                    // Reuses the list stored for that day, so later edits to selectedTime also
                    // change selectedTimeList.
                    selectedTime = selectedTimeList.get(currentDate);
                    if (selectedTime == null)
                        selectedTime = new ArrayList<>();

                    // Today is detected by comparing formatted day strings, so the match is on
                    // weekday, day and month.
                    boolean isTodayDate = currentDate.equalsIgnoreCase(new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(new Date(System.currentTimeMillis())));
                    // The calendar library counts months from 1 while java.util.Calendar counts
                    // from 0, hence the minus one.
                    getTimeSet(isTodayDate, calendar.getDay(), calendar.getMonth() - 1, calendar.getYear());
                }

            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });

        binding.customTime.setOnClickListener(view -> showTimeSelectDialog());
        // Save goes through onBackPressed, which writes the result; the back icon calls finish and
        // skips that step.
        binding.actionSave.setOnClickListener(view -> onBackPressed());
        binding.icBack.setOnClickListener(view -> finish());
    }

    /*Generate a start time for each half hour of the given date, starting at 8:00.
     * For today, the list starts at the next half hour instead.
     * */
    private void getTimeSet(boolean isTodayDate, int date, int month, int year) {
        // A fresh list on each call, so slots and custom times from the previously shown day do
        // not carry over.
        availabilityTimeList = new ArrayList<>();
        int min = 0;

        // 31 half-hour slots starting at 8:00 end at 23:00 (8:00 plus 30 × 30 minutes).
        int totalTime = 31;
        int firstHour = 8;

        if (isTodayDate) {
            Calendar calendar = Calendar.getInstance();
            firstHour = calendar.get(Calendar.HOUR_OF_DAY);
            // Rounds up to the next half hour: at 10:10 the first slot is 10:30, and at 10:40 it
            // is 11:00.
            if (calendar.get(Calendar.MINUTE) < 30) {
                min = 30;
            } else {
                firstHour = firstHour + 1;
                min = 0;
            }
            // Before 8:00 the full day from 8:00 is offered.
            if (firstHour < 8) {
                firstHour = 8;
                min = 0;
            }
            // Drops the slots already passed so the list still ends at 23:00. At 10:10, firstHour
            // 10 and min 30 give 2×2+1 = 5, leaving 26 slots from 10:30. From 23:00 on the count
            // is zero or less, and the loop adds nothing.
            int passedSlots = ((firstHour - 8) * 2) + (min / 30);

            totalTime = totalTime - passedSlots;
        }


        for (int i = 0; i < totalTime; i++) {
            Calendar startTime = Calendar.getInstance();
            startTime.set(Calendar.DATE, date);
            startTime.set(Calendar.MONTH, month);
            startTime.set(Calendar.YEAR, year);
            startTime.set(Calendar.HOUR_OF_DAY, firstHour);
            // min keeps growing past 60. Setting the minute to 0 and then adding min lets Calendar
            // carry the excess into hours, so min 90 from 8:00 gives 9:30.
            startTime.set(Calendar.MINUTE, 0);
            startTime.add(Calendar.MINUTE, min);
            // Seconds and milliseconds are zeroed so that equal times are equal Long values for
            // contains, indexOf and remove.
            startTime.set(Calendar.SECOND, 0);
            startTime.set(Calendar.MILLISECOND, 0);
            availabilityTimeList.add(startTime.getTime().getTime());
            min += 30;
        }

        // Custom times for this day are first appended at the end, then moved into order below.
        if (customTimeList.containsKey(binding.selectedDate.getText().toString())) {
            availabilityTimeList.addAll(customTimeList.get(binding.selectedDate.getText().toString()));
        }
        List<Long> custom = customTimeList.get(binding.selectedDate.getText().toString());


        if (custom != null && custom.size() > 0) {
            // loop for get selected custom time.
            for (int i = 0; i < custom.size(); i++) {
                // loop for all available time.
                for (int j = 0; j < availabilityTimeList.size(); j++) {
                    // Each custom time goes just before the first later entry. With 8:00, 8:30 and
                    // a custom 8:15 appended, 8:30 is found at index 1; lastIndexOf removes the
                    // appended copy at the tail, and the value is reinserted at the re-found index
                    // of 8:30. The index is looked up again because the removal shifts entries. A
                    // custom time later than every entry stays at the end.
                    if (availabilityTimeList.get(j) > custom.get(i)) {
                        Long later = availabilityTimeList.get(j);
                        availabilityTimeList.remove(availabilityTimeList.lastIndexOf(custom.get(i)));
                        availabilityTimeList.add(availabilityTimeList.indexOf(later), custom.get(i));
                        break;
                    }
                }
            }
        }

        // Hands over the slot list, the shown day's selection and its key; the adapter reports
        // taps back through onItemClick.
        availabilityTimeAdapter.setAvailabilityTimeList(availabilityTimeList, selectedTime, binding.selectedDate.getText().toString());
    }


    /*
     * this method will load old time from 'AvailibilityTime' object to selectedTimeList: (getMeetingDate) as key and (StartTime) as Value
     */
    private void setOldTimeData() {
        if (isAddMeeting) {
            for (Meeting.AvailibilityTime availibilityTime : AddMeetingActivity.availibilityTimeList) {
                // Keyed like the shown date, in the app language.
                String meetingDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(availibilityTime.getStartTime());
                // Only times on the shown day go into selectedTime, which getTimeSet already
                // handed to the slot adapter; every time is still filed under its own day key
                // below.
                if (binding.selectedDate.getText().toString().equalsIgnoreCase(meetingDate)) {
                    selectedTime.add(availibilityTime.getStartTime());
                }
                if (selectedTimeList.containsKey(meetingDate)) {
                    List<Long> value = selectedTimeList.get(meetingDate);
                    value.add(availibilityTime.getStartTime());
                    selectedTimeList.put(meetingDate, value);
                } else {
                    List<Long> value = new ArrayList<>();
                    value.add(availibilityTime.getStartTime());
                    selectedTimeList.put(meetingDate, value);
                }

                // An old time that is not a grid slot is placed before the first later slot of the
                // shown day and recorded as custom so that getTimeSet restores it. When no slot is
                // later, neither step happens.
                if (!availabilityTimeList.contains(availibilityTime.getStartTime())) {
                    for (Long aLong : availabilityTimeList) {
                        if (aLong > availibilityTime.getStartTime()) {
                            // The break right after the insert ends the for-each, because adding
                            // to the list mid-iteration would make the next step throw
                            // ConcurrentModificationException.
                            availabilityTimeList.add(availabilityTimeList.indexOf(aLong), availibilityTime.getStartTime());
                            if (customTimeList.containsKey(meetingDate)) {
                                List<Long> value = customTimeList.get(meetingDate);
                                value.add(availibilityTime.getStartTime());
                                customTimeList.put(meetingDate, value);
                            } else {
                                List<Long> value = new ArrayList<>();
                                value.add(availibilityTime.getStartTime());
                                customTimeList.put(meetingDate, value);
                            }

                            break;
                        }
                    }

                }

            }
        } else {
            // Same steps as above, reading the edit screen's list.
            for (Meeting.AvailibilityTime availibilityTime : EditMeetingActivity.availibilityTimeList) {
                // Keyed like the shown date, in the app language.
                String meetingDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(availibilityTime.getStartTime());
                if (binding.selectedDate.getText().toString().equalsIgnoreCase(meetingDate)) {
                    selectedTime.add(availibilityTime.getStartTime());
                }

                if (selectedTimeList.containsKey(meetingDate)) {
                    List<Long> value = selectedTimeList.get(meetingDate);
                    value.add(availibilityTime.getStartTime());
                    selectedTimeList.put(meetingDate, value);
                } else {
                    List<Long> value = new ArrayList<>();
                    value.add(availibilityTime.getStartTime());
                    selectedTimeList.put(meetingDate, value);
                }

                if (!availabilityTimeList.contains(availibilityTime.getStartTime())) {
                    for (Long aLong : availabilityTimeList) {
                        if (aLong > availibilityTime.getStartTime()) {
                            availabilityTimeList.add(availabilityTimeList.indexOf(aLong), availibilityTime.getStartTime());
                            if (customTimeList.containsKey(meetingDate)) {
                                List<Long> value = customTimeList.get(meetingDate);
                                value.add(availibilityTime.getStartTime());
                                customTimeList.put(meetingDate, value);
                            } else {
                                List<Long> value = new ArrayList<>();
                                value.add(availibilityTime.getStartTime());
                                customTimeList.put(meetingDate, value);
                            }

                            break;
                        }
                    }

                }
            }
        }
        // here will show all selected time for all selected Dates.
        List<Long> selectedTime = new ArrayList<>();

        // The local list shadows the field, so this.selectedTime in the else branch is the field.
        // The strip shows times from every day, in HashMap key order.
        if (selectedTimeList.size() > 0) {
            for (String key :
                    selectedTimeList.keySet()) {
                List<Long> times = selectedTimeList.get(key);
                selectedTime.addAll(times);
            }
        } else
            selectedTime.addAll(this.selectedTime);

        // The strip is hidden when nothing is chosen on any day.
        if (selectedTime.size() > 0)
            binding.selectedTimeListView.setVisibility(View.VISIBLE);
        else
            binding.selectedTimeListView.setVisibility(View.GONE);

        // this will set all time for edit time view
        selectedAvailabilityTimeAdapter.setSelectedTimeList(selectedTime);
        // selectedTime and availabilityTimeList were changed after getTimeSet passed them to the
        // adapter, so the adapter is told to redraw.
        availabilityTimeAdapter.notifyDataSetChanged();
    }

    /**
     * this method will convert 'selectedTimeList: (SelectedDate) as key and (Selected Time) as Value' into
     * 'AvailibilityTime' objects.
     */
    public void setAvailibilityTime() {
        // Each chosen time becomes one entry with the same value as start and end, the weekday
        // name in the app language, and a day string formatted with the device's default locale
        // rather than the app language.
        List<Meeting.AvailibilityTime> availibilityTimeList = new ArrayList<>();
        for (String key : selectedTimeList.keySet()) {
            List<Long> times = selectedTimeList.get(key);
            for (Long time :
                    times) {
                availibilityTimeList.add(new Meeting.AvailibilityTime(new SimpleDateFormat("EEE", new Locale(language)).format(time), time, time, new SimpleDateFormat("EEE, dd MMM").format(time)));
            }


        }
        // The keys come out of the HashMap in no order; the meeting's alert arms the slot after the current one by position.
        availibilityTimeList.sort((first, second) -> Long.compare(first.getStartTime(), second.getStartTime()));
        if (isAddMeeting) {
            // The static field is pointed at the new list, and the opening screen reads the result
            // from there once this activity returns.
            AddMeetingActivity.availibilityTimeList.clear();
            AddMeetingActivity.availibilityTimeList = availibilityTimeList;
        } else {
            EditMeetingActivity.availibilityTimeList.clear();
            EditMeetingActivity.availibilityTimeList = availibilityTimeList;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be written before super.onBackPressed finishes the activity.
        setAvailibilityTime();
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onItemClick(int position, String selectedDate) {
        // A position of -1, which indexOf returns for a time missing from the slot list, is
        // ignored.
        if (position > -1) {
            /* HashMap:
             *       SelectedDate-(String)     |           Selected Time-(List<Long>)
             */
            if (selectedTimeList.containsKey(selectedDate)) {
                List<Long> value = selectedTimeList.get(selectedDate);
                if (value != null) {
                    // Tapping toggles: a time already chosen for the day is removed and any other
                    // time is added. The argument to remove is a Long, so it removes by value, not
                    // by index.
                    if (!value.contains(availabilityTimeList.get(position))) {
                        value.add(availabilityTimeList.get(position));
                    } else {
                /* removed time by click, We already selected*/
                        value.remove(availabilityTimeList.get(position));
                    }
                    selectedTimeList.put(selectedDate, value);
                }

            } else {
             /*  <------- SelectedDate------> | <---- Selected Time-----> */
                List<Long> value = new ArrayList<>();
                value.add(availabilityTimeList.get(position));
                selectedTimeList.put(selectedDate, value);
            }

            // here will show all selected time for all selected Dates
            List<Long> selectedTime = new ArrayList<>();

            // Rebuilds the strip from all days, sorts it by time and scrolls to the latest entry.
            if (selectedTimeList.size() > 0) {
                for (String key : selectedTimeList.keySet()) {
                    List<Long> times = selectedTimeList.get(key);
                    selectedTime.addAll(times);
                }
            } else
                selectedTime.addAll(this.selectedTime);

            if (selectedTime.size() > 0)
                binding.selectedTimeListView.setVisibility(View.VISIBLE);
            else
                binding.selectedTimeListView.setVisibility(View.GONE);

            Collections.sort(selectedTime);
            binding.selectedTimeListView.scrollToPosition(selectedTime.size() - 1);
            selectedAvailabilityTimeAdapter.setSelectedTimeList(selectedTime);
        }
    }


    public void showTimeSelectDialog() {
        // Starts at the current time, which the picker shows first; the listener reuses the same
        // object.
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, hourOfDay, minute) -> {

            String selectedDate = binding.selectedDate.getText().toString();

            // Starts from the shown date and keeps its day, replacing only the hour, minute,
            // second and millisecond.
            calendar.setTimeInMillis(YourAvailabilityActivity.this.selectedDate);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // Puts the new time before the first later slot; the break ends the loop right after
            // the insert. A time that is already a slot is not added again.
            boolean isSlot = availabilityTimeList.contains(calendar.getTime().getTime());
            for (Long aLong : availabilityTimeList) {
                if (!isSlot && aLong > calendar.getTime().getTime()) {
                    availabilityTimeList.add(availabilityTimeList.indexOf(aLong), calendar.getTime().getTime());
                    break;
                }
            }
            // When selectedTime is the same list as the day's entry, onItemClick adds the time to
            // it, and adding it here as well would let the toggle there remove it again. Otherwise
            // the time is added to the shown day's selection here.
            if (selectedTimeList.get(selectedDate) != selectedTime)
                selectedTime.add(calendar.getTime().getTime());
            // A time later than every slot was not inserted above, so position is -1 and
            // onItemClick does nothing with it.
            int position = availabilityTimeList.indexOf(calendar.getTime().getTime());
            onItemClick(position, selectedDate);

            // custom selected time is stored in customTimeList
            if (!isSlot) {
                if (customTimeList.containsKey(selectedDate)) {
                    List<Long> value = customTimeList.get(selectedDate);
                    value.add(calendar.getTime().getTime());
                    customTimeList.put(selectedDate, value);

                } else {
                 /*  <------- SelectedDate------> | <---- Custom Time-----> */
                    List<Long> value = new ArrayList<>();
                    value.add(calendar.getTime().getTime());
                    customTimeList.put(selectedDate, value);

                }
            }
            // The slot list was changed in place, so the adapter is told to redraw.
            availabilityTimeAdapter.notifyDataSetChanged();
        };

        timePickerDialog = new TimePickerDialog(this, onTimeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this) || AppPreferences.getTimeFormate(this) == 2);
        timePickerDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRemoveSelectedTime(Long Time) {
        // The key is built from the removed time itself, so a time from any day, not only the
        // shown one, is removed from its own day's list.
        if (selectedTimeList.size() > 0) {
            String key = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(Time);
            List<Long> value = selectedTimeList.get(key);
            if (value != null) {
                value.remove(Time);
                selectedTimeList.put(key, value);
            }
        }

        // Also drops the time from the shown day's selection, by value because Time is a Long; the
        // strip's visibility then follows that list alone.
        selectedTime.remove(Time);
        if (selectedTime.size() > 0)
            binding.selectedTimeListView.setVisibility(View.VISIBLE);
        else
            binding.selectedTimeListView.setVisibility(View.GONE);

        // Redraws the slot list after the selection lists changed.
        availabilityTimeAdapter.notifyDataSetChanged();
    }


}
