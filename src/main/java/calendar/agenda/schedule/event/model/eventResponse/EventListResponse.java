package calendar.agenda.schedule.event.model.eventResponse;

import java.util.List;

/**
 * A calendar events list response; only its items are read.
 */
public class EventListResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
