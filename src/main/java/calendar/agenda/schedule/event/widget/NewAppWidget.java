/*
 * Drives a home-screen month calendar widget. It builds the widget's RemoteViews: a grid backed by
 * WidgetService, a month title, weekday headers and tap targets. It then reacts to the broadcasts
 * those taps send back. The month on show lives in the static localDate, which is restored from
 * and saved to AppPreferences as an ISO date string and shared by every widget and every provider
 * object in the process. PREV, NEXT and GO_TO_TODAY move that month, clear
 * WidgetService.selectDate, tell each grid its data changed and rebuild the views, while SELECT
 * and LIST_SELECT handle taps inside the grid. A self-rescheduling runnable checks every 10
 * seconds whether the stored date still matches today and, if the month changed, jumps back to
 * today.
 */
package calendar.agenda.schedule.event.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.eventResponse.Item;
import calendar.agenda.schedule.event.ui.activity.AgendaActivity;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.gson.Gson;
import com.haibin.calendarview.ColorTheme;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Action names for the broadcasts this provider sends to itself; onReceive matches them with
     * equalsIgnoreCase.
     */
    public static String GO_TO_TODAY = "go_to_today";
    public static String SELECT = "select";
    public static String LIST_SELECT = "list_select";
    public static String PREV = "prev";
    public static String NEXT = "next";
    /**
     * Any day in the month the grid shows; only its year and month matter for display. Being
     * static, it gives all widgets the same month, and it stays null until first restored from
     * AppPreferences.
     */
    public static LocalDate localDate;
    /**
     * Loaded once from AppPreferences by updateDate and compared with today's date; while it stays
     * null the day check does nothing.
     */
    public static LocalDate currentDate;
    public static List<Item> itemList = new ArrayList<>();

    /**
     * Asks every placed widget to redraw by broadcasting the standard update action to this
     * provider with all its widget ids. In onReceive the base class then runs onUpdate, followed
     * by the delayed refresh.
     */
    public static void refreshWidget(Context context) {
        if (AppWidgetManager.getInstance(context) != null) {
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            ComponentName cn = new ComponentName(context, NewAppWidget.class);

            // May be empty when no widget is placed; the broadcast is still sent.
            int[] appWidgetIds = mgr.getAppWidgetIds(cn);

            Intent intent = new Intent(context, NewAppWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Rebuilds the whole layout for one widget: it binds the grid to WidgetService for the shown
     * year and month, wires the arrow, today and grid-tap intents, sets the month title and
     * weekday headers, then pushes the views. It runs from onUpdate and after each PREV, NEXT and
     * GO_TO_TODAY move, so localDate must already hold the target month.
     */
    void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.new_app_widget);

        // This applies only the first time in the process, and restores the saved month. Later
        // calls reuse the month chosen through PREV, NEXT or GO_TO_TODAY.
        if (localDate == null) {
            // The stored value is the ISO form written by LocalDate.toString, which
            // LocalDate.parse reads back; a value parse cannot read makes it throw.
            String data = AppPreferences.getWidgetDate(context);
            if (data != null && !data.equalsIgnoreCase("")) {
                localDate = LocalDate.parse(data);
            } else {
                // With nothing stored, today is used and saved so that later restores agree with
                // it.
                localDate = LocalDate.now();
                AppPreferences.setWidgetDate(context, localDate.toString());
            }
        }

        int year = localDate.getYear();
        int month = localDate.getMonthValue();

        try {
            final Intent serviceIntent = new Intent(context, WidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent extras do not count when the system compares intents, so the widget id is
            // folded into the data URI to keep one adapter per widget. Year and month are added
            // after this line and so are not part of the URI.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // Month is 1-based, from 1 to 12, as LocalDate gives it.
            serviceIntent.putExtra("year", year);
            serviceIntent.putExtra("month", month);
            remoteViews.setRemoteAdapter(R.id.gridView, serviceIntent);
            Log.e("WidgetService", "service start --->>>>>>> ");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Data", "Message --->>>>>>> " + e.getMessage());
        }


        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction(PREV);
        // All four PendingIntents use request code 0, but each carries a different action, so they
        // stay distinct and FLAG_UPDATE_CURRENT does not make one overwrite another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_prev, pendingIntent);


        Intent nextIntent = new Intent(context, NewAppWidget.class);
        nextIntent.setAction(NEXT);
        PendingIntent pendingIntentNext = PendingIntent.getBroadcast(context, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingIntentNext);

        Intent todayIntent = new Intent(context, NewAppWidget.class);
        todayIntent.setAction(GO_TO_TODAY);
        PendingIntent pendingIntentToday = PendingIntent.getBroadcast(context, 0, todayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.txt_today, pendingIntentToday);

        try {
            Intent clickIntent = new Intent(context, NewAppWidget.class);
            clickIntent.setAction(LIST_SELECT);
            PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0,
                    clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            remoteViews.setPendingIntentTemplate(R.id.gridView, clickPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Data", "Message click --->>>>>>> " + e.getMessage());
        }

        // LocalDate months are always 1 to 12, so one branch always sets the name. The year is
        // appended only when the shown year differs from the current one: month 12 of last year
        // shows as the December title, a space and that year's number.
        String bt_value = "";
        try {
            if (month == 1) {
                bt_value = context.getString(R.string.title_january);
            } else if (month == 2) {
                bt_value = context.getString(R.string.title_february);
            } else if (month == 3) {
                bt_value = context.getString(R.string.title_march);
            } else if (month == 4) {
                bt_value = context.getString(R.string.title_april);
            } else if (month == 5) {
                bt_value = context.getString(R.string.title_may);
            } else if (month == 6) {
                bt_value = context.getString(R.string.title_june);
            } else if (month == 7) {
                bt_value = context.getString(R.string.title_july);
            } else if (month == 8) {
                bt_value = context.getString(R.string.title_august);
            } else if (month == 9) {
                bt_value = context.getString(R.string.title_september);
            } else if (month == 10) {
                bt_value = context.getString(R.string.title_october);
            } else if (month == 11) {
                bt_value = context.getString(R.string.title_november);
            } else if (month == 12) {
                bt_value = context.getString(R.string.title_december);
            }
            if (localDate.getYear() == LocalDate.now().getYear()) {
                remoteViews.setTextViewText(R.id.txt_current_month, bt_value);
            } else {
                remoteViews.setTextViewText(R.id.txt_current_month, bt_value + " " + localDate.getYear());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 0 puts Sunday first, 1 Monday and 2 Saturday; any other value leaves text_1 to text_7 as
        // the layout defines them. updateWeekName repeats the same mapping, so the two must change
        // together.
        int mFirstDayOfWeek = AppPreferences.getWeekOfDay(context);

        if (mFirstDayOfWeek == 0) {
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.su));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.fr));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.sa));

        } else if (mFirstDayOfWeek == 1) {//monday
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.fr));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.sa));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.su));

        } else if (mFirstDayOfWeek == 2) {//saturday
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.sa));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.su));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.fr));

        }


        // The views are pushed at once and again after 500 ms. Handler() with no argument binds to
        // the calling thread's looper, so this method must run on a thread that has one, such as
        // the main thread where broadcasts arrive.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        new Handler().postDelayed(() -> {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }, 500);

        // Check every 10 seconds whether the day has changed. Only one check runs per process.
        if (dayCheck == null) {
            // The runnable outlives this call, so it holds the application context rather than the
            // receiver's context.
            final Context appContext = context.getApplicationContext();
            dayCheck = new Runnable() {
                public void run() {
                    try {
                        updateDate(appContext);
                    } catch (NullPointerException e) {
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                    }
                    // Reposts itself after each run, even after a caught NullPointerException, so
                    // the check goes on for the life of the process.
                    handler.postDelayed(this, 10000);
                }
            };
            handler.postDelayed(dayCheck, 10000);
        }
    }

    /**
     * Single day-check runnable per process; it becomes non-null once the first updateAppWidget
     * has scheduled it.
     */
    private static Runnable dayCheck;

    /**
     * Bound to the looper of the thread that constructs this provider.
     */
    final Handler handler = new Handler(Looper.myLooper());

    /**
     * Runs every 10 seconds and acts only when a stored current date exists and is not today. If
     * today's year or month also differs from the shown month, it moves localDate to today, saves
     * it and clears the selected date. In each such run it then notifies every grid and rewrites
     * its month title. For example, showing month 12 when today falls in month 1 of the next year
     * resets the view to month 1.
     */
    private void updateDate(Context context) {
        if (currentDate == null) {
            String data = AppPreferences.getWidgetCurrentDate(context);
            if (data != null && !data.equalsIgnoreCase("")) {
                currentDate = LocalDate.parse(data);
                // Writes back the same value it has just parsed.
                AppPreferences.setWidgetCurrentDate(context, currentDate.toString());
            }
        }

        if (currentDate != null) {
            LocalDate current_date = LocalDate.now();
            Log.e("Data", "update call : ====>" + currentDate + " " + current_date);
            if (!currentDate.equals(current_date)) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);


                // Restores localDate the same way updateAppWidget does, so the comparison below
                // has a month to test.
                if (localDate == null) {
                    String data = AppPreferences.getWidgetDate(context);
                    if (data != null && !data.equalsIgnoreCase("")) {
                        localDate = LocalDate.parse(data);
                    } else {
                        localDate = LocalDate.now();
                        AppPreferences.setWidgetDate(context, localDate.toString());
                    }
                }
                if (localDate != null) {
                    // Only a change of year or month resets the view; a new day within the shown
                    // month leaves localDate as it is.
                    if (current_date.getYear() != localDate.getYear() || current_date.getMonthValue() != localDate.getMonthValue()) {
                        localDate = LocalDate.now();
                        AppPreferences.setWidgetDate(context, localDate.toString());
                        WidgetService.selectDate = null;
                    }
                } else {
                    String data = AppPreferences.getWidgetDate(context);
                    if (data != null && !data.equalsIgnoreCase("")) {
                        localDate = LocalDate.parse(data);
                    } else {
                        localDate = LocalDate.now();
                        AppPreferences.setWidgetDate(context, localDate.toString());
                    }
                }

                for (int widgetId : appWidgetIds) {
                    try {
                        // Notifying makes each grid's adapter reload its data; updateMonth then
                        // changes only the title, through a partial update.
                        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                    } catch (Exception e) {
                        Log.e("Data", "update : ====>" + e.getMessage());
                    }
                    updateMonth(context, appWidgetManager, widgetId);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For ACTION_APPWIDGET_UPDATE the base class calls onUpdate here, so every widget is
        // rebuilt before the action checks below run.
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);
        // The ids come from the manager, not from the intent, so each action below acts on every
        // placed widget of this provider.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        Log.e("Data", "onReceive: ====>");

        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.e("Data", "onReceive: ====> action......" + action);
                if (action.equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

                    // This extra pass runs 400 ms after the base-class rebuild. It clears the
                    // selected date, reloads each grid, and redraws the title and the weekday
                    // headers.
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        Log.e("Data", "onReceive: ====> call update widget......");
                        for (int widgetId : appWidgetIds) {
                            Log.e("appWidgetId ------>", new Gson().toJson(appWidgetIds) + " " + widgetId);
                            try {
                                WidgetService.selectDate = null;
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                            } catch (Exception ex) {
                                Log.e("Data", "onReceive: ====>" + ex.getMessage());
                            }
                            updateMonth(context, appWidgetManager, widgetId);
                            updateWeekName(context, appWidgetManager, widgetId);
                        }
                    }, 400);

                } else if (action.equalsIgnoreCase(PREV)) {


                    // Same restore as in updateAppWidget; both branches assign localDate, so the
                    // null check below passes whenever this block finishes.
                    if (localDate == null) {
                        String data = AppPreferences.getWidgetDate(context);
                        if (data != null && !data.equalsIgnoreCase("")) {
                            localDate = LocalDate.parse(data);
                        } else {
                            localDate = LocalDate.now();
                            AppPreferences.setWidgetDate(context, localDate.toString());
                        }
                    }

                    if (localDate != null) {
                        Log.e("data before prev", "localDate: " + localDate);

                        int currentMonth = localDate.getMonthValue();

                        // The Calendar starts from the current time, so the day is forced to 1
                        // before the month moves; otherwise a day such as 31 would carry a 30-day
                        // target month on into the next one. Calendar months are 0-based, hence
                        // the minus one.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, localDate.getYear());
                        calendar.set(Calendar.MONTH, currentMonth - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        // A lenient Calendar carries month -1 into the year before. From month 1
                        // of some year, index 0 becomes index 11 of the previous year, so month is
                        // 12 and localDate becomes the first of December of that earlier year.
                        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        // After a move the saved date always lands on day 1.
                        localDate = LocalDate.of(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH));
                        AppPreferences.setWidgetDate(context, localDate.toString());
                        Log.e("data after", "localDate: " + localDate.toString() + " cal month: " + calendar.get(Calendar.MONTH));

                        // Each grid is told to reload, and the whole layout is rebuilt so the
                        // adapter intent carries the new year and month.
                        for (int widgetId : appWidgetIds) {
                            try {
                                WidgetService.selectDate = null;
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                            } catch (Exception ex) {
                                Log.e("Data", "onReceive: ====>" + ex.getMessage());
                            }
                            updateAppWidget(context, appWidgetManager, widgetId);
                        }
                    }
                } else if (action.equalsIgnoreCase(NEXT)) {

                    if (localDate == null) {
                        String data = AppPreferences.getWidgetDate(context);
                        if (data != null && !data.equalsIgnoreCase("")) {
                            localDate = LocalDate.parse(data);
                        } else {
                            localDate = LocalDate.now();
                            AppPreferences.setWidgetDate(context, localDate.toString());
                        }
                    }

                    if (localDate != null) {
                        Log.e("data before next", "localDate: " + localDate);
                        int currentMonth = localDate.getMonthValue();

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, localDate.getYear());
                        calendar.set(Calendar.MONTH, currentMonth - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        // Index 12 past December rolls into index 0 of the next year, so from
                        // month 12 NEXT gives month 1 and year plus one.
                        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        localDate = LocalDate.of(calendar.get(Calendar.YEAR), month, calendar.get(Calendar.DAY_OF_MONTH));
                        AppPreferences.setWidgetDate(context, localDate.toString());


                        for (int widgetId : appWidgetIds) {
                            try {
                                WidgetService.selectDate = null;
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                            } catch (Exception ex) {
                                Log.e("Data", "onReceive: ====>" + ex.getMessage());
                            }
                            updateAppWidget(context, appWidgetManager, widgetId);
                        }
                    }
                } else if (action.equalsIgnoreCase(GO_TO_TODAY)) {

                    if (localDate == null) {
                        String data = AppPreferences.getWidgetDate(context);
                        if (data != null && !data.equalsIgnoreCase("")) {
                            localDate = LocalDate.parse(data);
                        } else {
                            localDate = LocalDate.now();
                            AppPreferences.setWidgetDate(context, localDate.toString());
                        }
                    }

                    // Compares whole dates, so a view already on today does nothing. After PREV or
                    // NEXT localDate sits on day 1, so it differs from today unless today is the
                    // first of that same month.
                    if (!LocalDate.now().toString().equalsIgnoreCase(localDate.toString())) {
                        localDate = LocalDate.now();
                        AppPreferences.setWidgetDate(context, localDate.toString());
                        for (int widgetId : appWidgetIds) {
                            try {
                                WidgetService.selectDate = null;
                                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                            } catch (Exception ex) {
                                Log.e("Data", "onReceive: ====>" + ex.getMessage());
                            }
                            updateAppWidget(context, appWidgetManager, widgetId);
                        }
                    }
                } else if (action.equalsIgnoreCase(SELECT)) {
                    // Position defaults to 0 when the extra is absent. It reaches WidgetService
                    // through static fields, and the grids are only reloaded, not rebuilt.
                    int pos = intent.getIntExtra("pos", 0);
                    Log.e("Data:", "pos:>>>>>>>>>>> " + pos);
                    WidgetService.selectPos = pos;
                    WidgetService.isSelect = true;
                    for (int widgetId : appWidgetIds) {
                        Log.e("Data:", "appWidgetId:------->" + " " + widgetId);
                        try {
                            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gridView);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Data", "onReceive: ====>" + e.getMessage());
                        }
                    }
                } else if (action.equalsIgnoreCase(LIST_SELECT)) {
                    // Values missing from the intent default to today's month, year and day; event
                    // is null when no event_details extra was sent.
                    Event event = (Event) intent.getSerializableExtra("event_details");
                    int select_month = intent.getIntExtra("select_month", LocalDate.now().getMonthValue());
                    int select_year = intent.getIntExtra("select_year", LocalDate.now().getYear());
                    int select_date = intent.getIntExtra("select_date", LocalDate.now().getDayOfMonth());

                    // Both start together so AgendaActivity opens on top with HomeActivity beneath
                    // it. NEW_TASK on the first intent is required because a receiver context has
                    // no task of its own.
                    Intent homeIntent = new Intent(context, HomeActivity.class);
                    homeIntent.putExtra("isFirstTime", false);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent1 = new Intent(context, AgendaActivity.class);
                    intent1.putExtra("event_details", event);
                    intent1.putExtra("select_year", select_year);
                    intent1.putExtra("select_month", select_month);
                    intent1.putExtra("select_date", select_date);
                    context.startActivities(new Intent[]{homeIntent, intent1});
                    // In colour mode the custom theme and text ids are set to -1. Otherwise the
                    // colour is -1 and both ids are parsed from the theme's shadow and accent
                    // strings; Color.parseColor throws IllegalArgumentException on a string it
                    // cannot read.
                    if (AppPreferences.getThemeType(context).equals("type_color")) {
                        ColorTheme.setColor(AppPreferences.getCalenderColorSelect(context));
                        ColorTheme.setCustomThemeColorId(-1);
                        ColorTheme.setCustomTextColorId(-1);
                    } else {
                        ColorTheme.setColor(-1);
                        ColorTheme.setCustomThemeColorId(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getShadowColor()));
                        ColorTheme.setCustomTextColorId(Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor()));
                    }

                }
            }
        }
    }

    /**
     * Rewrites only the weekday headers, with the same 0, 1 and 2 mapping as updateAppWidget. It
     * uses a full update with a fresh RemoteViews that sets only these seven labels.
     */
    private void updateWeekName(Context context, AppWidgetManager appWidgetManager, int widgetId) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.new_app_widget);

        int mFirstDayOfWeek = AppPreferences.getWeekOfDay(context);

        if (mFirstDayOfWeek == 0) {
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.su));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.fr));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.sa));

        } else if (mFirstDayOfWeek == 1) {//monday
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.fr));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.sa));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.su));

        } else if (mFirstDayOfWeek == 2) {//saturday
            remoteViews.setTextViewText(R.id.text_1, context.getString(com.haibin.calendarview.R.string.sa));
            remoteViews.setTextViewText(R.id.text_2, context.getString(com.haibin.calendarview.R.string.su));
            remoteViews.setTextViewText(R.id.text_3, context.getString(com.haibin.calendarview.R.string.mo));
            remoteViews.setTextViewText(R.id.text_4, context.getString(com.haibin.calendarview.R.string.tu));
            remoteViews.setTextViewText(R.id.text_5, context.getString(com.haibin.calendarview.R.string.we));
            remoteViews.setTextViewText(R.id.text_6, context.getString(com.haibin.calendarview.R.string.th));
            remoteViews.setTextViewText(R.id.text_7, context.getString(com.haibin.calendarview.R.string.fr));

        }

        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    /**
     * Sets only the month title through partiallyUpdateAppWidget, so the grid adapter and click
     * intents already on the widget stay in place. If localDate is still null it falls back to
     * today without saving it to AppPreferences.
     */
    private void updateMonth(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        if (localDate == null) {
            localDate = LocalDate.now();
        }
        int month = localDate.getMonthValue();

        String bt_value = "";
        if (month == 1) {
            bt_value = context.getString(R.string.title_january);
        } else if (month == 2) {
            bt_value = context.getString(R.string.title_february);
        } else if (month == 3) {
            bt_value = context.getString(R.string.title_march);
        } else if (month == 4) {
            bt_value = context.getString(R.string.title_april);
        } else if (month == 5) {
            bt_value = context.getString(R.string.title_may);
        } else if (month == 6) {
            bt_value = context.getString(R.string.title_june);
        } else if (month == 7) {
            bt_value = context.getString(R.string.title_july);
        } else if (month == 8) {
            bt_value = context.getString(R.string.title_august);
        } else if (month == 9) {
            bt_value = context.getString(R.string.title_september);
        } else if (month == 10) {
            bt_value = context.getString(R.string.title_october);
        } else if (month == 11) {
            bt_value = context.getString(R.string.title_november);
        } else if (month == 12) {
            bt_value = context.getString(R.string.title_december);
        }
        // Same title rule as in updateAppWidget: the year is shown only outside the current year.
        if (localDate.getYear() == LocalDate.now().getYear()) {
            remoteViews.setTextViewText(R.id.txt_current_month, bt_value);
        } else {
            remoteViews.setTextViewText(R.id.txt_current_month, bt_value + " " + localDate.getYear());
        }
        appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
