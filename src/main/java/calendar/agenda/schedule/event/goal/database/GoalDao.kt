/*
 * Declares the ORMLite DAO contract for Goal rows keyed by an Int id, adding queries for all
 * goals, the most recently added goal, and lookups by uniqueId or id.
 */
package calendar.agenda.schedule.event.goal.database

import calendar.agenda.schedule.event.goal.model.Goal

import com.j256.ormlite.dao.Dao

import java.sql.SQLException

interface GoalDao : Dao<Goal?, Int?> {
    @Throws(SQLException::class)
    fun getAllGoalList(): List<Goal?>

    @Throws(SQLException::class)
    fun getLastAddedGoal(): MutableList<Goal?>?

    @Throws(SQLException::class)
    fun getSingleGoal(uniqueId: String?): List<Goal?>?
    @Throws(SQLException::class)
    fun getGoal(goalId: Int): MutableList<Goal?>?
}
