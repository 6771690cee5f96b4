// Stand-in for CalendarViewDelegate of the com.haibin.calendarview library (a modified fork that
// makes the week start public and static), written from the app's callers.
package com.haibin.calendarview;

public class CalendarViewDelegate {
    /**
     * First day of each grid row as a java.util.Calendar day constant: 1 Sunday, 2 Monday,
     * 7 Saturday. Shared by every CalendarView.
     */
    public static int mWeekStart = java.util.Calendar.SUNDAY;

    public int getWeekStart() {
        return mWeekStart;
    }
}
