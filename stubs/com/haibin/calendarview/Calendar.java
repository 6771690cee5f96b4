// Stand-in for the Calendar day model of the com.haibin.calendarview library (a modified fork),
// written from the app's callers: a year, a 1-based month and a day.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year;
    private int month;
    private int day;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The last millisecond of this day in the default time zone, so a day is not yet past while
     * any of it remains.
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day + 1);
        return c.getTimeInMillis() - 1;
    }

    int toKey() {
        return year * 10000 + month * 100 + day;
    }

    /** yyyyMMdd: the key under which the view looks up a day's mark. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).toKey() == toKey();
    }

    @Override
    public int hashCode() {
        return toKey();
    }
}
