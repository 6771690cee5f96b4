/*
 * Shows the saved tasks in a two-column staggered grid split into sections for today, tomorrow,
 * the next week and later, with a category strip that filters the grid and a bottom sheet for
 * ticking off a task's subtasks. onCreate loads the categories, and initView calls setTaskData,
 * which reads every event through the ORMLite DAO, sorts tasks into the section lists, flattens
 * them with headers into taskList and hands that list to TaskMainAdapter. Edits made in the bottom
 * sheet are saved and then broadcast, and the receivers registered in onResume answer such
 * broadcasts by rebuilding the lists. When the activity is opened with a "fromMine" extra, only
 * the today section is built. Leaving goes through a back callback that may first show a shared
 * interstitial ad, then opens HomeActivity unless it already heads a task.
 */
package calendar.agenda.schedule.event.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import calendar.agenda.schedule.event.Constant
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.database.EventDao
import calendar.agenda.schedule.event.databinding.ActivityTaskMainBinding
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.model.Header
import calendar.agenda.schedule.event.model.SubTask
import calendar.agenda.schedule.event.ui.adapter.CategoryEventAdapter
import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter
import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter
import calendar.agenda.schedule.event.ui.adapter.TaskMainAdapter
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener
import calendar.agenda.schedule.event.ui.interfaces.TaskCategoryClickListener
import calendar.agenda.schedule.event.ui.interfaces.TaskListner
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao

import java.sql.SQLException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskMainActivity : BaseThemeActivity() {
    lateinit var binding: ActivityTaskMainBinding
    var eventDao: EventDao? = null
    /**
     * Every event read from the DAO; setTaskList keeps the previous contents if the read throws or
     * the DAO is null.
     */
    private var allTaskList = arrayListOf<Event>()
    private var taskCategoryList = arrayListOf<String>()
    /**
     * Per-section buckets refilled from allTaskList on each setTaskList call; each task lands in
     * at most one of them because the date windows do not overlap.
     */
    private var todayTaskList = arrayListOf<Event>()
    private var tomorrowTaskList = arrayListOf<Event>()
    private var upcomingTaskList = arrayListOf<Event>()
    private var olderTaskList = arrayListOf<Event>()
    /**
     * Flattened list given to the adapter, mixing Header and Event items: a header followed by
     * that section's events, four sections normally or only the first with "fromMine". Positions
     * reported by the adapter are used as indexes into this list.
     */
    val taskList: ArrayList<Any> = arrayListOf()
    var databaseHelper: DatabaseHelper? = null
    var id = -1
    var isHomeScreenOpen = false
    /**
     * Keeps onResume from registering the three receivers again each time the activity returns to
     * the front; they stay registered until onDestroy.
     */
    private var receiversRegistered = false

    /**
     * Filled by setTaskData from headerName; setTaskList reads indexes 0 to 3, so it must hold at
     * least four headers before setTaskList runs. It is only appended to, so those indexes keep
     * pointing at the headers made on the first call.
     */
    var headerList = ArrayList<Header>()
    lateinit var headerName: Array<String>

    /**
     * Kept so onTaskClick can skip opening a second sheet while one is showing.
     */
    internal var subTaskDialog: BottomSheetDialog? = null
    /**
     * Last category picked in the strip; setTaskData and the edit receiver reapply it after
     * rebuilding the list, and "All" means no filter is run on reload.
     */
    var selectedCategory = "All"

    /**
     * Handles back presses and the back icon. When a shared interstitial is loaded and ads are not
     * removed, navigation waits until the ad closes or fails to show, and the ad reference is then
     * cleared so the same ad is not shown twice; otherwise navigation happens at once. In every
     * path HomeActivity is started with FLAG_ACTIVITY_SINGLE_TOP only when it was not found at the
     * base of a running task and the launch intent has no "isFromMine" extra; this activity
     * finishes either way.
     */
    @Suppress("DEPRECATION")
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            System.gc()
            if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this@TaskMainActivity)) {
                if (StartActivity.mInterstitialAd != null) {
                    StartActivity.mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Here intent is still the activity's launch intent; the local val
                            // below shadows it only for the new HomeActivity intent.
                            if (!isHomeScreenOpen && !intent.hasExtra("isFromMine")) {
                                val intent = Intent(this@TaskMainActivity, HomeActivity::class.java)
                                intent.putExtra("isFirstTime", false)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)
                                finish()
                            } else {
                                finish()
                            }
                            StartActivity.mInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            if (!isHomeScreenOpen && !intent.hasExtra("isFromMine")) {
                                val intent = Intent(this@TaskMainActivity, HomeActivity::class.java)
                                intent.putExtra("isFirstTime", false)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)
                                finish()
                            } else {
                                finish()
                            }
                            StartActivity.mInterstitialAd = null
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                        }

                        override fun onAdImpression() {}
                    })
                }
                // Shown only after the callback is set, so dismissal or failure reaches the
                // navigation code above.
                if (StartActivity.mInterstitialAd != null) {
                    StartActivity.mInterstitialAd!!.show(this@TaskMainActivity)
                }
            } else {
                if (!isHomeScreenOpen && !intent.hasExtra("isFromMine")) {
                    val intent = Intent(this@TaskMainActivity, HomeActivity::class.java)
                    intent.putExtra("isFirstTime", false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_task_main, null, false)
        setContentView(binding.root)
        if (intent != null) {
            id = intent.getIntExtra("noty_id", -1)
        }
        // The saved language position indexes R.array.language_code; the resulting code becomes
        // the locale of the date formatters in setUpcomingTask and setOlderTask, so it must be set
        // before initView triggers setTaskData.
        language = resources.getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)]
        // No "singleTask" extra gives the all-tasks title; "singleTask" without "allTask" gives
        // today's title; both extras give the plain tasks title.
        if (!intent.hasExtra("singleTask")) {
            binding.toolbarTitle.text = getString(R.string.alltasks)
        } else if (!intent.hasExtra("allTask")) {
            binding.toolbarTitle.text = getString(R.string.title_today_tasks)
        } else {
            binding.toolbarTitle.text = getString(R.string.tasks)
        }

        // One entry per section header; setTaskData turns each into a Header, and setTaskList
        // needs at least four.
        headerName = resources.getStringArray(R.array.task_array)
        try {
            // The first use of databaseHelpers opens the ORMLite helper, which onDestroy releases.
            // If this throws, eventDao stays null and setTaskList keeps whatever allTaskList
            // already holds.
            eventDao = databaseHelpers!!.eventDao
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        // Detect whether HomeActivity is already running at the base of a task
        @Suppress("DEPRECATION")
        val mngr = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val taskList = mngr.getRunningTasks(Int.MAX_VALUE)
        for (i in taskList.indices) {
            val baseActivity = taskList[i].baseActivity!!

            // Matches on the base component's short string, so HomeActivity counts as open only
            // when it is the root of a listed task, not when it sits higher in a stack.
            if (baseActivity.toShortString().contains("calendar.agenda.schedule.event/calendar.agenda.schedule.event.ui.activity.HomeActivity")) {
                isHomeScreenOpen = true
            }
        }
        // Categories and the category adapter are set up first, initView then loads tasks and
        // attaches the grid, and the back callback is added last.
        initCategoryData()

        initView()
        initListener()

        onBackPressedDispatcher.addCallback(this, callback)

        // Without a connection the banner area is hidden here; setTaskData may still make it
        // visible again when there are tasks.
        if (!AdsUtils.isConnected(this)) {
            binding.relativeBanner.visibility = View.GONE
            binding.adBoarder.visibility = View.GONE
            binding.adBoarder1.visibility = View.GONE
        }
    }

    /**
     * Loads the category names for the strip: the saved list when it has entries, otherwise the
     * default string array, which is saved before use. "All" is then put at the front if missing;
     * in the default path that happens only after setTaskCategoryList has been called.
     */
    private fun initCategoryData() {

        taskCategoryList = if (AppPreferences.getTaskCategoryList(this) != null && AppPreferences.getTaskCategoryList(this).size != 0) {
            AppPreferences.getTaskCategoryList(this) as java.util.ArrayList<String>
        } else {
            val array = resources.getStringArray(R.array.task_tag_array_new)
            taskCategoryList.addAll(array)
            AppPreferences.setTaskCategoryList(this, taskCategoryList)
            taskCategoryList
        }

        if (!taskCategoryList.contains("All")) {
            taskCategoryList.add(0, "All")
        }

        setCategoryList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCategoryList() {
        binding.categoryList.adapter = categoryEventAdapter
        // Cache size equals the item count so every chip's view is kept rather than rebound while
        // scrolling.
        binding.categoryList.setItemViewCacheSize(taskCategoryList.size)
        categoryEventAdapter.submitList(taskCategoryList)
    }

    /**
     * Created on first use in setCategoryList. A click stores the category and runs the grid
     * adapter's filter with it; the result size comes back through onFilter.
     */
    private val categoryEventAdapter: CategoryEventAdapter by lazy {
        CategoryEventAdapter(object : TaskCategoryClickListener {
            override fun onCategoryClick(category: String) {
                if (category != null) {
                    selectedCategory = category
                }
                taskMainAdapter.filter.filter(category)
                taskMainAdapter.notifyDataSetChanged()
            }
        })
    }


    /**
     * Lazy adapter whose listener routes grid actions back into this activity: a tap opens the
     * subtask sheet, edit opens TaskDetailsActivity, delete and checkbox changes go to
     * onItemDelete and onTaskCheckClick, and onFilter toggles the empty state.
     */
    internal val taskMainAdapter: TaskMainAdapter by lazy {
        TaskMainAdapter(object : TaskListner {
            @RequiresApi(Build.VERSION_CODES.FROYO)
            override fun onTaskClick(pos: Int, event: Event?) {
                // Negative positions and null events are ignored; a new sheet opens only when none
                // has been made yet or the last one is no longer showing.
                if (pos > -1 && event != null) {
                    if (subTaskDialog == null) {
                        showEditSubTaskDialog(pos, event)
                    } else if (!subTaskDialog!!.isShowing) {
                        showEditSubTaskDialog(pos, event)
                    }
                }
            }

            override fun onTaskEditClick(pos: Int, event: Event?) {
                // Remembered so that an "editTaskBroadCast" with isEdit false can drop this event
                // from taskList.
                clickPosition = pos
                clickEvent = event
                // Skips starting TaskDetailsActivity when the click arrives while this activity is
                // finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    this@TaskMainActivity.startActivity(
                        Intent(
                            this@TaskMainActivity, TaskDetailsActivity::class.java
                        ).putExtra("event_details", event).putExtra("is_show_ads", false)
                    )
                }
            }

            override fun onTaskDeleteClick(pos: Int, event: Event?) {
                onItemDelete(event, pos)
            }

            override fun onTaskHeaderClick(pos: Int, header: Header?) {
                Log.d("TAG", "onTaskHeaderClick: ${header?.name}")
                val name = header?.name
                if (name == resources.getStringArray(R.array.task_array)[0]) {
                } else if (name == resources.getStringArray(R.array.task_array)[1]) {
                } else if (name == resources.getStringArray(R.array.task_array)[2]) {
                } else if (name == resources.getStringArray(R.array.task_array)[3]) {
                }
            }

            override fun onTaskCheckChangeClick(pos: Int, event: Event?, isCheck: Boolean) {
                onTaskCheckClick(pos, event, isCheck)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onFilter(size: Int) {
                Log.d("TAG", "onFilter: $size")
                // Same thresholds as setTaskData: with "fromMine" there is one header, so more
                // than 1 item means at least one task; otherwise four headers are present, so more
                // than 4 is needed. For example, a size of 5 in the normal view shows the grid and
                // a size of 4 shows the empty layout.
                CoroutineScope(Dispatchers.Main).launch {
                    if (intent.hasExtra("fromMine")) {
                        if (size > 1) {
                            binding.taskListview.visibility = View.VISIBLE
                            binding.loutNoData.visibility = View.GONE

                        } else {
                            binding.taskListview.visibility = View.INVISIBLE
                            binding.loutNoData.visibility = View.VISIBLE

                        }
                    } else {
                        if (size > 4) {
                            binding.taskListview.visibility = View.VISIBLE
                            binding.loutNoData.visibility = View.GONE
                        } else {
                            binding.taskListview.visibility = View.INVISIBLE
                            binding.loutNoData.visibility = View.VISIBLE

                        }
                    }
                }

            }

        })
    }

    private fun showHideEmpty() {
        binding.taskListview.visibility = if (taskMainAdapter.currentList.size > 4) View.VISIBLE else View.GONE
    }


    var clickPosition = 0
    var clickEvent: Event? = null

    @SuppressLint("NotifyDataSetChanged")
    internal fun onTaskCheckClick(pos: Int, event: Event?, isCheck: Boolean) {
        if (event != null) {
            event.complete = isCheck
        }
        if (event != null) {
            taskList[pos] = event
        }
        if (eventDao != null) {
            try {
                eventDao!!.update(event)

            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        if (event != null) taskMainAdapter.updateSingleItem(pos, event)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun onItemDelete(event: Event?, pos: Int) {
        if (eventDao != null) {
            try {
                eventDao!!.delete(event)

                // An explicit iterator lets items be removed while walking the list without a
                // ConcurrentModificationException.
                val iterator = taskList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is Event && event != null && item.eventId == event.eventId) {
                        iterator.remove()
                        taskMainAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(Build.VERSION_CODES.FROYO)
    fun showEditSubTaskDialog(pos: Int, event: Event) {
        subTaskDialog = BottomSheetDialog(this, R.style.TransparentDialog)

        subTaskDialog!!.setContentView(R.layout.dialog_edit_sub_task)
        val window = subTaskDialog!!.window
        window!!.navigationBarColor = ContextCompat.getColor(this, R.color.ads_bg_color)
        subTaskDialog!!.setCancelable(true)
        subTaskDialog!!.setCanceledOnTouchOutside(true)
        val taskCount = subTaskDialog!!.findViewById<TextView>(R.id.taskCount)
        val closeTask = subTaskDialog!!.findViewById<ImageView>(R.id.closeTask)
        val subTaskList = subTaskDialog!!.findViewById<RecyclerView>(R.id.subTaskList)
        val addSubTask = subTaskDialog!!.findViewById<LinearLayout>(R.id.addSubTask)
        val completeSubTaskLayout = subTaskDialog!!.findViewById<LinearLayout>(R.id.completeSubTaskLayout)
        val completeSubTask = subTaskDialog!!.findViewById<LinearLayout>(R.id.completeSubTask)
        val completedSubTaskArrow = subTaskDialog!!.findViewById<ImageView>(R.id.completedSubTaskArrow)
        val completeSubTaskList = subTaskDialog!!.findViewById<RecyclerView>(R.id.completeSubTaskList)

        val subTask = ArrayList<SubTask>()
        val completedSubTasks = ArrayList<SubTask>()

        val itemAdapter = SubTaskAdapter(this)
        val completeItemAdapter = CompleteSubTaskAdapter(this)

        // Splits by isChecked; both lists hold the same SubTask objects as event.subTaskList, so
        // flag changes below also change those objects.
        for (j in 0 until event.subTaskList.size) {
            if (event.subTaskList[j].isChecked) {
                completedSubTasks.add(event.subTaskList[j])
            } else {
                subTask.add(event.subTaskList[j])
            }
        }

        // Completed over total; for example 2 checked and 3 open give "2/5" followed by the
        // completed label.
        taskCount!!.text = "${completedSubTasks.size}/${subTask.size + completedSubTasks.size} ${getString(R.string.title_completed)}"

        // Appends an empty open subtask for the user to fill in; it can be ticked only once it has
        // a name.
        addSubTask!!.setOnClickListener {
            val newSubTask = SubTask()
            newSubTask.name = ""
            newSubTask.isChecked = false
            subTask.add(newSubTask)
            itemAdapter.notifyItemInserted(subTask.size - 1)
            if (subTask.size > 1) {
                itemAdapter.notifyItemChanged(subTask.size - 2)
            }
        }
        completeSubTask!!.setOnClickListener {
            // Toggles the completed list and swaps the arrow: up when hidden, down when shown.
            if (completeSubTaskList!!.visibility == View.VISIBLE) {
                completeSubTaskList.visibility = View.GONE
                completedSubTaskArrow!!.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up)
            } else {
                completedSubTaskArrow!!.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down)
                completeSubTaskList.visibility = View.VISIBLE
            }
        }

        subTaskList!!.layoutManager = LinearLayoutManager(this)
        subTaskList.adapter = itemAdapter
        itemAdapter.setSubTaskList(subTask, false)
        itemAdapter.setSubTaskListener(object : SubTaskListener {
            override fun onClickSubTask(position: Int) {
                if (position > -1) {
                    val subTaskItem = subTask[position]

                    val name = subTaskItem.name
                    // A subtask with an empty name cannot be completed; it stays open with
                    // isChecked reset, and a toast asks for a title.
                    if (name.isNotEmpty()) {
                        subTaskItem.isChecked = true
                        // Moves the item to the end of the completed list and shows the completed
                        // section once it has entries.
                        completedSubTasks.add(subTaskItem)
                        completeItemAdapter.notifyItemInserted(completedSubTasks.size - 1)
                        itemAdapter.notifyItemRemoved(position)
                        subTask.remove(subTaskItem)

                        if (completedSubTasks.size > 0) {
                            completeSubTaskLayout!!.visibility = View.VISIBLE
                        } else {
                            completeSubTaskLayout!!.visibility = View.GONE

                        }

                        taskCount.text = "${completedSubTasks.size}/${subTask.size + completedSubTasks.size} ${getString(R.string.title_completed)}"

                    } else {
                        subTaskItem.isChecked = false

                        Toast.makeText(
                            this@TaskMainActivity,
                            getString(R.string.enter_task_title),
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }
            }

            override fun onAddSubTask() {
            }

        })

        // The completed section starts visible only when the task already has completed subtasks;
        // otherwise it appears after the first one is ticked.
        if (completedSubTasks.size > 0) {
            completeSubTaskLayout!!.visibility = View.VISIBLE
        }



        completeSubTaskList!!.layoutManager = LinearLayoutManager(this)
        completeSubTaskList.adapter = completeItemAdapter
        completeItemAdapter.setSubTaskList(completedSubTasks, false)
        // Unticking moves the item to the end of the open list, rebinds the whole open list, and
        // hides the completed section once it is empty.
        completeItemAdapter.setSubTaskListener { position ->
            if (position > -1) {
                val subTaskItem = completedSubTasks[position]

                subTaskItem.isChecked = false
                subTask.add(subTaskItem)
                itemAdapter.notifyDataSetChanged()
                completeItemAdapter.notifyItemRemoved(position)

                completedSubTasks.remove(subTaskItem)

                if (completedSubTasks.size > 0) {
                    completeSubTaskLayout!!.visibility = View.VISIBLE
                } else {
                    completeSubTaskLayout!!.visibility = View.GONE

                }

                taskCount.text = "${completedSubTasks.size}/${subTask.size + completedSubTasks.size} ${getString(R.string.title_completed)}"
            }
        }

        // Saves open subtasks followed by completed ones, so each save leaves the event's list in
        // that order.
        closeTask!!.setOnClickListener {

            subTask.addAll(completedSubTasks)
            event.subTaskList = subTask
            editTask(event)

            subTaskDialog?.dismiss()
        }

        // Cancelling by back or by a tap outside saves the same way as the close button, so both
        // ways of closing keep the changes.
        subTaskDialog?.setOnCancelListener {
            subTask.addAll(completedSubTasks)
            event.subTaskList = subTask
            editTask(event)

            subTaskDialog?.dismiss()
        }


        // The sheet is not shown while the activity is finishing or destroyed, which avoids
        // opening a window for an activity that is going away.
        if (!isFinishing && !isDestroyed) {
            subTaskDialog?.show()
        }
    }

    /**
     * Creates or updates the row, then broadcasts "editTaskBroadCast" with isEdit true so the edit
     * receiver rebuilds the grid from the database. The broadcast goes out even when no DAO is
     * available, and any exception is only logged.
     */
    private fun editTask(newItem: Event) {
        try {
            val eventDao: Dao<Event, Int>? = databaseHelpers?.eventDao

            if (eventDao != null) {
                eventDao.createOrUpdate(newItem)
            }

            val intent = Intent("editTaskBroadCast")
            intent.putExtra("event_details", newItem)
            intent.putExtra("isEdit", true)
            sendBroadcast(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens the ORMLite helper on first access and caches it in databaseHelper; onDestroy releases
     * it and clears the field, pairing each getHelper with one releaseHelper.
     */
    private val databaseHelpers: DatabaseHelper?
        get() {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(
                    this, DatabaseHelper::class.java
                )
            }
            return databaseHelper
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val colorsRainbow = resources.obtainTypedArray(R.array.rainbow_text)
        val rainbow = IntArray(colorsRainbow.length())
        // Copies the typed array into plain ints so it can be recycled right away.
        for (i in 0 until colorsRainbow.length()) rainbow[i] = colorsRainbow.getColor(i, 0)
        colorsRainbow.recycle()

        var color: Int
        // "type_color" themes index the rainbow array with the saved colour position; other themes
        // parse the theme's accent string with Color.parseColor, which throws on a malformed
        // string.
        if (AppPreferences.getThemeType(this) == "type_color") {
            color = rainbow[AppPreferences.getCalenderColorSelect(this)]
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor())
        }
        // KeyPath("**") matches every layer, so the whole animation takes the colour; SRC_ATOP
        // keeps each layer's own alpha.
        binding.lottieAddEvent.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        binding.addTask.rippleColor = color
        binding.addTask.backgroundTintList = ColorStateList.valueOf(color)

        // setTaskData only launches a coroutine on the main dispatcher, so the adapter below is
        // already attached when the list is handed over.
        setTaskData()
        binding.taskListview.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.taskListview.adapter = taskMainAdapter
    }


    /**
     * Any "addTaskBroadCast" rebuilds the whole list from the database.
     */
    private val addTaskBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            setTaskData()
        }
    }

    /**
     * isEdit defaults to true when absent, so only an explicit false takes the removal path: the
     * event last opened for editing is dropped from taskList by eventId, the adapter gets the list
     * again and the current category filter is rerun. Every other edit reloads from the database.
     */
    private val editTaskBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.N)
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("isEdit", true)) {
                setTaskData()
            } else {
                // removeIf needs API 24, which the annotation on onReceive declares.
                taskList.removeIf { event ->
                    event is Event && clickEvent != null && event.eventId == clickEvent!!.eventId
                }
                taskMainAdapter.setListItem(taskList)
                taskMainAdapter.filter.filter(selectedCategory)
                taskMainAdapter.notifyDataSetChanged()

            }

        }
    }

    /**
     * Reloads the categories unless isCatAdded is explicitly false.
     */
    private val addTaskCategoryBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("isCatAdded", true)) {
                initCategoryData()
            }
        }
    }

    /**
     * Refills the four buckets and taskList. Only events of type Constant.TYPE_TASK are sorted;
     * with "fromMine" only the today bucket is filled and only the first header is added.
     */
    private fun setTaskList() {
        if (eventDao != null) {
            try {
                allTaskList = eventDao!!.allEventList as ArrayList<Event>
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }

        // Cleared first because this runs again on every broadcast reload.
        todayTaskList.clear()
        tomorrowTaskList.clear()
        upcomingTaskList.clear()
        olderTaskList.clear()

        for (i in allTaskList.indices) {
            if (allTaskList[i].type == Constant.TYPE_TASK) {
                setTodayTask(i)
                if (!intent.hasExtra("fromMine")) {
                    setTomorrowTask(i)
                    setUpcomingTask(i)
                    setOlderTask(i)
                }
            }
        }
        taskList.clear()
        // Headers are added even when their section is empty, so the normal list always has four
        // header items and the "fromMine" list one; the empty-state checks rely on this.
        taskList.add(headerList[0])
        if (todayTaskList.size > 0) {
            for (i in 0 until todayTaskList.size) {
                taskList.add(todayTaskList[i])
            }
        }
        if (!intent.hasExtra("fromMine")) {
            taskList.add(headerList[1])
            if (tomorrowTaskList.size > 0) {
                for (i in 0 until tomorrowTaskList.size) {
                    taskList.add(tomorrowTaskList[i])
                }
            }
            taskList.add(headerList[2])
            if (upcomingTaskList.size > 0) {
                for (i in 0 until upcomingTaskList.size) {
                    taskList.add(upcomingTaskList[i])
                }
            }
            taskList.add(headerList[3])
            if (olderTaskList.size > 0) {
                for (i in 0 until olderTaskList.size) {
                    taskList.add(olderTaskList[i])
                }
            }
        }
    }

    /**
     * Compares the stored date text with today's ISO form yyyy-MM-dd, ignoring case; tasks with a
     * null date are skipped.
     */
    private fun setTodayTask(i: Int) {
        val currentDate = LocalDate.now()
        if (allTaskList[i].date != null && currentDate.toString().equals(allTaskList[i].date, true)) {
            todayTaskList.add(allTaskList[i])
        }
    }

    /**
     * Same check against today plus one day.
     */
    private fun setTomorrowTask(i: Int) {
        val tomorrowDate = LocalDate.now().plusDays(1)
        if (allTaskList[i].date != null && tomorrowDate.toString().equals(allTaskList[i].date, true)) {
            tomorrowTaskList.add(allTaskList[i])
        }
    }

    /**
     * Takes dates strictly between tomorrow and tomorrow plus 8 days, that is today+2 through
     * today+8; a task due in 5 days lands here. A non-null date not in yyyy-MM-dd form makes
     * LocalDate.parse throw a DateTimeParseException, which is not caught here.
     */
    private fun setUpcomingTask(i: Int) {
        if (allTaskList[i].date == null) return
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale(language))
        val taskDate = LocalDate.parse(allTaskList[i].date, dateFormat)
        val tomorrowDate = LocalDate.now().plusDays(1)

        val eightDays = tomorrowDate.plusDays(8)
        if (taskDate.isBefore(eightDays) && taskDate.isAfter(tomorrowDate)) {
            upcomingTaskList.add(allTaskList[i])
        }
    }

    /**
     * Here dayAfterTomorrow is today+2, so the boundary is today+8. Only dates from today+9
     * onward count, which picks up where the upcoming window ends.
     */
    private fun setOlderTask(i: Int) {
        if (allTaskList[i].date == null) return
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale(language))
        val taskDate = LocalDate.parse(allTaskList[i].date, dateFormat)
        val dayAfterTomorrow = LocalDate.now().plusDays(2)

        val eightDays = dayAfterTomorrow.plusDays(6)
        // Past dates are not after this bound, and none of the other checks take them, so tasks
        // dated before today appear in no section.
        if (taskDate.isAfter(eightDays)) {
            olderTaskList.add(allTaskList[i])
        }
    }

    /**
     * Language code set in onCreate and used as the locale of the date formatters.
     */
    var language: String? = null

    /**
     * Wires the add button to an AddTaskDialog and the back icon to the dispatcher, so the icon
     * runs the same callback as a system back press.
     */
    private fun initListener() {
        binding.addTask.setOnClickListener {
            if (!isFinishing && !isDestroyed) {
                val addTaskDialog = AddTaskDialog(0)
                addTaskDialog.show(supportFragmentManager, addTaskDialog.tag)
            }
        }

        binding.icBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()

        }
    }

    /**
     * Rebuilds the headers and task list, toggles the empty view, loads a banner and an app-open
     * ad when there are tasks, and hands the list to the adapter. Runs from initView and from the
     * add and edit receivers.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTaskData() {
        // Database reads and list building run on the main thread, where the adapter reads the
        // same lists.
        CoroutineScope(Dispatchers.Main).launch {
            // Appends one Header per name on each call.
            for (index in headerName.indices) {
                val header = Header()
                header.name = headerName[index]
                // Every header gets the same green colour.
                header.color = resources.getColor(R.color.green)
                headerList.add(header)
            }

            setTaskList()
            withContext(Dispatchers.Main) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (intent.hasExtra("fromMine")) {
                        if (taskList.size > 1) {
                            binding.taskListview.visibility = View.VISIBLE
                            binding.loutNoData.visibility = View.GONE

                        } else {
                            binding.taskListview.visibility = View.INVISIBLE
                            binding.loutNoData.visibility = View.VISIBLE

                        }
                    } else {
                        // taskList always starts with its headers, so 4 items in the normal view
                        // means no tasks and 5 or more means at least one; with "fromMine" the
                        // single header makes the limit 1.
                        if (taskList.size > 4) {
                            binding.taskListview.visibility = View.VISIBLE
                            binding.loutNoData.visibility = View.GONE
                        } else {
                            binding.taskListview.visibility = View.INVISIBLE
                            binding.loutNoData.visibility = View.VISIBLE

                        }
                    }
                }
                // Ads load only when taskList has more than 4 items, in "fromMine" mode too. The
                // banner unit depends on whether the first-time ad preference is set.
                if (taskList.size > 4) {
                    binding.relativeBanner.visibility = View.VISIBLE
                    binding.adBoarder.visibility = View.VISIBLE
                    binding.adBoarder1.visibility = View.VISIBLE
                    AdsUtils.loadShowBannerAd(
                        this@TaskMainActivity,
                        if (AppPreferences.isFirstTimeAd(this@TaskMainActivity)) "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID"
                        else "YOUR_BANNER_AD_UNIT_ID",
                        true,
                        binding.relativeBanner,
                        binding.frameBannerContainer,
                        binding.adBoarder,
                        binding.adBoarder1
                    )
                    // AppOpenManager reports its status through adsCallStatus, which is passed to
                    // adsShow to hide or show the banner.
                    AppOpenManager(object : AppOpenManager.AdsCall {
                        override fun adsCallStatus(status: Boolean) {
                            adsShow(status)
                        }
                    })
                }
                // The same list goes to setListItem and submitList; the category filter is run
                // again only when a category other than "All" is selected.
                taskMainAdapter.setListItem(taskList)
                taskMainAdapter.submitList(taskList)
                if (selectedCategory != "All") {
                    taskMainAdapter.filter.filter(selectedCategory)
                }
                taskMainAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Passes the app-open status, together with all the banner views, to AdsUtils.hideBanner.
     */
    internal fun adsShow(status: Boolean) {
        AdsUtils.hideBanner(
            this@TaskMainActivity,
            binding.relativeBanner,
            binding.frameBannerContainer,
            binding.adBoarder,
            binding.adBoarder1,
            status
        )
    }


    /**
     * Unregisters the three receivers added in onResume, and releases the database helper only if
     * it was opened, clearing the field.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(addTaskBroadcastReceiver)
        unregisterReceiver(editTaskBroadcastReceiver)
        unregisterReceiver(addTaskCategoryBroadcastReceiver)
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Registration happens once per activity instance, so broadcasts still arrive while the
        // activity is paused or in the background.
        if (!receiversRegistered) {
            receiversRegistered = true
            val addTaskReceiver = IntentFilter("addTaskBroadCast")
            // From API 33, receivers registered at runtime need an export flag;
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to them.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(addTaskBroadcastReceiver, addTaskReceiver, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(addTaskBroadcastReceiver, addTaskReceiver)
            }

            val editTaskReceiver = IntentFilter("editTaskBroadCast")
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(editTaskBroadcastReceiver, editTaskReceiver, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(editTaskBroadcastReceiver, editTaskReceiver)
            }

            val addTaskCategoryReceiver = IntentFilter("addTaskCategoryBroadcast")
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(addTaskCategoryBroadcastReceiver, addTaskCategoryReceiver, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(addTaskCategoryBroadcastReceiver, addTaskCategoryReceiver)
            }
        }
        // Reapplied on every resume.
        window.statusBarColor = Color.WHITE

    }
}
