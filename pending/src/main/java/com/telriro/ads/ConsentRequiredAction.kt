/*
 * Marks consent as already asked on the given PhConsentManager.
 */
package com.telriro.ads

private suspend fun consentRequiredAction(phConsentManager: PhConsentManager) {
    phConsentManager.setConsentAsked(true)
}
