// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.net.PlacesClient),
// not served by the registry. fetchPlace asks the place details endpoint (GET details/json?place_id=)
// under the base URL in the calendar.places.base property, off the main thread, and builds the
// place from the answer's geometry.location; an unknown id (404) fails the task.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PlacesClient {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            String base = System.getProperty("calendar.places.base", "https://maps.googleapis.com/maps/api/place/");
            URL url = new URL(base + "details/json?place_id="
                    + URLEncoder.encode(request.getPlaceId(), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
                JsonObject location = answer.getAsJsonObject("result").getAsJsonObject("geometry")
                        .getAsJsonObject("location");
                return new FetchPlaceResponse(new Place(new LatLng(location.get("lat").getAsDouble(),
                        location.get("lng").getAsDouble())));
            } finally {
                connection.disconnect();
            }
        });
    }
}
