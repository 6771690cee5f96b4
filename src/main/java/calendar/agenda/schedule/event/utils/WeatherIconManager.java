/*
 * Maps numeric weather condition codes to Lottie-style JSON animation file names in two ways:
 * getWeatherIconType builds a full list of code, label, file and drawable entries, while
 * getWeatherIcon resolves a single code through a switch. The two tables repeat the same
 * code-to-file pairs, so a change to one must be made in the other.
 */
package calendar.agenda.schedule.event.utils;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.retrofit.responsemodel.WeatherIconData;

import java.util.ArrayList;
import java.util.List;

public class WeatherIconManager {

    /**
     * Builds a new list on each call, in ascending code order. Codes 9, 10, 27 and 28 have no
     * entry, so a search by code for those finds nothing.
     */
    public static List<WeatherIconData> getWeatherIconType() {
        List<WeatherIconData> weatherIconTypeList = new ArrayList<>();

        // Every entry uses the same drawable, vec_weather_cloud, so only the JSON file name tells
        // conditions apart.
        weatherIconTypeList.add(new WeatherIconData(1, "Sunny", "sunny.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(2, "Mostly Sunny", "mostly_partly_sunny.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(3, "Partly Sunny", "mostly_partly_sunny.json", R.drawable.vec_weather_cloud));
        // Labels are not unique: "Intermittent Clouds" appears here under 4 and again under 36
        // with a different file. Likewise "Mostly Cloudy" appears under 6 and 38, and "Mostly
        // Cloudy w/ Showers" under 13 and 40. Match on the code, not the label.
        weatherIconTypeList.add(new WeatherIconData(4, "Intermittent Clouds", "Intermittent.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(5, "Hazy Sunshine", "hazy_sunshine.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(6, "Mostly Cloudy", "mostly_cloudy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(7, "Cloudy", "cloudy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(8, "Dreary (Overcast)", "dreary.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(11, "Fog", "fog.json", R.drawable.vec_weather_cloud));
        // Several codes share one file, as 13 and 14 do below; the switch in getWeatherIcon groups
        // the same pairs as fall-through cases.
        weatherIconTypeList.add(new WeatherIconData(12, "Showers", "showers.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(13, "Mostly Cloudy w/ Showers", "most_partly_cloudy_shower.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(14, "Partly Sunny w/ Showers", "most_partly_cloudy_shower.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(15, "T-Storms", "t_storms.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(16, "Mostly Cloudy w/ T-Storms", "mostly_partly_t_storms.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(17, "Partly Sunny w/ T-Storms", "mostly_partly_t_storms.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(18, "Rain", "rain.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(19, "Flurries", "cloudy_flurries.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(20, "Mostly Cloudy w/ Flurries", "mostly_partly_flurries.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(21, "Partly Sunny w/ Flurries", "mostly_partly_flurries.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(22, "Snow", "snow.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(23, "Mostly Cloudy w/ Snow", "most_cloudy_sun_snow.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(24, "Ice", "ice.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(25, "Sleet", "sleet_rain_snow.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(26, "Freezing Rain", "freezing_rain.json", R.drawable.vec_weather_cloud));
        // Code 29 reuses the sleet file of code 25, which is why getWeatherIcon puts 25 and 29 in
        // one case.
        weatherIconTypeList.add(new WeatherIconData(29, "Rain and Snow", "sleet_rain_snow.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(30, "Hot", "hot.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(31, "Cold", "cold.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(32, "Windy", "windy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(33, "Clear", "clear.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(34, "Mostly Clear", "cloudy_moonnight.json", R.drawable.vec_weather_cloud));
        // File names keep their mixed case, as in "most_partly_Intermittent_moon_cloudy.json";
        // asset lookups are case-sensitive, so they must match the stored file names exactly.
        weatherIconTypeList.add(new WeatherIconData(35, "Partly Cloudy", "most_partly_Intermittent_moon_cloudy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(36, "Intermittent Clouds", "most_partly_Intermittent_moon_cloudy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(37, "Hazy Moonlight", "hazy_moonlight.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(38, "Mostly Cloudy", "most_partly_Intermittent_moon_cloudy.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(39, "Partly Cloudy w/ Showers", "partly_mostly_cloudy_moon_shower.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(40, "Mostly Cloudy w/ Showers", "partly_mostly_cloudy_moon_shower.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(41, "Partly Cloudy w/ T-Storms", "Partly_cloudy_moon_tstorm.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(42, "Mostly Cloudy w/ T-Storms", "mostly_cloudy_moon_tstorm.json", R.drawable.vec_weather_cloud));
        weatherIconTypeList.add(new WeatherIconData(43, "Mostly Cloudy w/ Flurries", "mostly_cloudy_moon_flurries.json", R.drawable.vec_weather_cloud));
        // The last entry, 44, has no case of its own in getWeatherIcon and is reached there only
        // through the default branch.
        weatherIconTypeList.add(new WeatherIconData(44, "Mostly Cloudy w/ Snow", "mostly_cloudy_moon_snow.json", R.drawable.vec_weather_cloud));

        return weatherIconTypeList;
    }

    /**
     * Gives the same file as the list entry with that code, for every listed code. For example, 36
     * falls through to the group with 35 and 38 and returns
     * "most_partly_Intermittent_moon_cloudy.json".
     */
    public static String getWeatherIcon(int icon) {
        String weatherIcon;
        switch (icon) {
            // Cases run in ascending order; shared files are written as stacked case labels with
            // no statements between them.
            case 1:
                weatherIcon = "sunny.json";
                break;
            case 2:
            case 3:
                weatherIcon = "mostly_partly_sunny.json";
                break;
            case 4:
                weatherIcon = "Intermittent.json";
                break;
            case 5:
                weatherIcon = "hazy_sunshine.json";
                break;
            case 6:
                weatherIcon = "mostly_cloudy.json";
                break;
            case 7:
                weatherIcon = "cloudy.json";
                break;
            case 8:
                weatherIcon = "dreary.json";
                break;
            case 11:
                weatherIcon = "fog.json";
                break;
            case 12:
                weatherIcon = "showers.json";
                break;
            case 13:
            case 14:
                weatherIcon = "most_partly_cloudy_shower.json";
                break;
            case 15:
                weatherIcon = "t_storms.json";
                break;
            case 16:
            case 17:
                weatherIcon = "mostly_partly_t_storms.json";
                break;
            case 18:
                weatherIcon = "rain.json";
                break;
            case 19:
                weatherIcon = "cloudy_flurries.json";
                break;
            case 20:
            case 21:
                weatherIcon = "mostly_partly_flurries.json";
                break;
            case 22:
                weatherIcon = "snow.json";
                break;
            case 23:
                weatherIcon = "most_cloudy_sun_snow.json";
                break;
            case 24:
                weatherIcon = "ice.json";
                break;
            // 25 and 29 are not adjacent codes but share one file, so adding a code between them
            // needs its own case above or below this group.
            case 25:
            case 29:
                weatherIcon = "sleet_rain_snow.json";
                break;
            case 26:
                weatherIcon = "freezing_rain.json";
                break;
            case 30:
                weatherIcon = "hot.json";
                break;
            case 31:
                weatherIcon = "cold.json";
                break;
            case 32:
                weatherIcon = "windy.json";
                break;
            case 33:
                weatherIcon = "clear.json";
                break;
            case 34:
                weatherIcon = "cloudy_moonnight.json";
                break;
            // Code 37 sits between 36 and 38 numerically but has its own file, so 38 is listed
            // with 35 and 36 instead.
            case 35:
            case 36:
            case 38:
                weatherIcon = "most_partly_Intermittent_moon_cloudy.json";
                break;
            case 37:
                weatherIcon = "hazy_moonlight.json";
                break;
            case 39:
            case 40:
                weatherIcon = "partly_mostly_cloudy_moon_shower.json";
                break;
            case 41:
                weatherIcon = "Partly_cloudy_moon_tstorm.json";
                break;
            case 42:
                weatherIcon = "mostly_cloudy_moon_tstorm.json";
                break;
            case 43:
                weatherIcon = "mostly_cloudy_moon_flurries.json";
                break;
            // Covers code 44 and also every unlisted value, such as 0, negative numbers, 9, 10,
            // 27, 28 or anything above 44. For example, getWeatherIcon(9) returns
            // "mostly_cloudy_moon_snow.json".
            default:
                weatherIcon = "mostly_cloudy_moon_snow.json";
                break;
        }
        // Never returns null, because the default branch always assigns a file name.
        return weatherIcon;
    }
}
