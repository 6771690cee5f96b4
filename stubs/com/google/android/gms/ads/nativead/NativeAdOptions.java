// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAdOptions), not served
// by the registry. No native ad loads, so the options change nothing.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
