/*
 * Forwards a consent-form request to PhConsentManager.showConsentForm, passing the activity,
 * status, done callback and the callback currently held in the Ref.
 */
package com.telriro.ads

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

private suspend fun showConsentFormAction(
    phConsentManager: PhConsentManager,
    activity: AppCompatActivity,
    consentStatus: PhConsentManager.ConsentStatus, onDone: () -> Unit,
    callback: Ref.ObjectRef<() -> Unit>
) {
    phConsentManager.showConsentForm(activity, consentStatus, onDone, callback.element)
}
