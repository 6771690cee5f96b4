package local.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the feedback server: POST feedback.php (ApiService.getFeedback, a FeedbackData as
 * JSON) and POST feedback-language.php (the language feedback, a JSON object). Each body is kept in
 * memory (received()) and, when a file was given, appended to it as one JSON line
 * {"endpoint","body"}; the answer is {"status":true,"message":...}.
 */
public class FeedbackServer extends LocalServer {

    /** One stored post: the endpoint ("feedback.php" or "feedback-language.php") and its body. */
    public record Feedback(String endpoint, JsonObject body) {
    }

    private final List<Feedback> received = new ArrayList<>();
    private final Path file;

    /** file may be null: then the posts are kept in memory only. */
    public FeedbackServer(int port, Path file) throws IOException {
        super(port);
        this.file = file;
    }

    @Override
    protected JsonElement handle(String method, String path, Map<String, String> params, String body) {
        if (!method.equals("POST") || !(path.equals("/feedback.php") || path.equals("/feedback-language.php"))) {
            return null;
        }
        Feedback feedback = new Feedback(path.substring(1), JsonParser.parseString(body).getAsJsonObject());
        synchronized (received) {
            received.add(feedback);
            if (file != null) {
                JsonObject line = new JsonObject();
                line.addProperty("endpoint", feedback.endpoint());
                line.add("body", feedback.body());
                try {
                    Files.writeString(file, GSON.toJson(line) + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "Feedback received");
        return answer;
    }

    /** The posts received so far, oldest first. */
    public List<Feedback> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
