// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings),
// not served by the registry. Nothing is fetched, so the interval changes nothing.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
