// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdSize), not served by the registry.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The banner height in dp used for every width. */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked (in dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
