/*
 * Callback for picking one place prediction from SearchPlaces results.
 */
package calendar.agenda.schedule.event.ui.interfaces;

import calendar.agenda.schedule.event.model.SearchPlaces;

public interface SearchPlaceClickListener {
    public void onSearchPlaceItemClick(SearchPlaces.Predictions predictions);
}
