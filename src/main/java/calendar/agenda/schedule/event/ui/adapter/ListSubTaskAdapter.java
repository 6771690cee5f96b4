/*
 * Shows a list of subtasks as read-only rows, each with a checkbox and a name. The list arrives
 * through setSubTaskList and starts empty. Each bind sets the checkbox from the SubTask and locks
 * the name field so it can't be edited.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.databinding.ListItemSubTaskBinding;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener;

import java.util.ArrayList;
import java.util.List;

public class ListSubTaskAdapter extends RecyclerView.Adapter<ListSubTaskAdapter.SubTaskViewHolder> {

    Context mContext;

    List<SubTask> subTaskList;

    SubTaskListener subTaskListener;

    boolean isEdit = false;

    public ListSubTaskAdapter(Context mContext) {
        this.mContext = mContext;
        this.subTaskList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference and rebinds every row, so later changes to that list show
     * up on the next bind.
     */
    public void setSubTaskList(List<SubTask> subTaskList) {
        this.subTaskList = subTaskList;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public SubTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubTaskViewHolder(ListItemSubTaskBinding.inflate(LayoutInflater.from(parent
                .getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SubTaskViewHolder holder, int position) {

        // Hides the cancel control and turns the name field into plain display: no focus, no
        // editing, no cursor, and no key listener to take typed input.
        holder.binding.cancelSubtask.setVisibility(View.GONE);
        // The holder's adapter position is used to look up the SubTask; it is the same as position
        // at bind time.
        holder.binding.checkSubtask.setChecked(subTaskList.get(holder.getAdapterPosition()).isChecked());
        holder.binding.addSubtask.setText(subTaskList.get(holder.getAdapterPosition()).getName());
        holder.binding.addSubtask.setFocusable(false);
        holder.binding.addSubtask.setEnabled(false);
        holder.binding.addSubtask.setCursorVisible(false);
        holder.binding.addSubtask.setKeyListener(null);
    }

    @Override
    public int getItemCount() {
        return subTaskList.size();
    }

    public void setSubTaskListener(SubTaskListener subTaskListener) {
        this.subTaskListener = subTaskListener;
    }


    public class SubTaskViewHolder extends RecyclerView.ViewHolder {

        ListItemSubTaskBinding binding;

        public SubTaskViewHolder(ListItemSubTaskBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
