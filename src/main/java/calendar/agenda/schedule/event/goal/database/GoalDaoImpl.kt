/*
 * Implements GoalDao on ORMLite's BaseDaoImpl, so each query maps directly onto built-in helpers
 * against the Goal table's "id" and "uniqueId" columns.
 */
package calendar.agenda.schedule.event.goal.database

import calendar.agenda.schedule.event.goal.model.Goal

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException

class GoalDaoImpl @Throws(SQLException::class) constructor(connectionSource: ConnectionSource?) :
    BaseDaoImpl<Goal?, Int?>(connectionSource, Goal::class.java), GoalDao {
    @Throws(SQLException::class)
    override fun getAllGoalList(): MutableList<Goal?> {
        return queryForAll()
    }

    @Throws(SQLException::class)
    override fun getLastAddedGoal(): MutableList<Goal?> {
        val qb = queryBuilder()
        // Sorting by id descending and limiting to one row yields the highest id, so the list
        // holds at most one goal and is empty when the table has no rows.
        qb.orderBy("id", false)
        qb.limit(1L)
        return query(qb.prepare())
    }

    @Throws(SQLException::class)
    override fun getSingleGoal(uniqueId: String?): MutableList<Goal?> {
        // Returns every row whose uniqueId column equals the argument, as a list that is empty
        // when nothing matches.
        return queryForEq("uniqueId", uniqueId)
    }

    @Throws(SQLException::class)
    override fun getGoal(goalId: Int): MutableList<Goal?> {
        return queryForEq("id", goalId)
    }
}
