/*
 * Shows one stored calendar item (event, task, reminder or holiday) and lets the user edit or
 * delete it. onCreate finds the item from intent extras, from the id held in
 * NotificationBroadcast's static fields, or from a "noty_id" extra matched against every row in
 * the local database, and keeps that first result in oldEvent. initView then draws every section
 * from the shared event field, including dial-in details pulled out of video-call notes and the
 * attendee list read from the system calendar. The edit launcher, the reminder bottom sheet, the
 * "addEventBroadCast" receiver and onActivityResult all replace event, call initView again and set
 * isEdit. onBackPressed uses isEdit to decide whether to return the old and new events to the
 * caller, and may first show an interstitial ad.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityEventDetailsBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.services.NotificationBroadcast;
import calendar.agenda.schedule.event.ui.dialogs.ReminderBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.BottomSheetListener;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Implements BottomSheetListener so the reminder edit sheet can hand back the changed reminder
 * through onBottomSheetItemSelected.
 */
public class EventDetailsActivity extends BaseThemeActivity implements BottomSheetListener {

    /**
     * The item on screen. It stays null when no lookup in onCreate matches, and then initView
     * shows only eventName and hides the edit and delete actions.
     */
    Event event;
    ActivityEventDetailsBinding binding;
    /**
     * Date used for the heading when the event has no start time. It comes from the intent or from
     * NotificationBroadcast.localDate, and initView falls back to the event's own local date when
     * it is null.
     */
    LocalDate eventDate;
    String eventName;
    /**
     * Holds the reference resolved in onCreate. Edits assign a new object to event rather than
     * changing this field, so it still points to the first loaded item, which is returned as
     * "event_old_details".
     */
    Event oldEvent;

    /**
     * Set by each of the four update paths. onBackPressed reads it to decide whether to return
     * RESULT_OK with the new and old events.
     */
    boolean isEdit = false;
    EventDao eventDao = null;
    /**
     * Set in onCreate when any running task's base activity is HomeActivity. When it is false,
     * leaving this screen also starts HomeActivity.
     */
    boolean isHomeScreenOpen = false;
    /**
     * Filled by the video-call parsing in initView and cleared at the start of each parse.
     * meetingUrl keeps its "Join: " prefix until it is displayed.
     */
    String meetingUrl, meetingPhoneNumber, morePhoneNumber;
    DatabaseHelper databaseHelper;
    /**
     * Static so other screens can read it after this activity has finished. It is cleared in
     * onCreate and set true only after a delete succeeds.
     */
    public static boolean isDelete = false;
    /**
     * Language code taken from R.array.language_code at the saved preference index, then used as
     * the Locale for every date format here.
     */
    String language;
    /**
     * Filled from colour resources in onCreate. colors is indexed by the saved calendar colour
     * position, and avtarColors is cycled over guest avatars.
     */
    int[] colors, selectColors, avtarColors;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. Only an OK result that carries a non-null "event_details" replaces the event,
     * so a cancel leaves the screen unchanged.
     */
    ActivityResultLauncher<Intent> mEventDetailsResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Event event1 = (Event) result.getData().getSerializableExtra("event_details");
                    if (event1 != null) {
                        event = event1;
                        initView();
                        isEdit = true;
                    }
                }
            });

    /**
     * Callback given to AppOpenManager. It forwards the flag to AdsUtils.hideBanner together with
     * every banner container on this screen.
     */
    private void adsShow(Boolean isAdsShow) {
        AdsUtils.hideBanner(this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, isAdsShow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view access below, including initView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        String bannerID;
        // The first-time-ad preference decides which of two banner unit ids is loaded.
        if (AppPreferences.isFirstTimeAd(this)) {
            bannerID = "YOUR_BANNER_AD_UNIT_ID";

        } else {
            bannerID = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID";
        }
        AdsUtils.loadShowBannerAd(this, bannerID, true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);
        // The AppOpenManager is not stored. Only its callback into adsShow links it to this
        // screen.
        new AppOpenManager(this::adsShow);
        // Counts how many times this screen has opened. For example, a stored 4 is saved back as
        // 5.
        int eventCount = AppPreferences.getEventDetailsScreenCount(this);
        eventCount++;
        Map<String, Integer> params = new HashMap<>();
        params.put("Event_Details_Screen", eventCount);
        AppPreferences.setEventDetailsScreenCount(this, eventCount);
        Log.d("TAG", "onCreate: type => " + (getIntent() != null));
        // Three routes to the event. An event_type of 1 carries the whole event in extras, 0 (also
        // the default when the extra is absent) uses NotificationBroadcast's static id, and any
        // other value looks up "noty_id".
        if (getIntent() != null) {
            int type = getIntent().getIntExtra("event_type", 0);
            if (type == 1) {
                eventName = getIntent().getStringExtra("event_name");
                eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");
                event = (Event) getIntent().getSerializableExtra("event_details");
                // This log dereferences the event from the extras directly.
                Log.d("TAG", "onCreate: type => " + event.getEventname());
            } else if (type == 0) {
                // NotificationBroadcast.ids equal to -1 means there is nothing to look up, so
                // event stays null and only the date is taken.
                eventDate = NotificationBroadcast.localDate;
                if (NotificationBroadcast.ids != -1) {
                    List<Event> eventList = new ArrayList<>();
                    try {
                        // Loads every stored event and scans it linearly, and the first id match
                        // wins. If the query throws, the list stays empty, nothing matches and
                        // event remains null.
                        eventDao = getDatabaseHelper().getEventDao();
                        eventList.clear();
                        eventList = eventDao.getAllEventList();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    for (int i = 0; i < eventList.size(); i++) {
                        if (eventList.get(i).getEventId() == NotificationBroadcast.ids) {
                            event = eventList.get(i);
                            break;
                        }
                    }
                }
            } else {

                // A missing "noty_id" defaults to 0, so the scan then looks for an event whose id
                // is 0.
                int id = getIntent().getIntExtra("noty_id", 0);
                eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");
                List<Event> eventList = new ArrayList<>();
                try {
                    eventDao = getDatabaseHelper().getEventDao();
                    eventList.clear();
                    eventList = eventDao.getAllEventList();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getEventId() == id) {
                        event = eventList.get(i);
                        break;
                    }
                }
            }
        } else {
            // Same lookup as the type 0 branch, based on NotificationBroadcast's static date and
            // id.
            eventDate = NotificationBroadcast.localDate;
            if (NotificationBroadcast.ids != -1) {
                List<Event> eventList = new ArrayList<>();
                try {
                    eventDao = getDatabaseHelper().getEventDao();
                    eventList.clear();
                    eventList = eventDao.getAllEventList();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getEventId() == NotificationBroadcast.ids) {
                        event = eventList.get(i);
                        break;
                    }
                }
            }
        }
        // Taken after all lookups, so it is whatever the chosen route produced, including null.
        oldEvent = event;

        // The saved position indexes straight into the language code array.
        final String[] mySelectedLanguage = getResources().getStringArray(R.array.language_code);
        language = mySelectedLanguage[AppPreferences.getSelectedLanguagePosition(this)];
        // Each TypedArray is copied into a plain int array and then recycled. Entries that are not
        // colours read as 0.
        TypedArray finderColors = this.getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[finderColors.length()];
        for (int i = 0; i < finderColors.length(); i++) {
            colors[i] = finderColors.getColor(i, 0);
        }
        finderColors.recycle();


        TypedArray finderSelectColors = this.getResources().obtainTypedArray(R.array.select_color);
        selectColors = new int[finderSelectColors.length()];
        for (int i = 0; i < finderSelectColors.length(); i++) {
            selectColors[i] = finderSelectColors.getColor(i, 0);
        }
        finderSelectColors.recycle();


        TypedArray finderTypedArray = this.getResources().obtainTypedArray(R.array.task_sec_text_select);
        avtarColors = new int[finderTypedArray.length()];
        for (int i = 0; i < finderTypedArray.length(); i++) {
            avtarColors[i] = finderTypedArray.getColor(i, 0);
        }
        finderTypedArray.recycle();

        // The title needs only the type, so it is set before the rest of the view is filled.
        if (event != null && event.getType() == Constant.TYPE_REMINDER) {
            binding.toolbarTitle.setText(getString(R.string.reminder_details));
        } else {
            binding.toolbarTitle.setText(getString(R.string.event_details));
        }


        // Resets the static flag so a value left by an earlier instance does not read as a delete
        // from this one.
        isDelete = false;

        // Hidden until initView finds holiday countries or event type labels to list.
        binding.loutDetails.setVisibility(View.GONE);


        int typeColorCode;

        // A "type_color" theme takes its tint from the palette index. Any other theme parses the
        // accent colour string of the selected theme. showDeleteDialog repeats the same choice.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            typeColorCode = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            typeColorCode = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        binding.ivNotes.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.ivNotification.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.ivRepeat.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.ivLocation.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.holidayIcon.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.EventTitleIcon.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        binding.peopleIcon.setColorFilter(typeColorCode, PorterDuff.Mode.SRC_IN);
        // Runs after language and the colour arrays are set, because initView formats dates with
        // language and builds avatars from avtarColors.
        initView();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. It is
        // registered once here and removed in onDestroy.
        ContextCompat.registerReceiver(this, addEventBroadcastReceiver, new IntentFilter("addEventBroadCast"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Marks isHomeScreenOpen when a task's base activity short string contains the
        // HomeActivity component name. For example,
        // "{calendar.agenda.schedule.event/calendar.agenda.schedule.event.ui.activity.HomeActivity}"
        // matches.
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(Integer.MAX_VALUE);
        for (int i = 0; i < taskList.size(); i++) {
            Log.e("LLL_Running task", "Running task: " + taskList.get(i).baseActivity.toShortString() + "\t\t ID: " + taskList.get(i).id + "");
            if (taskList.get(i).baseActivity.toShortString().contains("calendar.agenda.schedule.event/calendar.agenda.schedule.event.ui.activity.HomeActivity")) {
                isHomeScreenOpen = true;

            }
        }

    }

    /**
     * Redraws the screen from the current event and is called again after every edit path. Most
     * sections set both their text and visibility, so a second call hides rows the new event
     * lacks. Click listeners are set again each time, and setOnClickListener replaces the old ones
     * instead of stacking them.
     */
    public void initView() {
        if (event != null) {
            // Attendees are read only when either calendar permission is granted. Otherwise the
            // people section keeps its earlier state.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                setEventJoinPeopleList();
            }
            binding.eventName.setText(event.getEventname());
            binding.eventAlert.setText(event.getAlert());
            if (!TextUtils.isEmpty(event.getLocationTag())) {
                binding.locationTag.setVisibility(View.VISIBLE);
                binding.locationTag.setText(event.getLocationTag());
            } else {
                binding.locationTag.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(event.getLocation())) {
                binding.location.setText(event.getLocation());
                binding.locationLayout.setVisibility(View.VISIBLE);
            } else {
                binding.locationLayout.setVisibility(View.GONE);
            }
            // The repeat row shows only for non-null, non-empty repeat text.
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().equalsIgnoreCase("")) {
                binding.eventRepeat.setText(event.getRepeateEvent());
                binding.repeatEventLayout.setVisibility(View.VISIBLE);
            } else {
                binding.repeatEventLayout.setVisibility(View.GONE);
            }
            // Reminders never show the alert row, even when alert text is present.
            if (event.getAlert() != null && !event.getAlert().equalsIgnoreCase("") && event.getType() != Constant.TYPE_REMINDER) {
                binding.eventAlert.setText(event.getAlert());
                binding.alertEventLayout.setVisibility(View.VISIBLE);
            } else {
                binding.alertEventLayout.setVisibility(View.GONE);
            }
            if (event.getNotes() != null && !event.getNotes().equalsIgnoreCase("")) {
                String str = event.getNotes();
                String notes = str;
                // Cleared first so dial-in data from a previously shown event cannot leak into
                // this one.
                meetingUrl = null;
                meetingPhoneNumber = null;
                morePhoneNumber = null;
                // Video call invitations carry the join link and dial-in numbers inside the notes
                if (!TextUtils.isEmpty(notes)) {
                    // Only notes that contain "video call." are parsed. Splitting on "-::~:~:"
                    // into more than two parts puts the call lines in part 1 and the plain notes
                    // in part 0. For example, "Hi-::~:~:Join: m\n(US) 1-::~:~:x" gives notes "Hi"
                    // and lines "Join: m" and "(US) 1". With two parts or fewer, every line of the
                    // full notes is scanned instead.
                    if (notes.contains("video call.")) {
                        String[] contentArry;
                        String[] array = notes.split("-::~:~:");
                        if (array.length > 2) {
                            contentArry = array[1].split("\n");
                            notes = array[0];
                        } else {
                            contentArry = notes.split("\n");
                        }
                        // Sorts each line by prefix, and later matches overwrite earlier ones. A
                        // line that matches no prefix and does not start with "-::" becomes the
                        // notes only while notes still equals the original text, which means the
                        // first such line and only when no marker split happened.
                        for (int j = 0; j < contentArry.length; j++) {
                            if (contentArry[j].startsWith("Join: ")) {
                                meetingUrl = contentArry[j];
                            } else if (contentArry[j].startsWith("View more phone numbers: ")) {
                                morePhoneNumber = contentArry[j];
                            } else if (contentArry[j].startsWith("(")) {
                                meetingPhoneNumber = contentArry[j];
                            } else if (!contentArry[j].startsWith("-::") && notes.equalsIgnoreCase(str)) {
                                notes = contentArry[j];
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(meetingUrl)) {
                    // Splitting "Join: abc" on "Join: " gives "" and "abc", so index 1 is the
                    // link. The row is shown even when nothing follows the prefix.
                    String[] contentArry = meetingUrl.split("Join: ");
                    if (contentArry.length > 1) {
                        binding.meetUrl.setText(contentArry[1]);
                    }

                    binding.googleMeetLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.googleMeetLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(meetingPhoneNumber)) {
                    binding.phoneNumber.setText(meetingPhoneNumber);
                    binding.googleMeetPhoneLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.googleMeetPhoneLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(morePhoneNumber)) {
                    // Only the visibility of this view depends on the parsed line. Its text is not
                    // set here.
                    binding.morePhoneNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.morePhoneNumber.setVisibility(View.GONE);
                }
                // Drops one trailing blank line. For example, "Note\n\n" becomes "Note", while a
                // notes string of exactly "\n\n" is kept because its length is not above 2.
                if (notes.length() > 2) {
                    String substring = notes.substring(notes.length() - 2);
                    if (substring.equalsIgnoreCase("\n\n")) {
                        notes = notes.substring(0, notes.length() - 2);
                    }
                }
                // Newlines become <br> before Html.fromHtml. Then "/ " and "/<br>" are removed, so
                // "a/\nb" becomes "a/<br>b" and then "ab".
                String spannedNotes = notes.replaceAll("\n", "<br>").replace("/ ", "").replace("/<br>", "");
                binding.eventNotes.setText(Html.fromHtml(spannedNotes));
                binding.notesLayout.setVisibility(View.VISIBLE);

            } else {
                // With no notes, both meeting rows are hidden along with the notes row. The
                // more-numbers view keeps its earlier visibility.
                binding.eventNotes.setText(getString(R.string.title_add));
                binding.notesLayout.setVisibility(View.GONE);
                binding.googleMeetLayout.setVisibility(View.GONE);
                binding.googleMeetPhoneLayout.setVisibility(View.GONE);
            }

            // Added events, tasks and reminders follow isAllDay. Every other type, such as
            // holidays, always shows the all-day label.
            if (event.getType() == Constant.TYPE_ADD_EVENT || event.getType() == Constant.TYPE_TASK || event.getType() == Constant.TYPE_REMINDER) {
                if (event.isAllDay()) {
                    binding.txtAllDay.setVisibility(View.VISIBLE);
                } else {
                    binding.txtAllDay.setVisibility(View.GONE);
                }
            } else {
                binding.txtAllDay.setVisibility(View.VISIBLE);
            }
            // With a start time, the label shows the start date, with the year left out when it
            // matches the current year, followed by the start time in the user's time format,
            // upper-cased. An example is "Mon, 05 Feb 10:30 AM".
            if (event.getEventStartTime() != 0) {
                String date;
                if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(event.getEventStartDate())).toString())) {
                    date = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(event.getEventStartDate());
                } else {
                    date = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(event.getEventStartDate());
                }
                if (event.getEventStartTime() != 0) {
                    date += " " + DateFormat.format(Utils.getTimeFormateSetting(this), new Date(event.getEventStartTime())).toString().toUpperCase(Locale.ROOT);
                }
                binding.eventTime.setText(date);
            } else {
                // With a zero start time, only a date is shown. It is taken from midnight of
                // eventDate in the device time zone. When neither date is available, the time text
                // is left unchanged.
                if (eventDate == null && event.getLocalDate() != null) {
                    eventDate = event.getLocalDate();
                }
                if (eventDate != null) {
                    long millisStartTime = eventDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    String date;
                    if (String.valueOf(new DateTime().getYear()).equals(DateFormat.format("yyyy", new Date(millisStartTime)).toString())) {
                        date = new SimpleDateFormat("EEE, dd MMM", new Locale(language)).format(millisStartTime);
                    } else {
                        date = new SimpleDateFormat("EEE, dd MMM, yyyy", new Locale(language)).format(millisStartTime);
                    }
                    binding.eventTime.setText(date);

                }
            }


            // The listener reads event when clicked, so it follows later edits. If either
            // coordinate is exactly 0.0, the map search uses only the location text. Otherwise the
            // coordinates are appended as "&loc:lat,lng".
            binding.mapPreview.setOnClickListener(view -> {
                String url = "";
                if (event.getLatitude() == 0.0 || event.getLongitude() == 0.0) {
                    url = "http://maps.google.co.in/maps?q=" + Uri.encode(event.getLocation());
                } else {
                    url = "http://maps.google.com/maps?q=" + Uri.encode(event.getLocation()) + "&loc:" + event.getLatitude() + "," + event.getLongitude();
                }
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            });
            {
                String holidayList = "";
                // The detail list is built only when the notes are non-empty, lack the goals
                // marker text and produced no meeting link or extra numbers. Holiday types list
                // "Holidays in" rows per country, and other types list one row per event type
                // label.
                if (!TextUtils.isEmpty(event.getNotes()) && !event.getNotes().contains("added from Goals in Google")) {
                    if (binding.morePhoneNumber.getVisibility() == View.GONE && binding.googleMeetLayout.getVisibility() == View.GONE) {
                        if (event.getType() == Constant.TYPE_DEFAULT_EVENT || event.getType() == Constant.TYPE_API_EVENT) {
                            binding.loutLstHoliday.removeAllViews();
                            // Copies the list, so putting the event's country name at index 0 does
                            // not change the event's own list. For example, country "A" with
                            // holidays ["B"] gives rows for A and then B.
                            List<String> countryList = event.getCountryHolidayList() != null ? new ArrayList<>(event.getCountryHolidayList()) : null;
                            if (countryList == null) {
                                countryList = new ArrayList<>();
                            }
                            if (event.getCountryName() != null && !event.getCountryName().equalsIgnoreCase("")) {
                                countryList.add(0, event.getCountryName());
                            }
                            if (countryList != null && countryList.size() != 0) {
                                binding.loutDetails.setVisibility(View.VISIBLE);
                                for (int i = 0; i < countryList.size(); i++) {
                                    holidayList += countryList.get(i) + " ";
                                    TextView txt_txt = new TextView(this);

                                    txt_txt.setText(getString(R.string.holidays_in) + " " + countryList.get(i));
                                    // setTextSize here is in sp, while the padding is in raw
                                    // pixels, so the indent does not scale with screen density.
                                    txt_txt.setTextSize(15);
                                    txt_txt.setTextColor(getResources().getColor(R.color.black));
                                    txt_txt.setPadding(27, 8, 0, 8);
                                    Typeface typeface = ResourcesCompat.getFont(this, R.font.product_sans_regular);
                                    txt_txt.setTypeface(typeface);
                                    LinearLayout mainRow = new LinearLayout(this);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    mainRow.setLayoutParams(params);
                                    mainRow.setOrientation(LinearLayout.HORIZONTAL);
                                    mainRow.setGravity(Gravity.CENTER_VERTICAL);

                                    mainRow.addView(txt_txt);
                                    binding.loutLstHoliday.addView(mainRow);
                                }
                            }
                        } else {
                            binding.loutLstHoliday.removeAllViews();
                            if (event.getEventType() != null && event.getEventType().size() != 0) {
                                binding.loutDetails.setVisibility(View.VISIBLE);
                                for (int i = 0; i < event.getEventType().size(); i++) {

                                    TextView txt_txt = new TextView(this);
                                    txt_txt.setText(event.getEventType().get(i));
                                    txt_txt.setTextSize(15);
                                    txt_txt.setTextColor(getResources().getColor(R.color.black));
                                    txt_txt.setPadding(27, 8, 0, 8);
                                    Typeface typeface = ResourcesCompat.getFont(this, R.font.product_sans_regular);
                                    txt_txt.setTypeface(typeface);
                                    LinearLayout mainRow = new LinearLayout(this);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    mainRow.setLayoutParams(params);
                                    mainRow.setOrientation(LinearLayout.HORIZONTAL);
                                    mainRow.setGravity(Gravity.CENTER_VERTICAL);

                                    mainRow.addView(txt_txt);
                                    binding.loutLstHoliday.addView(mainRow);
                                }

                            }
                        }
                    }
                }
            }
        } else {
            // With no event, only the name passed in the intent is shown, and every other view
            // keeps its layout defaults.
            binding.eventName.setText(eventName);
        }

        // API-sourced events and a missing event hide both actions. An event of any other type
        // leaves their visibility as it was.
        if (event != null && event.getType() == Constant.TYPE_API_EVENT) {
            binding.actionDelete.setVisibility(View.GONE);
            binding.actionEdit.setVisibility(View.GONE);
        }
        if (event == null) {
            binding.actionDelete.setVisibility(View.GONE);
            binding.actionEdit.setVisibility(View.GONE);
        }
        binding.icBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.actionDelete.setOnClickListener(view -> {
            showDeleteDialog();
        });
        // Reminders are edited in the bottom sheet, which answers through
        // onBottomSheetItemSelected. Everything else opens EditEventActivity through
        // mEventDetailsResult.
        binding.actionEdit.setOnClickListener(view -> {
            if (event != null && event.getType() == Constant.TYPE_REMINDER) {
                if (!isFinishing() && !isDestroyed()) {
                    ReminderBottomSheetDialog bottomSheetDialog = new ReminderBottomSheetDialog().newInstance(event);
                    bottomSheetDialog.setBottomSheetListener(this);
                    bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
                }
            } else {
                openEditScreen();
            }
        });
    }


    /**
     * Looks up guests in the system calendar by the event's getEventId1, using a bound selection
     * argument. An event without that id skips the query, so the section is hidden.
     */
    public void setEventJoinPeopleList() {
        List<AddPeople> addPeoples = new ArrayList<>();
        if (event != null && !TextUtils.isEmpty(event.getEventId1())) {
            Cursor cursor = getContentResolver().query(
                    CalendarContract.Attendees.CONTENT_URI,
                    new String[]{
                            CalendarContract.Attendees.EVENT_ID, CalendarContract.Attendees.ATTENDEE_NAME, CalendarContract.Attendees.ATTENDEE_EMAIL, CalendarContract.Attendees.ORGANIZER
                    },
                    "event_id=?", new String[]{event.getEventId1()}, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst(); // always true
                do {

                    // Column indices follow the projection order: 1 is the name, 2 the email and 3
                    // the organizer.
                    String name = cursor.getString(1);
                    String emailId = cursor.getString(2);
                    String organizer = cursor.getString(3);
                    // Skips rows without an email, a lone placeholder organizer row and the
                    // organizer's own row, so only invited guests are listed and counted.
                    if (emailId == null || (cursor.getCount() == 1 && emailId.equals("unknownorganizer@calendar.google.com"))) {
                    } else if (emailId.equals(organizer)) {
                    } else {
                        AddPeople addPeople = new AddPeople();
                        // Guests with no display name are listed under their email.
                        if (TextUtils.isEmpty(name)) {
                            addPeople.setName(emailId);
                        } else {
                            addPeople.setName(name);
                        }
                        addPeople.setEmailId(emailId);
                        addPeoples.add(addPeople);
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // The count label reads like "3 " followed by the guest string. With no guests the whole
        // section is hidden.
        if (addPeoples.size() > 0) {
            addPeopleList(addPeoples);
            binding.guestCount.setText(addPeoples.size() + " " + getString(R.string.title_guest));
            binding.peopleListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.peopleListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the guest rows from scratch, so repeated calls do not append duplicates. The avatar
     * colour index wraps to 0 after the last colour, so with three colours five guests get 0, 1,
     * 2, 0, 1.
     */
    public void addPeopleList(List<AddPeople> addPeoples) {
        binding.peopleListView.removeAllViews();
        int i = 0;
        for (AddPeople addPeople : addPeoples) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_add_people, null);
            TextView txtName = view.findViewById(R.id.name);
            TextView txtEmailId = view.findViewById(R.id.emailId);
            ImageView removePeople = view.findViewById(R.id.removePeople);
            ImageView avtarView = view.findViewById(R.id.avtarView);

            // The remove button is hidden because guests cannot be edited on this screen.
            removePeople.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(addPeople.getName())) {
                txtName.setText(addPeople.getName());
            } else {
                txtName.setText(addPeople.getEmailId());
            }
            txtEmailId.setText(addPeople.getEmailId());
            if (i > avtarColors.length - 1) {
                i = 0;
            }

            //TextDrawable for Avtar
            TextDrawable textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT)
                    .fontSize(62)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(addPeople.getEmailId().substring(0, 1).toUpperCase(), avtarColors[i]);
            i++;
            avtarView.setImageDrawable(textDrawable);
            binding.peopleListView.addView(view);

        }
    }

    /**
     * The finishing and destroyed check avoids launching from a closing activity. The current
     * event is sent as "event_details", and the result comes back in mEventDetailsResult.
     */
    public void openEditScreen() {
        if (!isFinishing() && !isDestroyed()) {
            mEventDetailsResult.launch(new Intent(this, EditEventActivity.class).putExtra("event_details", event));
        }

    }

    /**
     * Obtains the ORMLite helper lazily, at most once per instance, so onDestroy releases it only
     * when it was actually acquired.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled, with the delete button tinted by the
     * same theme colour rule used in onCreate.
     */
    public void showDeleteDialog() {
        int typeColorCode;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            typeColorCode = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            typeColorCode = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        TextView txtDescription = dialog.findViewById(R.id.deleteDescription);
        TextView txtCancel = dialog.findViewById(R.id.actionCancel);
        TextView txtDelete = dialog.findViewById(R.id.actionDelete);
        ViewCompat.setBackgroundTintList(txtDelete, ColorStateList.valueOf(typeColorCode));
        if (event != null && event.getType() == Constant.TYPE_REMINDER) {
            txtDescription.setText(getString(R.string.delete_confirmation_reminder));
        } else {
            txtDescription.setText(getString(R.string.delete_confirmation));
        }
        txtCancel.setOnClickListener(view -> {
            if (!isFinishing() && !isDestroyed()) {
                dialog.dismiss();
            }
        });
        // Deletes in order: first the system calendar row when getEventId1 is non-empty and not
        // "0", then the local database row. If the DAO throws SQLException, every later step is
        // skipped, so the dialog stays open and the activity does not finish.
        txtDelete.setOnClickListener(view -> {
            try {
                if (!TextUtils.isEmpty(event.getEventId1()) && !event.getEventId1().equalsIgnoreCase("0")) {
                    deleteCalendarEvent(event.getEventId1());
                }
                getDatabaseHelper().getEventDao().delete(event);
                if (event != null && event.getType() == Constant.TYPE_REMINDER) {
                    Snackbar.make(binding.getRoot(), getString(R.string.delete_reminder_sucessfully), Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(binding.getRoot(), getString(R.string.delete_sucessfully), Snackbar.LENGTH_SHORT).show();
                }
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }


                isDelete = true;
                // Uses the event's local date, or else parses getDate as an ISO yyyy-MM-dd date.
                // If parsing fails, date stays null and the in-memory GetEventList entry is not
                // removed.
                LocalDate date = null;
                try {
                    if (event.getLocalDate() != null) {
                        date = event.getLocalDate();
                    } else {
                        date = LocalDate.parse(event.getDate());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    GetEventList.getEventListInstance(this).deleteEvent(date, event);

                }
                // Tells the caller this was a delete by setting "delete" to true, which is how it
                // differs from the edit result in onBackPressed.
                Intent intent = new Intent();
                intent.putExtra("event_details", event);
                intent.putExtra("delete", true);
                setResult(RESULT_OK, intent);
                // Sends the deleted event to any receiver listening for "deleteReminderBroadCast",
                // and then refreshes the home-screen widget.
                Intent intentReminder = new Intent("deleteReminderBroadCast");
                intentReminder.putExtra("event_details", event);
                sendBroadcast(intentReminder);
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
     * Builds an Events content URI ending in the numeric id. A non-numeric id or a refused delete
     * throws, the exception is logged and nothing is removed.
     */
    public void deleteCalendarEvent(String eventId) {

        try {
            Uri deleteUri = null;
            deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventId));

            getContentResolver().delete(deleteUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles results sent under Constant.REQUEST_CODE_EDIT_EVENT with the same steps as the
     * launcher: replace, redraw and mark edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constant.REQUEST_CODE_EDIT_EVENT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    event = (Event) data.getSerializableExtra("event_details");
                    initView();
                    isEdit = true;
                }
            }
        }
    }

    /**
     * When an interstitial is loaded and ads are not removed, leaving is deferred until the ad is
     * dismissed or fails to show. Both callbacks run the same exit and then clear the shared
     * static ad so it is not shown again. super.onBackPressed is never called, because each path
     * calls finish itself.
     */
    @Override
    public void onBackPressed() {

        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // After an edit, the caller gets RESULT_OK with the new event, the old event
                    // and a delete flag of false. HomeActivity is started only when it is not
                    // already running, and in the edit case it also gets isFirstTime false.
                    if (isEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("event_details", event);
                        intent.putExtra("event_old_details", oldEvent);
                        intent.putExtra("delete", false);
                        setResult(RESULT_OK, intent);
                        if (isHomeScreenOpen) {
                            finish();
                        } else {
                            Intent intent1 = new Intent(EventDetailsActivity.this, HomeActivity.class);
                            intent1.putExtra("isFirstTime", false);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        if (isHomeScreenOpen) {
                            finish();
                        } else {
                            Intent intent = new Intent(EventDetailsActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Asks the runtime for garbage collection after leaving. This does not affect
                    // the result or navigation.
                    System.gc();
                    Runtime.getRuntime().gc();

                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Repeats the dismissal exit exactly, so a failed ad never traps the user on
                    // this screen.
                    if (isEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("event_details", event);
                        intent.putExtra("event_old_details", oldEvent);
                        intent.putExtra("delete", false);
                        setResult(RESULT_OK, intent);
                        if (isHomeScreenOpen) {
                            finish();
                        } else {
                            Intent intent1 = new Intent(EventDetailsActivity.this, HomeActivity.class);
                            intent1.putExtra("isFirstTime", false);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        if (isHomeScreenOpen) {
                            finish();
                        } else {
                            Intent intent = new Intent(EventDetailsActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().gc();

                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
            StartActivity.mInterstitialAd.show(EventDetailsActivity.this);
        } else {

            // The path without an ad uses the same result and navigation rules as the ad
            // callbacks, but leaves StartActivity.mInterstitialAd untouched.
            if (isEdit) {
                Intent intent = new Intent();
                intent.putExtra("event_details", event);
                intent.putExtra("event_old_details", oldEvent);
                intent.putExtra("delete", false);
                setResult(RESULT_OK, intent);
                if (isHomeScreenOpen) {
                    finish();
                } else {
                    Intent intent1 = new Intent(EventDetailsActivity.this, HomeActivity.class);
                    intent1.putExtra("isFirstTime", false);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent1);
                    finish();
                }

            } else {
                if (isHomeScreenOpen) {
                    finish();
                } else {
                    Intent intent = new Intent(EventDetailsActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            System.gc();
            Runtime.getRuntime().gc();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button goes through onBackPressed, so it gets the same ad, result and
        // navigation handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered in onCreate for the in-app "addEventBroadCast" action. Any received intent
     * replaces event with its "event_details" extra, even a missing one, which leaves event null
     * and initView shows only the name.
     */
    private final BroadcastReceiver addEventBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                event = (Event) intent.getSerializableExtra("event_details");
                initView();
                isEdit = true;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The helper is released only when
        // getDatabaseHelper obtained one, and clearing the field keeps it from being released
        // twice.
        unregisterReceiver(addEventBroadcastReceiver);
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
    public void onBottomSheetItemSelected(Event event) {
        if (event != null) {
            this.event = event;
            initView();
            isEdit = true;
        }
    }
}
