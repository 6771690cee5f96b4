/*
 * Shows a vertically paged list of calendar months, one snapped page per month, covering five
 * years before and after today, and marks the days that have events. getEvent copies the shared
 * event list, and initMonths rebuilds the month models and the per-day lookup maps, hands them to
 * MonthAdapter and scrolls to the right month. Every reload path ends in getEvent: an activity
 * result, a dialog save or delete, resume after a dialog click, and an RxBus UpdateView event.
 * getEvent touches the binding, so it must run only after onCreateView. A tap on a day in
 * onItemClick either lists that day's events or opens the sheet for adding one.
 */
package calendar.agenda.schedule.event.ui.fragment.caller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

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

public class MonthViewForCallFragment extends Fragment {
    FragmentMonthViewBinding binding;
    ArrayList<MonthModel> arrayList;
    LocalDate mintime, maxtime;
    /**
     * Index of today's month in arrayList, set while the months are built.
     */
    int currentmonth=0;
    /**
     * Events grouped by their start day, rebuilt from scratch on each initMonths run.
     */
    HashMap<LocalDate, List<Event>> allEventMap;
    /**
     * Per-day summary handed to the adapter. The head EventInfo carries every distinct title of
     * the day in eventtitles, and each further distinct title hangs off it as a node in the
     * nextnode chain.
     */
    HashMap<LocalDate, EventInfo> allEventInfoMap;
    MonthAdapter monthAdapter;
    /**
     * Zero in any of these means unset, and the first build fills each zero with today's day,
     * month or year.
     */
    int selectedDate, selectedMonth, selectedYear;

    LinearLayoutManager linearLayoutManager;
    List<Event> allEventList,eventList;
    /**
     * True until the first build has scrolled to the selected or requested month. An UpdateView
     * event sets it back so that the next rebuild scrolls again.
     */
    boolean isFirstTimeSet = true;
    int[] colors;
    UpdateToolbarTitle updateToolbarTitle;
    /**
     * Copy of allEventMap, used only to flag the days that have events.
     */
    private HashMap<LocalDate, List<Event>> eventuser = new HashMap<>();

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created. A successful result that carries data triggers a full
     * reload.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    arrayList = new ArrayList<>();
                    allEventList = new ArrayList<>();
                    allEventInfoMap = new HashMap<>();
                    getEvent();

                }
            });


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MonthViewForCallFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        arrayList = new ArrayList<>();
        mintime = LocalDate.ofEpochDay(-999999999);
        maxtime = LocalDate.ofEpochDay(999999999);


        allEventList = new ArrayList<>();
        allEventMap = new HashMap<>();
        allEventInfoMap = new HashMap<>();
        eventList = new ArrayList<>();


        monthAdapter = new MonthAdapter(getContext());

        // Resolves the rainbow_text colour resource into plain ints, and the TypedArray is
        // recycled once it has been read.
        TypedArray a = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[a.length()];
        for (int i = 0; i < a.length(); i++) {
            colors[i] = a.getColor(i, 0);
        }
        a.recycle();

        // The subscription lasts until onDestroy, so it survives recreation of the view.
        subscribeEventUpdate();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_month_view, container, false);
        View view = binding.getRoot();

        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.monthListView.setLayoutManager(linearLayoutManager);
        binding.monthListView.setAdapter(monthAdapter);

        // PagerSnapHelper makes each fling settle on exactly one month page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.monthListView);
        // The first build runs here, once the layout manager and adapter are attached to the
        // binding's list.
        getEvent();

        binding.monthListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Titles the toolbar with the first visible month. The year is appended only when
                // it differs from the current year, so a month in this year reads as its name
                // followed by a space.
                if (linearLayoutManager.findFirstVisibleItemPosition() > RecyclerView.NO_POSITION) {
                    MonthModel month = arrayList.get(linearLayoutManager.findFirstVisibleItemPosition());
                    String yearVal = "";
                    if (month.getYear() != LocalDate.now().getYear()) {
                        yearVal = "" + month.getYear();
                    }

                    if (updateToolbarTitle != null) {
                        updateToolbarTitle.onUpdateToolbarTitle(month.getMonthnamestr() + " " + yearVal);
                    }


                }


            }
        });


    }

    public void setCurrentDateView() {

        // calculateCurrentMonth of today gives the index of today's month, which is 60 in the
        // five-years-either-side list.
        binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate()));

    }


    public void getEvent() {
        allEventList = new ArrayList<>();
        // Copies the shared list so that the rebuild works on its own snapshot.
        allEventList.addAll(GetEventList.getEventListInstance(getContext()).getList());
        initMonths();
    }


    private void initMonths() {
        arrayList = new ArrayList<>();
        allEventMap = new HashMap<>();
        allEventInfoMap = new HashMap<>();


        // With exactly ten years between these dates, monthsBetween returns 120 and the inclusive
        // loop below builds 121 month pages.
        org.joda.time.LocalDate startDate = new org.joda.time.LocalDate().minusYears(5);
        org.joda.time.LocalDate endDate = new org.joda.time.LocalDate().plusYears(5);

        eventLoop:
        for (Event event : allEventList) {
            DateTimeFormatter dtr = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // A null entry ends the whole method here, so no later event is mapped and the month
            // list and adapter are not rebuilt.
            if (event == null) return;

            LocalDate start;

            // The start day comes from getLocalDate if it is set. Otherwise, and only when the
            // date string is non-empty, it comes from getEventStartDate read as epoch milliseconds
            // in the device time zone. Events with neither are skipped.
            if (event.getLocalDate() != null) {
                start = event.getLocalDate();
            } else if (!TextUtils.isEmpty(event.getDate())) {
                start = Instant.ofEpochMilli(event.getEventStartDate()).atZone(ZoneId.systemDefault()).toLocalDate();
            } else {
                start = null;
            }

            if (start == null) {
                continue;
            }


            if (allEventMap.containsKey(start)) {
                List<Event> tempList = allEventMap.get(start);
                tempList.add(event);
                allEventMap.put(start, tempList);
            } else {
                List<Event> tempList = new ArrayList<>();
                tempList.add(event);
                allEventMap.put(start, tempList);
            }

            // The first event of a day creates the head EventInfo. A showAs value other than
            // empty, "0" or "Busy" is parsed as the colour int and sets isDefaultColor, and a
            // non-numeric value makes parseInt throw. Any other value takes its colour from
            // getBackgroundColor.
            if (!allEventInfoMap.containsKey(start)) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.title = event.getEventname();
                eventInfo.eventtitles = new String[]{event.getEventname()};
                eventInfo.starttime = event.getEventStartTime();
                eventInfo.endtime = event.getEventEndTime();
                if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                    eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                    eventInfo.isDefaultColor = true;
                } else {
                    eventInfo.eventcolor = getBackgroundColor(event);
                }

                allEventInfoMap.put(start, eventInfo);

            } else {
                EventInfo eventInfo = allEventInfoMap.get(start);

                EventInfo tempinfo = eventInfo;


                // Walks to the tail of the day's chain so that a new node can be appended.
                while (tempinfo.nextnode != null) {
                    tempinfo = tempinfo.nextnode;
                }


                String[] newlist = eventInfo.eventtitles;

                // Each later event of the day overwrites the head's times and colour before the
                // title check, so even a repeated title updates them.
                eventInfo.starttime = event.getEventStartTime();
                eventInfo.endtime = event.getEventEndTime();

                if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                    eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                    eventInfo.isDefaultColor = true;
                } else {
                    eventInfo.eventcolor = getBackgroundColor(event);
                }

                // a title already listed for this day adds no further node
                for (int i = 0; i < newlist.length; i++) {
                    if (newlist[i].equals(event.getEventname())) {
                        continue eventLoop;
                    }
                }


                // Worked example: events A, B, A on one day give eventtitles [A, B] and a head for
                // A with one node for B, while the head's times and colour end up taken from the
                // second A.
                newlist = Arrays.copyOf(newlist, newlist.length + 1);
                newlist[newlist.length - 1] = event.getEventname();
                eventInfo.eventtitles = newlist;

                if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                    eventInfo.eventcolor = Integer.parseInt(event.getShowAs());
                    eventInfo.isDefaultColor = true;
                } else {
                    eventInfo.eventcolor = getBackgroundColor(event);
                }
                EventInfo newinfo = new EventInfo();
                newinfo.title = event.getEventname();
                newinfo.starttime = event.getEventStartTime();
                newinfo.endtime = event.getEventEndTime();

                if (!TextUtils.isEmpty(event.getShowAs()) && !event.getShowAs().equalsIgnoreCase("0") && !event.getShowAs().equalsIgnoreCase("Busy")) {
                    newinfo.eventcolor = Integer.parseInt(event.getShowAs());
                    newinfo.isDefaultColor = true;
                } else {
                    newinfo.eventcolor = getBackgroundColor(event);
                }

                tempinfo.nextnode = newinfo;

                allEventInfoMap.put(start, eventInfo);
            }


        }

        // The day flags below are read from this copy, keyed by java.time dates.
        eventuser = new HashMap<>(allEventMap);


        // currentMonth keeps today's day of month while stepping by months. Only its month and
        // year are used, and the 1st is found through withMinimumValue.
        DateTime currentMonth = startDate.toDateTimeAtStartOfDay();


        final int monthsBetween = Months.monthsBetween(startDate.toDateTimeAtStartOfDay(), endDate.toDateTimeAtStartOfDay()).getMonths();

        for (int i = 0; i <= monthsBetween; i++) {


            // Joda numbers weekdays from 1 (Monday) to 7 (Sunday). Setting 1 gives Monday 0
            // through Sunday 6. Setting 2 gives Saturday 0, Sunday 1 and Monday 2. Any other
            // setting gives Sunday 0 and Monday 1. For a month starting on a Wednesday (3), the
            // results are 2, 4 or 3, the number of days from a Monday, Saturday or Sunday to the
            // 1st.
            int firstdi = currentMonth.dayOfMonth().withMinimumValue().dayOfWeek().get();
            if (AppPreferences.getWeekOfDay(getContext()) == 1) {
                firstdi = firstdi - 1;
            } else if (AppPreferences.getWeekOfDay(getContext()) == 2) {
                firstdi = firstdi % 7 + 1;
            }

            if (firstdi == 7) {
                firstdi = 0;
            }


            MonthModel monthModel = new MonthModel();

            monthModel.setMonthnamestr(currentMonth.toString("MMMM"));
            monthModel.setMonth(currentMonth.getMonthOfYear());
            monthModel.setNoofday(currentMonth.dayOfMonth().getMaximumValue());
            monthModel.setYear(currentMonth.getYear());
            monthModel.setFirstday(firstdi);

            // This local list shadows the field, and the finished month goes into the field
            // through this.arrayList.
            ArrayList<DayModel> arrayList = new ArrayList<>();

            DateTime currentday = currentMonth.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            for (int j = 1; j <= monthModel.getNoofday(); j++) {
                DayModel dayModel = new DayModel();
                dayModel.setDay(currentday.getDayOfMonth());
                dayModel.setMonth(currentday.getMonthOfYear());
                dayModel.setYear(currentday.getYear());


                // Converts the Joda day to a java.time LocalDate so that it matches the eventuser
                // keys.
                if (eventuser.containsKey(LocalDate.of(currentday.toLocalDate().getYear(), currentday.toLocalDate().getMonthOfYear(), currentday.toLocalDate().getDayOfMonth()))) {
                    dayModel.setEventlist(true);
                }

                if (currentday.toLocalDate().equals(new org.joda.time.LocalDate())) {
                    dayModel.setToday(true);
                    // Records the index of today's month.
                    currentmonth = i;
                } else {
                    dayModel.setToday(false);
                }
                arrayList.add(dayModel);
                currentday = currentday.plusDays(1);

            }

            monthModel.setDayModelArrayList(arrayList);


            this.arrayList.add(monthModel);


            currentMonth = currentMonth.plusMonths(1);

        }

        if (requireActivity() != null) {
            binding.progressBar.setVisibility(View.GONE);
            // Here arrayList is the field again, now holding every built month.
            monthAdapter.setMonthModels(arrayList);
            monthAdapter.setAlleventlist(allEventInfoMap);
            monthAdapter.notifyDataSetChanged();

            if (isFirstTimeSet) {
                isFirstTimeSet = false;

                // Zeros fall back to today's parts, so with no selection the list opens on the
                // current month.
                if (selectedMonth == 0) {
                    selectedMonth = LocalDate.now().getMonthValue();
                }

                if (selectedYear == 0) {
                    selectedYear = LocalDate.now().getYear();
                }

                if (selectedDate == 0) {
                    selectedDate = LocalDate.now().getDayOfMonth();
                }

                // A value other than "0" is read as "year,month" with a zero-based month, hence
                // the +1. The list jumps to that month, and the value is reset so that a later
                // first-time build uses the selection instead.
                if (MyApplication.getInstance().fromYearMonthActivity.equals("0")) {
                    binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate(selectedYear, selectedMonth, selectedDate)));
                } else {
                    String[] selectedData = MyApplication.getInstance().fromYearMonthActivity.split(",");
                    binding.monthListView.scrollToPosition(calculateCurrentMonth(new org.joda.time.LocalDate(Integer.parseInt(selectedData[0]), Integer.parseInt(selectedData[1]) + 1, 1)));
                    MyApplication.getInstance().fromYearMonthActivity = "0";
                }
            } else {
                // On rebuilds, the list stays on the month that was visible.
                binding.monthListView.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    /**
     * Picks a colour by kind, checked in order: task, then reminder. For other types it checks a
     * birthday flag or a name containing birthday in any case, then notes carrying the goals
     * marker text, then the add-event type. Anything left gets the holiday colour.
     */
    public int getBackgroundColor(Event eventModel) {

        if (eventModel.getType() == Constant.TYPE_TASK) {
            return ContextCompat.getColor(getContext(), R.color.bg_task);
        } else if (eventModel.getType() == Constant.TYPE_REMINDER) {
            return ContextCompat.getColor(getContext(), R.color.bg_reminder);
        } else {
            if (eventModel.isBirthday() || eventModel.getEventname().toLowerCase().contains("birthday")) {
                return ContextCompat.getColor(getContext(), R.color.bg_birthday);
            } else if (eventModel.getNotes() != null && !TextUtils.isEmpty(eventModel.getNotes()) && eventModel.getNotes().contains("added from Goals in Google")) {
                return ContextCompat.getColor(getContext(), R.color.bg_goal);
            } else if (eventModel.getType() == Constant.TYPE_ADD_EVENT) {
                return ContextCompat.getColor(getContext(), R.color.bg_event);
            } else {
                return ContextCompat.getColor(getContext(), R.color.bg_holiday);
            }
        }
    }


    /**
     * Returns whole days between two epoch-millisecond values, truncated toward zero: 1.5 days
     * (129,600,000 ms) gives 1, and minus 1.5 days gives -1. The day length, 86,400,000, fits in
     * an int. The result is also printed.
     */
    public long getDifference(long startDate, long endDate) {
        //milliseconds
        long different = endDate - startDate;

        long daysInMilli = 1000 * 60 * 60 * 24;

        different = (different / daysInMilli);
        System.out.printf(
                "%d days",
                different);
        return different;
    }


    /**
     * Counts months from the 1st of the month five years before today to the last day of the
     * target's month. That count equals the target month's index in arrayList: the current month
     * gives 60 and the first month of the window gives 0.
     */
    public int calculateCurrentMonth(org.joda.time.LocalDate targetDate) {

        org.joda.time.LocalDate startDate = new org.joda.time.LocalDate().minusYears(5);

        if (targetDate != null && startDate != null)
            return Months.monthsBetween(startDate.toDateTimeAtStartOfDay().dayOfMonth().withMinimumValue().toLocalDate(), targetDate.dayOfMonth().withMaximumValue()).getMonths();
        else return 0;
    }


    public void onItemClick(int year, int month, int day) {
        // month is one-based here, and an impossible date makes LocalDate.of throw.
        LocalDate currentday = LocalDate.of(year, month, day);

        List<Event> eventlist = new ArrayList<>();
        if (currentday != null) {

            // A day's events are those whose start day equals the tapped day, or whose date string
            // equals the ISO form of the day. The start day comes from getLocalDate, or else from
            // the start millis whatever the date string says. checkEvent keeps one event per name.
            for (Event event : allEventList) {
                if (event != null) {
                    LocalDate start = event.getLocalDate();
                    if (start == null) {
                        start = Instant.ofEpochMilli(event.getEventStartDate()).atZone(ZoneId.systemDefault()).toLocalDate();
                    }
                    if (start != null && start.equals(currentday) && !checkEvent(event, eventlist)) {
                        eventlist.add(event);

                    } else if (!TextUtils.isEmpty(event.getDate()) && event.getDate().equals(currentday.toString()) && !checkEvent(event, eventlist)) {
                        eventlist.add(event);
                    }
                }
            }
        }

        // With events, a dialog lists them and reloads after a change. With none, the add-event
        // sheet opens for that day and reloads on save.
        if (eventlist.size() > 0) {
            // The dialog needs the host activity, so a detached fragment shows nothing.
            if (!isAdded()) return;
            ShowEventDialog showEventDialog = new ShowEventDialog(requireActivity(), eventlist);
            showEventDialog.SetSelectedDate(currentday.toString());
            showEventDialog.setDialogCallBackListener((event, isDelete) -> {
                // These are replaced with empty ones before the reload.
                arrayList = new ArrayList<>();
                allEventList = new ArrayList<>();
                allEventInfoMap = new HashMap<>();
                getEvent();
            });
            try {
                // Any failure to show the dialog is printed and otherwise ignored.
                showEventDialog.show(getChildFragmentManager(), showEventDialog.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {


            EventBottomSheetDialog graphFragment = EventBottomSheetDialog.newInstance(currentday.toString(), "", new EventBottomSheetDialog.SaveListener() {
                @Override
                public void onSave(Event event) {
                    arrayList = new ArrayList<>();
                    allEventList = new ArrayList<>();
                    allEventInfoMap = new HashMap<>();
                    getEvent();
                }

                @Override
                public void onDialogShow() {
                }

                @Override
                public void onDismiss() {

                }
            });


            // Shown with the activity's fragment manager, whereas the event dialog uses the child
            // fragment manager.
            graphFragment.show(requireActivity().getSupportFragmentManager(), graphFragment.getTag());


        }

    }

    /**
     * Matches by name, ignoring case, so "Gym" and "gym" on one day count as one and only the
     * first is kept.
     */
    public boolean checkEvent(Event model, List<Event> list) {
        boolean isFirst = false;
        for (Event event : list) {
            if (event.getEventname().equalsIgnoreCase(model.getEventname())) {
                isFirst = true;
                break;
            }
        }
        return isFirst;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The static flag is set outside this class, and clearing it first means each click
        // triggers one reload.
        if (Constant.IsClickFromDailog) {
            Constant.IsClickFromDailog = false;
            getEvent();
        }
    }

    private void subscribeEventUpdate() {
        // UpdateView events arrive on the main thread, and distinctUntilChanged drops any event
        // equal to the previous one. Each event that remains sets isFirstTimeSet, so the rebuild
        // scrolls back to the selected month.
        Disposable subscription =
                RxBus.getInstance().toObservable(UpdateView.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged().subscribe(updateView -> {
                    isFirstTimeSet = true;
                    getEvent();
                }, Throwable::printStackTrace);

        // Keyed by this fragment so that onDestroy can remove it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * These setters matter only before the first build, since the selection is read only then.
     */
    public void setSelectedDate(int selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedMonth(int selectedMonth) {
        // Zero becomes January here, so only a month that was never set keeps the today fallback
        // in initMonths.
        if (selectedMonth == 0) {
            selectedMonth = 1;
        }
        this.selectedMonth = selectedMonth;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {
        this.updateToolbarTitle = updateToolbarTitleListener;
    }

    @Override
    public void onDestroy() {
        // Releases the subscriptions registered under this fragment in subscribeEventUpdate.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
    }
}
