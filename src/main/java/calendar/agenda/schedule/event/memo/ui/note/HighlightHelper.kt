package calendar.agenda.schedule.event.memo.ui.note

object HighlightHelper {

    private const val ELLIPSIS = "\u2026"

    /**
     * The ranges where [query] occurs in [text], ignoring case, at most [max] of them.
     */
    fun findHighlightsInString(text: String, query: String, max: Int = Int.MAX_VALUE): MutableList<IntRange> {
        val highlights = mutableListOf<IntRange>()
        if (query.isEmpty()) return highlights
        var index = text.indexOf(query, ignoreCase = true)
        while (index != -1 && highlights.size < max) {
            highlights += index until index + query.length
            index = text.indexOf(query, index + query.length, ignoreCase = true)
        }
        return highlights
    }

    /**
     * If the first highlight starts later than [startEllipsisThreshold] characters, the text is
     * cut to begin [startEllipsisDistance] characters before it, behind an ellipsis, so that the
     * match shows in a short preview. The highlights are moved with the text.
     */
    fun getStartEllipsizedText(
        text: String,
        highlights: MutableList<IntRange>,
        startEllipsisThreshold: Int,
        startEllipsisDistance: Int
    ): Highlighted {
        val first = highlights.firstOrNull()?.first ?: return Highlighted(text, highlights)
        if (first <= startEllipsisThreshold) return Highlighted(text, highlights)

        var start = first - startEllipsisDistance
        // Start at a word if there is one close before the highlight.
        val space = text.lastIndexOf(' ', start)
        if (space != -1 && start - space < startEllipsisDistance) start = space + 1
        val shift = start - ELLIPSIS.length
        return Highlighted(
            ELLIPSIS + text.substring(start),
            highlights.map { (it.first - shift)..(it.last - shift) }
        )
    }
}
