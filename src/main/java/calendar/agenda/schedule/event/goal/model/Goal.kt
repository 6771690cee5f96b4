/*
 * Goal record stored by ORMLite in the table "Goal", with `GoalDaoImpl` as its data-access class,
 * and `Serializable` so a whole goal can be passed along. ORMLite needs the no-argument
 * constructor to create instances when it reads rows.
 */
package calendar.agenda.schedule.event.goal.model

import calendar.agenda.schedule.event.goal.database.GoalDaoImpl
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "Goal", daoClass = GoalDaoImpl::class)
class Goal : Serializable{

    /**
     * Assigned by the database on insert; it stays 0 until then.
     */
    @DatabaseField(generatedId = true)
    var id = 0

    @DatabaseField
    var uniqueId : String? = null

    @DatabaseField
    var goalTitle: String? = null

    @DatabaseField
    var bestTime: String? = null

    @DatabaseField
    var goalDescription: String? = null

    @DatabaseField
    var goalTime: String? = null

    @DatabaseField
    var startTime: Long = 0

    @DatabaseField
    var startDate: Long = 0

    @DatabaseField
    var reminder: String? = null

    @DatabaseField
    var repeate: String? = null


    var newDate: String? = null

    @DatabaseField
    var isComplete: Boolean = false

    constructor()

    /**
     * Leaves `id` at 0 and `uniqueId` and `goalDescription` null.
     */
    constructor(goalTitle: String?, bestTime: String?, goalTime: String?,
                startDate:Long, startTime: Long, reminder: String?, repeate: String?) {
        this.goalTitle = goalTitle
        this.bestTime = bestTime
        this.goalTime = goalTime
        this.startTime = startTime
        this.startDate = startDate
        this.reminder = reminder
        this.repeate = repeate
        this.isComplete = false
    }

}
