package calendar.agenda.schedule.event.model;

/**
 * A country whose holidays can be shown: its name, its flag drawable and whether it is chosen.
 */
public class NationalHoliday {
    private String countryName;
    private int image;
    private boolean select;

    public NationalHoliday(String countryName, int image) {
        this.countryName = countryName;
        this.image = image;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getImage() {
        return image;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
