/*
 * Shows a mixed list of headers and tasks in a RecyclerView: any element that is an Event binds as
 * a task row, and anything else binds as a header row. The caller fills the list with setTaskList
 * or swaps one task with updateSingleItem, and row taps go to the TaskListner given to
 * setTaskListner. A task row shows the name, a time text built by dateTime, a count of completed
 * subtasks and a nested subtask list fed by ListSubTaskAdapter. The palettes, category list and
 * date locale are read once in the constructor, so preference changes to them only reach a new
 * adapter.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.RecyclerTouchListener;
import calendar.agenda.schedule.event.databinding.ListItemHeaderBinding;
import calendar.agenda.schedule.event.databinding.ListItemTaskBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.Header;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.interfaces.TaskListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class TaskNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Elements are Event or Header objects in display order; getItemViewType decides the row type
     * by checking each element.
     */
    List<Object> taskList;
    List<String> taskCategoryList;
    public static final int ITEM_HEADER_TYPE = 1;
    public static final int ITEM_TASK_TYPE = 2;
    TaskListner taskListner;
    String language;
    /**
     * Palette from rainbow_text, indexed by the saved calendar colour choice to colour header
     * text.
     */
    int[] colors;
    /**
     * The dark theme uses category_color; otherwise this is the same rainbow_text palette as
     * colors.
     */
    int[] bgColors;

    public TaskNewAdapter(Context context) {
        this.mContext = context;
        taskList = new ArrayList<>();
        // Each TypedArray must be recycled after reading, and an entry that is not a colour falls
        // back to 0.
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            this.colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        TypedArray typedArray1;
        if (AppPreferences.isDarkTheme(context)) {
            typedArray1 = mContext.getResources().obtainTypedArray(R.array.category_color);
        } else {
            typedArray1 = mContext.getResources().obtainTypedArray(R.array.rainbow_text);
        }

        bgColors = new int[typedArray1.length()];
        for (int i = 0; i < typedArray1.length(); i++) {
            this.bgColors[i] = typedArray1.getColor(i, 0);
        }
        typedArray1.recycle();
        taskCategoryList = AppPreferences.getTaskCategoryList(mContext);
        // Picks a language code from the saved language position; it becomes the Locale for the
        // month names and times in dateTime.
        language = mContext.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(mContext)];

    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row, so later changes to
     * that list need their own notify call.
     */
    public void setTaskList(List<Object> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index of the current list, and only that row is rebound.
     */
    public void updateSingleItem(int pos, Event task) {
        taskList.set(pos, task);
        notifyItemChanged(pos);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_HEADER_TYPE:
                return new HeaderViewHolder(ListItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case ITEM_TASK_TYPE:
                return new TaskNewViewHolder(ListItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Headers take the full span so that in a staggered grid they stretch across every column,
        // while task rows take one column; the params are built from the current ones so the
        // existing size settings are kept.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(holder.itemView.getLayoutParams());
        params.setFullSpan(getItemViewType(position) == ITEM_HEADER_TYPE);
        holder.itemView.setLayoutParams(params);

        switch (getItemViewType(position)) {
            case ITEM_HEADER_TYPE: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Every non-Event element arrives here, so this cast assumes the list holds only
                // Event and Header objects.
                Header header = (Header) taskList.get(position);

                if (header != null) {

                    headerViewHolder.binding.headerLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.binding.headerLayout.setText(header.getName());
                    headerViewHolder.binding.headerLayout.setTextColor(header.getColor());
                } else {
                    headerViewHolder.binding.headerLayout.setVisibility(View.GONE);
                }
                // The theme colour replaces the header's own colour set above: colour mode indexes
                // colors with the saved calendar colour, and any other mode parses the accent
                // colour string of the selected theme.
                int textColor;
                if (AppPreferences.getThemeType(mContext).equals("type_color")) {
                    textColor = colors[AppPreferences.getCalenderColorSelect(mContext)];
                } else {
                    textColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(mContext).getAccentColor());
                }
                headerViewHolder.binding.headerLayout.setTextColor(textColor);
                break;
            }
            case ITEM_TASK_TYPE: {
                TaskNewViewHolder taskHolder = (TaskNewViewHolder) holder;
                Event task = (Event) taskList.get(position);
                taskHolder.binding.taskName.setText(task.getEventname());

                // The event's date string decides the today/tomorrow case, while its start-date
                // millis supply the date that is shown.
                String taskTime = dateTime(task.getDate(), task.getEventStartTime(), task.getEventStartDate());
                taskHolder.binding.taskTime.setText(taskTime);

                if (task.getSubTaskList().size() > 0) {
                        // Counts the checked subtasks: 2 checked out of 5 gives "2/5 " followed by
                        // the title_completed string.
                        int setSize = 0;
                        for (int i = 0; i < task.getSubTaskList().size(); i++) {
                            if (task.getSubTaskList().get(i).isChecked()) {
                                setSize++;
                            }
                        }
                        taskHolder.binding.setCount.setText(String.valueOf(setSize + "/" + task.getSubTaskList().size() + " " + mContext.getString(R.string.title_completed)));
                        taskHolder.binding.subTaskListCountLayout.setVisibility(View.VISIBLE);
                        taskHolder.binding.subTaskList.setVisibility(View.VISIBLE);

                } else {
                    taskHolder.binding.subTaskListCountLayout.setVisibility(View.GONE);
                    taskHolder.binding.subTaskList.setVisibility(View.GONE);
                }

                // A new nested adapter and layout manager are set on every bind, so a recycled row
                // never keeps the previous task's subtasks.
                ListSubTaskAdapter listSubTaskAdapter = new ListSubTaskAdapter(mContext);
                taskHolder.binding.subTaskList.setLayoutManager(new LinearLayoutManager(mContext));
                taskHolder.binding.subTaskList.setAdapter(listSubTaskAdapter);
                listSubTaskAdapter.setSubTaskList(task.getSubTaskList());

                break;
            }
        }
    }

    /**
     * Tapping the row asks to edit its task, and tapping anywhere in the nested subtask list
     * reports a task click for the outer task.
     */
    public class TaskNewViewHolder extends RecyclerView.ViewHolder {
        ListItemTaskBinding binding;

        public TaskNewViewHolder(ListItemTaskBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = dataBinding;
            dataBinding.getRoot().setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION (-1) while the row is unbound or being
                // removed, so this check keeps the list from being indexed with -1, and the
                // instanceof test keeps a header out of the Event callback.
                if (taskListner != null && getAdapterPosition() > RecyclerView.NO_POSITION && taskList.get(getAdapterPosition()) instanceof Event) {
                    taskListner.onTaskEditClick(getAdapterPosition(), (Event) taskList.get(getAdapterPosition()));
                }
            });

            dataBinding.subTaskList.addOnItemTouchListener(new RecyclerTouchListener(mContext, dataBinding.subTaskList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The subtask position passed in is not used; the callback gets the outer
                    // row's position and task.
                    if (taskListner != null && getAdapterPosition() > RecyclerView.NO_POSITION && taskList.get(getAdapterPosition()) instanceof Event) {
                        taskListner.onTaskClick(getAdapterPosition(), (Event) taskList.get(getAdapterPosition()));
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        ListItemHeaderBinding binding;

        public HeaderViewHolder(ListItemHeaderBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = dataBinding;
            dataBinding.getRoot().setOnClickListener(v -> {
                // There is no type check here, so a row bound as a header must still hold a Header
                // when it is tapped.
                if (taskListner != null && getAdapterPosition() > RecyclerView.NO_POSITION) {
                    taskListner.onTaskHeaderClick(getAdapterPosition(), (Header) taskList.get(getAdapterPosition()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not an Event, including null, is treated as a header.
        return taskList.get(position) instanceof Event ? ITEM_TASK_TYPE : ITEM_HEADER_TYPE;
    }

    public void setTaskListner(final TaskListner taskListner) {
        this.taskListner = taskListner;
    }

    // Today and tomorrow show only the time; other days show the date (with year if not the current one) and the time.
    public String dateTime(String date, long time, long alarmTimeMillies) {
        // Today and tomorrow turn into ISO yyyy-MM-dd strings, so date only matches when it is
        // written in that form.
        LocalDate d = LocalDate.now();
        LocalDate tomorrow_d = LocalDate.now().plusDays(1);

        String dateAlarmString = "";
        String timeString = "";
        if (d.toString().equalsIgnoreCase(date) || tomorrow_d.toString().equalsIgnoreCase(date)) {
            // Only the time is formatted here and timeString stays empty, so the result ends with
            // a trailing space.
            dateAlarmString = DateFormat.format(Utils.getTimeFormateSetting(mContext), new Date(time)).toString().toUpperCase(Locale.ROOT);
        } else {
            DateTime today = new DateTime();
            String currentYear = String.valueOf(today.getYear());
            // The year comes from alarmTimeMillies rather than from date, and it is compared as
            // text with the current year.
            String specifiedYear = DateFormat.format("yyyy", new Date(alarmTimeMillies)).toString();

            if (currentYear.equals(specifiedYear)) {
                // An event in the current year shows as "dd MMM", and one in any other year as "dd
                // MMM, yyyy", with month names in the chosen language.
                dateAlarmString = new SimpleDateFormat("dd MMM", new Locale(language)).format(alarmTimeMillies);
            } else {
                dateAlarmString = new SimpleDateFormat("dd MMM, yyyy", new Locale(language)).format(alarmTimeMillies);
            }
            // Upper-casing with Locale.ROOT puts the am/pm markers in capitals whatever the
            // language.
            timeString = new SimpleDateFormat(Utils.getTimeFormateSetting(mContext), new Locale(language)).format(time).toUpperCase(Locale.ROOT);
        }
        return dateAlarmString + " " + timeString;
    }

}
