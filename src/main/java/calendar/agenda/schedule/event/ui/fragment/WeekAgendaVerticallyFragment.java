/*
 * Shows one week of the shared WeekAgendaPagerAdapter.eventList as seven day panels plus a small
 * month view, and keeps that list in step with edits made elsewhere. onViewCreated wires touch and
 * click handlers once in setListView, then renders through initView, which runs again after
 * changes and on resume. Tapping an event opens either a list dialog or a details screen, and both
 * send their result to updateListData. Tapping an empty day opens a bottom sheet that appends the
 * saved event. clickListPosition holds the last tapped day and ties a returned edit to the day it
 * changes.
 */
package calendar.agenda.schedule.event.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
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
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.RecyclerTouchListener;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaVericallyAdapterBinding;
import calendar.agenda.schedule.event.model.AllEvent;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity;
import calendar.agenda.schedule.event.ui.activity.MonthViewNewActivity;
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity;
import calendar.agenda.schedule.event.ui.adapter.WeekAgendaAdapter;
import calendar.agenda.schedule.event.ui.adapter.WeekAgendaPagerAdapter;
import calendar.agenda.schedule.event.ui.dialogs.EventBottomSheetDialog;
import calendar.agenda.schedule.event.ui.dialogs.ShowEventDialog;
import calendar.agenda.schedule.event.utils.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeekAgendaVerticallyFragment extends Fragment {

    /**
     * Set in onCreateView. Every handler and initView go through it, so none of them may run
     * before the view exists.
     */
    FragmentWeekAgendaVericallyAdapterBinding binding;
    /**
     * Holds the same list object as WeekAgendaPagerAdapter.eventList, taken at the start of each
     * initView, and stays null until the first initView. Index 0 to 6 holds the data of the first
     * to seventh day panel.
     */
    List<AllEvent> allEventList;
    /**
     * formatter parses a day's date text in yyyy-MM-dd, the form LocalDate.toString produces.
     * convertFormate renders the header text as a full weekday name followed by a two-digit day of
     * month. Both use the locale of the chosen language.
     */
    SimpleDateFormat formatter, convertFormate;
    /**
     * Scratch value that each day block in initView overwrites.
     */
    Date date;
    /**
     * Row index of the last tapped event within its day list.
     */
    int clickPosition = 0;
    /**
     * 1-based number of the day list last tapped, from 1 for day1List to 7 for day7List.
     * updateListData subtracts one to pick the day to change, so a tap must set it before any
     * dialog or details result arrives.
     */
    int clickListPosition = 0;
    /**
     * Year and 0-based month (Calendar style, where the first month is 0) of the week's first day,
     * set in initView and onResume. The day8 handler adds one back to the month before passing it
     * on.
     */
    int mYear, mMonth;
    /**
     * Palette read from R.array.rainbow_text. initView indexes it with the saved calendar color
     * choice when the theme type is type_color.
     */
    int[] colors;
    /**
     * Language code taken from R.array.language_code at the saved language position. It sets the
     * locale of both date formats.
     */
    String language;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedArray ta_1 = getResources().obtainTypedArray(R.array.rainbow_text);
        int n_1 = ta_1.length();
        colors = new int[n_1];
        // Copies each resolved color out of the typed array, with 0 as the fallback for an entry
        // that is not a color. recycle releases the array, so the copy has to finish first.
        for (int i = 0; i < n_1; i++) {
            colors[i] = ta_1.getColor(i, 0);
        }
        ta_1.recycle();

        // The saved language position must lie within the bounds of R.array.language_code.
        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(getContext())];
        formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
        convertFormate = new SimpleDateFormat("EEEE dd", new Locale(language));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_week_agenda_verically_adapter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListView();
        initView();
    }

    /**
     * Public hook that redraws from WeekAgendaPagerAdapter.eventList after the owner changes it.
     * It only re-renders, and the listeners from setListView stay in place.
     */
    public void updateView() {
        initView();
    }

    /**
     * Runs once per view, because addOnItemTouchListener adds a listener rather than replacing
     * one, and a second call would stack a duplicate on each list. The seven event lists share one
     * pattern, with day index 0 to 6 and clickListPosition 1 to 7. day1Layout to day7Layout share
     * a second pattern for empty days, and day8Layout leads to the month screen.
     */
    public void setListView() {
        binding.day1List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day1List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day1List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row and day list before anything opens, because the dialog
                // callback and the details result both reach updateListData, which finds the day
                // through clickListPosition.
                clickPosition = position;
                clickListPosition = 1;
                // With more than two events the tap opens a dialog listing the whole day; with two
                // or fewer it opens the tapped event directly. Example: with three events on the
                // first day, a tap on row 0 shows all three; with two events, a tap on row 1 opens
                // the second one. While the activity is finishing or destroyed, the else branch
                // runs instead of the dialog.
                if (allEventList.get(0).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(0).getEventList());
                    // The dialog reports the edited or deleted event back, and updateListData
                    // applies it to the day in clickListPosition.
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    // Shown on the child fragment manager, so the dialog is tied to this fragment.
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    // The day's title date is passed along; openEventDetails sends it as
                    // event_time for events that are not tasks.
                    openEventDetails(allEventList.get(0).getEventList().get(position), allEventList.get(0).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        binding.day2List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow as the first list, for day index 1 and clickListPosition 2.
        binding.day2List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day2List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 2;
                if (allEventList.get(1).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(1).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(1).getEventList().get(position), allEventList.get(1).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        binding.day3List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow for day index 2 and clickListPosition 3.
        binding.day3List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day3List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 3;
                if (allEventList.get(2).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(2).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(2).getEventList().get(position), allEventList.get(2).getTitleDate());
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        binding.day4List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow for day index 3 and clickListPosition 4.
        binding.day4List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day4List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 4;
                if (allEventList.get(3).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(3).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(3).getEventList().get(position), allEventList.get(3).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        binding.day5List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow for day index 4 and clickListPosition 5.
        binding.day5List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day5List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 5;
                if (allEventList.get(4).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(4).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(4).getEventList().get(position), allEventList.get(4).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        binding.day6List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow for day index 5 and clickListPosition 6.
        binding.day6List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day6List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 6;
                if (allEventList.get(5).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(5).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(5).getEventList().get(position), allEventList.get(5).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        binding.day7List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Same flow for day index 6 and clickListPosition 7.
        binding.day7List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day7List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 7;
                if (allEventList.get(6).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(6).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> {
                        updateListData(event,isDelete);
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(6).getEventList().get(position), allEventList.get(6).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // A tap on a day panel creates an event only when that day's event list is null or empty.
        // Once a day has events, taps on its rows go to the touch listener above. The size check
        // guards the fixed index 0.
        binding.day1Layout.setOnClickListener(view -> {
            if (allEventList.size() > 0 && (allEventList.get(0).getEventList() == null || allEventList.get(0).getEventList().size() == 0)) {
                // The day's LocalDate text in yyyy-MM-dd form pre-fills the sheet, and the second
                // argument is passed as an empty string.
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(0).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        // Converts the saved event's start time, in epoch milliseconds, to a
                        // calendar day in the device time zone. An event starting just after local
                        // midnight therefore counts for that local day, whatever its UTC date.
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        // Looks in the shared list for the panel whose title date equals that day.
                        // The event is added only if it falls inside the shown week, so an event
                        // saved for another date leaves the list and the view unchanged.
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                // A day may hold a null event list, so a fresh list is made and
                                // stored back through setEventList.
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                // Redraws at once so the new event replaces the empty-day image.
                                // The break stops at the first matching day.
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                // Shown on the activity's fragment manager, not the child manager used for
                // ShowEventDialog.
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 1; the size check guards that index.
        binding.day2Layout.setOnClickListener(view -> {
            if (allEventList.size() > 1 && (allEventList.get(1).getEventList() == null || allEventList.get(1).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(1).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 2.
        binding.day3Layout.setOnClickListener(view -> {
            if (allEventList.size() > 2 && (allEventList.get(2).getEventList() == null || allEventList.get(2).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(2).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 3.
        binding.day4Layout.setOnClickListener(view -> {
            if (allEventList.size() > 3 && (allEventList.get(3).getEventList() == null || allEventList.get(3).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(3).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 4.
        binding.day5Layout.setOnClickListener(view -> {
            if (allEventList.size() > 4 && (allEventList.get(4).getEventList() == null || allEventList.get(4).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(4).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 5.
        binding.day6Layout.setOnClickListener(view -> {
            if (allEventList.size() > 5 && (allEventList.get(5).getEventList() == null || allEventList.get(5).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(5).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Same empty-day flow for day index 6.
        binding.day7Layout.setOnClickListener(view -> {
            if (allEventList.size() > 6 && (allEventList.get(6).getEventList() == null || allEventList.get(6).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(6).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onSave(Event event) {
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(event.getEventStartDate());
                        Instant instant = c.toInstant();
                        ZoneId systemZone = ZoneId.systemDefault();
                        LocalDate date = LocalDateTime.ofInstant(instant, systemZone).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                                List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (list_new == null) {
                                    list_new = new ArrayList<>();
                                }
                                list_new.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Opens the month screen for the month of the shown week. select_month is 1-based again,
        // so mMonth 0 is sent as 1 and mMonth 11 as 12.
        binding.day8Layout.setOnClickListener(view ->
                startActivity(new Intent(requireActivity(), MonthViewNewActivity.class).putExtra("select_month", mMonth + 1).putExtra("select_year", mYear))
        );
    }

    /**
     * Rebuilds every day panel and the month view from the shared list. Each call makes a new
     * WeekAgendaAdapter for each non-empty day instead of updating the old one, so repeated calls
     * replace what is shown.
     */
    public void initView() {
        // Reading the static field here picks up whatever list it holds now, even if it was
        // replaced after the last render.
        allEventList = WeekAgendaPagerAdapter.eventList;
        String dayName = null;
        int color=0;
        // Accent color for the day headers and today's mark. It is a palette entry when the theme
        // type is type_color; otherwise it is the theme's accent color string parsed with
        // Color.parseColor.
        if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(requireActivity())];
        } else {
            color=Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
        }
        // A null or empty list draws nothing. Each day block below reads a fixed index from 0 to
        // 6, so a rendered list is expected to hold at least seven days, each with a non-null
        // event list.
        if (allEventList != null && allEventList.size() > 0) {
            binding.day1Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day2Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day3Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day4Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day5Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day6Name.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.day7Name.setBackgroundTintList(ColorStateList.valueOf(color));
            // Each day has its own try, so a date that fails to parse skips only that day's header
            // and list.
            try {
                // Goes from LocalDate to text to a java.util.Date at local midnight, which
                // SimpleDateFormat needs; the weekday name then comes out in the chosen language.
                date = formatter.parse(allEventList.get(0).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day1Name.setText(dayName);
                // A day with events gets a new adapter over that day's event list, and the empty
                // image is hidden. A day with no events shows the image and hides the list.
                if (allEventList.get(0).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(0).getEventList());
                    binding.day1List.setAdapter(adapter);
                    binding.day1List.setVisibility(View.VISIBLE);
                    binding.day1NoImg.setVisibility(View.GONE);
                } else {
                    binding.day1List.setVisibility(View.GONE);
                    binding.day1NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The blocks for day index 1 to 6 repeat the same steps with their own views.
            try {
                date = formatter.parse(allEventList.get(1).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day2Name.setText(dayName);
                if (allEventList.get(1).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(1).getEventList());
                    binding.day2List.setAdapter(adapter);
                    binding.day2List.setVisibility(View.VISIBLE);
                    binding.day2NoImg.setVisibility(View.GONE);
                } else {
                    binding.day2List.setVisibility(View.GONE);
                    binding.day2NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date = formatter.parse(allEventList.get(2).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day3Name.setText(dayName);
                if (allEventList.get(2).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(2).getEventList());
                    binding.day3List.setAdapter(adapter);
                    binding.day3List.setVisibility(View.VISIBLE);
                    binding.day3NoImg.setVisibility(View.GONE);
                } else {
                    binding.day3List.setVisibility(View.GONE);
                    binding.day3NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date = formatter.parse(allEventList.get(3).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day4Name.setText(dayName);
                if (allEventList.get(3).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(3).getEventList());
                    binding.day4List.setAdapter(adapter);
                    binding.day4List.setVisibility(View.VISIBLE);
                    binding.day4NoImg.setVisibility(View.GONE);
                } else {
                    binding.day4List.setVisibility(View.GONE);
                    binding.day4NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date = formatter.parse(allEventList.get(4).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day5Name.setText(dayName);
                if (allEventList.get(4).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(4).getEventList());
                    binding.day5List.setAdapter(adapter);
                    binding.day5List.setVisibility(View.VISIBLE);
                    binding.day5NoImg.setVisibility(View.GONE);
                } else {
                    binding.day5List.setVisibility(View.GONE);
                    binding.day5NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date = formatter.parse(allEventList.get(5).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day6Name.setText(dayName);
                if (allEventList.get(5).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(5).getEventList());
                    binding.day6List.setAdapter(adapter);
                    binding.day6List.setVisibility(View.VISIBLE);
                    binding.day6NoImg.setVisibility(View.GONE);
                } else {
                    binding.day6List.setVisibility(View.GONE);
                    binding.day6NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                date = formatter.parse(allEventList.get(6).getTitleDate().toString());
                dayName = convertFormate.format(new Date(date.getTime()));
                binding.day7Name.setText(dayName);
                if (allEventList.get(6).getEventList().size() > 0) {
                    WeekAgendaAdapter adapter = new WeekAgendaAdapter(requireActivity());
                    adapter.setEventList(allEventList.get(6).getEventList());
                    binding.day7List.setAdapter(adapter);
                    binding.day7List.setVisibility(View.VISIBLE);
                    binding.day7NoImg.setVisibility(View.GONE);
                } else {
                    binding.day7List.setVisibility(View.GONE);
                    binding.day7NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Map the first-day-of-week preference to the month view's week offset
            int firstDay = 0;
            // setFirstDayOfWeek has to happen before calendar.set and before WEEK_OF_YEAR is read,
            // since week numbering depends on it. For a preference other than 0, 1 or 2, the
            // locale default stays and firstDay remains 0.
            Calendar calendar = Calendar.getInstance();
            if (AppPreferences.getWeekOfDay(requireActivity()) == 0) {
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                // The values 7, 1 and 6 are the ISO day numbers of Sunday, Monday and Saturday, on
                // the scale where Monday is 1 and Sunday is 7.
                firstDay = 7;
            } else if (AppPreferences.getWeekOfDay(requireActivity()) == 1) {
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                firstDay = 1;
            } else if (AppPreferences.getWeekOfDay(requireActivity()) == 2) {
                calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                firstDay = 6;
            }

            // The month view shows the month of the week's first day, so a week that crosses into
            // the next month still shows the earlier month.
            mYear = allEventList.get(0).getTitleDate().getYear();
            // getMonthValue returns 1 to 12, while Calendar months run from 0 to 11, so 3 becomes
            // 2.
            mMonth = allEventList.get(0).getTitleDate().getMonthValue() - 1;
            binding.monthView.setYear(mYear);
            binding.monthView.setMonth(mMonth);
            binding.monthView.setWeekOfDay(firstDay);
            // Only year, month and day are set; the time of day left over from getInstance does
            // not change the week.
            calendar.set(mYear, mMonth, allEventList.get(0).getTitleDate().getDayOfMonth());
            // WEEK_OF_YEAR also depends on the locale's minimal days in the first week, so one
            // date can get different numbers under different first-day settings.
            int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            binding.monthView.setWeekNumber(weekOfYear);
            // Today's mark gets the same accent color as the day headers.
            binding.monthView.setTodayBackgroundColor(color);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && allEventList != null && allEventList.size() > 0) {
            initView();
            // Repeats the month-view setup that initView has just done, with the same preference
            // mapping, except that the week number stays as initView computed it.
            int firstDay = 0;
            Calendar calendar = Calendar.getInstance();
            if (AppPreferences.getWeekOfDay(requireActivity()) == 0) {
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                firstDay = 7;
            } else if (AppPreferences.getWeekOfDay(requireActivity()) == 1) {
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                firstDay = 1;
            } else if (AppPreferences.getWeekOfDay(requireActivity()) == 2) {
                calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                firstDay = 6;
            }
            mYear = allEventList.get(0).getTitleDate().getYear();
            mMonth = allEventList.get(0).getTitleDate().getMonthValue() - 1;
            binding.monthView.setYear(mYear);
            binding.monthView.setMonth(mMonth);
            binding.monthView.setWeekOfDay(firstDay);
            calendar.set(mYear, mMonth, allEventList.get(0).getTitleDate().getDayOfMonth());

            int color;

            // Same color rule as in initView.
            if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
                color = colors[AppPreferences.getCalenderColorSelect(requireActivity())];
            } else {
                color = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
            }

            binding.monthView.setTodayBackgroundColor(color);
        }
    }

    /**
     * Both screens launch through mEventDetailsForResult, so their result comes back to
     * updateListData. Tasks, with type Constant.TYPE_TASK, go to TaskDetailsActivity without the
     * day. Other events go to EventDetailsActivity with event_type 1 and the LocalDate as
     * event_time, which works as an extra because LocalDate is Serializable.
     */
    public void openEventDetails(Event event1, LocalDate time) {
        if(event1.getType() == Constant.TYPE_TASK)
            mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class)
                .putExtra("event_details",  event1)
                .putExtra("is_show_ads", true));
        else
            mEventDetailsForResult.launch(new Intent(requireActivity(), EventDetailsActivity.class)
                    .putExtra("event_type", 1)
                    .putExtra("event_details",  event1)
                    .putExtra("event_time", time));
    }
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as registerForActivityResult requires. Only a RESULT_OK result is handled.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The returned event comes as event_details, or as editReminder when the first
                    // key yields null.
                    Event _event = (Event) result.getData().getSerializableExtra("event_details");
                    if (_event == null) {
                        _event = (Event) result.getData().getSerializableExtra("editReminder");
                    }
                    // delete defaults to false, so a result without it counts as an edit.
                    boolean isDelete = result.getData().getBooleanExtra("delete", false);
                    Log.e("@@@@@", "=======isDelete======> "+isDelete);
                    // Applied to the day list recorded by the tap that opened the details screen.
                    updateListData(_event,isDelete);
                }
            });
    /**
     * Handles a result that carries data whatever its result code, and adds the event to the
     * matching day of the shown week. An event outside that week changes nothing.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Event _event = (Event) result.getData().getSerializableExtra("event_details");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(_event.getEventStartDate());
                    // Same conversion as in the bottom-sheet save: epoch milliseconds to a
                    // calendar day in the device time zone.
                    LocalDate date = LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).toLocalDate();
                    // The search, null handling and append match the bottom-sheet handlers in
                    // setListView.
                    for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                        if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(date)) {
                            List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                            if (list_new == null) {
                                list_new = new ArrayList<>();
                            }
                            list_new.add(_event);
                            WeekAgendaPagerAdapter.eventList.get(i).setEventList(list_new);
                            initView();
                            break;
                        }
                    }
                }
            });

    /**
     * Applies an edit or delete to the day chosen by clickListPosition, not by the event's own
     * date, then redraws. The event's date only has to be present for any change to happen. A
     * delete removes the first matching entry and does nothing if none matches.
     */
    public void updateListData(Event event,boolean isDelete) {
        // The date comes from getLocalDate, or else from getDate parsed as ISO yyyy-MM-dd. Empty
        // date text leaves it null.
        LocalDate dateObject = null;
        if (event.getLocalDate() != null){
            dateObject = event.getLocalDate();
        } else {
            if (!TextUtils.isEmpty(event.getDate()))
                dateObject = LocalDate.parse(event.getDate());
        }
        // Without a date the list stays as it is, but initView still runs below.
        if (dateObject != null) {
            // Subtracting one turns the 1-based list number into the day index; for example, a tap
            // on day3List (3) selects entry 2.
            List<Event> list_new = WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).getEventList();
            Log.e("@@@@@", "=======updateListData======> "+list_new.toString());
            if (isDelete) {
                Log.e("@@@@@", "=======updateListData===1===> ");
                for (int i = 0; i < list_new.size(); i++) {
                    // Because ?: binds more loosely than &&, the test reads as follows. If the
                    // names match ignoring case and both text ids are non-empty, the text ids must
                    // match; otherwise both numeric ids must be non-zero and equal. Example:
                    // different names with numeric ids 42 and 42 match, while the same names with
                    // text ids a and b do not, and their numeric ids are never checked.
                    if (list_new.get(i).getEventname().equalsIgnoreCase(event.getEventname()) &&
                            !TextUtils.isEmpty(list_new.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ?
                            list_new.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) :
                            (list_new.get(i).getEventId() != 0 && event.getEventId() != 0) && list_new.get(i).getEventId() == event.getEventId()) {
                        // Removes only the first match. The break also stops the loop before it
                        // can skip the element that shifts into position i.
                        list_new.remove(i);
                        break;
                    }
                }
            } else {
                Log.e("@@@@@", "=======updateListData===-2===> ");
                // This is the same day list as list_new. An empty day gets the event appended
                // rather than searched.
                if (WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).getEventList().size() > 0) {
                    Log.e("@@@@@", "=======updateListData===2===> ");
                    // Example of the rule below: a returned event with numeric id 7 and a new name
                    // takes the numeric branch, so it replaces a stored entry only if that entry
                    // also has numeric id 7.
                    for (int i = 0; i < list_new.size(); i++) {
                        Log.e("@@@@@", "===> "+list_new.get(i).getEventname()+"====="+event.getEventname());
                        Log.e("@@@@@", "===> !TextUtils.isEmpty(eventList.get(i).getEventId1()====="+!TextUtils.isEmpty(list_new.get(i).getEventId1()));
                        Log.e("@@@@@", "===> !TextUtils.isEmpty(eventList.get(i).getEventId1()====="+!TextUtils.isEmpty(list_new.get(i).getEventId1()));
                        // The same precedence rule applies as in the delete branch, except that a
                        // returned event without a numeric id (a renamed calendar event) is matched
                        // by its text id whatever its name. If no entry matches, the list is left
                        // unchanged and the edited event is not appended.
                        if ((list_new.get(i).getEventname().equalsIgnoreCase(event.getEventname()) || event.getEventId() == 0) &&
                                !TextUtils.isEmpty(list_new.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ?
                                list_new.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) :
                                (list_new.get(i).getEventId() != 0 && event.getEventId() != 0) && list_new.get(i).getEventId() == event.getEventId()) {
                            // These loops only log and do not change the list.
                            for (int k = 0; k < list_new.size(); k++) {
                                Log.e("@@@@@", "=======updateListData===-2.5==before=> "+list_new.get(i).getEventname());
                            }
                            // set keeps the entry at its position, so the edited event stays in
                            // the same row.
                            list_new.set(i, event);
                            for (int k = 0; k < list_new.size(); k++) {
                                Log.e("@@@@@", "=======updateListData===-2.5==after=> "+list_new.get(i).getEventname());
                            }
                            break;
                        }
                    }
                } else {
                    Log.e("@@@@@", "=======updateListData===3===> ");
                    // The event becomes the only entry of the previously empty day.
                    list_new.add(event);
                }
            }
            // Stores the list back on the day entry so the shared list holds the result.
            WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).setEventList(list_new);
        }
        // Redraws in every case, so an update that changed nothing still refreshes the panels.
        initView();
    }
}
