/*
 * onChanged forwards each value to the stored function, and getFunctionDelegate exposes that
 * function so that equality and hashing depend on it alone.
 */
package calendar.agenda.schedule.event.ui.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer, comparing by the wrapped function
internal class ObserverFunctionAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) {
        function(t)
    }
    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
     * instances of this class, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
