/*
 * Callback for picking an Event from search results, with its position and date.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

import java.time.LocalDate;

public interface EventSearchListner {
    public void onEventClick(int position, Event event, LocalDate date);
}
