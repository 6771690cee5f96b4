/*
 * Edits one saved task that arrives as a serialized Event in the "event_details" extra. onCreate
 * copies its categories and subtasks into working lists, and initView fills the form and wires the
 * buttons. The date dialog and its sub-dialogs (time, reminder, repeat, custom minutes) write into
 * shared fields: startDate, startTime, reminder, repeat, firstAlert and repeateEvent. saveEvent
 * later reads those fields and builds a fresh Event with the original id, so ORMLite
 * createOrUpdate overwrites the stored row. After that it schedules the notification, updates the
 * GetEventList cache, sends broadcasts, refreshes the widget and finishes. The inner
 * CategoryEventAdapter reads and changes the outer selectCategory and singleCategory fields, so
 * category choice is state shared between adapter and activity.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityAddTaskBinding;
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.services.NotificationSender;
import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter;
import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter;
import calendar.agenda.schedule.event.ui.interfaces.CompleteSubTaskListener;
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Extensions;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class EditTaskActivity extends BaseThemeActivity implements SubTaskListener, CompleteSubTaskListener, Extensions.PermissionListener {
    /**
     * Repeat label text, one of Constant.repeatItemsList or the stored text; set to "" when its
     * chip is closed in setDateData.
     */
    String repeat;
    /**
     * Reminder label text; unlike repeat it may be a custom "N minutes before" string that is not
     * in Constant.alertItemsList.
     */
    String reminder;
    /**
     * Language code taken from R.array.language_code at the saved language position; every
     * SimpleDateFormat here builds its Locale from it.
     */
    String language;
    ActivityAddTaskBinding binding;
    /**
     * Epoch millis of the chosen day; the date dialog's change listener sets both fields to the
     * same picked day.
     */
    long startDate, endDate;
    /**
     * Calendar fields copied from the task in initView; months are zero-based as in
     * Calendar.MONTH.
     */
    int startDay, startMonth, startYear, endMonth, endDay, endYear, endHours, endMinutes;
    TimePickerDialog timePickerDialog;
    /**
     * Millis of the chosen time; 0 means no time, and the form then shows an empty time label.
     */
    long startTime = 0, endTime = 0;
    boolean isAllDay = false;
    int startMinutes, startHours;
    /**
     * Indexes into Constant.repeatItemsList and Constant.alertItemsList. firstAlert defaults to
     * entry 2 for a task with no reminder, and indexOf makes either index -1 when the stored text
     * is not in its list.
     */
    int repeateEvent = 0, firstAlert = 2;
    /**
     * Both objects come from the same "event_details" extra; task supplies the id and form values,
     * oldTask is passed to GetEventList.editEvent as the version being replaced.
     */
    Event task;
    Event oldTask;
    CategoryEventAdapter categoryEventAdapter;
    List<String> taskCategoryList;
    DatabaseHelper databaseHelper;
    /**
     * Categories the task belongs to, possibly including "All"; saveEvent appends "All" when only
     * one other category is present.
     */
    List<String> selectCategory;
    NotificationSender notificationSender;
    boolean isEditDelete = true;
    /**
     * The one category the chip row treats as chosen; a chip tap removes this value from
     * selectCategory and adds the tapped one.
     */
    String singleCategory = "All";

    /**
     * colors comes from rainbow_text and is indexed by the saved calendar colour position;
     * bgcolors comes from a theme-dependent array.
     */
    int[] colors, bgcolors;

    SubTaskAdapter subTaskAdapter;
    /**
     * Open and checked subtasks are kept apart for the two lists and joined again in saveEvent.
     */
    List<SubTask> subTaskList, completeSubTaskList;
    CompleteSubTaskAdapter completeSubTaskAdapter;

    /**
     * Loads theme colours and the task from the intent, then builds the working lists. initView
     * must run last because it hands these list objects to the adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_task);
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        TypedArray bgColor;
        // Dark theme reads category_color and light theme reads rainbow_text_select; both arrays
        // are then copied into bgcolors.
        if (AppPreferences.isDarkTheme(this)){
            bgColor = getResources().obtainTypedArray(R.array.category_color);
        } else{
            bgColor = getResources().obtainTypedArray(R.array.rainbow_text_select);
        }
        if (getIntent() != null) {
            task = (Event) getIntent().getSerializableExtra("event_details");
            oldTask = (Event) getIntent().getSerializableExtra("event_details");
            isEditDelete = getIntent().getBooleanExtra("is_edit_delete", true);
        }
        // Colours are copied into a plain int array so the TypedArray can be recycled right away,
        // as the platform requires.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();

        bgcolors = new int[bgColor.length()];
        for (int i = 0; i < bgColor.length(); i++) {
            bgcolors[i] = bgColor.getColor(i, 0);
        }
        bgColor.recycle();

        notificationSender = new NotificationSender();

        categoryEventAdapter = new CategoryEventAdapter(this);

        subTaskAdapter = new SubTaskAdapter(this);
        subTaskAdapter.setSubTaskListener(this);
        completeSubTaskAdapter = new CompleteSubTaskAdapter(this);
        completeSubTaskAdapter.setSubTaskListener(this);
        taskCategoryList = new ArrayList<>();
        selectCategory = new ArrayList<>();
        subTaskList = new ArrayList<>();
        completeSubTaskList = new ArrayList<>();
        // selectCategory is a separate list from the task's own event types, so chip taps do not
        // change the task object.
        if (task != null && task.getEventType() != null) {
            selectCategory.addAll(task.getEventType());
        }
        // Subtasks are split by isChecked: for [a checked, b unchecked], completeSubTaskList gets
        // [a] and subTaskList gets [b].
        if (task != null && task.getSubTaskList() != null) {
            for (int i = 0; i < task.getSubTaskList().size(); i++) {
                if (task.getSubTaskList().get(i).isChecked()) {
                    completeSubTaskList.add(task.getSubTaskList().get(i));
                } else {
                    subTaskList.add(task.getSubTaskList().get(i));
                }
            }
        }

        // On first use, or when the saved list is empty, the category list is seeded from
        // task_tag_array_new and saved; otherwise the saved list is used.
        if (AppPreferences.getTaskCategoryList(this) == null || AppPreferences.getTaskCategoryList(this).size() == 0) {
            String[] strArray = getResources().getStringArray(R.array.task_tag_array_new);
            taskCategoryList = new ArrayList<>(Arrays.asList(strArray));
            AppPreferences.setTaskCategoryList(this, taskCategoryList);
        } else
            taskCategoryList = AppPreferences.getTaskCategoryList(this);


        // The first non-"All" category becomes singleCategory: ["Work"] gives "Work",
        // ["All","Home"] gives "Home", and ["All"] or an empty list gives "All".
        if (selectCategory.size() > 0) {
            if (!Objects.equals(selectCategory.get(0), "All")) {
                singleCategory = selectCategory.get(0);
            } else {
                if (selectCategory.size() > 1) {
                    singleCategory = selectCategory.get(1);
                } else {
                    singleCategory = "All";
                }
            }
        } else {
            singleCategory = "All";
        }

        Log.d("TAG", "onCreate: ");
        initView();
    }

    /**
     * Binds adapters, applies the accent colour and fills the form from task. It also sets the
     * start and end fields that the dialogs and saveEvent read later.
     */
    @SuppressLint("SimpleDateFormat")
    public void initView() {
        // setCategoryList removes "All" from taskCategoryList in place before the chips are drawn.
        setCategoryList();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.addTitle.getWindowToken(), 0);
        int color;
        // "type_color" themes take a colour from the palette by index; other themes parse the
        // accent colour string with Color.parseColor.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        // Change color accordingly
        binding.saveEvent.setTextColor(ColorStateList.valueOf(color));
        binding.txtSubSave.setBackgroundTintList(ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(binding.addCategory, ColorStateList.valueOf(color));

        binding.tagIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.clockIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.subStaskIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.addCategory.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.addSubTask.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Each adapter receives the activity's own list object, so the subtask callbacks below
        // change that list and then notify the adapter.
        binding.subTaskList.setLayoutManager(new LinearLayoutManager(this));
        binding.subTaskList.setAdapter(subTaskAdapter);
        subTaskAdapter.setSubTaskList(subTaskList, false);

        binding.completeSubTaskList.setLayoutManager(new LinearLayoutManager(this));
        binding.completeSubTaskList.setAdapter(completeSubTaskAdapter);
        completeSubTaskAdapter.setSubTaskList(completeSubTaskList, false);

        // The completed section appears only when at least one checked subtask exists.
        if (completeSubTaskList.size() > 0) {
            binding.completeSubTaskLayout.setVisibility(View.VISIBLE);
        } else {
            binding.completeSubTaskLayout.setVisibility(View.GONE);
        }

        if (task != null) {
            if (!TextUtils.isEmpty(task.getEventname())) {
                binding.addTitle.setText(task.getEventname());
            }
            if (!TextUtils.isEmpty(task.getRepeateEvent())) {
                repeat = task.getRepeateEvent();
            }
            if (!TextUtils.isEmpty(task.getAlert())) {
                reminder = task.getAlert();
            }
            isAllDay = task.isAllDay();
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, dd MMM yyyy", new Locale(language));
            SimpleDateFormat timeFormat1 = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language));
            String date = sdf1.format(new Date(task.getEventStartDate()));
            binding.startDate.setText(date);
            String time = timeFormat1.format(new Date(task.getEventStartTime())).toUpperCase(Locale.ROOT);
            binding.startTime.setText(time);
            reminder = task.getAlert();
            repeat = task.getRepeateEvent();
            // A reminder not found in alertItemsList, such as a custom "15 minutes before" label,
            // leaves firstAlert at -1 and no entry checked in the reminder dialog.
            if (TextUtils.isEmpty(reminder)) {
                reminder = Constant.alertItemsList[firstAlert];
            } else {
                firstAlert = Arrays.asList(Constant.alertItemsList).indexOf(reminder);
            }
            if (TextUtils.isEmpty(repeat)) {
                repeat = Constant.repeatItemsList[repeateEvent];
            } else {
                repeateEvent = Arrays.asList(Constant.repeatItemsList).indexOf(repeat);
            }
        }
        //start date and time get and show on view
        Calendar calendarDatePickerEvent = Calendar.getInstance();
        calendarDatePickerEvent.setTimeInMillis(task.getEventStartDate());
        startDate = calendarDatePickerEvent.getTimeInMillis();
        startDay = calendarDatePickerEvent.get(Calendar.DAY_OF_MONTH);
        startMonth = calendarDatePickerEvent.get(Calendar.MONTH);
        startYear = calendarDatePickerEvent.get(Calendar.YEAR);

        calendarDatePickerEvent.setTimeInMillis(task.getEventStartTime());
        startHours = calendarDatePickerEvent.get(Calendar.HOUR_OF_DAY);
        startMinutes = calendarDatePickerEvent.get(Calendar.MINUTE);
        startTime = calendarDatePickerEvent.getTimeInMillis();

        String dateShow;
        // The year is left out when it matches the current year, as told by Joda DateTime;
        // otherwise ", yyyy" is added.
        if (startDate > 0) {
            if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(startDate)).toString())) {
                dateShow = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
            } else {
                dateShow = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);
            }
        } else {
            dateShow = "";
        }
        binding.startDate.setText(dateShow);

        String timeShow;
        if (startTime > 0) {
            timeShow = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT);
        } else {
            timeShow = "";
        }
        binding.startTime.setText(timeShow);

        //end date and time get and show on view
        Calendar calendarDatePickerEnd = Calendar.getInstance();
        calendarDatePickerEnd.setTimeInMillis(task.getEventEndDate());
        endDate = calendarDatePickerEnd.getTimeInMillis();
        endDay = calendarDatePickerEnd.get(Calendar.DAY_OF_MONTH);
        endMonth = calendarDatePickerEnd.get(Calendar.MONTH);
        endYear = calendarDatePickerEnd.get(Calendar.YEAR);

        calendarDatePickerEnd.setTimeInMillis(task.getEventEndTime());
        endTime = calendarDatePickerEnd.getTimeInMillis();
        endHours = calendarDatePickerEnd.get(Calendar.HOUR_OF_DAY);
        endMinutes = calendarDatePickerEnd.get(Calendar.MINUTE);

        binding.startTimeLayout.setOnClickListener(v -> showDatePickerDialog());
        binding.saveEvent.setOnClickListener(v -> saveEvent());
        binding.addTask.setOnClickListener(v -> saveEvent());

        // Close and back both hide the keyboard, ask for garbage collection and finish without
        // saving.
        binding.closeTask.setOnClickListener(view -> {
            hideSoftKeyboard(binding.closeTask);
            System.gc();
            Runtime.getRuntime().gc();
            finish();
        });
        binding.icBack.setOnClickListener(view -> {
            hideSoftKeyboard(binding.icBack);
            System.gc();
            Runtime.getRuntime().gc();
            finish();
        });
        // The new blank row is inserted at the end, and the row that was last before it is
        // rebound. With two rows already, the insert is at 2 and position 1 is rebound.
        binding.addSubTask.setOnClickListener(view -> {
            SubTask subTask = new SubTask();
            subTask.setName("");
            subTask.setChecked(false);
            subTaskList.add(subTask);
            subTaskAdapter.notifyItemInserted(subTaskList.size() - 1);
            if (subTaskList.size() > 1) {
                subTaskAdapter.notifyItemChanged(subTaskList.size() - 2);
            }
        });

        binding.addCategory.setOnClickListener(view -> {
            showAddCategoryDialog();
        });
        // Toggles only the completed RecyclerView; its header stays visible, and the arrow icon
        // flips with it.
        binding.completeSubTask.setOnClickListener(view -> {
            if (binding.completeSubTaskList.getVisibility() == View.VISIBLE) {
                binding.completeSubTaskList.setVisibility(View.GONE);
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up);
            } else {
                binding.completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down);
                binding.completeSubTaskList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The cache size matches the category count, so every chip view is kept. setEventList stores
     * the same list object that taskCategoryList points to.
     */
    public void setCategoryList() {
        binding.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.categoryList.setAdapter(categoryEventAdapter);
        binding.categoryList.setItemViewCacheSize(taskCategoryList.size());
        categoryEventAdapter.setEventList(taskCategoryList);
    }

    /**
     * A trimmed, non-empty name is appended to taskCategoryList, which the adapter shares, and the
     * list is saved. The adapter is told of the insert at the end, the row scrolls there, and
     * "addTaskCategoryBroadcast" with isCatAdded tells other screens. Any exception during this
     * shows the same "enter category name" message.
     */
    @SuppressLint("SetTextI18n")
    public void showAddCategoryDialog() {
        Dialog dialog = new Dialog(EditTaskActivity.this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_add_category);
        dialog.setCancelable(false);
        EditText categoryText = dialog.findViewById(R.id.categoryText);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(v -> dialog.dismiss());

        actionDone.setOnClickListener(v -> {
            if (!categoryText.getText().toString().trim().isEmpty()) {
                try {
                    String newCat = categoryText.getText().toString().trim();
                    taskCategoryList.add(newCat);
                    AppPreferences.setTaskCategoryList(EditTaskActivity.this, taskCategoryList);
                    categoryEventAdapter.setEvent();
                    binding.categoryList.scrollToPosition(taskCategoryList.size() - 1);
                    dialog.dismiss();
                    Intent intent = new Intent("addTaskCategoryBroadcast");
                    intent.putExtra("isCatAdded", true);
                    EditTaskActivity.this.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(binding.getRoot(), getString(R.string.enter_category_name), Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.enter_category_name), Snackbar.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Opens the date-time sheet. Dialog picks update the shared fields right away, but the form
     * labels and chips change only when Done is pressed, so Cancel keeps earlier picks in the
     * fields without showing them.
     */
    public void showDatePickerDialog() {
        Dialog dialog = new Dialog(EditTaskActivity.this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_date_select);

        LinearLayout actionCancel = dialog.findViewById(R.id.actionCancel);
        LinearLayout actionDone = dialog.findViewById(R.id.actionDone);
        TextView selectTime = dialog.findViewById(R.id.selectTime);
        TextView selectReminder = dialog.findViewById(R.id.selectReminder);
        TextView selectRepeat = dialog.findViewById(R.id.selectRepeat);
        CalendarView calendarView = dialog.findViewById(R.id.calendarViewNew);
        // Days before the current moment cannot be picked.
        calendarView.setMinDate(System.currentTimeMillis());

        LinearLayout repeateLayout = dialog.findViewById(R.id.repeateLayout);
        // Hide repeat option layout
        repeateLayout.setVisibility(View.GONE);
        // With no start day yet, today is used so the calendar opens on a valid date.
        if (startDate == 0) {
            startDate = Calendar.getInstance().getTimeInMillis();
        }
        if (startTime > 0)
            selectTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(EditTaskActivity.this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT));

        // A closed custom reminder has no list entry (firstAlert -1), so it stays empty.
        if (TextUtils.isEmpty(reminder) && firstAlert > -1) {
            reminder = Constant.alertItemsList[firstAlert];
        }
        selectReminder.setText(reminder);
        calendarView.setDate(startDate);
        // The calendar is built from now, with day, month and year replaced, so the stored millis
        // carry the current time of day; start and end dates become the same day.
        calendarView.setOnDateChangeListener((calendarView1, year, month, day) -> {
            Calendar calendarDatePickerEvent = Calendar.getInstance();
            calendarDatePickerEvent.set(Calendar.DAY_OF_MONTH, day);
            calendarDatePickerEvent.set(Calendar.MONTH, month);
            calendarDatePickerEvent.set(Calendar.YEAR, year);
            startDate = calendarDatePickerEvent.getTimeInMillis();
            endDate = calendarDatePickerEvent.getTimeInMillis();
        });
        if (TextUtils.isEmpty(repeat)) {
            repeat = Constant.repeatItemsList[repeateEvent];
        }
        selectRepeat.setText(repeat);

        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Each label opens its own picker, and the picker writes the chosen text back into that
        // label.
        selectTime.setOnClickListener(vv -> {
            showTimePickerDialog(selectTime);
        });
        selectReminder.setOnClickListener(vv -> {
            showAlertDialog(selectReminder);
        });
        selectRepeat.setOnClickListener(vv -> {
            showRepeatDialog(selectRepeat);
        });
        actionDone.setOnClickListener(v -> {
            // Old chips are cleared first, so pressing Done again does not stack duplicates.
            binding.dateLayout.removeAllViews();
            String dateShow;
            if (startDate > 0) {
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(startDate)).toString())) {
                    dateShow = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
                } else {
                    dateShow = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);
                }
            } else {
                dateShow = "";
            }

            String timeShow;
            if (startTime > 0) {
                timeShow = new SimpleDateFormat(Utils.getTimeFormateSetting(EditTaskActivity.this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT);
            } else {
                timeShow = "";
            }
            binding.startDate.setText(dateShow);
            binding.startTime.setText(timeShow);

            // The reminder is read from the label, which showAlertDialog or showCustomDialog
            // fills.
            reminder = selectReminder.getText().toString();
            // Repeat comes from the index chosen in showRepeatDialog, not from the label text. The
            // reminder above comes from the label, so a custom "N minutes before" text is kept as
            // typed. With no index (-1) the stored text is kept.
            repeat = repeateEvent >= 0 ? Constant.repeatItemsList[repeateEvent] : repeat;
            // One chip is added for the reminder and one for the repeat, each only when its text
            // is non-empty.
            if (!TextUtils.isEmpty(reminder)) {
                setDateData(reminder);
            }
            if (!TextUtils.isEmpty(repeat)) {
                setDateData(repeat);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Inflates one chip showing title. A title equal to description_of_availaibility has no close
     * icon. Closing a title that starts with title_every clears repeat; closing any other title
     * clears reminder. Either way the chip view is removed.
     */
    public void setDateData(String title) {
        binding.dateLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_date_select, null);
        TextView dateTimeText = (TextView) dialogView.findViewById(R.id.dateTimeText);
        ImageView closeSelection = (ImageView) dialogView.findViewById(R.id.closeSelection);
        if (title.equalsIgnoreCase(getString(R.string.description_of_availaibility))) {
            closeSelection.setVisibility(View.GONE);
        } else {
            closeSelection.setVisibility(View.VISIBLE);
        }
        closeSelection.setOnClickListener(v -> {
            if (title.startsWith(getString(R.string.title_every))) {
                repeat = "";
            } else {
                reminder = "";
            }
            binding.dateLayout.removeView(dialogView);
        });

        dateTimeText.setText(title);
        binding.dateLayout.addView(dialogView);
    }

    /**
     * The picker opens at the task's original hour and minute, since startHours and startMinutes
     * are set only in initView. It uses 24-hour mode when the system uses it or the saved time
     * format is 2.
     */
    public void showTimePickerDialog(TextView selectTime) {
        int hour_of_day;
        int minute;
        hour_of_day = startHours;
        minute = startMinutes;
        timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (timePicker, pHours, pMinutes) -> {
            // Values are joined without padding: 9 hours and 5 minutes show as "9:5" until Done
            // reformats the form label.
            selectTime.setText(pHours + ":" + pMinutes);
            Calendar calendarTimePickerEvent = Calendar.getInstance();
            calendarTimePickerEvent.set(Calendar.HOUR_OF_DAY, pHours);
            calendarTimePickerEvent.set(Calendar.MINUTE, pMinutes);
            // startTime keeps today's date and the current seconds, with only hour and minute
            // replaced.
            startTime = calendarTimePickerEvent.getTimeInMillis();
        }, hour_of_day, minute, android.text.format.DateFormat.is24HourFormat(this) || AppPreferences.getTimeFormate(EditTaskActivity.this) == 2);
        timePickerDialog.show();

    }

    /**
     * The entry at repeateEvent starts checked, and -1 checks none. A pick stores the index and
     * sets the label; Done reads the index, not this label.
     */
    public void showRepeatDialog(TextView repeate) {
        AlertDialog alertDialog = new AlertDialog.Builder(EditTaskActivity.this, R.style.AlertDialogTheme).setSingleChoiceItems(Constant.repeatItemsList, repeateEvent, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            repeateEvent = i;
            if (repeate != null) {
                repeate.setText(Arrays.asList(Constant.repeatItemsList).get(i));
            }
        }).show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * Choosing the entry whose text equals title_custom opens showCustomDialog and leaves
     * firstAlert unchanged until that dialog accepts a value. Any other pick stores its index and
     * sets the label.
     */
    @SuppressLint("SetTextI18n")
    public void showAlertDialog(TextView notification) {
        AlertDialog alertDialog = new AlertDialog.Builder(EditTaskActivity.this, R.style.AlertDialogTheme).setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (Arrays.asList(Constant.alertItemsList).get(i).equalsIgnoreCase(getString(R.string.title_custom))) {
                showCustomDialog(i, notification);
            } else {
                firstAlert = i;
                if (notification != null) {
                    notification.setText(Arrays.asList(Constant.alertItemsList).get(i));
                }
            }
        }).show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * The helper is fetched lazily and cached. OpenHelperManager counts references, so this single
     * getHelper is balanced by the single releaseHelper in onDestroy.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(EditTaskActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Accepts a whole number of minutes up to 60. "15" sets the label to "15 minutes before" and
     * firstAlert to the custom entry's position; "75" shows the 0–60 message. Text that is not a
     * number fails parseInt, is caught, and shows the same message.
     */
    @SuppressLint("SetTextI18n")
    public void showCustomDialog(int position, TextView notification) {
        Dialog dialog = new Dialog(EditTaskActivity.this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);
        dialog.setCancelable(false);
        EditText categoryText = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        actionCancel.setOnClickListener(v -> dialog.dismiss());
        actionDone.setOnClickListener(v -> {
            if (!categoryText.getText().toString().trim().isEmpty()) {
                try {
                    int tm = Integer.parseInt(categoryText.getText().toString().trim());
                    if (tm <= 60) {
                        firstAlert = position;
                        if (notification != null) {
                            notification.setText(tm + " " + getString(R.string.minutes_before));
                        }
                        hideSoftKeyboard(categoryText);
                        dialog.dismiss();
                    } else {
                        Snackbar.make(binding.getRoot(), getString(R.string.enter_0_60_min), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(binding.getRoot(), getString(R.string.enter_0_60_min), Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.enter_minutes), Snackbar.LENGTH_SHORT).show();
            }
        });
        // The dialog is shown only while the activity is still alive.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Any exception from the input manager is printed and ignored.
     */
    protected void hideSoftKeyboard(View input) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the form, then saves the edited task and tells the rest of the app. Validation
     * failures show a Snackbar and leave the screen open. An SQLException is only printed, and the
     * activity stays open.
     */
    public void saveEvent() {
        // The notification-permission prompt has an empty callback, so saving goes on whatever the
        // user answers.
        Extensions.allowNotificationDialog(this, new Extensions.NotiDialogListener() {
            @Override
            public void onNotiDialog(Boolean aBoolean) {

            }
        });
        String eventName = binding.addTitle.getText().toString().trim();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);

        // Calendar months start at 0, so one is added for LocalDate. The string is ISO yyyy-MM-dd,
        // the form showDeleteDialog later parses back with LocalDate.parse.
        String date = String.valueOf(LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        if (eventName == null || eventName.isEmpty()) {
            Snackbar.make(binding.getRoot(), getString(R.string.error_of_task_description), Snackbar.LENGTH_SHORT).show();
        } else {
            // Only open subtasks must have a non-blank name; checked ones are not tested.
            if (subTaskList != null && subTaskList.size() > 0) {
                for (int i = 0; i < subTaskList.size(); i++) {
                    if (TextUtils.isEmpty(subTaskList.get(i).getName()) || subTaskList.get(i).getName().trim().length() == 0) {
                        Snackbar.make(binding.getRoot(), getString(R.string.error_of_subtask_description), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            try {
                // Save the edited task
                Dao<Event, Integer> eventDao = getDatabaseHelper().getEventDao();
                // The event is rebuilt from the form fields, and the copied event id makes
                // createOrUpdate update the existing row instead of inserting a new one.
                Event event = new Event(eventName, date, 0, repeat, reminder, "", startTime, endTime, startDate, endDate, "", isAllDay, Constant.TYPE_TASK, "");
                event.setRepeateTime(0);
                event.setEventId(task.getEventId());
                event.setEventType(new ArrayList<>());
                // A lone category gets "All" added: ["Work"] becomes ["Work","All"]; ["All"] and
                // multi-entry lists are left unchanged.
                if (selectCategory.size() == 1 && !"All".equals(selectCategory.get(0))) {
                    selectCategory.add("All");
                }
                event.setEventType(selectCategory);
                // Completed subtasks are appended after the open ones in the same list object the
                // open adapter holds, and that merged list is stored.
                subTaskList.addAll(completeSubTaskList);

                event.setSubTaskList(subTaskList);
                event.setLocation("");
                eventDao.createOrUpdate(event);
                // The saved event goes to NotificationSender together with the original task id.
                notificationSender.addTaskNotification(this, event, task.getEventId());
                Snackbar.make(binding.getRoot(), getString(R.string.task_edit_successfully), Snackbar.LENGTH_SHORT).show();
                // The shared in-memory event list swaps the old version for the new one, so
                // screens reading it match the database.
                GetEventList.getEventListInstance(this).editEvent(oldTask, event);

                // "editTaskBroadCast" carries isEdit true; showDeleteDialog sends the same action
                // with isEdit false.
                Intent intent = new Intent("editTaskBroadCast");
                intent.putExtra("event_details", event);
                intent.putExtra("isEdit", true);
                sendBroadcast(intent);
                Intent i = new Intent("addEventBroadCast");
                i.putExtra("event_details", event);
                sendBroadcast(i);
                // The keyboard is hidden only when it is accepting text and a view has focus.
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (mgr.isAcceptingText()) {
                    View currentFocusedView = getCurrentFocus();
                    if (currentFocusedView != null) {
                        mgr.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    }

                }

                NewAppWidget.refreshWidget(this);
                finish();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * These PermissionListener callbacks do nothing here; saving does not depend on them.
     */
    @Override
    public void startShow() {

    }

    @Override
    public void allPermissionGranted() {

    }

    @Override
    public void permissionDenied() {

    }

    @Override
    public void dialogClosed() {

    }

    /**
     * Draws the category chips from taskCategoryList. Which chips look selected comes from the
     * outer selectCategory, and taps change it through singleCategory.
     */
    public class CategoryEventAdapter extends RecyclerView.Adapter<CategoryEventAdapter.CategoryEventViewHolder> {
        Context context;
        List<String> eventList;
        int bgColorPosition = 0;

        public CategoryEventAdapter(Context context) {
            this.context = context;
            eventList = new ArrayList<>();
        }

        /**
         * Keeps the caller's list object and removes "All" from it in place, which also changes
         * taskCategoryList.
         */
        public void setEventList(List<String> eventList) {
            this.eventList = eventList;
            eventList.remove("All");
            notifyDataSetChanged();
        }

        /**
         * Must be called after the caller has appended to the shared list; only the last position
         * is announced.
         */
        public void setEvent() {
            notifyItemInserted(eventList.size() - 1);
        }

        @Override
        public CategoryEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryEventViewHolder(ListItemEventCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Selected chips get the solid accent tint and white text. The others get the accent with
         * alpha from Utils.setAlphaToColor and accent-coloured text.
         */
        @Override
        public void onBindViewHolder(CategoryEventViewHolder holder, int position) {
            String category = eventList.get(position);
            holder.binding.categoryItem.setText(category);

            int color;

            Log.d("TAG", "onBindViewHolder: AppPreferences.getThemeType => " + AppPreferences.getThemeType(context));

            if (Objects.equals(AppPreferences.getThemeType(context), "type_color")) {
                color = colors[AppPreferences.getCalenderColorSelect(EditTaskActivity.this)];
            } else {
                color = Color.parseColor(AppPreferences.getCalenderThemeSelect(EditTaskActivity.this).getAccentColor());
            }

            if (selectCategory.contains(category)) {
                holder.binding.rootLayout.setBackgroundTintList(ColorStateList.valueOf(color));
                holder.binding.categoryItem.setTextColor(Color.WHITE);
            } else {
                holder.binding.rootLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.setAlphaToColor(color)));
                holder.binding.categoryItem.setTextColor(color);
            }

            // A tap on an unselected chip swaps out the current single category. For example,
            // selectCategory ["Work","All"] with singleCategory "Work" becomes ["All","Home"]
            // after tapping "Home". Tapping a selected chip only moves singleCategory.
            holder.binding.categoryItem.setOnClickListener(view -> {
                if (!selectCategory.contains(category)) {
                    selectCategory.remove(singleCategory);
                    selectCategory.add(category);
                }
                singleCategory = category;
                notifyDataSetChanged();
            });
            // Applies the binding at once so the recycled row does not show old text or colour.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            if (eventList != null)
                return eventList.size();
            else
                return 0;
        }

        public class CategoryEventViewHolder extends RecyclerView.ViewHolder {
            ListItemEventCategoryBinding binding;

            public CategoryEventViewHolder(ListItemEventCategoryBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }
        }
    }

    /**
     * Deletes the task from the database and from the GetEventList cache, which is keyed by the
     * task's ISO date string. It then broadcasts with isEdit false, returns a "delete" result,
     * refreshes the widget and finishes. An SQLException is printed, and the dialog and screen
     * stay open.
     */
    public void showDeleteDialog() {
        int color;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        Dialog dialog = new Dialog(EditTaskActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        LinearLayout rootLayout = dialog.findViewById(R.id.rootLayout);
        ViewCompat.setBackgroundTintList(actionDelete, ColorStateList.valueOf(color));
        deleteDescription.setText(getString(R.string.delete_confirmation_task));
        actionCancel.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                dialog.dismiss();
            }
        });
        actionDelete.setOnClickListener(v -> {
            try {
                getDatabaseHelper().getEventDao().delete(task);
                GetEventList.getEventListInstance(EditTaskActivity.this).deleteEvent(LocalDate.parse(task.getDate()), task);
                Snackbar.make(binding.getRoot(), getString(R.string.delete_task_sucessfully), Snackbar.LENGTH_SHORT).show();
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent("editTaskBroadCast");
                intent.putExtra("event_details", task);
                intent.putExtra("isEdit", false);
                sendBroadcast(intent);
                // The result is set before finish so the calling screen receives the delete flag.
                Intent result = new Intent();
                result.putExtra("delete", true);
                setResult(RESULT_OK, result);
                Intent i = new Intent("addEventBroadCast");
                i.putExtra("event_details", task);
                sendBroadcast(i);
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


    /**
     * Releases the helper only if getDatabaseHelper fetched one, keeping OpenHelperManager's count
     * balanced.
     */
    @Override
    protected void onDestroy() {
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Moves a completed subtask back to the open list with its check cleared; -1 is ignored. The
     * local task shadows the Event field of the same name. For completed [a,b] and position 1, b
     * is appended to the open list and removed from the completed one.
     */
    @Override
    public void onCompleteSubTask(int position) {
        if (position > -1) {
            SubTask task = completeSubTaskList.get(position);
            task.setChecked(false);
            subTaskList.add(task);
            subTaskAdapter.notifyDataSetChanged();
            completeSubTaskAdapter.notifyItemRemoved(position);
            completeSubTaskList.remove(task);
            if (completeSubTaskList.size() > 0) {
                binding.completeSubTaskLayout.setVisibility(View.VISIBLE);
            } else {
                binding.completeSubTaskLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of onCompleteSubTask: marks the open subtask checked and appends it to the completed
     * list. The completed section is then shown, since that list now has at least one entry.
     */
    @Override
    public void onClickSubTask(int position) {
        if (position > -1) {
            SubTask task = subTaskList.get(position);
            task.setChecked(true);
            completeSubTaskList.add(task);
            completeSubTaskAdapter.notifyItemInserted(completeSubTaskList.size() - 1);
            subTaskAdapter.notifyItemRemoved(position);
            subTaskList.remove(task);
            if (completeSubTaskList.size() > 0) {
                binding.completeSubTaskLayout.setVisibility(View.VISIBLE);
            } else {
                binding.completeSubTaskLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as the add-subtask button, called back through SubTaskListener by the
     * open-subtask adapter.
     */
    @Override
    public void onAddSubTask() {
        SubTask subTask = new SubTask();
        subTask.setName("");
        subTask.setChecked(false);
        subTaskList.add(subTask);
        subTaskAdapter.notifyItemInserted(subTaskList.size() - 1);
        if (subTaskList.size() > 1) {
            subTaskAdapter.notifyItemChanged(subTaskList.size() - 2);
        }
    }
}
