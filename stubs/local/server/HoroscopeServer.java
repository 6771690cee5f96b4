package local.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the horoscope server of horoscope/data/api/ApiService: form posts with api_key,
 * sign and one period field to get_daily_horoscope.php (date yyyy-MM-dd), get_weekly_horoscope.php
 * (week), get_monthly_horoscope.php (month), get_yearly_horoscope.php (year), each prev/current/next,
 * and get_chinese_horoscope.php (date). The reading is put together from data/horoscope.json: for
 * each section, two of its sentences picked by sign, section and period, so that another day or
 * period gives another reading. Answer: {"success":1,"message","data":{"sign",...}} in the shape of
 * HoroscopeDataModel; an unknown sign or period gives success 0.
 */
public class HoroscopeServer extends LocalServer {

    private static final String[] SECTIONS = {"personal", "profession", "health", "emotions", "travel"};

    private final JsonObject data = readData("horoscope.json").getAsJsonObject();

    public HoroscopeServer(int port) throws IOException {
        super(port);
    }

    @Override
    protected JsonElement handle(String method, String path, Map<String, String> params, String body) {
        String kind = path.startsWith("/get_") && path.endsWith("_horoscope.php")
                ? path.substring(5, path.length() - 14) : "";
        boolean chinese = kind.equals("chinese");
        String signs = chinese ? "chinese" : "western";
        String sign = null;
        for (String name : data.getAsJsonObject(signs).keySet()) {
            if (name.equalsIgnoreCase(params.getOrDefault("sign", ""))) sign = name;
        }
        LocalDate today = LocalDate.now();
        JsonObject answerData = new JsonObject();
        answerData.addProperty("sign", sign != null ? sign : params.get("sign"));
        String periodKey;
        switch (kind) {
            case "daily":
            case "chinese": {
                String date = params.get("date");
                periodKey = date == null || date.isEmpty() ? today.toString() : LocalDate.parse(date).toString();
                break;
            }
            case "weekly": {
                int shift = shift(params.get("week"));
                LocalDate monday = today.with(DayOfWeek.MONDAY).plusWeeks(shift);
                periodKey = shift == 9 ? null : monday + " to " + monday.plusDays(6);
                answerData.addProperty("week", periodKey);
                break;
            }
            case "monthly": {
                int shift = shift(params.get("month"));
                LocalDate month = today.withDayOfMonth(1).plusMonths(shift);
                periodKey = shift == 9 ? null
                        : month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear();
                answerData.addProperty("month", periodKey);
                break;
            }
            case "yearly": {
                int shift = shift(params.get("year"));
                periodKey = shift == 9 ? null : String.valueOf(today.getYear() + shift);
                answerData.addProperty("year", periodKey);
                break;
            }
            default:
                return null;
        }
        JsonObject answer = new JsonObject();
        if (sign == null || periodKey == null) {
            answer.addProperty("success", 0);
            answer.addProperty("message", sign == null ? "Unknown sign for " + kind : "Unknown period, use prev, current or next");
            answer.add("data", answerData);
            return answer;
        }

        String trait = data.getAsJsonObject(signs).get(sign).getAsString();
        Random random = new Random((sign + "|" + kind + "|" + periodKey).hashCode());
        JsonObject prediction = new JsonObject();
        prediction.addProperty("sign", sign);
        StringBuilder result = new StringBuilder();
        for (String section : SECTIONS) {
            JsonArray pool = data.getAsJsonObject("sections").getAsJsonArray(section);
            int first = random.nextInt(pool.size());
            int second = (first + 1 + random.nextInt(pool.size() - 1)) % pool.size();
            String text = (pool.get(first).getAsString() + " " + pool.get(second).getAsString())
                    .replace("{sign}", sign).replace("{trait}", trait);
            prediction.addProperty(section, text);
            if (result.length() > 0) result.append(' ');
            result.append(pool.get(first).getAsString().replace("{sign}", sign).replace("{trait}", trait));
        }
        prediction.addProperty("result", result.toString());

        JsonArray colors = data.getAsJsonArray("colors");
        JsonObject color = colors.get(random.nextInt(colors.size())).getAsJsonObject();
        JsonObject color2 = colors.get(random.nextInt(colors.size())).getAsJsonObject();
        int hour = 6 + random.nextInt(14);
        JsonArray luck = new JsonArray();
        luck.add("Lucky number: " + (1 + random.nextInt(99)));
        luck.add("Lucky colour: " + color.get("name").getAsString());
        luck.add(String.format(Locale.ROOT, "Lucky time: %02d:00 - %02d:30", hour, hour + 1));
        prediction.add("luck", luck);
        JsonArray codes = new JsonArray();
        codes.add(color.get("code"));
        codes.add(color2.get("code"));
        JsonObject special = new JsonObject();
        special.add("lucky_color_codes", codes);

        answerData.add(kind.equals("daily") || chinese ? "prediction" : kind + "_horoscope", prediction);
        answerData.add("special", special);
        answer.addProperty("success", 1);
        answer.addProperty("message", "Horoscope found");
        answer.add("data", answerData);
        return answer;
    }

    /** prev/current/next to -1/0/1; anything else to 9 (unknown). */
    private static int shift(String period) {
        if ("prev".equals(period)) return -1;
        if ("current".equals(period)) return 0;
        if ("next".equals(period)) return 1;
        return 9;
    }
}
