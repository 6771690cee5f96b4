/*
 * Callback for a row click that passes the position and the event title.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position, String eventTitle);
}
