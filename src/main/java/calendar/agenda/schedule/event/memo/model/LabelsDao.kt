/*
 * Reads and writes the labels table and the label_refs table that links notes to labels. Each
 * statement runs inside a read, write or observe block of NotesDatabase, and each block calls
 * SQLiteDatabase methods on its receiver. Cursor rows become Label objects through toLabels, which
 * NotesDao also uses to load the labels of each note.
 */
package calendar.agenda.schedule.event.memo.model

import android.content.ContentValues
import android.database.Cursor
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.LabelRef
import kotlinx.coroutines.flow.Flow

class LabelsDao(private val database: NotesDatabase) {

    /**
     * insertOrThrow returns the new row id, and throws an SQLException instead of returning -1
     * when the insert fails.
     */
    suspend fun insert(label: Label): Long = database.write {
        insertOrThrow(TABLE, null, label.toValues())
    }

    suspend fun update(label: Label) = database.write {
        update(TABLE, label.toValues(), "id = ?", arrayOf(label.id.toString()))
    }

    /**
     * The links of the labels to their notes go with them.
     */
    suspend fun delete(labels: List<Label>) = database.write {
        // Runs one delete per label, matched by id; an empty list deletes nothing.
        for (label in labels) {
            delete(TABLE, "id = ?", arrayOf(label.id.toString()))
        }
    }

    suspend fun getById(id: Long): Label? = database.read {
        // Null when no label has the id.
        rawQuery("SELECT * FROM labels WHERE id = ?", arrayOf(id.toString())).use { toLabels(it) }.firstOrNull()
    }

    suspend fun getIdByName(name: String): Long? = database.read {
        rawQuery("SELECT id FROM labels WHERE name = ?", arrayOf(name)).use {
            // The id of the first matching row, or null when the name is unknown.
            if (it.moveToFirst()) it.getLong(0) else null
        }
    }

    fun getAll(): Flow<List<Label>> = database.observe {
        // COLLATE NOCASE sorts regardless of case, e.g. "apple" comes before "Banana".
        rawQuery("SELECT * FROM labels ORDER BY name COLLATE NOCASE", null).use { toLabels(it) }
    }

    suspend fun getAllNow(): List<Label> = database.read {
        rawQuery("SELECT * FROM labels", null).use { toLabels(it) }
    }

    /**
     * Replaces the labels of the note with [labelIds].
     */
    suspend fun setNoteLabels(noteId: Long, labelIds: List<Long>) = database.write {
        // The old links are removed first, so afterwards the note has exactly labelIds; an empty
        // list just clears the note's labels.
        delete(REFS, "note_id = ?", arrayOf(noteId.toString()))
        for (labelId in labelIds) {
            insertOrThrow(REFS, null, ContentValues().apply {
                put("note_id", noteId)
                put("label_id", labelId)
            })
        }
    }

    suspend fun getLabelIdsForNote(noteId: Long): List<Long> = database.read {
        rawQuery("SELECT label_id FROM label_refs WHERE note_id = ?", arrayOf(noteId.toString())).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                cursor.getLong(0)
            }
        }
    }

    suspend fun getAllRefs(): List<LabelRef> = database.read {
        rawQuery("SELECT note_id, label_id FROM label_refs", null).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                LabelRef(cursor.getLong(0), cursor.getLong(1))
            }
        }
    }

    private fun Label.toValues() = ContentValues().apply {
        // The id is written only when it is set, so a new label with NO_ID is stored without an id
        // value.
        if (id != Label.NO_ID) put("id", id)
        put("name", name)
        // hidden is a Boolean; toLabels reads it back as true for any nonzero stored value.
        put("hidden", hidden)
    }

    companion object {
        private const val TABLE = "labels"
        private const val REFS = "label_refs"

        internal fun toLabels(cursor: Cursor): List<Label> = List(cursor.count) {
            cursor.moveToNext()
            Label(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getInt(cursor.getColumnIndexOrThrow("hidden")) != 0
            )
        }
    }
}
