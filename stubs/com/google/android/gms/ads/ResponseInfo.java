// Stand-in for Google Mobile Ads (com.google.android.gms.ads.ResponseInfo), not served by the
// registry. The type of LoadAdError.getResponseInfo(), which is always null here.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
