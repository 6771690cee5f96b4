/*
 * Opens the app's SQLite file through ORMLite, creating the event, meeting and goal tables on a
 * fresh install and migrating older files step by step. DATABASE_VERSION drives migration: when a
 * stored file has a lower version, onUpgrade runs every branch whose threshold is above the old
 * version, in ascending order. Most steps add columns with raw ALTER TABLE statements and swallow
 * SQL errors. The Goal table is created with hand-written SQL. The DAO getters create each DAO on
 * first use and cache it in a field for later calls.
 */
package calendar.agenda.schedule.event.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import calendar.agenda.schedule.event.goal.database.GoalDao;
import calendar.agenda.schedule.event.goal.model.Goal;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.Meeting;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "calender.db";
    /**
     * Raising this number makes existing installs run onUpgrade with their stored version as
     * oldVersion, so any schema change needs both a bump and a matching branch.
     */
    private static final int DATABASE_VERSION = 15;

    /**
     * These fields are null until the matching getter is first called.
     */
    private EventDao eventDao = null;
    private MeetingDao meetingDao = null;
    private GoalDao goalDao = null;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //It will execute when the database is first created
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTable fails if the table already exists, while Goal uses the IfNotExists form.
            // All three share one try, so an exception on an earlier table skips the later ones
            // and is only printed.
            TableUtils.createTable(connectionSource, Event.class);
            TableUtils.createTable(connectionSource, Meeting.class);
            TableUtils.createTableIfNotExists(connectionSource, Goal.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //It will work when the database version is upgrading.
    //Every branch newer than the old version is executed in order.
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The branches are cumulative, not exclusive. For example, oldVersion 9 runs the <10, <12,
        // <14 and <15 branches in turn, and oldVersion 11 runs <12, <14 and <15. There are no
        // separate thresholds for 11 or 13.
        if (oldVersion < 3) {
            // This resolves the same table name ORMLite uses for Event, so the raw ALTER
            // statements reach the mapped table.
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            try {
                // The statements in one try run in order, so if one ALTER fails, for example
                // because the column already exists, the rest of that try is skipped and only
                // printed.
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN notes TEXT;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN type INTEGER;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN isPin BOOLEAN;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN isComplete BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 4) {
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN eventType TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 5) {
            try {
                // Files older than version 5 have no Meeting table, so it is created here instead
                // of altered.
                TableUtils.createTable(connectionSource, Meeting.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 6) {
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            String meetingTableName = DatabaseTableConfig.extractTableName(null, Meeting.class);
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN attachmentList TEXT;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN location TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN addPeopleList TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN location TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN loginMailId TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // This has its own try, so subTaskList is still added when an earlier ALTER in this
            // branch threw.
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN subTaskList TEXT;");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 7) {
            String meetingTableName = DatabaseTableConfig.extractTableName(null, Meeting.class);
            try {
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN calendarEventId TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN isCalendar BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 8) {
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN eventId TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 9) {
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN countryName TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 10) {
            String meetingTableName = DatabaseTableConfig.extractTableName(null, Meeting.class);
            try {
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN googleMeetUrl TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN googleMeetNumber TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN googleMeetMoreNumber TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 12) {
            String tableName = DatabaseTableConfig.extractTableName(null, Event.class);
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN latitude TEXT;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN longitude TEXT;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN locationTag TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            String meetingTableName = DatabaseTableConfig.extractTableName(null, Meeting.class);
            // This is a separate try from the Event columns above, so a failure on one table still
            // lets the other be altered.
            try {
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN latitude TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN longitude TEXT;");
                getDao(Meeting.class).executeRaw("ALTER TABLE `" + meetingTableName + "` ADD COLUMN locationTag TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 14) {
            // This uses raw execSQL with no try, so an SQL error here propagates out of onUpgrade,
            // unlike the ALTER steps. The column list is written by hand and must stay in step
            // with Goal's ORMLite mapping.
            database.execSQL("CREATE TABLE IF NOT EXISTS Goal (id INTEGER PRIMARY KEY AUTOINCREMENT, goalTitle TEXT, goalDescription TEXT, bestTime TEXT, goalTime TEXT, startDate INTEGER, startTime INTEGER, reminder TEXT, repeate TEXT, isComplete INTEGER, uniqueId TEXT, newDate TEXT)");
        }
        if (oldVersion < 15) {
            // This is the same statement as above. For files at version 14 it still runs, and IF
            // NOT EXISTS makes it a no-op when the table is already there.
            database.execSQL("CREATE TABLE IF NOT EXISTS Goal (id INTEGER PRIMARY KEY AUTOINCREMENT, goalTitle TEXT, goalDescription TEXT, bestTime TEXT, goalTime TEXT, startDate INTEGER, startTime INTEGER, reminder TEXT, repeate TEXT, isComplete INTEGER, uniqueId TEXT, newDate TEXT)");
        }
    }

    /**
     * The first call asks ORMLite for the Event DAO and keeps it, and later calls return that same
     * object. getDao's generic return type lets the result be assigned to EventDao without a cast.
     */
    public EventDao getEventDao() throws SQLException {
        if (eventDao == null) {
            eventDao = getDao(Event.class);
        }
        return eventDao;
    }

    public MeetingDao getMeetingDao() throws SQLException {
        if (meetingDao == null) {
            meetingDao = getDao(Meeting.class);
        }
        return meetingDao;
    }

    public GoalDao getGoalDao() throws SQLException {
        if (goalDao == null) {
            goalDao = getDao(Goal.class);
        }
        return goalDao;
    }

    @Override
    public void close() {
        super.close();
        // Only the event DAO is cleared here. The cached meeting and goal DAOs stay in their
        // fields and are returned by later getters.
        eventDao = null;
        
    }

}
