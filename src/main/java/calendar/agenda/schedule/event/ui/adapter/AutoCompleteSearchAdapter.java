/*
 * Shows place-search predictions as a RecyclerView list and reports the tapped prediction to a
 * listener. The owner supplies results through setmResultList, which replaces the list and redraws
 * every row. Each bind fills one row from that list and attaches a click handler that carries the
 * row's prediction object. The listener must be set through setSearchPlaceClickListener before a
 * row is tapped, because the click handler calls it directly.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.databinding.ListItemSearchBinding;
import calendar.agenda.schedule.event.model.SearchPlaces;
import calendar.agenda.schedule.event.ui.interfaces.SearchPlaceClickListener;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteSearchAdapter extends RecyclerView.Adapter<AutoCompleteSearchAdapter.ItemViewHolder> {
    Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first results arrive. setmResultList later
     * swaps in the caller's list by reference, without copying it.
     */
    private List<SearchPlaces.Predictions> mResultList;
    SearchPlaceClickListener searchPlaceClickListener;

    public AutoCompleteSearchAdapter(Context context) {
        this.context = context;
        mResultList = new ArrayList<>();
    }

    public void setmResultList(List<SearchPlaces.Predictions> mResultList) {
        this.mResultList = mResultList;
        notifyDataSetChanged();
    }

    public SearchPlaces.Predictions getItem(int position) {
        return mResultList.get(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemSearchBinding itemView = ListItemSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The prediction is captured at bind time, so a tap reports the object this row was bound
        // to rather than one looked up again when the tap happens.
        SearchPlaces.Predictions searchItemViewModel = mResultList.get(position);
        // The main text becomes the place name and the secondary text goes into the country field.
        holder.binding.locationName.setText(searchItemViewModel.getStructured_formatting().getMain_text());
        holder.binding.country.setText(searchItemViewModel.getStructured_formatting().getSecondary_text());

        holder.binding.getRoot().setOnClickListener(view -> {
            searchPlaceClickListener.onSearchPlaceItemClick(searchItemViewModel);
        });

        // Applies the pending binding changes immediately, so the row carries the new text before
        // it is drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public void setSearchPlaceClickListener(SearchPlaceClickListener searchPlaceClickListener) {
        this.searchPlaceClickListener = searchPlaceClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemSearchBinding binding;

        public ItemViewHolder(@NonNull ListItemSearchBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
