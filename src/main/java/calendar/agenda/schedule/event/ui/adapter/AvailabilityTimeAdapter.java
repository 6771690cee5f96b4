/*
 * Lists the available time slots for one date as selectable chips and tracks which of them the
 * user has picked. setAvailabilityTimeList installs the slot times (epoch milliseconds), a
 * selection list shared with the caller and the date string. Each bind paints a chip as selected
 * or unselected by checking whether its time is in that selection list. A tap toggles the slot in
 * the selection list, tells the listener the position and the date, then redraws only that chip.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemAvailabilityTimeBinding;
import calendar.agenda.schedule.event.ui.interfaces.OnItemClickListener;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AvailabilityTimeAdapter extends RecyclerView.Adapter<AvailabilityTimeAdapter.AvailabilityTimeViewHolder> {
    Context context;
    List<Long> availabilityTimeList;
    OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so toggles made by taps change the caller's list directly. Contains and
     * remove match a Long by value through equals.
     */
    List<Long> selectedTime;
    String selectedDate;

    public AvailabilityTimeAdapter(Context context) {
        this.context = context;
        availabilityTimeList = new ArrayList<>();
        selectedTime = new ArrayList<>();
    }

    public void setAvailabilityTimeList(List<Long> availabilityTimeList, List<Long> selectedTime, String selectedDate) {
        this.availabilityTimeList = availabilityTimeList;
        this.selectedTime = selectedTime;
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AvailabilityTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemAvailabilityTimeBinding itemView = ListItemAvailabilityTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AvailabilityTimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailabilityTimeViewHolder holder, int position) {
        Long longAvailabilityTime = availabilityTimeList.get(position);
        // Built on every bind from the current time-format setting, so a change to that setting
        // shows up on the next redraw.
        SimpleDateFormat timeFormat = new SimpleDateFormat(Utils.getTimeFormateSetting(context));
        if (selectedTime.contains(longAvailabilityTime)) {
            holder.binding.timeSelect.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_with_background));
        } else {
            holder.binding.timeSelect.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_grey_border));
        }
        // The root locale makes the upper-casing independent of the device language, so for
        // example am reads AM.
        holder.binding.timeSelect.setText(timeFormat.format(longAvailabilityTime).toUpperCase(Locale.ROOT));
    }

    @Override
    public int getItemCount() {
        return availabilityTimeList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class AvailabilityTimeViewHolder extends RecyclerView.ViewHolder {
        ListItemAvailabilityTimeBinding binding;

        public AvailabilityTimeViewHolder(@NonNull ListItemAvailabilityTimeBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Set once per holder. The row is looked up with getAdapterPosition at tap time
            // because the holder is reused for different positions.
            binding.getRoot().setOnClickListener(view -> {
                // Without a listener a tap neither toggles the selection nor redraws the chip.
                if (onItemClickListener != null) {
                    if (selectedTime.contains(availabilityTimeList.get(getAdapterPosition()))) {
                        // The argument is a Long, so List.remove(Object) is chosen and the slot is
                        // removed by value. An int argument would remove by index instead.
                        selectedTime.remove(availabilityTimeList.get(getAdapterPosition()));
                    } else {
                        selectedTime.add(availabilityTimeList.get(getAdapterPosition()));
                    }

                    onItemClickListener.onItemClick(getAdapterPosition(), selectedDate);
                    // Rebinds only this chip so its background follows the new selection state.
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
