/*
 * Declares the Event queries the app uses on top of ORMLite's generic Dao, keyed by an Integer id;
 * EventDaoImpl implements them. Each one filters on a single column value, type, country, date, id
 * or eventId, or on date and type together.
 */
package calendar.agenda.schedule.event.database;

import calendar.agenda.schedule.event.model.Event;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public interface EventDao extends Dao<Event, Integer> {
    void deleteCountryData(String country) throws SQLException;

    void deleteEventTypeData(int type) throws SQLException;

    List<Event> getAllEventList() throws SQLException;

    List<Event> getAllEventListByType(int type) throws SQLException;

    List<Event> getAllTaskList() throws SQLException;

    List<Event> getCountryName(String country) throws SQLException;

    List<Event> getDateWiseEventList(String date) throws SQLException;

    List<Event> getDateWiseTaskList(String date) throws SQLException;

    /**
     * This returns the number of rows with the given eventId, not an event; 0 means none.
     */
    long getEvent(String eventId) throws SQLException;

    List<Event> getEventByEventId(String eventId) throws SQLException;

    List<Event> getEventById(String id) throws SQLException;

    List<Event> getEventByType(int type) throws SQLException;

    List<Event> getReminderList() throws SQLException;

    /**
     * This sets only the eventId column on the row with the given id.
     */
    void updateEvent(int id, String eventId) throws SQLException;
}
