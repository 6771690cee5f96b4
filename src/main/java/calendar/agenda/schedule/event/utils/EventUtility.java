/*
 * Reads events from the Android calendar provider into two shared static collections: a flat list
 * of Event objects and a map from local day to the events on that day. readCalendarEvent and
 * readCalendarEventSearch start a pass by refilling the list from the caller's events and adopting
 * the caller's map as the shared map, then append provider rows chosen by the birthday and holiday
 * preferences. birthdayEvent and birthdayEventList only append birthday-like rows to whatever
 * those fields already hold, so they build on an earlier pass. For each row, getDate turns the
 * start time into a day, getRepeatEventValue turns the recurrence rule into a label and
 * getReminder looks up the alert lead time. Every reader returns early when READ_CALENDAR is not
 * granted.
 */
package calendar.agenda.schedule.event.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.Event;

import de.galgtonold.jollydayandroid.Holiday;
import de.galgtonold.jollydayandroid.HolidayCalendar;
import de.galgtonold.jollydayandroid.HolidayManager;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EventUtility {

    /**
     * Shared day index filled by every reader. After readCalendarEvent or readCalendarEventSearch
     * it refers to the map object the caller passed in, so additions here show up in the caller's
     * map.
     */
    public static HashMap<LocalDate, List<Event>> localDateHashMap = new HashMap<>();
    /**
     * Shared flat list. It is reset at the start of readCalendarEvent and readCalendarEventSearch
     * and only appended to by birthdayEvent and birthdayEventList, which therefore add to the
     * result of the last full read.
     */
    public static List<Event> eventList = new ArrayList<>();

    /**
     * Merges provider events into mList and returns it. A row whose title and day match an event
     * already in mList only hands over its event id and calendar id. Every other row becomes a new
     * Event, but birthday-like rows are kept only when the birthday preference is on.
     */
    public static HashMap<LocalDate, List<Event>> readCalendarEvent(Context context, LocalDate mintime, LocalDate maxtime, List<Event> apiEventList, HashMap<LocalDate, List<Event>> mList) {
        localDateHashMap = new HashMap<>();
        eventList = new ArrayList<>();
        List<Event> apiEventList1 = new ArrayList<>();
        // From here the shared field refers to the caller's map, so each put below changes mList
        // itself.
        localDateHashMap = mList;
        // A null apiEventList leaves eventList empty instead of failing.
        if (apiEventList != null) {
            apiEventList1.addAll(apiEventList);
            eventList.addAll(apiEventList1);

        } else {
            eventList = new ArrayList<>();
            apiEventList1 = new ArrayList<>();


        }
        // Read once before the loop; it decides whether birthday-like rows are added further down.
        boolean isBirthday = AppPreferences.isBirthday(context);
        // Without calendar permission the caller's map comes back unchanged, while eventList has
        // already been reset to the API events.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            return localDateHashMap;
        }
        if (context == null || context.getContentResolver() == null) {

            return localDateHashMap;
        }
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            final String[] projection = new String[]{CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.
                    _ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.ALL_DAY, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.RRULE, CalendarContract.Events.HAS_ALARM, CalendarContract.Events.EVENT_COLOR
            };
            // Only rows flagged as deleted are left out. There is no date limit, so all
            // non-deleted events of all calendars are read.
            String where = CalendarContract.Events.DELETED + " != 1";
            cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, where, null, null);


            String title = null;
            int allDay = 0;
            Event event = null;


            if (cursor != null) {
                // The label lets the duplicate scans inside the day-list branches jump straight to
                // the next row.
                outer:
                while (cursor.moveToNext()) {

                    title = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE));
                    String evnent_id = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
                    String description = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DESCRIPTION));
                    allDay = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events.ALL_DAY));
                    long dtend = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTEND));
                    long dtstart = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART));
                    String eventLocation = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.EVENT_LOCATION));
                    String calendarId = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.CALENDAR_ID));
                    String rrule = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.RRULE));
                    int hasAlarm = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events.HAS_ALARM));
                    int eventColor = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events.EVENT_COLOR));

                    // darken very bright colors
                    float[] hsv = new float[3];
                    // Colors with brightness above 0.79 get saturation raised by 30 percent,
                    // capped at 1, and brightness cut to 80 percent. For example, s 0.5 and v 1.0
                    // become s 0.65 and v 0.8. Alpha is carried over unchanged.
                    Color.colorToHSV(eventColor, hsv);
                    if (hsv[2] > 0.79f) {
                        hsv[1] = Math.min(hsv[1] * 1.3f, 1);
                        hsv[2] *= 0.8f;
                    }
                    eventColor = Color.HSVToColor(Color.alpha(eventColor), hsv);

                    boolean isBirthdayEvent;
                    // Because && binds tighter than ||, a row counts as a birthday if its
                    // description contains its title, or if its title contains the localized
                    // birthday word. Both halves need a non-empty title.
                    if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(title) && description.contains(title) || !TextUtils.isEmpty(title) && title.contains(context.getString(R.string.title_birthday))) {
                        isBirthdayEvent = true;
                    } else {
                        isBirthdayEvent = false;
                    }

                    // rrule is empty or null for one-off events, and then the label is an empty
                    // string.
                    String recurrence = getRepeatEventValue(context, rrule, dtstart);
                    int reminderTime = 0;
                    // Reminders are only queried for rows that have an alarm. getReminder yields 0
                    // unless the last reminder row uses method 1. A non-numeric _ID would throw
                    // here and end the scan through the outer catch.
                    if (hasAlarm == 1) {
                        reminderTime = getReminder(context, Long.parseLong(evnent_id));
                    }

                    // The day comes from the start time in the device time zone, so an event close
                    // to midnight lands on the local day.
                    LocalDate d1 = getDate(dtstart);
                    event = new Event(evnent_id, title,
                            getDate(dtstart), Constant.TYPE_DEFAULT_EVENT, false, isBirthdayEvent, "");


                    // ALL_DAY equal to 1 marks the event as all-day; any other value leaves
                    // setAllDay uncalled.
                    if (allDay == 1) {
                        event.setAllDay(true);
                    }


                    // The date and time setters each receive the same raw millisecond value.
                    event.setEventStartDate(dtstart);
                    event.setEventStartTime(dtstart);
                    event.setEventEndDate(dtend);
                    event.setEventEndTime(dtend);
                    event.setNotes(description);
                    event.setLocation(eventLocation);
                    event.setCalendarId(calendarId);
                    event.setEventId1(evnent_id);
                    // The darkened color is stored as the decimal text of its ARGB int.
                    event.setShowAs(String.valueOf(eventColor));
                    // A reminderTime of 15 gives "15 minutes before". No alarm, or a reminder
                    // whose method is not an alert, falls back to the ten-minute text.
                    if (reminderTime > 0) {
                        event.setAlert(reminderTime + " minutes before");
                    } else {
                        event.setAlert("10 minutes before");
                    }

                    event.setRepeateEvent(recurrence);
                    event.setCountryName("");
                    // ISO yyyy-MM-dd text, the same form that LocalDate.parse reads back when a
                    // later row is matched against this event.
                    event.setDate(d1.toString());
                    if (!TextUtils.isEmpty(title) && title != null && d1 != null) {
                        // an already known event with the same title and date only takes over the ids
                        if (localDateHashMap != null && localDateHashMap.size() > 0) {
                            // Only events stored under the same day key are compared, and the
                            // title test ignores case.
                            List<Event> eventsList = localDateHashMap.get(d1);
                            if (eventsList != null && eventsList.size() > 0) {
                                boolean isEvent = false;
                                for (Event mEvent : eventsList) {
                                    LocalDate curEventlocalDate = null;
                                    // The stored LocalDate wins; otherwise the ISO date string is
                                    // parsed. An event with neither is never matched.
                                    if (mEvent.getLocalDate() != null) {
                                        curEventlocalDate = mEvent.getLocalDate();
                                    } else if (!TextUtils.isEmpty(mEvent.getDate())) {
                                        curEventlocalDate = LocalDate.parse(mEvent.getDate());
                                    }
                                    if (title.equalsIgnoreCase(mEvent.getEventname()) && curEventlocalDate != null && curEventlocalDate.equals(d1)) {
                                        // The existing Event object is updated in place, so it
                                        // keeps its own fields and only gains the provider ids.
                                        // The set and put write back the same references.
                                        mEvent.setEventId1(evnent_id);
                                        mEvent.setCalendarId(calendarId);
                                        eventsList.set(eventsList.indexOf(mEvent), mEvent);
                                        localDateHashMap.put(d1, eventsList);
                                        isEvent = true;
                                        break;
                                    }
                                }
                                // A matched row is not added again, neither to eventList nor to
                                // the map.
                                if (isEvent)
                                    continue;
                            }
                        }
                        // With the birthday preference on, every row is added. With it off, only
                        // rows not detected as birthdays are added. The two branches are otherwise
                        // identical.
                        if (isBirthday) {
                            try {
                                eventList.add(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A day without events gets a fresh one-element list.
                            if (!localDateHashMap.containsKey(d1)) {
                                List<Event> eventsList = new ArrayList<>();
                                eventsList.add(event);

                                localDateHashMap.put(d1, eventsList);
                            } else {
                                List<Event> eventsList = localDateHashMap.get(d1);
                                if (eventsList != null) {
                                    for (int j = 0; j < eventsList.size(); j++) {
                                        try {
                                            // If any element of the day's list equals the title
                                            // string, the row is dropped from the map. It has
                                            // already been added to eventList above, so it stays
                                            // there.
                                            if (eventsList.get(j).equals(title)) {
                                                continue outer;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // The new event is inserted just before the current last
                                    // entry, so the last entry stays last: [A, B] becomes [A,
                                    // event, B]. An empty list under this key gives index -1,
                                    // whose IndexOutOfBoundsException reaches the outer catch and
                                    // ends the read.
                                    eventsList.add(eventsList.size() - 1, event);
                                    localDateHashMap.put(d1, eventsList);
                                }
                            }


                        } else if (!isBirthdayEvent) {
                            try {
                                eventList.add(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!localDateHashMap.containsKey(d1)) {
                                List<Event> eventsList = new ArrayList<>();
                                eventsList.add(event);

                                localDateHashMap.put(d1, eventsList);
                            } else {
                                List<Event> eventsList = localDateHashMap.get(d1);
                                if (eventsList != null) {
                                    for (int j = 0; j < eventsList.size(); j++) {
                                        try {
                                            if (eventsList.get(j).equals(title)) {
                                                continue outer;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // Same insertion before the last entry as in the birthday
                                    // branch.
                                    eventsList.add(eventsList.size() - 1, event);
                                    localDateHashMap.put(d1, eventsList);
                                }
                            }
                        }
                    }


                }

                // Closed here on normal completion; the catch below closes it when an exception
                // leaves the loop.
                cursor.close();
            }


        } catch (Exception e) {
            // Any failure ends the scan, such as a bad number in a recurrence rule or an empty day
            // list. Rows processed before the failure stay in the map and list that are returned.
            e.printStackTrace();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }


        return localDateHashMap;
    }

    /**
     * Turns a recurrence rule in RFC 5545 form into a localized label. The FREQ part sets interval
     * to a base unit from Constant, and a later INTERVAL part multiplies it. The total then picks
     * a fixed label, or a count in the largest unit that divides it evenly. An empty or null rule
     * returns an empty string; a non-empty rule without a known FREQ returns the never label.
     */
    public static String getRepeatEventValue(Context context, String eventRepeatvalue, long dateTime) {
        String eventRepeat = "";

        if (!TextUtils.isEmpty(eventRepeatvalue)) {
            // Parts are split on ';' and then on '='. For example, "FREQ=WEEKLY;INTERVAL=2" yields
            // FREQ/WEEKLY and INTERVAL/2. Parts without '=' are ignored.
            String[] components = eventRepeatvalue.split(";");

            long recursCount = 0;

            int interval = 0;
            int repeateDate = 0;
            // Parts are handled in the order they appear. INTERVAL multiplies whatever FREQ has
            // set so far, so an INTERVAL placed before FREQ multiplies zero and is lost when FREQ
            // assigns the base.
            for (int i = 0; i < components.length; i++) {
                String[] each = components[i].split("=");
                if (each.length > 1) {

                    String conditionfirst = each[0];
                    String conditionsecond = each[1];

                    DateTime dateTime1 = new DateTime(dateTime * 1000L, DateTimeZone.getDefault());

                    if (conditionfirst.equalsIgnoreCase("FREQ")) {
                        if (conditionsecond.equalsIgnoreCase("DAILY")) {
                            // For DAILY, the INTERVAL value is read ahead from the whole rule,
                            // ending at the next ';' or at the end of the string. If
                            // Utils.isDigitOnly accepts it and it is a multiple of 7, the base
                            // stays one day; otherwise a BYDAY part switches the base to
                            // Constant.WEEK. The INTERVAL part still multiplies the base later, so
                            // FREQ=DAILY;INTERVAL=14 ends at 14 day units.
                            if (eventRepeatvalue.contains("INTERVAL")) {
                                // The +9 skips the nine characters of "INTERVAL=".
                                int intervalStart = eventRepeatvalue.indexOf("INTERVAL=") + 9;
                                int intervalEnd = eventRepeatvalue.indexOf(";", intervalStart);
                                String interval1 = eventRepeatvalue.substring(intervalStart, intervalEnd < 0 ? eventRepeatvalue.length() : intervalEnd);
                                if (Utils.isDigitOnly(interval1) && Integer.parseInt(interval1) % 7 == 0) {
                                    int week = dateTime1.getDayOfWeek();
                                    week = week - 1;
                                    int day = (int) Math.pow(2, week);
                                    interval = 1 * Constant.DAY;
                                } else if (eventRepeatvalue.contains("BYDAY")) {
                                    interval = 1 * Constant.WEEK;
                                } else {
                                    interval = 1 * Constant.DAY;
                                }
                            } else {
                                interval = (1 * Constant.DAY);
                            }
                        } else if (conditionsecond.equalsIgnoreCase("WEEKLY")) {
                            int week = dateTime1.getDayOfWeek();
                            week = week - 1;
                            int day = (int) Math.pow(2, week);
                            // WEEKLY is stored as seven day units rather than Constant.WEEK. It
                            // only reaches the every-week label if those two values are equal.
                            interval = (1 * Constant.DAY) * 7;
                        } else if (conditionsecond.equalsIgnoreCase("MONTHLY")) {
                            interval = Constant.MONTH;
                        } else if (conditionsecond.equalsIgnoreCase("YEARLY")) {
                            interval = Constant.YEAR;
                        }
                    } else if (conditionfirst.equalsIgnoreCase("COUNT")) {
                        // A non-numeric COUNT throws NumberFormatException out of this method.
                        recursCount = Long.parseLong(conditionsecond);
                    } else if (conditionfirst.equalsIgnoreCase("UNTIL")) {
                        // UNTIL values lose their 'T', 'Z' and '-' characters. Fourteen remaining
                        // digits are read as date and time, in UTC when the value ended in Z and
                        // in the device zone otherwise. Any other length is read as a date set to
                        // hour 5.
                        String DATE_FORMAT_NOW = conditionsecond.replace("T", "");
                        DATE_FORMAT_NOW = DATE_FORMAT_NOW.replace("Z", "");
                        DATE_FORMAT_NOW = DATE_FORMAT_NOW.replace("-", "");

                        if (DATE_FORMAT_NOW.length() == 14) {
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyyMMddHHmmss");
                            DateTimeZone dateTimeZone;
                            if (conditionsecond.endsWith("Z")) {
                                dateTimeZone = DateTimeZone.UTC;
                            } else {
                                dateTimeZone = DateTimeZone.getDefault();
                            }
                            DateTime dateTime2 = formatter.parseDateTime(DATE_FORMAT_NOW);
                            dateTime2 = dateTime2.withZoneRetainFields(dateTimeZone);

                            long time = dateTime2.getMillisOfSecond();

                        } else {
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyyMMdd");
                            DateTime dateTime2 = formatter.parseDateTime(DATE_FORMAT_NOW);
                            dateTime2 = dateTime2.withHourOfDay(5);

                            long time = dateTime2.getMillisOfSecond();
                        }
                    } else if (conditionfirst.equalsIgnoreCase("INTERVAL")) {
                        // Multiplies the base from FREQ: WEEKLY with INTERVAL=2 gives 14 day
                        // units. A non-numeric value throws NumberFormatException.
                        interval = interval * Integer.parseInt(conditionsecond);
                    } else if (conditionfirst.equalsIgnoreCase("BYDAY") || conditionfirst.equalsIgnoreCase("WKST")) {
                        if (interval != 0) {
                            if ((interval % (Constant.WEEK)) == 0) {
                                //week
                                int weekdays = handleRepeatRule(conditionsecond);

                            } else if ((interval % (Constant.MONTH)) == 0 || (interval % (Constant.YEAR)) == 0) {
                                //month or year
                                boolean eachmonth = conditionsecond.startsWith("-1");
                            }
                        }

                    } else if (conditionfirst.equalsIgnoreCase("BYMONTHDAY")) {
                        // Each comma-separated day must be an integer, or parsing throws.
                        String[] days = conditionsecond.split(",");
                        for (int k = 0; k < days.length; k++) {
                            int expireDay = Integer.parseInt(days[k]);
                        }
                    }

                }

            }

            // At this point the label depends only on interval.
            repeateDate = interval;
            switch (repeateDate) {
                case 0:
                    eventRepeat = context.getString(R.string.title_never);
                    break;
                case Constant.DAY:
                    eventRepeat = context.getString(R.string.every_day);
                    break;
                case Constant.WEEK:
                    eventRepeat = context.getString(R.string.every_week);
                    break;
                case Constant.MONTH:
                    eventRepeat = context.getString(R.string.every_month);
                    break;
                case Constant.YEAR:
                    eventRepeat = context.getString(R.string.every_year);
                    break;
                // Other values are named by the largest unit that divides them, checked from year
                // down to week; anything else is shown as whole days. For example, three MONTH
                // units that no YEAR divides print as "3 " plus the month title.
                default:
                    if (interval != 0 && (interval % (Constant.YEAR) == 0)) {
                        eventRepeat = (interval / (Constant.YEAR)) + " " + context.getString(R.string.title_year);
                    } else if (interval != 0 && (interval % (Constant.MONTH)) == 0) {
                        eventRepeat = (interval / (Constant.MONTH)) + " " + context.getString(R.string.title_month);
                    } else if (interval != 0 && interval % (Constant.WEEK) == 0) {
                        eventRepeat = (interval / (Constant.WEEK)) + " " + context.getString(R.string.title_week);
                    } else if (interval != 0) {
                        eventRepeat = (interval / Constant.DAY) + " " + context.getString(R.string.title_day);
                    }
            }
        }


        return eventRepeat;


    }

    /**
     * Builds a weekday bitmask with Monday as bit 0 through Sunday as bit 6. "MO,WE,FR" gives 1 +
     * 4 + 16 = 21, and an empty string gives 0. Matching is by substring, so each two-letter code
     * counts once however often it appears.
     */
    public static int handleRepeatRule(String repeatrulec) {
        int validDays = 0;

        if (repeatrulec.contains("MO")) {
            validDays += 1;
        }
        if (repeatrulec.contains("TU")) {
            validDays += 2;
        }
        if (repeatrulec.contains("WE")) {
            validDays += 4;
        }
        if (repeatrulec.contains("TH")) {
            validDays += 8;
        }
        if (repeatrulec.contains("FR")) {
            validDays += 16;
        }
        if (repeatrulec.contains("SA")) {
            validDays += 32;
        }
        if (repeatrulec.contains("SU")) {
            validDays += 64;
        }

        return validDays;
    }


    /**
     * Returns the reminder lead time of an event in minutes. All reminder rows of the event are
     * walked, and only the last row's minutes and method are kept. The minutes are returned when
     * that method is 1, the alert method, and 0 otherwise, including when the query returns null
     * or no rows.
     */
    public static int getReminder(Context context, long eventIdlong) {

        int alarm_time = -1;
        int alarm_type = -1;

        Cursor cur = null;

        try {
            ContentResolver cr = context.getContentResolver();

            // The id is a long, so concatenating it into the selection yields plain digits, such
            // as event_id=42.
            cur = cr.query(CalendarContract.Reminders.CONTENT_URI,
                    null,
                    "event_id=" + eventIdlong,
                    null,
                    null);
            if (cur == null) {
                return 0;
            }

            if ((cur != null) && cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    // Determine when the alarm should occur. The value is in minutes
                    do {
                        alarm_time = cur.getInt(cur.getColumnIndexOrThrow("minutes"));
                        alarm_type = cur.getInt(cur.getColumnIndexOrThrow("method"));
                    } while (cur.moveToNext());
                }
            }

            cur.close();

        } catch (Exception e) {
            // Errors are only logged; whatever values were read before the failure decide the
            // result.
            e.printStackTrace();
        }

        if (alarm_type == 1) {
            return alarm_time;
        } else {
            return 0;
        }
    }

    /**
     * Converts epoch milliseconds to the calendar day in the device's default zone. Zero gives
     * 1970-01-01 in UTC but 1969-12-31 in any zone behind UTC.
     */
    public static LocalDate getDate(long milliSeconds) {
        Instant instant = Instant.ofEpochMilli(milliSeconds);
        LocalDate localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
        return localDate;
    }


    /**
     * Appends birthday-like provider rows to the shared list and map, and returns the map. Nothing
     * is reset first, so it adds to the result of the last readCalendarEvent or
     * readCalendarEventSearch call. Unlike readCalendarEvent it sets no color, alert or
     * recurrence, and it lets exceptions propagate.
     */
    public static HashMap<LocalDate, List<Event>> birthdayEvent(Context context) {

        boolean isBirthday = false;

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            // Without permission the shared map is returned as it stands.
            return localDateHashMap;
        }


        Cursor cursor = null;

        ContentResolver cr = context.getContentResolver();
        final String[] projection = new String[]{CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.
                _ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.ALL_DAY, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION
        };

        // No selection is given, so rows of every calendar and every date are returned, including
        // rows flagged deleted.
        cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, null, null, null);

        String title = null;
        int allDay = 0;
        Event event = null;


        if (cursor != null) {
            // Puts the cursor before the first row, so moveToNext starts at row 0.
            cursor.moveToPosition(-1);


            outer:
            while (cursor.moveToNext()) {

                title = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE));
                String evnent_id = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
                String description = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DESCRIPTION));
                allDay = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events.ALL_DAY));
                long dtend = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTEND));
                long dtstart = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART));
                String eventLocation = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.EVENT_LOCATION));
                String calendarId = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.CALENDAR_ID));
                // Same birthday test as in readCalendarEvent: the description contains the title,
                // or the title contains the localized birthday word.
                if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(title) && description.contains(title) || !TextUtils.isEmpty(title) && title.contains(context.getString(R.string.title_birthday))) {
                    isBirthday = true;
                } else {
                    isBirthday = false;
                }

                LocalDate d1 = getDate(dtstart);
                if (isBirthday) {


                    if (d1 != null) {
                        event = new Event(evnent_id, title,
                                getDate(dtstart), Constant.TYPE_DEFAULT_EVENT, false, isBirthday, "");

                        if (allDay == 1) {
                            event.setAllDay(true);
                        }

                        event.setEventStartDate(dtstart);
                        event.setEventStartTime(dtstart);
                        event.setEventEndDate(dtend);
                        event.setEventEndTime(dtend);
                        event.setNotes(description);
                        event.setLocation(eventLocation);
                        event.setCalendarId(calendarId);
                        event.setEventId1(evnent_id);

                        event.setCountryName("");

                        // The event goes into the flat list before the day-list check, so a row
                        // dropped by the title scan below still remains in eventList.
                        eventList.add(event);
                        if (!localDateHashMap.containsKey(d1)) {
                            List<Event> eventsList = new ArrayList<>();
                            eventsList.add(event);

                            localDateHashMap.put(d1, eventsList);
                        } else {
                            List<Event> eventsList = localDateHashMap.get(d1);

                            for (int j = 0; j < eventsList.size(); j++) {
                                try {
                                    if (eventsList.get(j).equals(title)) {
                                        continue outer;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // Inserted before the current last entry, as in readCalendarEvent.
                            // Here an empty list under the key throws out of the method.
                            eventsList.add(eventsList.size() - 1, event);
                            localDateHashMap.put(d1, eventsList);
                        }
                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return localDateHashMap;
    }

    /**
     * Appends birthday-like rows to the shared list and map, and returns the shared list. A row
     * counts as a birthday only when title and description are both non-empty and the description
     * contains the title; the localized birthday word is not checked. Each match creates two
     * separate Event objects with the same values, one for the list and one for the day map.
     */
    public static List<Event> birthdayEventList(Context context) {
        boolean isBirthday = false;


        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {


            // Without permission the shared list is returned unchanged.
            return eventList;
        }


        Cursor cursor = null;

        ContentResolver cr = context.getContentResolver();
        // Columns are read by position below, so this order matters: 0 id, 1 title, 2 description,
        // 3 start, 6 account name.
        final String[] projection = new String[]{CalendarContract.Events.
                _ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.ACCOUNT_NAME, CalendarContract.Events.HAS_ATTENDEE_DATA
        };

        cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, null, null, null);
        String accountName = null;

        String title = null;


        if (cursor != null) {
            cursor.moveToPosition(-1);


            outer:
            while (cursor.moveToNext()) {
                if (accountName == null) {
                    // Taken from the first row only.
                    accountName = cursor.getString(6);
                }
                String evnent_id = cursor.getString(0);
                title = cursor.getString(1);
                String description = cursor.getString(2);
                if (title != null && !title.equalsIgnoreCase("") && description != null && !description.equalsIgnoreCase("")) {

                    if (description != null && !description.equalsIgnoreCase("") && description.contains(title)) {
                        isBirthday = true;
                    } else {
                        isBirthday = false;
                    }
                    if (isBirthday) {
                        // The start time is read as text and parsed. A row with no start time
                        // makes Long.parseLong throw, and nothing here catches it.
                        LocalDate d1 = getDate(Long.parseLong(cursor.getString(3)));


                        if (d1 != null) {
                            eventList.add(new Event(evnent_id, title, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthday, ""));
                            if (!localDateHashMap.containsKey(d1)) {
                                List<Event> eventsList = new ArrayList<>();
                                eventsList.add(new Event(evnent_id, title, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthday, ""));

                                localDateHashMap.put(d1, eventsList);
                            } else {
                                List<Event> eventsList = localDateHashMap.get(d1);

                                for (int j = 0; j < eventsList.size(); j++) {
                                    try {
                                        if (eventsList.get(j).equals(title)) {
                                            continue outer;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // Inserted before the current last entry; an empty list under the
                                // key throws.
                                eventsList.add(eventsList.size() - 1, new Event(evnent_id, title, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthday, ""));
                                localDateHashMap.put(d1, eventsList);
                            }
                        }


                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }

        }
        return eventList;
    }

    /**
     * Rebuilds the shared list from apiEventList and merges provider events into mList, returning
     * the list. apiEventList must not be null because it is copied before any check. With the
     * India-holiday preference on, every named row is added, birthday-like ones only when the
     * birthday preference is on. With it off, rows qualify if their title contains a US or UK
     * holiday name, plus birthday-like rows when the birthday preference is on.
     */
    public static List<Event> readCalendarEventSearch(Context context, LocalDate mintime, LocalDate maxtime, List<Event> apiEventList, HashMap<LocalDate, List<Event>> mList) {
        localDateHashMap = new HashMap<>();
        eventList = new ArrayList<>();
        // From here the shared map is the caller's mList, so additions below change it directly.
        localDateHashMap = mList;
        eventList.addAll(apiEventList);

        String accountName = null;


        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            // Unlike the other readers, a missing permission yields null rather than a collection.
            return null;
        }

        List<String> holiday = new ArrayList<>();
        // Holiday names for the current year come from the US and UK calendars, each queried with
        // the "ny" argument. Names equal, ignoring case, to the localized Independence Day title
        // are left out.
        HolidayManager usManager = HolidayManager.getInstance(HolidayCalendar.UNITED_STATES);
        HolidayManager indManager = HolidayManager.getInstance(HolidayCalendar.UNITED_KINGDOM);
        Calendar US = Calendar.getInstance();
        boolean isIndianHoliday = AppPreferences.isIndiaHoliday(context);
        boolean isBirthday = AppPreferences.isBirthday(context);

        Set<Holiday> usHoliday = usManager.getHolidays(US.get(Calendar.YEAR), "ny");
        Set<Holiday> ukHoliday = indManager.getHolidays(US.get(Calendar.YEAR), "ny");
        for (Holiday uh : usHoliday) {
            if (!uh.getDescription().equalsIgnoreCase(context.getString(R.string.title_independence_day)))
                holiday.add((uh.getDescription()));

        }
        for (Holiday uh : ukHoliday) {
            if (!uh.getDescription().equalsIgnoreCase(context.getString(R.string.title_independence_day))) {
                holiday.add((uh.getDescription()));
            }

        }

        Cursor cursor = null;


        ContentResolver cr = context.getContentResolver();
        final String[] projection = new String[]{CalendarContract.Events.
                _ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.ACCOUNT_NAME, CalendarContract.Events.ALL_DAY
        };

        cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, null, null, null);


        String title = null;


        if (cursor != null) {
            // Puts the cursor before the first row, so moveToNext starts at row 0.
            cursor.moveToPosition(-1);
            // Reset before every holiday scan, so its value never carries over from one row to the
            // next.
            boolean isHoliday = false;
            outer:
            while (cursor.moveToNext()) {

                if (accountName == null) {
                    // Account name of the first row only.
                    accountName = cursor.getString(6);
                }

                title = cursor.getString(1);
                String evnent_id = cursor.getString(0);
                String eventName = cursor.getString(1);
                String description = cursor.getString(2);

                // eventName and title both come from column 1, so this just requires a non-empty
                // title.
                if (!TextUtils.isEmpty(eventName) && !eventName.equalsIgnoreCase("") && !TextUtils.isEmpty(title) && !title.equalsIgnoreCase("")) {

                    boolean isBirthdayEvent;
                    // Here birthday detection only checks whether the description contains the
                    // name.
                    if (!TextUtils.isEmpty(description) && !description.equalsIgnoreCase("") && description.contains(eventName))
                        isBirthdayEvent = true;
                    else
                        isBirthdayEvent = false;
                    LocalDate curEventdate = null;

                    // A null start text makes Long.parseLong throw, and nothing in this method
                    // catches it.
                    curEventdate = getDate(Long.parseLong(cursor.getString(3)));

                    // skip events already listed in the same month
                    if (curEventdate != null) {
                        // Only the list under this exact day is searched. Names are compared
                        // without case, along with the stored LocalDate's year and month; an event
                        // with no LocalDate never blocks the row.
                        List<Event> eventsList = localDateHashMap.get(curEventdate);
                        if (eventsList != null && eventsList.size() != 0) {
                            for (int i = 0; i < eventsList.size(); i++) {
                                if (eventName.equalsIgnoreCase(eventsList.get(i).getEventname()) && eventsList.get(i).getLocalDate() != null) {
                                    try {
                                        if (eventsList.get(i).getLocalDate().getYear() == curEventdate.getYear() && eventsList.get(i).getLocalDate().getMonthValue() == curEventdate.getMonthValue()) {
                                            continue outer;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }
                    }
                    LocalDate d1 = null;
                    // With this preference on, no holiday filter applies.
                    if (isIndianHoliday) {
                        if (isBirthday) {

                            d1 = getDate(Long.parseLong(cursor.getString(3)));
                            // Added to the flat list before the map scan below, so a row rejected
                            // by that scan stays in the returned list.
                            eventList.add(new Event(evnent_id, eventName, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthdayEvent, ""));

                            if (d1 != null) {

                                if (!localDateHashMap.containsKey(d1)) {
                                    List<Event> eventsList1 = new ArrayList<>();
                                    // Map entries are separate Event objects, built with a
                                    // different constructor from the list entry.
                                    eventsList1.add(new Event(evnent_id, eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));

                                    localDateHashMap.put(d1, eventsList1);
                                } else {
                                    List<Event> eventsList1 = localDateHashMap.get(d1);

                                    for (int j = 0; j < eventsList1.size(); j++) {
                                        try {
                                            if (eventsList1.get(j).equals(eventName)) {
                                                continue outer;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // Inserted before the current last entry; an empty list under
                                    // the key throws.
                                    eventsList1.add(eventsList1.size() - 1, new Event(evnent_id, eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));
                                    localDateHashMap.put(d1, eventsList1);
                                }
                            }
                        } else if (!isBirthdayEvent) {

                            d1 = getDate(Long.parseLong(cursor.getString(3)));
                            eventList.add(new Event(evnent_id, eventName, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthdayEvent, ""));

                            if (d1 != null) {
                                if (!localDateHashMap.containsKey(d1)) {
                                    List<Event> eventsList1 = new ArrayList<>();
                                    eventsList1.add(new Event(evnent_id, eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));

                                    localDateHashMap.put(d1, eventsList1);
                                } else {
                                    List<Event> eventsList1 = localDateHashMap.get(d1);

                                    for (int j = 0; j < eventsList1.size(); j++) {
                                        try {
                                            if (eventsList1.get(j).equals(eventName)) {
                                                continue outer;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    eventsList1.add(eventsList1.size() - 1, new Event(evnent_id, eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));
                                    localDateHashMap.put(d1, eventsList1);
                                }
                            }

                        }
                    } else {
                        // only holidays, and birthdays if enabled, are listed
                        if (!isBirthday) {
                            // With birthdays off, birthday-like rows are dropped, and every other
                            // row must contain a holiday name somewhere in its title.
                            if (isBirthdayEvent || title == null)
                                continue;
                            isHoliday = false;
                            for (int i = 0; i < holiday.size(); i++) {
                                if (holiday.get(i) != null && !holiday.get(i).equalsIgnoreCase("")) {
                                    try {
                                        // This is a case-sensitive substring test, so a title
                                        // whose capitalization differs from the holiday name does
                                        // not match.
                                        if (title.contains(holiday.get(i))) {
                                            isHoliday = true;
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (!isHoliday)
                                continue;
                        } else if (!isBirthdayEvent) {
                            isHoliday = false;
                            if (title != null)
                                for (int i = 0; i < holiday.size(); i++) {
                                    if (holiday.get(i) != null && !holiday.get(i).equalsIgnoreCase("")) {
                                        try {
                                            if (title.contains(holiday.get(i))) {
                                                isHoliday = true;
                                                break;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            if (!isHoliday)
                                continue;
                        }
                        // Reached by holiday rows and, when birthdays are on, by birthday-like
                        // rows.
                        d1 = getDate(Long.parseLong(cursor.getString(3)));
                        eventList.add(new Event(evnent_id, eventName, d1, Constant.TYPE_DEFAULT_EVENT, true, isBirthdayEvent, ""));

                        if (d1 != null) {
                            if (!localDateHashMap.containsKey(d1)) {
                                List<Event> eventsList = new ArrayList<>();
                                // This map entry is built without the provider id.
                                eventsList.add(new Event(eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));

                                localDateHashMap.put(d1, eventsList);

                            } else {

                                List<Event> eventsList = localDateHashMap.get(d1);

                                for (int j = 0; j < eventsList.size(); j++) {
                                    try {
                                        if (eventsList.get(j).equals(eventName)) {
                                            continue outer;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // Inserted before the current last entry, as in the other
                                // branches.
                                eventsList.add(eventsList.size() - 1, new Event(evnent_id, eventName, d1, isBirthdayEvent, Constant.TYPE_DEFAULT_EVENT, ""));
                                localDateHashMap.put(d1, eventsList);

                            }
                        }
                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        // The map changes reach the caller through mList; only the list is returned.
        return eventList;
    }


}
