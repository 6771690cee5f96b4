/*
 * Shows a list of days, where each AllEvent supplies a date and its events, and every row holds a
 * nested vertical list driven by a fresh EventAdapter. This adapter's listener is passed down at
 * bind time, so taps in any day's list reach the same EventListner. Unlike the agenda version
 * there is no month banner. A row whose event list is null hides its nested list, and an exception
 * during binding is printed and skipped.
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
import calendar.agenda.schedule.event.databinding.ItemAllEventBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;

import java.util.ArrayList;
import java.util.List;

public class AllEventAdapter extends RecyclerView.Adapter<AllEventAdapter.EventViewHolder> {
    Context context;
    List<AllEvent> eventList;
    EventListner eventListner;
    int colors[];

    public AllEventAdapter(Context context) {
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
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllEventAdapter.EventViewHolder(ItemAllEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {

        // A new inner adapter on each bind keeps a recycled row from showing a previous day's
        // events. The listener has to be set on this adapter before binding to reach the inner
        // one.
        EventAdapter eventAdapter = new EventAdapter(context);
        if (eventListner != null) {
            eventAdapter.setEventListner(eventListner);
        }

        if (eventList.get(position) != null) {

            try {

                if (eventList.get(position).getEventList() != null) {
                    holder.binding.rvEvent.setVisibility(View.VISIBLE);
                    holder.binding.rvEvent.setLayoutManager(new LinearLayoutManager(context));
                    holder.binding.rvEvent.setAdapter(eventAdapter);
                    // Caches as many child views as the day has events, so none of them are
                    // recycled while the nested list scrolls.
                    holder.binding.rvEvent.setItemViewCacheSize(eventList.get(position).getEventList().size());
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
        return eventList != null ? eventList.size() : 0;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        ItemAllEventBinding binding;

        public EventViewHolder(@NonNull ItemAllEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setEventListner(EventListner eventListner) {
        this.eventListner = eventListner;
    }
}
