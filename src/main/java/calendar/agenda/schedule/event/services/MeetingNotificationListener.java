/*
 * Declares two addNotification overloads, one taking a Meeting and one taking a ring flag and an
 * id, both returning Void.
 */
package calendar.agenda.schedule.event.services;

import android.content.Context;

import calendar.agenda.schedule.event.model.Meeting;

public interface MeetingNotificationListener {
    public Void addNotification(Context context, Meeting meeting);

    public Void addNotification(Context context,boolean isRingshow,int ids);
}
