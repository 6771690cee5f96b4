// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), not served by the
// registry. No ad service runs, so there is nothing to start or configure.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
