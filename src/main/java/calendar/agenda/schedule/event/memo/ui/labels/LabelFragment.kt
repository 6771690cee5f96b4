/*
 * Shows the labels from LabelViewModel in a list built entirely in code and passes each row action
 * to the view model. Editing goes through an event. The view model asks for the edit dialog with a
 * label or none, and this screen navigates to LabelEditDialog with that id. The saved label comes
 * back through the shared view model's label-add event into onLabelAdded. Deletion is confirmed in
 * a dialog first. Rows are diffed by label id, and a row's icon depends on whether the view model
 * is choosing labels for a note.
 */
package calendar.agenda.schedule.event.memo.ui.labels

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ItemLabelBinding
import calendar.agenda.schedule.event.memo.model.entity.Label
import calendar.agenda.schedule.event.memo.ui.SharedViewModel
import calendar.agenda.schedule.event.memo.ui.activityViewModel
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import javax.inject.Provider

/**
 * The labels: a tap renames a label, or with a note chooses it for the note; the eye hides it and
 * a long press deletes it. Its view is a toolbar over the list, with a button to add a label.
 */
class LabelFragment : Fragment() {

    /**
     * Both fields are filled in onAttach, before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: LabelViewModel.Factory

    @Inject
    lateinit var sharedViewModelProvider: Provider<SharedViewModel>

    private val viewModel by viewModel { viewModelFactory.create(it) }
    private val sharedViewModel by activityViewModel { sharedViewModelProvider }

    /**
     * Created with the fragment; the list view gets it in onCreateView.
     */
    private val adapter = LabelAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as MyApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = MaterialToolbar(context).apply {
            setTitle(R.string.memo_labels)
            setNavigationIcon(R.drawable.ic_memo_back)
            // Back pops this screen off the navigation stack.
            setNavigationOnClickListener { NavHostFragment.findNavController(this@LabelFragment).popBackStack() }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LabelFragment.adapter
        }
        val fab = FloatingActionButton(context).apply {
            setImageResource(R.drawable.ic_memo_add)
            setOnClickListener { viewModel.createLabel() }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(-1, -2))
            // Height 0 with weight 1 lets the list take all the room below the toolbar.
            addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        }
        return FrameLayout(context).apply {
            addView(content)
            // 16dp in pixels: at density 2.0 the margin is 32 px on every side.
            val margin = (16 * resources.displayMetrics.density).toInt()
            // The add button floats over the list at the bottom end.
            addView(fab, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END or android.view.Gravity.BOTTOM).apply {
                setMargins(margin, margin, margin, margin)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.labelItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.showEditDialogEvent.observeEvent(viewLifecycleOwner) { label ->
            NavHostFragment.findNavController(this).navigate(R.id.dialog_label_edit, Bundle().apply {
                // A null label means a new one, passed as Label.NO_ID.
                putLong(LabelEditViewModel.LABEL_ID, label?.id ?: Label.NO_ID)
            })
        }
        // The label saved by LabelEditDialog returns here through the shared view model.
        sharedViewModel.labelAddEvent.observeEvent(viewLifecycleOwner) { viewModel.onLabelAdded(it) }
        viewModel.start()
    }

    /**
     * Nothing is deleted unless the delete button is pressed.
     */
    private fun confirmDelete(label: Label) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.memo_delete_label_confirmation, label.name))
            .setPositiveButton(R.string.memo_delete) { _, _ -> viewModel.deleteLabel(label) }
            .setNegativeButton(R.string.title_cancel, null)
            .show()
    }

    private inner class LabelAdapter : ListAdapter<LabelViewModel.LabelListItem, LabelViewHolder>(DIFF_CALLBACK) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LabelViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            // Each item pairs a label with whether it is ticked.
            val (label, checked) = getItem(position)
            val binding = holder.binding
            binding.labelTxv.text = label.name
            // While choosing for a note, the icon is a ticked or empty checkbox according to
            // checked; otherwise it is the plain label icon, whatever checked holds.
            binding.labelImv.setImageResource(
                if (viewModel.isSelectingForNote && checked) R.drawable.ic_memo_checkbox_checked
                else if (viewModel.isSelectingForNote) R.drawable.ic_memo_checkbox_unchecked
                else R.drawable.ic_memo_label
            )
            binding.hiddenImv.setImageResource(if (label.hidden) R.drawable.ic_memo_hidden else R.drawable.ic_memo_visible)
            // Listeners are set on every bind, so a reused row acts on the label it now shows.
            binding.hiddenImv.setOnClickListener { viewModel.toggleHidden(label) }
            binding.labelLayout.setOnClickListener { viewModel.onLabelClicked(label) }
            binding.labelLayout.setOnLongClickListener {
                confirmDelete(label)
                true
            }
        }
    }

    private class LabelViewHolder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LabelViewModel.LabelListItem>() {
            // Rows are the same label when their ids match; contents compare the whole item with
            // equals, so any change that equals sees rebinds the row.
            override fun areItemsTheSame(old: LabelViewModel.LabelListItem, new: LabelViewModel.LabelListItem) =
                old.label.id == new.label.id

            override fun areContentsTheSame(old: LabelViewModel.LabelListItem, new: LabelViewModel.LabelListItem) =
                old == new
        }
    }
}
