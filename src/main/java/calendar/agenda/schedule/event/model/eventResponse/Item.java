package calendar.agenda.schedule.event.model.eventResponse;

/**
 * One holiday from the events list: its title (summary), its all-day start date "yyyy-MM-dd" and
 * the organizer, whose display name reads "Holidays in <country>". Also kept in the preferences as
 * Gson JSON.
 */
public class Item {
    private String summary;
    private Start start;
    private Organizer organizer;

    public String getSummary() {
        return summary;
    }

    public Start getStart() {
        return start;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public static class Start {
        private String date;

        public String getDate() {
            return date;
        }
    }

    public static class Organizer {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }
    }
}
