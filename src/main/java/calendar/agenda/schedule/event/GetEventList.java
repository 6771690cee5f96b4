/*
 * Builds and keeps an in-memory, per-date map of calendar events, plus a flat list of the same
 * events, and announces each finished build by posting an UpdateView on RxBus. The data comes from
 * four places: holiday items fetched from a REST API, events stored in the local ORMLite database,
 * events read from the device calendar, and a country event list from Utils. getEventListInstance
 * creates one shared instance, whose constructor starts getData on an io thread. getEventList then
 * chooses between fetching holidays again (getApiData, which leads to setApiData) and reusing
 * stored rows. Every path ends in GetOtherData, which fills the working map eventlist, followed by
 * GetFinalList, which adopts that map as allEventlist, places each collected event under its start
 * and end dates, and rebuilds list. addNewEvent, editEvent and deleteEvent later change
 * allEventlist and list in place, without writing to the database.
 */
package calendar.agenda.schedule.event;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.eventResponse.EventListResponse;
import calendar.agenda.schedule.event.model.eventResponse.Item;
import calendar.agenda.schedule.event.retrofit.ApiService;
import calendar.agenda.schedule.event.retrofit.RestApi;
import calendar.agenda.schedule.event.services.FestivalNotificationManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.AsyncTaskExecutorService;
import calendar.agenda.schedule.event.utils.EventUtility;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.TaskExecutor;
import calendar.agenda.schedule.event.utils.TaskRunner;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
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

/**
 * Most state lives in instance fields that are shared by the background tasks below, so the order
 * in which those tasks run decides what each one sees.
 */
public class GetEventList {

    /**
     * Raw API items from the latest fetch: the zip callback appends to it, setCountryData empties
     * it, and setApiData and SetApiDataBackground read it.
     */
    public List<Item> itemList;
    /**
     * Assigned only by getEventListInstance, and only after the constructor returns, so the
     * constructor sees null during that first build. A later direct construction finds it set,
     * skips every initialisation step and leaves the collection fields null.
     */
    public static GetEventList getEventList;
    Context mContext;
    /**
     * Holiday events built by SetApiDataBackground; that task also checks it to skip a repeated
     * holiday name in the same year and month.
     */
    List<Event> apiEventList;
    /**
     * Generic ORMLite DAO used only for createIfNotExists; it stays null when getEventDao throws.
     */
    Dao<Event, Integer> dao = null;
    /**
     * Events waiting to be placed by GetFinalList: items converted by addEventInDatabase(Item),
     * followed by every database row and reminder that GetOtherData appends.
     */
    List<Event> eventList;
    /**
     * allEventlist is the finished map returned by getAllEventlist. eventlist is the working map
     * that GetOtherData fills and GetFinalList takes over as the very same object. checkEvent
     * writes matched date buckets into localDateHashMap.
     */
    HashMap<LocalDate, List<Event>> allEventlist, localDateHashMap, eventlist;
    /**
     * A flat copy of every entry in every allEventlist bucket, rebuilt at the end of GetFinalList
     * and returned by getList.
     */
    List<Event> list;
    DatabaseHelper databaseHelper;
    /**
     * Counts failed API requests in a fetch; onError acts only once it equals the number of
     * requests.
     */
    int errorCount = 0;
    /**
     * Set while a build is in progress and cleared just before GetFinalList posts UpdateView.
     */
    boolean isCallEventList = false;
    /**
     * Language code chosen from R.array.language_code by the saved language position.
     */
    String language;
    /**
     * Date range passed to readCalendarEvent when the device calendar is read.
     */
    LocalDate mintime, maxtime;

    /**
     * The whole setup, including the first data load, runs only while no shared instance is
     * recorded.
     */
    public GetEventList(Context context) {
        mContext = context;

        Log.e("@@@@@@", "===GetEventList=====> ");
        if (getEventList == null) {
            allEventlist = new HashMap<>();

            localDateHashMap = new HashMap<>();
            apiEventList = new ArrayList<>();
            eventList = new ArrayList<>();
            itemList = new ArrayList<>();

            list = new ArrayList<>();


            try {
                dao = getDatabaseHelper().getEventDao();
                // Both DAO fields come from getEventDao. dao serves generic ORMLite writes and
                // eventDao serves the app's query methods. If the call throws, the exception is
                // only printed and both fields stay null.
                eventDao = getDatabaseHelper().getEventDao();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The saved position indexes the array directly, so a position outside the array
            // throws ArrayIndexOutOfBoundsException here.
            language = context.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(mContext)];

            // About 2.74 million years before and after 1970, which puts no practical limit on the
            // device calendar read.
            mintime = LocalDate.ofEpochDay(-999999999);
            maxtime = LocalDate.ofEpochDay(999999999);

            // A new object always has the flag false, so each full initialisation starts exactly
            // one load.
            if (!isCallEventList) {
                isCallEventList = true;
                getData();
            }
        }


    }

    /**
     * Creates the shared instance lazily and keeps the Context of the first caller. The
     * check-then-assign step has no synchronisation.
     */
    public static GetEventList getEventListInstance(Context context) {
        if (getEventList == null) {
            Log.e("$$$$$", "===getEvent()====0.1=> ");

            getEventList = new GetEventList(context);

        }
        return getEventList;
    }

    /**
     * Field initialisers run before the constructor body, so this null assignment happens first,
     * and the constructor's later assignment is the value that remains.
     */
    EventDao eventDao = null;

    /**
     * Runs getEventList on an RxJava io thread. Any exception it throws, SQLException included, is
     * only logged, and the returned subscription is not kept.
     */
    public void getData() {

        Observable<Boolean> viewList = Observable.fromCallable(() -> {
            Log.e("$$$$$", "===getEvent()====1=> ");

            getEventList();
            return true;
        });
        viewList.subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    Log.e("$$$$$", "===getEvent()====doOnError=> " + throwable.getMessage());
                })
                .subscribe(o -> {
                }, throwable -> {
                    Log.e("$$$$$", "===getEvent()====error=> " + throwable.getMessage());
                });
    }

    /**
     * Picks the source of the next build. If API holidays are already stored, it clears the
     * working map, starts AddApiEvent, and then fetches again when isCallNewHoliday says the saved
     * period has run out, or else rebuilds from stored data. If no API holidays are stored, it
     * fetches when the device is online and a country is selected, and otherwise rebuilds without
     * API data.
     */
    public void getEventList() throws SQLException {
        // This local list shadows the field of the same name and only decides which branch runs.
        List<Event> eventList = eventDao.getAllEventListByType(Constant.TYPE_API_EVENT);
        Log.e("$$$$$", "===getEvent()====size=> " + eventList.size());

        if (eventList != null && eventList.size() > 0) {
            eventlist = new HashMap<>();
            // GetOtherData later adopts EventUtility.eventList as list, so both the working map
            // and that list are reset before any build begins.
            EventUtility.eventList = new ArrayList<>();
            // AddApiEvent is started here, and the fetch or rebuild that follows does not wait for
            // it to finish.
            new AddApiEvent().execute();

            if (isCallNewHoliday()) {
                getApiData();
            } else {
                new GetOtherData().execute();
            }
        } else {
            Log.e("$$$$$", "===getEvent()==2===> ");

            List<String> countryList = AppPreferences.getSelectCountryList(mContext);
            if (Utils.checkConnection(mContext) && countryList.size() > 0) {
                Log.e("$$$$$", "===getEvent()==3===> " + countryList.size());

                // Items already held from an earlier fetch by this instance are converted again
                // without another request.
                if (itemList != null && itemList.size() != 0) {
                    Log.e("$$$$$", "===getEvent()==4===> " + itemList.size());

                    new SetApiDataBackground(itemList).execute();
                } else {
                    Log.e("$$$$$", "===getEvent()==5===> ");

                    setCountryData();
                }
            } else {
                Log.e("$$$$$", "===getEvent()==6===> ");

                eventlist = new HashMap<>();
                EventUtility.eventList = new ArrayList<>();
                new AddApiEvent().execute();
                new GetOtherData().execute();
            }
        }
    }

    /**
     * Empties itemList first so the next fetch's results are not appended to older items.
     */
    public void setCountryData() {
        itemList = new ArrayList<>();
        Log.d("TAG", "getData: API CALL");
        getApiData();
    }


    /**
     * Every branch below adds exactly one request, so observableList always holds one observable
     * and the zip combines a single response.
     */
    public void getApiData() {
        //api call ===================================================================

        ApiService apiService = RestApi.getClient().create(ApiService.class);

        List<Observable<EventListResponse>> observableList = new ArrayList<>();
        String selectedCountry = AppPreferences.getSelectedCountry(mContext);
        String pastDate = getPastISODate();
        String futureDate = getFutureISODate();

        // The country's offline flag decides which code is sent: getCountryForApi gets the saved
        // value as is, while getExcludedCountryForApi gets it in upper case.
        if (!Utils.isOfflineCountry(selectedCountry)) {
            // Both date bounds formatted correctly means a bounded request through getEventList2.
            // If either date string is empty, getEventList is called without a window.
            if (!pastDate.isEmpty() && !futureDate.isEmpty()) {
                Observable<EventListResponse> getEvent = apiService.
                        getEventList2(Utils.getCountryForApi(selectedCountry), AppPreferences.getEventAPIKey(mContext), pastDate, futureDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observableList.add(getEvent);
            } else {
                Observable<EventListResponse> getEvent = apiService.
                        getEventList(Utils.getCountryForApi(selectedCountry), AppPreferences.getEventAPIKey(mContext))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observableList.add(getEvent);
            }
            Log.e("$$$$$", "getCountryForApi => if => " + Utils.getCountryForApi(selectedCountry));
        } else {
            if (!pastDate.isEmpty() && !futureDate.isEmpty()) {
                Observable<EventListResponse> getEvent = apiService.
                        getEventList2(Utils.getExcludedCountryForApi(selectedCountry.toUpperCase()), AppPreferences.getEventAPIKey(mContext), pastDate, futureDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observableList.add(getEvent);
            } else {
                Observable<EventListResponse> getEvent = apiService.
                        getEventList(Utils.getExcludedCountryForApi(selectedCountry.toUpperCase()), AppPreferences.getEventAPIKey(mContext))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                observableList.add(getEvent);
            }
            Log.e("$$$$$", "getCountryForApi => else => " + Utils.getExcludedCountryForApi(selectedCountry.toUpperCase()));
        }
        // Reset for each fetch; onError compares it with the number of requests.
        errorCount = 0;

        if (Utils.isNetworkConnected(mContext) && observableList.size() > 0) {
            Log.e("$$$$$", "===getEvent()==7===> ");

            // Results are delivered on the main thread, so this combiner runs there. It appends
            // each response's items to itemList, then either clears the saved fetch month (empty
            // result, which forces a refetch on the next load) or saves a new one. setApiData
            // hands the heavy work to its own thread.
            Observable.zip(observableList, objects -> {
                for (Object object : objects) {
                    EventListResponse eventListResponse = (EventListResponse) object;
                    itemList.addAll(eventListResponse.getItems());
                }
                if (itemList.isEmpty()) {
                    resetTime();
                } else {
                    saveLastHolidayFetchTime();
                }
                setApiData();

                return itemList;
            }).subscribe(new Observer<List<Item>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Item> list1) {
                    Log.e("", "itemList ------>onNext" + list1.size());
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();

                    Log.e("itemList ------>", String.valueOf(e.getLocalizedMessage()));


                    errorCount++;
                    // With one request, the first error already equals the count, so the fallback
                    // rebuild below runs straight away.
                    if (errorCount != observableList.size()) {
                        return;
                    }
                    // When the last request has failed, the stored data is rebuilt as with no network.
                    eventlist = new HashMap<>();
                    EventUtility.eventList = new ArrayList<>();
                    new GetOtherData().execute();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // With no network, the map is rebuilt from stored and device calendar events, with no
            // API items.
            eventlist = new HashMap<>();
            EventUtility.eventList = new ArrayList<>();


            new GetOtherData().execute();
        }
    }

    /**
     * Gives the first day of the month twelve months back, keeping the current time of day. For
     * example, a call at 10:20:30 on the 15th gives the 1st of the same month a year earlier at
     * 10:20:30.
     */
    public String getPastISODate() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -12);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date calculatedDate = calendar.getTime();
            // The quoted 'Z' is printed as a plain letter, so the string holds local wall-clock
            // time with no conversion to UTC.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            return s.format(calculatedDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string tells getApiData to send the request without a date window.
        return "";
    }

    /**
     * Gives the same day and time twelve months ahead. Unlike getPastISODate, the day of the month
     * is not reset.
     */
    public String getFutureISODate() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 12);
            Date calculatedDate = calendar.getTime();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            return s.format(calculatedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Saves, under "saveHoliday", the month twelve months after now as "yyyy-MM", on a TaskRunner
     * thread. isCallNewHoliday compares against it: a fetch in month M saves M+12, so stored
     * holidays are reused until the current month reaches M+12.
     */
    public void saveLastHolidayFetchTime() {
        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(new TaskExecutor() {
            File uploadFile;

            @Override
            public void onPreExecute() {
            }

            @Override
            public Object call() {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, 12);
                    Date calculatedDate = calendar.getTime();
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                    String myDate = s.format(calculatedDate);
                    AppPreferences.setString(mContext, "saveHoliday", myDate);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Saving an empty string on failure makes isCallNewHoliday return true next
                    // time, which forces a refetch.
                    AppPreferences.setString(mContext, "saveHoliday", "");
                }

                return null;
            }


            @Override
            public void onPostExecute(Object result) {

            }
        });
    }

    /**
     * Clearing the saved month makes the next load fetch holidays again.
     */
    public void resetTime() {
        AppPreferences.setString(mContext, "saveHoliday", "");
    }

    /**
     * Returns true when nothing is saved, or when the current month is the same as or later than
     * the saved "yyyy-MM" month. Both values are parsed with the same month-only pattern, so the
     * day and time drop out. A saved value that cannot be parsed gives false, which keeps stored
     * data.
     */
    public boolean isCallNewHoliday() {
        if (getLastSaveHolidayTime().isEmpty()) return true;
        else {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.DAY_OF_MONTH, 1);
            Date calculatedDate1 = calendar1.getTime();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
            String oldDate = s.format(calculatedDate1);
            Date oldMonth;
            try {
                oldMonth = s.parse(oldDate);
                Date currentMonth = s.parse(getLastSaveHolidayTime());
                return oldMonth.getTime() == currentMonth.getTime() || oldMonth.getTime() > currentMonth.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public String getLastSaveHolidayTime() {
        return AppPreferences.getString(mContext, "saveHoliday");
    }

    /**
     * On a new plain thread, converts every item in itemList into an Event appended to eventList,
     * then resets the working map and starts GetOtherData. Both the zip callback and
     * SetApiDataBackground call it.
     */
    public void setApiData() {
        new Thread(() -> {
            if (itemList != null && itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    addEventInDatabase(itemList.get(i));

                }
            }

            eventlist = new HashMap<>();
            EventUtility.eventList = new ArrayList<>();
            new GetOtherData().execute();
        }).start();
    }

    /**
     * Does not touch the database: it only builds an in-memory Event from an API item and appends
     * it to eventList. The database write happens later, when GetFinalList calls
     * addEventInDatabase(Event). Without WRITE_CALENDAR the item is dropped.
     */
    public void addEventInDatabase(Item items) {
        try {

            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The start must be an ISO local date such as yyyy-MM-dd. A date-time value or a
            // missing start throws, and the catch below skips the item.
            LocalDate localDate = LocalDate.parse(items.getStart().getDate());

            // Moves the calendar to that date at 00:00 local time. Seconds and milliseconds keep
            // the current clock's values because only the hour and minute are cleared.
            Calendar current = Calendar.getInstance();
            current.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
            current.set(Calendar.MONTH, localDate.getMonthValue() - 1);
            current.set(Calendar.YEAR, localDate.getYear());
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            Event event = new Event(items.getSummary(), items.getStart().getDate(), 0L, "", "", "",
                    0L, 0L, current.getTimeInMillis(), current.getTimeInMillis(), "", true, 13,
                    "");
            List<String> eventTypeList = new ArrayList<>();
            event.setEventType(eventTypeList);
            // Removes the localized "holidays in " prefix from the organizer name. The result is
            // the value addEventInDatabase(Event) compares with the selected country.
            event.setCountryName(items.getOrganizer().getDisplayName().replace(mContext.getString(R.string.holidays_in) + " ", ""));
            // addEventInDatabase(Event) treats an eventId1 of "0" as having no stored record.
            event.setEventId1(String.valueOf(0));
            eventList.add(event);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Looks up an existing row by eventId1, but only when that id is non-empty and not "0". A
     * failed lookup counts as 0, meaning not found. A row is created only when none is found and
     * the event's country name equals the selected country, compared null-safely. Events with no
     * country are therefore stored only when no country is selected.
     */
    public void addEventInDatabase(Event event) {

        long existingEventId;
        if (!TextUtils.isEmpty(event.getEventId1()) && !event.getEventId1().equalsIgnoreCase("0")) {
            try {
                existingEventId = eventDao.getEvent(event.getEventId1());

            } catch (SQLException e) {
                e.printStackTrace();
                existingEventId = 0;
            }
        } else {
            existingEventId = 0;
        }

        if (existingEventId == 0) {
            try {
                Log.d("TAG", "addEventInDatabase: " + event.getCountryName() + "  " + AppPreferences.getSelectedCountry(mContext));
                if (Objects.equals(event.getCountryName(), AppPreferences.getSelectedCountry(mContext))) {
                    // createIfNotExists leaves any row whose ID is already present untouched.
                    dao.createIfNotExists(event);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * insert event in android calendar, with a reminder
     */

    public long addEventInCalendar(Event items) {
        long eventID = 0;
        try {
            ContentResolver cr = mContext.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, items.getEventStartDate());
            values.put(CalendarContract.Events.DTEND, items.getEventEndDate());
            values.put(CalendarContract.Events.TITLE, items.getEventname());
            values.put(CalendarContract.Events.DESCRIPTION, items.getNotes());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.ALL_DAY, items.isAllDay());
            values.put(CalendarContract.Events.EVENT_LOCATION, items.getLocation());
            values.put(CalendarContract.Events.HAS_ALARM, 1);

            // The repeat label is compared with localized strings. A label matching none of them
            // adds no RRULE, so the event is a single occurrence.
            if (items.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.every_day))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            } else if (items.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.every_week))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");

            } else if (items.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.every_2_weeks))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=2");

            } else if (items.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.every_month))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY");

            } else if (items.getRepeateEvent().equalsIgnoreCase(mContext.getString(R.string.every_year))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY");

            }
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // get the event ID that is the last element in the Uri
            if (uri != null) {
                String alerttime = items.getAlert();
                // The provider returns the new event's URI, and its last path segment is the row
                // ID that the reminder refers to.
                eventID = Long.parseLong(uri.getLastPathSegment());
                ContentValues reminders = new ContentValues();
                reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                reminders.put(CalendarContract.Reminders.MINUTES, getAlertTime(alerttime));
                // A failed reminder insert leaves the event row and its returned ID in place.
                try {
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // If getAlertTime throws (for example on a null alert), this line is skipped, but the
            // nonzero ID is still returned to the caller.
            items.setEventId1(String.valueOf(eventID));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return eventID;
    }

    /**
     * Returns true when some entry has the same name as event, ignoring case. Each such entry has
     * its eventId1, calendarId and a non-"0" showAs copied into event and is then replaced by
     * event. The first branch covers an event with no eventId1, or with one equal to the entry's,
     * and also stores the bucket in localDateHashMap. The second branch covers the remaining name
     * matches. For example, bucket [A with id "5"] and event A with id "9": event gets "5" and the
     * bucket becomes [event].
     */
    public boolean checkEvent(List<Event> eventlist, Event event, LocalDate localDate) {


        if (eventlist == null || event == null) return false;
        boolean status = false;
        for (int i = 0; i < eventlist.size(); i++) {
            if (eventlist.get(i) != null && event != null && !TextUtils.isEmpty(event.getEventname()) && !TextUtils.isEmpty(eventlist.get(i).getEventname()) && eventlist.get(i).getEventname().equalsIgnoreCase(event.getEventname())
                    && (TextUtils.isEmpty(event.getEventId1()) || (!TextUtils.isEmpty(event.getEventId1()) && !TextUtils.isEmpty(eventlist.get(i).getEventId1()) && event.getEventId1().equalsIgnoreCase(eventlist.get(i).getEventId1())))) {
                status = true;
                // After this copy, event carries the matched entry's ID, and that ID is what the
                // loop's later id comparisons use.
                event.setEventId1(eventlist.get(i).getEventId1());
                event.setCalendarId(eventlist.get(i).getCalendarId());
                if (!TextUtils.isEmpty(eventlist.get(i).getShowAs()) && !eventlist.get(i).getShowAs().equals("0"))
                    event.setShowAs(eventlist.get(i).getShowAs());
                eventlist.set(i, event);
                localDateHashMap.put(localDate, eventlist);

            } else if (eventlist.get(i) != null && event != null && !TextUtils.isEmpty(event.getEventId1()) && !TextUtils.isEmpty(event.getEventname()) && !TextUtils.isEmpty(eventlist.get(i).getEventname()) && eventlist.get(i).getEventname().equalsIgnoreCase(event.getEventname())) {

                status = true;

                event.setEventId1(eventlist.get(i).getEventId1());
                event.setCalendarId(eventlist.get(i).getCalendarId());
                if (!TextUtils.isEmpty(eventlist.get(i).getShowAs()) && !eventlist.get(i).getShowAs().equals("0"))
                    event.setShowAs(eventlist.get(i).getShowAs());
                eventlist.set(i, event);

            }
        }

        return status;
    }

    /**
     * Gets the ORMLite helper from OpenHelperManager on first use and keeps it for later calls on
     * this object.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    public void initPermission() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
        }

    }


    /**
     * Removes matching entries from the start-date bucket and from the flat list. When both events
     * have the same name and both have an eventId1, the eventId1 values decide the match.
     * Otherwise the events match only on an equal, nonzero eventId, whatever their names.
     */
    public void deleteEvent(LocalDate localDate, Event event) {
        List<Event> list = allEventlist.get(localDate);
        if (list != null && event != null) {

            for (int i = 0; i < list.size(); i++) {

                if ((list.get(i) != null && !TextUtils.isEmpty(list.get(i).getEventname()) && !TextUtils.isEmpty(event.getEventname())
                        && list.get(i).getEventname().equalsIgnoreCase(event.getEventname()) && !TextUtils.isEmpty(list.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())) ? list.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : (list.get(i).getEventId() != 0 && event.getEventId() != 0 && list.get(i).getEventId() == event.getEventId())) {
                    // Stepping the index back after removal re-checks the element that has just
                    // moved into this slot.
                    list.remove(i--);

                }

            }


            // A bucket left empty is removed, so its date no longer appears as a key.
            if (list.size() > 0) {
                allEventlist.put(localDate, list);
            } else {
                allEventlist.remove(localDate);
            }

        }


        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i) != null && event != null && ((!TextUtils.isEmpty(this.list.get(i).getEventname()) && !TextUtils.isEmpty(event.getEventname())
                    && this.list.get(i).getEventname().equalsIgnoreCase(event.getEventname()) && !TextUtils.isEmpty(this.list.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())) ? this.list.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : (this.list.get(i).getEventId() != 0 && event.getEventId() != 0 && this.list.get(i).getEventId() == event.getEventId()))) {

                this.list.remove(i--);

            }
        }


    }

    /**
     * Finds the old and new dates from the start times in the system zone. On the same date,
     * entries matching by eventId1 or by nonzero eventId are replaced in place. On a different
     * date, newEvent joins the new date's bucket and the old entry is removed from the old bucket.
     * The flat list replaces entries with the same name and eventId.
     */
    public void editEvent(Event oldEvent, Event newEvent) {

        if (oldEvent != null && newEvent != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(oldEvent.getEventStartDate());

            LocalDate localDate = LocalDateTime.ofInstant(cal.toInstant(), ZoneId.systemDefault()).toLocalDate();
            cal.setTimeInMillis(newEvent.getEventStartDate());
            LocalDate newlocalDate = LocalDateTime.ofInstant(cal.toInstant(), ZoneId.systemDefault()).toLocalDate();

            if (allEventlist == null) return;
            List<Event> list = allEventlist.get(localDate);
            // When the old date has no bucket, an empty list is used, and the put that follows
            // stores it under that date.
            if (list == null) list = new ArrayList<>();
            if (localDate.equals(newlocalDate)) {

                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(oldEvent.getEventId1()) && !TextUtils.isEmpty(list.get(i).getEventId1()) && list.get(i).getEventId1().equalsIgnoreCase(oldEvent.getEventId1())) {
                        list.set(i, newEvent);
                    } else if (oldEvent.getEventId() != 0 && list.get(i).getEventId() == oldEvent.getEventId()) {
                        list.set(i, newEvent);
                    }
                }
                this.allEventlist.put(localDate, list);
            } else {

                List<Event> list1 = allEventlist.get(newlocalDate);
                if (allEventlist.containsKey(newlocalDate)) {
                    if (list1 == null) list1 = new ArrayList<>();
                    list1.add(newEvent);
                } else {
                    list1 = new ArrayList<>();
                    list1.add(newEvent);
                    // A date that is not yet a key gets a new bucket holding only newEvent.
                    this.allEventlist.put(newlocalDate, list1);
                }


                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getEventId1()) && !TextUtils.isEmpty(oldEvent.getEventId1())) {
                        if (list.get(i).getEventId1().equalsIgnoreCase(oldEvent.getEventId1()) && list.get(i).getEventname().equalsIgnoreCase(oldEvent.getEventname())) {
                            list.remove(i);
                        }
                    } else if ((list.get(i).getEventId() != 0 && oldEvent.getEventId() != 0 && list.get(i).getEventId() == oldEvent.getEventId()) && list.get(i).getEventname().equalsIgnoreCase(oldEvent.getEventname())) {
                        list.remove(i);
                    }
                }


                // Unlike deleteEvent, the old date keeps its key even when its bucket is now
                // empty.
                this.allEventlist.put(localDate, list);

            }
            for (int i = 0; i < this.list.size(); i++) {

                if (this.list.get(i) != null && oldEvent != null && this.list.get(i).getEventname().equalsIgnoreCase(oldEvent.getEventname()) && this.list.get(i).getEventId() == oldEvent.getEventId()) {
                    this.list.set(i, newEvent);
                }


            }

        }

    }

    /**
     * Adds the event to its start-date bucket and to the flat list only; nothing is written to the
     * database or the device calendar. A key that maps to null gets a fresh list.
     */
    public void addNewEvent(Event newEvent) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(newEvent.getEventStartDate());

        LocalDate newlocalDate = LocalDateTime.ofInstant(cal.toInstant(), ZoneId.systemDefault()).toLocalDate();

        List<Event> list = allEventlist.get(newlocalDate);
        if (allEventlist.containsKey(newlocalDate)) {
            if (list == null) list = new ArrayList<>();
            list.add(newEvent);
        } else {
            list = new ArrayList<>();
            list.add(newEvent);
        }
        allEventlist.put(newlocalDate, list);
        this.list.add(newEvent);

    }


    /// Converts an alert label into reminder minutes
    public int getAlertTime(String alerttime) {
        switch (alerttime) {
            case "At time of event":
                alerttime = "0";
                break;
            case "5 minutes before":
                alerttime = "5";
                break;
            case "10 minutes before":
                alerttime = "10";
                break;
            case "15 minutes before":
                alerttime = "15";
                break;
            case "30 minutes before":
                alerttime = "30";
                break;
            case "1 hour before":
                alerttime = "60";
                break;
            case "2 hours before":
                alerttime = "120";
                break;
            case "1 day before":
                alerttime = "1440";
                break;
            case "2 day before":
                alerttime = "2880";
                break;
            case "1 week before":
                alerttime = "10080";
                break;
            // "Custom" stays as it is, fails to parse below, and so gives 0 minutes.
            case "Custom":
                break;
            default:
                // Other labels use their first word as the number and ignore the unit. For
                // example, "45 minutes before" gives 45, and "3 hours before" gives 3.
                alerttime = alerttime.split(" ")[0];
                break;

        }

        int extraTime = 0;
        try {
            // Text that is not a number gives 0, meaning a reminder at the time of the event.
            extraTime = Integer.parseInt(alerttime);
        } catch (Exception e) {
            extraTime = 0;
        }
        return extraTime;
    }

    /**
     * Returns the live map, so callers see and share later in-place edits. GetFinalList replaces
     * the field with the next build's map, so a reference taken earlier stops being updated.
     */
    public HashMap<LocalDate, List<Event>> getAllEventlist() {
        return allEventlist;
    }

    public List<Event> getList() {

        return list;
    }

    public boolean isCallEventList() {
        return isCallEventList;
    }

    //add multiple event
    class SetApiDataBackground extends AsyncTaskExecutorService<Void, Void, Void> {
        // Store reference to a list of data
        private final List<Item> dataList;

        /**
         * Keeps a reference to the list it was given. In getEventList that is itemList itself.
         */
        public SetApiDataBackground(List<Item> dataList) {
            this.dataList = dataList;
        }

        /**
         * Turns the items into TYPE_API_EVENT events in apiEventList, but only when the India
         * holiday preference is on. A later item is skipped when it has the same name, year and
         * month as one already added, while eventList is not empty. Whatever this produces,
         * onPostExecute calls setApiData, which converts itemList itself.
         */
        @Override
        protected Void doInBackground(Void unused) {
            List<Item> eventList = new ArrayList<>();
            // Iterates over a copy, so appends to the original list during this pass do not change
            // the loop.
            eventList.addAll(dataList);

            apiEventList = new ArrayList<>();
            Event event;
            List<Event> tempEventList;
            HashMap<LocalDate, List<Event>> allEventList = new HashMap<>();

            boolean isTrue;
            isTrue = AppPreferences.isIndiaHoliday(mContext);
            // The label lets a duplicate found in the inner loop skip straight to the next item.
            items:
            for (int i = 0; i < eventList.size(); i++) {
                String s = eventList.get(i).getSummary();
                String s1 = eventList.get(i).getStart().getDate();
                String countryName = eventList.get(i).getOrganizer().getDisplayName().replace(mContext.getString(R.string.holidays_in) + " ", "");

                // Items with no start date are skipped.
                if (!TextUtils.isEmpty(s1)) {
                    LocalDate ld1 = LocalDate.parse(s1);
                    if (apiEventList != null) {
                        for (int j = 0; j < apiEventList.size(); j++) {
                            if ((s.equalsIgnoreCase(apiEventList.get(j).getEventname()) && apiEventList.get(j).getLocalDate() != null && GetEventList.this.eventList.size() > 0)) {
                                try {
                                    // skip holidays already added for the same year and month
                                    if (apiEventList.get(j).getLocalDate().getYear() == ld1.getYear() && apiEventList.get(j).getLocalDate().getMonthValue() == ld1.getMonthValue()) {
                                        continue items;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    event = new Event(s, ld1, Constant.TYPE_API_EVENT, true, false, countryName);

                    if (isTrue) {
                        apiEventList.add(event);
                        tempEventList = new ArrayList<>();
                        tempEventList.add(event);
                        allEventList.put(ld1, tempEventList);
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Hands the items to setApiData, which converts them on its own thread and then starts
            // GetOtherData.
            setApiData();
        }
    }

    //remove stored events of the previously selected country
    public class AddApiEvent extends AsyncTaskExecutorService<Void, Void, Void> {
        /**
         * Runs only when both DAOs exist. Rows with an empty country name are kept; only rows
         * whose country name equals the saved old country are deleted.
         */
        @Override
        protected Void doInBackground(Void unused) {
            if (dao != null) {
                List<Event> updateEvent = new ArrayList<>();
                if (eventDao != null) {
                    try {
                        Log.e("$$$$$", "===getEvent()==8===> ");

                        //local db
                        List<Event> eventList = eventDao.getAllEventList();
                        if (eventList != null && eventList.size() > 0) {
                            for (int j = 0; j < eventList.size(); j++) {
                                if (!TextUtils.isEmpty(eventList.get(j).getCountryName())) {
                                    if (Objects.equals(AppPreferences.getOldCountry(mContext), eventList.get(j).getCountryName())) {
                                        Log.e("getSelectCountryList", "old ==>>" + AppPreferences.getOldCountry(mContext));
                                        eventDao.deleteById(eventList.get(j).getEventId());
                                    }
                                }
                            }
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                        // A failed read or delete still posts UpdateView, so listeners refresh.
                        RxBus.getInstance().post(new UpdateView());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }

    class GetOtherData extends AsyncTaskExecutorService<Void, Void, Void> {
        /**
         * Reloads the DAO, then appends every stored event and reminder to eventList, adding to
         * any API items that setApiData already converted. A database error is printed, and the
         * device calendar and country steps still run.
         */
        @Override
        protected Void doInBackground(Void unused) {

            try {
                eventDao = getDatabaseHelper().getEventDao();
                List<Event> eventList1 = eventDao.getAllEventList();
                List<Event> reminderList = eventDao.getReminderList();


                eventList.addAll(eventList1);
                eventList.addAll(reminderList);
            } catch (SQLException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // The device calendar's events join the map; without READ_CALENDAR it comes back unchanged.
            eventlist = EventUtility.readCalendarEvent(mContext, mintime, maxtime, null, eventlist);
            List<Event> list1 = Utils.getCountryList(mContext);
            // Becomes the flat list until GetFinalList replaces it.
            list = EventUtility.eventList;


            try {
                if (list == null) list = new ArrayList<>();
                // Merges the country list into the working map by date. A date with no bucket gets
                // a new one. A bucket that already holds an event of the same name is left
                // unchanged. Any other event is inserted before the last entry: for example, [X,
                // Y] plus Z gives [X, Z, Y].
                if (list1 != null && list1.size() != 0 && eventlist != null) {
                    for (int i = 0; i < list1.size(); i++) {
                        Event event = list1.get(i);
                        if (eventlist.containsKey(event.getLocalDate())) {
                            List<Event> reoccurringEvent = eventlist.get(event.getLocalDate());
                            if (reoccurringEvent == null) reoccurringEvent = new ArrayList<>();

                            boolean isChange = true;
                            for (int j = 0; j < reoccurringEvent.size(); j++) {

                                if (event != null && reoccurringEvent.get(j) != null && !TextUtils.isEmpty(event.getEventname()) && !TextUtils.isEmpty(reoccurringEvent.get(j).getEventname()) && event.getEventname().equalsIgnoreCase(reoccurringEvent.get(j).getEventname())) {
                                    if (!TextUtils.isEmpty(event.getCountryName())) eventlist.put(event.getLocalDate(), reoccurringEvent);
                                    break;
                                } else if (j + 1 == reoccurringEvent.size()) {
                                    if (isChange) {

                                        if (reoccurringEvent.size() > 0) {
                                            reoccurringEvent.add(reoccurringEvent.size() - 1, event);
                                        } else {
                                            reoccurringEvent.add(event);
                                        }
                                        isChange = false;
                                        eventlist.put(event.getLocalDate(), reoccurringEvent);
                                        break;
                                    }
                                }
                            }
                            // A key holding an empty bucket skips the loop above, so the event is
                            // added here.
                            if (reoccurringEvent.isEmpty()) {
                                reoccurringEvent.add(event);
                                eventlist.put(event.getLocalDate(), reoccurringEvent);
                            }
                        } else {
                            List<Event> eventlistDB = new ArrayList<>();
                            eventlistDB.add(event);
                            eventlist.put(event.getLocalDate(), eventlistDB);
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Building the final map and list always follows this step.
            new GetFinalList().execute();
        }

    }

    class GetFinalList extends AsyncTaskExecutorService<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void unused) {

            allEventlist = eventlist;

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
            if (eventList == null) eventList = new ArrayList<>();
            try {
                for (int i = 0; i < eventList.size(); i++) {
                    Event event = eventList.get(i);
                    LocalDate localDate1 = null, localDate2;

                    SimpleDateFormat TimeFormat1 = new SimpleDateFormat("MM/dd/yyyy");
                    String Date1;
                    LocalDate ld;


                    Date1 = TimeFormat1.format(new Date(event.getEventStartDate()));

                    if (event == null) continue;

                    // An empty alert becomes the localized "at a time of event" label.
                    if (TextUtils.isEmpty(event.getAlert())) {
                        event.setAlert(mContext.getString(R.string.at_a_time_of_event));
                    }

                    if (event.getLocalDate() != null) {
                        localDate1 = event.getLocalDate();
                    } else {
                        // Both branches take the date from the start time in the system zone. An
                        // empty date string, or one beginning with "-", is also replaced by that
                        // date in ISO form.
                        if (!TextUtils.isEmpty(event.getDate()) && !event.getDate().startsWith("-")) {

                            localDate1 = Instant.ofEpochMilli(event.getEventStartDate()).atZone(ZoneId.systemDefault()).toLocalDate();
                        } else {
                            localDate1 = Instant.ofEpochMilli(event.getEventStartDate()).atZone(ZoneId.systemDefault()).toLocalDate();

                            event.setDate(localDate1.toString());
                        }
                    }
                    localDate2 = Instant.ofEpochMilli(event.getEventEndDate()).atZone(ZoneId.systemDefault()).toLocalDate();


                    ld = localDate1;

                    // Stores the resolved start date on the event for later readers.
                    event.setLocalDate(ld);

                    if (allEventlist.containsKey(ld)) {
                        List<Event> eventList1 = allEventlist.get(ld);
                        // Events already in the bucket under the same name are replaced by
                        // checkEvent, not added again. A new event goes in before the last entry:
                        // for example, [A, B] becomes [A, E, B].
                        if (eventList1 != null && !checkEvent(eventList1, event, ld)) {

                            if (eventList1.size() > 0) {
                                eventList1.add(eventList1.size() - 1, event);
                            } else {
                                eventList1.add(event);
                            }
                            allEventlist.put(ld, eventList1);
                        }
                    } else {
                        List<Event> eventList1 = new ArrayList<>();
                        eventList1.add(event);
                        allEventlist.put(ld, eventList1);
                    }


                    // For a one-day event the end date equals the start date, so checkEvent finds
                    // the copy just placed and nothing is added twice. For a longer event it
                    // appears under both its start and end dates, but not under the days in
                    // between.
                    if (allEventlist.containsKey(localDate2)) {
                        List<Event> eventList1 = allEventlist.get(localDate2);
                        if (!checkEvent(eventList1, event, ld) && eventList1 != null) {

                            if (eventList1.size() > 0) {
                                eventList1.add(eventList1.size() - 1, event);
                            } else {
                                eventList1.add(event);
                            }
                            allEventlist.put(localDate2, eventList1);
                        }
                    } else {
                        List<Event> eventList1 = new ArrayList<>();
                        eventList1.add(event);
                        allEventlist.put(localDate2, eventList1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each bucket entry is appended, so an event stored under both its start and end dates
            // appears twice. HashMap key order also means the list follows no date order.
            list = new ArrayList<>();
            Set<LocalDate> setLocalDate = allEventlist.keySet();

            List<LocalDate> listLocalDate = new ArrayList<>(setLocalDate);
            List<Event> eventList;
            try {
                for (int i = 0; i < listLocalDate.size(); i++) {
                    eventList = allEventlist.get(listLocalDate.get(i));


                    if (eventList != null && list != null) {
                        for (int j = 0; j < eventList.size(); j++) {

                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {


                                // An eventId1 of "0" marks a user-added event that is not yet in
                                // the device calendar. If the insert fails, addEventInCalendar
                                // returns 0, so the marker stays and the insert is tried again on
                                // the next build.
                                if (eventList.get(j).getType() == Constant.TYPE_ADD_EVENT && !TextUtils.isEmpty(eventList.get(j).getEventId1()) && eventList.get(j).getEventId1().equalsIgnoreCase("0")) {
                                    long id = addEventInCalendar(eventList.get(j));
                                    eventList.get(j).setEventId1(String.valueOf(id));
                                    allEventlist.put(listLocalDate.get(i), eventList);
                                }

                            }
                            // Every event, device calendar ones included, is offered to
                            // addEventInDatabase. That method only writes events of the selected
                            // country that have no existing record.
                            addEventInDatabase(eventList.get(j));
                            list.add(eventList.get(j));
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // When the preference is set, both notification flags are set and a repeating festival
            // alarm is scheduled starting from now.
            if (AppPreferences.getSelectCountryNotificationList(mContext)) {
                AppPreferences.setSelectCountryNotificationList(mContext, true);
                AppPreferences.setFestivalBroadCastReciver(mContext, true);
                Calendar calendar = Calendar.getInstance();
                FestivalNotificationManager festivalNotificationManager = new FestivalNotificationManager();
                festivalNotificationManager.setRepeatAlarm(mContext, calendar, 1);
            }

            // Clears the in-progress flag before UpdateView tells listeners to read
            // getAllEventlist and getList again.
            isCallEventList = false;
            RxBus.getInstance().post(new UpdateView());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

        }
    }
}
