// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), not served by the
// registry. The app builds requests without options.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
