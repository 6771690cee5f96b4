/*
 * Walks the meeting screens as a user does and checks the stored Meeting rows, their alarms and
 * their notifications. Before each test, grant sets up the permissions and the full-screen-intent
 * answer the screens need, and hands OpenHelperManager a DatabaseHelper; meetings() reads that
 * same helper's MeetingDao. meetingMadeByANewUser drives a StartDriver from home through sign-in,
 * guests, a time slot, a searched place and save. It returns the opened details screen, from which
 * the edit, delete and alert tests go on. Alarms are read from the shadow AlarmManager and
 * narrowed to MeetingNotificationBroadcast's, and the default time zone is put back after each
 * test.
 */
package calendar.agenda.schedule.event.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.FakeCalendarProvider;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.StartDriver;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.services.MeetingNotificationBroadcast;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import local.server.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    /**
     * Shared by every test in the class loader and started on first use by servers().
     */
    private static LocalServers servers;

    /**
     * BaseThemeActivity sends the user to the permission screen unless these are granted; the
     * notification service is answered as it does once full-screen intents are allowed.
     */
    static void grantScreenPermissions() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The notification service sits in NotificationManager's static sService. It is replaced
        // by a proxy that answers true to canUseFullScreenIntent and passes every other call to
        // the service fetched first through getService.
        Class<?> service = Class.forName("android.app.INotificationManager");
        Object system = ReflectionHelpers.callStaticMethod(NotificationManager.class, "getService");
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service}, (proxy, method, args) -> method.getName().equals("canUseFullScreenIntent")
                        ? Boolean.TRUE : method.invoke(system, args)));
    }

    @Before
    public void grant() throws Exception {
        grantScreenPermissions();
        // A new helper for each test; meetings() and the screens both reach it through
        // OpenHelperManager.
        OpenHelperManager.setHelper(new DatabaseHelper(ApplicationProvider.getApplicationContext()));
    }

    private static MeetingDao meetings() throws Exception {
        return OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class).getMeetingDao();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Captured when the class loads, before any test changes the zone, so restoreZone can put it
     * back.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * The app arms a meeting's alert for its time today only; the user's clock is in a zone where
     * it is about noon, so today's second time (10 minutes' alert ahead of it) is still to come.
     */
    private static StartDriver driverWithTimeLeftToday() {
        // The offset is 12 minus the current UTC hour, which puts local time near noon: at 15:xx
        // UTC the offset is -3 and local time is 12:xx. The offset always lies between -11 and +12
        // hours.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        return new StartDriver(0, null);
    }

    /** The meeting alerts armed, the app's other alarms (daily summaries, ...) left out. */
    private static List<ShadowAlarmManager.ScheduledAlarm> meetingAlarms() {
        // Keeps only alarms whose PendingIntent targets MeetingNotificationBroadcast; alarms with
        // no operation are dropped before their intent is read.
        return alarms().getScheduledAlarms().stream().filter(alarm -> alarm.operation != null && MeetingNotificationBroadcast.class.getName()
                .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).collect(Collectors.toList());
    }

    /** One set of local servers per class loader, like RestApi's clients that keep their base URL. */
    static synchronized LocalServers servers() throws Exception {
        // Synchronized, so two callers cannot start two sets of servers.
        if (servers == null) servers = LocalServers.start();
        return servers;
    }

    /** Runs the main looper until the condition holds, while the io threads answer. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and a main looper idle, about five seconds; the final
        // assert fails the test if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Meeting.AvailibilityTime slot(Calendar at) {
        // Start and end are the same instant; the label is the weekday, two-digit day and month
        // abbreviation in the default locale and zone.
        return new Meeting.AvailibilityTime("", at.getTimeInMillis(), at.getTimeInMillis(),
                new SimpleDateFormat("EEE, dd MMM").format(at.getTime()));
    }

    private static Calendar todayAt(int hour, int minute, int addDays) {
        // Days are added before the clock is set, so Calendar carries the move across month and
        // year ends; the time is then hour:minute:00.000 in the default zone.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, addDays);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private static AddPeople guest(String email) {
        AddPeople people = new AddPeople();
        people.setEmailId(email);
        // The name is the email itself unless the caller sets another.
        people.setName(email);
        return people;
    }

    private static final String LOUVRE = "Rue de Rivoli, 75001 Paris, France";

    /**
     * A new user's way to a meeting: Home's drawer, Meeting, sign in, add, a title, two guests, the
     * second time of the day `days` ahead, a place found by typing part of its name, save; then
     * the meeting opened from the list.
     */
    static MeetingDetailsActivity meetingMadeByANewUser(StartDriver driver, int days) throws Exception {
        // The servers must be running before any screen makes a network call.
        servers();
        Application app = ApplicationProvider.getApplicationContext();
        // The device is online.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given the INTERNET capability, which is what the app can check
        // through ConnectivityManager.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        Activity home = driver.run();
        ((NavigationView) home.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.actionMeeting, 0);
        MeetingActivity list = (MeetingActivity) driver.follow(home);
        driver.show(list);
        list.findViewById(R.id.googleLoginLayout).performClick();
        // Signing in returns to the same list, which must then show the add button.
        assertEquals(list, driver.follow(list));
        assertTrue(list.findViewById(R.id.addMeeting).isShown());
        list.findViewById(R.id.addMeeting).performClick();
        AddMeetingActivity add = (AddMeetingActivity) driver.follow(list);
        add.binding.addTitle.setText("Planning");
        // Each guest goes through its own AddPeopleActivity and back, so the meeting ends up with
        // two guests in this order.
        for (String email : Arrays.asList("ann@example.com", "bob@example.com")) {
            add.binding.addPeopleLayout.performClick();
            AddPeopleActivity people = (AddPeopleActivity) driver.follow(add);
            people.binding.addPeopleEdittext.setText(email);
            people.binding.addPeopleDone.performClick();
            StartDriver.back(people, add);
        }
        add.binding.meetingAvailabilityLayout.performClick();
        YourAvailabilityActivity availability = (YourAvailabilityActivity) driver.follow(add);
        LocalDate day = LocalDate.now().plusDays(days);
        availability.binding.calendarViewNew.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        // Gives the slot list a second to fill for the scrolled-to day before it is laid out.
        StartDriver.idle(Duration.ofSeconds(1));
        driver.show(availability);
        // findViewHolderForAdapterPosition returns null for rows not laid out, which is why
        // driver.show runs first.
        availability.binding.timeSloteListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        availability.binding.actionSave.performClick();
        StartDriver.back(availability, add);

        // The device's last fix is a street away from the Louvre; the user allows location when asked.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8635);
        here.setLongitude(2.3360);
        // simulateLocation sets the position the location manager reports.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        add.binding.locationLayout.performClick();
        StartDriver.allow(add);
        LocationActivity map = (LocationActivity) driver.follow(add);
        map.binding.changeLocation.performClick();
        SearchLocationActivity search = (SearchLocationActivity) driver.follow(map);
        // A partial name; await polls until the autocomplete list holds at least one result.
        search.binding.searchView.setText("louv");
        await(() -> search.autoCompleteSearchAdapter.getItemCount() > 0);
        driver.show(search);
        search.binding.searchPlaceList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a place finishes the search screen once its lookup returns.
        await(search::isFinishing);
        StartDriver.back(search, map);
        driver.show(map);
        map.binding.sendLocation.performClick();
        StartDriver.back(map, add);
        driver.show(add);
        // The add screen must show the picked place's full address.
        assertEquals(LOUVRE, add.binding.location.getText().toString());

        add.binding.saveEvent.performClick();
        // The save opens a dialog, and its actionNotSend button completes the save and finishes
        // the add screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionNotSend).performClick();
        assertTrue(add.isFinishing());
        // After a second, the list's first row is the new meeting.
        StartDriver.idle(Duration.ofSeconds(1));
        driver.show(list);
        ((RecyclerView) list.findViewById(R.id.meetingListView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MeetingDetailsActivity details = (MeetingDetailsActivity) driver.follow(list);
        driver.show(details);
        return details;
    }

    @Test
    public void newUserMakesAMeetingWithGuestsASlotAndAPlaceFoundBySearchAndSeesIt() throws Exception {
        MeetingDetailsActivity details = meetingMadeByANewUser(new StartDriver(0, null), 1);

        List<String> texts = new ArrayList<>();
        StartDriver.texts(details.getWindow().getDecorView(), texts);
        // todayAt(0, 0, 1) is tomorrow; only its formatted day is compared, as the start of one
        // shown text.
        String day = new SimpleDateFormat("EEE, dd MMM").format(todayAt(0, 0, 1).getTime());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Planning", "ann@example.com", "bob@example.com", LOUVRE)));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith(day)));
        Meeting stored = meetings().getAllMeetingList().get(0);
        // The stored latitude differs from the simulated 48.8635, so the saved coordinates are not
        // the device's own position.
        assertEquals(48.8606, stored.getLatitude(), 1e-6);
    }

    @Test
    public void alertOfAMeetingWhoseSlotsAnEditRemovedStillPosts() throws Exception {
        // With local time near noon, saving arms an alarm for today that the test can read.
        StartDriver driver = driverWithTimeLeftToday();
        MeetingDetailsActivity details = meetingMadeByANewUser(driver, 0);
        Meeting meeting = meetings().getAllMeetingList().get(0);
        // The alert's intent is captured before the edit, so it still describes the meeting as it
        // was first saved.
        Intent alert = shadowOf(meetingAlarms().get(0).operation).getSavedIntent();
        details.binding.actionEdit.performClick();
        EditMeetingActivity edit = (EditMeetingActivity) driver.follow(details);
        // The user takes the meeting's only time off again in the availability screen.
        edit.binding.meetingAvailabilityLayout.performClick();
        YourAvailabilityActivity availability = (YourAvailabilityActivity) driver.follow(edit);
        driver.show(availability);
        availability.binding.timeSloteListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        availability.binding.actionSave.performClick();
        StartDriver.back(availability, edit);
        edit.binding.saveEvent.performClick();
        // The stored row has no slots left, yet the old alert intent is still in hand.
        assertTrue(meetings().queryForId(meeting.getId()).getAvailibilityTimeList().isEmpty());

        Context context = ApplicationProvider.getApplicationContext();
        // Delivering the old intent straight to the receiver must still post a notification with
        // the meeting's title under the meeting id.
        new MeetingNotificationBroadcast().onReceive(context, alert);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Planning", shadowOf(manager).getNotification(meeting.getId()).extras.getString("android.title"));
    }

    @Test
    public void editSavesTheRowAndRearmsItsAlarm() throws Exception {
        StartDriver driver = driverWithTimeLeftToday();
        MeetingDetailsActivity details = meetingMadeByANewUser(driver, 0);
        Meeting meeting = meetings().getAllMeetingList().get(0);
        // The trigger before the edit; only the title changes, so the rearmed alarm must keep this
        // time but carry the new name.
        long at = meetingAlarms().get(0).getTriggerAtMs();
        details.binding.actionEdit.performClick();
        EditMeetingActivity activity = (EditMeetingActivity) driver.follow(details);
        activity.binding.addTitle.setText("Planning moved");
        activity.binding.saveEvent.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionNotSend).performClick();

        assertEquals("Planning moved", meetings().queryForId(meeting.getId()).getMeetingName());
        ShadowAlarmManager.ScheduledAlarm alarm = meetingAlarms().get(0);
        assertEquals(at, alarm.getTriggerAtMs());
        assertEquals("Planning moved", shadowOf(alarm.operation).getSavedIntent().getStringExtra("meetingName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEditSavedUnchangedKeepsTheMeetingsLocationTag() throws Exception {
        // A meeting tomorrow at 09:00 with no guests, saved with a location tag; the details
        // screen receives it as the meeting_details extra.
        Meeting meeting = new Meeting("Review", "30 min", "At time of event", "", new ArrayList<>(Arrays.asList(slot(todayAt(9, 0, 1)))));
        meeting.setAddPeopleList(new ArrayList<>());
        meeting.setLocation(LOUVRE);
        meeting.setLocationTag("Office");
        meetings().create(meeting);
        StartDriver driver = new StartDriver(0, null);
        MeetingDetailsActivity details = Robolectric.buildActivity(MeetingDetailsActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), MeetingDetailsActivity.class).putExtra("meeting_details", meeting)).setup().get();
        details.binding.actionEdit.performClick();
        EditMeetingActivity edit = (EditMeetingActivity) driver.follow(details);
        // Saving without touching any field must keep the tag rather than clear it.
        edit.binding.saveEvent.performClick();

        assertTrue(edit.isFinishing());
        assertEquals("Office", meetings().queryForId(meeting.getId()).getLocationTag());
    }

    @Test
    public void detailsShowEachGuestsEmailOnTheEmailLine() throws Exception {
        AddPeople ann = guest("ann@example.com");
        // The name differs from the email, so the test can tell which view shows which.
        ann.setName("Ann");
        Meeting meeting = new Meeting("Review", "30 min", "At time of event", "", new ArrayList<>(Arrays.asList(slot(todayAt(9, 0, 1)))));
        meeting.setAddPeopleList(new ArrayList<>(Arrays.asList(ann)));
        meetings().create(meeting);
        MeetingDetailsActivity details = Robolectric.buildActivity(MeetingDetailsActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), MeetingDetailsActivity.class).putExtra("meeting_details", meeting)).setup().get();

        // The first row of the people list must show the name and the email, each in its own view.
        View row = details.binding.peopleListView.getChildAt(0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("ann@example.com", ((TextView) row.findViewById(R.id.emailId)).getText().toString());
    }

    @Test
    public void deleteRemovesTheRowAndItsAlarm() throws Exception {
        MeetingDetailsActivity details = meetingMadeByANewUser(driverWithTimeLeftToday(), 0);
        Meeting meeting = meetings().getAllMeetingList().get(0);
        // One meeting alarm exists before the delete, so its absence afterwards shows it was
        // cancelled.
        assertEquals(1, meetingAlarms().size());

        details.binding.actionDelete.performClick();
        // The confirm dialog's own delete button carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionDelete).performClick();

        assertNull(meetings().queryForId(meeting.getId()));
        assertTrue(meetingAlarms().isEmpty());
        assertTrue(details.isFinishing());
    }

    @Test
    public void meetingAlertPostsItsNotificationAndArmsTheNextSlot() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Two slots, 09:00 today and 10:30 366 days ahead, so the second lies in a later year.
        Meeting meeting = new Meeting("Review", "30 min", "At time of event", "", new ArrayList<>(Arrays.asList(
                slot(todayAt(9, 0, 0)), slot(todayAt(10, 30, 366)))));
        meeting.setAddPeopleList(new ArrayList<>());
        OpenHelperManager.getHelper(context, DatabaseHelper.class).getMeetingDao().create(meeting);

        // The receiver is called directly with the meeting id as a string in noty_id, instead of
        // through an alarm.
        new MeetingNotificationBroadcast().onReceive(context, new Intent(context, MeetingNotificationBroadcast.class)
                .putExtra("noty_id", String.valueOf(meeting.getId())).putExtra("meetingTime", "now"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Review", shadowOf(manager).getNotification(meeting.getId()).extras.getString("android.title"));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        // The next alarm must be armed at the second slot's start.
        assertEquals(todayAt(10, 30, 366).getTimeInMillis(), next.getTriggerAtMs());
        // The next slot's date as the alert will show it, its weekday in the slot's own year.
        assertEquals(new SimpleDateFormat("EEE, dd MMM").format(todayAt(10, 30, 366).getTime()),
                shadowOf(next.operation).getSavedIntent().getStringExtra("meetingTime"));
    }

    @Test
    public void syncStoresDeviceEventsWithGuestsAsMeetings() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FakeCalendarProvider calendar = FakeCalendarProvider.register();
        long start = todayAt(15, 0, 1).getTimeInMillis();
        // Two device events at 15:00 tomorrow, one with two more emails after the first and one
        // with a single email; only the first may become a meeting.
        long id = calendar.addEvent("Design review", "Agenda", start, "me@example.com", "ann@example.com", "bob@example.com");
        calendar.addEvent("Focus time", "Alone", start, "me@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);

        // Setting up MeetingActivity with calendar access starts the sync; await polls the DAO by
        // the device event's id.
        Robolectric.buildActivity(MeetingActivity.class).setup();
        await(() -> {
            try {
                return !meetings().getMeeting(String.valueOf(id)).isEmpty();
            } catch (Exception e) {
                // The DAO's checked exception is wrapped, so the lambda fits BooleanSupplier.
                throw new RuntimeException(e);
            }
        });
        assertEquals(1, meetings().getAllMeetingList().size());
        Meeting synced = meetings().getMeeting(String.valueOf(id)).get(0);
        assertEquals("Design review", synced.getMeetingName());
        assertTrue(synced.isCalendar());
        // The first email is not among the guests; the other two keep their order.
        assertEquals(Arrays.asList("ann@example.com", "bob@example.com"),
                synced.getAddPeopleList().stream().map(AddPeople::getEmailId).collect(Collectors.toList()));
        assertEquals(start, synced.getAvailibilityTimeList().get(0).getStartTime());
    }

    @Test
    public void availabilityHandsBackTheChosenTimesInTimeOrder() {
        // The static list the availability screen writes to is reset, so it holds only this test's
        // picks.
        AddMeetingActivity.availibilityTimeList = new ArrayList<>();
        YourAvailabilityActivity activity = Robolectric.buildActivity(YourAvailabilityActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), YourAvailabilityActivity.class).putExtra("isAddMeeting", true)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Picks the first slot on each of the next seven days; the window is laid out after each
        // scroll so the first row has a view holder to click.
        for (int days = 1; days <= 7; days++) {
            LocalDate day = LocalDate.now().plusDays(days);
            activity.binding.calendarViewNew.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            activity.binding.timeSloteListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        activity.binding.actionSave.performClick();

        // The meeting's alert arms "the next slot" by list position, so the list runs in time order.
        List<Long> starts = AddMeetingActivity.availibilityTimeList.stream()
                .map(Meeting.AvailibilityTime::getStartTime).collect(Collectors.toList());
        // Seven picks, one per day, and the list must equal its own sorted copy.
        assertEquals(7, starts.size());
        assertEquals(starts.stream().sorted().collect(Collectors.toList()), starts);
    }

    @Test
    public void guestNeedsAValidEmail() {
        AddPeopleActivity activity = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        // An invalid address must keep the screen open; a valid one finishes it with the guests as
        // JSON in the addPeopleList extra.
        activity.binding.addPeopleEdittext.setText("not an email");
        activity.binding.addPeopleDone.performClick();
        assertFalse(activity.isFinishing());

        activity.binding.addPeopleEdittext.setText("ann@example.com");
        activity.binding.addPeopleDone.performClick();
        assertTrue(activity.isFinishing());
        // Gson reads the extra as an array, and its first entry must carry the entered email.
        AddPeople[] people = new Gson().fromJson(
                shadowOf(activity).getResultIntent().getStringExtra("addPeopleList"), AddPeople[].class);
        assertEquals("ann@example.com", people[0].getEmailId());
    }
}
