/*
 * Checks that LabelEditViewModel reports a name used by another label as DUPLICATE and accepts a
 * new name. It also checks that the name and hidden flag are saved both in labelSavedEvent and in
 * the repository.
 */
package calendar.agenda.schedule.event.memo.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.memo.di.DatabaseModule_ProvidesDatabaseFactory
import calendar.agenda.schedule.event.memo.model.DefaultLabelsRepository
import calendar.agenda.schedule.event.memo.model.NotesDatabase
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditViewModel
import calendar.agenda.schedule.event.memo.ui.labels.LabelEditViewModel.Error
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelEditViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val labels = DefaultLabelsRepository(DatabaseModule_ProvidesDatabaseFactory.providesDatabase(context).labelsDao)

    @After
    fun close() = NotesDatabase.destroyInstance()

    @Test
    fun renamesAndHidesALabelButRefusesATakenName() {
        // runBlocking returns its last value, so id belongs to work. The view model therefore
        // edits work while home is already taken.
        val id = runBlocking {
            labels.insertLabel(Label(name = "home"))
            labels.insertLabel(Label(name = "work"))
        }
        val viewModel = LabelEditViewModel(labels, SavedStateHandle(mapOf(LabelEditViewModel.LABEL_ID to id)))
        viewModel.start()
        awaitValue(viewModel.labelLoaded)

        viewModel.onNameChanged("home")
        awaitValue(viewModel.nameError) { it == Error.DUPLICATE }
        // The surrounding spaces are trimmed: the saved label is named office.
        viewModel.onNameChanged(" office ")
        awaitValue(viewModel.nameError) { it == Error.NONE }
        viewModel.hidden = true
        viewModel.saveLabel()

        // peekContent reads the event's payload; the same label is then read back from the
        // repository.
        assertEquals(Label(id, "office", true), awaitValue(viewModel.labelSavedEvent).peekContent())
        assertEquals(Label(id, "office", true), runBlocking { labels.getLabelById(id) })
    }
}
