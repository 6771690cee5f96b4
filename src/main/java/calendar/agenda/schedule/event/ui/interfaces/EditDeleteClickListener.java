/*
 * Callbacks for edit and delete on a list row; edit also receives the row's Event and its date.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

import java.time.LocalDate;

public interface EditDeleteClickListener {

    public void onEditClick(int position, Event event, LocalDate itemCurrentDate);

    public void onDeleteClick(int position);
}
