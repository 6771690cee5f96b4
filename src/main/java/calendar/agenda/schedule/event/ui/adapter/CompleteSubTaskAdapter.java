/*
 * Shows a task's subtasks as rows that all appear completed, each with an editable name unless
 * edit mode is on. setSubTaskList installs the list together with an isEdit flag; when isEdit is
 * true, the name field and checkbox are disabled. Each bind writes the subtask name into the text
 * field and attaches a new TextWatcher that writes typed text back into the SubTask for that row,
 * which changes the adapter's list in place. Tapping the checkbox passes the row position to the
 * completion listener.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemSubTaskBinding;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.interfaces.CompleteSubTaskListener;

import java.util.ArrayList;
import java.util.List;

public class CompleteSubTaskAdapter extends RecyclerView.Adapter<CompleteSubTaskAdapter.CompleteSubTaskViewHolder> {
    Context mContext;
    List<SubTask> subTaskList;
    CompleteSubTaskListener subTaskListener;
    /**
     * When true, every row is read-only. It is only ever set together with the list.
     */
    boolean isEdit = false;

    public CompleteSubTaskAdapter(Context context) {
        mContext = context;
        subTaskList = new ArrayList<>();
    }

    public void setSubTaskList(List<SubTask> subTaskList, boolean isEdit) {
        this.subTaskList = subTaskList;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompleteSubTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemSubTaskBinding itemView = ListItemSubTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CompleteSubTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CompleteSubTaskViewHolder holder, int position) {
        if (position == subTaskList.size() - 1 && !isEdit) {
            holder.binding.cancelSubtask.setImageResource(R.drawable.ic_close);
        } else {
            holder.binding.cancelSubtask.setImageResource(0);
        }

        // Detaching the watcher from the previous bind keeps exactly one watcher on the field.
        // Without this step, each rebind would add another watcher that fires on every edit and on
        // the setText below.
        if (holder.textWatcher != null) {
            holder.binding.addSubtask.removeTextChangedListener(holder.textWatcher);
        }
        holder.binding.addSubtask.setText(subTaskList.get(holder.getAdapterPosition()).getName());
        if (isEdit) {
            holder.binding.addSubtask.setEnabled(false);
            holder.binding.checkSubtask.setEnabled(false);
            holder.binding.checkSubtask.setClickable(false);
        } else {
            holder.binding.addSubtask.setEnabled(true);
            holder.binding.checkSubtask.setEnabled(true);
            holder.binding.checkSubtask.setClickable(true);
        }

        // Every row shows as checked, whatever the SubTask's own checked flag holds.
        holder.binding.checkSubtask.setChecked(true);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the holder's position at edit time, so after items shift the text still
                // lands in the subtask now shown in this row.
                subTaskList.get(holder.getAdapterPosition()).setName(editable.toString());
                subTaskList.get(holder.getAdapterPosition()).setChecked(subTaskList.get(holder.getAdapterPosition()).isChecked());

            }
        };
        // Attached after setText, so filling in the stored name does not count as an edit.
        holder.binding.addSubtask.addTextChangedListener(holder.textWatcher);
        holder.binding.cancelSubtask.setVisibility(View.GONE);
        // Replaced on each bind. The position is read when the checkbox is tapped, not when it is
        // bound.
        holder.binding.checkSubtask.setOnClickListener(view -> {
            if (subTaskListener != null) {
                subTaskListener.onCompleteSubTask(holder.getAdapterPosition());
            }

        });
    }

    @Override
    public int getItemCount() {
        return subTaskList.size();
    }

    public void setSubTaskListener(CompleteSubTaskListener subTaskListener) {
        this.subTaskListener = subTaskListener;
    }

    public class CompleteSubTaskViewHolder extends RecyclerView.ViewHolder {
        ListItemSubTaskBinding binding;
        TextWatcher textWatcher;

        public CompleteSubTaskViewHolder(@NonNull ListItemSubTaskBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


    }
}
