package calendar.agenda.schedule.event.customViews.widget;

import calendar.agenda.schedule.event.model.EventInfo;

import org.joda.time.LocalDate;

/**
 * One cell of a month grid: its date, whether it is today, inside the shown month (isenable) or
 * selected, and its events (eventlist marks a day with events; events holds their names for the
 * widget, eventInfo the day's chain for the month views).
 */
public class DayModel {
    private int day;
    private int month;
    private int year;
    private boolean today;
    private boolean isenable;
    private boolean selected;
    private boolean eventlist;
    private LocalDate localDate;
    private EventInfo eventInfo;
    private String[] events;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isIsenable() {
        return isenable;
    }

    public void setIsenable(boolean isenable) {
        this.isenable = isenable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getEventlist() {
        return eventlist;
    }

    public void setEventlist(boolean eventlist) {
        this.eventlist = eventlist;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public String[] getEvents() {
        return events;
    }

    public void setEvents(String[] events) {
        this.events = events;
    }
}
