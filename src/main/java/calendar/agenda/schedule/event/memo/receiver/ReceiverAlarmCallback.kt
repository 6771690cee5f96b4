/*
 * Turns reminder alarms into AlarmManager wake-up broadcasts keyed by note id, exact when the
 * platform allows.
 */
package calendar.agenda.schedule.event.memo.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import calendar.agenda.schedule.event.memo.model.ReminderAlarmCallback
import javax.inject.Inject

/**
 * Sets the reminder alarms in the AlarmManager. They are delivered to AlarmReceiver, which the
 * manifest registers for [ACTION_ALARM].
 */
class ReceiverAlarmCallback @Inject constructor(private val context: Context) : ReminderAlarmCallback {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun addAlarm(noteId: Long, time: Long) {
        val intent = getAlarmPendingIntent(noteId)
        // From Android 12 exact alarms may be disallowed; then the inexact call is used and the
        // alarm can fire late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
        }
    }

    override fun removeAlarm(noteId: Long) {
        alarmManager.cancel(getAlarmPendingIntent(noteId))
    }

    /**
     * The same note id gives an equal PendingIntent, since extras are not compared, so cancel
     * finds the alarm addAlarm set and a new add replaces the old.
     */
    private fun getAlarmPendingIntent(noteId: Long): PendingIntent {
        // Explicit package so only this app receives the broadcast.
        val intent = Intent(ACTION_ALARM)
            .setPackage(context.packageName)
            .putExtra(EXTRA_NOTE_ID, noteId)
        return PendingIntent.getBroadcast(
            context, noteId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        const val ACTION_ALARM = "calendar.agenda.schedule.event.memo.reminder.ALARM"
        const val EXTRA_NOTE_ID = "noteId"
    }
}
