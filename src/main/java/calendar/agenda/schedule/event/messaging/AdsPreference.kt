/*
 * Stores two integer counters in a private SharedPreferences file under the keys sales1_created
 * and sales2_created, each defaulting to 0. Each setter opens its own editor and calls apply, so a
 * read right after a write already sees the new value in memory.
 */
package calendar.agenda.schedule.event.messaging

import android.content.Context
import android.content.SharedPreferences

class AdsPreference(var context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("Constant.PREF_NAME", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    var sale2Created: Int
        get() = prefs.getInt("sales2_created", 0)
        set(appOpenCount) = prefs.edit().putInt("sales2_created", appOpenCount).apply()

    var sale1Created: Int
        get() = prefs.getInt("sales1_created", 0)
        set(appOpenCount) = prefs.edit().putInt("sales1_created", appOpenCount).apply()
}
