/*
 * Lifecycle state of a note: active, archived or deleted.
 */
package calendar.agenda.schedule.event.memo.model.entity

enum class NoteStatus {
    ACTIVE,
    ARCHIVED,
    DELETED
}
