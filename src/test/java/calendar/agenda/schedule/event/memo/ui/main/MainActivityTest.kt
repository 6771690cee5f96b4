package calendar.agenda.schedule.event.memo.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.memo.model.DefaultNotesRepository
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensAsHomeOpensItAndListsAStoredNote() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        runBlocking {
            DefaultNotesRepository(app.database.notesDao, app.prefs)
                .insertNote(Note(type = NoteType.TEXT, title = "Groceries", content = "milk", addedDate = 1L))
        }

        // HomeActivity starts memo with a plain intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .setup().get()

        val root = activity.window.decorView
        val shown = (1..200).any {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(0, 0)
            root.layout(0, 0, 1080, 1920)
            hasText(root, "Groceries") || run { Thread.sleep(10); false }
        }
        assertTrue(shown)
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
