/*
 * Supplies the rows of an app widget's list: for the day in WidgetService.selectDate it shows
 * holidays, device calendar entries, birthdays, country holidays and the app's stored events, one
 * RemoteViews row each. Each refresh (onCreate or onDataSetChanged) runs setData. When the India
 * string is among the chosen countries, setData builds a holiday map from the saved API items and
 * the device calendar (setApiData, readCalendarEvent); otherwise it starts from an empty or
 * birthday map. Both paths then pass through getOtherData, which merges the chosen country's
 * holidays, spreads database events over the days they span (getFinalEventList) and copies the
 * selected day's entries into list. getCount and getViewAt read only that list, while the row
 * color index is static and the database helper lives on the service.
 */
package calendar.agenda.schedule.event.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.app.ActivityCompat;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.eventResponse.Item;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.EventUtility;
import calendar.agenda.schedule.event.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.galgtonold.jollydayandroid.Holiday;
import de.galgtonold.jollydayandroid.HolidayCalendar;
import de.galgtonold.jollydayandroid.HolidayManager;

import java.sql.SQLException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Factory for the widget's list rows. Each factory keeps its own lists and maps, so factories the
 * service hands out do not overwrite one another's data.
 */
public class WidgetListService extends RemoteViewsService {
    EventDao eventDao = null;
    List<Event> list = new ArrayList<>();
    List<Item> itemList = new ArrayList<>();
    /**
     * This is the one service field the factories do use: getDatabaseHelper fills it lazily, and
     * every factory created by this service instance then reuses the same helper.
     */
    DatabaseHelper databaseHelper;
    List<String> countryHolidayList = new ArrayList<>();
    boolean isSelectIndia = false;
    HashMap<LocalDate, List<Event>> eventlist, allEventlist;
    List<Event> eventList;
    /**
     * Static, so one counter runs across every factory and every refresh in the process. getViewAt
     * wraps it to 0 when it reaches the color count and advances it once per bound row. With four
     * colors, six bound rows use indices 0, 1, 2, 3, 0, 1, and the next row continues at 2 even
     * after a refresh. A row's color therefore depends on how many rows were bound before it, not
     * on its position.
     */
    static int colorPosition;
    int[] bgcolors;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The system calls this for each list bound to the service, and each call returns a
        // separate factory holding the application context rather than the service itself.
        return new WidgetListItem(getApplicationContext(), intent);
    }

    /**
     * Non-static inner class, so it can call the service's getResources and getString and shares
     * the service's databaseHelper and the static colorPosition. Its other fields shadow the
     * service fields of the same names, so each factory reads and writes only its own copies.
     */
    class WidgetListItem implements RemoteViewsService.RemoteViewsFactory {
        /**
         * Application context from onGetViewFactory, used for preferences, resources, the content
         * resolver and the database helper.
         */
        Context context;
        EventDao eventDao = null;
        /**
         * Rows for the selected day. Each refresh rebuilds it through updateAdapterForDate, or
         * sets it empty when no day is selected, and it is the only source getCount and getViewAt
         * read.
         */
        List<Event> list = new ArrayList<>();
        /**
         * Snapshot of NewAppWidget.itemList taken at the start of setData.
         */
        List<Item> itemList = new ArrayList<>();
        /**
         * Country names saved in preferences; only the presence of the India string is checked,
         * and that decides which path setData takes.
         */
        List<String> countryHolidayList = new ArrayList<>();
        boolean isSelectIndia = false;
        /**
         * eventlist collects holidays, calendar entries, birthdays and country holidays by day.
         * getFinalEventList then points allEventlist at that same map object and adds the database
         * events to it, so after a refresh both names refer to one map.
         */
        HashMap<LocalDate, List<Event>> eventlist, allEventlist;
        /**
         * Events loaded from the database by getOtherData; getFinalEventList files each one under
         * every day of its range.
         */
        List<Event> eventList;
        /**
         * Row background colors cached once per factory and indexed by the shared colorPosition.
         */
        int[] bgcolors;

        /**
         * Starts this factory's collections empty. It also
         * caches the row background colors from R.array.event_bg; an entry that does not resolve
         * to a color becomes 0.
         */
        public WidgetListItem(Context applicationContext, Intent intent) {
            this.context = applicationContext;
            eventList = new ArrayList<>();
            allEventlist = new HashMap<>();
            eventlist = new HashMap<>();
            list = new ArrayList<>();
            // getColor on the TypedArray resolves each entry of the array resource to its final
            // color value; the array has to be recycled once it has been read.
            TypedArray ar = context.getResources().obtainTypedArray(R.array.event_bg);
            bgcolors = new int[ar.length()];
            for (int i = 0; i < ar.length(); i++) {
                bgcolors[i] = ar.getColor(i, 0);
            }
            // Returns the TypedArray to the framework's pool. It must not be read after this call,
            // which is why the colors are copied into bgcolors first.
            ar.recycle();
        }

        @Override
        public int getCount() {
            // Zero when no day is selected or the selected day has no entries, in which case the
            // widget shows no rows.
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; because hasStableIds returns false, the host does not
            // expect an id to stay with the same event across refreshes.
            return position;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host use its default loading view while rows are built.
            return null;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Every row uses the item_widget_list layout, which matches the single view type
            // reported by getViewTypeCount.
            final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_widget_list);
            String day, date;
            LocalDate dates;
            // With an empty list the row comes back with nothing set on it.
            if (list.size() > 0) {
                Event event = list.get(position);
                if (event != null) {
                    // The day to show is today by default. It is replaced by the event's ISO
                    // yyyy-MM-dd date string when that is non-empty, or else by the event's
                    // LocalDate when that is set.
                    dates = LocalDate.now();
                    if (!TextUtils.isEmpty(event.getDate())) {
                        dates = (LocalDate.parse(event.getDate()));
                    } else {
                        if (event.getLocalDate() != null) {
                            dates = event.getLocalDate();
                        }
                    }
                    // Only the first row shows the day block. Later rows use INVISIBLE rather than
                    // GONE, so the block still takes its space in every row.
                    if (position == 0) {
                        rv.setViewVisibility(R.id.dayLayout, View.VISIBLE);
                    } else {
                        rv.setViewVisibility(R.id.dayLayout, View.INVISIBLE);
                    }
                    // Formats the DayOfWeek with the EEE pattern, which gives the short day name
                    // in the default locale, for example Mon. dateText gets the bare day of month,
                    // such as 7 for the seventh.
                    day = DateTimeFormatter.ofPattern("EEE").format(dates.getDayOfWeek());
                    date = String.valueOf(dates.getDayOfMonth());
                    rv.setTextViewText(R.id.dateText, date);
                    rv.setTextViewText(R.id.dayName, day);

                    // The shared index is wrapped before use because another factory or the
                    // previous refresh may have left it at the array length. event_bg needs at
                    // least one entry, since index 0 is read after wrapping.
                    if (colorPosition >= bgcolors.length)
                        colorPosition = 0;

                    rv.setInt(R.id.rootLayout, "setColorFilter", bgcolors[colorPosition]);
                    colorPosition = colorPosition + 1;
                    // TYPE_TASK and TYPE_ADD_EVENT each get their own label. Any other type,
                    // including the TYPE_DEFAULT_EVENT entries built in this file, keeps the
                    // events icon and hides the label.
                    if (event.getType() == Constant.TYPE_TASK) {
                        rv.setImageViewResource(R.id.typeIcon, R.drawable.ic_task);
                        rv.setTextViewText(R.id.type, context.getString(R.string.title_task));
                    } else if (event.getType() == Constant.TYPE_ADD_EVENT) {
                        rv.setImageViewResource(R.id.typeIcon, R.drawable.ic_events);
                        rv.setTextViewText(R.id.type, context.getString(R.string.title_event));
                    } else {
                        rv.setImageViewResource(R.id.typeIcon, R.drawable.ic_events);
                        rv.setViewVisibility(R.id.type, View.GONE);
                    }
                    // A zero start date or start time counts as an entry with no clock time: no
                    // time text is set, and eventType gets a category instead. Default-type
                    // entries are labelled holiday, entries flagged as birthdays or whose name
                    // contains birthday in any case are labelled birthday, and all others are
                    // labelled event.
                    if (event.getEventStartDate() == 0 || event.getEventStartTime() == 0) {
                        if (event.getType() == Constant.TYPE_DEFAULT_EVENT) {
                            rv.setTextViewText(R.id.eventType, context.getString(R.string.title_holiday));
                        } else if (event.isBirthday() || event.getEventname().toLowerCase().contains("birthday")) {
                            rv.setTextViewText(R.id.eventType, context.getString(R.string.title_birthday));
                        } else {
                            rv.setTextViewText(R.id.eventType, context.getString(R.string.title_event));
                        }

                    } else {
                        // Formats the start time with the user's chosen time pattern from Utils
                        // and upper-cases it with the root locale, so a lower-case am/pm marker
                        // becomes AM/PM whatever the device language.
                        String s = DateFormat.format(Utils.getTimeFormateSetting(context), new Date(event.getEventStartTime())).toString();
                        s = s.toUpperCase(Locale.ROOT);
                        rv.setTextViewText(R.id.eventTime, s);
                        // Shows the first event type plus a count of the others. With three types
                        // the first is shown and eventTypeCount reads +2, with one type the count
                        // is blanked, and with none both views are hidden.
                        if (event.getEventType() != null && event.getEventType().size() > 0) {
                            rv.setViewVisibility(R.id.eventType, View.VISIBLE);
                            rv.setTextViewText(R.id.eventType, event.getEventType().get(0));
                            if (event.getEventType().size() > 1) {
                                rv.setTextViewText(R.id.eventTypeCount, "+" + (event.getEventType().size() - 1));
                            } else {
                                rv.setTextViewText(R.id.eventTypeCount, "");
                            }
                        } else {
                            rv.setViewVisibility(R.id.eventTypeCount, View.GONE);
                            rv.setViewVisibility(R.id.eventType, View.GONE);
                        }
                    }
                    rv.setTextViewText(R.id.itemEventText, event.getEventname());
                    Intent fillInIntent = new Intent();
                    // Attaches the whole Event under the event_details key. In a collection widget
                    // a fill-in intent only fires after it is merged into the pending-intent
                    // template set on the list view.
                    fillInIntent.putExtra("event_details", event);
                    rv.setOnClickFillInIntent(R.id.lout_list_item, fillInIntent);
                }
            }
            return rv;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the one layout that getViewAt uses for every row.
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onCreate() {
            // Builds the first data set when the factory is created, so getCount already has rows
            // before any change notification arrives.
            setData();
        }

        @Override
        public void onDataSetChanged() {
            // Rebuilds everything from scratch on each refresh notification. Under the
            // RemoteViewsFactory contract, long work may run synchronously here, and the host then
            // reads getCount and getViewAt again.
            setData();
        }

        /**
         * Entry point of each refresh. It reloads the chosen countries, snapshots the shared API
         * item list and resets eventlist, then picks a path: with India among the chosen countries
         * setApiData builds the holiday map and hands on to getOtherData, and otherwise
         * getOtherData runs directly. Both paths end with list holding the selected day's rows.
         */
        private void setData() {

            countryHolidayList = new ArrayList<>();
            // Preferences may return null, which becomes an empty list so the contains check below
            // has a list to search.
            countryHolidayList = AppPreferences.getSelectCountryList(context);
            if (countryHolidayList == null)
                countryHolidayList = new ArrayList<>();
            // An exact, case-sensitive match against the localized India string; an entry spelled
            // or cased differently selects the other path.
            isSelectIndia = countryHolidayList.contains(getResources().getString(R.string.India));
            itemList = new ArrayList<>();
            // Copies the static list into a new one instead of keeping a reference, so later
            // reassignment of NewAppWidget.itemList leaves this snapshot unchanged.
            if (NewAppWidget.itemList != null && NewAppWidget.itemList.size() > 0) {
                itemList.addAll(NewAppWidget.itemList);
            }
            if (itemList == null)
                itemList = new ArrayList<>();

            // Each refresh starts from an empty map, so the previous refresh's entries are not
            // carried over before the chosen path fills it.
            eventlist = new HashMap<>();

            // Both branches do the same work: NewAppWidget.itemList is replaced by the API items
            // stored in preferences, or by an empty list when none are stored, and setApiData then
            // reads it.
            if (isSelectIndia) {
                if (itemList == null || itemList.size() == 0) {

                    NewAppWidget.itemList = new ArrayList<>();
                    NewAppWidget.itemList = AppPreferences.getEventApiList(context);

                    if (NewAppWidget.itemList == null)
                        NewAppWidget.itemList = new ArrayList<>();
                    setApiData();
                } else {
                    NewAppWidget.itemList = new ArrayList<>();
                    NewAppWidget.itemList = AppPreferences.getEventApiList(context);
                    if (NewAppWidget.itemList == null)
                        NewAppWidget.itemList = new ArrayList<>();
                    setApiData();
                }
            } else {
                getOtherData();
            }
        }

        /**
         * Fills list from allEventlist for one day, copying that day's entries into a new list so
         * later changes to the map's list don't alter the rows. A day with no key gives an empty
         * list and a widget with no rows. If an exception is caught, its stack trace is printed
         * and list may keep its previous rows.
         */
        public void updateAdapterForDate(LocalDate date) {
            try {
                List<Event> list1 = allEventlist.get(date);
                list = new ArrayList<>();
                if (list1 != null) {
                    list.addAll(list1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Merges the database events into the day map. Each event with a date string is filed
         * under every day from its start date through its end date, and its LocalDate is set to
         * the start. An event starting on day D and ending on D+2 is added to D and D+1 by the
         * loop, then to D+2 afterwards. An end before the start skips the loop, so the event
         * appears only under its end day; an end of zero millis resolves to the epoch's day.
         */
        public void getFinalEventList() {
            // Clears the map kept from the previous refresh before the reference is replaced.
            allEventlist.clear();
            if (eventlist == null) {
                eventlist = new HashMap<>();
            }
            // This is an alias, not a copy: from here on allEventlist and eventlist are the same
            // map.
            allEventlist = eventlist;

            DateTimeFormatter formatt = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            for (int i = 0; i < eventList.size(); i++) {
                Event model = eventList.get(i);
                if (model.getDate() != null) {

                    // The date string must be in yyyy-MM-dd form; anything else throws
                    // DateTimeParseException, and nothing in this method catches it.
                    LocalDate start = LocalDate.parse(model.getDate(), formatt);
                    // The end day comes from epoch millis in the device's default zone, so the
                    // same stored value can fall on a different day after a zone change.
                    LocalDate end = Instant.ofEpochMilli(model.getEventEndDate()).atZone(ZoneId.systemDefault()).toLocalDate();
                    // Set before the loop advances start, so the event keeps its first day.
                    model.setLocalDate(start);
                    // Adds the event to every day before its end day. The end day is handled after
                    // the loop, so an event that starts and ends on the same day is filed only
                    // once.
                    while (end.isAfter(start)) {
                        if (allEventlist.containsKey(start)) {
                            List<Event> list1 = allEventlist.get(start);
                            if (list1 == null) {
                                list1 = new ArrayList<>();
                                list1.add(model);
                            } else {
                                list1.add(model);
                            }
                            allEventlist.put(start, list1);
                        } else {
                            List<Event> list1 = new ArrayList<>();
                            list1.add(model);
                            allEventlist.put(start, list1);
                        }
                        start = start.plusDays(1);
                    }
                    if (allEventlist.containsKey(end)) {
                        List<Event> list1 = allEventlist.get(end);
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                        }
                        // On the end day the event is inserted just before the entry that is
                        // already last, so that entry stays last: [A, B] becomes [A, event, B],
                        // and [A] becomes [event, A].
                        list1.add((list1.size() - 1), model);
                        allEventlist.put(end, list1);
                    } else {
                        List<Event> list1 = new ArrayList<>();
                        list1.add(model);
                        allEventlist.put(end, list1);
                    }
                }
            }
        }

        /**
         * Builds the holiday map for the India path. Each saved API item with a start date becomes
         * a default-type event, unless an event with the same name, ignoring case, already sits in
         * the same year and month. With the India-holiday preference on, every such item is kept.
         * With it off, an item is kept only if its summary contains a current-year US or UK
         * holiday description. Kept items go to a flat list used for duplicate checks and to a map
         * keyed by date; both seed readCalendarEvent, whose result becomes eventlist before
         * getOtherData runs.
         */
        private void setApiData() {
            // The widest window: epoch days ±999999999, about 2.7 million years either side of the
            // epoch, passed to readCalendarEvent as its minimum and maximum.
            LocalDate startTDate = LocalDate.ofEpochDay(-999999999);
            LocalDate endDate = LocalDate.ofEpochDay(999999999);
            List<Item> itemList1 = new ArrayList<>();
            // Works on its own snapshot of the shared static list.
            if (NewAppWidget.itemList != null) {
                itemList1.addAll(NewAppWidget.itemList);
            }
            List<Event> apiEventList1 = new ArrayList<>();
            HashMap<LocalDate, List<Event>> mEventList = new HashMap<>();
            List<String> holidayList = new ArrayList<>();

            // Collects holiday names for the current calendar year only, from the US and UK
            // calendars through Jollyday. Any description equal, ignoring case, to the localized
            // independence-day title is left out. The names are used to match API items when the
            // India-holiday preference is off.
            Calendar nowTime = Calendar.getInstance();
            HolidayManager m1 = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
            HolidayManager m3 = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
            boolean isIndiaHoliday = AppPreferences.isIndiaHoliday(context);
            Set<Holiday> yrHDays = m1.getHolidays(nowTime.get(Calendar.YEAR), "ny");
            Set<Holiday> yrHDays1 = m3.getHolidays(nowTime.get(Calendar.YEAR), "ny");
            for (Holiday holiday : yrHDays) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day))) {
                    holidayList.add(holiday.getDescription());
                }
            }
            for (Holiday holiday : yrHDays1) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day)))
                    holidayList.add(holiday.getDescription());
            }

            for (int i = 0; i < itemList1.size(); i++) {
                String name = itemList1.get(i).getSummary();
                String holidayDate = itemList1.get(i).getStart().getDate();

                // Items with a null or empty start date are skipped entirely; all others must hold
                // an ISO yyyy-MM-dd date.
                if (holidayDate != null && !holidayDate.equalsIgnoreCase("")) {
                    LocalDate holidayDateTime = LocalDate.parse(holidayDate);
                    boolean isAdd = false;
                    // Drops duplicates by name and month. A second item with the same summary,
                    // ignoring case, in the same year and month is dropped, while the same name in
                    // another month is kept. Setting k to the size ends the scan at the first
                    // match.
                    for (int k = 0; k < apiEventList1.size(); k++) {
                        if (name.equalsIgnoreCase(apiEventList1.get(k).getEventname())) {
                            if (apiEventList1.get(k).getLocalDate() != null) {
                                try {
                                    if (apiEventList1.get(k).getLocalDate().getYear() == holidayDateTime.getYear() &&
                                            apiEventList1.get(k).getLocalDate().getMonthValue() == holidayDateTime.getMonthValue()) {
                                        isAdd = true;
                                        k = apiEventList1.size();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (!isAdd) {
                        // With the India-holiday preference on, every non-duplicate item is kept.
                        if (isIndiaHoliday) {
                            // Two separate Event objects with the same values are built for each
                            // holiday: the one in apiEventList1 drives duplicate checks, and the
                            // one in mEventList drives display.
                            apiEventList1.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                            Log.e("ApiCall", "date: " + holidayDateTime.toString() + "MonthValue: " + holidayDateTime.getMonthValue() + " year: " + holidayDateTime.getYear());

                            // A date's first holiday gets a fresh list; a later item on the same
                            // date is added to that list.
                            if (mEventList.size() == 0) {
                                List<Event> event = new ArrayList<>();
                                event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                Log.e("ApiCall", "first add date");
                                mEventList.put(holidayDateTime, event);
                            } else {
                                if (!mEventList.containsKey(holidayDateTime)) {
                                    List<Event> event = new ArrayList<>();
                                    event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                    Log.e("ApiCall", "alredy date");
                                    mEventList.put(holidayDateTime, event);
                                } else {
                                    List<Event> event = mEventList.get(holidayDateTime);
                                    event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                    Log.e("ApiCall", "add date");
                                    mEventList.put(holidayDateTime, event);
                                }
                            }
                        } else {
                            // With the preference off, an item is kept only if its summary
                            // contains one of the US or UK holiday descriptions as a
                            // case-sensitive substring. The scan stops at the first match, so an
                            // item is added once even if several descriptions match.
                            if (name != null) {
                                for (int p = 0; p < holidayList.size(); p++) {
                                    if (holidayList.get(p) != null && !holidayList.get(p).equalsIgnoreCase("")) {
                                        boolean contains;
                                        try {
                                            contains = name.contains(holidayList.get(p));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        if (contains) {
                                            apiEventList1.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                            Log.e("ApiCall", "date: " + holidayDateTime.toString() + "MonthValue: " + holidayDateTime.getMonthValue() + " year: " + holidayDateTime.getYear());
                                            if (mEventList.size() == 0) {
                                                List<Event> event = new ArrayList<>();
                                                event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                Log.e("ApiCall", "first add date");
                                                mEventList.put(holidayDateTime, event);
                                            } else {
                                                if (!mEventList.containsKey(holidayDateTime)) {
                                                    List<Event> event = new ArrayList<>();
                                                    event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                    Log.e("ApiCall", "alredy date");
                                                    mEventList.put(holidayDateTime, event);
                                                } else {
                                                    List<Event> event = mEventList.get(holidayDateTime);
                                                    event.add(new Event(name, holidayDateTime, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                    Log.e("ApiCall", "add date");
                                                    mEventList.put(holidayDateTime, event);
                                                }
                                            }
                                            p = holidayList.size();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The holiday events become the dedupe list and seed map for the device calendar read.
            // The result replaces eventlist; without calendar permission the seed map is kept.
            eventlist = readCalendarEvent(context, startTDate, endDate, apiEventList1, mEventList);
            // readCalendarEvent returns null only when calendar permission is missing; eventlist
            // then holds just the API holidays in mEventList.
            if (eventlist == null)
                eventlist = mEventList;
            // Hands the prepared eventlist to the shared second stage. On this path isSelectIndia
            // is true, so getOtherData will not replace it with the birthday map.
            getOtherData();
        }

        /**
         * Second stage of every refresh. It loads the stored events from the database and builds
         * the chosen country's holidays, and on the non-India path it may swap eventlist for the
         * birthday map. It then merges the country holidays into eventlist, spreads the database
         * events over their days and finally picks the selected day's rows.
         */
        private void getOtherData() {
            try {
                // If getEventDao throws, eventList keeps the previous refresh's events. If the
                // query throws, eventList stays cleared and no database events are added.
                eventDao = getDatabaseHelper().getEventDao();
                eventList.clear();
                eventList = eventDao.getAllEventList();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            List<Event> countryList = getCountryList(context);
            // Only on the non-India path, and only when birthdays are enabled, eventlist is
            // replaced by the birthday map; otherwise it stays the empty map set by setData.
            if (!isSelectIndia) {
                if (AppPreferences.isBirthday(context)) {
                    eventlist = EventUtility.birthdayEvent(context);
                }
            }

            // Skipped when eventlist is null. getFinalEventList then starts from an empty map.
            if (countryList != null && countryList.size() != 0 && eventlist != null) {
                // Each country holiday joins the list for its date, and a date not yet in the map
                // gets a one-entry list.
                for (int i = 0; i < countryList.size(); i++) {
                    Event event = countryList.get(i);
                    if (!eventlist.containsKey(event.getLocalDate())) {
                        List<Event> list1 = new ArrayList<>();
                        list1.add(event);
                        eventlist.put(event.getLocalDate(), list1);
                    } else {
                        List<Event> list1 = eventlist.get(event.getLocalDate());
                        boolean ischeck = false;
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                        }
                        for (int j = 0; j < list1.size(); j++) {
                            // An entry of the same name on that day, ignoring case, absorbs the
                            // new holiday. When that entry returns a list of countries, the new
                            // event's country name is appended to it, and the new event itself is
                            // not added. getCountryList sets that country name to the
                            // R.string.India text for every event it builds.
                            if (event.getEventname().equalsIgnoreCase(list1.get(j).getEventname())) {
                                if (event.getCountryName() != null && !event.getCountryName().equalsIgnoreCase("")) {
                                    List<String> holidayList = list1.get(j).getCountryHolidayList();
                                    if (holidayList == null) {
                                        holidayList = new ArrayList<>();
                                    }
                                    holidayList.add(event.getCountryName());
                                    eventlist.put(event.getLocalDate(), list1);
                                }
                                ischeck = true;
                                break;
                            }
                        }
                        // With no name match, the holiday is inserted just before the day's last
                        // entry, as in getFinalEventList: [A, B] becomes [A, holiday, B].
                        if (!ischeck) {
                            list1.add((list1.size() - 1), event);
                            eventlist.put(event.getLocalDate(), list1);
                        }
                    }
                }
            }
            // Must follow the merge above, because it aliases allEventlist to this eventlist and
            // adds the database events to it.
            getFinalEventList();

            Log.e("selectDate ----->",String.valueOf(WidgetService.selectDate));
            LocalDate date;

            // Without a selected day the widget shows no rows. Otherwise the selected date's year,
            // month and day are copied into a java.time LocalDate so it matches the map keys.
            if (WidgetService.selectDate !=null){

                date = LocalDate.of(WidgetService.selectDate.getYear(),WidgetService.selectDate.getMonthOfYear(),WidgetService.selectDate.getDayOfMonth());
                updateAdapterForDate(date);
            }
            else
            {
                list = new ArrayList<>();
            }


        }

        /**
         * Obtains the ORMLite helper once through OpenHelperManager and caches it on the service,
         * so later refreshes and other factories of the same service reuse it.
         */
        private DatabaseHelper getDatabaseHelper() {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            }
            return databaseHelper;
        }

        @Override
        public void onDestroy() {
            // Only the row list is emptied; the maps and the cached database helper stay as they
            // are.
            list.clear();
        }

        /**
         * Adds device calendar entries to the seed map mEventList and returns that same map
         * object, changed in place rather than copied. Without READ_CALENDAR it returns null and
         * leaves the map untouched. Which rows are kept depends on the India-holiday and birthday
         * preferences and on whether a row's description contains its title.
         */
        public HashMap<LocalDate, List<Event>> readCalendarEvent(Context context, LocalDate mintime, LocalDate maxtime, List<Event> apiEvent, HashMap<LocalDate, List<Event>> mEventList) {
            HashMap<LocalDate, List<Event>> eventlist = new HashMap<>();
            List<Event> apiEventList = new ArrayList<>();
            // A private copy, so rows added while reading extend the duplicate check without
            // changing the caller's list.
            apiEventList.addAll(apiEvent);
            long start = mintime.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long finish = maxtime.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<String> holidayList = new ArrayList<>();
            HolidayManager m1 = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
            HolidayManager m2 = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);

            Calendar nowTime = Calendar.getInstance();
            boolean isBirthday = AppPreferences.isBirthday(context);
            boolean isIndiaHoliday = AppPreferences.isIndiaHoliday(context);

            // The same current-year US and UK holiday names as in setApiData, used to match titles
            // when the India-holiday preference is off. They are built before the permission
            // check, so the lookup runs even when the method then returns null.
            Set<Holiday> yrHDays = m1.getHolidays(nowTime.get(Calendar.YEAR), "ny");
            Set<Holiday> yrHDays1 = m2.getHolidays(nowTime.get(Calendar.YEAR), "ny");
            for (Holiday holiday : yrHDays) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day)))
                    holidayList.add(holiday.getDescription());
            }
            for (Holiday holiday : yrHDays1) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day)))
                    holidayList.add(holiday.getDescription());
            }

            // Without READ_CALENDAR the calendar is not queried, and the caller falls back to its
            // seed map.
            if (!(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED)) {
                return null;
            }
            // Passes no selection, arguments or sort order, so every event row the provider
            // exposes is read, in the provider's order. The column positions used below follow
            // this projection: 1 title, 2 description, 3 start millis, 6 account name, 7 access
            // level.
            Cursor cursor = context.getContentResolver().query(
                    CalendarContract.Events.CONTENT_URI,
                    new String[]{
                            CalendarContract.Events._ID,
                            CalendarContract.Events.TITLE,
                            CalendarContract.Events.DESCRIPTION,
                            CalendarContract.Events.DTSTART,
                            CalendarContract.Events.DTEND,
                            CalendarContract.Events.EVENT_LOCATION,
                            CalendarContract.Events.ACCOUNT_NAME,
                            CalendarContract.Events.ACCESS_LEVEL
                    }, null, null, null
            );
            if (cursor != null) {
                String googleAccount = null;

                loop:
                while (cursor.moveToNext()) {
                    if (googleAccount == null) {
                        googleAccount = cursor.getString(6);
                    }
                    // The title is read into two variables with the same value; rows with a null
                    // or empty title are skipped.
                    String name = cursor.getString(1);
                    String EventName = cursor.getString(1);
                    String description = cursor.getString(2);
                    String accessLable = cursor.getString(7);
                    if (EventName != null && !EventName.equalsIgnoreCase("") && name != null && !name.equalsIgnoreCase("")) {
                        boolean isSameDescriptionName = false;
                        // isSameDescriptionName is true when the description contains the full
                        // title as a case-sensitive substring. It decides several branches below
                        // and is also stored in each event built from the row.
                        if (description != null && !description.equalsIgnoreCase("")) {
                            if (description.contains(EventName)) {
                                isSameDescriptionName = true;
                            }
                        }
                        String countryname = "";
                        // The India string is set as the country only for rows whose access level
                        // is non-empty and not 0, which is ACCESS_DEFAULT in CalendarContract, and
                        // whose description does not contain the title. All other rows get an
                        // empty country.
                        if (accessLable != null && !accessLable.equalsIgnoreCase("") && !accessLable.equalsIgnoreCase("0") && !isSameDescriptionName) {
                            countryname = context.getResources().getString(R.string.India);
                        }
                        // Skips the row when an entry with the same title, ignoring case, already
                        // exists in the same year and month as the row's start, and continue loop
                        // moves to the next cursor row. Kept rows are appended to apiEventList, so
                        // a later row with the same title in the same month is skipped too.
                        if (apiEventList.size() != 0) {
                            // DTSTART is read as a string, parsed as epoch millis and mapped to a
                            // day in the default zone.
                            LocalDate date = getDate(Long.parseLong(cursor.getString(3)));
                            if (date != null) {
                                for (int j = 0; j < apiEventList.size(); j++) {
                                    if (EventName.equalsIgnoreCase(apiEventList.get(j).getEventname())) {

                                        if (apiEventList.get(j).getLocalDate() != null) {
                                            if (apiEventList.get(j).getLocalDate().getYear() == date.getYear() &&
                                                    apiEventList.get(j).getLocalDate().getMonthValue() == date.getMonthValue())
                                                continue loop;
                                        }
                                    }
                                }
                            }
                        }
                        // Four cases. With India-holiday on and birthdays on, every remaining row
                        // is kept. With India-holiday on and birthdays off, only rows whose
                        // description doesn't contain the title are kept. With India-holiday off,
                        // such rows are kept only if the title contains a US or UK holiday name,
                        // and a row whose description does contain its title is kept only when
                        // birthdays are on.
                        if (isIndiaHoliday) {
                            if (isBirthday) {
                                LocalDate date = getDate(Long.parseLong(cursor.getString(3)));
                                if (date != null) {
                                    apiEventList.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                    // A new day gets a one-entry list. For a known day, each
                                    // stored Event is compared with the title string through
                                    // Event.equals, and a match skips the rest of the row.
                                    // Otherwise the new event is inserted before the day's last
                                    // entry, so [A, B] becomes [A, new, B]. The row is already in
                                    // apiEventList by this point, so it counts for duplicate
                                    // checks even when skipped here.
                                    if (!mEventList.containsKey(date)) {
                                        List<Event> event = new ArrayList<>();
                                        event.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                        mEventList.put(date, event);
                                    } else {
                                        List<Event> event = mEventList.get(date);
                                        for (int m = 0; m < event.size(); m++) {
                                            try {
                                                if (event.get(m).equals(EventName))
                                                    continue loop;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        event.add((event.size() - 1), new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                        mEventList.put(date, event);
                                    }
                                }
                            } else {
                                if (!isSameDescriptionName) {
                                    LocalDate date = getDate(Long.parseLong(cursor.getString(3)));
                                    if (date != null) {
                                        apiEventList.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                        if (!mEventList.containsKey(date)) {
                                            List<Event> event = new ArrayList<>();
                                            event.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                            mEventList.put(date, event);
                                        } else {
                                            List<Event> event = mEventList.get(date);
                                            for (int m = 0; m < event.size(); m++) {
                                                try {
                                                    if (event.get(m).equals(EventName))
                                                        continue loop;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            event.add((event.size() - 1), new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                            mEventList.put(date, event);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!isSameDescriptionName) {
                                if (name != null)
                                    for (int j = 0; j < holidayList.size(); j++) {
                                        if (holidayList.get(j) != null && !holidayList.get(j).equalsIgnoreCase("")) {
                                            boolean contains;
                                            try {
                                                contains = name.contains(holidayList.get(j));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                continue;
                                            }
                                            if (contains) {
                                                LocalDate date = getDate(Long.parseLong(cursor.getString(3)));
                                                if (date != null) {
                                                    apiEventList.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));

                                                    if (!mEventList.containsKey(date)) {
                                                        List<Event> event = new ArrayList<>();
                                                        event.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                                        mEventList.put(date, event);
                                                    } else {
                                                        List<Event> event = mEventList.get(date);
                                                        for (int m = 0; m < event.size(); m++) {
                                                            try {
                                                                if (event.get(m).equals(EventName))
                                                                    continue loop;
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // In this branch, an entry added to a day that
                                                        // already has entries carries the India string as
                                                        // its country rather than countryname.
                                                        event.add((event.size() - 1), new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, getResources().getString(R.string.India)));
                                                        mEventList.put(date, event);
                                                    }
                                                }
                                                j = holidayList.size();
                                            }
                                        }
                                    }
                            } else if (isBirthday) {
                                LocalDate date = getDate(Long.parseLong(cursor.getString(3)));
                                if (date != null) {
                                    apiEventList.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                    if (!mEventList.containsKey(date)) {
                                        List<Event> event = new ArrayList<>();
                                        event.add(new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, countryname));
                                        mEventList.put(date, event);
                                    } else {
                                        List<Event> event = mEventList.get(date);
                                        for (int m = 0; m < event.size(); m++) {
                                            try {
                                                if (event.get(m).equals(EventName))
                                                    continue loop;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // As in the holiday branch, an entry added to a day that
                                        // already has entries carries the India string as its
                                        // country rather than countryname.
                                        event.add((event.size() - 1), new Event(EventName, date, Constant.TYPE_DEFAULT_EVENT, true, isSameDescriptionName, getResources().getString(R.string.India)));
                                        mEventList.put(date, event);
                                    }
                                }
                            }
                        }
                    }
                }
                cursor.close();
            }
            // Returns the caller's own map, which now also holds the added calendar entries.
            eventlist = mEventList;
            return eventlist;
        }

        /**
         * Builds default-type events for the country saved in preferences, covering the previous,
         * current and next calendar years. The saved name is compared, ignoring case, with each
         * localized country string to pick a Jollyday calendar; an empty name, or one that matches
         * no listed country, gives an empty list. Every event gets the R.string.India text as its
         * country name, which getOtherData relies on when merging duplicates.
         */
        public List<Event> getCountryList(Context context) {
            List<Event> apiEventList1 = new ArrayList<>();
            String countryName = AppPreferences.getCountryName(context);
            if (countryName != null && !countryName.equalsIgnoreCase("")) {
                HolidayManager m2;
                if (context.getResources().getString(R.string.United_States).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
                else if (context.getResources().getString(R.string.United_Kingdom).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
                else if (context.getResources().getString(R.string.Albania).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ALBANIA);
                else if (context.getResources().getString(R.string.Argentina).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ARGENTINA);
                else if (context.getResources().getString(R.string.Austria).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.AUSTRIA);
                else if (context.getResources().getString(R.string.Australia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.AUSTRALIA);
                else if (context.getResources().getString(R.string.Bosnia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.BOSNIA_HERZIGOWINA);
                else if (context.getResources().getString(R.string.Belgium).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.BELGIUM);
                else if (context.getResources().getString(R.string.Bulgaria).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.BULGARIA);
                else if (context.getResources().getString(R.string.Brazil).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.BRAZIL);
                else if (context.getResources().getString(R.string.Belarus).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.BELARUS);
                else if (context.getResources().getString(R.string.Canada).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.CANADA);
                else if (context.getResources().getString(R.string.Switzerland).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SWITZERLAND);
                else if (context.getResources().getString(R.string.Chile).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.CHILE);
                else if (context.getResources().getString(R.string.Colombia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.COOMBIA);
                else if (context.getResources().getString(R.string.Costa_Rica).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.COSTA_RICA);
                else if (context.getResources().getString(R.string.Czech_Republic).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.CZECH_REPUBLIC);
                else if (context.getResources().getString(R.string.Germany).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.GERMANY);
                else if (context.getResources().getString(R.string.Denmark).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.DENMARK);
                else if (context.getResources().getString(R.string.Ecuador).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ECUADOR);
                else if (context.getResources().getString(R.string.Estonia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ESTONIA);
                else if (context.getResources().getString(R.string.Spain).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SPAIN);
                else if (context.getResources().getString(R.string.France).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.FRANCE);
                else if (context.getResources().getString(R.string.Greece).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.GREECE);
                else if (context.getResources().getString(R.string.Croatia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.CROATIA);
                else if (context.getResources().getString(R.string.Hungary).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.HUNGARY);
                else if (context.getResources().getString(R.string.Ireland).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.IRELAND);
                else if (context.getResources().getString(R.string.Italy).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ITALY);
                else if (context.getResources().getString(R.string.Japan).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.JAPAN);
                else if (context.getResources().getString(R.string.Kazakhstan).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.KAZAKHSTAN);
                else if (context.getResources().getString(R.string.Liechtenstein).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.LIECHTENSTEIN);
                else if (context.getResources().getString(R.string.Lithuania).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.LITHUANIA);
                else if (context.getResources().getString(R.string.Luxembourg).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.LUXEMBOURG);
                else if (context.getResources().getString(R.string.Latvia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.LATVIA);
                else if (context.getResources().getString(R.string.Moldova).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.MOLDOVA);
                else if (context.getResources().getString(R.string.Montenegro).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.MONTENEGRO);
                else if (context.getResources().getString(R.string.Macedonia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.MACEDONIA);
                else if (context.getResources().getString(R.string.Malta).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.MALTA);
                else if (context.getResources().getString(R.string.Mexico).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.MEXICO);
                else if (context.getResources().getString(R.string.Nigeria).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.NIGERIA);
                else if (context.getResources().getString(R.string.Nicaragua).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.NICARAGUA);
                else if (context.getResources().getString(R.string.Netherlands).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.NETHERLANDS);
                else if (context.getResources().getString(R.string.Norway).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.NORWAY);
                else if (context.getResources().getString(R.string.Panama).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.PANAMA);
                else if (context.getResources().getString(R.string.Peru).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.PERU);
                else if (context.getResources().getString(R.string.Poland).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.POLAND);
                else if (context.getResources().getString(R.string.Portugal).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.PORTUGAL);
                else if (context.getResources().getString(R.string.Paraguay).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.PARAGUAY);
                else if (context.getResources().getString(R.string.Romania).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.ROMANIA);
                else if (context.getResources().getString(R.string.Serbia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SERBIA);
                else if (context.getResources().getString(R.string.Russia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.RUSSIA);
                else if (context.getResources().getString(R.string.Slovenia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SLOWENIA);
                else if (context.getResources().getString(R.string.Slovakia).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SLOWAKIA);
                else if (context.getResources().getString(R.string.Uruguay).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.URUGUAY);
                else if (context.getResources().getString(R.string.Venezuela).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.VENEZUELA);
                else if (context.getResources().getString(R.string.South_Africa).equalsIgnoreCase(countryName))
                    m2 = HolidayManager.getInstance(HolidayCalendar.SOUTH_AFRICA);
                else m2 = null;
                // Gathers holidays for this year, next year and last year, in that order. nowTime
                // is still at the current year when it is moved back one, so that lookup yields
                // last year.
                if (m2 != null) {
                    Calendar nowTime = Calendar.getInstance();
                    Calendar nextTime = Calendar.getInstance();
                    Set<Holiday> yrHDays1 = m2.getHolidays(nowTime.get(Calendar.YEAR), "ny");
                    nextTime.add(Calendar.YEAR, 1);
                    Set<Holiday> yrHDays2 = m2.getHolidays(nextTime.get(Calendar.YEAR), "ny");
                    nowTime.add(Calendar.YEAR, -1);
                    Set<Holiday> yrHDays3 = m2.getHolidays(nowTime.get(Calendar.YEAR), "ny");
                    for (Holiday holiday : yrHDays1) {
                        // Jollyday returns Joda-Time dates. Each is copied field by field into a
                        // java.time LocalDate so it matches the map keys, and a holiday without a
                        // date is skipped.
                        org.joda.time.LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            LocalDate date = LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            apiEventList1.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                    for (Holiday holiday : yrHDays2) {
                        org.joda.time.LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            LocalDate date = LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            apiEventList1.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                    for (Holiday holiday : yrHDays3) {
                        org.joda.time.LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            LocalDate date = LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            apiEventList1.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                }
            }
            return apiEventList1;
        }

        /**
         * Maps epoch millis to a calendar day in the device's default zone, so the day near
         * midnight depends on the zone: 0 ms falls on the epoch day at or east of UTC and on the
         * day before it west of UTC.
         */
        public LocalDate getDate(long milliSeconds) {
            return Instant.ofEpochMilli(milliSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
        }
    }
}
