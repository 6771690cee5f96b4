/*
 * Groups Event objects under a title and a date string, both held as plain text with no parsing.
 */
package calendar.agenda.schedule.event.model;

import java.util.ArrayList;

public class TaskModel {


    String title;
    String date;
    /**
     * Starts empty, so getEventArrayList is non-null until setEventArrayList replaces it.
     */
    ArrayList<Event> eventArrayList = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public ArrayList<Event> getEventArrayList() {
        return eventArrayList;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEventArrayList(ArrayList<Event> eventArrayList) {
        this.eventArrayList = eventArrayList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
