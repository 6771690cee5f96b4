/*
 * Keeps the app's settings, flags, counters, ad unit ids and a few JSON-encoded lists in the
 * application's default SharedPreferences, through static setter and getter pairs that each touch
 * one key. Every method fetches PreferenceManager.getDefaultSharedPreferences(context) afresh, so
 * all methods share one store, and any two methods naming the same key see each other's writes.
 * Most setters use apply(), which updates the in-memory map at once and writes to disk in the
 * background; setFirstTimeOpen and setFirstTimeAd use commit(). Lists and the theme model are
 * turned into JSON strings with Gson. Each key must be read with the type it was last written
 * with, because SharedPreferences throws ClassCastException on a type mismatch.
 */
package calendar.agenda.schedule.event.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import calendar.agenda.schedule.event.BuildConfig;
import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.ThemeModel;
import calendar.agenda.schedule.event.model.eventResponse.Item;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so callers need no instance and no setup order; state lives only in the
 * preference store. A getter called before its setter returns the default given in that getter.
 */
public class AppPreferences {

    /**
     * Overwrites the stored badge count. Because apply() updates memory first, a getBadgeCount
     * call right after this sees the new value even before the disk write ends.
     */
    public static void setBadgeCount(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("pref_badge_count", status).apply();
    }

    /**
     * Returns 0 both when nothing is stored and when context is null, so callers without a context
     * can call it, but they cannot tell the two cases apart.
     */
    public static int getBadgeCount(Context context) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getInt("pref_badge_count", 0);
        }
        return 0;
    }

    /**
     * Writes the flag under "pref_visit_horoscope", the same key getVisibleHoroscope reads, so the
     * pair must keep that key in step if either is renamed.
     */
    public static void setVisibleHoroscope(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("pref_visit_horoscope", status).apply();
    }

    /**
     * Defaults to true, so the feature reads as visible until setVisibleHoroscope(context, false)
     * runs. The primitive from getBoolean is autoboxed, so the Boolean returned is never null.
     */
    public static Boolean getVisibleHoroscope(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_visit_horoscope", true);
    }

    /**
     * Stores the interval text as given, with no check against the values callers compare with.
     * Passing null to putString removes the key, after which getHoroscopePref returns its default
     * again.
     */
    public static void setHoroscopePref(Context context, String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pref_horoscope_interval", status).apply();
    }


    /**
     * Falls back on "monthly" when the key is absent, including after a null was stored.
     */
    public static String getHoroscopePref(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_horoscope_interval", "monthly");
    }


    /**
     * Writes a caller-chosen key. The key shares the namespace of the fixed keys in this class, so
     * passing a name such as "pref_country_name" would overwrite that setting and change what
     * getCountryName returns.
     */
    public static void setString(Context context, String type,String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(type, status).apply();
    }

    /**
     * Returns an empty string when the key is absent. If the key holds a boolean or int written by
     * another method, getString throws ClassCastException.
     */
    public static String getString(Context context,String type) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(type, "");
    }
    /**
     * Does the same write as setString; a value stored by either method is readable through
     * getString or getTrialPeriod under the same key.
     */
    public static void setTrialPeriod(Context context, String type,String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(type, status).apply();
    }

    /**
     * Same lookup as getString: the caller's key, with "" when nothing is stored.
     */
    public static String getTrialPeriod(Context context,String type) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(type, "");
    }



    /**
     * Stores the memo flag under "pref_visit_memo"; the memo, goal and reminder flags use three
     * separate keys and change one another in no way.
     */
    public static void setVisitMemo(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("pref_visit_memo", status).apply();
    }

    /**
     * Returns false until setVisitMemo stores true.
     */
    public static Boolean getVisitMemo(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_visit_memo", false);
    }
    /**
     * Stores the goal flag under its own key, independent of the memo and reminder flags.
     */
    public static void setVisitGoal(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("pref_visit_goal", status).apply();
    }

    /**
     * Returns false until setVisitGoal stores true.
     */
    public static Boolean getVisitGoal(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_visit_goal", false);
    }
    /**
     * Stores the reminder flag under its own key.
     */
    public static void setVisitReminder(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("pref_visit_reminder", status).apply();
    }

    /**
     * Returns false until setVisitReminder stores true.
     */
    public static Boolean getVisitReminder(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_visit_reminder", false);
    }



    /**
     * Stores the widget date string as given; no format is checked, so readers must agree with
     * writers on the layout of the text.
     */
    public static void setWidgetDate(Context context, String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pref_calender_widget_date", status).apply();
    }


    /**
     * Returns "" when no date is stored, so callers need an empty check before parsing.
     */
    public static String getWidgetDate(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_calender_widget_date", "");
    }

    /**
     * Kept under a different key from setWidgetDate, so the two dates can differ and updating one
     * leaves the other as it was.
     */
    public static void setWidgetCurrentDate(Context context, String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pref_calender_widget_current_date", status).apply();
    }


    /**
     * Returns "" when unset, as getWidgetDate does.
     */
    public static String getWidgetCurrentDate(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_calender_widget_current_date", "");
    }


    /**
     * Stores the colour as a string under "pref_calender_select_color". It is separate from the
     * int stored by setCalenderColorSelect; writing one does not update the other.
     */
    public static void setCalenderColor(Context context, String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pref_calender_select_color", status).apply();
    }

    /**
     * Returns "" when no colour string is stored.
     */
    public static String getCalenderColor(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_calender_select_color", "");
    }


    /**
     * Stores an int under "pref_calender_color"; the string colour key is left unchanged.
     */
    public static void setCalenderColorSelect(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_calender_color", status).apply();
    }


    /**
     * Returns 0 when nothing is stored or when context is null, without touching preferences in
     * the null case.
     */
    public static int getCalenderColorSelect(Context context) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getInt("pref_calender_color", 0);
        }
        return 0;
    }



    /**
     * Serializes the whole ThemeModel to JSON with Gson and stores it as one string, replacing any
     * earlier model. Any exception is rethrown as an unchecked RuntimeException, so a failure
     * reaches the caller rather than being logged and dropped. A null model becomes the JSON text
     * "null", which getCalenderThemeSelect reads back as null.
     */
    public static void setCalenderThemeSelect(Context context, ThemeModel model) {
        SharedPreferences sharedPref;
        try {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPref.edit().putString("pref_calender_theme",new Gson().toJson(model)).apply();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Returns null when context is null or no theme was ever stored, so callers must handle a
     * missing theme. Otherwise the stored JSON is rebuilt into a new ThemeModel each call; a
     * malformed string is not caught here, so Gson's JsonSyntaxException reaches the caller.
     */
    public static ThemeModel getCalenderThemeSelect(Context context) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String json = pref.getString("pref_calender_theme", null);
            if (json == null) {
                return null;
            } else {
                return new Gson().fromJson(json, ThemeModel.class);
            }
        }
        return null;
    }

    /**
     * Stores the theme type string; a null type removes the key, so the getter falls back on its
     * default.
     */
    public static void setThemeType(Context context, String type) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("pref_selected_theme_type", type).apply();
    }


    /**
     * Returns "type_color" both when no type is stored and when context is null, so callers always
     * get a non-null string.
     */
    public static String getThemeType(Context context) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getString("pref_selected_theme_type", "type_color");
        }
        return "type_color";
    }

    /**
     * Stores the feedback address under "feedback_email"; storing null removes the key and brings
     * back the built-in default.
     */
    public static void setFeedbackEmail(Context context, String email) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("feedback_email", email).apply();
    }


  /**
   * Returns the stored address, or a fixed built-in address when none has been stored.
   */
  public static String getFeedbackEmail(Context context) {

      SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
      return pref.getString("feedback_email", "feedback@calendar-support.example");

  }

    /**
     * Stores the week-of-day setting as an int; the range and meaning are set by callers, and no
     * bounds are checked here.
     */
    public static void setWeekOfDay(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("pref_week_of_day", status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getWeekOfDay(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("pref_week_of_day", 0);
    }



    /**
     * Stores the selected theme index as given, with no range check.
     */
    public static void setSelectedTheme(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_selected_theme", status).apply();
    }


    /**
     * Defaults to 1, not 0, when no theme has been stored.
     */
    public static int getSelectedTheme(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("pref_selected_theme", 1);
    }




    /**
     * Stores the dark-theme flag; this is separate from the theme index and theme model keys.
     */
    public static void setDarkTheme(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_is_dark_theme", status).apply();
    }


    /**
     * Returns false until set, so a new install reads as the light theme.
     */
    public static boolean isDarkTheme(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_is_dark_theme", false);
    }

    /**
     * Stores whether the holiday list named by the key is shown.
     */
    public static void setShowIndiaHoliday(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_show_india_holiday", status).apply();
    }


    /**
     * Defaults to true, so these holidays show until setShowIndiaHoliday stores false.
     */
    public static boolean isIndiaHoliday(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_show_india_holiday", true);
    }


    /**
     * Stores whether birthdays are shown; separate from the birthday notification flag kept under
     * Constant.PREF_IS_SHOW_BIRTHDAY_NOTIFICATION.
     */
    public static void setShowBirthday(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_show_birthday", status).apply();
    }


    /**
     * Defaults to true until setShowBirthday stores false.
     */
    public static boolean isBirthday(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_show_birthday", true);
    }



    /**
     * Stores the flag under "pref_is_first_time", a different key from
     * Constant.PREF_SET_FIRST_TIME_OPEN used by setFirstTimeOpen.
     */
    public static void setIsFirstTime(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_is_first_time", status).apply();
    }


    /**
     * Defaults to false, so on a fresh install this reads false until setIsFirstTime stores true;
     * isFirstTimeOpen, by contrast, defaults to true.
     */
    public static boolean getIsFirstTime(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_is_first_time", false);
    }

    /**
     * Stores the count as given; incrementing is left to callers, who read with getDownloadCount,
     * add, and write back.
     */
    public static void setDownloadCount(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("pref_download_count", status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getDownloadCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("pref_download_count", 0);
    }



    /**
     * Stores a version string; comparing it with the running build is done by callers.
     */
    public static void setAppVersion(Context context, String appVersion) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("pref_app_version", appVersion).apply();
    }


    /**
     * Returns "" when no version has been stored, which any comparison against a real version
     * treats as different.
     */
    public static String getAppVersion(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("pref_app_version", "");
    }


    /**
     * Stores the rate flag under "pref_rate_us".
     */
    public static void setRateUs(Context context,boolean status){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_rate_us",status).apply();
    }
    /**
     * Returns false until setRateUs stores true.
     */
    public static boolean getRateUS(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_rate_us",false);
    }

    /**
     * Stores the premium-theme flag.
     */
    public static void setPremiumTheme(Context context,boolean status){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_premium_theme",status).apply();
    }
    /**
     * Defaults to true until setPremiumTheme stores false.
     */
    public static boolean getPremiumTheme(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_premium_theme",true);
    }



    /**
     * Rebuilds the list from the JSON stored under Constant.PREF_EVENT_API_LIST. When nothing is
     * stored, the default "" reaches Gson, which returns null for empty input, so this returns
     * null; callers must handle null as well as an empty list.
     */
    public static List<Item> getEventApiList(Context context) {

        // This empty list is returned only when fromJson throws, since a successful parse replaces
        // it, even with null.
        List<Item> taskMeetingDataList = new ArrayList<>();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            String json = pref.getString(Constant.PREF_EVENT_API_LIST, "");
            // The anonymous TypeToken subclass captures the full List<Item> type, so Gson builds
            // Item objects rather than generic maps.
            Type type = new TypeToken<List<Item>>() {
            }.getType();
            taskMeetingDataList = new Gson().fromJson(json, type);
        } catch (Exception e) {
            // A parse failure is printed and swallowed; the caller receives the empty list from
            // above and is not told the stored JSON was bad.
            e.printStackTrace();
        }

        return taskMeetingDataList;
    }

    /**
     * Serializes the whole list and replaces the earlier value, so callers must pass the complete
     * list, not just new items. A null list is stored as the JSON text "null", which
     * getEventApiList reads back as null.
     */
    public static void setEventApiList(Context context, List<Item> eventApiList) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        String json = new Gson().toJson(eventApiList);
        editor.putString(Constant.PREF_EVENT_API_LIST, json);
        editor.apply();

    }

    /**
     * Stores a single country name under "pref_country_name", separate from the list kept by
     * setSelectCountryList and from the old/new country keys.
     */
    public static void setCountryName(Context context, String status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pref_country_name", status).apply();
    }


    /**
     * Returns "" when no country name is stored.
     */
    public static String getCountryName(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("pref_country_name", "");
    }



    /**
     * Parses the stored JSON country list and never returns null or an empty list. With nothing
     * stored, "" gives null from Gson; with "[]" stored the list is empty; with bad JSON the
     * exception leaves the empty list. In each case the result becomes a new list holding only
     * "United States".
     */
    public static List<String> getSelectCountryList(Context context) {
        List<String> taskMeetingDataList = new ArrayList<>();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String json = pref.getString("pref_country_list", "");
            // The TypeToken keeps the element type so Gson returns String entries.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            taskMeetingDataList = new Gson().fromJson(json, type);

        } catch (Exception e) {
            // The exception is only printed; the fallback below still turns the empty result into
            // the default list.
            e.printStackTrace();
        }
        // The null check covers a missing key and the size check covers a stored empty array, so
        // both end in the same one-entry default.
        if (taskMeetingDataList == null || taskMeetingDataList.size() == 0) {
            taskMeetingDataList = new ArrayList<>();
            taskMeetingDataList.add("United States");
        }
        return taskMeetingDataList;
    }

    /**
     * Replaces the stored list wholesale. Saving an empty list is allowed but reads back as the
     * one-entry default, since getSelectCountryList treats empty as unset.
     */
    public static void setSelectCountryList(Context context, List<String> countryList) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("pref_country_list", new Gson().toJson(countryList));
        editor.apply();

    }


    /**
     * Unlike getSelectCountryList, no fallback is applied: returns null when nothing is stored and
     * an empty list only when parsing throws.
     */
    public static List<String> getEventCategoryList(Context context) {
        List<String> taskMeetingDataList = new ArrayList<>();

        // The preference lookup is inside the try, so an exception from it is caught too and the
        // empty list is returned.
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String json = pref.getString("pref_event_category", "");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            taskMeetingDataList = new Gson().fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return taskMeetingDataList;
    }

    /**
     * Stores the event category list as JSON; an exception during the write is printed and not
     * passed on, so the caller cannot tell whether the list was saved.
     */
    public static void setEventCategoryList(Context context, List<String> categoryList) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_event_category", new Gson().toJson(categoryList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Works like getEventCategoryList on its own key "pref_task_category"; event and task
     * categories never share data. Returns null when nothing is stored.
     */
    public static List<String> getTaskCategoryList(Context context) {
        List<String> taskMeetingDataList = new ArrayList<>();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String json = pref.getString("pref_task_category", "");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            taskMeetingDataList = new Gson().fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return taskMeetingDataList;
    }

    /**
     * Replaces the stored task categories; failures are printed and not passed to the caller.
     */
    public static void setTaskCategoryList(Context context, List<String> categoryList) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_task_category", new Gson().toJson(categoryList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the login email; the login email, name, profile and flag are four independent keys,
     * and writing one leaves the others unchanged.
     */
    public static void setLoginEmailId(Context context, String emailId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_LOGIN_EMAIL_ID, emailId).apply();
    }

    /**
     * Returns "" when no email is stored.
     */
    public static String getLoginEmailId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_LOGIN_EMAIL_ID, "");
    }

    /**
     * Stores the display name under Constant.PREF_LOGIN_NAME.
     */
    public static void setLoginName(Context context, String name) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_LOGIN_NAME, name).apply();
    }

    /**
     * Returns "" when no name is stored.
     */
    public static String getLoginName(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_LOGIN_NAME, "");
    }


    /**
     * Stores the profile string as given; it is not checked or parsed here.
     */
    public static void setLoginProfile(Context context, String profile) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_LOGIN_PROFILE, profile).apply();
    }

    /**
     * Returns "" when no profile is stored.
     */
    public static String getLoginProfile(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_LOGIN_PROFILE, "");
    }

    /**
     * Only the flag is written; calling it with false does not clear the stored email, name or
     * profile, which stay until their own setters overwrite them.
     */
    public static void setIsLogin(Context context, boolean isLogin) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_LOGIN, isLogin).apply();
    }

    /**
     * Returns false until setIsLogin stores true.
     */
    public static boolean isLogin(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_LOGIN, false);
    }


    /**
     * Rebuilds the suggested people list from JSON; returns null when nothing is stored and an
     * empty list only when parsing throws.
     */
    public static List<AddPeople> getSuggestedPeopleList(Context context) {
        List<AddPeople> taskMeetingDataList = new ArrayList<>();
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String json = pref.getString("pref_suggested_people", "");
            Type type = new TypeToken<List<AddPeople>>() {
            }.getType();
            taskMeetingDataList = new Gson().fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return taskMeetingDataList;
    }

    /**
     * Serializes the full list, replacing the earlier one; exceptions are printed and not passed
     * on.
     */
    public static void setSuggestedPeopleList(Context context, List<AddPeople> peopleList) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("pref_suggested_people", new Gson().toJson(peopleList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the remove-ads flag under Constant.PREF_IS_REMOVE_ADS.
     */
    public static void setRemoveAds(Context context, boolean isRemoveAds) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_REMOVE_ADS, isRemoveAds).apply();
    }

    /**
     * Returns false until setRemoveAds stores true.
     */
    public static boolean isRemoveAds(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_REMOVE_ADS, false);
    }

    /**
     * Writes Constant.PREF_IS_SUBSCRIBE, not the remove-ads key, despite the parameter name; the
     * subscribed and remove-ads flags are set independently.
     */
    public static void setSubscribed(Context context, boolean isRemoveAds) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SUBSCRIBE, isRemoveAds).apply();
    }

    /**
     * Returns false until setSubscribed stores true.
     */
    public static boolean isSubscribed(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SUBSCRIBE, false);
    }

    /**
     * Stores the id as given, with no range check.
     */
    public static void setReportBugsId(Context context, int reportBugId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constant.PREF_REPORT_BUGS_ID, reportBugId).apply();
    }

    /**
     * Defaults to 1 when no id is stored.
     */
    public static int getReportBugsId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_REPORT_BUGS_ID, 1);
    }

    /**
     * Stores the week-view id under Constant.PREF_WEEKVIEW_SHOW_ID.
     */
    public static void setWeekViewShowId(Context context, int weekViewShowId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constant.PREF_WEEKVIEW_SHOW_ID, weekViewShowId).apply();
    }

    /**
     * Defaults to 1 when no id is stored.
     */
    public static int getWeekViewShowId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_WEEKVIEW_SHOW_ID, 1);
    }

    /**
     * Stores the week-view flag, separate from the week-view id.
     */
    public static void setIsSelectWeekView(Context context, boolean isSelectWeekView) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SELECT_WEEK_VIEW, isSelectWeekView).apply();
    }

    /**
     * Returns false until setIsSelectWeekView stores true.
     */
    public static boolean isSelectWeekView(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SELECT_WEEK_VIEW, false);
    }

    /**
     * Stores the default view index as given, with no range check.
     */
    public static void setDefaultView(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(Constant.PREF_DEFAULT_VIEW, status).apply();
    }

    /**
     * Returns the stored value, or 0 when none is stored; when context is null it returns 1
     * without reading preferences.
     */
    public static int getDefaultView(Context context) {
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getInt(Constant.PREF_DEFAULT_VIEW, 0);
        }
        return 1;
    }

    /**
     * Stores the last selected view, under a different key from the default view, so the two can
     * differ.
     */
    public static void setLastSelectView(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(Constant.PREF_LAST_SELECTION_VIEW, status).apply();
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public static int getLastSelectView(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_LAST_SELECTION_VIEW, 0);
    }


    /**
     * Stores the caller-id flag under Constant.PREF_IS_SHOW_CALLER_ID.
     */
    public static void setIsShowCallerId(Context context, boolean isShowCallerId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SHOW_CALLER_ID, isShowCallerId).apply();
    }

    /**
     * Returns false until setIsShowCallerId stores true.
     */
    public static boolean isShowCallerId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SHOW_CALLER_ID, false);
    }


    /**
     * Stores a banner ad unit id; a null id removes the key, so getBannerAdId goes back to its
     * fixed default.
     */
    public static void setBannerAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_BANNER_ID, adId).apply();
    }

    /**
     * Uses a separate key from setBannerAdId, so the two banner ids are kept and returned
     * independently.
     */
    public static void setMineBannerAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_MINE_BANNER_ID, adId).apply();
    }

    /**
     * Returns the stored id, or a fixed default string when none is stored, so callers never get
     * "" from this getter.
     */
    public static String getBannerAdId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_BANNER_ID, "YOUR_BANNER_AD_UNIT_ID");
    }

    /**
     * Returns the stored id or its own fixed default string.
     */
    public static String getMineBannerAdId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_MINE_BANNER_ID, "YOUR_MINE_BANNER_AD_UNIT_ID");
    }



    /**
     * Stores the home native ad id under Constant.PREF_NATIVE_AD_ID_HOME.
     */
    public static void setNativeAdIdHome(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_NATIVE_AD_ID_HOME, adId).apply();
    }

    /**
     * Returns the stored id or a fixed default string.
     */
    public static String getNativeAdIdHome(Context context) {

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getString(Constant.PREF_NATIVE_AD_ID_HOME, "YOUR_NATIVE_HOME_AD_UNIT_ID");

}
    /**
     * Stores the language-screen native ad id under its own key.
     */
    public static void setNativeAdIdLanguage(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_NATIVE_AD_ID_LANGUAGE, adId).apply();
    }

    /**
     * Returns the stored id or a fixed default string.
     */
    public static String getNativeAdIdLanguage(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_NATIVE_AD_ID_LANGUAGE, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID");

    }

    /**
     * Stores the rewarded ad id used for themes.
     */
    public static void setRewardedIdTheme(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_REWARDED_AD_ID_THEME, adId).apply();
    }

    /**
     * Returns the stored id or a fixed default string.
     */
    public static String getRewardedIdTheme(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_REWARDED_AD_ID_THEME, "YOUR_REWARDED_THEME_AD_UNIT_ID");

    }
    /**
     * Stores a translator key under Constant.AZURE_TRANSLATOR_KEY, overriding the built-in one;
     * storing null removes the key and brings back the build-time value.
     */
    public static void setAzureApiKey(Context context, String apiKey) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.AZURE_TRANSLATOR_KEY, apiKey).apply();
    }

    /**
     * Falls back on BuildConfig.TRANSLATE_KEY, a constant compiled into the build, whenever no key
     * has been stored.
     */
    public static String getAzureApiKey(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.AZURE_TRANSLATOR_KEY, BuildConfig.TRANSLATE_KEY);

    }


    /**
     * Stores the interstitial ad id under Constant.PREF_INTERSIAL_AD_ID.
     */
    public static void setIntersialAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_INTERSIAL_AD_ID, adId).apply();
    }

    /**
     * Unlike most ad id getters, the default is "", so callers must treat an empty result as no
     * id.
     */
    public static String getIntersialAdId(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_INTERSIAL_AD_ID, "");

    }

    /**
     * Stores the unit id under Constant.PREF_ADMOB_UNIT_ID.
     */
    public static void setAdMobUnitId(Context context, String adMobAppId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_ADMOB_UNIT_ID, adMobAppId).apply();
    }

    /**
     * Returns "" when nothing is stored, so an empty check is needed before use.
     */
    public static String getAdMobUnitId(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_ADMOB_UNIT_ID, "");

    }

    /**
     * Stores the open ad id for the first splash under its own key.
     */
    public static void setOpenAdIdSplash(Context context, String openAdId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_OPEN_AD_ID_SPLASH, openAdId).apply();
    }

    /**
     * Returns the stored id or a fixed default string.
     */
    public static String getOpenAdIdSplash(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_OPEN_AD_ID_SPLASH, "YOUR_OPEN_AD_UNIT_ID");
    }

    /**
     * Uses a different key from setOpenAdIdSplash, so both splash ids can be set separately.
     */
    public static void setOpenAdIdSecSplash(Context context, String openAdId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_OPEN_AD_ID_SEC_SPLASH, openAdId).apply();
    }

    /**
     * Shares the same fixed default string as getOpenAdIdSplash, so until either is set both
     * getters return the same value.
     */
    public static String getOpenAdIdSecSplash(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_OPEN_AD_ID_SEC_SPLASH, "YOUR_OPEN_AD_UNIT_ID");
    }
    /**
     * Stores the birthday notification flag, separate from the birthday display flag of
     * setShowBirthday.
     */
    public static void setIsShowBirthDayNotification(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SHOW_BIRTHDAY_NOTIFICATION, isShow).apply();
    }

    /**
     * Defaults to true, so birthday notifications read as enabled until turned off.
     */
    public static boolean isShowBirthDayNotification(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SHOW_BIRTHDAY_NOTIFICATION, true);
    }


    /**
     * Stores the task notification flag.
     */
    public static void setIsShowTaskNotification(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SHOW_TASK_NOTIFICATION, isShow).apply();
    }

    /**
     * Defaults to true until setIsShowTaskNotification stores false.
     */
    public static boolean isShowTaskNotification(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SHOW_TASK_NOTIFICATION, true);
    }


    /**
     * Stores the meeting notification flag.
     */
    public static void setIsShowMeetingNotification(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SHOW_MEETING_NOTIFICATION, isShow).apply();
    }

    /**
     * Defaults to true until setIsShowMeetingNotification stores false.
     */
    public static boolean isShowMeetingNotification(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SHOW_MEETING_NOTIFICATION, true);
    }



    /**
     * Stores the reminder notification flag, separate from the reminder visit flag of
     * setVisitReminder.
     */
    public static void setIsShowReminderNotification(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_IS_SHOW_REMINDER_NOTIFICATION, isShow).apply();
    }

    /**
     * Defaults to true until setIsShowReminderNotification stores false.
     */
    public static boolean isShowReminderNotification(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_IS_SHOW_REMINDER_NOTIFICATION, true);
    }



    /**
     * Returns the boolean under "pref_notification_country_list", true when absent. If the key
     * holds a value of another type, getBoolean throws ClassCastException; the catch then rewrites
     * the key as boolean true, so later reads succeed, and this call returns true.
     */
    public static boolean getSelectCountryNotificationList(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // This starting true is what the method returns when the read throws.
        boolean json = true;
        try {
            json = pref.getBoolean("pref_notification_country_list", true);

        } catch (Exception e) {
                e.printStackTrace();
            // Replaces the wrongly typed value with a boolean so the next call no longer throws;
            // apply() updates memory at once.
            setSelectCountryNotificationList(context,true);
        }
        return json;
    }

    /**
     * Writes the boolean read by getSelectCountryNotificationList, replacing any value of another
     * type under that key.
     */
    public static void setSelectCountryNotificationList(Context context, boolean isShow) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("pref_notification_country_list", isShow);
        editor.apply();

    }


    /**
     * Stores the festival receiver flag under Constant.PREF_SET_FESTIVAL_NOTIFICATION.
     */
    public static void setFestivalBroadCastReciver(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_FESTIVAL_NOTIFICATION, isShow).apply();
    }

    /**
     * Returns false until setFestivalBroadCastReciver stores true.
     */
    public static boolean isFestivalBroadCastReciver(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_FESTIVAL_NOTIFICATION, false);
    }


    /**
     * Stores the language list position as given, with no range check against the list.
     */
    public static void setSelectedLanguagePosition(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_language_position", status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getSelectedLanguagePosition(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("pref_language_position", 0);
    }


    /**
     * Uses the upper-case key "PREF_HOROSCOPE_LANGUAGE_POSITION"; keys are case-sensitive, so this
     * position is independent of the app language position.
     */
    public static void setHoroscopeSelectedLanguagePosition(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("PREF_HOROSCOPE_LANGUAGE_POSITION", status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getHoroscopeSelectedLanguagePosition(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("PREF_HOROSCOPE_LANGUAGE_POSITION", 0);
    }



    /**
     * Stores the int under "pref_caller_screen_month", separate from the caller screen view counts
     * kept under Constant keys.
     */
    public static void setCallerScreenMonth(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_caller_screen_month", status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getCallerScreenMonth(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt("pref_caller_screen_month", 0);
    }



    /**
     * Stores the native id under Constant.PREF_NATIVE_AD_ADEX_ID as given; null removes the key.
     */
    public static void setNativeAdexAdId(Context context, String adexNativeId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_NATIVE_AD_ADEX_ID, adexNativeId).apply();
    }

    /**
     * Stores the interstitial id under Constant.PREF_INTERSIAL_ADEX_AD_ID, separate from the key
     * of setIntersialAdId.
     */
    public static void setIntersialAdexAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_INTERSIAL_ADEX_AD_ID, adId).apply();
    }

    /**
     * Stores the banner id under Constant.PREF_BANNER_AD_ADEX_ID, separate from the banner keys
     * above.
     */
    public static void setBannerAdexAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_BANNER_AD_ADEX_ID, adId).apply();
    }

    /**
     * Stores the open ad id under Constant.PREF_OPEN_AD_ADEX_ID.
     */
    public static void setOpenAdexAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_OPEN_AD_ADEX_ID, adId).apply();
    }

    /**
     * Stores the id under Constant.PREF_BANNER_NATIVE_ID.
     */
    public static void setBannerNativeAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_BANNER_NATIVE_ID, adId).apply();
    }

    /**
     * Stores the id under Constant.PREF_OPEN_AD_NATIVE_ID.
     */
    public static void setOpenNativeAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_OPEN_AD_NATIVE_ID, adId).apply();
    }


    /**
     * Stores the id under Constant.PREF_NATIVE_BANNER_ID, a different key from
     * PREF_BANNER_NATIVE_ID written by setBannerNativeAdId.
     */
    public static void setNativeBannerAdId(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_NATIVE_BANNER_ID, adId).apply();
    }


    /**
     * Stores a string, not a boolean, so callers choose the text that means show or hide.
     */
    public static void setShowRemoveAdScreen(Context context, String isShowRemoveAdScreen) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_IS_SHOW_REMOVE_AD_SCREEN, isShowRemoveAdScreen).apply();
    }


    /**
     * Returns the stored text, or "" when unset; despite the is-prefix, callers must compare the
     * string's content.
     */
    public static String isShowRemoveAdScreen(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_IS_SHOW_REMOVE_AD_SCREEN, "");
    }


    /**
     * Stores the month view count as given; counting up is done by callers.
     */
    public static void setCallerScreenMonthViewCount(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt(Constant.PREF_CALLER_SCREEN_MONTHVIEW, status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getCallerScreenMonthViewCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_CALLER_SCREEN_MONTHVIEW, 0);
    }

    /**
     * Stores the calendar view count under its own Constant key, separate from the month view
     * count.
     */
    public static void setCallerScreenCalendarViewCount(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt(Constant.PREF_CALLER_SCREEN_CALENDARVIEW, status).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getCallerScreenCalendarViewCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_CALLER_SCREEN_CALENDARVIEW, 0);
    }


    /**
     * Stores the time format choice as an int; values are set by callers and not checked here.
     */
    public static void setTimeFormate(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt(Constant.PREF_TIME_FORMATE, status).apply();
    }


    /**
     * Returns 0 when no format has been stored.
     */
    public static int getTimeFormate(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_TIME_FORMATE, 0);
    }


    /**
     * Stores an activity name string as given.
     */
    public static void setDateChangeActivity(Context context, String activity) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString(Constant.PREF_DATE_CHANGE_ACTIVITY, activity).apply();
    }


    /**
     * Returns "SplashActivityAlias31" when nothing is stored.
     */
    public static String getDateChangeActivity(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_DATE_CHANGE_ACTIVITY, "SplashActivityAlias31");
    }

    /**
     * Uses commit(), which writes to disk before returning, unlike the apply() calls elsewhere;
     * the value is thus on disk when the method ends.
     */
    public static void setFirstTimeOpen(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_FIRST_TIME_OPEN, isShow).commit();
    }

    /**
     * Defaults to true, so the first read on a fresh install reports a first open until
     * setFirstTimeOpen(context, false) runs.
     */
    public static boolean isFirstTimeOpen(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_FIRST_TIME_OPEN, true);
    }
    /**
     * Also writes with commit(), so the flag is on disk before the method returns.
     */
    public static void setFirstTimeAd(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_FIRST_TIME_AD, isShow).commit();
    }


        /**
         * Defaults to true until setFirstTimeAd stores false.
         */
        public static boolean isFirstTimeAd(Context context) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getBoolean(Constant.PREF_SET_FIRST_TIME_AD, true);
        }

    /**
     * Stores the theme alert flag under Constant.PREF_SHOW_THEME_ALERT, separate from the theme
     * dialog flag of setShowThemeDialog.
     */
    public static void setOpenTheme(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SHOW_THEME_ALERT, isShow).apply();
    }

    /**
     * Returns false until setOpenTheme stores true.
     */
    public static boolean isOpenTheme(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SHOW_THEME_ALERT, false);
    }
    /**
     * Stores the calendar view alert flag.
     */
    public static void setOpenCalendarView(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SHOW_CALENDAR_VIEW_ALERT, isShow).apply();
    }

    /**
     * Returns false until setOpenCalendarView stores true.
     */
    public static boolean isOpenCalendarView(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SHOW_CALENDAR_VIEW_ALERT, false);
    }

    /**
     * Stores the first permission check flag.
     */
    public static void setFirstTimeCheckPermission(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_FIRST_TIME_CHECK_PERMISSION, isShow).apply();
    }

    /**
     * Returns false until setFirstTimeCheckPermission stores true.
     */
    public static boolean isFirstTimeheckPermission(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_FIRST_TIME_CHECK_PERMISSION, false);
    }

    /**
     * Stores the second permission flag, separate from the count stored by
     * setTwoTimePermissionCount.
     */
    public static void setTwoTimePermission(Context context, boolean isShow) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_TWO_TIME_PERMISSION, isShow).apply();
    }

    /**
     * Returns false until setTwoTimePermission stores true.
     */
    public static boolean isTwoTimePermission(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_TWO_TIME_PERMISSION, false);
    }


    /**
     * Stores the count as given; incrementing it is left to callers.
     */
    public static void setTwoTimePermissionCount(Context context, int Count) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constant.PREF_SET_TWO_TIME_PERMISSION_COUNT, Count).apply();
    }

    /**
     * Returns an int count, not a boolean, despite the is-prefix; 0 when nothing is stored.
     */
    public static int isTwoTimePermissionCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_SET_TWO_TIME_PERMISSION_COUNT, 0);
    }




    /**
     * Stores the overlay permission flag as recorded by callers; it is not checked against the
     * system permission here.
     */
    public static void setOverlayPermission(Context context, boolean overlayPermission) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_OVERLAY_PERMISSION, overlayPermission).apply();
    }

    /**
     * Returns false until setOverlayPermission stores true.
     */
    public static boolean isOverlayPermission(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_OVERLAY_PERMISSION, false);
    }
    /**
     * Takes a boxed Boolean that putBoolean unboxes, so a null argument throws
     * NullPointerException; callers must pass a non-null value.
     */
    public static void setLetTextWrap(Context context, Boolean isWrap) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constant.PREF_SET_IS_WRAP_TEXT, isWrap).apply();
    }
    /**
     * Returns false until setLetTextWrap stores true.
     */
    public static boolean getLetTextWrap(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.PREF_SET_IS_WRAP_TEXT, false);
    }








    /**
     * Returns 0 when nothing is stored; the value is written only by setLanguageScreenCount.
     */
    public static int getLanguageScreenCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_LANGUAGE_SCREEEN, 0);
    }
    /**
     * Stores the count as given; callers read, change and write it back themselves.
     */
    public static void setLanguageScreenCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_LANGUAGE_SCREEEN,count).apply();
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public static int getFirstTimeHomeScreenCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_FIRST_TIME_HOME_SCREEEN, 0);
    }
    /**
     * Stores the first home screen count under Constant.PREF_FIRST_TIME_HOME_SCREEEN.
     */
    public static void setFirstTimeHomeScreenCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_FIRST_TIME_HOME_SCREEEN,count).apply();
    }

    /**
     * Reads the other home screen count, separate from the first-time count.
     */
    public static int getOtherHomeScreenCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_OTHER_HOME_SCREEEN, 0);
    }
    /**
     * Has a different name from getOtherHomeScreenCount but writes the same key, so the two form a
     * pair.
     */
    public static void setOtherHomeHomeScreenCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_OTHER_HOME_SCREEEN,count).apply();
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public static int getPopupEventScreenCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_EVENT_POPUP_SCREEEN, 0);
    }
    /**
     * Stores the event popup count as given.
     */
    public static void setPopupEventScreenCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_EVENT_POPUP_SCREEEN,count).apply();
    }


    /**
     * Returns 0 when nothing is stored.
     */
    public static int getEventDetailsScreenCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_EVENT_DETAIL_SCREEEN, 0);
    }
    /**
     * Stores the event details count under its own key.
     */
    public static void setEventDetailsScreenCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_EVENT_DETAIL_SCREEEN,count).apply();
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public static int getAppFourgroundCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_APP_FOURGROUND, 0);
    }
    /**
     * Stores the foreground count as given; counting is done by callers.
     */
    public static void setAppFourgroundCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_APP_FOURGROUND,count).apply();
    }



    /**
     * Returns 0 when nothing is stored; separate from the month and calendar view counts above.
     */
    public static int getCallerScreenViewCount(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(Constant.PREF_GET_CALLER_SCREEN_VIEW, 0);
    }
    /**
     * Stores the caller screen view count under Constant.PREF_GET_CALLER_SCREEN_VIEW.
     */
    public static void setCallerScreenViewCount(Context context,int count){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putInt(Constant.PREF_GET_CALLER_SCREEN_VIEW,count).apply();
    }



    /**
     * Takes a boxed Boolean that is unboxed for putBoolean, so null throws NullPointerException.
     * setNotificationDialog writes the same key, so either method changes what
     * getStickyNotificationNeedToShow returns.
     */
    public static void setStickyNotificationNeedToShow(Context context, Boolean status) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putBoolean(Constant.STICKY_NOTIFICATION,status).apply();
    }

    /**
     * Returns false until set; the autoboxed result is never null.
     */
    public static Boolean getStickyNotificationNeedToShow(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(Constant.STICKY_NOTIFICATION,false);
    }




    /**
     * Defaults to true, so the general ad flag reads as on until setNeedToShow stores false.
     */
    public static boolean isNeedToShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ad_need_to_show", true);
    }

    /**
     * Stores the general ad flag under "ad_need_to_show".
     */
    public static void setNeedToShow(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ad_need_to_show", status).apply();
    }

    /**
     * Defaults to true until setThemeRewardedNeedToShow stores false.
     */
    public static boolean isThemeRewardedNeedToShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ad_theme_rewarded_need_to_show", true);
    }

    /**
     * Stores the theme rewarded ad flag, independent of the general ad flag.
     */
    public static void setThemeRewardedNeedToShow(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ad_theme_rewarded_need_to_show", status).apply();
    }



    /**
     * Defaults to true until setLanguageNativeAdNeedToShow stores false.
     */
    public static boolean isLanguageNativeAdNeedToShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("language_native_ad_need_to_show", true);
    }

    /**
     * Stores the language native ad flag under its own key.
     */
    public static void setLanguageNativeAdNeedToShow(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("language_native_ad_need_to_show", status).apply();
    }

    /**
     * Defaults to true until setOpenAdNeedToShow stores false.
     */
    public static boolean isOpenAdNeedToShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("open_ad_need_to_show", true);
    }
    /**
     * Stores the open ad flag, separate from the second app-open flag read by needSecAppOpenAd.
     */
    public static void setOpenAdNeedToShow(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("open_ad_need_to_show", status).apply();
    }


    /**
     * Returns 12 when no splash timer is stored.
     */
    public static int getSplashTimer(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("splash_timer", 12);
    }
    /**
     * Returns 1 when no second timer is stored.
     */
    public static int getSecTimer(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("sec_timer", 1);
    }
    /**
     * Stores the splash timer as given, with no bounds check.
     */
    public static void setSplashTimer(Context context, int time ) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("splash_timer", time).apply();
    }
    /**
     * Stores the second timer as given.
     */
    public static void setSecTimer(Context context, int time ) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("sec_timer", time).apply();
    }



    /**
     * Defaults to false, unlike the other ad flags, so the second app-open ad reads as off until
     * setSecAppOpenAd stores true.
     */
    public static boolean needSecAppOpenAd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sec_app_open_need_to_show", false);
    }

    /**
     * Stores the second app-open flag.
     */
    public static void setSecAppOpenAd(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sec_app_open_need_to_show", status).apply();
    }


    /**
     * Returns 5 when nothing is stored; this and localSecAppOpenAdCounter are separate keys, and
     * any comparison between them is done by callers.
     */
    public static int secAppOpenAdCounter(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("sec_app_open_count", 5);
    }

    /**
     * Stores the second app-open count as given.
     */
    public static void setSecAppOpenAdCounter(Context context, int status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("sec_app_open_count", status).apply();
    }

    /**
     * Returns 1 when nothing is stored, a different default from secAppOpenAdCounter.
     */
    public static int localSecAppOpenAdCounter(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("local_sec_app_open_count", 1);
    }

    /**
     * Stores the local count under "local_sec_app_open_count".
     */
    public static void setLocalSecAppOpenAdCounter(Context context, int status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("local_sec_app_open_count", status).apply();
    }



    /**
     * Returns false until setUpdateDialog stores true.
     */
    public static boolean isUpdateDialog(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("update_dialog", false);
    }
    /**
     * Returns false until setCallDialog stores true.
     */
    public static boolean isCallDialog(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("call_update_dialog", false);
    }
    /**
     * Returns false until setCallPermissionDialog stores true.
     */
    public static boolean isCallPermissionDialog(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("call_permission_update_dialog", false);
    }
    /**
     * Defaults to true, unlike the other dialog flags, until setFirstCallDialog stores false.
     */
    public static boolean isFirstCallDialog(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("call_first_update_dialog", true);
    }

    /**
     * Stores the update dialog flag under "update_dialog".
     */
    public static void setUpdateDialog(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("update_dialog", status).apply();
    }

    /**
     * Stores the flag read by isCallDialog.
     */
    public static void setCallDialog(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("call_update_dialog", status).apply();
    }
    /**
     * Stores the flag read by isFirstCallDialog.
     */
    public static void setFirstCallDialog(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("call_first_update_dialog", status).apply();
    }
    /**
     * Writes Constant.STICKY_NOTIFICATION, the key shared with setStickyNotificationNeedToShow, so
     * it changes the value getStickyNotificationNeedToShow returns.
     */
    public static void setNotificationDialog(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(Constant.STICKY_NOTIFICATION, status).apply();
    }
    /**
     * Stores the flag read by isCallPermissionDialog.
     */
    public static void setCallPermissionDialog(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("call_permission_update_dialog", status).apply();
    }
    /**
     * Stores the closable flag under "caller_dialog_closable".
     */
    public static void setCallDialogClosable(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("caller_dialog_closable", status).apply();
    }
    /**
     * Defaults to true until setCallDialogClosable stores false.
     */
    public static boolean isCallDialogClosable(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("caller_dialog_closable", true);
    }
    /**
     * Records a denial as reported by callers; it is not checked against the system permission
     * state here.
     */
    public static void setCallerPermissionDenied(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("caller_permission_denied", status).apply();
    }

    /**
     * Returns false until setCallerPermissionDenied stores true.
     */
    public static boolean permissionDenied(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("caller_permission_denied", false);
    }


    /**
     * Stores the caller flag under "show_caller_cad".
     */
    public static void setShowCallerCad(Context context, boolean status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_caller_cad", status).apply();
    }

    /**
     * Defaults to true until setShowCallerCad stores false.
     */
    public static boolean needToShowCallerCad(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_caller_cad", true);
    }


    /**
     * Returns the stored address, or a fixed built-in address when none is stored.
     */
    public static String getPrivacyPolicyUrl(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("privacy_policy_url","https://privacy-policy.example/calendar");
    }
    /**
     * Stores the address as given; null removes the key and restores the built-in default.
     */
    public static void setPrivacyPolicyUrl(Context context, String url){
        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("privacy_policy_url",url).apply();
    }


    /**
     * Returns the stored update address, or a fixed store page address when none is stored.
     */
    public static String getUpdateUrl(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("update_url","https://play.google.com/store/apps/details?id=calendar.agenda.schedule.event");
    }
    /**
     * Stores the address as given, with no format check.
     */
    public static void setUpdateUrl(Context context, String url){
        SharedPreferences sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("update_url",url).apply();
    }

    /**
     * Stores the splash interstitial id under Constant.PREF_INTERSTITIAL_AD_ID_SPLASH.
     */
    public static void setInterstitialAdIdSplash(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_INTERSTITIAL_AD_ID_SPLASH, adId).apply();
    }

    /**
     * Returns the stored id or a fixed default string.
     */
    public static String getInterstitialAdIdSplash(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_INTERSTITIAL_AD_ID_SPLASH, "YOUR_INTERSTITIAL_SPLASH_AD_UNIT_ID");

    }

    /**
     * Uses a separate key from setInterstitialAdIdSplash, so both ids can be set independently.
     */
    public static void setInterstitialAdIdSplashFirst(Context context, String adId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constant.PREF_INTERSTITIAL_AD_ID_SPLASH_FIRST, adId).apply();
    }

    /**
     * Returns the stored id or its own fixed default string.
     */
    public static String getInterstitialAdIdSplashFirst(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(Constant.PREF_INTERSTITIAL_AD_ID_SPLASH_FIRST, "YOUR_INTERSTITIAL_SPLASH_FIRST_AD_UNIT_ID");

    }

    /**
     * Stores the given string under "subs_lifetime_trending", despite the parameter name.
     */
    public static void setSubsLifetimeTrending(Context context, String appVersion) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("subs_lifetime_trending", appVersion).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getSubsLifetimeTrending(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("subs_lifetime_trending", "");
    }

    /**
     * Stores the given string under "subs_yearly_trending".
     */
    public static void setSubsYearlyTrending(Context context, String appVersion) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("subs_yearly_trending", appVersion).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getSubsYearlyTrending(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("subs_yearly_trending", "");
    }

    /**
     * Stores the given string under "subs_monthly_trending".
     */
    public static void setSubsMonthlyTrending(Context context, String appVersion) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("subs_monthly_trending", appVersion).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getSubsMonthlyTrending(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("subs_monthly_trending", "");
    }

    /**
     * Stores the city name as given.
     */
    public static void setLocationCityName(Context context, String cityName) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("location_city_name", cityName).apply();
    }

    /**
     * Returns "" when no city is stored.
     */
    public static String getLocationCityName(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("location_city_name", "");
    }


    /**
     * Stores the theme dialog flag under Constant.PREF_SHOW_THEME_DIALOG, separate from the theme
     * alert flag.
     */
    public static void setShowThemeDialog(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean(Constant.PREF_SHOW_THEME_DIALOG, status).apply();
    }

    /**
     * Defaults to true until setShowThemeDialog stores false.
     */
    public static Boolean getShowThemeDialog(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(Constant.PREF_SHOW_THEME_DIALOG, true);
    }


    /**
     * Stores the event key under "pref_event_key"; null removes it.
     */
    public static void setEventAPIKey(Context context, String eventKey) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("pref_event_key", eventKey).apply();
    }

    /**
     * Returns "" when no key is stored, so callers need an empty check before use.
     */
    public static String getEventAPIKey(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_event_key", "");
    }

    /**
     * Stores the country view flag under "pref_view_country".
     */
    public static void setViewCountry(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_view_country", status).apply();
    }

    /**
     * Returns false until setViewCountry stores true.
     */
    public static Boolean getViewCountry(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_view_country", false);
    }




    /**
     * Stores the event hint flag.
     */
    public static void setEventHintView(Context context, boolean status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("pref_view_event_hint", status).apply();
    }

    /**
     * Returns false until setEventHintView stores true.
     */
    public static Boolean getEventHintView(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("pref_view_event_hint", false);
    }

    /**
     * Stores the previous country under "pref_old_country"; old and new country are separate keys,
     * and writing one leaves the other unchanged.
     */
    public static void setOldCountry(Context context, String oldCountry) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("pref_old_country", oldCountry).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getOldCountry(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_old_country", "");
    }


    /**
     * Stores the country under "pref_new_country", not under "pref_country_name" used by
     * setCountryName.
     */
    public static void setSelectedCountry(Context context, String country) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("pref_new_country", country).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getSelectedCountry(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("pref_new_country", "");
    }


    /**
     * Stores one of three independent timing values; the getters do not pick by device, so callers
     * choose which to read.
     */
    public static void set4GBBelowDeviceInterTime(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_4gb_below_device_inter_time", status).apply();
    }

    /**
     * Returns 5000 when nothing is stored.
     */
    public static int get4GBBelowDeviceInterTime(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt("pref_4gb_below_device_inter_time", 5000);
    }

    /**
     * Stores the second timing value under its own key.
     */
    public static void set6GBBelowDeviceInterTime(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_6gb_below_device_inter_time", status).apply();
    }

    /**
     * Returns 3500 when nothing is stored.
     */
    public static int get6GBBelowDeviceInterTime(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt("pref_6gb_below_device_inter_time", 3500);
    }

    /**
     * Stores the third timing value under its own key.
     */
    public static void set6GBUPDeviceInterTime(Context context, int status) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putInt("pref_6gb_up_device_inter_time", status).apply();
    }

    /**
     * Returns 2000 when nothing is stored.
     */
    public static int get6GBUPDeviceInterTime(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt("pref_6gb_up_device_inter_time", 2000);
    }

    /**
     * Stores the flag under the mixed-case key "PREF_Enabled_SALES2"; keys are case-sensitive, so
     * the exact spelling must match the getter.
     */
    public static void setEnabledSales2(Context context,boolean sales2) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("PREF_Enabled_SALES2", sales2).apply();
    }

    /**
     * Defaults to true until setEnabledSales2 stores false.
     */
    public static boolean getEnabledSales2(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("PREF_Enabled_SALES2",true);
    }


    /**
     * Writes "PREF_Enabled_SALES1" even though the parameter is named sales2, so it only changes
     * what getEnabledSales1 returns.
     */
    public static void setEnabledSales1(Context context,boolean sales2) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putBoolean("PREF_Enabled_SALES1", sales2).apply();
    }

    /**
     * Defaults to true until setEnabledSales1 stores false.
     */
    public static boolean getEnabledSales1(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean("PREF_Enabled_SALES1",true);
    }

    /**
     * Stores the ad type string as given; no check is made against the values callers expect.
     */
    public static void setHomeScreenAdType(Context context, String adType) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString("home_screen_ad_type", adType).apply();
    }

    /**
     * Returns "banner" when no type is stored, so callers always get a non-null string.
     */
    public static String getHomeScreenAdType(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("home_screen_ad_type", "banner");
    }





}
