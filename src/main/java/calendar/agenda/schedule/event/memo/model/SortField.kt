package calendar.agenda.schedule.event.memo.model

/**
 * [column] is the ORDER BY term in the notes table.
 */
enum class SortField(val column: String) {
    ADDED_DATE("added_date"),
    MODIFIED_DATE("modified_date"),
    TITLE("title COLLATE NOCASE")
}
