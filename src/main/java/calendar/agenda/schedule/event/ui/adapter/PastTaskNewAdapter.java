/*
 * Shows past tasks as rows with the task name, a start date and time text, and a nested list of
 * the task's subtasks with a checked-count line. The caller fills the list through setTaskList or
 * replaces one row through updateSingleItem, and receives taps through the listener set by
 * setPastTaskListner: a tap on the row calls onPastTaskEditClick, and a tap inside the nested
 * subtask list calls onPastTaskClick with the parent task. The palettes, category list and
 * language code are read once in the constructor, so later preference changes only take effect in
 * a new adapter.
 */
package calendar.agenda.schedule.event.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.RecyclerTouchListener;
import calendar.agenda.schedule.event.databinding.ListItemTaskBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.interfaces.PastTaskListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class PastTaskNewAdapter extends RecyclerView.Adapter<PastTaskNewAdapter.TaskNewViewHolder> {
    Context mContext;
    /**
     * Typed as Object, but onBindViewHolder and the click handlers cast every entry to Event, so
     * any other type throws ClassCastException.
     */
    List<Object> taskList;
    List<String> taskCategoryList;
    /**
     * colors always comes from rainbow_text; bgColors comes from category_color in the dark theme
     * and from rainbow_text otherwise.
     */
    int[] colors, bgColors;
    PastTaskListner taskListner;
    /**
     * Language code picked by using the saved language position as an index into language_code; it
     * builds the Locale for month names in dateTime.
     */
    String language;
    public static final int ITEM_TASK_TYPE = 2;

    public PastTaskNewAdapter(Context context) {
        mContext = context;
        taskList = new ArrayList<>();
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        TypedArray bgcolor = null;
        if (AppPreferences.isDarkTheme(mContext)) {
            bgcolor = context.getResources().obtainTypedArray(R.array.category_color);
        } else {
            bgcolor = context.getResources().obtainTypedArray(R.array.rainbow_text);
        }
        bgColors = new int[bgcolor.length()];
        for (int i = 0; i < bgcolor.length(); i++) {
            bgColors[i] = bgcolor.getColor(i, 0);
        }
        bgcolor.recycle();

        taskCategoryList = AppPreferences.getTaskCategoryList(mContext);
        language = context.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(context)];

    }

    /**
     * Stores the given list itself rather than a copy and redraws all rows.
     */
    public void setTaskList(List<Object> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    /**
     * adapterPosition must lie inside the list or set throws; only that one row is rebound.
     */
    public void updateSingleItem(int adapterPosition, Event newObject) {
        taskList.set(adapterPosition, newObject);
        notifyItemChanged(adapterPosition);
    }

    @Override
    public TaskNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskNewViewHolder(ListItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(TaskNewViewHolder taskNewViewHolder, int position) {
        Event task = (Event) taskList.get(position);

        taskNewViewHolder.binding.taskName.setText(task.getEventname());

        String date_time = dateTime(task.getDate(), task.getEventStartTime(), task.getEventStartDate());
        taskNewViewHolder.binding.taskTime.setText(date_time);


        // Counts checked subtasks: with 3 subtasks of which 2 are checked the line reads 2/3
        // followed by the title_completed string; with no subtasks both the count line and the
        // nested list are hidden.
        if (task.getSubTaskList().size() > 0) {

            int count = 0;

            for (int i = 0; i < task.getSubTaskList().size(); i++) {
                if (task.getSubTaskList().get(i).isChecked()) {
                    count++;
                }
            }
            taskNewViewHolder.binding.setCount.setText(count + "/" + task.getSubTaskList().size() + " " + mContext.getString(R.string.title_completed));
            taskNewViewHolder.binding.subTaskListCountLayout.setVisibility(View.VISIBLE);
            taskNewViewHolder.binding.subTaskList.setVisibility(View.VISIBLE);

        } else {
            taskNewViewHolder.binding.subTaskListCountLayout.setVisibility(View.GONE);
            taskNewViewHolder.binding.subTaskList.setVisibility(View.GONE);

        }
        // A new nested adapter and layout manager are attached on every bind, so a recycled row
        // never keeps the subtasks of the task it showed before.
        ListSubTaskAdapter listSubSubTaskAdapter = new ListSubTaskAdapter(mContext);
        taskNewViewHolder.binding.subTaskList.setLayoutManager(new LinearLayoutManager(mContext));
        taskNewViewHolder.binding.subTaskList.setAdapter(listSubSubTaskAdapter);
        listSubSubTaskAdapter.setSubTaskList(task.getSubTaskList());

    }


    /**
     * Builds the row's date text. When str_task_date equals today's or tomorrow's ISO date (the
     * form LocalDate.toString gives), only the start time is shown, in the app's time format
     * setting, and the result ends with a space because strTime stays empty. Otherwise it gives
     * day and short month, adding the year only when startdate falls outside the current year,
     * then the time in the selected language; a task from an earlier year thus uses dd MMM, yyyy
     * followed by the time.
     */
    public String dateTime(String str_task_date, long startTime, long startdate) {
        String strDate = "", strTime = "";

        LocalDate today = LocalDate.now();
        LocalDate tomorrowLocalDate = LocalDate.now().plusDays(1);
        if (today.toString().equalsIgnoreCase(str_task_date) || tomorrowLocalDate.toString().equalsIgnoreCase(str_task_date)) {
            // Uppercasing with Locale.ROOT turns am/pm markers into AM/PM whatever the device
            // language.
            strDate = DateFormat.format(Utils.getTimeFormateSetting(mContext), new Date(startTime)).toString().toUpperCase(Locale.ROOT);
        } else {

            // The year of startdate is formatted in the default time zone and compared as text
            // with the current year from Joda-Time.
            String currentYear = String.valueOf(new DateTime().getYear());
            if (currentYear.equals(DateFormat.format("yyyy", new Date(startdate)).toString())) {
                strDate = new SimpleDateFormat("dd MMM", new Locale(language)).format(startdate);
            } else {
                strDate = new SimpleDateFormat("dd MMM, yyyy", new Locale(language)).format(startdate);
            }
            strTime = new SimpleDateFormat(Utils.getTimeFormateSetting(mContext), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT);
        }


        return strDate + " " + strTime;
    }


    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public class TaskNewViewHolder extends RecyclerView.ViewHolder {
        ListItemTaskBinding binding;

        public TaskNewViewHolder(ListItemTaskBinding item) {
            super(item.getRoot());
            binding = item;

            binding.getRoot().setOnClickListener(v -> {
                // A position above NO_POSITION means the holder is still bound to an item.
                if (taskListner != null && getAdapterPosition() > RecyclerView.NO_POSITION) {
                    taskListner.onPastTaskEditClick(getAdapterPosition(), (Event) taskList.get(getAdapterPosition()));
                }
            });
            // Taps on the nested subtask list are caught with a touch listener and reported for
            // the parent task; the position of the tapped subtask is not passed on.
            binding.subTaskList.addOnItemTouchListener(new RecyclerTouchListener(mContext, binding.subTaskList, new RecyclerTouchListener.ClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View view, final int position) {
                    if (taskListner != null && getAdapterPosition() > RecyclerView.NO_POSITION) {
                        taskListner.onPastTaskClick(getAdapterPosition(), (Event) taskList.get(getAdapterPosition()));
                    }

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        }
    }

    /**
     * Only one listener is kept; passing null stops both callbacks.
     */
    public void setPastTaskListner(PastTaskListner pastTaskListner) {
        taskListner = pastTaskListner;
    }
}
