package calendar.agenda.schedule.event.memo.ui.edit.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import calendar.agenda.schedule.event.R

/**
 * The text field of the note editor. With `autoLink`, web addresses and e-mail addresses in the
 * text are marked as links while it is edited.
 */
class EditEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var textWatcher: TextWatcher? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditEditText, defStyleAttr, 0)
        val autoLink = a.getBoolean(R.styleable.EditEditText_autoLink, false)
        a.recycle()
        if (autoLink) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                    Linkify.addLinks(s, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
                }
            })
        }
    }

    /**
     * Shows [text] and passes every later change of the field to [onChange]; a rebound view
     * drops the listener of its previous row.
     */
    fun bind(text: CharSequence, onChange: (Editable) -> Unit) {
        textWatcher?.let { removeTextChangedListener(it) }
        if (this.text?.toString() != text.toString()) setText(text)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) = onChange(s)
        }.also { addTextChangedListener(it) }
    }
}
