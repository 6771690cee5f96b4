package calendar.agenda.schedule.event.memo.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A value that is handled once, so a rotated screen does not act on it again.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

fun <T> MutableLiveData<Event<T>>.send(value: T) {
    this.value = Event(value)
}

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    // peekContent, since a null content is an event too (the label screen's "new label").
    observe(owner) { event -> if (!event.hasBeenHandled) observer(event.peekContent().also { event.getContentIfNotHandled() }) }
}
