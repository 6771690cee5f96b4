/*
 * Shows one week of agenda at a time in a pager that can be swiped back and forth, each swipe
 * moving one week. On each page change it builds seven day entries from a shared map of events
 * keyed by date, passes them to the pager adapter and sends a week-range title to the registered
 * listener. An RxBus UpdateView event reloads the map and rebuilds the current week.
 * setWeekViewPosition and setUpdateToolbarTitleListener should be called before the view is
 * created, because initView reads weekViewPosition once and titles are skipped while no listener
 * is set.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.WeekAgendaPagerAdapter;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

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

public class WeekAgendaMainFragment extends Fragment {
    FragmentWeekAgendaBinding binding;
    /**
     * Last selected pager index, compared with each new selection to tell the swipe direction.
     */
    int currentPosition;
    /**
     * Only its difference from currentWeekNumber is used, as a week offset from today's week.
     */
    int weekNumber;
    int currentWeekNumber;
    int mMonth;
    int mYear;
    int mDate;
    WeekAgendaPagerAdapter weekAgendaPagerAdapter;
    /**
     * Keyed by java.time LocalDate, because setAllMonthsList looks days up with LocalDate.of.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    List<AllEvent> allList;
    UpdateToolbarTitle updateToolbarTitle;
    DatabaseHelper databaseHelper;
    EventDao eventDao = null;
    int previousYear = 0;
    int nextYear = 0;
    Dao<Event, Integer> dao = null;
    int dayPos;
    /**
     * True means the next rebuilt week is handed to the adapter with setAllListItem; false means
     * updateView.
     */
    boolean isFirstTime = true;
    /**
     * Holds 0 or 1 after setWeekViewPosition, and is passed to the adapter once in initView.
     */
    int weekViewPosition = 0;
    GetEventList getEventList;
    String language;

    public WeekAgendaMainFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allEventlist = new HashMap<>();
        allList = new ArrayList<>();
        String[] languageItemArray = getResources().getStringArray(R.array.language_code);
        // The saved position indexes the language_code array, so it must stay within that array's
        // bounds.
        language = languageItemArray[AppPreferences.getSelectedLanguagePosition(getContext())];
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();
        mDate = org.joda.time.LocalDate.now().getDayOfMonth();
        getEventList = GetEventList.getEventListInstance(getContext());
        previousYear = mYear;
        nextYear = mYear;
        // Both week counters start equal, so the first page shows today's week with an offset of
        // zero.
        weekNumber = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        currentWeekNumber = weekNumber;
        // Both DAO fields come from the same lazily created helper; if an SQLException is thrown
        // it is printed and the fields stay null.
        try {
            dao = getDatabaseHelper().getEventDao();
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_week_agenda, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeEventUpdate();
        initView();
    }

    /**
     * Must run before onViewCreated, since initView is the only place the value reaches the
     * adapter.
     */
    public void setWeekViewPosition(int weekViewPosition, boolean isCallerScreenOpen) {
        // Home passes its view code: 3 is the horizontal week agenda, 4 the vertical one (1 here).
        this.weekViewPosition = weekViewPosition == 4 ? 1 : 0;
    }

    public void initView() {
        dayPos = AppPreferences.getWeekOfDay(getContext());
        weekAgendaPagerAdapter = new WeekAgendaPagerAdapter(getChildFragmentManager(), 1, getContext());
        weekAgendaPagerAdapter.setViewPosition(weekViewPosition, true);
        // Runs while isFirstTime is still true, so the first week goes to the adapter through
        // setAllListItem.
        setEventData();

        binding.weekPager.setAdapter(weekAgendaPagerAdapter);
        // start in the middle so the user can page both backwards and forwards
        currentPosition = 1073741823;
        // The middle index is half of Integer.MAX_VALUE, rounded down. It is set before the
        // listener is added, so this first selection does not change weekNumber.
        binding.weekPager.setCurrentItem(currentPosition);
        binding.weekPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection moves exactly one week whatever the distance. From 1073741823 to
                // 1073741822 takes weekNumber down by one, and any higher index takes it up by
                // one.
                if (position < currentPosition) {
                    weekNumber--;
                } else {
                    weekNumber++;
                }
                currentPosition = position;
                setAllMonthsList();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setEventData() {
        // Replaces the map with the one currently held by GetEventList, then rebuilds the
        // displayed week from it.
        allEventlist = getEventList.getAllEventlist();
        setAllMonthsList();
    }

    /**
     * Created on first use and released in onDestroy.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            // Pairs with OpenHelperManager.getHelper; clearing the field means a later
            // getDatabaseHelper call fetches a fresh helper.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    private void setAllMonthsList() {
        // A fresh list per rebuild, so the list given to the adapter earlier is never changed in
        // place.
        allList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (dayPos == 0) {
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        } else if (dayPos == 1) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
        } else if (dayPos == 2) {
            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
        }
        // Step back to the first day of today's week under the chosen first day (the locale's
        // for a dayPos other than 0, 1 or 2), then move by whole weeks from the starting week;
        // date arithmetic carries across year ends.
        calendar.add(Calendar.DATE, 7 * (weekNumber - currentWeekNumber) - (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7);

        for (int i = 0; i < 7; i++) {
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, while LocalDate.of expects 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);

            try {

                LocalDate currentDate = LocalDate.of(year, month, dayOfMonth);

                // Fires once per day with an English "short month year" text; the week-range title
                // set below replaces it when that step succeeds.
                if (updateToolbarTitle != null) {
                    updateToolbarTitle.onUpdateToolbarTitle(currentDate.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " " + "" + currentDate.getYear());
                }

                List<Event> events = allEventlist.get(currentDate);

                // A day without events still gets an entry with an empty list, so a normal pass
                // yields exactly seven days in order.
                if (events == null || events.size() == 0) {
                    AllEvent addObjects = new AllEvent();
                    addObjects.setEventList(new ArrayList<>());
                    addObjects.setTitleDate(currentDate);
                    allList.add(addObjects);

                } else {
                    AllEvent addObjects = new AllEvent();
                    addObjects.setEventList(events);
                    addObjects.setTitleDate(currentDate);
                    allList.add(addObjects);
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // requireActivity throws if the fragment is detached. When already on the main thread,
        // runOnUiThread runs the block at once.
        requireActivity().runOnUiThread(() -> {
            if (isFirstTime) {
                isFirstTime = false;
                weekAgendaPagerAdapter.setAllListItem(allList);
            } else {
                weekAgendaPagerAdapter.updateView(allList);
            }
        });

        try {
            // An empty allList makes get(0) throw, which is caught, and the week title is then not
            // sent.
            LocalDate startLocalDate = allList.get(0).getTitleDate();
            // Month names here use the selected language, unlike the US-English per-day title
            // above.
            DateTimeFormatter f = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
            String newMonth = f.format(startLocalDate.getMonth());
            LocalDate endLocalDate = allList.get(allList.size() - 1).getTitleDate();
            DateTimeFormatter endDateFormatter = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
            String endDate = endDateFormatter.format(endLocalDate.getMonth());
            String weekName;
            // Within one year the text reads as "start day, month - end day, month, year". A week
            // that crosses into a new year shows the year after both dates.
            if (startLocalDate.getYear() == endLocalDate.getYear()) {
                weekName = startLocalDate.getDayOfMonth() + " " + newMonth + " - " + endLocalDate.getDayOfMonth() + " " + endDate + " " + endLocalDate.getYear();
            } else {
                weekName = startLocalDate.getDayOfMonth() + " " + newMonth + " " + startLocalDate.getYear() + " - " + endLocalDate.getDayOfMonth() + " " + endDate + " " + endLocalDate.getYear();
            }
            if (updateToolbarTitle != null) {
                updateToolbarTitle.onUpdateToolbarTitle(weekName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeEventUpdate() {
        // Work is subscribed on the io scheduler and observed on the main thread.
        // distinctUntilChanged drops an UpdateView equal to the one just before it.
        Disposable addDataDisposable = RxBus.getInstance()
                .toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(todo -> {
                    // Resetting the flag makes the reloaded week replace the adapter's list
                    // through setAllListItem instead of updateView.
                    isFirstTime = true;
                    setEventData();
                }, Throwable::printStackTrace);
        // Registered under this fragment so onDestroyView can remove it; a recreated view
        // subscribes again in onViewCreated.
        RxBus.getInstance().addSubscription(WeekAgendaMainFragment.this, addDataDisposable);
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroyView();
    }

    /**
     * May stay null; every title update checks for null first.
     */
    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {
        this.updateToolbarTitle = updateToolbarTitleListener;
    }
}
