/*
 * Shows an agenda as a list of days, where each AllEvent supplies a title date and that day's
 * events. Every bind builds a fresh AgendaAdapter for the row's nested list and gives it this
 * adapter's EventListner along with the day's events and date. Event taps from any day therefore
 * reach the same listener. Rows dated on the first of a month also show that month's banner image
 * and name. An exception thrown while binding a row is printed, and the row keeps whatever it
 * showed before.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemAgendaBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllAgendaAdapter extends RecyclerView.Adapter<AllAgendaAdapter.AllAgendaViewHolder> {
    Context context;
    List<AllEvent> eventList;
    EventListner eventListner;
    int colors[];

    /**
     * Indexed by month value minus one, so the entries must run January to December, with exactly
     * twelve of them.
     */
    private final int[] monthBanners = {
            R.drawable.img_drawer_january,
            R.drawable.img_drawer_february,
            R.drawable.img_drawer_march,
            R.drawable.img_drawer_april,
            R.drawable.img_drawer_may,
            R.drawable.img_drawer_june,
            R.drawable.img_drawer_july,
            R.drawable.img_drawer_august,
            R.drawable.img_drawer_september,
            R.drawable.img_drawer_october,
            R.drawable.img_drawer_november,
            R.drawable.img_drawer_december
    };


    public AllAgendaAdapter(Context context) {
        this.context = context;
        eventList = new ArrayList<>();
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
    }

    public void setEventList(List<AllEvent> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }

    /**
     * Leaves eventList untouched and only signals an insertion at row 0, so the caller's list must
     * already hold the new day at index 0.
     */
    public void setEvent(AllEvent event) {
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public AllAgendaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllAgendaAdapter.AllAgendaViewHolder(ListItemAgendaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllAgendaViewHolder holder, int position) {

        // A new inner adapter on each bind means a recycled row never keeps another day's events.
        // setEventListner must be called before rows bind, or the inner adapter gets no listener.
        AgendaAdapter eventAdapter = new AgendaAdapter(context);
        if (eventListner != null) {
            eventAdapter.setEventListner(eventListner);
        }
        if (eventList.get(position) != null) {
            try {

                LocalDate localDate = eventList.get(position).getTitleDate();
                // Show the month banner on the first day of each month
                if (localDate.getDayOfMonth() == 1) {
                    holder.binding.monthBanner.setVisibility(View.VISIBLE);
                    // A title date on the first of March gives month value 3 and banner index 2.
                    // The month name is in US English whatever the device locale, for example
                    // "March" followed by the year.
                    holder.binding.monthBannerImage.setImageResource(monthBanners[localDate.getMonthValue() - 1]);
                    holder.binding.monthName.setText(localDate.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + localDate.getYear());
                } else {
                    holder.binding.monthBanner.setVisibility(View.GONE);
                }

                if (eventList.get(position).getEventList() != null) {
                    holder.binding.rvEvent.setVisibility(View.VISIBLE);
                    holder.binding.rvEvent.setLayoutManager(new LinearLayoutManager(context));
                    holder.binding.rvEvent.setAdapter(eventAdapter);
                    // Sets the cache size to the day's event count, so all of that day's child
                    // views stay cached instead of being recycled as the nested list scrolls.
                    holder.binding.rvEvent.setItemViewCacheSize(eventList.get(position).getEventList().size());
                    // Passing the title date along lets the inner adapter print the day header and
                    // report the day on clicks.
                    eventAdapter.setEventList(eventList.get(position).getEventList(), eventList.get(position).getTitleDate());

                } else
                    holder.binding.rvEvent.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return eventList != null ? eventList.size() : 0;
    }

    public class AllAgendaViewHolder extends RecyclerView.ViewHolder {
        ListItemAgendaBinding binding;

        public AllAgendaViewHolder(@NonNull ListItemAgendaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setEventListner(EventListner eventListner) {
        this.eventListner = eventListner;
    }
}
