/*
 * Shows the device's calendar events as a date-sorted list, with a bottom-sheet filter by date
 * (whole list, weekdays, a range, a month or a year) and by kind (birthday, holiday, added event).
 * Loading runs off the UI thread: gettingEventAllList reads GetEventList, drops duplicates, tasks
 * and goal-note entries into finalEventList, sorts it into filterEventList and posts
 * setAdapterData. Each date filter rebuilds filterEventList from finalEventList, then
 * getFilterList narrows it by kind into filterSortEventList, which the adapter shows. Every reload
 * path empties these lists first, because loading appends to them. Scrolling sets the toolbar
 * title from the first visible row's date.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.ads.BannerAdManager;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import java.util.Set;

/**
 * Receives row taps from EventListAdapter through EventSearchListner.onEventClick, hooked up in
 * onCreate with setEventSearchListner(this).
 */
public class EventListActivity extends BaseThemeActivity implements EventSearchListner {
    /**
     * A single adapter for the activity's whole life; each load or filter hands it a new list
     * through setEventList, posted to the RecyclerView.
     */
    EventListAdapter eventListAdapter;
    /**
     * Raw events from GetEventList; gettingEventAllList points it at getList(), deduplicates that
     * list in place, then copies the kept events into finalEventList.
     */
    List<Event> eventList;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index in the sorted list of today's event, or of the next later event in the current month;
     * -1 until ApplySortingList or setScrollToCurrentDate finds one, and only those two write it.
     */
    int scrollPosition = -1;
    /**
     * Events left after dropping nulls, tasks and goal-note entries, sorted by date; every date
     * filter starts from this list, and setToolbarTitle reads dates from it by adapter position.
     */
    List<Event> finalEventList;
    ActivityEventListBinding binding;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Day, month and year of the chosen range's two ends, stored as the range calendar reports
     * them and passed straight to LocalDate.of, which takes months 1 to 12. A value of 0 means
     * unset, and showFilterDialog sets all six to 0 each time it opens.
     */
    int startDate = 0;
    int endDate = 1;
    int startMonth = 0;
    int endMonth = 1;
    int startYear = 0;
    int endYear = 1;
    /**
     * Result of the current date filter, or the whole sorted list in the default view;
     * getFilterList reads it as its input.
     */
    List<Event> filterEventList;
    /**
     * Result of the kind filter over filterEventList, deduplicated and date-sorted; the adapter
     * shows this list once any filter has been applied.
     */
    List<Event> filterSortEventList;
    /**
     * Date filter mode: 0 whole list, 1 weekdays, 2 date range, 3 month, 4 year. setFilterData
     * dispatches on it and changeView marks the matching row.
     */
    int selectedView = 0;
    /**
     * Rows and radio images of the filter sheet, looked up anew each time showFilterDialog runs;
     * they stay null until the sheet has been built once, so changeView needs that to have
     * happened first.
     */
    LinearLayout defaultLayout;
    LinearLayout dateRangeViewLayout;
    LinearLayout dayLayout;
    LinearLayout monthViewLayout;
    LinearLayout yearViewLayout;
    ImageView defaultImage;
    ImageView dateRangeImage;
    ImageView dayImage;
    ImageView monthImage;
    ImageView yearImage;

    /**
     * Kind-filter rows and their radio images, found in the same sheet by showFilterDialog.
     */
    LinearLayout birthdayLayout;
    LinearLayout holidayLayout;
    LinearLayout eventLayout;
    ImageView birthdayImage;
    ImageView holidayImage;
    ImageView eventImage;

    /**
     * Posts the delayed slide-up that hides the year banner 3 seconds after setToolbarTitle shows
     * it.
     */
    private Handler handler;
    /**
     * Slide-down brings the year banner in; slide-up's end listener, set in initView, hides it.
     */
    private Animation animSlideUp, animSlideDown;
    /**
     * Year of the last toolbar title; the banner shows only when a row's year is later than this.
     * Because it starts at 0, the first title always shows the banner.
     */
    private int tempYear = 0;

    /**
     * Read from the eventAsBirthday intent extra: fixes the toolbar title, turns on the birthday
     * filter after loading and lets that filter also take anniversaries.
     */
    boolean eventAsBirthday;

    /**
     * Palette from R.array.rainbow_text, filled in initView; the saved calendar color index picks
     * the accent color from it.
     */
    int[] colors;

    int selectedFilterView = -1;

    /**
     * Lets a refused permission request send the user to the app's settings page once. The import
     * link sets it true, and both the settings jump and the rationale callback set it false, so
     * returning from settings with another refusal stops there.
     */
    boolean isAsk = true;

    /**
     * Kind filters toggled in the sheet and read by getFilterList; with all three false no kind
     * filtering is done.
     */
    boolean isBirthdaySelect = false;
    boolean isHolidaySelect = false;
    boolean isEventSelect = false;

    /**
     * Set to today at creation, with the month taken from Calendar.MONTH, so selectedMonth runs
     * from 0 to 11 like the month picker. setMonthFilterData adds 1 before comparing it with
     * LocalDate.getMonthValue(), which runs from 1 to 12.
     */
    int selectedDate;
    int selectedMonth;
    int selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every view reached later goes through binding,
        // so this must run before any other step here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_list);
        int uiMode = getResources().getConfiguration().uiMode;
        handler = new Handler();

        // When started with the isFromMine extra, the list stays hidden behind the progress view
        // until setAdapterData shows it.
        if (getIntent().hasExtra("isFromMine")) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.progress.setVisibility(View.VISIBLE);
        }

        binding.icBack.setOnClickListener(view -> finish());

        // per is true only when both read and write calendar permission are granted; it must be
        // set before initView, which hides the import link when per is true.
        per = ActivityCompat.checkSelfPermission(EventListActivity.this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(EventListActivity.this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;

        // Try again reruns the whole load through setData.
        binding.btnTryAgain.setOnClickListener(v -> setData());

        if (!AdsUtils.isConnected(this)) {
            adsShow(true);
        }
        new AppOpenManager(isSuccess -> adsShow(isSuccess));
        eventAsBirthday = getIntent().getBooleanExtra("eventAsBirthday", false);

        // The lists are created before subscribeEventUpdate and initView, because initView starts
        // the loader thread, which appends to finalEventList and filterEventList.
        eventList = new ArrayList<>();
        finalEventList = new ArrayList<>();
        filterEventList = new ArrayList<>();
        daySelectList = new ArrayList<>();
        filterSortEventList = new ArrayList<>();
        eventListAdapter = new EventListAdapter(this);
        eventListAdapter.setEventSearchListner(this);

        // The saved language position indexes R.array.language_code; the code found there is used
        // as the Locale for day and month names in the toolbar title and in the sort formatter.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(this)];

        Calendar calendar = Calendar.getInstance();

        // Today's date seeds the range calendar and the month and year pickers.
        selectedDate = calendar.get(Calendar.DATE);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);

        // Subscribes to UpdateView events on RxBus so a later change reloads the list; onDestroy
        // removes the subscription.
        subscribeEventUpdate();

        initView();

        // The import link sets isAsk so that one refusal may still open the settings page.
        binding.txtImportLocalCalendars.setOnClickListener(v -> {
            isAsk = true;
            openPermission();
        });
        Log.e("permission", "per" + per);
        BannerAdManager.INSTANCE.showThemeBanner(this, binding.inBannerView.flBannerView);
    }

    /**
     * Decides the no-data overlay after loading or filtering. The argument is only logged, except
     * that 2 from setAdapterData also refreshes the offline views through checkInt. With
     * permission, the overlay shows only when the birthday filter is on and filterSortEventList is
     * empty; without permission it always shows with the no-local-events text and the banner is
     * hidden.
     */
    private void showPermission(int i) {
        Log.d("TAG", "showPermission: " + i);
        if (per) {
            if (i == 2)
                checkInt();
            if (isBirthdaySelect && (filterSortEventList != null && filterSortEventList.size() == 0)) {
                Log.d("binding.loutNoData", "loutNoData: 8");
                binding.loutNoData.setVisibility(View.VISIBLE);
                BannerAdManager.INSTANCE.hideBanner(EventListActivity.this, binding.inBannerView.flBannerView);
            } else {
                Log.d("binding.loutNoData", "loutNoData: 10");
                binding.loutNoData.setVisibility(View.GONE);
            }
        } else {
            binding.progress.setVisibility(View.GONE);
            Log.d("binding.loutNoData", "loutNoData: 9");
            binding.loutNoData.setVisibility(View.VISIBLE);
            BannerAdManager.INSTANCE.hideBanner(EventListActivity.this, binding.inBannerView.flBannerView);
            binding.mTVPermissionText.setText("No Local Events & holiday");
        }
    }

    /**
     * Retry path: refreshes the offline views, and when online resubscribes, empties the lists and
     * reruns initView, which starts a fresh load. Offline it only shows a toast and leaves the
     * current list as it is.
     */
    public void setData() {
        checkInt();
        if (!AdsUtils.isConnected(EventListActivity.this)) {
            Toast.makeText(EventListActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        } else {
            // When the stored event API key equals the empty string, Utils.bindLocationAPI is
            // called before reloading.
            if (Objects.equals(AppPreferences.getEventAPIKey(EventListActivity.this), "")) {
                Utils.bindLocationAPI(this);
            }
            // Each call adds another RxBus subscription under this activity; onDestroy removes
            // them all together.
            subscribeEventUpdate();
            // gettingEventAllList appends, so the lists are emptied before the reload.
            eventList = new ArrayList<>();
            finalEventList = new ArrayList<>();
            filterEventList.clear();
            initView();
            binding.progress.setVisibility(View.VISIBLE);
            Log.d("binding.loutNoData", "loutNoData: 1");
            binding.loutNoData.setVisibility(View.GONE);

            // Without calendar permission the overlay is shown at once, while the load started by
            // initView still runs.
            if (!per) {
                Log.d("binding.loutNoData", "loutNoData: 2");
                binding.loutNoData.setVisibility(View.VISIBLE);
                BannerAdManager.INSTANCE.hideBanner(EventListActivity.this, binding.inBannerView.flBannerView);
                binding.mTVPermissionText.setText("No Local Events & holiday");
            }
        }
    }

    String language;

    /**
     * Sets up the animations, the accent color, the list and its scroll listener, then starts
     * loading on a new thread and wires the add and filter buttons. It runs from onCreate and
     * again on each online setData retry.
     */
    public void initView() {
        animSlideDown = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_down);
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // When the slide-up finishes the year banner is hidden, so it leaves the screen only after
        // the animation has played.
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

        // The typed array's colors are copied into ints and the array is recycled right after, as
        // TypedArray requires.
        TypedArray colorn = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[colorn.length()];
        for (int i = 0; i < colorn.length(); i++)

            colors[i] = colorn.getColor(i, 0);
        colorn.recycle();

        int color = 0;
        // With the type_color theme the accent is the palette entry at the saved index; otherwise
        // it is parsed from the selected theme's accent color string.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }


        // A final copy is taken because the Lottie callback lambda can only capture effectively
        // final locals.
        int finalColor = color;
        // KeyPath("**") matches every layer, so the whole add-event animation is tinted; SRC_ATOP
        // keeps each layer's alpha and replaces its color.
        binding.lottieAddEvent.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                frame -> new PorterDuffColorFilter(finalColor, PorterDuff.Mode.SRC_ATOP));

        binding.snacLyt.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(eventListAdapter);
        // Both scroll directions do the same thing: the first visible row's index sets the toolbar
        // title. findFirstVisibleItemPosition gives -1 when no row is laid out, and that case is
        // skipped.
        binding.recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (position > -1)
                    setToolbarTitle(position);
            }

            @Override
            public void onScrollDown() {
                int position = linearLayoutManager.findFirstVisibleItemPosition();

                if (position > -1)
                    setToolbarTitle(position);
            }
        });
        binding.progress.setVisibility(View.VISIBLE);
        // Loading runs off the UI thread; gettingEventAllList hands its result back through
        // runOnUiThread before touching any view.
        new Thread(() -> gettingEventAllList()).start();

        binding.addEvent.setRippleColor(color);
        binding.addEvent.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.addEvent.setOnClickListener(v -> {
            showEventDialog();
        });

        binding.eventFilter.setOnClickListener(v -> {
            showFilterDialog();
        });
        // The import link is offered only while calendar permission is missing.
        binding.txtImportLocalCalendars.setVisibility(per ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for calendar read and write through Dexter. When granted, a new thread drops and
     * rebuilds the GetEventList instance, then the UI thread marks per true, shows progress and
     * hides the link and overlay; this path does not call gettingEventAllList itself. When refused
     * with isAsk still true, the app's settings page opens with request code 101.
     */
    private void openPermission() {
        Dexter.withContext(EventListActivity.this).withPermissions(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    new Thread(() -> {
                        // Setting the static instance to null makes getEventListInstance build a
                        // new one now that permission is granted.
                        GetEventList.getEventList = null;
                        GetEventList.getEventListInstance(EventListActivity.this);
                        runOnUiThread(() -> {
                            per = true;
                            binding.progress.setVisibility(View.VISIBLE);
                            Log.d("binding.loutNoData", "loutNoData: 3");
                            binding.loutNoData.setVisibility(View.GONE);
                            binding.txtImportLocalCalendars.setVisibility(View.GONE);
                        });
                    }).start();
                } else if (isAsk) {
                    isAsk = false;
                    // Keeps the app-open ad from showing when the user comes back from the
                    // settings page.
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    // onActivityResult catches 101 and calls openPermission again; isAsk is false
                    // by then, so a second refusal does not reopen settings.
                    startActivityForResult(intent, 101);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request goes on to the system dialog, and isAsk is cleared so a refusal
                // after the rationale does not jump to settings.
                permissionToken.continuePermissionRequest();
                isAsk = false;
            }
        }).check();
    }

    /**
     * Opens the new-event sheet, guarded against a finishing or destroyed activity. On save, if
     * GetEventList already holds items, the lists are emptied and reloaded at once with
     * gettingEventAllList on the calling thread; otherwise the instance is dropped and rebuilt and
     * only the progress view is shown.
     */
    private void showEventDialog() {
        if (isFinishing() || isDestroyed())
            return;
        adsShow(true);
        EventBottomSheetDialog bottomSheetDiaog = EventBottomSheetDialog.newInstance("", "", eventAsBirthday, new EventBottomSheetDialog.SaveListener() {
            @Override
            public void onSave(Event event) {
                Toast.makeText(EventListActivity.this, "Save Event", Toast.LENGTH_SHORT).show();
                if (GetEventList.getEventListInstance(EventListActivity.this).itemList != null && !GetEventList.getEventListInstance(EventListActivity.this).itemList.isEmpty()) {
                    BannerAdManager.INSTANCE.showThemeBanner(EventListActivity.this, binding.inBannerView.flBannerView);
                    eventList = new ArrayList<>();
                    finalEventList = new ArrayList<>();
                    filterEventList.clear();

                    gettingEventAllList();
                } else {
                    GetEventList.getEventList = null;
                    GetEventList.getEventListInstance(EventListActivity.this);
                    runOnUiThread(() -> {
                        binding.progress.setVisibility(View.VISIBLE);
                        Log.d("binding.loutNoData", "loutNoData: 3");
                        binding.loutNoData.setVisibility(View.GONE);
                        BannerAdManager.INSTANCE.showThemeBanner(EventListActivity.this, binding.inBannerView.flBannerView);
                        binding.txtImportLocalCalendars.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void onDismiss() {
                adsShow(false);
            }

            @Override
            public void onDialogShow() {

            }
        });
        bottomSheetDiaog.show(getSupportFragmentManager(), bottomSheetDiaog.getTag());
    }

    /**
     * In birthday mode the title is fixed. Otherwise the event at position in finalEventList gives
     * the date, from its LocalDate or else its parsed date string; positions out of range and
     * events with neither date leave the title unchanged.
     */
    public void setToolbarTitle(int position) {
        if (eventAsBirthday) {
            binding.toolbarTitle.setText(getResources().getString(R.string.title_birthday_anniversary));
        } else {
            if (position > -1 && position < finalEventList.size()) {
                Event currentEvent = finalEventList.get(position);
                LocalDate localDate = null;
                if (currentEvent.getLocalDate() != null)
                    localDate = currentEvent.getLocalDate();
                else if (!TextUtils.isEmpty(currentEvent.getDate()))
                    localDate = LocalDate.parse(currentEvent.getDate());
                if (localDate == null)
                    return;
                // Day and month names use the app language's Locale, so for 2024-03-09 in English
                // the title reads "Sat, 9 Mar 2024".
                String eventDayName = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(localDate.getDayOfWeek());
                String eventMonthName = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(localDate.getMonth());

                String date = eventDayName + ", " + localDate.getDayOfMonth() + " " + eventMonthName + " " + localDate.getYear();
                String year = localDate.getYear() + "";
                // The year banner shows when scrolling reaches a later year than the last title:
                // moving from a 2024 row to a 2025 row shows "2025" and slides it up after 3000
                // ms. Scrolling back to 2024 shows nothing but sets tempYear to 2024, so going
                // forward again shows "2025" once more.
                if (tempYear < localDate.getYear()) {
                    binding.snacLyt.snackText.setText(year);
                    binding.snacLyt.getRoot().setVisibility(View.VISIBLE);
                    binding.snacLyt.getRoot().startAnimation(animSlideDown);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.snacLyt.getRoot().startAnimation(animSlideUp);
                        }
                    }, 3000);
                }
                tempYear = localDate.getYear();

                binding.toolbarTitle.setText(date);
            }
        }
    }

    /**
     * Loads from GetEventList, builds finalEventList and filterEventList, then shows them on the
     * UI thread. It appends to both lists, so every caller empties them first. It runs on the
     * loader thread from initView and directly from the save, result and RxBus reload paths.
     */
    private void gettingEventAllList() {
        eventList = GetEventList.getEventListInstance(this).getList();

//      Remove duplicate events
        Set<Event> set = new HashSet<Event>();
        // HashSet drops duplicates by Event's equals and hashCode and loses the order;
        // ApplySortingList restores date order afterwards.
        set.addAll(eventList);
        eventList.clear();
        eventList.addAll(set);

        for (int i = 0; i < eventList.size(); i++) {
            Event currentEvent = eventList.get(i);
            // Null entries, tasks, and events whose notes contain "added from Goals in Google" are
            // kept out of finalEventList.
            if (currentEvent != null && currentEvent.getType() != Constant.TYPE_TASK
                    && (!(currentEvent.getNotes() != null && !TextUtils.isEmpty(currentEvent.getNotes())
                    && currentEvent.getNotes().contains("added from Goals in Google"))))
                finalEventList.add(currentEvent);
        }

        // ApplySortingList sorts finalEventList in place and returns it, so filterEventList
        // receives the same events in the same order.
        filterEventList.addAll(ApplySortingList(finalEventList));
        // View changes must run on the UI thread, since this may be the loader thread.
        runOnUiThread(this::setAdapterData);
    }

    /**
     * Shows filterEventList or the empty state, then in birthday mode applies the birthday filter
     * on top.
     */
    private void setAdapterData() {
        if (filterEventList != null && filterEventList.size() != 0) {
            Log.e("&&&&&", "=====1=== setEventList==> ");
            // The list reaches the adapter through post, so the hand-over runs as a later message
            // on the UI thread.
            binding.recyclerView.post(() -> eventListAdapter.setEventList(filterEventList));
            binding.progress.setVisibility(View.GONE);
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
            Log.d("binding.loutNoData", "loutNoData: 4");
            binding.loutNoData.setVisibility(View.GONE);
            // With data but no permission, the overlay still covers the list with the
            // no-local-events text.
            if (!per) {
                binding.loutNoData.setVisibility(View.VISIBLE);
                BannerAdManager.INSTANCE.hideBanner(EventListActivity.this, binding.inBannerView.flBannerView);
                binding.mTVPermissionText.setText("No Local Events & holiday");
            } else {
                binding.loutNoData.setVisibility(View.GONE);
                binding.mTVPermissionText.setVisibility(View.GONE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            Log.d("binding.loutNoData", "loutNoData: 5");
            // The overlay is hidden here and showPermission(2) decides whether to show it again.
            binding.loutNoData.setVisibility(View.GONE);
            showPermission(2);
        }

        // In birthday mode the birthday filter is switched on and setFilterData applies it with
        // the current date mode, ending in getFilterList.
        if (eventAsBirthday) {
            isBirthdaySelect = true;
            setFilterData();
        }
    }

    /**
     * Sorts the given list in place by date and returns the same list. Each side's date comes from
     * its LocalDate, else from its yyyy-MM-dd string; if either event is null or has neither date,
     * the pair compares as equal. It then looks for today's row or the first later row in the
     * current month, stores that index in scrollPosition and returns at the first match.
     */
    public List<Event> ApplySortingList(List<Event> eventList) {

        Collections.sort(eventList, (firstEvent, secondEvent) -> {
            if (firstEvent != null && secondEvent != null) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
                LocalDate date;
                LocalDate date2 = null;
                if (firstEvent.getLocalDate() != null)
                    date = firstEvent.getLocalDate();
                else if (!TextUtils.isEmpty(firstEvent.getDate()))
                    date = LocalDate.parse(firstEvent.getDate(), formatter);
                else date = null;

                if (secondEvent.getLocalDate() != null)
                    date2 = secondEvent.getLocalDate();
                else if (!TextUtils.isEmpty(secondEvent.getDate()))
                    date2 = LocalDate.parse(secondEvent.getDate(), formatter);

                if (date != null && date2 != null)
                    return date.compareTo(date2);
            }
            return 0;
        });

//      Remember the position of today's or the next upcoming event in this month
        LocalDate second = LocalDate.now();
        // Example: today 2024-03-15 and sorted dates 03-10, 03-18, 04-02: 03-10 is earlier, 03-18
        // is later in the same month, so scrollPosition becomes 1. With only 03-10 and 04-02
        // nothing matches and scrollPosition keeps its old value.
        for (int i = 0; i < eventList.size(); i++) {
            try {
                Event currentEvent = eventList.get(i);
                LocalDate first = null;
                if (currentEvent.getLocalDate() != null)
                    first = currentEvent.getLocalDate();
                else if (!TextUtils.isEmpty(currentEvent.getDate()))
                    first = LocalDate.parse(currentEvent.getDate());

                // first is null for an event with neither date, so this throws and the catch below
                // skips that row.
                if (second.toString().equalsIgnoreCase(first.toString())) {
                    scrollPosition = i;
                    return eventList;
                } else if (first.getYear() == second.getYear() && first.getMonth().getValue() == second.getMonth().getValue()) {
                    if (first.getDayOfMonth() > second.getDayOfMonth()) {
                        scrollPosition = i;
                        return eventList;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eventList;
    }

    /**
     * Scrolls to scrollPosition when it is known. Otherwise it walks finalEventList for the first
     * event dated today or later, comparing with LocalDate.now() held in tomorrowDate, and stores
     * and scrolls to that index. The toolbar title follows; -1 fails setToolbarTitle's range check
     * and changes nothing.
     */
    public void setScrollToCurrentDate() {
        if (finalEventList == null || finalEventList.size() == 0)
            return;
        if (scrollPosition != -1) {
            binding.recyclerView.scrollToPosition(scrollPosition);
        } else {
            LocalDate tomorrowDate = LocalDate.now();
            LocalDate second = tomorrowDate.plusDays(1);
            for (int i = 0; i < finalEventList.size(); i++) {
                try {
                    Event currentEvent = finalEventList.get(i);
                    // The date string wins; when it is empty the LocalDate's ISO form is used, and
                    // an event with neither throws and is skipped.
                    String date = currentEvent.getDate();
                    if (TextUtils.isEmpty(date))
                        date = currentEvent.getLocalDate().toString();

                    if (tomorrowDate.toString().equalsIgnoreCase(date) || (tomorrowDate.isBefore(LocalDate.parse(date)))) {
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

    /**
     * Hides the soft keyboard for the window holding input; any failure, such as a null input, is
     * printed and ignored.
     */
    protected void hideSoftKeyboard(EditText input) {
        try {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the filter sheet anew on each call. The range ends are zeroed first, so range mode
     * needs a fresh pick in this session before Apply accepts it. Kind rows change their flags at
     * once and Cancel does not undo them; only Apply or a picker's own callback reruns the
     * filters.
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
        // design_bottom_sheet is the Material container inside BottomSheetDialog; expanding it
        // shows the whole sheet without a drag.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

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

        TextView cancelButton = bottomSheetDialog.findViewById(R.id.cancelSorting);
        TextView applyButton = bottomSheetDialog.findViewById(R.id.applySorting);
        // Cancel resets the mode to 0 without refiltering, so the list on screen stays as it is.
        cancelButton.setOnClickListener(view -> {
            selectedView = 0;
            if (!isFinishing())
                bottomSheetDialog.dismiss();
        });
        applyButton.setOnClickListener(view -> {
            if (selectedView == 2) {
                // Range mode needs all six ends set; the range dialog only stores them, and this
                // Apply is what runs the filter.
                if (startYear == 0 || startMonth == 0 || startDate == 0 || endMonth == 0 || endDate == 0 || endYear == 0)

                    Toast.makeText(EventListActivity.this, "Please Select Filater", Toast.LENGTH_SHORT).show();
                else {
                    setFilterData();
                    if (!isFinishing())
                        bottomSheetDialog.dismiss();
                }
            } else {
                setFilterData();
                if (!isFinishing())
                    bottomSheetDialog.dismiss();
            }
        });

        // Marks the current mode's radio, which is why the image fields must be looked up above
        // first.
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

        // The whole-list row applies the default view at once while the sheet stays open.
        defaultLayout.setOnClickListener(view -> {
            setDefaultView();
        });
        // Weekday, range, month and year rows set the mode, mark it and open their picker; the
        // weekday, month and year pickers apply their own filter, while range waits for the
        // sheet's Apply.
        dayLayout.setOnClickListener(view -> {
            selectedView = 1;
            changeView(1);
            showDatePickerLayout();

        });
        dateRangeViewLayout.setOnClickListener(view -> {
            selectedView = 2;
            changeView(2);
            showDateRangePickerDialog();
        });
        monthViewLayout.setOnClickListener(view -> {
            selectedView = 3;
            changeView(3);
            showMonthPickerDialog();

        });
        yearViewLayout.setOnClickListener(view -> {
            selectedView = 4;
            changeView(4);
            showYearPickerDialog();

        });

        // Each kind row flips its flag and radio image; selectedFilterView records the last kind
        // row tapped.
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
     * Applies the date filter for selectedView, each branch ending in getFilterList; values
     * outside 0 to 4 do nothing.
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
     * Narrows filterEventList by kind into filterSortEventList, then sorts and shows it. An event
     * can match more than one kind, such as a birthday that is also an added event, and is then
     * added twice; the HashSet step below removes such repeats.
     */
    public void getFilterList() {
        Log.e("&&&&&", "=getFilterList=call=> ");
        filterSortEventList.clear();
        for (int i = 0; i < filterEventList.size(); i++) {
            Event currentEvent = filterEventList.get(i);
            try {
                List<String> eventTypeList = currentEvent.getEventType();
                // A null type list is replaced by an empty one so the contains checks below cannot
                // fail on it.
                if (eventTypeList == null)
                    eventTypeList = new ArrayList<>();

                // Kind names are matched against the app's localized string resources. In birthday
                // mode anniversaries count as birthdays too.
                if (eventAsBirthday) {
                    if (isBirthdaySelect
                            && (currentEvent.isBirthday()
                            || eventTypeList.contains(getString(R.string.title_birthday))
                            || eventTypeList.contains(getString(R.string.title_anniversary)))) {
                        filterSortEventList.add(currentEvent);
                    }
                } else if (isBirthdaySelect && (currentEvent.isBirthday() || eventTypeList.contains(getString(R.string.title_birthday)))) {
                    filterSortEventList.add(currentEvent);
                }

                if (isEventSelect && currentEvent.getType() == Constant.TYPE_ADD_EVENT) {
                    filterSortEventList.add(currentEvent);
                }

                // Holidays are default-type events that last all day.
                if (isHolidaySelect && currentEvent.getType() == Constant.TYPE_DEFAULT_EVENT && currentEvent.isAllDay()) {
                    filterSortEventList.add(currentEvent);
                }

                // With no kind chosen, every event passes.
                if (!isEventSelect && !isHolidaySelect && !isBirthdaySelect)
                    filterSortEventList.add(currentEvent);
            } catch (Exception exception) {
                Log.e("&&&&&", "=Exception==> " + exception.getMessage());
                exception.printStackTrace();
            }
        }

//      Remove duplicate events
        Set<Event> set = new HashSet<Event>();
        set.addAll(filterSortEventList);
        filterSortEventList.clear();
        filterSortEventList.addAll(set);

        // Dates are ISO strings, so comparing them as text gives date order, for example
        // "2024-03-09" before "2024-03-10". An event without a date string is ordered by its
        // LocalDate in the same ISO form.
        Collections.sort(filterSortEventList, new Comparator<Event>() {
            public int compare(Event m1, Event m2) {
                String date1 = !TextUtils.isEmpty(m1.getDate()) ? m1.getDate() : m1.getLocalDate() != null ? m1.getLocalDate().toString() : "";
                String date2 = !TextUtils.isEmpty(m2.getDate()) ? m2.getDate() : m2.getLocalDate() != null ? m2.getLocalDate().toString() : "";
                return date1.compareTo(date2);
            }
        });

        setFilterAdapterData();
    }

    /**
     * Shows filterSortEventList or the empty state. When non-empty it posts the list to the
     * adapter, scrolls and lets showPermission(3) set the overlay. When empty it hides the list,
     * refreshes the offline views, and showPermission(4) shows the overlay if the birthday filter
     * is on.
     */
    private void setFilterAdapterData() {
        if (filterSortEventList != null && filterSortEventList.size() != 0) {
            Log.e("&&&&&", "=====2=== setEventList==> ");
            binding.recyclerView.post(() -> eventListAdapter.setEventList(filterSortEventList));
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
            Log.d("binding.loutNoData", "loutNoData: 6");
            binding.loutNoData.setVisibility(View.GONE);
            showPermission(3);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            Log.d("binding.loutNoData", "loutNoData: 7");
            binding.loutNoData.setVisibility(View.GONE);
            checkInt();
            showPermission(4);
        }
    }

    /**
     * Returns to the whole list: mode 0, finalEventList re-sorted into filterEventList, then the
     * kind filter. changeView is skipped in birthday mode because setAdapterData reaches this
     * there before the sheet's views exist.
     */
    public void setDefaultView() {
        selectedView = 0;
        if (!eventAsBirthday)
            changeView(0);
        filterEventList.clear();
        List<Event> filteredData = ApplySortingList(finalEventList);
        filterEventList.addAll(filteredData);

        getFilterList();
    }

    /**
     * Selects one of five radio images for position 0 to 4; other values leave all of them as they
     * are.
     */
    public void changeView(int position) {
        switch (position) {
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
     * Opens a range calendar in a dialog. Start and end labels begin at today; each tap stores one
     * end into the fields, and Apply just closes, leaving the stored ends for the sheet's Apply.
     * Cancel zeroes the ends and sets the mode to 0.
     */
    public void showDateRangePickerDialog() {
        int color = 0;
        if (AppPreferences.getThemeType(EventListActivity.this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(EventListActivity.this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(EventListActivity.this).getAccentColor());
        }

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_range_date_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView cancelSelection = dialog.findViewById(R.id.cancelSelection);
        TextView applySelection = dialog.findViewById(R.id.applySelection);
        applySelection.setTextColor(color);
        ImageView leftClick = dialog.findViewById(R.id.leftClick);
        ImageView rightClick = dialog.findViewById(R.id.rightClick);
        TextView monthName = dialog.findViewById(R.id.monthName);
        TextView startDateSelected = dialog.findViewById(R.id.startDateSelected);
        TextView startDateSelectionView = dialog.findViewById(R.id.startDateSelectionView);
        TextView endDateSelected = dialog.findViewById(R.id.endDateSelected);
        TextView endDateSelectionView = dialog.findViewById(R.id.endDateSelectionView);
        startDateSelectionView.setBackgroundColor(color);
        endDateSelectionView.setBackgroundColor(color);
        LocalDate localDate = LocalDate.now();

        if (localDate.getYear() != localDate.getYear()) {
            monthName.setText(Utils.getMonthName(this, localDate.getMonthValue()) + " " + localDate.getYear());
        } else {
            monthName.setText(Utils.getMonthName(this, localDate.getMonthValue()));
        }
        // Labels read day-month-year, for example "9-3-2024".
        startDateSelected.setText(localDate.getDayOfMonth() + "-" + localDate.getMonthValue() + "-" + localDate.getYear());
        endDateSelected.setText(localDate.getDayOfMonth() + "-" + localDate.getMonthValue() + "-" + localDate.getYear());
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        // Years 2000 to 5000; the view opens at the selected date, with selectedMonth raised by 1
        // because the month picker counts months from 0 and this calendar from 1.
        calendarView.setMinMaxYear(2000, 5000, selectedYear, (selectedMonth + 1), selectedDate);
        calendarView.clearSingleSelect();
        // The label adds the year only for months outside the current year.
        calendarView.setOnMonthChangeListener((year, month) -> {
            if (localDate.getYear() != year) {
                monthName.setText(Utils.getMonthName(this, month) + " " + year);
            } else {
                monthName.setText(Utils.getMonthName(this, month));
            }
        });
        // A range picked earlier in this sheet session is restored when all six ends are set.
        if (startYear != 0 && startMonth != 0 && startDate != 0 && endMonth != 0 && endDate != 0 && endYear != 0)
            calendarView.setRange(startYear, startMonth, startDate, endYear, endMonth, endDate);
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
                // The first tap (isEnd false) sets the start and highlights the end label; the
                // second sets the end and highlights the start label again.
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
        applySelection.setOnClickListener(v -> {
            if (!isFinishing())
                dialog.dismiss();
        });
        cancelSelection.setOnClickListener(v -> {
            startYear = 0;
            startMonth = 0;
            startDate = 0;
            endMonth = 0;
            endDate = 0;
            endYear = 0;
            if (!isFinishing())
                dialog.dismiss();
            selectedView = 0;

        });
        dialog.show();
    }


    /**
     * Weekday buttons of the current weekday dialog, reassigned each time it opens.
     */
    TextView sundayText;
    TextView mondayText;
    TextView tuesdayText;
    TextView wednesdayText;
    TextView thursdayText;
    TextView fridayText;
    TextView saturdayText;

    /**
     * Weekday names chosen in the weekday dialog, as the app's localized string resources; created
     * once in onCreate and not cleared here, so picks carry over between openings.
     */
    List<String> daySelectList;

    /**
     * Opens the weekday dialog. Each day button toggles its name in daySelectList and switches
     * between the filled accent style with white text and the bordered style with black text.
     * Apply runs setDayFilterData; Cancel sets the mode to 0 and closes the filter sheet too.
     */
    public void showDatePickerLayout() {
        int finalPrimariColor;
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            finalPrimariColor = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            finalPrimariColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_day_select);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        sundayText = dialog.findViewById(R.id.sundayText);
        mondayText = dialog.findViewById(R.id.mondayText);
        tuesdayText = dialog.findViewById(R.id.tuesdayText);
        wednesdayText = dialog.findViewById(R.id.wednesdayText);
        thursdayText = dialog.findViewById(R.id.thursdayText);
        fridayText = dialog.findViewById(R.id.fridayText);
        saturdayText = dialog.findViewById(R.id.saturdayText);

        TextView cancelSorting = dialog.findViewById(R.id.cancelSorting);
        TextView applySorting = dialog.findViewById(R.id.applySorting);
        applySorting.setTextColor(finalPrimariColor);

        // Toggle: an absent name is added with the filled style, a present one is removed with the
        // bordered style and its tint cleared; the other six days follow the same pattern with
        // their own string.
        sundayText.setOnClickListener(v -> {
            String sunday = getString(R.string.title_sunday);
            if (!daySelectList.contains(sunday)) {
                daySelectList.add(sunday);
                sundayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(sundayText, ColorStateList.valueOf(finalPrimariColor));
                sundayText.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                daySelectList.remove(sunday);
                sundayText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_with_background_meeting));
                sundayText.setBackgroundTintList(null);
                sundayText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });
        mondayText.setOnClickListener(v -> {
            String monday = getString(R.string.title_monday);
            if (!daySelectList.contains(monday)) {
                daySelectList.add(monday);
                mondayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(mondayText, ColorStateList.valueOf(finalPrimariColor));
                mondayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(monday);
                mondayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                mondayText.setBackgroundTintList(null);
                mondayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        tuesdayText.setOnClickListener(v -> {
            String tuesday = getString(R.string.title_tuesday);
            if (!daySelectList.contains(tuesday)) {
                daySelectList.add(tuesday);
                tuesdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(tuesdayText, ColorStateList.valueOf(finalPrimariColor));
                tuesdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(tuesday);
                tuesdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                tuesdayText.setBackgroundTintList(null);
                tuesdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        wednesdayText.setOnClickListener(v -> {
            String wednesday = getString(R.string.title_wednesday);
            if (!daySelectList.contains(wednesday)) {
                daySelectList.add(wednesday);
                wednesdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(wednesdayText, ColorStateList.valueOf(finalPrimariColor));
                wednesdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(wednesday);
                wednesdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                wednesdayText.setBackgroundTintList(null);
                wednesdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        thursdayText.setOnClickListener(v -> {
            String thursday = getString(R.string.title_thursday);
            if (!daySelectList.contains(thursday)) {
                daySelectList.add(thursday);
                thursdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(thursdayText, ColorStateList.valueOf(finalPrimariColor));
                thursdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(thursday);
                thursdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                thursdayText.setBackgroundTintList(null);
                thursdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        fridayText.setOnClickListener(v -> {
            String friday = getString(R.string.title_friday);
            if (!daySelectList.contains(friday)) {
                daySelectList.add(friday);
                fridayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(fridayText, ColorStateList.valueOf(finalPrimariColor));
                fridayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(friday);
                fridayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                fridayText.setBackgroundTintList(null);
                fridayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        saturdayText.setOnClickListener(v -> {
            String saturday = getString(R.string.title_saturday);
            if (!daySelectList.contains(saturday)) {
                daySelectList.add(saturday);
                saturdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_rounded_corner_color_primary));
                ViewCompat.setBackgroundTintList(saturdayText, ColorStateList.valueOf(finalPrimariColor));
                saturdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.white_color));
            } else {
                daySelectList.remove(saturday);
                saturdayText.setBackground(ContextCompat.getDrawable(EventListActivity.this, R.drawable.bg_round_corner_border_with_background_meeting));
                saturdayText.setBackgroundTintList(null);
                saturdayText.setTextColor(ContextCompat.getColor(EventListActivity.this, R.color.black));
            }
        });
        applySorting.setOnClickListener(v -> {
            setDayFilterData();
            dialog.dismiss();

        });
        cancelSorting.setOnClickListener(v -> {
            dialog.dismiss();
            selectedView = 0;
            if (bottomSheetDialog != null && !isFinishing())
                bottomSheetDialog.dismiss();
        });
        // The dialog is built but not shown if the activity is going away.
        if (isFinishing() || isDestroyed())
            return;
        dialog.show();

    }

    /**
     * Keeps events whose start falls on a chosen weekday. eventStartDate is read as epoch
     * milliseconds and formatted to the full day name in the default locale, so a match needs that
     * name to equal the resource string stored in daySelectList.
     */
    public void setDayFilterData() {
        filterEventList.clear();
        List<Event> filterData = ApplySortingList(finalEventList);
        for (int i = 0; i < filterData.size(); i++) {
            try {
                Event currentEvent = filterData.get(i);
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                String dayOfTheWeek = sdf.format(Long.valueOf(currentEvent.getEventStartDate()));
                if (daySelectList.contains(dayOfTheWeek))
                    filterEventList.add(currentEvent);
            } catch (Exception exception) {
                // Events whose start date cannot be read are skipped.
                exception.printStackTrace();
            }
        }

        getFilterList();
    }

    /**
     * Mode goes to 0 while the picker is open and becomes 3 only when a month is picked, so
     * dismissing it leaves the default mode. The picked month (0 to 11) and year are stored and
     * applied at once.
     */
    public void showMonthPickerDialog() {
        selectedView = 0;
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(EventListActivity.this, (selectedMonth, selectedYear) -> {
            // The lambda parameters hide the fields, so this. is needed to store them.
            this.selectedMonth = selectedMonth;
            this.selectedYear = selectedYear;

            selectedView = 3;
            setMonthFilterData();
        }, selectedYear, selectedMonth);
        try {
            // Years 1990 to two past the current year and months 0 to 11; any builder failure is
            // printed and no picker shows.
            builder.setActivatedMonth(selectedMonth).setMinYear(1990).setActivatedYear(selectedYear).
                    setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 2).setMinMonth(0).setTitle("")
                    .setMonthRange(0, 11).setOnYearChangedListener(year -> {
                    }).setOnMonthChangedListener(month -> {
                    }).
                    build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Year-only picker over 1990 to two years past the current year; picking stores selectedYear,
     * sets mode 4 and applies the year filter. Dismissing it leaves mode 0.
     */
    public void showYearPickerDialog() {
        selectedView = 0;
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(EventListActivity.this, (selectedMonth, selectedYear) -> {
            this.selectedYear = selectedYear;
            selectedView = 4;
            setYearFilterData();

        }, selectedYear, 0);
        builder.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 2).showYearOnly()
                .setYearRange(1990, Calendar.getInstance().get(Calendar.YEAR) + 2).build().show();
    }

    /**
     * Keeps events dated within the stored range, both ends included. With no start chosen it
     * filters on today alone; a month of 0 becomes 1 and an end day of 0 becomes 1 before the
     * check.
     */
    public void setDateRangeFilterData() {
        filterEventList.clear();
        if (startDate == 0 && startMonth == 0 && startYear == 0) {
            // Example: all start fields 0 on 2024-03-15 gives firstDay and lastDay 2024-03-15, so
            // only today's events remain.
            LocalDate date = LocalDate.now();
            endDate = date.getDayOfMonth();
            endMonth = date.getMonthValue();
            endYear = date.getYear();
            startDate = date.getDayOfMonth();
            startMonth = date.getMonthValue();
            startYear = date.getYear();
        } else {
            if (startMonth == 0)
                startMonth = 1;
            if (endMonth == 0)
                endMonth = 1;
        }
        if (endDate == 0)
            endDate = 1;
        Log.d("TAG", "getPreviousDayDate: setDateRangeFilterData " + startYear + " " + startMonth + " " + startDate + " " + endMonth + " " + endDate + " " + endYear);

        // Still invalid when the start day or either year is 0, as after a partial pick; a toast
        // shows and getFilterList is not called.
        if (startDate == 0 || startYear == 0 || startMonth == 0 || endYear == 0 || endMonth == 0 || endDate == 0) {
            Toast.makeText(EventListActivity.this, "Please select valid date range", Toast.LENGTH_SHORT).show();
        } else {
            LocalDate firstDay = LocalDate.of(startYear, startMonth, startDate);
            LocalDate lastDay = LocalDate.of(endYear, endMonth, endDate);

            for (int i = 0; i < finalEventList.size(); i++) {
                try {
                    Event currentEvent = finalEventList.get(i);
                    LocalDate currentTime = null;
                    if (currentEvent.getLocalDate() != null)
                        currentTime = currentEvent.getLocalDate();
                    else if (!TextUtils.isEmpty(currentEvent.getDate()))
                        currentTime = LocalDate.parse(currentEvent.getDate());
                    // Example: 2024-03-01 to 2024-03-05 keeps 03-03 through the strict check and
                    // 03-01 and 03-05 through isEqual; a start later than the end matches only the
                    // two end dates themselves.
                    if ((currentTime.isAfter(firstDay) && currentTime.isBefore(lastDay))) {
                        filterEventList.add(currentEvent);
                    } else if (currentTime.isEqual(firstDay) || currentTime.isEqual(lastDay)) {
                        filterEventList.add(currentEvent);
                    }

                } catch (Exception e) {
                    // Events with neither date throw on the null date and are skipped.
                    e.printStackTrace();
                }
            }
            getFilterList();
        }
    }

    /**
     * Keeps events in selectedMonth (0 to 11) of selectedYear. Events with no date throw and are
     * skipped.
     */
    public void setMonthFilterData() {
        filterEventList.clear();
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event currentEvent = finalEventList.get(i);
                LocalDate date = null;
                if (currentEvent.getLocalDate() != null)
                    date = currentEvent.getLocalDate();
                else if (!TextUtils.isEmpty(currentEvent.getDate()))
                    date = LocalDate.parse(currentEvent.getDate());
                int year = date.getYear();
                int month = date.getMonthValue();
                if (year == selectedYear && month == selectedMonth + 1) {
                    filterEventList.add(currentEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Keeps events in selectedYear; events with neither date throw on the null date and are
     * skipped.
     */
    public void setYearFilterData() {
        filterEventList.clear();
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event currentEvent = finalEventList.get(i);
                LocalDate date = null;
                if (currentEvent.getLocalDate() != null)
                    date = currentEvent.getLocalDate();
                else if (!TextUtils.isEmpty(currentEvent.getDate()))
                    date = LocalDate.parse(currentEvent.getDate());
                int year = date.getYear();
                if (year == selectedYear) {
                    filterEventList.add(currentEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Whether calendar read and write are both granted: set in onCreate, and to true after a
     * granted request in openPermission.
     */
    boolean per = false;
    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the activity is started. This one reloads everything when a launched
     * screen returns OK with data.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        eventList = new ArrayList<>();
                        finalEventList = new ArrayList<>();
                        filterEventList.clear();
                        gettingEventAllList();
                    }
                }
            });

    /**
     * Applies an edit or a delete from the details screen to the lists in place instead of
     * reloading them.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The delete extra decides between removing the matched event and replacing it
                    // with the returned one.
                    boolean isDeletedItem = result.getData().getBooleanExtra("delete", false);
                    Log.e("bdEventDelete", "==>> -1 " + isDeletedItem);
                    Event eventDetails = (Event) result.getData().getSerializableExtra("event_details");
                    if (eventDetails != null) {
                        for (int i = 0; i < finalEventList.size(); i++) {
                            // Match by the string id when the names agree (or the returned event has no numeric id,
                            // as a renamed calendar event) and both have one, otherwise by the numeric id
                            if ((finalEventList.get(i).getEventname().equalsIgnoreCase(eventDetails.getEventname()) || eventDetails.getEventId() == 0) &&
                                    !TextUtils.isEmpty(finalEventList.get(i).getEventId1()) && !TextUtils.isEmpty(eventDetails.getEventId1()) ? finalEventList.get(i).getEventId1().equalsIgnoreCase(eventDetails.getEventId1()) :
                                            ((finalEventList.get(i).getEventId() != 0 && eventDetails.getEventId() != 0)
                                                    && finalEventList.get(i).getEventId() == eventDetails.getEventId())) {
                                if (i < finalEventList.size()) {
                                    if (isDeletedItem) {
                                        // List.remove and indexOf find entries by Event's equals,
                                        // the same test the load used to drop duplicates.
                                        Event removedEvent = finalEventList.remove(i);
                                        // The removed event is also taken out of the filtered
                                        // lists, so it leaves whichever list is shown.
                                        filterEventList.remove(removedEvent);
                                        filterSortEventList.remove(removedEvent);
                                        // notifyDataSetChanged is posted so the adapter redraws
                                        // from the changed list on a later UI message.
                                        binding.recyclerView.post(() -> eventListAdapter.notifyDataSetChanged());
                                    } else {
                                        Event oldEvent = finalEventList.set(i, eventDetails);
                                        // The old event is replaced at its own index in each
                                        // filtered list, so the shown list is updated too.
                                        int filterIndex = filterEventList.indexOf(oldEvent);
                                        if (filterIndex != -1)
                                            filterEventList.set(filterIndex, eventDetails);
                                        int filterSortIndex = filterSortEventList.indexOf(oldEvent);
                                        if (filterSortIndex != -1)
                                            filterSortEventList.set(filterSortIndex, eventDetails);
                                        binding.recyclerView.post(() -> eventListAdapter.notifyDataSetChanged());
                                    }
                                }
                                // Only the first matching event is changed.
                                break;
                            }
                        }
                    }
                }
            });


    /**
     * Back from a filtered view returns to the whole list. Otherwise a loaded interstitial shows
     * first unless ads are removed, and the activity finishes when it is dismissed or fails to
     * show; the static ad is then cleared so it is not shown twice.
     */
    @Override
    public void onBackPressed() {
        if (selectedView > 0) {
            setDefaultView();
        } else if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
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
        } else
            finish();
    }

    private void adsShow(Boolean isSuccess) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!(filterEventList.size() <= 0 || filterSortEventList.size() <= 0)) {
        }
        // When permission is granted and online but GetEventList holds no items, the instance is
        // dropped and rebuilt and progress is shown; runOnUiThread runs the block at once, since
        // onResume is already on the UI thread.
        if (per && AdsUtils.isConnected(EventListActivity.this)
                && (GetEventList.getEventListInstance(EventListActivity.this).itemList == null || GetEventList.getEventListInstance(EventListActivity.this).itemList.isEmpty())) {
            GetEventList.getEventList = null;
            GetEventList.getEventListInstance(EventListActivity.this);
            runOnUiThread(() -> {
                binding.progress.setVisibility(View.VISIBLE);
                Log.d("binding.loutNoData", "loutNoData: 3");
                binding.loutNoData.setVisibility(View.GONE);
                binding.txtImportLocalCalendars.setVisibility(View.GONE);
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the settings-page request from openPermission; the permission check runs again on
        // return.
        if (requestCode == 101) {
            openPermission();
        }
    }

    /**
     * Opens the details screen for a tapped row. The date sent is the adapter's date when given,
     * else the event's own LocalDate or parsed string, else null. mEventDetailsForResult handles
     * the edit or delete it returns.
     */
    @Override
    public void onEventClick(int position, Event eventList, LocalDate selectedDate1) {
        LocalDate selectedDate;
        if (selectedDate1 == null) {
            if (eventList.getLocalDate() != null)
                selectedDate = eventList.getLocalDate();
            else if (!TextUtils.isEmpty(eventList.getDate()))
                selectedDate = LocalDate.parse(eventList.getDate());
            else
                selectedDate = null;
        } else {
            selectedDate = selectedDate1;
        }

        mEventDetailsForResult.launch(new Intent(
                EventListActivity.this,
                EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", eventList).putExtra("event_time", selectedDate));
    }

    /**
     * Reloads the list on each UpdateView posted to RxBus. Results are delivered on the main
     * thread, and distinctUntilChanged skips an event equal to the one before it. The disposable
     * is filed under this activity so onDestroy can dispose it.
     */
    private void subscribeEventUpdate() {
        Disposable disposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(response -> {
                    eventList = new ArrayList<>();
                    finalEventList = new ArrayList<>();
                    filterEventList.clear();
                    gettingEventAllList();
                }, Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, disposable);
    }

    /**
     * Offline it hides the FAB container and shows the no-internet view only when filterEventList
     * is empty, so a loaded list stays in view. Online it hides that view and shows the FAB
     * container.
     */
    private void checkInt() {
        if (!AdsUtils.isConnected(EventListActivity.this)) {
            if (filterEventList.isEmpty())
                binding.loutNoInt.setVisibility(View.VISIBLE);
            binding.clFab.setVisibility(View.GONE);
        } else {
            binding.loutNoInt.setVisibility(View.GONE);
            binding.clFab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are removed first so later UpdateView events no longer reload into this
        // activity.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
        BannerAdManager.INSTANCE.onPause(this);
    }
}
