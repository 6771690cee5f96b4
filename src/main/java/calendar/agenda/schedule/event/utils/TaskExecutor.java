/*
 * Empty implementation of TaskRunner.CustomCallable: both hooks do nothing and call returns null.
 */
package calendar.agenda.schedule.event.utils;

public class TaskExecutor implements TaskRunner.CustomCallable {

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(Object result) {
    }

    @Override
    public Object call() {
        return null;
    }
}
