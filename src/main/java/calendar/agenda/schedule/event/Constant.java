/*
 * Collects the app's shared constants in one place. These are option label arrays, key strings for
 * intent extras, preferences, ad and other settings, broadcast action strings, integer type and
 * request codes, and time spans. Alongside them sit mutable static flags and counters that any
 * class can read and overwrite. Only two pieces run code: the initializer of CALENDAR, once at
 * class load, and getThemeList, which builds a fresh list of eleven theme descriptors on each
 * call. The mutable statics are the only shared state; they start at their declared values
 * whenever the class is loaded and this class never writes them anywhere.
 */
package calendar.agenda.schedule.event;

import calendar.agenda.schedule.event.model.ThemeModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Has only the implicit public constructor; an instance is needed just to reach the five
 * non-static FirstTime fields near the end, since everything else is static.
 */
public class Constant {


    /**
     * Final fixes only each array reference, not its contents, so code that assigns into an
     * element changes it for every reader in the process. updateIconList holds 31 words in
     * counting order, so index i is the word for i + 1, e.g. index 0 is One and index 30 is
     * ThirtyOne; dayItemsList holds just three names.
     */
    public static final String[] showAsItemsList = {"Busy", "Free"},
            repeatItemsList = {"Never", "Every Day", "Every Week", "Every 2 Weeks", "Every Month", "Every Year"},
            alertItemsList = {"At time of event", "5 minutes before", "10 minutes before", "15 minutes before", "30 minutes before", "1 hour before", "1 day before", "Custom"},
            meetingDurationItemsList = {"15 minutes", "30 minutes", "45 minutes", "1 hour", "2 hours", "Custom"},
            dayItemsList = {"Sunday", "Monday", "Saturday"},
            updateIconList = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve","Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen", "Twenty", "TwentyOne", "TwentyTwo", "TwentyThree", "TwentyFour", "TwentyFive", "TwentySix", "TwentySeven", "TwentyEight", "TwentyNine", "Thirty", "ThirtyOne"};

    /**
     * The stored text here is upper case while the neighbouring keys are lower case; lookups by
     * string are case-sensitive, so the exact text must be reused.
     */
    public static final String PREF_HOROSCOPE_LANGUAGE_POSITION = "PREF_HOROSCOPE_LANGUAGE_POSITION";
    public static final String PREF_HOROSCOPE_INTERVAL = "pref_horoscope_interval";
    /**
     * Five distinct type codes, 10, 11, 12, 13 and 20; a new type needs a value not already in
     * this set or it becomes indistinguishable from an existing one.
     */
    public static final int TYPE_TASK = 11,
            TYPE_ADD_EVENT = 10, TYPE_API_EVENT = 13,
            TYPE_REMINDER = 12, TYPE_DEFAULT_EVENT = 20;
    public static final String EXTRA_EVENT_TIME = "event_time";

    public static final String PREF_LANGUAGE_POSITION = "pref_language_position";


    /**
     * Goal codes run consecutively from 0 to 5, so they line up with positions 0 to 5 of any
     * six-entry list kept in this same order; a new goal appended would take 6.
     */
    public static final int EXERCISE_GOAL = 0;
    public static final int FAMILY_GOAL = 1;
    public static final int ORGANISE_GOAL = 2;
    public static final int BULID_SKILL_GOAL = 3;
    public static final int ME_TIME_GOAL = 4;
    public static final int ME_EAT_HEALTHY_GOAL = 5;
    /**
     * EXTRA_EVENT and EXTRA_UPDATE_EVENT share the text event_details, so both names address a
     * single extra and a value put under one is read back under the other.
     */
    public static final String EXTRA_UPDATE_REMINDER = "editReminder",
            EXTRA_EVENT = "event_details",
            EXTRA_OLD_EVENT = "event_old_details",
            EXTRA_GOAL_NOTIFICATION = "extra_goal_notification",
            EXTRA_GOAL = "goal_details",
            EXTRA_GOAL_TYPE = "goal_type",
            EXTRA_UPDATE_EVENT = "event_details",
            EXTRA_UPDATE_MEETING = "meeting_details",
            EXTRA_IS_WEEK_AGENDA = "is_week_agenda"
            , EXTRA_WEEK_RANGE = "week_range"
            , EXTRA_IS_EDIT_DELETE = "is_edit_delete"
            , EXTRA_DELETE = "delete"
            , EXTRA_NOTIFICATION_ID = "noty_id"
            , EXTRA_SELECTED_VIEW = "selected_view"
            ,EXTRA_IS_SHOW_ADS = "is_show_ads"
            ,EXTRA_IS_SHOW_PROFILE = "is_show_profile"
            ,EXTRA_ADD_PEOPLE = "addPeopleList";

    /**
     * EXTRA_ADD_EVENT_TIME is add_event_time, a different key from EXTRA_EVENT_TIME's event_time,
     * so the two cannot be swapped without losing the value.
     */
    public static final String
            PREF_NEW_COUNTRY = "pref_new_country",
            PREF_OLD_COUNTRY = "pref_old_country",
            EXTRA_EVENT_TYPE = "event_type",
            EXTRA_EVENT_NAME = "event_name",
            EXTRA_ADD_EVENT_TIME = "add_event_time",
            EXTRA_ADD_TASK_DATE = "add_task_date",
            EXTRA_ADD_EVENT_DATE = "add_event_date",
            EXTRA_SELECT_DATE = "select_date",
            EXTRA_SELECT_MONTH = "select_month",
            EXTRA_SELECT_YEAR = "select_year",
            EXTRA_LOCATION = "location",
            EXTRA_LOCATION_NAME = "location_name",
            EXTRA_LOCATION_ADDRESS = "location_address",
            EXTRA_LOCATION_URL = "location_url",
            EXTRA_SELECT_COUNTRY = "select_country",
            EXTRA_LOCATION_TAG = "location_tag",
            EXTRA_LOCATION_LAT_LONG = "location_lat_long",
            EXTRA_CURRENT_LOCATION_LAT_LONG = "current_location_lat_long";
    public static final String PREF_COUNTRY_NAME = "pref_country_name";
    public static final String PREF_APP_VERSION = "pref_app_version";
    public static final String PREF_COUNTRY_LIST = "pref_country_list";
    public static final String PREF_NOTIFICATION_COUNTRY_LIST = "pref_notification_country_list";
    public static final String PREF_EVENT_CATEGORY_LIST = "pref_event_category";
    /**
     * These two values repeat their field names exactly, including the mixed case, unlike most
     * keys here.
     */
    public static final String PREF_Enabled_SALES1 = "PREF_Enabled_SALES1";
    public static final String PREF_Enabled_SALES2 = "PREF_Enabled_SALES2";
    /**
     * Not final, unlike its neighbours, so any code can reassign this key at runtime and every
     * later lookup through the field then uses the new text.
     */
    public static String PREF_GET_CALLER_SCREEN_VIEW = "pref_caller_screen_view";

    public static final String PREF_EVENT_KEY = "pref_event_key";
    public static final String LOCATION_CITY_NAME = "location_city_name";
    public static final String PREF_TASK_CATEGORY_LIST = "pref_task_category";
    public static final String PREF_BADGE_COUNT = "pref_badge_count";
    public static final String PREF_DOWNLOAD_COUNT = "pref_download_count";
    public static final String PREF_IS_FIRST_TIME = "pref_is_first_time";
    public static final String PREF_IS_DARK_THEME = "pref_is_dark_theme";
    public static final String PREF_VISIT_HOROSCOPE = "pref_visit_horoscope";
    public static final String PREF_VISIT_MEMO = "pref_visit_memo";
    public static final String PREF_VISIT_GOAL = "pref_visit_goal";
    public static final String PREF_RATE_US = "pref_rate_us";
    public static final String PREF_VISIT_REMINDER = "pref_visit_reminder";
    public static final String PREF_SHOW_INDIA_HOLIDAY = "pref_show_india_holiday";
    public static final String PREF_SHOW_BIRTHDAY = "pref_show_birthday";
    /**
     * Field names say CALENDAR while the stored strings say calender; code that matches keys by
     * literal text must copy the value, not the field name.
     */
    public static final String PREF_CALENDAR_COLOR = "pref_calender_color";
    public static final String PREF_CALENDAR_THEME = "pref_calender_theme";
    public static final String PREF_CALENDAR_SELECT_COLOR = "pref_calender_select_color";
    /**
     * Non-final; a reassignment changes the key for the rest of the process until the class is
     * loaded again.
     */
    public static String PREF_TIME_FORMATE = "pref_time_formate";
    public static final String PREF_WEEK_OF_DAY = "pref_week_of_day";
    public static final String PREF_PREMIUM_THEME = "pref_premium_theme";
    public static final String PREF_SUGGESTED_PEOPLE_LIST = "pref_suggested_people";
    public static final String PREF_CALENDAR_WIDGET_DATE = "pref_calender_widget_date";
    public static final String PREF_CALENDAR_WIDGET_CURRENT_DATE = "pref_calender_widget_current_date";

    public static final String PREF_SELECTED_THEME = "pref_selected_theme";
    public static final String PREF_SELECTED_THEME_TYPE = "pref_selected_theme_type";
    public static String PREF_INTERSIAL_AD_ID = "intersial_ad_id";
    public static final String PREF_VIEW_COUNTRY = "pref_view_country";
    public static final String PREF_MONTH_TRAIL = "pref_month_trail";
    public static final String PREF_WEEK_TRAIL = "pref_week_trail";
    public static final String PREF_VIEW_EVENT_HINT = "pref_view_event_hint";
    public static final String PREF_YEAR_TRAIL = "pref_year_trail";
    /**
     * These ad id keys are all non-final statics, so each can be swapped at runtime while the
     * final keys around them cannot.
     */
    public static String PREF_ADMOB_UNIT_ID = "admob_unit_id";
    public static String PREF_BANNER_ID = "banner_ad";
    public static String PREF_MINE_BANNER_ID = "pref_mine_banner_id";
    public static String PREF_NATIVE_AD_ID_HOME = "native_ad_home";
    public static String PREF_NATIVE_AD_ID_LANGUAGE = "native_ad_language";
    public static String PREF_REWARDED_AD_ID_THEME = "rewarded_ad_theme";
    public static String PREF_OPEN_AD_ID_SPLASH = "open_ad_id_splash";
    public static String PREF_OPEN_AD_ID_SEC_SPLASH = "pref_open_ad_id_sec_splash";
    public static String PREF_NATIVE_BANNER_ID = "native_banner_id";
    public static String PREF_BANNER_NATIVE_ID = "banner_native_id";
    public static String PREF_OPEN_AD_NATIVE_ID = "open_native_id";
    public static final String PREF_4GB_BELOW_DEVICE_INTER_TIME = "pref_4gb_below_device_inter_time";
    public static final String PREF_6GB_BELOW_DEVICE_INTER_TIME = "pref_6gb_below_device_inter_time";
    public static final String PREF_6GB_UP_DEVICE_INTER_TIME = "pref_6gb_up_device_inter_time";

    //ADEX ADS
    public static String ADEX_AD_KEY = "ads_adex";
    public static String MEDIATION_AD_KEY = "ads_mediation";
    public static String ADMOB_AD_KEY = "ad2";
    public static String PLAY_URL_KEY = "Play_url";
    public static String SHOW_PLAY_URL_KEY = "show_playurl";
    public static final String FEEDBACK_EMAIL = "feedback_email";
    /**
     * Starts true on each class load and changes only when some code assigns it; the new value
     * lasts until the process ends.
     */
    public static boolean IS_APP_FIRST = true;
    public static String PREF_IS_SHOW_REMOVE_AD_SCREEN = "pref_is_show_remove_ad_screen";
    public static String PREF_EVENT_API_LIST = "event_api_list";
    public static String PREF_INTERSIAL_ADEX_AD_ID = "intersial_adex_ad_id";
    public static String PREF_NATIVE_AD_ADEX_ID = "native_adex_ad_id";
    public static String PREF_BANNER_AD_ADEX_ID = "banner_adex_ad_id";
    public static String PREF_OPEN_AD_ADEX_ID = "open_adex_ad_id";
    // LOGIN
    public static String PREF_LOGIN_EMAIL_ID = "login_email_id", PREF_LOGIN_NAME = "login_name", PREF_LOGIN_PROFILE = "login_profile",
            PREF_IS_LOGIN = "is_login";
    /**
     * Three separate keys declared in one statement; all are non-final like the login keys above.
     */
    public static String PREF_IS_REMOVE_ADS = "is_remove_ads", PREF_IS_SUBSCRIBE = "is_subscribed", PREF_REPORT_BUGS_ID = "pref_report_bugs_id";
    public static String PREF_WEEKVIEW_SHOW_ID = "pref_weekview_show_id";
    public static String PREF_IS_SELECT_WEEK_VIEW = "is_select_week_view";
    public static String PREF_DEFAULT_VIEW = "pref_default_view";
    public static String PREF_LAST_SELECTION_VIEW = "pref_last_selection_view";
    public static String PREF_IS_SHOW_CALLER_ID = "is_show_caller_id";
    public static String PREF_IS_SHOW_BIRTHDAY_NOTIFICATION = "is_show_birthday_notification";
    public static String PREF_IS_SHOW_TASK_NOTIFICATION = "is_show_task_notification";
    public static String PREF_IS_SHOW_MEETING_NOTIFICATION = "is_show_meeting_notification";
    public static String PREF_IS_SHOW_REMINDER_NOTIFICATION = "is_show_reminder_notification";
    public static String PREF_SET_FESTIVAL_NOTIFICATION = "set_festival_notification";
    public static String PREF_SET_FIRST_TIME_OPEN = "set_first_time_open";
    public static String PREF_SET_FIRST_TIME_AD = "pref_set_first_time_ad";
    public static String PREF_SET_FIRST_TIME_CHECK_PERMISSION = "set_first_time_check_permission";
    public static String PREF_SET_TWO_TIME_PERMISSION = "set_ftwo_time_permission";
    public static String PREF_SET_IS_WRAP_TEXT = "pref_set_wrap_text";
    public static String PREF_SET_TWO_TIME_PERMISSION_COUNT = "set_ftwo_time_permission_count";
    public static String PREF_SET_OVERLAY_PERMISSION = "set_overlay_permission";
    public static String PREF_SHOW_THEME_DIALOG = "show_theme_dialog";
    public static String PREF_SHOW_THEME_ALERT = "show_theme_alert";
    public static String PREF_SHOW_CALENDAR_VIEW_ALERT = "show_calendar_view_alert";
    public static String PREF_DATE_CHANGE_ACTIVITY = "pref_date_change_activity";
    /**
     * Final, while the other caller screen keys beside it are plain statics that can be
     * reassigned.
     */
    public static final String PREF_CALLER_SCREEN_MONTH = "pref_caller_screen_month";
    public static String PREF_CALLER_SCREEN_MONTHVIEW = "pref_caller_screen_monthview";
    public static String PREF_LANGUAGE_SCREEEN = "pref_language_screen";
    public static String PREF_FIRST_TIME_HOME_SCREEEN = "pref_first_home_screen";
    public static String PREF_OTHER_HOME_SCREEEN = "pref_other_screen";
    public static String PREF_EVENT_POPUP_SCREEEN = "pref_event_popup_screen";
    public static String PREF_EVENT_DETAIL_SCREEEN = "pref_event_detail_screen";
    public static String PREF_APP_FOURGROUND = "pref_app_fourground";
//Ads

    public static String NATIVE_AD_KEY = "native_id";
    public static String INTERSIAL_AD_KEY = "interstitial_id";
    public static String BANNER_AD_KEY = "banner_id";
    public static String UNIT_AD_KEY = "app_id";
    public static String INTERSISIAL_INTERVAL = "interstitial_interval";
    public static String APP_OPEN_KEY = "app_open";

    /**
     * A second set of ad keys with different texts from the set above, so a lookup must pick the
     * set it was stored under.
     */
    public static String NATIVE_AD_MEDIATION_KEY = "native_calendar";
    public static String INTERSIAL_AD_MEDIATION_KEY = "interstitial_calendar";
    public static String BANNER_AD_MEDIATION_KEY = "banner_calendar";
    public static String APP_OPEN_MEDIATION_KEY = "appopen_calendar";
    public static String BANNER_NATIVE_KEY = "banner_native";
    public static String APP_OPEN_NATIVE_KEY = "appopen_native";
    public static String NATIVE_BANNER_KEY = "native_banner";


    public static final String UPDATE_DIALOG = "update_dialog";
    public static final String UPDATE_URL = "update_url";
    public static String ACCUWEATHER_API_KEY = "accuweather_api_key";
    public static final String PREF_api_key_accuweather = "PREF_api_key_accuweather";
    public static String AZURE_TRANSLATOR_KEY = "azure_translator_key";

    public static final String CALL_FIRST_UPDATE_DIALOG = "call_first_update_dialog";
    public static final String CALL_UPDATE_DIALOG = "call_update_dialog";
    public static final String CALL_PERMISSION_UPDATE_DIALOG = "call_permission_update_dialog";
    public static final String SHOW_CALLER_CAD = "show_caller_cad";
    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    public static final String SEC_TIMER = "sec_timer";
    /**
     * Process-wide flag that starts false at class load; every reader sees the last value any code
     * assigned.
     */
    public static boolean OPEN_ADS = false;
    public static final String OPEN_AD_NEED_TO_SHOW = "open_ad_need_to_show";
    public static final String AD_NEED_TO_SHOW = "ad_need_to_show";
    public static final String AD_THEME_REWARDED_NEED_TO_SHOW = "ad_theme_rewarded_need_to_show";
    public static final String INTERSTITIAL_AD_NEW_EVENT_NEED_TO_SHOW = "interstitial_ad_new_event_need_to_show";
    public static final String LANGUAGE_NATIVE_AD_NEED_TO_SHOW = "language_native_ad_need_to_show";
    public static final String HOME_SCREEN_AD_TYPE = "home_screen_ad_type";
    public static final String LOCAL_SEC_APP_OPEN_COUNT = "local_sec_app_open_count";
    public static final String SEC_APP_OPEN_COUNT = "sec_app_open_count";
    public static final String SEC_APP_OPEN_NEED_TO_SHOW = "sec_app_open_need_to_show";
    public static final String SPLASH_TIMER = "splash_timer";
    public static final String CALLER_DIALOG_CLOSABLE = "caller_dialog_closable";
    public static final String CALLER_PERMISSION_DENIED = "caller_permission_denied";
    /**
     * Same lifetime as the flags above: false at class load and kept only in memory.
     */
    public static boolean isFromHoliday = false;
    public static final String FIREBASE_REMOTE_VERSION = "ads_param_call_v96";
    public static String PREF_CALLER_SCREEN_CALENDARVIEW = "pref_caller_screen_calendarview";
    /**
     * Six counters that start at 0 on each class load and are kept only in memory, so their totals
     * restart with the process.
     */
    public static int Permission_Count = 0;
    public static int Permission_Phone = 0;
    public static int Permission_Contact = 0;
    public static int Permission_Calendar = 0;
    public static int Permission_Notification = 0;
    public static int Permission_Overlay = 0;
    public static final String SUBS_MONTHLY_TRENDING = "subs_monthly_trending";
    public static final String SUBS_YEARLY_TRENDING = "subs_yearly_trending";
    public static final String SUBS_LIFETIME_TRENDING = "subs_lifetime_trending";

    /**
     * Mutable process-wide state; DenyCount, like the permission counters, restarts at 0 whenever
     * the class is loaded.
     */
    public static boolean IsClickFromDailog = false;
    public static boolean IsBackFillNative = false;
    public static int DenyCount = 0;
    /**
     * Each action string is distinct; sender and receiver must use the same constant, or the
     * broadcast reaches no one.
     */
    public static final String ADD_EVENT_BROADCAST = "addEventBroadCast";
    public static final String EDIT_TASK_BROADCAST = "editTaskBroadCast";
    public static final String DELETE_REMINDER_BROADCAST = "deleteReminderBroadCast";
    public static final String EDIT_MEETING_BROADCAST = "editMeetingBroadCast";
    public static final String ADD_MEETING_BROADCAST = "addMeetingBroadCast";
    public static final String ADD_TASK_BROADCAST = "addTaskBroadCast";
    public static final String ADD_TASK_CATEGORY_BROADCAST = "addTaskCategoryBroadcast";
    public static final String CHANGE_THEME_BROADCAST = "changeThemeBroadCast";
    public static final String ADD_GOAL_BROADCAST = "addGoalBroadCast";
    /**
     * Request codes 120, 130, 241, 242, 243, 1001 and 1004 differ from one another, so a returned
     * result can be told apart by code alone; the two reminder ids that follow, 245 and 246, sit
     * in the same numeric range but are separate values.
     */
    public static final int REQUEST_CODE_MEETING_AVAILIBITY = 1001;
    public static final int REQUEST_CODE_FOR_EVENT = 120;
    public static final int REQUEST_CODE_EDIT_EVENT = 130;
    public static final int REQUEST_CODE_IMAGE = 241;
    public static final int REQUEST_CODE_FILES = 243;
    public static final int REQUEST_CODE_CAMERA = 242;
    public static final int APP_OPEN_REMINDER_ID = 245;
    public static final int RATE_US_REMINDER_ID = 246;
    /**
     * Two distinct texts for telling a plain color choice from a full theme choice.
     */
    public static final String THEME_TYPE_COLOR = "type_color";
    public static final String THEME_TYPE_THEME = "type_theme";
    /**
     * Non-final, so code can replace this string at runtime.
     */
    public static String STICKY_NOTIFICATION = "sticky_notification";
    public static boolean isYearViewScrolled = false;
    public static final int REQUEST_LOCATION = 1004;
    public static boolean isFirstTimeAdShow = false;
    public static boolean isFirstPermissionScreen = false;
    public static String PREF_INTERSTITIAL_AD_ID_SPLASH_FIRST = "interstitial_ad_id_splash_first";
    public static String PREF_INTERSTITIAL_AD_ID_SPLASH = "interstitial_ad_id_splash";
    /**
     * Starts false at class load; like the other flags it holds only in memory.
     */
    public static boolean IS_FINISH_COUNTDOWN = false;

    /**
     * These four are milliseconds and typed long, so products such as 30 * DAY_MILISECOND =
     * 2,592,000,000 stay exact; the same product in int would exceed 2,147,483,647 and wrap.
     */
    public static final long SECOND_MILISECOND = 1000;
    public static final long MINUTES_MILISECOND = 60000;
    /**
     * 60 * 60000 = 3600000.
     */
    public static final long HOURS_MILISECOND = 3600000;
    /**
     * 24 * 3600000 = 86400000.
     */
    public static final long DAY_MILISECOND = 86400000;
    /**
     * Shared mutable counter, 0 at class load.
     */
    public static int COUNT =0;
    /**
     * Evaluated once, when the class is first initialized: it holds the minute, 0 to 59, of that
     * moment and keeps it unless some code assigns a new value.
     */
    public static int CALENDAR= Calendar.getInstance().get(Calendar.MINUTE);
    public static boolean Is_From_YearView_Frag = false;

    /**
     * Span lengths counted in days: 1, 3 and 7.
     */
    public static final int RANGE_DAY = 1,RANGE_3_DAYS = 3,RANGE_WEEK = 7;
    /**
     * These spans are in seconds and typed int, unlike the millisecond longs above; WEEK is 86400
     * * 7 = 604800.
     */
    public static final int DAY = 86400 ;
    public static final int WEEK = DAY *7;
    /**
     * A literal, unlike WEEK and YEAR, so changing DAY does not move it.
     */
    public static final int MONTH = 2592001;
    /**
     * 86400 * 365 = 31536000 seconds, well inside int range; it has no leap-day adjustment.
     */
    public static final int YEAR = DAY * 365 ;

    /**
     * Instance fields, default false, so each Constant object holds its own copies, separate from
     * every static flag.
     */
    boolean FirstTimeSplash = false;
    boolean FirstTimePrivacy = false;
    boolean FirstTimePermission = false;
    boolean FirstTimeLanguage = false;
    boolean FirstTimeHome = false;


    /**
     * Builds and returns a new list on every call, so callers may add, remove or reorder entries
     * without affecting other callers. Entries are added in id order 1 to 11, so an entry's
     * position equals its id minus one, e.g. position 0 holds id 1. R is used without an import,
     * so it resolves to this package's R.
     */
    public static ArrayList<ThemeModel> getThemeList() {
        ArrayList<ThemeModel> themeModels = new ArrayList<>();
        // Each entry passes an id, three drawable resource ids, then five color strings in #RRGGBB
        // form.
        themeModels.add(new ThemeModel(1, R.drawable.img_theme_thumb_one, R.drawable.img_theme_preview_one, R.drawable.img_theme_bg_one, "#1C651A", "#D4F9D3", "#2B7B29", "#FFFFFF", "#DADADA"));
        themeModels.add(new ThemeModel(2, R.drawable.img_theme_thumb_two, R.drawable.img_theme_preview_two, R.drawable.img_theme_bg_two, "#006B88", "#E5F9FE", "#006B88", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(3, R.drawable.img_theme_thumb_three, R.drawable.img_theme_preview_three, R.drawable.img_theme_bg_three, "#67A2D9", "#E0F0FF", "#67A2D9", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(4, R.drawable.img_theme_thumb_four, R.drawable.img_theme_preview_four, R.drawable.img_theme_bg_four, "#DD7731", "#FFF1E7", "#DD7731", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(5, R.drawable.img_theme_thumb_five, R.drawable.img_theme_preview_five, R.drawable.img_theme_bg_five, "#3C6D71", "#DAF2F4", "#263238", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(6, R.drawable.img_theme_thumb_six, R.drawable.img_theme_preview_six, R.drawable.img_theme_bg_six, "#D69E2D", "#F6E9CD", "#A98E3B", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(7, R.drawable.img_theme_thumb_seven, R.drawable.img_theme_preview_seven, R.drawable.img_theme_bg_seven, "#DB9D8D", "#F8D8D2", "#44312D", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(8, R.drawable.img_theme_thumb_eight, R.drawable.img_theme_preview_eight, R.drawable.img_theme_bg_eight, "#FD4A4A", "#FFF6F6", "#FFA726", "#FFFFFF", "#ECECEC"));
        // Unlike the other themes, this entry puts #FFFFFF third and #000000 fourth, so that slot
        // is not white here.
        themeModels.add(new ThemeModel(9, R.drawable.img_theme_thumb_nine, R.drawable.img_theme_preview_ninee, R.drawable.img_theme_bg_nine, "#0495F6", "#E9F8FF", "#FFFFFF", "#000000", "#8C8C8C"));
        themeModels.add(new ThemeModel(10, R.drawable.img_theme_thumb_ten, R.drawable.img_theme_preview_ten, R.drawable.img_theme_bg_ten, "#F57B2A", "#FFF6F0", "#000000", "#FFFFFF", "#ECECEC"));
        themeModels.add(new ThemeModel(11, R.drawable.img_theme_thumb_eleven, R.drawable.img_theme_preview_eleven, R.drawable.img_theme_bg_eleven, "#DF0F45", "#FFEAEF", "#FE7599", "#FFFFFF", "#ECECEC"));
        // The list is not cached, so every call allocates eleven new ThemeModel objects.
        return themeModels;
    }
}
