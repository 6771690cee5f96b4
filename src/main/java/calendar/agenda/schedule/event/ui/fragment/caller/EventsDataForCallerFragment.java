/*
 * Shows a date-sorted list of calendar events in a RecyclerView and lets the list be narrowed by
 * date and by kind. gettingEventAllList loads events from GetEventList, drops duplicates, tasks
 * and events whose notes carry the Goals marker, sorts the rest into finalEventList and copies
 * them to filterEventList; setAdapterData then shows them on the main thread and scrolls near
 * today. The date filters, chosen by selectedView in setFilterData, rebuild filterEventList from
 * finalEventList by weekday, date range, month or year. Each then calls getFilterList, which
 * applies the birthday, event and holiday flags into filterSortEventList before display. Activity
 * results and UpdateView bus events either patch one event in place or clear the lists and reload
 * them.
 */
package calendar.agenda.schedule.event.ui.fragment.caller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.FragmentEventsDataBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.EventListAdapter;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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

/**
 * Holds the list in three stages: finalEventList is the full loaded set, filterEventList the
 * date-filtered subset, and filterSortEventList the kind-filtered subset that the adapter shows
 * once any filter has run.
 */
public class EventsDataForCallerFragment extends Fragment {
    FragmentEventsDataBinding binding;
    EventListAdapter eventListAdapter;

    LinearLayoutManager linearLayoutManager;
    boolean eventAsBirthday;
    /**
     * Index to scroll to, or -1 when none. ApplySortingList and setScrollToCurrentDate set it, and
     * nothing in this class sets it back to -1 afterwards.
     */
    int scrollPosition = -1;
    int[] colors;
    List<Event> eventList, finalEventList;
    String language;
    /**
     * Bounds for setDateRangeFilterData, with months counted 1 to 12 as LocalDate expects; all
     * three start parts at 0 mean no range was chosen, which becomes today to today.
     */
    int startDate = 0, endDate = 0, startMonth = 0, endMonth = 0, startYear = 0, endYear = 0;
    /**
     * Month filter selection, seeded from Calendar in onViewCreated, so selectedMonth counts from
     * 0 (January is 0) while selectedYear is the full year.
     */
    int selectedDate, selectedMonth, selectedYear;

    TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText;
    /**
     * Full weekday names to keep in day view; they are matched exactly against
     * SimpleDateFormat("EEEE") output, so they need the same names and language as the default
     * locale.
     */
    List<String> daySelectList;
    int selectedView = 0, selectedFilterView = -1; //  0- default view, 1- day view , 2 - specific date range  , 3 - month, 4- year
    List<Event> filterEventList, filterSortEventList;
    BottomSheetDialog bottomSheetDialog;
    /**
     * The three select flags choose kinds in getFilterList; when all three are false every event
     * passes.
     */
    boolean isAsk = true, isBirthdaySelect = false, isHolidaySelect = false, isEventSelect = false;
    LinearLayout dayLayout, defaultLayout, dateRangeViewLayout, monthViewLayout, yearViewLayout, birthdayLayout,
            eventLayout, holidayLayout;
    ImageView defaultImage, dayImage, dateRangeImage, monthImage, yearImage, birthdayImage, eventImage, holidayImage;

    /**
     * Handles the result of the event details screen: finds the returned event in finalEventList
     * and either removes it, when the "delete" extra is true, or replaces it, keeping
     * filterEventList in step.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            boolean isDeleted = data.getBooleanExtra("delete", false);
            Event event = (Event) result.getData().getSerializableExtra("event_details");
            if (event != null) {
                for (int i = 0; i < finalEventList.size(); i++) {
                    // Matching rule: when the names match (or the returned event has no numeric
                    // id, as a renamed calendar event) and both events carry a non-empty
                    // eventId1, those string ids decide. Otherwise both numeric eventIds must be
                    // nonzero and equal, whatever the names.
                    if ((finalEventList.get(i).getEventname().equalsIgnoreCase(event.getEventname()) || event.getEventId() == 0) && !TextUtils.isEmpty(finalEventList.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())
                            ? finalEventList.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : finalEventList.get(i).getEventId() != 0 && event.getEventId() != 0 && finalEventList.get(i).getEventId() == event.getEventId()) {
                        if (i < finalEventList.size()) {
                            // The position in filterEventList is looked up before the removal or
                            // replacement, because indexOf matches the old object, which is gone
                            // afterwards.
                            int filterIndex = filterEventList.indexOf(finalEventList.get(i));
                            if (isDeleted) {
                                finalEventList.remove(i);
                                // filterEventList may be shorter or ordered differently once a
                                // filter is applied, so the event is located there by itself.
                                if (filterIndex != -1) {
                                    filterEventList.remove(filterIndex);
                                }
                                // A removal shifts every later row, so the whole list is refreshed
                                // rather than one item.
                                eventListAdapter.notifyDataSetChanged();
                            } else {
                                finalEventList.set(i, event);
                                if (filterIndex != -1) {
                                    filterEventList.set(filterIndex, event);
                                }
                                // The list length is unchanged here, so only row i is redrawn.
                                eventListAdapter.notifyItemChanged(i);
                            }
                        }
                        // Stops at the first match, so at most one event changes per result.
                        break;
                    }
                }
            }
        }
    });
    /**
     * After an event is added, the lists are emptied and rebuilt from GetEventList; this reload
     * runs on the main thread, unlike the first load started in initView.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                // gettingEventAllList appends to finalEventList and filterEventList, so both are
                // emptied first or every event would show twice.
                eventList = new ArrayList<>();
                finalEventList = new ArrayList<>();
                filterEventList.clear();
                gettingEventAllList();
            }
        }
    });


    public EventsDataForCallerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEventsDataBinding.inflate(inflater);
        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Birthday mode is off here, so setAdapterData shows the full list without applying the
        // birthday filter.
        eventAsBirthday = false;

        eventList = new ArrayList<>();
        finalEventList = new ArrayList<>();
        filterEventList = new ArrayList<>();

        daySelectList = new ArrayList<>();
        filterSortEventList = new ArrayList<>();

        eventListAdapter = new EventListAdapter(requireContext());

        // The language code is taken from R.array.language_code at the saved position;
        // ApplySortingList uses it as the locale of its date parser.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(requireContext())];

        // The month and year filters start at the current date.
        Calendar cal = Calendar.getInstance();
        selectedDate = cal.get(Calendar.DAY_OF_MONTH);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedYear = cal.get(Calendar.YEAR);

        subscribeEventUpdate();
        initView();
    }


    public void initView() {
        linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(eventListAdapter);

        // The first load reads the event source off the main thread; gettingEventAllList posts
        // back to the UI thread itself.
        new Thread(() -> {
            gettingEventAllList();
        }).start();
    }

    /**
     * Builds finalEventList from the event source and fills filterEventList with it in date order.
     * It is synchronized on the fragment, the same monitor the bus handler takes, so a reload
     * cannot interleave with the background load. It appends rather than replaces, so callers
     * reset the lists first, and the first call relies on onViewCreated having created them.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private synchronized void gettingEventAllList() {
        // The fragment may be detached by the time this thread runs; then the load stops.
        Context context = getContext();
        if (context == null) return;
        eventList = GetEventList.getEventListInstance(context).getList();
        // Duplicates, as defined by Event's equals and hashCode, are removed through a HashSet;
        // this loses the source order, which ApplySortingList then restores by date.
        HashSet<Event> hashSet = new HashSet<>();
        hashSet.addAll(eventList);
        eventList.clear();
        eventList.addAll(hashSet);
        // Null entries and tasks are skipped, and so is any event whose notes contain the Goals
        // marker text.
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            if (event != null) {
                if (!(event.getType() == Constant.TYPE_TASK)) {
                    if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google"))
                        continue;
                    else
                        finalEventList.add(event);
                }
            }
        }
        // ApplySortingList sorts finalEventList in place and returns that same list, so
        // finalEventList and filterEventList end up in the same date order.
        filterEventList.addAll(ApplySortingList(finalEventList));

        FragmentActivity activity = getActivity();
        // The UI is touched only while the fragment is still attached, since this may run on the
        // worker thread after the view is gone.
        if (isAdded() && activity != null) {
            requireActivity().runOnUiThread(this::setAdapterData);
        }
    }

    /**
     * Shows filterEventList, or hides the list when it is empty. When eventAsBirthday is set, it
     * then narrows the list to birthdays and anniversaries through setFilterData and
     * getFilterList.
     */
    private void setAdapterData() {
        if (filterEventList != null && filterEventList.size() != 0) {
            Log.e("&&&&&", "=====1=== setEventList==> ");
            eventListAdapter.setEventList(filterEventList);
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }

        if (eventAsBirthday) {
            isBirthdaySelect = true;
            setFilterData();
        }
    }

    /**
     * Sorts dataList in place by date and records in scrollPosition the first index that falls on
     * today or on a later day of the current month. Each event's date is its LocalDate if present,
     * otherwise its yyyy-MM-dd string parsed. Pairs where either side is null or has no date
     * compare as equal.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public List<Event> ApplySortingList(List<Event> dataList) {
        Collections.sort(dataList, (lhs, rhs) -> {
            if (lhs != null && rhs != null) {
                final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
                LocalDate first = null, second = null;
                if (lhs.getLocalDate() != null) {
                    first = lhs.getLocalDate();
                } else if (!TextUtils.isEmpty(lhs.getDate())) {
                    first = LocalDate.parse(lhs.getDate(), dateFormat);
                }
                if (rhs.getLocalDate() != null) {
                    second = rhs.getLocalDate();
                } else if (!TextUtils.isEmpty(rhs.getDate())) {
                    second = LocalDate.parse(rhs.getDate(), dateFormat);
                }
                if (first != null && second != null) {
                    return first.compareTo(second);
                }
            }
            return 0;
        });

        @SuppressLint({"NewApi", "LocalSuppress"}) LocalDate currentDate = LocalDate.now();
        // Example: today is the 10th and the sorted events fall on the 3rd, 12th and 15th of this
        // month. The 3rd fails both tests and the 12th is a later day in the same month, so
        // scrollPosition becomes 1. An event in a later month is never chosen here. An event with
        // no date throws on eventDate and the catch skips it.
        for (int i = 0; i < dataList.size(); i++) {
            try {
                Event selectedEvent = dataList.get(i);
                LocalDate eventDate = null;
                if (selectedEvent.getLocalDate() != null) {
                    eventDate = selectedEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(selectedEvent.getDate())) {
                    eventDate = LocalDate.parse(selectedEvent.getDate());
                }
                // Both sides are in ISO yyyy-MM-dd form, so a string match means the same calendar
                // day.
                if (currentDate.toString().equalsIgnoreCase(eventDate.toString())) {
                    scrollPosition = i;
                    break;
                } else if (eventDate.getYear() == currentDate.getYear() && eventDate.getMonth().getValue() == currentDate.getMonth().getValue() && eventDate.getDayOfMonth() > currentDate.getDayOfMonth()) {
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
     * Scrolls to scrollPosition when it is set; otherwise walks finalEventList for the first event
     * dated today or later and scrolls there. A null or empty finalEventList does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setScrollToCurrentDate() {
        if (finalEventList != null && finalEventList.size() != 0) {
            if (scrollPosition != -1) {
                binding.recyclerView.scrollToPosition(scrollPosition);
            } else {
                @SuppressLint({"NewApi", "LocalSuppress"}) LocalDate currentDate = LocalDate.now();
                currentDate.plusDays(1);
                for (int i = 0; i < finalEventList.size(); i++) {
                    try {
                        Event selectedEvent = finalEventList.get(i);
                        // The date string is used when present and the LocalDate otherwise;
                        // LocalDate.parse expects the ISO yyyy-MM-dd form, and a parse failure or
                        // a missing date skips that event.
                        String eventDate = selectedEvent.getDate();
                        if (TextUtils.isEmpty(eventDate)) {
                            eventDate = selectedEvent.getLocalDate().toString();
                        }

                        if (currentDate.toString().equalsIgnoreCase(eventDate) || currentDate.isBefore(LocalDate.parse(eventDate))) {
                            scrollPosition = i;
                            binding.recyclerView.scrollToPosition(scrollPosition);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Hides the soft keyboard for the window of input; any failure, such as requireActivity
     * throwing while the fragment is detached, is printed and ignored.
     */
    protected void hideSoftKeyboard(EditText input) {
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the date filter for selectedView, using the codes noted on that field; any other value
     * does nothing and leaves the shown list as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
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
     * Applies the kind flags to filterEventList, producing filterSortEventList. The selected kinds
     * form a union: an event is kept if it matches any set flag, and every event is kept when none
     * is set. In birthday mode an anniversary type also counts as a birthday. For example, with
     * isEventSelect and isHolidaySelect set, an added event and an all-day default event are both
     * kept, while a timed default event is dropped.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getFilterList() {
        Log.e("&&&&&", "=getFilterList=call=> ");
        filterSortEventList.clear();
        for (int i = 0; i < filterEventList.size(); i++) {
            Event selectedEvent = filterEventList.get(i);
            try {
                // A missing type list is treated as empty, so such an event passes the birthday
                // test only through isBirthday.
                List<String> selectedEventType = selectedEvent.getEventType();
                if (selectedEventType == null) {
                    selectedEventType = new ArrayList<>();
                }
                if (eventAsBirthday) {
                    if (isBirthdaySelect) {
                        if (selectedEvent.isBirthday() || selectedEventType.contains(getString(R.string.title_birthday)) || selectedEventType.contains(getString(R.string.title_anniversary))) {
                            filterSortEventList.add(selectedEvent);
                        }
                    }
                } else {
                    if (isBirthdaySelect) {
                        if (selectedEvent.isBirthday() || selectedEventType.contains(getString(R.string.title_birthday))) {
                            filterSortEventList.add(selectedEvent);
                        }
                    }
                }

                if (isEventSelect) {
                    if (selectedEvent.getType() == Constant.TYPE_ADD_EVENT) {
                        filterSortEventList.add(selectedEvent);
                    }
                }
                if (isHolidaySelect) {
                    if (selectedEvent.getType() == Constant.TYPE_DEFAULT_EVENT && selectedEvent.isAllDay()) {
                        filterSortEventList.add(selectedEvent);
                    }
                }
                if (!isEventSelect && !isHolidaySelect && !isBirthdaySelect) {
                    filterSortEventList.add(selectedEvent);
                }
            } catch (Exception e) {
                Log.e("&&&&&", "=Exception==> " + e.getMessage());
                e.printStackTrace();
            }
        }
        // An event matching more than one flag was added more than once; the HashSet keeps one
        // copy, and the sort below restores date order.
        HashSet<Event> hashSet = new HashSet<>();
        hashSet.addAll(filterSortEventList);
        filterSortEventList.clear();
        filterSortEventList.addAll(hashSet);
        Collections.sort(filterSortEventList, new Comparator<Event>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(Event m1, Event m2) {
                // Dates are compared as yyyy-MM-dd strings, which sort in calendar order. An event
                // without a date string is ordered by its LocalDate in the same ISO form.
                String date1 = !TextUtils.isEmpty(m1.getDate()) ? m1.getDate() : m1.getLocalDate() != null ? m1.getLocalDate().toString() : "";
                String date2 = !TextUtils.isEmpty(m2.getDate()) ? m2.getDate() : m2.getLocalDate() != null ? m2.getLocalDate().toString() : "";
                // An event with neither a date string nor a LocalDate gets an empty key and so
                // sorts before every dated event.
                return date1.compareTo(date2);
            }
        });

        setFilterAdapterData();
    }

    /**
     * Shows filterSortEventList, or hides the list when the filters leave nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setFilterAdapterData() {
        if (filterSortEventList != null && filterSortEventList.size() != 0) {
            Log.e("&&&&&", "=====2=== setEventList==> ");
            eventListAdapter.setEventList(filterSortEventList);
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns to the unfiltered date view: marks the default radio image unless in birthday mode,
     * refills filterEventList with all of finalEventList sorted, and lets getFilterList apply the
     * kind flags.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setDefaultView() {
        selectedView = 0;
        if (!eventAsBirthday) {
            changeView(0);
        }
        filterEventList.clear();
        filterEventList.addAll(ApplySortingList(finalEventList));
        getFilterList();
    }

    /**
     * Marks the radio image for the view code, using the same codes as selectedView from 0 default
     * to 4 year, and sets the other four to unselected. The birthday, event and holiday images are
     * not touched, and any other code changes nothing.
     */
    public void changeView(int view) {
        switch (view) {
            case 0: // default
                defaultImage.setImageResource(R.drawable.ic_rad_btn_selected);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 1: // day
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_rad_btn_selected);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 2: // date range
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_rad_btn_selected);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
            case 3: // month
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_radio);
                monthImage.setImageResource(R.drawable.ic_rad_btn_selected);
                break;
            case 4: // year
                defaultImage.setImageResource(R.drawable.ic_radio);
                dayImage.setImageResource(R.drawable.ic_radio);
                dateRangeImage.setImageResource(R.drawable.ic_radio);
                yearImage.setImageResource(R.drawable.ic_rad_btn_selected);
                monthImage.setImageResource(R.drawable.ic_radio);
                break;
        }
    }


    /**
     * Keeps events whose start date falls on a weekday listed in daySelectList. The call to
     * ApplySortingList also re-sorts finalEventList in place and may update scrollPosition. An
     * event whose start date cannot be formatted is skipped by the catch.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setDayFilterData() {
        filterEventList.clear();
        List<Event> dateSortDataList = ApplySortingList(finalEventList); // sorting
        for (int i = 0; i < dateSortDataList.size(); i++) {
            try {
                Event selectedEvent = dateSortDataList.get(i);
                // EEEE gives the full weekday name, such as Monday, in the default locale.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
                String dayOfTheWeek = simpledateformat.format(selectedEvent.getEventStartDate());
                if (daySelectList.contains(dayOfTheWeek)) {
                    filterEventList.add(selectedEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Keeps events dated from the start date to the end date, both ends included. With no start
     * chosen, both ends become today; otherwise a missing month becomes January. A missing end day
     * becomes 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setDateRangeFilterData() {
        filterEventList.clear();
        if (startDate == 0 && startMonth == 0 && startYear == 0) {
            @SuppressLint({"NewApi", "LocalSuppress"}) LocalDate dateCurrent = LocalDate.now();
            endDate = dateCurrent.getDayOfMonth();
            endMonth = dateCurrent.getMonthValue();
            endYear = dateCurrent.getYear();
            startDate = dateCurrent.getDayOfMonth();
            startMonth = dateCurrent.getMonthValue();
            startYear = dateCurrent.getYear();
        } else {
            if (startMonth == 0) {
                startMonth = 1;
            }
            if (endMonth == 0) {
                endMonth = 1;
            }
        }
        if (endDate == 0) {
            endDate = 1;
        }
        // LocalDate.of throws DateTimeException for out-of-range parts, such as a start day of 0
        // when only the start month was set; these calls sit outside the try, so that exception
        // leaves the method.
        LocalDate startDateLocal = LocalDate.of(startYear, startMonth, startDate);
        LocalDate endDateLocal = LocalDate.of(endYear, endMonth, endDate);
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event selectedEvent = finalEventList.get(i);
                LocalDate eventDate = null;
                if (selectedEvent.getLocalDate() != null) {
                    eventDate = selectedEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(selectedEvent.getDate())) {
                    eventDate = LocalDate.parse(selectedEvent.getDate());
                }
                // Example: a range from the 5th to the 7th keeps events on the 5th, 6th and 7th.
                // If the start is after the end, only events on one of the two end dates are kept.
                // An event with no date throws here and the catch skips it.
                if ((eventDate.isAfter(startDateLocal) && eventDate.isBefore(endDateLocal)) || eventDate.isEqual(startDateLocal) || eventDate.isEqual(endDateLocal)) {
                    filterEventList.add(selectedEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Keeps events in selectedMonth of selectedYear. selectedMonth counts from 0 while
     * getMonthValue counts from 1, hence the +1: selectedMonth 2 matches events whose month value
     * is 3, March. Events with no date are skipped by the catch.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setMonthFilterData() {
        filterEventList.clear();
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event selectedEvent = finalEventList.get(i);
                LocalDate eventDate = null;
                if (selectedEvent.getLocalDate() != null) {
                    eventDate = selectedEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(selectedEvent.getDate())) {
                    eventDate = LocalDate.parse(selectedEvent.getDate());
                }
                int year = eventDate.getYear();
                int month = eventDate.getMonthValue();
                if (year == selectedYear && month == selectedMonth + 1) {
                    filterEventList.add(selectedEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }

    /**
     * Keeps events whose year equals selectedYear, taking each date as the month filter does.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setYearFilterData() {
        filterEventList.clear();
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                Event selectedEvent = finalEventList.get(i);
                LocalDate eventDate = null;
                if (selectedEvent.getLocalDate() != null) {
                    eventDate = selectedEvent.getLocalDate();
                } else if (!TextUtils.isEmpty(selectedEvent.getDate())) {
                    eventDate = LocalDate.parse(selectedEvent.getDate());
                }

                if (eventDate.getYear() == selectedYear) {
                    filterEventList.add(selectedEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getFilterList();
    }


    /**
     * Reloads all events on each UpdateView posted to RxBus. distinctUntilChanged drops an update
     * equal to the one just before it, so a repeated equal UpdateView does not reload twice in a
     * row. The handler runs on the main thread and holds the fragment's monitor, the one
     * gettingEventAllList also takes, so it waits for a background load that is in progress.
     */
    private void subscribeEventUpdate() {
        Disposable disposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(o -> {
                    synchronized (EventsDataForCallerFragment.this) {
                        eventList = new ArrayList<>();
                        finalEventList = new ArrayList<>();
                        filterEventList.clear();
                        gettingEventAllList();
                    }
                }, Throwable::printStackTrace);
        // Registered under this fragment, the same key onDestroyView passes to
        // removeSubscriptions.
        RxBus.getInstance().addSubscription(this, disposable);


    }

    /**
     * Removes the subscriptions registered under this fragment in subscribeEventUpdate before the
     * view is torn down.
     */
    @Override
    public void onDestroyView() {
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroyView();
    }
}
