/*
 * Binds a list of weather forecasts to RecyclerView rows. Each row shows the forecast's time text,
 * its temperature, and a Lottie animation that WeatherIconManager picks from the forecast's icon
 * value. The list is used as given, so the caller must notify the adapter after changing it.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.databinding.ItemWeatherHourBinding;
import calendar.agenda.schedule.event.retrofit.responsemodel.ModelForeCasts;
import calendar.agenda.schedule.event.utils.WeatherIconManager;

import java.util.ArrayList;

public class ForecastsAdapter extends RecyclerView.Adapter<ForecastsAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied. A null list gives an item count of 0.
     */
    private final ArrayList<ModelForeCasts> list;
    private final Activity ac;

    public ForecastsAdapter(Activity ac, ArrayList<ModelForeCasts> list) {
        this.ac = ac;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemWeatherHourBinding.inflate(LayoutInflater.from(ac), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelForeCasts currentItem = list.get(position);
        holder.binding.txtTime.setText(currentItem.getDateTime());
        holder.binding.txtTemperature.setText(currentItem.getTemperature());
        // The icon value from the forecast is mapped to an animation through WeatherIconManager
        // before being set on the Lottie view.
        holder.binding.mLottie.setAnimation(WeatherIconManager.getWeatherIcon(currentItem.getWeatherIcon()));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Static because binding needs no adapter state, only its own view binding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemWeatherHourBinding binding;

        public MyViewHolder(ItemWeatherHourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
