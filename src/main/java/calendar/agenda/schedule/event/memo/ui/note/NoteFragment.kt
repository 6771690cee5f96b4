/*
 * Base for note-list screens. Each subclass supplies a NoteViewModel, and this class wires it to a
 * RecyclerView, a contextual action mode and navigation to the editor. The layout manager follows
 * the activity-scoped MainViewModel's layout mode. Rows come from noteItems, and the selection
 * count starts, retitles and finishes the action mode. Action-mode items call the view model's
 * selection operations, and status-change events are handed to the activity's SharedViewModel.
 */
package calendar.agenda.schedule.event.memo.ui.note

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.FragmentNoteBinding
import calendar.agenda.schedule.event.memo.model.PrefsManager
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.ui.SavedStateViewModelFactory
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel
import calendar.agenda.schedule.event.memo.ui.main.MainViewModel
import calendar.agenda.schedule.event.memo.ui.note.adapter.MessageItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteAdapter
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListLayoutMode
import calendar.agenda.schedule.event.memo.ui.observeEvent
import javax.inject.Inject
import javax.inject.Provider

/**
 * A notes list with selection: the base of the home and search screens.
 */
abstract class NoteFragment : Fragment(), NoteAdapter.Callback, ActionMode.Callback {

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    @Inject
    lateinit var mainViewModelFactory: MainViewModel.Factory

    @Inject
    lateinit var prefsManager: PrefsManager

    protected val sharedViewModel by activityViewModel { sharedViewModelProvider }

    /**
     * With the activity as owner, ViewModelProvider keeps one MainViewModel per activity for every
     * fragment that asks. The factory is asked only when none is stored yet.
     */
    protected val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity(), null) {
            mainViewModelFactory.create(it)
        })[MainViewModel::class.java]
    }

    /**
     * Each subclass provides its own list logic, and every observer and action below goes through
     * it.
     */
    protected abstract val viewModel: NoteViewModel

    private var _binding: FragmentNoteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    protected val binding get() = _binding!!

    private var actionMode: ActionMode? = null
    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * attached again in onViewCreated.
     */
    protected val adapter = NoteAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so the observer goes away with the view. Each new mode
        // replaces the layout manager; GRID gives two vertical staggered columns.
        mainViewModel.listLayoutMode.observe(viewLifecycleOwner) { mode ->
            binding.recyclerView.layoutManager = if (mode == NoteListLayoutMode.GRID) {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            } else {
                LinearLayoutManager(requireContext())
            }
        }
        viewModel.noteItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The placeholder shows only when the submitted list is empty.
            binding.placeholderGroup.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.selectionCount.observe(viewLifecycleOwner) { count ->
            if (count == 0) {
                // Finishing the mode calls onDestroyActionMode, which resets actionMode and clears
                // the selection.
                actionMode?.finish()
            } else {
                // The mode is started only once, and later counts just change its title; selecting
                // a third note, for example, sets it to 3.
                if (actionMode == null) actionMode = binding.toolbar.startActionMode(this)
                actionMode?.title = count.toString()
            }
        }
        viewModel.editItemEvent.observeEvent(viewLifecycleOwner) { openNote(it) }
        // Status changes made in this list are passed to the activity-scoped shared view model
        // instead of being handled here.
        viewModel.statusChangeEvent.observeEvent(viewLifecycleOwner) { sharedViewModel.onStatusChange(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the action mode with the view it was started from; through onDestroyActionMode this
        // also clears the selection.
        actionMode?.finish()
        _binding = null
    }

    /**
     * The caller's bundle is reused and gets the note id added under EditViewModel.NOTE_ID, so any
     * other arguments travel with it to the editor.
     */
    protected fun openNote(noteId: Long, arguments: Bundle = Bundle()) {
        arguments.putLong(EditViewModel.NOTE_ID, noteId)
        NavHostFragment.findNavController(this).navigate(R.id.fragment_edit, arguments)
    }

    override fun onNoteItemClicked(item: NoteItem) = viewModel.onNoteItemClicked(item)

    override fun onNoteItemLongClicked(item: NoteItem) = viewModel.onNoteItemLongClicked(item)

    override fun onNoteActionButtonClicked(item: NoteItem) = viewModel.onNoteActionButtonClicked(item)

    /**
     * Message rows are ignored here, and subclasses can override this.
     */
    override fun onMessageItemDismissed(item: MessageItem) = Unit

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The menu depends only on the first selected note's status, with ACTIVE as the default.
        // For an archived note, for example, it offers restore, delete and select all.
        val status = viewModel.selectedNotes.firstOrNull()?.status ?: NoteStatus.ACTIVE
        if (status == NoteStatus.ACTIVE) menu.add(0, ACTION_PIN, 0, R.string.memo_pin)
        if (status != NoteStatus.ARCHIVED) menu.add(0, ACTION_ARCHIVE, 0, R.string.memo_archive)
        if (status != NoteStatus.ACTIVE) menu.add(0, ACTION_RESTORE, 0, R.string.memo_restore)
        if (status != NoteStatus.DELETED) menu.add(0, ACTION_DELETE, 0, R.string.memo_delete)
        else menu.add(0, ACTION_DELETE_FOREVER, 0, R.string.memo_delete_forever)
        menu.add(0, ACTION_SELECT_ALL, 0, R.string.memo_select_all)
        return true
    }

    /**
     * Returning false keeps the menu as onCreateActionMode built it, even as the selection
     * changes.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            ACTION_PIN -> viewModel.togglePin()
            ACTION_ARCHIVE -> viewModel.changeSelectedNotesStatus(NoteStatus.ARCHIVED)
            ACTION_RESTORE -> viewModel.changeSelectedNotesStatus(NoteStatus.ACTIVE)
            ACTION_DELETE -> viewModel.changeSelectedNotesStatus(NoteStatus.DELETED)
            ACTION_DELETE_FOREVER -> viewModel.deleteSelectedNotesForever()
            ACTION_SELECT_ALL -> viewModel.selectAll()
            else -> return false
        }
        // Each handled item returns true and leaves the mode open.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Runs on both a user dismiss and a finish call, so the selection is cleared and the next
        // non-zero count starts a new mode.
        actionMode = null
        viewModel.clearSelection()
    }

    private companion object {
        /**
         * Item ids used only in this action mode's menu; they only need to differ from one
         * another.
         */
        const val ACTION_PIN = 1
        const val ACTION_ARCHIVE = 2
        const val ACTION_RESTORE = 3
        const val ACTION_DELETE = 4
        const val ACTION_DELETE_FOREVER = 5
        const val ACTION_SELECT_ALL = 6
    }
}
