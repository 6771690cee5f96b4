package local.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

/**
 * Stands in for the text translation service of TranslateApiService
 * (POST translate?api-version=&amp;to=&amp;from=, body [{"text":...}]). It translates nothing: each
 * text comes back marked with the target language, "[es] text" (unchanged when to equals from),
 * as [{"translations":[{"text","to"}]}], one entry per input in order.
 */
public class TranslateServer extends LocalServer {

    public TranslateServer(int port) throws IOException {
        super(port);
    }

    @Override
    protected JsonElement handle(String method, String path, Map<String, String> params, String body) {
        if (!method.equals("POST") || !path.equals("/translate")) return null;
        String to = params.get("to");
        if (to == null || to.isEmpty()) throw new IllegalArgumentException("The target language \"to\" is missing");
        boolean same = to.equals(params.getOrDefault("from", "en"));
        JsonArray answer = new JsonArray();
        for (JsonElement input : JsonParser.parseString(body).getAsJsonArray()) {
            String text = input.getAsJsonObject().get("text").getAsString();
            JsonObject translation = new JsonObject();
            translation.addProperty("text", same ? text : "[" + to + "] " + text);
            translation.addProperty("to", to);
            JsonArray translations = new JsonArray();
            translations.add(translation);
            JsonObject entry = new JsonObject();
            entry.add("translations", translations);
            answer.add(entry);
        }
        return answer;
    }
}
