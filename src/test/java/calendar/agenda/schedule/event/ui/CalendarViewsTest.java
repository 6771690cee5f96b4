/*
 * Checks that the app's calendar screens show events stored in the app's database or read from the
 * device calendar. Before each test, storeEventsAndLoad grants the permissions the screens need
 * and hands OpenHelperManager a DatabaseHelper. It then stores one event today and one 40 days
 * later, and load rebuilds the GetEventList singleton and waits until it has finished reading.
 * Screens are built through Robolectric and read by shown, which lets queued work settle, lays the
 * window out, draws it to a bitmap canvas, and gathers both drawn text and visible TextView text.
 * Week agenda tests read and tap the pager's current page through page, find and tapRow.
 */
package calendar.agenda.schedule.event.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.time.ZoneId;

import calendar.agenda.schedule.event.FakeCalendarProvider;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.AgendaActivity;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;
import calendar.agenda.schedule.event.ui.activity.MonthViewNewActivity;
import calendar.agenda.schedule.event.ui.activity.SearchActivity;
import calendar.agenda.schedule.event.ui.activity.WeekAgendaActivity;
import calendar.agenda.schedule.event.ui.activity.WeekViewActivity;
import calendar.agenda.schedule.event.ui.activity.YearMonthViewActivity;
import calendar.agenda.schedule.event.ui.fragment.WeekAgendaVerticallyFragment;
import calendar.agenda.schedule.event.ui.fragment.YearViewFragment;
import calendar.agenda.schedule.event.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSettings;

/** Each calendar view shows the events of a day stored through DatabaseHelper; search matches titles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CalendarViewsTest {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Forty days ahead always falls in a later week and a later month than today, so views opened
     * on today's period show only the first event; AgendaActivity is opened on that day to find
     * the second.
     */
    private static final LocalDate LATER = TODAY.plusDays(40);
    private Application app;

    @Before
    public void storeEventsAndLoad() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // These grants and the full-screen-intent answer keep the screens from sending the user to
        // the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        calendar.agenda.schedule.event.StartDriver.grantFullScreenIntent();
        // The app reaches the database through OpenHelperManager, whose helper outlives a test.
        com.j256.ormlite.android.apptools.OpenHelperManager.setHelper(new DatabaseHelper(app));
        // A second helper writes the two events and is closed, while the one handed to
        // OpenHelperManager stays open for the screens.
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.getEventDao().create(event("Dentist visit", TODAY));
        helper.getEventDao().create(event("Team lunch", LATER));
        helper.close();
        load();
    }

    /** Builds GetEventList afresh and waits until it has read its sources. */
    private void load() throws Exception {
        // Clearing the static instance makes getEventListInstance build a new list that reads the
        // events just stored, not one left from an earlier test.
        GetEventList.getEventList = null;
        GetEventList events = GetEventList.getEventListInstance(app);
        // isCallEventList stays true while reading; up to 500 rounds of about 10 ms, some five
        // seconds, are allowed, and the assertion fails the test if reading has not finished.
        for (int i = 0; i < 500 && events.isCallEventList(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(events.isCallEventList());
    }

    private static Event event(String title, LocalDate day) {
        // Starts at 10:00 local time on the given day and ends 3,600,000 ms (one hour) later; the
        // same start and end fill both time pairs of the constructor.
        long start = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return new Event(title, day.toString(), 0, "", "", "", start, start + 3_600_000L,
                start, start + 3_600_000L, "", false, 10, "");
    }

    @Test
    public void homeViewsShowTheDaysEvents() {
        // Default-view codes as CalendarViewActivity stores them: month, week 7 days, week agenda
        // horizontal and vertical, week 3 days, day, month-day; 8 is the event list tab.
        for (int code : new int[]{1, 2, 3, 4, 5, 6, 11, 8}) {
            // Both the default and the last selected view are set, so HomeActivity opens on this
            // code.
            AppPreferences.setDefaultView(app, code);
            AppPreferences.setLastSelectView(app, code);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The event list tab is switched to explicitly after setup, on top of the stored
            // preferences.
            if (code == 8) home.setTabViewFragment(8);
            assertTrue("view " + code, shown(home).contains("Dentist visit"));
            // Codes 3 and 4 both show a week agenda, so only the type of the container's first
            // child fragment tells the vertical one apart.
            if (code == 4) {
                Fragment agenda = home.getSupportFragmentManager().findFragmentById(R.id.container);
                assertTrue(agenda.getChildFragmentManager().getFragments().get(0) instanceof WeekAgendaVerticallyFragment);
            }
        }
    }

    @Test
    public void yearViewOpensTheTappedMonthWithItsEvents() {
        // Code 0 puts a YearViewFragment in the container, which the cast below relies on.
        AppPreferences.setDefaultView(app, 0);
        AppPreferences.setLastSelectView(app, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        YearViewFragment year = (YearViewFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // passData gets the year and the zero-based month, so a current month of March is passed
        // as 2; the screen must then show the month with today's event.
        year.getYearViewAdapter().passData(TODAY.getYear(), TODAY.getMonthValue() - 1, 0);
        assertTrue(shown(home).contains("Dentist visit"));
    }

    @Test
    public void screensShowTheDaysEvents() {
        assertTrue(shown(start(MonthViewNewActivity.class, new Intent())).contains("Dentist visit"));
        assertTrue(shown(start(YearMonthViewActivity.class, new Intent())).contains("Dentist visit"));
        assertTrue(shown(start(WeekAgendaActivity.class, new Intent())).contains("Dentist visit"));
        // Only the week view is given an extra here; the other screens open on today without one.
        assertTrue(shown(start(WeekViewActivity.class, new Intent().putExtra("week_range", 7))).contains("Dentist visit"));
        // The widget opens the agenda on a day.
        Intent day = new Intent().putExtra("select_year", LATER.getYear())
                .putExtra("select_month", LATER.getMonthValue()).putExtra("select_date", LATER.getDayOfMonth());
        // select_month takes the one-based value of getMonthValue, unlike the zero-based month
        // passed to passData above.
        assertTrue(shown(start(AgendaActivity.class, day)).contains("Team lunch"));
    }

    @Test
    public void deviceCalendarEventsShowOnTheirDay() throws Exception {
        LocalDate day = TODAY.plusDays(3);
        // Registers FakeCalendarProvider with one event at 09:00 three days ahead, which the list
        // can see only after calendar access is granted.
        FakeCalendarProvider.register().addEvent("Board meeting", "Quarterly figures",
                day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "me@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // load rebuilds the list so that it reads the device calendar as well as the app's table.
        load();
        // getAllEventlist is keyed by LocalDate, so the event must be listed under its own day.
        assertTrue(GetEventList.getEventListInstance(app).getAllEventlist().get(day).stream()
                .anyMatch(event -> "Board meeting".equals(event.getEventname())));
        Intent open = new Intent().putExtra("select_year", day.getYear())
                .putExtra("select_month", day.getMonthValue()).putExtra("select_date", day.getDayOfMonth());
        assertTrue(shown(start(AgendaActivity.class, open)).contains("Board meeting"));
    }

    @Test
    public void weekAgendaPagesToTheNextAndPreviousWeek() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        // An event seven days ahead belongs to next week's page, and load rebuilds the list so the
        // screen sees it.
        helper.getEventDao().create(event("Budget review", TODAY.plusDays(7)));
        helper.close();
        load();
        WeekAgendaActivity agenda = start(WeekAgendaActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = agenda.findViewById(R.id.weekPager);
        // The first page is this week, which must not hold the event seven days out.
        assertFalse(page(agenda, pager).contains("Budget review"));
        // Paging forward and then back checks both directions, and that each page holds only its
        // own week's events.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        String next = page(agenda, pager);
        assertTrue(next, next.contains("Budget review"));
        assertFalse(next.contains("Dentist visit"));
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        assertTrue(page(agenda, pager).contains("Dentist visit"));
    }

    @Test
    public void monthViewReloadedAfterAnUpdateListsEachMonthOnce() {
        AppPreferences.setDefaultView(app, 1);
        AppPreferences.setLastSelectView(app, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Renders once so the month list is built before its size is taken.
        shown(home);
        androidx.recyclerview.widget.RecyclerView months = home.getSupportFragmentManager()
                .findFragmentById(R.id.container).requireView().findViewById(R.id.monthListView);
        int count = months.getAdapter().getItemCount();
        // As a saved task or arriving holidays post it.
        calendar.agenda.schedule.event.utils.RxBus.getInstance().post(new calendar.agenda.schedule.event.eventModel.UpdateView());
        shown(home);
        // Handling the update must replace the months, not add them again, so the row count stays
        // the same.
        assertEquals(count, months.getAdapter().getItemCount());
    }

    @Test
    public void dayViewListsEachDayOnceAfterAnUpdateAndJumpsBackToTodayAfterLastYearIsLoaded() {
        // Code 6 is the day view, per the list of view codes in the first test.
        AppPreferences.setDefaultView(app, 6);
        AppPreferences.setLastSelectView(app, 6);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shown(home);
        androidx.recyclerview.widget.RecyclerView days = home.getSupportFragmentManager()
                .findFragmentById(R.id.container).requireView().findViewById(R.id.agendaList);
        int count = days.getAdapter().getItemCount();
        calendar.agenda.schedule.event.utils.RxBus.getInstance().post(new calendar.agenda.schedule.event.eventModel.UpdateView());
        shown(home);
        // As with months, the update must not repeat days in the list.
        assertEquals(count, days.getAdapter().getItemCount());
        // Scrolling up to the first row puts last year's days in front.
        for (int i = 0; i < 20 && days.getAdapter().getItemCount() == count; i++) {
            days.scrollToPosition(1);
            shown(home);
            days.scrollBy(0, -30);
            shown(home);
        }
        assertTrue(days.getAdapter().getItemCount() > count);
        // Tapping the current-date layout must bring today's row back into view after older days
        // were added in front.
        home.findViewById(R.id.currentDateLayout).performClick();
        shown(home);
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) days.getLayoutManager();
        StringBuilder first = new StringBuilder();
        // Only the first visible row is read, so the check fails if the list is still showing
        // earlier days.
        collect(rows.findViewByPosition(rows.findFirstVisibleItemPosition()), first);
        assertTrue(first.toString(), first.toString().contains("Dentist visit"));
    }

    @Test
    public void monthDayViewKeepsTheSelectedDaysListWhenAnEventIsAdded() {
        AppPreferences.setDefaultView(app, 11);
        AppPreferences.setLastSelectView(app, 11);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shown(home);
        Fragment month = home.getSupportFragmentManager().findFragmentById(R.id.container);
        View view = month.requireView();
        ((com.haibin.calendarview.CalendarView) view.findViewById(R.id.calendarViewNew))
                .scrollToCalendar(TODAY.getYear(), TODAY.getMonthValue(), TODAY.getDayOfMonth());
        // The add button opens a sheet as the month fragment's first child fragment; idling lets
        // that transaction commit.
        view.findViewById(R.id.addEvent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = month.getChildFragmentManager().getFragments().get(0).requireView();
        ((TextView) sheet.findViewById(R.id.edtInput)).setText("Gym");
        // After saving, the new title must show in the selected day's list, which stays visible
        // while the all-events list stays hidden.
        sheet.findViewById(R.id.txtSave).performClick();
        String text = shown(home);
        assertTrue(text, text.contains("Gym"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.eventListView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.allEventListView).getVisibility());
    }

    @Test
    public void anAddSheetOpenedFromAViewClosesWhenHomePauses() {
        AppPreferences.setDefaultView(app, 11);
        AppPreferences.setLastSelectView(app, 11);
        // The controller is kept so the same activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shown(controller.get());
        Fragment month = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        month.requireView().findViewById(R.id.addEvent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child fragment, the sheet, is open before the pause.
        assertEquals(1, month.getChildFragmentManager().getFragments().size());
        controller.pause().resume();
        shown(controller.get());
        // After pause and resume, the month fragment must hold no child fragments.
        assertTrue(month.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void weekAgendaRowOpensItsEventOnceAfterPaging() {
        AppPreferences.setWeekViewShowId(app, 0);
        // Idles first, so screens from earlier tests handle the last load's update now rather than
        // during this test.
        settle();
        WeekAgendaActivity agenda = start(WeekAgendaActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = agenda.findViewById(R.id.weekPager);
        // Goes a page forward and back before tapping, so the tap lands on a page revisited after
        // paging.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        page(agenda, pager);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        tapRow(agenda, pager, "Dentist visit");
        // The first started activity must carry the tapped event; no second start may follow, so a
        // single tap opens the event only once.
        Intent open = shadowOf(agenda).getNextStartedActivityForResult().intent;
        assertEquals("Dentist visit", ((Event) open.getSerializableExtra("event_details")).getEventname());
        assertNull(shadowOf(agenda).getNextStartedActivityForResult());
    }

    @Test
    public void weekAgendaShowsARenamedDeviceCalendarEventUnderItsNewName() throws Exception {
        AppPreferences.setWeekViewShowId(app, 0);
        // With a holiday country chosen, device calendar events are not copied into the app's own
        // table, so they keep only their calendar id.
        AppPreferences.setSelectedCountry(app, "India");
        // The device event is today at 09:00, so it shows on the first page.
        FakeCalendarProvider.register().addEvent("Board meeting", "Quarterly figures",
                TODAY.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "me@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        load();
        settle();
        WeekAgendaActivity agenda = start(WeekAgendaActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = agenda.findViewById(R.id.weekPager);
        tapRow(agenda, pager, "Board meeting");
        Intent open = shadowOf(agenda).getNextStartedActivityForResult().intent;
        // The details screen gets its own copy of the event, as across a real screen boundary.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(open.getSerializableExtra("event_details"));
        Event edited = (Event) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The copy's event id is 0, in line with the event not being copied into the app's own
        // table.
        assertEquals(0, edited.getEventId());
        // What the details screen returns after the event was renamed in the edit screen.
        edited.setEventname("Board meeting moved");
        // The edited copy goes back under the request's intent with delete false, as after a
        // rename.
        shadowOf(agenda).receiveResult(open, Activity.RESULT_OK,
                new Intent().putExtra("event_details", edited).putExtra("delete", false));
        String shown = page(agenda, pager);
        assertTrue(shown, shown.contains("Board meeting moved"));
        // Split into lines, the old title must not appear as a whole line, while the new title,
        // which contains it, may.
        assertFalse(shown, java.util.Arrays.asList(shown.split("\n")).contains("Board meeting"));
        assertTrue(shown, shown.contains("Dentist visit"));
    }

    /** Lets screens of earlier tests, still subscribed to the app's update bus, take the last load's update. */
    private static void settle() {
        // Thirty rounds of idling and 10 ms sleeps, about 300 ms in all; an interrupted sleep is
        // ignored and the loop goes on.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Taps, as a finger does, the row showing the title in the current page's day lists. */
    private static void tapRow(WeekAgendaActivity agenda, androidx.viewpager.widget.ViewPager pager, String title) {
        // Renders the page first, so its rows are laid out with positions to tap.
        page(agenda, pager);
        // FragmentPagerAdapter tags each page fragment as android:switcher: followed by the pager
        // id and the position, so this finds the current page's fragment.
        View row = find(agenda.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.weekPager + ":" + pager.getCurrentItem()).getView(), title);
        // find returns only a direct child of a RecyclerView, so its parent is the list that takes
        // the touch.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // The row's centre in the list's coordinates; a down and an up 10 ms later at the same
        // point make a tap, not a drag or a long press.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The RecyclerView row under view whose texts include the title. */
    private static View find(View view, String title) {
        // A view whose parent is a RecyclerView counts as a row; it matches if any of its visible
        // texts contains the title, and its children are not searched further.
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            StringBuilder text = new StringBuilder();
            collect(view, text);
            return text.toString().contains(title) ? view : null;
        }
        // Otherwise the children are searched depth first, and the first matching row wins; null
        // comes back when none matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = find(((ViewGroup) view).getChildAt(i), title);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** Text of the pager's current page. */
    private static String page(WeekAgendaActivity agenda, androidx.viewpager.widget.ViewPager pager) {
        // shown settles and draws the whole window, but only the current page's own views are then
        // collected, so text from other pages is left out.
        shown(agenda);
        StringBuilder text = new StringBuilder();
        collect(agenda.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.weekPager + ":" + pager.getCurrentItem()).getView(), text);
        return text.toString();
    }

    @Test
    public void searchFindsAnEventByItsTitleOnly() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        TextView field = search.findViewById(R.id.searchView);
        // The lowercase query must still find the capitalised title, and the other stored event
        // must not be listed.
        field.setText("dentist");
        assertTrue(shown(search).contains("Dentist visit"));
        assertFalse(shown(search).contains("Team lunch"));
        // A word found in no title must list no event.
        field.setText("holiday");
        assertFalse(shown(search).contains("Dentist visit"));
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass fills in the component, so callers pass an intent with only their extras.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** Text of the visible TextViews and the text drawn by custom views, after work settles. */
    private static String shown(Activity activity) {
        // Thirty rounds of idle and 10 ms sleeps, about 300 ms, let background loads post their
        // results before drawing.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 layout gives every view a size, so it draws its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Under the class's LEGACY graphics mode, ShadowCanvas records the text that custom views
        // draw with drawText rather than through TextViews.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        StringBuilder text = new StringBuilder();
        // Each recorded text draw adds one line.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            text.append(drawn.getDrawnTextEvent(i).text).append('\n');
        }
        // Visible TextViews are appended after the drawn text, so a title may appear twice;
        // callers only test whether it is present.
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped with all its children, so hidden lists add no
        // text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
