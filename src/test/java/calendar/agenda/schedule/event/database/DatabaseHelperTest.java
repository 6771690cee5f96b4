/*
 * Tests DatabaseHelper's DAOs for events, tasks, meetings and goals, each test using a fresh
 * helper built in open() and closed in close(). The tests store model objects and check that the
 * DAO queries pick the expected rows. They also check that list-valued fields such as event types,
 * subtasks, guests and time slots come back intact. One test writes a version-2 database file
 * first, so that the helper's upgrade path runs before any DAO is used.
 */
package calendar.agenda.schedule.event.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.goal.database.GoalDao;
import calendar.agenda.schedule.event.goal.model.Goal;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.model.SubTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Created before and closed after every test, so no test reuses another's helper instance.
     */
    private DatabaseHelper helper;

    @Before
    public void open() {
        helper = new DatabaseHelper(ApplicationProvider.getApplicationContext());
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * Builds an unsaved Event of the given type whose type list holds two entries, so tests can
     * check that the list survives storage.
     */
    private static Event event(String name, String date, int type) {
        Event event = new Event(name, date, 0L, 0L, type, false, false, 0L, 0L);
        event.setEventType(new ArrayList<>(Arrays.asList("Work", "Home")));
        return event;
    }

    @Test
    public void eventsAreStoredQueriedUpdatedAndDeleted() throws Exception {
        EventDao dao = helper.getEventDao();
        Event party = event("Party", "2026-12-16", 1);
        // create assigns the generated id to the object, which later steps read back through
        // getEventId.
        dao.create(party);
        dao.create(event("Dentist", "2026-12-17", 1));
        dao.create(event("Call mum", "2026-12-16", 12));

        // Two of the three events share this date string, whatever their type.
        List<Event> sameDay = dao.getDateWiseEventList("2026-12-16");
        assertEquals(2, sameDay.size());
        // Only the type-12 row is expected in the reminder list, while the by-type query for type
        // 1 returns the other two rows.
        assertEquals(1, dao.getReminderList().size());
        assertEquals("Call mum", dao.getReminderList().get(0).getEventname());
        assertEquals(2, dao.getAllEventListByType(1).size());

        // getEventById takes the id as a string and returns a list, of which the first entry is
        // used.
        Event stored = dao.getEventById(String.valueOf(party.getEventId())).get(0);
        assertEquals(Arrays.asList("Work", "Home"), stored.getEventType());
        stored.setEventname("Birthday party");
        dao.update(stored);
        assertEquals("Birthday party", dao.queryForId(party.getEventId()).getEventname());

        // After the delete, one event remains on the shared date and two remain in the whole
        // table.
        dao.deleteById(party.getEventId());
        assertEquals(1, dao.getDateWiseEventList("2026-12-16").size());
        assertEquals(2, dao.getAllEventList().size());
    }

    @Test
    public void anInstallAtVersionTwoUpgradesToStoreEventsWithLaterColumnsAndGoals() throws Exception {
        // Creates the file under the name the helper opens, before this test's first DAO call, so
        // the helper finds an existing schema instead of creating one.
        File file = ApplicationProvider.getApplicationContext().getDatabasePath(DatabaseHelper.DATABASE_NAME);
        file.getParentFile().mkdirs();
        // The Event table as version 2 had it, before onUpgrade's columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventStartDate` BIGINT, `eventname` VARCHAR,"
                + " `Date` VARCHAR, `eventStartTime` BIGINT, `eventEndDate` BIGINT, `eventEndTime` BIGINT, `repeateTime` BIGINT,"
                + " `repeateEvent` VARCHAR, `alert` VARCHAR, `secondAlert` VARCHAR, `showAs` VARCHAR, `isAllDay` BOOLEAN)");
        // A stored user version below the helper's own is what makes SQLiteOpenHelper run
        // onUpgrade when the file is next opened.
        old.setVersion(2);
        old.close();

        Event party = event("Party", "2026-12-16", 1);
        party.setLocationTag("Office");
        helper.getEventDao().create(party);
        // Reading back the type list and the location tag checks that columns absent from the old
        // table exist after the upgrade.
        Event stored = helper.getEventDao().queryForId(party.getEventId());
        assertEquals(Arrays.asList("Work", "Home"), stored.getEventType());
        assertEquals("Office", stored.getLocationTag());
        // The old file holds only the Event table, so storing a goal shows the goals table was
        // created on the way up.
        helper.getGoalDao().create(new Goal("Run", "Morning", "30 min", 1000L, 0L, "10 min", "3 times a week"));
        assertEquals(1, helper.getGoalDao().getAllGoalList().size());
    }

    @Test
    public void tasksOfADayKeepTheirSubtasks() throws Exception {
        // Cast to the implementation to reach getDateWiseTaskList and getAllTaskList.
        EventDaoImpl dao = (EventDaoImpl) helper.getEventDao();
        Event task = event("Shopping", "2026-12-16", 11);
        SubTask milk = new SubTask();
        milk.setName("Milk");
        milk.setChecked(true);
        SubTask bread = new SubTask();
        bread.setName("Bread");
        task.setSubTaskList(new ArrayList<>(Arrays.asList(milk, bread)));
        dao.create(task);
        dao.create(event("Laundry", "2026-12-17", 11));
        dao.create(event("Meeting", "2026-12-16", 1));

        // Of the two rows on this date only the type-11 one counts as a task. The type-1 row on
        // the same date and the type-11 row on the next date are left out.
        List<Event> today = dao.getDateWiseTaskList("2026-12-16");
        assertEquals(1, today.size());
        // Subtasks come back in the order stored, keeping the first one's checked flag.
        List<SubTask> subTasks = today.get(0).getSubTaskList();
        assertEquals("Milk", subTasks.get(0).getName());
        assertTrue(subTasks.get(0).isChecked());
        assertEquals("Bread", subTasks.get(1).getName());
        // Counts both type-11 rows, whatever their dates.
        assertEquals(2, dao.getAllTaskList().size());
    }

    @Test
    public void meetingKeepsItsGuestsAndSlots() throws Exception {
        MeetingDao dao = helper.getMeetingDao();
        AddPeople ann = new AddPeople();
        ann.setName("Ann");
        ann.setEmailId("ann@example.com");
        AddPeople bob = new AddPeople();
        bob.setName("Bob");
        bob.setEmailId("bob@example.com");
        List<Meeting.AvailibilityTime> slots = new ArrayList<>();
        slots.add(new Meeting.AvailibilityTime("Wed", 1000L, 2000L, "Wed, 16 Dec"));
        Meeting meeting = new Meeting("Planning", "30 min", "10 min", "Agenda", slots);
        meeting.setAddPeopleList(new ArrayList<>(Arrays.asList(ann, bob)));
        meeting.setCalendarEventId("42");
        // Only this meeting carries calendar event id 42; the second one stored has none, so
        // getMeeting must return just the first.
        dao.create(meeting);
        dao.create(new Meeting("Other", "1 hour", "5 min", "", new ArrayList<>()));

        List<Meeting> found = dao.getMeeting("42");
        assertEquals(1, found.size());
        Meeting stored = found.get(0);
        // Reading the second guest and the slot's start time and date shows both lists come back
        // in order with their fields.
        assertEquals("bob@example.com", stored.getAddPeopleList().get(1).getEmailId());
        assertEquals(1000L, stored.getAvailibilityTimeList().get(0).getStartTime());
        assertEquals("Wed, 16 Dec", stored.getAvailibilityTimeList().get(0).getMeetingDate());
        assertEquals(2, dao.getAllMeetingList().size());
    }

    @Test
    public void goalQueriesPickTheLastAddedAndTheSeries() throws Exception {
        GoalDao dao = helper.getGoalDao();
        // The loop gives start dates 0, 1000 and 2000; the first two goals share series-a and the
        // third is series-b.
        for (int i = 0; i < 3; i++) {
            Goal goal = new Goal("Run", "Morning", "30 min", 1000L * i, 0L, "10 min", "3 times a week");
            goal.setUniqueId(i < 2 ? "series-a" : "series-b");
            dao.create(goal);
        }
        // The last added goal is the third, which is why it must be series-b and why its start
        // date, looked up by id, is 2000.
        List<Goal> last = dao.getLastAddedGoal();
        assertEquals(1, last.size());
        assertEquals("series-b", last.get(0).getUniqueId());
        assertEquals(2, dao.getSingleGoal("series-a").size());
        assertEquals(2000L, dao.getGoal(last.get(0).getId()).get(0).getStartDate());
    }
}
