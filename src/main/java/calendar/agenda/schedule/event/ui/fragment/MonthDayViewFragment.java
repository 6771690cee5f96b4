/*
 * Shows a month calendar grid with a week-number column and, below it, either the events of the
 * selected day or every day of the shown month that has events. Event data come from the
 * GetEventList singleton: setEventData marks dated events on the grid, stores the per-date map in
 * allEventlist, then refreshSelection chooses the day list or the month list. The month list is
 * built on a worker thread, handed back to the UI thread, and revealed through handler-posted
 * runnables that a month change cancels. After an event is saved, when a details screen returns
 * RESULT_OK with data, or when an "addEventBroadCast" broadcast arrives, the fragment reloads its
 * data.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityMonthViewBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity;
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity;
import calendar.agenda.schedule.event.ui.adapter.AllEventAdapter;
import calendar.agenda.schedule.event.ui.adapter.EventAdapter;
import calendar.agenda.schedule.event.ui.adapter.YearViewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.ixsalix.wheelview.view.DatePickerPopUpWindow;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MonthDayViewFragment extends Fragment implements EventListner {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * is inflated.
     */
    private ActivityMonthViewBinding binding;
    /**
     * Month number 1 to 12 (Joda's getMonthOfYear and the select listener both produce this
     * range), paired with mYear as the month on screen.
     */
    int mMonth;
    int mYear;
    LocalDate localDate;
    int countPage = 0;
    /**
     * Week-start preference read in intViewCal; setWeekNumber maps 0 to Sunday, 1 to Monday and 2
     * to Saturday.
     */
    int dayPos = 0;
    /**
     * Delay in milliseconds before intViewCal resets YearViewAdapter.isClickMonth; it starts at 0
     * and becomes 10 once the add-event broadcast has been received.
     */
    int postDealy = 0;
    /**
     * Both handlers are bound to the looper of the thread that builds the fragment, and the
     * month-change listener removes their pending runnables.
     */
    Handler mHandler = new Handler(Looper.myLooper());
    Handler mHandlerEmpty = new Handler(Looper.myLooper());

    Event event;
    DatabaseHelper databaseHelper;
    GetEventList getEventList;
    UpdateToolbarTitle updateToolbarTitle;
    /**
     * Receives selecteDate when the add button is pressed; being static, the value is held by the
     * class rather than by one fragment instance.
     */
    public static LocalDate selecteDateEvent;
    LocalDate selecteDate;
    String language;
    EventAdapter eventAdapter;
    AllEventAdapter allEventAdapter;
    /**
     * Per-date event lists from GetEventList, read by updateAdapterForDate on the UI thread and by
     * setAllMonthList on a worker thread.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    /**
     * Colors from R.array.rainbow_text; the "type_color" theme picks its accent color by indexing
     * into this array.
     */
    int[] colors;
    int themeColor;

    List<AllEvent> allList = new ArrayList<>();
    /**
     * True until the first non-empty month list is shown; that first reveal is posted to a handler
     * instead of running inline.
     */
    boolean isListFirstTime = true;
    int animationAllMonthDelay = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.activity_month_view, container, false);

        binding.relativeBanner.setVisibility(View.GONE);
        binding.adBoarder.setVisibility(View.GONE);
        binding.adBoarder1.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.setVisibility(View.GONE);
        // Loads the shared event source before anything below reads its lists.
        getEventList = GetEventList.getEventListInstance(requireContext());
        Log.d("TAG", "setAllEventAdapter: getEventList " + getEventList.getList().size());
        countPage = 0;
        // The typed array is copied into colors and recycled at once; colors must be filled before
        // themeColor is chosen from it.
        TypedArray ta1 = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta1.length()];
        for (int i = 0; i < ta1.length(); i++) {
            colors[i] = ta1.getColor(i, 0);
        }
        ta1.recycle();

        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(requireContext())];

        if (AppPreferences.getThemeType(requireContext()).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(requireContext())];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireContext()).getAccentColor());
        }
        allEventlist = new HashMap<>();
        eventAdapter = new EventAdapter(requireContext());
        eventAdapter.setEventListner(this);

        allEventAdapter = new AllEventAdapter(requireContext());
        allEventAdapter.setEventListner(this);

        // A Bundle that lacks either key gives 0 for it, so arguments must carry both month and
        // year; without arguments, today's month and year are used.
        if (getArguments() != null) {
            mMonth = getArguments().getInt("select_month");
            mYear = getArguments().getInt("select_year");
        }else {
            mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
            mYear = org.joda.time.LocalDate.now().getYear();
        }

        // fab add event
        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(themeColor));
        binding.addEvent.setRippleColor(themeColor);
        // The "**" key path matches every layer of the animation, so the whole icon is tinted with
        // the theme color using SRC_ATOP.
        binding.lottieAddEvent.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                frame -> new PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP));

        binding.toolbarTitle.setOnClickListener(view1 -> {
            showDatePickerDialog();
        });

        // Runs after the adapters exist and after mMonth and mYear are set, since intViewCal
        // attaches the adapters and uses the month for the title and the grid.
        intViewCal();

        // The icon for the "today" button is picked by the current day of month, then tinted to
        // the theme color.
        int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Drawable icon = Utils.getIcon(requireContext(), date);
        binding.currentDate.setImageDrawable(icon);

        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setOnClickListener(view1 -> binding.calendarViewNew.scrollToCurrent());

        // Copies the selected date (if any) into the static field before the dialog opens; the
        // dialog is only shown while the activity is neither finishing nor destroyed.
        binding.addEvent.setOnClickListener(view1 -> {
            if (selecteDate != null) {
                selecteDateEvent = selecteDate;
            }
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                EventBottomSheetDialog eventBottomSheetDialog = EventBottomSheetDialog
                        .newInstance("", "", new EventBottomSheetDialog.SaveListener() {
                            @Override
                            public void onSave(Event event) {
                                // After a save, the calendar marks and lists are rebuilt from the
                                // event source.
                                setEventData();
                            }

                            @Override
                            public void onDialogShow() {
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                eventBottomSheetDialog.show(getChildFragmentManager(), eventBottomSheetDialog.getTag());
            }

        });

        // Android 13 added the exported flag. RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // sent from this app. Registered once per view and removed in onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(addEventBroadcastReceiver, new IntentFilter("addEventBroadCast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(addEventBroadcastReceiver, new IntentFilter("addEventBroadCast"));
        }
    }
    /**
     * Scrolls the grid to today; if that changes the visible month, the month-change listener
     * below updates the title, week numbers and list.
     */
    public void setCurrentDateView() {
        binding.calendarViewNew.scrollToCurrent();
    }

    /**
     * Sets up the grid, week labels, lists and listeners; it runs once in onViewCreated and again
     * on each add-event broadcast, so each step must tolerate being repeated.
     */
    private void intViewCal() {

        dayPos = AppPreferences.getWeekOfDay(requireContext());

        setToolbarTitle();

        // Given fixed year bounds of 2000 and 5000 together with the month currently held in mYear
        // and mMonth.
        binding.calendarViewNew.setMinMaxYear(2000, 5000, mYear, mMonth, 1);
        binding.calendarViewNew.clearSingleSelect();

        // Each week label takes the height of one calendar row so the six labels line up with the
        // grid rows.
        int itemHeight = binding.calendarViewNew.getItemHeight();
        binding.weekText1.getLayoutParams().height = itemHeight;
        binding.weekText1.setGravity(Gravity.CENTER);
        binding.weekText1.requestLayout();
        binding.weekText2.getLayoutParams().height = itemHeight;
        binding.weekText2.setGravity(Gravity.CENTER);
        binding.weekText2.requestLayout();
        binding.weekText3.getLayoutParams().height = itemHeight;
        binding.weekText3.setGravity(Gravity.CENTER);
        binding.weekText3.requestLayout();
        binding.weekText4.getLayoutParams().height = itemHeight;
        binding.weekText4.setGravity(Gravity.CENTER);
        binding.weekText4.requestLayout();
        binding.weekText5.getLayoutParams().height = itemHeight;
        binding.weekText5.setGravity(Gravity.CENTER);
        binding.weekText5.requestLayout();
        binding.weekText6.getLayoutParams().height = itemHeight;
        binding.weekText6.setGravity(Gravity.CENTER);
        binding.weekText6.requestLayout();

        binding.eventListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.eventListView.setAdapter(eventAdapter);

        binding.allEventListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.allEventListView.setAdapter(allEventAdapter);

        setWeekNumber();
        setEventData();

        // Clears the month-click flag after postDealy milliseconds: 0 on first setup, 10 after a
        // broadcast.
        new Handler(Looper.myLooper()).postDelayed(() -> YearViewAdapter.isClickMonth = false, postDealy);

        binding.calendarViewNew.setOnYearChangeListener(year -> {
        });

        binding.calendarViewNew.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                int day = calendar.getDay();
                // A month or day of 0 would make LocalDate.of throw, so both are replaced by 1
                // before the date is built.
                if (calendar.getMonth() == 0) {
                    mMonth = 1;
                } else {
                    mMonth = calendar.getMonth();
                }
                if (day == 0) {
                    day = 1;
                }
                mYear = calendar.getYear();

                try {
                    LocalDate selectedDate = LocalDate.of(calendar.getYear(), mMonth, day);
                    if (selecteDate != null) {
                        // Dates are compared by their ISO text; picking a different date shows
                        // that day's events.
                        if (!selecteDate.toString().equalsIgnoreCase(selectedDate.toString())) {
                            selectDate(selectedDate);
                        } else {
                            // Tapping the already-selected date deselects it: selection is
                            // cleared, the whole-month list is rebuilt and the grid highlight
                            // removed.
                            selecteDate = null;
                            selectDate(selecteDate);
                            binding.calendarViewNew.clearSingleSelect();
                        }
                    } else {
                        selectDate(selectedDate);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        binding.calendarViewNew.setOnMonthChangeListener((year, month) -> {

            // The grid highlight is cleared on every month change, including the early return
            // below for the month already shown.
            binding.calendarViewNew.clearSingleSelect();

            if (mYear == year && mMonth == month) {
                return;
            }

            // Cancelling pending reveal runnables stops a list or empty view queued for the old
            // month from appearing after the switch.
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdateAllMonth);
            }

            if (mHandlerEmpty != null) {
                mHandlerEmpty.removeCallbacks(mUpdateEmpty);
            }
            mYear = year;
            mMonth = month;
            setToolbarTitle();

            // A month change always drops the day selection and shows the new month's full list.
            selecteDate = null;
            selectDate(selecteDate);
            setWeekNumber();
        });

        binding.icBack.setOnClickListener(view -> {
        });
    }

    // Fills the week-of-year labels beside the rows of the month grid.
    private void setWeekNumber(){
        // Grid row count: the two edge offsets plus the days in the month, divided by 7. For
        // example, offsets of 3 and 2 with a 30-day month give 35 / 7 = 5 rows.
        int row = CalendarUtil.getMonthEndDiff(mYear, mMonth, binding.calendarViewNew.mDelegate.getWeekStart())
                + CalendarUtil.getMonthViewStartDiff(mYear, mMonth, binding.calendarViewNew.mDelegate
                .getWeekStart()) + CalendarUtil.getMonthDaysCount(mYear, mMonth);
        row = row / 7;

        Calendar calendar = Calendar.getInstance();
        int firstDay = Calendar.SUNDAY;
        // Values other than 0, 1 and 2 leave firstDay as Sunday and the Calendar's first day of
        // week at its locale default.
        if (dayPos == 0) {
            firstDay = Calendar.SUNDAY;
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            firstDay = Calendar.MONDAY;
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
            firstDay = Calendar.SATURDAY;
        }
        calendar.set(mYear, mMonth - 1, 1);
        int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);


        // Label 6 starts visible only for six-row months and label 5 only for five-row months; the
        // loop below then makes visible each label it fills.
        if (row == 6) {
            binding.weekText6.setVisibility(View.VISIBLE);
        } else {
            binding.weekText6.setVisibility(View.GONE);
        }

        if (row == 5) {
            binding.weekText5.setVisibility(View.VISIBLE);
        } else {
            binding.weekText5.setVisibility(View.GONE);
        }

        int count = 0;
        // Label 1 always gets day 1's week of year; each later day falling on firstDay starts a
        // new row and fills the next label, until count reaches row.
        for (int day = 1; day <= lastDayOfMonth; day++) {
            calendar.set(mYear, mMonth - 1, day);
            if (day == 1) {
                int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);

                binding.weekText1.setVisibility(View.VISIBLE);
                binding.weekText1.setText(weekNumber + " ");
                count++;

            } else if (firstDay == calendar.get(Calendar.DAY_OF_WEEK)) {
                int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
                if (count == 1) {
                    binding.weekText2.setVisibility(View.VISIBLE);
                    binding.weekText2.setText(weekNumber + " ");
                } else if (count == 2) {
                    binding.weekText3.setVisibility(View.VISIBLE);
                    binding.weekText3.setText(weekNumber + " ");
                } else if (count == 3) {
                    // When a late row reports week 1 (the year's week count rolling over), the
                    // previous label's number plus one is shown instead; for example "52 " becomes
                    // 53. If that text can't be parsed, the week 1 value is shown.
                    if (weekNumber == 1) {
                        try {
                            weekNumber = Integer.parseInt(binding.weekText3.getText().toString().trim()) + 1;
                            binding.weekText4.setVisibility(View.VISIBLE);
                            binding.weekText4.setText(weekNumber + " ");
                        }catch (Exception e){
                            e.printStackTrace();
                            binding.weekText4.setVisibility(View.VISIBLE);
                            binding.weekText4.setText(weekNumber + " ");
                        }
                    }else {
                        binding.weekText4.setVisibility(View.VISIBLE);
                        binding.weekText4.setText(weekNumber + " ");
                    }
                } else if (count == 4) {

                    if (weekNumber == 1) {
                        try {
                            weekNumber = Integer.parseInt(binding.weekText4.getText().toString().trim()) + 1;
                            binding.weekText5.setVisibility(View.VISIBLE);
                            binding.weekText5.setText(weekNumber + " ");
                        }catch (Exception e){
                            e.printStackTrace();
                            binding.weekText5.setVisibility(View.VISIBLE);
                            binding.weekText5.setText(weekNumber + " ");
                        }
                    }else {
                        binding.weekText5.setVisibility(View.VISIBLE);
                        binding.weekText5.setText(weekNumber + " ");
                    }
                } else if (count == 5) {

                    if (weekNumber == 1) {
                        try {
                            weekNumber = Integer.parseInt(binding.weekText5.getText().toString().trim()) + 1;
                            binding.weekText6.setVisibility(View.VISIBLE);
                            binding.weekText6.setText(weekNumber + " ");
                        }catch (Exception e){
                            e.printStackTrace();
                            binding.weekText6.setVisibility(View.VISIBLE);
                            binding.weekText6.setText(weekNumber + " ");
                        }
                    }else {
                        binding.weekText6.setVisibility(View.VISIBLE);
                        binding.weekText6.setText(weekNumber + " ");
                    }
                }

                count++;
                // Stops once every grid row has a label, so a row beyond the computed count never
                // gets a number.
                if (count == row) {
                    break;
                }
            }
        }
    }

    private void setEventData() {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        // Only events with a non-null date are marked on the grid; each mark holds just that
        // date's year, month and day.
        List<Event> list = getEventList.getList();
        Log.d("TAG", "setAllEventAdapter: list " + list.size());
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                Event event = list.get(i);
                if (event != null && event.getLocalDate() != null) {
                    map.put(getSchemeCalendar(event.getLocalDate().getYear(),
                            event.getLocalDate().getMonthValue(),
                            event.getLocalDate().getDayOfMonth(),
                            getResources().getColor(R.color.white), event.getEventname()).toString(),
                            getSchemeCalendar(event.getLocalDate().getYear(),
                                    event.getLocalDate().getMonthValue(),
                                    event.getLocalDate().getDayOfMonth(),
                                    getResources().getColor(R.color.white), event.getEventname()));
                }
            }
        }

        binding.calendarViewNew.setSchemeDate(map);
        allEventlist = getEventList.getAllEventlist();
        binding.calendarViewNew.setSchemeDate(map);

        // Runs last so the day or month list reflects the freshly loaded allEventlist.
        refreshSelection();
    }

    /**
     * Keeps the current mode after a reload: a selected date shows its day list, otherwise
     * selectDate(null) rebuilds the whole-month list.
     */
    private void refreshSelection() {
        if (selecteDate != null) {
            updateAdapterForDate(selecteDate);
        } else {
            selectDate(null);
        }
    }


    /**
     * Posted by updateAllMonth; whichever branch runs, the month list ends up visible.
     */
    private final Runnable mUpdateAllMonth = new Runnable() {
        public void run() {
            if (binding.allEventListView.getVisibility() == View.GONE) {
                binding.allEventListView.setVisibility(View.VISIBLE);
            } else {
                binding.allEventListView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Posted by updateEmpty to reveal the no-data view after animationAllMonthDelay.
     */
    private final Runnable mUpdateEmpty = new Runnable() {
        public void run() {
            if (binding.loutNoData.getVisibility() == View.GONE) {
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Builds "month-name year" from string resources; a month outside 1 to 12 leaves the name
     * empty so only the year shows. The same text is passed to updateToolbarTitle when one is set.
     */
    private void setToolbarTitle() {
        String month = "";
        if (mMonth == 1) {
            month = getString(R.string.title_january);
        } else if (mMonth == 2) {
            month = getString(R.string.title_february);
        } else if (mMonth == 3) {
            month = getString(R.string.title_march);
        } else if (mMonth == 4) {
            month = getString(R.string.title_april);
        } else if (mMonth == 5) {
            month = getString(R.string.title_may);
        } else if (mMonth == 6) {
            month = getString(R.string.title_june);
        } else if (mMonth == 7) {
            month = getString(R.string.title_july);
        } else if (mMonth == 8) {
            month = getString(R.string.title_august);
        } else if (mMonth == 9) {
            month = getString(R.string.title_september);
        } else if (mMonth == 10) {
            month = getString(R.string.title_october);
        } else if (mMonth == 11) {
            month = getString(R.string.title_november);
        } else if (mMonth == 12) {
            month = getString(R.string.title_december);
        }

        binding.toolbarTitle.setText(month + " " + mYear);

        if (updateToolbarTitle != null) {
            updateToolbarTitle.onUpdateToolbarTitle(month + " " + mYear);
        }
    }

    /**
     * Builds a grid mark holding only year, month and day; the color and text arguments are not
     * stored on it.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void showDatePickerDialog() {
        // Returns early when detached, since the code below needs a context and an activity.
        if (!this.isAdded()) return;
        // The theme color is worked out again here by the same rule as in onViewCreated.
        int themeColor;
        if (AppPreferences.getThemeType(requireContext()).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(requireContext())];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireContext()).getAccentColor());
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, mYear);
        // java.util.Calendar months start at 0, so mMonth 3 is stored as 2; the selected-date
        // string adds 1 back.
        calendar.set(java.util.Calendar.MONTH, mMonth - 1);

        // The day is reset to 1 when the month or the year differs from today's.
        // Otherwise the picker opens on today's day of month within the shown month.
        if (mMonth != LocalDate.now().getMonth().getValue() || mYear != LocalDate.now().getYear()) {
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }

        DatePickerPopUpWindow datePickerPopUpWindow = new DatePickerPopUpWindow
                .Builder(requireContext().getApplicationContext())
                .setMinYear(1000)
                .setMaxYear(3000)
                .setOnDateSelectedListener((year, month, day) -> {
                    // The picker reports a 0-based month, converted to 1 to 12 for LocalDate, the
                    // grid scroll, mMonth and the title.
                    localDate = LocalDate.of(year, month + 1, day);
                    binding.calendarViewNew.scrollToCalendar(year, month + 1, day);
                    mYear = year;
                    mMonth = month + 1;

                    setToolbarTitle();
                })
                .setConfirmButtonText(getString(R.string.title_done))
                .setConfirmButtonTextColor(themeColor)
                .setCancelButtonTextColor(themeColor)
                .setButtonTextSize(17)
                .setViewTextSize(20)
                .setLocale(Locale.getDefault())
                .setShowDayMonthYear(true)
                .setSelectedDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH))
                .build();

        datePickerPopUpWindow.show(requireActivity());
    }

    /**
     * Fetches the ORMLite helper on first use and reuses it afterwards.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(requireContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }


    /**
     * A date different from the held one selects it and shows its day list; the same date, or
     * null, clears the selection and builds the month list on a new thread.
     */
    public void selectDate(LocalDate localDate) {
        if (localDate != null) {
            if (selecteDate != localDate) {
                selecteDate = localDate;
                updateAdapterForDate(localDate);
            } else {
                selecteDate = null;
                Thread thread = new Thread(this::setAllMonthList);
                thread.start();
            }
        } else {
            Thread thread = new Thread(this::setAllMonthList);
            thread.start();
        }
    }

    /**
     * Runs on a worker thread and reads mYear, mMonth and allEventlist from there. Days 1 to 31
     * are tried; any exception for a day, such as LocalDate.of rejecting April 31, skips only that
     * day.
     */
    private void setAllMonthList() {
        List<AllEvent> monthList = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            try {
                LocalDate localDate = LocalDate.of(mYear, mMonth, i);
                List<Event> events = allEventlist.get(localDate);
                Log.d("TAG", "setAllEventAdapter: events" + events.size());
                if (events != null && events.size() != 0) {
                    AllEvent allEvent = new AllEvent();
                    allEvent.setEventList(events);
                    allEvent.setTitleDate(localDate);
                    monthList.add(allEvent);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The result is applied on the UI thread only while the fragment has an activity;
        // otherwise it is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                allList = monthList;
                setAllEventAdapter();
            });
        }
    }

    /**
     * An empty month hides both lists and queues the no-data view; otherwise no-data and the day
     * list are hidden and the month list is queued to appear.
     */
    private void setAllEventAdapter() {
        Log.d("TAG", "setAllEventAdapter: allList" + allList.size());
        allEventAdapter.setEventList(allList);
        if (allList == null || allList.size() == 0) {
            binding.eventListView.setVisibility(View.GONE);
            binding.allEventListView.setVisibility(View.GONE);
            updateEmpty();
        } else {
            binding.loutNoData.setVisibility(View.GONE);
            binding.eventListView.setVisibility(View.GONE);

            if (isListFirstTime) {
                // The first reveal is posted with 0 delay so it runs on a later pass of the
                // looper, after the adapter update has been handled.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    isListFirstTime = false;
                    animationAllMonthDelay = 0;
                    updateAllMonth();
                }, 0);
            } else {
                // animationAllMonthDelay is set to 0 wherever it is assigned, so both paths post
                // the reveal without delay.
                animationAllMonthDelay = 0;
                updateAllMonth();
            }
        }
    }

    private void updateAllMonth() {
        mHandler.postDelayed(mUpdateAllMonth, animationAllMonthDelay);
    }

    private void updateEmpty() {
        mHandlerEmpty.postDelayed(mUpdateEmpty, animationAllMonthDelay);
    }

    /**
     * A null list for the date shows the no-data view; any non-null list, even an empty one, shows
     * the day list.
     */
    public void updateAdapterForDate(LocalDate localDate) {
        try {
            List<Event> events;
            events = allEventlist.get(localDate);
            eventAdapter.setEventList(events, localDate);
            if (events == null) {
                binding.eventListView.setVisibility(View.GONE);
                binding.allEventListView.setVisibility(View.GONE);

                if (binding.loutNoData.getVisibility() == View.GONE) {
                    binding.loutNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.loutNoData.setVisibility(View.VISIBLE);
                }
            } else {
                binding.loutNoData.setVisibility(View.GONE);
                binding.allEventListView.setVisibility(View.GONE);
                if (binding.eventListView.getVisibility() == View.GONE) {
                    binding.eventListView.setVisibility(View.VISIBLE);
                } else {
                    binding.eventListView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Tasks open TaskDetailsActivity, but only while the activity is neither finishing nor
     * destroyed; other events open EventDetailsActivity with event_type 1 and the clicked date.
     */
    @Override
    public void onEventClick(Event event, LocalDate date) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {

                mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class)
                        .putExtra("event_details", event)
                        .putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsForResult.launch(new Intent(requireActivity(), EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event).putExtra("event_time", date));
        }
    }

    /**
     * Same routing as the two-argument overload; pos is not used.
     */
    @Override
    public void onEventClick(Event event, LocalDate date, int pos) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {

                mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class)
                        .putExtra("event_details", event)
                        .putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsForResult.launch(new Intent(requireActivity(), EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event).putExtra("event_time", date));
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered while
     * the fragment is being created. A RESULT_OK result carrying data triggers a full reload.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        setEventData();
                    }
                }
            });

    /**
     * Resets the grid marks and reruns setup with a 10 ms delay for clearing the month-click flag.
     * intViewCal reloads data through setEventData, and refreshSelection then applies the current
     * mode again.
     */
    private final BroadcastReceiver addEventBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            postDealy = 10;

            binding.calendarViewNew.clearSchemeDate();
            intViewCal();
            refreshSelection();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Undoes the registration from onViewCreated; unregisterReceiver throws
     * IllegalArgumentException for a receiver that isn't registered, and any exception here is
     * swallowed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            requireActivity().unregisterReceiver(addEventBroadcastReceiver);
        } catch (Exception e) {

        }
    }
    public void showAds() {
    }

    @Override
    public void clearBannerr() {
    }

    /**
     * The listener receives each later title from setToolbarTitle; if set after onViewCreated, it
     * misses the title set during setup.
     */
    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {
        this.updateToolbarTitle = updateToolbarTitleListener;
    }
}
