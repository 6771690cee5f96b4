/*
 * Shows events across many dates in a RecyclerView. Each row has the event name, its start time or
 * "All-day", and a day/month/year header. The header is visible on the first row and on any row
 * whose date differs from the row above, so the list is expected to come grouped by date. Row
 * colors come from either a fixed two-palette scheme keyed on TYPE_API_EVENT or the selected
 * calendar theme. Taps report the position and event to the EventSearchListner.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ItemSearchBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.interfaces.EventSearchListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventListViewHolder> {

    Context mContext;
    List<Event> eventList;
    EventSearchListner eventSearchListner;
    /**
     * Language code from language_code at the saved position; it is the Locale used when
     * formatting header dates.
     */
    String language;

    public EventListAdapter(Context context) {
        this.mContext = context;
        this.eventList = new ArrayList<>();
        String[] arr = context.getResources().getStringArray(R.array.language_code);
        language = arr[AppPreferences.getSelectedLanguagePosition(mContext)];
    }

    /**
     * Stores the given list without copying or null checks. getItemCount calls size() on it, so it
     * must not be null.
     */
    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public EventListAdapter.EventListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new EventListViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(mContext), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull EventListAdapter.EventListViewHolder holder, int position) {
        Event model = eventList.get(position);
        if (AppPreferences.getThemeType(mContext).equals("type_color")) {
            // Type 13 gets the yellow palette, everything else green
            if (model != null && model.getType() == Constant.TYPE_API_EVENT) {
                holder.binding.loutMain.setBackgroundColor(Color.parseColor("#FCEEC7"));
                holder.binding.bgLineColor.setBackgroundColor(Color.parseColor("#F6CA45"));
            } else {
                holder.binding.loutMain.setBackgroundColor(Color.parseColor("#CDE8D9"));
                holder.binding.bgLineColor.setBackgroundColor(Color.parseColor("#5BB27F"));
            }
        } else {
            // Non-color themes use the theme's shadow color for the row and its accent color for
            // the side line. Color.parseColor throws on malformed color text.
            holder.binding.loutMain.setBackgroundColor(Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getShadowColor()));
            holder.binding.bgLineColor.setBackgroundColor(Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor()));
        }

        holder.binding.txtEventName.setText(model.getEventname());
        // All-day rows hide the end time as INVISIBLE, keeping its space. Timed rows hide it as
        // GONE and show only the start time, formatted with the user's setting and uppercased.
        if (model.isAllDay()) {
            holder.binding.txtStarTime.setText("All-day");
            holder.binding.txtStarTime.setVisibility(View.VISIBLE);
            holder.binding.txtEndTime.setVisibility(View.INVISIBLE);

        } else {
            holder.binding.txtStarTime.setVisibility(View.VISIBLE);
            holder.binding.txtEndTime.setVisibility(View.GONE);
            String time = DateFormat.format(Utils.getTimeFormateSetting(mContext), new Date(model.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
            holder.binding.txtStarTime.setText(time);
        }
        LocalDate localDate = null;


        // The row date comes from getLocalDate first, else from parsing the getDate string.
        // LocalDate.parse expects ISO form such as yyyy-MM-dd and throws outside any try block
        // otherwise. If both are missing, the date stays null.
        if (model.getLocalDate() != null) {
            localDate = model.getLocalDate();
        } else if (!TextUtils.isEmpty(model.getDate())) {
            localDate = LocalDate.parse(model.getDate());
        }
        // The first row always shows its date header.
        if (position == 0) {
            holder.binding.loutDate.setVisibility(View.VISIBLE);
            try {
                Date date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
                // The date is formatted as "dd MMM yyyy" in the chosen language and split on
                // spaces into day, month and year, for example "05", "Mar" and the year. A null
                // date or too few pieces throw inside the try, and the header keeps whatever text
                // it held before.
                String[] arr = new SimpleDateFormat("dd MMM yyyy", new Locale(language)).format(date).split(" ");
                String day = arr[0];
                String month = arr[1];
                String year = arr[2];

                holder.binding.txtDate.setText(day);
                holder.binding.txtDay.setText(month);
                holder.binding.txtYear.setText(year);


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            LocalDate previousDate;
            if (position != 0) {
                // Show the date header only when the day differs from the previous row
                Event previousEvent = eventList.get(position - 1);
                previousDate = null;
                if (previousEvent.getLocalDate() != null) {
                    previousDate = previousEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(previousEvent.getDate())) {
                    previousDate = LocalDate.parse(previousEvent.getDate());
                }
                // Objects.equals treats two null dates as equal, so consecutive rows without dates
                // show no header. INVISIBLE keeps the header's space so rows stay aligned.
                if (Objects.equals(previousDate, localDate)) {
                    holder.binding.loutDate.setVisibility(View.INVISIBLE);
                } else {
                    holder.binding.loutDate.setVisibility(View.VISIBLE);
                    try {
                        Date date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
                        String[] arr = new SimpleDateFormat("dd MMM yyyy", new Locale(language)).format(date).split(" ");
                        String day = arr[0];
                        String month = arr[1];
                        String year = arr[2];

                        holder.binding.txtDate.setText(day);
                        holder.binding.txtDay.setText(month);
                        holder.binding.txtYear.setText(year);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.binding.loutDate.setVisibility(View.VISIBLE);

                try {
                    Date date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
                    String[] arr = new SimpleDateFormat("dd MMM yyyy", new Locale(language)).format(date).split(" ");
                    String day = arr[0];
                    String month = arr[1];
                    String year = arr[2];

                    holder.binding.txtDate.setText(day);
                    holder.binding.txtDay.setText(month);
                    holder.binding.txtYear.setText(year);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        // No null guard, which is why setEventList must not be given null.
        return eventList.size();
    }

    /**
     * Can be replaced at any time; while it is null, taps are ignored.
     */
    public void setEventSearchListner(EventSearchListner eventSearchListner) {
        this.eventSearchListner = eventSearchListner;
    }

    public class EventListViewHolder extends RecyclerView.ViewHolder {
        ItemSearchBinding binding;

        public EventListViewHolder(@NonNull ItemSearchBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.getRoot().setOnClickListener(v -> {
                // The NO_POSITION check skips taps during layout changes, when the position would
                // be -1. The third callback argument is always null here.
                int pos = getAbsoluteAdapterPosition();
                if (eventSearchListner != null && pos != RecyclerView.NO_POSITION) {
                    eventSearchListner.onEventClick(pos, eventList.get(pos), null);
                }
            });
        }
    }
}
