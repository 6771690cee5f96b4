/*
 * Progress over a list of date strings, with a repeat count (1 by default), a completed count and
 * a done flag.
 */
package calendar.agenda.schedule.event.goal.model

class GoalProgress {
    var dateList: Array<String>
    var goalDateMonth: String? = null
    var repeate: Int = 1
    var completeCount: Int = 0
    var isComplete: Boolean = false

    constructor(dateList: Array<String>) {
        this.dateList = dateList
    }
}
