/*
 * Declares the Meeting queries layered on ORMLite's generic Dao keyed by Integer id.
 * MeetingDaoImpl provides them.
 */
package calendar.agenda.schedule.event.database;

import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public interface MeetingDao extends Dao<Meeting, Integer> {
    List<Meeting> getAllMeetingList() throws SQLException;

    List<List<AddPeople>> getPeopleList() throws SQLException;

    /**
     * This finds meetings by their calendarEventId column and may return several rows.
     */
    List<Meeting> getMeeting(String calendarEventId) throws SQLException;
}
