/*
 * Robolectric tests of the app's start path. The first test runs StartDriver twice within one
 * test, so preferences written by the first run are still present for the second. names() turns
 * the driver's recorded activities into a list of screen names for comparison. The other two tests
 * build a single activity directly and read what it started or scheduled from Robolectric's
 * shadows.
 */
package calendar.agenda.schedule.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import calendar.agenda.schedule.event.ui.activity.LanguageActivity;
import calendar.agenda.schedule.event.ui.activity.OverlayPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunInSpanishReachesHomeInSpanishAndASecondLaunchSkipsTheFirstRunScreens() {
        StartDriver driver = new StartDriver(1, null);
        driver.run();
        assertEquals(Arrays.asList("StartActivity", "OverlayPermissionActivity", "SettingPermissionActivity",
                "LanguageActivity", "HomeActivity"), names(driver.screens));
        // Both the process default locale and the last recorded screen's own resource
        // configuration are checked, since one can change without the other.
        assertEquals("es", Locale.getDefault().getLanguage());
        Activity home = driver.screens.get(driver.screens.size() - 1);
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Only the recorded list is cleared; stored preferences carry over, and that is what lets
        // the second run skip the first-run screens.
        driver.screens.clear();
        driver.run();
        assertEquals(Arrays.asList("StartActivity", "HomeActivity"), names(driver.screens));
    }

    @Test
    public void aScreenOpenedWithoutTheOverlayPermissionSendsToThePermissionScreen() {
        // No overlay grant is set in this test, so the screen is expected to hand off at once;
        // getNextStartedActivity returns the intent it started.
        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent().putExtra("isStart", false)).setup().get();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(OverlayPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDailyIconAlarmIsMarkedSetOnlyOnceItIsScheduledTenMinutesAfterTheSplash() throws Exception {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Robolectric.buildActivity(calendar.agenda.schedule.event.ui.activity.StartActivity.class).setup();
        // Fifty rounds of draining the main looper with a 20 ms sleep between them give about a
        // second of real time for work posted from other threads to land, without moving the
        // looper's clock toward the ten minutes.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A run that ends now, before the alarm is set, leaves it to the next start.
        assertFalse(calendar.agenda.schedule.event.utils.AppPreferences.getIsFirstTime(app));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        assertTrue(calendar.agenda.schedule.event.utils.AppPreferences.getIsFirstTime(app));
        boolean scheduled = false;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(app.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            // The |= keeps the flag once any alarm matches, whatever order the alarms are listed
            // in.
            scheduled |= "AlarmTrigger".equals(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        assertTrue(scheduled);
    }

    static List<String> names(List<Activity> screens) {
        List<String> names = new ArrayList<>();
        for (Activity screen : screens) {
            String name = screen.getClass().getSimpleName();
            // A name equal to the one just added is dropped, so repeated instances of one screen
            // count once: [Start, Start, Overlay] gives [Start, Overlay], while a screen that
            // comes back after a different one is listed again.
            if (names.isEmpty() || !names.get(names.size() - 1).equals(name)) names.add(name);
        }
        return names;
    }
}
