/*
 * Exercises the home-screen widget, scheduled alarms, notification receivers and push handling
 * under Robolectric, reaching each as the system would. Widget views come from
 * ShadowAppWidgetManager and grid and list rows from their RemoteViewsFactory. Receivers are
 * called through onReceive or a sent broadcast, and services through Robolectric's service
 * controllers. Tests seed events with store, list alarms with alarmsFor, which matches each
 * alarm's saved intent to a receiver class, and wait for asynchronous work with await. Widget
 * tests clear the static NewAppWidget.localDate first so the widget starts on the current month.
 * The launcher-alias tests use launcherLeftAt and launcherAlias to set and read which alias is
 * enabled.
 */
package calendar.agenda.schedule.event.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.OnClearFromRecentService;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.StartDriver;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.messaging.FirebaseNotificationHandler;
import calendar.agenda.schedule.event.messaging.FirebaseNotificationReceiver;
import calendar.agenda.schedule.event.messaging.FirebaseNotificationReceiverKt;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.receiver.AlarmReceiver;
import calendar.agenda.schedule.event.receiver.MorningEventsNotificationReceiver;
import calendar.agenda.schedule.event.receiver.NotificationService;
import calendar.agenda.schedule.event.receiver.NightEventsNotificationReceiver;
import calendar.agenda.schedule.event.receiver.RateUsUpdateReceiver;
import calendar.agenda.schedule.event.receiver.ThemeUpdateReceiver;
import calendar.agenda.schedule.event.receiver.TimeChangeBroadcastReceiver;
import calendar.agenda.schedule.event.sales2.Sales2Activity;
import calendar.agenda.schedule.event.services.AppOpenReminderNotification;
import calendar.agenda.schedule.event.services.FestivalNotificationManager;
import calendar.agenda.schedule.event.services.FirebaseNotificationService;
import calendar.agenda.schedule.event.services.NotificationBroadcast;
import calendar.agenda.schedule.event.ui.activity.AgendaActivity;
import calendar.agenda.schedule.event.ui.activity.EditEventActivity;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;
import calendar.agenda.schedule.event.ui.activity.StartActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The widget, the scheduled notifications and the receivers, each reached as Android reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The alarm manager's shadow lists scheduled alarms with their trigger time, interval and
     * PendingIntent.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * Read through its shadow to see posted notifications. One test also posts on it directly to
     * stand in for a notification the messaging library left.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void useThisTestsDatabase() {
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        OpenHelperManager.setHelper(new DatabaseHelper(app));
    }

    /**
     * Inserts a one-minute event of the given type (the tests use 10 and 11) that starts on the
     * given day and time in the system zone. For example, 09:00 on the 15th becomes that instant
     * in epoch milliseconds, and the end is 60,000 ms later. The DAO's create fills in the id, so
     * callers can use the returned object's id.
     */
    private Event store(String title, LocalDate day, LocalTime at, int type) throws Exception {
        long start = day.atTime(at).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Event event = new Event(title, day.toString(), 0, "", "At time of event", "", start, start + 60_000L,
                start, start + 60_000L, "", false, type, "");
        // Tags the event with the single category "Event"; wrapping List.of in an ArrayList keeps
        // the list mutable.
        event.setEventType(new ArrayList<>(List.of("Event")));
        new DatabaseHelper(app).getEventDao().create(event);
        return event;
    }

    /**
     * Polls condition up to 100 times, 50 ms apart (about 5 seconds), and idles the main looper
     * between checks so posted callbacks run. The final assertTrue fails the test if the condition
     * never holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Keeps only the alarms whose PendingIntent's saved intent names the given receiver class as
     * its component.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarmsFor(Class<?> receiver) {
        return alarms.getScheduledAlarms().stream().filter(alarm -> receiver.getName().equals(
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).collect(Collectors.toList());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds the header the widget should show: the localized month name, plus the year only when
     * the month lies outside the current year. For example, stepping back from January gives
     * December followed by the previous year.
     */
    private String monthTitle(LocalDate month) {
        int[] titles = {R.string.title_january, R.string.title_february, R.string.title_march, R.string.title_april,
                R.string.title_may, R.string.title_june, R.string.title_july, R.string.title_august,
                R.string.title_september, R.string.title_october, R.string.title_november, R.string.title_december};
        // getMonthValue runs 1 to 12, so the array index is one less.
        String title = app.getString(titles[month.getMonthValue() - 1]);
        return month.getYear() == LocalDate.now().getYear() ? title : title + " " + month.getYear();
    }

    private String launcherAlias() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // None while the switch runs between disabling one alias and enabling the next.
        String name = launch == null ? "" : launch.getComponent().getClassName();
        // Returns the simple class name after the last dot. With no launch intent the name is
        // empty, lastIndexOf gives -1, and the result stays empty.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Test
    public void widgetShowsTheMonthAndItsGridGivesTheDayItsEvents() throws Exception {
        // Day 15 of the current month always exists and has days before and after it.
        LocalDate day = LocalDate.now().withDayOfMonth(15);
        store("Dentist visit", day, LocalTime.of(9, 0), 10);
        // Runs from the 14th to the 16th: the 15th is one of its middle days.
        Event trip = store("Team trip", day.minusDays(1), LocalTime.of(12, 0), 10);
        trip.setEventEndDate(trip.getEventStartDate() + 2 * 86_400_000L);
        new DatabaseHelper(app).getEventDao().update(trip);
        // Clearing the static month makes the widget render the current month.
        NewAppWidget.localDate = null;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider's update and getViewFor returns the rendered views. The
        // header must show the month title, and the first weekday column must show Sunday's label
        // from the calendar library's strings.
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        View widget = widgets.getViewFor(id);
        assertEquals(monthTitle(day), text(widget, R.id.txt_current_month));
        assertEquals(app.getString(com.haibin.calendarview.R.string.su), text(widget, R.id.text_1));

        // The grid's adapter, bound by the launcher through the intent NewAppWidget gives it.
        RemoteViewsService.RemoteViewsFactory grid = Robolectric.setupService(WidgetService.class).onGetViewFactory(
                new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra("year", day.getYear()).putExtra("month", day.getMonthValue()));
        grid.onCreate();
        // Counts the leading empty cells of a Sunday-first grid: getValue is 1 for Monday through
        // 7 for Sunday, and % 7 turns Sunday into 0. A 30-day month starting on Wednesday gives 3
        // blanks and 33 cells, with the 15th at index 3 + 14.
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        assertEquals(first + day.lengthOfMonth(), grid.getCount());
        // The cell's RemoteViews are applied to a throwaway FrameLayout to read its texts. Both
        // the one-day event and the trip's middle day must appear, in either order.
        View cell = grid.getViewAt(first + 14).apply(app, new FrameLayout(app));
        assertEquals("15", text(cell, R.id.textView8));
        assertEquals(Set.of("Dentist visit", "Team trip"), Set.of(text(cell, R.id.eventName1), text(cell, R.id.eventName2)));
    }

    @Test
    public void widgetGridAndDayListShowBothHolidaysOfOneDayWithoutTheCalendarPermission() {
        LocalDate day = LocalDate.now().withDayOfMonth(15);
        // India is the selected country. Both holiday items kept below fall on the 15th, and no
        // calendar permission is granted anywhere in this test.
        AppPreferences.setSelectCountryList(app, new ArrayList<>(List.of(app.getString(R.string.India))));
        // The holiday list as the holiday server's answer is kept.
        String holiday = "{\"summary\":\"%s\",\"start\":{\"date\":\"" + day + "\"}}";
        // Each item is parsed from JSON with only a summary and an all-day start date, filled in
        // by String.format.
        AppPreferences.setEventApiList(app, List.of(new com.google.gson.Gson().fromJson(String.format(holiday, "Harvest Day"),
                calendar.agenda.schedule.event.model.eventResponse.Item.class), new com.google.gson.Gson().fromJson(
                String.format(holiday, "Lantern Day"), calendar.agenda.schedule.event.model.eventResponse.Item.class)));
        NewAppWidget.localDate = null;
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewAppWidget.class, R.layout.new_app_widget);
        RemoteViewsService.RemoteViewsFactory grid = Robolectric.setupService(WidgetService.class).onGetViewFactory(
                new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra("year", day.getYear()).putExtra("month", day.getMonthValue()));
        grid.onCreate();
        View cell = grid.getViewAt(day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 14).apply(app, new FrameLayout(app));
        assertEquals(Set.of("Harvest Day", "Lantern Day"), Set.of(text(cell, R.id.eventName1), text(cell, R.id.eventName2)));
        // The day's list, once the 15th is selected.
        new NewAppWidget().onReceive(app, new Intent(app, NewAppWidget.class).setAction(NewAppWidget.SELECT).putExtra("pos", 14));
        grid.onDataSetChanged();
        RemoteViewsService.RemoteViewsFactory list = Robolectric.setupService(WidgetListService.class)
                .onGetViewFactory(new Intent(app, WidgetListService.class));
        list.onCreate();
        // A set is used because the order of the rows is not fixed.
        Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(text(list.getViewAt(i).apply(app, new FrameLayout(app)), R.id.itemEventText));
        }
        assertEquals(Set.of("Harvest Day", "Lantern Day"), names);
    }

    @Test
    public void widgetPrevShowsThePreviousMonth() {
        NewAppWidget.localDate = null;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // The click goes through the widget's own PendingIntent. After idling, the header must
        // show the month before the current one, and the static field must hold that month's first
        // day.
        widgets.getViewFor(id).findViewById(R.id.iv_prev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate previous = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        assertEquals(monthTitle(previous), text(widgets.getViewFor(id), R.id.txt_current_month));
        assertEquals(previous, NewAppWidget.localDate);
    }

    @Test
    public void widgetDayTapOpensHomeAndThatDaysAgenda() {
        // The grid cell's fill-in extras merged into the widget's LIST_SELECT template.
        new NewAppWidget().onReceive(app, new Intent(app, NewAppWidget.class).setAction(NewAppWidget.LIST_SELECT)
                .putExtra("select_year", 2027).putExtra("select_month", 3).putExtra("select_date", 9));
        // getNextStartedActivity returns starts in order. The agenda comes first, then Home, and
        // the agenda intent must carry year 2027, month 3 and day 9 unchanged.
        Intent agenda = shadowOf(app).getNextStartedActivity();
        assertEquals(AgendaActivity.class.getName(), agenda.getComponent().getClassName());
        // Home is started below it, so back from the agenda lands on Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(2027, 3, 9), List.of(agenda.getIntExtra("select_year", 0),
                agenda.getIntExtra("select_month", 0), agenda.getIntExtra("select_date", 0)));
    }

    @Test
    public void appLeftRemindsToOpenItTwoDaysLater() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<OnClearFromRecentService> service = Robolectric.buildService(OnClearFromRecentService.class).create().startCommand(0, 1);
        // Swiping the task away stops the service.
        service.get().onTaskRemoved(new Intent());
        service.destroy();
        // The first reminder must fire within the first hour of the day two days ahead. Minutes
        // and smaller are cleared before comparing with midnight, so 00:40 passes and 01:00 fails.
        ShadowAlarmManager.ScheduledAlarm reminder = alarmsFor(AppOpenReminderNotification.class).get(0);
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(reminder.triggerAtTime), ZoneId.systemDefault());
        assertEquals(LocalDate.now().plusDays(2).atStartOfDay(), at.withMinute(0).withSecond(0).withNano(0));
        // Delivering the alarm's saved intent must post notification 245, whose tap opens
        // StartActivity.
        new AppOpenReminderNotification().onReceive(app, shadowOf(reminder.operation).getSavedIntent());
        Notification posted = shadowOf(notifications).getNotification(245);
        assertEquals(StartActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void morningAndNightSummariesCountTodaysAndTomorrowsEvents() throws Exception {
        LocalDate today = LocalDate.now();
        // Today has one type 10 and one type 11 entry, and tomorrow has two type 10 events. The
        // expected counts of 1 and 2 show that only type 10 is counted.
        store("Dentist visit", today, LocalTime.of(9, 0), 10);
        store("Call mom", today, LocalTime.of(10, 0), 11);
        store("Team lunch", today.plusDays(1), LocalTime.of(12, 0), 10);
        store("Gym", today.plusDays(1), LocalTime.of(18, 0), 10);
        // The broadcasts of HomeActivity's 08:30 and 21:30 alarms.
        new MorningEventsNotificationReceiver().onReceive(app, new Intent(app, MorningEventsNotificationReceiver.class));
        new NightEventsNotificationReceiver().onReceive(app, new Intent(app, NightEventsNotificationReceiver.class));
        // Sorting makes the check independent of which receiver posted first; "today" sorts before
        // "tomorrow".
        List<String> titles = shadowOf(notifications).getAllNotifications().stream()
                .map(n -> n.extras.getString(Notification.EXTRA_TITLE)).sorted().collect(Collectors.toList());
        assertEquals(List.of("Total events today: 1 event \uD83D\uDC4B", "Total events tomorrow: 2 event \uD83D\uDC4B"), titles);
    }

    /**
     * Package prefix of the launcher aliases, whose class names end in a day of the month.
     */
    private static final String ALIASES = "calendar.agenda.schedule.event.ui.activity.";
    /**
     * Alias for today's day of the month, e.g. SplashActivityAlias7 on the 7th.
     */
    private static final String TODAY = "SplashActivityAlias" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Another day's alias: today's number plus one, wrapping 31 to 1, so it never equals TODAY. On
     * the 7th it is SplashActivityAlias8, and on the 31st SplashActivityAlias1.
     */
    private static final String YESTERDAY = "SplashActivityAlias" + (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 31 + 1);

    /** The launcher alias as an earlier day's switch left it. */
    private void launcherLeftAt(String alias) {
        // Disables the alias recorded in preferences before enabling the requested one, so the
        // requested alias ends enabled even when the two are the same. The preference is then
        // updated so the app's own switch starts from this alias, and the assertion confirms the
        // launcher resolves to it.
        PackageManager pm = app.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(app, ALIASES + AppPreferences.getDateChangeActivity(app)),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(app, ALIASES + alias),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AppPreferences.setDateChangeActivity(app, alias);
        assertEquals(alias, launcherAlias());
    }

    @Test
    public void bootAndTimeChangeSwitchTheIconAndScheduleItsAlarm() {
        // Boot reaches the receiver the manifest registers; MyApplication registers the time-change one.
        for (Runnable fire : new Runnable[]{() -> app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)),
                () -> new TimeChangeBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED))}) {
            // Each trigger starts from the other day's alias with no AlarmReceiver alarm pending,
            // so the single alarm found afterwards comes from this trigger.
            launcherLeftAt(YESTERDAY);
            alarmsFor(AlarmReceiver.class).forEach(alarm -> app.getSystemService(AlarmManager.class).cancel(alarm.operation));
            fire.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TODAY, launcherAlias());
            List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarmsFor(AlarmReceiver.class);
            assertEquals(1, scheduled.size());
            // The icon alarm must repeat every 10,000 ms and carry the AlarmTrigger action.
            assertEquals(10_000L, scheduled.get(0).interval);
            assertEquals("AlarmTrigger", shadowOf(scheduled.get(0).operation).getSavedIntent().getAction());
        }
    }

    @Test
    public void iconAlarmMakesTodaysAliasTheLauncher() throws Exception {
        launcherLeftAt(YESTERDAY);
        // The switch is awaited. Afterwards the old alias must be explicitly disabled, not just no
        // longer the launcher.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).setAction("AlarmTrigger"));
        await(() -> launcherAlias().equals(TODAY));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, ALIASES + YESTERDAY)));
    }

    @Test
    public void salesMessageCountsTodayAndOpensTheSalesScreen() throws Exception {
        store("Dentist visit", LocalDate.now(), LocalTime.of(9, 0), 10);
        // Clearing the shared GetEventList makes the next instance load from this test's database,
        // and that load finishes before the message arrives.
        GetEventList.getEventList = null;
        GetEventList events = GetEventList.getEventListInstance(app);
        await(() -> !events.isCallEventList());
        AppPreferences.setEnabledSales2(app, true);
        // The message arrives while the app is not in the foreground.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());

        // The notification appears asynchronously, so the test waits for the sales notification
        // id.
        new FirebaseNotificationReceiver().onReceive(app, FirebaseNotificationReceiver.Companion.build(app).putExtra("title", "Your day"));
        await(() -> shadowOf(notifications).getNotification(Sales2Activity.Companion.getSALE2_NOTIFICATION()) != null);
        Notification posted = shadowOf(notifications).getNotification(Sales2Activity.Companion.getSALE2_NOTIFICATION());
        assertEquals("Your day", posted.extras.getString(Notification.EXTRA_TITLE));
        // The tap target may be the content intent or the full-screen intent. Either must open
        // Sales2Activity with counts padded to two digits: one event and no tasks.
        Intent open = shadowOf(posted.contentIntent != null ? posted.contentIntent : posted.fullScreenIntent).getSavedIntent();
        Sales2Activity screen = Robolectric.buildActivity(Sales2Activity.class, open).setup().get();
        assertEquals("01", screen.getBinding().mEventCount.getText().toString());
        assertEquals("00", screen.getBinding().mTaskCount.getText().toString());
    }

    @Test
    public void festivalRunAlertsTodaysEventsAndRearmsForMidnight() throws Exception {
        // Set at 23:59 today so its alert time is still ahead when the run happens.
        Event party = store("Lantern festival", LocalDate.now(), LocalTime.of(23, 59), 10);
        new FestivalNotificationManager().onReceive(app, new Intent(app, FestivalNotificationManager.class));
        // One run must schedule one alert for the event and re-arm the manager for the next local
        // midnight.
        await(() -> alarmsFor(NotificationBroadcast.class).size() == 1 && alarmsFor(FestivalNotificationManager.class).size() == 1);
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarmsFor(FestivalNotificationManager.class).get(0).triggerAtTime);

        Intent alert = shadowOf(alarmsFor(NotificationBroadcast.class).get(0).operation).getSavedIntent();
        // Delivering the alert's saved intent must post a notification whose id is the event's id.
        new NotificationBroadcast().onReceive(app, alert);
        await(() -> shadowOf(notifications).getNotification(party.getEventId()) != null);
    }

    @Test
    public void rateUsAndThemeAlarmsClearTheirFlags() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        StartDriver.grantFullScreenIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // As after a low rating on Home's rate-us sheet.
        AppPreferences.setRateUs(app, true);
        // The 3-day reminder alarm must fire within a minute of three days from now.
        home.set3DayReminderOfRateUs(3);
        ShadowAlarmManager.ScheduledAlarm rateUs = alarmsFor(RateUsUpdateReceiver.class).get(0);
        assertTrue(Math.abs(rateUs.triggerAtTime - System.currentTimeMillis() - 3 * AlarmManager.INTERVAL_DAY) < 60_000L);
        // Broadcasting the alarm's saved intent reaches RateUsUpdateReceiver, which must clear the
        // rate-us flag.
        app.sendBroadcast(shadowOf(rateUs.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.getRateUS(app));

        AppPreferences.setPremiumTheme(app, true);
        // ThemeUpdateReceiver, called directly, must clear the premium-theme flag.
        new ThemeUpdateReceiver().onReceive(app, new Intent(app, ThemeUpdateReceiver.class));
        assertFalse(AppPreferences.getPremiumTheme(app));
    }

    @Test
    public void widgetNextThenTodayReturnsToThisMonth() {
        NewAppWidget.localDate = null;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        widgets.getViewFor(id).findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(monthTitle(LocalDate.now().withDayOfMonth(1).plusMonths(1)), text(widgets.getViewFor(id), R.id.txt_current_month));
        // After Next, Today returns the header to the current month. The static field then holds
        // today's date itself, not the first of the month.
        widgets.getViewFor(id).findViewById(R.id.txt_today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(monthTitle(LocalDate.now()), text(widgets.getViewFor(id), R.id.txt_current_month));
        assertEquals(LocalDate.now(), NewAppWidget.localDate);
        // The host rebuilds the widget from its last views (rotation, launcher restart): grid, header and buttons stay.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id);
        View rebuilt = widgets.getViewFor(id);
        assertEquals(monthTitle(LocalDate.now()), text(rebuilt, R.id.txt_current_month));
        assertEquals(app.getString(com.haibin.calendarview.R.string.su), text(rebuilt, R.id.text_1));
        // The rebuilt views must keep the prev arrow's click handler and the grid's adapter.
        assertTrue(rebuilt.findViewById(R.id.iv_prev).hasOnClickListeners());
        assertTrue(((android.widget.GridView) rebuilt.findViewById(R.id.gridView)).getAdapter() != null);
    }

    @Test
    public void widgetDayListGivesTheSelectedDaysEvents() throws Exception {
        LocalDate day = LocalDate.now().withDayOfMonth(15);
        // Two entries fall on the 15th (types 10 and 11) and one on the 16th. The list must hold
        // exactly the two on the 15th, so here type 11 entries are shown.
        store("Dentist visit", day, LocalTime.of(9, 0), 10);
        store("Call mom", day, LocalTime.of(10, 0), 11);
        store("Team lunch", day.plusDays(1), LocalTime.of(12, 0), 10);
        NewAppWidget.localDate = null;
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewAppWidget.class, R.layout.new_app_widget);
        RemoteViewsService.RemoteViewsFactory grid = Robolectric.setupService(WidgetService.class).onGetViewFactory(
                new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra("year", day.getYear()).putExtra("month", day.getMonthValue()));
        grid.onCreate();
        // The 15th is selected; the host then reloads the grid, which records the chosen day.
        new NewAppWidget().onReceive(app, new Intent(app, NewAppWidget.class).setAction(NewAppWidget.SELECT).putExtra("pos", 14));
        grid.onDataSetChanged();

        // The list factory is built after the grid reload, so it reads the day that reload
        // recorded.
        RemoteViewsService.RemoteViewsFactory list = Robolectric.setupService(WidgetListService.class)
                .onGetViewFactory(new Intent(app, WidgetListService.class));
        list.onCreate();
        assertEquals(2, list.getCount());
        Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getViewAt(i).apply(app, new FrameLayout(app));
            // Every row's date text must be the day number 15.
            assertEquals("15", text(row, R.id.dateText));
            names.add(text(row, R.id.itemEventText));
        }
        assertEquals(Set.of("Dentist visit", "Call mom"), names);
    }

    @Test
    public void savingAnEventUpdatesThePlacedWidget() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        StartDriver.grantFullScreenIntent();
        NewAppWidget.localDate = null;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // Past the widget's own delayed second push of its first views.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((TextView) widgets.getViewFor(id).findViewById(R.id.txt_current_month)).setText("stale");

        // The header was overwritten with "stale" above. Seeing the month title again proves that
        // saving an event pushed fresh widget views.
        Event event = store("Dentist visit", LocalDate.now().plusDays(2), LocalTime.of(9, 0), 10);
        EditEventActivity editor = Robolectric.buildActivity(EditEventActivity.class,
                new Intent(app, EditEventActivity.class).putExtra("event_details", event)).setup().get();
        ((EditText) editor.findViewById(R.id.addTitle)).setText("Dentist moved");
        // Saves under a new title. The editor finishing marks the save as done, and a further
        // second of idling lets delayed widget work run.
        editor.findViewById(R.id.linearSave).performClick();
        await(editor::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(monthTitle(LocalDate.now()), text(widgets.getViewFor(id), R.id.txt_current_month));
    }

    @Test
    public void darkModeFollowsTheSystemOnlyForTheSystemTheme() {
        // MyApplication registers the receiver for configuration changes.
        AppPreferences.setSelectedTheme(app, 0);
        // With theme 0 selected, switching the qualifiers to night and broadcasting the
        // configuration change must make the dark flag follow the system.
        RuntimeEnvironment.setQualifiers("+night");
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.isDarkTheme(app));
        RuntimeEnvironment.setQualifiers("+notnight");
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.isDarkTheme(app));

        // A theme the user chose keeps its flag whatever the system shows.
        AppPreferences.setSelectedTheme(app, 3);
        RuntimeEnvironment.setQualifiers("+night");
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.isDarkTheme(app));
    }

    @Test
    public void dailyNotificationServicePostsItsGreeting() {
        // The first posted notification must be the "Daily Notification" greeting, and its tap
        // must open HomeActivity.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Daily Notification", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void countsMessageReplacesTheFcmNotificationAndOpensTheApp() throws Exception {
        // A notification the messaging library posted for the same push, under its "fcm" tag.
        notifications.notify("FCM-Notification:1", 0, new Notification.Builder(app, "fcm_fallback_notification_channel")
                .setSmallIcon(R.drawable.notification_launcher).build());
        // The formatter "%d events, %d tasks" filled with 2 and 3 must give "2 events, 3 tasks" on
        // channel CalendarReminder under id 1456.
        Intent message = new Intent(app, FirebaseNotificationHandler.class).putExtra("title", "Your day")
                .putExtra("formatter", "%d events, %d tasks").putExtra("event_count_type", "today")
                .putExtra("eventCount", 2).putExtra("taskCount", 3);
        new FirebaseNotificationHandler().onReceive(app, message);
        await(() -> shadowOf(notifications).getNotification(1456) != null);
        Notification posted = shadowOf(notifications).getNotification(1456);
        assertEquals("2 events, 3 tasks", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CalendarReminder", posted.getChannelId());
        // Only one notification may remain, so the tagged one posted above has been removed.
        assertEquals(1, shadowOf(notifications).size());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());

        // With nothing to count, the tap opens the app as the sales offer.
        new FirebaseNotificationHandler().onReceive(app, new Intent(message).putExtra("eventCount", 0).putExtra("taskCount", 0));
        // new Intent(message) copies all extras, so only the counts change. Notification 1456 is
        // replaced, and its tap intent now carries the TYPE_SALE2 action.
        await(() -> FirebaseNotificationReceiverKt.TYPE_SALE2.equals(
                shadowOf(shadowOf(notifications).getNotification(1456).contentIntent).getSavedIntent().getAction()));
    }

    @Test
    public void pushWithNotificationIsShownAndDataOnlyPushIsNot() {
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        // A push carrying only data, with type sales2, must post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "sales2").build());
        assertEquals(0, shadowOf(notifications).size());

        // A message built from a Bundle with notification title and body keys must post
        // notification 0 with that title, and its tap must open HomeActivity.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New holidays");
        push.putString("gcm.n.body", "See what is coming");
        service.onMessageReceived(new RemoteMessage(push));
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("New holidays", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

}
