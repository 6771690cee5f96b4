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
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.FakeCalendarProvider;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.services.MeetingNotificationBroadcast;
import calendar.agenda.schedule.event.services.MeetingNotificationSender;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import local.server.LocalServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    private static LocalServers servers;

    /**
     * BaseThemeActivity sends the user to the permission screen unless these are granted; the
     * notification service is answered as it does once full-screen intents are allowed.
     */
    static void grantScreenPermissions() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Class<?> service = Class.forName("android.app.INotificationManager");
        Object system = ReflectionHelpers.callStaticMethod(NotificationManager.class, "getService");
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service}, (proxy, method, args) -> method.getName().equals("canUseFullScreenIntent")
                        ? Boolean.TRUE : method.invoke(system, args)));
    }

    @Before
    public void grant() throws Exception {
        grantScreenPermissions();
        OpenHelperManager.setHelper(new DatabaseHelper(ApplicationProvider.getApplicationContext()));
    }

    private static MeetingDao meetings() throws Exception {
        return OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class).getMeetingDao();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
    }

    private static Meeting stored(String name, Meeting.AvailibilityTime... slots) throws Exception {
        Meeting meeting = new Meeting(name, "30 min", "At time of event", "", new ArrayList<>(Arrays.asList(slots)));
        meeting.setAddPeopleList(new ArrayList<>());
        meetings().create(meeting);
        return meeting;
    }

    /** One set of local servers per class loader, like RestApi's clients that keep their base URL. */
    static synchronized LocalServers servers() throws Exception {
        if (servers == null) servers = LocalServers.start();
        return servers;
    }

    /** Runs the main looper until the condition holds, while the io threads answer. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Meeting.AvailibilityTime slot(Calendar at) {
        return new Meeting.AvailibilityTime("", at.getTimeInMillis(), at.getTimeInMillis(),
                new SimpleDateFormat("EEE, dd MMM").format(at.getTime()));
    }

    private static Calendar todayAt(int hour, int minute, int addDays) {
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
        people.setName(email);
        return people;
    }

    @Test
    public void meetingWithTwoGuestsAndASlotIsStoredWithItsAlarm() throws Exception {
        AddMeetingActivity activity = Robolectric.buildActivity(AddMeetingActivity.class).setup().get();
        activity.binding.addTitle.setText("Planning");
        AddMeetingActivity.availibilityTimeList.add(slot(todayAt(23, 59, 0)));
        activity.onActivityResult(1500, Activity.RESULT_OK, new Intent().putExtra("addPeopleList",
                new Gson().toJson(Arrays.asList(guest("ann@example.com"), guest("bob@example.com")))));
        activity.binding.saveEvent.performClick();

        Meeting stored = OpenHelperManager.getHelper(activity, DatabaseHelper.class).getMeetingDao().getAllMeetingList()
                .stream().filter(m -> m.getMeetingName().equals("Planning")).findFirst().get();
        assertEquals(2, stored.getAddPeopleList().size());
        assertEquals(1, stored.getAvailibilityTimeList().size());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(MeetingNotificationBroadcast.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void meetingAlertPostsItsNotificationAndArmsTheNextSlot() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Meeting meeting = new Meeting("Review", "30 min", "At time of event", "", new ArrayList<>(Arrays.asList(
                slot(todayAt(9, 0, 0)), slot(todayAt(10, 30, 366)))));
        meeting.setAddPeopleList(new ArrayList<>());
        OpenHelperManager.getHelper(context, DatabaseHelper.class).getMeetingDao().create(meeting);

        new MeetingNotificationBroadcast().onReceive(context, new Intent(context, MeetingNotificationBroadcast.class)
                .putExtra("noty_id", String.valueOf(meeting.getId())).putExtra("meetingTime", "now"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Review", shadowOf(manager).getNotification(meeting.getId()).extras.getString("android.title"));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        assertEquals(todayAt(10, 30, 366).getTimeInMillis(), next.getTriggerAtMs());
        // The next slot's date as the alert will show it, its weekday in the slot's own year.
        assertEquals(new SimpleDateFormat("EEE, dd MMM").format(todayAt(10, 30, 366).getTime()),
                shadowOf(next.operation).getSavedIntent().getStringExtra("meetingTime"));
    }

    @Test
    public void alertOfAMeetingWhoseSlotsAnEditRemovedStillPosts() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Meeting meeting = stored("Review", slot(todayAt(23, 59, 0)));
        new MeetingNotificationSender().addNotification(context, meeting);
        Intent alert = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        EditMeetingActivity edit = Robolectric.buildActivity(EditMeetingActivity.class,
                new Intent(context, EditMeetingActivity.class).putExtra("meeting_details", meeting)).setup().get();
        // The availability screen closed with every time removed.
        EditMeetingActivity.availibilityTimeList = new ArrayList<>();
        edit.onActivityResult(1001, Activity.RESULT_OK, null);
        edit.binding.saveEvent.performClick();

        new MeetingNotificationBroadcast().onReceive(context, alert);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Review", shadowOf(manager).getNotification(meeting.getId()).extras.getString("android.title"));
    }

    @Test
    public void editSavesTheRowAndRearmsItsAlarm() throws Exception {
        Meeting meeting = stored("Review", slot(todayAt(23, 59, 0)));
        EditMeetingActivity activity = Robolectric.buildActivity(EditMeetingActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), EditMeetingActivity.class).putExtra("meeting_details", meeting)).setup().get();
        activity.binding.addTitle.setText("Review moved");
        activity.binding.saveEvent.performClick();

        assertEquals("Review moved", meetings().queryForId(meeting.getId()).getMeetingName());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(todayAt(23, 59, 0).getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals("Review moved", shadowOf(alarm.operation).getSavedIntent().getStringExtra("meetingName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheRowAndItsAlarm() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Meeting meeting = stored("Review", slot(todayAt(23, 59, 0)));
        new MeetingNotificationSender().addNotification(context, meeting);
        assertEquals(1, alarms().getScheduledAlarms().size());

        MeetingDetailsActivity activity = Robolectric.buildActivity(MeetingDetailsActivity.class,
                new Intent(context, MeetingDetailsActivity.class).putExtra("meeting_details", meeting)).setup().get();
        activity.binding.actionDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.actionDelete).performClick();

        assertNull(meetings().queryForId(meeting.getId()));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void syncStoresDeviceEventsWithGuestsAsMeetings() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FakeCalendarProvider calendar = FakeCalendarProvider.register();
        long start = todayAt(15, 0, 1).getTimeInMillis();
        long id = calendar.addEvent("Design review", "Agenda", start, "me@example.com", "ann@example.com", "bob@example.com");
        calendar.addEvent("Focus time", "Alone", start, "me@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);

        Robolectric.buildActivity(MeetingActivity.class).setup();
        await(() -> {
            try {
                return !meetings().getMeeting(String.valueOf(id)).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(1, meetings().getAllMeetingList().size());
        Meeting synced = meetings().getMeeting(String.valueOf(id)).get(0);
        assertEquals("Design review", synced.getMeetingName());
        assertTrue(synced.isCalendar());
        assertEquals(Arrays.asList("ann@example.com", "bob@example.com"),
                synced.getAddPeopleList().stream().map(AddPeople::getEmailId).collect(Collectors.toList()));
        assertEquals(start, synced.getAvailibilityTimeList().get(0).getStartTime());
    }

    @Test
    public void availabilityHandsBackTheChosenTimesInTimeOrder() {
        AddMeetingActivity.availibilityTimeList = new ArrayList<>();
        YourAvailabilityActivity activity = Robolectric.buildActivity(YourAvailabilityActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), YourAvailabilityActivity.class).putExtra("isAddMeeting", true)).setup().get();
        View root = activity.getWindow().getDecorView();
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
        assertEquals(7, starts.size());
        assertEquals(starts.stream().sorted().collect(Collectors.toList()), starts);
    }

    @Test
    public void guestNeedsAValidEmail() {
        AddPeopleActivity activity = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        activity.binding.addPeopleEdittext.setText("not an email");
        activity.binding.addPeopleDone.performClick();
        assertFalse(activity.isFinishing());

        activity.binding.addPeopleEdittext.setText("ann@example.com");
        activity.binding.addPeopleDone.performClick();
        assertTrue(activity.isFinishing());
        AddPeople[] people = new Gson().fromJson(
                shadowOf(activity).getResultIntent().getStringExtra("addPeopleList"), AddPeople[].class);
        assertEquals("ann@example.com", people[0].getEmailId());
    }

    @Test
    public void placeSearchListsMatchingPlacesAndReturnsTheChosenOne() throws Exception {
        servers();
        LatLng louvre = new LatLng(48.8606, 2.3376);
        ActivityController<SearchLocationActivity> controller = Robolectric.buildActivity(SearchLocationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchLocationActivity.class)
                        .putExtra("location_lat_long", louvre)).setup();
        SearchLocationActivity activity = controller.get();
        activity.binding.searchView.setText("museum");
        await(() -> activity.autoCompleteSearchAdapter.getItemCount() > 0);
        assertEquals(1, activity.autoCompleteSearchAdapter.getItemCount());
        assertEquals("Louvre Museum", activity.autoCompleteSearchAdapter.getItem(0).getStructured_formatting().getMain_text());

        activity.onSearchPlaceItemClick(activity.autoCompleteSearchAdapter.getItem(0));
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Louvre Museum", result.getStringExtra("location_name"));
        assertEquals(louvre, result.getParcelableExtra("location_lat_long"));
    }
}
