/*
 * Reads and writes caller card settings through SharedPreferences, with one boolean getter and
 * setter pair per switch sharing a key field. Most settings live in the SAVED_PARAMETERS file,
 * while the recent messages list uses the separate MyPreferences file opened from the context
 * passed to each call. Instances hold no state beyond the preferences handle, so a new one can be
 * made per use, as CallerCardUtils does, and all of them see the same values.
 */
package com.dalvodex.card

import android.content.Context
import android.content.SharedPreferences

class CallerCardParameters(context: Context) {
    private val prefsName = "SAVED_PARAMETERS"
    /**
     * Mode 0 is MODE_PRIVATE; Android caches preferences per file name, so every instance shares
     * one in-memory copy.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
    private val keyShowCallInfo = "isShowCallInfo"
    private val keyEngageActivityClass = "EngageActivityClass"
    private val keyOverlayCloseBtn = "overlayCloseBtn"
    private val keyAdsEnabled = "CALLER_CARD_AdsEnabled"
    private val keyRecentsMsgs = "recentsMsgs"
    private val keyDarkTheme = "callerCardDarkTheme"
    private val keyMissedCallSaved = "switchMissedCallSaved"
    private val keyReminderSaved = "switchReminderSaved"
    private val keyNoAnswerSaved = "switchNoAnswerSaved"
    private val keyCompletedCallSaved = "switchCompletedCallSaved"
    private val keyExtraContactSaved = "switchExtraContactSaved"
    private val keyUnknownCallerSaved = "switchUnknownCallerSaved"
    private val keyAdShownTotalCount = "cadAdShownTotalCount"
    private val keyAdImpressionTotalCount = "cadAdImpressionTotalCount"
    private val keyContactPermissionData = "contactpermissiondata"
    private val myPrefsName = "MyPreferences"


    fun isDarkTheme(): Boolean {
        // Defaults to false until setDarkTheme stores a value.
        return prefs.getBoolean(keyDarkTheme, false)
    }

    fun isContactPermissionData(): Boolean {
        // False until CallerCardUtils.init stores whether READ_CONTACTS is among the requested
        // permissions.
        return prefs.getBoolean(keyContactPermissionData, false)
    }

    fun isCompletedCallSaved(): Boolean {
        // Completed call, missed call, no answer, reminder and unknown caller switches default to
        // true, so they count as on until turned off; the extra contact switch defaults to false.
        return prefs.getBoolean(keyCompletedCallSaved, true)
    }

    fun isExtraContactSaved(): Boolean {
        return prefs.getBoolean(keyExtraContactSaved, false)
    }

    fun isMissedCallSaved(): Boolean {
        return prefs.getBoolean(keyMissedCallSaved, true)
    }

    fun isNoAnswerSaved(): Boolean {
        return prefs.getBoolean(keyNoAnswerSaved, true)
    }

    fun isReminderSaved(): Boolean {
        return prefs.getBoolean(keyReminderSaved, true)
    }

    fun isUnknownCallerSaved(): Boolean {
        return prefs.getBoolean(keyUnknownCallerSaved, true)
    }

    fun isShowCallInfo(): Boolean {
        // Call info is shown by default.
        return prefs.getBoolean(keyShowCallInfo, true)
    }

    fun getRecentMsgs(context: Context): ArrayList<String> {
        val sharedPreferences = context.getSharedPreferences(myPrefsName, Context.MODE_PRIVATE)
        val stringSet = sharedPreferences.getStringSet(keyRecentsMsgs, null)
        stringSet?.sorted()
        // A missing key gives an empty list; the list order follows the stored set, not the order
        // passed to saveRecentMsgs.
        return if (stringSet == null) arrayListOf() else ArrayList(stringSet)
    }

    fun saveRecentMsgs(context: Context, stringArrayList: ArrayList<String>) {
        val sharedPreferences = context.getSharedPreferences(myPrefsName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Going through a HashSet drops duplicates and order, so [a, b, a] is stored as the set
        // {a, b}.
        val stringSet = HashSet(stringArrayList)
        editor.putStringSet(keyRecentsMsgs, stringSet)
        editor.apply()
    }

    fun setDarkTheme(value: Boolean) {
        // Each setter uses apply, so the write reaches disk later but getters see the new value at
        // once.
        prefs.edit().putBoolean(keyDarkTheme, value).apply()
    }

    fun setContactPermissionData(value: Boolean) {
        prefs.edit().putBoolean(keyContactPermissionData, value).apply()
    }

    fun setCompletedCallSaved(value: Boolean) {
        prefs.edit().putBoolean(keyCompletedCallSaved, value).apply()
    }

    fun setExtraContactSaved(value: Boolean) {
        prefs.edit().putBoolean(keyExtraContactSaved, value).apply()
    }

    fun setMissedCallSaved(value: Boolean) {
        prefs.edit().putBoolean(keyMissedCallSaved, value).apply()
    }

    fun setNoAnswerSaved(value: Boolean) {
        prefs.edit().putBoolean(keyNoAnswerSaved, value).apply()
    }

    fun setReminderSaved(value: Boolean) {
        prefs.edit().putBoolean(keyReminderSaved, value).apply()
    }

    fun setUnknownCallerSaved(value: Boolean) {
        prefs.edit().putBoolean(keyUnknownCallerSaved, value).apply()
    }


}
