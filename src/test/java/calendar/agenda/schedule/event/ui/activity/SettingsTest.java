/*
 * Drives the app's settings screens under Robolectric and checks each choice where it takes
 * effect. It looks at the time pattern read back through Utils, the stored theme preferences, the
 * request the local FeedbackServer receives, the first column of Home's month grid, the fragment
 * Home opens, the task notification that is not posted and the titles on the family-apps list.
 * Each test builds its activities and acts on them through clicks, dialog items or raw touch
 * events. It idles the main looper wherever posted work must run, then asserts on preferences,
 * started intents or rendered views. The helpers laidOut and find give tests a bound view tree and
 * the views of one class inside it.
 */
package calendar.agenda.schedule.event.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthView;
import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.services.NotificationTaskBroadcast;
import calendar.agenda.schedule.event.ui.fragment.WeekViewFragment;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import local.server.FeedbackServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before every test so that the screen permissions from MeetingsTest are in place and
     * OpenHelperManager returns a helper bound to the current application context for all database
     * access the screens make.
     */
    @Before
    public void grant() throws Exception {
        MeetingsTest.grantScreenPermissions();
        OpenHelperManager.setHelper(new DatabaseHelper(ApplicationProvider.getApplicationContext()));
    }

    /** Lays the screen out as a phone does, so lists bind their rows. */
    private static View laidOut(android.app.Activity activity) {
        // Runs work already posted to the main thread first, so the view tree is complete before
        // it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measures the decor view at an exact 1080 by 1920 size and lays it out to match; without
        // a real size, list views would have no room and would bind no rows for the tests to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Walks the tree depth first in child order, adding the root itself when it matches. It
     * appends every instance of type to found and returns that same list, so callers can pass a
     * fresh ArrayList inline.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /**
     * isTheme true gives the premium-theme case and false the colour case; selectedPos is the
     * entry that Apply acts on, as the two theme tests show.
     */
    private static Intent themeView(boolean isTheme, int pos) {
        return new Intent(ApplicationProvider.getApplicationContext(), ThemeViewActivity.class)
                .putExtra("isTheme", isTheme).putExtra("selectedPos", pos);
    }

    @Test
    public void twentyFourHourFormatChangesTheTimePattern() {
        DateTimeSettingsActivity activity = Robolectric.buildActivity(DateTimeSettingsActivity.class).setup().get();
        // Each choice reopens the time-format dialog and reads the latest one. Item 2 must store
        // the 24-hour pattern and item 1 the 12-hour pattern with its AM/PM marker.
        activity.binding.loutTimeFormat.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("HH:mm", Utils.getTimeFormateSetting(activity));
        activity.binding.loutTimeFormat.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("hh:mm a", Utils.getTimeFormateSetting(activity));
    }

    @Test
    public void colourIsAppliedFree() {
        // Colour index 4 needs no payment: Apply finishes the screen and stores the colour type
        // with index 4.
        ThemeViewActivity activity = Robolectric.buildActivity(ThemeViewActivity.class, themeView(false, 4)).setup().get();
        activity.findViewById(R.id.txtApply).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("type_color", AppPreferences.getThemeType(activity));
        assertEquals(4, AppPreferences.getCalenderColorSelect(activity));
    }

    @Test
    public void premiumThemeStaysLockedUnpaid() {
        // Premium theme 2, unpaid, leaves Apply without effect: the screen stays open and the
        // stored type is still the colour type.
        ThemeViewActivity activity = Robolectric.buildActivity(ThemeViewActivity.class, themeView(true, 2)).setup().get();
        activity.findViewById(R.id.txtApply).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("type_color", AppPreferences.getThemeType(activity));
    }

    @Test
    public void feedbackReachesTheServerWithItsFields() throws Exception {
        FeedbackServer server = MeetingsTest.servers().feedback;
        // The server's list is shared, so the size taken before this submit is the index at which
        // this test's request lands.
        int before = server.received().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), FeedbackActivity.class).putExtra("rate", 2f)).setup().get();
        activity.findViewById(R.id.txtSpeed).performClick();
        ((EditText) activity.findViewById(R.id.edtSuggestion)).setText("More colours");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The request is read only after the activity finishes, which marks the submit as done.
        MeetingsTest.await(activity::isFinishing);

        JsonObject body = server.received().get(before).body();
        assertEquals("2.0", body.get("rating").getAsString());
        assertEquals("Improvements : Speed Efficiency\nOther Suggestion : More colours", body.get("suggestion").getAsString());
        assertEquals(activity.getPackageName(), body.get("package_name").getAsString());
    }

    @Test
    public void emptyFeedbackCannotBeSent() throws Exception {
        FeedbackServer server = MeetingsTest.servers().feedback;
        int before = server.received().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = laidOut(activity).findViewById(R.id.btnSubmit);
        // A finger on Submit, as the user taps it with nothing chosen or typed.
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10, 10) go through the view's own touch handling rather
        // than performClick.
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the tap posted. Afterwards there must be no toast at all and no new
        // request on the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received().size());
    }

    @Test
    public void weekStartChosenIsTheFirstColumnOfHomesMonthGrid() throws Exception {
        DateTimeSettingsActivity settings = Robolectric.buildActivity(DateTimeSettingsActivity.class).setup().get();
        // Item 2, confirmed with the positive button, is the week start that the corner-cell check
        // below proves to be Saturday.
        settings.binding.loutFirstDayOfWeek.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A month that begins on a Sunday, opened in Home's month view as the year view opens it.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        while (first.getDayOfWeek() != DayOfWeek.SUNDAY) first = first.plusMonths(1);
        // The month is passed as "year,month" with a zero-based month, so month value 3 is sent as
        // 2.
        MyApplication.getInstance().fromYearMonthActivity = first.getYear() + "," + (first.getMonthValue() - 1);
        AppPreferences.setDefaultView(settings, 1);
        // The events are loaded first, so the month view is not rebuilt for them after it opens.
        GetEventList events = GetEventList.getEventListInstance(settings);
        MeetingsTest.await(() -> !events.isCallEventList());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<DayModel> cells = null;
        // Home may hold several MonthView pages, and pages with no data yet have null dayModels.
        // Cell 20 of any page lies inside that page's own month, so the page whose cell 20 has the
        // target month is the one kept.
        for (MonthView grid : find(laidOut(home), MonthView.class, new ArrayList<>())) {
            List<DayModel> shown = ReflectionHelpers.getField(grid, "dayModels");
            if (shown != null && shown.get(20).getMonth() == first.getMonthValue()) cells = shown;
        }
        DayModel corner = cells.get(0);
        // Week start Saturday and the 1st on a Sunday: cell 0 must be the Saturday before, and
        // cell 1 the 1st.
        assertEquals(DayOfWeek.SATURDAY, LocalDate.of(corner.getYear(), corner.getMonth(), corner.getDay()).getDayOfWeek());
        assertEquals(1, cells.get(1).getDay());
    }

    @Test
    public void defaultViewChosenIsTheViewHomeOpensOnNextStart() {
        CalendarViewActivity settings = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        // Choosing Week and applying restarts Home. Feeding the started intent to a new
        // HomeActivity must leave a WeekViewFragment in its container.
        settings.findViewById(R.id.relativeWeek).performClick();
        settings.findViewById(R.id.txtApply).performClick();
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeekViewFragment);
    }

    @Test
    public void taskNotificationSwitchedOffPostsNoTaskAlert() throws Exception {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // One click on switchTask turns task notifications off before the task exists.
        settings.binding.switchTask.performClick();
        // A type 11 entry for today stands as the task. Its id is filled in when the DAO creates
        // it, and the broadcast carries that id as a string under noty_id.
        Event task = new Event("Call mom", LocalDate.now().toString(), 0L, 0L, 11, false, false, 0L, 0L);
        new DatabaseHelper(settings).getEventDao().create(task);
        // The intent NotificationSender.setNotificationTask puts in the task's alarm.
        new NotificationTaskBroadcast().onReceive(settings, new Intent(settings, NotificationTaskBroadcast.class)
                .putExtra("noty_id", String.valueOf(task.getEventId())).putExtra("event_name", "Call mom").putExtra("event_time", ""));
        // No notification of any kind may be posted for the task.
        assertEquals(0, shadowOf(settings.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void moreAppsListsTheFamilyAppsOfRemoteConfig() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // More Apps must start FamilyAppsActivity. After layout, the txt_Title texts of its bound
        // rows are collected, and exactly one title, "Sample Notes", is expected.
        home.findViewById(R.id.mIVMoreApps).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FamilyAppsActivity.class.getName(), open.getComponent().getClassName());
        FamilyAppsActivity apps = Robolectric.buildActivity(FamilyAppsActivity.class, open).setup().get();
        List<String> names = new ArrayList<>();
        for (TextView text : find(laidOut(apps), TextView.class, new ArrayList<>())) {
            if (text.getId() == R.id.txt_Title) names.add(text.getText().toString());
        }
        assertEquals(List.of("Sample Notes"), names);
    }
}
