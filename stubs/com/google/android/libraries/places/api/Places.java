// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.Places), not served
// by the registry.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    /**
     * Needs no initialize first, unlike the SDK, which throws IllegalStateException.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
