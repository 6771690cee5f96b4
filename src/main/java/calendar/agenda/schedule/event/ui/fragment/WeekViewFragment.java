/*
 * Shows the user's events as timed blocks in a scrolling multi-day grid, with the number of
 * visible days taken from the "week_range" argument. Each refresh goes through getEvent. It reads
 * the full list from GetEventList, sorts it newest first, keeps at most eventCount events per date
 * and hour, turns each kept event into a CalendarEntity.Event with a random id, a derived end time
 * and a type color, and submits the result to WeekViewAdapter. Refreshes come from the add-event
 * activity result, an RxBus UpdateView message and the save callbacks of the dialogs, and each
 * caller first clears allEventList and events because getEvent appends to events. onCreate sets up
 * the language, formatters and event source that onViewCreated needs, and the toolbar listener
 * must be set before the view is created for the date-range title to be sent.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.FragmentWeekViewBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.CalendarEntity;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.WeekViewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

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
import java.util.UUID;

/**
 * Receives three kinds of grid callback from WeekViewAdapter: a tap on a block, a tap on an empty
 * slot, and the year text to show in the toolbar.
 */
public class WeekViewFragment extends Fragment implements WeekViewAdapter.WeekEventListner {

    /**
     * Only switches on extra logging in getEvent; it becomes true once the event dialog reports
     * back.
     */
    public boolean isCallBack = false;
    FragmentWeekViewBinding binding;
    UpdateToolbarTitle updateToolbarTitle;
    String language;
    /**
     * Static, so every instance shares it: it keeps the last value read from arguments, and a
     * fragment created without arguments inherits that value instead of falling back to 7.
     */
    public static int range = 7;
    SimpleDateFormat df;
    /**
     * Unfiltered events from GetEventList. onEventClick searches this list, so its dialog can list
     * events that the grid dropped while thinning.
     */
    List<Event> allEventList = new ArrayList<>();
    List<Event> eventList;
    WeekViewAdapter weekViewAdapter;
    /**
     * Maximum number of events kept per date and hour. onViewCreated sets it to 1 for the 7-day
     * view and 2 otherwise, before getEvent first runs.
     */
    int eventCount = 2;
    int[] colors;
    GetEventList getEventList;
    DatabaseHelper databaseHelper;
    List<String> countryHolidayList = new ArrayList<>();
    int[] eventColors;
    int[] selectColors;
    /**
     * Blocks handed to the adapter. getEvent only appends, so callers must replace this with an
     * empty list before each refresh or old blocks repeat.
     */
    List<CalendarEntity.Event> events;

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the result API requires. Only a RESULT_OK result that carries an Intent triggers a
     * refresh.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                allEventList = new ArrayList<>();
                events = new ArrayList<>();
                getEvent();
            }
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language code picked from the language_code array by the saved position; it sets the
        // locale for df, the toolbar month names and the grid's date labels.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(getContext())];

        // Day-month-year pattern that onEventClick uses to test whether two instants fall on the
        // same date.
        df = new SimpleDateFormat("dd-MMM-yyyy", new Locale(language));

        eventList = new ArrayList<>();
        events = new ArrayList<>();
        // Shared event source; its getList is read again on every refresh.
        getEventList = GetEventList.getEventListInstance(getContext());

        countryHolidayList = AppPreferences.getSelectCountryList(getContext());
        if(countryHolidayList == null){
            countryHolidayList = new ArrayList<>();
        }

        // Palette that setData indexes by the saved calendar color position; an entry that is not
        // a color reads as 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        // Each TypedArray is recycled right after it is read; the same pattern repeats for the
        // next two palettes.
        ta.recycle();


        TypedArray ta1 = getResources().obtainTypedArray(R.array.event_bg);
        eventColors = new int[ta1.length()];
        for (int i = 0; i < ta1.length(); i++) {
            eventColors[i] = ta1.getColor(i, 0);
        }
        ta1.recycle();

        TypedArray ta2 = getResources().obtainTypedArray(R.array.select_color);
        selectColors = new int[ta2.length()];
        for (int i = 0; i < ta2.length(); i++) {
            selectColors[i] = ta2.getColor(i, 0);
        }
        ta2.recycle();
        // Subscribing here and releasing in onDestroy makes the subscription span the whole
        // fragment lifetime, not just the view's.
        subscribeEventUpdate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_week_view, container, false);
        if (getArguments() != null) {
            // Read only when arguments exist, and it overwrites the static range for every
            // instance.
            range = getArguments().getInt("week_range", 7);
            Log.e("@@@@@", "===range====> " + range);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title range always starts today: it ends today plus 6 days for the 7-day view and
        // today plus 2 days for any other range value.
        LocalDate startDate = LocalDate.now();
        LocalDate endDate;
        String start = "";
        String end = "";

        // Formatting a Month with "MMM" gives the short month name in the selected language.
        DateTimeFormatter startMonthFormatter = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
        start = startMonthFormatter.format(startDate.getMonth());

        if (range == 7) {
            Log.e("@@@@@", "===range==if==> ");
            eventCount = 1;
            endDate = startDate.plusDays(6);
            DateTimeFormatter endMonthFormatter = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
            end = endMonthFormatter.format(endDate.getMonth());
            // The year is shown once when both ends share a year and on both sides otherwise. For
            // example, a 7-day range starting on the 29th of a 30-day month ends on the 5th,
            // giving "29 <start month> - 5 <end month> <year>".
            if (startDate.getYear() == endDate.getYear()) {
                if (updateToolbarTitle != null)
                    updateToolbarTitle.onUpdateToolbarTitle((startDate.getDayOfMonth() + " " + start) + " - " + endDate.getDayOfMonth() + " " + end + " " + endDate.getYear());
            } else {
                if (updateToolbarTitle != null)
                    updateToolbarTitle.onUpdateToolbarTitle((startDate.getDayOfMonth() + " " + start + " " + startDate.getYear()) + " - " + endDate.getDayOfMonth() + " " + end + " " + endDate.getYear());
            }
        } else {
            Log.e("@@@@@", "===range==else==> ");
            eventCount = 2;
            endDate = startDate.plusDays(2);
            DateTimeFormatter endMonthFormatter = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
            end = endMonthFormatter.format(endDate.getMonth());
            if (startDate.getYear() == endDate.getYear()) {
                if (updateToolbarTitle != null)
                    updateToolbarTitle.onUpdateToolbarTitle((startDate.getDayOfMonth() + " " + start) + " - " + endDate.getDayOfMonth() + " " + end + " " + endDate.getYear());
            } else {
                if (updateToolbarTitle != null)
                    updateToolbarTitle.onUpdateToolbarTitle((startDate.getDayOfMonth() + " " + start + " " + startDate.getYear()) + " - " + endDate.getDayOfMonth() + " " + end + " " + endDate.getYear());
            }
        }


        // Runs only after range and eventCount are settled for this view, because setData and
        // getEvent both read them.
        initView();

    }

    /**
     * Order matters: setData configures the grid before the adapter is attached, and the adapter
     * must exist before getEvent submits to it.
     */
    public void initView() {
        setData();
        weekViewAdapter = new WeekViewAdapter(getContext());
        weekViewAdapter.setEventListner(this);
        binding.weekView.setAdapter(weekViewAdapter);

        getEvent();

    }

    /**
     * Scrolls the grid to the current moment.
     */
    public void setCurrentDateView() {
        binding.weekView.scrollToDate(Calendar.getInstance());
    }

    private void setData() {
        binding.weekView.setNumberOfVisibleDays(range);
        binding.weekView.setDateformateLanguage(language);
        int color = 0;
        // Uses the 24-hour clock when the system uses it or when the saved time format preference
        // equals 2.
        binding.weekView.set24hoursFormat(DateFormat.is24HourFormat(getContext()) || AppPreferences.getTimeFormate(getContext()) == 2);
        // A "type_color" theme takes the header color from the rainbow palette by saved index. Any
        // other theme parses the accent color string of the saved theme, which must be in a form
        // Color.parseColor accepts.
        if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(requireActivity())];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
        }
        binding.weekView.setTodayHeaderTextColor(color);
    }

    /**
     * Fetches the ORMLite helper from OpenHelperManager on the first call and returns the cached
     * helper afterwards.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null)
            databaseHelper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
        return databaseHelper;
    }


    /**
     * Rebuilds the grid's blocks from GetEventList in two passes: thinning by date and hour, then
     * computing each block's end time and color. Callers must reset events first, since this
     * appends to it before submitList.
     */
    public void getEvent() {
        List<Event> newEventList = new ArrayList<>();

        allEventList = getEventList.getList();

        if (isCallBack) {
            Log.e("@@@@@", "=====before=======> " + allEventList.size());
        }

        // Copies only the references, so sorting does not reorder allEventList, but setEventId
        // below still writes onto the same Event objects.
        newEventList.addAll(allEventList);

        if (isCallBack) {
            Log.e("@@@@@", "=====else=======> " + allEventList.size());
        }

        // If sorting fails, the error is printed and the copy is used in whatever order it has.
        try {
            if (newEventList.size() > 0) {
                // Sorts latest start first. A null event sorts ahead of every non-null one, and an
                // event without a start time is placed by the start of its local date via
                // sortTime.
                Collections.sort(newEventList, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
                    } else {
                        return Long.compare(sortTime(o2), sortTime(o1));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keep at most eventCount events per date and hour
        List<Event> eventList1 = new ArrayList<>();
        // Counts how many kept events in a row share the current date and hour.
        int count = 0;
        // Each event is compared with the one just before it in the sorted list, not with the last
        // kept one. With eventCount 2 and three events at 10:xx on one date, the first two are
        // kept (count 1, then 2), and the third matches no branch and is dropped. The next event
        // with a different date or hour is kept and count restarts at 1.
        for (int i = 0; i < newEventList.size(); i++) {

            if (i == 0) {
                count = count + 1;
                eventList1.add(newEventList.get(i));
                if (isCallBack) {
                    for (int i1 = 0; i1 < eventList1.size(); i1++) {
                        Log.e("@@@@@", "=====eventList1=======> " + eventList1.get(i).getEventname() + " " + eventList1.get(i).getEventStartDate());
                    }
                }
            } else {
                Event event = newEventList.get(i);
                Event event2 = newEventList.get(i - 1);


                // An event with neither a start time nor a local date leaves this Calendar at the
                // current time, so it is grouped by today's date and the current hour.
                Calendar calendar = Calendar.getInstance();
                if (event.getEventStartDate() > 0) {
                    calendar.setTimeInMillis(event.getEventStartDate());
                } else {
                    if (event.getLocalDate() != null) {
                        calendar.setTimeInMillis(event.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                }

                Calendar calendar2 = Calendar.getInstance();
                if (event2.getEventStartDate() > 0) {
                    calendar2.setTimeInMillis(event2.getEventStartDate());
                } else {
                    if (event2.getLocalDate() != null) {
                        calendar2.setTimeInMillis(event2.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                }

                LocalDate selectedDate = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                LocalDate selectedDate2 = LocalDateTime.ofInstant(calendar2.toInstant(), ZoneId.systemDefault()).toLocalDate();
                // Dates are compared as ISO strings, so this is a plain same-date test.
                if (selectedDate.toString().equalsIgnoreCase(selectedDate2.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY) && count < eventCount) {
                    eventList1.add(newEventList.get(i));
                    count = count + 1;
                } else if (selectedDate.toString().equalsIgnoreCase(selectedDate2.toString()) && calendar.get(Calendar.HOUR_OF_DAY) != calendar2.get(Calendar.HOUR_OF_DAY)) {
                    eventList1.add(newEventList.get(i));
                    count = 1;
                } else if (!selectedDate.toString().equalsIgnoreCase(selectedDate2.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY)) {
                    eventList1.add(newEventList.get(i));
                    count = 1;
                } else if (!selectedDate.toString().equalsIgnoreCase(selectedDate2.toString())) {
                    eventList1.add(newEventList.get(i));
                    count = 1;
                }
            }
        }

        // Each kept block's end time depends on whether its kept neighbours share its date and
        // hour, so the previous and next kept events are looked up here.
        if (eventList1.size() != 0) {
            for (int i = 0; i < eventList1.size(); i++) {
                Event event = eventList1.get(i);
                Calendar calendar = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();

                Event lastEvent = null;
                Event nextEvent = null;
                Event event1 = eventList1.get(i);
                if (i < eventList1.size() - 1 && eventList1.size() > 1) {
                    nextEvent = eventList1.get(i + 1);
                }
                if (i > 0 && i < eventList1.size()) {
                    lastEvent = eventList1.get(i - 1);
                }

                if (event1.getEventStartDate() > 0) {
                    calendar.setTimeInMillis(event1.getEventStartDate());
                } else {
                    if (event1.getLocalDate() != null) {
                        calendar.setTimeInMillis(event1.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                }

                LocalDate selectedDate = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                LocalDate selectedDateLastEvent;
                LocalDate selectedDateNextEvent;


                // This stays at the current time when there is no previous event; the branches
                // below read it only when a previous event exists, and the same holds for the next
                // event below.
                Calendar calendar2 = Calendar.getInstance();
                if (lastEvent != null && lastEvent.getEventStartDate() > 0) {
                    calendar2.setTimeInMillis(lastEvent.getEventStartDate());
                } else {
                    if (lastEvent != null && lastEvent.getLocalDate() != null) {
                        calendar2.setTimeInMillis(lastEvent.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                }

                selectedDateLastEvent = LocalDateTime.ofInstant(calendar2.toInstant(), ZoneId.systemDefault()).toLocalDate();

                Calendar calendar3 = Calendar.getInstance();
                if (nextEvent != null && nextEvent.getEventStartDate() > 0) {
                    calendar3.setTimeInMillis(nextEvent.getEventStartDate());
                } else {
                    if (nextEvent != null && nextEvent.getLocalDate() != null) {
                        calendar3.setTimeInMillis(nextEvent.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                }

                selectedDateNextEvent = LocalDateTime.ofInstant(calendar3.toInstant(), ZoneId.systemDefault()).toLocalDate();

                // endTime starts as a copy of the start, so only its minute changes; the hour and
                // milliseconds stay the start's.
                endTime.setTimeInMillis(calendar.getTimeInMillis());
                // In the 7-day view a block ends at minute 30 of its start hour (59 if it starts
                // after :30), with the start's seconds kept. For example, a start of 09:05 shows as
                // 09:05-09:30. The event's own end time is never used.
                if (range == 7) {
                    endTime.set(Calendar.MINUTE, 30);
                } else {
                    // For other ranges a block runs to minute 59 when a kept neighbour shares its
                    // date and hour, and to minute 30 otherwise. The first block checks only the
                    // next one, middle blocks check either side, the last checks the previous one,
                    // and a lone block gets minute 30.
                    if (i == 0 && eventList1.size() > 1) {
                        if (selectedDate.toString().equalsIgnoreCase(selectedDateNextEvent.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar3.get(Calendar.HOUR_OF_DAY)) {
                            endTime.set(Calendar.MINUTE, 59);
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    } else if (i < eventList1.size() - 1) {
                        if ((selectedDate.toString().equalsIgnoreCase(selectedDateNextEvent.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar3.get(Calendar.HOUR_OF_DAY))
                                || (selectedDate.toString().equalsIgnoreCase(selectedDateLastEvent.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY))) {
                            endTime.set(Calendar.MINUTE, 59);
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    } else {
                        if (i < eventList1.size() && eventList1.size() > 1) {
                            if (selectedDate.toString().equalsIgnoreCase(selectedDateLastEvent.toString()) && calendar.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY)) {
                                endTime.set(Calendar.MINUTE, 59);
                            } else {
                                endTime.set(Calendar.MINUTE, 30);
                            }
                        } else {
                            endTime.set(Calendar.MINUTE, 30);
                        }
                    }
                }

                // Setting the minute can move the end before a start that is past :30. For
                // example, a 10:45 start would end at 10:30, so the end is pushed to 10:59.
                if (endTime.before(calendar)) {
                    endTime.set(Calendar.MINUTE, 59);
                }

                // Each block gets a fresh random id that is not derived from the event, so ids
                // change on every refresh.
                int uniqueId = generateUniqueId();

                LocalDateTime startTime1 = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault());
                LocalDateTime endTime1 = LocalDateTime.ofInstant(endTime.toInstant(), ZoneId.systemDefault());
                // Every branch below replaces this value. The checks run in order, so a task or
                // reminder keeps its own color even if its name contains "birthday", and anything
                // unmatched falls through to the holiday color.
                int color = ContextCompat.getColor(getContext(), R.color.caller_dark_theme_color);

                if (event.getType() == Constant.TYPE_TASK) {
                    //TASK Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_task);
                } else if (event.getType() == Constant.TYPE_REMINDER) {
                    //REMINDER Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_reminder);
                } else if (event.isBirthday() || event.getEventname().toLowerCase().contains("birthday")) {
                    //BIRTHDAY Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_birthday);
                } else if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                    //GOALS Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_goal);
                } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                    //EVENTS Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_event);
                } else {
                    //HOLIDAY Color
                    color = ContextCompat.getColor(requireActivity(), R.color.bg_holiday);
                }

                // The all-day flag comes from the source event; start and end are the local
                // date-times computed above in the system zone.
                CalendarEntity.Event calendarEvent = new CalendarEntity.Event(uniqueId,
                        event.getEventname(), startTime1, endTime1, "", color, event1.isAllDay(), false);
                events.add(calendarEvent);

                // Writes the block id back onto the source Event, which is the same object held in
                // allEventList.
                event.setEventId(uniqueId);

            }
        }

        // Covers a refresh that arrives before initView has created the adapter, such as an RxBus
        // update right after onCreate; an adapter made here is not attached to the grid.
        if (weekViewAdapter == null) {
            weekViewAdapter = new WeekViewAdapter(getContext());
            weekViewAdapter.setEventListner(this);
        }
        weekViewAdapter.submitList(events);


    }

    /**
     * Returns the sort key in epoch milliseconds: the start time when set, otherwise the start of
     * the local date in the system zone, and 0 when neither is set.
     */
    private long sortTime(Event e) {
        if (e.getEventStartDate() == 0 && e.getLocalDate() != null) {
            return e.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        return e.getEventStartDate();
    }

    /**
     * Takes the low 32 bits of a random UUID and retries while the value is negative, so the
     * result lies between 0 and Integer.MAX_VALUE. Those bits are the lower half of the most
     * significant long, because that long is written last into the buffer.
     */
    private int generateUniqueId() {
        UUID uuid;
        int randomId;
        do {
            uuid = UUID.randomUUID();
            ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[16]);
            byteBuffer.putLong(uuid.getLeastSignificantBits());
            byteBuffer.putLong(uuid.getMostSignificantBits());
            randomId = new BigInteger(byteBuffer.array()).intValue();
        } while (randomId < 0); // Ensure that the ID is non-negative
        return randomId;
    }

    /**
     * Shows the events that fall on the clicked event's date and hour.
     */

    @Override
    public void onEventClick(CalendarEntity.Event data) {
        Log.e("@@@@@", "=====onEventClick=====> ");

        List<Event> modelList = new ArrayList<>();
        for (Event eventModel : allEventList) {

            // The block's start is rebuilt as a Calendar in the system zone; its hour is the hour
            // at which the block was drawn.
            Calendar c1 = Calendar.getInstance();
            c1.clear();
            c1.set(data.getStartTime().getYear(), data.getStartTime().getMonthValue() - 1, data.getStartTime().getDayOfMonth(),
                    data.getStartTime().getHour(), data.getStartTime().getMinute(), data.getStartTime().getSecond());

            Calendar c2 = Calendar.getInstance();

            Date blockDate = c1.getTime();
            Date eventDate = new Date();

            // A timed event matches on its start date and hour. An event with only a local date
            // gets hour 0, so it matches only blocks starting between midnight and 1 a.m. An event
            // with neither keeps the current time and matches the block at the current date and
            // hour.
            if (eventModel.getEventStartDate() != 0) {
                c2.setTimeInMillis(eventModel.getEventStartDate());
                eventDate = c2.getTime();
            } else {
                if (eventModel.getLocalDate() != null) {
                    c2.setTimeInMillis(eventModel.getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                    eventDate = c2.getTime();
                    c2.set(Calendar.HOUR_OF_DAY, 0);
                }
            }

            if (eventModel.getEventStartDate() != 0) {
                // Dates are compared as dd-MMM-yyyy strings in the selected locale, so only the
                // calendar day matters, not the exact instant.
                if ((df.format(eventDate).equals(df.format(blockDate))) && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)) {
                    modelList.add(eventModel);
                }
            } else {
                if ((df.format(eventDate).equals(df.format(blockDate)))
                        && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
                        && df.format(eventDate).equals(df.format(blockDate))) {
                    modelList.add(eventModel);
                }
            }
        }


        ShowEventDialog showEventDialog = new ShowEventDialog(getContext(), modelList);
        // Any callback from the dialog, whatever its arguments, turns on logging and rebuilds the
        // grid from scratch.
        showEventDialog.setDialogCallBackListener((eventColor, isUpdate) -> {
            Log.e("@@@@@", "=====ShowEventDialog CallBack========> ");
            isCallBack = true;
            allEventList = new ArrayList<>();
            events = new ArrayList<>();
            getEvent();
        });
        // Shown on the child fragment manager, so the dialog follows this fragment's lifecycle.
        showEventDialog.show(getChildFragmentManager(), showEventDialog.getTag());

    }

    /**
     * Forwards the grid's year text to the toolbar when a listener is set.
     */
    @Override
    public void onYearDisplay(String yearText) {
        if (updateToolbarTitle != null)
            updateToolbarTitle.onUpdateToolbarTitle(yearText);
    }

    @Override
    public void onEmptyViewClick(Calendar time) {
        // Passes the tapped slot's date as an ISO yyyy-MM-dd string and its instant as an
        // epoch-millisecond string; a save rebuilds the grid. The sheet is shown on the activity's
        // fragment manager rather than this fragment's.
        EventBottomSheetDialog eventBottomSheetDialog = EventBottomSheetDialog.newInstance(
                LocalDate.of(
                        time.get(Calendar.YEAR),
                        time.get(Calendar.MONTH) + 1, // Calendar months are zero-based
                        time.get(Calendar.DAY_OF_MONTH)
                ).toString(),
                String.valueOf(time.getTimeInMillis()),
                new EventBottomSheetDialog.SaveListener() {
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
        eventBottomSheetDialog.show(requireActivity().getSupportFragmentManager(), eventBottomSheetDialog.getTag());
    }

    @Override
    public void onDestroy() {
        // Releases the disposable that subscribeEventUpdate added under this fragment as the key.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void subscribeEventUpdate() {
        // Emissions are delivered on the main thread, so getEvent and the adapter update run
        // there. distinctUntilChanged drops an UpdateView equal to the previous one, so repeated
        // identical messages cause one refresh. An error is printed and ends the subscription.
        Disposable disposable = RxBus.getInstance().toObservable(UpdateView.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()
                .subscribe(mUpdateView -> {
                    allEventList = new ArrayList<>();
                    events = new ArrayList<>();
                    getEvent();
                }, Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, disposable);
    }

    /**
     * Must be set before onViewCreated for the date-range title to be sent; a later call only
     * receives the year texts from onYearDisplay.
     */
    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {

        this.updateToolbarTitle = updateToolbarTitleListener;

    }
}
