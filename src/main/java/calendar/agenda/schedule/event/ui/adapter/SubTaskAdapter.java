/*
 * Edits a list of subtasks as rows, each with a text field, a checkbox and a close icon.
 * setSubTaskList replaces the list and chooses between two modes. In read-only mode (isEdit true),
 * text fields and checkboxes are disabled and no close icon is shown. In input mode, only the last
 * row shows the close icon and takes focus. A per-holder TextWatcher writes typed text back into
 * each row's SubTask, the IME Next action asks the listener for a new subtask, and the checkbox
 * reports the row position to the listener. Setting the error flag makes the first row bound
 * afterwards show an empty-text error.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.ListItemSubTaskBinding;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener;

import java.util.ArrayList;
import java.util.List;

public class SubTaskAdapter
        extends RecyclerView.Adapter<SubTaskAdapter.SubTaskViewHolder> {

    Context mContext;
    List<SubTask> subTaskList;
    SubTaskListener subTaskListener;
    /**
     * When true, the next bind checks its row for an empty description and then resets the flag to
     * false.
     */
    public boolean isError = false;
    /**
     * True selects read-only display: inputs are disabled and the close icon is hidden on all
     * rows.
     */
    boolean isEdit = false;

    public SubTaskAdapter(Context mContext) {
        this.mContext = mContext;
        subTaskList = new ArrayList<>();
    }

    public void setSubTaskList(List<SubTask> subTaskList,
            boolean isEdit) {
        this.subTaskList = subTaskList;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubTaskViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        return new SubTaskViewHolder(ListItemSubTaskBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(
            @NonNull final SubTaskViewHolder holder,
            int position) {
        // The close icon appears only on the last row in input mode, and that row's field takes
        // focus. setImageResource(0) clears the icon on all other rows, since a recycled holder
        // may still carry it.
        if (position == (subTaskList.size() - 1) & !isEdit) {
            holder.binding.cancelSubtask.setImageResource(R.drawable.ic_close);
            holder.binding.addSubtask.requestFocus();
        } else {
            holder.binding.cancelSubtask.setImageResource(0);
        }
        holder.binding.addSubtask
                .setSelection(holder.binding
                        .addSubtask.getText().length());

        if (isEdit) {
            holder.binding.addSubtask.setEnabled(false);
            holder.binding.checkSubtask.setEnabled(false);
            holder.binding.checkSubtask.setClickable(false);
        } else {
            holder.binding.addSubtask.setEnabled(true);
            holder.binding.checkSubtask.setEnabled(true);
            holder.binding.checkSubtask.setClickable(true);
        }

        holder.binding.checkSubtask.setChecked(false);
        // The previous watcher must be detached before setText. Otherwise setting this row's text
        // would fire that watcher and write the text into a SubTask, and watchers would pile up on
        // recycled views.
        if (holder.textWatcher != null) {
            holder.binding.addSubtask.removeTextChangedListener(holder.textWatcher);
        }
        holder.binding.addSubtask.setText(subTaskList.get(holder.getAdapterPosition()).getName());
        holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence,
                            int start,
                            int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence,
                            int start,
                            int before,
                            int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Uses the holder's current adapter position, so edits land on the right
                        // SubTask even after rows above it have been removed.
                        subTaskList
                                .get(holder.getAdapterPosition())
                                .setName(editable.toString());
                        subTaskList
                                .get(holder.getAdapterPosition())
                                .setChecked(subTaskList
                                        .get(holder.getAdapterPosition()).isChecked());

                        // Empty text shows the description error as soon as it happens while
                        // typing, and non-empty text clears it.
                        if (holder.binding.addSubtask.getText().toString().length() == 0) {
                            holder.binding.addSubtask
                                    .setError(holder.binding
                                            .getRoot().getContext()
                                            .getString(R.string.error_of_subtask_description));
                        } else {
                            holder.binding.addSubtask.setError(null);

                        }
                    }
                };
        holder.binding.addSubtask.addTextChangedListener(holder.textWatcher);

        // The flag is consumed by the first row bound after it is set.
        if (isError) {
            isError = false;
            if (holder.binding.addSubtask
                    .getText().toString().length() == 0) {
                holder.binding.addSubtask.setError(holder.binding
                        .getRoot().getContext()
                        .getString(R.string.error_of_subtask_description));
            } else {
                holder.binding.addSubtask.setError(null);

            }
        }

        holder.binding.addSubtask
                .setOnEditorActionListener((v,
                        actionId, event) -> {

                    // Returning false lets the default IME action run as well as the add request.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {

                        if (subTaskListener != null) {
                            subTaskListener.onAddSubTask();
                        }
                    }
                    return false;
                });

        // Only the last row can be removed. If rows remain, the row is removed and the new last
        // row is refreshed so the close icon moves up. Removing the only row refreshes
        // everything.
        holder.binding.cancelSubtask.setOnClickListener(view -> {
            // Only the last row can be removed. The icon is absent on other rows, but this check
            // also ignores clicks there.
            int removedPosition = holder.getAdapterPosition();
            if (removedPosition == subTaskList.size() - 1) {
                subTaskList.remove(removedPosition);
                if (removedPosition > 0) {
                    notifyItemRemoved(removedPosition);
                    notifyItemChanged(removedPosition - 1);
                } else {
                    notifyDataSetChanged();
                }
            }

        });
        holder.binding.checkSubtask.setOnClickListener(view -> {
            // Does nothing without a listener. With one, the text field loses focus and the
            // listener gets the row's current adapter position.
            if (subTaskListener != null) {
                holder.binding.addSubtask.clearFocus();
                subTaskListener.onClickSubTask(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subTaskList.size();
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public class SubTaskViewHolder
            extends
                RecyclerView.ViewHolder {
        ListItemSubTaskBinding binding;
        TextWatcher textWatcher;

        public SubTaskViewHolder(ListItemSubTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setSubTaskListener(
            SubTaskListener subTaskListener) {
        this.subTaskListener = subTaskListener;
    }
}
