/*
 * Initializes the Google Mobile Ads SDK through androidx.startup at app launch, with no other
 * initializers required to run first.
 */
package calendar.agenda.schedule.event.ads

import android.content.Context

import androidx.startup.Initializer

import com.google.android.gms.ads.MobileAds

class AdmobInitializer : Initializer<Unit> {
    override fun create(context: Context) {

        MobileAds.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
