/*
 * Callback for a month click, passing milliseconds, x and y coordinates and a duration.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface MonthClickListener {
    void onClickMonth(long millis, float x, float y, int duration);
}
