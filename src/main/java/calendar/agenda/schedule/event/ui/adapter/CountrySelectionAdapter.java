package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.CountryModel;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists countries for the holiday country choice; exactly one can be picked. A tap selects the
 * row and clears the others; country holds the picked name (at first, the one passed in
 * selected). The list can be narrowed by name through getFilter.
 */
public class CountrySelectionAdapter extends RecyclerView.Adapter<CountrySelectionAdapter.DataViewHolder> implements Filterable {

    /** objectList is what the rows show; filterList stays the full list every search runs against. */
    List<CountryModel> objectList;
    final List<CountryModel> filterList;
    Context context;
    ValueFilter valueFilter;

    private String country = "";

    public CountrySelectionAdapter(Context context, List<CountryModel> objectList) {
        this.context = context;
        this.objectList = objectList;
        this.filterList = objectList;
        for (CountryModel model : objectList) {
            if (model.isSelect) {
                country = model.getCountryName();
            }
        }
    }

    public String getCountry() {
        return country;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holidays, viewGroup, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int i) {
        CountryModel item = objectList.get(i);
        holder.txt_name.setText(item.getCountryName());
        holder.iv_flag.setImageResource(item.getIcon());
        holder.countrySelect.setImageResource(item.isSelect ? R.drawable.ic_round_radio_button_checked
                : R.drawable.ic_round_radio_button_de_select);

        holder.lout_main.setOnClickListener(view -> {
            // Selection is kept on the full list, so it survives a filter change.
            for (CountryModel model : filterList) {
                model.isSelect = model == item;
            }
            country = item.getCountryName();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty constraint restores the full list; otherwise a case-insensitive substring
            // of the country name.
            List<CountryModel> list = new ArrayList<>();
            if (!TextUtils.isEmpty(constraint)) {
                String text = constraint.toString().toLowerCase().trim();
                for (CountryModel model : filterList) {
                    if (model.getCountryName().toLowerCase().contains(text)) {
                        list.add(model);
                    }
                }
            } else {
                list = filterList;
            }
            results.count = list.size();
            results.values = list;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            objectList = (List<CountryModel>) results.values;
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
}
