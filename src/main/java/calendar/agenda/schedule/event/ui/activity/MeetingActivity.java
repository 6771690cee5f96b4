/*
 * Lists the user's meetings from a local ORMLite table and merges in device calendar events that
 * the user has accepted and that have at least one attendee other than the organizer. onCreate
 * loads the stored list, sets up Google sign-in and shows either the meeting list or a login
 * panel. initView then themes the views and, if calendar permission is granted, starts a sync on
 * an io thread. That sync inserts or updates rows and posts list changes to the UI thread before
 * the list is sorted. Broadcasts and results from the details screen keep the shared meetingList
 * current.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.MeetingDao;
import calendar.agenda.schedule.event.databinding.ActivityMeetingBinding;
import calendar.agenda.schedule.event.model.AddPeople;
import calendar.agenda.schedule.event.model.Meeting;
import calendar.agenda.schedule.event.ui.adapter.MeetingAdapter;
import calendar.agenda.schedule.event.ui.interfaces.OnItemClickListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.Utils;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the adapter's click listener, so a row tap opens the details screen for that
 * position.
 */
public class MeetingActivity extends BaseThemeActivity implements OnItemClickListner {
    private ActivityMeetingBinding binding;
    /**
     * Shared list that is handed to the adapter in initView and changed by the receiver, the sync
     * and the details result. Changes to it are made on the UI thread.
     */
    List<Meeting> meetingList;
    MeetingAdapter meetingAdapter;
    DatabaseHelper databaseHelper;
    MeetingDao meetingDao;
    /**
     * Theme colors read from the rainbow_text array, indexed by the saved calendar color
     * preference in initView.
     */
    int[] colors;
    /**
     * Row last opened in the details screen. The details result applies its delete or edit here,
     * so it must still point to that row.
     */
    int selectedPosition = 0;
    GoogleSignInClient googleSignInClient;
    /**
     * Language code chosen by the saved language index, used to format weekday names during sync.
     */
    String language;
    private final BroadcastReceiver addMeetingBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Meeting meeting = (Meeting) intent.getSerializableExtra("meeting_details");
                // New meetings go to index 0, and the view scrolls to 0, so the newest one is at
                // the top and visible.
                meetingList.add(0, meeting);
                if (meetingList.size() > 0) {
                    binding.loutNoData.setVisibility(View.GONE);
                    meetingAdapter.addMeeting(meeting);
                    binding.meetingListView.scrollToPosition(0);
                } else {
                    binding.loutNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting);
        // Starts empty so that meetingList is never null if the DAO load below throws. In that
        // case the screen shows the no-data layout.
        meetingList = new ArrayList<>();
        meetingAdapter = new MeetingAdapter(this);
        meetingAdapter.setOnItemClickListner(this);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        // Copies each color out of the TypedArray, using 0 when an entry is not a color, so the
        // array can be recycled straight after.
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        try {
            meetingDao = getDatabaseHelper().getMeetingDao();
            meetingList = meetingDao.getAllMeetingList();
            // Reverses the DAO order so that the last row returned comes first, the same end the
            // receiver inserts at.
            Collections.reverse(meetingList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(MeetingActivity.this)];
        // Email is requested so handleSignInResult can store it alongside the display name.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // A previously signed-in account skips the login panel. Without one, only the login layout
        // shows until the sign-in result arrives.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            handleSignInResult(account);
        } else {
            binding.toolbarTitle.setText(getString(R.string.title_meeting));
            binding.meetingLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the stored list is loaded, so the adapter receives the loaded rows and not
        // the empty placeholder.
        initView();
        // Only this app's "addMeetingBroadCast" intents are received, because the receiver is not
        // exported. It is registered once here and removed in onDestroy.
        ContextCompat.registerReceiver(this, addMeetingBroadcastReceiver, new IntentFilter("addMeetingBroadCast"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void initView() {
        int color;
        // "type_color" themes use an entry from colors. Other themes parse the accent color string
        // of the selected calendar theme.
        if (AppPreferences.getThemeType(MeetingActivity.this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(MeetingActivity.this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(MeetingActivity.this).getAccentColor());
        }
        // The "**" key path matches every layer of the animation, so the whole add-button
        // animation is tinted with the theme color.
        binding.lottieAddMeeting.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, frameInfo -> new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        binding.addMeeting.setRippleColor(color);
        binding.addMeeting.setBackgroundTintList(ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintList(binding.googleLoginLayout, ColorStateList.valueOf(color));
        Calendar cal = Calendar.getInstance();
        // Today's day of the month selects the date icon drawn in the toolbar.
        int day = cal.get(Calendar.DATE);
        Drawable drawable = Utils.getIcon(MeetingActivity.this, day);
        binding.currentDate.setImageDrawable(drawable);
        binding.iconBackground.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.currentDate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        binding.meetingListView.setLayoutManager(new LinearLayoutManager(this));
        binding.meetingListView.setAdapter(meetingAdapter);
        meetingAdapter.setMeetingList(meetingList);
        // The no-data layout is shown only when the list is empty at this point. The sync and the
        // receiver hide it later when meetings arrive.
        if (meetingList.size() > 0) {
            binding.loutNoData.setVisibility(View.GONE);
        } else {
            binding.loutNoData.setVisibility(View.VISIBLE);
        }
        binding.addMeeting.setOnClickListener(view -> {
            // Guards against starting the add screen while this activity is finishing or already
            // destroyed.
            if (!isFinishing() && !isDestroyed()) {
                startActivity(new Intent(MeetingActivity.this, AddMeetingActivity.class));
            }
        });
        binding.googleLoginLayout.setOnClickListener(view -> {
            // Sign-in starts only when a connection is available. Otherwise a short snackbar
            // explains the error.
            if (Utils.checkConnection(MeetingActivity.this)) {
                signIn();
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.error_of_internet_connection), Snackbar.LENGTH_SHORT).show();
            }
        });
        binding.icBack.setOnClickListener(view -> onBackPressed());
        // Calendar sync runs when read calendar permission is granted, since the sync queries the calendar.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            setSyncMeetingList();
        }
    }

    /**
     * getSyncMeetings runs on an io thread, and its boolean result is ignored. The sorting block
     * is posted with runOnUiThread after every runOnUiThread that getSyncMeetings posted, so it
     * sorts the list after all synced meetings are in it.
     */
    public void setSyncMeetingList() {
        Observable.fromCallable(() -> {
                    getSyncMeetings();
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .subscribe(aBoolean -> runOnUiThread(() -> {
                    try {
                        // The legacy sort is requested as well; the comparator below is a consistent ordering
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        // Sorts by the first availability start time, newest first. For example,
                        // o1 = 1000 and o2 = 2000 gives Long.compare(2000, 1000) = 1, so o2 sorts
                        // ahead. Meetings with an empty time list sort after those with a time.
                        Collections.sort(meetingList, (o1, o2) -> {
                            if (o2.getAvailibilityTimeList().size() > 0 && o1.getAvailibilityTimeList().size() > 0) {
                                return Long.compare(o2.getAvailibilityTimeList().get(0).getStartTime(), o1.getAvailibilityTimeList().get(0).getStartTime());
                            } else {
                                return Integer.compare(o2.getAvailibilityTimeList().size() > 0 ? 1 : 0, o1.getAvailibilityTimeList().size() > 0 ? 1 : 0);
                            }
                        });
                    } catch (IllegalArgumentException illegalArgumentException) {
                        // Any exception from the sort is printed, and the code after the try still
                        // runs.
                        illegalArgumentException.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keeps a cached view for every row, so scrolling does not rebind rows already
                    // shown.
                    binding.meetingListView.setItemViewCacheSize(meetingList.size());
                    // This block only ever hides the no-data layout. It never shows it again.
                    if (meetingList.size() > 0) {
                        if (!AppPreferences.isRemoveAds(this)) {
                            Utils.checkConnection(this);
                        }
                        binding.loutNoData.setVisibility(View.GONE);
                    }
                }), Throwable::printStackTrace);
    }

    public void getSyncMeetings() {
        // Reads events whose self-attendee status is 1, which CalendarContract defines as
        // accepted. _ID comes first in the projection so getString(0) returns it, while the other
        // columns are read by name.
        Cursor cursor = getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.ORGANIZER, CalendarContract.Events.DURATION, CalendarContract.Events.DESCRIPTION}, CalendarContract.Events.SELF_ATTENDEE_STATUS + "=1", null, null);
        // A null or empty cursor skips the loop. The cursor is still closed at the end.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // The event _ID links a calendar event to a stored meeting through its calendar
                // event id.
                String CalendarID = cursor.getString(0);
                List<Meeting> meetings = new ArrayList<>();
                try {
                    // If this lookup throws, meetings stays empty and the event is treated as new,
                    // so it is inserted.
                    meetings = meetingDao.getMeeting(CalendarID);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                final String desc = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DESCRIPTION));
                // Events with an empty description are skipped, and so are events whose
                // description contains the Google Goals marker.
                if (!TextUtils.isEmpty(desc) && !desc.contains("added from Goals in Google")) {
                    final String title = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE));
                    final String startDate = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART));
                    final String location = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.EVENT_LOCATION));
                    final String organizer = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.ORGANIZER));
                    final String endDate = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTEND));
                    final String duration = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DURATION));
                    String[] getDesc;
                    // notes starts as the whole description and is narrowed only for video-call
                    // descriptions.
                    String googleMeetingUrl = "", googleMeetingNumber = "", googleMeetingMoreNumber = "", notes = desc;
                    // Split a Google Meet description into join link, phone numbers and the user's own notes
                    if (!TextUtils.isEmpty(desc) && desc.contains("video call.")) {
                        // With two or more markers, the text before the first marker becomes the
                        // notes and the lines come from the second part. For example,
                        // "A-::~:~:B-::~:~:C" splits into three parts, so notes is "A" and the
                        // lines are read from "B".
                        if (desc.split("-::~:~:").length > 2) {
                            getDesc = desc.split("-::~:~:")[1].split("\n");
                            notes = desc.split("-::~:~:")[0];
                        } else {
                            getDesc = desc.split("\n");
                        }
                        // Each line is classified by prefix, first match wins. A later line of the
                        // same kind overwrites an earlier one.
                        for (int i = 0; i < getDesc.length; i++) {
                            if (getDesc[i].startsWith("Join: ")) {
                                googleMeetingUrl = getDesc[i];
                            } else if (getDesc[i].startsWith("View more phone numbers: ")) {
                                googleMeetingMoreNumber = getDesc[i];
                            } else if (getDesc[i].startsWith("(")) {
                                googleMeetingNumber = getDesc[i];
                            } else {
                                // notes still equals desc only when no marker split happened and
                                // no line has been taken yet. So only the first unprefixed line
                                // that does not start with "-::" becomes the notes.
                                if (!getDesc[i].startsWith("-::") && notes.equalsIgnoreCase(desc)) {
                                    notes = getDesc[i];
                                }
                            }
                        }
                    }
                    // Formats the full weekday name of the start time in the selected language,
                    // which is stored as the day label of the time entry.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE", new Locale(language));
                    // DTSTART holds milliseconds since the epoch, read as a string and parsed.
                    Date resultDate = new Date(Long.parseLong(startDate));
                    String titleDay = sdf.format(resultDate);
                    List<AddPeople> addPeopleList = new ArrayList<>();
                    // Queries the attendees of this event only, binding the event id as a
                    // selection argument.
                    Cursor cursor_attendees = getContentResolver().query(CalendarContract.Attendees.CONTENT_URI, new String[]{CalendarContract.Attendees.EVENT_ID, CalendarContract.Attendees.ATTENDEE_NAME, CalendarContract.Attendees.ATTENDEE_EMAIL}, CalendarContract.Attendees.EVENT_ID + "=?", new String[]{CalendarID}, null);
                    if (cursor_attendees != null && cursor_attendees.getCount() > 0) {
                        cursor_attendees.moveToFirst();
                        do {
                            String attendeeName = cursor_attendees.getString(1);
                            String attendeeEmail = cursor_attendees.getString(2);
                            // Attendees with no email, or whose email equals the organizer, are
                            // left out. An event where the organizer is the only attendee
                            // therefore produces no meeting.
                            if (attendeeEmail != null && !attendeeEmail.equals(organizer)) {
                                AddPeople addPeople = new AddPeople();
                                // An attendee with no name is listed by email.
                                if (TextUtils.isEmpty(attendeeName)) {
                                    attendeeName = attendeeEmail;
                                }
                                addPeople.setName(attendeeName);
                                addPeople.setEmailId(attendeeEmail);
                                addPeopleList.add(addPeople);
                            }
                        } while (cursor_attendees.moveToNext());
                    }
                    if (cursor_attendees != null) {
                        cursor_attendees.close();
                    }
                    // Only events with at least one remaining attendee become meetings. All others
                    // are ignored without being stored.
                    if (addPeopleList.size() > 0) {
                        Meeting meeting = new Meeting();
                        meeting.setMeetingName(title);
                        meeting.setDuration(duration);
                        meeting.setLocation(location);
                        // The event organizer is stored as the login mail id of the meeting.
                        meeting.setLoginMailId(organizer);
                        meeting.setAddPeopleList(addPeopleList);
                        meeting.setGoogleMeetUrl(googleMeetingUrl);
                        meeting.setGoogleMeetNumber(googleMeetingNumber);
                        meeting.setGoogleMeetMoreNumber(googleMeetingMoreNumber);
                        if (!TextUtils.isEmpty(notes)) {
                            meeting.setNotes(notes);
                        }

                        List<Meeting.AvailibilityTime> availibilityTimes = new ArrayList<>();
                        // A time entry is added only when both start and end are present. Without
                        // one, the meeting sorts after timed meetings.
                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate))
                            availibilityTimes.add(new Meeting.AvailibilityTime(titleDay, Long.parseLong(startDate), Long.parseLong(endDate), titleDay));
                        meeting.setAvailibilityTimeList(availibilityTimes);

                        meeting.setCalendar(true);
                        // Marks the meeting as calendar-sourced and keeps its event id, so later
                        // syncs find it through getMeeting.
                        meeting.setCalendarEventId(CalendarID);
                        if (meetings.size() == 0) {
                            // The list change is posted to the UI thread, where the adapter reads
                            // the list, while the database write below stays on the io thread.
                            runOnUiThread(() -> {
                                if (meetingList.size() > 0) {
                                    meetingList.add(0, meeting);
                                } else {
                                    meetingList.add(meeting);
                                }
                            });
                            try {
                                meetingDao.createOrUpdate(meeting);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reuses the id of the first stored match, so the update replaces that
                            // row instead of adding a new one.
                            meeting.setId(meetings.get(0).getId());
                            runOnUiThread(() -> {
                                // Replaces every list entry that has the same non-empty calendar
                                // event id with the fresh copy.
                                for (int i = 0; i < meetingList.size(); i++) {
                                    if (!TextUtils.isEmpty(meetingList.get(i).getCalendarEventId()) && !TextUtils.isEmpty(meeting.getCalendarEventId()) && meetingList.get(i).getCalendarEventId().equals(meeting.getCalendarEventId())) {
                                        meetingList.set(i, meeting);
                                    }
                                }
                            });
                            try {
                                meetingDao.update(meeting);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        // Refreshes the whole adapter once for each event that produced a meeting.
                        runOnUiThread(() -> meetingAdapter.notifyDataSetChanged());
                    }
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }


    /**
     * Shows the progress indicator while the Google account picker is open. The result callback
     * hides it on success, failure and cancel.
     */
    private void signIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        mGoogleLoginForResult.launch(signInIntent);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mGoogleLoginForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // getResult throws ApiException when sign-in failed. That path hides the
                        // progress and leaves the login panel visible.
                        GoogleSignInAccount account = task.getResult(ApiException.class);
                        handleSignInResult(account);
                        Snackbar.make(binding.getRoot(), getString(R.string.login_success), Snackbar.LENGTH_SHORT).show();
                    } catch (ApiException e) {
                        e.printStackTrace();
                        binding.progress.setVisibility(View.GONE);
                    }
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            });

    /**
     * Handles results from the details screen. A delete removes the row at selectedPosition and
     * updates the no-data layout. An edit replaces that row with the returned meeting. Other
     * results and missing data change nothing.
     */
    ActivityResultLauncher<Intent> mMeetingDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Meeting meeting = (Meeting) result.getData().getSerializableExtra("meeting_details");
                        boolean isDelete = result.getData().getBooleanExtra("delete", false);
                        boolean isEdit = result.getData().getBooleanExtra("isEdit", false);
                        if (isDelete) {
                            meetingList.remove(selectedPosition);
                            meetingAdapter.notifyItemRemoved(selectedPosition);
                            if (meetingList.size() > 0) {
                                binding.loutNoData.setVisibility(View.GONE);
                            } else {
                                binding.loutNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (isEdit) {
                            meetingList.set(selectedPosition, meeting);
                            meetingAdapter.notifyItemChanged(selectedPosition);
                        }
                    }
                }
            });

    /**
     * Saves the name, email, photo URL (an empty string when there is none) and the login flag to
     * preferences. It then switches from the login panel to the meeting list and hides the
     * progress indicator.
     */
    private void handleSignInResult(GoogleSignInAccount account) {
        String username = account.getDisplayName();
        String imageUrl = (account.getPhotoUrl() != null) ? account.getPhotoUrl().toString() : "";
        String personEmail = account.getEmail();
        AppPreferences.setLoginName(MeetingActivity.this, username);
        AppPreferences.setLoginEmailId(MeetingActivity.this, personEmail);
        AppPreferences.setLoginProfile(MeetingActivity.this, imageUrl);
        AppPreferences.setIsLogin(MeetingActivity.this, true);
        binding.meetingLayout.setVisibility(View.VISIBLE);
        binding.loginLayout.setVisibility(View.GONE);
        binding.toolbarTitle.setText(getString(R.string.title_meeting));
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Lazily gets one ORMLite helper for this activity, which onDestroy releases once.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes straight away, without the interstitial shown by
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is removed exactly once.
        unregisterReceiver(addMeetingBroadcastReceiver);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            // Cleared after release, so a later getDatabaseHelper call would fetch a new helper
            // instead of reusing the released one.
            databaseHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onResume() {
        // Does nothing beyond the superclass. The receiver is kept from onCreate to onDestroy
        // instead of being tied to resume.
        super.onResume();
    }

    @Override
    public void onItemClick(int position) {
        // Stored before launching, so the details result knows which row to remove or replace.
        selectedPosition = position;
        Meeting meeting = meetingList.get(position);
        mMeetingDetailsForResult.launch(new Intent(this, MeetingDetailsActivity.class).putExtra("meeting_details", meeting));
    }

    @Override
    public void onBackPressed() {
        // A loaded shared interstitial is shown only when ads are not removed. Either way the
        // activity finishes, either right away or after the ad closes or fails to show.
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                    // Clearing the shared ad after use ensures it is not shown a second time.
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    finish();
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
            StartActivity.mInterstitialAd.show(MeetingActivity.this);
        } else {
            finish();
        }
    }
}
