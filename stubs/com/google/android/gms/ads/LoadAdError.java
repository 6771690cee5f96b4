// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError), not served by the
// registry. Every load in this build ends with one of these: no ad is served.
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadAdError extends AdError {
    /** The code of a request that no ad answered. */
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** No ad server answered, so there is no response to describe. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** The error as JSON (AdsUtils logs it under this name). */
    public JSONObject zzb() throws JSONException {
        return new JSONObject().put("Code", getCode()).put("Message", getMessage());
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad to show: ads are not served in this build.");
    }
}
