/*
 * Shows note items as after-call memo rows. Each row displays a title styled by getHighlightedText
 * with two colours that are read once from resources. Tapping a row passes that item and its
 * position to callback.
 */
package calendar.agenda.schedule.event.callrado

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.databinding.ListItemMemoAfterCallBinding
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListItem
import calendar.agenda.schedule.event.memo.ui.note.adapter.getHighlightedText

class AfterCallMemoAdapter(
    var mContext: Context,
    val listItems: List<NoteListItem>,
    val callback: (NoteListItem, Int) -> Unit
) :
    RecyclerView.Adapter<AfterCallMemoAdapter.AfterCallListViewHolder>() {


    /**
     * Both colours are resolved when the adapter is built and then reused for every bound row.
     */
    val highlightBackgroundColor = ContextCompat.getColor(mContext,R.color.color_highlight)
    val highlightForegroundColor = ContextCompat.getColor(mContext,R.color.color_on_highlight)


    /**
     * The holder is an inner class so its click listener can read listItems and callback.
     */
    inner class AfterCallListViewHolder(var binding: ListItemMemoAfterCallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is -1 (NO_POSITION) while the holder is detached or its
                // position is pending. Taps in that state are ignored.
                if (absoluteAdapterPosition > -1) {
                    callback(listItems[absoluteAdapterPosition], absoluteAdapterPosition)
                }
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterCallListViewHolder {
        return AfterCallListViewHolder(
            ListItemMemoAfterCallBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    /**
     * Every element is cast to NoteItem. Any other NoteListItem type throws ClassCastException,
     * which is printed, and the recycled row keeps whatever text it showed before.
     */
    override fun onBindViewHolder(holder: AfterCallListViewHolder, position: Int) {
        try {
            holder.binding.languageName.text = getHighlightedText(
                (listItems[position] as NoteItem).title,
                highlightBackgroundColor,
                highlightForegroundColor
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return listItems.size
    }

}
