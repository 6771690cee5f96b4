// Stand-in for the Android port of jollyday (de.galgtonold.jollydayandroid.HolidayManager), not
// served by the registry. Hands on to the served jollyday library (de.focus-shift:jollyday-core,
// holiday data read by jollyday-jaxb).
package de.galgtonold.jollydayandroid;

import de.focus_shift.jollyday.core.ManagerParameters;

import java.time.Year;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HolidayManager {
    private final de.focus_shift.jollyday.core.HolidayManager manager;

    private HolidayManager(de.focus_shift.jollyday.core.HolidayManager manager) {
        this.manager = manager;
    }

    public static HolidayManager getInstance(HolidayCalendar calendar) {
        return new HolidayManager(de.focus_shift.jollyday.core.HolidayManager.getInstance(ManagerParameters.create(calendar.calendar)));
    }

    /** The holidays of the year; args name a region and its subregions (for example "ny"). */
    public Set<Holiday> getHolidays(int year, String... args) {
        Set<Holiday> holidays = new LinkedHashSet<>();
        for (de.focus_shift.jollyday.core.Holiday holiday : manager.getHolidays(Year.of(year), args)) {
            holidays.add(new Holiday(holiday));
        }
        return holidays;
    }
}
