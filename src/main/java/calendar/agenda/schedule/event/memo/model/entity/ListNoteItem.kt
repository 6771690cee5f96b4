/*
 * One entry of a list note: its text and checked state.
 */
package calendar.agenda.schedule.event.memo.model.entity

import kotlinx.serialization.Serializable

@Serializable
data class ListNoteItem(
    val content: String,
    val checked: Boolean
)
