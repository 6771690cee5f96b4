/*
 * Turns a Highlighted value into text for a view, putting a background colour span and a
 * foreground colour span over each highlight range.
 */
package calendar.agenda.schedule.event.memo.ui.note.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import calendar.agenda.schedule.event.memo.ui.note.Highlighted

/**
 * The text with its highlights drawn in [bgColor] behind [fgColor].
 */
fun getHighlightedText(highlighted: Highlighted, bgColor: Int, fgColor: Int): CharSequence {
    // With no highlights, the plain string is returned and no SpannableString is built.
    if (highlighted.highlights.isEmpty()) return highlighted.content
    val text = SpannableString(highlighted.content)
    for (range in highlighted.highlights) {
        // Ranges are inclusive, while spans take an exclusive end, hence last + 1. Example: the
        // range 2..4 spans from 2 up to 5, which covers characters 2, 3 and 4.
        val end = range.last + 1
        text.setSpan(BackgroundColorSpan(bgColor), range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(fgColor), range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
