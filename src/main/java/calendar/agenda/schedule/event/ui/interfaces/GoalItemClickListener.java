/*
 * Callback reporting a click on the goal at a list position.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface GoalItemClickListener {

    public void onGoalClick(int position);
}
