/*
 * Full-screen ad callback for HomeActivity. Whether the interstitial is dismissed or fails to
 * show, it selects the year view tab, re-applies selectedView through setTabViewFragment and
 * clears StartActivity.mInterstitialAd, so the used ad is not shown again.
 */
package calendar.agenda.schedule.event.ui.activity

import calendar.agenda.schedule.event.R

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class HomeBackPressedAdCallback(private val activity: HomeActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.run {
            binding.bottomNavigation.selectedItemId = R.id.yearViewFragment
            setTabViewFragment(selectedView)
            StartActivity.mInterstitialAd = null
        }
    }

    override fun onAdImpression() {
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.run {
            binding.bottomNavigation.selectedItemId = R.id.yearViewFragment
            setTabViewFragment(selectedView)
            StartActivity.mInterstitialAd = null
        }
    }
}
