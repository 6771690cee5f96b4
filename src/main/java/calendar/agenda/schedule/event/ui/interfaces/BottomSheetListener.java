/*
 * Callback through which a bottom sheet reports the Event the user picked.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.Event;

public interface BottomSheetListener {
    void  onBottomSheetItemSelected(Event item);
}
