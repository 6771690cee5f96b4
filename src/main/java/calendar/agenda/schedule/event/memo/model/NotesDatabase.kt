/*
 * Keeps memo notes, labels and their links in one SQLite file behind a single shared helper. Work
 * runs on the IO dispatcher; write commits its block in a transaction and then raises a counter,
 * and observe maps that counter to a fresh query. Collectors get a result at once and again after
 * committed writes, though quick writes can fold into one rerun. destroyInstance closes the helper
 * so the next getInstance opens another.
 */
package calendar.agenda.schedule.event.memo.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The notes and labels database. Every write bumps [changes], and the observed queries run again.
 */
class NotesDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION) {

    private val changes = MutableStateFlow(0L)

    val notesDao = NotesDao(this)
    val labelsDao = LabelsDao(this)

    override fun onConfigure(db: SQLiteDatabase) {
        // SQLite leaves foreign keys off for each connection; without this the ON DELETE CASCADE
        // links in label_refs would outlive deleted notes and labels.
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, " +
                    "title TEXT NOT NULL, content TEXT NOT NULL, list_items TEXT NOT NULL, " +
                    "added_date INTEGER NOT NULL, modified_date INTEGER NOT NULL, " +
                    "status TEXT NOT NULL, pinned INTEGER NOT NULL, reminder TEXT)"
        )
        db.execSQL(
            "CREATE TABLE labels (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name TEXT NOT NULL UNIQUE, hidden INTEGER NOT NULL)"
        )
        // The pair key allows each note-label link once; deleting either side removes the link.
        db.execSQL(
            "CREATE TABLE label_refs (" +
                    "note_id INTEGER NOT NULL REFERENCES notes (id) ON DELETE CASCADE, " +
                    "label_id INTEGER NOT NULL REFERENCES labels (id) ON DELETE CASCADE, " +
                    "PRIMARY KEY (note_id, label_id))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    suspend fun <T> read(block: SQLiteDatabase.() -> T): T =
        withContext(Dispatchers.IO) { readableDatabase.block() }

    /**
     * Runs [block] in one transaction, then tells the observers.
     */
    suspend fun <T> write(block: SQLiteDatabase.() -> T): T = withContext(Dispatchers.IO) {
        val db = writableDatabase
        db.beginTransaction()
        val result = try {
            db.block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
        // Reached only when block returned; a throwing block is rolled back and notifies nobody.
        changes.update { it + 1 }
        result
    }

    /**
     * Emits the result of [block] now and after each write.
     */
    fun <T> observe(block: SQLiteDatabase.() -> T): Flow<T> =
        changes.map { readableDatabase.block() }.flowOn(Dispatchers.IO)

    companion object {
        private const val NAME = "memo_notes.db"
        private const val VERSION = 1

        // Volatile so the unlocked read sees a fully set reference.
        @Volatile
        private var INSTANCE: NotesDatabase? = null

        fun getInstance(context: Context): NotesDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two racing callers can't open two helpers; the
                // application context outlives any Activity.
                INSTANCE ?: NotesDatabase(context.applicationContext).also { INSTANCE = it }
            }

        fun destroyInstance() {
            synchronized(this) {
                INSTANCE?.close()
                INSTANCE = null
            }
        }
    }
}
