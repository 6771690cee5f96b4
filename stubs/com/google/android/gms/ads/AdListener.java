// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener), not served by the
// registry. Only onAdFailedToLoad is ever called in this build.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
