/*
 * Handles reminder alarms and system time broadcasts. For an alarm it loads the note by its id
 * extra, posts a notification with open, mark-done and postpone intents, then lets
 * ReminderAlarmManager move a recurring reminder on. Boot, time and time zone changes rearm every
 * reminder.
 */
package calendar.agenda.schedule.event.memo.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import calendar.agenda.schedule.event.MyApplication
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.model.NotesRepository
import calendar.agenda.schedule.event.memo.model.ReminderAlarmManager
import calendar.agenda.schedule.event.memo.model.entity.Note
import calendar.agenda.schedule.event.memo.ui.main.MainActivity
import calendar.agenda.schedule.event.memo.ui.notification.NotificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Shows the notification of a reminder when its alarm fires and arms the next occurrence. After
 * a reboot or a change of time it arms all reminders again.
 */
class AlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var reminderAlarmManager: ReminderAlarmManager

    @Inject
    lateinit var notesRepository: NotesRepository

    /**
     * The system creates receivers itself, so the fields are injected by hand on each broadcast
     * before use.
     */
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as MyApplication).appComponent.inject(this)
        // Keeps the broadcast open after onReceive returns; the finish call in the finally block
        // releases it even if the work throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                when (intent.action) {
                    ReceiverAlarmCallback.ACTION_ALARM -> {
                        // Without the extra the id is NO_ID, and nothing happens unless the
                        // repository returns a note for it.
                        val noteId = intent.getLongExtra(ReceiverAlarmCallback.EXTRA_NOTE_ID, Note.NO_ID)
                        val note = notesRepository.getNoteById(noteId)
                        if (note != null) {
                            showNotification(context, note)
                            // Runs after the notification is posted; it reloads the note and
                            // rearms only a recurring reminder.
                            reminderAlarmManager.setNextNoteReminderAlarm(noteId)
                        }
                    }
                    // AlarmManager alarms don't survive a reboot, so all reminders are armed
                    // again; other actions do nothing.
                    Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED,
                    Intent.ACTION_TIMEZONE_CHANGED -> reminderAlarmManager.updateAllAlarms()
                }
            } finally {
                pending.finish()
            }
        }
    }

    private fun showNotification(context: Context, note: Note) {
        // Used as both notification id and request code, so a later reminder of the same note
        // replaces its notification.
        val id = note.id.toInt()
        val open = PendingIntent.getActivity(
            context, id,
            Intent(context, MainActivity::class.java)
                .setAction(MainActivity.ACTION_OPEN_NOTE)
                .putExtra(MainActivity.EXTRA_NOTE_ID, note.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Blank content falls back to the list items joined by commas, e.g. milk and eggs give
        // "milk, eggs".
        val builder = NotificationCompat.Builder(context, MyApplication.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_memo_notification)
            .setContentTitle(note.title.ifBlank { context.getString(R.string.memo_reminder) })
            .setContentText(note.content.ifBlank { note.listItems.joinToString { it.content } })
            .setContentIntent(open)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .addAction(
                0, context.getString(R.string.memo_mark_as_done),
                notificationAction(context, note, NotificationActivity.ACTION_MARK_DONE)
            )
            .addAction(
                0, context.getString(R.string.memo_postpone),
                notificationAction(context, note, NotificationActivity.ACTION_POSTPONE)
            )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, builder.build())
    }

    /**
     * Both actions share the note's request code but differ in action, so Android keeps them as
     * separate PendingIntents instead of one overwriting the other.
     */
    private fun notificationAction(context: Context, note: Note, action: String): PendingIntent =
        PendingIntent.getActivity(
            context, note.id.toInt(),
            Intent(context, NotificationActivity::class.java)
                .setAction(action)
                .putExtra(NotificationActivity.EXTRA_NOTE_ID, note.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
