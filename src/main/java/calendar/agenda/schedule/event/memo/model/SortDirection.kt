/*
 * Sort order for the notes list, carrying its SQL ORDER BY keyword.
 */
package calendar.agenda.schedule.event.memo.model

enum class SortDirection(val sql: String) {
    ASCENDING("ASC"),
    DESCENDING("DESC")
}
