package calendar.agenda.schedule.event.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for ApiService. Each base URL can be set with a system property
 * (calendar.api.base, calendar.places.base, calendar.feedback.base), for example to a server on
 * this machine; a base URL must end in "/".
 */
public class RestApi {

    private static Retrofit client;
    private static Retrofit searchLocationClient;
    private static Retrofit feedbackClient;

    public static synchronized Retrofit getClient() {
        if (client == null) {
            client = build(System.getProperty("calendar.api.base", "https://www.googleapis.com/calendar/v3/"));
        }
        return client;
    }

    public static synchronized Retrofit getSearchLocationClient() {
        if (searchLocationClient == null) {
            searchLocationClient = build(System.getProperty("calendar.places.base", "https://maps.googleapis.com/maps/api/place/"));
        }
        return searchLocationClient;
    }

    public static synchronized Retrofit getFeedbackClient() {
        if (feedbackClient == null) {
            feedbackClient = build(System.getProperty("calendar.feedback.base", "https://feedback.example/apps/"));
        }
        return feedbackClient;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
