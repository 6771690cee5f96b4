/*
 * Wraps one private SharedPreferences file that holds horoscope, weather-count, call-ad and
 * call-info settings. Each key has a getter that returns a fixed default when the key is absent,
 * and a setter that writes through apply(). Reads see new values at once, while the disk write
 * finishes in the background.
 */
package calendar.agenda.schedule.event.horoscope.utils

import android.content.Context
import android.content.SharedPreferences

class Preferences(context: Context) {
    /**
     * Name of the preferences file; it must be declared above init, because property initializers
     * and init blocks run in source order.
     */
    private val HOROSCOPE_PARAMETERS = "horoscope_parameters"

    /**
     * Assigned in init, since a val with no initializer must be set during construction.
     */
    private val preferences: SharedPreferences

    private val horoscope_language = "horoscope_language"
    private val horoscope_premium = "horoscope_premium"
    private val horoscope_first = "horoscope_first"
    private val weather_local_count = "weather_local_count"
    private val weather_firebase_count = "weather_firebase_count"
    private val call_ad_type = "call_ad_type"
    private val switch_horoscope = "switch_horoscope"
    private val is_show_call_info = "show_call_info"

    /**
     * Both switches default to on until set to false.
     */
    fun isHoroscope(): Boolean {
        return preferences.getBoolean(switch_horoscope, true)
    }

    fun isShowCallInfo(): Boolean {
        return preferences.getBoolean(is_show_call_info, true)
    }

    fun setHoroscope(value: Boolean) {
        preferences.edit().putBoolean(switch_horoscope, value).apply()
    }

    fun setShowCallInfo(value: Boolean) {
        preferences.edit().putBoolean(is_show_call_info, value).apply()
    }

    /**
     * Passing null to setHoroscopeLanguage removes the key, so this getter falls back to "en"
     * again.
     */
    fun getHoroscopeLanguage(): String? {
        return preferences.getString(horoscope_language, "en")
    }

    fun setHoroscopeLanguage(value: String?) {
        preferences.edit().putString(horoscope_language, value).apply()
    }

    /**
     * Premium defaults to off.
     */
    fun getHoroscopePro(): Boolean {
        return preferences.getBoolean(horoscope_premium, false)
    }

    fun setHoroscopePro(value: Boolean) {
        preferences.edit().putBoolean(horoscope_premium, value).apply()
    }

    /**
     * Reports true until setFirstHoroscope(false) is stored.
     */
    fun isFirstHoroscope(): Boolean {
        return preferences.getBoolean(horoscope_first, true)
    }

    fun setFirstHoroscope(value: Boolean) {
        preferences.edit().putBoolean(horoscope_first, value).apply()
    }

    /**
     * The local count starts at 0 and the Firebase count starts at 5, so with no saved values the
     * two counts differ by 5.
     */
    fun getLocalWeatherCount(): Int {
        return preferences.getInt(weather_local_count, 0)
    }

    fun setLocalWeatherCount(value: Int) {
        preferences.edit().putInt(weather_local_count, value).apply()
    }

    fun getFirebaseWeatherCount(): Int {
        return preferences.getInt(weather_firebase_count, 5)
    }

    fun setFirebaseWeatherCount(value: Int) {
        preferences.edit().putInt(weather_firebase_count, value).apply()
    }

    /**
     * The elvis operator turns a nullable platform result into a non-null String, with "native" as
     * the default in both places.
     */
    fun getCallAdType(): String {
        return preferences.getString(call_ad_type, "native") ?: "native"
    }

    fun setCallAdType(value: String) {
        preferences.edit().putString(call_ad_type, value).apply()
    }


    init {
        preferences = context.getSharedPreferences(HOROSCOPE_PARAMETERS, Context.MODE_PRIVATE)
    }
}
