/*
 * Holds the fields of one feedback submission, written by Gson into the request body; there are
 * only setters, because nothing here reads the values back. Two fields carry snake_case JSON keys
 * through @SerializedName, the other four use their field names as keys.
 */
package calendar.agenda.schedule.event.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the feedback request, sent as JSON.
 */
public class FeedbackData {
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("device_info")
    private String deviceInfo;
    /**
     * Kept as text like every other field; a field left unset stays null and a default Gson leaves
     * it out of the JSON.
     */
    private String rating;
    private String suggestion;
    private String email;
    private String version;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
