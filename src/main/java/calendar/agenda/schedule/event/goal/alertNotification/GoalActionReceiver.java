/*
 * Handles a broadcast carrying a goal id. It loads that goal through the DAO, flips its completion
 * flag and saves it, then cancels the notification posted under the same id. The database helper
 * is fetched lazily through getDatabaseHelper and released in the finally block, so each broadcast
 * acquires and frees it once. The cancel step sits in its own try block after the first, so it
 * runs even when the database work threw.
 */
package calendar.agenda.schedule.event.goal.alertNotification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.goal.database.GoalDao;
import calendar.agenda.schedule.event.goal.model.Goal;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.List;

public class GoalActionReceiver extends BroadcastReceiver {

    DatabaseHelper databaseHelper;
    GoalDao goalDao = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        int id = 0;
        if (null != intent) {
            id = intent.getIntExtra("goalId", 0);

            try {
                goalDao = getDatabaseHelper(context).getGoalDao();
                List<Goal> goalList = goalDao.getGoal(id);

                // Only the first matching goal is toggled, and a null or empty result leaves the
                // database untouched.
                if (null != goalList && goalList.size() > 0) {
                    Goal goal = goalList.get(0);
                    goal.setComplete(!goal.isComplete());
                    goalDao.update(goal);
                }

            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (databaseHelper != null) {
                    OpenHelperManager.releaseHelper();
                    databaseHelper = null;
                }
            }

            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // GoalNotificationManager posts under this same integer, the goal id, so the
                // notification carrying the action is the one removed.
                notificationManager.cancel(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public DatabaseHelper getDatabaseHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        return databaseHelper;
    }

}
