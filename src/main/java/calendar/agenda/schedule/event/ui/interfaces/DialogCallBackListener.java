/*
 * Callback a dialog uses to return an Event and whether a task was added.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

public interface DialogCallBackListener {

    public void onUpdateData(Event event, boolean isTaskAdded);
}
