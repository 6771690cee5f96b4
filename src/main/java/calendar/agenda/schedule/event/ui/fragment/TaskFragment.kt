/*
 * Reads all events from the database off the main thread and keeps only tasks with a parseable
 * date. Each task is filed into one of four day-distance buckets, and the buckets are built into a
 * header-plus-tasks list for TaskMainAdapter. The adapter callbacks write straight to the event
 * DAO. A check toggle updates one row in place, a delete reloads the whole list, and a tap or edit
 * opens the details screen. A receiver registered in onViewCreated and unregistered in
 * onDestroyView reloads the list on task broadcasts. The database helper is acquired lazily
 * through helper() and released in onDestroy.
 */
package calendar.agenda.schedule.event.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.databinding.FragmentTaskBinding
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.model.Header
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity
import calendar.agenda.schedule.event.ui.adapter.TaskMainAdapter
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog
import calendar.agenda.schedule.event.ui.interfaces.TaskListner
import calendar.agenda.schedule.event.utils.AppPreferences
import calendar.agenda.schedule.event.utils.commonCalendar
import com.j256.ormlite.android.apptools.OpenHelperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Home's task tab. Tasks (events of type 11) are listed under the task_array headers by their
 * day, as the task screen does: today, tomorrow, upcoming (2 to 8 days ahead) and older (9 days
 * ahead and later); past days are not listed. The list reloads on the add and edit task
 * broadcasts.
 */
class TaskFragment : Fragment() {

    private lateinit var binding: FragmentTaskBinding
    private var databaseHelper: DatabaseHelper? = null

    /**
     * Built lazily, so one listener object is created and its check callback can refer back to
     * taskMainAdapter itself.
     */
    private val taskMainAdapter: TaskMainAdapter by lazy {
        TaskMainAdapter(object : TaskListner {
            override fun onTaskHeaderClick(position: Int, header: Header?) {}

            override fun onTaskClick(pos: Int, event: Event?) {
                // A plain tap on a task is handled exactly like the edit action.
                if (event != null) onTaskEditClick(pos, event)
            }

            override fun onTaskCheckChangeClick(pos: Int, event: Event?, isChecked: Boolean) {
                if (event == null) return
                event.complete = isChecked
                // The DAO write runs on the calling thread, unlike the read in loadTasks. Only
                // this row is redrawn, and the task is not moved between sections.
                helper().eventDao.update(event)
                taskMainAdapter.updateSingleItem(pos, event)
            }

            override fun onTaskEditClick(pos: Int, event: Event?) {
                startActivity(
                    Intent(requireContext(), TaskDetailsActivity::class.java)
                        .putExtra("event_details", event).putExtra("is_show_ads", false)
                )
            }

            override fun onTaskDeleteClick(pos: Int, event: Event?) {
                if (event == null) return
                helper().eventDao.delete(event)
                // A delete can empty a section or the whole list, so everything is rebuilt,
                // including the empty-state views.
                loadTasks()
            }

            override fun onFilter(pos: Int) {}
        })
    }

    /**
     * Registered for both the add and the edit action; either one triggers a full reload.
     */
    private val reloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadTasks()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonCalendar.setFragmentLastOpen("TaskFragment")
        val color = themeColor()
        binding.addTask.backgroundTintList = ColorStateList.valueOf(color)
        binding.addTask.setOnClickListener {
            val addTaskDialog = AddTaskDialog(0)
            addTaskDialog.show(childFragmentManager, addTaskDialog.tag)
        }
        binding.taskListview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.taskListview.adapter = taskMainAdapter

        val filter = IntentFilter("addTaskBroadCast")
        filter.addAction("editTaskBroadCast")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app. Each
        // registration here is matched by the unregister in onDestroyView.
        ContextCompat.registerReceiver(requireContext(), reloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        loadTasks()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadTasks() {
        // Resources and the colour are read on the main thread before the coroutine starts.
        // headerNames needs at least four entries, one per section.
        val headerNames = resources.getStringArray(R.array.task_array)
        val green = ContextCompat.getColor(requireContext(), R.color.green)
        viewLifecycleOwner.lifecycleScope.launch {
            // Index 0 is today, 1 tomorrow, 2 upcoming and 3 later; the final list keeps this
            // order.
            val sections = List(4) { arrayListOf<Event>() }
            withContext(Dispatchers.IO) {
                val today = LocalDate.now()
                for (event in helper().eventDao.allEventList) {
                    if (event.type != Constant.TYPE_TASK) continue
                    // Dates are parsed as ISO yyyy-MM-dd. A null or unparseable date drops that
                    // task instead of failing the whole load.
                    val date = event.date?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: continue
                    // The difference is counted from today to the task's day. For example, a task
                    // five days ahead gives 5 and goes to upcoming, while a task one day back
                    // gives -1, matches no branch and is left out.
                    when (ChronoUnit.DAYS.between(today, date)) {
                        0L -> sections[0].add(event)
                        1L -> sections[1].add(event)
                        in 2L..8L -> sections[2].add(event)
                        in 9L..Long.MAX_VALUE -> sections[3].add(event)
                    }
                }
            }
            // Every header is added even when its section is empty, so a non-empty list always
            // holds four header rows.
            val taskList = ArrayList<Any>()
            for (i in sections.indices) {
                taskList.add(Header().apply { name = headerNames[i]; this.color = green })
                taskList.addAll(sections[i])
            }
            // Emptiness is judged on the task sections alone, because the headers are always
            // present.
            val empty = sections.all { it.isEmpty() }
            binding.taskListview.visibility = if (empty) View.INVISIBLE else View.VISIBLE
            binding.loutNoData.visibility = if (empty) View.VISIBLE else View.GONE
            taskMainAdapter.setListItem(taskList)
            taskMainAdapter.submitList(taskList)
            // This forces every row to redraw, whatever submitList's diff reports.
            taskMainAdapter.notifyDataSetChanged()
        }
    }

    /** The task tab has no banner of its own (Home hides its banner here), so there is none to show. */
    fun showAds() {}

    /** See showAds: there is no banner to clear. */
    fun clearBannerr() {}

    /**
     * The helper is fetched once per fragment and reused. Each fetch through OpenHelperManager is
     * matched by the single releaseHelper in onDestroy.
     */
    private fun helper(): DatabaseHelper {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(requireContext(), DatabaseHelper::class.java)
        }
        return databaseHelper!!
    }

    /**
     * Same choice as the category chips, except that an undefined rainbow entry falls back to
     * black here instead of 0.
     */
    private fun themeColor(): Int {
        if (AppPreferences.getThemeType(requireContext()) == "type_color") {
            val colors = resources.obtainTypedArray(R.array.rainbow_text)
            val color = colors.getColor(AppPreferences.getCalenderColorSelect(requireContext()), Color.BLACK)
            colors.recycle()
            return color
        }
        return Color.parseColor(AppPreferences.getCalenderThemeSelect(requireContext()).getAccentColor())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each created view registers and
        // unregisters exactly once.
        requireContext().unregisterReceiver(reloadReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (databaseHelper != null) {
            // Released only when helper() acquired one, which keeps OrmLite's helper reference
            // count balanced.
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }
}
