package local.server;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the local stand-ins for the servers the app calls (holidays, place search, feedback,
 * horoscope, translation) and points the app's base-URL settings at them: calendar.api.base,
 * calendar.places.base, calendar.feedback.base (retrofit/RestApi), calendar.horoscope.base
 * (horoscope RetrofitBuilder) and calendar.translate.base (TranslateBuilder).
 * <p>
 * main starts them on the fixed ports 18081-18085 and prints each base URL; an optional argument
 * names a file the feedback server appends each post to. Tests call start() for free ports.
 */
public class LocalServers {

    public final HolidayServer holidays;
    public final PlaceServer places;
    public final FeedbackServer feedback;
    public final HoroscopeServer horoscope;
    public final TranslateServer translate;

    private LocalServers(int firstPort, Path feedbackFile) throws IOException {
        holidays = new HolidayServer(port(firstPort, 0));
        places = new PlaceServer(port(firstPort, 1));
        feedback = new FeedbackServer(port(firstPort, 2), feedbackFile);
        horoscope = new HoroscopeServer(port(firstPort, 3));
        translate = new TranslateServer(port(firstPort, 4));
        System.setProperty("calendar.api.base", holidays.baseUrl());
        System.setProperty("calendar.places.base", places.baseUrl());
        System.setProperty("calendar.feedback.base", feedback.baseUrl());
        System.setProperty("calendar.horoscope.base", horoscope.baseUrl());
        System.setProperty("calendar.translate.base", translate.baseUrl());
    }

    private static int port(int firstPort, int index) {
        return firstPort == 0 ? 0 : firstPort + index;
    }

    /**
     * Starts all servers on free ports and sets the system properties to their base URLs. Call it
     * before the app first builds its Retrofit clients, which keep the base URL they were built with.
     */
    public static LocalServers start() throws IOException {
        return new LocalServers(0, null);
    }

    public void stop() {
        holidays.stop();
        places.stop();
        feedback.stop();
        horoscope.stop();
        translate.stop();
    }

    public static void main(String[] args) throws IOException {
        LocalServers servers = new LocalServers(18081, args.length > 0 ? Paths.get(args[0]) : null);
        for (String key : new String[]{"calendar.api.base", "calendar.places.base", "calendar.feedback.base",
                "calendar.horoscope.base", "calendar.translate.base"}) {
            System.out.println(key + "=" + System.getProperty(key));
        }
        System.out.println("Serving until stopped (Ctrl+C).");
    }
}
