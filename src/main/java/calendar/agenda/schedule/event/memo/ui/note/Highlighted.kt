package calendar.agenda.schedule.event.memo.ui.note

/**
 * Text with the ranges of [content] that match a search.
 */
data class Highlighted(
    val content: String,
    val highlights: List<IntRange> = emptyList()
)
