package local.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.focus_shift.jollyday.core.Holiday;
import de.focus_shift.jollyday.core.HolidayCalendar;
import de.focus_shift.jollyday.core.HolidayManager;
import de.focus_shift.jollyday.core.ManagerParameters;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the public-holiday calendar events API that ApiService.getEventList/getEventList2
 * call (GET calendars/{calendarId}/events?key=&timeMin=&timeMax=). The holidays are computed with
 * jollyday for the country the calendar id names, between timeMin and timeMax (default: this
 * year), and answered as {"items":[{"summary","start":{"date"},"organizer":{"displayName"}}]}.
 * <p>
 * The calendar id reads "&lt;language&gt;.&lt;country&gt;#holiday@...", where the country is a
 * country code ("de"), an English country name ("germany", "new_zealand") or an adjective of the
 * country ("german", "indian"); the language picks the language of the holiday names.
 */
public class HolidayServer extends LocalServer {

    /** Country words of calendar ids that are neither a country code nor the country's name. */
    private static final String[][] COUNTRY_WORDS = {
            {"usa", "US"}, {"uk", "GB"}, {"british", "GB"}, {"american", "US"}, {"german", "DE"},
            {"french", "FR"}, {"dutch", "NL"}, {"danish", "DK"}, {"swedish", "SE"}, {"finnish", "FI"},
            {"polish", "PL"}, {"spanish", "ES"}, {"swiss", "CH"}, {"irish", "IE"}, {"greek", "GR"},
            {"czech", "CZ"}, {"slovak", "SK"}, {"slovenian", "SI"}, {"turkish", "TR"}, {"japanese", "JP"},
            {"maltese", "MT"}, {"portuguese", "PT"}, {"emirates", "AE"}, {"belgian", "BE"}, {"norwegian", "NO"},
            {"peruvian", "PE"},
    };

    public HolidayServer(int port) throws IOException {
        super(port);
    }

    @Override
    protected JsonElement handle(String method, String path, Map<String, String> params, String body) {
        String[] parts = path.split("/");
        // "", "calendars", id, "events"
        if (parts.length != 4 || !parts[1].equals("calendars") || !parts[3].equals("events")) return null;
        String calendarId = parts[2];
        String local = calendarId.contains("#") ? calendarId.substring(0, calendarId.indexOf('#')) : calendarId;
        int dot = local.indexOf('.');
        Locale language = Locale.forLanguageTag(dot < 0 ? "en" : local.substring(0, dot));
        HolidayCalendar calendar = calendarFor(local.substring(dot + 1));
        if (calendar == null) throw new IllegalArgumentException("No holiday calendar for " + calendarId);

        int year = LocalDate.now().getYear();
        LocalDate from = day(params.get("timeMin"), LocalDate.of(year, 1, 1));
        LocalDate to = day(params.get("timeMax"), LocalDate.of(year, 12, 31));
        List<Holiday> holidays = new ArrayList<>(
                HolidayManager.getInstance(ManagerParameters.create(calendar)).getHolidays(from, to));
        holidays.sort(Comparator.comparing(Holiday::getDate));

        String organizer = "Holidays in " + new Locale("", calendar.getId()).getDisplayCountry(Locale.ENGLISH);
        JsonArray items = new JsonArray();
        for (Holiday holiday : holidays) {
            JsonObject start = new JsonObject();
            start.addProperty("date", holiday.getDate().toString());
            JsonObject org = new JsonObject();
            org.addProperty("displayName", organizer);
            JsonObject item = new JsonObject();
            item.addProperty("summary", holiday.getDescription(language));
            item.add("start", start);
            item.add("organizer", org);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** "2026-01-31T00:00:00Z" or "2026-01-31" to its day. */
    private static LocalDate day(String text, LocalDate fallback) {
        return text == null || text.isEmpty() ? fallback : LocalDate.parse(text.substring(0, 10));
    }

    static HolidayCalendar calendarFor(String word) {
        String w = word.toLowerCase(Locale.ROOT).replace("_", "").replace(" ", "");
        for (String[] pair : COUNTRY_WORDS) {
            if (pair[0].equals(w)) w = pair[1].toLowerCase(Locale.ROOT);
        }
        for (HolidayCalendar c : HolidayCalendar.values()) {
            if (w.equals(c.getId().toLowerCase(Locale.ROOT)) || w.equals(c.name().toLowerCase(Locale.ROOT).replace("_", ""))
                    || w.equals(english(c))) return c;
        }
        // An adjective shares the name's stem: "german" (Germany), "indian" (India), "mexican" (Mexico).
        for (HolidayCalendar c : HolidayCalendar.values()) {
            String name = english(c);
            if (w.length() >= 4 && name.length() >= 5
                    && (name.startsWith(w) || w.startsWith(name.substring(0, name.length() - 1)))) return c;
        }
        return null;
    }

    private static String english(HolidayCalendar c) {
        return new Locale("", c.getId()).getDisplayCountry(Locale.ENGLISH).toLowerCase(Locale.ROOT).replace(" ", "");
    }
}
