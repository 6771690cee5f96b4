/*
 * Shows the details of one task passed in as the "event_details" extra: its name, category tags,
 * open and completed subtasks, reminder, notes and start date and time, with icons tinted in the
 * current theme color. Edit opens EditTaskActivity, and the "editTaskBroadCast" receiver swaps in
 * the edited task and rebuilds the screen. Back then returns both the new and the original task as
 * the result. Delete asks for confirmation, then removes the row through the lazily opened ORMLite
 * helper, cancels its alarm, drops it from the GetEventList cache, notifies listeners and
 * finishes. onDestroy unregisters the receiver and releases the helper.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityTaskDetailsBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter;
import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class TaskDetailsActivity extends BaseThemeActivity {

    ActivityTaskDetailsBinding binding;
    int[] colors;
    int[] bgcolors;
    /**
     * Next index into bgcolors and colors for a category tag; it grows by one per tag and wraps to
     * 0 in setCategoryList, and initView never resets it.
     */
    int bgColorPosition;
    String language;
    CompleteSubTaskAdapter completeSubTaskAdapter;
    SubTaskAdapter subTaskAdapter;
    List<SubTask> subTaskList;
    List<SubTask> completeSubTaskList;
    Event task;
    /**
     * The task as it arrived, before any edit, returned next to the edited one in onBackPressed.
     */
    Event oldTask;
    /**
     * Set by the edit broadcast; it decides whether back returns a result or just finishes.
     */
    boolean isEdit = false;
    DatabaseHelper databaseHelper;
    boolean isAdShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_details);
        // task and oldTask stay null if the extra is missing, and initView then skips all
        // task-specific views.
        if(getIntent() != null) {
            task = (Event) getIntent().getSerializableExtra("event_details");
            oldTask = (Event) getIntent().getSerializableExtra("event_details");
            isAdShow = getIntent().getBooleanExtra("is_show_ads", false);
        }


        // text and background colors for the category tags, assigned in turn
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        // A value in the array that is not a color comes back as 0.
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        // Dark theme takes tag backgrounds from category_color and keeps the default text color,
        // while light theme pairs rainbow_text_select backgrounds with rainbow_text text colors.
        if (AppPreferences.isDarkTheme(this)) {
            typedArray = getResources().obtainTypedArray(R.array.category_color);
            bgcolors = new int[typedArray.length()];
            for (int i = 0; i < typedArray.length(); i++) {
                bgcolors[i] = typedArray.getColor(i, 0);
            }
        } else {
            typedArray = getResources().obtainTypedArray(R.array.rainbow_text_select);
            bgcolors = new int[typedArray.length()];
            for (int i = 0; i < typedArray.length(); i++) {
                bgcolors[i] = typedArray.getColor(i, 0);
            }
        }
        typedArray.recycle();

        // The saved language position indexes language_code, and the code found there becomes the
        // Locale for the date and time text below.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        subTaskAdapter = new SubTaskAdapter(this);
        completeSubTaskAdapter = new CompleteSubTaskAdapter(this);
        initView();

        // The receiver is registered from creation until destroy, and it is not exported,
        // so only this app's broadcasts reach it.
        ContextCompat.registerReceiver(this, editTaskBroadcastReceiver, new IntentFilter("editTaskBroadCast"), ContextCompat.RECEIVER_NOT_EXPORTED);


    }

    /**
     * Runs once from onCreate and again whenever an edit broadcast arrives, so every view it fills
     * is reset here rather than added to.
     */
    public void initView() {
        binding.toolbarTitle.setText(getString(R.string.task_details));
        subTaskList = new ArrayList<>();
        completeSubTaskList = new ArrayList<>();
        if (task != null) {
            binding.taskName.setText(task.getEventname());
            if (task != null) {
                if (task.getSubTaskList() != null) {

                    // Each subtask goes to exactly one list by its checked flag, checked ones to
                    // the completed list.
                    for (int i = 0; i < task.getSubTaskList().size(); i++) {
                        if (task.getSubTaskList().get(i).isChecked()) {
                            completeSubTaskList.add(task.getSubTaskList().get(i));
                        } else {
                            subTaskList.add(task.getSubTaskList().get(i));
                        }
                    }
                }
            }
            // Clearing first keeps tags from piling up when initView runs again after an edit.
            binding.tagList.removeAllViews();
            List<String> categoryList = task.getEventType();
            if(categoryList != null && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    // The "All" category is not shown as a tag.
                    if(!Objects.equals(categoryList.get(i), "All")) {
                        setCategoryList(categoryList.get(i));
                    }
                }
            }

            binding.subTaskList.setLayoutManager(new LinearLayoutManager(this));
            binding.subTaskList.setAdapter(subTaskAdapter);
            subTaskAdapter.setSubTaskList(subTaskList, true);

            binding.completeSubTaskList.setLayoutManager(new LinearLayoutManager(this));
            binding.completeSubTaskList.setAdapter(completeSubTaskAdapter);
            completeSubTaskAdapter.setSubTaskList(completeSubTaskList, true);

            // Both blocks set viewSubTask, and the second runs last, so the divider follows only
            // the open subtasks: two completed and zero open leaves it GONE.
            if (completeSubTaskList.size() > 0){
                binding.completeSubTaskLayout.setVisibility(View.VISIBLE);
                binding.viewSubTask.setVisibility(View.VISIBLE);
            }else {
                binding.completeSubTaskLayout.setVisibility(View.GONE);
                binding.viewSubTask.setVisibility(View.GONE);
            }

            if (subTaskList.size() > 0) {
                binding.subTaskLayout.setVisibility(View.VISIBLE);
                binding.viewSubTask.setVisibility(View.VISIBLE);
            } else {
                binding.subTaskLayout.setVisibility(View.GONE);
                binding.viewSubTask.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(task.getAlert())) {
                binding.reminderTitle.setText(task.getAlert());
                binding.reminderLayout.setVisibility(View.VISIBLE);
                binding.viewReminder.setVisibility(View.VISIBLE);
            } else {
                binding.reminderLayout.setVisibility(View.GONE);
                binding.viewReminder.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(task.getNotes())) {
                binding.taskNotes.setText(task.getNotes());
                binding.notesLayout.setVisibility(View.VISIBLE);
            } else {
                binding.notesLayout.setVisibility(View.GONE);
            }

            // The year is left out when the start date falls in the current year, giving "EEE, dd
            // MMM"; any other year gets "EEE, dd MMM, yyyy".
            String currentYear = String.valueOf(new DateTime().getYear());
            String eventYear = DateFormat.format("yyyy", new Date(task.getEventStartDate())).toString();

            String date;
            if (currentYear.equals(eventYear)) {
                date = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(task.getEventStartDate());
            } else {
                date = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(task.getEventStartDate());
            }
            // The pattern comes from the user's time format setting, and the upper-casing with
            // Locale.ROOT turns markers such as am or pm into capitals.
            String time = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(task.getEventStartTime()).toUpperCase(Locale.ROOT);

            binding.taskTime.setText(date + " " + time);

        }

        // With the "type_color" theme type the saved color index picks from the rainbow_text
        // colors; any other type parses the accent color string of the selected theme.
        int color = 0;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        binding.meetingTitleIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.subTaskIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.ivNotification.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.ivNotes.setColorFilter(color, PorterDuff.Mode.SRC_IN);


        // Toggles the completed list; the arrow shows up while it is collapsed and down while it
        // is open.
        binding.completeSubTask.setOnClickListener(v -> {
            if (binding.completeSubTaskList.getVisibility() == View.VISIBLE) {
                binding.completeSubTaskList.setVisibility(View.GONE);
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up);
            } else {
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down);
                binding.completeSubTaskList.setVisibility(View.VISIBLE);
            }

        });

        binding.icBack.setOnClickListener(v -> onBackPressed());

        binding.actionDelete.setOnClickListener(v -> showDeleteDialog());
        binding.actionEdit.setOnClickListener(v -> openEditScreen());
    }

    /**
     * Inflates one tag view per call and appends it, so callers must clear tagList before a full
     * rebuild.
     */
    public void setCategoryList(String title) {
        binding.tagList.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.list_item_event_category, null);

        TextView categoryItem = convertView.findViewById(R.id.categoryItem);
        categoryItem.setText(title);

        LinearLayout rootLayout = convertView.findViewById(R.id.rootLayout);
        // Wraps the color index: with five background colors and seven tags, the tags use
        // positions 0 to 4 and then 0 and 1.
        if (bgColorPosition >= bgcolors.length) {
            bgColorPosition = 0;
        }
        ViewCompat.setBackgroundTintList(rootLayout, ColorStateList.valueOf(bgcolors[bgColorPosition]));
        // In dark theme the text keeps the layout's own color.
        if (!AppPreferences.isDarkTheme(this)) {
            categoryItem.setTextColor(ColorStateList.valueOf(colors[bgColorPosition]));
        }
        bgColorPosition++;
        binding.tagList.addView(convertView);
    }

    /**
     * Starting an activity from a finishing or destroyed one is skipped.
     */
    public void openEditScreen() {
        if (!isFinishing() && !isDestroyed()) {

            startActivity(new Intent(this, EditTaskActivity.class).putExtra("event_details", task));
        }
    }

    /**
     * Opens the helper on first use only; onDestroy releases it when it is not null, so each
     * acquire is paired with one release.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Picks the confirm button tint the same way initView picks the icon color.
     */
    public void showDeleteDialog() {
        int color = 0;

        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        // The dialog can only be closed through its two buttons, not by back or an outside tap.
        dialog.setCancelable(false);


        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        LinearLayout rootLayout = dialog.findViewById(R.id.rootLayout);

        ViewCompat.setBackgroundTintList(actionDelete, ColorStateList.valueOf(color));

        deleteDescription.setText(getString(R.string.delete_confirmation_task));

        actionCancel.setOnClickListener(view -> {
            if (!isFinishing() && !isDestroyed()) {

                dialog.dismiss();

            }
        });

        actionDelete.setOnClickListener(view -> {
            try {
                // The DAO removes the row matching this task object.
                getDatabaseHelper().getEventDao().delete(task);
                // The task's alarm (NotificationSender.setNotificationTask, request code = row id) goes with it.
                ((android.app.AlarmManager) getSystemService(ALARM_SERVICE)).cancel(android.app.PendingIntent.getBroadcast(this, task.getEventId(),
                        new Intent(this, calendar.agenda.schedule.event.services.NotificationTaskBroadcast.class), android.app.PendingIntent.FLAG_IMMUTABLE));
                // The in-memory cache is keyed by date, taken from the LocalDate when present and
                // otherwise parsed from the date string, which LocalDate.parse expects in ISO
                // yyyy-MM-dd form.
                LocalDate date;
                if (task.getLocalDate() != null) {
                    date = task.getLocalDate();
                } else {
                    date = LocalDate.parse(task.getDate());
                }
                GetEventList.getEventListInstance(this).deleteEvent(date, task);

                Snackbar.make(binding.getRoot(), getString(R.string.delete_task_sucessfully), Snackbar.LENGTH_SHORT).show();
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }
                // isEdit false tells receivers of this action that the task was deleted rather
                // than changed.
                Intent intent = new Intent("editTaskBroadCast");
                intent.putExtra("event_details", task);
                intent.putExtra("isEdit", false);
                sendBroadcast(intent);

                // The caller gets delete=true with the removed task, so it can drop the task from
                // its own list.
                Intent intent1 = new Intent();
                intent1.putExtra("delete", true);
                intent1.putExtra("event_details", task);
                setResult(RESULT_OK, intent1);
                sendBroadcast(new Intent("addEventBroadCast"));
                NewAppWidget.refreshWidget(this);
                finish();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        });

        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }

    }


    @Override
    public void onBackPressed() {
        // isEdit is true only after an edit broadcast, and then the caller receives the new task,
        // the original task and delete=false.
        if (isEdit) {
            Intent intent = new Intent();
            intent.putExtra("event_details", task);
            intent.putExtra("event_old_details", oldTask);
            intent.putExtra("delete", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    private final BroadcastReceiver editTaskBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A broadcast without the flag counts as an edit, and the task shown is replaced
                // by the one it carries.
                isEdit = intent.getBooleanExtra("isEdit", true);
                task = (Event) intent.getSerializableExtra("event_details");
                // Only edits rebuild the screen; a delete broadcast just updates the fields.
                if (isEdit) {
                    initView();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; a receiver left registered would leak the
        // destroyed activity.
        unregisterReceiver(editTaskBroadcastReceiver);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Only defers to the base class; no state is saved or restored here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only defers to the base class; the screen is refreshed by the broadcast, not on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
