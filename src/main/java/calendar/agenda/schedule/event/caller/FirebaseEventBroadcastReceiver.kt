/*
 * Turns a broadcast with the action "custom_firebase_event" into a Firebase Analytics event, doing
 * the work in a coroutine on the IO dispatcher. The event is only logged when the eventName extra
 * is non-empty and eventType equals "firebase". The optional imageName and fullText extras are
 * added to the event's parameter bundle. Any exception is caught and written to the log.
 */
package calendar.agenda.schedule.event.caller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseEventBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "FirebaseEventBBB"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // onReceive hands the work to this coroutine and returns at once. The scope is created
        // here and kept nowhere else.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                // The constant goes on the left, so a null action fails the check instead of
                // throwing.
                if ("custom_firebase_event" == action) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val eventName = intent.getStringExtra("eventName")
                    val imageName = intent.getStringExtra("imageName")
                    val fullText = intent.getStringExtra("fullText")
                    val eventType = intent.getStringExtra("eventType")

                    // Check if event name and type are valid
                    if (!eventName.isNullOrEmpty() && eventType == "firebase") {
                        Log.d(TAG, "FirebaseEventBroadcastReceiver received event.")

                        // A bundle passed by the caller is reused and extended. If there is none,
                        // an empty one is used. For example, {source=x} plus imageName "a.png"
                        // becomes {source=x, image_name=a.png}.
                        val eventParams = intent.getBundleExtra("eventParams") ?: Bundle()

                        // A missing extra leaves any image_name or full_text already in the
                        // supplied bundle alone. A present extra overwrites that key.
                        if (imageName != null) {
                            eventParams.putString("image_name", imageName)
                        }
                        if (fullText != null) {
                            eventParams.putString("full_text", fullText)
                        }

                        firebaseAnalytics.logEvent(eventName, eventParams)
                        Log.d(TAG, "Logging Firebase event. EventName = $eventName, ImageName = $imageName, FullText = $fullText, EventType = $eventType")
                    }


                }
            } catch (e: Exception) {
                // Failures from getInstance or logEvent end up here and are swallowed, so the
                // broadcast finishes without error.
                Log.e(TAG, "Error logging Firebase event", e)
            }


        }
    }


}
