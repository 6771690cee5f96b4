package calendar.agenda.schedule.event.memo.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val notes by lazy { DefaultNotesRepository(app.database.notesDao, app.prefs) }

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun opensAsHomeOpensItAndListsAStoredNote() {
        runBlocking { notes.insertNote(Note(type = NoteType.TEXT, title = "Groceries", content = "milk", addedDate = 1L)) }

        // HomeActivity starts memo with a plain intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()

        assertTrue(await(activity) { find(it) { v -> v is TextView && v.text.toString() == "Groceries" } != null })
    }

    @Test
    fun typingATitleAndTextInTheEditorSavesTheNote() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        activity.findViewById<View>(R.id.fab).performClick()
        assertTrue(await(activity) { it.findViewById<View>(R.id.content_edt) != null })

        activity.findViewById<EditText>(R.id.titleEdt).setText("Trip")
        activity.findViewById<EditText>(R.id.content_edt).setText("Pack the tent")
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(await(activity) { runBlocking { notes.getNotesByStatus(NoteStatus.ACTIVE).first() }.isNotEmpty() })
        val saved = runBlocking { notes.getNotesByStatus(NoteStatus.ACTIVE).first() }.single().note
        assertEquals("Trip", saved.title)
        assertEquals("Pack the tent", saved.content)
    }

    @Test
    fun choosingALabelOnTheLabelScreenAddsItToTheNote() {
        val labels = DefaultLabelsRepository(app.database.labelsDao)
        val labelId = runBlocking { labels.insertLabel(Label(name = "Work")) }
        val noteId = runBlocking { notes.insertNote(Note(type = NoteType.TEXT, title = "Report", addedDate = 1L)) }
        // The reminder notification opens the note in the editor.
        val intent = Intent(app, MainActivity::class.java).setAction(MainActivity.ACTION_OPEN_NOTE)
            .putExtra(MainActivity.EXTRA_NOTE_ID, noteId)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(await(activity) { it.findViewById<View>(R.id.titleEdt) != null })

        // The editor's menu item "Labels" opens the label screen for the note.
        val toolbar = find(activity.window.decorView) { it is Toolbar && it.menu.size() > 0 } as Toolbar
        val item = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }
            .single { it.title == app.getString(R.string.memo_labels) }
        toolbar.menu.performIdentifierAction(item.itemId, 0)
        assertTrue(await(activity) { it.findViewById<View>(R.id.label_txv) != null })
        (activity.findViewById<View>(R.id.label_txv).parent as View).findViewById<View>(R.id.label_layout).performClick()

        assertTrue(await(activity) { runBlocking { labels.getLabelIdsForNote(noteId) } == listOf(labelId) })
        // Back in the editor, the note shows its label.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(await(activity) { find(it) { v -> v is TextView && v !is EditText && v.text.toString() == "Work" } != null })
    }

    /** Idles the main looper and lays the screen out until [done] holds for the screen's root. */
    private fun await(activity: Activity, done: (View) -> Boolean): Boolean {
        val root = activity.window.decorView
        return (1..200).any {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(0, 0)
            root.layout(0, 0, 1080, 1920)
            done(root) || run { Thread.sleep(10); false }
        }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        view.isShown && match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
