/*
 * Shows a list of countries' national holiday sets, each row with the country name, a flag image
 * and a check icon that the user taps to toggle that entry's select flag. Taps change the
 * NationalHoliday objects inside the list the caller passed in, and getItemList hands that same
 * list back so the caller can read which entries are selected. The checked icon is tinted on every
 * bind with the accent color taken from the saved theme settings, while unchecked icons use the
 * fixed black_holiday color.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.NationalHoliday;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class NotificationHolidayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so toggling a row changes the caller's own objects.
     */
    List<NationalHoliday> objectList;

    /**
     * Palette read from rainbow_text as ARGB ints; an entry that is not a color resolves to 0
     * through the getColor default.
     */
    int[] colors;

    public NotificationHolidayListAdapter(Context context, List<NationalHoliday> objectList) {
        this.context = context;
        this.objectList = objectList;
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        // Recycling frees the TypedArray, so every read from it must happen before this call.
        typedArray.recycle();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params of the row root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holidays, parent, false);
        RecyclerView.ViewHolder viewHolder = new DataViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;

        NationalHoliday holiday = objectList.get(position);
        dataViewHolder.txt_name.setText(holiday.getCountryName());


        dataViewHolder.radio_check.setVisibility(View.VISIBLE);
        dataViewHolder.iv_flag.setImageResource(holiday.getImage());


        int select;

        // In type_color mode the saved value indexes the rainbow palette, so it must lie within
        // colors; otherwise the theme's accent hex string is parsed, and Color.parseColor throws
        // on a malformed string.
        if (AppPreferences.getThemeType(context).equals("type_color")) {
            select = colors[AppPreferences.getCalenderColorSelect(context)];
        } else {
            select = Color.parseColor(AppPreferences.getCalenderThemeSelect(context).getAccentColor());
        }
        // Both branches set icon and tint, because a recycled holder may still show the state of
        // the row it held before.
        if (holiday.getSelect()) {
            dataViewHolder.radio_check.setColorFilter(select, android.graphics.PorterDuff.Mode.SRC_IN);
            dataViewHolder.radio_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_select));
        } else {
            dataViewHolder.radio_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio));
            dataViewHolder.radio_check.setColorFilter(context.getResources().getColor(R.color.black_holiday), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        int finalSelect = select;
        dataViewHolder.radio_check.setOnClickListener(v -> {
            // The position is read again at tap time instead of using the bound position, so the
            // toggle reaches the right entry after items move.
            NationalHoliday clickedHoliday = objectList.get(dataViewHolder.getAdapterPosition());
            if (clickedHoliday.getSelect()) {
                dataViewHolder.radio_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio));
                dataViewHolder.radio_check.setColorFilter(context.getResources().getColor(R.color.black_holiday), android.graphics.PorterDuff.Mode.SRC_IN);
                clickedHoliday.setSelect(false);
            } else {
                dataViewHolder.radio_check.setColorFilter(finalSelect, android.graphics.PorterDuff.Mode.SRC_IN);
                dataViewHolder.radio_check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_select));
                clickedHoliday.setSelect(true);
            }
            // Writing the object back and notifying the change makes onBindViewHolder redraw the
            // row from the flag, which repeats the icon and tint just set above.
            objectList.set(dataViewHolder.getAdapterPosition(), clickedHoliday);
            notifyItemChanged(dataViewHolder.getAdapterPosition());

        });

    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }


    /**
     * Returns the live list, including the select flags changed by taps.
     */
    public List<NationalHoliday> getItemList() {
        return objectList;
    }


    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ShapeableImageView iv_flag;
        View lout_main;

        /**
         * Bound to the view whose id is countrySelect.
         */
        ImageView radio_check;

        public DataViewHolder(View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            lout_main = itemView.findViewById(R.id.lout_main);
            radio_check = itemView.findViewById(R.id.countrySelect);
        }
    }
}
