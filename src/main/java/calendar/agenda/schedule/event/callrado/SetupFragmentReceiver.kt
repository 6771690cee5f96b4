/*
 * Reacts to a phone-state broadcast by turning off AppOpenManager's app-resume behaviour and
 * giving the Calldorado SDK an AftercallCustomView. The work runs in a GlobalScope coroutine on
 * the IO dispatcher, then switches to the main dispatcher only to build and register the view.
 */
package calendar.agenda.schedule.event.callrado

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import calendar.agenda.schedule.event.utils.AppOpenManager
import com.calldorado.Calldorado
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetupFragmentReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent, or any other action, leaves the broadcast ignored.
        if (context != null && intent != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val action = intent.action
                if (action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {

                    AppOpenManager.getInstance().disableAppResume()
                    // The custom view has to be created on the main thread
                    withContext(Dispatchers.Main) {
                        Calldorado.setAftercallCustomView(context, AftercallCustomView(context))
                    }
                }
            }
        }
    }
}
