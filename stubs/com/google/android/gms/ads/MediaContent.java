// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MediaContent), not served by the
// registry. The media of a native ad; none loads in this build.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
