/*
 * Supplies the cells of a month-grid home-screen widget. onGetViewFactory hands the widget host a
 * Widget_Item factory; its setData builds one DayModel per day of the month that holds
 * NewAppWidget.localDate, and its getViewAt turns each cell into a RemoteViews. Event names come
 * from a date-keyed map that merges several sources: holiday items saved in AppPreferences and
 * rows of the device calendar provider (both read only when the India entry is among the selected
 * countries), the chosen country's holidays from the jollyday library, and the app's own OrmLite
 * events. A rebuild runs setData, then setApiData and readCalendarEventNewLocalData when that
 * entry is selected, then getOtherData, which calls getFinalEventList and lays out the grid. The
 * public static selectPos, isSelect and selectDate are shared by every factory instance, so one
 * day can be marked selected without a full reload.
 */
package calendar.agenda.schedule.event.widget;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.app.ActivityCompat;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.customViews.widget.MonthModel;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.eventResponse.Item;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import de.galgtonold.jollydayandroid.Holiday;
import de.galgtonold.jollydayandroid.HolidayCalendar;
import de.galgtonold.jollydayandroid.HolidayManager;

import java.sql.SQLException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Service the widget host binds to for the grid's item views. Apart from the shared selection
 * statics and the helper fields below, all grid state lives in the inner factory, which reads and
 * rewrites these fields during each rebuild.
 */
public class WidgetService extends RemoteViewsService {

    /**
     * Index into dayModels of the day to mark when onDataSetChanged runs with isSelect set; -1
     * means no day. It is static, so every factory instance sees the same value, and each new
     * factory resets it to -1.
     */
    public static int selectPos = -1;
    /**
     * When true, the next onDataSetChanged only moves the selection to selectPos instead of
     * rebuilding the data, and then clears the flag itself.
     */
    public static boolean isSelect;
    /**
     * Last selected day. getOtherData compares each built day's date text with it, so the
     * selection survives a full rebuild that shows the same month.
     */
    public static LocalDate selectDate;
    /**
     * Copy of NewAppWidget.itemList made by setData; it is replaced with a new list on every
     * rebuild.
     */
    List<Item> itemList = new ArrayList<>();
    /**
     * Country names read from preferences by setData; a missing list is replaced by an empty one,
     * so the contains() test that follows can always run.
     */
    List<String> countryHolidayList = new ArrayList<>();
    /**
     * True when countryHolidayList holds the India string resource; setData uses it to choose
     * between setApiData and going straight to getOtherData.
     */
    boolean isSelectIndia = false;

    @Override
    public RemoteViewsFactory onGetViewFactory(final Intent intent) {
        Log.e("Data service", " Service onGetViewFactory call............. ");
        return new Widget_Item(this.getApplicationContext(), intent);
    }

    /**
     * Factory the widget host drives: onCreate and onDataSetChanged rebuild dayModels and
     * firstday, then the host asks getCount and getViewAt for each cell. Cells 0 to firstday-1 are
     * blank padding, and cell firstday+k shows dayModels.get(k).
     */
    class Widget_Item implements RemoteViewsFactory {
        Context context;
        int appWidgetId;
        /**
         * One DayModel per day of the displayed month, in day order; getOtherData replaces the
         * whole list at the end of each rebuild.
         */
        ArrayList<DayModel> dayModels = new ArrayList<>();
        /**
         * First day of the month from the intent extras in the constructor; setData later sets it
         * to NewAppWidget.localDate, and the month containing that date is the one shown.
         */
        LocalDate mindate;
        /**
         * Set one year ahead in setData, then overwritten with mindate in getOtherData, so the
         * start and end used for the grid are the same day.
         */
        LocalDate maxdate;
        DatabaseHelper databaseHelper;
        /**
         * Number of blank cells before day 1, from 0 to 6, worked out by getOtherData from the
         * week-start preference.
         */
        int firstday = 0;
        EventDao eventDao = null;
        /**
         * Events from the OrmLite database, loaded by getOtherData and spread over their days by
         * getFinalEventList.
         */
        List<Event> eventList;
        /**
         * Holiday and calendar events keyed by Joda date; built by setApiData and
         * readCalendarEventNewLocalData, then extended with country holidays in getOtherData.
         */
        HashMap<LocalDate, List<Event>> eventlist;
        /**
         * Map that getOtherData reads to fill each day; getFinalEventList makes it the same object
         * as eventlist, so a write to one shows in the other.
         */
        HashMap<LocalDate, List<Event>> allEventlist;

        /**
         * Resets the shared selection flags, so a selection still pending from another factory is
         * dropped. The widget id falls back to INVALID_APPWIDGET_ID when the extra is absent, and
         * the mindate built here is replaced once onCreate calls setData.
         */
        public Widget_Item(Context applicationContext, Intent intent) {
            this.context = applicationContext;
            this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Log.e("Data service", "Widget_Item call............. ");
            selectPos = -1;
            isSelect = false;
            mindate = LocalDate.now();
            eventList = new ArrayList<>();
            eventlist = new HashMap<>();
            allEventlist = new HashMap<>();
            int year = intent.getIntExtra("year", 0);
            int month = intent.getIntExtra("month", 0);
            mindate = new LocalDate(year, month, 1);
        }

        @Override
        public void onCreate() {
            Log.e("widgetService", "Widget_Item  onCreate call............. ");
            setData();
        }

        @Override
        public void onDataSetChanged() {
            Log.e("Data service", "Widget_Item  onDataSetChanged call............. ");
            if (isSelect) {
                isSelect = false;
                for (DayModel dayModel : dayModels) {
                    dayModel.setSelected(false);
                }
                // An out-of-range selectPos, such as -1, throws here and is only printed; by then
                // every day is already unselected, and selectDate keeps its earlier value.
                try {
                    selectDate = dayModels.get(selectPos).getLocalDate();
                    dayModels.get(selectPos).setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setData();
            }
        }

        @Override
        public void onDestroy() {
            dayModels.clear();
        }

        @Override
        public int getCount() {
            return dayModels.size() + firstday;
        }

        @Override
        public RemoteViews getViewAt(int index) {
            Log.e("widgetService", "getViewAt call-->>>" + index + " " + firstday + " " + dayModels.size());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.gridlay);
            if (index >= firstday && dayModels.size() > 0) {
                index = index - firstday;
                // A position past the last day gets the bare layout as inflated, with none of the
                // settings below applied.
                if (index >= dayModels.size()) {
                    return remoteViews;
                }
                DayModel dayModel = dayModels.get(index);
                boolean isselect = dayModels.get(index).isSelected();
                // The day number goes into both text views; which of the two is visible depends on
                // the state chosen below.
                remoteViews.setTextViewText(R.id.textView8, "" + dayModels.get(index).getDay());
                remoteViews.setTextViewText(R.id.textView_bg, "" + dayModels.get(index).getDay());
                // Today and selected cells both hide textView8 and show the number in textView_bg
                // over a background layout; they differ only in whether lout_current_date or
                // lout_select_bg is visible. The event-name views hidden here are set again by the
                // event block further down.
                boolean isToday = dayModel.isToday();
                if (isToday) {
                    remoteViews.setViewVisibility(R.id.eventName1, View.GONE);
                    remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                    remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                    remoteViews.setViewVisibility(R.id.textView8, View.GONE);
                    remoteViews.setViewVisibility(R.id.textView_bg, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lout_current_date, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lout_select_bg, View.GONE);
                    // Only the today state changes eventview's image; the other states leave it as
                    // the layout defines it.
                    remoteViews.setImageViewResource(R.id.eventview, R.drawable.bg_widget);
                    remoteViews
                            .setTextColor(R.id.textView8, context.getResources().getColor(R.color.black_color));
                    remoteViews
                            .setTextColor(R.id.textView_bg, context.getResources().getColor(R.color.white_color));
                } else if (isselect) {
                    remoteViews.setViewVisibility(R.id.eventName1, View.GONE);
                    remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                    remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                    remoteViews.setViewVisibility(R.id.textView8, View.GONE);
                    remoteViews.setViewVisibility(R.id.textView_bg, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lout_current_date, View.GONE);
                    remoteViews.setViewVisibility(R.id.lout_select_bg, View.VISIBLE);
                    // textView8 is hidden in this state; the visible number is textView_bg, drawn
                    // in black over the selection background.
                    remoteViews.setTextColor(R.id.textView8, Color.rgb(91, 128, 231));
                    remoteViews.setTextColor(R.id.textView_bg, context.getResources().getColor(R.color.black_color));
                } else {
                    // Plain day: the number shows in textView8 and neither background layout is
                    // visible.
                    remoteViews
                            .setTextColor(R.id.textView8, context.getResources().getColor(R.color.black_color));
                    remoteViews
                            .setTextColor(R.id.textView_bg, context.getResources().getColor(R.color.black_color));
                    remoteViews.setViewVisibility(R.id.textView8, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.textView_bg, View.GONE);
                    remoteViews.setViewVisibility(R.id.lout_current_date, View.GONE);
                    remoteViews.setViewVisibility(R.id.lout_select_bg, View.GONE);
                }
                // At most two names fit. With three or more events, the first name and the
                // moreEvent marker show; with exactly two, both names show; with one, only the
                // first. E.g. events {A, B, C} show A plus moreEvent, while {A, B} show A and B.
                if (dayModel.getEventlist() && dayModel.getEvents() != null) {
                    remoteViews.setViewVisibility(R.id.eventName1, View.VISIBLE);
                    if (dayModel.getEvents().length > 2) {
                        remoteViews.setTextViewText(R.id.eventName1, dayModel.getEvents()[0]);
                        remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                        remoteViews.setViewVisibility(R.id.moreEvent, View.VISIBLE);
                    } else if (dayModel.getEvents().length > 1) {
                        remoteViews.setViewVisibility(R.id.eventName2, View.VISIBLE);
                        remoteViews.setTextViewText(R.id.eventName1, dayModel.getEvents()[0]);
                        remoteViews.setTextViewText(R.id.eventName2, dayModel.getEvents()[1]);
                        remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                    } else {
                        remoteViews.setTextViewText(R.id.eventName1, dayModel.getEvents()[0]);
                        remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                        remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                    }
                } else {
                    remoteViews.setViewVisibility(R.id.eventName1, View.GONE);
                    remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                    remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                }
                // The host merges these extras into the pending intent template set on the
                // collection view, so a tap on this cell reports its year, month and day of month.
                Intent i = new Intent();
                i.putExtra("select_year", dayModels.get(index).getYear());
                i.putExtra("select_month", dayModels.get(index).getMonth());
                i.putExtra("select_date", dayModels.get(index).getDay());
                remoteViews.setOnClickFillInIntent(R.id.root_view, i);
            } else {
                remoteViews.setViewVisibility(R.id.textView8, View.VISIBLE);
                remoteViews.setTextViewText(R.id.textView8, "");
                remoteViews.setTextViewText(R.id.textView_bg, "");
                remoteViews.setViewVisibility(R.id.eventview, View.GONE);
                remoteViews.setViewVisibility(R.id.textView_bg, View.GONE);
                remoteViews.setViewVisibility(R.id.eventName1, View.GONE);
                remoteViews.setViewVisibility(R.id.eventName2, View.GONE);
                remoteViews.setViewVisibility(R.id.moreEvent, View.GONE);
                remoteViews.setViewVisibility(R.id.lout_current_date, View.GONE);
                remoteViews.setViewVisibility(R.id.lout_select_bg, View.GONE);
            }
            return (remoteViews);
        }

        @Override
        public int getViewTypeCount() {
            return (1);
        }

        @Override
        public boolean hasStableIds() {
            return (true);
        }

        @Override
        public RemoteViews getLoadingView() {
            return (null);
        }

        @Override
        public long getItemId(int position) {
            return (position);
        }

        /**
         * Rebuilds everything for the month of NewAppWidget.localDate. It refreshes the country
         * selection, records today in NewAppWidget.currentDate and preferences, copies the shared
         * item list, settles the displayed date, then takes either the India path (saved API
         * holidays plus device calendar, through setApiData) or the plain path (getOtherData).
         * Both paths end in getOtherData, which writes dayModels and firstday.
         */
        private void setData() {
            // Reading the country list on each rebuild lets a change in preferences take effect at
            // the next onDataSetChanged.
            countryHolidayList = new ArrayList<>();
            countryHolidayList = AppPreferences.getSelectCountryList(context);
            if (countryHolidayList == null)
                countryHolidayList = new ArrayList<>();

            // The membership test is an exact string match against the localized India resource,
            // so stored country names must equal that resource text.
            isSelectIndia = countryHolidayList.contains(getResources().getString(R.string.India));
            Log.e("widgetService", "Widget_Item  setData call............. ");

            // Today's date is written to preferences as ISO text in yyyy-MM-dd form, the same form
            // the widget date is parsed from below.
            NewAppWidget.currentDate = java.time.LocalDate.now();
            AppPreferences.setWidgetCurrentDate(context, NewAppWidget.currentDate.toString());

            dayModels = new ArrayList<>();
            allEventlist = new HashMap<>();

            // itemList is a new list here, so after this step it is either empty or a copy of
            // NewAppWidget.itemList.
            itemList = new ArrayList<>();
            if (NewAppWidget.itemList != null && itemList != null)
                itemList.addAll(NewAppWidget.itemList);

            if (itemList == null)
                itemList = new ArrayList<>();

            // These one-year bounds are provisional: mindate is replaced just below and maxdate in
            // getOtherData.
            mindate = new LocalDate().minusYears(1);
            maxdate = new LocalDate().plusYears(1);
            // Resolution order for the displayed date: the static NewAppWidget.localDate if set,
            // else the date saved in preferences (parsed as ISO text), else today, which is then
            // saved. After this block NewAppWidget.localDate is never null, so the next if always
            // runs.
            if (NewAppWidget.localDate == null) {
                String getWidgetDate = AppPreferences.getWidgetDate(context);
                if (getWidgetDate != null && !getWidgetDate.equalsIgnoreCase("")) {
                    NewAppWidget.localDate = java.time.LocalDate.parse(getWidgetDate);
                } else {
                    NewAppWidget.localDate = java.time.LocalDate.now();
                    AppPreferences.setWidgetDate(context, NewAppWidget.localDate.toString());
                }
            }
            if (NewAppWidget.localDate != null) {
                // Converts the java.time date to Joda field by field; only its year and month
                // matter for the grid, since getOtherData lays out the whole month containing it.
                mindate = new LocalDate(NewAppWidget.localDate.getYear(), NewAppWidget.localDate.getMonthValue(), NewAppWidget.localDate.getDayOfMonth());
                Log.e("Data service", "date: " + mindate);
            }
            // Emptied before either path; on the plain path it stays empty, and that makes
            // getOtherData skip its country-holiday merge.
            eventlist = new HashMap<>();
            // Both branches reload NewAppWidget.itemList from preferences, with a null result
            // turned into an empty list, and then call setApiData; the itemList test only changes
            // the log line.
            if (isSelectIndia) {
                if (itemList != null && itemList.size() != 0) {
                    Log.e("widgetService", "setApiData call-->>>");
                    NewAppWidget.itemList = new ArrayList<>();
                    NewAppWidget.itemList = AppPreferences.getEventApiList(context);
                    if (NewAppWidget.itemList == null)
                        NewAppWidget.itemList = new ArrayList<>();
                    setApiData();
                } else {
                    Log.e("widgetService", "getApiCall call-->>>");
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
         * Turns saved API items into holiday Events keyed by date, passes them to
         * readCalendarEventNewLocalData to add device calendar rows, stores the result in
         * eventlist and continues with getOtherData. When the isIndiaHoliday preference is off, an
         * item is kept only if its summary contains the name of a US or UK holiday.
         */
        private void setApiData() {
            List<Item> apiEventList = new ArrayList<>();
            if (NewAppWidget.itemList != null && !NewAppWidget.itemList.isEmpty()) {
                apiEventList.addAll(NewAppWidget.itemList);
            }
            List<Event> apiEventList1 = new ArrayList<>();
            HashMap<LocalDate, List<Event>> eventList1 = new HashMap<>();
            List<String> holidayList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // US and UK holiday names, minus the Independence Day title compared ignoring case,
            // form the name filter used below when the holiday preference is off.
            HolidayManager usHolidays = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
            HolidayManager ukHolidays = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
            boolean holidays = AppPreferences.isIndiaHoliday(context);
            // Only the current year's holiday sets feed the filter, whatever year an item falls
            // in; matching is by name alone, so this does not restrict item dates.
            Set<Holiday> holidaySet1 = usHolidays.getHolidays(calendar.get(Calendar.YEAR), "ny");
            Set<Holiday> holidaySet2 = ukHolidays.getHolidays(calendar.get(Calendar.YEAR), "ny");

            for (Holiday holiday : holidaySet1) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day))) {
                    holidayList.add(holiday.getDescription());
                }
            }
            for (Holiday holiday : holidaySet2) {
                if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day))) {
                    holidayList.add(holiday.getDescription());
                }
            }
            // Items whose start date text is null or empty are skipped; the rest are parsed in ISO
            // yyyy-MM-dd form.
            for (int i = 0; i < apiEventList.size(); i++) {
                String name = apiEventList.get(i).getSummary();
                String localDate = apiEventList.get(i).getStart().getDate();
                if (localDate != null && !localDate.equalsIgnoreCase("")) {
                    java.time.LocalDate localDate1 = java.time.LocalDate.parse(localDate);
                    boolean isadd = true;
                    // Duplicate check: an item is dropped when an already accepted event has the
                    // same name, ignoring case, in the same year and month. E.g. two items named X
                    // in the same month keep only the first, while in different months both stay.
                    // This check also needs the eventList field to hold at least one database
                    // event.
                    for (int j = 0; j < apiEventList1.size(); j++) {
                        if (name.equalsIgnoreCase(apiEventList1.get(j).getEventname())) {
                            if (eventList.size() > 0 && apiEventList1.get(j).getLocalDate() != null) {
                                try {
                                    if (apiEventList1.get(j).getLocalDate().getYear() == localDate1.getYear() && apiEventList1.get(j).getLocalDate().getMonthValue() == localDate1.getMonthValue()) {
                                        isadd = false;
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (isadd) {
                        // With the holiday preference on, every item that passed the duplicate
                        // check is accepted. The three branches all end with the event in the list
                        // for its date: a new list when the date is absent (an empty map is that
                        // same case) and an appended entry otherwise.
                        if (holidays) {
                            // The event kept in apiEventList1 for duplicate checks and the one
                            // stored in the date map are two separate objects with the same
                            // values.
                            apiEventList1.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                            Log.e("ApiCall", "date: " + localDate1.toString() + "MonthValue: " + localDate1.getMonthValue() + " year: " + localDate1.getYear());
                            if (eventList1.size() == 0) {
                                List<Event> events = new ArrayList<>();
                                events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                Log.e("ApiCall", "first add date");
                                eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                            } else if (!eventList1.containsKey(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()))) {
                                List<Event> events = new ArrayList<>();
                                events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                Log.e("ApiCall", "alredy date");
                                eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                            } else {
                                List<Event> events = eventList1.get(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()));
                                events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                Log.e("ApiCall", "add date");
                                eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                            }
                        } else {
                            // Preference off: the summary must contain one of the US/UK names,
                            // case-sensitively. The first match stores the event and breaks, so a
                            // summary matching two names is still added only once.
                            if (name != null) {
                                for (int j = 0; j < holidayList.size(); j++) {
                                    if (holidayList.get(j) != null && !holidayList.get(j).equalsIgnoreCase("")) {
                                        try {
                                            if (name.contains(holidayList.get(j))) {
                                                apiEventList1.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                Log.e("ApiCall", "date: " + localDate1.toString() + "MonthValue: " + localDate1.getMonthValue() + " year: " + localDate1.getYear());
                                                if (eventList1.size() == 0) {
                                                    List<Event> events = new ArrayList<>();
                                                    events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                    Log.e("ApiCall", "first add date");
                                                    eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                                                } else if (!eventList1.containsKey(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()))) {
                                                    List<Event> events = new ArrayList<>();
                                                    events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                    Log.e("ApiCall", "alredy date");
                                                    eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                                                } else {
                                                    List<Event> events = eventList1.get(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()));
                                                    events.add(new Event(name, localDate1, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                                                    Log.e("ApiCall", "add date");
                                                    eventList1.put(new LocalDate(localDate1.getYear(), localDate1.getMonthValue(), localDate1.getDayOfMonth()), events);
                                                }
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // These bounds span a very wide range of epoch days, so no date limit applies; the
            // calendar query also passes no selection.
            java.time.LocalDate mindate = java.time.LocalDate.ofEpochDay(-999999999);
            java.time.LocalDate maxdate = java.time.LocalDate.ofEpochDay(999999999);
            // Without the calendar permission the holiday events built above come back as they
            // are.
            eventlist = readCalendarEventNewLocalData(context, mindate, maxdate, apiEventList1, eventList1);
            // getOtherData must run after eventlist is set, because it merges country holidays
            // into that map and builds the grid from it.
            getOtherData();
        }

        /**
         * Finishes a rebuild: loads database events, merges the chosen country's holidays into
         * eventlist, spreads database events over their days with getFinalEventList, then lays out
         * the displayed month as DayModels and sets firstday. Its results are the dayModels and
         * firstday fields that getCount and getViewAt read.
         */
        private void getOtherData() {
            // If getting the DAO throws, eventList keeps its previous contents; if getAllEventList
            // throws after the clear, the list stays empty. In both cases the build carries on.
            try {
                // getDatabaseHelper creates the helper on first use and reuses it afterwards.
                eventDao = getDatabaseHelper().getEventDao();
                eventList.clear();
                eventList = eventDao.getAllEventList();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            Log.e("widgetService", "getOtherData call-->>>");
            // Country holidays are merged only when eventlist already has entries; with an empty
            // map they are left out of the grid.
            List<Event> list = getCountryList(context);
            if (list != null && list.size() != 0) {
                if (eventlist != null && eventlist.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Event event = list.get(i);
                        if (event.getLocalDate() != null) {
                            // Holiday dates become Joda dates so they match eventlist's key type;
                            // equal dates give equal keys.
                            LocalDate localDate = new LocalDate(event.getLocalDate().getYear(), event.getLocalDate().getMonthValue(), event.getLocalDate().getDayOfMonth());
                            if (eventlist.containsKey(localDate)) {
                                List<Event> list1 = eventlist.get(localDate);
                                if (list1 == null)
                                    list1 = new ArrayList<>();

                                // A holiday whose name, ignoring case, already appears on that
                                // date is not added again; instead its country name is appended to
                                // the existing event's country list, when the name is non-empty.
                                // Otherwise it is inserted before the list's last element, so the
                                // entry that was last stays last; in a one-element list it goes to
                                // index 0.
                                boolean isadd = true;
                                for (int j = 0; j < list1.size(); j++) {
                                    if (event.getEventname().equalsIgnoreCase(list1.get(j).getEventname())) {
                                        if (event.getCountryName() != null && !event.getCountryName().equalsIgnoreCase("")) {
                                            List<String> counrtylist = list1.get(j).getCountryHolidayList();
                                            if (counrtylist == null)
                                                counrtylist = new ArrayList<>();
                                            counrtylist.add(event.getCountryName());
                                            eventlist.put(localDate, list1);
                                        }
                                        isadd = false;
                                        break;
                                    }
                                }
                                if (isadd) {
                                    list1.add(list1.size() - 1, event);
                                    eventlist.put(localDate, list1);
                                }
                            } else {
                                List<Event> list1 = new ArrayList<>();
                                list1.add(event);
                                eventlist.put(localDate, list1);
                            }
                        }
                    }
                }
            }
            // Database events must be merged before the grid is built, since each day's names are
            // read from allEventlist below.
            getFinalEventList();
            DateTime start, end;
            // The grid covers one month only: start and end are the same day, the displayed date
            // chosen in setData.
            maxdate = mindate;
            start = mindate.toDateTimeAtStartOfDay();
            end = maxdate.toDateTimeAtStartOfDay();
            ArrayList<MonthModel> monthArray = new ArrayList<>();
            HashMap<org.joda.time.LocalDate, String[]> weekLable = new HashMap<>();
            // Week-start preference: 0 Sunday, 1 Monday, 2 Saturday. It sets the calendar's first
            // day, but DAY_OF_WEEK below still counts Sunday as 1 through Saturday as 7.
            int weeklable = AppPreferences.getWeekOfDay(context);

            Calendar calendar = Calendar.getInstance();
            // Any other preference value leaves the locale's first day in place, and firstday then
            // follows the Sunday-start formula.
            if (weeklable == 0) {
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            } else if (weeklable == 1) {
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
            } else if (weeklable == 2) {
                calendar.setFirstDayOfWeek(Calendar.SATURDAY);
            }

            int dayofweek = start.dayOfMonth().withMinimumValue().dayOfWeek().get();
            // Moves the calendar to day 1 of the displayed month (Calendar months are zero-based,
            // hence the minus one) to read the weekday the month starts on.
            calendar.set(mindate.getYear(), mindate.getMonthOfYear() - 1, 1);
            dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
            Log.e("Data: ", " dw " + dayofweek);
            // Blank cells before day 1 by week start. Sunday start: DAY_OF_WEEK minus 1. Monday
            // start: minus 2, where Sunday's -1 wraps to 6. Saturday start: DAY_OF_WEEK itself,
            // where Saturday's 7 wraps to 0. E.g. a month starting on Wednesday (4) gives 3, 2 and
            // 4 blanks for the three starts.
            int firstday = dayofweek - 1;
            if (weeklable == 1)
                firstday = dayofweek - 2;
            else if (weeklable == 2)
                firstday = dayofweek;

            Log.e("Data service", "firstday: " + firstday);
            if (firstday == 7)
                firstday = 0;
            else if (firstday < 0)
                firstday = 6;

            Log.e("Data service", "firstday sec: " + firstday);
            // The model carries the month name (MMMM pattern in the default locale), number,
            // length, year and blank count; only its day list and blank count are read back at the
            // end.
            MonthModel monthModel = new MonthModel();
            monthModel.setMonthnamestr(start.toString("MMMM"));
            monthModel.setMonth(start.getMonthOfYear());
            monthModel.setNoofday(start.dayOfMonth().getMaximumValue());
            monthModel.setYear(start.getYear());
            monthModel.setFirstday(firstday);
            // currentyear decides whether a week label carries its year.
            int currentyear = new LocalDate().getYear();
            ArrayList<DayModel> dayModels1 = new ArrayList<>();
            // firstDate starts at midnight on day 1 of the displayed month and moves forward one
            // day per pass of the day loop below.
            DateTime firstDate = start.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();

            // Week ranges start on the day before the Monday of day 1's ISO week, which is always
            // a Sunday; when day 1 is itself a Sunday this lands a week earlier. The loop steps a
            // week at a time and stops once a start reaches the month's last day.
            LocalDate _from_date = firstDate.dayOfWeek().withMinimumValue().toLocalDate().minusDays(1);
            while (true) {
                LocalDate _to_date = _from_date;
                if (_from_date.compareTo(firstDate.dayOfMonth().withMaximumValue().toLocalDate()) >= 0) {
                    break;
                }
                int m = _from_date.getMonthOfYear();
                int month = _to_date.plusDays(6).getMonthOfYear();
                String temp;
                // Label text: when the seven days stay in one month, the start shows only its day
                // number, e.g. 3 - 9 MAR; when they cross months, both ends show their month. The
                // year is added only when the start's year differs from the current year. Labels
                // are upper-cased and stored once per start date.
                if (m == month) {
                    if (_from_date.getYear() != currentyear) {
                        temp = _from_date.toString("d") + " - " + _to_date.plusDays(6).toString("d MMM YYYY");
                    } else {
                        temp = _from_date.toString("d") + " - " + _to_date.plusDays(6).toString("d MMM");
                    }
                    String[] tmp = {"tojigs" + temp.toString().toUpperCase()};
                    if (!weekLable.containsKey(_from_date)) {
                        weekLable.put(_from_date, tmp);
                    }
                    _from_date = _from_date.plusWeeks(1);
                } else {
                    if (_from_date.getYear() != currentyear) {
                        temp = _from_date.toString("d MMM") + " - " + _to_date.plusDays(6).toString("d MMM YYYY");
                    } else {
                        temp = _from_date.toString("d MMM") + " - " + _to_date.plusDays(6).toString("d MMM");
                    }
                    String[] tmp = {"tojigs" + temp.toString().toUpperCase()};
                    if (!weekLable.containsKey(_from_date)) {
                        weekLable.put(_from_date, tmp);
                    }
                    _from_date = _from_date.plusWeeks(1);
                }

            }

            // One DayModel per day of the month, walking firstDate from day 1. A day with entries
            // in allEventlist gets its event names in list order, which is the order getViewAt
            // shows them in.
            for (int j = 1; j <= monthModel.getNoofday(); j++) {
                DayModel dayModel = new DayModel();
                dayModel.setDay(firstDate.getDayOfMonth());
                dayModel.setMonth(firstDate.getMonthOfYear());
                dayModel.setYear(firstDate.getYear());
                dayModel.setLocalDate(firstDate.toLocalDate());
                // Lookups use Joda LocalDate keys, the same key type that setApiData,
                // readCalendarEventNewLocalData, getOtherData and getFinalEventList write.
                if (allEventlist.containsKey(firstDate.toLocalDate())) {
                    dayModel.setEventlist(true);
                    List<Event> eventq = allEventlist.get(firstDate.toLocalDate());
                    String events[] = new String[eventq.size()];
                    for (int p = 0; p < eventq.size(); p++) {
                        events[p] = eventq.get(p).getEventname();
                    }
                    dayModel.setEvents(events);
                }
                // Today and selection are derived on each build, so a rebuild moves the today mark
                // and keeps the selection on the same calendar date, matched by ISO date text.
                dayModel.setToday(firstDate.toLocalDate().equals(new LocalDate()));
                if (selectDate != null) {
                    if (firstDate.toLocalDate().toString().equalsIgnoreCase(selectDate.toString())) {
                        dayModel.setSelected(true);
                    }
                }
                dayModels1.add(dayModel);
                // On day 1, the week label stored for that date, if any, gets a start entry put in
                // front of it; without one the stored value is just start.
                if (j == 1) {
                    String allvalue[] = {"start"};
                    if (weekLable.containsKey(firstDate.toLocalDate())) {
                        String[] datevalue = weekLable.get(firstDate.toLocalDate());
                        List<String> gradeList = Arrays.asList(datevalue);
                        List<String> allgradeList = new ArrayList<>(gradeList);
                        allgradeList.add(0, "start");
                        allvalue = allgradeList.toArray(new String[allgradeList.size()]);
                    }
                    Log.e("array ------->", String.valueOf(allvalue));
                    weekLable.put(firstDate.toLocalDate(), allvalue);
                }
                firstDate = firstDate.plusDays(1);
            }

            // monthArray holds only this month, so index 0 below is it.
            monthModel.setDayModelArrayList(dayModels1);
            monthArray.add(monthModel);
            start = start.plusMonths(1);
            // Only here are the fields that getCount and getViewAt read replaced, with the single
            // month built above.
            this.firstday = monthArray.get(0).getFirstday();
            dayModels = monthArray.get(0).getDayModelArrayList();
            Log.e("widgetService", "getOtherData call end-->>>");
            Log.e("Data", "size------>>>>>>  " + dayModels.size());
        }

        /**
         * Spreads each database event over its days in allEventlist. The start is the event's
         * stored LocalDate, else its date text parsed as yyyy-MM-dd, else its start millis in the
         * system zone; the end always comes from the end millis. E.g. an event from day 3 to day 5
         * is listed on days 3, 4 and 5; when the end is not after the start, only the end's day
         * gets it.
         */
        private void getFinalEventList() {
            allEventlist.clear();
            if (eventlist == null) {
                eventlist = new HashMap<>();
            }
            // From here allEventlist and eventlist are one map, so the events added below also
            // land in eventlist.
            allEventlist = eventlist;
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            for (Event evt : eventList) {
                java.time.LocalDate date = null;
                if (evt.getLocalDate() != null) {
                    date = evt.getLocalDate();
                } else if (!TextUtils.isEmpty(evt.getDate())) {
                    // Date text not in yyyy-MM-dd form throws DateTimeParseException, which
                    // nothing in this class catches.
                    date = java.time.LocalDate.parse(evt.getDate(), formatter);
                } else {
                    date = Instant.ofEpochMilli(evt.getEventStartDate()).atZone(ZoneId.systemDefault()).toLocalDate();
                }
                java.time.LocalDate localEndDate = Instant.ofEpochMilli(evt.getEventEndDate()).atZone(ZoneId.systemDefault()).toLocalDate();
                // The resolved start is written back onto the event, so a later pass over the same
                // object takes the first branch.
                evt.setLocalDate(date);
                LocalDate startDate = new LocalDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
                LocalDate endDate = new LocalDate(localEndDate.getYear(), localEndDate.getMonthValue(), localEndDate.getDayOfMonth());
                java.time.LocalDate start = date;
                // The loop covers the start day up to, but not including, the end day; the end day
                // is added after the loop.
                while (localEndDate.isAfter(start)) {
                    LocalDate day = new LocalDate(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
                    // Inserting at size()-1 keeps the existing last entry at the end; a day that
                    // had one entry gets the event in front of it.
                    if (allEventlist.containsKey(day)) {
                        List<Event> list = allEventlist.get(day);
                        list.add(list.size() - 1, evt);
                        allEventlist.put(day, list);
                    } else {
                        List<Event> newlist = new ArrayList<>();
                        newlist.add(evt);
                        allEventlist.put(day, newlist);
                    }
                    start = start.plusDays(1);
                }
                if (allEventlist.containsKey(endDate)) {
                    List<Event> list = allEventlist.get(endDate);
                    list.add(list.size() - 1, evt);
                    allEventlist.put(endDate, list);
                } else {
                    List<Event> newlist = new ArrayList<>();
                    newlist.add(evt);
                    allEventlist.put(endDate, newlist);
                }
            }
        }

        private DatabaseHelper getDatabaseHelper() {
            // Lazily fetched OrmLite helper, cached in the field for the factory's lifetime.
            if (databaseHelper == null) {
                databaseHelper =
                        OpenHelperManager.getHelper(context, DatabaseHelper.class);
            }
            return databaseHelper;
        }

        /**
         * Epoch milliseconds to the calendar date in the device's default time zone; e.g. a start
         * just after midnight UTC falls on the previous day in a zone west of UTC.
         */
        public java.time.LocalDate getDate(long milliSeconds) {
            java.time.LocalDate localDate = Instant.ofEpochMilli(milliSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
            return localDate;
        }

        /**
         * Adds device calendar rows to the passed map in place and returns that map. apiEventList1
         * starts as a copy of the passed API events and grows with every accepted row, so it
         * serves as the seen list for the name-and-month duplicate check.
         */
        public HashMap<LocalDate, List<Event>> readCalendarEventNewLocalData(Context context, java.time.LocalDate mindate, java.time.LocalDate maxdate, List<Event> apiEventList, HashMap<LocalDate,
                List<Event>> eventlist) {
            HashMap<LocalDate, List<Event>> events = new HashMap<LocalDate, List<Event>>();
            List<Event> apiEventList1 = new ArrayList<>();
            long firstDate = mindate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long lastDate = maxdate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            apiEventList1.addAll(apiEventList);
            int permcheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
            if (permcheck == PackageManager.PERMISSION_GRANTED) {
                List<String> holidayList = new ArrayList<>();
                HolidayManager usHolidays = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
                HolidayManager ukHolidays = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
                Calendar calendar = Calendar.getInstance();
                // The same preferences as in setApiData decide below which rows are kept,
                // alongside the same US/UK holiday-name list.
                boolean holidays = AppPreferences.isIndiaHoliday(context);
                boolean birthday = AppPreferences.isBirthday(context);
                Set<Holiday> holidaySet1 = usHolidays.getHolidays(calendar.get(Calendar.YEAR), "ny");
                Set<Holiday> holidaySet2 = ukHolidays.getHolidays(calendar.get(Calendar.YEAR), "ny");
                for (Holiday holiday : holidaySet1) {
                    if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day))) {
                        holidayList.add(holiday.getDescription());
                    }
                }
                for (Holiday holiday : holidaySet2) {
                    if (!holiday.getDescription().equalsIgnoreCase(getString(R.string.title_independence_day))) {
                        holidayList.add(holiday.getDescription());
                    }
                }
                // Projection indices used below: 1 title, 2 description, 3 DTSTART in epoch
                // millis, 6 account name, 7 access level. With no selection, arguments or sort
                // order, every event row the provider returns is read.
                ContentResolver cr = context.getContentResolver();
                String[] instances_prod = {
                        CalendarContract.Events._ID, CalendarContract.Events.TITLE,
                        CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART,
                        CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION,
                        CalendarContract.Events.ACCOUNT_NAME, CalendarContract.Events.ACCESS_LEVEL};
                String selection = null;
                String[] selectionArgs = null;
                String sortOrder = null;

                Cursor cur = cr.query(CalendarContract.Events.CONTENT_URI, instances_prod,
                        selection, selectionArgs, sortOrder);
                if (cur != null) {
                    String ownerAc = null;
                    while (cur.moveToNext()) {
                        // ownerAc keeps the account name of the first row only.
                        if (ownerAc == null)
                            ownerAc = cur.getString(6);

                        // title and name read the same column, so both empty checks test the same
                        // value.
                        String title = cur.getString(1);
                        String name = cur.getString(1);
                        String desc = cur.getString(2);
                        String access = cur.getString(7);

                        if (name == null || name.equalsIgnoreCase(""))
                            continue;
                        if (title == null || title.equalsIgnoreCase(""))
                            continue;

                        // isBirthdayEvent is set when the description contains the title, case-sensitively.
                        // It is stored on each Event built from this row and drives the birthday
                        // branches below.
                        boolean isBirthdayEvent = false;
                        // E.g. a title X with a description containing X sets isBirthdayEvent; a
                        // description holding only a different-case spelling of X does not, since
                        // contains is case-sensitive.
                        if (desc != null && !desc.equalsIgnoreCase("")) {
                            if (desc.contains(name))
                                isBirthdayEvent = true;
                        }
                        String country = "";
                        // CalendarContract's ACCESS_DEFAULT is 0. Rows with any other non-empty
                        // access level, and without isBirthdayEvent set, get the India string as their
                        // country. All other rows get an empty country.
                        if (access != null && !access.equalsIgnoreCase("") && !access.equalsIgnoreCase("0") && !isBirthdayEvent) {
                            country = context.getResources().getString(R.string.India);
                        }

                        // The duplicate check runs only when apiEventList1 has entries. A row is
                        // skipped when an event with the same name, ignoring case, exists in the
                        // same year and month as the row's start. Because accepted rows are
                        // appended to apiEventList1, a repeating event yields one entry per month:
                        // the first row of that month in cursor order.
                        if (apiEventList1 == null || apiEventList1.size() == 0) {
                        } else {
                            // DTSTART text is parsed as epoch millis and mapped to a date in the
                            // default zone.
                            java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                            if (localDate != null) {
                                boolean isNewThisMonth = true;
                                for (int j = 0; j < apiEventList1.size(); j++) {
                                    if (name.equalsIgnoreCase(apiEventList1.get(j).getEventname())) {
                                        if (apiEventList1.get(j).getLocalDate() != null) {
                                            if (apiEventList1.get(j).getLocalDate().getYear() == localDate.getYear()) {
                                                if (apiEventList1.get(j).getLocalDate().getMonthValue() == localDate.getMonthValue()) {
                                                    isNewThisMonth = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!isNewThisMonth)
                                    continue;
                            }
                        }

                        // Preference table for each device row. With holidays and birthday both
                        // on, every row is kept. With holidays on and birthday off, rows with
                        // isBirthdayEvent set are dropped. With holidays off and birthday on, isBirthdayEvent rows
                        // are kept and other rows need a US/UK holiday name in the title. With
                        // both off, only non-isBirthdayEvent rows with a holiday name in the title are
                        // kept.
                        if (holidays) {
                            // Holidays and birthday both on: the row is stored. A new date gets a
                            // one-event list; an existing date gets the event inserted before its
                            // last entry, which stays last.
                            if (birthday) {
                                java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                                LocalDate starts = new LocalDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                                apiEventList1.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                if (!eventlist.containsKey(starts)) {
                                    List<Event> events2 = new ArrayList<>();
                                    events2.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                    eventlist.put(starts, events2);
                                } else {
                                    List<Event> events2 = eventlist.get(starts);
                                    boolean isallow = true;
                                    for (int j = 0; j < events2.size(); j++) {
                                        try {
                                            if (events2.get(j).equals(name)) {
                                                isallow = false;
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (isallow)
                                        events2.add(events2.size() - 1, new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                    eventlist.put(starts, events2);
                                }
                            } else {
                                // Holidays on, birthday off: rows with isBirthdayEvent set are
                                // skipped, and the rest are stored the same way as above.
                                if (isBirthdayEvent) {
                                    continue;
                                } else {
                                    java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                                    LocalDate starts = new LocalDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                                    apiEventList1.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                    if (!eventlist.containsKey(starts)) {
                                        List<Event> events2 = new ArrayList<>();
                                        events2.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                        eventlist.put(starts, events2);
                                    } else {
                                        List<Event> events2 = eventlist.get(starts);
                                        boolean isallow = true;
                                        for (int j = 0; j < events2.size(); j++) {
                                            try {
                                                if (events2.get(j).equals(name)) {
                                                    isallow = false;
                                                    break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (isallow)
                                            events2.add(events2.size() - 1, new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                        eventlist.put(starts, events2);

                                    }
                                }
                            }
                        } else {
                            // Holidays off, birthday on: isBirthdayEvent rows are stored directly,
                            // with the same per-date insertion.
                            if (birthday) {
                                if (isBirthdayEvent) {
                                    java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                                    LocalDate starts = new LocalDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                                    apiEventList1.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                    if (!eventlist.containsKey(starts)) {
                                        List<Event> events2 = new ArrayList<>();
                                        events2.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                        eventlist.put(starts, events2);
                                    } else {
                                        List<Event> events2 = eventlist.get(starts);
                                        boolean isallow = true;
                                        for (int j = 0; j < events2.size(); j++) {
                                            try {
                                                if (events2.get(j).equals(name)) {
                                                    isallow = false;
                                                    break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (isallow)
                                            events2.add(events2.size() - 1, new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                        eventlist.put(starts, events2);

                                    }
                                } else {
                                    // Other rows need a US/UK holiday name inside the title,
                                    // case-sensitively; the first match stores the row and ends
                                    // the search, so one row is stored at most once.
                                    if (title != null) {
                                        for (int j = 0; j < holidayList.size(); j++) {
                                            if (holidayList.get(j) != null && !holidayList.get(j).equalsIgnoreCase("")) {
                                                try {
                                                    if (title.contains(holidayList.get(j))) {
                                                        java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                                                        LocalDate starts = new LocalDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                                                        apiEventList1.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                        if (!eventlist.containsKey(starts)) {
                                                            List<Event> events2 = new ArrayList<>();
                                                            events2.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                            eventlist.put(starts, events2);
                                                        } else {
                                                            List<Event> events2 = eventlist.get(starts);
                                                            boolean isallow = true;
                                                            for (int k = 0; k < events2.size(); k++) {
                                                                try {
                                                                    if (events2.get(k).equals(name)) {
                                                                        isallow = false;
                                                                        break;
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            if (isallow)
                                                                events2.add(events2.size() - 1, new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                            eventlist.put(starts, events2);

                                                        }
                                                        break;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Both preferences off: isBirthdayEvent rows are skipped, and the
                                // rest must pass the same holiday-name test on the title.
                                if (isBirthdayEvent) {
                                    continue;
                                } else {
                                    if (title != null) {
                                        for (int j = 0; j < holidayList.size(); j++) {
                                            if (holidayList.get(j) != null && !holidayList.get(j).equalsIgnoreCase("")) {
                                                try {
                                                    if (title.contains(holidayList.get(j))) {
                                                        java.time.LocalDate localDate = getDate(Long.parseLong(cur.getString(3)));
                                                        LocalDate starts = new LocalDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                                                        apiEventList1.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                        if (!eventlist.containsKey(starts)) {
                                                            List<Event> events2 = new ArrayList<>();
                                                            events2.add(new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                            eventlist.put(starts, events2);
                                                        } else {
                                                            List<Event> events2 = eventlist.get(starts);
                                                            boolean isallow = true;
                                                            for (int k = 0; k < events2.size(); k++) {
                                                                try {
                                                                    if (events2.get(k).equals(name)) {
                                                                        isallow = false;
                                                                        break;
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            if (isallow)
                                                                events2.add(events2.size() - 1, new Event(name, localDate, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, country));
                                                            eventlist.put(starts, events2);

                                                        }
                                                        break;
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    cur.close();
                }
            } else {
                // Without READ_CALENDAR the map it was given is returned as it is, holding the API
                // holidays.
                return eventlist;
            }

            return eventlist;
        }

        /**
         * Builds holiday Events for the one country saved in preferences, over the previous,
         * current and next year. The saved name is matched, ignoring case, against localized
         * country strings; an empty, missing or unmatched name gives an empty list.
         */
        public List<Event> getCountryList(Context context) {
            List<Event> events = new ArrayList<>();
            String countryHoliday = AppPreferences.getCountryName(context);
            if (countryHoliday != null && !countryHoliday.equalsIgnoreCase("")) {
                HolidayManager defaultCountry = null;
                if (context.getResources().getString(R.string.United_States).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
                } else if (context.getResources().getString(R.string.United_Kingdom).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
                } else if (context.getResources().getString(R.string.Albania).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ALBANIA);
                } else if (context.getResources().getString(R.string.Argentina).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ARGENTINA);
                } else if (context.getResources().getString(R.string.Austria).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.AUSTRIA);
                } else if (context.getResources().getString(R.string.Australia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.AUSTRALIA);
                } else if (context.getResources().getString(R.string.Bosnia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.BOSNIA_HERZIGOWINA);
                } else if (context.getResources().getString(R.string.Belgium).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.BELGIUM);
                } else if (context.getResources().getString(R.string.Bulgaria).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.BULGARIA);
                } else if (context.getResources().getString(R.string.Brazil).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.BRAZIL);
                } else if (context.getResources().getString(R.string.Belarus).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.BELARUS);
                } else if (context.getResources().getString(R.string.Canada).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.CANADA);
                } else if (context.getResources().getString(R.string.Switzerland).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SWITZERLAND);
                } else if (context.getResources().getString(R.string.Chile).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.CHILE);
                } else if (context.getResources().getString(R.string.Colombia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.COOMBIA);
                } else if (context.getResources().getString(R.string.Costa_Rica).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.COSTA_RICA);
                } else if (context.getResources().getString(R.string.Czech_Republic).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.CZECH_REPUBLIC);
                } else if (context.getResources().getString(R.string.Germany).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.GERMANY);
                } else if (context.getResources().getString(R.string.Denmark).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.DENMARK);
                } else if (context.getResources().getString(R.string.Ecuador).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ECUADOR);
                } else if (context.getResources().getString(R.string.Estonia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ESTONIA);
                } else if (context.getResources().getString(R.string.Spain).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SPAIN);
                } else if (context.getResources().getString(R.string.France).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.FRANCE);
                } else if (context.getResources().getString(R.string.Greece).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.GREECE);
                } else if (context.getResources().getString(R.string.Croatia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.CROATIA);
                } else if (context.getResources().getString(R.string.Hungary).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.HUNGARY);
                } else if (context.getResources().getString(R.string.Ireland).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.IRELAND);
                } else if (context.getResources().getString(R.string.Italy).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ITALY);
                } else if (context.getResources().getString(R.string.Japan).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.JAPAN);
                } else if (context.getResources().getString(R.string.Kazakhstan).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.KAZAKHSTAN);
                } else if (context.getResources().getString(R.string.Liechtenstein).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.LIECHTENSTEIN);
                } else if (context.getResources().getString(R.string.Lithuania).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.LITHUANIA);
                } else if (context.getResources().getString(R.string.Luxembourg).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.LUXEMBOURG);
                } else if (context.getResources().getString(R.string.Latvia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.LATVIA);
                } else if (context.getResources().getString(R.string.Moldova).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.MOLDOVA);
                } else if (context.getResources().getString(R.string.Montenegro).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.MONTENEGRO);
                } else if (context.getResources().getString(R.string.Macedonia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.MACEDONIA);
                } else if (context.getResources().getString(R.string.Malta).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.MALTA);
                } else if (context.getResources().getString(R.string.Mexico).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.MEXICO);
                } else if (context.getResources().getString(R.string.Nigeria).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.NIGERIA);
                } else if (context.getResources().getString(R.string.Nicaragua).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.NICARAGUA);
                } else if (context.getResources().getString(R.string.Netherlands).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.NETHERLANDS);
                } else if (context.getResources().getString(R.string.Norway).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.NORWAY);
                } else if (context.getResources().getString(R.string.Panama).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.PANAMA);
                } else if (context.getResources().getString(R.string.Peru).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.PERU);
                } else if (context.getResources().getString(R.string.Poland).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.POLAND);
                } else if (context.getResources().getString(R.string.Portugal).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.PORTUGAL);
                } else if (context.getResources().getString(R.string.Paraguay).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.PARAGUAY);
                } else if (context.getResources().getString(R.string.Romania).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.ROMANIA);
                } else if (context.getResources().getString(R.string.Serbia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SERBIA);
                } else if (context.getResources().getString(R.string.Russia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.RUSSIA);
                } else if (context.getResources().getString(R.string.Slovenia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SLOWENIA);
                } else if (context.getResources().getString(R.string.Slovakia).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SLOWAKIA);
                } else if (context.getResources().getString(R.string.Uruguay).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.URUGUAY);
                } else if (context.getResources().getString(R.string.Venezuela).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.VENEZUELA);
                } else if (context.getResources().getString(R.string.South_Africa).equalsIgnoreCase(countryHoliday)) {
                    defaultCountry = HolidayManager.getInstance(HolidayCalendar.SOUTH_AFRICA);
                }
                if (defaultCountry != null) {
                    // currentyear is read first, then lastyear is moved one year ahead and
                    // currentyear one year back, so holidaysmine, nextyear and lastyearr hold
                    // this, next and previous year. E.g. in year Y the three sets cover Y, Y+1 and
                    // Y-1.
                    Calendar currentyear = Calendar.getInstance();
                    Calendar lastyear = Calendar.getInstance();
                    Set<Holiday> holidaysmine = defaultCountry.getHolidays(currentyear.get(Calendar.YEAR), "ny");
                    lastyear.add(Calendar.YEAR, 1);
                    Set<Holiday> nextyear = defaultCountry.getHolidays(lastyear.get(Calendar.YEAR), "ny");
                    currentyear.add(Calendar.YEAR, -1);
                    Set<Holiday> lastyearr = defaultCountry.getHolidays(currentyear.get(Calendar.YEAR), "ny");

                    // Holidays without a date are skipped; the rest are converted from Joda to
                    // java.time field by field, since Event holds a java.time date.
                    for (Holiday holiday : holidaysmine) {
                        LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            java.time.LocalDate date = java.time.LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            events.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                    for (Holiday holiday : nextyear) {
                        LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            java.time.LocalDate date = java.time.LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            events.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                    for (Holiday holiday : lastyearr) {
                        LocalDate localDate = holiday.getDate();
                        if (localDate != null) {
                            java.time.LocalDate date = java.time.LocalDate.of(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                            events.add(new Event(holiday.getDescription(), date, Constant.TYPE_DEFAULT_EVENT, true, false, getResources().getString(R.string.India)));
                        }
                    }
                }
            }

            // The list comes out grouped by year in the order current, next, previous;
            // getOtherData later sorts each one into eventlist by its date.
            return events;
        }

    }

}
