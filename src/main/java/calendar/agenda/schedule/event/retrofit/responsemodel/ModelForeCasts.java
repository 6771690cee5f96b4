package calendar.agenda.schedule.event.retrofit.responsemodel;

/**
 * One forecast entry: its time text, its temperature text and its weather icon code.
 */
public class ModelForeCasts {
    private String dateTime;
    private String temperature;
    private int weatherIcon;

    public String getDateTime() {
        return dateTime;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }
}
