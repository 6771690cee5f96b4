/*
 * Shows theme thumbnails in a grid and marks the one whose id equals the id of selectedTheme, but
 * only while the saved theme type is "type_theme". The selection is fixed at construction, so taps
 * never move the mark. Each tap only reports its position and ThemeModel to the listener set
 * through setOnItemClickListener, which must be set before the first tap.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.databinding.GridItemThemeBinding;
import calendar.agenda.schedule.event.model.ThemeModel;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    private ClickListener listener;
    private final Activity ac;
    /**
     * May be null, and then no thumbnail is marked.
     */
    private final ThemeModel selectedTheme;
    private final ArrayList<ThemeModel> themeList;

    public ThemeAdapter(Activity activity, ThemeModel selectedTheme, ArrayList<ThemeModel> arrayList) {
        ac = activity;
        this.selectedTheme = selectedTheme;
        themeList = arrayList;
    }

    @NonNull
    @Override
    public ThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ThemeAdapter.ViewHolder(GridItemThemeBinding.inflate(LayoutInflater.from(ac), viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeAdapter.ViewHolder viewHolder, final int position) {
        ThemeModel theme = themeList.get(position);

        viewHolder.binding.imgThumb.setImageResource(theme.getThumb());
        if (AppPreferences.getThemeType(ac).equals("type_theme")) {

            if (selectedTheme == null) {
                viewHolder.binding.imgSelect.setVisibility(View.GONE);

            } else {
                // The match is by id, so a separate ThemeModel object with the same id is still
                // marked.
                if (selectedTheme.getId() == theme.getId()) {
                    viewHolder.binding.imgSelect.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.imgSelect.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.binding.imgSelect.setVisibility(View.GONE);
        }

        // listener stays null until setOnItemClickListener is called.
        viewHolder.binding.mCardView.setOnClickListener(view -> {
            listener.onItemClick(position, theme);
        });
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final GridItemThemeBinding binding;

        public ViewHolder(GridItemThemeBinding dataBinding) {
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
