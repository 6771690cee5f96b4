/*
 * Edits a stored meeting that arrives in the intent extra "meeting_details". onCreate reads it,
 * initView copies its fields into the add-meeting layout and wires the pickers, and editMeeting
 * writes the edited values back under the same id. The duration and alert dialogs, the location
 * picker (behind a permission check), the people picker and the availability screen each fill
 * fields of this activity that editMeeting reads later. After a successful update it reschedules
 * the notification, broadcasts the meeting within the app, refreshes the widget and, when guests
 * exist, offers an invitation email. The ORMLite helper is obtained lazily and released in
 * onDestroy.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityAddMeetingBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.model.Meeting.AvailibilityTime;
import calendar.agenda.schedule.event.services.MeetingNotificationSender;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditMeetingActivity extends BaseThemeActivity {
    /**
     * Static, so it outlives any one instance and other classes can reach it. Both the
     * availability rows and the saved meeting are built from whatever this field holds at that
     * moment.
     */
    public static List<AvailibilityTime> availibilityTimeList;
    ActivityAddMeetingBinding binding;
    DatabaseHelper databaseHelper;
    Meeting meeting;
    /**
     * Indices into Constant.meetingDurationItemsList and Constant.alertItemsList, used as the
     * pre-checked row of the two choice dialogs. A value of -1 leaves no row checked.
     */
    int duration = 1, firstAlert = 0;
    String loginEmailId,language,locationTag;
    List<AddPeople> peopleList;
    /**
     * Stays null unless the stored meeting has non-zero coordinates or the location picker returns
     * some; editMeeting writes coordinates only when it is non-null.
     */
    LatLng latLng;
    /**
     * Theme colours read from the rainbow_text array, indexed by the saved calendar colour
     * position when the theme type is "type_color".
     */
    int[] colors;
    MeetingNotificationSender notificationSender;

    /**
     * The meeting is read before initView, because initView dereferences it for every field it
     * shows. The people list starts empty, so the email check in editMeeting works even when the
     * stored meeting has no guests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_meeting);
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        if (getIntent() != null) {
            this.meeting=(Meeting)getIntent().getSerializableExtra("meeting_details");
        }
        // Reset here, then replaced in initView by the meeting's own list when it has one.
        availibilityTimeList=new ArrayList<>();
        peopleList = new ArrayList<>();
        initView();
    }

    /**
     * Fills every view from the meeting loaded in onCreate and registers all click handlers. It
     * must run after binding and meeting are set.
     */
    public void initView() {
        TypedArray ta = (getResources().obtainTypedArray(R.array.rainbow_text));
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
        int color;
        // Accent colour rule, repeated in addMeetingAvailibilityView and showSendEmailDialog: a
        // palette index for "type_color" themes, otherwise the theme's accent colour string parsed
        // by Color.parseColor.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        notificationSender=new MeetingNotificationSender();
        binding.saveEvent.setText(getString(R.string.title_update));
        ViewCompat.setBackgroundTintList(binding.saveEvent, ColorStateList.valueOf(color));
        binding.ivNotes.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.notificationIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        if (meeting.getAvailibilityTimeList()!=null) {
            availibilityTimeList=meeting.getAvailibilityTimeList();
        }
        if (availibilityTimeList!=null && availibilityTimeList.size()>0) {
            binding.meetingAvailability.setVisibility(View.GONE);
        }else{
            binding.meetingAvailability.setVisibility(View.VISIBLE);
        }
        // Draws one row per slot; meetingAvailability, the empty-state view, is shown only when
        // the list is null or empty.
        setAvailibilityTimeList();

        loginEmailId=AppPreferences.getLoginEmailId(this);
        // The mail stored with the meeting takes priority; the current login mail is used only
        // when the meeting has none.
        if(!TextUtils.isEmpty(meeting.getLoginMailId())) {
            binding.loginMail.setText(meeting.getLoginMailId());
        }else if (!TextUtils.isEmpty(loginEmailId)){
            binding.loginMail.setText(loginEmailId);
        }

        // indexOf returns -1 for a duration that is not a preset entry, such as a custom "25
        // minutes" text. The text is still shown, and the dialog then opens with nothing checked.
        duration = new ArrayList<>(Arrays.asList(Constant.meetingDurationItemsList)).indexOf(meeting.getDuration());
        if (!TextUtils.isEmpty(meeting.getDuration())) {
            binding.meetingDuration.setText(meeting.getDuration());
        } else if (duration != -1) {
            binding.meetingDuration.setText(Arrays.asList(Constant.meetingDurationItemsList).get(duration));
        }

        // A coordinate of exactly 0 on either axis counts as "no location", so latLng stays null.
        if(meeting.getLatitude()!=0 && meeting.getLongitude()!=0) {
            latLng=new LatLng(meeting.getLatitude(),meeting.getLongitude());
        }
        binding.addTitle.setText(meeting.getMeetingName());
        // Puts the cursor after the last character of the existing title.
        binding.addTitle.setSelection(meeting.getMeetingName().length());

        if(!TextUtils.isEmpty(meeting.getNotification())) {
            // Like duration, a custom alert text that is not in the list yields -1, so no row is
            // pre-checked.
            firstAlert = new ArrayList<>(Arrays.asList(Constant.alertItemsList)).indexOf(meeting.getNotification());
            binding.notification.setText(meeting.getNotification());
        }

        if(!TextUtils.isEmpty(meeting.getNotes())) {
            binding.edtNotes.setText(meeting.getNotes());
        }

        // Kept in a field because editMeeting saves it and a location result replaces it.
        locationTag=meeting.getLocationTag();
        if(!TextUtils.isEmpty(meeting.getLocationTag())) {
            binding.locationTag.setVisibility(View.VISIBLE);
            binding.locationTag.setText(meeting.getLocationTag());
        }else {
            binding.locationTag.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(meeting.getLocation())) {
            binding.location.setText(meeting.getLocation());
        }

        if(meeting.getAddPeopleList()!=null &&meeting.getAddPeopleList().size()>0) {
            // Joins the guests with ", ", using each name or else its email id. For example,
            // guests {name "n1"} and {no name, email "m2"} give "n1, m2".
            String name="";
            peopleList=meeting.getAddPeopleList();
            for (AddPeople addPeople:peopleList) {
                if(!TextUtils.isEmpty(name)){
                    name=name+", ";
                }
                if (!TextUtils.isEmpty(addPeople.getName())){
                    name =name+addPeople.getName();
                }else {
                    name =name+addPeople.getEmailId();
                }
            }

            if (!TextUtils.isEmpty(name)) {
                binding.addPeopeleName.setText(name);
                binding.addPeopeleName.setVisibility(View.VISIBLE);
            }
        }

        binding.meetingDurationLayout.setOnClickListener(v -> showDurationDialog());

        // The clear icon starts hidden even when an alert is shown; it appears after a preset
        // alert is picked in showAlertDialog.
        binding.ivCloseNoty.setVisibility(View.GONE);
        binding.ivCloseNoty.setOnClickListener(view -> binding.notification.setText(""));
        binding.notificationLayout.setOnClickListener(v -> showAlertDialog());
        // On an OK result, onActivityResult redraws the rows from the static list without reading
        // the result intent.
        binding.meetingAvailabilityLayout.setOnClickListener(v -> startActivityForResult(new Intent(EditMeetingActivity.this, YourAvailabilityActivity.class), Constant.REQUEST_CODE_MEETING_AVAILIBITY));
        binding.closeMeeting.setOnClickListener(v -> {
            finish();
        });

        binding.saveEvent.setOnClickListener(v -> {
            editMeeting();
        });

        binding.locationLayout.setOnClickListener(v -> initLocationPermission());
        binding.clearLocation.setOnClickListener(view -> binding.location.setText(""));
        binding.addPeopleLayout.setOnClickListener(view -> {
            // The current guests go to the picker as JSON under "addPeopleList", and the picker
            // returns the edited list under the same key.
            mAddPeopleForResult.launch(new Intent(EditMeetingActivity.this, AddPeopleActivity.class).putExtra("addPeopleList",new Gson().toJson(peopleList)));
        });
        binding.addPeopeleName.setOnClickListener(view -> {
            mAddPeopleForResult.launch(new Intent(EditMeetingActivity.this, AddPeopleActivity.class).putExtra("addPeopleList",new Gson().toJson(peopleList)));
        });
    }

    /**
     * Validates the title, then saves a fresh Meeting built from the current view values and the
     * activity fields. It carries over the original id, so the DAO update replaces that row
     * instead of adding one.
     */
    public void editMeeting() {
        String meetingTitle = binding.addTitle.getText().toString().trim();
        String notification = binding.notification.getText().toString().trim();
        // The local duration holds the displayed text and hides the index field of the same name
        // inside this method.
        String duration = binding.meetingDuration.getText().toString();
        String notes = binding.edtNotes.getText().toString().trim();
        String location = binding.location.getText().toString();
        // A blank or whitespace-only title stops the save and shows a message; nothing is written.
        if (meetingTitle == null || meetingTitle.isEmpty()) {
            Snackbar.make(binding.getRoot(), getString(R.string.please_enter_meeting_title), Snackbar.LENGTH_SHORT).show();
            return;
        }
        try {
            Dao meetingsDao = getDatabaseHelper().getMeetingDao();
            Meeting meetingDetails = new Meeting(meetingTitle,duration,notification,notes,availibilityTimeList);
            meetingDetails.setId(meeting.getId());
            meetingDetails.setLocation(location);
            meetingDetails.setAddPeopleList(peopleList);
            if(latLng!=null) {
                meetingDetails.setLatitude(latLng.latitude);
                meetingDetails.setLongitude(latLng.longitude);
            }
            meetingDetails.setLocationTag(locationTag);
            // If update throws, the steps below are skipped. The error is printed and the activity
            // stays open without a success message.
            meetingsDao.update(meetingDetails);
            notificationSender.addNotification(this,meetingDetails);
            Snackbar.make(binding.getRoot(), getString(R.string.meeting_edit_successfully), Snackbar.LENGTH_SHORT).show();

            // The broadcast is limited to this app's package and carries the updated meeting under
            // the same "meeting_details" key that onCreate reads.
            Intent intent = new Intent("editMeetingBroadCast");
            intent.setPackage(getPackageName());
            intent.putExtra("meeting_details",meetingDetails);
            sendBroadcast(intent);

            NewAppWidget.refreshWidget(this);
            // With guests, finishing is left to the email dialog, whose buttons both call finish.
            if (peopleList.size()>0) {
                showSendEmailDialog(meetingTitle);
            }else {
                finish();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker opens when either coarse or fine location is already granted. Otherwise both are
     * requested with code 200, and onRequestPermissionsResult opens the picker later. The current
     * text and coordinates are passed so the picker can start from them.
     */
    public void initLocationPermission(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }else {
            startActivityForResult(new Intent(EditMeetingActivity.this, LocationActivity.class).putExtra("location", binding.location.getText().toString()).putExtra(
                    "location_lat_long", latLng), Constant.REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After request 200, the picker opens if either requested permission was granted.
        if (grantResults.length > 0 && requestCode == 200 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // Same launch as in initLocationPermission; the result arrives in onActivityResult
            // under REQUEST_LOCATION.
            startActivityForResult(new Intent(EditMeetingActivity.this, LocationActivity.class).putExtra("location", binding.location.getText().toString()).putExtra(
                    "location_lat_long", latLng), Constant.REQUEST_LOCATION);
        }
    }

    /**
     * Created on first use, so the database is opened only when a save happens. Each helper
     * obtained here is released once in onDestroy.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Picking a preset stores its index and text. Picking the entry whose text equals the "custom"
     * string opens the minutes dialog instead, and the stored index stays as it was.
     */
    public void showDurationDialog() {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.title_set_duration))
                .setSingleChoiceItems(Constant.meetingDurationItemsList, duration, (dialog, which) -> {
                    dialog.dismiss();
                    if (Arrays.asList(Constant.meetingDurationItemsList).get(which).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDurationDialog(which);
                    } else {
                        duration = which;
                        binding.meetingDuration.setText(Arrays.asList(Constant.meetingDurationItemsList).get(which));
                    }
                })
                .show();
    }

    /**
     * Accepts a whole number up to 60 and shows it followed by the minutes label; "45", for
     * example, shows "45 " plus that label. Text that is not an integer, including numbers beyond
     * int range, throws NumberFormatException and shows the same 0–60 message. The dialog cannot
     * be dismissed by tapping outside, so Cancel or a valid Done closes it.
     */
    public void showCustomDurationDialog(int which) {
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);
        dialog.setCancelable(false);

        EditText edtTime = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        TextView description = dialog.findViewById(R.id.description);
        description.setText(getString(R.string.title_minutes));

        actionCancel.setOnClickListener(view -> dialog.dismiss());
        actionDone.setOnClickListener(view -> {
            if (!edtTime.getText().toString().trim().isEmpty()) {
                try {
                    int value = Integer.parseInt(edtTime.getText().toString().trim());
                    if (value <= 60) {
                        binding.meetingDuration.setText(value + " " + getString(R.string.title_minutes));
                        hideSoftKeyboard(edtTime);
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

        dialog.show();
    }


    /**
     * A preset choice sets firstAlert, fills the alert text and reveals the clear icon. The custom
     * entry defers to showCustomDialog.
     */
    public void showAlertDialog() {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.title_notification))
                .setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialog, which) -> {
                    dialog.dismiss();
                    if (Arrays.asList(Constant.alertItemsList).get(which).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDialog(which);
                    } else {
                        firstAlert = which;
                        binding.notification.setText(Arrays.asList(Constant.alertItemsList).get(which));
                        binding.ivCloseNoty.setVisibility(View.VISIBLE);
                    }
                })
                .show();
    }

    /**
     * Same input rules as showCustomDurationDialog. On success firstAlert becomes the custom
     * entry's index, so the next alert dialog opens with custom checked, and the text reads "<n> "
     * plus the minutes-before label.
     */
    public void showCustomDialog(int which) {
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);
        dialog.setCancelable(false);

        EditText edtTime = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(view -> dialog.dismiss());
        actionDone.setOnClickListener(view -> {
            if (!edtTime.getText().toString().trim().isEmpty()) {
                try {
                    int value = Integer.parseInt(edtTime.getText().toString().trim());
                    if (value <= 60) {
                        firstAlert = which;
                        binding.notification.setText(value + " " + getString(R.string.minutes_before));
                        hideSoftKeyboard(edtTime);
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

        dialog.show();
    }

    /**
     * Any failure while hiding the keyboard is printed and ignored, so the dialog still closes.
     */
    protected void hideSoftKeyboard(EditText input) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one availability row and appends it to availabilityLayout. The coloured dot is
     * hidden when the title equals the availability description text, and shown for real time
     * slots.
     */
    public void addMeetingAvailibilityView(String title){
        int color;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addView below attaches it.
        View rowView = inflater.inflate(R.layout.layout_availibility_view, null);
        TextView tvTitle = rowView.findViewById(R.id.meetingAvailability);
        ImageView roundView = rowView.findViewById(R.id.roundView);
        roundView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (title.equalsIgnoreCase(getString(R.string.description_of_availaibility))) {
            roundView.setVisibility(View.GONE);
        } else {
            roundView.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        binding.availabilityLayout.addView(rowView);
    }
    /**
     * Clears the container before adding rows, so repeated calls, as after the availability screen
     * returns, do not duplicate entries.
     */
    public void setAvailibilityTimeList(){
        binding.availabilityLayout.removeAllViews();
        if (availibilityTimeList!=null && availibilityTimeList.size()>0) {
            binding.meetingAvailability.setVisibility(View.GONE);
        }else{
            binding.meetingAvailability.setVisibility(View.VISIBLE);
        }
        for (AvailibilityTime availibilityTime:availibilityTimeList) {
            // The time pattern comes from the user's time-format setting and the locale from the
            // chosen language code.
            SimpleDateFormat timeFormat = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language));
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM", new Locale(language));

            // each availability slot lasts 30 minutes from its start time
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(availibilityTime.getStartTime());
            cal.add(Calendar.MINUTE,30);
            // For example, a slot starting at 9:45 with a 12-hour pattern ends at 10:15 and reads
            // "<date> • 9:45 AM - 10:15 AM". Locale.ROOT uppercases the am/pm markers the same way
            // in every language.
            String title = dateFormat.format(availibilityTime.getStartTime()) + " • "+ timeFormat.format(availibilityTime.getStartTime()).toUpperCase(Locale.ROOT) + " - " + timeFormat.format(cal.getTimeInMillis()).toUpperCase(Locale.ROOT);

            addMeetingAvailibilityView(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_MEETING_AVAILIBITY && resultCode == RESULT_OK) {
            setAvailibilityTimeList();
        }else if (requestCode == Constant.REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("location_url");
            if (!TextUtils.isEmpty(address)) {
                binding.location.setText(address);
            }
           // The tag and coordinates are replaced on every OK location result, even when no
           // address text came back.
           locationTag= data.getStringExtra("location_tag");
            latLng= data.getParcelableExtra("location_lat_long");
        }
    }
    /**
     * Registered as a field initialiser, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. The returned JSON replaces
     * peopleList, and the label is rebuilt with the same joining rule as initView.
     */
    ActivityResultLauncher<Intent> mAddPeopleForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String addPeopleList = result.getData().getStringExtra("addPeopleList");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<AddPeople>>() {
            }.getType();
            peopleList = gson.fromJson(addPeopleList, type);
            String name="";
            for (AddPeople addPeople:peopleList) {
                if(!TextUtils.isEmpty(name)){
                    name=name+", ";
                }
                if (!TextUtils.isEmpty(addPeople.getName())){
                    name =name+addPeople.getName();
                }else {
                    name =name+addPeople.getEmailId();
                }
            }

            if (!TextUtils.isEmpty(name)) {
                binding.addPeopeleName.setText(name);
                binding.addPeopeleName.setVisibility(View.VISIBLE);
            } else {
                binding.addPeopeleName.setText("");
                binding.addPeopeleName.setVisibility(View.GONE);
            }
        }
    });

    /**
     * Shown after a successful save with guests. It cannot be cancelled, and both buttons finish
     * the activity, whether or not an email app opens.
     */
    public void showSendEmailDialog(String title) {

        int color;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_send_email);
        dialog.setCancelable(false);

        TextView actionNotSend=dialog.findViewById(R.id.actionNotSend);
        TextView actionSend=dialog.findViewById(R.id.actionSend);

        ViewCompat.setBackgroundTintList(actionSend, ColorStateList.valueOf(color));

        actionNotSend.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        actionSend.setOnClickListener(view -> {

            // The recipients are the guests' email ids in list order, one per guest.
            String[] arr = new String[peopleList.size()];
            for (int i = 0; i < peopleList.size(); i++) {
                arr[i] = peopleList.get(i).getEmailId();
            }

            // ACTION_SENDTO with a bare "mailto:" URI targets email apps. The subject is the saved
            // title and the body is the HTML summary rendered to styled text.
            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.setData(Uri.parse("mailto:"));
            i.putExtra(Intent.EXTRA_EMAIL, arr);
            i.putExtra(Intent.EXTRA_SUBJECT, title);
            i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(generateMailFormateString()));

            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
            finish();

        });

        dialog.show();
    }

    /**
     * Builds the invitation body as HTML from the current view texts and fields: a header naming
     * the logged-in user, then the title, and then duration, guest count, time slots, location and
     * notes, each only when non-empty. Three guests, for example, give a Guest section reading "3
     * People".
     */
    public String generateMailFormateString() {
        String text="<table bgcolor=\"#83C36D\"><tr><td><b>" + AppPreferences.getLoginName(this) + " updated invitation </b> </td></tr></table><br><br>" +
                "<b>" + "Meeting Title" + "</b><br>" +
                "<font color=\"#808080\" size=\"20\">" + binding.addTitle.getText().toString() + "</font><br><br>";

        if (!TextUtils.isEmpty(binding.meetingDuration.getText().toString())) {
            text=text+ "<b>" + "Duration" + "</b><br>" +
                    "<font color=\"#808080\" size=\"20\">" +binding.meetingDuration.getText().toString()+ "</font><br><br>";
        }

        if (peopleList.size()>0) {
            text=text+ "<b>" + "Guest" + "</b><br>" +
                    "<font color=\"#808080\" size=\"20\">" + peopleList.size() + " People " +"</font><br><br>";
        }

        if (availibilityTimeList.size()>0) {
            text=text+ "<b>" + "Time" + "</b><br>";
            // Each slot is formatted as in setAvailibilityTimeList, start time plus 30 minutes,
            // one line per slot.
            for (AvailibilityTime availibilityTime:availibilityTimeList) {
                SimpleDateFormat timeFormat = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language));
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM", new Locale(language));

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(availibilityTime.getStartTime());
                cal.add(Calendar.MINUTE,30);
                String title = dateFormat.format(availibilityTime.getStartTime()) + " • "+ timeFormat.format(availibilityTime.getStartTime()).toUpperCase(Locale.ROOT) + " - " + timeFormat.format(cal.getTimeInMillis()).toUpperCase(Locale.ROOT);

                text=text+"<font color=\"#808080\" size=\"20\"> - " + title +"</font><br>";
            }

            text=text +"</ul><br>" +
                    "<br>";
        }

        if (!TextUtils.isEmpty(binding.location.getText().toString())) {
            text=text+ "<b>" + "Location" + "</b><br>" +
                    "<font color=\"#808080\" size=\"20\">" + binding.location.getText().toString() + "</font><br><br>";
        }

        if (!TextUtils.isEmpty(binding.edtNotes.getText().toString())) {
            text=text+ "<b>" + "Note" + "</b><br>" +
                    "<font color=\"#808080\" size=\"20\">" + binding.edtNotes.getText().toString() + "</font><br><br>";
        }

        return text;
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
     * Pairs with getDatabaseHelper: the helper is released only if one was obtained, and the field
     * is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
