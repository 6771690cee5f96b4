package calendar.agenda.schedule.event.memo.model

import android.content.SharedPreferences
import calendar.agenda.schedule.event.memo.model.entity.NoteType
import calendar.agenda.schedule.event.memo.ui.note.adapter.NoteListLayoutMode
import javax.inject.Inject

/**
 * The memo settings, kept in the app's default shared preferences.
 */
class PrefsManager @Inject constructor(private val prefs: SharedPreferences) {

    var sortField: SortField
        get() = enumValueOrDefault(prefs.getString(SORT_FIELD, null), SortField.MODIFIED_DATE)
        set(value) = prefs.edit().putString(SORT_FIELD, value.name).apply()

    var sortDirection: SortDirection
        get() = enumValueOrDefault(prefs.getString(SORT_DIRECTION, null), SortDirection.DESCENDING)
        set(value) = prefs.edit().putString(SORT_DIRECTION, value.name).apply()

    var listLayoutMode: NoteListLayoutMode
        get() = enumValueOrDefault(prefs.getString(LIST_LAYOUT_MODE, null), NoteListLayoutMode.LIST)
        set(value) = prefs.edit().putString(LIST_LAYOUT_MODE, value.name).apply()

    var moveCheckedToBottom: Boolean
        get() = prefs.getBoolean(MOVE_CHECKED_TO_BOTTOM, true)
        set(value) = prefs.edit().putBoolean(MOVE_CHECKED_TO_BOTTOM, value).apply()

    /**
     * Set when an automatic export could not be written; the notes list shows a message for it.
     */
    var autoExportFailed: Boolean
        get() = prefs.getBoolean(AUTO_EXPORT_FAILED, false)
        set(value) = prefs.edit().putBoolean(AUTO_EXPORT_FAILED, value).apply()

    fun getMaximumPreviewLines(type: NoteType): Int = when (type) {
        NoteType.TEXT -> prefs.getInt(PREVIEW_LINES_TEXT, 5)
        NoteType.LIST -> prefs.getInt(PREVIEW_LINES_LIST, 5)
    }

    /**
     * Brings stored values to the current layout. Version 1 is the first one, so this only
     * records the version; later layouts convert older values here.
     */
    fun migratePreferences() {
        if (prefs.getInt(PREFS_VERSION, 0) < VERSION) {
            prefs.edit().putInt(PREFS_VERSION, VERSION).apply()
        }
    }

    private inline fun <reified T : Enum<T>> enumValueOrDefault(name: String?, default: T): T =
        enumValues<T>().firstOrNull { it.name == name } ?: default

    companion object {
        private const val VERSION = 1

        const val PREFS_VERSION = "memo_prefs_version"
        const val SORT_FIELD = "memo_sort_field"
        const val SORT_DIRECTION = "memo_sort_direction"
        const val LIST_LAYOUT_MODE = "memo_list_layout_mode"
        const val MOVE_CHECKED_TO_BOTTOM = "memo_move_checked_to_bottom"
        const val AUTO_EXPORT_FAILED = "memo_auto_export_failed"
        const val PREVIEW_LINES_TEXT = "memo_preview_lines_text"
        const val PREVIEW_LINES_LIST = "memo_preview_lines_list"
    }
}
