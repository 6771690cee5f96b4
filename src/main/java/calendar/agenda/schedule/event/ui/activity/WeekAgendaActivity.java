/*
 * Shows a swipeable week agenda in which every page change moves a week offset by one, rebuilds
 * seven day entries from a cached date-to-events map and hands them to the pager adapter. The
 * toolbar is then set to the week's date range. UpdateView events on the RxBus reload that map and
 * rebuild the shown week. A settings screen launched for a result may switch to the week view or
 * restart this screen. The database helper is obtained lazily and released in onDestroy, and back
 * press may show a shared interstitial ad before finishing.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityWeekAgendaBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.WeekAgendaPagerAdapter;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WeekAgendaActivity extends BaseThemeActivity {
    ActivityWeekAgendaBinding binding;

    /**
     * Week of year at creation; weekNumber minus this value is how many weeks the shown page is
     * away from today's week.
     */
    int currentWeekNumber;
    /**
     * Keyed by java.time LocalDate; a date with no key is shown as a day with no events.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    EventDao eventDao = null;
    List<AllEvent> allList;
    int mMonth, mDate, mYear;
    int previousYear = 0, nextYear = 0;
    Dao<Event, Integer> dao = null;
    GetEventList getEventList;
    /**
     * Chooses between setAllListItem and updateView on the adapter; the bus subscriber sets it
     * back to true so a reload does a full set.
     */
    boolean isFirstTime = true;

    WeekAgendaPagerAdapter weekAgendaPagerAdapter;
    /**
     * Last selected pager index, compared with the newly selected index to tell the swipe
     * direction.
     */
    int currentPosition;
    DatabaseHelper databaseHelper;
    /**
     * Stored first-day setting: 0 is Sunday, 1 Monday, 2 Saturday; any other value keeps the
     * Calendar's locale default.
     */
    int dayPos;
    String language;
    int weekNumber;

    /**
     * Acts only on RESULT_OK while week view is selected: show id 2 opens the week view with a
     * seven-day range, and any other id restarts this activity so the new setting takes effect.
     */
    ActivityResultLauncher<Intent> mWeekViewForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    if (AppPreferences.isSelectWeekView(this)) {
                        if (AppPreferences.getWeekViewShowId(this) == 2) {
                            startActivity(new Intent(this, WeekViewActivity.class).putExtra("week_range", 7).putExtra("is_week_agenda", true));
                            finish();
                        } else {
                            finish();
                            startActivity(new Intent(this, WeekAgendaActivity.class));
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_week_agenda);
        binding.toolbarTitle.setText(getString(R.string.title_week_agenda));
        allEventlist = new HashMap<>();
        allList = new ArrayList<>();
        // The stored position indexes the language code array; the code is used later for month
        // abbreviations in the toolbar range.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(WeekAgendaActivity.this)];
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();
        mDate = org.joda.time.LocalDate.now().getDayOfMonth();
        getEventList = GetEventList.getEventListInstance(this);

        previousYear = mYear;
        nextYear = mYear;
        // Both counters start equal, so the offset is zero and the first page shows the current
        // week.
        weekNumber = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        currentWeekNumber = weekNumber;

        // Both fields come from the same getter; on SQLException the trace is printed and both
        // stay null.
        try {
            dao = getDatabaseHelper().getEventDao();
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Subscribing before initView means a reload can reach setEventData once the adapter
        // exists.
        subscribeEventUpdate();
        initView();
    }

    public void initView() {
        dayPos = AppPreferences.getWeekOfDay(this);
        // setEventData runs before setAdapter while isFirstTime is true, so the first week goes in
        // through setAllListItem.
        weekAgendaPagerAdapter = new WeekAgendaPagerAdapter(getSupportFragmentManager(), 1, WeekAgendaActivity.this);
        setEventData();
        binding.weekPager.setAdapter(weekAgendaPagerAdapter);
        // Start in the middle so the pager can be swiped in both directions
        currentPosition = 1073741823;
        binding.weekPager.setCurrentItem(currentPosition);
        // The listener is added after setCurrentItem, so the initial jump to the middle does not
        // change weekNumber.
        binding.weekPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int itemNo) {
                // Each selection moves exactly one week: a lower index steps back, any other index
                // steps forward, e.g. 1073741823 to 1073741824 adds one week.
                if (itemNo < currentPosition) {
                    weekNumber--;
                } else {
                    weekNumber++;
                }
                currentPosition = itemNo;
                setAllMonthsList();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        binding.weekAgendaSetting.setOnClickListener(v -> {
            mWeekViewForResult.launch(new Intent(this, SelectWeekViewActivity.class));
        });
        binding.icBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void setEventData() {
        allEventlist = getEventList.getAllEventlist();
        setAllMonthsList();
    }

    /**
     * Created on first use and kept until onDestroy releases it.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void setAllMonthsList() {

        allList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        // The first day chosen here is what the step-back below aligns the week to.
        if (dayPos == 0) {
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
        }

        // Step back to the first day of today's week under the chosen first day, then move by
        // whole weeks from the starting week; date arithmetic carries across year ends.
        calendar.add(Calendar.DATE, 7 * (weekNumber - currentWeekNumber) - (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7);

        // Example: Monday first and today a Wednesday gives (4 - 2 + 7) % 7 = 2 days back to
        // Monday; one page forward adds 7, a net move of 5 days.
        for (int i = 0; i < 7; i++) {
            int date = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            try {
                // Calendar months are zero-based and java.time months are one-based, hence the
                // plus one.
                LocalDate localDate = LocalDate.of(year, month + 1, date);
                // This per-day title is replaced by the range title set at the end of the method.
                binding.toolbarTitle.setText(localDate.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " " + localDate.getYear());
                List<Event> datalist = allEventlist.get(localDate);

                // A null or empty list both yield an entry with an empty event list, so each of
                // the seven days gets an entry.
                if (datalist != null && datalist.size() != 0) {
                    AllEvent weekEvent = new AllEvent();
                    weekEvent.setEventList(datalist);
                    weekEvent.setTitleDate(localDate);
                    allList.add(weekEvent);
                } else {
                    AllEvent weekEvent = new AllEvent();
                    weekEvent.setEventList(new ArrayList<>());
                    weekEvent.setTitleDate(localDate);
                    allList.add(weekEvent);
                }
                calendar.add(Calendar.DATE, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pushes the seven entries to the adapter; when already on the UI thread runOnUiThread
        // runs the block at once.
        runOnUiThread(() -> {
            if (isFirstTime) {
                isFirstTime = false;
                weekAgendaPagerAdapter.setAllListItem(allList);
            } else {
                weekAgendaPagerAdapter.updateView(allList);
            }
        });
        // First and last entries give the range ends; month abbreviations use the selected
        // language rather than the fixed US locale used above.
        LocalDate firstDate = allList.get(0).getTitleDate();
        String firstDateMonth = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(firstDate.getMonth());
        LocalDate lastDate = allList.get(allList.size() - 1).getTitleDate();
        String lastDateMonth = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(lastDate.getMonth());

        // Only the last year is shown when both ends share a year; a week running from December
        // into January shows each end with its own year.
        String toolbarTitle = firstDate.getYear() == lastDate.getYear()
                ? firstDate.getDayOfMonth() + " " + firstDateMonth + " - " + lastDate.getDayOfMonth() + " " + lastDateMonth + " " + lastDate.getYear()
                : firstDate.getDayOfMonth() + " " + firstDateMonth + " " + firstDate.getYear() + " - " + lastDate.getDayOfMonth() + " " + lastDateMonth + " " + lastDate.getYear();

        binding.toolbarTitle.setText(toolbarTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Bus subscriptions are dropped first so no update reaches this activity while it is torn
        // down; the helper is then released and cleared.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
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

    /**
     * Updates are observed on the main thread; distinctUntilChanged skips an UpdateView equal to
     * the previous one, and each accepted one resets isFirstTime and reloads the map and the
     * current week.
     */
    private void subscribeEventUpdate() {
        Disposable newDisposable = RxBus.getInstance()
                .toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(updateView -> {
                    isFirstTime = true;
                    setEventData();
                }, Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, newDisposable);
    }

    @Override
    public void onBackPressed() {
        // The shared interstitial is shown only when loaded and ads are not removed; the screen
        // closes after dismissal or a failed show, and the static field is cleared so that ad is
        // not shown again. Otherwise the screen closes at once.
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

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
            });
            StartActivity.mInterstitialAd.show(this);
        } else {
            finish();
        }
    }
}
