package calendar.agenda.schedule.event.memo.model

/**
 * Writes all notes and labels as JSON and reads them back.
 */
interface JsonManager {

    suspend fun exportJsonData(): String

    suspend fun importJsonData(data: String): ImportResult

    enum class ImportResult {
        SUCCESS,
        BAD_FORMAT,
        FUTURE_VERSION
    }
}
