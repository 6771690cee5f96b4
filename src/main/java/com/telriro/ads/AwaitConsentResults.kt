/*
 * Awaits the single ad-loading Deferred and returns its result in a one-element list.
 */
package com.telriro.ads

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

private suspend fun awaitConsentResults(loadAdDeferred: Deferred<Boolean>): List<Boolean> {
    return awaitAll(loadAdDeferred)
}
