/*
 * Shows a searchable list of countries, each with a name, a flag image and a checkbox. The full
 * list passed to the constructor stays in filterList, and objectList holds the rows on screen. The
 * inner ValueFilter searches filterList and puts its matches into objectList. A row tap flips the
 * NationalHoliday's select flag in place, redraws that row and then tells the HolidayListner set
 * through setListner. Without a listener, taps change nothing.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.NationalHoliday;
import calendar.agenda.schedule.event.ui.interfaces.HolidayListner;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.DataViewHolder> implements Filterable {

    /**
     * The rows on screen, swapped for the search results each time a filter finishes; starts as
     * the constructor's list.
     */
    List<NationalHoliday> objectList;
    /**
     * The unfiltered list that every search scans, so clearing the search brings back every
     * country.
     */
    List<NationalHoliday> filterList;
    Context context;
    private static final int ITEM_DATA_TYPE = 2;
    int[] colors;
    ValueFilter valueFilter;

    HolidayListner holidayListner;

    public HolidayListAdapter(Context context, List<NationalHoliday> objectList) {
        this.objectList = new ArrayList<>();
        this.context = context;
        this.objectList = objectList;
        this.filterList = objectList;

        // Copies the rainbow_text color resources into plain ints; an entry that is not a color
        // becomes 0, and recycle releases the TypedArray after the copy.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();

    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holidays, viewGroup, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder categoryViewHolder, final int i) {
        // Taken from the on-screen list, so after a search i is the position among the matches,
        // and that index is what the listener receives.
        NationalHoliday item = objectList.get(i);

        categoryViewHolder.txt_name.setText(item.getCountryName());
        categoryViewHolder.iv_flag.setImageResource(item.getImage());

        // The icon is set in both branches because a recycled holder may still show the previous
        // row's state.
        if (item.getSelect()) {
            categoryViewHolder.countrySelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_box));
        } else {
            categoryViewHolder.countrySelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_box_uncheck));
        }

        // The lambda keeps this bind's item and position. It flips the flag before
        // notifyItemChanged, so the rebind draws the new icon, and the listener is called after
        // the flag has changed.
        categoryViewHolder.lout_main.setOnClickListener(view -> {

            if (holidayListner != null) {
                if (item.getSelect()) {
                    item.setSelect(false);
                    notifyItemChanged(i);
                    holidayListner.onHolidayUncheck(i, item);
                } else {
                    item.setSelect(true);
                    notifyItemChanged(i);
                    holidayListner.onHolidayCheck(i, item);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every later search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults finalFilterResults = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                List<NationalHoliday> filterArrayList = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {

                    if (filterList.get(i) != null && !TextUtils.isEmpty(filterList.get(i).getCountryName())) {

                        if (filterList.get(i).getCountryName().toLowerCase().contains(
                                constraint.toString().toLowerCase())) {
                            filterArrayList.add(filterList.get(i));
                        }
                    }
                }

                finalFilterResults.count = filterArrayList.size();
                finalFilterResults.values = filterArrayList;
            } else {
                finalFilterResults.count = filterList.size();
                finalFilterResults.values = filterList;
            }
            return finalFilterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Swaps in the matched list and redraws every row, because the number and order of
            // rows can change.
            objectList = (List<NationalHoliday>) filterResults.values;
            notifyDataSetChanged();
        }

    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ShapeableImageView iv_flag;

        LinearLayout lout_main;

        ImageView countrySelect;

        public DataViewHolder(View itemView) {
            super(itemView);

            this.txt_name = itemView.findViewById(R.id.txt_name);
            this.iv_flag = itemView.findViewById(R.id.iv_flag);

            this.lout_main = itemView.findViewById(R.id.lout_main);

            this.countrySelect = itemView.findViewById(R.id.countrySelect);
        }
    }

    /**
     * Every position returns the same type, so all rows share one holder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_DATA_TYPE;
    }

    public void setListner(HolidayListner listner) {
        this.holidayListner = listner;
    }
}
