/*
 * Lets the user compose one new event in a bottom sheet and stores it when it is saved.
 * newInstance sets the arguments, and onCreate reads them. Then onCreateDialog, onCreateView and
 * onViewCreated build the sheet: init fills the default days, times, reminder, repeat and
 * categories, and controlListener then wires the controls. The picker and chooser dialogs write
 * into shared fields: startDate and endDate carry the day, startTime and endTime the hour and
 * minute, and reminder, repeat, selectCategory, latLng and locationTag hold the other choices.
 * saveEvent validates these, shows the shared interstitial ad first when one is loaded, then
 * writes the event to the system calendar when WRITE_CALENDAR is granted, to the local ORMLite
 * table, to the notification scheduler and to the shared event list, and reports to SaveListener.
 */
package calendar.agenda.schedule.event.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.FragmentAddEventBinding;
import calendar.agenda.schedule.event.databinding.ListItemEventCategoryBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.services.NotificationSender;
import calendar.agenda.schedule.event.ui.activity.HomeActivity;
import calendar.agenda.schedule.event.ui.activity.LocationActivity;
import calendar.agenda.schedule.event.ui.activity.StartActivity;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Extensions;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * All choices live in instance fields. newInstance sets the listener directly rather than through
 * the arguments, and every use of it checks for null.
 */
public class EventBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * View binding created in onCreateView and set to null in onDestroyView; the show listener,
     * init and every dialog reach the views through it while the view exists.
     */
    private FragmentAddEventBinding binding;
    /**
     * Language code taken from R.array.language_code at the saved language position; every date
     * label and the selectDate parser build their Locale from it.
     */
    private String language;
    /**
     * Background tints for the category chips, filled in init and read by CategoryEventAdapter,
     * which cycles through them.
     */
    private int[] bgcolors;
    private CategoryEventAdapter categoryEventAdapter;
    private SaveListener listener;
    /**
     * Epoch milliseconds whose calendar day is the event's start and end day. Where atTimeOf joins
     * them with startTime and endTime their clock part is ignored, and saveEvent compares them to
     * reject an end day before the start day.
     */
    private long startDate, endDate;
    /**
     * Coordinates returned by LocationActivity; null until a location is picked, and sent back to
     * LocationActivity when it is opened again.
     */
    private LatLng latLng;
    /**
     * Static flag shared by all instances. It is set false while LocationActivity is open so that
     * onPause keeps the sheet open, and set back to true in onActivityResult.
     */
    public static boolean isClose = true;

    /**
     * Builds the sheet without the birthday flag, so onCreate reads eventAsBirthday as false. The
     * listener is kept in a field, not in the Bundle.
     */
    public static EventBottomSheetDialog newInstance(String selectDate, String selectTime, SaveListener listener) {
        EventBottomSheetDialog dialog = new EventBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        bundle.putString("selectTime", selectTime);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    /**
     * With eventAsBirthday true, init offers only the birthday and anniversary categories and
     * hides the add-category button, and the adapter preselects the birthday category.
     */
    public static EventBottomSheetDialog newInstance(String selectDate, String selectTime, boolean eventAsBirthday, SaveListener listener) {
        EventBottomSheetDialog dialog = new EventBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        bundle.putString("selectTime", selectTime);
        bundle.putBoolean("eventAsBirthday", eventAsBirthday);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog from it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
        if (getArguments() != null) {
            selectDate = getArguments().getString("selectDate");
            selectTime = getArguments().getString("selectTime");
            // Bundle.getBoolean returns false for a missing key, which is the case for sheets made
            // by the shorter newInstance.
            try {
                eventAsBirthday = getArguments().getBoolean("eventAsBirthday");
            } catch (Exception e) {
                eventAsBirthday = false;
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddEventBinding.inflate(inflater, container, false);
        // Focuses the title field and asks for the soft keyboard so typing can start at once;
        // SHOW_IMPLICIT lets the system decline the request.
        binding.edtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT);

        // DialogFragment has already built the dialog by the time onCreateView runs, so getDialog
        // returns the BottomSheetDialog made in onCreateDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // The rest of the setup waits until the dialog is shown, because only then do the bottom
        // sheet container and its behavior exist. The isAdded check skips the setup if the
        // fragment was detached in between.
        dialog.setOnShowListener(di -> {
            if (!isAdded()) return;
            BottomSheetDialog sheet = (BottomSheetDialog) di;
            View bottomSheetView = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheetView);

                ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
                if (layoutParams != null) {
                    // Sizing the container to the full screen height lets the expanded state fill
                    // the screen. The peek height set below decides the collapsed size.
                    layoutParams.height = requireContext().getResources().getDisplayMetrics().heightPixels;
                }
                // This listener replaces the one DialogFragment installed on its dialog, so it
                // forwards to the fragment's onDismiss itself. listener.onDismiss is reported only
                // while saveClickLisner is false, that is, when no save from the mini bar is in
                // progress.
                sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(!saveClickLisner) {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                        EventBottomSheetDialog.this.onDismiss(dialog);
                    }
                });

                // These views are looked up on the dialog rather than through the binding. The
                // mini bar's reminder, repeat and save buttons open the same dialogs and run the
                // same save as the full toolbar.
                LinearLayout linearChild = dialog.findViewById(R.id.linearChild);
                View viewBar = dialog.findViewById(R.id.viewBar);
                RelativeLayout relativeToolBar = dialog.findViewById(R.id.relativeToolBar);
                RelativeLayout relativeBottomMini = dialog.findViewById(R.id.relativeBottomMini);
                LinearLayout linearReminder = dialog.findViewById(R.id.linearReminder);
                LinearLayout linearRepeat = dialog.findViewById(R.id.linearRepeat);
                LinearLayout linearSave = dialog.findViewById(R.id.linearSave);
                TextView txtReminderDetails = dialog.findViewById(R.id.txtReminderDetails);
                TextView txtRepeatDetails = dialog.findViewById(R.id.txtRepeatDetails);

                linearReminder.setOnClickListener(view -> {
                    showAlertDialog(txtReminderDetails);
                });
                linearRepeat.setOnClickListener(view -> {
                    showRepeatDialog(txtRepeatDetails);
                });
                // saveClickLisner is set before saveEvent so that the dismiss after a successful
                // save does not also report onDismiss. Every failed validation sets it back to
                // false.
                linearSave.setOnClickListener(view -> {
                    saveClickLisner = true;
                    saveEvent();
                });

                // The collapsed sheet shows linearChild at the height it has when the sheet
                // appears. Without it, the peek is 30 percent of the screen: 600 pixels on a
                // 2000-pixel-tall screen.
                if (linearChild != null) {
                    behavior.setPeekHeight(linearChild.getHeight());
                } else {
                    behavior.setPeekHeight((int) (requireContext().getResources().getDisplayMetrics().heightPixels * 0.3));
                }

                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Only the expanded state shows the full toolbar and hides the keyboard.
                        // Every other state, including dragging and settling, falls to the else
                        // branch and shows the handle and the compact bar.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) { // Expanded
                            viewBar.setVisibility(View.GONE);
                            relativeToolBar.setVisibility(View.VISIBLE);
                            relativeBottomMini.setVisibility(View.GONE);

                            Utils.hideSoftKeyboard(binding.edtInput, requireActivity());
                        } else { // Collapsed
                            viewBar.setVisibility(View.VISIBLE);
                            relativeToolBar.setVisibility(View.GONE);
                            relativeBottomMini.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run after the binding exists and before controlListener, because it fills the
        // fields and labels that the listeners later read and change.
        init();
        controlListener();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets the sheet's own background and corners show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.getBehavior().disableShapeAnimations();
        // onDialogShow fires when the dialog is created, before it is actually on screen.
        if (listener != null) {
            listener.onDialogShow();
        }
        return bottomSheetDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the view after it is torn down;
        // code that runs after this point must not touch binding.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseHelper balances the single getHelper call in getDatabaseHelper. It runs only when
        // a helper was obtained, that is, when a save reached the database.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard that onCreateView opened, then asks the runtime for a garbage
        // collection.
        Utils.hideSoftKeyboard(binding.getRoot(), requireActivity());
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Text of the chosen reminder, stored on the event and turned into minutes by getAlertTime. A
     * custom choice gives text such as the number followed by the minutes-before string.
     */
    String reminder = "";
    /**
     * Text of the chosen repeat entry. saveEvent turns the never entry into an empty string, and
     * addEventInCalendar maps the other texts to an RRULE.
     */
    String repeat = "";
    /**
     * Index of the checked entry in Constant.repeatItemsList; it starts at the first entry.
     */
    int repeateEvent = 0;
    /**
     * Index of the checked entry in Constant.alertItemsList. init uses it for the default reminder
     * and showAlertDialog uses it as the checked item.
     */
    int firstAlert = 2;
    /**
     * Arguments from newInstance: selectDate is parsed as yyyy-MM-dd and selectTime as epoch
     * milliseconds; either may be empty.
     */
    String selectDate = "", selectTime = "";
    /**
     * Categories the user has tagged the event with, shared with CategoryEventAdapter and stored
     * on the event by saveEvent.
     */
    private final List<String> selectCategory = new ArrayList<String>();
    private DatabaseHelper databaseHelper = null;
    /**
     * Epoch milliseconds whose hour and minute are the event's start and end time. Their day may
     * differ from startDate and endDate until a time picker or atTimeOf joins them.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Tag returned by LocationActivity with the picked location; stays empty when no location was
     * picked.
     */
    private String locationTag = "";
    private boolean isAllDay = false;
    /**
     * True while a save started from the mini bar is in progress, so the dismiss listener does not
     * report onDismiss for it.
     */
    private boolean saveClickLisner = false;
    private boolean eventAsBirthday = false;
    private List<String> eventCategoryList = new ArrayList<>();
    private NotificationSender notificationSender;

    private void init() {
        // The saved position indexes the language_code array, so the array and the saved position
        // must list languages in the same order.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(requireActivity())];
        // Each TypedArray is copied into a plain int array and recycled at once; an entry that
        // does not resolve to a color becomes 0.
        TypedArray bgArray = getResources().obtainTypedArray(R.array.rainbow_tag);
        TypedArray textArray = getResources().obtainTypedArray(R.array.rainbow_text);
        int[] textcolors = new int[textArray.length()];
        for (int i = 0; i < textArray.length(); i++) {
            textcolors[i] = textArray.getColor(i, 0);
        }
        textArray.recycle();

        bgcolors = new int[bgArray.length()];
        for (int i = 0; i < bgArray.length(); i++) {
            bgcolors[i] = bgArray.getColor(i, 0);
        }
        bgArray.recycle();

        TypedArray textArray2 = getResources().obtainTypedArray(R.array.rainbow_text_select);
        int[] textSelectcolors = new int[textArray2.length()];
        for (int i = 0; i < textArray2.length(); i++) {
            textSelectcolors[i] = textArray2.getColor(i, 0);
        }
        textArray2.recycle();

        int textSelectColor;
        int color;
        // In the color theme, the saved color index picks from the rainbow arrays. Otherwise both
        // colors come from the theme's accent color, and the reminder row is tinted with the
        // theme's shadow color.
        if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
            textSelectColor = textSelectcolors[AppPreferences.getCalenderColorSelect(requireActivity())];
            color = textcolors[AppPreferences.getCalenderColorSelect(requireActivity())];
            ViewCompat.setBackgroundTintList(binding.linearSubReminder, ColorStateList.valueOf(Color.parseColor("#1A000000")));
        } else {
            textSelectColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
            ViewCompat.setBackgroundTintList(binding.linearSubReminder, ColorStateList.valueOf(Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getShadowColor())));
        }

        // The unchecked state is listed first, so index 0 of thumbColors and trackColors is the
        // off color and index 1 the on color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // off
                new int[]{android.R.attr.state_checked} // on
        };
        int[] thumbColors = new int[]{
                ContextCompat.getColor(requireActivity(), R.color.date_color),
                color
        };
        int[] trackColors = new int[]{
                ContextCompat.getColor(requireActivity(), R.color.gray_2),
                textSelectColor
        };
        DrawableCompat.setTintList(DrawableCompat.wrap(binding.mSwitchAllDay.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(binding.mSwitchAllDay.getTrackDrawable()), new ColorStateList(states, trackColors));

        notificationSender = new NotificationSender();

        // Each init makes a fresh list. In birthday mode the fixed two entries are not saved to
        // preferences.
        eventCategoryList = new ArrayList<>();
        if (eventAsBirthday) {
            binding.imgTagAdd.setVisibility(View.GONE);
            eventCategoryList.add(getResources().getString(R.string.title_birthday));
            eventCategoryList.add(getResources().getString(R.string.title_anniversary));
        } else {
            binding.imgTagAdd.setVisibility(View.VISIBLE);
            // An absent or empty saved list is replaced by the default array. That array is saved
            // at once, so later additions in showAddCategoryDialog extend it.
            if (AppPreferences.getEventCategoryList(requireActivity()) != null && AppPreferences.getEventCategoryList(requireActivity()).size() != 0) {
                eventCategoryList = AppPreferences.getEventCategoryList(requireActivity());
            } else {
                String[] eventCategoryArray = getResources().getStringArray(R.array.event_category_arrray);
                eventCategoryList = new ArrayList<>(Arrays.asList(eventCategoryArray));
                AppPreferences.setEventCategoryList(requireActivity(), eventCategoryList);
            }
        }

        // With firstAlert 2 and repeateEvent 0, the default reminder is the third alert entry and
        // the default repeat is the first repeat entry.
        reminder = Constant.alertItemsList[firstAlert];
        repeat = Constant.repeatItemsList[repeateEvent];

        // setCategoryList must run after eventCategoryList is chosen, since it hands that list to
        // the adapter.
        setCategoryList();

        binding.mSwitchAllDay.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.imgSubReminder.setImageTintList(ColorStateList.valueOf(color));
        binding.txtSubReminder.setTextColor(color);
        binding.txtSubSave.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.txtSave.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.imgStartDate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.imgEndDate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.imgStartTime.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.imgEndTime.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.imgTagAdd.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.txtReminder.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.txtRepeat.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.txtChooseTag.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.txtLocation.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.txtDescription.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        binding.txtAttachment.setCompoundDrawableTintList(ColorStateList.valueOf(color));

        Calendar calendar = Calendar.getInstance();

        // The calendar starts at now. A selectDate sets the day; the hour and minute come from
        // selectTime, or stay at now when selectTime is empty. A parse error leaves the calendar
        // at the current date and time.
        if (requireActivity().getIntent() != null) {
            if (!TextUtils.isEmpty(selectDate)) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
                    Date date = dateFormat.parse(selectDate);
                    calendar.setTime(date);

                    Calendar calendarTime = Calendar.getInstance();
                    if (!TextUtils.isEmpty(selectTime))
                        calendarTime.setTimeInMillis(Long.parseLong(selectTime));
                    calendar.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
                    calendar.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // startDate and endDate start on the same day, and are taken before the ten-minute offset
        // below.
        startDate = calendar.getTimeInMillis();
        endDate = calendar.getTimeInMillis();

        // Start is ten minutes after the chosen time, and end is an hour after that minus ten
        // minutes: a chosen 9:20 gives a start of 9:30 and an end of 10:20.
        calendar.add(Calendar.MINUTE, 10);
        startTime = calendar.getTimeInMillis();
        binding.txtStartTime.setText(DateFormat.format(Utils.getTimeFormateSetting(requireActivity()), new Date(calendar.getTimeInMillis())).toString().toUpperCase(Locale.ROOT));

        // The year is left out of the label when the date falls in the current year.
        int currentYear = new DateTime().getYear();
        String selectStartDate = "";
        if (String.valueOf(currentYear).equals(DateFormat.format("yyyy", new Date(startDate)).toString())) {
            selectStartDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
        } else
            selectStartDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);
        binding.txtStartDate.setText(selectStartDate);

        calendar.add(Calendar.HOUR, 1);
        calendar.add(Calendar.MINUTE, -10);
        endTime = calendar.getTimeInMillis();
        String selectEndTime = DateFormat.format(Utils.getTimeFormateSetting(requireActivity()), new Date(calendar.getTimeInMillis())).toString().toUpperCase(Locale.ROOT);
        binding.txtEndTime.setText(selectEndTime);

        String selectEndDate = "";
        if (String.valueOf(currentYear).equals(DateFormat.format("yyyy", new Date(endDate)).toString())) {
            selectEndDate = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(endDate);
        } else
            selectEndDate = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(endDate);
        binding.txtEndDate.setText(selectEndDate);

        // Runs last, so its quarter-hour start and one-hour end replace the startTime, endTime and
        // time labels set above. Only startDate and endDate keep the values built from selectDate
        // and selectTime, except that endDate moves a day on when the end passes midnight.
        setHourScheduleTime();
    }

    /**
     * Attaches handlers to the full sheet's controls. The mini bar's reminder, repeat and save are
     * wired in the show listener of onCreateView.
     */
    private void controlListener() {
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });
        // This save does not set saveClickLisner, so the dismiss after a save from here also
        // reaches listener.onDismiss.
        binding.txtSave.setOnClickListener(v -> {
            saveEvent();
        });

        // Each picker receives the label it updates. The paired field may also move, so the start
        // never ends up after the end.
        binding.linearStartDate.setOnClickListener(v -> {
            showStartDatePickerDialog(binding.txtStartDate);
        });
        binding.linearEndDate.setOnClickListener(v -> {
            showEndDatePickerDialog(binding.txtEndDate);
        });
        binding.linearStartTime.setOnClickListener(v -> {
            showStartTimePickerDialog(binding.txtStartTime);
        });
        binding.linearEndTime.setOnClickListener(v -> {
            showEndTimePickerDialog(binding.txtEndTime);
        });

        // Only the flag changes. The dates and times stay as picked and are saved along with the
        // flag.
        binding.mSwitchAllDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAllDay = isChecked;
        });
        binding.txtReminder.setOnClickListener(v -> {
            showAlertDialog(binding.txtReminderDetails);
        });
        binding.txtReminderDetails.setOnClickListener(v -> {
            showAlertDialog(binding.txtReminderDetails);
        });
        binding.txtRepeat.setOnClickListener(v -> {
            showRepeatDialog(binding.txtRepeatDetails);
        });
        binding.txtRepeatDetails.setOnClickListener(v -> {
            showRepeatDialog(binding.txtRepeatDetails);
        });
        binding.imgTagAdd.setOnClickListener(v -> {
            showAddCategoryDialog();
        });
        // isClose is cleared first so that onPause leaves the sheet open while the permission
        // prompt or LocationActivity covers it; onActivityResult sets it back.
        binding.txtLocation.setOnClickListener(v -> {
            isClose = false;
            // Permission is requested only when both coarse and fine location are missing; either
            // one alone is enough to open LocationActivity, which receives the current location
            // text and coordinates.
            if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                initLocationPermission();
            } else {
                startActivityForResult(new Intent(requireActivity(), LocationActivity.class)
                        .putExtra("location", binding.txtLocationDetails.getText().toString())
                        .putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
            }
        });
        binding.txtDescription.setOnClickListener(v -> {
            showAddDescriptionDialog();
        });
    }

    /**
     * Creates a new adapter, whose constructor does the birthday preselection, and attaches it
     * with a horizontal layout. Any failure is printed and leaves the list empty.
     */
    private void setCategoryList() {
        try {
            categoryEventAdapter = new CategoryEventAdapter();
            binding.mRecyclerViewTag.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            binding.mRecyclerViewTag.setAdapter(categoryEventAdapter);
            if (eventCategoryList != null) {
                // Caching as many views as there are categories keeps scrolled-off chips from
                // being rebound, so the selection marks that clicks set on their views stay in
                // place.
                binding.mRecyclerViewTag.setItemViewCacheSize(eventCategoryList.size());
                // The adapter keeps this same list object, so names appended to eventCategoryList
                // later appear in it after a notify.
                categoryEventAdapter.setEventList(eventCategoryList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a new category name in a dialog that cannot be cancelled; only Cancel, or Done with
     * a non-empty name, closes it.
     */
    private void showAddCategoryDialog() {
        Dialog dialog = new Dialog(requireActivity(), R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_add_category);
        dialog.setCancelable(false);

        EditText categoryText = dialog.findViewById(R.id.categoryText);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        actionDone.setOnClickListener(v -> {
            // If the fragment was detached while the dialog was open, Done just closes the dialog.
            if (!isAdded()) {
                dialog.dismiss();
                return;
            }
            if (!categoryText.getText().toString().trim().isEmpty()) {
                try {
                    String category = categoryText.getText().toString().trim();
                    // The name is appended to the list the adapter shares, saved, announced as an
                    // insertion at the last index and scrolled to. With six categories, the new
                    // one lands at index 6.
                    eventCategoryList.add(category);
                    AppPreferences.setEventCategoryList(requireActivity(), eventCategoryList);
                    categoryEventAdapter.setEvent();
                    binding.mRecyclerViewTag.scrollToPosition(eventCategoryList.size() - 1);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), getString(R.string.enter_category_name), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.enter_category_name), Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * Reuses the add-category layout with a new title and hint. The trimmed text goes to the
     * description label, which saveEvent reads as the notes and addEventInCalendar reads as the
     * description.
     */
    private void showAddDescriptionDialog() {
        if (!isAdded()) return;
        Dialog dialog = new Dialog(requireActivity(), R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_add_category);
        dialog.setCancelable(false);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        EditText descriptionText = dialog.findViewById(R.id.categoryText);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        txtTitle.setText(requireActivity().getString(R.string.add_description));
        descriptionText.setHint(requireActivity().getString(R.string.title_description));

        actionCancel.setOnClickListener(v -> dialog.dismiss());
        actionDone.setOnClickListener(v -> {
            if (!isAdded()) {
                dialog.dismiss();
                return;
            }
            // Empty or blank text keeps the dialog open and leaves any earlier description
            // unchanged.
            if (!descriptionText.getText().toString().trim().isEmpty()) {
                binding.txtDescriptionDetails.setText(descriptionText.getText().toString().trim());
                binding.txtDescriptionDetails.setVisibility(View.VISIBLE);
                dialog.dismiss();
            } else {
                Toast.makeText(requireActivity(), getString(R.string.enter_description), Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    /**
     * Rounds the current minute up to the next quarter hour: 0 to 15 give 15, 16 to 30 give 30, 31
     * to 45 give 45, and 46 to 59 give 60, the top of the next hour.
     */
    private void setHourScheduleTime() {
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        if (currentMinute <= 15) {
            DisplayTime(15);
        } else if (currentMinute <= 30) {
            DisplayTime(30);
        } else if (currentMinute <= 45) {
            DisplayTime(45);
        } else {
            DisplayTime(60);
        }
    }

    /**
     * Sets startTime to the current hour at setMinute and endTime one hour later, and writes both
     * labels.
     */
    private void DisplayTime(int setMinute) {
        Calendar c = Calendar.getInstance();
        try {
            // Formatting now and parsing it back strips the date, so c holds only the hour and
            // minute, plus AM or PM when the format has it. atTimeOf later attaches these to
            // startDate and endDate.
            String currentTime = DateFormat.format(Utils.getTimeFormateSetting(requireActivity()), new Date(c.getTimeInMillis())).toString().toUpperCase(Locale.ROOT);
            SimpleDateFormat sdfs = new SimpleDateFormat(Utils.getTimeFormateSetting(requireActivity()));
            Date date = sdfs.parse(currentTime);
            c.setTime(date);
            int getCurrentMinute = c.get(Calendar.MINUTE);
            // The difference moves the clock to the quarter mark. At 9:37 with setMinute 45 it
            // adds 8, giving 9:45; at 9:52 with setMinute 60 it also adds 8, giving 10:00.
            int setNextMinute = setMinute - getCurrentMinute;
            c.add(Calendar.MINUTE, setNextMinute);
            startTime = c.getTimeInMillis();
            // These labels come straight from the formatter, whereas the labels set in init are
            // upper-cased.
            String selectStartTime = sdfs.format(c.getTime());
            binding.txtStartTime.setText(selectStartTime);

            // The end is built from the parsed start label, one hour on: a 9:45 start gives a
            // 10:45 end.
            Date date2 = sdfs.parse(selectStartTime);
            c.setTime(date2);
            c.add(Calendar.HOUR, 1);
            endTime = c.getTimeInMillis();
            String selectEndTime = sdfs.format(c.getTime());
            binding.txtEndTime.setText(selectEndTime);
            // An end that rolls past midnight lands on the day after endDate.
            if (c.get(Calendar.HOUR_OF_DAY) == 0) {
                // A start at 23:30 gives an end of 0:30, whose hour is 0, so endDate moves one day
                // on.
                Calendar endDay = Calendar.getInstance();
                endDay.setTimeInMillis(endDate);
                endDay.add(Calendar.DATE, 1);
                endDate = endDay.getTimeInMillis();
                // Same rule as init: the year appears only when endDate is outside the current
                // year.
                String pattern = String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(endDate)).toString()) ? "EEE, dd MMM" : "EEE, dd MMM, yyyy";
                binding.txtEndDate.setText(new SimpleDateFormat(pattern, new Locale(language)).format(endDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the form and stores the new event, either at once or after the interstitial ad
     * closes or fails to show.
     */
    private void saveEvent() {
        // The prompt's answer is handled only in this callback; the checks and the save below run
        // without depending on it. A refusal reports onDismiss and clears saveClickLisner when a
        // listener is set.
        Extensions.allowNotificationDialog(requireActivity(), allow -> {
            if (!allow) {
                if (listener != null) {
                    listener.onDismiss();
                    saveClickLisner = false;
                }
            }
        });
        // Title, notes and location are read now, before any ad shows, so the ad callbacks save
        // these values.
        String eventTitle = binding.edtInput.getText().toString().trim();
        String notes = binding.txtDescriptionDetails.getText().toString().trim();
        String location = binding.txtLocationDetails.getText().toString().trim();

        // The event's date key is startDate's day as an ISO yyyy-MM-dd string. Calendar months
        // count from 0, hence the +1.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startDate);
        String yyyymmdd = String.valueOf(LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)));
        // Checks run in the order title, days, times, and the first failure shows its message and
        // stops the save. Each one clears saveClickLisner, so a later dismiss reports onDismiss.
        if (eventTitle.isEmpty()) {
            binding.edtInput.setError(getString(R.string.enter_event_title));
            Toast.makeText(requireActivity(), getString(R.string.enter_event_title), Toast.LENGTH_SHORT).show();
            saveClickLisner = false;
        } else if (startDate > endDate) {
            Toast.makeText(requireActivity(), getString(R.string.enter_valid_end_date), Toast.LENGTH_SHORT).show();
            saveClickLisner = false;
        } else if (startTime > endTime) {
            Toast.makeText(requireActivity(), getString(R.string.enter_valid_end_time), Toast.LENGTH_SHORT).show();
            saveClickLisner = false;
        } else {
            // The never entry is stored as an empty repeat, and addEventInCalendar then adds no
            // RRULE for it.
            if (!TextUtils.isEmpty(repeat)) {
                if (repeat.equalsIgnoreCase(getString(R.string.title_never))) {
                    repeat = "";
                }
            }
            // With an ad loaded and ads not removed, the save waits for the ad. The dismissed
            // callback and the failed-to-show callback both run the same save steps, then clear
            // the shared ad so it is shown only once.
            if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(requireActivity())) {
                StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        try {
                            long eventIdNative = 0;
                            // The system calendar is written only when WRITE_CALENDAR is granted.
                            // Without it, or when the insert fails, the id is 0, and that 0 is
                            // stored in eventId1 and passed to the notification.
                            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                                eventIdNative = addEventInCalendar();
                            }
                            Dao<Event, Integer> eventDao = getDatabaseHelper().getEventDao();
                            // The event carries the date key, the repeat and reminder texts, both
                            // times, both days, the all-day flag and the notes. The setters add
                            // the categories, the location, the coordinates when picked, and the
                            // location tag.
                            Event event = new Event(eventTitle, yyyymmdd, 0, repeat, reminder, "", startTime, endTime, startDate, endDate, "", isAllDay, Constant.TYPE_ADD_EVENT, notes);
                            event.setCountryName("User");
                            event.setEventType(selectCategory);
                            event.setLocation(location);
                            if (latLng != null) {
                                event.setLatitude(latLng.latitude);
                                event.setLongitude(latLng.longitude);
                            }
                            event.setLocationTag(locationTag);
                            event.setEventId1(String.valueOf(eventIdNative));
                            // Order after this: store the row, schedule the notification with the
                            // provider id cast to int, add to the shared event list, hide the
                            // keyboard, refresh the widget, log, toast, report onSave, then close.
                            eventDao.create(event);
                            notificationSender.addNotification(requireActivity(), event, (int) eventIdNative);

                            GetEventList.getEventListInstance(requireActivity()).addNewEvent(event);

                            // The keyboard is hidden only if the input method is accepting text
                            // and some view has focus.
                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isAcceptingText()) {
                                View view = requireActivity().getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }

                            NewAppWidget.refreshWidget(requireActivity());
                            MyApplication.customEvent(requireActivity(), "Event scheduled");

                            Toast.makeText(requireActivity(), getString(R.string.event_add_successfully), Toast.LENGTH_SHORT).show();
                            if (listener != null) {
                                listener.onSave(event);
                            }
                            // dismiss comes last, so onSave has already run when the dismiss
                            // listener sees the sheet close.
                            dismiss();
                        } catch (SQLException e) {
                            e.getLocalizedMessage();
                            Toast.makeText(requireActivity(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                        StartActivity.mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Runs the same save steps as after the ad is dismissed, so the event is
                        // stored even when the ad cannot show.
                        try {
                            long eventIdNative = 0;
                            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                                eventIdNative = addEventInCalendar();
                            }
                            Dao<Event, Integer> eventDao = getDatabaseHelper().getEventDao();
                            Event event = new Event(eventTitle, yyyymmdd, 0, repeat, reminder, "", startTime, endTime, startDate, endDate, "", isAllDay, Constant.TYPE_ADD_EVENT, notes);
                            event.setEventType(selectCategory);
                            event.setLocation(location);
                            if (latLng != null) {
                                event.setLatitude(latLng.latitude);
                                event.setLongitude(latLng.longitude);
                            }
                            event.setCountryName("User");
                            event.setLocationTag(locationTag);
                            event.setEventId1(String.valueOf(eventIdNative));
                            eventDao.create(event);
                            notificationSender.addNotification(requireActivity(), event, (int) eventIdNative);

                            GetEventList.getEventListInstance(requireActivity()).addNewEvent(event);

                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isAcceptingText()) {
                                View view = requireActivity().getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }

                            NewAppWidget.refreshWidget(requireActivity());
                            MyApplication.customEvent(requireActivity(), "Event scheduled");

                            Toast.makeText(requireActivity(), getString(R.string.event_add_successfully), Toast.LENGTH_SHORT).show();
                            if (listener != null) {
                                listener.onSave(event);
                            }
                            dismiss();
                        } catch (SQLException e) {
                            e.getLocalizedMessage();
                            Toast.makeText(requireActivity(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                        StartActivity.mInterstitialAd = null;
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                    }
                });
                // This starts the ad; nothing is saved until one of the callbacks above runs.
                StartActivity.mInterstitialAd.show(requireActivity());
            } else {
                // Without an ad, the event is saved at once with the same steps.
                try {
                    long eventId = 0;
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                        eventId = addEventInCalendar();
                    }
                    Dao<Event, Integer> eventDao = getDatabaseHelper().getEventDao();
                    Event event = new Event(eventTitle, yyyymmdd, 0, repeat, reminder, "", startTime, endTime, startDate, endDate, "", isAllDay, Constant.TYPE_ADD_EVENT, notes);
                    event.setEventType(selectCategory);
                    event.setLocation(location);
                    if (latLng != null) {
                        event.setLatitude(latLng.latitude);
                        event.setLongitude(latLng.longitude);
                    }
                    event.setLocationTag(locationTag);
                    event.setEventId1(String.valueOf(eventId));
                    event.setCountryName("User");
                    eventDao.create(event);
                    notificationSender.addNotification(requireActivity(), event, (int) eventId);

                    GetEventList.getEventListInstance(requireActivity()).addNewEvent(event);

                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        View view = requireActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }

                    NewAppWidget.refreshWidget(requireActivity());
                    MyApplication.customEvent(requireActivity(), "Event scheduled");

                    Toast.makeText(requireActivity(), getString(R.string.event_add_successfully), Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onSave(event);
                    }
                    dismiss();
                } catch (SQLException e) {
                    e.getLocalizedMessage();
                    Toast.makeText(requireActivity(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // In the no-ad path this runs right after the save; in the ad path it runs once the ad
            // has been asked to show.
            categoryEventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the user pick the start day in a calendar; the time of day is not changed here.
     */
    private void showStartDatePickerDialog(TextView txt) {
        Dialog dialog = new Dialog(requireActivity(), R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_calendar);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        CalendarView calendarViewNew = dialog.findViewById(R.id.calendarViewNew);
        // Days before the current moment cannot be picked.
        calendarViewNew.setMinDate(System.currentTimeMillis());
        // A zero startDate falls back to now, so the calendar opens on today.
        if (startDate == 0) startDate = Calendar.getInstance().getTimeInMillis();
        calendarViewNew.setDate(startDate);
        // Each tap sets startDate at once from the current clock time and the tapped day. Cancel
        // only closes the dialog, so the tapped day stays in startDate.
        calendarViewNew.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.YEAR, year);
            startDate = c.getTimeInMillis();
        });
        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Done rewrites the start label. If the new start day is later than endDate, it also moves
        // endDate to it and copies the label, which keeps the start no later than the end.
        actionDone.setOnClickListener(v -> {
            if (isAdded()) {
                if (binding.txtEndDate != null) {
                    String text = "";
                    if (startDate > 0) {
                        String currentYear = String.valueOf(new DateTime().getYear());
                        if (currentYear.equals(DateFormat.format("yyyy", new Date(startDate)).toString()))
                            text = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(startDate);
                        else
                            text = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(startDate);

                        // With the end on the 10th and a new start on the 12th, both become the
                        // 12th.
                        if (new Date(startDate).after(new Date(endDate))) {
                            endDate = startDate;
                            binding.txtEndDate.setText(text);
                        }
                    }
                    txt.setText(text);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Mirror of the start picker for the end day; a new end before the start pulls startDate back
     * to it.
     */
    private void showEndDatePickerDialog(TextView txt) {
        Dialog dialog = new Dialog(requireActivity(), R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_calendar);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        CalendarView calendarViewNew = dialog.findViewById(R.id.calendarViewNew);
        calendarViewNew.setMinDate(System.currentTimeMillis());
        if (endDate == 0) endDate = Calendar.getInstance().getTimeInMillis();
        calendarViewNew.setDate(endDate);
        calendarViewNew.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.YEAR, year);
            endDate = c.getTimeInMillis();
        });
        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        actionDone.setOnClickListener(v -> {
            if (!isAdded()) return;
            String text = "";
            if (endDate > 0) {
                String currentYear = String.valueOf(new DateTime().getYear());
                if (currentYear.equals(DateFormat.format("yyyy", new Date(endDate)).toString()))
                    text = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(endDate);
                else
                    text = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(endDate);

                // With the start on the 12th and a new end on the 10th, both become the 10th.
                if (new Date(startDate).after(new Date(endDate))) {
                    startDate = endDate;
                    binding.txtStartDate.setText(text);
                }
            }
            txt.setText(text);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Opens a time picker at startTime's hour and minute and places the chosen time on startDate's
     * day.
     */
    private void showStartTimePickerDialog(TextView selectTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog;
        // The picker shows a 24-hour clock when the system uses one or when the saved time format
        // preference is 2.
        timePickerDialog = new TimePickerDialog(requireActivity(), R.style.TimePickerTheme, (view, hourOfDay, selectedMinute) -> {
            if (isAdded()) {
                if (binding.txtEndTime != null) {
                    Calendar cCal = Calendar.getInstance();
                    cCal.setTimeInMillis(startDate);
                    cCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    cCal.set(Calendar.MINUTE, selectedMinute);
                    selectTime.setText(DateFormat.format(Utils.getTimeFormateSetting(requireActivity()), new Date(cCal.getTimeInMillis())).toString().toUpperCase(Locale.ROOT));
                    startTime = cCal.getTimeInMillis();
                    // endTime is moved onto endDate's day first, so the comparison below uses real
                    // days. If the start is after the end, the end takes the start's time and
                    // label.
                    endTime = atTimeOf(endDate, endTime);
                    if (new Date(startTime).after(new Date(endTime))) {
                        endTime = startTime;
                        binding.txtEndTime.setText(selectTime.getText());
                    }
                }
            }
        }, hour, minute, (DateFormat.is24HourFormat(requireActivity()) || AppPreferences.getTimeFormate(requireActivity()) == 2));
        timePickerDialog.setCustomTitle(null);
        timePickerDialog.show();
    }

    /**
     * Opens a time picker at endTime's hour and minute and places the choice on endDate's day; a
     * start after the new end is pulled back to it.
     */
    private void showEndTimePickerDialog(TextView selectTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(endTime);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog;
        timePickerDialog = new TimePickerDialog(requireActivity(), R.style.TimePickerTheme, (view, hourOfDay, selectedMinute) -> {
            if (!isAdded()) return;
            Calendar cCal = Calendar.getInstance();
            cCal.setTimeInMillis(endDate);
            cCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cCal.set(Calendar.MINUTE, selectedMinute);
            selectTime.setText(DateFormat.format(Utils.getTimeFormateSetting(requireActivity()), new Date(cCal.getTimeInMillis())).toString().toUpperCase(Locale.ROOT));
            endTime = cCal.getTimeInMillis();
            // startTime is compared as it stands, with whatever day it already carries.
            if (new Date(startTime).after(new Date(endTime))) {
                startTime = endTime;
                binding.txtStartTime.setText(selectTime.getText());
            }
        }, hour, minute, (DateFormat.is24HourFormat(requireActivity()) || AppPreferences.getTimeFormate(requireActivity()) == 2));
        timePickerDialog.show();
    }

    /**
     * Single-choice list of reminder texts with the current firstAlert checked; any tap closes it.
     */
    private void showAlertDialog(TextView reminderDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        AlertDialog alertDialog = builder
                .setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialogInterface, firstAlert) -> {
                    dialogInterface.dismiss();
                    if (!isAdded()) return;
                    // The lambda's firstAlert parameter hides the field, so the field is written
                    // through this. The custom entry opens showCustomDialog and changes nothing
                    // until that dialog's Done.
                    if (Arrays.asList(Constant.alertItemsList).get(firstAlert).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDialog(firstAlert, reminderDetails);
                    } else {
                        // Any other entry sets the index, the reminder text and the visible detail
                        // label at once.
                        this.firstAlert = firstAlert;
                        reminder = Constant.alertItemsList[this.firstAlert];
                        if (reminderDetails != null) {
                            reminderDetails.setText(Arrays.asList(Constant.alertItemsList).get(firstAlert));
                            reminderDetails.setVisibility(View.VISIBLE);
                        }
                    }
                }).create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_dialog);
        alertDialog.show();
    }

    /**
     * Asks for a custom reminder in minutes. which is the custom entry's index, and it is stored
     * in firstAlert only when the value is accepted.
     */
    private void showCustomDialog(int which, TextView notification) {
        Dialog dialog = new Dialog(requireActivity(), R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);
        dialog.setCancelable(false);

        EditText timeText = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        actionDone.setOnClickListener(v -> {
            if (!timeText.getText().toString().trim().isEmpty()) {
                try {
                    int timeRemainderCustom = Integer.parseInt(timeText.getText().toString().trim());
                    // Whole numbers up to 60 are accepted. Entering 20 sets the reminder to 20
                    // followed by the minutes-before string, which getAlertTime reads back as 20
                    // minutes.
                    if (timeRemainderCustom <= 60) {
                        firstAlert = which;
                        reminder = timeRemainderCustom + " " + getString(R.string.minutes_before);
                        if (notification != null) {
                            notification.setText(timeRemainderCustom + " " + getString(R.string.minutes_before));
                        }
                        Utils.hideSoftKeyboard(timeText, requireActivity());
                        dialog.dismiss();
                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.enter_0_60_min), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), getString(R.string.enter_0_60_min), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.enter_minutes), Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog is shown only while the host activity is neither finishing nor destroyed.
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Single-choice list of repeat texts with repeateEvent checked. A tap stores the index and the
     * text and shows the text in the given label.
     */
    private void showRepeatDialog(TextView repeatDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        AlertDialog alertDialog = builder.setSingleChoiceItems(Constant.repeatItemsList, repeateEvent, (dialogInterface, selectedRepeate) -> {
            dialogInterface.dismiss();
            this.repeateEvent = selectedRepeate;
            repeat = Constant.repeatItemsList[this.repeateEvent];
            if (repeatDetails != null) {
                repeatDetails.setText(Arrays.asList(Constant.repeatItemsList).get(selectedRepeate));
                repeatDetails.setVisibility(View.VISIBLE);
            }
        }).show();
        // The background is set after show, on the shown dialog's window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * Horizontal chip list of category names. Tapping a chip toggles its name in selectCategory
     * and shows or hides its close mark; tapping the close mark removes the name.
     */
    public class CategoryEventAdapter extends RecyclerView.Adapter<CategoryEventAdapter.CategoryEventViewHolder> {
        List<String> eventList;
        /**
         * Counts bound views and wraps at the length of bgcolors, so chip colors follow the order
         * of binding rather than position. With seven colors, the eighth bind uses the first color
         * again.
         */
        int bgColorPosition = 0;

        public CategoryEventAdapter() {
            eventList = new ArrayList<>();
            // In birthday mode the selection starts with only the birthday category.
            if (eventAsBirthday) {
                selectCategory.clear();
                selectCategory.add(getResources().getString(R.string.title_birthday));
            }
        }

        public void setEventList(List<String> eventList) {
            // Keeps the caller's list object, not a copy, so names appended to it show after a
            // notify.
            this.eventList = eventList;
            notifyDataSetChanged();
        }

        public void setEvent() {
            // Must be called after the new name is appended, since it announces an insertion at
            // the last index.
            notifyItemInserted(eventList.size() - 1);
        }

        @NonNull
        @Override
        public CategoryEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryEventViewHolder(ListItemEventCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryEventViewHolder holder, int position) {
            String category = eventList.get(position);
            holder.binding.categoryItem.setText(category);
            if (bgColorPosition >= bgcolors.length) {
                bgColorPosition = 0;
            }
            ViewCompat.setBackgroundTintList(holder.binding.rootLayout, ColorStateList.valueOf(bgcolors[bgColorPosition]));

            // In birthday mode the mark reflects the current selection; otherwise only clicks
            // change it.
            if (eventAsBirthday) {
                holder.binding.closeSelect.setVisibility(selectCategory.contains(category) ? View.VISIBLE : View.GONE);
            }

            holder.binding.closeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click listener captures the category text, so it removes or adds that
                    // name rather than a position.
                    if (selectCategory.contains(category)) {
                        selectCategory.remove(category);
                        holder.binding.closeSelect.setVisibility(View.GONE);
                    }
                }
            });
            holder.binding.categoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCategory.contains(category)) {
                        selectCategory.remove(category);
                        holder.binding.closeSelect.setVisibility(View.GONE);
                    } else {
                        selectCategory.add(category);
                        holder.binding.closeSelect.setVisibility(View.VISIBLE);
                    }
                }
            });
            bgColorPosition++;

            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (eventList != null) return eventList.size();
            else return 0;
        }

        public class CategoryEventViewHolder extends RecyclerView.ViewHolder {
            ListItemEventCategoryBinding binding;

            public CategoryEventViewHolder(ListItemEventCategoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Callbacks to the caller. onSave fires after the event is stored; onDismiss fires when the
     * sheet closes without a mini-bar save in progress, or when the notification prompt is
     * refused; onDialogShow fires when the dialog is created.
     */
    public interface SaveListener {
        void onSave(Event event);

        void onDismiss();

        void onDialogShow();
    }

    /**
     * Gets the ORMLite helper on first use and reuses it afterwards; onDestroy releases it.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(requireActivity(), DatabaseHelper.class);
        }
        return databaseHelper;
    }


    /**
     * Inserts the event into calendar 1 of the system provider and returns its row id, or 0 when
     * the insert returns no uri or throws. DTSTART and DTEND take the day of startDate and endDate
     * at the hour and minute of startTime and endTime.
     */
    private long addEventInCalendar() {
        long eventId = 0;
        try {
            ContentResolver cr = requireActivity().getContentResolver();
            ContentValues values = new ContentValues();
            // atTimeOf joins each day with the clock of its time field, so a time that carries a
            // different day still lands on startDate's or endDate's day.
            values.put(CalendarContract.Events.DTSTART, atTimeOf(startDate, startTime));
            values.put(CalendarContract.Events.DTEND, atTimeOf(endDate, endTime));
            values.put(CalendarContract.Events.TITLE, binding.edtInput.getText().toString().trim());

            values.put(CalendarContract.Events.DESCRIPTION, binding.txtDescriptionDetails.getText().toString().trim());
            // Times are interpreted in the device's default time zone.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            // ALL_DAY is written from isAllDay without changing DTSTART or DTEND.
            values.put(CalendarContract.Events.ALL_DAY, isAllDay);

            values.put(CalendarContract.Events.EVENT_LOCATION, binding.txtLocationDetails.getText().toString().trim());

            values.put(CalendarContract.Events.HAS_ALARM, 1);

            // Repeat texts are matched, ignoring case, against the app strings. Any other text,
            // including the empty never value, adds no RRULE, so the event does not repeat.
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

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri != null) {
                String alertTime = reminder;
                // The provider returns the new row's uri, and its last segment is the event id.
                eventId = Long.parseLong(Objects.requireNonNull(uri.getLastPathSegment()));
                ContentValues reminders = new ContentValues();
                reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // getAlertTime turns the reminder text into minutes before the event.
                reminders.put(CalendarContract.Reminders.MINUTES, getAlertTime(alertTime));
                // A failed reminder insert is printed, and the event id is still returned.
                try {
                    cr.insert(Uri.parse("content://com.android.calendar/reminders"), reminders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventId;
    }

    /** The day of {@code date} at the hour and minute of {@code time}, as the alarm takes them. */
    public static long atTimeOf(long date, long time) {
        // Seconds and milliseconds are cleared: a date at 00:05 on one day and a time of 14:30:45
        // on another give the first day at 14:30:00.000.
        Calendar day = Calendar.getInstance(), clock = Calendar.getInstance();
        day.setTimeInMillis(date);
        clock.setTimeInMillis(time);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), clock.get(Calendar.HOUR_OF_DAY), clock.get(Calendar.MINUTE), 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * Maps the English reminder texts to minutes; texts outside the list, such as a custom value,
     * are read by their leading number.
     */
    private int getAlertTime(String alertTime) {
        switch (alertTime) {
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
                return 10080;
            case "At time of event":
                return 0;
            // The custom entry itself gives 0; a chosen custom value has its own text and reaches
            // the default branch.
            case "Custom":
                return 0;
            default:
                // other texts start with the number of minutes
                String[] parts = alertTime.split(" ");
                int time = 0;
                try {
                    // A text whose first word is not a number gives 0, while 45 minutes before
                    // gives 45.
                    time = Integer.parseInt(parts[0]);
                } catch (Exception e) {

                }
                return time;
        }
    }

    /**
     * Requests coarse and fine location together with request code 200 when neither is granted;
     * onRequestPermissionsResult continues from there.
     */
    private void initLocationPermission() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permission = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permission,
                    200);
        }
    }

    /**
     * Requests read and write calendar access with request code 300 when write access is missing.
     * A grant, or a denial that still allows a rationale, leads onRequestPermissionsResult back
     * into saveEvent.
     */
    private void initPermission() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            String[] permission = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            requestPermissions(permission,
                    300);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results are ignored. The location branches read two entries, matching the two
        // permissions requested together.
        if (grantResults.length > 0) {
            // Code 200 with either location permission granted opens LocationActivity, just as a
            // tap on the location row does.
            if (requestCode == 200 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(new Intent(requireActivity(), LocationActivity.class)
                        .putExtra("location", binding.txtLocationDetails.getText().toString())
                        .putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
            } else if (requestCode == 300 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveEvent();
            } else if (requestCode == 300 && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_CALENDAR)) {
                saveEvent();
            } else if (requestCode == 200 && (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    String[] permission = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    requestPermissions(permission, 201);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    String[] permission = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    requestPermissions(permission, 201);
                } else {
                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().getPackageName(), null)));
                    Toast.makeText(requireContext(), "Enable Location permission", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 201 && (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) && (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().getPackageName(), null)));
                Toast.makeText(requireContext(), "Enable Location permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the LocationActivity result and restores isClose so that pausing can close the sheet
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isAdded()) {
            if (binding.txtLocationDetails != null) {
                // isClose is reset for any result while the view exists, even a cancelled pick.
                isClose = true;
                if (requestCode == Constant.REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String location_url = data.getStringExtra("location_url");
                        // An empty location_url leaves the location row unchanged, but locationTag
                        // and latLng are still taken from the result.
                        if (!TextUtils.isEmpty(location_url)) {
                            binding.txtLocationDetails.setText(location_url);
                            binding.linearLocationDetails.setVisibility(View.VISIBLE);
                            // The close icon clears the text and hides the row; latLng and
                            // locationTag keep their values.
                            binding.imgLocationClose.setOnClickListener(v -> {
                                binding.txtLocationDetails.setText("");
                                binding.linearLocationDetails.setVisibility(View.GONE);
                            });

                        }

                        locationTag = data.getStringExtra("location_tag");
                        latLng = data.getParcelableExtra("location_lat_long");
                    }
                }
            }
        }
    }

    /**
     * When the host is HomeActivity and no location pick is in progress, pausing closes the sheet,
     * as HomeActivity does with its own sheet; its view and binding are then released.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isClose) {
            // Under any other host activity the sheet stays open when paused.
            if (requireActivity() instanceof HomeActivity){
                dismiss();
            }
        }
    }
}
