/*
 * Loads every event on a worker thread, drops tasks and events whose notes carry a fixed marker
 * phrase, sorts the rest by date and shows them in a RecyclerView scrolled to today or the next
 * coming date. onViewCreated must run first: it builds the lists, the adapter and the language
 * code that initView and the loader rely on. finalEventList and filterEventList hold the same
 * sorted events in the same order, so one index addresses both and the adapter row. Scrolling
 * drives a year banner, and tapping a row opens the details screen, whose result edits or removes
 * the matching entry in both lists.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.databinding.FragmentEventListBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity;
import calendar.agenda.schedule.event.ui.adapter.EventListAdapter;
import calendar.agenda.schedule.event.ui.interfaces.EventSearchListner;
import calendar.agenda.schedule.event.ui.interfaces.UpdateToolbarTitle;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;
import calendar.agenda.schedule.event.utils.ScrollListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements EventSearchListner so the adapter can report row taps back to onEventClick.
 */
public class EventListFragment extends Fragment implements EventSearchListner {

    private FragmentEventListBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private EventListAdapter eventListAdapter;
    private List<Event> eventList;
    /**
     * Events kept after filtering. ApplySortingList sorts this list in place, so its indexes match
     * filterEventList and the adapter rows; setYearTitle, setScrollToCurrentDate and the result
     * handler all index into it.
     */
    private List<Event> finalEventList;
    /**
     * The list handed to the adapter, filled as a copy of the sorted finalEventList.
     */
    private List<Event> filterEventList;
    /**
     * Language code picked from R.array.language_code by the saved position; used as the Locale
     * for every date pattern here.
     */
    private String language;
    /**
     * Row to scroll to; -1 means no target found yet, which makes setScrollToCurrentDate run its
     * own search.
     */
    private int scrollPosition = -1;
    /**
     * Year of the last row passed to setYearTitle. Starting at 0 makes the first valid call always
     * show the banner.
     */
    private int tempYear = 0;
    private Handler handler;
    private Animation animSlideUp, animSlideDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("LLL_Event_Fragment : ", "create before");
        // Built on the main thread, so the delayed slide-up posted in setYearTitle runs on the UI
        // thread.
        handler = new Handler();
        eventList = new ArrayList<>();
        finalEventList = new ArrayList<>();
        filterEventList = new ArrayList<>();
        eventListAdapter = new EventListAdapter(requireContext());
        // The adapter exists before initView attaches it to the RecyclerView.
        eventListAdapter.setEventSearchListner(this);
        String[] values = getResources().getStringArray(R.array.language_code);
        // The saved position must fall inside the language_code array, or this lookup throws.
        language = values[AppPreferences.getSelectedLanguagePosition(requireContext())];
        Log.e("LLL_Event_Fragment : ", "create after");
        initView();
    }

    private void initView() {
        animSlideDown = AnimationUtils.loadAnimation(requireContext(),
                R.anim.slide_down);
        animSlideUp = AnimationUtils.loadAnimation(requireContext(),
                R.anim.slide_up);

        // Hides the banner once the slide-up ends, so it does not stay laid out after leaving the
        // screen.
        animSlideUp.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // not implemented
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.snacLyt.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // not implemented
                    }
                }
        );

        // Rainbow colours are copied out of the typed array, using 0 when an entry is not a
        // colour, and then recycled.
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        int[] rainbow = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            rainbow[i] = ta.getColor(i, 0);
        }
        ta.recycle();

        // A "type_color" theme uses the rainbow colour at the saved index; any other theme parses
        // the accent colour string of the chosen theme.
        int color = 0;
        if (AppPreferences.getThemeType(requireContext()).equals("type_color"))
            color = rainbow[AppPreferences.getCalenderColorSelect(requireContext())];
        else
            color = Color.
                    parseColor(AppPreferences.getCalenderThemeSelect(requireContext()).getAccentColor());

        binding.snacLyt.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
        linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(eventListAdapter);

        binding.recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollUp() {
                // findFirstVisibleItemPosition returns -1 while no row is laid out, so the title
                // is skipped then.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (position > -1)
                    setYearTitle(position);
            }

            @Override
            public void onScrollDown() {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (position > -1)
                    setYearTitle(position);

            }

        }
        );
        binding.progress.setVisibility(View.VISIBLE);
        // Loading runs off the main thread; setAdapterData later hides the progress view on the UI
        // thread.
        new Thread(this::gettingEventAllList).start();
    }

    private void gettingEventAllList() {
        // The fragment may be detached by the time this thread runs or ends; then the load stops.
        Context context = getContext();
        if (context == null) return;
        eventList = GetEventList.getEventListInstance(context).getList();

        // Dedups through a HashSet, so equality comes from Event's equals and hashCode; the set
        // loses the order, and the later sort restores date order.
        Set<Event> clearEventList = new HashSet<>(eventList);
        eventList.clear();
        // eventList is cleared and refilled, so whatever list getList returned is altered in
        // place.
        eventList.addAll(clearEventList);

        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            // Null entries and TYPE_TASK items are skipped; only the remaining types reach the
            // list.
            if (event == null || event.getType() == Constant.TYPE_TASK) {
                continue;
            }
            // Events whose notes contain the marker phrase are skipped as well.
            if (event.getNotes() != null && !TextUtils.isEmpty(event.getNotes()) && event.getNotes().contains("added from Goals in Google")) {
                continue;
            }
            finalEventList.add(event);
        }
        // ApplySortingList sorts finalEventList itself and returns it, so the copy in
        // filterEventList has the same order.
        filterEventList.addAll(ApplySortingList(finalEventList));

        Activity activity = getActivity();
        // The fragment may have left its activity while loading; without an activity there is no
        // UI thread to post to.
        if (activity == null) return;
        activity.runOnUiThread(this::setAdapterData);
    }

    /**
     * Sorts dataList in place by date and records the scroll target in scrollPosition. Each side's
     * date is its LocalDate, else its date string parsed as yyyy-MM-dd; if either side has none,
     * the pair compares as equal.
     */
    public List<Event> ApplySortingList(List<Event> dataList) {
        Collections.sort(dataList, (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
            LocalDate d1 = o1.getLocalDate() != null ?
                    o1.getLocalDate() : !TextUtils.isEmpty(o1.getDate()) ?
                    LocalDate.parse(o1.getDate(), formatter) : null;
            LocalDate d2 = o2.getLocalDate() != null ?
                    o2.getLocalDate() : !TextUtils.isEmpty(o2.getDate()) ?
                    LocalDate.parse(o2.getDate(), formatter) : null;
            return d1 != null && d2 != null ?
                    d1.compareTo(d2) : 0;
        });

        //scroll to today date
        LocalDate today = LocalDate.now();
        // Picks the first event dated today, or else the first event later this month. With today
        // the 10th and events on the 5th, 12th and 20th of this month, index of the 12th is
        // chosen. If the next event falls in a later month, scrollPosition stays -1.
        for (int i = 0; i < dataList.size(); i++) {
            try {
                final Event event = dataList.get(i);
                final LocalDate eventDate = event.getLocalDate() != null ?
                        event.getLocalDate() : !TextUtils.isEmpty(event.getDate()) ?
                        LocalDate.parse(event.getDate()) : null;

                // An event with no date throws NullPointerException here; the catch skips that
                // event and the loop goes on.
                if (today.toString().equalsIgnoreCase(eventDate.toString())) {
                    scrollPosition = i;
                    break;
                } else {
                    if (eventDate.getYear() == today.getYear() && eventDate.getMonth().getValue() == today.getMonth().getValue()) {
                        if (eventDate.getDayOfMonth() > today.getDayOfMonth()) {
                            scrollPosition = i;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the same list object it sorted.
        return dataList;
    }

    /**
     * Runs on the UI thread; an empty list shows the no-data layout instead of the RecyclerView.
     */
    private void setAdapterData() {
        Log.e("LLL_Event_Fragment : ", "setAdapterData before");
        if (filterEventList != null && filterEventList.size() != 0) {
            Log.e("&&&&&", "=====1=== setEventList==> ");
            eventListAdapter.setEventList(filterEventList);
            setScrollToCurrentDate();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        }
        Log.e("LLL_Event_Fragment : ", "setAdapterData after");
    }

    /**
     * Uses scrollPosition when ApplySortingList found one. Otherwise scrolls to the first event on
     * or after today in any month, so with today the 30th and the next event next month, that
     * event is chosen.
     */
    public void setScrollToCurrentDate() {
        if (finalEventList == null || finalEventList.size() == 0) {
            return;
        } else if (scrollPosition != -1) {
            binding.recyclerView.scrollToPosition(scrollPosition);
            return;
        }

        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        for (int i = 0; i < finalEventList.size(); i++) {
            try {
                final Event event = finalEventList.get(i);
                String eventDate = event.getDate();
                // The date string is preferred; the LocalDate's ISO text is the fallback.
                if (TextUtils.isEmpty(eventDate))
                    eventDate = event.getLocalDate().toString();
                // Today matches by text, later dates by isBefore; rows that fail to parse are
                // caught and skipped.
                if (today.toString().equalsIgnoreCase(eventDate) || today.isBefore(LocalDate.parse(eventDate))) {
                    scrollPosition = i;
                    binding.recyclerView.scrollToPosition(scrollPosition);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Position indexes finalEventList, whose order matches the adapter rows.
     */
    public void setYearTitle(int position) {
        if (position > -1 && position < finalEventList.size()) {

            Event event = finalEventList.get(position);

            final LocalDate date = event.getLocalDate() != null ?
                    event.getLocalDate() : !TextUtils.isEmpty(event.getDate()) ?
                    LocalDate.parse(event.getDate()) : null;

            final String day = DateTimeFormatter.ofPattern("EEE").withLocale(new Locale(language)).format(date.getDayOfWeek());
            final String month = DateTimeFormatter.ofPattern("MMM").withLocale(new Locale(language)).format(date.getMonth());
            final int monthDate = date.getDayOfMonth();
            final int year = date.getYear();
            String yearText = "" + date.getYear();
            // The banner shows only when the year rises. Scrolling from year N into N+1 shows it;
            // scrolling back to N does not, but tempYear drops to N, so the next move into N+1
            // shows it again.
            if (tempYear < date.getYear()) {
                binding.snacLyt.snackText.setText(yearText);
                binding.snacLyt.getRoot().setVisibility(View.VISIBLE);
                binding.snacLyt.getRoot().startAnimation(animSlideDown);
                // After 3000 ms the slide-up starts, and its listener then hides the banner.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.snacLyt.getRoot().startAnimation(animSlideUp);
                    }
                }, 3000);
            }
            tempYear = date.getYear();
        }
    }

    @Override
    public void onEventClick(int position, Event eventModel, LocalDate eventTime) {
        // The date sent as "event_time" is the adapter's eventTime first, then the event's
        // LocalDate, then its parsed date string.
        final LocalDate date = eventTime != null ?
                eventTime : eventModel.getLocalDate() != null ?
                eventModel.getLocalDate() : !TextUtils.isEmpty(eventModel.getDate()) ?
                LocalDate.parse(eventModel.getDate()) : null;
        mEventDetailsForResult.launch(new Intent(requireActivity(), EventDetailsActivity.class)
                .putExtra("event_type", 1)
                .putExtra("event_details", eventModel)
                .putExtra("event_time", date));
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A RESULT_OK result is taken to carry an Intent; the returned event comes
                    // back under "event_details".
                    boolean isDeleted = data.getBooleanExtra("delete", false);
                    Event selectEvent = (Event) result.getData().getSerializableExtra("event_details");
                    if (selectEvent != null) {
                        //find the position of the returned event in finalEventList
                        int finalPosition = -1;
                        for (int position = 0; position < finalEventList.size(); position++) {
                            Event event = finalEventList.get(position);
                            // Events match by name (any name when the returned event has no
                            // numeric id, as a renamed calendar event) plus eventId1 when both
                            // have a non-empty eventId1. Otherwise they match by numeric eventId
                            // when both ids are non-zero and equal.
                            if ((event.getEventname().equalsIgnoreCase(selectEvent.getEventname()) || selectEvent.getEventId() == 0)
                                    && !TextUtils.isEmpty(event.getEventId1()) && !TextUtils.isEmpty(selectEvent.getEventId1())) {
                                if (event.getEventId1().equalsIgnoreCase(selectEvent.getEventId1())) {
                                    finalPosition = position;
                                    break;
                                }
                            } else if (event.getEventId() != 0 && selectEvent.getEventId() != 0 && event.getEventId() == selectEvent.getEventId()) {
                                finalPosition = position;
                                break;
                            }
                        }
                        // Both lists share the same order, so the found index edits each of them.
                        if (finalPosition != -1 && finalPosition < finalEventList.size()) {
                            if (isDeleted) {
                                // A deleted event leaves both lists at the same index, and the
                                // whole adapter is redrawn.
                                finalEventList.remove(finalPosition);
                                if (finalPosition < filterEventList.size())
                                    filterEventList.remove(finalPosition);
                                eventListAdapter.notifyDataSetChanged();
                            } else {
                                // An edited event replaces the old one in both lists, and only
                                // that row is redrawn.
                                finalEventList.set(finalPosition, selectEvent);
                                if (finalPosition < filterEventList.size())
                                    filterEventList.set(finalPosition, selectEvent);
                                eventListAdapter.notifyItemChanged(finalPosition);
                            }
                        }
                    }
                }
            });

    /**
     * Reloads the list each time an UpdateView is posted to RxBus; distinctUntilChanged drops an
     * update equal to the one just before it. The subscription is registered with RxBus under this
     * fragment.
     */
    private void subscribeEventUpdate() {
        Disposable disposable = RxBus.getInstance().toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(eventmodel -> {
                            // finalEventList gets a fresh list while filterEventList is cleared in
                            // place, and the reload then runs on the main thread.
                            eventList = new ArrayList<>();
                            finalEventList = new ArrayList<>();
                            filterEventList.clear();
                            gettingEventAllList();
                        }, Throwable::printStackTrace
                );
        RxBus.getInstance().addSubscription(this, disposable);
    }

    public void setUpdateToolbarTitleListener(UpdateToolbarTitle updateToolbarTitleListener) {
    }

}
