// Stand-in for the Android port of jollyday (de.galgtonold.jollydayandroid.HolidayCalendar), not
// served by the registry. Each constant names a country calendar of the served jollyday library
// (de.focus-shift:jollyday-core); COOMBIA is its COLOMBIA.
package de.galgtonold.jollydayandroid;

public enum HolidayCalendar {
    UNITED_STATES, UNITED_KINGDOM, ALBANIA, ARGENTINA, AUSTRIA, AUSTRALIA, BOSNIA_HERZIGOWINA,
    BELGIUM, BULGARIA, BRAZIL, BELARUS, CANADA, SWITZERLAND, CHILE, COOMBIA("COLOMBIA"), COSTA_RICA,
    CZECH_REPUBLIC, GERMANY, DENMARK, ECUADOR, ESTONIA, SPAIN, FRANCE, GREECE, CROATIA, HUNGARY,
    IRELAND, ITALY, JAPAN, KAZAKHSTAN, LIECHTENSTEIN, LITHUANIA, LUXEMBOURG, LATVIA, MOLDOVA,
    MONTENEGRO, MACEDONIA, MALTA, MEXICO, NIGERIA, NICARAGUA, NETHERLANDS, NORWAY, PANAMA, PERU,
    POLAND, PORTUGAL, PARAGUAY, ROMANIA, SERBIA, RUSSIA, SLOWENIA, SLOWAKIA, URUGUAY, VENEZUELA,
    SOUTH_AFRICA;

    final de.focus_shift.jollyday.core.HolidayCalendar calendar;

    HolidayCalendar() {
        calendar = de.focus_shift.jollyday.core.HolidayCalendar.valueOf(name());
    }

    HolidayCalendar(String name) {
        calendar = de.focus_shift.jollyday.core.HolidayCalendar.valueOf(name);
    }
}
