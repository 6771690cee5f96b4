/*
 * Serves the app's CalendarContract reads and writes in Robolectric from a SQLite database that
 * exists only in memory. register() installs the provider under the calendar authority, and
 * onCreate builds the three tables. insert keeps only the keys its table's column list knows
 * before writing, and query hands projection, selection and sort order straight to SQLite.
 * addEvent seeds one event and its attendee rows through that same insert. Updates and deletes
 * touch nothing and report zero rows.
 */
package calendar.agenda.schedule.event;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/**
 * The device calendar for tests (Robolectric has none): events, attendees and reminders tables in
 * an in-memory database, answering the app's queries with their projection and selection.
 */
public class FakeCalendarProvider extends ContentProvider {
    /**
     * Column lists that insert checks keys against; _id is absent, so a caller's _id is dropped
     * and SQLite assigns one.
     */
    private static final List<String> EVENTS = Arrays.asList("calendar_id", "title", "description", "dtstart", "dtend",
            "allDay", "eventLocation", "rrule", "hasAlarm", "eventColor", "organizer", "duration", "selfAttendeeStatus", "deleted");
    private static final List<String> ATTENDEES = Arrays.asList("event_id", "attendeeName", "attendeeEmail");
    private static final List<String> REMINDERS = Arrays.asList("event_id", "minutes", "method");
    /**
     * Null until onCreate runs; Robolectric.setupContentProvider calls onCreate before returning
     * the provider.
     */
    private SQLiteDatabase db;

    /** Registers a fresh provider for the calendar authority. */
    public static FakeCalendarProvider register() {
        return Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
    }

    /** Stores an event and its attendees' e-mails; returns the event id. */
    public long addEvent(String title, String description, long start, String organizer, String... attendees) {
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        event.put("dtstart", start);
        // Every seeded event lasts one hour: start 0 gives dtend 3,600,000 ms.
        event.put("dtend", start + 3_600_000L);
        event.put("organizer", organizer);
        // Calls this provider's insert directly, which returns the row id appended to the URI;
        // parseId reads it back.
        long id = ContentUris.parseId(insert(CalendarContract.Events.CONTENT_URI, event));
        // With no attendees only the event row is written.
        for (String email : attendees) {
            ContentValues attendee = new ContentValues();
            attendee.put("event_id", id);
            attendee.put("attendeeEmail", email);
            insert(CalendarContract.Attendees.CONTENT_URI, attendee);
        }
        return id;
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database that lives only in memory, so each registered provider
        // starts empty.
        db = SQLiteDatabase.create(null);
        // Defaults fill the columns addEvent leaves out: calendar 1, not all-day, no alarm, self
        // status 1, not deleted.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER DEFAULT 1, title TEXT, description TEXT,"
                + " dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, eventLocation TEXT, rrule TEXT, hasAlarm INTEGER DEFAULT 0,"
                + " eventColor INTEGER DEFAULT 0, organizer TEXT, duration TEXT, selfAttendeeStatus INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT, attendeeEmail TEXT)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    /**
     * The first path segment is taken as the table name, so Events.CONTENT_URI maps to "events".
     */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * Any table other than events or attendees gets the reminders column list.
     */
    private static List<String> columns(String table) {
        return table.equals("events") ? EVENTS : table.equals("attendees") ? ATTENDEES : REMINDERS;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues known = new ContentValues();
        for (String key : values.keySet()) {
            // Keys the schema lacks are dropped silently instead of making SQLite reject the row.
            if (columns(table(uri)).contains(key)) known.putObject(key, values.get(key));
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, known));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed; reporting 0 tells callers no row matched.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
