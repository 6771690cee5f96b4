/*
 * Lists selected time slots, each stored as epoch milliseconds. Each row shows the weekday, the
 * day and month, and the time, all formatted in the language chosen in preferences.
 * setSelectedTimeList replaces the list and refreshes every row. A row's remove button first
 * reports its timestamp to the listener set through setRemoveSelectedTimeListener, then deletes
 * the entry and animates the removal. Removal does nothing while no listener is set.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemSelectedAvailabilityTimeBinding;
import calendar.agenda.schedule.event.ui.interfaces.RemoveSelectedTimeListener;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectedAvailabilityTimeAdapter
        extends
            RecyclerView.Adapter<SelectedAvailabilityTimeAdapter.SelectedAvailabilityTimeViewHolder> {
    Context mContext;
    /**
     * After setSelectedTimeList this is the caller's own list object, so removals made by the
     * remove button change the caller's list too.
     */
    List<Long> selectedTimeList;
    String language;
    RemoveSelectedTimeListener removeSelectedTimeListener;
    public SelectedAvailabilityTimeAdapter(Context mContext){
        this.mContext = mContext;
        selectedTimeList = new ArrayList<>();

        String[] languageCode = mContext
                .getResources()
                .getStringArray(R.array.language_code);
        language = languageCode[AppPreferences.getSelectedLanguagePosition(mContext)];
    }

    public void setSelectedTimeList(List<Long> selectedTimeList) {
        this.selectedTimeList = selectedTimeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectedAvailabilityTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedAvailabilityTimeViewHolder(ListItemSelectedAvailabilityTimeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAvailabilityTimeViewHolder holder, int position) {
        Long selectedTime = selectedTimeList.get(position);
        // SimpleDateFormat.format accepts the boxed Long as a Number of epoch milliseconds. The
        // time line follows the user's time format setting and is upper-cased with Locale.ROOT.
        holder.binding.selectedDay.setText(new SimpleDateFormat("EEE", new Locale(language)).format(selectedTime));
        holder.binding.selectedDate.setText(new SimpleDateFormat("dd MMM", new Locale(language)).format(selectedTime));
        holder.binding.selectedTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(mContext),
                new Locale(language)).format(selectedTime).toUpperCase(Locale.ROOT));
    }

    @Override
    public int getItemCount() {
        return selectedTimeList.size();
    }

    public class SelectedAvailabilityTimeViewHolder extends RecyclerView.ViewHolder{
        ListItemSelectedAvailabilityTimeBinding binding;

        public SelectedAvailabilityTimeViewHolder(@NonNull ListItemSelectedAvailabilityTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.removeItem.setOnClickListener(view -> {
                // The NO_POSITION check skips clicks on a row that is being removed or is not yet
                // laid out. The listener is told before the entry leaves the list, so it still
                // receives the removed timestamp.
                if (getAdapterPosition() > RecyclerView.NO_POSITION && removeSelectedTimeListener != null){
                    removeSelectedTimeListener.onRemoveSelectedTime(selectedTimeList.get(getAdapterPosition()));
                    selectedTimeList.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });
        }
    }

    public void setRemoveSelectedTimeListener(RemoveSelectedTimeListener removeSelectedTimeListener){
        this.removeSelectedTimeListener = removeSelectedTimeListener;
    }
}
