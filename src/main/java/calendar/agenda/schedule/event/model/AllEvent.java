/*
 * Holds one date together with the list of Event objects attached to it.
 */
package calendar.agenda.schedule.event.model;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AllEvent {

    LocalDate titleDate;
    /**
     * Starts as an empty list, so getEventList is non-null until setEventList replaces it,
     * possibly with null.
     */
    List<Event> eventList = new ArrayList<>();

    public List<Event> getEventList() {
        return eventList;
    }

    public LocalDate getTitleDate() {
        return titleDate;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    public void setTitleDate(LocalDate titleDate) {
        this.titleDate = titleDate;
    }
}
