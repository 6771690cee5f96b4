/*
 * Shows one stored meeting's details and lets the user open its links, dial its number, share it,
 * set a reminder, edit it or delete it. onCreate takes the meeting from the intent's serialized
 * "meeting_details" extra, or else looks it up by the "noty_id" extra among all stored meetings.
 * It then loads the color arrays before initView fills the layout and attaches the click handlers.
 * Reminder selection runs from showAlertDialog, through showCustomDialog when needed, into
 * editEvent, which saves the meeting and re-arms its notification. editEvent then broadcasts
 * "editMeetingBroadCast", and the receiver registered in onCreate replaces the meeting and reruns
 * initView. The database helper is obtained lazily and released in onDestroy, where the receiver
 * is also unregistered.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.databinding.ActivityMeetingDetailsBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.services.MeetingNotificationBroadcast;
import calendar.agenda.schedule.event.services.MeetingNotificationSender;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fields are shared across the handlers below: meeting is the record on screen, and the color
 * arrays and formatters are filled once and then read by several methods.
 */
public class MeetingDetailsActivity extends BaseThemeActivity {
    ActivityMeetingDetailsBinding binding;
    DatabaseHelper databaseHelper;
    /**
     * Theme text colors from rainbow_text, indexed by the saved calendar color position whenever
     * the theme type is "type_color".
     */
    int[] colors;
    Meeting meeting;
    /**
     * sdf uses the user's time format setting and sdf1 uses a weekday-and-date pattern. Both are
     * created only inside setAvailibilityTimeList's loop, so they stay null until at least one
     * time slot has been shown. shareGoogleMeetData reuses them.
     */
    SimpleDateFormat sdf, sdf1;
    /**
     * Avatar background colors, used in turn by addPeopleList.
     */
    int[] avtarColors;
    List<String> weekList;
    String language;
    int[] bgColors;
    /**
     * The meeting's time slots, copied from the meeting in initView and read by
     * setAvailibilityTimeList and shareGoogleMeetData.
     */
    public List<Meeting.AvailibilityTime> availibilityTimeList;
    MeetingDao meetingDao;
    /**
     * Set to true once an edit broadcast has replaced the meeting.
     */
    boolean isEdit = false;
    MeetingNotificationSender notificationSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_details);
        try {
            // If the DAO cannot be created, the exception is printed and meetingDao stays null.
            meetingDao = getDatabaseHelper().getMeetingDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The saved language position indexes the language_code array, and the resulting code
        // becomes the Locale for both date formatters.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];
        notificationSender = new MeetingNotificationSender();
        if (getIntent() != null) {
            meeting = (Meeting) getIntent().getSerializableExtra("meeting_details");
            // Fallback for launches that carry only an id: "noty_id" defaults to 0 when absent. If
            // no stored meeting matches, meeting stays null and initView leaves the detail views
            // unfilled.
            if (meeting == null) {
                int noty_id = getIntent().getIntExtra("noty_id", 0);
                List<Meeting> meetingList = new ArrayList<>();
                try {
                    meetingList = meetingDao.getAllMeetingList();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Linear scan of every stored meeting, and the first one whose id matches wins.
                for (int i = 0; i < meetingList.size(); i++) {
                    if (meetingList.get(i).getId() == noty_id) {
                        meeting = meetingList.get(i);
                        break;
                    }
                }
            }
        }

        // Each TypedArray is copied into a plain int array and then recycled. An entry that is not
        // a color reads as 0.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getColor(i, 0);
            colors[i] = id;
        }
        ta.recycle();
        TypedArray tab = getResources().obtainTypedArray(R.array.rainbow_text_select);
        bgColors = new int[tab.length()];
        for (int i = 0; i < tab.length(); i++) {
            int id = tab.getColor(i, 0);
            bgColors[i] = id;
        }
        tab.recycle();

        TypedArray tbv = getResources().obtainTypedArray(R.array.task_sec_text_select);
        avtarColors = new int[tbv.length()];
        for (int i = 0; i < tbv.length(); i++) {
            int id = tbv.getColor(i, 0);
            avtarColors[i] = id;
        }
        tbv.recycle();
        String[] dayOfWeek = getResources().getStringArray(R.array.week_string_array);
        weekList = new ArrayList<String>(Arrays.asList(dayOfWeek));
        // This must follow the color loading, because initView indexes colors to get the accent
        // color.
        initView();
        // The receiver only accepts broadcasts from this app. It is registered once here and
        // removed in onDestroy.
        ContextCompat.registerReceiver(this, editMeetingBroadcastReceiver, new IntentFilter("editMeetingBroadCast"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void initView() {
        // Accent color rule, repeated in addMeetingAvailibilityView and showDeleteDialog. In
        // "type_color" mode it is the colors entry at the saved position. Otherwise it is the
        // selected theme's accent string parsed by Color.parseColor.
        int publishcolor = 0;
        if (AppPreferences.getThemeType(MeetingDetailsActivity.this).equals("type_color")) {
            publishcolor = colors[AppPreferences.getCalenderColorSelect(MeetingDetailsActivity.this)];
        } else {
            publishcolor = Color.parseColor(AppPreferences.getCalenderThemeSelect(MeetingDetailsActivity.this).getAccentColor());
        }
        binding.ivNotification.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.ivNotes.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.ivLocation.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.loginIcon.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.peopleIcon.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.meetingTitleIcon.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.phoneIcon.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        binding.googleMeetTitle.setTextColor(publishcolor);
        binding.phoneTitle.setTextColor(publishcolor);
        binding.guestCount.setTextColor(publishcolor);
        // Only the filling of views depends on meeting. The click listeners further down are
        // attached whether or not it is null.
        if (meeting != null) {
            availibilityTimeList = meeting.getAvailibilityTimeList();
            setAvailibilityTimeList();
            if (!TextUtils.isEmpty(meeting.getLocationTag())) {
                binding.locationTag.setVisibility(View.VISIBLE);
                binding.locationTag.setText(meeting.getLocationTag());
            } else {
                binding.locationTag.setVisibility(View.GONE);
            }
            binding.loginMailLayout.setVisibility(View.VISIBLE);
            // Login row source order: the meeting's own mail id, then the saved login email, and
            // if both are empty the row is hidden.
            if (!TextUtils.isEmpty(meeting.getLoginMailId())) {
                binding.loginMail.setText(meeting.getLoginMailId());
            } else if (!TextUtils.isEmpty(AppPreferences.getLoginEmailId(MeetingDetailsActivity.this))) {
                binding.loginMail.setText(AppPreferences.getLoginEmailId(MeetingDetailsActivity.this));
            } else {
                binding.loginMailLayout.setVisibility(View.GONE);
            }
            binding.meetingName.setText(meeting.getMeetingName());
            if (!TextUtils.isEmpty(meeting.getNotification())) {
                binding.repeatMeetingLayout.setVisibility(View.VISIBLE);
                binding.meetingAlert.setText(meeting.getNotification());
            } else {
                binding.repeatMeetingLayout.setVisibility(View.GONE);
            }
            // The guest label is the count followed by the title_guest string, for example 3
            // guests gives "3 " plus that string.
            if (meeting.getAddPeopleList() != null && meeting.getAddPeopleList().size() > 0) {
                binding.peopleListLayout.setVisibility(View.VISIBLE);
                binding.guestCount.setText(meeting.getAddPeopleList().size() + " " + getString(R.string.title_guest));
                addPeopleList();
            } else {
                binding.peopleListLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meeting.getLocation())) {
                binding.location.setText(meeting.getLocation());
                binding.locationLayout.setVisibility(View.VISIBLE);
            } else {
                binding.locationLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meeting.getGoogleMeetUrl())) {
                // The stored text is split on "Join: ". For example, "Join: X" yields ["", "X"],
                // so tag[1] is the link. If the marker is missing, the row is still shown but
                // meetUrl keeps its previous text.
                String[] tag = meeting.getGoogleMeetUrl().split("Join: ");
                if (tag.length > 1) {
                    binding.meetUrl.setText(tag[1]);
                }
                binding.googleMeetLayout.setVisibility(View.VISIBLE);
            } else {
                binding.googleMeetLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meeting.getGoogleMeetNumber())) {
                binding.phoneNumber.setText(meeting.getGoogleMeetNumber());
                binding.googleMeetPhoneLayout.setVisibility(View.VISIBLE);
            } else {
                binding.googleMeetPhoneLayout.setVisibility(View.GONE);
            }
            // Only the button's visibility is decided here. The link inside the text is extracted
            // when the button is clicked.
            if (!TextUtils.isEmpty(meeting.getGoogleMeetMoreNumber())) {
                binding.morePhoneNumber.setVisibility(View.VISIBLE);
            } else {
                binding.morePhoneNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(meeting.getNotes())) {
                binding.notesLayout.setVisibility(View.VISIBLE);

                // The notes are tidied before being rendered as HTML. One trailing "\n\n" is
                // dropped, a slash before a newline or before "</a>" is removed, "/ " is deleted,
                // and newlines become <br> so that line breaks survive Html.fromHtml. For example,
                // "a/\nb\n\n" becomes "a\nb" and then "a<br>b".
                String notesString = meeting.getNotes();

                if (notesString.endsWith("\n\n")) {
                    notesString = notesString.substring(0, notesString.length() - 2);
                }

                notesString = notesString.replace("/\n", "\n")
                        .replace("/ ", "")
                        .replace("/</a>", "</a>")
                        .replaceAll("\n", "<br>");

                binding.meetingNotes.setText(Html.fromHtml(notesString));
            } else {
                binding.notesLayout.setVisibility(View.GONE);
            }
        }

        // This opens the text after "View more phone numbers: " as a URI. Nothing happens if that
        // marker is absent.
        binding.morePhoneNumber.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(meeting.getGoogleMeetMoreNumber())) {
                String[] tag = meeting.getGoogleMeetMoreNumber().split("View more phone numbers: ");
                if (tag.length > 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(tag[1])));
                }
            }
        });

        binding.googleMeetLayout.setOnClickListener(v -> {
            // This opens whatever meetUrl currently displays, so it depends on the split done in
            // initView.
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(binding.meetUrl.getText().toString())));
        });
        binding.shareGoogleMeetUrl.setOnClickListener(v -> {
            shareGoogleMeetData();
        });
        binding.googleMeetPhoneLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The dial screen receives a tel: URI built from the displayed number. The call itself
            // is not placed.
            intent.setData(Uri.parse("tel:" + Uri.parse((binding.phoneNumber.getText()).toString())));
            startActivity(intent);
        });
        binding.setRemindarLayout.setOnClickListener(v -> {
            showAlertDialog();
        });
        binding.icBack.setOnClickListener(v -> onBackPressed());
        binding.actionDelete.setOnClickListener(v -> {
            showDeleteDialog();
        });
        // The current meeting is passed to the edit screen. The updated meeting returns through
        // the edit broadcast that the receiver below handles.
        binding.actionEdit.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                Intent i = new Intent(MeetingDetailsActivity.this, EditMeetingActivity.class);
                i.putExtra("meeting_details", meeting);
                startActivity(i);
            }
        });

        binding.mapPreview.setOnClickListener(v -> {
            String url;
            // The address is geocoded through Utils. When coordinates are found, the map query
            // uses latitude and longitude. Otherwise it falls back to a text search on the
            // URI-encoded address.
            LatLng latLng = Utils.getLocationFromAddress(MeetingDetailsActivity.this, meeting.getLocation());
            if(latLng!=null){
                 url = "http://maps.google.com/maps?q=loc:" + latLng.latitude + "," + latLng.longitude;
            }else{
                url = "http://maps.google.co.in/maps?q=" + Uri.encode(meeting.getLocation());
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

    }

    public void addPeopleList() {
        // Existing rows are cleared first so that a rerun of initView after an edit does not
        // duplicate guests.
        binding.peopleListView.removeAllViews();
        int i = 0;
        for (AddPeople meetingDetail : (meeting.getAddPeopleList())) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.list_item_add_people, null);
            TextView tvName = view.findViewById(R.id.name);
            TextView emailId = view.findViewById(R.id.emailId);
            ImageView removeHolder = view.findViewById(R.id.removePeople);
            ImageView holder = view.findViewById(R.id.avtarView);
            // The remove button is hidden because this screen is read-only.
            removeHolder.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(meetingDetail.getName())) {
                tvName.setText(meetingDetail.getName());
            } else {
                tvName.setText(meetingDetail.getEmailId());
            }
            emailId.setText(meetingDetail.getEmailId());
            // The color index wraps to 0 after the last avatar color. With 4 colors and 6 guests,
            // the indices used are 0, 1, 2, 3, 0, 1.
            if (i > avtarColors.length - 1) {
                i = 0;
            }
            // The avatar is a round drawable that shows the first character of the guest's email
            // in upper case.
            TextDrawable temp = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT)
                    .fontSize(62)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(meetingDetail.getEmailId().substring(0, 1).toUpperCase(), avtarColors[i]);
            holder.setImageDrawable(temp);
            i++;
            binding.peopleListView.addView(view);
        }
    }

    public void setAvailibilityTimeList() {
        // The container is cleared so that reruns replace the rows instead of appending to them.
        binding.availabilityLayout.removeAllViews();
        for (Meeting.AvailibilityTime availibilityTime : availibilityTimeList) {
            // The formatters are rebuilt on each pass with the current locale and time setting.
            // The fields keep the last pair for shareGoogleMeetData.
            sdf = new SimpleDateFormat(Utils.getTimeFormateSetting(MeetingDetailsActivity.this), new Locale(language));
            sdf1 = new SimpleDateFormat("EEE, dd MMM", new Locale(language));
            // A slot whose start equals its end is shown as a 30-minute block: the date, a bullet,
            // then the start time and the start time plus 30 minutes. For example, a 10:00 start
            // shows 10:00 to 10:30. Times are upper-cased with Locale.ROOT so that am/pm markers
            // come out capitalised.
            if (availibilityTime.getStartTime() == availibilityTime.getEndTime()) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(availibilityTime.getStartTime());
                endCalendar.add(Calendar.MINUTE, 30);

                addMeetingAvailibilityView(sdf1.format(availibilityTime.getStartTime()) + " • " + sdf.format(availibilityTime.getStartTime()).toUpperCase(Locale.ROOT) + " - " + sdf
                        .format(endCalendar.getTimeInMillis()).toUpperCase(Locale.ROOT));
            } else {
                // Otherwise both ends are shown in full as date and time, so slots that span
                // several days stay readable.
                addMeetingAvailibilityView(sdf1.format(availibilityTime.getStartTime()) + ", " + sdf.format(availibilityTime.getStartTime()).toUpperCase(Locale.ROOT) + " - " + sdf1
                        .format(availibilityTime.getEndTime()) + ", " + sdf.format(availibilityTime.getEndTime()).toUpperCase(Locale.ROOT));
            }
        }
    }

    public void addMeetingAvailibilityView(String texts) {
        // The accent color is recomputed for every row, using the same rule as initView.
        int publishcolor = 0;
        if (AppPreferences.getThemeType(MeetingDetailsActivity.this).equals("type_color")) {
            publishcolor = colors[AppPreferences.getCalenderColorSelect(MeetingDetailsActivity.this)];
        } else {
            publishcolor = Color.parseColor(AppPreferences.getCalenderThemeSelect(MeetingDetailsActivity.this).getAccentColor());
        }
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent and then added to availabilityLayout.
        View v = vi.inflate(R.layout.layout_availibility_view, null);
        TextView meetingAvailability = v.findViewById(R.id.meetingAvailability);
        ImageView round = v.findViewById(R.id.roundView);
        round.setColorFilter(publishcolor, PorterDuff.Mode.SRC_IN);
        meetingAvailability.setText(texts);
        binding.availabilityLayout.addView(v);
    }

    public void shareGoogleMeetData() {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = meeting.getMeetingName()+"\n";
            // Only the first slot is shared, always in the long start-to-end form and without
            // upper-casing. Any exception while building the text is printed and no share sheet
            // opens.
            String timeStamp = sdf1.format(availibilityTimeList.get(0).getStartTime()) + ", " + sdf
                    .format(availibilityTimeList.get(0).getStartTime()) + " - " + sdf1
                    .format(availibilityTimeList.get(0).getEndTime()) + ", " + sdf.format(availibilityTimeList.get(0).getEndTime());
            String date = timeStamp ;
            String googleMeetUrl = binding.meetUrl.getText().toString();
            String phoneNumber = binding.phoneNumber.getText().toString();
            String googleMeetMoreNumber = meeting.getGoogleMeetMoreNumber();
            // The extra numbers link is the text after "View more phone numbers: ", the same split
            // as the click handler in initView.
            String[] tag = googleMeetMoreNumber.split("View more phone numbers: ");

            shareBody += date + "\n" + getString(R.string.google_meet_joining_info) + "\n" + getString(R.string.video_call_link) + " " +
                    googleMeetUrl + "\n" + getString(R.string.or_dial) + " " + phoneNumber + "\n" + getString(R.string.more_phone_numbers) + " " + tag[1];
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DatabaseHelper getDatabaseHelper() {
        // The helper is created on first use and cached. onDestroy releases it and clears the
        // field.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }

        return databaseHelper;
    }

    public void showDeleteDialog() {
        int publishcolor = 0;
        if (AppPreferences.getThemeType(MeetingDetailsActivity.this).equals("type_color")) {
            publishcolor = colors[AppPreferences.getCalenderColorSelect(MeetingDetailsActivity.this)];
        } else {
            publishcolor = Color.parseColor(AppPreferences.getCalenderThemeSelect(MeetingDetailsActivity.this).getAccentColor());
        }
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        // The dialog cannot be cancelled from outside, so only its Cancel or Delete buttons close
        // it.
        dialog.setCancelable(false);
        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        ViewCompat.setBackgroundTintList(actionDelete, ColorStateList.valueOf(publishcolor));
        deleteDescription.setText(getString(R.string.delete_confirmation_meeting));
        actionCancel.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                dialog.dismiss();
            }
        });
        actionDelete.setOnClickListener(v -> {
            try {
                // The row is deleted before its alarm is cancelled. A cancel only matches a
                // PendingIntent with the same request code and target component.
                meetingDao.delete(meeting);
                // Its pending alert goes too: MeetingNotificationSender armed it under the meeting id.
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(this, meeting.getId(),
                        new Intent(this, MeetingNotificationBroadcast.class), PendingIntent.FLAG_IMMUTABLE));
                Snackbar.make(binding.getRoot(), getString(R.string.delete_meeting_sucessfully), Snackbar.LENGTH_SHORT).show();
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }
                // The home-screen widget is refreshed so it drops the deleted meeting.
                NewAppWidget.refreshWidget(MeetingDetailsActivity.this);
                // The caller receives the meeting together with delete=true under RESULT_OK, so it
                // can remove the meeting from its list.
                Intent intent = new Intent();
                intent.putExtra("meeting_details", meeting);
                intent.putExtra("delete", true);
                setResult(RESULT_OK, intent);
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
     * firstAlert is the index preselected in the reminder list. selectRemindar is the text that
     * editEvent stores as the meeting's notification.
     */
    int firstAlert = 0;
    String selectRemindar = "";

    public void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_notification))
                .setSingleChoiceItems(Constant.alertItemsList, firstAlert, (dialog, which) -> {
                    dialog.dismiss();
                    // The custom entry, matched case-insensitively against title_custom, opens the
                    // minutes dialog. Any other entry's text is stored as it is.
                    if (Arrays.asList(Constant.alertItemsList).get(which).equalsIgnoreCase(getString(R.string.title_custom))) {
                        showCustomDialog(which);
                    } else {
                        firstAlert = which;
                        selectRemindar = Arrays.asList(Constant.alertItemsList).get(which);
                        editEvent();
                    }
                }).show();
    }

    /**
     * The custom item's index is passed in so that it becomes the preselected choice once a value
     * is accepted.
     */
    public void showCustomDialog(int which) {
        final Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_custom_alert);
        dialog.setCancelable(false);
        EditText edt_time = dialog.findViewById(R.id.edt_time);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDone = dialog.findViewById(R.id.actionDone);
        actionCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        actionDone.setOnClickListener(v -> {
            // Validation works in three steps. Empty input shows enter_minutes. Non-numeric input
            // fails to parse and shows enter_0_60_min, as does any value above 60. For example, 15
            // becomes "15 " followed by minutes_before.
            if (!edt_time.getText().toString().trim().isEmpty()) {
                try {
                    int number = Integer.parseInt(edt_time.getText().toString().trim());
                    if (number <= 60) {
                        firstAlert = which;
                        // The keyboard is hidden before the dialog is dismissed, while the field's
                        // window token is still attached.
                        hideSoftKeyboard(edt_time);
                        selectRemindar = number + " " + getString(R.string.minutes_before);
                        dialog.dismiss();
                        editEvent();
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

    public void editEvent() {
        try {
            // The DAO is fetched again so a fresh instance from the helper is used. The
            // notification text is written into the meeting before createOrUpdate persists it.
            meetingDao = getDatabaseHelper().getMeetingDao();
            meeting.setNotification(selectRemindar);
            meetingDao.createOrUpdate(meeting);
            // The notification is scheduled only after the save succeeds, so a failed save leaves
            // the alarm unchanged.
            notificationSender.addNotification(this, meeting);
            Snackbar.make(binding.getRoot(), getString(R.string.remindar_set_successfully), Snackbar.LENGTH_SHORT).show();
            Intent mIntent = new Intent("editMeetingBroadCast");
            // Setting the package limits delivery to this app, which matches the receiver being
            // registered as not exported. The receiver below then rebuilds this screen with the
            // saved meeting.
            mIntent.setPackage(getPackageName());
            mIntent.putExtra("meeting_details", meeting);
            sendBroadcast(mIntent);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures while hiding the keyboard are printed and otherwise ignored.
     */
    protected void hideSoftKeyboard(EditText input) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any in-app broadcast of "editMeetingBroadCast", including the one from editEvent, replaces
     * meeting with the broadcast's copy and reruns initView.
     */
    private final BroadcastReceiver editMeetingBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                isEdit = true;
                Meeting meeting_details = (Meeting) intent.getSerializableExtra("meeting_details");
                meeting = meeting_details;
                initView();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered to pair with its registration in onCreate. releaseHelper
        // pairs with the getHelper call in getDatabaseHelper.
        unregisterReceiver(editMeetingBroadcastReceiver);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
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
    public void onBackPressed() {
        // Back only finishes the activity. No result is set here, so the caller sees a result only
        // after a delete.
        finish();
    }
}
