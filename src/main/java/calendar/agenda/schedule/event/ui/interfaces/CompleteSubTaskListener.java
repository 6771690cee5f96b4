/*
 * Callback reporting that the sub-task at a list position was completed.
 */
package calendar.agenda.schedule.event.ui.interfaces;

public interface CompleteSubTaskListener {

    public void onCompleteSubTask(int positon);
}
