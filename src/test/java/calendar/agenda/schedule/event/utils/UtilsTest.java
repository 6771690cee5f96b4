/*
 * Checks Utils lookups that read stored preferences or fixed tables. The lookups are the time
 * pattern for the time-format setting, the mapping of country names to holiday calendar ids with
 * the offline-country check, and the holidays computed on the device for a stored country. Each
 * test writes the preference it needs and reads the result back from Utils.
 */
package calendar.agenda.schedule.event.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    @Config(qualifiers = "en")
    public void timeFormatFollowsTheSetting() {
        // Runs under the English locale qualifier. Setting 1 gives the 12-hour pattern with AM/PM
        // and setting 2 the 24-hour one.
        AppPreferences.setTimeFormate(context, 1);
        assertEquals("hh:mm a", Utils.getTimeFormateSetting(context));
        AppPreferences.setTimeFormate(context, 2);
        assertEquals("HH:mm", Utils.getTimeFormateSetting(context));
    }

    @Test
    public void countriesMapToHolidayCalendars() {
        // The offline check takes the underscore form, while the id lookups accept spaced or
        // upper-case names. Singapore counts as offline and gets its id from the excluded-country
        // lookup.
        assertFalse(Utils.isOfflineCountry("United_States"));
        assertEquals("en.us#holiday@group.v.calendar.google.com", Utils.getCountryForApi("United States"));
        assertTrue(Utils.isOfflineCountry("Singapore"));
        assertEquals("en.sg#holiday@group.v.calendar.google.com", Utils.getExcludedCountryForApi("SINGAPORE"));
    }

    @Test
    public void holidaysOfTheStoredCountryAreComputedOnTheDevice() {
        AppPreferences.setCountryName(context, "Germany");
        List<Event> holidays = Utils.getCountryList(context);
        // Germany's list must contain a 25 December entry, and every entry must be of type 20 and
        // carry the country name.
        assertTrue(holidays.stream().anyMatch(e -> e.getLocalDate().getMonthValue() == 12 && e.getLocalDate().getDayOfMonth() == 25));
        assertTrue(holidays.stream().allMatch(e -> e.getType() == 20 && "Germany".equals(e.getCountryName())));
    }
}
