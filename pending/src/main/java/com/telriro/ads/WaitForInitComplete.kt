/*
 * Suspends until the manager's init-complete flag is true, then reports true.
 */
package com.telriro.ads

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

private suspend fun waitForInitComplete(phConsentManager: PhConsentManager) = coroutineScope {
    if (!phConsentManager.initCompleteFlow.value) {
        // Suspends on the first true value; skipped when initialization already finished.
        phConsentManager.initCompleteFlow.first { it }
    }
    return@coroutineScope true
}
