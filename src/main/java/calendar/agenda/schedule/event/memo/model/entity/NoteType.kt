/*
 * Kind of note: free text or a checklist.
 */
package calendar.agenda.schedule.event.memo.model.entity

enum class NoteType {
    TEXT,
    LIST
}
