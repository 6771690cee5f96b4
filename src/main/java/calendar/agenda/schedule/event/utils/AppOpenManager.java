/*
 * Shows an app-open ad when the process returns to the foreground and keeps one such ad preloaded.
 * As an activity-lifecycle callback it tracks the foreground activity in
 * MyApplication.currentActivity and calls fetchAd on each resume. As a process lifecycle observer,
 * its ON_START handler runs the foreground checks and then showAdIfAvailable, which either shows
 * the cached ad through showResumeAds or starts a new load. Ad state lives in appResumeAd and
 * appResumeLoadTime, while isShowingAd and adsCall are static and shared by every instance. init
 * must run before any load, since fetchAd reads the stored Application.
 */
package calendar.agenda.schedule.event.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.sales2.Sales2Activity;
import calendar.agenda.schedule.event.ui.dialogs.ResumeLoadingDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = "AppOpenManager";
    public static final int SPLASH_ADS = 0;
    public static final int RESUME_ADS = 1;
    private static final int BANNER_ADS = 2;
    private static final int INTERS_ADS =3 ;
    private static final int REWARD_ADS =4 ;
    private static final int NATIVE_ADS =5 ;

    /**
     * Singleton held by getInstance and replaced by resetInstance; the public constructor does not
     * set it.
     */
    private static volatile AppOpenManager INSTANCE;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so a listener passed to the public constructor is also what the singleton's show
     * callbacks notify: true once an ad is on screen, false after it is dismissed or fails to
     * show.
     */
    static AdsCall adsCall;
    private FullScreenContentCallback fullScreenContentCallback;
    /**
     * Final false, so only click and impression events reach fullScreenContentCallback; the
     * dismissed, failed and showed forwards never run.
     */
    private final boolean enableScreenContentCallback = false;
    private Application myApplication;

    private String appResumeAdId;
    private AppOpenAd appResumeAd = null;
    /**
     * Static and set only by the show callbacks; while true, showAdIfAvailable starts no other
     * show.
     */
    private static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load; isAdAvailable treats the ad as stale
     * once the elapsed time reaches four times Constant.HOURS_MILISECOND.
     */
    private long appResumeLoadTime = 0;
    private boolean isAppResumeEnabled = true;
    /**
     * One-shot flag consumed by the next foreground event, which then shows no ad.
     */
    private boolean disableAdResumeByClickAction = false;
    /**
     * Loading dialog placed over the current activity just before an ad is shown.
     */
    private Dialog dialog = null;

    /**
     * Fully qualified class names of activities over which the foreground handler shows no ad.
     */
    private final List<String> disabledAppOpenList;

    /**
     * Stores the listener in the static adsCall field; this instance is not made the singleton.
     */
    public AppOpenManager(AdsCall adsCalls) {
        disabledAppOpenList = new ArrayList<>();
        disabledAppOpenList.add("com.android.billingclient.api.ProxyBillingActivity");
        disabledAppOpenList.add("com.google.android.gms.ads.AdActivity");
        adsCall = adsCalls;
    }

    private AppOpenManager() {
        disabledAppOpenList = new ArrayList<>();
        disabledAppOpenList.add("com.android.billingclient.api.ProxyBillingActivity");
        disabledAppOpenList.add("com.google.android.gms.ads.AdActivity");
    }

    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppOpenManager();
        }
        return INSTANCE;
    }

    /**
     * Replaces the singleton with a fresh instance that has no Application or ad yet, so init must
     * be called on it before fetchAd can run.
     */
    public static synchronized AppOpenManager resetInstance() {
        INSTANCE = new AppOpenManager();
        return INSTANCE;
    }


    public interface AdsCall {
        void adsCallStatus(Boolean closed);
    }

    /**
     * Also clears any pending one-shot skip set by disableAdResumeByClickAction.
     */
    public void init(Application myApplication, String appResumeAdId) {
        disableAdResumeByClickAction = false;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appResumeAdId = appResumeAdId;
    }

    /**
     * Drops the cached ad and the activity reference, so show attempts return early until another
     * activity starts; lifecycle registrations stay in place.
     */
    public void destroy() {
        MyApplication.currentActivity = null;
        appResumeAd = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        MyApplication.currentActivity = activity;
        Log.e(TAG, "onActivityStarted: " + MyApplication.currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recorded before the filters, so even a skipped activity becomes the target of a later
        // show.
        MyApplication.currentActivity = activity;
        // Neither Sales2Activity nor the ad and billing activities below trigger a preload.
        if (MyApplication.currentActivity instanceof Sales2Activity) {
            return;


        }

        Log.e(TAG, "onActivityResumed: " + activity.getLocalClassName());
        if (activity.getLocalClassName().equals("com.google.android.gms.ads.AdActivity") || activity.getLocalClassName().equals("com.android.billingclient.api.ProxyBillingActivity")) {
            return;
        }
        Log.e(TAG, "onActivityResumed 1: " + "with " + activity.getClass().getName());
        // Preloads on every other resume; fetchAd returns at once while a fresh ad is cached.
        fetchAd();

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the current one, so finishing an older
        // activity keeps the newer reference.
        if (MyApplication.currentActivity == activity) {
            MyApplication.currentActivity = null;
        }
        Log.e(TAG, "onActivityDestroyed: null");

    }

    /**
     * Starts one asynchronous load unless ads are removed or a fresh ad is cached. On success the
     * callback caches the ad, stamps its load time and sets MyApplication.openAdLoad; a failure is
     * only logged, and the next resume or show attempt tries again.
     */
    public void fetchAd() {
        Log.e(TAG, "fetchAd");
        if (AppPreferences.isRemoveAds(myApplication.getApplicationContext())) {
            return;
        }

        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.e(TAG, "onAppOpenAdLoaded");
                appResumeAd = ad;
                appResumeLoadTime = (new Date()).getTime();
                MyApplication.openAdLoad = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(TAG, "onAppOpenAdFailedToLoad:  message " + loadAdError.getMessage());
            }

        };

        AdRequest request = getAdRequest();
        // The ad unit id depends on AppPreferences.isFirstTimeAd for the current activity.
        String Id = (AppPreferences.isFirstTimeAd(MyApplication.currentActivity)) ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111";
        AppOpenAd.load(myApplication, Id, request, loadCallback);


    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Compares elapsed wall-clock milliseconds since loadTime with numHours times
     * Constant.HOURS_MILISECOND; the test is strict, so an ad exactly at the limit counts as
     * expired.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long loadTime, long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        return (dateDifference < (Constant.HOURS_MILISECOND * numHours));
    }

    /**
     * True only when an ad is cached and still inside the age limit; a manager that never loaded
     * holds a null ad, so it returns false whatever the time check says.
     */
    public boolean isAdAvailable() {
        boolean isAdAvailable = wasLoadTimeLessThanNHoursAgo(appResumeLoadTime, 4);
        Log.e(TAG, "isAdAvailable: " + isAdAvailable);
        return appResumeAd != null && isAdAvailable;
    }

    /**
     * Shows only when an activity is tracked, the process is at least STARTED, no ad is on screen,
     * a fresh ad is cached and ads are not removed. Past the first two checks, every other case
     * falls back to fetchAd, which loads a new ad unless a fresh one is already cached.
     */
    public void showAdIfAvailable() {
        if(MyApplication.currentActivity==null){
            return;
        }


        Log.e(TAG, "showAdIfAvailable: " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.e(TAG, "showAdIfAvailable: return");
            return;
        }

        if (!isShowingAd && isAdAvailable() && !AppPreferences.isRemoveAds(MyApplication.currentActivity)) {
            Log.e(TAG, "Will show ad ");
            showResumeAds();

        } else {
            Log.e(TAG, "Ad is not ready");
            fetchAd();
        }

    }

    /**
     * Repeats the ad, activity and lifecycle checks before touching the UI, then shows a loading
     * dialog, attaches the callbacks and shows the ad over the same current activity.
     */
    private void showResumeAds() {
        if (appResumeAd == null
                || MyApplication.currentActivity == null
                || !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // A failure to create the loading dialog still lets the ad show; a failure to show it does not
        try {
            // Closes any dialog left from an earlier attempt, so only one is tracked in the dialog
            // field.
            dismissDialogLoading();
            dialog = new ResumeLoadingDialog(MyApplication.currentActivity);
            try {
                dialog.show();
            } catch (Exception e) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appResumeAd != null) {
            // A new callback is attached before each show, so every state change refers to the ad
            // being shown now.
            appResumeAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (MyApplication.currentActivity != null && fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdClicked();
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (MyApplication.currentActivity != null && fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdImpression();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is single-use; clearing it, resetting isShowingAd and then fetching
                    // gets the next one ready for the following return.
                    appResumeAd = null;
                    if (enableScreenContentCallback && fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                    isShowingAd = false;
                    if (adsCall != null) {
                        adsCall.adsCallStatus(false);
                    }
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // The loading dialog is closed only if the activity under it is still alive,
                    // since the showed callback that normally closes it never ran.
                    if (MyApplication.currentActivity != null && !MyApplication.currentActivity.isDestroyed() && dialog != null && dialog.isShowing()) {
                        Log.e(TAG, "dismiss dialog loading ad open: ");
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (enableScreenContentCallback && fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError);
                    }

                    appResumeAd = null;
                    isShowingAd = false;
                    fetchAd();
                    if (adsCall != null) {
                        adsCall.adsCallStatus(false);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if (enableScreenContentCallback && fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdShowedFullScreenContent();
                    }
                    // From here until dismissal, showAdIfAvailable will not show again; the
                    // reference is cleared at once because a shown ad cannot be reused.
                    isShowingAd = true;
                    appResumeAd = null;
                    // The ad now covers the screen, so the loading dialog is no longer needed.
                    dismissDialogLoading();
                    if (adsCall != null) {
                        adsCall.adsCallStatus(true);
                    }
                }
            });
            appResumeAd.show(MyApplication.currentActivity);
        }

    }

    /**
     * Runs on the process ON_START event, when the app as a whole comes to the foreground, not for
     * each activity. Checks run in order: a tracked activity that is not Sales2Activity, resume
     * enabled, no pending one-shot skip, and an activity absent from disabledAppOpenList; only
     * then does it try to show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (MyApplication.currentActivity == null || MyApplication.currentActivity instanceof Sales2Activity) {
            return;
        }
        if (!isAppResumeEnabled) {
            Log.e(TAG, "onResume: app resume is disabled");
            return;
        }

        if (disableAdResumeByClickAction) {
            Log.e(TAG, "onResume:ad resume disable ad by action");
            // Reset here so the skip covers exactly one foreground return. Example:
            // disableAdResumeByClickAction is called and the app goes to the background and back.
            // That return shows nothing, and the next return shows an ad again.
            disableAdResumeByClickAction = false;
            return;
        }

        // Matches the exact runtime class name, so subclasses of the listed activities are not
        // skipped.
        for (String disabledAppOpen : disabledAppOpenList) {
            if (disabledAppOpen.equals(MyApplication.currentActivity.getClass().getName())) {
                Log.e(TAG, "onStart: activity is disabled");
                return;
            }
        }
        Log.e(TAG, "onStart: show resume ads :" + MyApplication.currentActivity.getClass().getName());
        showAdIfAvailable();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.e(TAG, "onStop: app stop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "onPause");
    }

    /**
     * Dismiss failures are swallowed, so a dialog whose window is gone cannot stop the ad flow.
     */
    private void dismissDialogLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Skips the ad on the next foreground return only; onResume resets the flag.
     */
    public void disableAdResumeByClickAction() {
        this.disableAdResumeByClickAction = true;
    }

    /**
     * Unlike the one-shot skip, this blocks foreground ads until enableAppResume is called.
     */
    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void setAppResumeAdId(String appResumeAdId) {
        this.appResumeAdId = appResumeAdId;
    }

    /**
     * Receives only click and impression events, and only while an activity is tracked.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }


}
