/*
 * Shows the user's events in a scrollable time grid of 7 or 3 visible days, chosen by the
 * launching intent's "week_range", with a date-range toolbar title, a themed add button and a
 * banner ad. onCreate reads the range and language, builds colour tables, configures the grid
 * through setData, attaches the adapter and the RxBus listener, then calls getEvent. getEvent
 * loads events from GetEventList, sorts them newest first, thins them per hour slot, and turns
 * each remaining one into a coloured CalendarEntity.Event block that it appends to the shared
 * events list before submitting it. Every reload path resets allEventList and events first,
 * because getEvent only appends. Tapping a block collects the matching source events from
 * allEventList into a ShowEventDialog.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityWeekViewBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.CalendarEntity;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.WeekViewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class WeekViewActivity extends BaseThemeActivity implements WeekViewAdapter.WeekEventListner {
    /**
     * Static, so one value is shared by all instances, and each onCreate overwrites it from the
     * intent extra, defaulting to 7. The title and the per-hour limit treat any value other than 7
     * as the three-day case, while setData passes the raw value to the grid.
     */
    public static int range = 7;
    ActivityWeekViewBinding binding;
    WeekViewAdapter weekViewAdapter;
    /**
     * Holds the unsorted source events from the last getEvent; onEventClick searches it to find
     * what a tapped block stands for.
     */
    List<Event> allEventList = new ArrayList<>();
    /**
     * Maximum number of events kept from one hour slot on one day: onCreate sets 1 for the 7-day
     * range and 2 otherwise.
     */
    int eventCount = 2;
    int randomNumber = 0;
    /**
     * Used only in onEventClick to test whether two instants fall on the same day; both sides use
     * this formatter, so the chosen language does not affect the comparison.
     */
    SimpleDateFormat df;
    boolean isWeekAgenda = false;
    GetEventList getEventList;
    String language;
    DatabaseHelper databaseHelper;
    /**
     * After SelectWeekViewActivity returns OK, switches to WeekAgendaActivity and closes this
     * screen only when the week view is selected and the stored show id is not 2; otherwise this
     * screen stays open unchanged.
     */
    ActivityResultLauncher<Intent> mWeekViewForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
        if (result.getResultCode() == RESULT_OK) {
            if (AppPreferences.isSelectWeekView(WeekViewActivity.this)) {
                if (AppPreferences.getWeekViewShowId(WeekViewActivity.this) != 2) {
                    Intent intent = new Intent(WeekViewActivity.this, WeekAgendaActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    });
    /**
     * Blocks handed to the adapter; getEvent adds to it without clearing, so callers must replace
     * it before reloading or blocks would appear twice.
     */
    List<CalendarEntity.Event> events;
    int[] colors;
    int[] selectColors;
    /**
     * Reloads only when the result carries an intent, so an OK result without data leaves the grid
     * as it is.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {

            if (result.getData() != null) {
                allEventList = new ArrayList<>();
                events = new ArrayList<>();
                getEvent();
            }
        }
    });

    /**
     * Forwards the flag to AdsUtils together with the banner views; the AppOpenManager callback
     * passes it through, and the add dialog sends true when shown and false when dismissed.
     */
    private void adsShow(Boolean aBoolean) {
        AdsUtils.hideBanner(this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, aBoolean);

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_week_view);
        AdsUtils.loadShowBannerAd(this, AppPreferences.isFirstTimeAd(this) ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111", true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);
        new AppOpenManager(aBoolean -> adsShow(aBoolean));
        // The saved language position indexes the language_code array, and that code drives month
        // names in the title, the grid's date labels and df.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        df = new SimpleDateFormat("dd-MMM-yyyy", new Locale(language));
        if (getIntent() != null) {
            range = getIntent().getIntExtra("week_range", 7);
            LocalDate currentDate = LocalDate.now();
            String currentMonth = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(currentDate.getMonth());
            String title = "";
            // Title example: if today is day 5 of a month, the 7-day span ends on day 11 and the
            // 3-day span on day 7; the start year is written only when the span crosses into a new
            // year.
            if (range == 7) {
                eventCount = 1;
                LocalDate lastDate = currentDate.plusDays(6);
                String lastMonth = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(lastDate.getMonth());
                if (currentDate.getYear() == lastDate.getYear()) {
                    title = currentDate.getDayOfMonth() + " " + currentMonth + " - " + lastDate.getDayOfMonth() + " " + lastMonth + " " + lastDate.getYear();
                } else {
                    title = currentDate.getDayOfMonth() + " " + currentMonth + " " + currentDate.getYear() + " - " + lastDate.getDayOfMonth() + " " + lastMonth + " " + lastDate.getYear();
                }
            } else {
                eventCount = 2;
                LocalDate lastDate = currentDate.plusDays(2);
                String lastMonth = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(lastDate.getMonth());
                if (currentDate.getYear() == lastDate.getYear()) {
                    title = currentDate.getDayOfMonth() + " " + currentMonth + " - " + lastDate.getDayOfMonth() + " " + lastMonth + " " + lastDate.getYear();
                } else {
                    title = currentDate.getDayOfMonth() + " " + currentMonth + " " + currentDate.getYear() + " - " + lastDate.getDayOfMonth() + " " + lastMonth + " " + lastDate.getYear();
                }
            }
            binding.toolbarTitle.setText(title);
            isWeekAgenda = getIntent().getBooleanExtra("is_week_agenda", false);
        }
        getEventList = GetEventList.getEventListInstance(this);

        Random random = new Random();
        randomNumber = random.nextInt(4);
        if (randomNumber == 1 && Constant.IS_FINISH_COUNTDOWN) {
            getString(range == 7 ? R.string.title_week : R.string.title_3_day);
        }
        events = new ArrayList<>();

        // Colours are read by index so that the saved calendar colour position can select one; an
        // entry that is not a colour reads as 0. recycle hands the TypedArray back, so it must not
        // be used afterwards.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];

        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        TypedArray ta1 = getResources().obtainTypedArray(R.array.select_color);
        selectColors = new int[ta1.length()];

        for (int i = 0; i < ta1.length(); i++) {
            selectColors[i] = ta1.getColor(i, 0);
        }
        ta1.recycle();

        LocalDate minDate = LocalDate.ofEpochDay(-999999999);
        LocalDate maxDate = LocalDate.ofEpochDay(999999999);
        Log.e("week", "minYear: " + minDate.toString() + " maxYear " + maxDate.toString());
        setData();
        Drawable currentDateDrawable = Utils.getIcon(WeekViewActivity.this, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        binding.currentDate.setImageDrawable(currentDateDrawable);
        // In "type_color" mode the accent comes from the rainbow_text table at the saved position;
        // otherwise the theme's accent string is parsed as a colour. setData repeats the same
        // choice for the grid header and the add button.
        int accentColor = AppPreferences.getThemeType(this).equals("type_color") ? colors[AppPreferences.getCalenderColorSelect(this)] : Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        binding.iconBackground.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        // Created after setData configured the grid; passing this as listener routes block taps,
        // empty-slot taps and title updates back to onEventClick, onEmptyViewClick and
        // onYearDisplay.
        weekViewAdapter = new WeekViewAdapter(this);
        weekViewAdapter.setEventListner(this);
        binding.weekView.setAdapter(weekViewAdapter);
        // The bus listener is attached before the first load, so an UpdateView posted from here on
        // triggers a reload.
        subscribeEventUpdate();
        getEvent();

        // Scrolls the grid back to the current moment.
        binding.currentDateLayout.setOnClickListener(view -> binding.weekView.scrollToDate(Calendar.getInstance()));
        binding.icBack.setOnClickListener(view -> finish());
        binding.weekAgendaSetting.setOnClickListener(view -> {
            mWeekViewForResult.launch(new Intent(this, SelectWeekViewActivity.class));
        });

    }

    /**
     * Opens the ORMLite helper on first use only; onDestroy releases it only when it was opened
     * here.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }


    private void setData() {
        int color = AppPreferences.getThemeType(this).equals("type_color") ? colors[AppPreferences.getCalenderColorSelect(this)] : Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());

        // The raw range sets how many day columns are visible.
        binding.weekView.setNumberOfVisibleDays(range);
        binding.weekView.setDateformateLanguage(language);
        // Uses 24-hour labels when the system is set that way or when the app's time-format
        // preference is 2.
        binding.weekView.set24hoursFormat(DateFormat.is24HourFormat(this) || (AppPreferences.getTimeFormate(this) == 2));
        binding.weekView.setTodayHeaderTextColor(color);
        binding.addEvent.setRippleColor(color);
        try {
            // A failure to tint is printed and ignored, so the button keeps its default tint and
            // the rest of setup still runs.
            ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.addEvent.setOnClickListener(v -> {
            // Taps can arrive while the activity is closing; returning early avoids showing a
            // dialog fragment through a manager that can no longer take one.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            EventBottomSheetDialog alertDialogFragment = EventBottomSheetDialog.newInstance("", "", new EventBottomSheetDialog.SaveListener() {
                @Override
                public void onSave(Event event) {
                    // After a save, both lists are replaced before getEvent so the grid is rebuilt
                    // from fresh data without duplicate blocks.
                    allEventList = new ArrayList<>();
                    events = new ArrayList<>();
                    getEvent();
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
            alertDialogFragment.show(getSupportFragmentManager(), alertDialogFragment.getTag());
            if (!AppPreferences.isRemoveAds(this) && Utils.checkConnection(this)) {
                getString(range == 7 ? R.string.title_week : R.string.title_3_day);
            }

        });

    }


    @Override
    protected void onDestroy() {
        // Drops the bus subscription before teardown, so no UpdateView can start a reload on a
        // destroyed activity.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
        if (databaseHelper != null) {
            // Clearing the field lets a later getDatabaseHelper call open a new helper instead of
            // returning a released one.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    public void getEvent() {
        // The local list shadows the field: the field keeps the list returned by GetEventList in
        // its given order, while this copy holds the same Event objects and is sorted and
        // filtered.
        ArrayList<Event> allEventList = new ArrayList<>();
        allEventList.addAll(this.allEventList = getEventList.getList());
        try {
            if (allEventList.size() > 0) {

                // Sorts newest first by sortTime (the arguments are swapped); a null compares
                // lower than any event, so nulls move to the front.
                Collections.sort(allEventList, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
                    }
                    return Long.compare(sortTime(o2), sortTime(o1));
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Keeps at most eventCount events per hour slot of the same day
        List<Event> filterData = new ArrayList<>();
        int eventsInHour = 0;
        for (int i = 0; i < allEventList.size(); i++) {
            if (i == 0) {
                eventsInHour++;
                filterData.add(allEventList.get(i));
            } else {
                Event event = allEventList.get(i);
                Event prevEvent = allEventList.get(i - 1);

                // Each calendar starts at the current time and keeps it when an event has neither
                // a positive start time nor a local date.
                Calendar prevCalndar = Calendar.getInstance();
                Calendar futureCalendar = Calendar.getInstance();

                if (event.getEventStartDate() > 0) {
                    futureCalendar.setTimeInMillis(event.getEventStartDate());
                } else if (event.getLocalDate() != null) {
                    futureCalendar.setTimeInMillis(event.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }

                if (prevEvent.getEventStartDate() > 0) {
                    prevCalndar.setTimeInMillis(prevEvent.getEventStartDate());
                } else if (prevEvent.getLocalDate() != null) {
                    prevCalndar.setTimeInMillis(prevEvent.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }

                LocalDate localDate = LocalDateTime.ofInstant(futureCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                LocalDate prevLocalDate = LocalDateTime.ofInstant(prevCalndar.toInstant(), ZoneId.systemDefault()).toLocalDate();

                // Because the list is sorted, events sharing a day and hour lie next to each
                // other, so comparing each event with its predecessor is enough to count a slot.
                if (localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && futureCalendar.get(Calendar.HOUR_OF_DAY) == prevCalndar.get(Calendar.HOUR_OF_DAY)) {

                    // Example with eventCount 2: events at 14:50, 14:30 and 14:10 on one day, in
                    // sorted order, keep the first two (count 1, then 2) and drop 14:10 because 2
                    // < 2 fails; a following 13:40 on the same day is kept and resets the count to
                    // 1.
                    if (eventsInHour < eventCount) {
                        filterData.add(allEventList.get(i));
                        eventsInHour = eventsInHour + 1;
                    }

                } else if (localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && futureCalendar.get(Calendar.HOUR_OF_DAY) != prevCalndar.get(Calendar.HOUR_OF_DAY)) {

                    filterData.add(allEventList.get(i));
                    eventsInHour = 1;
                } else if (!localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && futureCalendar.get(Calendar.HOUR_OF_DAY) == prevCalndar.get(Calendar.HOUR_OF_DAY)) {

                    // Same hour on a different day is a new slot, so the event is kept and
                    // counting restarts at 1.
                    filterData.add(allEventList.get(i));
                    eventsInHour = 1;
                } else if (!localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && futureCalendar.get(Calendar.HOUR_OF_DAY) != prevCalndar.get(Calendar.HOUR_OF_DAY)) {

                    filterData.add(allEventList.get(i));
                    eventsInHour = 1;
                } else if (localDate.toString().equalsIgnoreCase(prevLocalDate.toString())) {

                } else {

                    filterData.add(allEventList.get(i));
                    eventsInHour = 1;
                }
            }
        }


        if (filterData.size() != 0) {

            for (int i = 0; i < filterData.size(); i++) {
                Event e = filterData.get(i);
                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                Event currentEvent = filterData.get(i);
                // Neighbours are taken from the filtered list, so a dropped event never makes a
                // block longer.
                Event nextEvent = (i < filterData.size() - 1 ? filterData.get(i + 1) : null);
                Event prevEvent = (i > 0 ? filterData.get(i - 1) : null);
                if (currentEvent.getEventStartDate() > 0) {
                    startTime.setTimeInMillis(currentEvent.getEventStartDate());
                } else if (currentEvent.getLocalDate() != null) {
                    startTime.setTimeInMillis(currentEvent.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }

                LocalDate localDate = LocalDateTime.ofInstant(startTime.toInstant(), ZoneId.systemDefault()).toLocalDate();

                Calendar prevStartTime = Calendar.getInstance();
                if (prevEvent != null && prevEvent.getEventStartDate() > 0) {
                    prevStartTime.setTimeInMillis(prevEvent.getEventStartDate());
                } else if (prevEvent != null && prevEvent.getLocalDate() != null) {
                    prevStartTime.setTimeInMillis(prevEvent.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                LocalDate prevLocalDate = LocalDateTime.ofInstant(prevStartTime.toInstant(), ZoneId.systemDefault()).toLocalDate();

                Calendar nextStartTime = Calendar.getInstance();
                if (nextEvent != null && nextEvent.getEventStartDate() > 0) {
                    nextStartTime.setTimeInMillis(nextEvent.getEventStartDate());
                } else if (nextEvent != null && nextEvent.getLocalDate() != null) {
                    nextStartTime.setTimeInMillis(nextEvent.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                LocalDate nextLocalDate = LocalDateTime.ofInstant(nextStartTime.toInstant(), ZoneId.systemDefault()).toLocalDate();

                // End time starts as a copy of the start, so only its minute changes below, and
                // the block stays within the same day and hour.
                endTime.setTimeInMillis(startTime.getTimeInMillis());
                // The week view ends blocks at :30, and any block starting after :30 ends at :59. The other views stretch a block to :59
                // when a neighbouring kept event shares its day and hour. For example, kept events
                // at 14:10 and 14:50 on the same day give 14:10–14:59 and 14:50–14:59.
                if (range == 7) {
                    endTime.set(Calendar.MINUTE, 30);
                } else {
                    // First block checks only the next one, middle blocks check both neighbours,
                    // and the last checks only the previous one; a lone block ends at :30. Example
                    // for the 3-day view: kept 10:05 and 11:20 on one day give 10:05–10:30 and
                    // 11:20–11:30.
                    if (i == 0 && filterData.size() > 1) {
                        if(localDate.toString().equalsIgnoreCase(nextLocalDate.toString()) && (startTime.get(Calendar.HOUR_OF_DAY)) == (nextStartTime.get(Calendar.HOUR_OF_DAY))){
                            endTime.set(Calendar.MINUTE, 59);
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    } else if (i < filterData.size() - 1) {
                        if( (localDate.toString().equalsIgnoreCase(nextLocalDate.toString()) && (startTime.get(Calendar.HOUR_OF_DAY)) == (nextStartTime.get(Calendar.HOUR_OF_DAY))) || (localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && (startTime.get(Calendar.HOUR_OF_DAY)) == (prevStartTime.get(Calendar.HOUR_OF_DAY)))) {
                            endTime.set(Calendar.MINUTE, 59);
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    } else if (i < filterData.size() && filterData.size() > 1) {
                        if(localDate.toString().equalsIgnoreCase(prevLocalDate.toString()) && (startTime.get(Calendar.HOUR_OF_DAY)) == (prevStartTime.get(Calendar.HOUR_OF_DAY))){
                            endTime.set(Calendar.MINUTE, 59);
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    } else {
                        endTime.set(Calendar.MINUTE, 30);
                    }
                }

                // Example: a start of 16:45 with minute set to 30 gives 16:30, which is before the
                // start, so the end becomes 16:59.
                if (endTime.before(startTime)) {
                    endTime.set(Calendar.MINUTE, 59);
                }

                // A random non-negative int used as the block id; the same value is then written
                // back onto the source event.
                int id = generateUniqueId();

                LocalDateTime st = LocalDateTime.ofInstant(startTime.toInstant(), ZoneId.systemDefault());
                LocalDateTime et = LocalDateTime.ofInstant(endTime.toInstant(), ZoneId.systemDefault());

                // The first matching rule picks the colour: task, reminder, birthday (flag or the
                // name containing "birthday" in any case), notes containing the goal marker text,
                // added event, then the holiday colour for everything else.
                int color = ContextCompat.getColor(this, R.color.caller_dark_theme_color);
                if (currentEvent.getType() == Constant.TYPE_TASK) {
                    color = ContextCompat.getColor(this, R.color.bg_task);
                } else if (currentEvent.getType() == Constant.TYPE_REMINDER) {
                    color = ContextCompat.getColor(this, R.color.bg_reminder);
                } else if (currentEvent.isBirthday() || currentEvent.getEventname().toLowerCase().contains("birthday")) {
                    color = ContextCompat.getColor(this, R.color.bg_birthday);
                } else if ((e.getNotes() != null && !TextUtils.isEmpty(e.getNotes())) && e.getNotes().contains("added from Goals in Google")) {
                    color = ContextCompat.getColor(this, R.color.bg_goal);
                } else if (currentEvent.getType() == Constant.TYPE_ADD_EVENT) {
                    color = ContextCompat.getColor(this, R.color.bg_event);
                } else {
                    color = ContextCompat.getColor(this, R.color.bg_holiday);
                }

                CalendarEntity.Event event = new CalendarEntity.Event(id, currentEvent.getEventname(), st, et, "", color, currentEvent.isAllDay(), false);

                events.add(event);

                // The change lands on the shared Event object, so the copy in allEventList carries
                // the same id as its block.
                e.setEventId(id);
            }

        }

        // onCreate creates the adapter before its first getEvent call; this guard covers any call
        // made without one.
        if (weekViewAdapter == null) {
            weekViewAdapter = new WeekViewAdapter(this);
            weekViewAdapter.setEventListner(this);
        }
        // Submits the whole accumulated list, which is correct only because every caller reset
        // events before calling.
        weekViewAdapter.submitList(events);

    }

    /**
     * Events without a start time but with a local date sort at midnight of that date in the
     * device zone; others use their start millis, which is 0 when unset.
     */
    private long sortTime(Event e) {
        if (e.getEventStartDate() == 0 && e.getLocalDate() != null) {
            return e.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        return e.getEventStartDate();
    }

    /**
     * The low 32 bits of the buffer's big-endian value come from the low half of the UUID's most
     * significant bits; draws repeat until that int is non-negative, so the result lies between 0
     * and Integer.MAX_VALUE.
     */
    private int generateUniqueId() {
        long val = -1;
        do {
            final UUID uid = UUID.randomUUID();
            final ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
            buffer.putLong(uid.getLeastSignificantBits());
            buffer.putLong(uid.getMostSignificantBits());
            final BigInteger bi = new BigInteger(buffer.array());
            val = bi.intValue();
        } while (val < 0);
        return (int) val;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen like the back icon does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEventClick(CalendarEntity.Event data) {
        List<Event> eventList = new ArrayList<>();

        // Each source event is matched to the tapped block by calendar day (via df) and hour of
        // day, so a block stands for every stored event in its slot, including those the per-hour
        // filter left out of the grid.
        for (Event event : allEventList) {

            Calendar next = Calendar.getInstance();
            next.clear();
            // Calendar months are zero-based, hence the -1; clear() zeroes the milliseconds, which
            // the day and hour comparison does not use anyway.
            next.set(data.getStartTime().getYear(),data.getStartTime().getMonthValue() - 1,data.getStartTime().getDayOfMonth(),data.getStartTime().getHour(),data.getStartTime().getMinute(),data.getStartTime().getSecond());

            Calendar calendar = Calendar.getInstance();
            Date eventDate = next.getTime();
            Date previousDate = new Date();
            // Events that only have a local date are placed at midnight, so they match only a
            // block starting in hour 0 of that day, which is where getEvent drew them.
            if(event.getEventStartDate() != 0){
                calendar.setTimeInMillis(event.getEventStartDate());
                previousDate = calendar.getTime();
            } else if(event.getLocalDate() != null){
                calendar.setTimeInMillis(event.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                previousDate = calendar.getTime();
                calendar.set(Calendar.HOUR_OF_DAY,0);
            }

            if (event.getEventStartDate() != 0) {
                if (df.format(previousDate).equals(df.format(eventDate)) && next.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)) {
                    {
                        eventList.add(event);
                    }
                }
            } else {
                if (df.format(previousDate).equals(df.format(eventDate)) && next.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY) && df.format(previousDate).equals(df.format(eventDate))) {
                    {
                        eventList.add(event);
                    }
                }
            }
        }
        // Checked after the search, just before a dialog fragment would be shown on a closing
        // activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ShowEventDialog showEventDialog = new ShowEventDialog(this, eventList);
        // Any change made from the dialog, edit or delete alike, triggers a full reload with both
        // lists reset.
        showEventDialog.setDialogCallBackListener((event, isEventDelete) -> {
            Log.e("@@@@@", "=====callback=====> " + event.getEventname());
            allEventList = new ArrayList<>();
            events = new ArrayList<>();
            getEvent();
        });
        showEventDialog.show(getSupportFragmentManager(), showEventDialog.getTag());
    }

    @Override
    public void onYearDisplay(String monthAndDate) {
        if (binding != null) {
            binding.toolbarTitle.setText(monthAndDate);
        }
    }

    @Override
    public void onEmptyViewClick(Calendar calendar) {
        if (!isFinishing() && !isDestroyed()) {
            // Passes the tapped day as an ISO yyyy-MM-dd string (Calendar's month plus 1) and the
            // tapped slot's epoch millis as a string, so the dialog opens on that time.
            EventBottomSheetDialog alertDialogFragment = EventBottomSheetDialog.newInstance(LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).toString(), String.valueOf(calendar.getTimeInMillis()), new EventBottomSheetDialog.SaveListener() {
                @Override
                public void onSave(Event event) {
                    allEventList = new ArrayList<>();
                    events = new ArrayList<>();
                    getEvent();
                }

                @Override
                public void onDialogShow() {

                }

                @Override
                public void onDismiss() {

                }
            });
            alertDialogFragment.show(getSupportFragmentManager(), alertDialogFragment.getTag());
        }


    }

    private void subscribeEventUpdate() {
        // Bus events are received on the io scheduler and handled on the main thread;
        // distinctUntilChanged ignores an UpdateView equal to the one just before it, and each
        // other update reloads both lists. The subscription is stored under this activity so
        // onDestroy can remove it.
        Disposable mDisposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(update -> {
                    allEventList = new ArrayList<>();
                    events = new ArrayList<>();
                    getEvent();
                }, Throwable::printStackTrace);

        RxBus.getInstance().addSubscription(this, mDisposable);
    }

}
