/*
 * Implements EventDao with ORMLite query, delete and update builders over the Event table. Every
 * method builds an equality filter on one column, or on two joined with AND, and runs it at once.
 * Results are the matching rows, which is an empty list when none match.
 */
package calendar.agenda.schedule.event.database;

import calendar.agenda.schedule.event.model.Event;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class EventDaoImpl extends BaseDaoImpl<Event, Integer> implements EventDao {
    public EventDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Event.class);
    }

    @Override
    public List<Event> getAllEventList() throws SQLException {
        return this.queryForAll();
    }

    @Override
    public List<Event> getDateWiseEventList(String date) throws SQLException {
        // The match is an exact comparison on the Date column, so the argument must be formatted
        // exactly as the stored value.
        return queryBuilder().where().eq("Date", date).query();
    }

    @Override
    public List<Event> getAllEventListByType(int type) throws SQLException{
        // This is the same query as getEventByType, so both return identical rows for the same
        // type.
        return queryBuilder().where().eq("type", type).query();
    }

    @Override
    public List<Event> getReminderList() throws SQLException {
        // This is equivalent to getAllEventListByType(12).
        return queryBuilder().where().eq("type",12).query();
    }

    @Override
    public List<Event> getCountryName(String country) throws SQLException {
        return queryBuilder().where().eq("countryName", country).query();
    }

    @Override
    public void deleteCountryData(String countryName) throws SQLException{
        // This deletes every row whose countryName matches; nothing happens when none match.
        DeleteBuilder<Event, Integer> builder = deleteBuilder();
        builder.where().eq("countryName",countryName);
        builder.delete();
    }

    @Override
    public void deleteEventTypeData(int type) throws SQLException{
        DeleteBuilder<Event, Integer> builder = deleteBuilder();
        builder.where().eq("type",type);
        builder.delete();
    }

    @Override
    public void updateEvent(int id,String eventId) throws SQLException{
        UpdateBuilder<Event, Integer> builder = updateBuilder();
        builder.updateColumnValue("eventId", eventId);
        builder.where().eq("id", id);
        // This updates only rows whose id matches. An unknown id changes nothing and does not
        // throw.
        builder.update();
    }

    @Override
    public long getEvent(String eventId) throws SQLException{
        // countOf runs a COUNT over the filtered rows instead of loading them.
        return queryBuilder().where().eq("eventId", eventId).countOf();
    }

    @Override
    public List<Event> getEventById(String id) throws SQLException {
        // The id comes in as a String and is compared with the id column, so at most the one row
        // with that key comes back.
        return queryBuilder().where().eq("id", id).query();
    }

    @Override
    public List<Event> getEventByEventId(String eventId) throws SQLException {
        return queryBuilder().where().eq("eventId", eventId).query();
    }

    @Override
    public List<Event> getEventByType(int type) throws SQLException {
        return queryBuilder().where().eq("type", type).query();
    }

    public List<Event> getAllTaskList() throws SQLException{
        // This is equivalent to getEventByType(11).
        return queryBuilder().where().eq("type",11).query();
    }

    public List<Event> getDateWiseTaskList(String date) throws SQLException{
        // Both conditions must hold: the row's Date string matches exactly and its type is 11.
        return queryBuilder().where().eq("Date",date).and().eq("type",11).query();
    }
}
