/*
 * Keeps the app's settings and small cached lists in the application's default SharedPreferences,
 * through static getter and setter pairs that share one key each. Scalars are written with
 * putString, putInt or putBoolean and read back with a fixed default when the key is absent. Lists
 * of strings, event items and people are turned into JSON with Gson on write and parsed back with
 * a TypeToken on read. The class holds no state of its own: every call fetches the default
 * preferences again, so a value written by any setter is visible to every other caller that reads
 * the same key.
 */
package calendar.agenda.schedule.event.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.eventResponse.Item;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and there are no fields, so nothing is cached here. Each setter ends in
 * apply(), which updates the in-memory preferences at once and writes to disk in the background,
 * so a getter called right after its setter in the same process already sees the new value.
 */
public class PreferencesUtility {

    public static void setWidgetDate(Context context, String date) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // The literal key must match the one in getWidgetDate exactly; a typo in either would make
        // reads fall back to the empty default with no error.
        editor.putString("pref_calender_widget_date", date).apply();
    }

    public static String getWidgetDate(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // An empty string is returned when nothing was ever stored, so callers can only tell
        // "unset" from a stored value by checking for "".
        return (shared.getString("pref_calender_widget_date", ""));
    }

    public static void setWidgetCurrentDate(Context context, String date) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // Uses a separate key from setWidgetDate, so the widget date and the widget current date
        // are stored and read independently.
        editor.putString("pref_calender_widget_current_date", date).apply();
    }

    public static String getWidgetCurrentDate(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Falls back to "" when unset, the same way getWidgetDate does.
        return (shared.getString("pref_calender_widget_current_date", ""));
    }

    public static void setCalenderColor(Context context, String color) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // Stores the color as a String under its own key; the int color kept by
        // setCalenderColorSelect lives under a different key, so writing one never changes the
        // other.
        editor.putString("pref_calender_select_color", color).apply();
    }

    public static String getCalenderColor(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns "" until setCalenderColor has been called at least once.
        return (shared.getString("pref_calender_select_color", ""));
    }

    public static void setCalenderColorSelect(Context context, int color) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putInt("pref_calender_color", color).apply();
    }

    public static int getCalenderColorSelect(Context context) {
        // With a null context this returns 0 without touching preferences, which is the same value
        // an unset key gives, so a caller cannot tell the two cases apart.
        if (context != null) {
            SharedPreferences shared = PreferenceManager
                    .getDefaultSharedPreferences(context);
            return (shared.getInt("pref_calender_color", 0));
        }
        return 0;
    }

    public static void setWeekOfDay(Context context, int weekOfDay) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // The int is stored as given with no range check; getWeekOfDay returns exactly this
        // number, or 0 if it was never set.
        editor.putInt("pref_week_of_day", weekOfDay).apply();
    }

    public static int getWeekOfDay(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        return (shared.getInt("pref_week_of_day", 0));
    }

    public static void setSelectedTheme(Context context, int theme) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // The theme is kept as a plain int index; no mapping to a theme happens in this class.
        editor.putInt("pref_selected_theme", theme).apply();
    }

    public static int getSelectedTheme(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Defaults to 0 when no theme has been stored.
        return (shared.getInt("pref_selected_theme", 0));
    }

    public static void setDarkTheme(Context context, boolean isDarkTheme) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_is_dark_theme", isDarkTheme).apply();
    }

    public static boolean isDarkTheme(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Light mode is assumed until setDarkTheme(true) is called, because the default is false.
        return (shared.getBoolean("pref_is_dark_theme", false));
    }

    public static void setShowIndiaHoliday(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_show_india_holiday", isShow).apply();
    }

    public static boolean isIndiaHoliday(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The default is true, so holidays count as shown until a caller stores false.
        return (shared.getBoolean("pref_show_india_holiday", true));
    }

    public static void setShowBirthday(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_show_birthday", isShow).apply();
    }

    public static boolean isBirthday(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Also defaults to true, so birthdays count as shown until turned off.
        return (shared.getBoolean("pref_show_birthday", true));
    }

    public static void setIsFirestTime(Context context, boolean isFirstTime) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // Writes the key that getIsFirstTime reads, despite the different spelling of the two
        // method names.
        editor.putBoolean("pref_is_first_time", isFirstTime).apply();
    }

    public static boolean getIsFirstTime(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A key that was never written reads as false, so a fresh install reports false here until
        // setIsFirestTime(true) is called.
        return (shared.getBoolean("pref_is_first_time", false));
    }

    public static void setAppVersion(Context context, String appVersion) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString("pref_app_version", appVersion).apply();
    }

    public static String getAppVersion(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns "" when no version string has been stored.
        return (shared.getString("pref_app_version", ""));
    }

    public static void setRateUs(Context context, boolean rateUs) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_rate_us", rateUs).apply();
    }

    public static boolean getRateUS(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Defaults to false until setRateUs stores a value.
        return (shared.getBoolean("pref_rate_us", false));
    }

    public static List<Item> getEventApiList(Context context) {
        // This empty list is the value returned if parsing throws, because the assignment below is
        // then skipped.
        List<Item> eventApiList = new ArrayList<>();
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        try {
            // The key comes from Constant and is the same one setEventApiList writes, so the two
            // stay paired.
            String jsonString = shared.getString(Constant.PREF_EVENT_API_LIST, "");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic argument List<Item> at runtime;
            // without it Gson would not know to build each element as an Item.
            Type type = new TypeToken<List<Item>>() {
            }.getType();
            // Three outcomes follow: a stored JSON array gives a list of Item; an absent key gives
            // the empty string, for which Gson returns null, so null is returned; malformed JSON
            // throws, is caught below, and the empty list from above is returned.
            eventApiList = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (eventApiList);
    }

    public static void setAdData(Context context, String jsonString) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // The string is stored as-is with no parsing, so getAdData returns exactly what was passed
        // in here.
        editor.putString("AdData", jsonString);
        editor.apply();
    }

    public static String getAdData(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns "" when no ad data has been stored.
        String adData = shared.getString("AdData", "");
        return adData;
    }

    public static void setEventApiList(Context context, List<Item> eventApiList) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        // The whole list is serialized into one JSON string and replaces any earlier value;
        // passing null stores the JSON text null, which reads back as null.
        String jsonString = gson.toJson(eventApiList);
        editor.putString(Constant.PREF_EVENT_API_LIST, jsonString);
        editor.apply();
    }

    public static void setCountryName(Context context, String countryName) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString("pref_country_name", countryName).apply();
    }

    public static String getCountryName(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        return (shared.getString("pref_country_name", ""));
    }

    public static List<String> getSelectCountryList(Context context) {
        // Starts as an empty list so that a parse failure returns an empty list rather than the
        // India fallback below.
        List<String> countryList = new ArrayList<>();
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        try {
            String jsonString = shared.getString("pref_country_list", "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // An absent key gives "" and Gson returns null here; malformed JSON throws instead, so
            // that case never reaches the null check.
            countryList = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a null result is replaced. Example: nothing stored gives null, so ["India"] is
        // returned; a stored ["India","Nepal"] comes back unchanged; broken JSON leaves the empty
        // list and returns [].
        if (countryList == null) {
            countryList = new ArrayList<>();
            countryList.add("India");
        }
        return countryList;
    }

    public static void setSelectCountryList(Context context, List<String> countryList) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        // The list is written as a JSON array of strings, e.g. ["India","Nepal"], which
        // getSelectCountryList parses back into the same order.
        String jsonString = gson.toJson(countryList);
        editor.putString("pref_country_list", jsonString);
        editor.apply();
    }

    public static List<String> getEventCategoryList(Context context) {
        // Starts empty so a parse exception returns an empty list; unlike getSelectCountryList
        // there is no null fallback, so an absent key returns null.
        List<String> categoryList = new ArrayList<>();
        try {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            String jsonString = shared.getString("pref_event_category", "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Gson returns null for the empty default string, so callers must handle null as well
            // as an empty list.
            categoryList = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryList;
    }

    public static void setEventCategoryList(Context context, List<String> categoryList) {
        // The try covers both fetching preferences and serializing; if either throws, the trace is
        // printed and nothing is written, so the earlier stored list stays.
        try {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            Gson gson = new Gson();
            String jsonString = gson.toJson(categoryList);
            editor.putString("pref_event_category", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<String> getTaskCategoryList(Context context) {
        // Works like getEventCategoryList but under its own key, so task and event categories
        // never overwrite each other.
        List<String> categoryList = new ArrayList<>();
        try {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            String jsonString = shared.getString("pref_task_category", "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Returns null when the key is absent and an empty list when the stored JSON cannot be
            // parsed.
            categoryList = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryList;
    }

    public static void setTaskCategoryList(Context context, List<String> categoryList) {
        try {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            Gson gson = new Gson();
            // The list replaces the stored task categories as one JSON string; a thrown exception
            // leaves the old value in place.
            String jsonString = gson.toJson(categoryList);
            editor.putString("pref_task_category", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLoginEmailId(Context context, String emailId) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // The login fields use keys from Constant, so any other code reading those constants sees
        // the same values.
        editor.putString(Constant.PREF_LOGIN_EMAIL_ID, emailId).apply();
    }

    public static String getLoginEmailId(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns "" when no email has been stored.
        return (shared.getString(Constant.PREF_LOGIN_EMAIL_ID, ""));
    }

    public static void setLoginName(Context context, String name) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString(Constant.PREF_LOGIN_NAME, name).apply();
    }

    public static String getLoginName(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Returns "" when no name has been stored.
        return (shared.getString(Constant.PREF_LOGIN_NAME, ""));
    }

    public static void setLoginProfile(Context context, String profile) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString(Constant.PREF_LOGIN_PROFILE, profile).apply();
    }

    public static String getLoginProfile(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The profile is stored as a plain String and returned as "" when absent.
        return (shared.getString(Constant.PREF_LOGIN_PROFILE, ""));
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // Stores the logged-in flag; clearing the email, name and profile strings is a separate
        // step and does not happen here.
        editor.putBoolean(Constant.PREF_IS_LOGIN, isLogin).apply();
    }

    public static boolean isLogin(Context context) {
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Defaults to false, so a fresh install reads as logged out.
        return (shared.getBoolean(Constant.PREF_IS_LOGIN, false));
    }

    //suggested people list
    public static List<AddPeople> getSuggestedPeopleList(Context context) {
        // Starts as an empty list, which is what is returned if reading or parsing throws; an
        // absent key returns null from Gson instead.
        List<AddPeople> peopleList = new ArrayList<>();
        try {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            String jsonString = shared.getString("pref_suggested_people", "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<AddPeople>>() {
            }.getType();
            // The TypeToken makes Gson build each element as an AddPeople object rather than a
            // generic map.
            peopleList = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return peopleList;
    }

    public static void setSuggestedPeopleList(Context context, List<AddPeople> peopleList) {
        try {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            Gson gson = new Gson();
            // The whole list is serialized at once and overwrites the previous suggestions; an
            // exception leaves the old list stored.
            String jsonString = gson.toJson(peopleList);
            editor.putString("pref_suggested_people", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //removed ad
    public static void setIsRemoveAds(Context context, boolean isRemove) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The flag is stored under a key from Constant and read by isRemoveAds.
        editor.putBoolean(Constant.PREF_IS_REMOVE_ADS, isRemove).apply();
    }

    public static boolean isRemoveAds(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so the flag is off until explicitly set.
        return (shared.getBoolean(Constant.PREF_IS_REMOVE_ADS, false));
    }


    public static void setReportBugsId(Context context, int flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_REPORT_BUGS_ID, flag).apply();
    }

    public static int getReportBugsId(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike most int getters here, the default is 1, not 0.
        return (shared.getInt(Constant.PREF_REPORT_BUGS_ID, 1));
    }

    // Week View

    public static void setWeekViewShowId(Context context, int flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The int flag is stored as given; getWeekViewShowId returns 1 when it was never set.
        editor.putInt(Constant.PREF_WEEKVIEW_SHOW_ID, flag).apply();
    }

    public static int getWeekViewShowId(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 1 when unset.
        return (shared.getInt(Constant.PREF_WEEKVIEW_SHOW_ID, 1));
    }

    // selct WeekView

    public static void setIsSelectWeekView(Context context, boolean isSelect) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored under a Constant key and read back by isSelectWeekView with a default of false.
        editor.putBoolean(Constant.PREF_IS_SELECT_WEEK_VIEW, isSelect).apply();
    }

    public static boolean isSelectWeekView(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SELECT_WEEK_VIEW, false));
    }


    //default view
    public static void setDefaultView(Context context, int flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The int is stored without a range check.
        editor.putInt(Constant.PREF_DEFAULT_VIEW, flag).apply();
    }

    public static int getDefaultView(Context context) {
        // A null context skips preferences and returns 1, the same value an unset key gives.
        if (context != null) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            return (shared.getInt(Constant.PREF_DEFAULT_VIEW, 1));
        } else {
            return 1;
        }
    }

    //is last selection
    public static void setLastSelectView(Context context, int flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stores the int as given; getLastSelectView returns 0 when unset.
        editor.putInt(Constant.PREF_LAST_SELECTION_VIEW, flag).apply();
    }

    public static int getLastSelectView(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt(Constant.PREF_LAST_SELECTION_VIEW, 0));
    }

    public static void setIsShowCallerId(Context context, boolean flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored under a Constant key; isShowCallerId reads it with a default of false.
        editor.putBoolean(Constant.PREF_IS_SHOW_CALLER_ID, flag).apply();
    }

    public static boolean isShowCallerId(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SHOW_CALLER_ID, false));
    }

    //add ad mob id
    public static void setAdMobUnitId(Context context, String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The unit id string is stored as passed in and returned by getAdMobUnitId, or "" if
        // absent.
        editor.putString(Constant.PREF_ADMOB_UNIT_ID, id).apply();
    }

    public static String getAdMobUnitId(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getString(Constant.PREF_ADMOB_UNIT_ID, ""));
    }

    //birthy notification
    public static void setIsShowBirthDayNotification(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // This and the task, meeting and reminder notification flags below all default to true
        // when read, so each kind of notification counts as on until a caller stores false.
        editor.putBoolean(Constant.PREF_IS_SHOW_BIRTHDAY_NOTIFICATION, isShow).apply();
    }

    public static boolean isShowBirthDayNotification(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SHOW_BIRTHDAY_NOTIFICATION, true));
    }

    //task notification
    public static void setIsShowTaskNotification(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored under its own Constant key, independent of the other notification flags.
        editor.putBoolean(Constant.PREF_IS_SHOW_TASK_NOTIFICATION, isShow).apply();
    }

    public static boolean isShowTaskNotification(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SHOW_TASK_NOTIFICATION, true));
    }

    //meeting notification
    public static void setIsShowMeetingNotification(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored independently; reading it with no stored value gives true.
        editor.putBoolean(Constant.PREF_IS_SHOW_MEETING_NOTIFICATION, isShow).apply();
    }

    public static boolean isShowMeetingNotification(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SHOW_MEETING_NOTIFICATION, true));
    }

    //reminder notification
    public static void setIsShowReminderNotification(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored independently; reading it with no stored value gives true.
        editor.putBoolean(Constant.PREF_IS_SHOW_REMINDER_NOTIFICATION, isShow).apply();
    }

    public static boolean isShowReminderNotification(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_IS_SHOW_REMINDER_NOTIFICATION, true));
    }


    //set country notification facility
    public static boolean getSelectCountryNotificationList(Context context) {
        // Starts as true so that, if getBoolean throws, the method still returns true.
        boolean countryList = true;
        SharedPreferences shared = PreferenceManager
                .getDefaultSharedPreferences(context);
        try {
            // getBoolean throws ClassCastException when the key holds a non-boolean value; the
            // catch then overwrites the key with true, so the next read succeeds.
            countryList = shared.getBoolean("pref_notification_country_list", true);
        } catch (Exception e) {
            e.printStackTrace();
            setSelectCountryNotificationList(context, true);
        }
        return countryList;
    }

    public static void setSelectCountryNotificationList(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        // Writes the boolean read back by getSelectCountryNotificationList, which defaults to
        // true.
        editor.putBoolean("pref_notification_country_list", isShow);
        editor.apply();
    }

    //Festival BroadCastReciver

    public static void setFestivalBroadCastReciver(Context context, boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stores the flag under a Constant key; isFestivalBroadCastReciver reads it with a default
        // of false.
        editor.putBoolean(Constant.PREF_SET_FESTIVAL_NOTIFICATION, isShow).apply();
    }

    public static boolean isFestivalBroadCastReciver(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_SET_FESTIVAL_NOTIFICATION, false));
    }


    //Language Position

    public static void setSelectedLanguagePosition(Context context, int position) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The position is an int index stored as given; getSelectedLanguagePosition returns 0 when
        // it was never set.
        editor.putInt("pref_language_position", position).apply();
    }

    public static int getSelectedLanguagePosition(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt("pref_language_position", 0));
    }


    //Caller screen month

    public static void setCallerScreenMonth(Context context, int position) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The int is stored as given; getCallerScreenMonth returns 0 when unset.
        editor.putInt("pref_caller_screen_month", position).apply();
    }

    public static int getCallerScreenMonth(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt("pref_caller_screen_month", 0));
    }


    //ad id

    public static void setOpenNativeAdId(Context context, String adId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The ad id string is stored under a key from Constant and replaces any earlier value.
        editor.putString(Constant.PREF_OPEN_AD_NATIVE_ID, adId).apply();
    }

    public static void setNativeBannerAdId(Context context, String adId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored under a separate Constant key from the open native ad id.
        editor.putString(Constant.PREF_NATIVE_BANNER_ID, adId).apply();
    }

    public static void setShowRemoveAdScreen(Context context, String removeDate) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The value is a string passed in as removeDate and is stored unchanged.
        editor.putString(Constant.PREF_IS_SHOW_REMOVE_AD_SCREEN, removeDate).apply();
    }

    public static String isShowRemoveAdScreen(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the stored string, not a boolean, and "" when nothing was stored.
        return (shared.getString(Constant.PREF_IS_SHOW_REMOVE_AD_SCREEN, ""));
    }


    // caller screen view counts
    public static void setCallerScreenMonthViewCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Only stores the number given; to advance the count, a caller reads it with the getter
        // and writes back the new value, e.g. reading 2 and storing 3.
        editor.putInt(Constant.PREF_CALLER_SCREEN_MONTHVIEW, count).apply();
    }

    public static int getCallerScreenMonthViewCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no count has been stored.
        return (shared.getInt(Constant.PREF_CALLER_SCREEN_MONTHVIEW, 0));
    }

    public static void setCallerScreenCalendarViewCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Kept under a different key from the month view count, so the two counts move
        // independently.
        editor.putInt(Constant.PREF_CALLER_SCREEN_CALENDARVIEW, count).apply();
    }

    public static int getCallerScreenCalendarViewCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt(Constant.PREF_CALLER_SCREEN_CALENDARVIEW, 0));
    }


    //time format

    public static void setTimeFormate(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The format is stored as an int; getTimeFormate returns 0 when unset.
        editor.putInt(Constant.PREF_TIME_FORMATE, count).apply();
    }

    public static int getTimeFormate(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt(Constant.PREF_TIME_FORMATE, 0));
    }


    //activity used on date change
    public static void setDateChangeActivity(Context context, String activityName) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // The activity name is stored as a plain string.
        editor.putString(Constant.PREF_DATE_CHANGE_ACTIVITY, activityName).apply();
    }

    public static String getDateChangeActivity(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing has been stored, the fixed name given here is returned instead of "".
        return (shared.getString(Constant.PREF_DATE_CHANGE_ACTIVITY, "SplashActivityAlias31"));
    }


    //first time open
    public static void setFirstTimeOpen(Context context, boolean flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stores the flag under a Constant key; isFirstTimeOpen reads it with a default of false.
        editor.putBoolean(Constant.PREF_SET_FIRST_TIME_OPEN, flag).apply();
    }

    public static boolean isFirstTimeOpen(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_SET_FIRST_TIME_OPEN, false));
    }

    //check permission is check first time or not
    public static void setFirstTimeCheckPermission(Context context, boolean flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Read back by isFirstTimeheckPermission, which defaults to false.
        editor.putBoolean(Constant.PREF_SET_FIRST_TIME_CHECK_PERMISSION, flag).apply();
    }

    public static boolean isFirstTimeheckPermission(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_SET_FIRST_TIME_CHECK_PERMISSION, false));
    }

    //check permission is check  two time time or not
    public static void setTwoTimePermission(Context context, boolean flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Read back by isTwoTimePermission, which defaults to false.
        editor.putBoolean(Constant.PREF_SET_TWO_TIME_PERMISSION, flag).apply();
    }

    public static boolean isTwoTimePermission(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_SET_TWO_TIME_PERMISSION, false));

    }

    //two time permission count
    public static void setTwoTimePermissionCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Writes the count that isTwoTimePermissionCount returns; despite that getter's name it
        // returns an int, defaulting to 0.
        editor.putInt(Constant.PREF_SET_TWO_TIME_PERMISSION_COUNT, count).apply();
    }

    public static int isTwoTimePermissionCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getInt(Constant.PREF_SET_TWO_TIME_PERMISSION_COUNT, 0));

    }

    //setOverlayPermission
    public static void setOverlayPermission(Context context, boolean overlayPermission) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored under a Constant key; isOverlayPermission reads it with a default of false.
        editor.putBoolean(Constant.PREF_SET_OVERLAY_PERMISSION, overlayPermission).apply();
    }

    public static boolean isOverlayPermission(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return (shared.getBoolean(Constant.PREF_SET_OVERLAY_PERMISSION, false));

    }

    //set text wrap
    public static void setLetTextWrap(Context context, Boolean isWrap) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // isWrap must not be null, because putBoolean takes a primitive boolean and unboxing a
        // null Boolean throws NullPointerException.
        editor.putBoolean(Constant.PREF_SET_IS_WRAP_TEXT, isWrap).apply();
    }

    public static boolean getLetTextWrap(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when no value has been stored.
        return (shared.getBoolean(Constant.PREF_SET_IS_WRAP_TEXT, false));
    }


    //MANAGER SCREEN COUNT
    public static int getLanguageScreenCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // This and the following screen counters are plain int getter and setter pairs, each under
        // its own Constant key and each reading 0 when unset.
        return (shared.getInt(Constant.PREF_LANGUAGE_SCREEEN, 0));
    }

    public static void setLanguageScreenCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_LANGUAGE_SCREEEN, count).apply();
    }

    public static int getFirstTimeHomeScreenCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until setFirstTimeHomeScreenCount stores a value.
        return (shared.getInt(Constant.PREF_FIRST_TIME_HOME_SCREEEN, 0));
    }

    public static void setFirstTimeHomeScreenCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_FIRST_TIME_HOME_SCREEEN, count).apply();
    }

    public static int getOtherHomeScreenCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the same key that setOtherHomeHomeScreenCount writes, so the two pair up despite
        // the different names.
        return (shared.getInt(Constant.PREF_OTHER_HOME_SCREEEN, 0));
    }

    public static void setOtherHomeHomeScreenCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_OTHER_HOME_SCREEEN, count).apply();
    }

    public static int getPopupEventScreenCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until setPopupEventScreenCount stores a value.
        return (shared.getInt(Constant.PREF_EVENT_POPUP_SCREEEN, 0));
    }

    public static void setPopupEventScreenCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_EVENT_POPUP_SCREEEN, count).apply();
    }

    public static int getEventDetailsScreenCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until setEventDetailsScreenCount stores a value.
        return (shared.getInt(Constant.PREF_EVENT_DETAIL_SCREEEN, 0));
    }

    public static void setEventDetailsScreenCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_EVENT_DETAIL_SCREEEN, count).apply();
    }

    public static int getAppFourgroundCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until setAppFourgroundCount stores a value.
        return (shared.getInt(Constant.PREF_APP_FOURGROUND, 0));
    }

    public static void setAppFourgroundCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_APP_FOURGROUND, count).apply();
    }


    // caller screen view count

    public static int getCallerScreenViewCount(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // Uses a separate key from the month view and calendar view caller counts, so all three
        // are tracked independently; the default is 0.
        return (shared.getInt(Constant.PREF_GET_CALLER_SCREEN_VIEW, 0));
    }

    public static void setCallerScreenViewCount(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constant.PREF_GET_CALLER_SCREEN_VIEW, count).apply();
    }


}
