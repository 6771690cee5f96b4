/*
 * Implements LabelsRepository by passing each call straight to LabelsDao with the same arguments,
 * adding no caching or checks of its own.
 */
package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.entity.Label
import javax.inject.Inject

class DefaultLabelsRepository @Inject constructor(
    private val labelsDao: LabelsDao
) : LabelsRepository {

    override suspend fun insertLabel(label: Label) = labelsDao.insert(label)

    /**
     * The block body drops whatever LabelsDao.update returns, which keeps the interface's Unit
     * result.
     */
    override suspend fun updateLabel(label: Label) {
        labelsDao.update(label)
    }

    override suspend fun deleteLabels(labels: List<Label>) = labelsDao.delete(labels)

    override suspend fun getLabelById(id: Long) = labelsDao.getById(id)

    override suspend fun getLabelIdByName(name: String) = labelsDao.getIdByName(name)

    /**
     * The Flow comes straight from the DAO, ordered by name regardless of case.
     */
    override fun getAllLabels() = labelsDao.getAll()

    override suspend fun setNoteLabels(noteId: Long, labelIds: List<Long>) =
        labelsDao.setNoteLabels(noteId, labelIds)

    override suspend fun getLabelIdsForNote(noteId: Long) = labelsDao.getLabelIdsForNote(noteId)
}
