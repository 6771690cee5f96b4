/*
 * Callback that hands over a new title string for the toolbar.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface UpdateToolbarTitle {

    public void onUpdateToolbarTitle(String title);
}
