/*
 * Shows people suggestions as rows with a name, an e-mail and a round avatar showing the e-mail's
 * first letter, narrowed by typed text. setAddPeopleList sets both the displayed list and the
 * source list the filter searches. ValueFilter builds a new list of entries whose name or e-mail
 * contains the query, ignoring case. When nothing matches and the query is a valid e-mail, it
 * offers the query as a new person instead. publishResults then swaps that list in as the
 * displayed list. Row clicks report the person currently shown at that position to the listener.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemAddPeopleBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.utils.Utils;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

public class SuggestedPeopleAdapter
        extends
            RecyclerView.Adapter<SuggestedPeopleAdapter.SuggestedPeopleViewHolder> implements Filterable {
    Context mContext;
    List<AddPeople> peopleList;
    /**
     * Unfiltered source that the filter searches. After setAddPeopleList it is the same list
     * object as peopleList, until a filter result replaces peopleList.
     */
    List<AddPeople> searchList;
    ValueFilter valueFilter;
    /**
     * Holds the latest non-empty query, and becomes empty when the filter runs without text.
     */
    String searchString = "";
    int [] avtarColors;
    int colorPosition = 0;
    SuggestedPeopleClickListener suggestedPeopleClickListener;

    public SuggestedPeopleAdapter(Context mContext){
        this.mContext = mContext;
        peopleList = new ArrayList<>();
        searchList = new ArrayList<>();

        // Avatar colours are read once from the task_sec_text_select array. An entry that cannot
        // be read as a colour becomes 0.
        TypedArray ta_android = mContext.getResources().obtainTypedArray(R.array.task_sec_text_select);
        avtarColors = new int[ta_android.length()];
        for(int i = 0; i < ta_android.length(); i++)
            avtarColors[i] = ta_android.getColor(i, 0);
        ta_android.recycle();

    }

    public void setAddPeopleList(List<AddPeople> peopleList) {
        this.peopleList = peopleList;
        searchList = peopleList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestedPeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestedPeopleViewHolder(ListItemAddPeopleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedPeopleViewHolder holder, int position) {
        AddPeople addPeople = peopleList.get(position);
        // The colour index wraps around the palette. For example, with 5 colours, row 7 uses index
        // 7 % 5 = 2.
        colorPosition = position;
        if (position > avtarColors.length-1){
            colorPosition = position % avtarColors.length;
        }
        if (addPeople != null) {

            // The name line falls back to the e-mail when the name is empty.
            if (!TextUtils.isEmpty(addPeople.getName())) {
                holder.binding.name.setText(addPeople.getName());
            }else{
                holder.binding.name.setText(addPeople.getEmailId());
            }

            holder.binding.emailId.setText(addPeople.getEmailId());
            // Builds a round badge of the e-mail's first character, upper-cased and bold in white,
            // on the row's palette colour.
            TextDrawable textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT)
                    .fontSize(66)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(addPeople.getEmailId().substring(0, 1), avtarColors[colorPosition]);

            holder.binding.avtarView.setImageDrawable(textDrawable);
            holder.binding.removePeople.setVisibility(View.GONE);
        }
        // Applies the pending binding changes immediately rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return peopleList.size();
    }

    public class SuggestedPeopleViewHolder extends RecyclerView.ViewHolder {
        ListItemAddPeopleBinding binding;

        public SuggestedPeopleViewHolder(@NonNull ListItemAddPeopleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                if (suggestedPeopleClickListener != null){
                    // Reads the currently displayed list, so after filtering a click reports the
                    // filtered entry at that position.
                    suggestedPeopleClickListener.onSuggestedPeopleClick(peopleList.get(getAdapterPosition()));
                }
            });
        }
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
            // A null or empty query restores the full source list and clears searchString.
            if (constraint != null && constraint.length() > 0) {
                List<AddPeople> filterList = new ArrayList<>();
                for (int i = 0; i < searchList.size(); i++) {
                    // An entry matches when it is non-null and either its non-empty name or its
                    // non-empty e-mail contains the query, both lower-cased. For example, the
                    // query abc matches a name xABCy.
                    if (searchList.get(i) != null && ((!TextUtils.isEmpty(searchList.get(i).getName()) || !TextUtils.isEmpty(searchList.get(i).getEmailId()))) &&
                            ((!TextUtils.isEmpty(searchList.get(i).getName()) && searchList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                                    (!TextUtils.isEmpty(searchList.get(i).getEmailId()) && searchList.get(i).getEmailId().toLowerCase().contains(constraint.toString().toLowerCase())))) {
                        filterList.add(searchList.get(i));
                    }
                }

                // No match: offer the typed text itself when it is a valid e-mail address
                if (filterList.size() == 0 && Utils.isValidEmail(constraint)){
                    // The new entry uses the typed text as both its name and its e-mail.
                    AddPeople addPeople = new AddPeople();
                    addPeople.setEmailId(String.valueOf(constraint));
                    addPeople.setName(String.valueOf(constraint));
                    filterList.add(addPeople);
                }

                results.count = filterList.size();
                results.values = filterList;
                searchString = constraint.toString();
            } else {
                searchString = "";
                results.count = searchList.size();
                results.values = searchList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed list is replaced. The source list stays whole, so every later
            // query searches all people again.
            peopleList = (List<AddPeople>) results.values;
            notifyDataSetChanged();
        }
    }

    public void setSuggestedPeopleClickListener(SuggestedPeopleClickListener suggestedPeopleClickListener){
        this.suggestedPeopleClickListener = suggestedPeopleClickListener;
    }
    public interface SuggestedPeopleClickListener{
        void onSuggestedPeopleClick(AddPeople addPeople);
    }
}
