/*
 * Callbacks for adding a new sub-task or clicking an existing one by position.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface SubTaskListener {

    public void onAddSubTask();

    public void onClickSubTask(int positon);
}
