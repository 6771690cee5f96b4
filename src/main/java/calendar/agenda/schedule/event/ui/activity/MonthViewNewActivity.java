/*
 * Shows one month of a calendar grid with a week-number column beside it, marks the days that have
 * events, and lists either the chosen day's events or every event-bearing day of the shown month.
 * Event data comes from the GetEventList singleton: its flat list drives the grid marks, and its
 * date-keyed map fills both lists. mYear, mMonth and selecteDate are the shared state; tapping a
 * day, changing month, saving, deleting or receiving the add-event broadcast all update them and
 * then call selectDate. selectDate updates the day list directly, or rebuilds the month list on a
 * worker thread and posts the result back to the UI. Banner visibility follows the event sheet,
 * the app-open callback and the adapters' clearBannerr call.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityMonthViewBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.AllEventAdapter;
import calendar.agenda.schedule.event.ui.adapter.EventAdapter;
import calendar.agenda.schedule.event.ui.adapter.YearViewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.snackbar.Snackbar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.ixsalix.wheelview.view.DatePickerPopUpWindow;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MonthViewNewActivity extends BaseThemeActivity implements EventListner {
    /**
     * Public and static, so other classes can read it after the add button copies selecteDate into
     * it; it is written only when a day is selected, so otherwise it keeps its earlier value.
     */
    public static LocalDate selecteDateEvent;
    /**
     * Palette read from R.array.rainbow_text; the stored colour preference indexes it when the
     * theme type is "type_color".
     */
    int[] colors;
    Event event;
    EventAdapter eventAdapter;
    AllEventAdapter allEventAdapter;
    GetEventList getEventList;
    /**
     * mMonth is 1-based (1 to 12), as LocalDate.of and setToolbarTitle expect; only
     * java.util.Calendar calls subtract one.
     */
    int mYear, mMonth;
    String language;
    LocalDate localDate;
    /**
     * Null means no day is selected, and the month-wide list is shown instead of the single-day
     * list.
     */
    LocalDate selecteDate;
    /**
     * Date-to-events map replaced from getEventList in setEventData, and read on a worker thread
     * by setAllMonthList.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    DatabaseHelper databaseHelper;
    private ActivityMonthViewBinding binding;
    int themeColor;
    int countPage = 0;
    /**
     * Week-start preference: 0 is Sunday, 1 is Monday, 2 is Saturday, as mapped in setWeekNumber.
     */
    int dayPos = 0;
    /**
     * Delay in milliseconds before YearViewAdapter.isClickMonth is reset in intViewCal: 0 at
     * start, 1 after a delete, 10 after the add-event broadcast.
     */
    int postDealy = 0;
    /**
     * Both handlers belong to the looper of the thread that builds the activity; keeping each
     * runnable on its own handler lets the month-change listener cancel a pending reveal before it
     * shows stale content.
     */
    Handler mHandler = new Handler(Looper.myLooper());
    Handler mHandlerEmpty = new Handler(Looper.myLooper());
    List<AllEvent> allList = new ArrayList<>();
    /**
     * Makes the first non-empty month list take one extra trip through the message queue before it
     * is revealed.
     */
    boolean isListFirstTime = true;

    /**
     * Reset to 0 before every post, so both reveal runnables run on the next loop pass.
     */
    int animationAllMonthDelay = 0;
    /**
     * Both branches end with the month list visible, whatever its state was when the runnable was
     * posted.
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
     * Reveals the empty-state layout; posted by updateEmpty when the month has no events.
     */
    private final Runnable mUpdateEmpty = new Runnable() {
        public void run() {
            if (binding.loutNoData.getVisibility() == View.GONE) {
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Passes the banner views and the flag to AdsUtils.hideBanner; the flag is true when the event
     * sheet opens or clearBannerr runs and false when the sheet closes.
     */
    private void adsShow(Boolean aBoolean) {
        AdsUtils.hideBanner(this, binding.relativeBanner
                , binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, aBoolean);
    }

    /**
     * The order matters: the binding must exist before any view is touched, themeColor before
     * tinting, the adapters before intViewCal attaches them, and the intent's year and month
     * before intViewCal sets the calendar's range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_month_view);
        // The banner unit id depends on whether the first-time-ad preference is still set.
        AdsUtils.loadShowBannerAd(this, AppPreferences.isFirstTimeAd(this) ? "YOUR_ADMOB_BANNER_ID_FIRST_TIME" : "YOUR_ADMOB_BANNER_ID", true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder,binding.adBoarder1);
        new AppOpenManager(showAds -> {
            adsShow(showAds);
        });
        getEventList = GetEventList.getEventListInstance(MonthViewNewActivity.this);
        countPage = 0;

        // Copies the colour array into plain ints so the TypedArray can be recycled right away.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
        // The stored position indexes R.array.language_code; an index outside that array would
        // throw here.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(MonthViewNewActivity.this)];
        // Color.parseColor throws IllegalArgumentException if the theme's accent string is not a
        // valid colour.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        allEventlist = new HashMap<>();
        eventAdapter = new EventAdapter(this);
        eventAdapter.setEventListner(this);

        allEventAdapter = new AllEventAdapter(this);
        allEventAdapter.setEventListner(this);

        // Defaults to today's month and year; the intent extras below may override them.
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();

        // If an event arrives in the intent, the task details screen is opened on top right away,
        // while this activity keeps building underneath.
        if (getIntent() != null) {
            event = (Event) getIntent().getSerializableExtra("event_details");
            mYear = getIntent().getIntExtra("select_year", mYear);
            mMonth = getIntent().getIntExtra("select_month", mMonth);
            if (event != null && !isFinishing() && !isDestroyed()) {
                Intent intent = new Intent(this, TaskDetailsActivity.class);
                intent.putExtra("event_details", event);
                intent.putExtra("is_show_ads", true);
                startActivity(intent);
            }
        }

        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(themeColor));
        binding.addEvent.setRippleColor(themeColor);
        // The "**" key path matches every layer of the animation, so the whole add-event icon is
        // drawn in the theme colour with SRC_ATOP.
        binding.lottieAddEvent.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                frameInfo -> new PorterDuffColorFilter(
                        themeColor,
                        PorterDuff.Mode.SRC_ATOP
                )
        );

        binding.toolbarTitle.setOnClickListener(v -> {
            showDatePickerDialog();
        });

        intViewCal();

        // The icon is chosen by today's day of month.
        Drawable icon = Utils.getIcon(this, Calendar.getInstance().get(Calendar.DATE));
        binding.currentDate.setImageDrawable(icon);

        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setOnClickListener(v -> {
            binding.calendarViewNew.scrollToCurrent();
        });

        // The new-event sheet receives empty strings; a save reloads the grid marks and lists
        // through setEventData, and the sheet's show and dismiss switch the banner.
        binding.addEvent.setOnClickListener(v -> {
            if (selecteDate != null) {
                selecteDateEvent = selecteDate;
            }
            if (!isFinishing() && !isDestroyed()) {
                EventBottomSheetDialog sheet = EventBottomSheetDialog.newInstance("", "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        setEventData();
                    }

                    @Override
                    public void onDismiss() {
                        adsShow(false);
                    }

                    @Override
                    public void onDialogShow() {
                        adsShow(true);
                    }
                });
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs at creation and again after a delete or the add-event broadcast, so it resets the
     * calendar range and clears its selection every time. It also sizes the week labels,
     * reattaches the adapters, recomputes week numbers, reloads events and sets the listeners.
     */
    private void intViewCal() {
        dayPos = AppPreferences.getWeekOfDay(this);
        setToolbarTitle();
        // The grid allows years 2000 to 5000 and opens on day 1 of mYear/mMonth.
        binding.calendarViewNew.setMinMaxYear(2000, 5000, mYear, mMonth, 1);
        binding.calendarViewNew.clearSingleSelect();

        // Each week-number label takes one grid row's height, so the numbers line up with the
        // calendar rows.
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

        binding.eventListView.setLayoutManager(new LinearLayoutManager(this));
        binding.eventListView.setAdapter(eventAdapter);

        binding.allEventListView.setLayoutManager(new LinearLayoutManager(this));
        binding.allEventListView.setAdapter(allEventAdapter);

        // Week numbers are computed before setEventData because setEventData ends in selectDate,
        // which may start the background month-list build.
        setWeekNumber();
        setEventData();

        // isClickMonth goes back to false only after postDealy milliseconds have passed.
        new Handler(Looper.myLooper()).postDelayed(() -> YearViewAdapter.isClickMonth = false, postDealy);

        binding.calendarViewNew.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
            }
        });

        // Converts the library's date into a LocalDate; tapping the day that is already selected
        // turns selection off.
        binding.calendarViewNew.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                int calenderDay = calendar.getDay();
                // A month or day of 0 is forced to 1 so that LocalDate.of does not throw for these
                // values.
                if (calendar.getMonth() == 0) {
                    mMonth = 1;
                } else {
                    mMonth = calendar.getMonth();
                }

                if (calenderDay == 0) {
                    calenderDay = 1;
                }
                mYear = calendar.getYear();
                try {
                    LocalDate c = LocalDate.of(calendar.getYear(), mMonth, calenderDay);
                    if (selecteDate != null) {
                        // Dates are compared by their ISO text form, so an equal date held in a
                        // different object still counts as the same day.
                        if (!selecteDate.toString().equalsIgnoreCase(c.toString())) {
                            selectDate(c);
                        } else {
                            // Setting the field to null first makes selectDate take its null
                            // branch and rebuild the month list; clearSingleSelect then removes
                            // the grid highlight.
                            selecteDate = null;
                            selectDate(selecteDate);
                            binding.calendarViewNew.clearSingleSelect();
                        }
                    } else {
                        selectDate(c);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });

        // The grid highlight is cleared on every page change, but the state is only rebuilt when
        // the year or month really differs from mYear/mMonth.
        binding.calendarViewNew.setOnMonthChangeListener((year, month) -> {
            binding.calendarViewNew.clearSingleSelect();

            if (mYear != year || mMonth != month) {
                // Cancels reveals still queued for the previous month so they cannot show that
                // month's list or empty view over the new one.
                if (mHandler != null)
                    mHandler.removeCallbacks(mUpdateAllMonth);
                if (mHandlerEmpty != null)
                    mHandlerEmpty.removeCallbacks(mUpdateEmpty);
                mYear = year;
                mMonth = month;
                setToolbarTitle();
                selecteDate = null;
                selectDate(selecteDate);
                setWeekNumber();
            }
        });

        binding.icBack.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    /**
     * Fills up to six labels with the week-of-year number of each grid row of mYear/mMonth, using
     * dayPos as the first day of the week.
     */
    private void setWeekNumber() {

        // The row count is leading days plus the days in the month plus trailing days, divided by
        // 7; for example, 2 leading days, 31 days and 2 trailing days give 35 / 7 = 5 rows.
        int monthEndDiff = CalendarUtil.getMonthEndDiff(mYear, mMonth, binding.calendarViewNew.mDelegate.getWeekStart());

        int weekNumber = (CalendarUtil.getMonthViewStartDiff(mYear, mMonth, binding.calendarViewNew.mDelegate.getWeekStart()) + CalendarUtil.getMonthDaysCount(mYear, mMonth) + monthEndDiff) / 7;

        Calendar cal = Calendar.getInstance();

        // The first day of the week is set to match the grid so that WEEK_OF_YEAR counts rows the
        // same way the grid does; any other dayPos keeps the locale's default.
        if (dayPos == 0) {
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            cal.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            cal.setFirstDayOfWeek(Calendar.SATURDAY);
        }

        // java.util.Calendar months are 0-based, hence mMonth - 1.
        cal.set(mYear, (mMonth - 1), 1);
        int days = cal.getActualMaximum(Calendar.DATE);

        // These set defaults for labels 5 and 6; the loop below shows again any label it fills,
        // including label 5 in a six-row month.
        if (weekNumber == 6) {
            binding.weekText6.setVisibility(View.VISIBLE);
        } else {
            binding.weekText6.setVisibility(View.GONE);
        }

        if (weekNumber == 5) {
            binding.weekText5.setVisibility(View.VISIBLE);
        } else {
            binding.weekText5.setVisibility(View.GONE);
        }

        int dayOfWeek = (dayPos == 0) ? Calendar.SUNDAY : (dayPos == 1) ? Calendar.MONDAY : (dayPos == 2) ? Calendar.SATURDAY : Calendar.SUNDAY;
        int position = 0;
        // Day 1 always fills label 1, and each later day that falls on the week's first day starts
        // the next row and fills the next label; the loop stops once the number of labels filled
        // equals the row count.
        for (int i = 1; i <= days; i++) {
            cal.set(mYear, (mMonth - 1), i);

            if (i == 1) {
                int weeknumber = cal.get(Calendar.WEEK_OF_YEAR);
                binding.weekText1.setVisibility(View.VISIBLE);
                binding.weekText1.setText(weeknumber + " ");
                position++;
            } else {
                if (dayOfWeek == cal.get(Calendar.DAY_OF_WEEK)) {
                    int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
                    if (position == 1) {

                        binding.weekText2.setVisibility(View.VISIBLE);
                        binding.weekText2.setText(weekOfYear + " ");
                    } else if (position == 2) {

                        binding.weekText3.setVisibility(View.VISIBLE);
                        binding.weekText3.setText(weekOfYear + " ");
                    } else if (position == 3) {

                        // A late-month row that reports week 1 has rolled into the next year's
                        // numbering, so the previous label plus one is shown instead; for example,
                        // 52 above gives 53. If the previous label cannot be parsed, the raw value
                        // is shown.
                        if (weekOfYear != 1) {
                            binding.weekText4.setVisibility(View.VISIBLE);
                            binding.weekText4.setText(weekOfYear + " ");
                        } else {
                            try {
                                int weekNo = Integer.parseInt(binding.weekText3.getText().toString().trim());
                                weekNo = weekNo + 1;
                                binding.weekText4.setVisibility(View.VISIBLE);
                                binding.weekText4.setText(weekNo + " ");
                            } catch (Exception e) {
                                e.printStackTrace();

                                binding.weekText4.setVisibility(View.VISIBLE);
                                binding.weekText4.setText(weekOfYear + " ");
                            }
                        }
                    } else if (position == 4) {
                        if (weekOfYear != 1) {
                            binding.weekText5.setVisibility(View.VISIBLE);
                            binding.weekText5.setText(weekOfYear + " ");
                        } else {
                            try {
                                int weekNo = Integer.parseInt(binding.weekText4.getText().toString().trim());
                                weekNo = weekNo + 1;
                                binding.weekText5.setVisibility(View.VISIBLE);
                                binding.weekText5.setText(weekNo + " ");
                            } catch (Exception e) {
                                e.printStackTrace();

                                binding.weekText5.setVisibility(View.VISIBLE);
                                binding.weekText5.setText(weekOfYear + " ");
                            }
                        }
                    } else if (position == 5) {
                        if (weekOfYear != 1) {
                            binding.weekText6.setVisibility(View.VISIBLE);
                            binding.weekText6.setText(weekOfYear + " ");
                        } else {
                            try {
                                int weekNo = Integer.parseInt(binding.weekText5.getText().toString().trim());
                                weekNo = weekNo + 1;
                                binding.weekText6.setVisibility(View.VISIBLE);
                                binding.weekText6.setText(weekNo + " ");
                            } catch (Exception e) {
                                e.printStackTrace();

                                binding.weekText6.setVisibility(View.VISIBLE);
                                binding.weekText6.setText(weekOfYear + " ");
                            }
                        }
                    }
                    position++;
                }
                // Stops once every grid row has a label, so days past the last row are never
                // examined.
                if (position == weekNumber) {
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the grid marks from the flat event list, skipping null events and events with no
     * date, then refreshes the date map and the lists.
     */
    private void setEventData() {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<String, com.haibin.calendarview.Calendar>();
        List<Event> list = getEventList.getList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                Event ev = list.get(i);
                if (ev != null && ev.getLocalDate() != null) {
                    // Each entry is keyed by the marker's own string form and holds the marker
                    // built from the event's year, month and day.
                    map.put(getSchemeCalendar(ev.getLocalDate().getYear(), ev.getLocalDate().getMonthValue(), ev.getLocalDate().getDayOfMonth(), getResources().getColor(R.color.white), ev.getEventname()).toString(),
                            getSchemeCalendar(ev.getLocalDate().getYear(), ev.getLocalDate().getMonthValue(), ev.getLocalDate().getDayOfMonth(), getResources().getColor(R.color.white), ev.getEventname()));
                }
            }
        }

        binding.calendarViewNew.setSchemeDate(map);
        // The date map is replaced before selectDate runs, so both lists read fresh data.
        allEventlist = getEventList.getAllEventlist();
        binding.calendarViewNew.setSchemeDate(map);

        // This passes the very object stored in selecteDate, so a selected day hits the
        // same-reference branch and is dropped, and the month list is rebuilt; with no selection
        // the month list is rebuilt as well.
        selectDate(selecteDate);
    }

    /**
     * A month outside 1 to 12 leaves the name empty, giving a title of only a space and the year.
     */
    private void setToolbarTitle() {
        String title = "";
        if (mMonth == 1)
            title = getString(R.string.title_january);
        else if (mMonth == 2)
            title = getString(R.string.title_february);
        else if (mMonth == 3)
            title = getString(R.string.title_march);
        else if (mMonth == 4)
            title = getString(R.string.title_april);
        else if (mMonth == 5)
            title = getString(R.string.title_may);
        else if (mMonth == 6)
            title = getString(R.string.title_june);
        else if (mMonth == 7)
            title = getString(R.string.title_july);
        else if (mMonth == 8)
            title = getString(R.string.title_august);
        else if (mMonth == 9)
            title = getString(R.string.title_september);
        else if (mMonth == 10)
            title = getString(R.string.title_october);
        else if (mMonth == 11)
            title = getString(R.string.title_november);
        else if (mMonth == 12)
            title = getString(R.string.title_december);

        binding.toolbarTitle.setText(title + " " + mYear);
    }

    /**
     * Builds a library calendar that carries only year, month and day.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Shows date picker dialog.
     */
    public void showDatePickerDialog() {
        int themeColor;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);
        // The day is reset to 1 when month or year differ from today. Otherwise the
        // current day of month is kept.
        if (mMonth != LocalDate.now().getMonth().getValue() || mYear != LocalDate.now().getYear()) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // The picker allows only 2000 to 3000, a narrower range than the grid's 2000 to 5000.
        new DatePickerPopUpWindow.Builder(getApplicationContext())
                .setMinYear(2000)
                .setMaxYear(3000)
                .setOnDateSelectedListener((year, month, day) -> {
                    // The picker reports a 0-based month, hence + 1; the grid is scrolled before
                    // the title is updated.
                    mYear = year;
                    mMonth = month + 1;
                    localDate = LocalDate.of(year, mMonth, day);
                    binding.calendarViewNew.scrollToCalendar(mYear, mMonth, day);
                    setToolbarTitle();
                })
                .setConfirmButtonText(getString(R.string.title_done))
                .setConfirmButtonTextColor(themeColor)
                .setCancelButtonTextColor(themeColor)
                .setButtonTextSize(17)
                .setViewTextSize(20)
                .setLocale(Locale.getDefault())
                .setShowDayMonthYear(true)
                .setSelectedDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE))
                .build()
                .show(this);
    }


    /**
     * Gets the ORMLite helper once and caches it; onDestroy releases it only if it was obtained,
     * so each getHelper has exactly one matching releaseHelper.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(MonthViewNewActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Uses reference comparison, not equals. A new date object selects that day and fills the day
     * list synchronously. Passing the object already stored clears the selection, and null keeps
     * it clear; both rebuild the month list on a new thread.
     */
    public void selectDate(LocalDate c) {
        if (c != null) {
            if (selecteDate != c) {
                selecteDate = c;
                updateAdapterForDate(c);
            } else {
                selecteDate = null;
                new Thread(() -> setAllMonthList()).start();
            }
        } else {
            new Thread(() -> setAllMonthList()).start();
        }
    }

    /**
     * Runs on a worker thread and collects, for days 1 to 31 of mYear/mMonth, every day whose list
     * in allEventlist is non-empty.
     */
    private void setAllMonthList() {
        // A new list is built here and assigned on the UI thread rather than clearing the one the
        // adapter already holds.
        List<AllEvent> list = new ArrayList<>();

        for (int k = 1; k <= 31; k++) {
            try {
                // Days past the end of the month, such as 30 or 31 in February, make LocalDate.of
                // throw; the exception is caught and printed, and the loop goes on to the next
                // day.
                LocalDate c = LocalDate.of(mYear, mMonth, k);
                List<Event> hashMap = allEventlist.get(c);
                if (hashMap != null && hashMap.size() != 0) {
                    AllEvent allEvent = new AllEvent();
                    allEvent.setEventList(hashMap);
                    allEvent.setTitleDate(c);
                    list.add(allEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The new list replaces allList and reaches the adapter only on the UI thread.
        runOnUiThread(() -> {
            allList = list;
            setAllEventAdapter();
        });
    }

    /**
     * Hands allList to the month adapter, then either queues the empty-state reveal or hides the
     * empty state and the day list and queues the month-list reveal.
     */
    private void setAllEventAdapter() {
        allEventAdapter.setEventList(allList);

        if (allList == null || allList.size() == 0) {
            binding.eventListView.setVisibility(View.GONE);
            binding.allEventListView.setVisibility(View.GONE);
            updateEmpty();
        } else {
            binding.loutNoData.setVisibility(View.GONE);
            binding.eventListView.setVisibility(View.GONE);
            if (isListFirstTime) {
                // On the first non-empty load the reveal is posted once more with a 0 delay, so it
                // waits one extra pass through the message queue before posting mUpdateAllMonth.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    isListFirstTime = false;
                    animationAllMonthDelay = 0;
                    updateAllMonth();
                }, 0);
            } else {
                animationAllMonthDelay = 0;
                updateAllMonth();
            }

        }
    }

    /**
     * Uses mHandler so the month-change listener can cancel this exact runnable.
     */
    private void updateAllMonth() {
        mHandler.postDelayed(mUpdateAllMonth, animationAllMonthDelay);
    }

    private void updateEmpty() {
        mHandlerEmpty.postDelayed(mUpdateEmpty, animationAllMonthDelay);
    }

    /**
     * Updates adapter.
     */
    public void updateAdapterForDate(LocalDate date) {
        try {
            List<Event> eventList = allEventlist.get(date);
            eventAdapter.setEventList(eventList, date);

            if (eventList == null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * If an interstitial is loaded and ads are not removed, it is shown first, and the activity
     * finishes only when the ad is dismissed or fails to show. The shared reference is then
     * cleared so the same ad is not shown again.
     */
    @Override
    public void onBackPressed() {
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(MonthViewNewActivity.this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    finish();
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                }
            });
            StartActivity.mInterstitialAd.show(MonthViewNewActivity.this);
        } else {
            finish();
        }

    }

    /**
     * Registered while the activity is being constructed, which is early enough for the Activity
     * Result API. Only RESULT_OK with a data intent triggers a reload.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() == null) {
                    } else {
                        setEventData();
                    }
                }
            });

    /**
     * Tasks open TaskDetailsActivity with the ads flag, but only while the activity is alive.
     * Other events open EventDetailsActivity with event_type 1 and the tapped date. Both go
     * through the result launcher so edits can reload the calendar.
     */
    @Override
    public void onEventClick(Event event, LocalDate date) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!isFinishing() && !isDestroyed()) {
                Intent intent = new Intent(this, TaskDetailsActivity.class);
                intent.putExtra("event_details", event);
                intent.putExtra("is_show_ads", true);
                mEventDetailsForResult.launch(intent);
            }
        } else {
            mEventDetailsForResult.launch(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", date));
        }
    }

    /**
     * Routes the same way as the two-argument overload.
     */
    @Override
    public void onEventClick(Event event, LocalDate date, int pos) {
        if (event.getType() == Constant.TYPE_TASK) {
            if (!isFinishing() && !isDestroyed()) {
                Intent intent = new Intent(this, TaskDetailsActivity.class);
                intent.putExtra("event_details", event);
                intent.putExtra("is_show_ads", true);
                mEventDetailsForResult.launch(intent);
            }
        } else {
            mEventDetailsForResult.launch(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", date));
        }
    }

    @Override
    public void clearBannerr() {
        adsShow(true);
    }

    /**
     * A dialog that cannot be cancelled asks for confirmation before deleting the task from the
     * database.
     */
    public void showDeleteDialog(Event e) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        ViewCompat.setBackgroundTintList(actionDelete, ColorStateList.valueOf(themeColor));
        String description = getString(R.string.delete_confirmation_task);
        deleteDescription.setText(description);
        actionCancel.setOnClickListener(view -> dialog.dismiss());
        actionDelete.setOnClickListener(view -> {
            try {
                // On success the marks are cleared and intViewCal reloads everything with a 1 ms
                // isClickMonth delay, then the home-screen widget is refreshed. A SQLException is
                // printed and the dialog stays open.
                getDatabaseHelper().getEventDao().delete(e);
                Snackbar.make(binding.getRoot(), getString(R.string.delete_task_sucessfully),
                        Snackbar.LENGTH_SHORT).show();
                allList.clear();
                postDealy = 1;
                binding.calendarViewNew.clearSchemeDate();
                intViewCal();
                dialog.dismiss();
                NewAppWidget.refreshWidget(MonthViewNewActivity.this);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        });
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Reloads the grid, the week numbers and the lists when the "addEventBroadCast" action arrives
     * while the activity is resumed.
     */
    private final BroadcastReceiver addEventBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //refresh data here
            postDealy = 10;
            binding.calendarViewNew.clearSchemeDate();
            intViewCal();
            // intViewCal has already called selectDate through setEventData, so any selection is
            // already cleared here; this call rebuilds the month list a second time.
            selectDate(selecteDate);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver listens only between resume
        // and pause, and each unregister has a matching register.
        unregisterReceiver(addEventBroadcastReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out; below that the two-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(addEventBroadcastReceiver, new IntentFilter("addEventBroadCast"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addEventBroadcastReceiver, new IntentFilter("addEventBroadCast"));
        }

    }
}
