/*
 * Extension helpers that read a PHResult as a success or a failure, and run a callback only for
 * the matching case. onSuccess and onError both return the same result they were called on, so the
 * calls can be chained.
 */
package com.telriro.premiumhelper.util

internal val <T : Any> PHResult<T>.isSuccess: Boolean
    get() = this is PHResult.Success

internal val <T : Any> PHResult<T>.successValue: T?
    get() = if (this is PHResult.Success) this.value else null

internal val <T : Any> PHResult<T>.exception: Exception?
    get() = if (this is PHResult.Failure) this.exception else null

internal fun <T: Any> PHResult<T>.onSuccess(action : (T) -> Unit): PHResult<T> {
    when(this) {
        is PHResult.Failure -> {}
        is PHResult.Success -> {
            action.invoke(this.value)
        }
    }
    // Returning the receiver lets onError follow onSuccess in one chain.
    return this
}

internal fun <T: Any> PHResult<T>.onError(action : (PHResult.Failure) -> Unit): PHResult<T> {
    when(this) {
        is PHResult.Failure -> {
            action.invoke(this)
        }
        is PHResult.Success -> {}
    }
    return this
}
