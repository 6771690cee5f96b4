package calendar.agenda.schedule.event.memo.model.entity

import kotlinx.serialization.Serializable

/**
 * Links one note to one label.
 */
@Serializable
data class LabelRef(
    val noteId: Long,
    val labelId: Long
)
