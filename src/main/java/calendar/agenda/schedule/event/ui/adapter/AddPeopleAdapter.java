/*
 * Shows a list of invited people. Each row gives a name, or the email when the name is empty, then
 * the email, and a round avatar holding the email's first letter upper-cased. The avatar's
 * background colour comes from a resource palette that the constructor reads once, and
 * onBindViewHolder picks a colour by row position, cycling through the palette. The whole list is
 * replaced through setAddPeopleList. A tap on a row's remove control reports that row's position
 * to the registered AddPeopleClickListener, and the listener does the actual removal.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemAddPeopleBinding;
import calendar.agenda.schedule.event.model.AddPeople;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

public class AddPeopleAdapter extends RecyclerView.Adapter<AddPeopleAdapter.AddPeopleViewHolder> {
    Context mContext;
    List<AddPeople> peopleList;
    AddPeopleClickListener addPeopleClickListener;
    int avtarColors[];
    /**
     * Scratch value written on every bind; it only carries the palette index from the wraparound
     * check to the drawable build.
     */
    int colorPosition =0;

    public AddPeopleAdapter(Context mContext) {
        this.mContext = mContext;
        peopleList = new ArrayList<>();
        // Copies each palette entry into a plain int array so the TypedArray can be recycled at
        // once; an entry that is not a colour resolves to 0.
        TypedArray ta = mContext.getResources().obtainTypedArray(R.array.task_sec_text_select);
        avtarColors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            avtarColors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
    }

    public void setAddPeopleList(List<AddPeople> peopleList) {
        this.peopleList = peopleList;
        notifyDataSetChanged();
    }

    /**
     * Leaves peopleList untouched and only signals an insertion at row 0, so the caller must
     * already have put the new person at index 0 of the list it passed in.
     */
    public void setPeople(AddPeople people) {
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public AddPeopleAdapter.AddPeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddPeopleAdapter.AddPeopleViewHolder(ListItemAddPeopleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddPeopleAdapter.AddPeopleViewHolder holder, int position) {
        AddPeople people = peopleList.get(position);

        if (!TextUtils.isEmpty(people.getName())) {
            holder.binding.name.setText(people.getName());
        } else
            holder.binding.name.setText(people.getEmailId());

        // Positions past the end of the palette wrap around: with 5 colours, row 7 gets 7 % 5 = 2.
        colorPosition = position;
        if (position > (avtarColors.length - 1)) {
            colorPosition = position % avtarColors.length;
        }

        TextDrawable mDrawableBuilder = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(66)
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(people.getEmailId().substring(0, 1).toUpperCase(), avtarColors[colorPosition]);

        holder.binding.avtarView.setImageDrawable(mDrawableBuilder);
        holder.binding.emailId.setText(people.getEmailId());
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return peopleList.size();
    }

    public class AddPeopleViewHolder extends RecyclerView.ViewHolder {

        ListItemAddPeopleBinding binding;

        public AddPeopleViewHolder(ListItemAddPeopleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.removePeople.setOnClickListener(view -> {
                if (addPeopleClickListener != null) {
                    // NO_POSITION is -1, so a tap that arrives while the row has no settled
                    // adapter position is dropped.
                    if (getAdapterPosition() > RecyclerView.NO_POSITION) {
                        addPeopleClickListener.onRemovePeople(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setAddPeopleClickListener(AddPeopleClickListener addPeopleClickListener) {
        this.addPeopleClickListener = addPeopleClickListener;
    }

    public interface AddPeopleClickListener {

        void onRemovePeople(int position);
    }
}
