/*
 * Shows the memo notes list and drives it through HomeViewModel. The chips set the label filter,
 * and the toolbar menu and a popup switch the status or open search, sort, label and import or
 * export. The two buttons open a new text or list note. The toolbar title, the empty-trash item,
 * the chips and the buttons follow the current status each time the note items change. Import and
 * export go through system document pickers: the opened streams go to the main view model, and its
 * results come back as events shown in toasts. The view model is started only after every observer
 * is in place.
 */
package calendar.agenda.schedule.event.memo.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.MemoPopupWindowBinding
import calendar.agenda.schedule.event.memo.model.JsonManager.ImportResult
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.model.entity.NoteStatus
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.ui.edit.EditViewModel
import calendar.agenda.schedule.event.memo.ui.edit.adapter.CategoryEventAdapter
import calendar.agenda.schedule.event.memo.ui.labels.LabelViewModel
import calendar.agenda.schedule.event.memo.ui.note.NoteFragment
import calendar.agenda.schedule.event.memo.ui.note.adapter.MessageItem
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import javax.inject.Inject

/**
 * The notes list: active notes with the label chips, or the archived or deleted notes.
 */
class HomeFragment : NoteFragment(), CategoryEventAdapter.TaskCategoryClickListener {

    /**
     * Set in onAttach from the application's component, before the view model delegate first needs
     * it.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModel.Factory

    override val viewModel by viewModel { viewModelFactory.create(it) }

    private val labelAdapter = CategoryEventAdapter(this)

    /**
     * A null uri means the picker was cancelled; the opened stream goes to the main view model,
     * whose result comes back through exportEvent.
     */
    private val exportLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) requireContext().contentResolver.openOutputStream(uri)?.let { mainViewModel.exportData(it) }
    }

    /**
     * Launched with the MIME types listed for MENU_IMPORT; the outcome arrives as importEvent.
     */
    private val importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) requireContext().contentResolver.openInputStream(uri)?.let { mainViewModel.importData(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRVTag.adapter = labelAdapter
        binding.fab.setOnClickListener { createNote(NoteType.TEXT) }
        binding.addFab.setOnClickListener { createNote(NoteType.LIST) }
        setupToolbar()

        // The All chip always leads, and hidden labels are left out unless one is the active
        // filter, so that chip stays. Example: Work (id 5, hidden) and Home give All, Work, Home
        // with filter 5, and All, Home with no filter.
        viewModel.labels.observe(viewLifecycleOwner) { labels ->
            labelAdapter.submitList(listOf(ALL_LABEL) + labels.filter { !it.hidden || it.id == viewModel.labelFilter })
        }
        // Status and filter changes rebuild the note items, so this is where the toolbar follows
        // them.
        viewModel.noteItems.observe(viewLifecycleOwner) { updateToolbar() }
        sharedViewModel.sortChangeEvent.observeEvent(viewLifecycleOwner) { (field, direction) ->
            viewModel.changeSort(field, direction)
        }
        // A label made from Home's menu is for no note: Home takes it so no label screen ticks it.
        sharedViewModel.labelAddEvent.observeEvent(viewLifecycleOwner) { }
        mainViewModel.importEvent.observeEvent(viewLifecycleOwner) { result ->
            Toast.makeText(requireContext(), when (result) {
                ImportResult.SUCCESS -> R.string.memo_import_success
                ImportResult.BAD_FORMAT -> R.string.memo_import_bad_format
                ImportResult.FUTURE_VERSION -> R.string.memo_import_future_version
            }, Toast.LENGTH_SHORT).show()
        }
        mainViewModel.exportEvent.observeEvent(viewLifecycleOwner) { written ->
            Toast.makeText(requireContext(), if (written) R.string.memo_export_success else R.string.memo_export_fail, Toast.LENGTH_SHORT).show()
        }
        // Started after the observers above are registered.
        viewModel.start()
    }

    /**
     * Items are added in code with the ids from the companion; only search may sit on the bar, and
     * the rest go to the overflow.
     */
    private fun setupToolbar() {
        val menu = binding.toolbar.menu
        menu.add(0, MENU_SEARCH, 0, R.string.memo_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(0, MENU_SORT, 0, R.string.memo_sort)
        menu.add(0, MENU_LAYOUT, 0, R.string.memo_change_layout)
        menu.add(0, MENU_MORE, 0, R.string.title_more_option)
        menu.add(0, MENU_EXPORT, 0, R.string.memo_export)
        menu.add(0, MENU_IMPORT, 0, R.string.memo_import)
        menu.add(0, MENU_EMPTY_TRASH, 0, R.string.memo_empty_trash)
        binding.toolbar.setOnMenuItemClickListener { item ->
            val nav = NavHostFragment.findNavController(this)
            // Unknown ids return false, so the click is left unhandled here.
            when (item.itemId) {
                MENU_SEARCH -> nav.navigate(R.id.fragment_search)
                MENU_SORT -> nav.navigate(R.id.dialog_sort)
                MENU_LAYOUT -> mainViewModel.toggleListLayoutMode()
                MENU_MORE -> showMorePopup()
                MENU_EXPORT -> exportLauncher.launch(EXPORT_FILE_NAME)
                MENU_IMPORT -> importLauncher.launch(arrayOf("application/json", "text/plain", "application/octet-stream"))
                MENU_EMPTY_TRASH -> mainViewModel.emptyTrash()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            // Outside the active list the back arrow returns to it; on the active list, including
            // one with a label filter, it closes the activity.
            if (viewModel.status != NoteStatus.ACTIVE) viewModel.setStatus(NoteStatus.ACTIVE)
            else requireActivity().finish()
        }
    }

    /**
     * Example: DELETED shows the Deleted title and the empty-trash item and hides the chips and
     * both buttons; ACTIVE shows the chips and buttons without empty trash.
     */
    private fun updateToolbar() {
        val status = viewModel.status
        binding.toolbar.setTitle(when (status) {
            NoteStatus.ACTIVE -> R.string.memo_notes
            NoteStatus.ARCHIVED -> R.string.memo_archived
            NoteStatus.DELETED -> R.string.memo_deleted
        })
        binding.toolbar.menu.findItem(MENU_EMPTY_TRASH).isVisible = status == NoteStatus.DELETED
        val active = status == NoteStatus.ACTIVE
        binding.mRVTag.visibility = if (active) View.VISIBLE else View.GONE
        binding.constraintFab.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * The archived and deleted notes, and the labels.
     */
    private fun showMorePopup() {
        val popup = MemoPopupWindowBinding.inflate(LayoutInflater.from(requireContext()))
        // -2 is wrap content for both width and height; true makes the popup focusable.
        val window = PopupWindow(popup.root, -2, -2, true)
        val nav = NavHostFragment.findNavController(this)
        popup.mCLArchived.setOnClickListener {
            viewModel.setStatus(NoteStatus.ARCHIVED)
            window.dismiss()
        }
        popup.mCLDelete.setOnClickListener {
            viewModel.setStatus(NoteStatus.DELETED)
            window.dismiss()
        }
        popup.mCLCreateTag.setOnClickListener {
            nav.navigate(R.id.dialog_label_edit)
            window.dismiss()
        }
        popup.mCLManageTag.setOnClickListener {
            // Passes Note.NO_ID as the note, so the label screen opens for no particular note.
            nav.navigate(R.id.fragment_label, Bundle().apply { putLong(LabelViewModel.NOTE_ID, Note.NO_ID) })
            window.dismiss()
        }
        // Anchored under the toolbar and aligned to its end.
        window.showAsDropDown(binding.toolbar, 0, 0, android.view.Gravity.END)
    }

    private fun createNote(type: NoteType) {
        openNote(Note.NO_ID, Bundle().apply {
            putString(EditViewModel.NOTE_TYPE, type.name)
            // The current filter goes with the new note, Label.NO_ID when there is none.
            putLong(EditViewModel.LABEL_ID, viewModel.labelFilter)
        })
    }

    override fun onCategoryClick(category: Label) {
        // The All chip maps to null, which setLabelFilter stores as Label.NO_ID.
        viewModel.setLabelFilter(if (category.id == ALL_LABEL.id) null else category)
    }

    /**
     * Clears the flag behind the auto-export message and rebuilds the list without it.
     */
    override fun onMessageItemDismissed(item: MessageItem) = viewModel.dismissAutoExportMessage()

    private companion object {
        // Menu item ids, looked up again in updateToolbar and in the click listener.
        const val MENU_SEARCH = 11
        const val MENU_SORT = 12
        const val MENU_LAYOUT = 13
        const val MENU_MORE = 14
        const val MENU_EXPORT = 15
        const val MENU_IMPORT = 16
        const val MENU_EMPTY_TRASH = 17
        const val EXPORT_FILE_NAME = "notes.json"

        /** The first chip, which shows the notes of every label. */
        val ALL_LABEL = Label(-1L, "All")
    }
}
