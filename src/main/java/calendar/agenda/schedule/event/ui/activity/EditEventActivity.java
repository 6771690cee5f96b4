/*
 * Edits a calendar event received as a serialized Event extra. onCreate loads the colors, the
 * stored category list and the event's categories, then initView fills the form and wires its
 * controls. Start and end live in four shared fields: startDate and endDate give the day,
 * startTime and endTime the time of day. The date and time dialogs write these fields directly,
 * and saveEvent combines them through EventBottomSheetDialog.atTimeOf. saveEvent validates the
 * form and updates or creates the row through an ORMLite DAO, syncs edits to the calendar provider
 * and returns the saved event as the activity result.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityAddEventBinding;
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.services.NotificationSender;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Extensions;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.gms.maps.model.LatLng;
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
import java.util.TimeZone;

import org.joda.time.DateTime;

public class EditEventActivity extends BaseThemeActivity implements Extensions.PermissionListener {


    /**
     * Data-binding object for activity_add_event, set once in onCreate and used by the handlers to
     * read and write the form.
     */
    ActivityAddEventBinding binding;
    CategoryEventAdapter categoryEventAdapter;
    String language;
    LatLng latLng;
    String locationTag;
    /**
     * Day and time of the event in epoch milliseconds, where 0 means unset. A zero startTime or
     * endTime leaves its text empty, and the date dialogs default a zero date to the current
     * moment.
     */
    long startDate, endDate, startTime = 0;
    boolean isAllDay = false;
    /**
     * Calendar fields unpacked from the loaded event in initView; the hour and minute pairs are
     * where the time pickers open.
     */
    int startDay, startMonth, startYear, endDay, endMonth, endYear, startHours, startMinutes, endHours, endMinutes;
    /**
     * Colors read from resource arrays in onCreate. colors and sub_colors are indexed by the
     * calendar color preference, and the category chips cycle through bgcolors.
     */
    int[] colors, sub_colors, bgcolors;
    /**
     * Event passed in with the event_details extra; its ids and calendar id are copied onto the
     * saved object.
     */
    Event event;
    NotificationSender notificationSender;
    long endTime;
    TimePickerDialog timePickerDialog;
    List<String> eventCategoryList;
    /**
     * Positions in Constant.repeatItemsList and Constant.alertItemsList. They become the checked
     * rows of the single-choice dialogs and can be -1 when a stored text is not in the list.
     */
    int repeateEvent = 0, firstAlert = 2;
    String loginEmailId;

    /**
     * Created lazily by getDatabaseHelper and released in onDestroy.
     */
    DatabaseHelper databaseHelper;

    int style_2 = R.style.AppCompatAlert;
    /**
     * Names of the categories marked on the chips. The adapter adds and removes entries, and
     * saveEvent stores this list as the event type.
     */
    List<String> selectCategory = new ArrayList<>();
    /**
     * Read from the is_edit_delete extra, default true. When true, saveEvent updates the existing
     * row, syncs the calendar-provider row, reschedules the notification and edits the shared
     * event list. When false, it creates a new row and skips those steps.
     */
    boolean isEditDelete = true;
    /**
     * Display texts of the chosen reminder and repeat items. getAlertTime later turns reminder
     * into minutes, and editEventInCalendar turns repeat into a recurrence rule.
     */
    String reminder = "", repeat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_event);
        // Picks the language code at the saved preference position. It builds the Locale used by
        // all date and time formatting on this screen.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is absent, and initView's form
            // filling checks for that.
            event = (Event) getIntent().getSerializableExtra("event_details");
            isEditDelete = getIntent().getBooleanExtra("is_edit_delete", true);
        }

        // Resolves each array entry to a color, with 0 for an undefined entry. The TypedArray is
        // recycled so it returns to the shared pool.
        TypedArray textColorArray = this.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[textColorArray.length()];
        for (int i = 0; i < textColorArray.length(); i++)
            colors[i] = textColorArray.getColor(i, 0);
        textColorArray.recycle();

        TypedArray subColorArray = this.getResources().obtainTypedArray(R.array.rainbow_text_select);
        sub_colors = new int[subColorArray.length()];
        for (int i = 0; i < subColorArray.length(); i++)
            sub_colors[i] = subColorArray.getColor(i, 0);
        subColorArray.recycle();

        TypedArray bgColorArray = this.getResources().obtainTypedArray(R.array.rainbow_tag);
        bgcolors = new int[bgColorArray.length()];
        for (int i = 0; i < bgColorArray.length(); i++)
            bgcolors[i] = bgColorArray.getColor(i, 0);
        bgColorArray.recycle();

        notificationSender = new NotificationSender();
        eventCategoryList = new ArrayList<>();
        // Uses the saved category list when it has entries. Otherwise it seeds the list from the
        // resource array and saves that copy, so categories added later are appended to a
        // persisted list.
        if (AppPreferences.getEventCategoryList(this) != null && AppPreferences.getEventCategoryList(this).size() != 0) {
            eventCategoryList = AppPreferences.getEventCategoryList(this);
        } else {
            String[] category = getResources().getStringArray(R.array.event_category_arrray);
            eventCategoryList = new ArrayList<>(Arrays.asList(category));
            AppPreferences.setEventCategoryList(this, eventCategoryList);
        }

        // Preselects the event's categories so their chips show the close mark when the adapter
        // binds them.
        if (event != null && event.getEventType() != null) {
            selectCategory.addAll(event.getEventType());
        }

        if (AppPreferences.isDarkTheme(this)) {
            style_2 = R.style.AppCompatAlert;
        } else {
            style_2 = R.style.AppCompatAlert_lite;
        }

        // initView reads colors, eventCategoryList and selectCategory, so it must run after they
        // are prepared above.
        initView();
    }

    public void initView() {
        // Builds the category strip first; the adapter binds rows from eventCategoryList and marks
        // those found in selectCategory.
        setCategoryList();
        // The button reads as save when a new row will be created and as update when the existing
        // row is edited, matching the branch in saveEvent.
        if (!isEditDelete) {
            binding.saveEvent.setText(getString(R.string.title_save));
        } else {
            binding.saveEvent.setText(getString(R.string.title_update));
        }

        //theme option
        int colorOrange = 0, selected_color = 0;
        // With the color theme type, the accent and the selection color come from the same
        // preference position in colors and sub_colors. Otherwise both use the parsed accent color
        // of the selected theme.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            colorOrange = colors[AppPreferences.getCalenderColorSelect(this)];
            selected_color = sub_colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            colorOrange = Color.parseColor(AppPreferences.getCalenderThemeSelect(EditEventActivity.this).getAccentColor());
            selected_color = colorOrange;
        }

        // The accent tints the save button and the form's icons.
        ColorStateList csl = ColorStateList.valueOf(colorOrange);
        binding.saveEvent.setBackgroundTintList(csl);
        binding.imgStartDate.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.imgEndDate.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.imgStartTime.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.imgEndTime.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.tagIcon.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.clockIcon.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.locationIcon.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.loginIcon.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.ivNotes.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);
        binding.addCategory.setColorFilter(colorOrange, PorterDuff.Mode.SRC_IN);

        // Two-entry state list: the first entry matches unchecked and the second checked. So index
        // 0 of thumbColors and trackColors is the off color and index 1 the on color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };
        int[] thumbColors = new int[]{
                ContextCompat.getColor(this, R.color.date_color),
                colorOrange
        };
        int[] trackColors = new int[]{
                ContextCompat.getColor(this, R.color.gray_2),
                selected_color
        };
        // Wrapping gives a drawable that accepts a tint list; the state colors are then applied to
        // the switch thumb and track.
        Drawable thumbTintList = DrawableCompat.wrap(binding.allDayEvent.getThumbDrawable());
        DrawableCompat.setTintList(
                thumbTintList,
                new ColorStateList(states, thumbColors)
        );
        Drawable trackTintList = DrawableCompat.wrap(binding.allDayEvent.getTrackDrawable());
        DrawableCompat.setTintList(
                trackTintList,
                new ColorStateList(states, trackColors)
        );

        if (event != null) {
            // Coordinates start from the stored event, are passed to the location screen, and are
            // written back by saveEvent when not null.
            latLng = new LatLng(event.getLatitude(), event.getLongitude());
            if (event.getEventname() != null) {
                binding.addTitle.setText(event.getEventname());
                // Places the cursor after the loaded title.
                binding.addTitle.setSelection(event.getEventname().length());
            }
            if (!TextUtils.isEmpty(event.getNotes())) {
                binding.edtNotes.setText(event.getNotes());
            }
            // The location tag row is shown only when the event has a tag.
            if (!TextUtils.isEmpty(event.getLocationTag())) {
                binding.locationTag.setVisibility(View.VISIBLE);
                binding.locationTag.setText(event.getLocationTag());
            } else {
                binding.locationTag.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(event.getLocation())) {
                binding.location.setText(event.getLocation());
                binding.clearLocation.setVisibility(View.VISIBLE);
            }

            // Loads the stored reminder and repeat texts so the start dialog and
            // editEventInCalendar start from the event's values.
            reminder = event.getAlert();
            repeat = event.getRepeateEvent();

            // An empty reminder falls back to the item at firstAlert, which starts at 2. A
            // non-empty reminder sets firstAlert to its index, which is -1 for text not in the
            // list, such as a custom reminder written by showCustomDialog.
            if (TextUtils.isEmpty(reminder)) {
                reminder = Constant.alertItemsList[firstAlert];
            } else {
                firstAlert = Arrays.asList(Constant.alertItemsList).indexOf(reminder);
            }


            // Keeps repeateEvent a valid index before it is used to pick a default repeat text
            // below.
            if (repeateEvent < 0) {
                repeateEvent = 0;
            }

            // An empty repeat uses the item at repeateEvent. Otherwise repeateEvent becomes the
            // text's index, or -1 when it is not found, which the start dialog's Done handler
            // resets to 0.
            if (TextUtils.isEmpty(repeat)) {
                repeat = Constant.repeatItemsList[repeateEvent];
            } else {
                repeateEvent = Arrays.asList(Constant.repeatItemsList).indexOf(repeat);
            }

            isAllDay = event.isAllDay();

            // One Calendar is reused. It is first set to the start date to split out day, month
            // and year, then to the start time for the hour and minute.
            Calendar event_Start_Calendar = Calendar.getInstance();
            event_Start_Calendar.setTimeInMillis(event.getEventStartDate());
            startDate = event_Start_Calendar.getTimeInMillis();
            startDay = event_Start_Calendar.get(Calendar.DAY_OF_MONTH);
            startMonth = event_Start_Calendar.get(Calendar.MONTH);
            startYear = event_Start_Calendar.get(Calendar.YEAR);

            event_Start_Calendar.setTimeInMillis(event.getEventStartTime());
            startHours = event_Start_Calendar.get(Calendar.HOUR_OF_DAY);
            startMinutes = event_Start_Calendar.get(Calendar.MINUTE);
            startTime = event_Start_Calendar.getTimeInMillis();


            String formattedDate = "";
            if (startDate > 0) {
                // Compares the current year with the date's year. A date in this year shows
                // weekday, day and month; any other year also gets the year appended.
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(startDate)).toString())) {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
                } else {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);
                }
            }
            binding.startDate.setText(formattedDate);
            String startTimeText = "";
            // A zero startTime leaves the text empty. Otherwise the time is formatted with the
            // app's time pattern, and the whole text is upper-cased in the root locale.
            if (startTime > 0) {
                startTimeText = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT);
            }


            binding.startTime.setText(startTimeText);

            // Same split for the end side; the end date text is cleared when endDate is 0.
            Calendar event_end_Calendar = Calendar.getInstance();
            event_end_Calendar.setTimeInMillis(event.getEventEndDate());
            endDate = event_end_Calendar.getTimeInMillis();
            endDay = event_end_Calendar.get(Calendar.DAY_OF_MONTH);
            endMonth = event_end_Calendar.get(Calendar.MONTH);
            endYear = event_end_Calendar.get(Calendar.YEAR);

            event_end_Calendar.setTimeInMillis(event.getEventEndTime());
            endTime = event_end_Calendar.getTimeInMillis();
            endHours = event_end_Calendar.get(Calendar.HOUR_OF_DAY);
            endMinutes = event_end_Calendar.get(Calendar.MINUTE);

            if (endDate > 0) {
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(endDate)).toString())) {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(endDate);
                } else {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(endDate);
                }
            } else {
                formattedDate = "";
            }

            binding.endDate.setText(formattedDate);

            String endTimeText = "";
            if (endTime > 0) {
                endTimeText = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(endTime).toUpperCase(Locale.ROOT);
            }

            binding.endTime.setText(endTimeText);
        }

        // The account row is hidden when no login email is stored.
        loginEmailId = AppPreferences.getLoginEmailId(this);
        if (!TextUtils.isEmpty(loginEmailId)) {
            binding.loginMail.setText(loginEmailId);
        } else {
            binding.loginMailLayout.setVisibility(View.GONE);
        }

        // The date row and the time row of each side open the same dialog, whose own time row
        // launches the matching time picker.
        binding.linearStartDate.setOnClickListener(v -> showDatePickerDialog());
        binding.linearStartTime.setOnClickListener(v -> showDatePickerDialog());
        binding.linearEndDate.setOnClickListener(v -> showEndDatePickerDialog());
        binding.linearEndTime.setOnClickListener(v -> showEndDatePickerDialog());

        // Validation and persistence both happen in saveEvent.
        binding.linearSave.setOnClickListener(v -> {
            saveEvent();
        });

        // Closing hides the keyboard, requests garbage collection and finishes without setResult,
        // so the caller sees a cancelled result.
        binding.closeEvent.setOnClickListener(v -> {
            hideSoftKeyboard(binding.closeEvent);
            System.gc();
            Runtime.getRuntime().gc();
            finish();
        });

        binding.addCategory.setOnClickListener(v -> showAddCategoryDialog());

        binding.location.setOnClickListener(v -> {

            // The location screen opens when either location permission is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Sends the current location text and coordinates; the reply arrives in
                // onActivityResult under Constant.REQUEST_LOCATION.
                startActivityForResult(new Intent(EditEventActivity.this, LocationActivity.class).putExtra("location", binding.location.getText().toString()).putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
            } else {
                // After the prompt, onRequestPermissionsResult opens the same screen when either
                // permission is granted.
                initLocationPermission();
            }
        });

        // Clearing empties the field, hides the clear button and restores the hint; latLng and
        // locationTag are not touched here.
        binding.clearLocation.setOnClickListener(v -> {
            binding.location.setText("");
            binding.clearLocation.setVisibility(View.GONE);
            binding.location.setHint(getString(R.string.title_location));
        });

        // The switch starts from the loaded event. Each toggle updates isAllDay, which saveEvent
        // and editEventInCalendar read.
        binding.allDayEvent.setChecked(event.isAllDay());
        binding.allDayEvent.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            isAllDay = isCheck;
        });

    }

    public void initLocationPermission() {
        // Asks when either permission is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requests both permissions under request code 200, the code
            // onRequestPermissionsResult matches.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
    }

    public void setCategoryList() {
        try {
            // Builds a horizontal strip of category chips.
            categoryEventAdapter = new CategoryEventAdapter(this);
            binding.categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.categoryList.setAdapter(categoryEventAdapter);
            if (eventCategoryList != null) {
                // A view cache as large as the list lets chips scrolled back into view be reused
                // without a new onBindViewHolder call. Each such call would advance the adapter's
                // color counter.
                binding.categoryList.setItemViewCacheSize(eventCategoryList.size());
                // Passes the same list object as eventCategoryList. An item added in
                // showAddCategoryDialog is then already in the adapter and needs only the insert
                // notification.
                categoryEventAdapter.setEventList(eventCategoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAddCategoryDialog() {
        Dialog creat_dialog = new Dialog(this, R.style.WideDialog);
        creat_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        creat_dialog.setContentView(R.layout.dialog_add_category);
        // Not cancelable, so the dialog closes only through Cancel or a valid Done.
        creat_dialog.setCancelable(false);

        EditText categoryText = creat_dialog.findViewById(R.id.categoryText);
        TextView actionCancel = creat_dialog.findViewById(R.id.actionCancel);
        TextView actionDone = creat_dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(view -> creat_dialog.dismiss());
        actionDone.setOnClickListener(view -> {
            // A blank or whitespace-only name shows a snackbar and keeps the dialog open. A name
            // already in the list is added again.
            if (!categoryText.getText().toString().trim().isEmpty()) {
                try {
                    String categoryName = categoryText.getText().toString().trim();
                    // Appends the name to the shared list and saves the whole list to preferences.
                    // The adapter is then told about the new last position, and the strip scrolls
                    // to it.
                    eventCategoryList.add(categoryName);
                    AppPreferences.setEventCategoryList(this, eventCategoryList);
                    categoryEventAdapter.setEvent();
                    binding.categoryList.scrollToPosition(eventCategoryList.size() - 1);
                    creat_dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(binding.getRoot(), getString(R.string.enter_category_name), Snackbar.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.enter_category_name), Snackbar.LENGTH_SHORT).show();
            }
        });
        creat_dialog.show();
    }

    public void showDatePickerDialog() {
        Dialog datePickerDialog = new Dialog(this, R.style.WideDialog);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.setContentView(R.layout.dialog_date_select);
        LinearLayout actionCancel = datePickerDialog.findViewById(R.id.actionCancel);
        LinearLayout actionDone = datePickerDialog.findViewById(R.id.actionDone);
        TextView selectTime = datePickerDialog.findViewById(R.id.selectTime);
        TextView selectReminder = datePickerDialog.findViewById(R.id.selectReminder);
        TextView selectRepeat = datePickerDialog.findViewById(R.id.selectRepeat);
        CalendarView calendarView = datePickerDialog.findViewById(R.id.calendarViewNew);
        // Days before today cannot be picked.
        calendarView.setMinDate(System.currentTimeMillis());

        // An unset start date defaults to now so the calendar has a day to show.
        if (startDate == 0) {
            startDate = Calendar.getInstance().getTimeInMillis();
        }

        if (startTime > 0) {
            // The dialog's time row starts with the current startTime text when one is set.
            selectTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT));
        }
        // Fills in default reminder and repeat texts from the current indexes when none is chosen
        // yet.
        if (TextUtils.isEmpty(reminder)) {
            reminder = Constant.alertItemsList[firstAlert];
        }
        selectReminder.setText(reminder);

        if (TextUtils.isEmpty(repeat)) {
            repeat = Constant.repeatItemsList[repeateEvent];
        }
        selectRepeat.setText(repeat);
        calendarView.setDate(startDate);
        // Calendar.getInstance keeps the current time of day, so only day, month and year come
        // from the picker. The end date is moved to the same chosen day at the same moment.
        calendarView.setOnDateChangeListener((calendarView1, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            startDate = calendar.getTimeInMillis();
            endDate = calendar.getTimeInMillis();
        });
        // Cancel only closes the dialog. Dates, startTime, firstAlert and repeateEvent already
        // written by the pickers stay changed, while the form texts and the reminder and repeat
        // strings keep their old values.
        actionCancel.setOnClickListener(view -> datePickerDialog.dismiss());

        selectTime.setOnClickListener(v -> showTimePickerDialog(selectTime));

        selectReminder.setOnClickListener(view -> showAlertDialog(selectReminder));

        selectRepeat.setOnClickListener(view -> showRepeatDialog(selectRepeat));

        // Done refreshes the start texts, then derives the end from the start: endTime becomes
        // startTime plus 10 minutes, and endDate follows the start day.
        actionDone.setOnClickListener(v -> {
            String formattedDate = "";
            if (startDate > 0) {
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(startDate)).toString())) {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
                } else {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);
                }
            }
            binding.startDate.setText(formattedDate);
            String timeText = "";
            if (startTime > 0) {
                timeText = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT);
            }
            binding.startTime.setText(timeText);
            // Example: a startTime at 14:30 gives an endTime at 14:40 and shows 14:40 as the end
            // text. With no startTime, endTime keeps its old value and the end time text is
            // cleared.
            Calendar calendar = Calendar.getInstance();
            if (startTime > 0) {
                calendar.setTimeInMillis(startTime);
                calendar.add(Calendar.MINUTE, 10);
                endTime = calendar.getTimeInMillis();
                timeText = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(calendar.getTimeInMillis()).toUpperCase(Locale.ROOT);
            } else {
                timeText = "";
            }
            binding.endTime.setText(timeText);
            int hour = calendar.get(Calendar.HOUR_OF_DAY); // 24-hour format
            int minute = calendar.get(Calendar.MINUTE);

            // nextDay starts from endDate. That is the chosen start day when a day was picked, or
            // the loaded end date otherwise.
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTimeInMillis(endDate);
            // Moves the end date one day forward when the derived end time falls in the first 10
            // minutes after midnight, so adding 10 minutes crossed midnight. For example, a start
            // of 23:55 gives an end of 00:05, so the end date becomes the next day. When no start time is set, calendar
            // still holds the current moment, so the test runs against the clock at the time Done
            // is tapped.
            if (hour == 0 && minute < 10) {
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
            }

            endDate = nextDay.getTimeInMillis();
            if (endDate > 0) {
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(endDate)).toString())) {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(endDate);
                } else {
                    formattedDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(endDate);
                }
            } else {
                formattedDate = "";
            }

            binding.endDate.setText(formattedDate);

            // The reminder text is read from the dialog row, which holds either a list item or the
            // custom text set by showCustomDialog.
            reminder = selectReminder.getText().toString();
            // repeateEvent can be -1 after initView found a stored repeat text outside the list.
            // Index 0 is used then, so the repeat string becomes the first item.
            if (repeateEvent < 0) {
                repeateEvent = 0;
            }
            repeat = Arrays.asList(Constant.repeatItemsList).get(repeateEvent);

            if (!TextUtils.isEmpty(reminder)) {
                setDateData(reminder);
            }
            if (!TextUtils.isEmpty(repeat)) {
                setDateData(repeat);
            }
            datePickerDialog.dismiss();
        });
        datePickerDialog.show();
    }

    public void setDateData(String data) {

    }

    public void showTimePickerDialog(TextView selectTime) {
        // The picker opens at the loaded event's start hour and minute. These fields are set only
        // in initView, so a choice made here does not become the next starting point.
        int hour = startHours;
        int minute = startMinutes;

        // Create a new instance of TimePickerDialog and show it
        timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (view, hourOfDay, minute1) -> {
            // Builds startTime on today's date with the chosen hour and minute; seconds and
            // milliseconds stay those of the current moment.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);

            startTime = calendar.getTimeInMillis();
            // Only the dialog row shows the new time; the form text changes when Done is tapped.
            selectTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(startTime).toUpperCase(Locale.ROOT));

        }, hour, minute, android.text.format.DateFormat.is24HourFormat(this) ||
                AppPreferences.getTimeFormate(this) == 2);

        // A 24-hour clock is used when the system setting asks for it or the app's time format
        // preference is 2.
        timePickerDialog.show();
    }

    public void showEndDatePickerDialog() {
        Dialog datePickerDialog = new Dialog(this, R.style.WideDialog);
        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        datePickerDialog.setContentView(R.layout.dialog_date_select);
        LinearLayout actionCancel = datePickerDialog.findViewById(R.id.actionCancel);
        LinearLayout actionDone = datePickerDialog.findViewById(R.id.actionDone);
        TextView selectTime = datePickerDialog.findViewById(R.id.selectTime);
        CalendarView calendarView = datePickerDialog.findViewById(R.id.calendarViewNew);
        // Works like the start dialog, with days before today blocked.
        calendarView.setMinDate(System.currentTimeMillis());

        LinearLayout repeate = datePickerDialog.findViewById(R.id.repeateLayout);
        LinearLayout reminderLayout = datePickerDialog.findViewById(R.id.reminderLayout);
        // Reminder and repeat are set only from the start dialog, so their rows are hidden here.
        reminderLayout.setVisibility(View.GONE);
        repeate.setVisibility(View.GONE);

        // An unset end date defaults to now.
        if (endDate == 0) {
            endDate = Calendar.getInstance().getTimeInMillis();
        }

        if (endTime > 0) {
            selectTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(endTime).toUpperCase(Locale.ROOT));
        }
        calendarView.setDate(endDate);
        // Only endDate changes, keeping the current time of day; Cancel leaves the change in
        // place.
        calendarView.setOnDateChangeListener((calendarView1, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            endDate = calendar.getTimeInMillis();
        });
        actionCancel.setOnClickListener(view -> datePickerDialog.dismiss());

        selectTime.setOnClickListener(v -> showEndTimePickerDialog(selectTime));

        // Done copies endDate and endTime into the form text. Nothing is derived here, so
        // saveEvent's checks are what catch an end before the start.
        actionDone.setOnClickListener(v -> {
            String endDateText = "";
            if (endDate > 0) {
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(endDate)).toString())) {
                    endDateText = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(endDate);
                } else {
                    endDateText = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(endDate);
                }
            }
            String endTimeText = "";
            if (endTime > 0) {
                endTimeText = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(endTime).toUpperCase(Locale.ROOT);
            }
            binding.endDate.setText(endDateText);
            binding.endTime.setText(endTimeText);
            datePickerDialog.dismiss();

        });
        datePickerDialog.show();

    }

    public void showEndTimePickerDialog(TextView selectTime) {
        // Opens at the loaded end hour and minute, which are set only in initView.
        int hour = endHours;
        int minute = endMinutes;

        timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (view, hourOfDay, minute1) -> {
            // endTime gets today's date with the chosen hour and minute. The picker row shows it
            // at once, and the form text updates on Done.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);
            endTime = calendar.getTimeInMillis();
            selectTime.setText(new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language)).format(endTime).toUpperCase(Locale.ROOT));

        }, hour, minute, android.text.format.DateFormat.is24HourFormat(this) ||
                AppPreferences.getTimeFormate(this) == 2);

        timePickerDialog.show();
    }

    public void showRepeatDialog(TextView repeate) {
        // The checked row is repeateEvent, and a -1 checks none. Picking a row closes the list,
        // stores its index and shows its text. The repeat string itself is taken from the index
        // when the start dialog's Done runs.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setSingleChoiceItems(Constant.repeatItemsList, repeateEvent, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            repeateEvent = i;
            if (repeate != null) {
                repeate.setText(Arrays.asList(Constant.repeatItemsList).get(i));
            }
        }).show().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

    }

    public void showAlertDialog(TextView reminder) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Choosing the custom row hands over to showCustomDialog, which sets firstAlert only
            // after a valid number. Any other row sets firstAlert and the row text right away.
            if (Arrays.asList(Constant.alertItemsList).get(i).equalsIgnoreCase(getString(R.string.title_custom))) {
                showCustomDialog(i, reminder);
            } else {
                firstAlert = i;
                if (reminder != null) {
                    reminder.setText(Arrays.asList(Constant.alertItemsList).get(i));
                }
            }
        }).show().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);

    }

    public DatabaseHelper getDatabaseHelper() {
        // Obtained once from OpenHelperManager and reused. onDestroy releases it only if it was
        // obtained, which keeps acquire and release paired.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    public void showCustomDialog(int position, TextView reminder) {
        Dialog custom_dialog = new Dialog(this, R.style.WideDialog);
        custom_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        custom_dialog.setContentView(R.layout.dialog_custom_alert);
        // Not cancelable; it closes through Cancel or an accepted number.
        custom_dialog.setCancelable(false);

        EditText edtTime = custom_dialog.findViewById(R.id.edt_time);
        TextView actionCancel = custom_dialog.findViewById(R.id.actionCancel);
        TextView actionDone = custom_dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(view -> custom_dialog.dismiss());
        actionDone.setOnClickListener(view -> {
            if (!edtTime.getText().toString().trim().isEmpty()) {
                try {
                    // Text that is not an integer throws NumberFormatException, which is caught
                    // below and shows the 0-60 message.
                    int time = Integer.parseInt(edtTime.getText().toString().trim());
                    // Numbers up to 60 are accepted. For 45, the custom row's position goes into
                    // firstAlert and the row shows 45 followed by the minutes-before text, which
                    // getAlertTime later reads back as 45 from its first word. For 61, the 0-60
                    // message appears and the dialog stays open.
                    if (time <= 60) {
                        firstAlert = position;
                        if (reminder != null) {
                            reminder.setText(time + " " + getString(R.string.minutes_before));
                        }
                        hideSoftKeyboard(edtTime);
                        custom_dialog.dismiss();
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
        // Shows the dialog only while the activity is neither finishing nor destroyed, since a
        // dialog needs a live activity window.
        if (!EditEventActivity.this.isFinishing() && !EditEventActivity.this.isDestroyed()) {
            custom_dialog.show();
        }

    }

    protected void hideSoftKeyboard(View view) {
        InputMethodManager imm;
        try {
            // Any error while getting the service or hiding the keyboard is printed and ignored.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveEvent() {

        // Offers the notification permission dialog with an empty callback; the save carries on
        // right after the call.
        Extensions.allowNotificationDialog(this, new Extensions.NotiDialogListener() {
            @Override
            public void onNotiDialog(Boolean isShow) {

            }
        });

        String title = binding.addTitle.getText().toString().trim();
        // Local copy of the reminder text chosen in the start dialog.
        String reminder = this.reminder;
        String notes = binding.edtNotes.getText().toString().trim();
        String locationName = binding.location.getText().toString().trim();

        // The event's date text is built from startDate. Calendar months start at 0, so 1 is added
        // for LocalDate (month index 0 becomes month 1), and LocalDate prints year-month-day.
        Calendar startcalendar = Calendar.getInstance();
        startcalendar.setTimeInMillis(startDate);
        String date = String.valueOf(LocalDate.of(startcalendar.get(Calendar.YEAR), startcalendar.get(Calendar.MONTH) + 1, startcalendar.get(Calendar.DAY_OF_MONTH)));
        // An empty title stops the save with a snackbar; trim makes a spaces-only title count as
        // empty.
        if (title == null || title.isEmpty()) {
            Snackbar.make(binding.getRoot(), getString(R.string.enter_event_title), Snackbar.LENGTH_SHORT).show();
        } else {
            // Two checks run in order. The first compares the days alone, with time 0, and gives
            // the end-date message. The second compares day and time together and gives the
            // end-time message. Example: start and end on the same day at 15:00 and 14:00 pass the
            // first check and fail the second.
            if (EventBottomSheetDialog.atTimeOf(startDate, 0) > EventBottomSheetDialog.atTimeOf(endDate, 0)) {
                Snackbar.make(binding.getRoot(), getString(R.string.enter_valid_end_date), Snackbar.LENGTH_SHORT).show();
            } else if (EventBottomSheetDialog.atTimeOf(startDate, startTime) > EventBottomSheetDialog.atTimeOf(endDate, endTime)) {
                Snackbar.make(binding.getRoot(), getString(R.string.enter_valid_end_time), Snackbar.LENGTH_SHORT).show();
            } else {
                try {

                    Dao<Event, Integer> eventDao = getDatabaseHelper().getEventDao();
                    // Builds a fresh Event from the form and the shared fields, then copies the
                    // loaded event's ids and calendar id onto it.
                    Event upEvent = new Event(title, date, 0L, repeat, reminder, "", startTime, endTime, startDate, endDate, "", isAllDay, Constant.TYPE_ADD_EVENT, notes);
                    upEvent.setLocation(locationName);
                    upEvent.setEventId(event.getEventId());
                    upEvent.setEventType(new ArrayList<>());
                    upEvent.setEventType(selectCategory);
                    upEvent.setEventId1(event.getEventId1());
                    // Coordinates are written only when latLng is set, either from the loaded
                    // event or from the location screen.
                    if (latLng != null) {
                        upEvent.setLatitude(latLng.latitude);
                        upEvent.setLongitude(latLng.longitude);
                    }
                    upEvent.setLocationTag(locationTag);
                    upEvent.setCalendarId(event.getCalendarId());
                    // isEditDelete chooses between updating the existing row and creating a new
                    // one.
                    if (isEditDelete) {
                        eventDao.update(upEvent);
                    } else {
                        eventDao.create(upEvent);
                    }

                    // Only edited events linked to a calendar-provider row, with a non-empty
                    // eventId1, are pushed to the system calendar.
                    if (isEditDelete && !TextUtils.isEmpty(event.getEventId1())) {
                        editEventInCalendar(event.getEventId1());
                    }
                    try {
                        if (isEditDelete) {
                            // Reschedules the notification for edits, using eventId1 parsed as an
                            // int. A missing or non-numeric id throws here and is printed without
                            // stopping the save.
                            notificationSender.addNotification(this, upEvent, Integer.parseInt(event.getEventId1()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Snackbar.make(binding.getRoot(), getString(R.string.event_edit_successfully), Snackbar.LENGTH_SHORT).show();
                    if (isEditDelete) {
                        // Edited events also replace their old entry in the shared GetEventList
                        // instance.
                        GetEventList.getEventListInstance(this).editEvent(event, upEvent);
                    }
                    // The caller receives the saved event under event_details with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("event_details", upEvent);
                    setResult(RESULT_OK, intent);


                    // Hides the keyboard from the focused view before finishing, when the input
                    // method is accepting text.
                    if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
                        View mView = EditEventActivity.this.getCurrentFocus();
                        if (mView != null) {
                            ((InputMethodManager) EditEventActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(mView.getWindowToken(), 0);
                        }
                    }
                    // Refreshes the home-screen widget, then closes the screen.
                    NewAppWidget.refreshWidget(this);
                    finish();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    public void editEventInCalendar(String event_Id) {
        try {
            ContentResolver cr = getContentResolver();
            ContentValues values = new ContentValues();
            // The provider row gets the days of startDate and endDate at the times of startTime
            // and endTime.
            values.put(CalendarContract.Events.DTSTART, EventBottomSheetDialog.atTimeOf(startDate, startTime));
            values.put(CalendarContract.Events.DTEND, EventBottomSheetDialog.atTimeOf(endDate, endTime));
            // Title, notes and location come straight from the form, with the device's default
            // time zone and the alarm flag set.
            values.put(CalendarContract.Events.TITLE, binding.addTitle.getText().toString().trim());
            values.put(CalendarContract.Events.DESCRIPTION, binding.edtNotes.getText().toString().trim());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.ALL_DAY, isAllDay);
            values.put(CalendarContract.Events.EVENT_LOCATION, binding.location.getText().toString().trim());
            values.put(CalendarContract.Events.HAS_ALARM, 1);

            // Maps the repeat text to a recurrence rule by comparing it with localized strings.
            // Any other text, such as a no-repeat choice, puts no RRULE in the values, so the
            // provider row keeps the rule it already had.
            if (repeat.equalsIgnoreCase(getString(R.string.every_day))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            } else if (repeat.equalsIgnoreCase(getString(R.string.every_week))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY");
            } else if (repeat.equalsIgnoreCase(getString(R.string.every_2_weeks))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=2");
            } else if (repeat.equalsIgnoreCase(getString(R.string.every_month))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY");
            } else if (repeat.equalsIgnoreCase(getString(R.string.every_year))) {
                values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY");
            }


            // Updates the provider event whose id is event_Id. A non-numeric id throws and is
            // printed by the outer catch.
            cr.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(event_Id)), values, null, null);

            // Keeps the reminder field's text in a local first, because the next line declares a
            // ContentValues with the same name that hides the field for the rest of the method.
            String reminders = reminder;
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, event_Id);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // getAlertTime turns the reminder text into minutes.
            reminder.put(CalendarContract.Reminders.MINUTES, getAlertTime(reminders));
            try {
                // Build.VERSION.SDK is a string and is parsed here. From 8 up, this event's
                // reminder rows are updated by event id; otherwise an update with no selection
                // goes to the other URI. Failures here are printed without undoing the event
                // update above.
                if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
                    cr.update(Uri.parse("content://com.android.calendar/reminders"), reminder, CalendarContract.Reminders.EVENT_ID + "=?", new String[]{event_Id});
                } else {
                    cr.update(Uri.parse("content://calendar/reminders"), reminder, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int getAlertTime(String alert) {
        // Matches the fixed English texts below exactly and case-sensitively. For example, 2 hours
        // before gives 120, and 1 week before gives 1440 × 7 = 10080 minutes.
        switch (alert) {
            case "At time of event":
                return 0;
            case "5 minutes before":
                return 5;
            case "10 minutes before":
                return 10;
            case "15 minutes before":
                return 15;
            case "30 minutes before":
                return 30;
            case "1 hour before":
                return 60;
            case "2 hours before":
                return 120;
            case "1 day before":
                return 1440;
            case "2 day before":
                return 2880;
            case "1 week before":
                return 1440 * 7;
            // The Custom label itself yields 0 through the final return.
            case "Custom":
                break;
            default:
                // Any other text is read from its first word: 45 minutes before gives 45, while
                // text whose first word is not a number gives 0.
                String[] item = alert.split(" ");
                try {
                    return Integer.parseInt(item[0]);
                } catch (Exception e) {
                    return 0;
                }
        }
        return 0;
    }

    /**
     * Callbacks required by Extensions.PermissionListener; they do nothing here.
     */
    @Override
    public void permissionDenied() {
    }

    @Override
    public void allPermissionGranted() {

    }

    @Override
    public void dialogClosed() {

    }

    @Override
    public void startShow() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as when the request is interrupted, is ignored.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 200:
                    // Either granted location permission opens the location screen with the same
                    // extras as a tap on the location field.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(new Intent(EditEventActivity.this, LocationActivity.class).putExtra("location", binding.location.getText().toString()).putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
                    }
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result from the location screen.
        if (requestCode == Constant.REQUEST_LOCATION) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String locationText = data.getStringExtra("location_url");
                    // The location text is replaced only when a non-empty value comes back. The
                    // tag and coordinates take whatever the result carries, which is null when an
                    // extra is absent.
                    if (!TextUtils.isEmpty(locationText)) {
                        binding.location.setText(locationText);
                        binding.clearLocation.setVisibility(View.VISIBLE);
                    }
                    locationTag = data.getStringExtra("location_tag");
                    latLng = data.getParcelableExtra("location_lat_long");
                }
            }
        }
    }


    /**
     * Inner adapter for the category chips; it reads and changes the activity's selectCategory and
     * colors chips from bgcolors.
     */
    public class CategoryEventAdapter extends RecyclerView.Adapter<CategoryEventAdapter.CategoryEventViewHolder> {

        Context context;
        List<String> eventList;
        /**
         * Index into bgcolors, advanced on each bind and wrapped to 0, so a chip's color follows
         * the order of bind calls rather than its position. With 5 colors, the sixth bind gets
         * color 0 again.
         */
        int bgColorPosition = 0;

        public CategoryEventAdapter(Context context) {
            this.context = context;
            eventList = new ArrayList<>();
        }

        public void setEventList(List<String> eventList) {
            // Keeps the given list object itself, then redraws all rows.
            this.eventList = eventList;
            notifyDataSetChanged();
        }

        public void setEvent() {
            // Reports the last position as new, which relies on the caller having appended to the
            // shared list.
            notifyItemInserted(eventList.size() - 1);
        }

        @NonNull
        @Override
        public CategoryEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryEventViewHolder(ListItemEventCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryEventViewHolder holder, int position) {

            String text = eventList.get(position);
            holder.binding.categoryItem.setText(text);
            // The close mark shows only for selected categories.
            holder.binding.closeSelect.setVisibility(selectCategory.contains(text) ? View.VISIBLE : View.GONE);
            if (bgColorPosition >= bgcolors.length) {
                bgColorPosition = 0;
            }

            ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(bgcolors[bgColorPosition]));
            // The close mark only deselects, while a tap on the name toggles selection. Both
            // change selectCategory directly, and saveEvent reads it.
            holder.binding.closeSelect.setOnClickListener(v -> {
                if (selectCategory.contains(text)) {
                    selectCategory.remove(text);
                    holder.binding.closeSelect.setVisibility(View.GONE);
                }
            });
            holder.binding.categoryItem.setOnClickListener(v -> {
                if (selectCategory.contains(text)) {
                    selectCategory.remove(text);
                    holder.binding.closeSelect.setVisibility(View.GONE);
                } else {
                    selectCategory.add(text);
                    holder.binding.closeSelect.setVisibility(View.VISIBLE);
                }
            });

            bgColorPosition++;

            // Applies the binding's pending changes now instead of on the next frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            if (eventList != null) {
                return eventList.size();
            } else {
                return 0;
            }
        }


        public class CategoryEventViewHolder extends RecyclerView.ViewHolder {
            ListItemEventCategoryBinding binding;

            /**
             * Holds the chip's binding so onBindViewHolder can reach its views.
             */
            public CategoryEventViewHolder(ListItemEventCategoryBinding itemView) {
                super((itemView.getRoot()));
                this.binding = itemView;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the ORMLite helper before the activity is destroyed, only when
        // getDatabaseHelper obtained one.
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

}
