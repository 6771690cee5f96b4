// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.net.FetchPlaceRequest),
// not served by the registry.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    /** The stand-in answers with the coordinates only, so the asked fields are not kept. */
    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public static final class Builder {
        private final String placeId;

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(placeId);
        }
    }
}
