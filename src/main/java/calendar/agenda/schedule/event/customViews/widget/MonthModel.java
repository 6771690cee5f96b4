package calendar.agenda.schedule.event.customViews.widget;

import java.util.ArrayList;

/**
 * One month of a month list: month 1-12, year, the grid column of its first day, its number of
 * days, its name and one DayModel per day.
 */
public class MonthModel {
    private int month;
    private int year;
    private int firstday;
    private int noofday;
    private String monthnamestr;
    private ArrayList<DayModel> dayModelArrayList;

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

    public int getFirstday() {
        return firstday;
    }

    public void setFirstday(int firstday) {
        this.firstday = firstday;
    }

    public int getNoofday() {
        return noofday;
    }

    public void setNoofday(int noofday) {
        this.noofday = noofday;
    }

    public String getMonthnamestr() {
        return monthnamestr;
    }

    public void setMonthnamestr(String monthnamestr) {
        this.monthnamestr = monthnamestr;
    }

    public ArrayList<DayModel> getDayModelArrayList() {
        return dayModelArrayList;
    }

    public void setDayModelArrayList(ArrayList<DayModel> dayModelArrayList) {
        this.dayModelArrayList = dayModelArrayList;
    }
}
