/*
 * Shows an agenda as a scrolling list with one row per calendar day, filled from a map of events
 * keyed by LocalDate that GetEventList supplies. The rows start as the current year. Scrolling
 * near the bottom appends the following year, scrolling near the top prepends the year before, and
 * the first visible row's date is sent to the toolbar listener. Results from the details and add
 * screens patch the matching day rows in place and notify only those rows, while an UpdateView on
 * RxBus rebuilds the whole list. Days with no events still get a row, holding one blank Event as a
 * placeholder.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.FragmentDayBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity;
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity;
import calendar.agenda.schedule.event.ui.adapter.AllAgendaAdapter;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.ScrollListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DayFragment extends Fragment implements EventListner {

    /**
     * Receives allList once it is built and is told of each changed row by index; this fragment is
     * its click listener.
     */
    AllAgendaAdapter allAgendaAdapter;
    FragmentDayBinding binding;

    /**
     * Kept as a field because scrolling and the title logic query its first and last visible
     * positions.
     */
    LinearLayoutManager allEventManager;

    /**
     * Events grouped by their day and looked up for each generated row, so a day missing from the
     * map gets a placeholder row.
     */
    HashMap<LocalDate, List<Event>> allEventlist;
    /**
     * Day rows in ascending date order; a row's index here is its adapter position, which the
     * result handlers pass to notifyItemChanged.
     */
    List<AllEvent> allList;
    /**
     * Today's year, month (1 to 12) and day of month, read once in onCreate; they decide which
     * generated row counts as today.
     */
    int mYear;
    int mMonth;
    int mDate;
    /**
     * One-based position of today's row, so scrolling uses it minus one; it grows when earlier
     * years are prepended.
     */
    int currentDatePosition;
    /**
     * Language code from the resource array, picked by the saved preference index; used as the
     * locale for day and month names in the title.
     */
    String language;
    /**
     * Lets setAllEventAdapter jump to today only once per build; it is set again whenever today's
     * row is generated.
     */
    boolean isScrolled = true;
    UpdateToolbarTitle updateToolbarTitle;
    GetEventList getEventList;
    /**
     * Earliest and latest years currently in allList; each scroll edge moves one of them by one
     * before loading that year.
     */
    int previousYear = 0;
    int nextYear = 0;
    /**
     * First visible position last used for the title, so the title is only reformatted when that
     * row changes.
     */
    int previousPosition = 0;

    /**
     * Handles the return from the task or event details screen: the result carries the changed
     * event, a delete flag, and for edits the event as it was before. Rows are found by comparing
     * each row's title date with the event's start day.
     */
    ActivityResultLauncher<Intent> mEventDetailsResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    if (result.getData() != null) {
                        // A missing flag reads as false, so the result is then handled as an edit.
                        boolean isDelete = result.getData().getBooleanExtra("delete", false);
                        Event event = ((Event) result.getData().getSerializableExtra("event_details"));
                        if (event != null) {
                            // Turns the start time in milliseconds into a day in the device's
                            // default zone, the same kind of value as a row's title date.
                            Calendar activity = Calendar.getInstance();
                            activity.setTimeInMillis(event.getEventStartDate());
                            LocalDate fromDate = LocalDateTime.ofInstant(activity.toInstant(), ZoneId.systemDefault()).toLocalDate();
                            // Rows exist only for loaded years, so an event on a day outside them
                            // matches nothing and the list stays as it is.
                            for (int i = 0; i < allList.size(); i++) {
                                if (allList.get(i).getTitleDate().equals(fromDate) && isDelete) {
                                    List<Event> list = allList.get(i).getEventList();
                                    for (int j = 0; j < list.size(); j++) {
                                        // Two events count as the same when both names are
                                        // non-empty and equal ignoring case and both have a
                                        // non-empty eventId1; then the eventId1 values are
                                        // compared ignoring case. Otherwise the numeric eventIds
                                        // must be equal and both above -1. Only the first match is
                                        // removed.
                                        if (((list.get(j) != null &&
                                                event != null && !TextUtils.isEmpty(list.get(j).getEventname()) && !TextUtils.isEmpty(event.getEventname()) && list.get(j).getEventname().equalsIgnoreCase(event.getEventname()) &&
                                                !TextUtils.isEmpty(list.get(j).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())) ?
                                                (list.get(j).getEventId1().equalsIgnoreCase(event.getEventId1())) :
                                                (list.get(j).getEventId() > -1 && event.getEventId() > -1 &&
                                                        list.get(j).getEventId() == event.getEventId()))) {
                                            list.remove(j);
                                            break;
                                        }
                                    }
                                    // A day that loses its last event gets a blank placeholder
                                    // back so its row still shows.
                                    if (list.size() == 0) {
                                        list.add(new Event());
                                    }
                                    allList.get(i).setEventList(list);
                                    allAgendaAdapter.notifyItemChanged(i);
                                    break;
                                }
                                // An edit is handled in one of three ways. If the date is
                                // unchanged, the event is replaced in place. Otherwise the row of
                                // the old date drops the old event and the row of the new date
                                // gains the new one. The loop ends after the later of the two rows.
                                if (!isDelete) {
                                    Event oldEvent = (Event) result.getData().getSerializableExtra("event_old_details");
                                    activity.setTimeInMillis(oldEvent.getEventStartDate());
                                    LocalDate previousLocalDate = LocalDateTime.ofInstant(activity.toInstant(), ZoneId.systemDefault()).toLocalDate();
                                    List<Event> list = allList.get(i).getEventList();
                                    // Same day before and after the edit: the matched old event is
                                    // swapped for the edited one at its index, keeping its place
                                    // in the row. Matching follows the delete rule, except that
                                    // numeric ids must both be non-zero.
                                    if (previousLocalDate.equals(fromDate) && allList.get(i).getTitleDate().equals(previousLocalDate)) {
                                        for (int j = 0; j < list.size(); j++) {
                                            if ((!TextUtils.isEmpty(list.get(j).getEventname()) && !TextUtils.isEmpty(oldEvent.getEventname()) && list.get(j).getEventname().equalsIgnoreCase(oldEvent.getEventname()) &&
                                                    !TextUtils.isEmpty(list.get(j).getEventId1()) && !TextUtils.isEmpty(oldEvent.getEventId1())) ?
                                                    (list.get(j).getEventId1().equalsIgnoreCase(oldEvent.getEventId1())) :
                                                    (list.get(j).getEventId() != 0 && oldEvent.getEventId() != 0 &&
                                                            list.get(j).getEventId() == oldEvent.getEventId())) {
                                                list.set(j, event);
                                                break;
                                            }
                                        }
                                        allList.get(i).setEventList(list);
                                        allAgendaAdapter.notifyItemChanged(i);
                                        break;
                                    } else if (allList.get(i).getTitleDate().equals(previousLocalDate)) {
                                        // The old event is removed by its id.
                                        list.removeIf(e -> oldEvent.getEventId() != 0 && e.getEventId() == oldEvent.getEventId());
                                        allList.get(i).setEventList(list);
                                        allAgendaAdapter.notifyItemChanged(i);
                                        // When the new day is earlier, its row was already passed
                                        // in this loop, so nothing is left to update.
                                        if (fromDate.isBefore(previousLocalDate))
                                            break;
                                    } else if (allList.get(i).getTitleDate().equals(fromDate)) {
                                        if (list == null)
                                            list = new ArrayList<>();
                                        // Skips the add when an event with the same non-zero id is
                                        // already in the row; an id of 0 never matches, so such an
                                        // event is always added.
                                        if (list.stream().noneMatch(e -> event.getEventId() != 0 && e.getEventId() == event.getEventId()))
                                            list.add(event);
                                        allList.get(i).setEventList(list);
                                        allAgendaAdapter.notifyItemChanged(i);
                                        // Here the old day came first and has been handled
                                        // already, so the loop can stop.
                                        if (previousLocalDate.isBefore(fromDate))
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
    /**
     * Handles the return from the add screen: the new event goes into the row of its start day,
     * found the same way as in the details handler. An event on a day outside the loaded years is
     * not shown until the list is rebuilt.
     */
    ActivityResultLauncher<Intent> mAddEventResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    if (result.getData() != null) {
                        Event event = ((Event) result.getData().getSerializableExtra("event_details"));
                        Calendar activity = Calendar.getInstance();
                        activity.setTimeInMillis(event.getEventStartDate());
                        LocalDate fromDate = LocalDateTime.ofInstant(activity.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < allList.size(); i++) {
                            if (allList.get(i).getTitleDate().equals(fromDate)) {
                                List<Event> list = allList.get(i).getEventList();
                                if (list == null)
                                    list = new ArrayList<>();
                                // A first entry with an empty name is the placeholder of an empty
                                // day, so it is replaced rather than left beside the new event.
                                if (list.size() > 0 && TextUtils.isEmpty((list.get(0).getEventname())))
                                    list.set(0, event);
                                else
                                    list.add(event);
                                allList.get(i).setEventList(list);
                                allAgendaAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference index picks the code, so the language_code array order must match the
        // preference positions.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(getContext())];
        allEventlist = new HashMap<>();
        allList = new ArrayList<>();
        allAgendaAdapter = new AllAgendaAdapter(getContext());
        allAgendaAdapter.setEventListner(this);
        // Today is read through Joda-Time here while rows use java.time dates; both give months 1
        // to 12 and the day of month, so the comparison in setAllMonthsList lines up.
        mMonth = org.joda.time.LocalDate.now().getMonthOfYear();
        mYear = org.joda.time.LocalDate.now().getYear();
        mDate = org.joda.time.LocalDate.now().getDayOfMonth();
        // Both year bounds start at the current year, matching the single year that setEventData
        // loads first.
        nextYear = previousYear = mYear;
        getEventList = GetEventList.getEventListInstance(getContext());

        // Subscribes before any view exists; the subscription lasts until onDestroy.
        subscribeEventUpdate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_day, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The layout manager and adapter are attached before setEventData because building the list
     * ends in setAllEventAdapter, which scrolls through allEventManager.
     */
    public void initView() {
        allEventManager = new LinearLayoutManager(getContext());
        binding.agendaList.setLayoutManager(allEventManager);
        binding.agendaList.setAdapter(allAgendaAdapter);
        setEventData();

        // Both callbacks retitle the toolbar from the first visible row, and each loads another
        // year when its edge is reached.
        binding.agendaList.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {

                int position = allEventManager.findFirstVisibleItemPosition();

                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and that value
                // cannot index allList.
                if (previousPosition != position && position > -1) {
                    previousPosition = position;
                    LocalDate localDate = allList.get(position).getTitleDate();
                    DateTimeFormatter df = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language));
                    String mDayName = df.format(localDate.getDayOfWeek());
                    df = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
                    String mMonthName = df.format(localDate.getMonth());
                    // The title reads abbreviated weekday, a comma, day of month, abbreviated
                    // month and year, with names in the chosen language.
                    String fullDate = mDayName + ", " + localDate.getDayOfMonth() + " " + mMonthName + " " + localDate.getYear();
                    if (updateToolbarTitle != null)
                        updateToolbarTitle.onUpdateToolbarTitle(fullDate);
                }

                // Loads the next year once the last visible row is within five of the end; for
                // example, with 365 rows a last visible position of 360 triggers it, since 360 >=
                // 360.
                if (allEventManager.findLastVisibleItemPosition() >= allList.size() - 5) {
                    nextYear++;
                    setAllMonthsList(nextYear);
                }
            }

            @Override
            public void onScrollDown() {
                int position = allEventManager.findFirstVisibleItemPosition();
                if (previousPosition != position && position > -1) {
                    previousPosition = position;
                    LocalDate localDate = allList.get(position).getTitleDate();
                    DateTimeFormatter df = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language));
                    String mDayName = df.format(localDate.getDayOfWeek());
                    df = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
                    String mMonthName = df.format(localDate.getMonth());
                    String fullDate = mDayName + ", " + localDate.getDayOfMonth() + " " + mMonthName + " " + localDate.getYear();
                    if (updateToolbarTitle != null)
                        updateToolbarTitle.onUpdateToolbarTitle(fullDate);
                }
                // Only the very first row being visible loads the year before; its rows go in
                // front, so every allList index shifts by that year's length.
                if (allEventManager.findFirstVisibleItemPosition() < 1) {
                    previousYear--;
                    setPreviousAllMonthsList(previousYear);
                }
            }
        });
    }

    /**
     * Jumps back to today and retitles with today's date. Posting with zero delay runs the work on
     * a later turn of the current thread's looper instead of inside the caller.
     */
    public void setCurrentDateView() {
        if (allList.size() > 0)
            new Handler(Looper.myLooper()).postDelayed(() -> {
                Log.e("@@@@@", "=====currentDatePosition====> " + currentDatePosition);
                // Minus one converts the one-based stored position to an adapter index.
                allEventManager.scrollToPositionWithOffset(currentDatePosition - 1, 0);
                LocalDate localDate = LocalDate.now();
                DateTimeFormatter df = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language));
                String mDayName = df.format(localDate.getDayOfWeek());
                df = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
                String mMonthName = df.format(localDate.getMonth());
                String fullDate = mDayName + ", " + localDate.getDayOfMonth() + " " + mMonthName + " " + localDate.getYear();
                if (updateToolbarTitle != null)
                    updateToolbarTitle.onUpdateToolbarTitle(fullDate);
            }, 0);
    }

    /**
     * Full rebuild: takes a fresh event map, drops all rows and restarts from the current year
     * alone, so other years that were loaded before are gone until scrolled to again.
     */
    private void setEventData() {
        allEventlist = getEventList.getAllEventlist();
        allList.clear();
        previousYear = nextYear = mYear;
        setAllMonthsList(mYear);
    }

    /**
     * Appends every day of the year in date order, then hands the list to the adapter on the UI
     * thread. centerPos is set only when today's row is built, so it stays 0 for any year but the
     * current one.
     */
    private void setAllMonthsList(int year) {
        int allMonths = 1;
        int centerPos = 0;

        while (allMonths <= 12) {
            for (int day = 1; day <= 31; day++) {
                try {
                    int daysInMonth = YearMonth.of(year, allMonths).lengthOfMonth();
                    // Skips days past the month end, such as day 30 or 31 of February, before
                    // LocalDate.of could throw.
                    if (daysInMonth >= day) {
                        LocalDate localDate = LocalDate.of(year, allMonths, day);
                        if (year == mYear && allMonths == mMonth && day == mDate) {
                            isScrolled = true;
                            // One-based: if today is the third day of the year and the list was
                            // empty, two rows precede it, so centerPos is 3 and the later scroll
                            // goes to index 2.
                            centerPos = allList.size() + 1;
                            if (mDate == LocalDate.now().getDayOfMonth()) {
                                currentDatePosition = centerPos;
                            }
                        }
                        List<Event> eventList = allEventlist.get(localDate);
                        if (eventList != null && eventList.size() != 0) {
                            AllEvent event = new AllEvent();
                            event.setEventList(eventList);
                            event.setTitleDate(localDate);
                            allList.add(event);
                            allAgendaAdapter.setEvent(event);
                        } else {
                            AllEvent event = new AllEvent();
                            List<Event> eventList2 = new ArrayList<>();
                            eventList2.add(new Event());
                            event.setEventList(eventList2);
                            event.setTitleDate(localDate);
                            allList.add(event);
                            allAgendaAdapter.setEvent(event);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            allMonths++;
        }

        int finalCenterPos = centerPos;
        requireActivity().runOnUiThread(() -> setAllEventAdapter(finalCenterPos));
    }

    /**
     * Prepends every day of the year. It walks backwards from the last day and inserts each at
     * index 0, so after December 31 and then December 30 the list reads 30, 31, and the whole year
     * ends up in date order ahead of the existing rows.
     */
    private void setPreviousAllMonthsList(int year) {
        int allMonths = 12;
        // Size before prepending; the difference afterwards is the number of days added, 365 or
        // 366.
        int rowsBefore = allList.size();

        while (allMonths >= 1) {
            for (int day = 31; day >= 1; day--) {
                try {
                    // Invalid days such as the thirty-first of a thirty-day month make
                    // LocalDate.of throw DateTimeException, which the catch swallows, so that day
                    // is skipped.
                    LocalDate localDate = LocalDate.of(year, allMonths, day);
                    List<Event> eventList = allEventlist.get(localDate);
                    if (eventList != null && eventList.size() != 0) {
                        AllEvent event = new AllEvent();
                        event.setEventList(eventList);
                        event.setTitleDate(localDate);
                        allList.add(0, event);
                        allAgendaAdapter.setEvent(event);
                    } else {
                        AllEvent event = new AllEvent();
                        List<Event> eventList2 = new ArrayList<>();
                        eventList2.add(new Event());
                        event.setEventList(eventList2);
                        event.setTitleDate(localDate);
                        allList.add(0, event);
                        allAgendaAdapter.setEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            allMonths--;
        }
        // Today's row moves down by the days just put in front of it.
        currentDatePosition += allList.size() - rowsBefore;
    }

    /**
     * Scrolls to today only while isScrolled is set, then clears it so later yearly appends keep
     * the user's position. In every case it hides the progress bar and gives allList to the
     * adapter.
     */
    private void setAllEventAdapter(int finalCenterPos) {
        if (!allList.isEmpty() && isScrolled) {
            isScrolled = false;
            allEventManager.scrollToPositionWithOffset(finalCenterPos - 1, 0);
            // finalCenterPos minus one is today's index, and the title uses that row's date.
            LocalDate localDate = allList.get(finalCenterPos - 1).getTitleDate();
            DateTimeFormatter df = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language));
            String mDayName = df.format(localDate.getDayOfWeek());
            df = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language));
            String mMonthName = df.format(localDate.getMonth());
            String fullDate = mDayName + ", " + localDate.getDayOfMonth() + " " + mMonthName + " " + localDate.getYear();
            if (updateToolbarTitle != null)
                updateToolbarTitle.onUpdateToolbarTitle(fullDate);
        }
        binding.progressBar.setVisibility(View.GONE);
        allAgendaAdapter.setEventList(allList);
    }

    @Override
    public void onEventClick(Event event, LocalDate date) {
        // Tasks open TaskDetailsActivity and anything else opens EventDetailsActivity with the
        // tapped row's date. Both launch through mEventDetailsResult, so an edit or delete there
        // comes back to the handler above.
        if (event.getType() == Constant.TYPE_TASK)
            mEventDetailsResult.launch(new Intent(getContext(), TaskDetailsActivity.class)
                    .putExtra("event_details", event)
                    .putExtra("is_show_ads", true));
        else
            mEventDetailsResult.launch(new Intent(getContext(), EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event)
                    .putExtra("event_time", date));
    }

    @Override
    public void onEventClick(Event event, LocalDate date, int pos) {
        // Routes the tap the same way as the two-argument version.
        if (event.getType() == Constant.TYPE_TASK)
            mEventDetailsResult.launch(new Intent(getContext(), TaskDetailsActivity.class)
                    .putExtra("event_details", event)
                    .putExtra("is_show_ads", true));
        else
            mEventDetailsResult.launch(new Intent(getContext(), EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details", event)
                    .putExtra("event_time", date));
    }

    public void showAds() {
    }

    /**
     * Every UpdateView posted on RxBus rebuilds the list on the main thread; distinctUntilChanged
     * drops an update that equals the one before it. The Disposable is registered with RxBus under
     * this fragment so that onDestroy can remove it.
     */
    private void subscribeEventUpdate() {
        Disposable disposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(updateView -> setEventData(),
                        Throwable::printStackTrace);
        RxBus.getInstance().addSubscription(this, disposable);
    }

    /**
     * Receives each formatted date title; while it is unset, titles are dropped.
     */
    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitle) {
        this.updateToolbarTitle = updateToolbarTitle;
    }

    @Override
    public void clearBannerr() {
    }

    @Override
    public void onDestroy() {
        // Removes the RxBus subscriptions keyed to this fragment so later updates no longer
        // rebuild it.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
    }
}
