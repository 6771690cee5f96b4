package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.entity.Label
import kotlinx.coroutines.flow.Flow

interface LabelsRepository {

    suspend fun insertLabel(label: Label): Long

    suspend fun updateLabel(label: Label)

    suspend fun deleteLabels(labels: List<Label>)

    suspend fun getLabelById(id: Long): Label?

    /**
     * The id of the label called [name], or null if there is none; names are unique.
     */
    suspend fun getLabelIdByName(name: String): Long?

    /**
     * All labels by name.
     */
    fun getAllLabels(): Flow<List<Label>>

    suspend fun setNoteLabels(noteId: Long, labelIds: List<Long>)

    suspend fun getLabelIdsForNote(noteId: Long): List<Long>
}
