/*
 * Static helpers that load Google Mobile Ads native, banner and rewarded ads and place them into
 * views the caller supplies, or hide those views when no ad should appear. Most entry points first
 * copy the remove-ads preference into mPaidUser. They go on only when the device is online, ads
 * are not removed, AppPreferences.isNeedToShow allows it and the caller's own flag is true;
 * otherwise they set the ad containers to GONE. Native ads are inflated from a caller layout and
 * bound by populateNativeAdView, while banners take their size from getAdSize. Loaded ads and
 * views live in shared static fields, plus a language ad kept in MyApplication, so later calls can
 * reuse, move or clear them. The file also has a Lottie progress dialog, a connectivity check and
 * a Firebase Analytics event helper.
 */
package calendar.agenda.schedule.event.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ads.BannerAdManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;

/**
 * Every member is static, so the fields below are shared by all screens that call in. A stored ad
 * or view stays until another call replaces it or a clear method sets it back to null.
 */
public class AdsUtils {
    /**
     * Holds one native ad shared by loadNativeAd and showNativeAdMain. Both destroy the old ad
     * before storing a new one. While it is non-null, showNativeAdMain shows it instead of making
     * a new request.
     */
    public static NativeAd nativeAd;
    /**
     * Callback pair for loadShowRewardedAd. onCallback runs when the rewarded ad is dismissed.
     * onError runs when the load fails, the show fails or the eligibility gate rejects the
     * request.
     */
    public interface rewardedAdListener {
        void onCallback();
        void onError();
    }
    /**
     * Copy of the remove-ads preference, refreshed at the start of most loaders. The gates in this
     * class still read AppPreferences.isRemoveAds directly.
     */
    public static boolean mPaidUser = false;
    /**
     * Banner built by loadShowBannerAd. Each call creates a new AdView and overwrites this
     * reference. clearBanner destroys whatever it holds at that moment.
     */
    public static AdView adView;
    /**
     * Banner built by loadShowBannerAdforDay. Each of its calls overwrites this reference with a
     * new AdView.
     */
    public static AdView adViewday;
    /**
     * Long-lived banners that are built once and then moved between containers. Each is reset to
     * null when its load fails, so the next call builds a new one and requests again.
     */
    public static AdView bannerCalendar;
    public static AdView bannerMine;
    /**
     * The native view inflated most recently by the language, preloaded-language and home-screen
     * loaders. clearNative destroys it and sets it to null.
     */
    static NativeAdView adViewNativeAdView;

    /**
     * Preloads a native ad into nativeAd without showing it. The ad arrives asynchronously, so a
     * showNativeAdMain call made soon after this one can still find null and start its own
     * request.
     */
    public static void loadNativeAd(final Activity ac, boolean status, String Id) {
        // Refreshes the cached flag before the gate, so it is updated even when the gate fails.
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && status) {

            // Id is the ad unit the request is made for; the loader is tied to the activity passed
            // in.
            AdLoader.Builder builder = new AdLoader.Builder(ac, Id);
            builder.forNativeAd(
                    nativeAdb -> {
                        // Destroys the previous ad before replacing it, so only one preloaded ad
                        // is held at any time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = nativeAdb;
                        Log.e("LLL_Native : ", "" + nativeAd);
                    });
            // Video ads start with sound on; every native loader in this class uses these same
            // options.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.build();
            // No AdListener is attached here, so a failed load leaves nativeAd as it was.
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Requests a new native ad and shows it inside container. When the load fails, or the gate
     * fails, four views are hidden: adContainer, container, ad_shadow and space.
     */
    public static void loadShowNativeAdLanguage(Activity ac, boolean status, String Id, int adLayout, View ad_shadow, View space, RelativeLayout container, FrameLayout adContainer, boolean isMediaView) {

        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && status) {

            final AdLoader.Builder builder = new AdLoader.Builder(ac, Id);
            builder.forNativeAd(
                    nativeAd -> {
                        // The ad can arrive after the activity is finishing, destroyed or being
                        // recreated for a configuration change. In those cases the ad is destroyed
                        // rather than inflated into views that are going away.
                        if (!(ac.isDestroyed()) && !(ac.isFinishing()) && !(ac.isChangingConfigurations())) {
                            // Inflates with attachToRoot set to false, so the layout params come
                            // from container. The view is added by hand after clearing, which
                            // replaces any placeholder already there.
                            adViewNativeAdView = (NativeAdView) ac.getLayoutInflater().inflate(adLayout, container, false);
                            populateNativeAdView(nativeAd, adViewNativeAdView, isMediaView);
                            container.removeAllViews();
                            container.addView(adViewNativeAdView);
                        } else {
                            nativeAd.destroy();
                        }
                    });

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            // The listener only handles failure and clicks; a successful load is handled by the
            // forNativeAd callback above.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContainer.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    ad_shadow.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Reports an ad click to AppOpenManager. The native, banner and rewarded
                    // listeners in this class all make the same call.
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // Gate failed: collapses the same four views as a failed load.
            adContainer.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * Places a native view into viewGroup based on what the group already holds. An empty group
     * gets the view. A group whose first child is the shimmer placeholder has it swapped for the
     * view. A null view empties the group and hides its parent.
     */
    public static void handleBannerVisibility(Activity ac, ViewGroup viewGroup, NativeAdView adViewNativeAdView){
        // Does nothing once the activity is finishing or destroyed, because its views will not be
        // shown again.
        if ((ac.isDestroyed()) || (ac.isFinishing())){
            return;
        }
        if (adViewNativeAdView!=null) {
            if (viewGroup.getChildCount() == 0) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. So the ad view is detached from any previous container first.
                if (adViewNativeAdView.getParent() != null) {
                    ((ViewGroup) adViewNativeAdView.getParent()).removeView(adViewNativeAdView);
                }
                viewGroup.addView(adViewNativeAdView);
            } else {
                // Only replace the shimmer placeholder, never an ad that is already shown
                View child = viewGroup.getChildAt(0);
                if (child.getTag() != null && "shrimmer".equals(child.getTag().toString())) {
                    if (adViewNativeAdView.getParent() != null) {
                        ((ViewGroup) adViewNativeAdView.getParent()).removeView(adViewNativeAdView);
                    }
                    viewGroup.removeAllViews();
                    viewGroup.addView(adViewNativeAdView);
                }
            }
        } else {
            // No ad to show: the slot is cleared, and the parent is collapsed only when it is a
            // View.
            viewGroup.removeAllViews();
            if (viewGroup.getParent() instanceof View ){
                ((View) viewGroup.getParent()).setVisibility(View.GONE);

            }
        }

    }

    /**
     * Loads a native ad and hands it to handleBannerVisibility for placement in viewGroup. If the
     * load fails, the same viewGroup gets a home banner from BannerAdManager instead.
     */
    public static void smallHomeScreenNative(Activity ac, boolean status, String Id, int adLayout, ViewGroup viewGroup, boolean isMediaView) {

        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && status) {
            final AdLoader.Builder builder = new AdLoader.Builder(ac, Id);

            builder.forNativeAd(
                    nativeAd -> {
                        if (!(ac.isDestroyed()) && !(ac.isFinishing()) && !(ac.isChangingConfigurations())) {
                            // Stores the inflated view in adViewNativeAdView, so clearNative can
                            // later destroy it.
                            adViewNativeAdView = (NativeAdView) ac.getLayoutInflater().inflate(adLayout, viewGroup, false);
                            populateNativeAdView(nativeAd, adViewNativeAdView, isMediaView);
                            handleBannerVisibility(ac,viewGroup,adViewNativeAdView);
                        } else {
                            nativeAd.destroy();
                        }


                    });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                  // Fallback on failure: the banner manager fills the same viewGroup, and the
                  // shimmer placeholder stays until it does.
                  BannerAdManager.INSTANCE.showHomeBanner(ac,viewGroup);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else {

          // Gate failed: unlike handleBannerVisibility, this hides viewGroup itself and not its
          // parent.
          viewGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the language native ad that preloadLanguageNative has already stored in MyApplication,
     * if one exists. Otherwise it falls back to a live request through loadShowNativeAdLanguage
     * with the same arguments.
     */
    public static void ShowPreLoadedNativeAdLanguage(Activity ac, boolean status, String Id, int adLayout, View ad_shadow, View space, RelativeLayout container, FrameLayout adContainer, boolean isMediaView) {
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && status){
            Log.e("TAG", "preloadLanguageNative: 1");
            // The stored ad is not cleared after it is shown, so each call made while it is set
            // shows that same ad.
            if (MyApplication.Companion.getLanguageNativeAd() != null) {
                Log.e("TAG", "preloadLanguageNative: loaded");
                // There is no activity-state check on this path because it runs at once on the
                // caller's call, not in a later callback.
                adViewNativeAdView = (NativeAdView) ac.getLayoutInflater().inflate(adLayout, container, false);
                populateNativeAdView(MyApplication.Companion.getLanguageNativeAd(), adViewNativeAdView, isMediaView);
                container.removeAllViews();
                container.addView(adViewNativeAdView);
            } else {
                Log.e("TAG", "preloadLanguageNative: newRequest");
                // The live request checks the same gate again, and it will pass because it was
                // just checked here.
                loadShowNativeAdLanguage(ac, status, Id, adLayout, ad_shadow, space, container, adContainer, isMediaView);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a Context, not an Activity, and needs no status flag, because it only stores the ad.
     * With no views involved, no lifecycle check is needed. Each loaded ad overwrites whatever
     * MyApplication held before.
     */
    public static void preloadLanguageNative(Context ac, String Id) {
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac)){
            final AdLoader.Builder builder = new AdLoader.Builder(ac, Id);
            builder.forNativeAd(
                    nativeAd -> {
                        // This is the value ShowPreLoadedNativeAdLanguage later reads back through
                        // getLanguageNativeAd.
                        MyApplication.Companion.setLanguageNativeAd(nativeAd);
                        Log.e("TAG", "preloadLanguageNative: ");
                    });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Failure is only logged. ShowPreLoadedNativeAdLanguage will then find null
                    // and make its own request.
                    Log.e("TAG", "preloadLanguageNative: onAdFailedToLoad");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            };
            AdLoader adLoader = builder.withAdListener(adListener).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * If nativeAd is already set, by loadNativeAd or an earlier call, it is shown at once.
     * Otherwise the method runs the gate, loads a new ad and keeps it in nativeAd so later calls
     * can reuse it.
     */
    public static void showNativeAdMain(Activity ac, boolean status, String Id, int NativeLayout, RelativeLayout container, FrameLayout adContainer, boolean isMediaView) {
        if (nativeAd==null) {

        // The whole load path, including this refresh and the gate, runs only while no ad is
        // cached.
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && status) {
            final AdLoader.Builder builder = new AdLoader.Builder(ac, Id);
            builder.forNativeAd(
                    nativeAd -> {
                        if (!(ac.isDestroyed()) && !(ac.isFinishing()) && !(ac.isChangingConfigurations())) {
                            // AdsUtils.nativeAd names the static field, because the lambda
                            // parameter nativeAd hides it.
                            if (AdsUtils.nativeAd != null) {
                                AdsUtils.nativeAd.destroy();
                            }
                            AdsUtils.nativeAd = nativeAd;
                            // This local adView hides the static banner field of the same name,
                            // and the inflated view is not stored.
                            NativeAdView adView = (NativeAdView) ac.getLayoutInflater().inflate(NativeLayout, container, false);
                            populateNativeAdView(AdsUtils.nativeAd, adView,isMediaView);
                            container.removeAllViews();
                            container.addView(adView);

                        } else {
                            nativeAd.destroy();

                        }
                    });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // Only these two views are hidden here, whereas the language loader also hides
                    // the shadow and spacer.
                    adContainer.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adContainer.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
        }else {

            // The cached path skips the connectivity and preference checks and makes container
            // visible before filling it.
            container.setVisibility(View.VISIBLE);
            NativeAdView adView = (NativeAdView) ac.getLayoutInflater().inflate(NativeLayout, container, false);
            populateNativeAdView(nativeAd, adView,isMediaView);
            container.removeAllViews();
            container.addView(adView);
        }

    }

    /**
     * Binds a loaded native ad to an inflated layout. The layout must contain the ids primary,
     * secondary, cta and icon, and also media_view when isMediaView is true. The asset views are
     * registered first, then filled, and setNativeAd comes last.
     */
    private static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean isMediaView) {
        if (isMediaView) {
            // The media view is looked up only when asked for, so layouts without media_view still
            // work when isMediaView is false.
            adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
        }
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.secondary));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (isMediaView) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // A missing body or call-to-action becomes INVISIBLE and keeps its space; a missing icon
        // below becomes GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are registered and filled, so the SDK can track impressions
        // and clicks on them.
        adView.setNativeAd(nativeAd);
        // The video callback adds nothing beyond its superclass. The null check guards against ads
        // that have no media content.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Affects only the banner from loadShowBannerAd. The day, calendar and mine banners are
     * untouched.
     */
    public static void clearBanner() {
        if (adView != null) {
            adView.destroy();
            adView.removeAllViews();
            adView = null;
        }
    }

    /**
     * Used while ads may show: a true isBannerShow hides the shimmer, the container, the shadow
     * and the spacer, and false makes all of them visible. When ads may not show, everything is
     * hidden. Any exception is rethrown wrapped in a RuntimeException.
     */
    public static void hideBanner(Activity ac, RelativeLayout adContainer, FrameLayout shimmerLay, View ad_shadow, View space, Boolean isBannerShow) {
        try {
            if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac)) {
                if (isBannerShow) {
                    // shimmerLay may be null in this method, but the banner loaders below use it
                    // without a null check.
                    if (shimmerLay != null) {
                        shimmerLay.setVisibility(View.GONE);
                    }
                    adContainer.setVisibility(View.GONE);
                    ad_shadow.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                } else {
                    if (shimmerLay != null) {
                        shimmerLay.setVisibility(View.VISIBLE);
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    ad_shadow.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                adContainer.setVisibility(View.GONE);
                ad_shadow.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                if (shimmerLay != null) {
                    try {
                        shimmerLay.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Destroys and clears only the native view held in adViewNativeAdView. The ad held in nativeAd
     * is left alone.
     */
    public static void clearNative() {
        if (adViewNativeAdView != null) {
            adViewNativeAdView.destroy();
            adViewNativeAdView.removeAllViews();
            adViewNativeAdView = null;
        }
    }

    /**
     * Adds a fresh AdView to adContainer on each call and requests a banner for it. A null
     * bannerAdId falls back to the ad unit id from preferences. When the device is offline, all
     * four views are collapsed and the method returns at once.
     */
    public static void loadShowBannerAd(Activity ac, String bannerAdId, boolean banneradShow, RelativeLayout adContainer, FrameLayout shimmerLay, View ad_shadow, View space) {
        if (!isConnected(ac)) {
            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            return;
        }

        // Only reached when the device is online, so in the gate below only the preference and
        // flag checks can still fail.
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && banneradShow) {
            adView = new AdView(ac);
            adContainer.addView(adView);
            if (bannerAdId == null) {
                adView.setAdUnitId(AppPreferences.getBannerAdId(ac));
            } else {
                adView.setAdUnitId(bannerAdId);
            }

            AdSize adSize = getAdSize(ac);
            int h = adSize.getHeight();
            // Converts the anchored height from dp to pixels and rounds it. For example, 50 dp at
            // density 2.75 gives (int)(137.5 + 0.5) = 138.
            int heightInDp = (int) (h * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            // Sizes the shimmer to the banner's height so the layout keeps its height when the ad
            // replaces it. shimmerLay must already have layout params.
            ViewGroup.LayoutParams params = shimmerLay.getLayoutParams();
            params.height = heightInDp;
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Success only hides the shimmer; adContainer keeps whatever visibility it
                    // already had.
                    shimmerLay.setVisibility(View.GONE);
                    Log.d("TAG", "onAdLoaded: Banner Id => " + bannerAdId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    try {
                        // Logs the error details. The JSONException this call can throw is
                        // swallowed, so the hide steps below still run.
                        Log.d("TAG", "onAdFailedToLoad: loadAdError => " + loadAdError.zzb());
                    } catch (JSONException ignored) {

                    }
                    // A failed load collapses the whole banner area, including the shadow and
                    // spacer.
                    shimmerLay.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    ad_shadow.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            });
        } else {

            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);

        }
    }

    /**
     * Works like loadShowBannerAd, but keeps the banner in adViewday. Here mPaidUser is refreshed
     * only after the gate passes.
     */
    public static void loadShowBannerAdforDay(Activity ac, String bannerAdId, boolean banneradShow, RelativeLayout adContainer, FrameLayout shimmerLay, View ad_shadow, View space) {
        if (!isConnected(ac)) {
            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            return;
        }

        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && banneradShow) {
            mPaidUser = AppPreferences.isRemoveAds(ac);

            adViewday = new AdView(ac);
            adContainer.addView(adViewday);

            if (bannerAdId == null) {
                adViewday.setAdUnitId(AppPreferences.getBannerAdId(ac));
            } else {
                adViewday.setAdUnitId(bannerAdId);
            }

            AdSize adSize = getAdSize(ac);
            int h = adSize.getHeight();
            // Same dp-to-pixel step as the other banner loaders, used to size the shimmer.
            int heightInDp = (int) (h * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            ViewGroup.LayoutParams params = shimmerLay.getLayoutParams();
            params.height = heightInDp;
            adViewday.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewday.loadAd(adRequest);
            adViewday.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerLay.setVisibility(View.GONE);

                    Log.d("TAG", "onAdLoaded: Banner Id => " + bannerAdId);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    try {
                        Log.d("TAG", "onAdFailedToLoad: loadAdError => " + loadAdError.zzb());
                    } catch (JSONException ignored) {

                    }
                    shimmerLay.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    ad_shadow.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                }
            });
        } else {
            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            ad_shadow.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * The calendar AdView is static and built once. Only the first call requests an ad (again after
     * a failed load). Later calls move the same view into the new container, whether or not that
     * first load has finished.
     */
    public static void loadShowBannerAdCalendar(Activity ac, boolean banneradShow, RelativeLayout adContainer, FrameLayout shimmerLay) {

        mPaidUser = AppPreferences.isRemoveAds(ac);

        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && banneradShow) {
            // Built only when no calendar banner exists yet. Otherwise the else branch reuses the
            // one already held.
            if (bannerCalendar == null) {
                bannerCalendar = new AdView(ac);
                bannerCalendar.setAdUnitId(AppPreferences.getBannerAdId(ac));

                AdSize adSize = getAdSize(ac);
                int h = adSize.getHeight();
                int heightInDp = (int) (h * Resources.getSystem().getDisplayMetrics().density + 0.5f);

                ViewGroup.LayoutParams params = shimmerLay.getLayoutParams();
                // The shimmer takes the banner height only on the creating call. Later calls hide
                // the shimmer straight away.
                params.height = heightInDp;
                bannerCalendar.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerCalendar.loadAd(adRequest);
                bannerCalendar.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        shimmerLay.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                        // Uses the adContainer captured by the creating call. If a later call has
                        // already moved the banner elsewhere, a load that finishes after that
                        // moves it back here.
                        adContainer.removeAllViews();
                        if (bannerCalendar.getParent() != null) {
                            ((ViewGroup) bannerCalendar.getParent()).removeView(bannerCalendar);
                        }
                        adContainer.addView(bannerCalendar);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        shimmerLay.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        // Destroys the banner and sets the field to null, so the next call builds
                        // a new one and asks again.
                        bannerCalendar.destroy();
                        bannerCalendar = null;

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AppOpenManager.getInstance().disableAdResumeByClickAction();
                    }
                });
            } else {
                // The reused banner is shown at once, even if its first load has not finished yet.
                shimmerLay.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                if (bannerCalendar.getParent() != null) {
                    ((ViewGroup) bannerCalendar.getParent()).removeView(bannerCalendar);
                }
                adContainer.addView(bannerCalendar);

            }
        } else {
            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Same build-once, move-on-reuse pattern as the calendar banner, with the ad unit id taken
     * from getMineBannerAdId. The bannerMine field is reset to null after a failed load.
     */
    public static void loadShowBannerAdMine(Activity ac, boolean banneradShow, RelativeLayout adContainer, FrameLayout shimmerLay) {

        mPaidUser = AppPreferences.isRemoveAds(ac);

        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && banneradShow) {

            if (bannerMine == null) {
                bannerMine = new AdView(ac);
                // This is the only banner loader here that takes its ad unit id from
                // getMineBannerAdId.
                bannerMine.setAdUnitId(AppPreferences.getMineBannerAdId(ac));

                AdSize adSize = getAdSize(ac);
                int h = adSize.getHeight();
                int heightInDp = (int) (h * Resources.getSystem().getDisplayMetrics().density + 0.5f);

                ViewGroup.LayoutParams params = shimmerLay.getLayoutParams();
                params.height = heightInDp;
                bannerMine.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerMine.loadAd(adRequest);
                bannerMine.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        shimmerLay.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.removeAllViews();
                        if (bannerMine.getParent() != null) {
                            ((ViewGroup) bannerMine.getParent()).removeView(bannerMine);
                        }
                        adContainer.addView(bannerMine);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        shimmerLay.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerMine.destroy();
                        bannerMine = null;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AppOpenManager.getInstance().disableAdResumeByClickAction();
                    }
                });
            } else {
                shimmerLay.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                if (bannerMine.getParent() != null) {
                    ((ViewGroup) bannerMine.getParent()).removeView(bannerMine);
                }
                // Moves the existing banner into the new container after detaching it from its old
                // parent.
                adContainer.addView(bannerMine);
            }
        } else {
            shimmerLay.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a rewarded ad behind a progress dialog and shows it as soon as it loads. Instead of a
     * caller flag, the gate checks isThemeRewardedNeedToShow. onCallback runs on dismissal whether
     * or not a reward was earned, and the reward callback only logs.
     */
    public static void loadShowRewardedAd(Activity ac, rewardedAdListener rewardedAdListener) {
        mPaidUser = AppPreferences.isRemoveAds(ac);
        if (isConnected(ac) && !AppPreferences.isRemoveAds(ac) && AppPreferences.isNeedToShow(ac) && AppPreferences.isThemeRewardedNeedToShow(ac)){
            // Shown before the load starts. Because the dialog can be cancelled, the user may
            // close it while the load goes on, and the ad will still be shown when it arrives.
            AlertDialog progressDialog = showProgressDialog(ac, "Loading Ad...");
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(ac, AppPreferences.getRewardedIdTheme(ac), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    super.onAdLoaded(ad);
                    Log.e("LLL_Rewarded : ", "onAdLoaded");

                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.e("LLL_Rewarded : ", "onAdDismissedFullScreenContent");

                            // Dismissal is the only success signal passed to the caller.
                            rewardedAdListener.onCallback();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Log.e("LLL_Rewarded : ", "onAdFailedToShowFullScreenContent => " + adError.getMessage());

                            // onAdLoaded already dismissed the dialog before show(), so this check
                            // avoids dismissing it twice.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Toast.makeText(ac, ac.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            rewardedAdListener.onError();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                    });

                    // The dialog is dismissed before show(), so it does not sit on top of the
                    // full-screen ad.
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                    // The reward item is only logged. Nothing is passed to the caller until
                    // dismissal.
                    ad.show(ac, rewardItem -> Log.e("LLL_Rewarded : ", "onAdShow rewardItem => " + rewardItem));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("LLL_Rewarded : ", "onAdFailedToLoad => " + adError.getMessage());

                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                    Toast.makeText(ac, ac.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    // A load failure gives the same toast and onError as a failure to show.
                    rewardedAdListener.onError();
                }
            });
        } else {

            // The connection-error toast and onError follow no matter which condition in the gate
            // failed.
            Toast.makeText(ac, ac.getString(R.string.error_of_internet_connection), Toast.LENGTH_SHORT).show();

            rewardedAdListener.onError();
        }
    }

    /**
     * Works out the screen width in dp and asks for the anchored adaptive banner size for the
     * current orientation. For example, 1080 px at density 2.75 is 392.7, which the cast truncates
     * to 392 dp.
     */
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    /**
     * The lint suppression covers the network-state permission check. The method returns false
     * when there is no connectivity service, no active network, or the active network is not
     * connected.
     */
    @SuppressLint("MissingPermission")
    public static boolean isConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnected();
        }
        return isConnected;
    }

    /**
     * Builds a transparent, cancelable dialog with a Lottie animation tinted in the app's accent
     * colour. It shows the dialog only while the activity is alive, but returns it either way, so
     * callers should check isShowing before dismissing.
     */
    public static AlertDialog showProgressDialog(Activity ac, String description) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ac);
        View dialogView = ac.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        dialog.setView(dialogView);
        AlertDialog mDialog = dialog.create();
        mDialog.setCancelable(Boolean.TRUE);

        LottieAnimationView mLottie = dialogView.findViewById(R.id.mLottie);
        TextView txtDescription = dialogView.findViewById(R.id.txtDescription);

        txtDescription.setText(description);

        // Copies the rainbow_text colours into an int array. A TypedArray must be recycled once it
        // has been read.
        TypedArray colors = ac.getResources().obtainTypedArray(R.array.rainbow_text);
        int[] array = new int[colors.length()];
        for (int i = 0; i < colors.length(); i++) {
            array[i] = colors.getColor(i, 0);
        }
        colors.recycle();

        int accentColor;
        if (AppPreferences.getThemeType(ac).equals("type_color")) {
            // The chosen colour index comes from preferences and must be less than the array
            // length, or the lookup throws ArrayIndexOutOfBoundsException.
            accentColor = array[AppPreferences.getCalenderColorSelect(ac)];
        } else {
            // Color.parseColor throws IllegalArgumentException if the theme's accent string is not
            // a colour format it accepts.
            accentColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(ac).getAccentColor());
        }
        // KeyPath "**" matches every layer, so SRC_ATOP recolours the whole animation in the
        // accent colour.
        mLottie.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, frameInfo ->
                new PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP));

        Window window = mDialog.getWindow();
        if (window != null) {
            // Sets light status-bar icons and makes the status bar and window background
            // transparent, so only the inflated dialog view shows.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Showing a dialog on a finishing or destroyed activity would throw, so in that case the
        // dialog is only created.
        if(!ac.isFinishing() && !ac.isDestroyed()) {
            mDialog.show();
        }

        return mDialog;
    }

    /**
     * Logs an "ad_impression" event with the given screen name in the ad_format parameter. It
     * takes no gate and makes no ad request.
     */
    public static void customEvent(Activity ac, String screenName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ac);
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", screenName);
       mFirebaseAnalytics.logEvent ("ad_impression", bundle);
    }
}
