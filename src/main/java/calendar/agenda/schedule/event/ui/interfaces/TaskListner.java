/*
 * Task list callbacks keyed by position: header and task clicks, check toggles, edit, delete and
 * filter, with the Header or Event where one applies.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.Header;

public interface TaskListner {

    public void onTaskHeaderClick(int position, Header header);
    public void onTaskClick(int pos, Event event);

    public void onTaskCheckChangeClick(int pos, Event event, boolean isChecked);

    public void onTaskEditClick(int pos, Event event);

    public void onTaskDeleteClick(int pos, Event event);

    public void onFilter(int pos);




}
