/*
 * Handles the two notification actions. It reads the note id and the action from its intent,
 * dismisses the notification and hands the work to NotificationViewModel. Marking done runs at
 * once. Postponing chains a date picker, then a time picker, then postponeReminder. That call
 * either ends the activity through exitEvent or reports an invalid time, which reopens the date
 * picker. Cancelling either picker finishes the activity.
 */
package calendar.agenda.schedule.event.memo.ui.notification

import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.ui.observeEvent
import calendar.agenda.schedule.event.memo.ui.viewModel
import java.util.Calendar
import javax.inject.Inject

/**
 * Opened by the actions of a reminder notification, without a layout of its own: marks the
 * reminder done, or asks for a date and time to postpone it to.
 */
class NotificationActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: NotificationViewModel.Factory

    private val viewModel by viewModel { viewModelFactory.create(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MyApplication).appComponent.inject(this)

        // A missing extra reads as 0. The notification is cancelled under the note id converted to
        // Int.
        val noteId = intent.getLongExtra(EXTRA_NOTE_ID, 0L)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(noteId.toInt())

        // Observers are registered before any action starts, so they receive the events the view
        // model sends.
        viewModel.exitEvent.observeEvent(this) { finish() }
        viewModel.invalidTimeEvent.observeEvent(this) {
            Toast.makeText(this, R.string.select_valid_date, Toast.LENGTH_SHORT).show()
            showDatePicker()
        }
        // After recreation the action is not repeated. Mark done does not run again. For postpone,
        // the date picker is shown again, because these plain dialogs are not restored with the
        // activity.
        if (savedInstanceState != null) {
            if (intent.action == ACTION_POSTPONE) showDatePicker()
            return
        }
        // Any other action finishes the activity at once.
        when (intent.action) {
            ACTION_MARK_DONE -> viewModel.markAsDone()
            ACTION_POSTPONE -> showDatePicker()
            else -> finish()
        }
    }

    private fun showDatePicker() {
        // The picker opens on the view model's postpone time, which keeps the earlier choices
        // after an invalid-time retry.
        val calendar = Calendar.getInstance().apply { timeInMillis = viewModel.postponeTime }
        DatePickerDialog(this, { _, year, month, day ->
            viewModel.setPostponeDate(year, month, day)
            showTimePicker()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            setOnCancelListener { finish() }
        }.show()
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance().apply { timeInMillis = viewModel.postponeTime }
        TimePickerDialog(this, { _, hour, minute ->
            viewModel.setPostponeTime(hour, minute)
            viewModel.postponeReminder()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).apply {
            setOnCancelListener { finish() }
        }.show()
    }

    companion object {
        const val ACTION_MARK_DONE = "calendar.agenda.schedule.event.memo.MARK_DONE"
        const val ACTION_POSTPONE = "calendar.agenda.schedule.event.memo.POSTPONE"
        /**
         * Uses the same key as NotificationViewModel.NOTE_ID, which the view model reads from its
         * SavedStateHandle.
         */
        const val EXTRA_NOTE_ID = NotificationViewModel.NOTE_ID
    }
}
