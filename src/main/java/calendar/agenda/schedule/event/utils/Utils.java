/*
 * Holds stateless helpers plus one shared list, holidayArrayList, which getNationalHolidayList
 * replaces on each call. The COUNTRIES table drives three paths. First, the display list is built
 * from its name resources. Second, lookups turn a country name or code into a holiday calendar id
 * for the API. Third, getCountryList uses the jollyday library to compute holidays for the stored
 * country over three years. The icon arrays are indexed by day or by month: day numbers are
 * clamped, month numbers are not. The geocoder helpers turn any exception or empty result into
 * null.
 */
package calendar.agenda.schedule.event.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import calendar.agenda.schedule.event.BuildConfig;
import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.NationalHoliday;

import com.google.android.gms.maps.model.LatLng;

import de.galgtonold.jollydayandroid.Holiday;
import de.galgtonold.jollydayandroid.HolidayCalendar;
import de.galgtonold.jollydayandroid.HolidayManager;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers shared by the screens: time format, day and month icons, keyboard, network,
 * geocoding, and the countries whose holidays the app shows.
 */
public class Utils {

    /**
     * The countries offered in the holiday list, filled by getNationalHolidayList.
     */
    public static List<NationalHoliday> holidayArrayList = new ArrayList<>();

    /**
     * Index n-1 holds the icon for day n. The array is read only through getIconResId, which
     * clamps the day before indexing.
     */
    private static final int[] DAY_ICONS = {
            R.drawable.ic_day_1, R.drawable.ic_day_2, R.drawable.ic_day_3, R.drawable.ic_day_4,
            R.drawable.ic_day_5, R.drawable.ic_day_6, R.drawable.ic_day_7, R.drawable.ic_day_8,
            R.drawable.ic_day_9, R.drawable.ic_day_10, R.drawable.ic_day_11, R.drawable.ic_day_12,
            R.drawable.ic_day_13, R.drawable.ic_day_14, R.drawable.ic_day_15, R.drawable.ic_day_16,
            R.drawable.ic_day_17, R.drawable.ic_day_18, R.drawable.ic_day_19, R.drawable.ic_day_20,
            R.drawable.ic_day_21, R.drawable.ic_day_22, R.drawable.ic_day_23, R.drawable.ic_day_24,
            R.drawable.ic_day_25, R.drawable.ic_day_26, R.drawable.ic_day_27, R.drawable.ic_day_28,
            R.drawable.ic_day_29, R.drawable.ic_day_30, R.drawable.ic_day_31};

    private static final int[] MONTH_HEADERS = {
            R.drawable.img_drawer_january, R.drawable.img_drawer_february, R.drawable.img_drawer_march,
            R.drawable.img_drawer_april, R.drawable.img_drawer_may, R.drawable.img_drawer_june,
            R.drawable.img_drawer_july, R.drawable.img_drawer_august, R.drawable.img_drawer_september,
            R.drawable.img_drawer_october, R.drawable.img_drawer_november, R.drawable.img_drawer_december};

    /**
     * The holiday countries: name resource, ISO code for the holiday API, and the jollyday
     * calendar for holidays computed on the device (null where there is none).
     */
    private static final Object[][] COUNTRIES = {
            {R.string.Albania, "al", HolidayCalendar.ALBANIA}, {R.string.Argentina, "ar", HolidayCalendar.ARGENTINA},
            {R.string.Australia, "au", HolidayCalendar.AUSTRALIA}, {R.string.Austria, "at", HolidayCalendar.AUSTRIA},
            {R.string.Belarus, "by", HolidayCalendar.BELARUS}, {R.string.Belgium, "be", HolidayCalendar.BELGIUM},
            {R.string.Bosnia, "ba", HolidayCalendar.BOSNIA_HERZIGOWINA}, {R.string.Brazil, "br", HolidayCalendar.BRAZIL},
            {R.string.Bulgaria, "bg", HolidayCalendar.BULGARIA}, {R.string.Canada, "ca", HolidayCalendar.CANADA},
            {R.string.Chile, "cl", HolidayCalendar.CHILE}, {R.string.Colombia, "co", HolidayCalendar.COOMBIA},
            {R.string.Costa_Rica, "cr", HolidayCalendar.COSTA_RICA}, {R.string.Croatia, "hr", HolidayCalendar.CROATIA},
            {R.string.Czech_Republic, "cz", HolidayCalendar.CZECH_REPUBLIC}, {R.string.Denmark, "dk", HolidayCalendar.DENMARK},
            {R.string.Ecuador, "ec", HolidayCalendar.ECUADOR}, {R.string.Estonia, "ee", HolidayCalendar.ESTONIA},
            {R.string.France, "fr", HolidayCalendar.FRANCE}, {R.string.Germany, "de", HolidayCalendar.GERMANY},
            {R.string.Greece, "gr", HolidayCalendar.GREECE}, {R.string.Hungary, "hu", HolidayCalendar.HUNGARY},
            {R.string.India, "in", null}, {R.string.Ireland, "ie", HolidayCalendar.IRELAND},
            {R.string.Italy, "it", HolidayCalendar.ITALY}, {R.string.Japan, "jp", HolidayCalendar.JAPAN},
            {R.string.Kazakhstan, "kz", HolidayCalendar.KAZAKHSTAN}, {R.string.Latvia, "lv", HolidayCalendar.LATVIA},
            {R.string.Liechtenstein, "li", HolidayCalendar.LIECHTENSTEIN}, {R.string.Lithuania, "lt", HolidayCalendar.LITHUANIA},
            {R.string.Luxembourg, "lu", HolidayCalendar.LUXEMBOURG}, {R.string.Macedonia, "mk", HolidayCalendar.MACEDONIA},
            {R.string.Malta, "mt", HolidayCalendar.MALTA}, {R.string.Mexico, "mx", HolidayCalendar.MEXICO},
            {R.string.Moldova, "md", HolidayCalendar.MOLDOVA}, {R.string.Montenegro, "me", HolidayCalendar.MONTENEGRO},
            {R.string.Netherlands, "nl", HolidayCalendar.NETHERLANDS}, {R.string.Nicaragua, "ni", HolidayCalendar.NICARAGUA},
            {R.string.Nigeria, "ng", HolidayCalendar.NIGERIA}, {R.string.Norway, "no", HolidayCalendar.NORWAY},
            {R.string.Panama, "pa", HolidayCalendar.PANAMA}, {R.string.Paraguay, "py", HolidayCalendar.PARAGUAY},
            {R.string.Peru, "pe", HolidayCalendar.PERU}, {R.string.Poland, "pl", HolidayCalendar.POLAND},
            {R.string.Portugal, "pt", HolidayCalendar.PORTUGAL}, {R.string.Romania, "ro", HolidayCalendar.ROMANIA},
            {R.string.Russia, "ru", HolidayCalendar.RUSSIA}, {R.string.Serbia, "rs", HolidayCalendar.SERBIA},
            {R.string.Slovakia, "sk", HolidayCalendar.SLOWAKIA}, {R.string.Slovenia, "si", HolidayCalendar.SLOWENIA},
            {R.string.South_Africa, "za", HolidayCalendar.SOUTH_AFRICA}, {R.string.Spain, "es", HolidayCalendar.SPAIN},
            {R.string.Switzerland, "ch", HolidayCalendar.SWITZERLAND}, {R.string.United_Kingdom, "gb", HolidayCalendar.UNITED_KINGDOM},
            {R.string.United_States, "us", HolidayCalendar.UNITED_STATES}, {R.string.Uruguay, "uy", HolidayCalendar.URUGUAY},
            {R.string.Venezuela, "ve", HolidayCalendar.VENEZUELA}};

    /**
     * The time pattern for the date and time setting: index 1 is 12-hour, 2 is 24-hour, and 0
     * follows the device.
     */
    public static String getTimeFormateSetting(Context context) {
        // For example, a stored 0 on a device set to 24-hour gives "HH:mm" (14:05), and a stored 1
        // gives "hh:mm a" (02:05 PM). Any stored value other than 0 or 2 behaves like 1.
        int format = AppPreferences.getTimeFormate(context);
        boolean is24Hour = format == 2 || (format == 0 && DateFormat.is24HourFormat(context));
        return is24Hour ? "HH:mm" : "hh:mm a";
    }

    public static int getIconResId(int day) {
        // The day is clamped into 1 to 31 before the zero-based lookup: 0 gives ic_day_1, 40 gives
        // ic_day_31 and 15 gives ic_day_15.
        return DAY_ICONS[Math.max(1, Math.min(31, day)) - 1];
    }

    public static Drawable getIcon(Context context, int day) {
        return ContextCompat.getDrawable(context, getIconResId(day));
    }

    /**
     * The drawer header picture of a month, 0 for January.
     */
    public static Drawable getHeaderIcon(Context context, int month) {
        // There is no bounds check, so the month must be 0 to 11 or the array lookup throws.
        return ContextCompat.getDrawable(context, MONTH_HEADERS[month]);
    }

    /**
     * The month's name in the default locale, 1 for January.
     */
    public static String getMonthName(Context context, int month) {
        // The month must be 1 to 12; the shift to the zero-based months array happens here.
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[month - 1];
    }

    /**
     * The same colour at a fifth of its opacity, for light backgrounds.
     */
    public static int setAlphaToColor(int color) {
        // 51 of 255 is 20 percent alpha. Red, green and blue are kept and the input's own alpha is
        // dropped. For example, opaque 0xFF2196F3 becomes 0x332196F3.
        return Color.argb(51, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void ShowSoftKeyboard(View view, Context context) {
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null is rejected up front. The pattern must match the whole sequence, so surrounding
        // spaces make it fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isDigitOnly(String text) {
        // Null and empty both give false. Character.isDigit also accepts digits from other
        // scripts, not only 0 to 9.
        return text != null && !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }

    public static String getUniqueID() {
        // A random type 4 UUID in its 36-character text form, so each call differs.
        return UUID.randomUUID().toString();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Checks only that the active network claims internet capability, not that it is validated
        // or reachable. With no active network the capabilities are null and the result is false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean checkConnection(Context context) {
        // Gives exactly the result of isNetworkConnected.
        return isNetworkConnected(context);
    }

    /**
     * Stores the key the holiday API calls send, when none is stored yet.
     */
    public static void bindLocationAPI(Activity activity) {
        // Only an empty stored key is replaced, so a key already stored is kept.
        if (AppPreferences.getEventAPIKey(activity).isEmpty()) {
            AppPreferences.setEventAPIKey(activity, BuildConfig.GOOGLE_EVENT_KEY);
        }
    }

    public static Address getAddress(Context context, LatLng latLng) {
        try {
            // Asks the geocoder for at most one result in the default locale; this call can block
            // on network I/O.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            // A null list, no match and any exception all give null, so callers cannot tell them
            // apart.
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static LatLng getLocationFromAddress(Context context, String place) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(place, 1);
            if (addresses == null || addresses.isEmpty()) return null;
            // Only the first match's latitude and longitude are used.
            return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Status and navigation bars take the window's background; light is true where the screen
     * is light whatever the night mode, so the bar icons are drawn dark.
     */
    public static void StatusAndNavigationBar_Setting(Activity activity, boolean light) {
        Window window = activity.getWindow();
        // Night mode is read from the activity's current configuration, not from any app
        // preference.
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // For example, light false in night mode gives black bars with light icons. Light true, or
        // any day mode, gives white bars with dark icons.
        int color = light || !night ? Color.WHITE : Color.BLACK;
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // A light appearance draws dark icons, and it is turned on exactly when the bar colour is
        // white.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(color == Color.WHITE);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(color == Color.WHITE);
    }

    /**
     * Fills holidayArrayList with the countries the user can pick holidays for.
     */
    public static List<NationalHoliday> getNationalHolidayList(Context context) {
        List<NationalHoliday> list = new ArrayList<>();
        for (Object[] country : COUNTRIES) {
            // Names come from string resources in the current locale, so the list follows the app
            // language. Every entry gets 0 as its second constructor value.
            list.add(new NationalHoliday(context.getString((Integer) country[0]), 0));
        }
        // The shared list is replaced rather than appended to, so repeated calls do not duplicate
        // countries.
        holidayArrayList = list;
        return list;
    }

    private static Object[] findCountry(String name) {
        for (Object[] country : COUNTRIES) {
            String code = (String) country[1];
            // Matches either the two-letter code or the English country name from Locale, ignoring
            // case. For example, "germany", "Germany" and "DE" all find the Germany row.
            if (name.equalsIgnoreCase(code) || name.equalsIgnoreCase(new Locale("", code).getDisplayCountry(Locale.ENGLISH))) {
                return country;
            }
        }
        return null;
    }

    private static String calendarId(String code) {
        // For example, "DE" gives an id starting "en.de". Lower-casing with the root locale keeps
        // the code unaffected by locale-specific case rules.
        return "en." + code.toLowerCase(Locale.ROOT) + "#holiday@group.v.calendar.google.com";
    }

    /**
     * A country the app has no holiday calendar for under its own name.
     */
    public static boolean isOfflineCountry(String country) {
        // Underscores become spaces first, so "United_States" is looked up as "United States" and
        // matches the us row's English name.
        return findCountry(country.replace('_', ' ')) == null;
    }

    /**
     * The holiday calendar id of one of the app's countries.
     */
    public static String getCountryForApi(String country) {
        Object[] found = findCountry(country.replace('_', ' '));
        // A name missing from the table is used itself as the code. For example, "Albania"
        // resolves to the al row's code, while an unknown name is lower-cased into the id as it
        // stands.
        return calendarId(found == null ? country : (String) found[1]);
    }

    /**
     * The holiday calendar id of another country, given upper-cased by name or ISO code.
     */
    public static String getExcludedCountryForApi(String country) {
        // Searches every ISO country, not only the table. With no match, the input itself is used
        // as the code.
        for (String code : Locale.getISOCountries()) {
            if (code.equalsIgnoreCase(country) || new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(country)) {
                return calendarId(code);
            }
        }
        return calendarId(country);
    }

    /**
     * The holidays of the stored country for last, this and next year, computed on the device.
     */
    public static List<Event> getCountryList(Context context) {
        List<Event> events = new ArrayList<>();
        String countryName = AppPreferences.getCountryName(context);
        // A missing or empty stored country gives an empty list.
        if (countryName == null || countryName.isEmpty()) return events;
        HolidayCalendar holidayCalendar = null;
        for (Object[] country : COUNTRIES) {
            // The comparison uses the localized resource names, so the stored name has to match
            // the current language's form. No break is taken, so the last matching row wins.
            if (context.getString((Integer) country[0]).equalsIgnoreCase(countryName)) {
                holidayCalendar = (HolidayCalendar) country[2];
            }
        }
        // A row without a jollyday calendar, such as India's, or a name that matches no row gives
        // an empty list.
        if (holidayCalendar == null) return events;
        HolidayManager manager = HolidayManager.getInstance(holidayCalendar);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // For current year Y this covers Y-1, Y and Y+1, so holidays spanning the turn of a year
        // are available.
        for (int y = year - 1; y <= year + 1; y++) {
            for (Holiday holiday : manager.getHolidays(y, "ny")) {
                org.joda.time.LocalDate date = holiday.getDate();
                if (date != null) {
                    // The Joda date is copied field by field into java.time. Each holiday becomes
                    // an Event of the default event type that carries the country name.
                    events.add(new Event(holiday.getDescription(), java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()), Constant.TYPE_DEFAULT_EVENT, true, false, countryName));
                }
            }
        }
        return events;
    }
}
