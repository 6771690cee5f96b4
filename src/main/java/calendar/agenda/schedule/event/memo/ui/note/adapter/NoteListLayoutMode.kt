/*
 * The two layouts of the notes list: a single column or a grid.
 */
package calendar.agenda.schedule.event.memo.ui.note.adapter

enum class NoteListLayoutMode {
    LIST,
    GRID
}
