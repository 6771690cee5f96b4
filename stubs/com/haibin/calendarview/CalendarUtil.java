// Stand-in for CalendarUtil of the com.haibin.calendarview library (a modified fork), written from
// the app's callers. Months are 1 to 12; a week start is a java.util.Calendar day constant
// (SUNDAY = 1 ... SATURDAY = 7).
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    /** Cells of the previous month before day 1 in a grid whose rows begin on weekStart. */
    public static int getMonthViewStartDiff(int year, int month, int weekStart) {
        return (dayOfWeek(year, month, 1) - weekStart + 7) % 7;
    }

    /** Cells of the next month after the last day that complete the grid's last row. */
    public static int getMonthEndDiff(int year, int month, int weekStart) {
        int last = dayOfWeek(year, month, getMonthDaysCount(year, month));
        return 6 - (last - weekStart + 7) % 7;
    }

    /** java.util.Calendar day of week of the given date. */
    static int dayOfWeek(int year, int month, int day) {
        // java.time counts Monday as 1 and Sunday as 7; java.util.Calendar counts Sunday as 1.
        return java.time.LocalDate.of(year, month, day).getDayOfWeek().getValue() % 7 + 1;
    }
}
