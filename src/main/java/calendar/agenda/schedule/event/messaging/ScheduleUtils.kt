/*
 * Sets an exact wake-up alarm ten seconds from now that broadcasts the sales2 intent from
 * FirebaseNotificationReceiver.build. The fixed request code with FLAG_UPDATE_CURRENT reuses one
 * PendingIntent, so a later call replaces any alarm still pending.
 */
package calendar.agenda.schedule.event.messaging

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import java.util.concurrent.TimeUnit

private const val SCHEDULE_TIME = 10L

fun Context.scheduleNotification() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(
        SCHEDULE_TIME
    ), getReceiver())
}

private fun Context.getReceiver(): PendingIntent {
    return PendingIntent.getBroadcast(this, 0, FirebaseNotificationReceiver.build(this), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
