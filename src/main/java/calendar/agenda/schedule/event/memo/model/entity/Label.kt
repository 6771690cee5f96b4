package calendar.agenda.schedule.event.memo.model.entity

import kotlinx.serialization.Serializable

/**
 * Notes with a hidden label are left out of the active notes list.
 */
@Serializable
data class Label(
    val id: Long = NO_ID,
    val name: String,
    val hidden: Boolean = false
) {
    companion object {
        const val NO_ID = 0L
    }
}
