/*
 * A note paired with the labels attached to it.
 */
package calendar.agenda.schedule.event.memo.model.entity

data class NoteWithLabels(
    val note: Note,
    val labels: List<Label>
)
