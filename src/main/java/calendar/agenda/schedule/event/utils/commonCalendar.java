package calendar.agenda.schedule.event.utils;

/**
 * Remembers which calendar screen HomeActivity shows last, by fragment class name.
 */
public class commonCalendar {

    public static String fragmentLastOpen = "";

    public static void setFragmentLastOpen(String fragmentName) {
        fragmentLastOpen = fragmentName;
    }
}
