// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback), not
// served by the registry. Never called in this build, since no full-screen ad loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
