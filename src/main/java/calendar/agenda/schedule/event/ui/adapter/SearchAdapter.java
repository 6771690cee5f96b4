/*
 * Shows search results as a RecyclerView list that mixes date-header rows and event rows, all
 * taken from one Object list. getItemViewType picks each row's type from the element's runtime
 * class. An Event gives a data row; anything else gives a header row, whose element is read as a
 * yyyy-MM-dd String. onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it. Event rows are coloured from the theme preferences, dates are formatted in the language read
 * once in the constructor, and a row's date block is hidden when the previous element is an Event
 * on the same day. Clicks on event rows go to the listener set through setEventListner, if one is
 * set.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.interfaces.EventSearchListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchAdapter
        extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_HEADER_TYPE = 1;
    private static final int ITEM_DATA_TYPE = 2;
    Context context;
    /**
     * Mixed list of header date Strings and Event objects, kept by reference as passed in. Changes
     * the owner makes to it appear on the next bind or notify.
     */
    List<Object> objectList;
    /**
     * Language code fixed at construction and used to build the Locale for every date format. A
     * later change of the language preference is not picked up by an existing adapter.
     */
    String language;
    EventSearchListner eventListner;

    public SearchAdapter(Context mContext,
            List<Object> objectList) {
        this.context = mContext;
        this.objectList = objectList;

        String[] languageCode = context
                .getResources()
                .getStringArray(R.array.language_code);
        // The stored language position indexes the language_code resource array, so the array's
        // order must match the positions AppPreferences saves.
        language = languageCode[AppPreferences.getSelectedLanguagePosition(context)];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Stays null for any other view type, but getItemViewType only ever returns the two
        // constants handled below.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_HEADER_TYPE:
                viewHolder =
                        new HeaderViewHolder(
                                LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_search_date, parent, false));
            break;
            case ITEM_DATA_TYPE:
                viewHolder =
                        new DataViewHolder(
                                LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_search, parent, false));
            break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            @SuppressLint("RecyclerView") final int position) {
        switch (getItemViewType(position)) {
            case ITEM_HEADER_TYPE:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Every non-Event element reaches this cast, so header entries must be Strings in
                // yyyy-MM-dd form.
                String eventDate = (String) objectList.get(position);
                // The date is parsed as yyyy-MM-dd and printed as dd MMM yyyy, so the month shows
                // as an abbreviation in the chosen language.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
                try {
                    Date parsedDate = inputFormat.parse(eventDate);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(language));
                    String formattedDate = outputFormat.format(parsedDate);
                    headerViewHolder.txt_event_date.setText(formattedDate);
                } catch(Exception e) {
                    // When parsing fails the raw string is shown unchanged, so a malformed header
                    // still displays something.
                    headerViewHolder.txt_event_date.setText(eventDate);
                    e.printStackTrace();
                }
                break;
            case ITEM_DATA_TYPE:
                final DataViewHolder dataViewHolder = (DataViewHolder) holder;
                Event event = (Event) objectList.get(position);
                // In the type_color theme the colours depend on where the event came from: API
                // events get one fixed background and line colour pair, and other events get
                // another. Any other theme uses the selected calendar theme's shadow colour and
                // accent colour for every event.
                if (AppPreferences
                        .getThemeType(context)
                        .equals("type_color")) {
                    if (event != null && event.getType() == Constant.TYPE_API_EVENT) {
                        dataViewHolder.lout_main
                                .setBackgroundColor(Color.parseColor("#FCEEC7"));
                        dataViewHolder.bg_line_color
                                .setBackgroundColor(Color.parseColor("#F6CA45"));
                    } else {
                        dataViewHolder.lout_main
                                .setBackgroundColor(Color.parseColor("#CDE8D9"));
                        dataViewHolder.bg_line_color
                                .setBackgroundColor(Color.parseColor("#5BB27F"));
                    }
                } else {
                    dataViewHolder.lout_main
                            .setBackgroundColor(
                                    Color.parseColor(AppPreferences
                                            .getCalenderThemeSelect(context)
                                            .getShadowColor()));
                    dataViewHolder.bg_line_color
                            .setBackgroundColor(
                                    Color.parseColor(AppPreferences
                                            .getCalenderThemeSelect(context)
                                            .getAccentColor()));
                }
                dataViewHolder.txt_event_name.setText(event.getEventname());
                // All-day events show a fixed label and make the end-time view INVISIBLE, which
                // keeps its space. Timed events show only the start time and make the end-time
                // view GONE, which collapses it.
                if (event.isAllDay()) {
                    String time = "All-day";
                    dataViewHolder.txt_star_time.setText(time);
                    dataViewHolder.txt_star_time.setVisibility(View.VISIBLE);
                    dataViewHolder.txt_end_time.setVisibility(View.INVISIBLE);
                } else {

                    dataViewHolder.txt_star_time.setVisibility(View.VISIBLE);
                    dataViewHolder.txt_end_time.setVisibility(View.GONE);
                    // The start time uses the user's time format setting. It is upper-cased with
                    // Locale.ROOT so AM/PM markers are capitals whatever the language.
                    String timeFormat = Utils.getTimeFormateSetting(context);
                    String time = DateFormat
                            .format(timeFormat, new Date(event.getEventStartTime()))
                            .toString()
                            .toUpperCase(Locale.ROOT);
                    dataViewHolder.txt_star_time.setText(time);
                }

                // The listener field is read when the click happens, so a listener set after
                // binding still gets clicks. The position and event passed to it are the ones
                // captured at this bind.
                dataViewHolder.lout_main.setOnClickListener(view -> {
                    if (eventListner != null) {
                        eventListner.onEventClick(position, event, event.getLocalDate());
                    }
                });

                // The first row always shows its date block, because nothing comes before it to
                // share a day with.
                if (position == 0) {
                    dataViewHolder.lout_date.setVisibility(View.VISIBLE);
                    String eventDatee = event.getDate();
                    SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
                    try {
                        Date parsedDate = inputFormat1.parse(eventDatee);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(language));
                        String formattedDate = outputFormat.format(parsedDate);
                        // The dd MMM yyyy result is split on spaces: part 0 goes to the day view,
                        // part 1 to the month view and part 2 to the year view. If parsing fails,
                        // none of the three views is updated.
                        String[] parts = formattedDate.split(" ");
                        String day = parts[0];
                        String month = parts[1];
                        String year = parts[2];
                        dataViewHolder.txt_date.setText(day);
                        dataViewHolder.txt_day.setText(month);
                        dataViewHolder.txt_year.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (objectList.get(position - 1) instanceof Event
                        && ((Event) objectList.get(position - 1)).getDate()
                        .equalsIgnoreCase(event.getDate())) {
                    // Same day as the previous event: keep the space but hide the date
                    dataViewHolder.lout_date
                            .setVisibility(View.INVISIBLE);
                } else {
                    // Reached when the previous element is a header, or an event whose date string
                    // differs ignoring case, so the date block is shown and filled again.
                    dataViewHolder.lout_date.setVisibility(View.VISIBLE);
                    String eventDatee = event.getDate();
                    SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
                    try {
                        Date parsedDate = inputFormat1.parse(eventDatee);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", new Locale(language));
                        String formattedDate = outputFormat.format(parsedDate);
                        String[] parts = formattedDate.split(" ");
                        String day = parts[0];
                        String month = parts[1];
                        String year = parts[2];
                        dataViewHolder.txt_date.setText(day);
                        dataViewHolder.txt_day.setText(month);
                        dataViewHolder.txt_year.setText(year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element fails instanceof and is therefore given the header type.
        if (objectList.get(position) instanceof Event) {
            return ITEM_DATA_TYPE;
        }
        return ITEM_HEADER_TYPE;
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    /**
     * May be called at any time, since click handlers read this field when they fire.
     */
    public void setEventListner(EventSearchListner eventListner) {
        this.eventListner = eventListner;
    }


    public class HeaderViewHolder
            extends
                RecyclerView.ViewHolder {
        TextView txt_event_date;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            txt_event_date = itemView.findViewById(R.id.txt_event_date);
        }
    }

    public class DataViewHolder
            extends
                RecyclerView.ViewHolder {
        /**
         * bg_line_color is only given a background colour here, so it acts as a coloured strip.
         */
        TextView txt_event_name, txt_star_time, txt_end_time, bg_line_color,
                txt_date, txt_day, txt_year;
        LinearLayout lout_main, lout_date;

        public DataViewHolder(View itemView) {
            super(itemView);
            txt_event_name = itemView.findViewById(R.id.txt_event_name);
            txt_star_time = itemView.findViewById(R.id.txt_star_time);
            txt_end_time = itemView.findViewById(R.id.txt_end_time);
            lout_main = itemView.findViewById(R.id.lout_main);
            lout_date = itemView.findViewById(R.id.lout_date);
            bg_line_color = itemView.findViewById(R.id.bg_line_color);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_day = itemView.findViewById(R.id.txt_day);
            txt_year = itemView.findViewById(R.id.txt_year);
        }
    }
}
