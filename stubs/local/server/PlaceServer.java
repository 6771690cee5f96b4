package local.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the place search API behind ApiService.getSearchLocations
 * (GET autocomplete/json?input=&key=&location=lat,lng&radius=&strictbounds=) and for the place
 * details a Places SDK stand-in asks for (GET details/json?place_id=). The places come from
 * data/places.json; a place matches when its name contains the input, ignoring case, and with
 * strictbounds=true it must also lie within radius metres of location.
 */
public class PlaceServer extends LocalServer {

    private final JsonArray places = readData("places.json").getAsJsonArray();

    public PlaceServer(int port) throws IOException {
        super(port);
    }

    @Override
    protected JsonElement handle(String method, String path, Map<String, String> params, String body) {
        if (path.equals("/autocomplete/json")) return autocomplete(params);
        if (path.equals("/details/json")) return details(params.get("place_id"));
        return null;
    }

    /**
     * This stub never reads or checks the key parameter, whereas the Places web service refuses a
     * request without a valid key with status REQUEST_DENIED.
     */
    private JsonObject autocomplete(Map<String, String> params) {
        String input = params.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        boolean strict = "true".equals(params.get("strictbounds")) && params.containsKey("location");
        JsonArray predictions = new JsonArray();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            String name = place.get("name").getAsString();
            if (input.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(input)) continue;
            if (strict && distance(params.get("location"), place) > Double.parseDouble(params.getOrDefault("radius", "0"))) {
                continue;
            }
            JsonObject formatting = new JsonObject();
            formatting.addProperty("main_text", name);
            formatting.addProperty("secondary_text", place.get("address").getAsString());
            JsonObject prediction = new JsonObject();
            prediction.addProperty("place_id", place.get("id").getAsString());
            prediction.addProperty("description", name + ", " + place.get("address").getAsString());
            prediction.add("structured_formatting", formatting);
            predictions.add(prediction);
        }
        JsonObject answer = new JsonObject();
        answer.add("predictions", predictions);
        answer.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return answer;
    }

    private JsonObject details(String placeId) {
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            if (!place.get("id").getAsString().equals(placeId)) continue;
            JsonObject location = new JsonObject();
            location.add("lat", place.get("lat"));
            location.add("lng", place.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.addProperty("place_id", placeId);
            result.add("name", place.get("name"));
            result.add("formatted_address", place.get("address"));
            result.add("geometry", geometry);
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            answer.addProperty("status", "OK");
            return answer;
        }
        // An unknown or missing place_id gives null here, which LocalServer turns into a 404 with
        // an error body, unlike the Places web service, which answers with a JSON status such as
        // NOT_FOUND or INVALID_REQUEST.
        return null;
    }

    /** Great-circle distance in metres from "lat,lng" to the place. */
    private static double distance(String latLng, JsonObject place) {
        String[] parts = latLng.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(parts[0].trim()));
        double lat2 = Math.toRadians(place.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(place.get("lng").getAsDouble() - Double.parseDouble(parts[1].trim()));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
