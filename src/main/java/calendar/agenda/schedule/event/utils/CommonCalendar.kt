/*
 * Holds app-wide mutable weather strings and request codes as top-level properties, plus an
 * Activity extension that reports total device RAM in gigabytes.
 */
package calendar.agenda.schedule.event.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

public var weatherType=""
public var temp=""
public var tempMinMax=""
public var cityWeather:String=""
public var reqCodeEvent = 50
public var reqCodeMemo = 60
fun Activity.getRAMMemory(): Double {
    var totalMem: Long

    try {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(mi)

        totalMem = mi.totalMem
    } catch (e: Exception) {
        e.printStackTrace()
        return 5.0
    }

    // Divides the byte count by 1073741824, so 8589934592 bytes gives 8.0; if reading memory
    // throws, 5.0 is returned instead.
    val totalMemGB: Double = ((totalMem.toDouble()) / (1024 * 1024 * 1024))


    return totalMemGB
}
