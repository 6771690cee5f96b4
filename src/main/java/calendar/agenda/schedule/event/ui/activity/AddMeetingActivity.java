/*
 * Composes and saves a meeting: the user enters a title and notes, picks a duration and reminder
 * from fixed lists or a custom minute count, and gathers availability slots, a location and guests
 * from other screens started for a result. Those screens report back through onActivityResult,
 * which updates the fields createMeeting later reads: peopleList, latLng, locationTag and the
 * static availibilityTimeList. Saving writes the meeting through an ORMLite DAO, schedules its
 * notification, broadcasts it within the app and refreshes the widget, then may open a mail
 * composer for the guests. The database helper is fetched lazily and released in onDestroy.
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivityAddMeetingBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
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

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AddMeetingActivity extends BaseThemeActivity {
    ActivityAddMeetingBinding binding;
    /**
     * Index into Constant.meetingDurationItemsList of the preset duration; it is the item
     * pre-checked in the duration dialog and starts at the second entry.
     */
    int duration = 1;
    /**
     * Index into Constant.alertItemsList of the chosen reminder; it starts at the third entry and
     * becomes the custom item's index when a custom reminder is confirmed.
     */
    int firstAlert = 2;
    String loginEmailId, language;
    /**
     * Availability slots for the meeting; static and public, reset to an empty list in each
     * onCreate, and read by setAvailibilityTimeList, createMeeting and the mail body.
     */
    public static List<Meeting.AvailibilityTime> availibilityTimeList;
    MeetingNotificationSender notificationSender;
    /**
     * Guests chosen on the add-people screen; replaced as a whole by the list decoded from that
     * screen's result.
     */
    List<AddPeople> peopleList;
    DatabaseHelper databaseHelper;
    /**
     * Tag returned by the location picker, stored on the meeting as is; it can be null.
     */
    String locationTag;
    /**
     * Theme colors read from R.array.rainbow_text, indexed by the calendar color preference when
     * the theme type is type_color.
     */
    int colors[];
    int bgcolors[];

    /**
     * Coordinates from the location picker; null until one returns, and latitude and longitude are
     * set on the meeting only when non-null. Also handed back to the picker as its starting point.
     */
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_meeting);

        // Language code chosen by the saved language position; used as the Locale for the
        // on-screen availability labels.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];

        // Each creation starts with no slots and no guests, so slots left in the static list by an
        // earlier screen are not carried into a new meeting.
        availibilityTimeList = new ArrayList<>();
        peopleList = new ArrayList<>();
        initView();
    }

    public void initView() {

        // Copies the typed color array into plain ints before recycle; getColor falls back to 0
        // for entries that are not colors.
        TypedArray colorsArr = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[colorsArr.length()];
        for (int i = 0; i < colorsArr.length(); i++) {
            colors[i] = colorsArr.getColor(i, 0);
        }
        colorsArr.recycle();


        TypedArray colorsBg = getResources().obtainTypedArray(R.array.rainbow_text_select);
        bgcolors = new int[colorsBg.length()];
        for (int i = 0; i < colorsBg.length(); i++) {
            bgcolors[i] = colorsBg.getColor(i, 0);

        }
        colorsBg.recycle();

        notificationSender = new MeetingNotificationSender();
        int themeType;
        // Accent color: under the type_color theme it is the rainbow color at the saved index,
        // otherwise the selected theme's accent string parsed by Color.parseColor. The same choice
        // is repeated in addMeetingAvailibilityView and showSendEmailDialog.
        if (AppPreferences.getThemeType(AddMeetingActivity.this).equals("type_color"))
            themeType = colors[AppPreferences.getCalenderColorSelect(this)];
        else
            themeType = Color.parseColor(AppPreferences.getCalenderThemeSelect(AddMeetingActivity.this).getAccentColor());

        ViewCompat.setBackgroundTintList(binding.saveEvent, ColorStateList.valueOf(themeType));

        binding.ivNotes.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);
        binding.notificationIcon.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);
        binding.loginIcon.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);
        binding.addPeople.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);
        binding.durationIcon.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);
        binding.locationIcon.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);

        loginEmailId = AppPreferences.getLoginEmailId(this);
        if (!TextUtils.isEmpty(loginEmailId)) {
            binding.loginMail.setText(loginEmailId);
        }

        // Shows the preset label at index duration, matching the item the dialog will pre-check.
        binding.meetingDuration.setText(Arrays.asList(Constant.meetingDurationItemsList).get(duration));

        binding.meetingDurationLayout.setOnClickListener(view -> {
            showDurationDialog();
        });

        // The clear button starts hidden even though a default reminder is shown; it appears only
        // after a preset is picked, and clearing the text leaves it visible.
        binding.ivCloseNoty.setVisibility(View.GONE);
        binding.ivCloseNoty.setOnClickListener(view -> {
            binding.notification.setText("");
        });
        binding.notification.setText(Constant.alertItemsList[firstAlert]);
        binding.notificationLayout.setOnClickListener(view -> {
            showAlertDialog();
        });

        binding.meetingAvailabilityLayout.setOnClickListener(view -> {
            // No data is read from this screen's result intent; on RESULT_OK the rows are rebuilt
            // from availibilityTimeList.
            startActivityForResult(new Intent(AddMeetingActivity.this, YourAvailabilityActivity.class)
                    .putExtra("isAddMeeting", true), Constant.REQUEST_CODE_MEETING_AVAILIBITY);
        });

        binding.saveEvent.setOnClickListener(view -> {
            createMeeting();
        });

        binding.locationLayout.setOnClickListener(view -> {
            initLocationPermission();
        });

        binding.clearLocation.setOnClickListener(view -> {
            binding.location.setText("");
            binding.location.setHint(getString(R.string.title_location));
        });

        binding.addPeopleLayout.setOnClickListener(view -> {
            // Sends the current guests as JSON so the people screen can start from them; request
            // code 1500 is matched in onActivityResult.
            startActivityForResult(new Intent(this, AddPeopleActivity.class)
                    .putExtra("addPeopleList", new Gson().toJson(peopleList)), 1500);
        });

        binding.closeMeeting.setOnClickListener(view -> {
            finish();
        });

        binding.moreOptions.setOnClickListener(view -> {
            // First tap reveals the extra options and relabels this button as cancel; once they
            // are shown, a tap closes the screen.
            if (binding.bottomLayout.getVisibility() == View.GONE) {
                binding.moreOptions.setText(getString(R.string.title_cancel));
                binding.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                finish();
            }

        });
    }

    /**
     * Inflates one availability row into availabilityLayout with a theme-tinted dot. The dot is
     * hidden when the text equals the localized availability description, compared ignoring case,
     * so that line can reuse the same row layout.
     */
    public void addMeetingAvailibilityView(String meetingAvailibility) {
        int themeType;
        if (AppPreferences.getThemeType(AddMeetingActivity.this).equals("type_color"))
            themeType = colors[AppPreferences.getCalenderColorSelect(this)];
        else
            themeType = Color.parseColor(AppPreferences.getCalenderThemeSelect(AddMeetingActivity.this).getAccentColor());

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's XML layout params are not applied and addView
        // supplies defaults.
        final View addView = layoutInflater.inflate(R.layout.layout_availibility_view, null);
        TextView textOut = addView.findViewById(R.id.meetingAvailability);

        ImageView roundView = addView.findViewById(R.id.roundView);
        roundView.setColorFilter(themeType, PorterDuff.Mode.SRC_IN);

        if (meetingAvailibility.equalsIgnoreCase(getString(R.string.description_of_availaibility))) {
            roundView.setVisibility(View.GONE);
        } else {
            roundView.setVisibility(View.VISIBLE);
        }

        textOut.setText(meetingAvailibility);
        binding.availabilityLayout.addView(addView);
    }

    /**
     * Saves the meeting only when the trimmed title is non-empty; otherwise it just shows a
     * prompt. Duration and reminder are stored as their displayed text, so a custom entry such as
     * 15 followed by the minutes label is saved as that label, not as an index.
     */
    public void createMeeting() {
        String title = binding.addTitle.getText().toString().trim();
        String noty = binding.notification.getText().toString().trim();
        // This local shadows the duration field: it holds the label text, not the list index.
        String duration = binding.meetingDuration.getText().toString();
        String notes = binding.edtNotes.getText().toString().trim();
        String location = binding.location.getText().toString();

        if (title != null && !title.isEmpty()) {
            try {
                Dao<Meeting, Integer> meetingDao = getDatabaseHelper().getMeetingDao();

                Meeting meeting = new Meeting(title, duration,
                        noty, notes, availibilityTimeList);
                meeting.setLocation(location);
                meeting.setAddPeopleList(peopleList);
                if (latLng != null) {
                    meeting.setLatitude(latLng.latitude);
                    meeting.setLongitude(latLng.longitude);
                }
                meeting.setLocationTag(locationTag);

                // Persists before the notification and broadcast are sent. A SQLException here is
                // only printed: no snackbar appears and the screen stays open.
                meetingDao.create(meeting);

                notificationSender.addNotification(AddMeetingActivity.this, meeting);

                Snackbar.make(binding.getRoot(), getString(R.string.meeting_create_successfully), Snackbar.LENGTH_SHORT).show();

                // setPackage limits delivery to receivers in this app; the whole Meeting travels
                // as the meeting_details extra.
                Intent intent = new Intent("addMeetingBroadCast");
                intent.setPackage(getPackageName());
                intent.putExtra("meeting_details", meeting);
                sendBroadcast(intent);

                NewAppWidget.refreshWidget(AddMeetingActivity.this);

                // With guests, the mail dialog finishes the screen once the user answers; without
                // guests the screen closes at once.
                if (peopleList.size() > 0) {
                    showSendEmailDialog(title);
                } else {
                    finish();
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else {
            Snackbar.make(binding.getRoot(), getString(R.string.please_enter_meeting_title), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Either coarse or fine location is enough to open the picker, which receives the current text
     * and coordinates to start from. Otherwise both are requested under code 200, and
     * onRequestPermissionsResult opens the picker if either is granted.
     */
    public void initLocationPermission() {
        if (ActivityCompat.checkSelfPermission(AddMeetingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(AddMeetingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(AddMeetingActivity.this, LocationActivity.class)
                    .putExtra("location", binding.location.getText().toString())
                    .putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
        } else {
            String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permission, 200);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Entries follow the requested order, coarse then fine. The picker opens when either
        // is granted.
        if (grantResults.length > 0 && requestCode == 200) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) || (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(new Intent(AddMeetingActivity.this, LocationActivity.class)
                        .putExtra("location", binding.location.getText().toString())
                        .putExtra("location_lat_long", latLng), Constant.REQUEST_LOCATION);
            }
        }
    }

    /**
     * Fetches the ORMLite helper once per activity; OpenHelperManager counts each getHelper, which
     * onDestroy balances with one releaseHelper.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this,
                    DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Single-choice list of preset durations with the current index checked. Choosing the item
     * whose label equals the localized custom title, ignoring case, opens minute entry instead of
     * storing the index. The background drawable is applied to the window returned once the dialog
     * is shown.
     */
    public void showDurationDialog() {
        new AlertDialog.Builder(AddMeetingActivity.this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.title_set_duration))
                .setSingleChoiceItems(Constant.meetingDurationItemsList, duration, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (Arrays.asList(Constant.meetingDurationItemsList).get(i).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDurationDialog(i);
                    } else {
                        duration = i;
                        binding.meetingDuration.setText(Arrays.asList(Constant.meetingDurationItemsList).get(i));
                    }
                }).show().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * Modal minute entry for a custom duration. Done parses the trimmed text: blank input asks for
     * minutes, while non-integer text or a value above 60 shows the 0 to 60 message and keeps the
     * dialog open. A valid value, e.g. 45, shows 45 followed by the minutes label; the duration
     * index keeps its previous value.
     */
    public void showCustomDurationDialog(int position) {
        Dialog dialog = new Dialog(AddMeetingActivity.this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);

        // Not cancelable, so it closes only through Cancel or an accepted Done.
        dialog.setCancelable(false);

        EditText edit = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        TextView description = dialog.findViewById(R.id.description);
        description.setText(getString(R.string.title_minutes));

        actionCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        actionDone.setOnClickListener(view -> {
            if (!edit.getText().toString().trim().isEmpty()) {
                try {
                    int duration = Integer.parseInt(edit.getText().toString().trim());
                    if (duration <= 60) {
                        binding.meetingDuration.setText(duration + " " + getString(R.string.title_minutes));
                        hideSoftKeyboard(edit);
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
     * Same pattern as showDurationDialog, for reminders. A preset stores its index, shows its
     * label and reveals the clear button; the custom item opens showCustomDialog with its own
     * index.
     */
    public void showAlertDialog() {
        new AlertDialog.Builder(AddMeetingActivity.this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.title_notification))
                .setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (Arrays.asList(Constant.alertItemsList).get(i).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDialog(i);
                    } else {
                        firstAlert = i;
                        binding.notification.setText(Arrays.asList(Constant.alertItemsList).get(i));
                        binding.ivCloseNoty.setVisibility(View.VISIBLE);
                    }
                }).show().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * Custom reminder entry with the same input checks as the custom duration. On success
     * firstAlert becomes the custom item's position, so the list reopens with it checked, and the
     * text reads e.g. 10 followed by the minutes-before label. This path does not reveal the clear
     * button.
     */
    public void showCustomDialog(int position) {
        Dialog dialog = new Dialog(AddMeetingActivity.this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);

        dialog.setCancelable(false);

        EditText edit = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);

        actionCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        actionDone.setOnClickListener(view -> {
            if (!edit.getText().toString().trim().isEmpty()) {
                try {
                    int duration = Integer.parseInt(edit.getText().toString().trim());
                    if (duration <= 60) {
                        firstAlert = position;
                        binding.notification.setText(duration + " " + getString(R.string.minutes_before));
                        hideSoftKeyboard(edit);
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
     * Any failure getting the input manager or hiding the keyboard is printed and otherwise
     * ignored.
     */
    protected void hideSoftKeyboard(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code; a result other than RESULT_OK is ignored for every code.
        if ((requestCode == Constant.REQUEST_CODE_MEETING_AVAILIBITY) && (resultCode == Activity.RESULT_OK)) {
            setAvailibilityTimeList();
        } else if ((requestCode == Constant.REQUEST_LOCATION) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String location_url = data.getStringExtra("location_url");
                // Location text changes only for a non-empty result, but the tag and coordinates
                // are always replaced, so they can become null while the old text stays.
                if (!TextUtils.isEmpty(location_url)) {
                    binding.location.setText(location_url);
                }

                locationTag = data.getStringExtra("location_tag");
                latLng = data.getParcelableExtra("location_lat_long");
            }

        } else if ((requestCode == 1500) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String addPeopleString = data.getStringExtra("addPeopleList");
                Type listType = new TypeToken<List<AddPeople>>() {
                }.getType();
                // Decodes the returned JSON into a new list, replacing the one created in
                // onCreate; the saved meeting and the mail use this list.
                peopleList = new Gson().fromJson(addPeopleString, listType);

                String name = "";


                // Joins guests with a comma and space, using the email when the name is empty;
                // e.g. one guest named Ann and one with only an email give Ann, a comma, then that
                // email.
                for (AddPeople addPeople : peopleList) {
                    if (!TextUtils.isEmpty(name))
                        name += ", ";

                    if (!TextUtils.isEmpty(addPeople.getName())) {
                        name += addPeople.getName();
                    } else {
                        name += addPeople.getEmailId();
                    }
                }

                // When the joined text is empty, the label is cleared and hidden.
                if (!TextUtils.isEmpty(name)) {
                    binding.addPeopeleName.setText(name);
                    binding.addPeopeleName.setVisibility(View.VISIBLE);
                } else {
                    binding.addPeopeleName.setText("");
                    binding.addPeopeleName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the availability rows from scratch, hiding the placeholder when at least one slot
     * exists. Each slot is labelled from its start time to 30 minutes later; e.g. a 14:00 start
     * shows the day, a bullet, then 14:00 and 14:30 in the user's time pattern, upper-cased.
     */
    public void setAvailibilityTimeList() {
        binding.availabilityLayout.removeAllViews();

        if (availibilityTimeList != null && availibilityTimeList.size() > 0) {
            binding.meetingAvailability.setVisibility(View.GONE);
        } else {
            binding.meetingAvailability.setVisibility(View.VISIBLE);
        }

        for (Meeting.AvailibilityTime list : availibilityTimeList) {
            // Both formatters use the selected language, so day and month names follow the app
            // language rather than the device.
            SimpleDateFormat timeFormat = new SimpleDateFormat(Utils.getTimeFormateSetting(this), new Locale(language));
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM", new Locale(language));

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(list.getStartTime());
            // Calendar.add carries into the next day, so a 23:45 start shows 00:15 as its end.
            cal.add(Calendar.MINUTE, 30);

            String timeString = format.format(list.getStartTime()) + " • " + timeFormat.format(list.getStartTime()).toUpperCase(Locale.ROOT)
                    + " - " + timeFormat.format(cal.getTimeInMillis()).toUpperCase(Locale.ROOT);
            addMeetingAvailibilityView(timeString);
        }
    }

    /**
     * Asks whether to mail the guests after the meeting is saved. The dialog cannot be cancelled,
     * and both buttons dismiss it and finish the activity.
     */
    public void showSendEmailDialog(String title) {

        Dialog dialog = new Dialog(AddMeetingActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_send_email);

        dialog.setCancelable(false);

        TextView actionNotSend = dialog.findViewById(R.id.actionNotSend);
        TextView actionSend = dialog.findViewById(R.id.actionSend);

        int themeType;
        if (AppPreferences.getThemeType(AddMeetingActivity.this).equals("type_color"))
            themeType = colors[AppPreferences.getCalenderColorSelect(this)];
        else
            themeType = Color.parseColor(AppPreferences.getCalenderThemeSelect(AddMeetingActivity.this).getAccentColor());

        ViewCompat.setBackgroundTintList(actionSend, ColorStateList.valueOf(themeType));

        actionNotSend.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        actionSend.setOnClickListener(view -> {
            // One recipient per guest, in list order, taken from the email field whether or not a
            // name is set.
            String[] mailList = new String[peopleList.size()];
            for (int i = 0; i < peopleList.size(); i++) {
                mailList[i] = peopleList.get(i).getEmailId();
            }

            // ACTION_SENDTO with a bare mailto: URI targets mail apps; recipients, subject and
            // body travel as extras, the body being the HTML from generateMailFormateString
            // rendered to styled text.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, mailList);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(generateMailFormateString()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

            dialog.dismiss();
            finish();
        });

        dialog.show();
    }

    /**
     * Builds the HTML mail body from the current screen: a header with the login name and the
     * meeting title always, then duration, guest count, time slots, location and notes, each
     * section added only when it has content.
     */
    public String generateMailFormateString() {

        String text = "<table bgcolor=\"#83C36D\"><tr><td><b>"
                + AppPreferences.getLoginName(AddMeetingActivity.this) + " updated invitation </b> </td></tr></table>"
                + "<br><br><b>Meeting Title:</b>"
                + "<br><font color=\"#808080\" size=\"20\">" + binding.addTitle.getText().toString() + "</font><br><br>";


        if (!TextUtils.isEmpty(binding.meetingDuration.getText().toString())) {
            text += "<b>Duration:</b>"
                    + "<br><font color=\"#808080\" size=\"20\">" + binding.meetingDuration.getText().toString()
                    + "</font><br><br>";
        }


        if (peopleList.size() > 0) {
            text += "<b>Guest:</b>"
                    + "<br><font color=\"#808080\" size=\"20\">" + peopleList.size() + " People "
                    + "</font><br><br>";
        }


        // Slots follow the same start-plus-30-minutes rule as the screen, but these formatters use
        // the default locale instead of the selected language.
        if (availibilityTimeList.size() > 0) {
            text += "<b>Time:</b><br>";
            for (Meeting.AvailibilityTime list : availibilityTimeList) {

                SimpleDateFormat timeFormat = new SimpleDateFormat(Utils.getTimeFormateSetting(this));
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM");

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(list.getStartTime());
                cal.add(Calendar.MINUTE, 30);

                String timeString = format.format(list.getStartTime()) + " • " + timeFormat.format(list.getStartTime()).toUpperCase(Locale.ROOT)
                        + " - " + timeFormat.format(cal.getTimeInMillis()).toUpperCase(Locale.ROOT);

                text += "<font color=\"#808080\" size=\"20\"> - " + timeString + "</font><br>";
            }
            text += "<br><br>";
        }

        if (!TextUtils.isEmpty(binding.location.getText().toString())) {
            text += "<b>Location:</b>"
                    + "<br><font color=\"#808080\" size=\"20\">" + binding.location.getText().toString()
                    + "</font><br><br>";
        }


        if (!TextUtils.isEmpty(binding.edtNotes.getText().toString())) {
            text += "<b>Note:</b>"
                    + "<br><font color=\"#808080\" size=\"20\">" + binding.edtNotes.getText().toString()
                    + "</font><br><br>";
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper only if getDatabaseHelper fetched one, keeping the OpenHelperManager
        // count balanced; nulling the field prevents a second release.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
