// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader), not served by the
// registry. Loads no native ad: every loadAd ends in the AdListener's onAdFailedToLoad on the
// main thread (nothing is called when no AdListener was given).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** No native ad loads, so the listener is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
