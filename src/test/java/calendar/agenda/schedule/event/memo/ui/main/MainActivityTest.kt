/*
 * Drives MainActivity through Robolectric as a user would: opening Home, writing a note in the
 * editor, tagging a note from its label screen, sorting Home by title, and creating labels from
 * Home and from the label screen. Each test sets up data through the repositories and taps views.
 * It then polls with await, which idles the main looper and lays the screen out, until the
 * expected view or database state appears. menuItem, dialogAfter and saveLabel wrap the repeated
 * toolbar and dialog steps, and find searches the shown view tree.
 */
package calendar.agenda.schedule.event.memo.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * Built on first use inside a test, from the database and prefs that MyApplication holds.
     */
    private val notes by lazy { DefaultNotesRepository(app.database.notesDao, app.prefs) }

    /**
     * Runs after each test; every test inserts the notes and labels it needs itself.
     */
    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun opensAsHomeOpensItAndListsAStoredNote() {
        runBlocking { notes.insertNote(Note(type = NoteType.TEXT, title = "Groceries", content = "milk", addedDate = 1L)) }

        // HomeActivity starts memo with a plain intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()

        // Passes once any shown TextView carries the stored title, that is, once Home has bound
        // the note into its list.
        assertTrue(await(activity) { find(it) { v -> v is TextView && v.text.toString() == "Groceries" } != null })
    }

    @Test
    fun typingATitleAndTextInTheEditorSavesTheNote() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        // The FAB opens the editor for a new note; content_edt appearing shows the editor is on
        // screen.
        activity.findViewById<View>(R.id.fab).performClick()
        assertTrue(await(activity) { it.findViewById<View>(R.id.content_edt) != null })

        activity.findViewById<EditText>(R.id.titleEdt).setText("Trip")
        activity.findViewById<EditText>(R.id.content_edt).setText("Pack the tent")
        // Pressing back leaves the editor, and the note is saved from what was typed.
        activity.onBackPressedDispatcher.onBackPressed()

        // Polls the database until the saved note is there, since saving finishes after back is
        // handled.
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
        // titleEdt appearing shows the editor opened on the note named in the intent.
        assertTrue(await(activity) { it.findViewById<View>(R.id.titleEdt) != null })

        // The editor's menu item "Labels" opens the label screen for the note.
        menuItem(activity, R.string.memo_labels)
        // Waits for the label screen's rows. The next line taps the row holding label_txv, reached
        // through its parent, which ticks the label for the note.
        assertTrue(await(activity) { it.findViewById<View>(R.id.label_txv) != null })
        (activity.findViewById<View>(R.id.label_txv).parent as View).findViewById<View>(R.id.label_layout).performClick()

        // The tick is stored at once: the note's label ids become just this label's id.
        assertTrue(await(activity) { runBlocking { labels.getLabelIdsForNote(noteId) } == listOf(labelId) })
        // Back in the editor, the note shows its label.
        activity.onBackPressedDispatcher.onBackPressed()
        // Excluding EditText keeps the title field from matching; the label shows on the editor as
        // plain text.
        assertTrue(await(activity) { find(it) { v -> v is TextView && v !is EditText && v.text.toString() == "Work" } != null })
    }

    @Test
    fun sortingByTitleAscendingThenDescendingReordersHome() {
        runBlocking {
            listOf("Apple" to 2L, "Banana" to 1L, "Cherry" to 3L).forEach { (title, added) ->
                notes.insertNote(Note(type = NoteType.TEXT, title = title, addedDate = added))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        // Before any change, Home lists Cherry (3), Apple (2), Banana (1), which is the order of
        // added date, newest first.
        assertTrue(await(activity) { titles(it) == listOf("Cherry", "Apple", "Banana") })

        // Each round opens the sort dialog, picks title as the field and one direction, confirms,
        // and waits for Home to reorder. Ascending gives Apple, Banana, Cherry, and descending
        // gives the reverse.
        for ((direction, order) in listOf(R.id.sort_direction_asc_radio to listOf("Apple", "Banana", "Cherry"),
                R.id.sort_direction_desc_radio to listOf("Cherry", "Banana", "Apple"))) {
            val dialog = dialogAfter(activity) { menuItem(activity, R.string.memo_sort) }
            dialog.findViewById<View>(R.id.sort_field_title_radio)!!.performClick()
            dialog.findViewById<View>(direction)!!.performClick()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(await(activity) { titles(it) == order })
        }
    }

    @Test
    fun aNewLabelGoesOnlyToTheNoteWhoseLabelScreenMadeIt() {
        val noteId = runBlocking { notes.insertNote(Note(type = NoteType.TEXT, title = "Report", addedDate = 1L)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()
        // card_view is a note card on Home; waiting for it makes sure the list is bound before the
        // menu is used.
        assertTrue(await(activity) { it.findViewById<View>(R.id.card_view) != null })

        // More, then "create tag": the label dialog over Home.
        val dialog = dialogAfter(activity) {
            // The more item shows a popup window, and its create tag entry opens the label dialog.
            menuItem(activity, R.string.title_more_option)
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mCLCreateTag).performClick()
        }
        saveLabel(activity, dialog, "Errands")
        // The dialog closing shows the label was saved.
        assertTrue(await(activity) { !dialog.isShowing })

        // The note's label screen lists the new label, unticked.
        activity.findViewById<View>(R.id.card_view).performClick()
        assertTrue(await(activity) { it.findViewById<View>(R.id.titleEdt) != null })
        menuItem(activity, R.string.memo_labels)
        // label_txv views hold the label names, so the text is compared directly.
        assertTrue(await(activity) { find(it) { v -> v.id == R.id.label_txv && (v as TextView).text == "Errands" } != null })
        val labels = DefaultLabelsRepository(app.database.labelsDao)
        // await returns false only after all 200 rounds, so this watches for about two seconds
        // that the note gains no label. A label made from Home is not attached to any note.
        assertFalse(await(activity) { runBlocking { labels.getLabelIdsForNote(noteId) }.isNotEmpty() })

        // A label made with the label screen's add button is the note's at once.
        saveLabel(activity, dialogAfter(activity) { find(activity.window.decorView) { it is FloatingActionButton }!!.performClick() }, "Calls")
        // Waits until the label made on the label screen is attached to the note.
        assertTrue(await(activity) { runBlocking { labels.getLabelIdsForNote(noteId) }.isNotEmpty() })
        val ids = runBlocking { labels.getLabelIdsForNote(noteId) }
        // Only Calls is attached; Errands, made from Home, stays off the note.
        assertEquals(listOf("Calls"), runBlocking { labels.getAllLabels().first() }.filter { it.id in ids }.map { it.name })
    }

    /** Taps the item of the shown toolbar's menu titled [title]. */
    private fun menuItem(activity: Activity, title: Int) {
        // Takes the first shown Toolbar with a non-empty menu in find's depth-first order.
        val toolbar = find(activity.window.decorView) { it is Toolbar && it.menu.size() > 0 } as Toolbar
        // single fails the test if no item, or more than one item, has the title.
        val item = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.single { it.title == app.getString(title) }
        // Runs the item's action as a tap would, without opening the menu.
        toolbar.menu.performIdentifierAction(item.itemId, 0)
    }

    /** Does [open] and returns the dialog it shows. */
    private fun dialogAfter(activity: Activity, open: () -> Unit): AlertDialog {
        // open runs first, and the latest dialog is taken only once it is showing. The cast fails
        // if that dialog is not an AlertDialog.
        open()
        assertTrue(await(activity) { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Types [name] into the label dialog and saves it. */
    private fun saveLabel(activity: Activity, dialog: AlertDialog, name: String) {
        dialog.findViewById<EditText>(R.id.label_input)!!.setText(name)
        // Waits for the save button to be enabled after the text is set, and fails the test if it
        // never is.
        assertTrue(await(activity) { dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The note titles on Home's list, top to bottom. */
    private fun titles(root: View): List<String> {
        // With no list on screen the result is empty, so await keeps polling.
        val list = root.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        // Child order in a RecyclerView need not follow screen order, so rows are sorted by their
        // top edge. Only rows laid out at that moment are seen.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
            .mapNotNull { it.findViewById<TextView>(R.id.title_txv)?.text?.toString() }
    }

    /** Idles the main looper and lays the screen out until [done] holds for the screen's root. */
    private fun await(activity: Activity, done: (View) -> Boolean): Boolean {
        val root = activity.window.decorView
        // Up to 200 rounds. any stops at the first round where done holds, and the result is false
        // if none does.
        return (1..200).any {
            shadowOf(Looper.getMainLooper()).idle()
            // Measures and lays out at a fixed 1080 by 1920, so new views get sizes and
            // RecyclerView creates and binds its rows, which find and titles need.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Sleeps 10 ms between rounds so work on other threads can progress.
            done(root) || run { Thread.sleep(10); false }
        }
    }

    /**
     * Depth-first, pre-order search that returns the first shown view accepted by match. A view
     * that is not shown is skipped, but its children are still searched, though they are not shown
     * either.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        view.isShown && match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
