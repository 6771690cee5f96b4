// Stand-in for Google Mobile Ads (com.google.android.gms.ads.RequestConfiguration), not served by
// the registry. No ad is requested, so the test device ids change nothing.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
