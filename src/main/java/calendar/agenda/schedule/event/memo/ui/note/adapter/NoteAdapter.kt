/*
 * Shows message, header and note rows in a RecyclerView through ListAdapter, which diffs each new
 * list by row id and by data-class equality. Each kind of row has its own view type and its own
 * holder. Note holders rebuild their preview lines, overflow text, reminder chip, action button
 * and label chips on every bind, and send clicks back through Callback. Headers and messages take
 * the full width when the layout manager is a staggered grid.
 */
package calendar.agenda.schedule.event.memo.ui.note.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ItemHeaderBinding
import calendar.agenda.schedule.event.databinding.ItemMessageBinding
import calendar.agenda.schedule.event.databinding.ItemNoteLabelBinding
import calendar.agenda.schedule.event.databinding.ItemNoteListBinding
import calendar.agenda.schedule.event.databinding.ItemNoteListItemBinding
import calendar.agenda.schedule.event.memo.strikethroughText
import calendar.agenda.schedule.event.memo.ui.note.Highlighted
import calendar.agenda.schedule.event.memo.utils.RelativeDateFormatter
import java.text.DateFormat

class NoteAdapter(private val callback: Callback) :
    ListAdapter<NoteListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The three note methods have the same signatures as NoteViewModel's handlers.
     */
    interface Callback {
        fun onNoteItemClicked(item: NoteItem)
        fun onNoteItemLongClicked(item: NoteItem)
        fun onNoteActionButtonClicked(item: NoteItem)
        fun onMessageItemDismissed(item: MessageItem)
    }

    /**
     * The when covers every subclass of the sealed NoteListItem, so a new row type won't compile
     * until it gets a view type here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is MessageItem -> TYPE_MESSAGE
        is HeaderItem -> TYPE_HEADER
        is NoteItem -> TYPE_NOTE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than message or header gets a note holder.
        return when (viewType) {
            TYPE_MESSAGE -> MessageViewHolder(ItemMessageBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> HeaderViewHolder(ItemHeaderBinding.inflate(inflater, parent, false))
            else -> NoteViewHolder(ItemNoteListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a StaggeredGridLayoutManager supplies its own LayoutParams. With any other manager,
        // the as? cast gives null and no span is set.
        val item = getItem(position)
        // Headers and messages span the whole width of the grid.
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item !is NoteItem
        // Each holder class is created for exactly one view type, so the row casts below match the
        // holder.
        when (holder) {
            is MessageViewHolder -> holder.bind(item as MessageItem)
            is HeaderViewHolder -> holder.binding.titleTxv.setText((item as HeaderItem).title)
            is NoteViewHolder -> holder.bind(item as NoteItem)
        }
    }

    private inner class MessageViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessageItem) {
            binding.messageTxv.setText(item.message)
            // The listener is set on every bind, so it captures the item currently bound rather
            // than an earlier one.
            binding.closeImv.setOnClickListener { callback.onMessageItemDismissed(item) }
        }
    }

    private class HeaderViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class NoteViewHolder(val binding: ItemNoteListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Colours and the formatter are read once per holder, not once per bind.
         */
        private val highlightBackground = ContextCompat.getColor(context, R.color.color_highlight)
        private val highlightForeground = ContextCompat.getColor(context, R.color.color_on_highlight)
        /**
         * RelativeDateFormatter is given a lambda that formats a time as a short date in the
         * default locale.
         */
        private val dateFormatter = RelativeDateFormatter(context.resources) {
            DateFormat.getDateInstance(DateFormat.SHORT).format(it)
        }

        fun bind(item: NoteItem) {
            binding.cardView.isChecked = item.checked
            binding.cardView.setOnClickListener { callback.onNoteItemClicked(item) }
            // Returning true consumes the long click.
            binding.cardView.setOnLongClickListener {
                callback.onNoteItemLongClicked(item)
                true
            }
            binding.titleTxv.text = highlighted(item.title)
            // An empty title hides its view instead of leaving a blank line.
            binding.titleTxv.visibility = if (item.title.content.isEmpty()) View.GONE else View.VISIBLE
            binding.dateTxv.text = dateFormatter.format(item.note.lastModifiedDate, System.currentTimeMillis(), 6)
            binding.swipeImv.visibility = View.GONE

            // Rows and the overflow text are reset first, because the recycled holder may have
            // shown a note with more lines.
            binding.itemsLayout.removeAllViews()
            binding.infoTxv.visibility = View.GONE
            when (item) {
                is NoteItemText -> addItemView(item.content, null)
                is NoteItemList -> {
                    item.items.forEachIndexed { i, text -> addItemView(text, item.itemsChecked[i]) }
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    if (item.overflowCount > 0) {
                        binding.infoTxv.visibility = View.VISIBLE
                        binding.infoTxv.text = context.resources.getQuantityString(
                            if (item.onlyCheckedInOverflow) R.plurals.memo_more_checked_items else R.plurals.memo_more_items,
                            item.overflowCount, item.overflowCount
                        )
                    }
                }
            }

            val reminder = item.note.reminder
            binding.reminderChip.visibility = if (reminder == null) View.GONE else View.VISIBLE
            if (reminder != null) {
                binding.reminderChip.text = dateFormatter.format(reminder.next, System.currentTimeMillis(), 6)
                // A reminder marked done is still shown, but struck through.
                binding.reminderChip.strikethroughText = reminder.done
            }
            binding.actionBtn.visibility = if (item.showMarkAsDone) View.VISIBLE else View.GONE
            binding.actionBtn.setOnClickListener { callback.onNoteActionButtonClicked(item) }

            // Label chips are rebuilt from nothing on each bind, for the same recycling reason as
            // the item rows.
            binding.labelGroup.removeAllViews()
            binding.labelGroup.visibility = if (item.labels.isEmpty()) View.GONE else View.VISIBLE
            for (label in item.labels) {
                val chip = ItemNoteLabelBinding.inflate(LayoutInflater.from(context), binding.labelGroup, false)
                chip.labelChip.text = label.name
                binding.labelGroup.addView(chip.root)
            }
        }

        /**
         * A text note shows its text as one row without a check box.
         */
        private fun addItemView(text: Highlighted, checked: Boolean?) {
            val row = ItemNoteListItemBinding.inflate(LayoutInflater.from(context), binding.itemsLayout, false)
            row.contentTxv.text = highlighted(text)
            // Only true strikes the text through; false and null both leave it plain.
            row.contentTxv.strikethroughText = checked == true
            row.checkboxImv.visibility = if (checked == null) View.GONE else View.VISIBLE
            if (checked != null) {
                row.checkboxImv.setImageResource(
                    if (checked) R.drawable.ic_memo_checkbox_checked else R.drawable.ic_memo_checkbox_unchecked
                )
            }
            binding.itemsLayout.addView(row.root)
        }

        private fun highlighted(text: Highlighted) = getHighlightedText(text, highlightBackground, highlightForeground)
    }

    companion object {
        /**
         * These numbers are private to this adapter and only need to differ from each other.
         */
        private const val TYPE_MESSAGE = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_NOTE = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NoteListItem>() {
            // Rows match by id. Contents are compared with data-class equals, so a changed checked
            // flag or changed highlights rebind the row.
            override fun areItemsTheSame(old: NoteListItem, new: NoteListItem) = old.id == new.id
            override fun areContentsTheSame(old: NoteListItem, new: NoteListItem) = old == new
        }
    }
}
