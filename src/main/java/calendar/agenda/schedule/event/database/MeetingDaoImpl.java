/*
 * Implements MeetingDao on ORMLite's BaseDaoImpl for the Meeting table. The list and lookup
 * methods delegate straight to the library's query helpers.
 */
package calendar.agenda.schedule.event.database;

import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class MeetingDaoImpl extends BaseDaoImpl<Meeting, Integer> implements MeetingDao {

    public MeetingDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Meeting.class);
    }

    @Override
    public List<Meeting> getAllMeetingList() throws SQLException {
        // This loads every Meeting row into memory at once.
        return queryForAll();
    }

    @Override
    public List<List<AddPeople>> getPeopleList() throws SQLException {
        return null;
    }

    @Override
    public List<Meeting> getMeeting(String calendarEventId) throws SQLException {
        // queryForEq returns each row whose calendarEventId equals the argument, or an empty list
        // when none match.
        return queryForEq("calendarEventId", calendarEventId);
    }
}
