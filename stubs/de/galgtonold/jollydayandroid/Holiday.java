// Stand-in for the Android port of jollyday (de.galgtonold.jollydayandroid.Holiday), not served by
// the registry. Wraps a holiday of the served jollyday library, giving its date as a Joda date.
package de.galgtonold.jollydayandroid;

import org.joda.time.LocalDate;

public final class Holiday {
    private final de.focus_shift.jollyday.core.Holiday holiday;

    Holiday(de.focus_shift.jollyday.core.Holiday holiday) {
        this.holiday = holiday;
    }

    public LocalDate getDate() {
        java.time.LocalDate date = holiday.getDate();
        return new LocalDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /** The name in the default locale. */
    public String getDescription() {
        return holiday.getDescription();
    }
}
