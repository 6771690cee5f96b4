/*
 * Interstitial load callback that logs both outcomes. A loaded ad is stored in the shared
 * StartActivity.mInterstitialAd, and a failure resets that field to null, so a later failed load
 * discards any ad stored earlier.
 */
package calendar.agenda.schedule.event.ui.activity

import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.e("LLL_Splash : ", "InterstitialAd Loaded")
        StartActivity.mInterstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("LLL_Splash : ", "InterstitialAd Failed => " + loadAdError.message);
        StartActivity.mInterstitialAd = null
    }
}
