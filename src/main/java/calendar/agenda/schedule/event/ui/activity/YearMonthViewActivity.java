/*
 * Shows a month calendar above a scrolling list of the days that have events, and keeps the two in
 * step. setEventData pulls events from GetEventList, marks their days on the calendar and rebuilds
 * allList one year at a time through setAllMonthsList. Scrolling near either end of the list loads
 * the next or previous year, so allList stays in ascending date order. Calendar taps, week and
 * month changes, and the toolbar date picker scroll the list to the matching day, while scrolling
 * the list moves the calendar. Saving an event, a RESULT_OK with data from a details screen, or an
 * UpdateView on RxBus each rerun setEventData.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityYearMonthViewBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.AllEventAdapter;
import calendar.agenda.schedule.event.ui.adapter.EventAdapter;
import calendar.agenda.schedule.event.ui.adapter.YearViewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.ScrollListener;
import calendar.agenda.schedule.event.utils.Utils;

import com.haibin.calendarview.CalendarView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import io.ixsalix.wheelview.view.DatePickerPopUpWindow;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * AllEventAdapter is given this activity as its EventListner, so taps on list rows arrive in the
 * onEventClick methods below.
 */
public class YearMonthViewActivity extends BaseThemeActivity implements EventListner {

    ActivityYearMonthViewBinding binding;
    /**
     * Posted on mHandler by updateAllMonth; whichever branch runs, the list ends up visible. A
     * month change removes any pending run before it fires.
     */
    private final Runnable mUpdateAllMonth = new Runnable() {
        @Override
        public void run() {
            if (binding.allEventListView.getVisibility() == View.GONE) {
                binding.allEventListView.setVisibility(View.VISIBLE);
            } else {
                binding.allEventListView.setVisibility(View.VISIBLE);
            }
        }
    };
    GetEventList getEventList;
    EventAdapter eventAdapter;
    LinearLayoutManager allEventManager;
    AllEventAdapter allEventAdapter;
    EventDao eventDao = null;
    /**
     * Month numbers here are 1 to 12, not zero-based like java.util.Calendar; together with mYear
     * this is the month the calendar shows.
     */
    int mMonth;
    int mYear;
    int colors[], select_colors[];
    int countPage = 0;
    /**
     * Day of month that setAllMonthsList uses to find the first list row: today when the opening
     * month is the current month, otherwise 1.
     */
    int mDate;
    /**
     * Week-start preference: 0 is Sunday, 1 Monday, 2 Saturday; any other value leaves the
     * calendar's default.
     */
    int dayPos = 0;
    int postDealy = 0;
    int selectCalColorsPos;
    Handler mHandler = new Handler(Looper.myLooper());
    /**
     * previousYear is the earliest year loaded into allList and nextYear the latest; setEventData
     * resets both to mYear, and scrolling moves them outward one year at a time.
     */
    int previousYear = 0, previousMonth = 0, nextMonth = 0, nextYear = 0;
    /**
     * First visible index last pushed to the calendar, so repeated scroll callbacks on the same
     * row don't scroll the calendar again.
     */
    int previousPosition = 0;
    int animationAllMonthDelay = 0;
    String language;
    LocalDate selecteDate, localDate;
    /**
     * One AllEvent per date that has events, in ascending date order; the adapter holds this same
     * list object.
     */
    List<AllEvent> allList = new ArrayList<>();
    /**
     * Both start true: isScrolled lets only the first list load jump to mDate's row, and
     * isListFirstTime makes only the first visibility update wait for a post.
     */
    boolean isListFirstTime = true;
    boolean isScrolled = true;
    /**
     * Static so it outlives this instance; the add button copies the current selection here before
     * opening the add-event sheet.
     */
    public static LocalDate selecteDateEvent;
    /**
     * When true, the year loaders take the scroll target from the end of mMonth's rows instead of
     * from mDate, and then reset it to false.
     */
    boolean isDateSelected = false;
    /**
     * Events keyed by date from GetEventList; the year loaders look up every day here and make a
     * row only for a non-empty list.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    Event event;
    /**
     * Static and overwritten in each onCreate, from either the rainbow color array or the selected
     * theme's accent color.
     */
    public static int themeColor;
    Dao<Event, Integer> dao = null;
    DatabaseHelper databaseHelper;
    /**
     * Registered as a field initializer, which the result API needs before the activity starts;
     * only a RESULT_OK that carries data reloads the events.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                setEventData();
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_year_month_view);
        getEventList = GetEventList.getEventListInstance(YearMonthViewActivity.this);
        // The language code is picked from the string array by the saved position, so the
        // preference must stay within the array's bounds.
        String[] mLanLocaleCode = getResources().getStringArray(R.array.language_code);
        language = mLanLocaleCode[AppPreferences.getSelectedLanguagePosition(this)];
        allEventlist = new HashMap<>();
        eventAdapter = new EventAdapter(YearMonthViewActivity.this);
        allEventAdapter = new AllEventAdapter(YearMonthViewActivity.this);
        allEventAdapter.setEventListner(YearMonthViewActivity.this);
        countPage = 0;
        // When opened with an event, the task details screen is started on top at once, while this
        // screen still builds underneath.
        if (getIntent() != null) {
            event = (Event) getIntent().getSerializableExtra("event_details");
            if (event != null && !YearMonthViewActivity.this.isFinishing() && !YearMonthViewActivity.this.isDestroyed()) {
                startActivity(new Intent(YearMonthViewActivity.this, TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", true));
            }
        }
        if (getIntent() != null) {
            // select_month is zero-based, so the +1 gives 1 to 12; without the extra, the current
            // Joda month minus one is used. For example, an extra of 2 gives mMonth 3.
            mMonth = getIntent().getIntExtra("select_month", new DateTime().getMonthOfYear() - 1) + 1;
            mYear = getIntent().getIntExtra("select_year", new DateTime().getYear());
            if (mMonth == org.joda.time.LocalDate.now().getMonthOfYear() && mYear == org.joda.time.LocalDate.now().getYear()) {
                mDate = org.joda.time.LocalDate.now().getDayOfMonth();
            } else {
                mDate = 1;
            }
        }
        // All four bounds start at the opening month; setEventData resets the year bounds again
        // when it reloads.
        previousMonth = mMonth;
        previousYear = mYear;
        nextMonth = mMonth;
        nextYear = mYear;
        // Colors are copied into plain int arrays so the TypedArrays can be recycled right away.
        TypedArray mRainbowText = getResources().obtainTypedArray(R.array.rainbow_text);
        TypedArray mRainbowTextSelect = getResources().obtainTypedArray(R.array.rainbow_text_select);
        colors = new int[mRainbowText.length()];
        for (int i = 0; i < mRainbowText.length(); i++) {
            colors[i] = mRainbowText.getColor(i, 0);
        }
        mRainbowText.recycle();
        // In color mode the same saved index is used into colors here and, through
        // selectCalColorsPos, into both color arrays for the calendar.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        select_colors = new int[mRainbowTextSelect.length()];
        for (int i = 0; i < mRainbowTextSelect.length(); i++) {
            select_colors[i] = mRainbowTextSelect.getColor(i, 0);
        }
        mRainbowTextSelect.recycle();
        this.selectCalColorsPos = AppPreferences.getCalenderColorSelect(this);
        // Both fields get the event DAO from the same helper; a SQLException is only printed,
        // which leaves them null.
        try {
            dao = getDatabaseHelper().getEventDao();
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // intViewCal does the first load through setEventData before initView assigns
        // allEventManager; the scroll calls from that load are posted to the looper, so they run
        // only after onCreate has returned.
        subscribeEventUpdate();
        intViewCal();
        if (AppPreferences.isDarkTheme(this)) {
             binding.allEventListView.setBackgroundColor(ContextCompat.getColor(this, R.color.lite_white));
        }
        ViewCompat.setBackgroundTintList(binding.addEvent,ColorStateList.valueOf(themeColor));
        binding.addEvent.setRippleColor(themeColor);
        binding.toolbarTitle.setOnClickListener(view -> {
            showDatePickerDialog();
        });
        // Starts with no day selected, so the first tap in onCalendarSelect selects rather than
        // toggles.
        binding.calendarViewNew.clearSingleSelect();
        // The today button shows an icon for today's day number, tinted with the theme color.
        Drawable iconn = Utils.getIcon(YearMonthViewActivity.this, Calendar.getInstance().get(Calendar.DATE));
        binding.currentDate.setImageDrawable(iconn);
        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        initView();
    }

    public void initView() {
        allEventManager = new LinearLayoutManager(this);
        binding.allEventListView.setLayoutManager(allEventManager);
        // Flings faster than 5000 px/s are replayed at the cap with the same sign and consumed;
        // for example a velocityY of -8000 becomes -5000, and slower flings return false and keep
        // default handling.
        binding.allEventListView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Cap the vertical fling speed
                int maxVelocityY = 5000;
                if (Math.abs(velocityY) > maxVelocityY) {
                    velocityY = maxVelocityY * (int) Math.signum((double) velocityY);
                    binding.allEventListView.fling(velocityX, velocityY);
                    return true;
                }
                return false;
            }
        });
        binding.allEventListView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {
                // Moves the calendar to the date of the first visible row when it changed. With 40
                // rows, a last visible index of 35 or more (40 - 5) appends the next year.
                int positionLastVisible = allEventManager.findFirstVisibleItemPosition();
                if (previousPosition != positionLastVisible) {
                    if (positionLastVisible > -1) {
                        previousPosition = positionLastVisible;
                        AllEvent allEvent = allList.get(positionLastVisible);
                        LocalDate date = allEvent.getTitleDate();
                        binding.calendarViewNew.scrollToCalendar(date.getYear(), date.getMonth().getValue(), date.getDayOfMonth(), true);
                    }
                }
                if (allEventManager.findLastVisibleItemPosition() >= allList.size() - 5) {
                    nextYear++;
                    setAllMonthsList(nextYear);
                }
            }

            @Override
            public void onScrollDown() {
                // Same calendar sync; when the first visible index is 0, or -1 for an empty list,
                // the previous year is put in front of the list.
                int positionVisible = allEventManager.findFirstVisibleItemPosition();
                if (previousPosition != positionVisible) {
                    if (positionVisible > -1) {
                        previousPosition = positionVisible;
                        AllEvent allEvent = allList.get(positionVisible);
                        LocalDate date = allEvent.getTitleDate();
                        binding.calendarViewNew.scrollToCalendar(date.getYear(), date.getMonth().getValue(), date.getDayOfMonth(), true);
                    }

                }
                if (allEventManager.findFirstVisibleItemPosition() < 1) {
                    previousYear--;
                    setPreviousAllMonthsList(previousYear);
                }
            }
        });
        binding.addEvent.setOnClickListener(view -> {
            // The selection is kept only when there is one; otherwise the last value stays in the
            // static field.
            if (selecteDate != null) selecteDateEvent = selecteDate;
            if (!YearMonthViewActivity.this.isFinishing() && !YearMonthViewActivity.this.isDestroyed()) {
                // Saving from the sheet rebuilds the whole list through setEventData; the show and
                // dismiss callbacks do nothing.
                EventBottomSheetDialog eventBottomSheetDialog = EventBottomSheetDialog.newInstance("", "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        setEventData();
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                eventBottomSheetDialog.show(getSupportFragmentManager(), eventBottomSheetDialog.getTag());
            }
        });
        binding.currentDateLayout.setOnClickListener(view -> {
            binding.calendarViewNew.scrollToCurrent();
        });
        binding.icBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void intViewCal() {
        // Shown while loading; setEventData and setAllEventAdapter hide it again.
        binding.progressbar.setVisibility(View.VISIBLE);
        YearViewAdapter.isClickMonth = false;
        dayPos = AppPreferences.getWeekOfDay(this);

        // The calendar range runs from 2000 to 5000 and opens on day 1 of the current month and
        // year.
        binding.calendarViewNew.setMinMaxYear(2000, 5000, mYear, mMonth, 1);
        binding.calendarViewNew.clearSingleSelect();
        if (dayPos == 0) {
            binding.calendarViewNew.setWeekStarWithSun();
        } else if (dayPos == 1) {
            binding.calendarViewNew.setWeekStarWithMon();
        } else if (dayPos == 2) {
            binding.calendarViewNew.setWeekStarWithSat();
        }
        // The text and selection colors are picked from the rainbow arrays with the saved color
        // index set in onCreate.
        binding.calendarViewNew.setTextColor(colors[selectCalColorsPos], getResources().getColor(R.color.black), getResources().getColor(R.color.black), getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        binding.calendarViewNew.setSelectedColor(select_colors[selectCalColorsPos], colors[selectCalColorsPos], select_colors[selectCalColorsPos]);
        // The adapter gets the allList object before setEventData fills it, so later in-place
        // changes reach the same list.
        binding.allEventListView.setAdapter(allEventAdapter);
        allEventAdapter.setEventList(allList);
        setEventData();
        // With a zero delay, the title is still set only after the current looper message has
        // finished.
        new Handler(Looper.myLooper()).postDelayed(this::setToolbarTitle, postDealy);
        binding.calendarViewNew.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // A month or day of 0 is normalised to 1 before the LocalDate is built; a date
                // that LocalDate.of rejects is printed and skipped.
                int day = calendar.getDay();
                if (calendar.getMonth() == 0) {
                    mMonth = 1;
                } else {
                    mMonth = calendar.getMonth();
                }
                if (day == 0) day = 1;
                mYear = calendar.getYear();
                try {
                    LocalDate selectedDate = LocalDate.of(calendar.getYear(), mMonth, day);
                    if (selecteDate != null) {
                        // ISO date strings are compared, so tapping the selected day again clears
                        // the selection; selectDate ignores null, so the assignment above it does
                        // the clearing.
                        if (!selecteDate.toString().equalsIgnoreCase(selectedDate.toString())) {
                            selectDate(selectedDate);
                        } else {
                            selecteDate = null;
                            selectDate(selecteDate);
                            binding.calendarViewNew.clearSingleSelect();
                        }
                    } else {
                        selectDate(selectedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only user clicks scroll the list, and only to a row with the exact date; a day
                // without events leaves the list where it is.
                if (isClick) {
                    LocalDate selectedDate = LocalDate.of(mYear, mMonth, day);
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).getTitleDate().equals(selectedDate)) {
                            allEventManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        });
        binding.calendarViewNew.setOnWeekChangeListener(weekList -> {
            // The first day of the new week is the target; only the first matching row scrolls,
            // and a week start without events leaves the list still.
            com.haibin.calendarview.Calendar calendar = weekList.get(0);
            int day = calendar.getDay();
            if (calendar.getMonth() == 0) {
                mMonth = 1;
            } else {
                mMonth = calendar.getMonth();
            }
            if (day == 0) day = 1;
            mYear = calendar.getYear();
            boolean isScrolled = false;
            LocalDate selectedDate = LocalDate.of(mYear, mMonth, day);
            for (int i = 0; i < allList.size(); i++) {
                if (!isScrolled && allList.get(i).getTitleDate().equals(selectedDate)) {
                    allEventManager.scrollToPositionWithOffset(i, 0);
                    isScrolled = true;
                }
            }
        });
        binding.calendarViewNew.setOnMonthChangeListener((year, month) -> {
            // Runs only when the month really changed. It cancels a pending visibility update,
            // resets the title and selection, and then positions the list.
            binding.calendarViewNew.clearSingleSelect();
            if (mYear != year || mMonth != month) {
                mYear = year;
                mMonth = month;
                if (mHandler != null) {
                    mHandler.removeCallbacks(mUpdateAllMonth);
                }

                setToolbarTitle();
                selecteDate = null;
                selectDate(selecteDate);

                boolean hasData = false;
                boolean isScrolled = false;
                // Days past the month's end make LocalDate.of throw; the catch skips them, so 31
                // iterations cover every month length.
                for (int i = 1; i <= 31; i++) {
                    try {
                        LocalDate selectedDate = LocalDate.of(mYear, mMonth, i);
                        List<Event> list = allEventlist.get(selectedDate);
                        if (list != null && list.size() != 0) {
                            hasData = true;
                        }
                        // In the current month the target is today, so the list scrolls only if
                        // today has a row; in other months it goes to the earliest day with
                        // events.
                        if (mMonth == LocalDate.now().getMonthValue() && mYear == LocalDate.now().getYear()) {
                            selectedDate = LocalDate.now();
                        }
                        for (int j = 0; j < allList.size(); j++) {
                            if (!isScrolled && allList.get(j).getTitleDate().equals(selectedDate)) {
                                allEventManager.scrollToPositionWithOffset(j, 0);
                                isScrolled = true;

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Extends the loaded years when the new position is near an end, as the scroll
                // listener does.
                if (allEventManager.findLastVisibleItemPosition() >= allList.size() - 5) {
                    setAllMonthsList(++nextYear);
                } else if (allEventManager.findFirstVisibleItemPosition() < 1) {
                    setPreviousAllMonthsList(--previousYear);
                }
                // A month without events hides the list and the ad container and shows the empty
                // view, even if other months have rows.
                if (hasData) {
                    binding.loutNoData.setVisibility(View.GONE);
                    binding.allEventListView.setVisibility(View.VISIBLE);
                    binding.adViewContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.adViewContainer.setVisibility(View.GONE);
                    binding.allEventListView.setVisibility(View.GONE);
                    binding.loutNoData.setVisibility(View.VISIBLE);
                }
            }
        });

        setWeekNumber();
    }
    /**
     * Marks every event day on the calendar, then rebuilds allList from scratch starting with
     * mYear only. Calling it again after a change discards rows from other loaded years.
     */
    public void setEventData() {
        binding.progressbar.setVisibility(View.GONE);
        Map<String, com.haibin.calendarview.Calendar> calendarMap = new HashMap<>();
        List<Event> events = getEventList.getList();
        if (events != null && events.size() != 0) {
            for (int i = 0; i < events.size(); i++) {
                if (i < events.size()) {
                    Event event = events.get(i);
                    if (event != null && event.getLocalDate() != null) {
                        // Markers are keyed by their toString, so several events on one day leave
                        // a single marker for that day.
                        calendarMap.put(getSchemeCalendar(event.getLocalDate().getYear(), event.getLocalDate().getMonthValue(), event.getLocalDate().getDayOfMonth(), getResources().getColor(R.color.white), event.getEventname()).toString(), getSchemeCalendar(event.getLocalDate().getYear(), event.getLocalDate().getMonthValue(), event.getLocalDate().getDayOfMonth(), getResources().getColor(R.color.white), event.getEventname()));
                    }
                }
            }
        }
        binding.calendarViewNew.setSchemeDate(calendarMap);
        allEventlist = getEventList.getAllEventlist();
        allList.clear();
        previousYear = mYear;
        nextYear = mYear;
        setAllMonthsList(mYear);
    }

    /**
     * Builds a calendar marker for a day; only year, month and day are set on it.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setWeekNumber() {
        Calendar calendar = Calendar.getInstance();

        if (dayPos == 0) {
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
        }
        calendar.set(mYear, mMonth - 1, 1);
    }

    /**
     * Looks up the month's name string and appends the year; for example mMonth 3 gives the March
     * string, a space and the year. A month outside 1 to 12 leaves the name empty.
     */
    private void setToolbarTitle() {
        String monthName = "";
        if (mMonth == 1) {
            monthName = getString(R.string.title_january);
        } else if (mMonth == 2) {
            monthName = getString(R.string.title_february);
        } else if (mMonth == 3) {
            monthName = getString(R.string.title_march);
        } else if (mMonth == 4) {
            monthName = getString(R.string.title_april);
        } else if (mMonth == 5) {
            monthName = getString(R.string.title_may);
        } else if (mMonth == 6) {
            monthName = getString(R.string.title_june);
        } else if (mMonth == 7) {
            monthName = getString(R.string.title_july);
        } else if (mMonth == 8) {
            monthName = getString(R.string.title_august);
        } else if (mMonth == 9) {
            monthName = getString(R.string.title_september);
        } else if (mMonth == 10) {
            monthName = getString(R.string.title_october);
        } else if (mMonth == 11) {
            monthName = getString(R.string.title_november);
        } else if (mMonth == 12) {
            monthName = getString(R.string.title_december);
        }
        binding.toolbarTitle.setText(monthName + " " + mYear);
    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);
        // The picker's day is reset to 1 when the month or the year differs from today.
        if (mMonth != LocalDate.now().getMonth().getValue() || mYear != LocalDate.now().getYear()) {
            // Calendar resolves its fields lazily, so setting the day to 1 here also stops a day
            // such as 31 from rolling into the next month when the target month is shorter.
            calendar.set(Calendar.DATE, 1);
        }
        // The picker spans the years 1000 to 3000 and opens at year-month-day without zero
        // padding, with a one-based month.
        DatePickerPopUpWindow customPickerPopup = new DatePickerPopUpWindow.Builder(getApplicationContext())
                .setMinYear(1000)
                .setMaxYear(3000)
                .setOnDateSelectedListener((year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based. The list scrolls to the first row that either
                    // matches the date or falls later in the same month; since allList is
                    // ascending, a pick of the 10th with rows on the 5th, 12th and 20th lands on
                    // the 12th.
                    mYear = year;
                    mMonth = monthOfYear + 1;
                    mDate = dayOfMonth;
                    localDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    binding.calendarViewNew.scrollToCalendar(mYear, monthOfYear + 1, dayOfMonth);
                    LocalDate selectedDate = LocalDate.of(mYear, monthOfYear + 1, dayOfMonth);
                    boolean isDateSelected = false;
                    for (int i = 0; i < allList.size(); i++) {
                        if (!isDateSelected && allList.get(i).getTitleDate().equals(selectedDate)) {
                            allEventManager.scrollToPositionWithOffset(i, 0);
                            isDateSelected = true;
                        } else if (!isDateSelected && allList.get(i).getTitleDate().getYear() == selectedDate.getYear()
                                && allList.get(i).getTitleDate().getMonth().getValue() == selectedDate.getMonth().getValue()
                                && allList.get(i).getTitleDate().getDayOfMonth() > selectedDate.getDayOfMonth()) {
                            allEventManager.scrollToPositionWithOffset(i, 0);
                            isDateSelected = true;
                        }
                    }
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
        customPickerPopup.show(this);
    }

    /**
     * Creates the ORMLite helper on first use; onDestroy releases it through OpenHelperManager,
     * which matches this getHelper call.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Appends one row per day of year that has events, visiting Jan 1 to Dec 31 in order so the
     * rows added are ascending. It also records pos, which is one more than the index of the row
     * for mDate in mMonth of mYear.
     */
    private void setAllMonthsList(int year) {
        int totalDays = 31;
        int pos = 0;
        for (int i = 1; i <= 12; i++) {
            for (int j = 1; j <= totalDays; j++) {
                try {
                    LocalDate date = LocalDate.of(year, i, j);
                    // pos is allList's size before this day's row plus one; with 4 rows before
                    // March and mDate 1 in mMonth 3, pos is 5 and the scroll later goes to index
                    // 4.
                    if (year == mYear && i == mMonth && j == mDate && !isDateSelected) {
                        pos = allList.size();
                        pos += 1;
                    } else if (year == mYear && i == mMonth && isDateSelected) {
                        pos = allList.size();
                        pos += 1;
                    }
                    List<Event> events = allEventlist.get(date);
                    if (events != null && events.size() != 0) {
                        AllEvent allEvents = new AllEvent();
                        allEvents.setEventList(events);
                        allEvents.setTitleDate(date);
                        allList.add(allEvents);
                        allEventAdapter.setEvent(allEvents);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int poss = pos;
        // pos is copied to an effectively final local for the lambdas; on the main thread
        // runOnUiThread runs the adapter update immediately.
        runOnUiThread(() -> setAllEventAdapter(poss));
        if (isDateSelected) {
            isDateSelected = false;
            new Handler(Looper.myLooper()).postDelayed(() -> allEventManager.scrollToPositionWithOffset(poss - 1, 0), 0);
        }

    }

    /**
     * Puts a year's rows in front of the list by visiting Dec 31 down to Jan 1 and inserting each
     * at index 0, so the year ends up ascending ahead of the later years. For example, rows for
     * the 20th and then the 3rd end as the 3rd, the 20th, and then the existing rows.
     */
    private void setPreviousAllMonthsList(int year) {
        int totalDays = 31;
        int pos = 0;
        for (int i = 12; i >= 1; i--) {
            for (int j = totalDays; j >= 1; j--) {
                try {
                    LocalDate date = LocalDate.of(year, i, j);
                    if (year == mYear && i == mMonth && j == mDate && !isDateSelected) {
                        pos = allList.size();
                        pos += 1;
                    } else if (year == mYear && i == mMonth && isDateSelected) {
                        pos = allList.size();
                        pos += 1;
                    }
                    List<Event> events = allEventlist.get(date);
                    if (events != null && events.size() != 0) {
                        AllEvent allEvents = new AllEvent();
                        allEvents.setEventList(events);
                        allEvents.setTitleDate(date);
                        allList.add(0, allEvents);
                        allEventAdapter.setEvent(allEvents);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (isDateSelected) {
            isDateSelected = false;
            int poss = pos;
            new Handler(Looper.myLooper()).postDelayed(() -> allEventManager.scrollToPositionWithOffset(poss - 1, 0), 0);
        }

    }

    /**
     * Hands allList to the adapter and switches between the list and the empty view. Only the
     * first call, while isScrolled is true, scrolls to poss - 1 on a post.
     */
    private void setAllEventAdapter(int poss) {
        if (isScrolled) {
            isScrolled = false;
            int finalPoss = poss;
            new Handler(Looper.myLooper()).postDelayed(() -> allEventManager.scrollToPositionWithOffset(finalPoss - 1, 0), 0);
        }
        allEventAdapter.setEventList(allList);
        binding.progressbar.setVisibility(View.GONE);
        if (allList == null || allList.size() == 0) {
            binding.adViewContainer.setVisibility(View.GONE);
            binding.allEventListView.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        } else {
            binding.loutNoData.setVisibility(View.GONE);
            // The first time, updateAllMonth waits for one more post; later loads call it
            // directly.
            if (isListFirstTime) {
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    isListFirstTime = false;
                    animationAllMonthDelay = 0;
                    updateAllMonth();
                }, 0);
            } else {
                animationAllMonthDelay = 0;
                updateAllMonth();
            }
            binding.allEventListView.setVisibility(View.VISIBLE);
            binding.adViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the visibility runnable on the shared mHandler so a month change can remove it with
     * removeCallbacks.
     */
    private void updateAllMonth() {
        mHandler.postDelayed(mUpdateAllMonth, animationAllMonthDelay);
    }

    /**
     * Finishes the activity, then asks the runtime to run garbage collection.
     */
    @Override
    public void onBackPressed() {
        Log.e("@@@@@@", "==onBackPressed===> ");
        finish();
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onEventClick(Event event, LocalDate date) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!YearMonthViewActivity.this.isFinishing() && !YearMonthViewActivity.this.isDestroyed()) {
                mEventDetailsForResult.launch(new Intent(YearMonthViewActivity.this, TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsForResult.launch(new Intent(YearMonthViewActivity.this, EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event)
                    .putExtra("event_time", date));
        }
    }

    @Override
    public void onEventClick(Event event, LocalDate localDate, int pos) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!YearMonthViewActivity.this.isFinishing() && !YearMonthViewActivity.this.isDestroyed()) {
                mEventDetailsForResult.launch(new Intent(YearMonthViewActivity.this, TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsForResult.launch(new Intent(YearMonthViewActivity.this, EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event)
                    .putExtra("event_time", localDate));
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().removeSubscriptions(this);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // An exception from super.onResume is printed and not rethrown.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each UpdateView posted on RxBus reloads the events on the main thread, except one equal to
     * the last one seen, which distinctUntilChanged drops. The Disposable is stored under this
     * activity so onDestroy can remove it.
     */
    private void subscribeEventUpdate() {
        Disposable mDisposable = RxBus.getInstance()
                .toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io()) // "work" on io thread
                .observeOn(AndroidSchedulers.mainThread()) // "listen" on UIThread
                .distinctUntilChanged()
                .subscribe(event -> setEventData(), Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, mDisposable);
    }

    @Override
    public void clearBannerr() {

    }

    /**
     * A null date is ignored. A different object replaces the selection, while passing the very
     * same object again clears it; the check compares references, not dates.
     */
    public void selectDate(LocalDate date) {
        if (date != null) {
            if (selecteDate != date) {
                selecteDate = date;
            } else {
                selecteDate = null;
            }
        }
    }
}
