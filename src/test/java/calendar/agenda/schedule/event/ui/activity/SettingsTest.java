package calendar.agenda.schedule.event.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.google.gson.JsonObject;

import local.server.FeedbackServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void grant() throws Exception {
        MeetingsTest.grantScreenPermissions();
    }

    private static Intent themeView(boolean isTheme, int pos) {
        return new Intent(ApplicationProvider.getApplicationContext(), ThemeViewActivity.class)
                .putExtra("isTheme", isTheme).putExtra("selectedPos", pos);
    }

    @Test
    public void twentyFourHourFormatChangesTheTimePattern() {
        DateTimeSettingsActivity activity = Robolectric.buildActivity(DateTimeSettingsActivity.class).setup().get();
        activity.binding.loutTimeFormat.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("HH:mm", Utils.getTimeFormateSetting(activity));
        activity.binding.loutTimeFormat.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("hh:mm a", Utils.getTimeFormateSetting(activity));
    }

    @Test
    public void colourIsAppliedFree() {
        ThemeViewActivity activity = Robolectric.buildActivity(ThemeViewActivity.class, themeView(false, 4)).setup().get();
        activity.findViewById(R.id.txtApply).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("type_color", AppPreferences.getThemeType(activity));
        assertEquals(4, AppPreferences.getCalenderColorSelect(activity));
    }

    @Test
    public void premiumThemeStaysLockedUnpaid() {
        ThemeViewActivity activity = Robolectric.buildActivity(ThemeViewActivity.class, themeView(true, 2)).setup().get();
        activity.findViewById(R.id.txtApply).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("type_color", AppPreferences.getThemeType(activity));
    }

    @Test
    public void feedbackReachesTheServerWithItsFields() throws Exception {
        FeedbackServer server = MeetingsTest.servers().feedback;
        int before = server.received().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), FeedbackActivity.class).putExtra("rate", 2f)).setup().get();
        activity.findViewById(R.id.txtSpeed).performClick();
        ((EditText) activity.findViewById(R.id.edtSuggestion)).setText("More colours");
        activity.findViewById(R.id.btnSubmit).performClick();
        MeetingsTest.await(activity::isFinishing);

        JsonObject body = server.received().get(before).body();
        assertEquals("2.0", body.get("rating").getAsString());
        assertEquals("Improvements : Speed Efficiency\nOther Suggestion : More colours", body.get("suggestion").getAsString());
        assertEquals(activity.getPackageName(), body.get("package_name").getAsString());
    }
}
