// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback), not served by the
// registry. The base of the interstitial, app-open and rewarded load callbacks; only
// onAdFailedToLoad is ever called in this build.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ends a load: the failure reaches the callback on the main thread, after the caller returns. */
    public static void failLater(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
