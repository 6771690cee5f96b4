// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.model.Place), not
// served by the registry.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** The parts of a place a request asks for. */
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }
}
