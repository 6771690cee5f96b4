/*
 * Keeps up to three banner AdViews as process-wide state, one each for the home, theme and theme
 * preview slots, and reuses a loaded view across screens instead of loading it again. Each show
 * call first checks connectivity and the ad preferences. If ads should not show, it destroys every
 * slot and hides the container. Otherwise it either reattaches the cached view or starts one load,
 * guarded by that slot's loading flag; the listener then places the ad or clears the slot. The
 * hosting activities are expected to forward their pause, resume and destroy events here.
 */
package calendar.agenda.schedule.event.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup

import calendar.agenda.schedule.event.R
import calendar.agenda.schedule.event.ui.activity.EventListActivity
import calendar.agenda.schedule.event.ui.activity.HomeActivity
import calendar.agenda.schedule.event.ui.activity.TodayEventListActivity
import calendar.agenda.schedule.event.utils.AdsUtils
import calendar.agenda.schedule.event.utils.AppOpenManager
import calendar.agenda.schedule.event.utils.AppPreferences

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdManager {
    private val TAG = "BannerAdManager"
    var homeBannerAd: AdView? = null
    private var themeBannerAd: AdView? = null
    private var themePreviewBannerAd: AdView? = null
    private var isHomeBannerLoading = false
    private var isThemeBannerLoading = false
    private var isThemePreviewBannerLoading = false
    private var isThemePreviewBannerLoaded = false

    /**
     * When the home ad type preference is "native", the work goes to
     * AdsUtils.smallHomeScreenNative and the home banner state is left untouched; any other value
     * takes the banner path.
     */
    fun showHomeBanner(activity: Activity, parentView: ViewGroup) {
        val context = activity
        if (AppPreferences.getHomeScreenAdType(context) == "native") {
            val adShow = true
            // The first-time ad unit is chosen only while isFirstTimeAd returns true.
            val adId = if (AppPreferences.isFirstTimeAd(context)) "YOUR_NATIVE_HOME_FIRST_AD_UNIT_ID"
            else "YOUR_NATIVE_HOME_AD_UNIT_ID"
            AdsUtils.smallHomeScreenNative(
                activity,
                adShow,
                adId,
                R.layout.layout_native_small,
                parentView,
                false
            )
        } else {
            if (!isInternetConnected(context) || AppPreferences.isRemoveAds(context) || !AppPreferences.isNeedToShow(
                    context
                )
            ) {
                // This clears all three slots, not only the home one, so a failed check on any
                // screen drops the cached banners for every screen.
                onDestroy()
                handleBannerVisibility(activity, parentView, null)
                return
            }

            // A cached view is simply reattached; handleBannerVisibility detaches it from the
            // container it was last shown in.
            homeBannerAd?.let { handleBannerVisibility(activity, parentView, it) } ?: let {
                // A second call during a load returns here, and the ad lands in the parentView
                // captured by the first call, not this one.
                if (isHomeBannerLoading) return

                isHomeBannerLoading = true
                val adId = if (AppPreferences.isFirstTimeAd(context)) "YOUR_BANNER_HOME_FIRST_AD_UNIT_ID"
                else "YOUR_BANNER_HOME_AD_UNIT_ID"
                // The stored view keeps a reference to the activity it was created with until
                // onDestroy clears the slot.
                homeBannerAd = AdView(context).apply {
                    adSize = getAdSize(activity)
                    adUnitId = adId
                    adListener = object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            isHomeBannerLoading = false
                            failedToLoad(activity, adError)
                            // Clearing the slot lets the next show call start a fresh load rather
                            // than reattaching a failed view.
                            homeBannerAd = null
                            handleBannerVisibility(activity, parentView, null)
                        }

                        override fun onAdLoaded() {
                            isHomeBannerLoading = false
                            handleBannerVisibility(activity, parentView, this@apply)
                            loadedLog(activity)
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            // Each banner click also calls disableAppResume on the AppOpenManager
                            // singleton.
                            AppOpenManager.getInstance().disableAppResume()
                        }
                    }
                    loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    fun showThemeBanner(activity: Activity, parentView: ViewGroup) {
        val context = activity
        if (!isInternetConnected(context) || AppPreferences.isRemoveAds(context) || !AppPreferences.isNeedToShow(
                context
            )
        ) {
            onDestroy()
            handleBannerVisibility(activity, parentView, null)
            return
        }

        // Follows the same reuse, single-load and clear-on-failure flow as the home banner,
        // without the native branch.
        themeBannerAd?.let { handleBannerVisibility(activity, parentView, it) } ?: let {
            if (isThemeBannerLoading) return

            isThemeBannerLoading = true
            val adId = if (AppPreferences.isFirstTimeAd(context)) "YOUR_BANNER_THEME_FIRST_AD_UNIT_ID"
            else "YOUR_BANNER_THEME_AD_UNIT_ID"
            themeBannerAd = AdView(context).apply {
                adSize = getAdSize(activity)
                adUnitId = adId
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        isThemeBannerLoading = false
                        failedToLoad(activity, adError)
                        themeBannerAd = null
                        handleBannerVisibility(activity, parentView, null)
                    }

                    override fun onAdLoaded() {
                        isThemeBannerLoading = false
                        handleBannerVisibility(activity, parentView, this@apply)
                        loadedLog(activity)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AppOpenManager.getInstance().disableAppResume()
                    }
                }
                loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun showThemePreviewBanner(activity: Activity, parentView: ViewGroup) {
        val context = activity
        if (!isInternetConnected(context) || AppPreferences.isRemoveAds(context) || !AppPreferences.isNeedToShow(
                context
            )
        ) {
            onDestroy()
            handleBannerVisibility(activity, parentView, null)
            return
        }

        themePreviewBannerAd?.let { handleBannerVisibility(activity, parentView, it) } ?: let {
            if (isThemePreviewBannerLoading) return

            isThemePreviewBannerLoading = true
            // The view is stored before it is configured, so the slot is non-null as soon as the
            // loading flag is set.
            themePreviewBannerAd = AdView(context)
            // Uses the same ad unit IDs as the theme banner, but the load is kept in a separate
            // slot.
            val adId = if (AppPreferences.isFirstTimeAd(context)) "YOUR_BANNER_THEME_FIRST_AD_UNIT_ID"
            else "YOUR_BANNER_THEME_AD_UNIT_ID"
            themePreviewBannerAd?.apply {
                adSize = getAdSize(activity)
                adUnitId = adId
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        isThemePreviewBannerLoading = false
                        failedToLoad(activity, adError)
                        themePreviewBannerAd = null
                        handleBannerVisibility(activity, parentView, null)
                    }

                    override fun onAdLoaded() {
                        isThemePreviewBannerLoading = false
                        // Set only here on success; onDestroy leaves it unchanged.
                        isThemePreviewBannerLoaded = true
                        handleBannerVisibility(activity, parentView, this@apply)
                        loadedLog(activity)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AppOpenManager.getInstance().disableAppResume()
                    }
                }
                loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun handleBannerVisibility(activity: Activity, parentView: ViewGroup, bannerAdView: AdView?) {
        // Listener callbacks can arrive after the screen is gone, so nothing is added to a
        // finishing or destroyed activity.
        if (activity.isDestroyed || activity.isFinishing) return

        bannerAdView?.let {
            if (parentView.childCount == 0) {
                // A View can have only one parent, and addView throws if the cached banner is
                // still attached to a previous container.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
                parentView.addView(it)
            } else {
                // Only replace the shimmer placeholder, never an already shown view
                val existingView = parentView.getChildAt(0)
                // A null tag gives null here and compares as false, so any other first child keeps
                // the banner out, though it is still resumed below.
                if (existingView.tag?.toString().equals("shrimmer")) {
                    if (it.parent != null) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                    parentView.removeAllViews()
                    parentView.addView(it)
                }
            }
            // Resumes in every non-null case, including when the banner was not added because a
            // non-placeholder child was present.
            it.resume()
        } ?: let {
            // A null banner means hide the slot: the container is emptied and its parent, which
            // must itself be a View, is set to GONE.
            parentView.removeAllViews()
            (parentView.parent as View).visibility = View.GONE
        }
    }

    fun onPause(activity: Activity) {
        // EventListActivity pauses both theme slots, while onResume resumes the preview slot only
        // for TodayEventListActivity.
        if (activity is HomeActivity) homeBannerAd?.pause()
        if (activity is EventListActivity) {
            themeBannerAd?.pause()
            themePreviewBannerAd?.pause()
        }
    }

    fun hideBanner(activity: Activity, parentView: ViewGroup) {
        // Only pauses and hides the wrapper; the views stay cached and attached, so a later show
        // call reuses them.
        onPause(activity)
        (parentView.parent as View).visibility = View.GONE
    }

    fun onResume(activity: Activity) {
        if (activity is HomeActivity) homeBannerAd?.resume()
        if (activity is EventListActivity) themeBannerAd?.resume()
        if (activity is TodayEventListActivity) themePreviewBannerAd?.resume()
    }

    /**
     * Destroying and nulling every slot and resetting the loading flags means the next show call
     * for any slot starts a new load.
     */
    fun onDestroy() {
        homeBannerAd?.destroy()
        homeBannerAd = null
        themeBannerAd?.destroy()
        themeBannerAd = null
        themePreviewBannerAd?.destroy()
        themePreviewBannerAd = null
        isHomeBannerLoading = false
        isThemeBannerLoading = false
        isThemePreviewBannerLoading = false
    }

    /**
     * Gives an anchored adaptive banner as wide as the screen in dp, e.g. 1080 px at density 2.75
     * gives 392.7, truncated to 392.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun failedToLoad(activity: Activity, adError: LoadAdError) {
        // The log tag is the activity's local class name with any occurrence of the package name
        // removed, e.g. "ui.activity.HomeActivity".
        val currentScreenName = activity.localClassName.replace(activity.packageName, "")
        Log.i(
            currentScreenName,
            "onAdFailedToLoad: Ad failed to load -> \nresponseInfo::" + adError.responseInfo + "\nErrorCode::" + adError.code + "\nErrorMessage::" + adError.message
        )
    }

    /**
     * Logs a successful load under the same screen-name tag as failedToLoad.
     */
    private fun loadedLog(activity: Activity) {
        val currentScreenName = activity.localClassName.replace(activity.packageName, "")
        Log.i(currentScreenName, "onAdFailedToLoad: loadedLog ")
    }
}
