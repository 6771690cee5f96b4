/*
 * Renders the editor's row list, one view type for each row class. Title, content and item text
 * fields write typed text into the row's text object, so the view model sees edits without a
 * callback; only a newline in an item is reported. Checkbox, delete, add, drag and chip actions go
 * through Callback with the holder's current bindingAdapterPosition, which the view model reads
 * against its own row list before submitting a new one. The diff treats an item as the same row as
 * long as it keeps its text object.
 */
package calendar.agenda.schedule.event.memo.ui.edit.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ItemEditContentBinding
import calendar.agenda.schedule.event.databinding.ItemEditDateBinding
import calendar.agenda.schedule.event.databinding.ItemEditHeaderBinding
import calendar.agenda.schedule.event.databinding.ItemEditItemAddBinding
import calendar.agenda.schedule.event.databinding.ItemEditItemBinding
import calendar.agenda.schedule.event.databinding.ItemEditLabelsBinding
import calendar.agenda.schedule.event.databinding.ItemEditTitleBinding
import calendar.agenda.schedule.event.databinding.ViewEditChipLabelBinding
import calendar.agenda.schedule.event.databinding.ViewEditChipReminderBinding
import calendar.agenda.schedule.event.memo.strikethroughText
import calendar.agenda.schedule.event.memo.utils.RelativeDateFormatter
import java.text.DateFormat

class EditAdapter(private val callback: Callback) :
    ListAdapter<EditListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Positions are indexes in the submitted row list, read when the action happens.
     */
    interface Callback {
        fun onNoteItemChanged(pos: Int)
        fun onNoteItemCheckChanged(pos: Int, checked: Boolean)
        fun onNoteItemDeleteClicked(pos: Int)
        fun onNoteItemAddClicked()
        fun onNoteItemSwapped(from: Int, to: Int)
        fun onNoteLabelClicked()
        fun onNoteReminderClicked()
    }

    /** Moves checklist items by their drag handle. */
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // Rows move only onto item rows. The view model reorders and submits a new list; true lets
        // the helper go on with the drag. The swipe directions are 0, so onSwiped never runs.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (target !is ItemViewHolder) return false
            callback.onNoteItemSwapped(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        // Drags start only from the handle touch listener in ItemViewHolder.
        override fun isLongPressDragEnabled() = false
    })

    /**
     * The when has no else, so a new row class needs its own branch and view type here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is EditDateItem -> TYPE_DATE
        is EditTitleItem -> TYPE_TITLE
        is EditContentItem -> TYPE_CONTENT
        is EditItemItem -> TYPE_ITEM
        EditItemAddItem -> TYPE_ITEM_ADD
        is EditCheckedHeaderItem -> TYPE_HEADER
        is EditChipsItem -> TYPE_CHIPS
    }

    /**
     * The else branch covers TYPE_CHIPS.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATE -> SimpleViewHolder(ItemEditDateBinding.inflate(inflater, parent, false).root)
            TYPE_TITLE -> SimpleViewHolder(ItemEditTitleBinding.inflate(inflater, parent, false).root)
            TYPE_CONTENT -> SimpleViewHolder(ItemEditContentBinding.inflate(inflater, parent, false).root)
            TYPE_ITEM -> ItemViewHolder(ItemEditItemBinding.inflate(inflater, parent, false))
            // The add row carries no data, so its click listener is set once at creation.
            TYPE_ITEM_ADD -> SimpleViewHolder(ItemEditItemAddBinding.inflate(inflater, parent, false).root).also { holder ->
                holder.itemView.setOnClickListener { callback.onNoteItemAddClicked() }
            }
            TYPE_HEADER -> SimpleViewHolder(ItemEditHeaderBinding.inflate(inflater, parent, false).root)
            else -> SimpleViewHolder(ItemEditLabelsBinding.inflate(inflater, parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is EditDateItem -> ItemEditDateBinding.bind(view).dateEdt.text =
                RelativeDateFormatter(view.resources) { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
                    .format(item.date, System.currentTimeMillis(), 6)
            is EditTitleItem -> ItemEditTitleBinding.bind(view).titleEdt.apply {
                // Edits are written back into the row's text object, which saveNote reads.
                isEnabled = item.editable
                bind(item.title.text) { item.title.replaceAll(it) }
            }
            is EditContentItem -> ItemEditContentBinding.bind(view).contentEdt.apply {
                isEnabled = item.editable
                bind(item.content.text) { item.content.replaceAll(it) }
            }
            is EditItemItem -> (holder as ItemViewHolder).bind(item)
            is EditCheckedHeaderItem -> ItemEditHeaderBinding.bind(view).titleTxv.text =
                view.resources.getQuantityString(R.plurals.memo_checked_items, item.count, item.count)
            is EditChipsItem -> bindChips(ItemEditLabelsBinding.bind(view), item)
            // The add row has nothing to bind.
            EditItemAddItem -> Unit
        }
    }

    private fun bindChips(binding: ItemEditLabelsBinding, item: EditChipsItem) {
        val inflater = LayoutInflater.from(binding.root.context)
        // Holders are reused, so old chips are cleared first; the reminder chip comes before the
        // label chips and is struck through when done.
        binding.chipGroup.removeAllViews()
        item.reminder?.let { reminder ->
            val chip = ViewEditChipReminderBinding.inflate(inflater, binding.chipGroup, false).root
            chip.text = RelativeDateFormatter(chip.resources) { DateFormat.getDateInstance(DateFormat.SHORT).format(it) }
                .format(reminder.next, System.currentTimeMillis(), 6)
            chip.strikethroughText = reminder.done
            chip.setOnClickListener { callback.onNoteReminderClicked() }
            binding.chipGroup.addView(chip)
        }
        for (label in item.labels) {
            val chip = ViewEditChipLabelBinding.inflate(inflater, binding.chipGroup, false).root
            chip.text = label.name
            chip.setOnClickListener { callback.onNoteLabelClicked() }
            binding.chipGroup.addView(chip)
        }
    }

    private class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemViewHolder(val binding: ItemEditItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EditItemItem) {
            // Cleared before setting isChecked, so binding a reused holder does not report a check
            // change.
            binding.itemChk.setOnCheckedChangeListener(null)
            binding.itemChk.isChecked = item.checked
            binding.itemChk.isEnabled = item.editable
            binding.itemChk.setOnCheckedChangeListener { _, checked ->
                callback.onNoteItemCheckChanged(bindingAdapterPosition, checked)
            }
            binding.contentEdt.isEnabled = item.editable
            binding.contentEdt.strikethroughText = item.checked
            binding.contentEdt.bind(item.content.text) {
                item.content.replaceAll(it)
                // A newline makes the view model split this item into several.
                if (it.contains('\n')) callback.onNoteItemChanged(bindingAdapterPosition)
            }
            // INVISIBLE rather than GONE keeps the row's layout the same when read-only.
            binding.deleteImv.visibility = if (item.editable) View.VISIBLE else View.INVISIBLE
            binding.deleteImv.setOnClickListener { callback.onNoteItemDeleteClicked(bindingAdapterPosition) }
            binding.dragImv.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN && item.editable) itemTouchHelper.startDrag(this)
                // Returns false so the touch is not consumed.
                false
            }
        }
    }

    companion object {
        /**
         * The values only need to be distinct.
         */
        private const val TYPE_DATE = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 2
        private const val TYPE_ITEM = 3
        private const val TYPE_ITEM_ADD = 4
        private const val TYPE_HEADER = 5
        private const val TYPE_CHIPS = 6

        /** Rows keep their text objects, so a row is the same row while its text is edited. */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EditListItem>() {
            override fun areItemsTheSame(old: EditListItem, new: EditListItem) = when {
                // The date, title, content, add, header and chips rows each appear at most once,
                // so their class is enough to match them.
                old is EditItemItem && new is EditItemItem -> old.content === new.content
                else -> old::class == new::class
            }

            override fun areContentsTheSame(old: EditListItem, new: EditListItem) = when {
                // Items are always rebound, as their checked state and text live in mutable
                // objects that equals cannot compare over time.
                old is EditItemItem && new is EditItemItem -> false
                else -> old == new
            }
        }
    }
}
