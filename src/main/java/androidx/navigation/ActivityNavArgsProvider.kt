/*
 * Supplies navigation arguments from an activity's Intent extras, throwing IllegalStateException
 * when either is null.
 */
package androidx.navigation

import android.app.Activity
import android.os.Bundle

public class ActivityNavArgsProvider : () -> Bundle {
    /**
     * Must be set before invoke is called.
     */
    lateinit var activity: Activity

    override fun invoke(): Bundle {
        val intent = activity.intent
        return if (intent != null) {
            intent.extras ?: error("Activity $activity has null extras in $intent")
        } else {
            error("Activity $activity has a null Intent")
        }
    }
}
