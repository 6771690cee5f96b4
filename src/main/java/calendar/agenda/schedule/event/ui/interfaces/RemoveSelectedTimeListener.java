/*
 * Callback asking to remove a previously selected time given in milliseconds.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface RemoveSelectedTimeListener {

    public void onRemoveSelectedTime(Long millis);
}
