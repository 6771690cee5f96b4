/*
 * Hosts the memo screens in a navigation host and wires the activity-wide view models. Injection
 * fills the fields first. Then the layout and nav controller are set up, MainViewModel is started,
 * and status-change events from the shared view model are shown as snackbars with an undo action.
 * Intents that name a note, at creation or later through onNewIntent, navigate to the editor with
 * that note's id.
 */
package calendar.agenda.schedule.event.memo.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ActivityMainBinding
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel
import calendar.agenda.schedule.event.memo.ui.home.HomeViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Provider

/**
 * The memo screen: hosts the notes list, the editor and the label screen. An intent with
 * [EXTRA_NOTE_ID] (from a reminder notification, or "MemoOpen") opens that note.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    @Inject
    lateinit var viewModelFactory: MainViewModel.Factory

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.Factory

    @Inject
    lateinit var prefs: PrefsManager

    private val viewModel by viewModel { viewModelFactory.create(it) }

    /**
     * Built on first use with a custom ViewModelProvider factory. ViewModelProvider calls the
     * factory only when no SharedViewModel is stored for this activity yet, so the instance
     * survives configuration changes.
     */
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                sharedViewModelProvider.get() as T
        })[SharedViewModel::class.java]
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication).appComponent.inject(this)
        // The injected fields are filled on the line above, before super.onCreate, so they are set
        // before any later step of creation uses them.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // No banner is loaded on this screen.
        binding.relativeBanner.visibility = View.GONE
        // The nav host is looked up in the layout that was just set, so this must follow
        // setContentView.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        viewModel.start()
        // Each status change shows one snackbar, and its undo action passes the same change object
        // back to undoStatusChange.
        sharedViewModel.statusChangeEvent.observeEvent(this) { change ->
            val message = when (change.newStatus) {
                // This when is used as a value, so it must cover every NoteStatus constant. A new
                // status would need a message here.
                NoteStatus.ACTIVE -> R.string.memo_restored
                NoteStatus.ARCHIVED -> R.string.memo_archived_message
                NoteStatus.DELETED -> R.string.memo_deleted_message
            }
            Snackbar.make(binding.navHostFragment, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.memo_undo) { sharedViewModel.undoStatusChange(change) }
                .show()
        }
        // Only on a fresh start. After recreation the same intent is still attached, and handling
        // it again would open the note a second time.
        if (savedInstanceState == null) openNoteFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When an existing instance receives a new intent, it arrives here rather than in
        // onCreate.
        openNoteFromIntent(intent)
    }

    private fun openNoteFromIntent(intent: Intent) {
        val noteId = intent.getLongExtra(EXTRA_NOTE_ID, Note.NO_ID)
        // Both conditions must hold: a real note id, and either the open-note action or a MemoOpen
        // extra. For example, an intent with id 5 but neither the action nor the extra is ignored.
        if (noteId == Note.NO_ID || !(intent.action == ACTION_OPEN_NOTE || intent.hasExtra("MemoOpen"))) return
        navController.navigate(R.id.fragment_edit, Bundle().apply { putLong(EditViewModel.NOTE_ID, noteId) })
    }

    companion object {
        const val ACTION_OPEN_NOTE = "calendar.agenda.schedule.event.memo.OPEN_NOTE"
        /**
         * Uses the same key as EditViewModel.NOTE_ID, so the id is read from the intent and passed
         * to the editor under one name.
         */
        const val EXTRA_NOTE_ID = EditViewModel.NOTE_ID
    }
}
