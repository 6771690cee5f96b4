/*
 * Robolectric tests that drive the task screens through their views and then check two things: the
 * rows stored through DatabaseHelper's eventDao and the alarms recorded by the shadow
 * AlarmManager. Before each test a new DatabaseHelper is installed into OpenHelperManager and the
 * permission, overlay and full-screen grants are set, so the screens start without detours. task()
 * stores an Event directly, and armed() schedules its notification through NotificationSender.
 * Lists, alarms and differ results arrive from background threads, so tests poll with idleUntil
 * instead of asserting right after a click. After each test the main looper clock is pushed past
 * the application's ten-minute delayed registration.
 */
package calendar.agenda.schedule.event

import android.app.AlarmManager
import android.content.Context
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import calendar.agenda.schedule.event.databinding.ActivityAddTaskBinding
import calendar.agenda.schedule.event.databinding.ActivityTaskDetailsBinding
import calendar.agenda.schedule.event.model.Header
import calendar.agenda.schedule.event.model.SubTask
import calendar.agenda.schedule.event.services.NotificationSender
import calendar.agenda.schedule.event.ui.activity.EditTaskActivity
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity
import calendar.agenda.schedule.event.ui.adapter.CategoryEventAdapter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import android.Manifest
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import calendar.agenda.schedule.event.databinding.DialogAddTaskBinding
import androidx.test.core.app.ApplicationProvider
import calendar.agenda.schedule.event.database.DatabaseHelper
import calendar.agenda.schedule.event.model.Event
import calendar.agenda.schedule.event.services.NotificationTaskBroadcast
import calendar.agenda.schedule.event.ui.activity.TaskNewActivity
import calendar.agenda.schedule.event.ui.activity.TaskMainActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.adapter.TaskMainAdapter
import android.widget.TextView
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {
    /**
     * Shared by every DatabaseHelper, alarm lookup and broadcast in the class.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun useThisTestsDatabase() {
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        OpenHelperManager.setHelper(DatabaseHelper(context))
        // These grants must be in place before a test builds its first activity; without the
        // overlay grant a screen can send the user to OverlayPermissionActivity, as StartFlowTest
        // shows.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        StartDriver.grantFullScreenIntent()
    }

    /**
     * A getter, so each read fetches the shadow of the current AlarmManager, never one cached from
     * an earlier test.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Reads through a helper of its own, so assertions see the stored rows and not objects a
     * screen still holds in memory.
     */
    private fun tasks() = DatabaseHelper(context).eventDao.getAllTaskList()
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so the !!
     * fails the test if a caller forgot to idle after changing the list.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Other scheduled alarms, such as the daily "AlarmTrigger" one, are skipped; null means no
     * task alarm is scheduled, which the delete test asserts.
     */
    private fun alarmFor(alarms: org.robolectric.shadows.ShadowAlarmManager) = alarms.scheduledAlarms
        .firstOrNull { shadowOf(it.operation).savedIntent.component?.className == NotificationTaskBroadcast::class.java.name }

    @After
    fun liveOnUntilTheTimeReceiverIsRegistered() {
        // MyApplication registers its time-change receiver ten minutes after start and
        // unregisters it when the test's application terminates.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11))
        // The lists' differs post their results from a background thread: let them land in this test.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Polls for work that lands from background threads: up to 100 rounds of draining the main
     * looper, checking, then sleeping 50 ms, about five seconds in all. It returns silently on
     * timeout, leaving the assertion that follows to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** A stored task [days] from today at 09:00, as AddTaskDialog saves one. */
    private fun task(name: String, days: Long, categories: List<String> = listOf("All"), subtasks: List<String> = emptyList()): Event {
        // Epoch milliseconds of 09:00 local time on the chosen day, for example days = 1 gives
        // tomorrow at 09:00 in the system zone.
        val at = LocalDate.now().plusDays(days).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The end time is one hour later, 3_600_000 ms being 60 × 60 × 1000.
        return Event(name, LocalDate.now().plusDays(days).toString(), 0L, "", "", "", at, at + 3_600_000, at, at, "", false, 11, "").apply {
            // With no categories given the task belongs to "All" only; the chip test passes a
            // category plus "All".
            eventType = categories.toMutableList()
            subTaskList = subtasks.map { SubTask().apply { this.name = it } }.toMutableList()
            // Later steps read eventId from this same object after it has been created in the
            // database.
            DatabaseHelper(context).eventDao.create(this)
        }
    }

    /**
     * Returns the same task so it chains as armed(task(...)); the wait ensures an alarm exists
     * before the test changes or deletes the task.
     */
    private fun armed(task: Event): Event {
        NotificationSender().addTaskNotification(context, task, task.eventId)
        idleUntil { alarmFor(alarms) != null }
        return task
    }

    /**
     * The first child of the content frame is the layout the activity inflated through data
     * binding; !! fails if that view carries no binding.
     */
    private fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Flattens the adapter list to labels, a Header's name or an Event's eventname, so sections
     * and tasks can be compared in order; any other item type would throw ClassCastException.
     */
    private fun listed(activity: TaskMainActivity) = activity.taskMainAdapter.currentList
        .map { (it as? Header)?.name ?: (it as Event).eventname }

    @Test
    fun addButtonCreatesATaskWithTwoSubtasksAndItsAlarm() {
        val activity = Robolectric.buildActivity(TaskMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.addTask).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the add button opened no sheet or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddTaskDialog>().single()
        // Looked up through the sheet's binding: the category chip rows reuse the sheet's view ids.
        val sheet = DataBindingUtil.getBinding<DialogAddTaskBinding>(dialog.requireView())!!
        val tomorrow = LocalDate.now().plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        dialog.startDate = tomorrow; dialog.startTime = tomorrow // as the date and time pickers set them
        sheet.addTitle.setText("Shopping")
        // The icon opens the first subtask row; the idle lets the RecyclerView lay it out before
        // row() looks it up.
        sheet.subTaskIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(sheet.subTaskList, 0).findViewById<EditText>(R.id.addSubtask).setText("Milk")
        // A second row is added the same way, then filled after another idle.
        sheet.addSubTaskView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(sheet.subTaskList, 1).findViewById<EditText>(R.id.addSubtask).setText("Bread")
        sheet.addTask.performClick()

        // Exactly one row must be stored after the sheet's save button.
        val task = tasks().single()
        assertEquals(listOf("Milk", "Bread"), task.subTaskList.map { it.name })
        idleUntil { alarmFor(alarms) != null }
        val alarm = alarmFor(alarms)!!
        // The alarm fires at the task's own start, tomorrow at 09:00, with no reminder offset.
        assertEquals(tomorrow, alarm.triggerAtTime)
        // The alarm carries the stored id as a string, which lets the receiver find the row again.
        assertEquals(task.eventId.toString(), shadowOf(alarm.operation).savedIntent.getStringExtra("noty_id"))
        // The list fills from a background load, so the shown task is read only once it appears.
        idleUntil { activity.taskMainAdapter.currentList.any { it is Event } }
        val shown = activity.taskMainAdapter.currentList.filterIsInstance<Event>().single()
        assertEquals(listOf("Milk", "Bread"), shown.subTaskList.map { it.name })
    }

    @Test
    fun daySectionsPutATaskUnderTodayTomorrowTheNextDaysOrLater() {
        // Days are given out of order, so the expected layout cannot come from insertion order;
        // the task a day in the past is expected nowhere.
        for (days in listOf(12L, 5L, 1L, 0L, -1L)) task("In $days", days)
        val activity = Robolectric.buildActivity(TaskMainActivity::class.java).setup().get()
        idleUntil { activity.taskMainAdapter.currentList.any { it is Event } }
        // The expected list puts headers[0] over the 0-day task, [1] over 1 day, [2] over 5 days
        // and [3] over 12 days.
        val headers = context.resources.getStringArray(R.array.task_array)
        // A task of a past day is listed nowhere.
        assertEquals(listOf(headers[0], "In 0", headers[1], "In 1", headers[2], "In 5", headers[3], "In 12"), listed(activity))
    }

    @Test
    fun checkingATaskAndASubtaskIsStored() {
        val stored = task("Shopping", 0, subtasks = listOf("Milk", "Bread"))
        val activity = Robolectric.buildActivity(TaskMainActivity::class.java).setup().get()
        idleUntil { activity.taskMainAdapter.currentList.any { it is Event } }
        val pos = activity.taskMainAdapter.currentList.indexOfFirst { it is Event }
        val listener = activity.taskMainAdapter.taskListener!!
        // The listener is called directly with the row's position and true, so the test checks
        // storage and not the checkbox view.
        listener.onTaskCheckChangeClick(pos, activity.taskMainAdapter.currentList[pos] as Event, true)
        assertTrue(DatabaseHelper(context).eventDao.queryForId(stored.eventId).complete)

        // A tap on the row's subtask list opens the subtask sheet.
        listener.onTaskClick(0, activity.taskMainAdapter.currentList[pos] as Event)
        // onTaskClick leaves the sheet in subTaskDialog; !! fails if no sheet was opened.
        val sheet = activity.subTaskDialog!!
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 is Bread, so only the second subtask is ticked.
        row(sheet.findViewById(R.id.subTaskList)!!, 1).findViewById<View>(R.id.checkSubtask).performClick()
        sheet.findViewById<View>(R.id.closeTask)!!.performClick()
        // Read after the sheet closes, so the check covers what the close stored.
        val subtasks = DatabaseHelper(context).eventDao.queryForId(stored.eventId).subTaskList
        // Milk stays unchecked and the order is kept, which shows only the tapped subtask changed.
        assertEquals(listOf("Milk" to false, "Bread" to true), subtasks.map { it.name to it.isChecked })
    }

    @Test
    fun editSavesTheRowAndReArmsItsAlarm() {
        // Armed first, so the single task alarm expected afterwards shows the edit replaced the
        // old alarm and did not add a second one.
        val stored = armed(task("Shopping", 1))
        val activity = Robolectric.buildActivity(EditTaskActivity::class.java,
            Intent(context, EditTaskActivity::class.java).putExtra("event_details", stored)).setup().get()
        val screen = bindingOf<ActivityAddTaskBinding>(activity)
        screen.addTitle.setText("Weekly shopping")
        screen.saveEvent.performClick()

        assertEquals(listOf("Weekly shopping"), tasks().map { it.eventname })
        // The re-armed alarm is set from a background thread, so the test waits until the alarm
        // carries the new name.
        idleUntil { shadowOf(alarmFor(alarms)!!.operation).savedIntent.getStringExtra("event_name") == "Weekly shopping" }
        val taskAlarms = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .filter { it.component?.className == NotificationTaskBroadcast::class.java.name }
        assertEquals(listOf("Weekly shopping"), taskAlarms.map { it.getStringExtra("event_name") })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClosedCustomReminderStaysClosedWhenTheDateDialogOpensAgain() {
        // The stored alert is written before the editor opens, so the editor starts with it as a
        // chip.
        val stored = task("Shopping", 1).apply { alert = "45 minutes before"; DatabaseHelper(context).eventDao.update(this) }
        val activity = Robolectric.buildActivity(EditTaskActivity::class.java,
            Intent(context, EditTaskActivity::class.java).putExtra("event_details", stored)).setup().get()
        val screen = bindingOf<ActivityAddTaskBinding>(activity)
        // Opening the date dialog and pressing Done shows the stored reminder as a chip in
        // dateLayout.
        screen.startTimeLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionDone).performClick()
        // single() fails if the chip is missing or listed twice.
        val chip = (0 until screen.dateLayout.childCount).map { screen.dateLayout.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.dateTimeText).text == "45 minutes before" }
        chip.findViewById<View>(R.id.closeSelection).performClick()
        // Reopening the dialog and confirming again must not bring back the chip that was closed,
        // so the saved alert is an empty string.
        screen.startTimeLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionDone).performClick()
        screen.saveEvent.performClick()
        assertEquals("", DatabaseHelper(context).eventDao.queryForId(stored.eventId).alert)
    }

    @Test
    fun deleteFromDetailsRemovesTheRowAndItsAlarm() {
        // Armed first, so the delete has an alarm to cancel.
        val stored = armed(task("Shopping", 1))
        val activity = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            Intent(context, TaskDetailsActivity::class.java).putExtra("event_details", stored)).setup().get()
        // The first actionDelete is the screen's button; the second, with the same id, is the
        // confirm dialog's button.
        bindingOf<ActivityTaskDetailsBinding>(activity).actionDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionDelete).performClick()

        assertEquals(0, tasks().size)
        // No alarm aimed at the task receiver may remain.
        assertNull(alarmFor(alarms))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notesAddedByAnEditShowOnTheOpenDetails() {
        val stored = task("Shopping", 1)
        val activity = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            Intent(context, TaskDetailsActivity::class.java).putExtra("event_details", stored)).setup().get()
        val screen = bindingOf<ActivityTaskDetailsBinding>(activity)
        // A task stored with no notes keeps the notes section hidden.
        assertEquals(View.GONE, screen.notesLayout.visibility)

        // What EditTaskActivity sends once the edited task is saved.
        stored.notes = "Buy milk"
        // The details screen stays open and takes this broadcast; the idle delivers it before the
        // views are read.
        context.sendBroadcast(Intent("editTaskBroadCast").putExtra("event_details", stored).putExtra("isEdit", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.notesLayout.visibility)
        assertEquals("Buy milk", screen.taskNotes.text.toString())
    }

    @Test
    fun aCategoryChipShowsOnlyItsTasksAndAllShowsEvery() {
        // Destructuring takes the first two entries of the category array; an array with fewer
        // entries throws.
        val (work, home) = context.resources.getStringArray(R.array.task_tag_array_new)
        // Both tasks also carry "All", so the All chip must list both.
        task("Report", 0, listOf(work, "All")); task("Laundry", 0, listOf(home, "All"))
        val activity = Robolectric.buildActivity(TaskMainActivity::class.java).setup().get()
        idleUntil { activity.taskMainAdapter.currentList.count { it is Event } == 2 }
        val chips = activity.findViewById<RecyclerView>(R.id.categoryList)
        // Finds a chip's holder by the category's index in the chip adapter's list; the cast fails
        // if that chip is not laid out.
        fun tap(category: String) {
            val chip = chips.findViewHolderForAdapterPosition(
                (chips.adapter as CategoryEventAdapter).currentList.indexOf(category)) as CategoryEventAdapter.CategoryEventViewHolder
            chip.binding.categoryItem.performClick()
        }
        tap(work)
        // Filtering reaches the list asynchronously, so the test waits for the count to drop to
        // one.
        idleUntil { activity.taskMainAdapter.currentList.count { it is Event } == 1 }
        assertEquals(listOf("Report"), activity.taskMainAdapter.currentList.filterIsInstance<Event>().map { it.eventname })
        tap("All")
        idleUntil { activity.taskMainAdapter.currentList.count { it is Event } == 2 }
        // Compared as a set, since this test does not fix the order.
        assertEquals(setOf("Report", "Laundry"), activity.taskMainAdapter.currentList.filterIsInstance<Event>().map { it.eventname }.toSet())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // for the saved screen
    fun homesTasksTabSavesTheSheetRowsChipAsCategoryAndItsCompleteIconMarksTheTaskDone() {
        val driver = StartDriver(0, java.io.File("target/shots/tasks-tab"))
        val home = driver.run() as HomeActivity
        // The tab is switched through the bottom navigation, as a tap would switch it.
        home.binding.bottomNavigation.selectedItemId = R.id.taskFragment
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.taskFragment!!
        tab.requireView().findViewById<View>(R.id.addTask).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up in the tab fragment's child fragment manager, not the activity's.
        val sheet = DataBindingUtil.getBinding<DialogAddTaskBinding>(
            tab.childFragmentManager.fragments.filterIsInstance<AddTaskDialog>().single().requireView())!!
        sheet.addTitle.setText("Report")
        sheet.showTagView.performClick() // the sheet's own category row, no popup opened
        shadowOf(Looper.getMainLooper()).idle()
        val work = context.resources.getStringArray(R.array.task_tag_array_new)[0]
        (0 until sheet.categoryList.childCount).map { sheet.categoryList.getChildAt(it).findViewById<TextView>(R.id.categoryItem) }
            .single { it.text == work }.performClick()
        sheet.addTask.performClick()
        assertEquals(listOf(work, "All"), tasks().single().eventType)

        val list = tab.requireView().findViewById<RecyclerView>(R.id.taskListview)
        val adapter = list.adapter as TaskMainAdapter
        idleUntil { adapter.currentList.any { it is Event } }
        val pos = adapter.currentList.indexOfFirst { it is Event }
        // One tap must update both the stored row and the adapter's item at the same position.
        row(list, pos).findViewById<View>(R.id.completeIcon).performClick()
        assertTrue(tasks().single().complete)
        assertTrue((adapter.currentList[pos] as Event).complete)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the row's change animation
        driver.show(home)
    }

    @Test
    fun taskAlertBroadcastPostsNotificationWithTheStoredTask() {
        val task = Event("Call mom", "2026-12-16", 0L, 0L, 11, false, false, 0L, 0L)
        DatabaseHelper(context).eventDao.create(task)
        // The intent NotificationSender.setNotificationTask puts in the alarm.
        val intent = Intent(context, NotificationTaskBroadcast::class.java)
            .putExtra("noty_id", task.eventId.toString()).putExtra("event_name", "old name").putExtra("event_time", "")
        NotificationTaskBroadcast().onReceive(context, intent)
        // The notification is posted under the task's id.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(task.eventId)
        assertEquals("Call mom", shadowOf(posted).contentText)
        // Tapping the notification opens TaskNewActivity.
        assertEquals(TaskNewActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
