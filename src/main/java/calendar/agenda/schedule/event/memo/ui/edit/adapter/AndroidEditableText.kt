package calendar.agenda.schedule.event.memo.ui.edit.adapter

import android.text.Editable

/** An implementation of [EditableText] built on top of Android's [Editable] text type. */
private class AndroidEditableText(override val text: Editable) : EditableText {
    override fun replaceAll(text: CharSequence) {
        // Replaces the range 0 to length in place, so the same Editable stays in use; this also
        // works when it is empty.
        this.text.replace(0, this.text.length, text)
    }

    override fun append(text: CharSequence) {
        this.text.append(text)
    }
}

fun CharSequence.toEditableText(): EditableText = AndroidEditableText(android.text.SpannableStringBuilder(this))
