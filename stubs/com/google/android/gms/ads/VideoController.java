// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoController), not served by the
// registry. No video plays in this build, so the callbacks are never called.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
