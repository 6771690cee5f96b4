/*
 * Mutable holder for a goal's image, title, description and color values.
 */
package calendar.agenda.schedule.event.goal.model

class GoalItems (
    var goalImage: Int,
    var goalTitle: String,
    var goalDescription: String,
    var color: Int
)
