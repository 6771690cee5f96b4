/*
 * Declares the callback that schedules a goal's reminder, implemented by GoalNotificationSender.
 */
package calendar.agenda.schedule.event.goal.alertNotification;

import android.content.Context;

import calendar.agenda.schedule.event.goal.model.Goal;

public interface GoalNotificationListner {
    void addGoalNotification(Context context, Goal event);
}
