/*
 * Callbacks for opening or editing a past Event at a list position.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

public interface PastTaskListner {

    public void onPastTaskClick(int pos, Event event);

    public void onPastTaskEditClick(int pos, Event event);
}
