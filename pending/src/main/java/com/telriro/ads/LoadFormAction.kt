/*
 * Suspends until a consent status is available, then reports true.
 */
package com.telriro.ads

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

private suspend fun loadFormAction(phConsentManager: PhConsentManager) = coroutineScope {
    if (phConsentManager.consentStatusFlow.value == null) {
        // Suspends until the flow emits a non-null status.
        phConsentManager.consentStatusFlow.first { it != null }
    }
    return@coroutineScope true
}
