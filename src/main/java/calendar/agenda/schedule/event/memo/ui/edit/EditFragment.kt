/*
 * Hosts the note editor: it builds a toolbar over a RecyclerView in code, forwards toolbar,
 * back-press and adapter callbacks to EditViewModel, and renders what that model publishes. Row
 * lists go to the adapter, note state rebuilds the menu, and one-shot events move focus, navigate
 * to the reminder dialog or label screen, pass status changes to the activity-scoped
 * SharedViewModel, or pop the back stack. Injection in onAttach must come before the lazy view
 * models are first read in onViewCreated. Edits are saved on pause, and reminder and labels are
 * read again on resume.
 */
package calendar.agenda.schedule.event.memo.ui.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.model.entity.PinnedStatus
import calendar.agenda.schedule.event.memo.showKeyboard
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditAdapter
import calendar.agenda.schedule.event.memo.ui.labels.LabelViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.reminder.ReminderViewModel
import calendar.agenda.schedule.event.memo.ui.viewModel
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import javax.inject.Provider

/**
 * The note editor. Its view is a toolbar over the list of rows.
 */
class EditFragment : Fragment(), EditAdapter.Callback {

    /**
     * Filled in onAttach; the lazy delegate below calls this factory on first access, so it must
     * be injected before then.
     */
    @Inject
    lateinit var viewModelFactory: EditViewModel.Factory

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    /**
     * Created through SavedStateViewModelFactory with the fragment arguments as the handle's
     * initial content, which is how NOTE_ID, NOTE_TYPE and LABEL_ID reach the view model.
     */
    private val viewModel by viewModel { viewModelFactory.create(it) }
    /**
     * Scoped to the activity, so it outlives this screen: status changes are handed to it, and
     * reminder changes made by the dialog come back from it.
     */
    private val sharedViewModel by activityViewModel { sharedViewModelProvider }

    /**
     * Held as a field, so it is kept when the view is recreated; this fragment is its Callback and
     * passes each call to the view model.
     */
    private val adapter = EditAdapter(this)
    private lateinit var toolbar: MaterialToolbar
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        toolbar = MaterialToolbar(context)
        recyclerView = RecyclerView(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; a height of 0 with weight 1 lets the list
        // take all space left under the toolbar.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(-1, -2))
            addView(recyclerView, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Long-press dragging is off in the adapter, so drags start only when the handle is
        // touched.
        adapter.itemTouchHelper.attachToRecyclerView(recyclerView)
        toolbar.setNavigationIcon(R.drawable.ic_memo_back)
        // Both the up arrow and system back go through exit(); nothing is popped here, since
        // navigation waits for exitEvent after the note is saved.
        toolbar.setNavigationOnClickListener { viewModel.exit() }
        toolbar.setOnMenuItemClickListener { onMenuItemClicked(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.exit()
        })

        // Each submission is a new list from updateListItems; the adapter diffs it against the
        // rows shown.
        viewModel.editItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.noteState.observe(viewLifecycleOwner) { updateMenu(it) }
        viewModel.focusEvent.observeEvent(viewLifecycleOwner) { pos ->
            recyclerView.post {
                recyclerView.findViewHolderForAdapterPosition(pos)?.itemView?.let {
                    it.requestFocus()
                    it.showKeyboard()
                }
            }
        }
        viewModel.statusChangeEvent.observeEvent(viewLifecycleOwner) { sharedViewModel.onStatusChange(it) }
        viewModel.exitEvent.observeEvent(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        // The reminder dialog takes an array of note ids, so the one id is wrapped in a
        // one-element array; the label screen takes a single id.
        val nav = NavHostFragment.findNavController(this)
        viewModel.showReminderDialogEvent.observeEvent(viewLifecycleOwner) { noteId ->
            nav.navigate(R.id.dialog_reminder, Bundle().apply { putLongArray(ReminderViewModel.NOTE_IDS, longArrayOf(noteId)) })
        }
        viewModel.showLabelsEvent.observeEvent(viewLifecycleOwner) { noteId ->
            nav.navigate(R.id.fragment_label, Bundle().apply { putLong(LabelViewModel.NOTE_ID, noteId) })
        }
        // A reminder set in the dialog is stored elsewhere, so the note is read again to refresh
        // the reminder chip.
        sharedViewModel.reminderChangeEvent.observeEvent(viewLifecycleOwner) { viewModel.onNoteChangedElsewhere() }
        // Called on every view creation; the view model wraps it in startOnce.
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Labels chosen on the label screen.
        viewModel.onNoteChangedElsewhere()
    }

    override fun onPause() {
        super.onPause()
        // The view model skips inserting a new note that is still blank, so pausing on an empty
        // editor stores nothing.
        viewModel.save()
    }

    /**
     * Rebuilt from scratch on each noteState value. A deleted note gets only restore and delete
     * forever. An archived list note that can be pinned gets pin, reminder, labels, convert to
     * text, uncheck all, delete checked, unarchive and delete.
     */
    private fun updateMenu(note: Note) {
        val menu = toolbar.menu
        menu.clear()
        if (note.status == NoteStatus.DELETED) {
            menu.add(0, MENU_RESTORE, 0, R.string.memo_restore)
            menu.add(0, MENU_DELETE_FOREVER, 0, R.string.memo_delete_forever)
            return
        }
        if (note.pinned != PinnedStatus.CANT_PIN) {
            menu.add(0, MENU_PIN, 0, if (note.pinned == PinnedStatus.PINNED) R.string.memo_unpin else R.string.memo_pin)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menu.add(0, MENU_REMINDER, 0, R.string.title_remindar).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(0, MENU_LABELS, 0, R.string.memo_labels)
        menu.add(0, MENU_TYPE, 0, if (note.type == NoteType.TEXT) R.string.memo_convert_to_list else R.string.memo_convert_to_text)
        if (note.type == NoteType.LIST) {
            menu.add(0, MENU_UNCHECK_ALL, 0, R.string.memo_uncheck_all)
            menu.add(0, MENU_DELETE_CHECKED, 0, R.string.memo_delete_checked)
        }
        // Unarchive reuses MENU_RESTORE, so both restore cases set the status to ACTIVE.
        if (note.status == NoteStatus.ARCHIVED) menu.add(0, MENU_RESTORE, 0, R.string.memo_unarchive)
        else menu.add(0, MENU_ARCHIVE, 0, R.string.memo_archive)
        menu.add(0, MENU_DELETE, 0, R.string.memo_delete)
    }

    /**
     * False for ids not listed, so the toolbar can handle them itself.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_PIN -> viewModel.togglePin()
            MENU_REMINDER -> viewModel.changeReminder()
            MENU_LABELS -> viewModel.changeLabels()
            MENU_TYPE -> viewModel.toggleNoteType()
            MENU_UNCHECK_ALL -> viewModel.uncheckAllItems()
            MENU_DELETE_CHECKED -> viewModel.deleteCheckedItems()
            MENU_ARCHIVE -> viewModel.changeStatusAndExit(NoteStatus.ARCHIVED)
            MENU_RESTORE -> viewModel.changeStatusAndExit(NoteStatus.ACTIVE)
            MENU_DELETE -> viewModel.changeStatusAndExit(NoteStatus.DELETED)
            MENU_DELETE_FOREVER -> viewModel.deleteNoteForeverAndExit()
            else -> return false
        }
        return true
    }

    /**
     * Positions are adapter positions; the view model reads them against its current row list.
     */
    override fun onNoteItemChanged(pos: Int) = viewModel.onNoteItemChanged(pos)

    override fun onNoteItemCheckChanged(pos: Int, checked: Boolean) = viewModel.onNoteItemCheckChanged(pos, checked)

    override fun onNoteItemDeleteClicked(pos: Int) = viewModel.onNoteItemDeleteClicked(pos)

    override fun onNoteItemAddClicked() = viewModel.onNoteItemAddClicked()

    override fun onNoteItemSwapped(from: Int, to: Int) = viewModel.onNoteItemSwapped(from, to)

    override fun onNoteLabelClicked() = viewModel.changeLabels()

    override fun onNoteReminderClicked() = viewModel.changeReminder()

    /**
     * The ids only need to be distinct within this menu.
     */
    private companion object {
        const val MENU_PIN = 1
        const val MENU_REMINDER = 2
        const val MENU_LABELS = 3
        const val MENU_TYPE = 4
        const val MENU_UNCHECK_ALL = 5
        const val MENU_DELETE_CHECKED = 6
        const val MENU_ARCHIVE = 7
        const val MENU_RESTORE = 8
        const val MENU_DELETE = 9
        const val MENU_DELETE_FOREVER = 10
    }
}
