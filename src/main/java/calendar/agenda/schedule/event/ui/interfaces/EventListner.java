/*
 * Event click callbacks for a date, one overload also passing the record position, plus
 * clearBannerr.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

import java.time.LocalDate;

public interface EventListner {
    public void onEventClick(Event event, LocalDate date);
    public void onEventClick(Event event, LocalDate date,int recordPosition);

    public void clearBannerr();
}
