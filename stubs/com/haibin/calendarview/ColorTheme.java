// Stand-in for ColorTheme of the com.haibin.calendarview library (a modified fork), written from
// the app's callers: the colours every CalendarView starts with. A custom colour of -1 means none,
// and the view then takes the activity theme's accent colour.
package com.haibin.calendarview;

public final class ColorTheme {
    static int color = -1;
    static int customThemeColor = -1;
    static int customTextColor = -1;

    private ColorTheme() {
    }

    /** Index of the colour the user picked from the app's palette, or -1 for a custom theme. */
    public static void setColor(int index) {
        color = index;
    }

    /** Background of the selected day. */
    public static void setCustomThemeColorId(int themeColor) {
        customThemeColor = themeColor;
    }

    /** Text colour of today and of the selected day, and the colour of the marks. */
    public static void setCustomTextColorId(int textColor) {
        customTextColor = textColor;
    }
}
