/*
 * Shows a mixed list of Header rows and Event task rows in a RecyclerView, with headers spanning
 * every column of a staggered grid. Data comes in two steps: setListItem stores a master copy,
 * then the filter builds a subset from that copy and submits it to the ListAdapter. Binding,
 * counting and click handling all read the submitted currentList, not the master copy. If the
 * filter runs before setListItem, it finds an empty master list and submits nothing to show. Row
 * clicks, header clicks, completion toggles and subtask taps are passed to the TaskListner along
 * with the row's position.
 */
package calendar.agenda.schedule.event.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.customViews.RecyclerTouchListener
import calendar.agenda.schedule.event.databinding.ListItemHeaderBinding
import calendar.agenda.schedule.event.databinding.ListItemTaskBinding
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.model.Header
import calendar.agenda.schedule.event.ui.interfaces.TaskListner
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.TaskCategoryDiffUtils
import calendar.agenda.schedule.event.utils.Utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

/**
 * ListAdapter diffs each submitted list against the previous one using
 * TaskCategoryDiffUtils.ITEM_DIFF_CALLBACK, so callers submit new lists instead of changing rows
 * in place.
 */
class TaskMainAdapter(var taskListener: TaskListner?) : ListAdapter<Any, RecyclerView.ViewHolder>(TaskCategoryDiffUtils.ITEM_DIFF_CALLBACK), Filterable {

    companion object {
        const val ITEM_HEADER_TYPE = 1
        const val ITEM_TASK_TYPE = 2
    }

    /**
     * Master copy used only as the filter's source; it is not the list being displayed.
     */
    private val list = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType comes from getItemViewType, which only returns the two constants; any other
        // value falls back to the header layout.
        when (viewType) {
            ITEM_HEADER_TYPE -> {
                val binding: ListItemHeaderBinding =
                    ListItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                viewHolder = HeaderViewHolder(binding)
            }

            ITEM_TASK_TYPE -> {
                val binding: ListItemTaskBinding =
                    ListItemTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                viewHolder = TaskNewViewHolder(binding)
            }

            else -> {
                val binding: ListItemHeaderBinding =
                    ListItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                viewHolder = HeaderViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The existing params are copied into staggered-grid params so isFullSpan can be set:
        // headers stretch across all columns and tasks fill one column each.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(holder.itemView.layoutParams)
        layoutParams.isFullSpan = getItemViewType(position) == ITEM_HEADER_TYPE
        holder.itemView.layoutParams = layoutParams
        when (getItemViewType(position)) {
            ITEM_HEADER_TYPE -> {
                val view = holder as HeaderViewHolder
                view.bind(currentList[position] as Header, position)
            }

            ITEM_TASK_TYPE -> {
                val view = holder as TaskNewViewHolder
                view.bind(currentList[position] as Event, position)
            }
        }
    }

    /**
     * Builds the due text from three inputs: dateString picks the case, time gives the clock part
     * and date gives the day part. For today or tomorrow only the time is returned, followed by
     * one trailing space because timePart is still empty. For other days it returns "dd MMM" in
     * the current year or "dd MMM, yyyy" otherwise, then a space and the time. Both use the
     * selected app language and are uppercased with Locale.ROOT.
     */
    fun dateTime(mContext: Context, dateString: String?, time: Long, date: Long): String {
        var datePart: String
        var timePart = ""
        val lang = mContext.resources.getStringArray(R.array.language_code)
        // The saved language position indexes language_code directly, so it must fall within that
        // array.
        val currentLocale = lang[AppPreferences.getSelectedLanguagePosition(mContext)]
        val today = LocalDate.now()
        val tomorrow = LocalDate.now().plusDays(1)
        when {
            // LocalDate.toString() gives ISO yyyy-MM-dd, so dateString only matches when it uses
            // that same form.
            today.toString().equals(dateString, true) -> {
                datePart = DateFormat.format(Utils.getTimeFormateSetting(mContext), Date(time))
                    .toString().uppercase(Locale.ROOT)
                return "$datePart $timePart"
            }

            tomorrow.toString().equals(dateString, true) -> {
                datePart = DateFormat.format(Utils.getTimeFormateSetting(mContext), Date(time))
                    .toString().uppercase(Locale.ROOT)
                return "$datePart $timePart"
            }

            // The current year comes from Joda DateTime and is compared as text with the
            // four-digit year of the date millis.
            DateTime().year.toString() == (DateFormat.format("yyyy", Date(date))).toString() -> {
                datePart =
                    SimpleDateFormat("dd MMM", Locale(currentLocale)).format(date).toString()
            }

            else -> {
                val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale(currentLocale))
                datePart = dateFormat.format(date).toString()
            }
        }
        val dateFormat = SimpleDateFormat(Utils.getTimeFormateSetting(mContext), Locale(currentLocale))
        timePart = dateFormat.format(time).toString().uppercase(Locale.ROOT)
        return "$datePart $timePart"
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Returns ITEM_TASK_TYPE for events and ITEM_HEADER_TYPE for everything else.
     */
    override fun getItemViewType(position: Int): Int {
        if (currentList.get(position) is Event) {
            return ITEM_TASK_TYPE
        } else {
            return ITEM_HEADER_TYPE
        }
    }

    inner class HeaderViewHolder(var binding: ListItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: Header, position: Int) {
            val mContext = binding.root.context
            binding.headerLayout.visibility = View.VISIBLE
            // OR-ing the flag adds the underline and keeps any paint flags already set.
            binding.headerLayout.paintFlags = binding.headerLayout.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.headerLayout.text = header.name
            binding.root.setOnClickListener {
                // The holder's current adapter position is read at click time. The row is
                // rechecked to still be a Header before it is cast.
                val pos = adapterPosition
                if (pos > RecyclerView.NO_POSITION && pos < currentList.size) {
                    if (currentList.get(pos) is Header) {
                        taskListener?.onTaskHeaderClick(pos, currentList.get(pos) as Header)
                    }
                }
            }
        }
    }

    inner class TaskNewViewHolder(var binding: ListItemTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var subTaskTouchListener: RecyclerTouchListener? = null

        @SuppressLint("SetTextI18n")
        fun bind(event: Event, position: Int) {
            val mContext = binding.root.context
            binding.taskName.text = event.eventname
            var dueDateAndTime: String

            dueDateAndTime = dateTime(
                mContext,
                event.date,
                event.eventStartTime,
                event.eventStartDate
            )

            binding.taskTime.text = "  $dueDateAndTime"
            // Example: with 5 subtasks, 2 of them checked, the label reads "2/5" followed by the
            // completed title string.
            if (event.subTaskList.size > 0) {
                var checkedCount = 0
                for (i in event.subTaskList.indices) {
                    if (event.subTaskList[i].isChecked) {
                        checkedCount++
                    }
                }
                binding.setCount.text = checkedCount.toString() + "/" + event.subTaskList.size + " " + mContext.getString(
                    R.string.title_completed
                )
                binding.subTaskListCountLayout.visibility = View.VISIBLE
                binding.subTaskList.visibility = View.VISIBLE
            } else {
                binding.subTaskListCountLayout.visibility = View.GONE
                binding.subTaskList.visibility = View.GONE
            }
            // A fresh subtask adapter is created on every bind, so a recycled holder never shows
            // the previous event's subtasks.
            val listSubTaskAdapter = ListSubTaskAdapter(mContext)
            binding.subTaskList.adapter = listSubTaskAdapter
            listSubTaskAdapter.setSubTaskList(event.subTaskList)

            binding.completeIcon.setColorFilter(
                getThemeColor(mContext),
                PorterDuff.Mode.SRC_IN
            )
            binding.completeIcon.setOnClickListener {
                val pos = adapterPosition
                if (pos > RecyclerView.NO_POSITION && pos < currentList.size) {
                    // Sends the toggled state: a null or false complete becomes true, and true
                    // becomes false.
                    taskListener?.onTaskCheckChangeClick(pos, event, event.complete != true)
                }
            }
            binding.taskTime.setCompoundDrawableTintList(
                ColorStateList.valueOf(
                    getThemeColor(
                        mContext
                    )
                )
            )

            binding.root.setOnClickListener {
                val pos = adapterPosition
                if (pos > RecyclerView.NO_POSITION) {
                    taskListener?.onTaskEditClick(
                        pos,
                        event
                    )
                }
            }

            // The holder is bound again each time it is recycled. Removing the old listener first
            // stops listeners from piling up and stops one tap from also firing for events bound
            // earlier.
            subTaskTouchListener?.let { binding.subTaskList.removeOnItemTouchListener(it) }
            subTaskTouchListener = RecyclerTouchListener(
                    mContext,
                    binding.subTaskList,
                    object : RecyclerTouchListener.ClickListener {
                        override fun onClick(view: View, position: Int) {
                            if (position > RecyclerView.NO_POSITION) {
                                // Here position is the tapped subtask row's index inside the
                                // nested list, not the task's adapter position; it is passed with
                                // the event captured at bind time.
                                taskListener?.onTaskClick(position, event)
                            }
                        }

                        override fun onLongClick(view: View, position: Int) {
                        }
                    })
            binding.subTaskList.addOnItemTouchListener(subTaskTouchListener!!)
        }
    }

    @SuppressLint("Recycle")
    private fun getThemeColor(context: Context): Int {
        // Loads the rainbow_text color array, using 0 for entries that cannot be read. The
        // "type_color" theme picks a color by the saved index; any other theme parses the accent
        // color of the selected calendar theme.
        val typedArray = context.resources.obtainTypedArray(R.array.rainbow_text)
        val calendarColor = IntArray(typedArray.length())
        for (i in 0 until typedArray.length()) {
            calendarColor[i] = typedArray.getColor(i, 0)
        }
        typedArray.recycle()
        return if (AppPreferences.getThemeType(context) == "type_color") {
            calendarColor[AppPreferences.getCalenderColorSelect(context)]
        } else {
            Color.parseColor(
                context?.let { it1 -> AppPreferences.getCalenderThemeSelect(it1) }?.accentColor
            )
        }
    }


    /**
     * Position must be a valid index into currentList, or the copy's set call throws.
     */
    fun updateSingleItem(position: Int, task: Event) {
        // currentList is read-only, so a changed copy is submitted.
        submitList(currentList.toMutableList().also { it[position] = task })
        // Asks for a rebind of that row even when the diff callback sees the old and new item as
        // the same.
        notifyItemChanged(position)
    }


    override fun getFilter(): Filter {
        return customFilter
    }

    /**
     * Only replaces the master copy and submits nothing itself. The screen changes only after
     * getFilter().filter(...) runs.
     */
    fun setListItem(list: List<Any>) {
        this.list.clear()
        this.list.addAll(list)
    }
    private val customFilter: Filter = object : Filter() {
        // A null, empty or "All" constraint keeps every item. Any other value keeps events whose
        // eventType contains it as a case-sensitive substring and always keeps headers. Example:
        // "Work" keeps "Work" and "Homework" events, and every header stays even if none of its
        // events match.
        override fun performFiltering(constraints: CharSequence?): FilterResults {
            val filteredList: MutableList<Any> = java.util.ArrayList()
            if (constraints == null || constraints.isEmpty()) {
                filteredList.addAll(list)
            } else {
                if (constraints == "All") {
                    filteredList.addAll(list)
                }else{

                for (item in list) {
                    if (item is Event) {
                        val current = item.eventType
                        if (current.isNotEmpty() && current!!.contains(constraints)) {
                            filteredList.add(item)
                        }
                    }else{
                        filteredList.add(item)
                    }
                }
                }

            }
            try {
                // Listener errors are caught and printed so they cannot stop the results from
                // being returned. The count passed includes header rows.
                taskListener?.onFilter(filteredList.size)
            }catch (e:Exception){
                e.printStackTrace()
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        // A null result leaves the displayed list as it is; otherwise the filtered list replaces
        // currentList through the diff.
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            if (filterResults!=null)
            submitList(filterResults!!.values as MutableList<Any>)

        }
    }
}
