/*
 * Dexter single-permission listener that drives HomeActivity's permission flow. A grant, or a
 * first denial, moves on to requestSystemOverlayPermission with the same dialog. A repeated denial
 * records the refusal in AppPreferences and dismisses the dialog. The denial count lives in the
 * static StartActivity.phnPermissionCount, so it adds up across listener instances for the life of
 * the process.
 */
package calendar.agenda.schedule.event.ui.activity

import androidx.appcompat.app.AlertDialog

import calendar.agenda.schedule.event.utils.AppPreferences

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class CallPermissionListener(
    private val activity: HomeActivity,
    private val dialog: AlertDialog
) : PermissionListener {
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        activity.requestSystemOverlayPermission(dialog)
    }

    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
        // On the first denial the count goes from 0 to 1 and takes the else branch. The second
        // denial makes it 2, which ends the flow.
        StartActivity.phnPermissionCount += 1
        if (StartActivity.phnPermissionCount > 1) {
            AppPreferences.setCallerPermissionDenied(activity, true)
            dialog.dismiss()
        } else {
            activity.requestSystemOverlayPermission(dialog)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest,
        permissionToken: PermissionToken
    ) {
        // Goes straight back to the system prompt without showing any custom rationale.
        permissionToken.continuePermissionRequest()
    }
}
