/*
 * Binds a list of events as week agenda rows, each showing the name, a start time and an icon
 * tinted from the rainbow_text palette. setEventList replaces the list and turns null into an
 * empty one. Rows whose event or name is null are hidden but keep their place in the list. The
 * tint index is a static counter, so a row's colour depends on the order in which rows are bound,
 * not on its position.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemWeekAgendaBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeekAgendaAdapter extends RecyclerView.Adapter<WeekAgendaAdapter.WeekAgendaViewHolder> {
    /**
     * Static, so every WeekAgendaAdapter shares and advances this one counter, and setEventList
     * does not reset it.
     */
    static int colorPosition;
    Context context;
    int[] bgcolors;
    List<Event> eventList;
    EventListner eventListner;

    public WeekAgendaAdapter(Context context) {
        this.context = context;
        this.eventList = new ArrayList<>();
        // Only the palette is read here; the time format is looked up again on every bind.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        bgcolors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            bgcolors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
    }

    public void setEventList(List<Event> dataObjectList) {
        this.eventList = dataObjectList == null ? new ArrayList<>() : dataObjectList;
        notifyDataSetChanged();
    }

    @Override
    public WeekAgendaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekAgendaViewHolder(ListItemWeekAgendaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WeekAgendaViewHolder holder, int position) {
        Event event = eventList.get(position);
        if (event != null && event.getEventname() != null) {
            holder.binding.rootLayout.setVisibility(View.VISIBLE);
            String eventTitle;
            // Icon tints cycle through the palette across all bound items
            if (colorPosition >= bgcolors.length) colorPosition = 0;
            // The wrap check runs before indexing, so with n colours the bind after index n-1 uses
            // index 0 again, and a row bound again on scroll can get a different colour.
            ViewCompat.setBackgroundTintList(holder.binding.icon, ColorStateList.valueOf(bgcolors[colorPosition]));
            colorPosition++;

            eventTitle = event.getEventname();

            // A zero start date or start time means unset, and then the time text is cleared.
            if (event.getEventStartDate() != 0 && event.getEventStartTime() != 0) {
                String eventTime;
                // Only the start time millis are formatted, with the user's time format setting,
                // and upper-cased with Locale.ROOT so am/pm shows in capitals.
                eventTime = DateFormat.format(Utils.getTimeFormateSetting(context), new Date(event.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
                holder.binding.eventTime.setText(eventTime);
            } else {
                holder.binding.eventTime.setText("");
            }
            holder.binding.eventName.setText(eventTitle);
        } else {
            // A hidden row still counts in getItemCount, so positions stay aligned with eventList.
            holder.binding.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // eventList is never null after the constructor or setEventList, so the else branch is
        // only a fallback.
        if (eventList != null) {
            return eventList.size();
        } else {
            return 0;
        }
    }

    public void setEventListner(final EventListner eventListner) {
        this.eventListner = eventListner;
    }

    public class WeekAgendaViewHolder extends RecyclerView.ViewHolder {
        ListItemWeekAgendaBinding binding;

        public WeekAgendaViewHolder(ListItemWeekAgendaBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = dataBinding;
        }
    }
}
