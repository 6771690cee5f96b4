/*
 * Shows theme thumbnails and marks the one at selectedPos with a check image. A tap inside
 * ThemeViewActivity moves the mark to the tapped thumbnail and rebinds every row. In any other
 * activity the mark stays put and only the listener from setOnItemClickListener learns of the tap,
 * so that listener has to be set before the first tap.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.databinding.GridItemThemeThumbBinding;
import calendar.agenda.schedule.event.model.ThemeModel;
import calendar.agenda.schedule.event.ui.activity.ThemeViewActivity;

import java.util.ArrayList;

public class ThemeThumbAdapter extends RecyclerView.Adapter<ThemeThumbAdapter.ViewHolder> {
    private ClickListener listener;
    private final Activity ac;
    /**
     * A list position rather than a theme id; it changes only when a thumbnail is tapped inside
     * ThemeViewActivity.
     */
    private int selectedPos;
    private final ArrayList<ThemeModel> themeList;

    public ThemeThumbAdapter(Activity activity, int selectedPos, ArrayList<ThemeModel> arrayList) {
        ac = activity;
        this.selectedPos = selectedPos;
        themeList = arrayList;
    }

    @NonNull
    @Override
    public ThemeThumbAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ThemeThumbAdapter.ViewHolder(GridItemThemeThumbBinding.inflate(LayoutInflater.from(ac), viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeThumbAdapter.ViewHolder viewHolder, final int position) {
        ThemeModel theme = themeList.get(position);

        viewHolder.binding.imgThumb.setImageResource(theme.getThumb());
        if (selectedPos == position) {
            viewHolder.binding.imgSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.imgSelect.setVisibility(View.GONE);
        }

        viewHolder.binding.mCardView.setOnClickListener(view -> {
            if (ac instanceof ThemeViewActivity) {
                selectedPos = position;
                // Rebinding every row clears the mark on the thumbnail that was selected before.
                notifyDataSetChanged();
            }
            // position and theme are the values captured when the row was bound.
            listener.onItemClick(position, theme);
        });
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final GridItemThemeThumbBinding binding;

        public ViewHolder(GridItemThemeThumbBinding dataBinding) {
            super(dataBinding.getRoot());

            binding = dataBinding;
        }
    }

    public interface ClickListener {
        void onItemClick(int position, ThemeModel theme);
    }

    public void setOnItemClickListener(ClickListener cs) {
        listener = cs;
    }

}
