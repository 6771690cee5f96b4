/*
 * Shows a vertically paged calendar of months, from five years before today through five years
 * after, with day cells flagged when events fall on them. getEvent loads the event list, and
 * initMonths groups it by local date into per-day event lists and linked EventInfo chains.
 * initMonths then builds one MonthModel per month, hands both to MonthAdapter and scrolls to the
 * chosen month. onItemClick opens either the day's event dialog or a new-event sheet. Dialog
 * callbacks, an activity result, a static flag in onResume and RxBus UpdateView events each reset
 * the collections and rerun getEvent. A one-time hint overlay is revealed with a circular
 * animation.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.MyApplication;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.widget.DayModel;
import calendar.agenda.schedule.event.customViews.widget.MonthModel;
import calendar.agenda.schedule.event.databinding.FragmentMonthViewBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.EventInfo;
import calendar.agenda.schedule.event.ui.adapter.MonthAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class MonthViewFragment extends Fragment {

    /**
     * Events as loaded by getEvent; onItemClick scans this list, not the maps, to find a day's
     * events.
     */
    List<Event> allEventList;
    /**
     * Local date to every event whose date resolves to that day, in load order.
     */
    HashMap<LocalDate, List<Event>> allEventMap;
    /**
     * Local date to the head node of an EventInfo chain; this map is what the adapter receives for
     * drawing event titles and colours.
     */
    HashMap<LocalDate, EventInfo> allEventInfoMap;
    List<Event> eventList;
    MonthAdapter monthAdapter;
    ShowEventDialog eventDialog;
    Context context;
    FragmentMonthViewBinding binding;

    LocalDate mintime;
    LocalDate maxtime;
    /**
     * Colours resolved once from the rainbow_text array resource; an entry that cannot be read as
     * a colour becomes 0.
     */
    int[] colors;

    UpdateToolbarTitle updateToolbarTitle;

    LinearLayoutManager linearLayoutManager;
    private long lastClickTime;

    /**
     * One second, expressed in milliseconds.
     */
    private final long minimumClickInterval = 1 * 1000;
    /**
     * Index in arrayList of the month containing today, set while the days are built.
     */
    int currentmonth = 0;
    /**
     * Target day for the first scroll; initMonths replaces any field still at 0 with the matching
     * part of today's date.
     */
    int selectedMonth, selectedDate, selectedYear;
    /**
     * One MonthModel per month, oldest first; an index here equals an adapter position and the
     * result of calculateCurrentMonth.
     */
    ArrayList<MonthModel> arrayList = new ArrayList<>();
    /**
     * When true, the next initMonths scrolls to the selected or requested month; otherwise it
     * keeps the current first visible position.
     */
    boolean isFirstTimeSet = true;
    /**
     * Copy of allEventMap that initMonths uses to flag which days have events.
     */
    private HashMap<LocalDate, List<Event>> eventuser = new HashMap<LocalDate, List<Event>>();

    private View background;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placeholder bounds near the extreme epoch days that LocalDate accepts.
        mintime = LocalDate.ofEpochDay(-999999999);
        maxtime = LocalDate.ofEpochDay(999999999);
        allEventList = new ArrayList<>();
        allEventMap = new HashMap<>();
        allEventInfoMap = new HashMap<>();
        eventList = new ArrayList<>();
        // Created before any view exists, so the same adapter instance is reattached each time
        // initView runs.
        monthAdapter = new MonthAdapter(getContext());
        TypedArray colorsTypeArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[colorsTypeArray.length()];
        for (int i = 0; i < colorsTypeArray.length(); i++) {
            colors[i] = colorsTypeArray.getColor(i, 0);
        }
        // TypedArray must be recycled once its values have been copied out.
        colorsTypeArray.recycle();
        // Subscribing here rather than in a view callback keeps bus updates flowing for the
        // fragment's whole life; onDestroy removes the subscription.
        subscribeEventUpdate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_month_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The hint overlay is shown only while the stored preference is false, and eventHintDialog
        // sets it to true.
        if (!AppPreferences.getEventHintView(requireActivity()))
            eventHintDialog();
    }

    /**
     * this method used for the initialize the view and its events
     */
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.monthListView.setLayoutManager(linearLayoutManager);
        binding.monthListView.setAdapter(monthAdapter);
        // Snapping makes each fling settle on exactly one month page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.monthListView);
        // Loads events and builds the months synchronously, so the adapter has data before the
        // scroll listener first fires.
        getEvent();


        binding.monthListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns NO_POSITION (-1) while nothing is laid out,
                // so the title is updated only once a month row is visible.
                if (linearLayoutManager.findFirstVisibleItemPosition() > RecyclerView.NO_POSITION) {
                    LocalDate date = LocalDate.now();
                    MonthModel monthModel = arrayList.get(linearLayoutManager.findFirstVisibleItemPosition());
                    String year = "";
                    // The year is appended only when the visible month is not in the current year,
                    // so a month of this year shows just its name and a trailing space.
                    if (monthModel.getYear() != date.getYear()) {
                        year = monthModel.getYear() + "";
                    }
                    if (updateToolbarTitle != null)
                        updateToolbarTitle.onUpdateToolbarTitle(monthModel.getMonthnamestr() + " " + year);

                }
            }
        });
    }

    /**
     * Scrolls to the page for today's month, using the same index math as initMonths.
     */
    public void setCurrentDateView() {
        binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate()));
    }

    /**
     * this method used for the load all event data
     */
    public void getEvent() {
        try {
            allEventList.addAll(GetEventList.getEventListInstance(getContext()).getList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initMonths();
    }

    /**
     * used for the close the event hint
     */
    public void closeAnim() {
        // Simulates a tap on the hint overlay, which runs the listener set in eventHintDialog and
        // hides the hint views if they are visible.
        binding.rlAnimation.performClick();
    }

    /**
     * this method used for the set all event data
     */
    private void initMonths() {
        // The window runs from today minus five years to today plus five years, the same origin
        // calculateCurrentMonth measures from.
        org.joda.time.LocalDate mindateobj = new org.joda.time.LocalDate().minusYears(5);
        org.joda.time.LocalDate currentobj = new org.joda.time.LocalDate().plusYears(5);


        for (Event event : allEventList) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate date = null;
            if (event == null)
                continue;

            // An explicit LocalDate wins; otherwise the start timestamp is converted in the device
            // zone, but only when the date string is non-empty, and events with neither are
            // skipped.
            if (event.getLocalDate() != null) {
                date = event.getLocalDate();
            } else if (!TextUtils.isEmpty(event.getDate())) {
                date = Instant.ofEpochMilli(event.getEventStartDate())
                        .atZone(ZoneId.systemDefault()).toLocalDate();
            }
            if (date != null) {
                // Groups events per day; a day's list keeps every event, including ones with
                // duplicate names.
                if (allEventMap.containsKey(date)) {
                    List<Event> list = allEventMap.get(date);
                    list.add(event);
                    allEventMap.put(date, list);

                } else {
                    List<Event> list = new ArrayList<>();
                    list.add(event);
                    allEventMap.put(date, list);
                }

                // The first event on a date creates the chain head, holding its name as the only
                // entry of eventtitles.
                if (!allEventInfoMap.containsKey(date)) {
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.title = event.getEventname();
                    eventInfo.eventtitles = new String[]{event.getEventname()};
                    eventInfo.starttime = event.getEventStartTime();
                    eventInfo.endtime = event.getEventEndTime();
                    // A non-empty ShowAs other than "0" or "Busy" is read as an integer colour,
                    // and it marks the colour as explicitly chosen.
                    if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                        eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                        eventInfo.isDefaultColor = true;
                    } else {
                        eventInfo.eventcolor = getBackgroundColor(event);
                    }

                    allEventInfoMap.put(date, eventInfo);
                } else {
                    // For later events on the same date, the head's times and colour are
                    // overwritten with the newest event's, and lastnode is found by walking
                    // nextnode to the tail.
                    EventInfo eventInfo = allEventInfoMap.get(date);
                    EventInfo lastnode = eventInfo;
                    while (lastnode.nextnode != null) {
                        lastnode = lastnode.nextnode;
                    }
                    String[] oldlist = eventInfo.eventtitles;
                    eventInfo.starttime = event.getEventStartTime();
                    eventInfo.endtime = event.getEventEndTime();
                    if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                        eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                        eventInfo.isDefaultColor = true;
                    } else {
                        eventInfo.eventcolor = getBackgroundColor(event);
                    }


                    boolean isContain = false;
                    // Names are compared exactly, case included, against the titles already on the
                    // head.
                    for (int i = 0; i < oldlist.length; i++) {
                        if (oldlist[i].equals(event.getEventname())) {
                            isContain = true;
                            break;
                        }
                    }
                    // A new name grows eventtitles by one and appends a node to the tail. For
                    // example, events named A, B, A on one day leave titles [A, B] and the chain
                    // A→B, while the head's times come from the last A.
                    if (!isContain) {
                        String[] newelement = new String[oldlist.length + 1];
                        newelement = Arrays.copyOf(oldlist, newelement.length);
                        newelement[newelement.length - 1] = event.getEventname();


                        eventInfo.eventtitles = newelement;

                        if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                            eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                            eventInfo.isDefaultColor = true;
                        } else {
                            eventInfo.eventcolor = getBackgroundColor(event);
                        }


                        EventInfo eventInfo1 = new EventInfo();
                        eventInfo1.title = event.getEventname();
                        eventInfo1.starttime = event.getEventStartTime();
                        eventInfo1.endtime = event.getEventEndTime();
                        if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                            eventInfo1.eventcolor = Integer.parseInt(event.getShowAs());
                            eventInfo1.isDefaultColor = true;
                        } else {
                            eventInfo1.eventcolor = getBackgroundColor(event);
                        }
                        lastnode.nextnode = eventInfo1;
                        allEventInfoMap.put(date, eventInfo);
                    }
                }

            }
        }
        // Day flags are looked up in this copy; it shares the same list objects as allEventMap.
        eventuser = new HashMap<>(allEventMap);

        DateTime mindate = mindateobj.toDateTimeAtStartOfDay();
        DateTime curdate = currentobj.toDateTimeAtStartOfDay();
        // Both ends fall on the same day of month, so the result is 120 whole months; the
        // inclusive loop below therefore builds 121 months.
        int monthcount = Months.monthsBetween(mindate, curdate).getMonths();
        for (int i = 0; i <= monthcount; i++) {
            // Joda numbers weekdays Monday=1 through Sunday=7. By default Sunday maps to 0 and
            // Monday to 1; with preference 1 Monday is 0 and Sunday 6; with preference 2 Saturday
            // is 0, Sunday 1 and Monday 2. A month starting on Wednesday (3) gets 3, 2 or 4.
            int firstday = mindate.dayOfMonth().withMinimumValue().dayOfWeek().get();
            if (AppPreferences.getWeekOfDay(getContext()) == 1) {
                firstday = firstday - 1;
            } else if (AppPreferences.getWeekOfDay(getContext()) == 2) {
                firstday = firstday % 7 + 1;
            }
            if (firstday == 7) {
                firstday = 0;
            }
            MonthModel newMonth = new MonthModel();
            newMonth.setMonthnamestr(mindate.toString("MMMM"));
            newMonth.setMonth(mindate.getMonthOfYear());
            // Only the month and year of mindate matter here and below; the day clamping caused by
            // plusMonths, such as the 31st becoming the 28th, does not affect the result.
            newMonth.setNoofday(mindate.dayOfMonth().getMaximumValue());
            newMonth.setYear(mindate.getYear());
            newMonth.setFirstday(firstday);
            ArrayList<DayModel> dayModelArrayList = new ArrayList<>();
            DateTime dayOfMonth = mindate.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            for (int day = 1; day <= newMonth.getNoofday(); day++) {
                DayModel dayModel = new DayModel();
                dayModel.setDay(dayOfMonth.getDayOfMonth());
                dayModel.setMonth(dayOfMonth.getMonthOfYear());
                dayModel.setYear(dayOfMonth.getYear());
                // The Joda day is rebuilt as a java.time LocalDate, because the event maps are
                // keyed by java.time dates.
                if (eventuser.containsKey(LocalDate.of(dayOfMonth.toLocalDate().getYear(), dayOfMonth.toLocalDate().getMonthOfYear(), dayOfMonth.toLocalDate().getDayOfMonth()))) {
                    dayModel.setEventlist(true);
                }
                if (dayOfMonth.toLocalDate().equals(new org.joda.time.LocalDate())) {
                    dayModel.setToday(true);
                    // Records the page index of today's month, at 60 given the five-year origin.
                    currentmonth = i;
                } else {
                    dayModel.setToday(false);
                }
                dayModelArrayList.add(dayModel);
                dayOfMonth = dayOfMonth.plusDays(1);
            }
            newMonth.setDayModelArrayList(dayModelArrayList);
            arrayList.add(newMonth);
            mindate = mindate.plusMonths(1);
        }

        if (requireActivity() != null) {
            binding.progressBar.setVisibility(View.GONE);
            // The adapter gets the rebuilt month list and EventInfo chains together, then redraws
            // everything.
            monthAdapter.setMonthModels(arrayList);
            monthAdapter.setAlleventlist(allEventInfoMap);
            monthAdapter.notifyDataSetChanged();
            if (isFirstTimeSet) {
                isFirstTimeSet = false;
                // Zero means no target was set through the setters, so each missing part falls
                // back to today.
                if (selectedMonth == 0)
                    selectedMonth = LocalDate.now().getMonthValue();
                if (selectedYear == 0)
                    selectedYear = LocalDate.now().getYear();
                if (selectedDate == 0)
                    selectedDate = LocalDate.now().getDayOfMonth();


                // The string "0" means no month was requested. Anything else is split as
                // "year,month", the month gets one added and day 1 is used, and the value is then
                // reset to "0" so the request is honoured only once.
                if (MyApplication.getInstance().fromYearMonthActivity.equals("0")) {
                    binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate(selectedYear, selectedMonth, selectedDate)));
                } else {
                    String[] yearmonth = MyApplication.getInstance().fromYearMonthActivity.split(",");
                    binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate(Integer.parseInt(yearmonth[0]), Integer.parseInt(yearmonth[1]) + 1, 1)));
                    MyApplication.getInstance().fromYearMonthActivity = "0";
                }
            } else {
                // Later reloads keep the reader on the page they were viewing, instead of jumping
                // back to the selected month.
                binding.monthListView.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition());
            }

        }

    }

    /**
     * Checks run in a fixed order, so an event of the task or reminder type keeps that colour even
     * if it is a birthday. Birthdays match on the flag or on a name containing "birthday" in any
     * case, and goal colour applies to notes containing a fixed marker phrase. Any event matching
     * no rule gets the holiday colour.
     */
    public int getBackgroundColor(Event eventModel) {
        // event types: 11 = task, 12 = reminder, 10 = event
        if (eventModel.getType() == Constant.TYPE_TASK) {
            return ContextCompat.getColor(getContext(), R.color.bg_task);
        }

        if (eventModel.getType() == Constant.TYPE_REMINDER) {
            return ContextCompat.getColor(getContext(), R.color.bg_reminder);
        }
        if (eventModel.isBirthday() || eventModel.getEventname().toLowerCase().contains("birthday")) {
            return ContextCompat.getColor(getContext(), R.color.bg_birthday);
        }

        if (eventModel.getNotes() != null && !TextUtils.isEmpty(eventModel.getNotes()) && eventModel.getNotes().contains("added from Goals in Google")) {
            return ContextCompat.getColor(getContext(), R.color.bg_goal);
        }

        if (eventModel.getType() == Constant.TYPE_ADD_EVENT) {
            return ContextCompat.getColor(getContext(), R.color.bg_event);
        }
        return ContextCompat.getColor(getContext(), R.color.bg_holiday);
    }

    /**
     * Whole days between two millisecond timestamps, truncated toward zero. For example, 36 hours
     * gives 129600000 / 86400000 = 1, and a negative span gives a negative or zero count.
     */
    public long getDifference(long startDate, long endDate) {
        //milliseconds
        long different = endDate - startDate;
        long days = different / (24 * 60 * 60 * 1000);
        System.out.printf("%d days", days);
        return days;
    }

    /**
     * Maps a date to its page index. The origin is the first day of the month five years back, and
     * the target becomes the last day of its own month, so monthsBetween counts whole months. A
     * target in the current month gives 60, and one month earlier gives 59; a null target gives
     * page 0.
     */
    public int calculateCurrentMonth(org.joda.time.LocalDate targetDate) {
        Log.d("TAG", "calculateCurrentMonth: mintime => 111");
        org.joda.time.LocalDate minDate = new org.joda.time.LocalDate().minusYears(5);


        Log.d("TAG", "calculateCurrentMonth: mintime => " + minDate);
        if (targetDate == null)
            return 0;

        Log.d("TAG", "calculateCurrentMonth: mindateobj => ");
        org.joda.time.LocalDate minMonthStart = minDate.withDayOfMonth(1);
        Log.d("TAG", "calculateCurrentMonth: mindateobj => " + minMonthStart);
        org.joda.time.LocalDate current = targetDate.dayOfMonth().withMaximumValue();

        Log.d("TAG", "calculateCurrentMonth: mindateobj => " + minMonthStart +" current => "+current);

        int position = Months.monthsBetween(minMonthStart, current).getMonths();
        Log.d("TAG", "calculateCurrentMonth: mindateobj => " + minMonthStart +" current => "+current+" "+position);
        return position;
    }

    /**
     * this event click event which is call when user click on day view, then
     * check the clicked day's events, if any event available than dialog related to the event show,
     * otherwise new event add dialog is visible to the user
     */
    public void onItemClick(int year, int month, int date) {
        try {
            LocalDate clickedDate = LocalDate.of(year, month, date);
            List<Event> mList = new ArrayList<>();
            if (clickedDate != null) {
                for (Event event : allEventList) {
                    if (event != null) {

                        // Unlike initMonths, an event without a LocalDate always falls back to its
                        // start timestamp here, read in the device zone.
                        LocalDate eventDate = event.getLocalDate();
                        if (eventDate == null) {
                            eventDate = Instant.ofEpochMilli(event.getEventStartDate())
                                    .atZone(ZoneId.systemDefault()).toLocalDate();
                        }
                        if (eventDate != null) {
                            if (eventDate.equals(clickedDate) && !checkEvent(event, mList)) {
                                mList.add(event);
                            } else {

                                // A second chance to match: a date string equal to the clicked day
                                // in ISO yyyy-MM-dd form also counts.
                                if (!TextUtils.isEmpty(event.getDate())) {
                                    if (event.getDate().equals(clickedDate.toString()) && !checkEvent(event, mList)) {
                                        mList.add(event);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The dialog is opened only while the fragment is attached, because it needs
            // requireActivity and the child fragment manager.
            if (mList.size() > 0) {
                if (!isAdded())
                    return;
                eventDialog = new ShowEventDialog( requireActivity(), mList);

                eventDialog.SetSelectedDate(clickedDate.toString());
                // After a change in the dialog, the collections are swapped for empty ones before
                // getEvent, so the reload does not append to the old data.
                eventDialog.setDialogCallBackListener((event, isDateSelectionNeedToSkip) -> {
                    arrayList = new ArrayList<>();
                    allEventList = new ArrayList<>();
                    allEventMap = new HashMap<>();
                    allEventInfoMap = new HashMap<>();
                    getEvent();
                });
                try {
                    // A failure to show, for example after state has been saved, is only printed.
                    eventDialog.show(getChildFragmentManager(), eventDialog.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // With no events on the day, a new-event sheet opens for that date; saving it
                // triggers the same full reload.
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(clickedDate.toString(), "", new EventBottomSheetDialog.SaveListener() {

                    @Override
                    public void onSave(Event event) {
                        arrayList = new ArrayList<>();
                        allEventList = new ArrayList<>();
                        allEventMap = new HashMap<>();
                        allEventInfoMap = new HashMap<>();
                        getEvent();
                    }

                    @Override
                    public void onDismiss() {
                        showAds();
                    }

                    @Override
                    public void onDialogShow() {
                        clearBannerr();

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * used for the check whether an event with the same name is already in the list
     * if available than return true otherwise return false
     *
     * @param newEvent  event which check duplication
     * @param eventList this is existing event list
     * @return true/false
     */
    public boolean checkEvent(Event newEvent, List<Event> eventList) {
        boolean isevent = false;
        for (Event event : eventList) {
            if (event.getEventname().equalsIgnoreCase(newEvent.getEventname())) {
                isevent = true;
                break;
            }
        }
        return isevent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventDialog != null)
            eventDialog.onDestroyView();
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the reload happens only for RESULT_OK with a non-null data
     * intent.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                arrayList = new ArrayList<>();
                allEventList = new ArrayList<>();
                allEventMap = new HashMap<>();
                allEventInfoMap = new HashMap<>();
                getEvent();
            }
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // reload all events data when the flag was set from a dialog
        if (Constant.IsClickFromDailog) {
            Constant.IsClickFromDailog = false;
            arrayList = new ArrayList<>();
            allEventList = new ArrayList<>();
            allEventMap = new HashMap<>();
            allEventInfoMap = new HashMap<>();
            getEvent();
        }
    }

    private void subscribeEventUpdate() {

        Disposable disposable = RxBus.getInstance()
                .toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(updateView -> {
                    isFirstTimeSet = true;
                    arrayList = new ArrayList<>();
                    allEventList = new ArrayList<>();
                    allEventMap = new HashMap<>();
                    allEventInfoMap = new HashMap<>();
                    getEvent();
                }, Throwable::printStackTrace);
        // Keyed by this fragment, so removeSubscriptions in onDestroy disposes it.
        RxBus.getInstance().addSubscription(this, disposable);
    }


    /**
     * @description this method is used to show event hint setup
     */
    private void eventHintDialog() {

        // The blank view consumes every touch while the hint is up, blocking the calendar
        // underneath.
        binding.blankView.setOnTouchListener((view, motionEvent) -> true);

        // Stored immediately, so the hint never appears again, even if it is dismissed early.
        AppPreferences.setEventHintView(requireContext(), true);
        background = binding.rlAnimation;
        background.setClickable(false);
        background.bringToFront();
        binding.ivEventHint.bringToFront();
        // Kept invisible until the first layout pass, when its size is known and the reveal can
        // compute its radius.
        background.setVisibility(View.INVISIBLE);
        ViewTreeObserver viewTreeObserver = background.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    circularRevealActivity();
                    // Removed after the first callback, so the reveal runs only once.
                    background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
        }

        // Tapping the overlay hides all four hint views; closeAnim reaches this same listener.
        binding.rlAnimation.setOnClickListener(view -> {
            if (binding.rlAnimation.getVisibility() == View.VISIBLE) {
                binding.rlAnimation.setVisibility(View.GONE);
                binding.ivEventHint.setVisibility(View.GONE);
                binding.tvEventHint.setVisibility(View.GONE);
                binding.blankView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @description this method is used to show deatils of added event hint
     */
    private void circularRevealActivity() {

        // The layout callback can arrive after the fragment is detached, when getResources and the
        // binding would not be usable.
        if (!isAdded())
            return;
        // The reveal grows from a point 44dp inside the bottom-right corner, and the final radius
        // is the larger side of the view.
        int cx = background.getRight() - getDips(44);
        int cy = background.getBottom() - getDips(44);

        float finalRadius = Math.max(background.getWidth(), background.getHeight());

        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                background,
                cx,
                cy,
                0,
                finalRadius);

        circularReveal.setDuration(1000);
        background.setVisibility(View.VISIBLE);
        // The hint image and text appear halfway through the one-second reveal.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.ivEventHint.setVisibility(View.VISIBLE);
            binding.tvEventHint.setVisibility(View.VISIBLE);
        }, 500);
        circularReveal.start();
    }

    /**
     * @param dps : enter dps value which will be converted into pixels
     * @return pixel value
     */
    private int getDips(int dps) {
        Resources r = getResources();

        // Density-dependent conversion, with the fraction dropped by the cast; for example, 44dp
        // at density 2.0 gives 88px.
        int px = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dps,
                r.getDisplayMetrics()
        ));

        return px;
    }


    public void clearBannerr() {
        Log.e("showAds - ", "MonthViewFragment");
    }

    public void showAds() {
        Log.e("showAds - ", "MonthViewFragment");
    }

    public void setSelectedDate(int selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedMonth(int selectedMonth) {
        // A zero month is stored as 1 (January), so the now-based fallback in initMonths never
        // applies to a month set through this setter.
        this.selectedMonth = selectedMonth != 0 ? selectedMonth : 1;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {
        // May stay null; the scroll listener then skips title updates.
        this.updateToolbarTitle = updateToolbarTitleListener;
    }

    @Override
    public void onDestroy() {
        // Disposes the bus subscription made in onCreate, so no reload runs after the fragment is
        // gone.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
    }
}
