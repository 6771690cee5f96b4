/*
 * Backs up and restores the memo data as JSON. Export reads every note, label and note-label link
 * into one versioned Backup and encodes it. Import decodes such a Backup, merges it into the
 * database under new ids, and then reschedules reminder alarms.
 */
package calendar.agenda.schedule.event.memo.model

import calendar.agenda.schedule.event.memo.model.JsonManager.ImportResult
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.LabelRef
import calendar.agenda.schedule.event.memo.model.entity.Note
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import javax.inject.Inject

class DefaultJsonManager @Inject constructor(
    private val notesDao: NotesDao,
    private val labelsDao: LabelsDao,
    private val json: Json,
    private val reminderAlarmManager: ReminderAlarmManager,
    private val prefs: PrefsManager
) : JsonManager {

    override suspend fun exportJsonData(): String {
        // getAll returns notes of every status, and getAllNow returns an unsorted one-shot list of
        // labels.
        val backup = Backup(VERSION, notesDao.getAll(), labelsDao.getAllNow(), labelsDao.getAllRefs())
        // The flag is cleared only after encoding returns; if encoding throws, the flag stays as
        // it was.
        return json.encodeToString(Backup.serializer(), backup).also {
            // A successful export replaces the one that failed.
            prefs.autoExportFailed = false
        }
    }

    /**
     * Adds the notes of [data] to the existing ones as new notes. A label is matched by name with
     * an existing one, or added.
     */
    override suspend fun importJsonData(data: String): ImportResult {
        val backup = try {
            // Decoding errors in kotlinx serialization are IllegalArgumentException subclasses, so
            // malformed or mismatched JSON ends as BAD_FORMAT.
            json.decodeFromString(Backup.serializer(), data)
        } catch (e: IllegalArgumentException) {
            return ImportResult.BAD_FORMAT
        }
        // Backups with a version up to VERSION are accepted; e.g. a backup with version 2 is
        // refused while VERSION is 1.
        if (backup.version > VERSION) return ImportResult.FUTURE_VERSION

        // Maps each backup label id to a local id. For example, backup label 3 named "Work" maps
        // to 7 if a local "Work" already has id 7, or to the new row id if there is no local
        // "Work".
        val labelIds = backup.labels.associate { label ->
            label.id to (labelsDao.getIdByName(label.name) ?: labelsDao.insert(label.copy(id = Label.NO_ID)))
        }
        for (note in backup.notes) {
            // NO_ID makes each note a new row; its old id only serves to find its links in
            // backup.labelRefs.
            val id = notesDao.insert(note.copy(id = Note.NO_ID))
            // Links that point to a label missing from backup.labels are dropped by mapNotNull.
            val noteLabelIds = backup.labelRefs.filter { it.noteId == note.id }.mapNotNull { labelIds[it.labelId] }
            if (noteLabelIds.isNotEmpty()) labelsDao.setNoteLabels(id, noteLabelIds)
        }
        // Alarms are rebuilt after all inserts, so that imported reminders are scheduled too.
        reminderAlarmManager.updateAllAlarms()
        return ImportResult.SUCCESS
    }

    @Serializable
    private class Backup(
        val version: Int,
        val notes: List<Note>,
        val labels: List<Label>,
        val labelRefs: List<LabelRef>
    )

    private companion object {
        const val VERSION = 1
    }
}
