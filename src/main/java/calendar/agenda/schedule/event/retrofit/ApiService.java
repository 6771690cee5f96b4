package calendar.agenda.schedule.event.retrofit;

import calendar.agenda.schedule.event.model.FeedbackData;
import calendar.agenda.schedule.event.model.SearchPlaces;
import calendar.agenda.schedule.event.model.eventResponse.EventListResponse;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The holiday, place search and feedback calls; RestApi gives the Retrofit for each.
 */
public interface ApiService {

    @GET("calendars/{calendarId}/events")
    Observable<EventListResponse> getEventList(@Path("calendarId") String calendarId, @Query("key") String key);

    /**
     * timeMin and timeMax are "yyyy-MM-dd'T'HH:mm:ss'Z'" texts.
     */
    @GET("calendars/{calendarId}/events")
    Observable<EventListResponse> getEventList2(@Path("calendarId") String calendarId, @Query("key") String key,
                                                @Query("timeMin") String timeMin, @Query("timeMax") String timeMax);

    /**
     * location is "lat,lng" and radius is in metres; strictBounds is "true" or "false".
     */
    @GET("autocomplete/json")
    Observable<SearchPlaces> getSearchLocations(@Query("input") String input, @Query("key") String key,
                                                @Query("location") String location, @Query("radius") String radius,
                                                @Query("strictbounds") String strictBounds);

    @POST("feedback.php")
    Observable<JsonObject> getFeedback(@Body FeedbackData feedbackData);
}
