/*
 * Stores notes in the notes table. Each Note becomes one row, with its list items and reminder
 * held as JSON text and its enums stored by name or ordinal; toNote turns rows back into Notes.
 * Queries that return NoteWithLabels run one extra query per note to load its labels through
 * label_refs. The list queries come as Flows from NotesDatabase.observe, and all of them sort
 * pinned notes first, then by the chosen field, then by id.
 */
package calendar.agenda.schedule.event.memo.model

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.ListNoteItem
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.NoteWithLabels
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.model.entity.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class NotesDao(private val database: NotesDatabase) {

    /**
     * Returns the new row id; insertOrThrow throws when the insert fails.
     */
    suspend fun insert(note: Note): Long = database.write {
        insertOrThrow(TABLE, null, note.toValues())
    }

    /**
     * Each note is matched by id; a note whose id has no row changes nothing.
     */
    suspend fun update(notes: List<Note>) = database.write {
        for (note in notes) {
            update(TABLE, note.toValues(), "id = ?", arrayOf(note.id.toString()))
        }
    }

    suspend fun delete(notes: List<Note>) = database.write {
        for (note in notes) {
            delete(TABLE, "id = ?", arrayOf(note.id.toString()))
        }
    }

    suspend fun getById(id: Long): NoteWithLabels? = database.read {
        // Null when no note has the id.
        queryWithLabels("SELECT * FROM notes WHERE id = ?", id.toString()).firstOrNull()
    }

    /**
     * Pinned notes come first. The active list leaves out notes that have a hidden label.
     */
    fun getByStatus(status: NoteStatus, field: SortField, direction: SortDirection): Flow<List<NoteWithLabels>> {
        // For any status other than ACTIVE the filter is empty, so notes with hidden labels appear
        // in those lists.
        val hiddenFilter = if (status == NoteStatus.ACTIVE) " AND id NOT IN (SELECT note_id FROM " +
                "label_refs JOIN labels ON labels.id = label_id WHERE hidden = 1)" else ""
        return database.observe {
            queryWithLabels(
                "SELECT * FROM notes WHERE status = ?$hiddenFilter " + orderBy(field, direction),
                status.name
            )
        }
    }

    /**
     * The notes with the label that are not deleted, pinned first.
     */
    fun getByLabel(labelId: Long, field: SortField, direction: SortDirection): Flow<List<NoteWithLabels>> =
        database.observe {
            // The label id and the status name are bound to the ? placeholders in the order they
            // appear in the SQL.
            queryWithLabels(
                "SELECT notes.* FROM notes JOIN label_refs ON note_id = id " +
                        "WHERE label_id = ? AND status != ? " + orderBy(field, direction),
                labelId.toString(), NoteStatus.DELETED.name
            )
        }

    /**
     * The notes that are not deleted and contain [query] in their title, text or items.
     */
    fun search(query: String, field: SortField, direction: SortDirection): Flow<List<NoteWithLabels>> =
        database.observe {
            // The text match runs in memory after the query, so every non-deleted note and its
            // labels are loaded first; filter keeps the SQL order.
            queryWithLabels(
                "SELECT * FROM notes WHERE status != ? " + orderBy(field, direction),
                NoteStatus.DELETED.name
            ).filter { it.note.matches(query) }
        }

    suspend fun getAllWithReminder(): List<Note> = database.read {
        // Deleted notes are left out even if they still hold a reminder.
        queryNotes("SELECT * FROM notes WHERE reminder IS NOT NULL AND status != ?", NoteStatus.DELETED.name)
    }

    /**
     * Returns every note, whatever its status, in no set order.
     */
    suspend fun getAll(): List<Note> = database.read { queryNotes("SELECT * FROM notes") }

    /**
     * pinned DESC puts higher PinnedStatus ordinals first. The id tie-break uses the same
     * direction, so notes with equal sort values keep a stable order; e.g. with sql "DESC" this
     * gives "ORDER BY pinned DESC, <column> DESC, id DESC".
     */
    private fun orderBy(field: SortField, direction: SortDirection) =
        "ORDER BY pinned DESC, ${field.column} ${direction.sql}, id ${direction.sql}"

    /**
     * args go to rawQuery as bind values for the ? placeholders, in order.
     */
    private fun SQLiteDatabase.queryNotes(sql: String, vararg args: String): List<Note> =
        rawQuery(sql, args).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                cursor.toNote()
            }
        }

    /**
     * The labels of each note are sorted by name regardless of case, the same order as
     * LabelsDao.getAll.
     */
    private fun SQLiteDatabase.queryWithLabels(sql: String, vararg args: String): List<NoteWithLabels> =
        queryNotes(sql, *args).map { note ->
            val labels = rawQuery(
                "SELECT labels.* FROM labels JOIN label_refs ON label_id = id " +
                        "WHERE note_id = ? ORDER BY name COLLATE NOCASE",
                arrayOf(note.id.toString())
            ).use { LabelsDao.toLabels(it) }
            NoteWithLabels(note, labels)
        }

    private fun Note.toValues() = ContentValues().apply {
        // The id is left out for a new note that has NO_ID.
        if (id != Note.NO_ID) put("id", id)
        put("type", type.name)
        put("title", title)
        put("content", content)
        // listItems is stored as a JSON array, and a null reminder stores SQL NULL.
        put("list_items", Json.encodeToString(ITEMS, listItems))
        put("added_date", addedDate)
        put("modified_date", lastModifiedDate)
        put("status", status.name)
        // pinned is stored by ordinal, so reordering the PinnedStatus entries would change the
        // meaning of stored rows and the sort.
        put("pinned", pinned.ordinal)
        put("reminder", reminder?.let { Json.encodeToString(Reminder.serializer(), it) })
    }

    /**
     * Reverses toValues. Enums are read by name with valueOf, which throws
     * IllegalArgumentException on an unknown name, and pinned is looked up by index in entries.
     */
    private fun Cursor.toNote() = Note(
        id = getLong(getColumnIndexOrThrow("id")),
        type = NoteType.valueOf(getString(getColumnIndexOrThrow("type"))),
        title = getString(getColumnIndexOrThrow("title")),
        content = getString(getColumnIndexOrThrow("content")),
        listItems = Json.decodeFromString(ITEMS, getString(getColumnIndexOrThrow("list_items"))).toMutableList(),
        addedDate = getLong(getColumnIndexOrThrow("added_date")),
        lastModifiedDate = getLong(getColumnIndexOrThrow("modified_date")),
        status = NoteStatus.valueOf(getString(getColumnIndexOrThrow("status"))),
        pinned = PinnedStatus.entries[getInt(getColumnIndexOrThrow("pinned"))],
        reminder = getString(getColumnIndexOrThrow("reminder"))?.let {
            // A NULL reminder column gives a null reminder; otherwise the stored JSON is decoded.
            Json.decodeFromString(Reminder.serializer(), it)
        }
    )

    private companion object {
        const val TABLE = "notes"
        // One serializer for the whole list of items, used both to write and to read list_items.
        val ITEMS = ListSerializer(ListNoteItem.serializer())
    }
}
