package calendar.agenda.schedule.event.ui;

/**
 * Posted on RxBus when a day is picked on the after-call screen.
 */
public class CallerEventClick {
    private final int year;
    private final int month;
    private final int day;

    public CallerEventClick(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
