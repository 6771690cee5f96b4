/*
 * Shows the calendar events dated today that are stored in the local database, and lets the user
 * narrow them with a filter sheet. gettingEventAllList queries the DAO, drops task entries and
 * entries whose notes carry the Google Goals marker, and appends the rest to finalEventList and
 * filterEventList, which setAdapterData then shows. The filter sheet first narrows finalEventList
 * into filterEventList by weekday, date range, month or year. getFilterList then applies the
 * birthday, holiday and event categories to build filterSortEventList, which setFilterAdapterData
 * shows. A reload is started by onCreate, setData, a saved or added event, a granted calendar
 * permission or an RxBus UpdateView event, and each of these empties the lists first because the
 * loader only appends to them.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ads.BannerAdManager;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityEventListBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.EventListAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.EventSearchListner;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.ScrollListener;
import calendar.agenda.schedule.event.utils.Utils;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.CalendarView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Implements EventSearchListner so the adapter's row taps come back through onEventClick, which
 * opens the details screen whose result is handled by mEventDetailsForResult.
 */
public class TodayEventListActivity extends BaseThemeActivity implements EventSearchListner {
    ActivityEventListBinding binding;
    /**
     * Raw rows returned by the DAO for today's date string, deduplicated through a HashSet before
     * they are copied into finalEventList.
     */
    List<Event> eventList;
    EventDao eventDao = null;
    /**
     * The events kept after tasks and Goals-marked notes are dropped. Every filter starts from
     * this list, and setToolbarTitle and setScrollToCurrentDate read positions in it.
     * ApplySortingList sorts it in place when it is passed in.
     */
    List<Event> finalEventList;
    /**
     * Output of the date-style step (default, weekday, range, month or year) and the input to
     * getFilterList; it is also the list shown right after a plain load.
     */
    List<Event> filterEventList;
    /**
     * Output of getFilterList: the category matches with reminders removed, deduplicated and
     * sorted by date string. The adapter shows this list once any filter has been applied.
     */
    List<Event> filterSortEventList;
    /**
     * Index to scroll to. It is -1 until ApplySortingList finds an event dated today or later in
     * the current month, and it keeps its last value when a later pass finds nothing.
     */
    int scrollPosition = -1;
    LinearLayoutManager linearLayoutManager;
    EventListAdapter eventListAdapter;
    BottomSheetDialog bottomSheetDialog;
    ImageView defaultImage, dateRangeImage, dayImage, monthImage, yearImage, birthdayImage, holidayImage, eventImage;
    LinearLayout defaultLayout, dateRangeViewLayout, dayLayout, monthViewLayout, yearViewLayout, birthdayLayout, holidayLayout, eventLayout;
    TextView sundayText, mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText;
    /**
     * Weekday names taken from string resources while the user toggles chips. setDayFilterData
     * compares them with SimpleDateFormat "EEEE" output in the default locale, so the two must
     * produce the same text.
     */
    List<String> daySelectList;
    /**
     * Date range picked in the range dialog, with 1-based months as the calendar view reports
     * them. Zero means "not picked", and showFilterDialog sets all six fields to zero each time
     * the sheet opens.
     */
    int startDate = 0, endDate = 1, startMonth = 0, endMonth = 1, startYear = 0, endYear = 1;
    /**
     * selectedView codes the active date filter: 0 default, 1 weekday, 2 date range, 3 month, 4
     * year. setFilterData and changeView switch on these values. selectedDate and selectedYear
     * seed the pickers from today.
     */
    int selectedDate, selectedMonth, selectedYear, selectedView = 0, selectedFilterView = -1;
    /**
     * Palette filled from the rainbow_text array in initView. When the theme type is "type_color",
     * the saved calendar colour index picks from it; the range and weekday dialogs read it, so
     * initView must have run first.
     */
    int[] colors;
    String language;
    /**
     * Lets a denied permission request open the app settings once. The import button sets it back
     * to true. It is set to false when settings are opened or when Dexter reports that a rationale
     * should be shown.
     */
    boolean isAsk = true;

    /**
     * Category toggles that stay set across openings of the filter sheet. When all three are
     * false, getFilterList keeps every event from filterEventList.
     */
    boolean isBirthdaySelect = false;
    boolean isHolidaySelect = false;
    boolean isEventSelect = false;
    private Animation animSlideUp;
    private Animation animSlideDown;
    private Handler handler;

    /**
     * Set from the "eventAsBirthday" intent extra. It fixes the toolbar title, makes the birthday
     * category also match anniversaries, stops setDefaultView from updating the sheet radios, and
     * is handed to the add-event sheet.
     */
    boolean eventAsBirthday;
    DatabaseHelper databaseHelper;

    /**
     * Handles the details screen opened by onEventClick. On RESULT_OK, the returned Intent's
     * "delete" flag and "event_details" event decide whether the matching row is removed or
     * replaced.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The code reads extras from getData() without a null check, so the details
                    // screen has to set a result Intent whenever it returns RESULT_OK.
                    boolean isDelete = result.getData().getBooleanExtra("delete", false);
                    Log.e("bdEventDelete", "==>> -1 " + isDelete);
                    Event event = (Event) result.getData().getSerializableExtra("event_details");
                    if (event != null) {
                        for (int i = 0; i < finalEventList.size(); i++) {
                            // Ternary binds looser than &&, so the name check only gates the
                            // eventId1 comparison: when both names match (or the returned event
                            // has no numeric id, as a renamed calendar event) and both eventId1
                            // values are non-empty, eventId1 decides; otherwise, even when names
                            // differ, the numeric eventId decides, and it must be non-zero on both sides.
                            if ((finalEventList.get(i).getEventname().equalsIgnoreCase(event.getEventname()) || event.getEventId() == 0)
                                    && !TextUtils.isEmpty(finalEventList.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())
                                    ? finalEventList.get(i).getEventId1().equalsIgnoreCase(event.getEventId1())
                                    : finalEventList.get(i).getEventId() != 0 && event.getEventId() != 0 && finalEventList.get(i).getEventId() == event.getEventId()) {
                                if (i < finalEventList.size()) {
                                    if (isDelete) {
                                        // remove(int) returns the event that was taken out, and
                                        // that same object is then removed by equality from the
                                        // two filtered lists.
                                        Event removedEvent = finalEventList.remove(i);
                                        // The removed event is also taken out of the filtered
                                        // lists, so it leaves whichever list is shown.
                                        filterEventList.remove(removedEvent);
                                        filterSortEventList.remove(removedEvent);
                                        eventListAdapter.notifyDataSetChanged();
                                    } else {
                                        // set returns the element that was replaced, so indexOf
                                        // can find the old object in each filtered list. A list
                                        // that does not contain it (index -1) is left alone.
                                        Event oldEvent = finalEventList.set(i, event);
                                        // The old event is replaced at its own index in each
                                        // filtered list, so the shown list is updated too.
                                        int filterIndex = filterEventList.indexOf(oldEvent);
                                        if (filterIndex != -1) {
                                            filterEventList.set(filterIndex, event);
                                        }
                                        int filterSortIndex = filterSortEventList.indexOf(oldEvent);
                                        if (filterSortIndex != -1) {
                                            filterSortEventList.set(filterSortIndex, event);
                                        }
                                        eventListAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Only the first matching row is updated or removed, even if later
                                // rows would also match.
                                break;
                            }
                        }
                    }
                }
            });
    /**
     * True only when both READ_CALENDAR and WRITE_CALENDAR return 0 (PERMISSION_GRANTED). It
     * controls the import button in initView and whether the no-data layout is hidden in
     * setAdapterData and showPermission.
     */
    boolean per = false;

    /**
     * Reloads after a screen launched through this launcher returns RESULT_OK together with a data
     * Intent. A result with no data leaves the list untouched.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        // Same reset as the other reload paths: fresh lists for the raw and kept
                        // events, and filterEventList emptied in place before gettingEventAllList
                        // appends to it.
                        eventList = new ArrayList<>();
                        finalEventList = new ArrayList<>();
                        filterEventList.clear();

                        gettingEventAllList();
                    }
                }
            }
    );

    /**
     * Yesterday as (year, 1-based month, day). Calendar.add rolls month and year, so on 1 March
     * 2024 this returns (2024, 2, 29), and on 1 January 2025 it returns (2024, 12, 31).
     */
    public static Triple<Integer, Integer, Integer> getPreviousDayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new Triple<>(year, month, day);
    }

    /**
     * Today as (year, month, day), with the 0-based Calendar.MONTH shifted to 1-based. On 5 March
     * 2024 the result is (2024, 3, 5).
     */
    public static Triple<Integer, Integer, Integer> getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new Triple<>(year, month, day);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_list);

        int uiMode = getResources().getConfiguration().uiMode;
        handler = new Handler();
        // When started with "isFromMine", the list stays hidden and the spinner shows until
        // setAdapterData reveals the loaded rows.
        if (getIntent().hasExtra("isFromMine")) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.progress.setVisibility(View.VISIBLE);
        }
        binding.icBack.setOnClickListener(view -> {
            finish();
        });

        // Computed here so that initView, called below, can hide the import button when access is
        // already granted.
        per = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == 0 &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == 0;

        // The try-again button on the no-internet layout reruns the full reload in setData.
        binding.btnTryAgain.setOnClickListener(view -> {
            setData();
        });
        // adsShow is passed as the AppOpenManager callback and is called here directly when
        // offline; its body is empty.
        if (!AdsUtils.isConnected(this)) {
            adsShow(true);
        }

        BannerAdManager.INSTANCE.showThemePreviewBanner(this, binding.inBannerView.flBannerView);

        new AppOpenManager(this::adsShow);

        eventAsBirthday = getIntent().getBooleanExtra("eventAsBirthday", false);

        eventList = new ArrayList<>();
        finalEventList = new ArrayList<>();
        filterEventList = new ArrayList<>();
        daySelectList = new ArrayList<>();
        filterSortEventList = new ArrayList<>();
        eventListAdapter = new EventListAdapter(this);
        eventListAdapter.setEventSearchListner(this);
        // Language code chosen by the saved language position. It builds the Locale used for
        // weekday and month names in the toolbar title and for the sort formatter.
        language = this.getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];

        // Calendar Instance
        Calendar calendar = Calendar.getInstance();
        selectedDate = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, and selectedMonth stays 0-based throughout.
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);

        // The subscription is registered before initView starts the first load, so an UpdateView
        // posted from then on triggers a reload.
        subscribeEventUpdate();
        initView();
        binding.txtImportLocalCalendars.setOnClickListener(view -> {
            // Resetting isAsk lets this tap send the user to app settings once more if the request
            // is denied again.
            isAsk = true;
            openPermission();
        });
        Log.e("permission", "per" + per);
    }

    /**
     * Sets the empty-state layout from the current calendar permission. Only screenType 2 also
     * runs checkInt; other values are only logged. With access granted, the no-data layout follows
     * whether filterSortEventList is empty. Without access, the layout shows a fixed message and
     * the banner is hidden.
     */
    private void showPermission(int screenType) {
        per = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == 0) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == 0);
        Log.d("TAG", "showPermission: " + screenType);
        if (per) {
            if (screenType == 2) {
                checkInt();
            }
            // The check looks at filterSortEventList, which only getFilterList fills. On the first
            // load it is still empty, so the no-data layout shows whenever setAdapterData reaches
            // this method through its empty branch.
            if (filterSortEventList != null && filterSortEventList.size() == 0) {
                Log.d("TAG", "loutNoData: 2");
                binding.loutNoData.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                BannerAdManager.INSTANCE.hideBanner(this, binding.inBannerView.flBannerView);
            } else {
                binding.loutNoData.setVisibility(View.GONE);
            }
        } else {
            binding.progress.setVisibility(View.GONE);
            Log.d("TAG", "loutNoData: 3");
            binding.loutNoData.setVisibility(View.VISIBLE);
            BannerAdManager.INSTANCE.hideBanner(this, binding.inBannerView.flBannerView);
            binding.mTVPermissionText.setText("No Local Events & holiday");
        }
    }

    /**
     * Retry path. checkInt first updates the no-internet layout and the FAB. Offline, the method
     * stops after a toast. Online, it binds the location API when the stored key equals "",
     * subscribes again, empties the lists and reruns initView, which reloads on a background
     * thread.
     */
    public void setData() {
        checkInt();
        if (!AdsUtils.isConnected(this)) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
        } else {
            if (Objects.equals(AppPreferences.getEventAPIKey(this), "")) {
                Utils.bindLocationAPI(this);
            }
            subscribeEventUpdate();
            // gettingEventAllList appends, so the lists are emptied before the reload.
            eventList = new ArrayList<>();
            finalEventList = new ArrayList<>();
            filterEventList.clear();
            initView();
            binding.progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the list screen and starts a load. It is called from onCreate and again from setData,
     * so the recycler setup, listeners and theme colour are applied each time. The theme colour
     * tints the Lottie add animation, the year banner and the add button.
     */
    public void initView() {
        animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // The slide-up animation hides the year banner when it ends; setToolbarTitle starts the
        // slide-down that shows it.
        animSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.snacLyt.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The colours are copied into a plain int array and the TypedArray is recycled right
        // after, as TypedArray requires.
        TypedArray a = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[a.length()];
        for (int i = 0; i < a.length(); i++) {
            colors[i] = a.getColor(i, 0);
        }
        a.recycle();
        int color = 0;
        // With theme type "type_color", a palette index is used. Otherwise the theme's accent
        // colour string is parsed with Color.parseColor.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        int finalColor = color;
        // KeyPath("**") matches every layer, so the whole add animation is tinted with the theme
        // colour in SRC_ATOP mode.
        binding.lottieAddEvent.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                frameInfo -> new PorterDuffColorFilter(finalColor, PorterDuff.Mode.SRC_ATOP)
        );
        binding.snacLyt.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(eventListAdapter);
        // Both scroll directions refresh the toolbar date from the first visible row.
        // findFirstVisibleItemPosition returns -1 when there are no rows, which is skipped.
        binding.recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (pos > -1)
                    setToolbarTitle(pos);
            }

            @Override
            public void onScrollDown() {
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (pos > -1)
                    setToolbarTitle(pos);
            }
        });

        binding.progress.setVisibility(View.VISIBLE);
        // The DAO query runs off the UI thread. gettingEventAllList hands the view update back
        // through runOnUiThread(setAdapterData).
        new Thread(() -> {
            gettingEventAllList();
        }).start();


        binding.addEvent.setRippleColor(color);
        binding.addEvent.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.addEvent.setOnClickListener(view -> {
            showEventDialog();
        });
        binding.eventFilter.setOnClickListener(view -> {
            showFilterDialog();
        });

        // The import button shows only while calendar access is missing.
        binding.txtImportLocalCalendars.setVisibility(per ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for both calendar permissions through Dexter. If both are granted, the shared event
     * list is rebuilt and the screen reloads. If not, and isAsk is still true, app settings open
     * with request code 101, and onActivityResult calls this method again on return. By then isAsk
     * is false, so a second denial does not reopen settings.
     */
    private void openPermission() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // check if all permissions are granted
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            // The event list singleton is nulled and rebuilt so it reads calendars
                            // again now that access is granted, and the lists are cleared before
                            // the reload appends to them. The rebuild runs off the UI thread; the
                            // lists and views are updated through runOnUiThread.
                            new Thread(() -> {
                                GetEventList.getEventList = null;
                                GetEventList.getEventListInstance(TodayEventListActivity.this);
                                runOnUiThread(() -> {
                                    binding.progress.setVisibility(View.VISIBLE);
                                    binding.txtImportLocalCalendars.setVisibility(View.GONE);
                                    finalEventList.clear();
                                    filterEventList.clear();
                                    per = true;
                                    gettingEventAllList();
                                });
                            }).start();

                        } else if (isAsk) {
                            isAsk = false;

                            // Stops the app-open ad that would otherwise show when the user
                            // returns from the settings screen.
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", TodayEventListActivity.this.getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 101);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Lets the system permission dialog continue. Clearing isAsk means a
                        // denial that follows does not redirect to settings.
                        permissionToken.continuePermissionRequest();
                        isAsk = false;
                    }
                })
                .check();
    }

    /**
     * Opens the add-event sheet only while the activity is not finishing or destroyed. Saving
     * shows a toast, shows the banner again and reloads today's events with the usual list reset.
     */
    private void showEventDialog() {
        if (!isFinishing() && !isDestroyed()) {
            EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance("", "", eventAsBirthday, new EventBottomSheetDialog.SaveListener() {
                @Override
                public void onSave(Event event) {
                    Toast.makeText(TodayEventListActivity.this, "Save Event", Toast.LENGTH_SHORT).show();
                    BannerAdManager.INSTANCE.showThemePreviewBanner(TodayEventListActivity.this, binding.inBannerView.flBannerView);

                    eventList = new ArrayList<>();
                    finalEventList = new ArrayList<>();
                    filterEventList.clear();

                    gettingEventAllList();
                }

                @Override
                public void onDialogShow() {

                }

                @Override
                public void onDismiss() {

                }
            });

            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * In birthday mode, the title is a fixed string. Otherwise it formats the event at that index
     * of finalEventList. For example, an event on 2024-03-05 with language "en" gives "Tue, 5 Mar
     * 2024". Indices outside the list, including -1, leave the title unchanged.
     */
    public void setToolbarTitle(int position) {
        if (eventAsBirthday) {
            binding.toolbarTitle.setText(getResources().getString(R.string.title_birthday_anniversary));
        } else {
            if (position > -1 && position < finalEventList.size()) {
                Event event = finalEventList.get(position);
                // The event's LocalDate is preferred. Otherwise its ISO date string is parsed.
                LocalDate eventDate = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);

                String dayName = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(eventDate.getDayOfWeek());
                String monthName = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(eventDate.getMonth());
                String labelTitle = dayName + ", " + eventDate.getDayOfMonth() + " " + monthName + " " + eventDate.getYear();

                String eventYear = "" + eventDate.getYear();
                // tempYear starts at 0, so the first title always shows the year banner. After
                // that, the banner appears only when a later year comes into view; moving to an
                // earlier year just lowers tempYear. The banner slides up 3000 ms later, and the
                // end of that animation hides it.
                if (tempYear < eventDate.getYear()) {
                    binding.snacLyt.snackText.setText(eventYear);
                    binding.snacLyt.getRoot().setVisibility(View.VISIBLE);
                    binding.snacLyt.getRoot().startAnimation(animSlideDown);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.snacLyt.getRoot().startAnimation(animSlideUp);
                        }
                    }, 3000);
                }
                tempYear = eventDate.getYear();
                binding.toolbarTitle.setText(labelTitle);
            }
        }
    }

    /**
     * Year of the most recent title, compared in setToolbarTitle to decide whether to show the
     * year banner.
     */
    private int tempYear = 0;

    /**
     * Opens the ORMLite helper on first use and keeps it. onDestroy releases it only when it was
     * opened, so getHelper and releaseHelper stay paired.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Queries today's events by ISO date, for example "2024-03-05", and appends the kept ones to
     * finalEventList and filterEventList without clearing them, so callers must empty the lists
     * first. It runs on whichever thread calls it. On SQLException the trace is printed and
     * setAdapterData is not posted, so the spinner stays up.
     */
    private void gettingEventAllList() {
        try {
            eventDao = getDatabaseHelper().getEventDao();
            eventList = eventDao.getDateWiseEventList(LocalDate.now().toString());

            // The raw HashSet drops duplicates according to Event's equals and hashCode, and it
            // does not keep the query's order.
            HashSet hs = new HashSet();
            hs.addAll(eventList);
            eventList.clear();
            eventList.addAll(hs);
            Log.d("TAG", "gettingEventAllList: eventList => " + eventList.size());
            for (int i = 0; i < eventList.size(); i++) {
                Event event = eventList.get(i);
                if (event != null) {
                    // Task entries, and entries whose notes contain the Goals marker text, are
                    // left out of every list on this screen.
                    if (event.getType() == Constant.TYPE_TASK) {
                        continue;
                    }
                    if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes())) {
                        if (event.getNotes().contains("added from Goals in Google")) {
                            continue;
                        }
                    }
                    finalEventList.add(event);
                }
            }
            Log.d("TAG", "gettingEventAllList: finalEventList => " + finalEventList.size());
            // filterEventList starts as a full copy of the kept events, so the first view is
            // unfiltered.
            filterEventList.addAll(finalEventList);
            Log.d("TAG", "gettingEventAllList: filterEventList => " + filterEventList.size());
            runOnUiThread(this::setAdapterData);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * With at least one event, shows filterEventList, hides the spinner, and hides the no-data
     * layout only when calendar access is granted. With none, hides the list and lets
     * showPermission(2) run checkInt and show the empty state.
     */
    private void setAdapterData() {
        if (filterEventList != null && filterEventList.size() >= 1) {
            Log.e("&&&&&", "=====1=== setEventList==> if ");
            eventListAdapter.setEventList(filterEventList);
            binding.progress.setVisibility(View.GONE);
            if (per)
                binding.loutNoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            Log.e("&&&&&", "=====1=== setEventList==> else ");
            binding.recyclerView.setVisibility(View.GONE);
            showPermission(2);
        }
    }

    /**
     * Sorts the given list in place by date and returns the same list object. Pairs with a null
     * event or a missing date compare as equal. It then sets scrollPosition to the first event
     * dated today, or else to the first later day in the current month and year. For today
     * 2024-03-05 and sorted dates 03-01, 03-04, 03-07, the result is 2. A date in a later month
     * does not count.
     */
    public List<Event> ApplySortingList(List<Event> dataList) {
        Collections.sort(dataList, (o1, o2) -> {
            if (o1 != null && o2 != null) {
                // The formatter is built on each comparison and parses yyyy-MM-dd strings for
                // events that have no LocalDate.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
                LocalDate date1 = o1.getLocalDate() != null ? o1.getLocalDate() : !TextUtils.isEmpty(o1.getDate()) ? LocalDate.parse(o1.getDate(), formatter) : null;
                LocalDate date2 = o2.getLocalDate() != null ? o2.getLocalDate() : !TextUtils.isEmpty(o2.getDate()) ? LocalDate.parse(o2.getDate(), formatter) : null;
                if (date1 != null && date2 != null)
                    return date1.compareTo(date2);
            }
            return 0;
        });

        LocalDate currentDate = LocalDate.now();
        for (int i = 0; i < dataList.size(); i++) {
            // An event with no date makes date.toString() throw inside this try, so it is skipped
            // and the scan goes on to the next index.
            try {
                Event event = dataList.get(i);
                LocalDate date = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);
                if (currentDate.toString().equalsIgnoreCase(date.toString())) {
                    scrollPosition = i;
                    break;
                } else if (date.getYear() == currentDate.getYear() && date.getMonth().getValue() == currentDate.getMonth().getValue() && date.getDayOfMonth() > currentDate.getDayOfMonth()) {
                    scrollPosition = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataList;
    }

    /**
     * Scrolls to scrollPosition when ApplySortingList has set it. Otherwise it scans
     * finalEventList for the first event dated today or later, comparing ISO date strings and
     * parsed dates. Either way, it finishes by updating the title, which ignores -1.
     */
    public void setScrollToCurrentDate() {
        if (finalEventList != null) {
            if (finalEventList.size() != 0) {
                if (scrollPosition != -1) {
                    binding.recyclerView.scrollToPosition(scrollPosition);
                } else {
                    LocalDate currentDate = LocalDate.now();
                    currentDate.plusDays(1);
                    for (int i = 0; i < finalEventList.size(); i++) {
                        try {
                            Event event = finalEventList.get(i);
                            // Unlike the other date lookups, this one prefers the date string and
                            // falls back to the LocalDate. An event with neither throws and is
                            // skipped by the catch.
                            String eventDate = event.getDate();
                            if (TextUtils.isEmpty(eventDate)) {
                                eventDate = event.getLocalDate().toString();
                            }
                            if (currentDate.toString().equalsIgnoreCase(eventDate)) {
                                scrollPosition = i;
                                binding.recyclerView.scrollToPosition(scrollPosition);
                                break;
                            } else if (currentDate.isBefore(LocalDate.parse(eventDate))) {
                                scrollPosition = i;
                                binding.recyclerView.scrollToPosition(scrollPosition);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                setToolbarTitle(scrollPosition);
            }
        }
    }

    /**
     * Hides the keyboard for the given field's window. Any exception, such as a null field, is
     * printed and ignored.
     */
    protected void hideSoftKeyboard(EditText input) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the filter sheet. It clears the range fields, restores the radio and category marks
     * from saved state, and wires each option to its picker. Cancel only closes the sheet and
     * resets selectedView to 0 without re-filtering. Apply runs setFilterData, except that the
     * range option first requires all six range fields to be non-zero.
     */
    public void showFilterDialog() {
        startYear = 0;
        startMonth = 0;
        startDate = 0;
        endMonth = 0;
        endDate = 0;
        endYear = 0;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_event_filter);
        bottomSheetDialog.getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.ads_bg_color));
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Forces the sheet fully open so every option is visible without dragging.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        defaultLayout = bottomSheetDialog.findViewById(R.id.defaultLayout);
        dateRangeViewLayout = bottomSheetDialog.findViewById(R.id.dateRangeViewLayout);
        dayLayout = bottomSheetDialog.findViewById(R.id.dayLayout);
        monthViewLayout = bottomSheetDialog.findViewById(R.id.monthViewLayout);
        yearViewLayout = bottomSheetDialog.findViewById(R.id.yearViewLayout);

        defaultImage = bottomSheetDialog.findViewById(R.id.defaultImage);
        dateRangeImage = bottomSheetDialog.findViewById(R.id.dateRangeImage);
        dayImage = bottomSheetDialog.findViewById(R.id.dayImage);
        monthImage = bottomSheetDialog.findViewById(R.id.monthImage);
        yearImage = bottomSheetDialog.findViewById(R.id.yearImage);

        birthdayLayout = bottomSheetDialog.findViewById(R.id.birthdayLayout);
        holidayLayout = bottomSheetDialog.findViewById(R.id.holidayLayout);
        eventLayout = bottomSheetDialog.findViewById(R.id.eventLayout);

        birthdayImage = bottomSheetDialog.findViewById(R.id.birthdayImage);
        holidayImage = bottomSheetDialog.findViewById(R.id.holidayImage);
        eventImage = bottomSheetDialog.findViewById(R.id.eventImage);

        TextView cancelSorting = bottomSheetDialog.findViewById(R.id.cancelSorting);
        TextView applySorting = bottomSheetDialog.findViewById(R.id.applySorting);

        cancelSorting.setOnClickListener(view -> {
            selectedView = 0;
            if (!isFinishing())
                bottomSheetDialog.dismiss();
        });

        applySorting.setOnClickListener(view -> {
            if (selectedView == 2) {
                // Because the range fields were zeroed when the sheet opened, applying the range
                // option needs both ends picked again in this session. If they are missing, a
                // toast shows and the sheet stays open.
                if (startYear != 0 && startMonth != 0 && startDate != 0 && endMonth != 0 && endDate != 0 && endYear != 0) {
                    setFilterData();
                    if (!isFinishing())
                        bottomSheetDialog.dismiss();
                } else {
                    Toast.makeText(this, "Please Select Filater", Toast.LENGTH_SHORT).show();
                }
            } else {
                setFilterData();
                if (!isFinishing())
                    bottomSheetDialog.dismiss();
            }
        });

        // Marks the radio for the current selectedView, so reopening the sheet shows the last
        // chosen date filter.
        changeView(selectedView);
        if (isBirthdaySelect) {
            birthdayImage.setImageResource(R.drawable.ic_rad_btn_selected);
        } else {
            birthdayImage.setImageResource(R.drawable.ic_radio);
        }

        if (isHolidaySelect) {
            holidayImage.setImageResource(R.drawable.ic_rad_btn_selected);
        } else {
            holidayImage.setImageResource(R.drawable.ic_radio);
        }

        if (isEventSelect) {
            eventImage.setImageResource(R.drawable.ic_rad_btn_selected);
        } else {
            eventImage.setImageResource(R.drawable.ic_radio);
        }

        defaultLayout.setOnClickListener(view -> {
            setDefaultView();
        });

        // Each date option stores its code and updates the radios, then opens its picker. The
        // weekday, month and year pickers apply their filter from their own confirm actions; the
        // range dialog only collects dates for the sheet's Apply.
        dayLayout.setOnClickListener(view -> {
            selectedView = 1;
            changeView(selectedView);
            showDatePickerLayout();
        });

        dateRangeViewLayout.setOnClickListener(view -> {
            selectedView = 2;
            changeView(selectedView);
            showDateRangePickerDialog();
        });

        monthViewLayout.setOnClickListener(view -> {
            selectedView = 3;
            changeView(selectedView);
            showMonthPickerDialog();
        });

        yearViewLayout.setOnClickListener(view -> {
            selectedView = 4;
            changeView(selectedView);
            showYearPickerDialog();
        });

        // Category toggles only flip a flag and an icon. They take effect on the next
        // getFilterList run, from the sheet's Apply or from a picker's confirm action.
        birthdayLayout.setOnClickListener(view -> {
            selectedFilterView = 0;
            if (isBirthdaySelect) {
                isBirthdaySelect = false;
                birthdayImage.setImageResource(R.drawable.ic_radio);
            } else {
                isBirthdaySelect = true;
                birthdayImage.setImageResource(R.drawable.ic_rad_btn_selected);
            }
        });

        holidayLayout.setOnClickListener(view -> {
            selectedFilterView = 1;
            if (isHolidaySelect) {
                isHolidaySelect = false;
                holidayImage.setImageResource(R.drawable.ic_radio);
            } else {
                isHolidaySelect = true;
                holidayImage.setImageResource(R.drawable.ic_rad_btn_selected);
            }
        });

        eventLayout.setOnClickListener(view -> {
            selectedFilterView = 2;
            if (isEventSelect) {
                isEventSelect = false;
                eventImage.setImageResource(R.drawable.ic_radio);
            } else {
                isEventSelect = true;
                eventImage.setImageResource(R.drawable.ic_rad_btn_selected);
            }
        });
        if (!isFinishing())
            bottomSheetDialog.show();
    }

    /**
     * Runs the date filter for selectedView. Each branch ends in getFilterList, so the category
     * toggles are applied as well. Codes outside 0–4 do nothing.
     */
    public void setFilterData() {
        switch (selectedView) {
            case 0:
                setDefaultView();
                break;
            case 1:
                setDayFilterData();
                break;
            case 2:
                setDateRangeFilterData();
                break;
            case 3:
                setMonthFilterData();
                break;
            case 4:
                setYearFilterData();
                break;
        }
    }

    /**
     * For each event in filterEventList, adds one copy for every category it matches, or the event
     * itself when no category is selected. After each event, reminders are stripped and the list
     * is re-sorted through ApplySortingList, which also updates scrollPosition. The HashSet
     * afterwards removes repeats, and the final string sort restores date order.
     */
    public void getFilterList() {
        Log.e("&&&&&", "=getFilterList=call=> ");
        filterSortEventList.clear();
        for (int i = 0; i < filterEventList.size(); i++) {
            Event event = filterEventList.get(i);
            try {
                List<String> eventTypeList = event.getEventType();
                if (eventTypeList == null)
                    eventTypeList = new ArrayList<>();

                // In birthday mode, the birthday category also matches the anniversary type label.
                // Otherwise only the birthday flag or the birthday label count.
                if (eventAsBirthday) {
                    if (isBirthdaySelect && (event.isBirthday() || eventTypeList.contains(getString(R.string.title_birthday)) || eventTypeList.contains(getString(R.string.title_anniversary)))) {
                        filterSortEventList.add(event);
                    }
                } else {
                    if (isBirthdaySelect && (event.isBirthday() || eventTypeList.contains(getString(R.string.title_birthday)))) {
                        filterSortEventList.add(event);
                    }
                }

                if (isEventSelect && event.getType() == Constant.TYPE_ADD_EVENT) {
                    filterSortEventList.add(event);
                }

                // The holiday category accepts only default-type events that are also all-day.
                if (isHolidaySelect && (event.getType() == Constant.TYPE_DEFAULT_EVENT)) {
                    if (event.isAllDay())
                        filterSortEventList.add(event);
                }

                if (!isEventSelect && !isHolidaySelect && !isBirthdaySelect) {
                    filterSortEventList.add(event);
                }

                // The local list shadows the eventList field. Reminder-type entries are dropped
                // here on every pass, so they never reach the adapter through this path.
                List<Event> eventList = filterSortEventList.stream()
                        .filter(o -> o.getType() != Constant.TYPE_REMINDER).collect(Collectors.toList());
                filterSortEventList.clear();
                filterSortEventList.addAll(ApplySortingList(eventList));
            } catch (Exception e) {
                Log.e("&&&&&", "=Exception==> " + e.getMessage());
                e.printStackTrace();
            }
        }
        // An event that matched several categories was added more than once above; the HashSet
        // keeps one copy but loses the order.
        HashSet hs = new HashSet();
        hs.addAll(filterSortEventList);
        filterSortEventList.clear();
        filterSortEventList.addAll(hs);
        // ISO yyyy-MM-dd strings compare lexically in date order, so this string sort matches a
        // date sort. An event without a date string is ordered by its LocalDate in the same form.
        Collections.sort(filterSortEventList, new Comparator<Event>() {
            @Override
            public int compare(Event m1, Event m2) {
                // Events with neither a date string nor a LocalDate get "", which sorts before
                // every dated event.
                String date1 = !TextUtils.isEmpty(m1.getDate()) ? m1.getDate() : m1.getLocalDate() != null ? m1.getLocalDate().toString() : "";
                String date2 = !TextUtils.isEmpty(m2.getDate()) ? m2.getDate() : m2.getLocalDate() != null ? m2.getLocalDate().toString() : "";
                return date1.compareTo(date2);
            }
        });

        setFilterAdapterData();
    }

    /**
     * With matches, shows filterSortEventList, scrolls toward today and reveals the list.
     * showPermission(3) then re-checks calendar access, and without it the no-data layout is shown
     * again over the list. With no matches, shows the no-data layout and hides the banner.
     */
    private void setFilterAdapterData() {
        if (filterSortEventList != null && filterSortEventList.size() >= 1) {
            Log.e("&&&&&", "=====2=== setEventList==> ");
            eventListAdapter.setEventList(filterSortEventList);
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.loutNoData.setVisibility(View.GONE);
            showPermission(3);
        } else if (filterSortEventList != null && filterSortEventList.isEmpty()) {
            Log.d("TAG", "loutNoData: 1");
            binding.loutNoData.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
            BannerAdManager.INSTANCE.hideBanner(this, binding.inBannerView.flBannerView);
        } else {
            Log.e("&&&&&", "=====33=== setEventList==> ");
            binding.recyclerView.setVisibility(View.GONE);
            checkInt();
            showPermission(4);
        }
    }

    /**
     * Resets the date filter to "all". finalEventList is sorted in place, which also changes the
     * indices used by setToolbarTitle, and then copied into filterEventList before the category
     * step. Back press also uses this method to clear an active filter.
     */
    public void setDefaultView() {
        selectedView = 0;
        if (!eventAsBirthday)
            changeView(selectedView);

        filterEventList.clear();
        filterEventList.addAll(ApplySortingList(finalEventList));

        getFilterList();
    }

    /**
     * Marks exactly one of the five date radios for view codes 0 to 4. The sheet's image views
     * must already be looked up, which showFilterDialog does. Other codes leave the icons as they
     * are.
     */
    public void changeView(int view) {
        switch (view) {
            case 0:
                defaultImage.setImageResource(R.drawable.ic_rad_btn_selected);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 1:
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_rad_btn_selected);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 2:
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_rad_btn_selected);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 3:
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_rad_btn_selected);
                break;
            case 4:
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_rad_btn_selected);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
        }
    }

    /**
     * Range dialog for the range option. The calendar allows years 2000 to 5000 and opens on the
     * stored date, with the 0-based month shifted to 1-based. The first tap sets the start and the
     * second tap sets the end, both written to the range fields with 1-based months. Apply only
     * closes the dialog; filtering waits for the sheet's Apply.
     */
    public void showDateRangePickerDialog() {
        int color = 0;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        Dialog dateRangePickerDialog = new Dialog(this);
        dateRangePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dateRangePickerDialog.setContentView(R.layout.dialog_range_date_picker);
        dateRangePickerDialog.setCancelable(true);
        dateRangePickerDialog.setCanceledOnTouchOutside(true);
        TextView cancelSelection = dateRangePickerDialog.findViewById(R.id.cancelSelection);
        TextView applySelection = dateRangePickerDialog.findViewById(R.id.applySelection);
        ImageView leftClick = dateRangePickerDialog.findViewById(R.id.leftClick);
        ImageView rightClick = dateRangePickerDialog.findViewById(R.id.rightClick);
        TextView monthName = dateRangePickerDialog.findViewById(R.id.monthName);
        TextView startDateSelected = dateRangePickerDialog.findViewById(R.id.startDateSelected);
        TextView startDateSelectionView = dateRangePickerDialog.findViewById(R.id.startDateSelectionView);
        TextView endDateSelected = dateRangePickerDialog.findViewById(R.id.endDateSelected);
        TextView endDateSelectionView = dateRangePickerDialog.findViewById(R.id.endDateSelectionView);

        applySelection.setTextColor(color);
        startDateSelectionView.setBackgroundColor(color);
        endDateSelectionView.setBackgroundColor(color);

        LocalDate locDate = LocalDate.now();
        if (locDate.getYear() != locDate.getYear()) {
            monthName.setText(Utils.getMonthName(this, locDate.getMonthValue()) + " " + locDate.getYear());
        } else {
            monthName.setText(Utils.getMonthName(this, locDate.getMonthValue()));
        }
        // Both labels start at today in D-M-YYYY form, for example 5-3-2024, until a range is
        // tapped.
        startDateSelected.setText((locDate.getDayOfMonth()) + "-" + locDate.getMonthValue() + "-" + locDate.getYear());
        endDateSelected.setText((locDate.getDayOfMonth()) + "-" + locDate.getMonthValue() + "-" + locDate.getYear());


        com.haibin.calendarview.CalendarView calendarView = dateRangePickerDialog.findViewById(R.id.calendarView);
        calendarView.setMinMaxYear(2000, 5000, selectedYear, (selectedMonth + 1), selectedDate);
        calendarView.clearSingleSelect();
        // The header shows the month name, with the year added when the shown year differs from
        // the current one.
        calendarView.setOnMonthChangeListener((year, month) -> {
            if (locDate.getYear() != year) {
                monthName.setText(Utils.getMonthName(this, month) + " " + year);
            } else {
                monthName.setText(Utils.getMonthName(this, month));
            }
        });

        // An earlier range is drawn again only when all six fields are set. Opening the sheet
        // clears them, so this applies to reopening the dialog in the same sheet session.
        if (startYear != 0 && startMonth != 0 && startDate != 0 && endMonth != 0 && endDate != 0 && endYear != 0) {
            calendarView.setRange(startYear, startMonth, startDate, endYear, endMonth, endDate);
        }

        leftClick.setOnClickListener(view -> {
            calendarView.scrollToPre();
        });

        rightClick.setOnClickListener(view -> {
            calendarView.scrollToNext();
        });

        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {

            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                // isEnd tells which end was tapped. The colour bar then moves under the label that
                // will be set next.
                if (isEnd) {
                    endDate = calendar.getDay();
                    endMonth = calendar.getMonth();
                    endYear = calendar.getYear();
                    endDateSelected.setText(endDate + "-" + endMonth + "-" + endYear);
                    startDateSelectionView.setVisibility(View.VISIBLE);
                    endDateSelectionView.setVisibility(View.GONE);
                } else {
                    startDate = calendar.getDay();
                    startMonth = calendar.getMonth();
                    startYear = calendar.getYear();
                    startDateSelected.setText(startDate + "-" + startMonth + "-" + startYear);
                    startDateSelectionView.setVisibility(View.GONE);
                    endDateSelectionView.setVisibility(View.VISIBLE);
                }
            }
        });

        applySelection.setOnClickListener(view -> {
            if (!isFinishing())
                dateRangePickerDialog.dismiss();
        });

        // Cancel clears the range and sets selectedView back to 0, so the sheet's Apply then takes
        // the default path even though the range radio still looks selected.
        cancelSelection.setOnClickListener(view -> {
            startYear = 0;
            startMonth = 0;
            startDate = 0;
            endMonth = 0;
            endDate = 0;
            endYear = 0;
            if (!isFinishing())
                dateRangePickerDialog.dismiss();

            selectedView = 0;
        });

        dateRangePickerDialog.show();
    }

    /**
     * Weekday dialog. Each chip toggles its localized day name in daySelectList and switches
     * between the tinted rounded shape with white text and the bordered shape with black text.
     * daySelectList is a field and is not cleared here, while the new chips start from the
     * layout's look.
     */
    public void showDatePickerLayout() {
        int color = 0;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        Dialog dayPickerDialog = new Dialog(this);
        dayPickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dayPickerDialog.setContentView(R.layout.dialog_day_select);
        dayPickerDialog.setCancelable(true);
        dayPickerDialog.setCanceledOnTouchOutside(true);

        sundayText = dayPickerDialog.findViewById(R.id.sundayText);
        mondayText = dayPickerDialog.findViewById(R.id.mondayText);
        tuesdayText = dayPickerDialog.findViewById(R.id.tuesdayText);
        wednesdayText = dayPickerDialog.findViewById(R.id.wednesdayText);
        thursdayText = dayPickerDialog.findViewById(R.id.thursdayText);
        fridayText = dayPickerDialog.findViewById(R.id.fridayText);
        saturdayText = dayPickerDialog.findViewById(R.id.saturdayText);

        TextView cancelSorting = dayPickerDialog.findViewById(R.id.cancelSorting);
        TextView applySorting = dayPickerDialog.findViewById(R.id.applySorting);

        applySorting.setTextColor(color);

        // The colour is copied into an effectively final local so that the chip listeners can
        // capture it.
        int color1 = color;

        sundayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_sunday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                sundayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(sundayText, ColorStateList.valueOf(color1));
                sundayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                sundayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                sundayText.setBackgroundTintList(null);
                sundayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        mondayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_monday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                mondayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(mondayText, ColorStateList.valueOf(color1));
                mondayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                mondayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                mondayText.setBackgroundTintList(null);
                mondayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        tuesdayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_tuesday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                tuesdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(tuesdayText, ColorStateList.valueOf(color1));
                tuesdayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                tuesdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                tuesdayText.setBackgroundTintList(null);
                tuesdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        wednesdayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_wednesday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                wednesdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(wednesdayText, ColorStateList.valueOf(color1));
                wednesdayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                wednesdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                wednesdayText.setBackgroundTintList(null);
                wednesdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        thursdayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_thursday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                thursdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(thursdayText, ColorStateList.valueOf(color1));
                thursdayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                thursdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                thursdayText.setBackgroundTintList(null);
                thursdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        fridayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_friday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                fridayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(fridayText, ColorStateList.valueOf(color1));
                fridayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                fridayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                fridayText.setBackgroundTintList(null);
                fridayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        saturdayText.setOnClickListener(view -> {
            String dayName = getString(R.string.title_saturday);
            if (!daySelectList.contains(dayName)) {
                daySelectList.add(dayName);
                saturdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(saturdayText, ColorStateList.valueOf(color1));
                saturdayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(dayName);
                saturdayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                saturdayText.setBackgroundTintList(null);
                saturdayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        // Applies the weekday filter right away and closes only this dialog; the sheet stays open
        // underneath.
        applySorting.setOnClickListener(view -> {
            setDayFilterData();
            dayPickerDialog.dismiss();
        });

        // Cancel closes both this dialog and the sheet and sets the date filter back to default,
        // without re-filtering.
        cancelSorting.setOnClickListener(view -> {
            dayPickerDialog.dismiss();
            selectedView = 0;
            if (bottomSheetDialog != null) {
                if (!isFinishing())
                    bottomSheetDialog.dismiss();
            }
        });
        if (!isFinishing() && !isDestroyed()) {
            dayPickerDialog.show();
        }
    }

    /**
     * Sorts finalEventList in place, then keeps events whose start date formats under
     * SimpleDateFormat "EEEE" to a name in daySelectList. For example, a start on 2024-03-05 gives
     * "Tuesday" in an English default locale. Events whose formatting throws, such as a missing
     * start date, are skipped.
     */
    public void setDayFilterData() {
        filterEventList.clear();
        // This local shadows the field, so this.filterEventList below refers to the field that
        // getFilterList reads.
        List<Event> filterEventList = ApplySortingList(finalEventList);
        for (int i = 0; i < filterEventList.size(); i++) {
            try {
                Event event = filterEventList.get(i);

                String eventDay = new SimpleDateFormat("EEEE").format(event.getEventStartDate());
                if (daySelectList.contains(eventDay)) {
                    this.filterEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Month picker for 1990 up to two years past the current year. selectedView stays 0 unless a
     * month is confirmed, so closing the picker leaves the default filter. On confirm, the month
     * and year are stored and the month filter runs at once.
     */
    public void showMonthPickerDialog() {
        selectedView = 0;
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(TodayEventListActivity.this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonths, int selectedYears) {
                // The picker reports a 0-based month and it is stored 0-based.
                selectedMonth = selectedMonths;
                selectedYear = selectedYears;
                selectedView = 3;
                setMonthFilterData();
            }
        }, selectedYear, selectedMonth);

        try {
            MonthPickerDialog monthPickerDialog = builder.setActivatedMonth(selectedMonth)
                    .setMinYear(1990)
                    .setActivatedYear(selectedYear)
                    .setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 2)
                    .setMinMonth(0)
                    .setTitle("")
                    .setMonthRange(0, 11)
                    .setOnYearChangedListener(selectedYears -> {

                    }).setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                        @Override
                        public void onMonthChanged(int selectedMonth) {
                        }
                    })
                    .build();
            monthPickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Year-only picker with the same year span. A confirmed year sets code 4 and runs the year
     * filter immediately. The month argument is ignored.
     */
    public void showYearPickerDialog() {
        selectedView = 0;
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYears) {
                selectedYear = selectedYears;
                selectedView = 4;
                setYearFilterData();
            }
        }, selectedYear, 0);

        builder.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 2).showYearOnly().setYearRange(1990, Calendar.getInstance().get(Calendar.YEAR) + 2).build().show();
    }

    /**
     * Immutable holder for three values, used by getPreviousDayDate and getCurrentDate to return
     * year, month and day together.
     */
    static class Triple<F, S, T> {
        private final F first;
        private final S second;
        private final T third;

        public Triple(F first, S second, T third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public F getFirst() {
            return first;
        }

        public S getSecond() {
            return second;
        }

        public T getThird() {
            return third;
        }
    }

    /**
     * Filters by an inclusive range. If no start was picked, the range becomes today to today.
     * Missing months are treated as 1, and a missing end day as 1. For start 2024-03-01 and end
     * 2024-03-10, an event on 03-10 is kept through isEqual and one on 03-11 is not. If the end
     * falls before the start, only events on either boundary day pass.
     */
    public void setDateRangeFilterData() {
        filterEventList.clear();
        if (startDate == 0 && startMonth == 0 && startYear == 0) {
            LocalDate currentDate = LocalDate.now();
            endDate = currentDate.getDayOfMonth();
            endMonth = currentDate.getMonthValue();
            endYear = currentDate.getYear();
            startDate = currentDate.getDayOfMonth();
            startMonth = currentDate.getMonthValue();
            startYear = currentDate.getYear();
        } else {
            if (startMonth == 0)
                startMonth = 1;
            if (endMonth == 0)
                endMonth = 1;
        }

        if (endDate == 0)
            endDate = 1;

        Log.d("TAG", "getPreviousDayDate: setDateRangeFilterData " + startYear + " " + startMonth + " " + startDate + " " + endMonth + " " + endDate + " " + endYear);

        // If the start day is still zero after the defaults above, a toast asks for a valid range
        // and the current list is left showing.
        if (startDate == 0 || startYear == 0 || startMonth == 0 || endYear == 0 || endMonth == 0 || endDate == 0) {
            Toast.makeText(this, "Please select valid date range", Toast.LENGTH_SHORT).show();
        } else {
            LocalDate startDateSelected = LocalDate.of(startYear, startMonth, startDate);
            LocalDate endDateSelected = LocalDate.of(endYear, endMonth, endDate);

            for (int i = 0; i < finalEventList.size(); i++) {
                try {
                    Event event = finalEventList.get(i);
                    // An event without any date gives null here, and the comparison below throws
                    // and is skipped by the catch.
                    LocalDate eventDate = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);
                    if ((eventDate.isAfter(startDateSelected) && eventDate.isBefore(endDateSelected)) || (eventDate.isEqual(startDateSelected)) || (eventDate.isEqual(endDateSelected))) {
                        filterEventList.add(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getFilterList();

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps events in selectedYear and the stored month. For example, a picked March 2024 stores 2
     * and 2024, so an event on 2024-03-05 matches. Events without a date are skipped by the catch.
     */
    public void setMonthFilterData() {
        filterEventList.clear();
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event event = finalEventList.get(i);
                LocalDate eventDate = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);
                int year = eventDate.getYear();
                int month = eventDate.getMonthValue();
                // selectedMonth is 0-based, while getMonthValue() is 1-based.
                if (year == selectedYear && month == selectedMonth + 1) {
                    filterEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Keeps events whose year equals selectedYear, for example every 2024 event after 2024 is
     * picked. Undated events throw and are skipped.
     */
    public void setYearFilterData() {
        filterEventList.clear();

        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event event = finalEventList.get(i);
                LocalDate eventDate = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);
                int year = eventDate.getYear();
                if (year == selectedYear) {
                    filterEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    @Override
    public void onBackPressed() {
        if (selectedView > 0) {
            setDefaultView();
        } else {
            if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
                StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        finish();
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
                StartActivity.mInterstitialAd.show(this);
            } else finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
        BannerAdManager.INSTANCE.onPause(this);
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            openPermission();
        }
    }

    @Override
    public void onEventClick(int pos, Event event, LocalDate date) {
        if (date == null) {
            date = event.getLocalDate() != null ? event.getLocalDate() : (!TextUtils.isEmpty(event.getDate()) ? LocalDate.parse(event.getDate()) : null);
        }

        mEventDetailsForResult.launch(new Intent(this, EventDetailsActivity.class)
                .putExtra("event_type", 1)
                .putExtra("event_details", event)
                .putExtra("event_time", date));
    }

    /**
     * Listens for UpdateView events on RxBus and delivers them on the main thread.
     * distinctUntilChanged drops an event equal to the one before it. Each event that gets through
     * empties the lists and reloads on the main thread. The Disposable is stored under this
     * activity for removal in onDestroy.
     */
    private void subscribeEventUpdate() {
        Disposable flowDisposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe((updateView) -> {
                    eventList = new ArrayList<>();
                    finalEventList = new ArrayList<>();
                    filterEventList.clear();
                    gettingEventAllList();
                }, Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, flowDisposable);
    }

    private void adsShow(Boolean isLauncherShow) {

    }

    /**
     * Offline, the FAB area is hidden, and the no-internet layout shows only when filterEventList
     * is empty. Online, the layout is hidden and the FAB area shown.
     */
    private void checkInt() {
        if (!AdsUtils.isConnected(this)) {
            if (filterEventList.isEmpty()) {
                binding.loutNoInt.setVisibility(View.VISIBLE);
            }
            binding.clFab.setVisibility(View.GONE);
        } else {
            binding.loutNoInt.setVisibility(View.GONE);
            binding.clFab.setVisibility(View.VISIBLE);
        }
    }
}
