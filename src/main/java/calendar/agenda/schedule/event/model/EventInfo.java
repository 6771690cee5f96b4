package calendar.agenda.schedule.event.model;

/**
 * The events of one day in the month views. The head node holds every distinct title of the day
 * in eventtitles; each further event is a node linked through nextnode.
 */
public class EventInfo {
    public String title;
    public String[] eventtitles;
    public long starttime;
    public long endtime;
    public int eventcolor;
    public boolean isDefaultColor;
    public EventInfo nextnode;

    public EventInfo() {
    }

    public EventInfo(String[] eventtitles) {
        this.eventtitles = eventtitles;
    }
}
