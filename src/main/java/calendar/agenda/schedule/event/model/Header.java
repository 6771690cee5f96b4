package calendar.agenda.schedule.event.model;

/**
 * A section title row in the task lists (today, tomorrow, upcoming...), drawn in color.
 */
public class Header {
    private String name;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
