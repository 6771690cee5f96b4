/*
 * Builds seven preview pages for a ViewPager, each showing the same event list in a different
 * calendar layout: a year grid, a month grid, a 7-day and a 3-day timeline, two week agenda
 * layouts and a scrolling day agenda. The constructor loads the palette, week-start and language
 * preferences, date formatters, today's date and the events. instantiateItem then inflates a fresh
 * binding and calls the builder for that position. The builders pass data through fields:
 * initMonths, run for page 1, groups events by date into allEventlist, which the week agenda for
 * page 3 and the day agenda for page 6 read, and page 4 reuses the week list that page 3 built.
 * Every builder writes through the binding field, so it must run inside the instantiateItem call
 * that inflated that binding.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthView;
import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.customViews.widget.MonthModel;
import calendar.agenda.schedule.event.databinding.ListItemDefaultViewThumbnailBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.CalendarEntity;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.EventInfo;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class DefaultPagerAdapter extends PagerAdapter {

    /**
     * Holds only the page most recently inflated; each instantiateItem call replaces it, and all
     * set* builders write through it, so calling a builder later would change whichever page was
     * inflated last.
     */
    ListItemDefaultViewThumbnailBinding binding;
    /**
     * One MonthModel per month built by initMonths, starting with the month before today's; it is
     * cleared at the start of each call so repeated page creation does not append duplicates, and
     * currentmonth indexes into it.
     */
    final ArrayList<MonthModel> arrayList = new ArrayList<>();
    Context mContext;
    /**
     * One colour value per entry of the rainbow_text resource array, chosen by the calendar colour
     * preference index when the theme type is "type_color".
     */
    int[] colors;
    /**
     * Week-start preference: 0 means Sunday, 1 Monday, 2 Saturday, as mapped in the builders; any
     * other value leaves the Calendar's locale default week start and a week-of-day of 0.
     */
    int dayPos;
    int weekNumber;
    /**
     * The event list read by initMonths and setWeekViewData; setWeekViewData sorts a copy but
     * writes generated ids back into these same Event objects.
     */
    List<Event> allEventList;
    /**
     * For each date, the head of a linked chain of EventInfo nodes: the head carries every
     * distinct title of that day in eventtitles plus a colour, and each further distinct title
     * gets its own node through nextnode.
     */
    HashMap<LocalDate, EventInfo> allEventInfoMap;
    /**
     * For each date, every event of that day in source order, duplicates included; filled only by
     * initMonths and read by both setAllMonthsList overloads. Its name differs from allEventList
     * above only in letter case.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    /**
     * Seven AllEvent days of the current week, index 0 being the first day under the week-start
     * preference; both week agenda builders read indexes 0 to 6.
     */
    List<AllEvent> allList;
    /**
     * Index in arrayList of the month whose days include today, set while initMonths walks the
     * days.
     */
    int currentmonth;
    Date date;
    /**
     * Set to today's year in the constructor; the week agenda builders overwrite it with the year
     * of the first shown day, and position 6 passes it to setAllMonthsList(int).
     */
    int mYear;
    /**
     * Holds a 1-based month from the constructor, but the week agenda builders reassign it a
     * zero-based month (getMonthValue() - 1), so its base depends on which pages have been built.
     */
    int mMonth;
    /**
     * Today's day of month, compared by setAllMonthsList(int) to find the agenda row to scroll to.
     */
    int mDate;
    /**
     * Number of visible days in the timeline, 7 or 3; besides the view width it decides how
     * setWeekViewData picks end minutes.
     */
    int range;
    List<CalendarEntity.Event> events;
    /**
     * A language code taken from the language_code resource array at the index stored in
     * preferences; it sets the Locale of both formatters and the week view's date formatting.
     */
    String language;
    /**
     * The pattern matches LocalDate.toString(), so the agenda builders can turn a title LocalDate
     * into a java.util.Date by parsing its ISO text.
     */
    SimpleDateFormat formatter;
    /**
     * Full weekday name then two-digit day of month in the chosen language, for instance "Monday
     * 05" in English.
     */
    SimpleDateFormat convertFormate;
    /**
     * Both are set only when page 6 is built; setAllMonthsList(int) and setAllEventAdapter use
     * them and need them non-null.
     */
    LinearLayoutManager allEventManager;
    AllAgendaAdapter allAgendaAdapter;

    /**
     * Reads the shared inputs once: dayPos, language, the formatters and the event list stay as
     * read here, while the primary colour and theme are read again on each page.
     */
    public DefaultPagerAdapter(Context context) {
        mContext = context;
        // The TypedArray is recycled right after its colours are copied into plain ints, so later
        // lookups use colors and never the resource array.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rainbow_text);

        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // Index order follows the resource array, so the stored colour-select preference is an
            // index into it; an undefined entry yields 0.
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        // Read once here; the year page reads the preference again itself, while the week agenda
        // builders and setAllMonthsList() use this cached value.
        dayPos = AppPreferences.getWeekOfDay(mContext);

        allEventList = new ArrayList<>();
        // Taken once from GetEventList; the adapter keeps the returned reference for all later
        // page builds.
        allEventList = GetEventList.getEventListInstance(mContext).getList();
        // The language preference is a position in language_code; a stored position outside the
        // array makes this line throw ArrayIndexOutOfBoundsException.
        language = mContext.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(mContext)];
        range = 7;
        // Both formatters use the same Locale, so day names in the agenda headers come out in the
        // selected language.
        formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
        convertFormate = new SimpleDateFormat("EEEE dd", new Locale(language));
        Calendar cal = Calendar.getInstance(); // creates calendar
        // This week number comes from a Calendar with the device locale's default week start.
        // setAllMonthsList() finds today's week from the date itself under the preferred start.
        weekNumber = cal.get(Calendar.WEEK_OF_YEAR);

        // Joda months run 1 to 12, unlike Calendar.MONTH.
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();
        mDate = org.joda.time.LocalDate.now().getDayOfMonth();
    }

    /**
     * Chooses the layout by position: 1 month grid, 2 seven-day timeline, 3 and 4 week agendas, 5
     * three-day timeline, 6 day agenda, and 0 or any other value the year grid. Every call
     * inflates a new binding, shows one child layout, fills it, and adds the root to the
     * container; the root itself is returned as the page key, which isViewFromObject and
     * destroyItem rely on.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

        // Inflated with attachToRoot false because the root is added explicitly at the end;
        // attaching here as well would add it twice.
        binding = ListItemDefaultViewThumbnailBinding.inflate(layoutInflater, container, false);
        // With the "type_color" theme the colour is a palette index; otherwise the theme's accent
        // colour string is parsed, and Color.parseColor throws IllegalArgumentException on text it
        // cannot read.
        int mPrimaryColor;
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            mPrimaryColor = colors[AppPreferences.getCalenderColorSelect(mContext)];
        } else {
            mPrimaryColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());

        }

        if (position == 1) {
            // initMonths runs before the layout is shown and fills allEventlist, which pages 3 and
            // 6 read later.
            initMonths();
            binding.monthViewLayout.getRoot().setVisibility(View.VISIBLE);
            binding.yearViewLayout.loutMain.setVisibility(View.GONE);
        } else if (position == 2) {
            // range is shared state: page 5 sets it to 3, so it must be reset here before
            // setWeekViewData reads it.
            range = 7;
            binding.weekViewLayout.mainLayout.setVisibility(View.VISIBLE);
            binding.weekViewLayout.weekView.setNumberOfVisibleDays(range);
            binding.weekViewLayout.weekView.setTodayHeaderTextColor(mPrimaryColor);
            // With 1, only the first event of each run sharing a date and hour survives the filter
            // in setWeekViewData; page 5 uses 2.
            eventCount = 1;
            setWeekViewData();
        } else if (position == 3) {
            // The no-argument overload rebuilds allList for the current week; page 4 does not
            // rebuild it and reuses this list.
            setAllMonthsList();
            binding.weekAgenda1ViewLayout.mainLayout.setVisibility(View.VISIBLE);
            setWeekAgendaView1();
        } else if (position == 4) {
            // Reuses allList from page 3; if page 3 has not been built, allList is null and the
            // builder only sets up layout managers.
            binding.weekAgenda2ViewLayout.mainLayout.setVisibility(View.VISIBLE);
            setWeekAgendaView2();
        } else if (position == 5) {
            range = 3;
            binding.weekViewLayout.mainLayout.setVisibility(View.VISIBLE);
            binding.weekViewLayout.weekView.setNumberOfVisibleDays(range);
            binding.weekViewLayout.weekView.setTodayHeaderTextColor(mPrimaryColor);
            // Example: three events on one day at 10:40, 10:20 and 10:00, sorted newest first,
            // keep the first two here, while page 2 keeps only 10:40.
            eventCount = 2;
            setWeekViewData();
        } else if (position == 6) {
            binding.dayViewLayout.getRoot().setVisibility(View.VISIBLE);

            // Adapter and manager must exist before setAllMonthsList(int), which feeds the adapter
            // row by row and then scrolls through the manager.
            allAgendaAdapter = new AllAgendaAdapter(mContext);
            allEventManager = new LinearLayoutManager(mContext);
            binding.dayViewLayout.agendaList.setLayoutManager(allEventManager);
            binding.dayViewLayout.agendaList.setAdapter(allAgendaAdapter);
            // Passes the field mYear, which after pages 3 or 4 holds the year of the current
            // week's first day rather than the constructor's value.
            setAllMonthsList(mYear);

        } else {
            binding.monthViewLayout.getRoot().setVisibility(View.GONE);
            binding.yearViewLayout.loutMain.setVisibility(View.VISIBLE);

            // This local mYear shadows the field; the year grid always shows the current year and
            // never touches the field.
            int mYear = new DateTime().getYear();

            binding.yearViewLayout.txtYear.setText(String.valueOf(mYear));
            binding.yearViewLayout.loutMain.requestLayout();

            if (new DateTime().getYear() == mYear) {
                binding.yearViewLayout.txtYear.setTextColor(mPrimaryColor);
            } else {
                binding.yearViewLayout.txtYear.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }

            // Maps the preference to ISO day numbers as Joda uses them (Monday 1, Saturday 6,
            // Sunday 7): 0 gives 7, 1 gives 1, 2 gives 6; other values leave 0.
            int dayPos = AppPreferences.getWeekOfDay(mContext);
            int dayPosDefault = 0;
            if (dayPos == 0) {
                dayPosDefault = 7;
            } else if (dayPos == 1) {
                dayPosDefault = 1;
            } else if (dayPos == 2) {
                dayPosDefault = 6;
            }

            // one view per month of the year
            MonthView[] layouts = {binding.yearViewLayout.l1, binding.yearViewLayout.l2, binding.yearViewLayout.l3,
                    binding.yearViewLayout.l4, binding.yearViewLayout.l5, binding.yearViewLayout.l6,
                    binding.yearViewLayout.l7, binding.yearViewLayout.l8, binding.yearViewLayout.l9,
                    binding.yearViewLayout.l10, binding.yearViewLayout.l11, binding.yearViewLayout.l12};

            // j is the zero-based month, the same base the week agenda builders pass to
            // MonthView.setMonth.
            for (int j = 0; j <= 11; j++) {
                layouts[j].setYear(mYear);
                layouts[j].setMonth(j);
                layouts[j].setWeekOfDay(dayPosDefault);
                layouts[j].setTodayBackgroundColor(mPrimaryColor);
            }

        }
        // The root is attached here and returned so the pager can identify it and later remove it.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }


    /**
     * Works in two passes. The first groups allEventList by date into allEventlist (every event)
     * and allEventInfoMap (distinct titles and a colour per date). The second builds one
     * MonthModel per month from the month before today's, each with a DayModel per day, flagged
     * when that date has events or is today. Finally the month containing today is laid out as a
     * 42-cell grid by setCalendarData and shown.
     */
    public void initMonths() {
        // Both bounds are taken from today, so the month range moves with the current date and the
        // month loop starts at the month before today's.
        org.joda.time.LocalDate startdate = new org.joda.time.LocalDate().minusMonths(1);
        org.joda.time.LocalDate endDate = new org.joda.time.LocalDate().plusMonths(1);
        // This local formatter shadows the SimpleDateFormat field; LocalDate.parse throws
        // DateTimeParseException, uncaught here, for a getDate string that is not yyyy-MM-dd.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The maps are replaced rather than cleared, so each call starts from the current events
        // only.
        allEventInfoMap = new HashMap<>();
        allEventlist = new HashMap<>();
        arrayList.clear();
        Event eventModel = null;
        for (int i = 0; i < allEventList.size(); i++) {
            eventModel = allEventList.get(i);
            if (eventModel != null) {
                LocalDate localDate = null;
                // A stored LocalDate wins over the date string; an event with neither is left out
                // of both maps.
                if (eventModel.getLocalDate() != null) {
                    localDate = eventModel.getLocalDate();
                } else if (!TextUtils.isEmpty(eventModel.getDate())) {
                    localDate = LocalDate.parse(eventModel.getDate(), formatter);
                }


                if (localDate != null) {
                    // Every event is appended, including ones whose title is already listed for
                    // that day.
                    if (allEventlist.containsKey(localDate)) {
                        List<Event> modelList = allEventlist.get(localDate);
                        modelList.add(eventModel);
                        allEventlist.put(localDate, modelList);
                    } else {
                        List<Event> modelList = new ArrayList<Event>();
                        modelList.add(eventModel);
                        allEventlist.put(localDate, modelList);
                    }

                    // Date already seen: its chain head takes this event's colour, and a new title
                    // is appended to both the titles array and the chain tail.
                    if (allEventInfoMap.containsKey(localDate)) {
                        EventInfo infoChange = allEventInfoMap.get(localDate);

                        EventInfo info = infoChange;

                        // Walks to the last node so a new title is attached after all earlier
                        // ones, keeping chain order equal to first-seen order.
                        while (info.nextnode != null) {
                            info = info.nextnode;
                        }

                        String[] eventList;
                        eventList = infoChange.eventtitles;

                        boolean check = false;

                        // Get Color from event model.
                        if (!TextUtils.isEmpty(eventModel.getShowAs()) && !eventModel.getShowAs().equalsIgnoreCase("0")) {
                            // showAs holds a colour as an int in text; any non-empty value other
                            // than "0" overrides the type colour, and text that is not an int
                            // throws NumberFormatException. The head colour is overwritten for
                            // every event on the date, duplicates too, so it ends as the last
                            // event's colour.
                            infoChange.eventcolor = Integer.parseInt(eventModel.getShowAs());
                            infoChange.isDefaultColor = true;
                        } else {
                            infoChange.eventcolor = getBackgroundColor(eventModel);
                        }

                        // Exact, case-sensitive comparison; a repeated title leaves eventtitles
                        // and the chain unchanged.
                        for (int len = 0; len < eventList.length; len++) {
                            if (eventList[len].equals(eventModel.getEventname())) {
                                check = true;
                                break;
                            }
                        }

                        if (!check) {
                            // Grows the array by one per new title, so a day with n distinct
                            // titles copies the array n - 1 times.
                            eventList = Arrays.copyOf(eventList, eventList.length + 1);
                            eventList[eventList.length - 1] = eventModel.getEventname();

                            infoChange.eventtitles = eventList;

                            // Get Color from event model.
                            if (!TextUtils.isEmpty(eventModel.getShowAs()) && !eventModel.getShowAs().equalsIgnoreCase("0")) {
                                infoChange.eventcolor = Integer.parseInt(eventModel.getShowAs());
                                infoChange.isDefaultColor = true;
                            } else {
                                infoChange.eventcolor = getBackgroundColor(eventModel);
                            }

                            // The new tail node carries only this event's title and colour, not a
                            // titles array.
                            EventInfo eventInfo = new EventInfo();
                            eventInfo.title = eventModel.getEventname();

                            // Get Color from event model.
                            if (!TextUtils.isEmpty(eventModel.getShowAs()) && !eventModel.getShowAs().equalsIgnoreCase("0")) {
                                eventInfo.eventcolor = Integer.parseInt(eventModel.getShowAs());
                                eventInfo.isDefaultColor = true;
                            } else {
                                eventInfo.eventcolor = getBackgroundColor(eventModel);
                            }

                            info.nextnode = eventInfo;
                            allEventInfoMap.put(localDate, infoChange);
                        }
                    } else {
                        // First event on a date: the head node is created with a one-element
                        // titles array.
                        EventInfo info = new EventInfo();
                        info.title = eventModel.getEventname();


                        String[] eventList;
                        eventList = new String[]{eventModel.getEventname()};
                        info.eventtitles = eventList;

                        // Get Color from event model.
                        if (!TextUtils.isEmpty(eventModel.getShowAs()) && !eventModel.getShowAs().equalsIgnoreCase("0")) {
                            info.eventcolor = Integer.parseInt(eventModel.getShowAs());
                            info.isDefaultColor = true;
                        } else {
                            info.eventcolor = getBackgroundColor(eventModel);
                        }
                        allEventInfoMap.put(localDate, info);
                    }
                }
            }
        }

        // A new map holding the same list objects as allEventlist; used below to decide which days
        // are flagged as having events.
        eventuser = new HashMap<>(allEventlist);

        DateTime startDateTime = startdate.toDateTimeAtStartOfDay();
        DateTime endDateTime = endDate.toDateTimeAtStartOfDay();
        // Whole months between the two bounds; the month loop runs noofmonths + 1 times, one
        // MonthModel each.
        int noofmonths = Months.monthsBetween(startDateTime, endDateTime).getMonths();
        DateTime startMonth = startDateTime;
        // Collects, per date, either a week placeholder or that day's events; keys are java.time
        // dates.
        HashMap<LocalDate, List<Event>> eventList = new HashMap<>();
        for (int i = 0; i <= noofmonths; i++) {

            // Joda numbers days Monday 1 to Sunday 7; turning 7 into 0 gives the count of leading
            // cells in a Sunday-first grid. Example: a month whose 1st is a Wednesday gives 3, so
            // setCalendarData fills three cells from the previous month.
            int firstday = startMonth.dayOfMonth().withMinimumValue().dayOfWeek().get();
            if (firstday == 7) {
                firstday = 0;
            }
            MonthModel monthModel = new MonthModel();
            monthModel.setMonthnamestr(startMonth.toString("MMMM"));
            monthModel.setMonth(startMonth.getMonthOfYear());
            monthModel.setNoofday(startMonth.dayOfMonth().getMaximumValue());
            monthModel.setYear(startMonth.getYear());
            monthModel.setFirstday(firstday);
            // Compared with each week's start year so that week labels outside the current year
            // carry the year.
            int year = LocalDate.now().getYear();
            ArrayList<DayModel> dayModelsArray = new ArrayList<>();
            // Cursor at midnight on the 1st, advanced one day per DayModel in the day loop below.
            DateTime month = startMonth.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            DateTime monthlast = month.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            DateTime monthEnd = month.dayOfMonth().withMaximumValue();
            // Joda weeks start on Monday, so this is the Monday of the 1st's week minus one day,
            // the Sunday before it. Example: if the 1st is a Wednesday, the walk starts three days
            // before it.
            org.joda.time.LocalDate mFirstDay = monthlast.dayOfWeek().withMinimumValue().toLocalDate().minusDays(1);
            // Steps one week at a time while the week start lies before the month's last day, so a
            // week starting on that last day is not added.
            while (mFirstDay.compareTo(monthEnd.dayOfMonth().withMaximumValue().toLocalDate()) < 0) {
                int firstMonth = mFirstDay.getMonthOfYear();
                int lastMonth = mFirstDay.plusDays(6).getMonthOfYear();

                // A week inside one month puts only the start day before the dash, so a week from
                // the 3rd to the 9th reads "3 - 9" followed by the upper-cased month abbreviation;
                // a week crossing months names both months.
                if (firstMonth == lastMonth) {
                    String start = "d MMM";
                    if (mFirstDay.getYear() != year) {
                        start = "d MMM YYYY";
                    }
                    String week = mFirstDay.toString("d").toUpperCase() + " - " + mFirstDay.plusDays(6).toString(start).toUpperCase();

                    if (!eventList.containsKey(mFirstDay)) {
                        Event eventModel1 = new Event();
                        List<Event> timelineModels = new ArrayList<>();
                        // The placeholder Event's name is a fixed prefix joined to the upper-cased
                        // week label; it carries no other data.
                        eventModel1.setEventname("tojigs" + week);
                        timelineModels.add(eventModel1);

                        // Keyed by the java.time form of the week's first day, converted field by
                        // field from the Joda date.
                        eventList.put(LocalDate.of(mFirstDay.getYear(), mFirstDay.getMonthOfYear(), mFirstDay.getDayOfMonth()), timelineModels);
                    }
                    mFirstDay = mFirstDay.plusWeeks(1);
                } else {

                    String end = "d MMM";
                    if (mFirstDay.getYear() != year) {
                        end = "d MMM YYYY";
                    }
                    String week = mFirstDay.toString("d MMM").toUpperCase() + " - " + mFirstDay.plusDays(6).toString(end).toUpperCase();

                    if (!eventList.containsKey(mFirstDay)) {
                        Event eventModel1 = new Event();
                        List<Event> timelineModels = new ArrayList<>();
                        eventModel1.setEventname("tojigs" + week);
                        timelineModels.add(eventModel1);

                        eventList.put(LocalDate.of(mFirstDay.getYear(), mFirstDay.getMonthOfYear(), mFirstDay.getDayOfMonth()), timelineModels);
                    }

                    mFirstDay = mFirstDay.plusWeeks(1);
                }
            }

            // One DayModel per calendar day; noofday is the month's length, 28 to 31.
            for (int j = 1; j <= monthModel.getNoofday(); j++) {

                DayModel dayModel = new DayModel();
                dayModel.setDay(month.getDayOfMonth());
                dayModel.setMonth(month.getMonthOfYear());
                dayModel.setYear(month.getYear());
                // Dates in eventuser get their event list in eventList, unless that key already
                // holds a week placeholder, and are marked as having events.
                if (eventuser.containsKey(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth()))) {
                    if (eventList.containsKey(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth()))) {
                        List<Event> eventModels = eventList.get(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth()));
                        eventList.put(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth()), eventModels);
                    } else {
                        eventList.put(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth()), eventuser.get(LocalDate.of(month.toLocalDate().getYear(), month.toLocalDate().getMonthOfYear(), month.toLocalDate().getDayOfMonth())));
                    }

                    //used for this day event is registered
                    dayModel.setEventlist(true);
                }

                // Compared with today on every iteration; the day that matches sets currentmonth,
                // so currentmonth keeps its previous value if no day in any month matches.
                if(month.toLocalDate().equals(new org.joda.time.LocalDate())) {
                    dayModel.setToday(true);
                    currentmonth = i;
                }else{
                    dayModel.setToday(false);
                }

                dayModelsArray.add(dayModel);

                month = month.plusDays(1);

            }


            monthModel.setDayModelArrayList(dayModelsArray);
            // Months are appended in order, so arrayList index i is the starting month plus i
            // months.
            arrayList.add(monthModel);

            startMonth = startMonth.plusMonths(1);

        }

        // Only the month containing today is drawn; the other MonthModels stay in arrayList.
        setCalendarData(arrayList.get(currentmonth).getMonth(),
                arrayList.get(currentmonth).getYear(),
                arrayList.get(currentmonth).getFirstday(),
                arrayList.get(currentmonth).getDayModelArrayList(),
                allEventInfoMap);

    }


    /**
     * Upper bound on events kept from one run of neighbours sharing date and hour in
     * setWeekViewData; each timeline page sets it before that method runs.
     */
    int eventCount = 2;

    /**
     * Picks a colour resource by checking in order: task type, reminder type, a birthday flag or
     * "birthday" anywhere in the lower-cased name, a fixed marker phrase in the notes, then
     * TYPE_ADD_EVENT; any other event gets the holiday colour. The first match wins, so a task
     * whose name contains "birthday" still gets the task colour.
     */
    public int getBackgroundColor(Event eventModel) {
        if (eventModel.getType() == Constant.TYPE_TASK) {
            return ContextCompat.getColor(mContext, R.color.bg_task);
        } else if (eventModel.getType() == Constant.TYPE_REMINDER) {
            return ContextCompat.getColor(mContext, R.color.bg_reminder);
        } else {
            // getEventname() is called here, so an event reaching this branch needs a non-null
            // name.
            if (eventModel.isBirthday() || eventModel.getEventname().toLowerCase().contains("birthday")) {
                return ContextCompat.getColor(mContext, R.color.bg_birthday);
            } else if (eventModel.getNotes() != null && !TextUtils.isEmpty(eventModel.getNotes()) && eventModel.getNotes().contains("added from Goals in Google")) {
                return ContextCompat.getColor(mContext, R.color.bg_goal);
            } else {
                if (eventModel.getType() == Constant.TYPE_ADD_EVENT) {
                    return ContextCompat.getColor(mContext, R.color.bg_event);
                } else {
                    return ContextCompat.getColor(mContext, R.color.bg_holiday);
                }
            }
        }
    }

    private HashMap<LocalDate, List<Event>> eventuser = new HashMap<>();

    /**
     * Lays the month out as 42 cells, six rows of seven, Sunday first. Cells before monthfirstday
     * show the previous month's last days, cells after the month's own days show the next month's
     * first days, and both are disabled; the month's own DayModels are reused and enabled.
     * Example: a 30-day month starting on Wednesday (monthfirstday 3) gives cells 0 to 2 from the
     * previous month, 3 to 32 for days 1 to 30, and 33 to 41 for the next month's 1st to 9th.
     */
    public void setCalendarData(int month, int year, int monthfirstday, ArrayList<DayModel> monthdaymodels, HashMap<LocalDate, EventInfo> alleventlist) {

        org.joda.time.LocalDate targetmonth = new org.joda.time.LocalDate(year, month, 1);
        org.joda.time.LocalDate thisday = new org.joda.time.LocalDate();
        ArrayList<DayModel> daymodels = new ArrayList<>(43);
        int todayDayOfWeek = -1;
        for (int i = 0; i < 42; i++) {
            if (i < monthfirstday) {
                // Counts back from the 1st: with monthfirstday 3, cell 0 is three days before the
                // 1st and cell 2 is one day before.
                org.joda.time.LocalDate ajustDay = targetmonth.minusDays(monthfirstday - i);
                DayModel dayModel = new DayModel();
                if (ajustDay.isEqual(thisday))
                    dayModel.setToday(true);
                dayModel.setDay(ajustDay.getDayOfMonth());
                dayModel.setMonth(ajustDay.getMonthOfYear());
                dayModel.setYear(ajustDay.getYear());

                if (alleventlist.containsKey(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth()))) {
                    List<String> eventList = new ArrayList<>();
                    Collections.addAll(eventList, alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())).eventtitles);
                    String[] listdata = eventList.toArray(new String[eventList.size()]);
                    EventInfo info = new EventInfo(listdata);
                    info.title = listdata[0];
                    // The cell is given the date's chain head from alleventlist.
                    dayModel.setEventInfo(alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())));
                }
                dayModel.setIsenable(false);
                daymodels.add(dayModel);
            } else if (i >= monthdaymodels.size() + monthfirstday) {
                org.joda.time.LocalDate ajustDay = targetmonth.plusDays(i - monthfirstday);
                DayModel dayModel = new DayModel();
                if (ajustDay.isEqual(thisday))
                    dayModel.setToday(true);
                dayModel.setDay(ajustDay.getDayOfMonth());
                dayModel.setMonth(ajustDay.getMonthOfYear());
                dayModel.setYear(ajustDay.getYear());
                dayModel.setIsenable(false);
                if (alleventlist.containsKey(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth()))) {
                    List<String> eventList = new ArrayList<>();
                    Collections.addAll(eventList, alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())).eventtitles);
                    String[] listdata = eventList.toArray(new String[eventList.size()]);
                    EventInfo info = new EventInfo(listdata);
                    info.title = listdata[0];
                    dayModel.setEventInfo(alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())));
                }
                daymodels.add(dayModel);
            } else {
                // Month cells reuse the DayModels built in initMonths and are enabled.
                DayModel daymodel = monthdaymodels.get(i - monthfirstday);
                daymodel.setIsenable(true);
                // todayDayOfWeek is today's column, 0 to 6, in the grid and stays -1 when today is
                // not one of the target month's own days.
                if (daymodel.isToday())
                    todayDayOfWeek = i % 7;
                org.joda.time.LocalDate ajustDay = new org.joda.time.LocalDate(year, month, daymodel.getDay());
                if (alleventlist.containsKey(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth()))) {
                    List<String> eventList = new ArrayList<>();
                    Collections.addAll(eventList, alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())).eventtitles);
                    String[] listdata = eventList.toArray(new String[eventList.size()]);
                    EventInfo info = new EventInfo(listdata);
                    info.title = listdata[0];
                    daymodel.setEventInfo(alleventlist.get(LocalDate.of(ajustDay.getYear(), ajustDay.getMonthOfYear(), ajustDay.getDayOfMonth())));
                }
                daymodels.add(monthdaymodels.get(i - monthfirstday));
            }
        }
        // The view receives all 42 cells and today's column.
        binding.monthViewLayout.jcalendarmonthview.setDayModels(daymodels, todayDayOfWeek);
    }

    /**
     * Turns allEventList into timeline entries: copies and sorts it, thins each run of events
     * sharing date and hour down to eventCount, gives each kept event a start, a short end time
     * and a random id, and submits the result to a new WeekViewAdapter. The entries are rebuilt
     * from scratch on every call.
     */
    public void setWeekViewData() {

        events = new ArrayList<>();

        binding.weekViewLayout.weekView.setDateformateLanguage(language);


        // 24-hour layout when the system uses it or the stored time-format preference is 2.
        binding.weekViewLayout.weekView.set24hoursFormat(DateFormat.is24HourFormat(mContext) || AppPreferences.getTimeFormate(mContext) == 2);


        // Sorting a copy keeps allEventList in its original order for initMonths.
        List<Event> mList = new ArrayList<>();
        mList.addAll(allEventList);

        // An exception while sorting is only printed; the code then goes on with the copy in
        // whatever order it has.
        try {
            if (mList.size() > 0) {
                // Sorts newest start first. Null entries go last; events with no start (0) sort
                // after all dated ones.
                Collections.sort(mList, (x, y) -> {
                    if (y == null || x == null) {
                        return x == y ? 0 : (x == null ? 1 : -1);
                    }
                    return Long.compare(y.getEventStartDate(), x.getEventStartDate());
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Keeps the first event, then decides each later one by comparing it with the event just
        // before it in sorted order, whether or not that one was kept.
        List<Event> mListFilter = new ArrayList<>();

        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                count++;
                mListFilter.add(mList.get(i));
            } else {
                Event modelNew = mList.get(i);
                Event modelOld = mList.get(i - 1);

                // An event with a start time uses it; otherwise midnight of its LocalDate in the
                // system zone; with neither, the Calendar keeps the current time.
                Calendar cModelOld = Calendar.getInstance();
                if (modelOld.getEventStartDate() > 0) {
                    cModelOld.setTimeInMillis(modelOld.getEventStartDate());
                } else if (modelOld.getLocalDate() != null) {
                    cModelOld.setTimeInMillis(modelOld.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }

                Calendar cModelNew = Calendar.getInstance();
                if (modelNew.getEventStartDate() > 0) {
                    cModelNew.setTimeInMillis(modelNew.getEventStartDate());
                } else if (modelNew.getLocalDate() != null) {
                    cModelNew.setTimeInMillis(modelNew.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }


                // Dates are compared through their ISO strings, which match exactly when the dates
                // are equal.
                LocalDate ld1 = LocalDateTime.ofInstant(cModelOld.toInstant(), ZoneId.systemDefault()).toLocalDate();
                LocalDate ld2 = LocalDateTime.ofInstant(cModelNew.toInstant(), ZoneId.systemDefault()).toLocalDate();

                // Same date and hour as the previous event: kept only while count is below
                // eventCount. Any change of date or hour restarts count at 1 and keeps the event.
                // count is not raised for dropped events, so once the limit is hit the rest of
                // that run is dropped as well.
                if ((ld1.toString().equalsIgnoreCase(ld2.toString())) && (cModelOld.get(Calendar.HOUR_OF_DAY) == cModelNew.get(Calendar.HOUR_OF_DAY)) && count < eventCount) {
                    count = count + 1;
                    mListFilter.add(mList.get(i));
                } else if ((ld1.toString().equalsIgnoreCase(ld2.toString())) && (cModelOld.get(Calendar.HOUR_OF_DAY) != cModelNew.get(Calendar.HOUR_OF_DAY))) {
                    count = 1;
                    mListFilter.add(mList.get(i));
                } else if ((!ld1.toString().equalsIgnoreCase(ld2.toString())) && (cModelOld.get(Calendar.HOUR_OF_DAY) == cModelNew.get(Calendar.HOUR_OF_DAY))) {
                    count = 1;
                    mListFilter.add(mList.get(i));
                } else if ((!ld1.toString().equalsIgnoreCase(ld2.toString())) && (cModelOld.get(Calendar.HOUR_OF_DAY) != cModelNew.get(Calendar.HOUR_OF_DAY))) {
                    count = 1;
                    mListFilter.add(mList.get(i));
                } else if (!ld1.toString().equalsIgnoreCase(ld2.toString())) {
                    count = 1;
                    mListFilter.add(mList.get(i));
                }
            }
        }
        // Each kept event becomes one timeline entry; its neighbours in the filtered list decide
        // its end time.
        if (mListFilter.size() != 0 ) {
            for (int i = 0; i < mListFilter.size(); i++) {
                Event mEventModel = mListFilter.get(i);
                Calendar cStart = Calendar.getInstance();
                Calendar cEnd = Calendar.getInstance();
                Event mEventModelNew = mListFilter.get(i);
                Event mEventModelNext = null;
                // A next neighbour exists except for the last entry and a previous one except for
                // the first; a missing neighbour leaves its Calendar at the current time.
                if (i < mListFilter.size() - 1 && mListFilter.size() > 1) {
                    mEventModelNext = mListFilter.get(i + 1);
                }
                Event mEventModelOld = null;
                if (i > 0 && i < mListFilter.size()) {
                    mEventModelOld = mListFilter.get(i - 1);
                }


                if (mEventModelNew.getEventStartDate() > 0) {
                    cStart.setTimeInMillis(mEventModelNew.getEventStartDate());
                } else if (mEventModelNew.getLocalDate() != null) {
                    cStart.setTimeInMillis(mEventModelNew.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                LocalDate ld1 = LocalDateTime.ofInstant(cStart.toInstant(), ZoneId.systemDefault()).toLocalDate();

                Calendar cBefore = Calendar.getInstance();
                if (mEventModelOld != null && mEventModelOld.getEventStartDate() > 0) {
                    cBefore.setTimeInMillis(mEventModelOld.getEventStartDate());
                } else if (mEventModelOld != null && mEventModelOld.getLocalDate() != null) {
                    cBefore.setTimeInMillis(mEventModelOld.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                LocalDate ld2 = LocalDateTime.ofInstant(cBefore.toInstant(), ZoneId.systemDefault()).toLocalDate();


                Calendar cAfter = Calendar.getInstance();
                if (mEventModelNext != null && mEventModelNext.getEventStartDate() > 0) {
                    cAfter.setTimeInMillis(mEventModelNext.getEventStartDate());
                } else if (mEventModelNext != null && mEventModelNext.getLocalDate() != null) {
                    cAfter.setTimeInMillis(mEventModelNext.getLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                LocalDate ld3 = LocalDateTime.ofInstant(cAfter.toInstant(), ZoneId.systemDefault()).toLocalDate();


                cEnd.setTimeInMillis(cStart.getTimeInMillis());
                // The end time takes the start's date, hour, seconds and millis, and changes only
                // the minute. In the 7-day view a 10:15 start ends at 10:30. In other ranges the
                // minute becomes 59 when the compared neighbour calendar has the same date and
                // hour, otherwise 30. A start after :30 always ends at :59.
                if (range == 7) {
                    cEnd.set(Calendar.MINUTE, 30);
                } else {
                    // Which neighbour is compared depends on place: the first entry looks at the
                    // next one, middle entries at either, the last at the previous one, and a
                    // single entry gets :30.
                    if (i == 0 && mListFilter.size() > 1) {
                        if (ld1.toString().equalsIgnoreCase(ld3.toString()) && (cStart.get(Calendar.HOUR_OF_DAY) == cAfter.get(Calendar.HOUR_OF_DAY))) {
                            cEnd.set(Calendar.MINUTE, 59);
                        } else {
                            cEnd.set(Calendar.MINUTE, 30);
                        }
                    } else if (i < mListFilter.size() - 1) {
                        if (ld1.toString().equalsIgnoreCase(ld3.toString()) && (cStart.get(Calendar.HOUR_OF_DAY) == cAfter.get(Calendar.HOUR_OF_DAY)) ||
                                ld1.toString().equalsIgnoreCase(ld2.toString()) && (cStart.get(Calendar.HOUR_OF_DAY) == cBefore.get(Calendar.HOUR_OF_DAY))) {
                            cEnd.set(Calendar.MINUTE, 59);
                        } else {
                            cEnd.set(Calendar.MINUTE, 30);
                        }
                    } else if (i < mListFilter.size() && mListFilter.size() > 1) {
                        if (ld1.toString().equalsIgnoreCase(ld2.toString()) && (cStart.get(Calendar.HOUR_OF_DAY) == cBefore.get(Calendar.HOUR_OF_DAY))) {
                            cEnd.set(Calendar.MINUTE, 59);
                        } else {
                            cEnd.set(Calendar.MINUTE, 30);
                        }
                    } else {
                        cEnd.set(Calendar.MINUTE, 30);
                    }
                }

                // Example: a 10:45 start first gets 10:30, which is before the start, so the end
                // becomes 10:59.
                if (cEnd.before(cStart)) {
                    cEnd.set(Calendar.MINUTE, 59);
                }

                // Random non-negative id, also stored back on the source Event below.
                int eventId = generateUniqueId();
                LocalDateTime startTime = LocalDateTime.ofInstant(cStart.toInstant(), ZoneId.systemDefault());
                LocalDateTime endTime = LocalDateTime.ofInstant(cEnd.toInstant(), ZoneId.systemDefault());

                // All-day events use the lighter variant of the same colour.
                int eventColor = ContextCompat.getColor(mContext, R.color.caller_dark_theme_color);
                if (mEventModelNew.isAllDay()) {
                    eventColor = ContextCompat.getColor(mContext, R.color.caller_dark_theme_color_light);
                }


                CalendarEntity.Event event = new CalendarEntity.Event((long) eventId, mEventModel.getEventname(), startTime, endTime, "", eventColor, mEventModelNew.isAllDay(), false);
                events.add(event);

                // mListFilter holds the same Event objects as allEventList, so the id assigned
                // here is visible through allEventList too.
                mEventModel.setEventId(eventId);
            }


        }

        // A new adapter per call, so the week view shows only the list built here.
        WeekViewAdapter weekViewAdapter = new WeekViewAdapter(mContext);


        binding.weekViewLayout.weekView.setAdapter(weekViewAdapter);
        weekViewAdapter.submitList(events);

    }

    /**
     * Fills the seven day columns of the first week agenda layout from allList indexes 0 to 6.
     * Each column gets a header such as "Monday 05", today's colour highlight or a plain style,
     * and its own WeekAgendaAdapter with that day's events. Then the small month view is set to
     * the month of the first shown day, with the week start and the week number to highlight. Only
     * layout managers are set if allList is null or empty.
     */
    public void setWeekAgendaView1() {
        // Same primary colour rule as in instantiateItem, read again here.
        int mPrimaryColor;
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            mPrimaryColor = colors[AppPreferences.getCalenderColorSelect(mContext)];
        } else {
            mPrimaryColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());

        }

        // Layout managers are attached before the emptiness check, so the lists are configured
        // even when no days are shown.
        binding.weekAgenda1ViewLayout.day1List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day2List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day3List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day4List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day5List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day6List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda1ViewLayout.day7List.setLayoutManager(new LinearLayoutManager(mContext));

        // Each block indexes allList directly and catches only ParseException, so fewer than seven
        // entries would throw IndexOutOfBoundsException.
        if (allList != null && allList.size() > 0) {

            try {

                // The title date's ISO text matches formatter, giving a Date at local midnight
                // that convertFormate turns into the header.
                date = formatter.parse(allList.get(0).getTitleDate().toString());
                String mDay1 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day1Name.setText(mDay1);

                // Today is found by comparing the title date with LocalDate.now(); the layout
                // background and the name text both take the primary colour.
                if (allList.get(0).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day1Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day1Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day1Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day1Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter1 = new WeekAgendaAdapter(mContext);
                agendaAdapter1.setEventList(allList.get(0).getEventList());
                binding.weekAgenda1ViewLayout.day1List.setAdapter(agendaAdapter1);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {

                date = formatter.parse(allList.get(1).getTitleDate().toString());
                String mDay2 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day2Name.setText(mDay2);

                if (allList.get(1).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day2Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day2Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day2Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day2Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter2 = new WeekAgendaAdapter(mContext);
                agendaAdapter2.setEventList(allList.get(1).getEventList());
                binding.weekAgenda1ViewLayout.day2List.setAdapter(agendaAdapter2);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {

                date = formatter.parse(allList.get(2).getTitleDate().toString());
                String mDay3 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day3Name.setText(mDay3);

                if (allList.get(2).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day3Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day3Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day3Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day3Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter3 = new WeekAgendaAdapter(mContext);
                agendaAdapter3.setEventList(allList.get(2).getEventList());
                binding.weekAgenda1ViewLayout.day3List.setAdapter(agendaAdapter3);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {

                date = formatter.parse(allList.get(3).getTitleDate().toString());
                String mDay4 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day4Name.setText(mDay4);

                if (allList.get(3).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day4Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day4Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day4Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day4Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }


                WeekAgendaAdapter agendaAdapter4 = new WeekAgendaAdapter(mContext);
                agendaAdapter4.setEventList(allList.get(3).getEventList());
                binding.weekAgenda1ViewLayout.day4List.setAdapter(agendaAdapter4);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {

                date = formatter.parse(allList.get(4).getTitleDate().toString());
                String mDay5 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day5Name.setText(mDay5);

                if (allList.get(4).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day5Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day5Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day5Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day5Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter5 = new WeekAgendaAdapter(mContext);
                agendaAdapter5.setEventList(allList.get(4).getEventList());
                binding.weekAgenda1ViewLayout.day5List.setAdapter(agendaAdapter5);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {
                date = formatter.parse(allList.get(5).getTitleDate().toString());
                String mDay6 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day6Name.setText(mDay6);

                if (allList.get(5).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day6Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day6Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day6Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day6Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter6 = new WeekAgendaAdapter(mContext);
                agendaAdapter6.setEventList(allList.get(5).getEventList());
                binding.weekAgenda1ViewLayout.day6List.setAdapter(agendaAdapter6);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {
                date = formatter.parse(allList.get(6).getTitleDate().toString());
                String mDay7 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda1ViewLayout.day7Name.setText(mDay7);

                if (allList.get(6).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda1ViewLayout.day7Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda1ViewLayout.day7Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda1ViewLayout.day7Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda1ViewLayout.day7Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter7 = new WeekAgendaAdapter(mContext);
                agendaAdapter7.setEventList(allList.get(6).getEventList());
                binding.weekAgenda1ViewLayout.day7List.setAdapter(agendaAdapter7);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Maps dayPos both to a Calendar first day for the week number and to the ISO day
            // number the month view receives, as on the year page.
            int dayPosDefault = 0;

            Calendar cal = Calendar.getInstance(); // creates calendar
            if (dayPos == 0) {
                cal.setFirstDayOfWeek(Calendar.SUNDAY);
                dayPosDefault = 7;
            } else if (dayPos == 1) {
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                dayPosDefault = 1;
            } else if (dayPos == 2) {
                cal.setFirstDayOfWeek(Calendar.SATURDAY);
                dayPosDefault = 6;
            }

            // Overwrites the shared fields; mMonth becomes zero-based here, the base both
            // Calendar.set and MonthView.setMonth use.
            mYear = allList.get(0).getTitleDate().getYear();
            mMonth = allList.get(0).getTitleDate().getMonthValue() - 1;

            binding.weekAgenda1ViewLayout.monthView.setYear(mYear);
            binding.weekAgenda1ViewLayout.monthView.setMonth(mMonth);
            binding.weekAgenda1ViewLayout.monthView.setWeekOfDay(dayPosDefault);

            // Only the date changes and cal keeps its time of day; WEEK_OF_YEAR then follows the
            // first day of week set above.
            cal.set(mYear, mMonth, allList.get(0).getTitleDate().getDayOfMonth());

            int mWeekNumber = cal.get(Calendar.WEEK_OF_YEAR);

            binding.weekAgenda1ViewLayout.monthView.setWeekNumber(mWeekNumber);
            binding.weekAgenda1ViewLayout.monthView.setTodayBackgroundColor(mPrimaryColor);

        }
    }


    /**
     * Same steps as setWeekAgendaView1, applied to the weekAgenda2 layout: the same allList
     * indexes, highlight rule and month view setup, and the same overwrite of mYear and mMonth.
     */
    public void setWeekAgendaView2() {

        int mPrimaryColor;
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            mPrimaryColor = colors[AppPreferences.getCalenderColorSelect(mContext)];
        } else {
            mPrimaryColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());

        }

        binding.weekAgenda2ViewLayout.day1List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day2List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day3List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day4List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day5List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day6List.setLayoutManager(new LinearLayoutManager(mContext));
        binding.weekAgenda2ViewLayout.day7List.setLayoutManager(new LinearLayoutManager(mContext));

        // Needs the same seven entries as the first agenda layout; only ParseException is caught
        // for each day.
        if (allList != null && allList.size() > 0) {
            try {
                date = formatter.parse(allList.get(0).getTitleDate().toString());
                String mDay1 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day1Name.setText(mDay1);

                if (allList.get(0).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day1Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day1Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day1Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day1Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter1 = new WeekAgendaAdapter(mContext);
                agendaAdapter1.setEventList(allList.get(0).getEventList());
                binding.weekAgenda2ViewLayout.day1List.setAdapter(agendaAdapter1);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {

                date = formatter.parse(allList.get(1).getTitleDate().toString());
                String mDay2 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day2Name.setText(mDay2);

                if (allList.get(1).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day2Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day2Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day2Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day2Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter2 = new WeekAgendaAdapter(mContext);
                agendaAdapter2.setEventList(allList.get(1).getEventList());
                binding.weekAgenda2ViewLayout.day2List.setAdapter(agendaAdapter2);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {

                date = formatter.parse(allList.get(2).getTitleDate().toString());
                String mDay3 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day3Name.setText(mDay3);

                if (allList.get(2).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day3Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day3Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day3Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day3Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter3 = new WeekAgendaAdapter(mContext);
                agendaAdapter3.setEventList(allList.get(2).getEventList());
                binding.weekAgenda2ViewLayout.day3List.setAdapter(agendaAdapter3);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {

                date = formatter.parse(allList.get(3).getTitleDate().toString());
                String mDay4 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day4Name.setText(mDay4);

                if (allList.get(3).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day4Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day4Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day4Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day4Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }


                WeekAgendaAdapter agendaAdapter4 = new WeekAgendaAdapter(mContext);
                agendaAdapter4.setEventList(allList.get(3).getEventList());
                binding.weekAgenda2ViewLayout.day4List.setAdapter(agendaAdapter4);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {

                date = formatter.parse(allList.get(4).getTitleDate().toString());
                String mDay5 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day5Name.setText(mDay5);

                if (allList.get(4).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day5Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day5Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day5Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day5Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter5 = new WeekAgendaAdapter(mContext);
                agendaAdapter5.setEventList(allList.get(4).getEventList());
                binding.weekAgenda2ViewLayout.day5List.setAdapter(agendaAdapter5);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {
                date = formatter.parse(allList.get(5).getTitleDate().toString());
                String mDay6 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day6Name.setText(mDay6);

                if (allList.get(5).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day6Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day6Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day6Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day6Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter6 = new WeekAgendaAdapter(mContext);
                agendaAdapter6.setEventList(allList.get(5).getEventList());
                binding.weekAgenda2ViewLayout.day6List.setAdapter(agendaAdapter6);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                date = formatter.parse(allList.get(6).getTitleDate().toString());
                String mDay7 = convertFormate.format(new Date(date.getTime()));
                binding.weekAgenda2ViewLayout.day7Name.setText(mDay7);

                if (allList.get(6).getTitleDate().equals(LocalDate.now())) {
                    binding.weekAgenda2ViewLayout.day7Layout.setBackgroundColor(mPrimaryColor);
                    binding.weekAgenda2ViewLayout.day7Name.setTextColor(mPrimaryColor);
                } else {
                    binding.weekAgenda2ViewLayout.day7Layout.setBackgroundColor(Color.TRANSPARENT);
                    binding.weekAgenda2ViewLayout.day7Name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }

                WeekAgendaAdapter agendaAdapter7 = new WeekAgendaAdapter(mContext);
                agendaAdapter7.setEventList(allList.get(6).getEventList());
                binding.weekAgenda2ViewLayout.day7List.setAdapter(agendaAdapter7);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            int dayPosDefault = 0;

            Calendar cal = Calendar.getInstance(); // creates calendar
            if (dayPos == 0) {
                cal.setFirstDayOfWeek(Calendar.SUNDAY);
                dayPosDefault = 7;
            } else if (dayPos == 1) {
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                dayPosDefault = 1;
            } else if (dayPos == 2) {
                cal.setFirstDayOfWeek(Calendar.SATURDAY);
                dayPosDefault = 6;
            }

            // As in the first agenda layout, mMonth becomes zero-based for Calendar.set and
            // MonthView.setMonth.
            mYear = allList.get(0).getTitleDate().getYear();
            mMonth = allList.get(0).getTitleDate().getMonthValue() - 1;

            binding.weekAgenda2ViewLayout.monthView.setYear(mYear);
            binding.weekAgenda2ViewLayout.monthView.setMonth(mMonth);
            binding.weekAgenda2ViewLayout.monthView.setWeekOfDay(dayPosDefault);

            cal.set(mYear, mMonth, allList.get(0).getTitleDate().getDayOfMonth());

            int mWeekNumber = cal.get(Calendar.WEEK_OF_YEAR);

            binding.weekAgenda2ViewLayout.monthView.setWeekNumber(mWeekNumber);
            binding.weekAgenda2ViewLayout.monthView.setTodayBackgroundColor(mPrimaryColor);

        }
    }

    /**
     * Removes the root view that instantiateItem returned; the binding field is not cleared, so it
     * may still refer to a removed page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Seven pages, positions 0 to 6, matching the branches in instantiateItem.
     */
    @Override
    public int getCount() {
        return 7;
    }

    /**
     * Pages are keyed by their root view, so an identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }


    /**
     * Builds allList as seven consecutive days starting at the first day of the current week, with
     * the week start taken from the dayPos preference. Days with no events get an empty list, so
     * every day keeps a slot.
     */
    private void setAllMonthsList() {
        // Replaced on every call; page 4 sees whatever the last page 3 build produced.
        allList = new ArrayList<>();
        AllEvent mTimelineModel;
        List<Event> list = null;
        Calendar cal = Calendar.getInstance(); // creates calendar

        // Setting the first day of week lets the step back below land on the chosen week start.
        // Example: with Monday start and today a Thursday, DAY_OF_WEEK 5 minus MONDAY 2 gives (5 -
        // 2 + 7) % 7 = 3, so the calendar moves back three days to Monday.
        if (dayPos == 0) {
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            cal.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            cal.setFirstDayOfWeek(Calendar.SATURDAY);
        }

        // Steps back from today to the first day of its week under the chosen week start.
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7));

        for (int x = 0; x < 7; x++) {

            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based while LocalDate.of expects 1 to 12.
            month = month + 1;

            try {
                LocalDate titleDate = LocalDate.of(year, month, day);

                // allEventlist is built by initMonths, so these lookups depend on page 1 having
                // been instantiated.
                list = allEventlist.get(titleDate);
                // Days without events still get an AllEvent with an empty list, so allList keeps
                // one entry per weekday and the agenda indexes stay aligned.
                if (list != null && list.size() != 0) {
                    mTimelineModel = new AllEvent();
                    mTimelineModel.setEventList(list);
                    mTimelineModel.setTitleDate(titleDate);
                    allList.add(mTimelineModel);
                } else {
                    mTimelineModel = new AllEvent();
                    mTimelineModel.setEventList(new ArrayList<Event>());
                    mTimelineModel.setTitleDate(titleDate);
                    allList.add(mTimelineModel);

                }
                // Advanced inside the try, after the day's entry is added.
                cal.add(Calendar.DAY_OF_MONTH, 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }


    /**
     * Lists every day of the previous, current and next month in order as AllEvent rows for the
     * day agenda. Each row is handed to allAgendaAdapter.setEvent as it is made, then the whole
     * list goes to setAllEventAdapter together with today's position for scrolling. The month
     * comes from Calendar on each call, the year from the argument.
     */
    private void setAllMonthsList(int mYear) {
        List<AllEvent> mTimelineModelSet = new ArrayList<>();
        // Calendar.MONTH is zero-based, YearMonth and LocalDate expect 1..12
        int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // 1-based index of today's row; stays 0 when today is not among the rows.
        int position = 0;
        for (int month = mMonth - 1; month <= mMonth + 1; month++) {
            // YearMonth.plusMonths rolls the year, so in January the first pass is December of the
            // year before, and in December the last pass is January of the next year.
            YearMonth ym = YearMonth.of(mYear, mMonth).plusMonths(month - mMonth);

            // Loops to 31 for every month and skips days past the month's length.
            for (int day = 1; day <= 31; day++) {

                try {

                    if (ym.lengthOfMonth() >= day) {
                        LocalDate titleDate = LocalDate.of(ym.getYear(), ym.getMonthValue(), day);

                        // Set before today's row is added, so size() + 1 is its 1-based index.
                        // Example: with a 30-day previous month and today the 5th, 34 rows come
                        // before it and position becomes 35.
                        if(mYear == this.mYear && month == mMonth && day == mDate){
                            position = mTimelineModelSet.size()+1;
                        }

                        List<Event> list = allEventlist.get(titleDate);
                        // Days with events get their list as it is; empty days get one blank Event
                        // so the row still appears.
                        if (list != null && list.size() != 0) {
                            AllEvent mTimelineModel = new AllEvent();
                            mTimelineModel.setEventList(list);
                            mTimelineModel.setTitleDate(titleDate);
                            mTimelineModelSet.add(mTimelineModel);
                            allAgendaAdapter.setEvent(mTimelineModel);
                        } else {
                            AllEvent mTimelineModel = new AllEvent();
                            List<Event> eventList = new ArrayList<>();
                            eventList.add(new Event());
                            mTimelineModel.setEventList(eventList);
                            mTimelineModel.setTitleDate(titleDate);
                            mTimelineModelSet.add(mTimelineModel);
                            allAgendaAdapter.setEvent(mTimelineModel);

                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

        // Called once, after all three months are built.
        setAllEventAdapter(position, mTimelineModelSet);
    }

    /**
     * Scrolls, hides the progress bar, hands over the full list, and leaves layout enabled on the
     * list.
     */
    private void setAllEventAdapter(int position, List<AllEvent> allList) {
        // position is 1-based, so subtracting 1 gives the adapter index; that row is scrolled to
        // the top with no offset.
        allEventManager.scrollToPositionWithOffset(position-1, 0);
        binding.dayViewLayout.progressBar.setVisibility(View.GONE);
        // The full list is set after the per-row setEvent calls made while building it.
        allAgendaAdapter.setEventList(allList);
        binding.dayViewLayout.agendaList.suppressLayout(false);
    }


    /**
     * Returns a random non-negative int. The UUID's two longs are written least significant first,
     * and BigInteger.intValue() keeps the lowest 32 bits, which are the low half of
     * getMostSignificantBits(); in a random UUID that half holds the fixed version field, so 28 of
     * the 32 bits vary. A negative result is discarded and a new UUID drawn, which happens about
     * half the time, so the expected number of draws is two.
     */
    private int generateUniqueId() {
        UUID idOne = UUID.randomUUID();

        byte[] bytes = new byte[16];
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.putLong(idOne.getLeastSignificantBits());
        bb.putLong(idOne.getMostSignificantBits());
        BigInteger bi = new BigInteger(bb.array());
        int bits = bi.intValue();

        if(bits < 0){
            return generateUniqueId();
        }
        return bits;
    }
}
