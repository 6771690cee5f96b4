/*
 * Shows a scrolling agenda with one row per calendar day. Each row holds that day's events, or one
 * blank placeholder Event when the day has none. Rows are built a whole year at a time from a
 * date-keyed map supplied by GetEventList. Scroll callbacks can append the following year through
 * setAllMonthsList or prepend the earlier year through setPreviousAllMonthsList, and previousYear
 * and nextYear record the loaded range. Taps open task or event details, or a bottom sheet for an
 * empty day, and the results patch allList in place and notify only the changed row. Each
 * UpdateView posted on RxBus rebuilds the list through setEventData.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityAgendaBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.AllAgendaAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.ScrollListener;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.dao.Dao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AgendaActivity extends BaseThemeActivity implements EventListner {
    ActivityAgendaBinding binding;
    EventDao eventDao = null;
    LinearLayoutManager allEventManager;
    AllAgendaAdapter allAgendaAdapter;
    /**
     * Date-to-events map replaced by setEventData; a day with no events gives null on lookup.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    /**
     * Day rows in ascending date order; the same list object is handed to the adapter, so in-place
     * edits followed by notifyItemChanged update the screen.
     */
    List<AllEvent> allList;
    GetEventList getEventList;

    String language;

    /**
     * Set when the selected date's row is built; setAllEventAdapter scrolls to that row once and
     * clears the flag, so later year loads do not jump.
     */
    boolean isScrolled = true;
    /**
     * Earliest and latest loaded years; setEventData resets both to mYear.
     */
    int previousYear = 0;
    int nextYear = 0;
    /**
     * Selected date with a 1-based month, since both joda getMonthOfYear and
     * LocalDate.getMonthValue return 1 to 12.
     */
    int mYear, mMonth, mDate;
    /**
     * One-based position of today's row (list index plus one), or 0 while today's year is not
     * loaded; callers subtract 1 before scrolling.
     */
    int currentDatePosition;
    /**
     * First visible position last used for the toolbar title, so the title is only reformatted
     * when it changes.
     */
    int previousPosition = 0;
    /**
     * Palette from R.array.rainbow_text, indexed by the stored calendar color selection.
     */
    int[] colors;

    DatabaseHelper databaseHelper;
    Dao<Event, Integer> dao = null;

    /**
     * Handles the return from the task and event detail screens. The result carries a "delete"
     * flag and the current "event_details"; edits also carry "event_old_details". Each event's day
     * is taken from its start millis in the system default zone.
     */
    ActivityResultLauncher<Intent> mEventDetailsResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Intent intent = result.getData();
                        boolean isDelete = intent.getBooleanExtra("delete", false);
                        Event event = (Event) result.getData().getSerializableExtra("event_details");
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        // Every branch that changes a row ends with break once the result is
                        // applied. A date change updates both the old and the new day's rows.
                        for (int i = 0; i < allList.size(); i++) {
                            // Delete path: the row is found by the event's day. Inside it, an
                            // entry matches by eventId1 when both names are non-empty and equal
                            // ignoring case and both eventId1 values are non-empty. Otherwise it
                            // matches by numeric eventId, with both ids above -1 and equal.
                            if (allList.get(i).getTitleDate().equals(localDate) &&
                                    isDelete) {
                                List<Event> events = allList.get(i).getEventList();
                                for (int j = 0; j < events.size(); j++) {
                                    if (!TextUtils.isEmpty(events.get(j).getEventname()) && !TextUtils.isEmpty(event.getEventname()) &&
                                            events.get(j).getEventname().equalsIgnoreCase(event.getEventname()) &&
                                            !TextUtils.isEmpty(events.get(j).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ?
                                            events.get(j).getEventId1().equalsIgnoreCase(event.getEventId1()) :
                                            events.get(j).getEventId() > -1 && event.getEventId() > -1 &&
                                                    events.get(j).getEventId() == event.getEventId()) {
                                        // Only the first matching entry is removed.
                                        events.remove(j);
                                        break;
                                    }
                                }

                                // An emptied day gets a blank Event again, the same placeholder
                                // setAllMonthsList uses, so the row still shows as an empty day.
                                if (events.size() == 0) {
                                    events.add(new Event());
                                }
                                allList.get(i).setEventList(events);
                                allAgendaAdapter.notifyItemChanged(i);
                                break;
                            } else {
                                // Edit path: the old event is read again on each row until a break
                                // ends the loop.
                                if (!isDelete) {

                                    Event oldEvent = (Event) result.getData().getSerializableExtra("event_old_details");
                                    c.setTimeInMillis(oldEvent.getEventStartDate());
                                    LocalDate oldLocalDate = LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).toLocalDate();
                                    List<Event> events = allList.get(i).getEventList();
                                    // Same-day edit: the entry is replaced at its index so the row
                                    // keeps its order. Matching follows the delete path, except
                                    // that numeric ids must be non-zero instead of above -1.
                                    if (oldLocalDate.equals(localDate) && allList.get(i).getTitleDate().equals(oldLocalDate)) {
                                        for (int j = 0; j < events.size(); j++) {
                                            if (events.get(j).getEventname().equalsIgnoreCase(oldEvent.getEventname()) &&
                                                    !TextUtils.isEmpty(events.get(j).getEventId1())
                                                    && !TextUtils.isEmpty(oldEvent.getEventId1()) ?
                                                    events.get(j).getEventId1().equalsIgnoreCase(oldEvent.getEventId1()) :
                                                    events.get(j).getEventId() != 0 && oldEvent.getEventId() != 0 &&
                                                            events.get(j).getEventId() == oldEvent.getEventId()) {
                                                events.set(j, event);
                                                break;
                                            }
                                        }
                                        allList.get(i).setEventList(events);
                                        allAgendaAdapter.notifyItemChanged(i);
                                        break;
                                    } else {
                                        // The date changed. The old day's row loses the event and
                                        // the new day's row gains it. The loop stops after the
                                        // later of the two rows in allList.
                                        if (allList.get(i).getTitleDate().equals(oldLocalDate)) {
                                            // Removal is by numeric id only; an old id of 0
                                            // removes nothing.
                                            events.removeIf(e -> oldEvent.getEventId() != 0 && e.getEventId() == oldEvent.getEventId());
                                            allList.get(i).setEventList(events);
                                            allAgendaAdapter.notifyItemChanged(i);
                                            // Rows are in date order, so if the new day is
                                            // earlier, its row was already handled. For example,
                                            // moving an event from the 10th to the 5th updates the
                                            // 5th first, then the 10th, then stops.
                                            if (localDate.isBefore(oldLocalDate)) {
                                                break;
                                            }
                                        } else if (allList.get(i).getTitleDate().equals(localDate)) {
                                            if (events == null) {
                                                events = new ArrayList<>();
                                            }
                                            // The id check stops a duplicate when the row already
                                            // holds the event; an id of 0 never matches, so such
                                            // an event is always appended.
                                            if (events.stream().noneMatch(e -> event.getEventId() != 0 && e.getEventId() == event.getEventId())) {
                                                events.add(event);
                                            }
                                            allList.get(i).setEventList(events);
                                            allAgendaAdapter.notifyItemChanged(i);
                                            // Moving to a later day meets the old row first, so
                                            // the new row is the last one to change.
                                            if (oldLocalDate.isBefore(localDate)) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            });

    /**
     * Inserts a newly created event into its day's row. If that day is not loaded, nothing
     * changes.
     */
    ActivityResultLauncher<Intent> mAddEventResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Event event = (Event) result.getData().getSerializableExtra("event_details");
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).toLocalDate();

                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).getTitleDate().equals(localDate)) {
                                List<Event> events = allList.get(i).getEventList();
                                if (events == null) {
                                    events = new ArrayList<>();
                                }
                                // A first entry with an empty name is the placeholder, so it is
                                // replaced instead of appended. For example, [blank] becomes
                                // [new], while [A] becomes [A, new].
                                if (events.size() > 0 && TextUtils.isEmpty(events.get(0).getEventname())) {
                                    events.set(0, event);
                                } else {
                                    events.add(event);
                                }

                                allList.get(i).setEventList(events);
                                allAgendaAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agenda);
        binding.toolbarTitle.setText(getString(R.string.title_agenda));

        int showAds = new Random().nextInt(4);
        boolean canShowFinishAds = Constant.IS_FINISH_COUNTDOWN;
        if (showAds == 1 && canShowFinishAds) {

        }
        // Shared event source whose map setEventData reads.
        getEventList = GetEventList.getEventListInstance(this);
        // Language code chosen by the stored index into R.array.language_code; it localises the
        // weekday and month names in the toolbar titles.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        allEventlist = new HashMap<>();
        allList = new ArrayList<>();
        allAgendaAdapter = new AllAgendaAdapter(this);
        allAgendaAdapter.setEventListner(this);

        // The selected date defaults to today; each intent extra that is absent keeps today's
        // value for that field.
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();
        mDate = org.joda.time.LocalDate.now().getDayOfMonth();

        if (getIntent() != null) {
            mYear = getIntent().getIntExtra("select_year", mYear);
            mMonth = getIntent().getIntExtra("select_month", mMonth);
            mDate = getIntent().getIntExtra("select_date", mDate);
        }

        // Both year bounds start at the selected year, since only that year is built first.
        previousYear = mYear;
        nextYear = mYear;

        // Colors are copied out before recycle(); an entry that is not a color reads as 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        // Holds today's day of month, which Utils.getIcon uses to pick the today-button icon.
        int todayMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        int themeColor;
        // The "type_color" theme takes its color from the palette; any other theme parses the
        // selected theme's accent color string.
        if (AppPreferences.getThemeType(AgendaActivity.this).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(AgendaActivity.this)];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(AgendaActivity.this).getAccentColor());
        }

        Drawable drawable = Utils.getIcon(AgendaActivity.this, todayMonth);
        binding.currentDate.setImageDrawable(drawable);

        binding.iconBackground.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);

        // Both fields come from the same helper. On SQLException they stay null and setup
        // continues.
        try {
            dao = getDatabaseHelper().getEventDao();
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Subscribing before initView means any UpdateView received from then on triggers a
        // rebuild.
        subscribeEventUpdate();
        initView();

    }

    public void initView() {
        allEventManager = new LinearLayoutManager(this);
        binding.agendaList.setLayoutManager(allEventManager);

        binding.agendaList.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {

                // The toolbar shows the first visible row's date as short weekday, day of month,
                // short month and year in the selected language, for example "Mon, 3 Mar" followed
                // by the year.
                int position = allEventManager.findFirstVisibleItemPosition();
                if (previousPosition != position && position > -1) {
                    previousPosition = position;
                    LocalDate localDate = allList.get(position).getTitleDate();
                    String day = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(localDate.getDayOfWeek());
                    String month = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(localDate.getMonth());
                    String title = day + ", " + localDate.getDayOfMonth() + " " + month + " " + localDate.getYear();
                    binding.toolbarTitle.setText(title);
                }
                // Once the last visible row is within five rows of the end, a whole next year is
                // appended. The list then grows by 365 or 366 rows, so the check stops firing.
                if (allEventManager.findLastVisibleItemPosition() >= allList.size() - 5) {
                    nextYear++;
                    setAllMonthsList(nextYear);
                }
            }

            @Override
            public void onScrollDown() {

                int position = allEventManager.findFirstVisibleItemPosition();
                if (previousPosition != position && position > -1) {
                    previousPosition = position;

                    LocalDate localDate = allList.get(position).getTitleDate();
                    String day = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(localDate.getDayOfWeek());
                    String month = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(localDate.getMonth());
                    String title = day + ", " + localDate.getDayOfMonth() + " " + month + " " + localDate.getYear();
                    binding.toolbarTitle.setText(title);
                }
                // Reaching the top row prepends a whole earlier year.
                if (allEventManager.findFirstVisibleItemPosition() < 1) {
                    previousYear--;
                    setPreviousAllMonthsList(previousYear);

                }
            }
        });

        // Scrolls so today's row is at the top, converting the 1-based currentDatePosition to an
        // index. The title is built from today's date rather than read from the row.
        binding.currentDateLayout.setOnClickListener(v -> {
            if (allList.size() > 0) {
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(() -> {
                    allEventManager.scrollToPositionWithOffset(currentDatePosition - 1, 0);
                    LocalDate localDate = LocalDate.now();
                    String day = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(localDate.getDayOfWeek());
                    String month = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(localDate.getMonth());
                    String title = day + ", " + localDate.getDayOfMonth() + " " + month + " " + localDate.getYear();
                    binding.toolbarTitle.setText(title);
                }, 0L);
            }
        });
        binding.icBack.setOnClickListener(v -> onBackPressed());

        // The adapter gets the list before it is filled; setEventData then builds the rows in
        // place.
        allAgendaAdapter.setEventList(allList);
        binding.agendaList.setAdapter(allAgendaAdapter);
        setEventData();
    }

    /**
     * Full rebuild: re-reads the map, clears the rows and rebuilds only the selected year, which
     * also sets isScrolled again. onEventClick on an empty day updates the selected date, so a
     * later UpdateView scrolls to that day.
     */
    private void setEventData() {
        allEventlist = getEventList.getAllEventlist();
        allList.clear();
        previousYear = mYear;
        nextYear = mYear;
        currentDatePosition = 0;
        setAllMonthsList(mYear);
    }

    /**
     * Days 1 to 31 are tried for each month, and the lengthOfMonth check skips days that do not
     * exist. The rows appended are therefore exactly the year's days, in ascending order. index
     * records the 1-based position of the selected date, or 0 if it is outside this year.
     */
    private void setAllMonthsList(int year) {
        int index = 0;
        for (int month = 1; month <= 12; month++) {
            for (int day = 1; day <= 31; day++) {
                try {
                    if (YearMonth.of(year, month).lengthOfMonth() >= day) {
                        LocalDate date = LocalDate.of(year, month, day);
                        List<Event> events;
                        // The full date is compared with today.
                        if (date.equals(LocalDate.now())) {
                            // One-based position: if today is the third day of the first loaded
                            // year, two rows precede it, so the value is 3 and the today button
                            // scrolls to index 2.
                            currentDatePosition = allList.size() + 1;
                        }
                        if (year == mYear && month == mMonth && day == mDate) {
                            isScrolled = true;
                            index = allList.size() + 1;
                        }

                        events = allEventlist.get(date);
                        // A day without events gets a single blank Event so the row still renders
                        // with its date.
                        if (events == null || events.size() == 0) {
                            AllEvent allEvents = new AllEvent();
                            List<Event> emptyData = new ArrayList<>();
                            emptyData.add(new Event());
                            allEvents.setEventList(emptyData);
                            allEvents.setTitleDate(date);
                            allList.add(allEvents);
                            allAgendaAdapter.setEvent(allEvents);
                        } else {
                            AllEvent allEvents = new AllEvent();

                            allEvents.setEventList(events);

                            allEvents.setTitleDate(date);
                            allList.add(allEvents);
                            allAgendaAdapter.setEvent(allEvents);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int finalIndex = index;
        // The 1-based index is passed on so setAllEventAdapter can scroll to the selected row.
        runOnUiThread(() -> setAllEventAdapter(finalIndex));
    }

    /**
     * Walks from 31 December back to 1 January, inserting each row at index 0, so the list stays
     * in ascending order. Impossible dates such as 30 February throw, are skipped and are not
     * counted. A non-leap year therefore adds 365 rows.
     */
    private void setPreviousAllMonthsList(int year) {
        int added = 0;

        for (int month = 12; month >= 1; month--) {
            for (int day = 31; day >= 1; day--) {
                try {
                    LocalDate date = LocalDate.of(year, month, day);
                    List<Event> events;
                    events = allEventlist.get(date);
                    if (events == null || events.size() == 0) {
                        AllEvent allEvents = new AllEvent();
                        List<Event> emptyData = new ArrayList<>();
                        emptyData.add(new Event());
                        allEvents.setEventList(emptyData);
                        allEvents.setTitleDate(date);
                        allList.add(0, allEvents);
                        allAgendaAdapter.setEvent(allEvents);
                    } else {
                        AllEvent allEvents = new AllEvent();

                        allEvents.setEventList(events);

                        allEvents.setTitleDate(date);
                        allList.add(0, allEvents);
                        allAgendaAdapter.setEvent(allEvents);
                    }
                    added++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Today's row has moved down by the number of inserted rows. A value of 0 means not
        // loaded, and it stays 0.
        if (currentDatePosition > 0) {
            currentDatePosition += added;
        }
    }

    /**
     * Scrolls to the selected row and sets the title only on the first build after isScrolled was
     * set, then hides the progress bar and hands the list to the adapter again.
     */
    private void setAllEventAdapter(int index) {
        if (isScrolled) {
            isScrolled = false;
            allEventManager.scrollToPositionWithOffset(index - 1, 0);

            LocalDate localDate = allList.get(index - 1).getTitleDate();
            String day = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(localDate.getDayOfWeek());
            String month = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(localDate.getMonth());
            String title = day + ", " + localDate.getDayOfMonth() + " " + month + " " + localDate.getYear();
            binding.toolbarTitle.setText(title);
        }
        binding.progressBar.setVisibility(View.GONE);
        allAgendaAdapter.setEventList(allList);

    }

    /**
     * Created lazily on first use; OpenHelperManager counts each getHelper, and onDestroy releases
     * it once and clears the field.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(this,
                    DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onBackPressed() {
        System.gc();
        Runtime.getRuntime().gc();
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the UpdateView subscription registered under this activity in
        // subscribeEventUpdate.
        RxBus.getInstance().removeSubscriptions(this);
        if (databaseHelper != null) {
            com.j256.ormlite.android.apptools.OpenHelperManager.releaseHelper();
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
        super.onResume();

    }

    /**
     * Tasks open TaskDetailsActivity only while the activity is alive; other events open
     * EventDetailsActivity with event_type 1 and the row's date. Both go through
     * mEventDetailsResult, so edits and deletes are applied to the row on return.
     */
    @Override
    public void onEventClick(Event event, LocalDate selectedDate) {

        if (event.getType() == Constant.TYPE_TASK) {
            if (!isFinishing() && !isDestroyed()) {
                mEventDetailsResult.launch(new Intent(this, TaskDetailsActivity.class).putExtra("event_details", event).
                        putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsResult.launch(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).
                    putExtra("event_time", selectedDate));

        }

    }

    @Override
    public void onEventClick(Event event, LocalDate selectedDate, int pos) {
        // A null event or an empty name is the placeholder row, so a create sheet opens for that
        // day; a null event never reaches the type checks below.
        if ((event == null || TextUtils.isEmpty(event.getEventname()))) {
            mYear = selectedDate.getYear();
            mMonth = selectedDate.getMonthValue();
            mDate = selectedDate.getDayOfMonth();
            if (!isFinishing() && !isDestroyed()) {
                EventBottomSheetDialog eventBottomSheetDialog = EventBottomSheetDialog.newInstance(selectedDate.toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        // Same insertion rule as mAddEventResult: the placeholder is replaced,
                        // otherwise the event is appended to the first row with that date.
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).toLocalDate();

                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).getTitleDate().equals(localDate)) {
                                List<Event> events = allList.get(i).getEventList();
                                if (events == null) {
                                    events = new ArrayList<>();
                                }
                                if (events.size() > 0 && TextUtils.isEmpty(events.get(0).getEventname())) {
                                    events.set(0, event);
                                } else {
                                    events.add(event);
                                }

                                allList.get(i).setEventList(events);
                                allAgendaAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onDialogShow() {

                    }
                });
                eventBottomSheetDialog.show(getSupportFragmentManager(), eventBottomSheetDialog.getTag());
            }
        } else if (event.getType() == Constant.TYPE_TASK) {
            if (!isFinishing() && !isDestroyed()) {
                mEventDetailsResult.launch(new Intent(this, TaskDetailsActivity.class).putExtra("event_details", event).
                        putExtra("is_show_ads", true));
            }
        } else {
            mEventDetailsResult.launch(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).
                    putExtra("event_time", selectedDate));
        }
    }

    @Override
    public void clearBannerr() {

    }

    /**
     * Each UpdateView that differs from the previous one, judged by distinctUntilChanged through
     * equals, rebuilds the list on the main thread. The disposable is stored under this activity
     * so onDestroy can remove it.
     */
    private void subscribeEventUpdate() {

        Disposable disposable = RxBus.getInstance()
                .toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(updateView -> setEventData(), Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, disposable);

    }


}
