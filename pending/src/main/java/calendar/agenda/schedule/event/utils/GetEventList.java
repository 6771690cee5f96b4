/*
 * Builds and holds, as one shared instance, a map from each calendar day to its events, plus a
 * flat list of the same events. The events come from a remote holiday calendar, from events and
 * reminders in the local ORMLite database, and from repeating events supplied by Utils.
 * Construction starts loadEvents. It reads the database off the main thread and then, depending on
 * stored holidays, connectivity and cached items, either refetches holidays (fetchEvents,
 * processResponses, loadInBackground) or goes straight to GetOtherData and then GetFinalList.
 * GetFinalList publishes finalEventsByDate and eventList, clears loading and posts UpdateView on
 * RxBus. addEventToMap, removeEventFromMap and replaceEvent patch that published result in place.
 */
package calendar.agenda.schedule.event.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.eventResponse.EventListResponse;
import calendar.agenda.schedule.event.model.eventResponse.Item;
import calendar.agenda.schedule.event.notifications.FestivalNotificationManager;
import calendar.agenda.schedule.event.retrofit.ApiService;
import calendar.agenda.schedule.event.retrofit.RestApi;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public class GetEventList {
    Context context;
    DatabaseHelper databaseHelper;
    /**
     * Both DAO fields are filled from the same getEventDao() call. eventDaoOrm is used only for
     * createIfNotExists, and eventDao for the custom queries such as getAllEventList and getEvent.
     */
    Dao<Event, Integer> eventDaoOrm = null;
    EventDao eventDao = null;
    /**
     * Set by getInstance only after the constructor returns, so the constructor's own instance
     * check passes on the first construction.
     */
    public static GetEventList instance = null;
    String language;
    /**
     * The published day-to-events map. GetFinalList replaces it with the eventsByDate map object
     * itself, so from then on both fields name the same map.
     */
    HashMap<LocalDate, List<Event>> finalEventsByDate;
    /**
     * Records the lists in which mergeIntoList's first branch replaced an entry. They are keyed by
     * the date the caller passes, which is not always the list's own key.
     */
    HashMap<LocalDate, List<Event>> mergedEventsByDate;
    /**
     * Working map that the load paths reset to empty before GetOtherData adds repeat events to it.
     * GetFinalList then adopts it as finalEventsByDate.
     */
    HashMap<LocalDate, List<Event>> eventsByDate;
    /**
     * Flat copy of every event placed in finalEventsByDate. GetFinalList rebuilds it, and the
     * map-editing methods keep it in step with the map.
     */
    List<Event> eventList;
    /**
     * Raw holiday items from the API. fetchFromApi resets it before each call, and
     * processResponses appends every response's items to it.
     */
    public List<Item> items;
    /**
     * Every candidate event for the final map: holidays converted by addItem, plus stored events
     * and reminders added by GetOtherData. Entries are appended, never cleared, and GetFinalList
     * walks the whole list.
     */
    List<Event> allEvents;
    /**
     * Reset to zero before each fetch and raised once per failed zip in onError.
     */
    int errorCount = 0;
    /**
     * True from the first construction until GetFinalList finishes, so callers can tell whether
     * the map is still being built.
     */
    boolean loading = false;
    /**
     * Set in the constructor to day counts far outside any real event date.
     */
    LocalDate minDate, maxDate;
    /**
     * Holidays built by SetApiDataBackground, which replaces this list on each run and uses it to
     * drop repeated holiday names within a month.
     */
    List<Event> holidayEvents;

    public GetEventList(Context context) {
        this.context = context;
        Log.e("@@@@@@", "===GetEventList=====> ");
        // Initialization and loading run only while no shared instance exists yet. A constructor
        // call after getInstance has stored one leaves every collection null.
        if (instance == null) {
            finalEventsByDate = new HashMap<>();
            mergedEventsByDate = new HashMap<>();
            holidayEvents = new ArrayList<>();
            allEvents = new ArrayList<>();
            items = new ArrayList<>();
            eventList = new ArrayList<>();
            try {
                // A failure here leaves the DAO fields null. AddApiEvent checks for null, and
                // GetOtherData fetches eventDao again.
                eventDaoOrm = getDatabaseHelper().getEventDao();
                eventDao = getDatabaseHelper().getEventDao();
            } catch (SQLException exception) {

                exception.printStackTrace();
            }

            // The language code is picked from string array p at the index saved in preferences.
            // GetFinalList uses it for the locale of its date formatter.
            String[] languageArray = context.getResources().getStringArray(R.array.p);
            language = languageArray[AppPreferences.getLanguageIndex(context)];
            minDate = LocalDate.ofEpochDay(-999999999);
            maxDate = LocalDate.ofEpochDay(999999999);
            // loading is still false in a fresh object, so loadEvents runs exactly once per
            // construction.
            if (!loading) {
                loading = true;
                loadEvents();
            }
        }
    }

    /**
     * Combiner for Observable.zip, called once every holiday request has emitted. Each response is
     * cast to EventListResponse and its items are appended to the items field. The result decides
     * the saveHoliday preference: no items clears it, so isHolidayStale forces a refetch on the
     * next load; any items stores a month twelve months ahead. The conversion to events is then
     * handed to a new thread, and the accumulated list is returned for onNext.
     */
    private List<Item> processResponses(Object[] responses) throws Throwable {

        for (Object response : responses) {
            EventListResponse eventListResponse = (EventListResponse) response;
            items.addAll(eventListResponse.getItems());
        }
        if (items.isEmpty()) {
            clearHolidayPref();
        } else {
            saveHolidayMonth();
        }
        startBackgroundLoad();
        return items;
    }

    /**
     * Callable body for loadEvents. It always answers true, and a thrown SQLException reaches the
     * subscriber's error handler instead.
     */
    private Boolean loadEventsFromDatabase() throws Exception {
        Log.e("$$$$$", "===getEvent()====1=> ");
        loadFromDatabase();
        return true;
    }

    private static void logLoadError(Throwable throwable) throws Throwable {
        Log.e("$$$$$", "===getEvent()====doOnError=> " + throwable.getMessage());
    }

    /**
     * Nothing is done with the result, because loadFromDatabase has already started its own tasks
     * that carry the work on.
     */
    private static void onLoadResult(Boolean eventResult) throws Throwable {
    }

    private static void logEventError(Throwable throwable) throws Throwable {
        Log.e("$$$$$", "===getEvent()====error=> " + throwable.getMessage());
    }

    /**
     * Runs on the thread from startBackgroundLoad. Each API item goes through addItem into
     * allEvents. Then eventsByDate and EventUtility.eventList are reset, so GetOtherData starts
     * from empty maps and builds the final map afresh.
     */
    private void loadInBackground() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                addItem(items.get(i));
            }
        }
        eventsByDate = new HashMap<>();
        EventUtility.eventList = new ArrayList<>();

        new GetOtherData().execute();
    }

    /**
     * Lazily creates the shared instance, which starts loading in its constructor. The context
     * passed on later calls is ignored.
     */
    public static GetEventList getInstance(Context value) {
        if (instance == null) {
            Log.e("$$$$$", "===getEvent()====0.1=> ");
            instance = new GetEventList(value);
        }

        return instance;
    }

    /**
     * An empty value makes isHolidayStale return true, which forces the next loadFromDatabase to
     * call fetchEvents.
     */
    public void clearHolidayPref() {
        AppPreferences.putString(context, "saveHoliday", "");

    }

    /**
     * Runs on TaskRunner's worker. It stores, in yyyy-MM form, the month twelve months after now.
     * isHolidayStale compares against that month, so fetched holidays count as fresh for the
     * following eleven months.
     */
    public void saveHolidayMonth() {
        new TaskRunner().executeAsync(new TaskExecutor() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public Object call() {
                try {
                    Calendar cal = Calendar.getInstance();

                    cal.add(Calendar.MONTH, 12);

                    Date currentMonth = cal.getTime();
                    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM");

                    String saveHolidayMonth = outputFormat.format(currentMonth);
                    AppPreferences.putString(context, "saveHoliday", saveHolidayMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure stores an empty value, which is treated as stale data on the next
                    // load.
                    AppPreferences.putString(context, "saveHoliday", "");
                }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
            }
        });
    }

    /**
     * Converting items and running the database tasks happen off the calling thread, which for
     * processResponses is the thread that observeOn selects.
     */
    public void startBackgroundLoad() {
        new Thread(this::loadInBackground).start();
    }

    /**
     * Clears items before fetchEvents so that processResponses collects only the responses from
     * this fetch.
     */
    public void fetchFromApi() {
        items = new ArrayList<>();
        Log.d("TAG", "getData: API CALL");
        fetchEvents();
    }

    /**
     * Writes one event into the system calendar through CalendarContract and, when the insert
     * returns a URI, adds one alert reminder to it. The row id, taken from the URI's last path
     * segment, is returned and stored as eventId1. It stays 0 when the provider returns null or
     * any step throws. Because GetFinalList inserts only type-10 events whose eventId1 is "0", a
     * failed insert is tried again on the next build.
     */
    public long insertCalendarEvent(Event model) {
        long eventID = 0;

        try {

            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();

            values.put(CalendarContract.Events.DTSTART, model.getEventStartDate());
            values.put(CalendarContract.Events.DTEND, model.getEventEndDate());
            values.put(CalendarContract.Events.TITLE, model.getEventname());
            values.put(CalendarContract.Events.DESCRIPTION, model.getNotes());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // Every event goes into calendar id 1, with HAS_ALARM set so the reminder row below
            // takes effect.
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.ALL_DAY, model.isAllDay());
            values.put(CalendarContract.Events.EVENT_LOCATION, model.getLocation());
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // The repeat label is compared, ignoring case, with five string resources. Each match
            // adds the RRULE on its branch, and any other label leaves the event non-repeating. A
            // null label throws, so the outer catch returns 0.
            if (model.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.p3))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            } else if (model.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.r3))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");
            } else if (model.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.o3))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=2");
            } else if (model.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.q3))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY");
            } else if (model.getRepeateEvent().equalsIgnoreCase(context.getString(R.string.s3))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY");
            }


            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri != null) {
                String reminder = model.getAlert();
                // For example, a returned URI ending in /57 gives eventID 57.
                eventID = Long.parseLong(uri.getLastPathSegment());
                ContentValues reminders = new ContentValues();

                reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // Reminder minutes come from the alert label through reminderMinutes. A failed
                // reminder insert is caught separately so the event id is still kept.
                reminders.put(CalendarContract.Reminders.MINUTES, reminderMinutes(reminder));

                try {
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after a null URI too, so eventId1 becomes "0" in that case.
            model.setEventId1(String.valueOf(eventID));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventID;
    }

    /**
     * Saves an event through the ORMLite DAO unless a row with the same eventId1 already exists.
     * Events whose eventId1 is empty or "0" skip the lookup and count as new. Only events whose
     * country equals the selected country in preferences are written. Objects.equals treats two
     * nulls as equal, so an event without a country is saved when no country is selected.
     * createIfNotExists also leaves an existing row with the same key untouched.
     */
    public void addEventToDatabase(Event event) {

        long count = 0;
        if (!TextUtils.isEmpty(event.getEventId1()) && !event.getEventId1().equalsIgnoreCase("0")) {
            try {
                count = eventDao.getEvent(event.getEventId1());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (count == 0) {
            try {
                Log.d("TAG", "addEventInDatabase: " + event.getCountryName() + "  " + AppPreferences.getCountryName(context));
                if (Objects.equals(event.getCountryName(), AppPreferences.getCountryName(context))) {
                    eventDaoOrm.createIfNotExists(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns one API holiday item into an all-day Event and appends it to allEvents. It returns
     * silently without WRITE_CALENDAR permission. Any parse or null failure, for example an item
     * with no organizer, is caught, and that item is skipped.
     */
    public void addItem(Item item) {

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The start date must be ISO yyyy-MM-dd. A timed item, whose start carries no date,
            // makes the parse throw.
            LocalDate localDate = LocalDate.parse(item.getStart().getDate());

            Calendar calendar = Calendar.getInstance();
            // Both start and end millis are that day at local hour and minute zero. Seconds and
            // milliseconds keep the current clock's values.
            calendar.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
            calendar.set(Calendar.MONTH, localDate.getMonthValue() - 1);
            calendar.set(Calendar.YEAR, localDate.getYear());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            // The value 13 here is the same one loadFromDatabase passes to getAllEventListByType.
            Event event = new Event(item.getSummary(), item.getStart().getDate(), 0L, "", "", "", 0L, 0L, calendar.getTimeInMillis(), calendar.getTimeInMillis(), "", true, 13, "");

            event.setEventType(new ArrayList<>());
            // The country is the organizer's display name with the text of string J3 and one
            // following space removed.
            event.setCountryName(item.getOrganizer().getDisplayName().replace(context.getString(R.string.J3) + " ", ""));
            // "0" marks an event that has no system-calendar row yet. addEventToDatabase then
            // skips its duplicate lookup.
            event.setEventId1(String.valueOf(0L));

            allEvents.add(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds an event under its start day in the system zone and appends it to eventList. A key that
     * maps to null gets a fresh list, and the list is always put back under the key.
     */
    public void addEventToMap(Event event) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(event.getEventStartDate());
        LocalDate event2Date = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault()).toLocalDate();

        List<Event> event_2 = finalEventsByDate.get(event2Date);

        if (finalEventsByDate.containsKey(event2Date)) {
            if (event_2 == null) event_2 = new ArrayList<>();
            event_2.add(event);
        } else {
            event_2 = new ArrayList<>();
            event_2.add(event);
        }
        finalEventsByDate.put(event2Date, event_2);
        eventList.add(event);
    }

    /**
     * Replaces each entry in list whose name equals merge's name, ignoring case, with merge.
     * Before each replacement, merge takes that entry's eventId1 and calendar id, and its showAs
     * when that is non-empty and not "0". The first branch fires when merge has no eventId1, or
     * both ids match, and records the list in mergedEventsByDate. The second branch catches
     * same-name entries with a different id and does not record. For example, list [A(id "5"), B]
     * with merge A'(id "") becomes [A'(id "5"), B] and returns true. Returns false when nothing
     * matched or an argument is null.
     */
    public boolean mergeIntoList(List<Event> list, Event merge, LocalDate dateToLog) {
        if (list == null || merge == null) return false;

        boolean didMerge = false;
        for (int i = 0; i < list.size(); i++) {

            Event inList = list.get(i);
            if (inList != null && !TextUtils.isEmpty(merge.getEventname()) && !TextUtils.isEmpty(inList.getEventname()) && inList.getEventname().equalsIgnoreCase(merge.getEventname()) && (TextUtils.isEmpty(merge.getEventId1()) || (!TextUtils.isEmpty(merge.getEventId1()) && !TextUtils.isEmpty(inList.getEventId1()) && merge.getEventId1().equalsIgnoreCase(inList.getEventId1())))) {

                // Copying the id changes merge's own eventId1, so later entries in the same loop
                // are compared against the copied id.
                merge.setEventId1(inList.getEventId1());
                merge.setCalendarId(inList.getCalendarId());
                if (!TextUtils.isEmpty(inList.getShowAs()) && !inList.getShowAs().equals("0")) {
                    merge.setShowAs(inList.getShowAs());
                }
                list.set(i, merge);
                mergedEventsByDate.put(dateToLog, list);
                didMerge = true;
            } else if (inList != null && !TextUtils.isEmpty(merge.getEventId1()) && !TextUtils.isEmpty(merge.getEventname()) && !TextUtils.isEmpty(inList.getEventname()) && inList.getEventname().equalsIgnoreCase(merge.getEventname())) {
                merge.setEventId1(inList.getEventId1());
                merge.setCalendarId(inList.getCalendarId());
                if (!TextUtils.isEmpty(inList.getShowAs()) && !inList.getShowAs().equals("0")) {
                    merge.setShowAs(inList.getShowAs());
                }
                list.set(i, merge);
                didMerge = true;
            }
        }
        return didMerge;
    }

    /**
     * Deletes matching events from the given day and from eventList. The ternary binds looser than
     * &&: when both names are non-empty and equal and both have an eventId1, a match needs equal
     * eventId1; otherwise, including when the names differ, a match needs equal non-zero numeric
     * eventId.
     */
    public void removeEventFromMap(LocalDate date, Event event) {
        List<Event> list = finalEventsByDate.get(date);
        if (list != null && event != null) {
            for (int i = 0; i < list.size(); i++) {
                // The i-- after a removal keeps the next entry from being skipped when the list
                // shifts left.
                if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).getEventname()) && !TextUtils.isEmpty(event.getEventname()) && list.get(i).getEventname().equalsIgnoreCase(event.getEventname()) && !TextUtils.isEmpty(list.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ? list.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : list.get(i).getEventId() != 0 && event.getEventId() != 0 && list.get(i).getEventId() == event.getEventId())
                    list.remove(i--);
            }
            // A day left with no events is removed from the map rather than kept with an empty
            // list.
            if (list.size() > 0) finalEventsByDate.put(date, list);
            else finalEventsByDate.remove(date);
        }

        // Same test as above, applied to the flat list so it stays in step with the map.
        for (int i = 0; i < eventList.size(); i++) {

            if (eventList.get(i) != null && event != null && (!TextUtils.isEmpty(eventList.get(i).getEventname()) && !TextUtils.isEmpty(event.getEventname()) && eventList.get(i).getEventname().equalsIgnoreCase(event.getEventname()) && !TextUtils.isEmpty(eventList.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ? eventList.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : eventList.get(i).getEventId() != 0 && event.getEventId() != 0 && eventList.get(i).getEventId() == event.getEventId()))
                eventList.remove(i--);
        }
    }

    /**
     * Swaps oldEvent for newEvent in finalEventsByDate and eventList, keying both by start day in
     * the system zone. On the same day, the entry is replaced in position, matched by eventId1
     * when both have one and otherwise by non-zero numeric eventId. When the day changes, newEvent
     * is appended to the new day and same-name, same-id entries are removed from the old day. In
     * eventList, entries are replaced when they have the same name and the same numeric eventId.
     */
    public void replaceEvent(Event oldEvent, Event newEvent) {
        if (oldEvent != null && newEvent != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(oldEvent.getEventStartDate());
            LocalDate oldEventDate = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
            calendar.setTimeInMillis(newEvent.getEventStartDate());
            LocalDate newEventDate = LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
            // Both dates are computed before this check, so a null map returns with nothing
            // changed.
            if (finalEventsByDate == null) return;
            List<Event> list = finalEventsByDate.get(oldEventDate);
            if (list == null) list = new ArrayList<Event>();
            if (oldEventDate.equals(newEventDate)) {
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(oldEvent.getEventId1()) && !TextUtils.isEmpty(list.get(i).getEventId1()) && list.get(i).getEventId1().equalsIgnoreCase(oldEvent.getEventId1()))
                        list.set(i,
                                newEvent);
                    else {
                        if (oldEvent.getEventId() != 0 && list.get(i).getEventId() == oldEvent.getEventId()) list.set(i, newEvent);
                    }
                }
                finalEventsByDate.put(oldEventDate, list);
            } else {
                List<Event> list2 = finalEventsByDate.get(newEventDate);
                // When the key exists, the list is changed in place. Only a key that is absent
                // gets a new list put into the map.
                if (finalEventsByDate.containsKey(newEventDate)) {
                    if (list2 == null) list2 = new ArrayList<Event>();
                    list2.add(newEvent);
                } else {
                    list2 = new ArrayList<>();
                    list2.add(newEvent);
                    finalEventsByDate.put(newEventDate, list2);
                }

                for (int j = 0; j < list.size(); j++) {

                    if (!TextUtils.isEmpty(list.get(j).getEventId1()) && !TextUtils.isEmpty(oldEvent.getEventId1())) {
                        if (list.get(j).getEventId1().equalsIgnoreCase(oldEvent.getEventId1()) && list.get(j).getEventname().equalsIgnoreCase(oldEvent.getEventname()))
                            list.remove(j);
                    } else {

                        if (list.get(j).getEventId() != 0 && oldEvent.getEventId() != 0 && list.get(j).getEventId() == oldEvent.getEventId() && list.get(j).getEventname().equalsIgnoreCase(oldEvent.getEventname()))
                            list.remove(j);
                    }
                }
            }
            // The old day's list is put back even when empty, so that key stays in the map.
            finalEventsByDate.put(oldEventDate, list);
            for (int i = 0; i < eventList.size(); i++) {
                if (eventList.get(i) != null && eventList.get(i).getEventname().equalsIgnoreCase(oldEvent.getEventname()) && eventList.get(i).getEventId() == oldEvent.getEventId()) {
                    eventList.set(i, newEvent);
                }
            }
        }

    }

    /**
     * Converts an alert label to minutes before the event for the reminder row. The labels listed
     * here map directly, and "Custom" gives 0. A null label throws from the switch.
     */
    public int reminderMinutes(String alert) {
        switch (alert) {
            case "At time of event":
                return 0;
            case "5 minutes before":
                return 5;
            case "10 minutes before":
                return 10;
            case "15 minutes before":
                return 15;
            case "30 minutes before":
                return 30;
            case "1 hour before":
                return 60;
            case "2 hours before":
                return 120;
            case "1 day before":
                return 1440;//24 Hour
            case "2 day before":
                return 2880;//2 Day
            case "1 week before":
                return 10080;//1 Week
            case "Custom":
                return 0;
            default:
                // Any other label is read by its first space-separated word. For example, "45
                // minutes before" gives 45, and a label whose first word is not a number gives 0.
                String[] array = alert.split(" ");
                String time = array[0];
                try {
                    return Integer.parseInt(time);
                } catch (Exception e) {
                    return 0;
                }
        }
    }

    public HashMap<LocalDate, List<Event>> getFinalEventsByDate() {
        return finalEventsByDate;
    }

    /**
     * Requests one country's holidays, the selected country's calendar with the stored API key,
     * and passes the result to processResponses through Observable.zip. Without a network, or on a
     * request error, it still runs GetOtherData on reset maps, so the build finishes with database
     * and repeat events only.
     */
    public void fetchEvents() {
        ApiService apiService = RestApi.getClient().create(ApiService.class);
        List<Observable<EventListResponse>> rxEventList = new ArrayList<>();

        List<String> calenderCountries = AppPreferences.getCalendarCountries(context);
        if (calenderCountries == null) calenderCountries = new ArrayList<>();

        String countryName = AppPreferences.getCountryName(context);
        String holidayStartDate = getHolidayStartDate();
        String holidayEndDate = getHolidayEndDate();

        // The date helpers return empty strings only when formatting fails. The request then falls
        // back to the call without a date range.
        if (holidayStartDate.isEmpty() || holidayEndDate.isEmpty()) {
            rxEventList.add(apiService.getHolidays(Utils.getHolidayCalendarId(countryName), AppPreferences.getApiKey(context))
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.e()));
        } else {
            // Otherwise the request covers from the first of the month twelve months back to the
            // same moment twelve months ahead.
            rxEventList.add(apiService.getHolidaysInRange(Utils.getHolidayCalendarId(countryName), AppPreferences.getApiKey(context), holidayStartDate, holidayEndDate)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.e()));
        }

        this.errorCount = 0;
        if (Utils.isNetworkAvailable(context) && rxEventList.size() > 0) {
            Log.e("$$$$$", "===getEvent()==7===> ");

            List<Observable<EventListResponse>> finalRxEventList = rxEventList;
            // zip emits once, after every observable in the list has emitted. With a single
            // request, that is when the one response arrives.
            Observable.zip(finalRxEventList, responses -> processResponses(responses))
                    .subscribe(new Observer<List<Item>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Item> itemList) {
                            Log.e("", "itemList ------>onNext" + itemList.size());
                        }

                        // A failed fetch leaves items and the saveHoliday preference untouched,
                        // then builds the map without new holidays.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("itemList ------>", String.valueOf(e.getLocalizedMessage()));

                            errorCount++;

                            eventsByDate = new HashMap<>();
                            EventUtility.eventList = new ArrayList<>();

                            new GetOtherData().execute();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            eventsByDate = new HashMap<>();
            EventUtility.eventList = new ArrayList<>();

            new GetOtherData().execute();
        }
    }

    /**
     * Runs loadEventsFromDatabase on a background scheduler. Errors are logged twice, once by
     * doOnError and once by the subscriber, and nothing retries.
     */
    public void loadEvents() {
        Observable.fromCallable(() -> loadEventsFromDatabase())
                .subscribeOn(Schedulers.b())
                .doOnError(throwable -> logLoadError(throwable))
                .subscribe(eventResult -> onLoadResult(eventResult), throwable -> logEventError(throwable));
    }

    /**
     * Creates the helper on first use and reuses it after that, so both the constructor and
     * GetOtherData share one helper.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Chooses the load path. If any type-13 events are stored, old-country rows are deleted and
     * holidays are refetched only when isHolidayStale. Otherwise the path depends on connectivity
     * and selected calendar countries: cached items go through SetApiDataBackground, a fresh fetch
     * runs when there are none, and with no internet or no countries only GetOtherData runs. Each
     * path ends in GetOtherData and then GetFinalList.
     */
    public void loadFromDatabase() throws SQLException {

        List<Event> fetchEventTypes = eventDao.getAllEventListByType(13);

        Log.e("$$$$$", "===getEvent()====size=> " + fetchEventTypes.size());
        if (fetchEventTypes.size() > 0) {
            eventsByDate = new HashMap<>();
            EventUtility.eventList = new ArrayList<>();

            // AddApiEvent runs at the same time as the path chosen next. Nothing here waits for
            // its deletions before the final map reads the database.
            new AddApiEvent().execute();
            // Fresh holidays already in the database let the map build skip the network.
            if (isHolidayStale()) {
                fetchEvents();
            } else {
                new GetOtherData().execute();
            }

        } else {
            Log.e("$$$$$", "===getEvent()==2===> ");
            List<String> calenderCountries = AppPreferences.getCalendarCountries(context);
            // getCalendarCountries is not null-checked here, unlike in fetchEvents.
            if (Utils.isInternetAvailable(context) && calenderCountries.size() > 0) {
                Log.e("$$$$$", "===getEvent()==3===> " + calenderCountries.size());
                // items is non-empty only when a fetch has already filled it on this instance.
                if (items != null && items.size() != 0) {
                    Log.e("$$$$$", "===getEvent()==4===> " + items.size());
                    new SetApiDataBackground(items).execute();
                } else {
                    Log.e("$$$$$", "===getEvent()==5===> ");
                    fetchFromApi();
                }
            } else {
                // No network or no selected calendar countries: the map is built from the database
                // and repeat events only.
                Log.e("$$$$$", "===getEvent()==6===> ");
                eventsByDate = new HashMap<>();
                EventUtility.eventList = new ArrayList<>();

                new AddApiEvent().execute();
                new GetOtherData().execute();
            }
        }
    }

    /**
     * Deletes every stored event whose country equals the previously selected country, read from
     * getOldCountryName. A database error posts UpdateView so the UI refreshes anyway.
     */
    public class AddApiEvent extends AsyncTaskExecutorService<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void aVoid) {
            if (eventDaoOrm != null) {

                List<Event> list = new ArrayList<>();

                if (eventDao != null) {
                    try {
                        Log.e("$$$$$", "===getEvent()==8===> ");
                        list = eventDao.getAllEventList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Events with an empty country are never deleted, whatever the old
                                // country name is.
                                if (!TextUtils.isEmpty(list.get(i).getCountryName()) && Objects.equals(AppPreferences.getOldCountryName(context), list.get(i).getCountryName())) {
                                    Log.e("getSelectCountryList", "old ==>>" + AppPreferences.getOldCountryName(context));
                                    eventDao.deleteById(list.get(i).getEventId());
                                }
                            }
                        }

                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                        RxBus.getInstance().post(new UpdateView());
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Formats the moment twelve months from now with a literal Z suffix. The time is formatted in
     * the default zone, not converted to UTC. Returns an empty string on failure.
     */
    public String getHolidayEndDate() {
        String formattedDate = "";
        try {
            Calendar cal = Calendar.getInstance();

            cal.add(Calendar.MONTH, 12);

            Date currentMonth = cal.getTime();
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            formattedDate = outputFormat.format(currentMonth);

            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return formattedDate;
        }
    }

    /**
     * Returns the yyyy-MM month stored by saveHolidayMonth, or whatever clearHolidayPref last
     * wrote.
     */
    public String getHolidayMonth() {
        return AppPreferences.getString(context, "saveHoliday");
    }

    public List<Event> getEventList() {
        return eventList;
    }

    /**
     * Start of the holiday request range: day 1 of the month twelve months back, at the current
     * time of day, with the same literal Z formatting.
     */
    public String getHolidayStartDate() {
        String formattedDate = "";
        try {
            Calendar cal = Calendar.getInstance();

            cal.add(Calendar.MONTH, -12);
            cal.set(Calendar.DATE, 1);

            Date currentMonth = cal.getTime();
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            formattedDate = outputFormat.format(currentMonth);

            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return formattedDate;
        }
    }

    public boolean isLoading() {
        return loading;
    }


    /**
     * Decides whether stored holidays must be refetched. An empty saved month is stale. Otherwise,
     * both the current month and the saved month are parsed as yyyy-MM, and the data is stale once
     * the current month reaches or passes the saved one. A save stores now plus twelve months, so
     * data saved in month M turns stale in month M+12. A parse failure is treated as fresh.
     */
    public boolean isHolidayStale() {
        if (getHolidayMonth().isEmpty()) return true;
        Calendar calender = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        calender.set(Calendar.DATE, 1);
        Date currentMonth = calender.getTime();
        String presentMonth = dateFormat.format(currentMonth);
        try {
            Date pMonth = dateFormat.parse(presentMonth);
            Date saveMonth = dateFormat.parse(getHolidayMonth());
            return pMonth.getTime() == saveMonth.getTime() || pMonth.getTime() > saveMonth.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads every stored event and reminder into allEvents, then adds repeat events from Utils to
     * eventsByDate, skipping a name already present on that day. It expects eventsByDate to have
     * been reset by the caller. When done it starts GetFinalList.
     */
    class GetOtherData extends AsyncTaskExecutorService<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void aVoid) {

            try {


                // The DAO is fetched again here, so this task works even when the constructor
                // failed to get one.
                eventDao = getDatabaseHelper().getEventDao();
                List<Event> eventsList = eventDao.getAllEventList();

                List<Event> reminders = eventDao.getReminderList();
                // Appended, not replaced, so a second run on the same instance adds the same rows
                // again.
                allEvents.addAll(eventsList);
                allEvents.addAll(reminders);

            } catch (SQLException | ArrayIndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }

            List<Event> eventsByRepeat = Utils.getRepeatEvents(context);

            // Adopts the list the caller just reset through EventUtility, replacing it with an
            // empty list if it is null.
            eventList = EventUtility.eventList;

            try {
                if (eventList == null) {
                    eventList = new ArrayList<>();
                }
                if (eventsByRepeat != null && eventsByRepeat.size() != 0) {
                    // Returning here leaves the repeat events out, and GetFinalList is still
                    // started by onPostExecute.
                    if (eventsByDate == null) {
                        return null;
                    }

                    for (int i = 0; i < eventsByRepeat.size(); i++) {
                        Event event = eventsByRepeat.get(i);

                        if (eventsByDate.containsKey(event.getLocalDate())) {
                            List<Event> list = eventsByDate.get(event.getLocalDate());
                            if (list == null) list = new ArrayList<>();

                            boolean found = false;
                            for (int j = 0; j < list.size(); j++) {
                                // A same-name event already on this day means the repeat copy is
                                // not added. The put only stores the same list again.
                                if (list.get(j) != null && !TextUtils.isEmpty(event.getEventname()) && !TextUtils.isEmpty(list.get(j).getEventname()) && event.getEventname().equalsIgnoreCase(list.get(j).getEventname())) {
                                    if (!TextUtils.isEmpty(event.getCountryName())) {
                                        eventsByDate.put(event.getLocalDate(), list);
                                    }
                                    found = true;
                                    break;
                                }
                            }
                            // No event with the same name on this date: insert it before the last entry
                            if (!found) {
                                if (list.size() > 0) {
                                    list.add(list.size() - 1, event);
                                } else {
                                    list.add(event);
                                }

                                eventsByDate.put(event.getLocalDate(), list);
                            }

                        } else {
                            List<Event> list = new ArrayList<>();
                            list.add(event);
                            eventsByDate.put(event.getLocalDate(), list);
                        }

                    }
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                exception.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // GetFinalList is started only after this task's background work has finished, so it
            // sees eventsByDate complete.
            new GetFinalList().execute();
        }
    }

    /**
     * Converts cached holiday items into holiday Events in holidayEvents, dropping a repeated name
     * within the same year and month. It then calls startBackgroundLoad, which converts the outer
     * items field again through addItem.
     */
    class SetApiDataBackground extends AsyncTaskExecutorService<Void, Void, Void> {
        private final List<Item> items;

        public SetApiDataBackground(List<Item> items) {
            this.items = items;
        }

        @Override
        protected Void doInBackground(Void aVoid) {

            // The items field of this task shadows the outer items field. The copy keeps the loop
            // independent of later changes to the passed list.
            List<Item> itemList = new ArrayList<>();
            itemList.addAll(items);
            holidayEvents = new ArrayList<>();
            HashMap<LocalDate, List<Event>> eventsData = new HashMap<>();
            boolean isLoadHolidayEvent = AppPreferences.isLoadHolidayEvent(context);

            for (int i = 0; i < itemList.size(); i++) {
                String summary = itemList.get(i).getSummary();
                String date = itemList.get(i).getStart().getDate();
                String country = itemList.get(i).getOrganizer().getDisplayName().replace(context.getString(R.string.J3) + " ", "");

                if (!TextUtils.isEmpty(date)) {
                    LocalDate localDate = LocalDate.parse(date);

                    if (holidayEvents != null) {
                        boolean skip = false;
                        for (int j = 0; j < holidayEvents.size(); j++) {

                            // A later item with the same name in the same month is skipped only
                            // while allEvents is non-empty. For example, a name on day 5 and again
                            // on day 20 of one month keeps only the first.
                            if (summary.equalsIgnoreCase(holidayEvents.get(j).getEventname()) && holidayEvents.get(j).getLocalDate() != null && allEvents.size() > 0) {
                                try {
                                    if (holidayEvents.get(j).getLocalDate().getYear() == localDate.getYear() && holidayEvents.get(j).getLocalDate().getMonthValue() == localDate.getMonthValue()) {
                                        skip = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        if (skip) continue;
                    }

                    // When holiday loading is off in preferences, no holiday events are created,
                    // although the loop still runs.
                    if (isLoadHolidayEvent) {
                        Event event = new Event(summary, localDate, 13, true, false, country);
                        holidayEvents.add(event);
                        List<Event> eventList = new ArrayList<>();
                        eventList.add(event);
                        eventsData.put(localDate, eventList);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Control continues on the outer class, which converts the outer items and runs
            // GetOtherData.
            startBackgroundLoad();
        }
    }

    /**
     * Produces the published result. It adopts eventsByDate as finalEventsByDate, adds every event
     * in allEvents under its start day and its end day, then rebuilds eventList from the map.
     * Along the way it writes unsynced type-10 events to the system calendar and saves events to
     * the database. Finally it may schedule festival notifications, clears loading and posts
     * UpdateView.
     */
    class GetFinalList extends AsyncTaskExecutorService<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void aVoid) {
            // Assignment, not a copy: repeat events already in eventsByDate form the base of the
            // result.
            finalEventsByDate = eventsByDate;
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
            if (allEvents == null) {
                allEvents = new ArrayList<>();
            }


            for (int i = 0; i < allEvents.size(); i++) {
                try {
                    Event event = allEvents.get(i);
                    DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                    df.format(new Date(event.getEventStartDate()));
                    if (event != null) {
                        // Events without an alert get the label from string resource k2.
                        if (TextUtils.isEmpty(event.getAlert())) {
                            event.setAlert(context.getString(R.string.k2));
                        }

                        LocalDate localDate = null;

                        // The day comes from the stored LocalDate when set, otherwise from start
                        // millis in the system zone. An empty or negative date string is also
                        // rewritten from that day.
                        if (event.getLocalDate() != null) {
                            localDate = event.getLocalDate();
                        } else if (TextUtils.isEmpty(event.getDate()) || event.getDate().startsWith("-")) {

                            localDate = Instant.ofEpochMilli(event.getEventStartDate())
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDate();
                            event.setDate(localDate.toString());
                        } else {
                            localDate = Instant.ofEpochMilli(event.getEventStartDate())
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDate();
                        }

                        // The end day uses end millis. Days between start and end get no entry, so
                        // a three-day event appears on its first and last day only.
                        LocalDate localDateEnd = Instant.ofEpochMilli(event.getEventEndDate())
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate();
                        event.setLocalDate(localDate);
                        // A same-name entry is replaced through mergeIntoList. Otherwise the event
                        // goes before the last entry, or alone into an empty list.
                        if (finalEventsByDate.containsKey(localDate)) {
                            List<Event> list = finalEventsByDate.get(localDate);
                            boolean didMerge = mergeIntoList(list, event, localDate);
                            if (!didMerge && list != null) {
                                if (list.size() > 0) {
                                    list.add(list.size() - 1, event);
                                } else {
                                    list.add(event);
                                }
                                finalEventsByDate.put(localDate, list);
                            }
                        } else {
                            List<Event> list = new ArrayList<>();
                            list.add(event);
                            finalEventsByDate.put(localDate, list);
                        }

                        // When start and end fall on the same day, the event is already in this
                        // list, so mergeIntoList replaces it with itself and it is not added
                        // twice. mergedEventsByDate is still keyed by the start day here.
                        if (finalEventsByDate.containsKey(localDateEnd)) {
                            List<Event> list = finalEventsByDate.get(localDateEnd);
                            boolean didMerge = mergeIntoList(list, event, localDate);
                            if (!didMerge && list != null) {
                                if (list.size() > 0) {
                                    list.add(list.size() - 1, event);
                                } else {
                                    list.add(event);
                                }

                                finalEventsByDate.put(localDateEnd, list);
                            }
                        } else {
                            List<Event> list = new ArrayList<>();
                            list.add(event);
                            finalEventsByDate.put(localDateEnd, list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // One failing event stops the loop, so the events after it in allEvents are
                    // not placed in the map.
                    break;
                }

            }

            // The order follows the HashMap's key iteration, which is not sorted by date. An event
            // listed under two days is added twice.
            eventList = new ArrayList<>();
            Set<LocalDate> set = finalEventsByDate.keySet();
            List<LocalDate> keyList = new ArrayList<>(set);
            try {
                for (int i = 0; i < keyList.size(); i++) {
                    List<Event> events = finalEventsByDate.get(keyList.get(i));
                    if (events != null && eventList != null) {
                        for (int j = 0; j < events.size(); j++) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

                                // Type-10 events whose eventId1 is "0" get a system-calendar row.
                                // Without WRITE_CALENDAR they stay at "0" and are tried again on a
                                // later build.
                                if (events.get(j).getType() == 10 && !TextUtils.isEmpty(events.get(j).getEventId1()) && events.get(j).getEventId1().equalsIgnoreCase("0")) {

                                    long eventId = insertCalendarEvent(events.get(j));
                                    events.get(j).setEventId1(String.valueOf(eventId));

                                    finalEventsByDate.put(keyList.get(i), events);
                                }
                            }
                            // Every placed event is offered to the database. addEventToDatabase
                            // skips events whose eventId1 already exists or whose country differs.
                            addEventToDatabase(events.get(j));

                            eventList.add(events.get(j));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the festival flag is set, both notification preferences are switched on and a
            // notification is scheduled from the current time.
            if (AppPreferences.getFestivalNotificationFlag(context)) {
                AppPreferences.setFestivalNotificationEnabled(context, true);
                AppPreferences.setNotificationEnabled(context, true);
                Calendar calendar = Calendar.getInstance();


                new FestivalNotificationManager().scheduleNotification(context, calendar, 1);
            }
            // Cleared only here, so loading stays true if an earlier path never reaches this task.
            loading = false;
            RxBus.getInstance().post(new UpdateView());

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }
}
