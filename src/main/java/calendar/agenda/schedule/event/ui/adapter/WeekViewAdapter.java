/*
 * Adapts calendar events for a paging week view: each event becomes a styled week-view entity with
 * Calendar start and end times. Click, empty-slot and range-change callbacks from the view are
 * passed on to an optional listener. The language saved in app preferences is read once in the
 * constructor and sets the locale for the visible date-range label sent on each range change.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.CalendarEntity;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeekViewAdapter extends WeekView.PagingAdapter<CalendarEntity.Event> {

    WeekEventListner eventListner;
    Context mContext;
    /**
     * Language code taken from the language_code array at the stored preference index; an index
     * outside the array throws in the constructor.
     */
    String language;

    public WeekViewAdapter(Context context) {
        this.mContext = context;
        String[] languageCodes = mContext.getResources().getStringArray(R.array.language_code);
        language = languageCodes[AppPreferences.getSelectedLanguagePosition(mContext)];
    }

    @Override
    public WeekViewEntity onCreateEntity(CalendarEntity.Event event) {
        Calendar startCal = Calendar.getInstance();
        // Clearing first zeroes every field, so milliseconds from the current time don't leak into
        // the entity. The month is shifted by one because Calendar months start at 0 while
        // getMonthValue starts at 1; for example, a value of 3 becomes index 2.
        startCal.clear();
        startCal.set(event.getStartTime().getYear(), event.getStartTime().getMonthValue() - 1, event.getStartTime().getDayOfMonth(), event.getStartTime().getHour(), event.getStartTime().getMinute(), event.getStartTime().getSecond());
        Calendar endCal = Calendar.getInstance();
        endCal.clear();
        endCal.set(event.getEndTime().getYear(), event.getEndTime().getMonthValue() - 1, event.getEndTime().getDayOfMonth(), event.getEndTime().getHour(), event.getEndTime().getMinute(), event.getEndTime().getSecond());


        // Only the background colour is styled, and the event's colour value is passed through
        // unchanged.
        WeekViewEntity.Style style = new WeekViewEntity.Style.Builder()
                .setBackgroundColor(event.getColor())
                .build();

        WeekViewEntity.Event<CalendarEntity.Event> evnt = new WeekViewEntity.Event.Builder<>(event)
                .setId(event.getId())
                .setAllDay(event.isAllDay())
                .setStyle(style)
                .setTitle(event.getTitle())
                .setStartTime(startCal)
                .setEndTime(endCal)
                .build();

        return evnt;
    }

    @Override
    public void onEventClick(CalendarEntity.Event event) {
        super.onEventClick(event);
        if (eventListner != null) {
            eventListner.onEventClick(event);
        }
    }

    @Override
    public void onEmptyViewClick(Calendar time) {
        super.onEmptyViewClick(time);
        if (eventListner != null) {
            eventListner.onEmptyViewClick(time);
        }
    }

    @Override
    public void onRangeChanged(Calendar firstVisibleDate, Calendar lastVisibleDate) {
        super.onRangeChanged(firstVisibleDate, lastVisibleDate);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", new Locale(language));
        String minDate = sdf.format(new Date(firstVisibleDate.getTimeInMillis()));
        String maxDate = sdf.format(new Date(lastVisibleDate.getTimeInMillis()));

        String dateRange = null;
        if (eventListner != null) {
            // Same-year ranges print the year once at the end (dd MMM - dd MMM yyyy). Ranges
            // across a year boundary print both years (dd MMM yyyy - dd MMM yyyy). The label is
            // built only when a listener exists.
            if (lastVisibleDate.get(Calendar.YEAR) == firstVisibleDate.get(Calendar.YEAR)) {
                dateRange = minDate + " - " + maxDate + " " + lastVisibleDate.get(Calendar.YEAR);
            } else {
                dateRange = minDate + " " + firstVisibleDate.get(Calendar.YEAR) + " - " + maxDate + " " + lastVisibleDate.get(Calendar.YEAR);
            }

            eventListner.onYearDisplay(dateRange);
        }
    }

    /**
     * Receiver for the adapter's callbacks, set through setEventListner; while it is unset, every
     * callback stops after the superclass call.
     */
    public static interface WeekEventListner {
        public void onEventClick(CalendarEntity.Event event);

        public void onEmptyViewClick(Calendar time);

        public void onYearDisplay(String dateRange);
    }

    public void setEventListner(WeekEventListner eventListner) {
        this.eventListner = eventListner;
    }
}
