/*
 * Declares the calls that arm notifications for an Event: a general one, a task one, and one
 * taking an int status.
 */
package calendar.agenda.schedule.event.services;

import android.content.Context;

import calendar.agenda.schedule.event.model.Event;

public interface NotificationListener {
    public void addNotification(Context activity, Event event);
    public void addTaskNotification(Context activity, Event event, int status);
    public void addNotification(Context activity,Event event, int status);

}
