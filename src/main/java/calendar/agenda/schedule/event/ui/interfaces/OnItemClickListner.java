/*
 * Callback for a click on the list row at a given position.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface OnItemClickListner {

    public void onItemClick(int position);
}
