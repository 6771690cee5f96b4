/*
 * Row data for a selectable list: an index id, a label and a mutable selected flag.
 */
package calendar.agenda.schedule.event.goal.model

data class SelectionModel(
    val id: Int,
    val titleName: String,
    var isSelect: Boolean = false,
)
