/*
 * Turns a timestamp into a localized phrase relative to a reference time, such as today, tomorrow,
 * N days ago or an absolute date, each followed by the short time of day. The single Calendar
 * field is reused for both day-start calculations on every call.
 */
package calendar.agenda.schedule.event.memo.utils

import android.content.res.Resources
import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.memo.setToStartOfDay
import java.text.DateFormat
import java.util.Calendar

class RelativeDateFormatter(
    private val resources: Resources,
    private val absoluteDateFormatter: (Long) -> String
) {

    companion object {
        private const val MILLIS_PER_DAY: Long = 24 * 60 * 60 * 1000
    }

    private val calendar = Calendar.getInstance()

    fun format(
        date: Long,
        now: Long,
        maxRelativeDays: Int
    ): String {
        calendar.timeInMillis = date
        calendar.setToStartOfDay()
        val dateStart = calendar.timeInMillis

        calendar.timeInMillis = now
        calendar.setToStartOfDay()
        val nowStart = calendar.timeInMillis

        // Both ends are moved to the start of their day before subtracting, and rounding absorbs a
        // 23- or 25-hour day at a daylight-saving change; for example, a gap of 47 hours rounds to
        // 2 days.
        val days = Math.round((dateStart - nowStart).toDouble() / MILLIS_PER_DAY).toInt()
        // The time of day comes from the original date, not from its day start.
        val time = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

        return when {
            days == 0 -> resources.getString(R.string.date_rel_today, time)
            days == 1 -> resources.getString(R.string.date_rel_tomorrow, time)
            days == -1 -> resources.getString(R.string.date_rel_yesterday, time)
            // With maxRelativeDays 6, a date 4 days ahead uses the future plural with 4, and a
            // date 7 days ahead falls through to the absolute form; if maxRelativeDays is below 2,
            // both ranges are empty.
            days in 2..maxRelativeDays -> {
                resources.getQuantityString(
                    R.plurals.date_rel_days_future,
                    days, days, time
                )
            }
            days in -maxRelativeDays..-2 -> {
                resources.getQuantityString(
                    R.plurals.date_rel_days_past,
                    -days, -days, time
                )
            }
            else -> absoluteDateFormatter.invoke(date).let {
                resources.getString(R.string.date_rel_absolute, it, time)
            }
        }
    }
}
