// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoOptions), not served by the
// registry. No video ad loads, so the options change nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
