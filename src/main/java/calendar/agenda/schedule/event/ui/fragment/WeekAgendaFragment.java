/*
 * Renders one week of the agenda as seven day columns, each with a localized heading and either an
 * event list or an empty-state image, plus a month strip and a link to the month screen. All data
 * comes from the static WeekAgendaPagerAdapter.eventList, which allEventList aliases. Every edit
 * path changes a day's list in that shared list and then calls initView to redraw. onViewCreated
 * installs the tap handlers once through setListView and then draws through initView. A row tap
 * records its day column in clickListPosition and opens either a dialog of that day's events or a
 * details screen, and both report back through updateListData, which relies on that recorded
 * column.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.RecyclerTouchListener;
import calendar.agenda.schedule.event.databinding.FragmentWeekAgendaAdapterBinding;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that holds no event data of its own: it reads and writes the shared pager list
 * directly, so edits made here are visible to any other reader of
 * WeekAgendaPagerAdapter.eventList, and edits made elsewhere appear on the next initView.
 */
public class WeekAgendaFragment extends Fragment {
    /**
     * Set in onCreateView and null before that, which onResume checks before touching any view.
     */
    FragmentWeekAgendaAdapterBinding binding;
    /**
     * formatter parses LocalDate.toString() output (ISO year-month-day); convertFormate prints the
     * column heading as the weekday name and the two-digit day of month, so day 5 prints as the
     * weekday followed by 05.
     */
    SimpleDateFormat formatter, convertFormate;
    /**
     * Scratch value reused by every heading in initView; only the last parsed day remains in it.
     */
    Date date;

    /**
     * Alias of WeekAgendaPagerAdapter.eventList, assigned by reference in initView rather than
     * copied, so indexes 0 to 6 here are the same AllEvent objects that the edit paths change.
     */
    List<AllEvent> allEventList;
    /**
     * Palette read from R.array.rainbow_text; the saved calendar color index selects one entry
     * when the theme type is type_color.
     */
    int[] colors;
    /**
     * Language code picked from R.array.language_code by the saved language position; it sets the
     * locale of both date formats, so weekday names follow the app language.
     */
    String language;

    /**
     * Year and zero-based month of the week's first day, as Calendar expects; the month link adds
     * one before passing the month on.
     */
    int mYear, mMonth;
    /**
     * clickPosition is the row index of the last tapped event; clickListPosition is the 1-based
     * day column (1 to 7) of that tap and stays 0 until the first tap. updateListData subtracts
     * one from it to find the day to edit.
     */
    int clickPosition = 0, clickListPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies each palette color into a plain int array so the TypedArray can be recycled right
        // away; an undefined entry yields the default 0.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i1 = 0; i1 < typedArray.length(); i1++) {
            colors[i1] = typedArray.getColor(i1, 0);
        }
        // Returns the TypedArray to the resource system; it must not be read after this call.
        typedArray.recycle();
        String[] languageArray = getResources().getStringArray(R.array.language_code);
        // The saved position indexes the language array directly, so it has to stay below that
        // array's length.
        language = languageArray[AppPreferences.getSelectedLanguagePosition(getContext())];

        // Both formats share one locale and are used as a parse-then-format round trip in
        // initView.
        formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
        convertFormate = new SimpleDateFormat("EEEE dd", new Locale(language));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_week_agenda_adapter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers are installed before the first draw; they read allEventList only when tapped,
        // so the field may still be null at this point.
        setListView();
        // Fills headings, lists and the month strip from the shared list, and assigns allEventList
        // for the handlers.
        initView();
    }

    /**
     * Public redraw hook for when the shared list has changed.
     */
    public void updateView() {
        // The row and day listeners set in onViewCreated read allEventList at tap time, so only
        // the view is redrawn; setting them again would fire one tap once per call.
        initView();
    }

    /**
     * Wires the seven columns: each RecyclerView gets a layout manager and a row touch listener,
     * and each day container gets a click listener for empty days. Column n reads allEventList
     * index n-1 and records n in clickListPosition; the eighth container opens the month screen.
     */
    public void setListView() {
        // LinearLayoutManager defaults to a vertical list.
        binding.day1List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day1List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day1List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Stored before branching, so whichever path reports back, the dialog callback or
                // the activity result, updateListData edits day index 0.
                clickPosition = position;
                clickListPosition = 1;
                // With three or more events the tapped position is not used and the dialog lists
                // the whole day. The finishing and destroyed checks keep the dialog off a closing
                // activity; when either is true, the tap falls through to the details screen for
                // the tapped row instead.
                if (allEventList.get(0).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(0).getEventList());
                    // Edits and deletes made in the dialog go through the same updateListData as
                    // the activity results.
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    // The child fragment manager ties the dialog to this fragment's lifecycle.
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    // One or two events: opens details for the tapped row and passes the day's
                    // LocalDate along as event_time.
                    openEventDetails(allEventList.get(0).getEventList().get(position), allEventList.get(0).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Second column, backed by index 1; clickListPosition 2 maps back to index 1 in
        // updateListData.
        binding.day2List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day2List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day2List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                clickPosition = position;
                clickListPosition = 2;
                // The same three-event threshold applies to every column.
                if (allEventList.get(1).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(1).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(1).getEventList().get(position), allEventList.get(1).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Third column, backed by index 2.
        binding.day3List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day3List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day3List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 3;
                if (allEventList.get(2).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(2).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(2).getEventList().get(position), allEventList.get(2).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Fourth column, backed by index 3.
        binding.day4List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day4List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day4List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 4;
                if (allEventList.get(3).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(3).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(3).getEventList().get(position), allEventList.get(3).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Fifth column, backed by index 4.
        binding.day5List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day5List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day5List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 5;
                if (allEventList.get(4).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(4).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(4).getEventList().get(position), allEventList.get(4).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Sixth column, backed by index 5.
        binding.day6List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day6List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day6List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                clickListPosition = 6;
                if (allEventList.get(5).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(5).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(5).getEventList().get(position), allEventList.get(5).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Seventh and last column, backed by index 6.
        binding.day7List.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.day7List.addOnItemTouchListener(new RecyclerTouchListener(requireActivity(), binding.day7List, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                clickPosition = position;
                // 7 is the highest value clickListPosition takes; updateListData then reads index
                // 6.
                clickListPosition = 7;
                if (allEventList.get(6).getEventList().size() > 2 && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
                    ShowEventDialog dialog = new ShowEventDialog(requireActivity(), allEventList.get(6).getEventList());
                    dialog.setDialogCallBackListener((event, isDelete) -> updateListData(event, isDelete));
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                } else {
                    openEventDetails(allEventList.get(6).getEventList().get(position), allEventList.get(6).getTitleDate());
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Acts only on an empty day (a null or size-0 list) and only when the shared list has that
        // index; days with events are handled by the row listeners instead. It opens the event
        // sheet for that day.
        binding.day1Layout.setOnClickListener(view -> {
            if (allEventList.size() > 0 && (allEventList.get(0).getEventList() == null || allEventList.get(0).getEventList().size() == 0)) {
                // The day goes in as LocalDate.toString(), the yyyy-MM-dd text, with an empty
                // string as the second argument.
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(0).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {

                        // Turns the saved start time in epoch milliseconds into a calendar day in
                        // the device time zone, so an event at 23:30 local time lands on that
                        // local day whatever its UTC date.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        // The event is matched by date against the whole shared list, not the
                        // tapped day. A date moved to another day of this week goes to that
                        // column; a date outside the week matches nothing, and no column changes.
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());
                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                // A day may carry a null list; a fresh one is created and stored
                                // back with setEventList.
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                // Redraws at once; break stops after the first day whose date
                                // matches.
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                // Shown with the activity's fragment manager, unlike the event-list dialog, which
                // uses the child manager.
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day2Layout.setOnClickListener(view -> {
            // The size check needs at least two entries before index 1 is read.
            if (allEventList.size() > 1 && (allEventList.get(1).getEventList() == null || allEventList.get(1).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(1).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        // Same date matching as the first day's sheet: the saved event can land in
                        // any column of the week.
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());
                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day3Layout.setOnClickListener(view -> {
            // Needs at least three entries before index 2 is read.
            if (allEventList.size() > 2 && (allEventList.get(2).getEventList() == null || allEventList.get(2).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(2).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());
                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day4Layout.setOnClickListener(view -> {
            // Needs at least four entries before index 3 is read.
            if (allEventList.size() > 3 && (allEventList.get(3).getEventList() == null || allEventList.get(3).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(3).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());

                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day5Layout.setOnClickListener(view -> {
            // Needs at least five entries before index 4 is read.
            if (allEventList.size() > 4 && (allEventList.get(4).getEventList() == null || allEventList.get(4).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(4).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());
                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day6Layout.setOnClickListener(view -> {
            // Needs at least six entries before index 5 is read.
            if (allEventList.size() > 5 && (allEventList.get(5).getEventList() == null || allEventList.get(5).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(5).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());
                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        binding.day7Layout.setOnClickListener(view -> {
            // The last column needs all seven entries.
            if (allEventList.size() > 6 && (allEventList.get(6).getEventList() == null || allEventList.get(6).getEventList().size() == 0)) {
                EventBottomSheetDialog dialog = EventBottomSheetDialog.newInstance(allEventList.get(6).getTitleDate().toString(), "", new EventBottomSheetDialog.SaveListener() {
                    @Override
                    public void onDialogShow() {

                    }

                    @Override
                    public void onSave(Event event) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(event.getEventStartDate());
                        LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                        for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                            if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                                Log.e("getEventname ----->", event.getEventname());

                                List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                                if (eventArrayList == null) {
                                    eventArrayList = new ArrayList<>();
                                }
                                eventArrayList.add(event);
                                WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                                initView();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            }
        });
        // Opens the month screen on the first day's month. mMonth is zero-based, so a first day
        // with month value 12 gives mMonth 11 and sends 12 as select_month. Both fields are read
        // at tap time, as last set by initView.
        binding.day8Layout.setOnClickListener(view -> startActivity(new Intent(requireActivity(), MonthViewNewActivity.class).putExtra("select_month", mMonth + 1).putExtra("select_year", mYear)));
    }

    /**
     * Redraws everything from the shared list: a tint and heading for each column, a fresh adapter
     * or the empty image for each day, then the strip's year, month, week start, week number and
     * highlight color. Nothing is drawn when the list is null or empty; otherwise indexes 0 to 6
     * are read, so the list must hold at least seven days.
     */
    public void initView() {
        // Reassigned on every redraw, so the field follows the shared list even if it was replaced
        // since the last call.
        allEventList = WeekAgendaPagerAdapter.eventList;
        int setColor;
        // Theme type type_color picks from the palette by the saved index; any other type parses
        // the theme's accent color string, which Color.parseColor accepts in forms such as
        // #RRGGBB.
        if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
            setColor = colors[AppPreferences.getCalenderColorSelect(requireActivity())];
        } else {
            setColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
        }
        if (allEventList != null && allEventList.size() > 0) {
            // The same color tints all seven headings.
            binding.day1Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day2Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day3Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day4Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day5Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day6Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            binding.day7Name.setBackgroundTintList(ColorStateList.valueOf(setColor));
            // Each day sits in its own try, so a heading that fails to parse skips only that day's
            // heading and list and leaves the other columns drawn.
            try {
                // LocalDate.toString() yields yyyy-MM-dd, which matches formatter, so parsing and
                // reformatting turn the ISO date into the localized heading.
                date = formatter.parse(allEventList.get(0).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day1Name.setText(converted);
                // A new adapter is built on each redraw so added, replaced or removed events
                // appear; the list shows when the day has events, and the empty-state image shows
                // otherwise.
                if (allEventList.get(0).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(0).getEventList());
                    binding.day1List.setAdapter(weekAgendaAdapter);
                    binding.day1List.setVisibility(View.VISIBLE);
                    binding.day1NoImg.setVisibility(View.GONE);
                } else {
                    binding.day1List.setVisibility(View.GONE);
                    binding.day1NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Second day, index 1, handled exactly like the first.
                date = formatter.parse(allEventList.get(1).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day2Name.setText(converted);
                if (allEventList.get(1).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(1).getEventList());
                    binding.day2List.setAdapter(weekAgendaAdapter);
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
                // Third day, index 2.
                date = formatter.parse(allEventList.get(2).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day3Name.setText(converted);
                if (allEventList.get(2).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(2).getEventList());
                    binding.day3List.setAdapter(weekAgendaAdapter);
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
                // Fourth day, index 3.
                date = formatter.parse(allEventList.get(3).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day4Name.setText(converted);
                if (allEventList.get(3).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(3).getEventList());
                    binding.day4List.setAdapter(weekAgendaAdapter);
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
                // Fifth day, index 4.
                date = formatter.parse(allEventList.get(4).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day5Name.setText(converted);
                if (allEventList.get(4).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(4).getEventList());
                    binding.day5List.setAdapter(weekAgendaAdapter);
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
                // Sixth day, index 5.
                date = formatter.parse(allEventList.get(5).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day6Name.setText(converted);
                if (allEventList.get(5).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(5).getEventList());
                    binding.day6List.setAdapter(weekAgendaAdapter);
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
                // Seventh day, index 6; with fewer than seven days this read throws.
                date = formatter.parse(allEventList.get(6).getTitleDate().toString());
                String converted = convertFormate.format(new Date(date.getTime()));
                binding.day7Name.setText(converted);
                if (allEventList.get(6).getEventList().size() > 0) {
                    WeekAgendaAdapter weekAgendaAdapter = new WeekAgendaAdapter(requireActivity());
                    weekAgendaAdapter.setEventList(allEventList.get(6).getEventList());
                    binding.day7List.setAdapter(weekAgendaAdapter);
                    binding.day7List.setVisibility(View.VISIBLE);
                    binding.day7NoImg.setVisibility(View.GONE);
                } else {
                    binding.day7List.setVisibility(View.GONE);
                    binding.day7NoImg.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The week number comes from a local Calendar whose first weekday follows the saved
            // week-start preference, since WEEK_OF_YEAR depends on it.
            Calendar calendar = Calendar.getInstance();
            int firstDayOfWeek = 0;
            // Preference 0 means Sunday, 1 Monday and 2 Saturday; monthView receives 7, 1 and 6,
            // the java.time DayOfWeek numbers for those days. Any other value leaves monthView at
            // 0 and the calendar at its locale default.
            int weekOfDay = AppPreferences.getWeekOfDay(requireActivity());
            if (weekOfDay == 0) {
                firstDayOfWeek = 7;
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            } else if (weekOfDay == 1) {
                firstDayOfWeek = 1;
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
            } else if (weekOfDay == 2) {
                firstDayOfWeek = 6;
                calendar.setFirstDayOfWeek(Calendar.SATURDAY);
            }

            // Year and month come from the first column only, so a week that spans two months is
            // shown under the first day's month.
            mYear = allEventList.get(0).getTitleDate().getYear();
            // getMonthValue runs from 1 to 12; subtracting one gives Calendar's 0 to 11 index, so
            // 12 becomes 11.
            mMonth = allEventList.get(0).getTitleDate().getMonthValue() - 1;

            binding.monthView.setYear(mYear);
            binding.monthView.setMonth(mMonth);
            binding.monthView.setWeekOfDay(firstDayOfWeek);
            // Sets the first day's date while keeping the current time of day; WEEK_OF_YEAR then
            // counts weeks using the chosen first weekday.
            calendar.set((mYear), (mMonth), allEventList.get(0).getTitleDate().getDayOfMonth());
            int weekNumber = calendar.get(Calendar.WEEK_OF_YEAR);

            binding.monthView.setWeekNumber(weekNumber);
            // The today highlight uses the same color as the headings.
            binding.monthView.setTodayBackgroundColor(setColor);
        }
    }

    /**
     * Routes a tapped event by its type to the task or event details screen; both are launched for
     * result, so the edits they return reach updateListData.
     */
    public void openEventDetails(Event event, LocalDate localDate) {
        if (event.getType() == Constant.TYPE_TASK) {
            // Tasks receive the event and is_show_ads set to true.
            mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class).
                    putExtra("event_details", event).putExtra("is_show_ads", true));
        } else {
            // Other events receive event_type 1, the event and the column's LocalDate as
            // event_time, stored as a Serializable extra since LocalDate implements Serializable.
            mEventDetailsForResult.launch(new Intent(requireActivity(), EventDetailsActivity.class).
                    putExtra("event_type", 1).
                    putExtra("event_details", event).
                    putExtra("event_time", localDate));
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is constructed
     * and before it starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK changes data; a canceled screen leaves the list alone.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The event is read from event_details, then from editReminder if the first is
                    // absent; the delete flag defaults to false, so a result without it counts as
                    // an edit.
                    Event event = (Event) result.getData().getSerializableExtra("event_details");
                    if (event == null) {
                        event = (Event) result.getData().getSerializableExtra("editReminder");
                    }
                    // updateListData edits the day recorded by the row tap that opened this
                    // screen.
                    updateListData(event, result.getData().getBooleanExtra("delete", false));
                }
            });
    /**
     * Adds a returned event to the day that matches its start date, the same way the empty-day
     * sheet does; only the presence of data is checked, not the result code.
     */
    ActivityResultLauncher<Intent> mAddEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Event event = (Event) result.getData().getSerializableExtra("event_details");
                    Calendar mCalendar = Calendar.getInstance();
                    // The start time in epoch milliseconds becomes a local day in the device zone.
                    mCalendar.setTimeInMillis(event.getEventStartDate());
                    LocalDate localDate = LocalDateTime.ofInstant(mCalendar.toInstant(), ZoneId.systemDefault()).toLocalDate();
                    // A date outside the shown week matches no column, and the event is not added.
                    for (int i = 0; i < WeekAgendaPagerAdapter.eventList.size(); i++) {
                        if (WeekAgendaPagerAdapter.eventList.get(i).getTitleDate().equals(localDate)) {
                            Log.e("getEventname ----->", event.getEventname());
                            List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(i).getEventList();
                            if (eventArrayList == null) {
                                eventArrayList = new ArrayList<>();
                            }
                            eventArrayList.add(event);
                            WeekAgendaPagerAdapter.eventList.get(i).setEventList(eventArrayList);
                            initView();
                            break;
                        }
                    }
                }
            });

    /**
     * Applies an edit or a deletion to the column recorded in clickListPosition, then redraws. The
     * event's own date only decides whether anything changes, not which day is edited, so this
     * must run after a row tap has set clickListPosition to 1 to 7.
     */
    public void updateListData(Event event, boolean isDelete) {
        LocalDate eventDate;
        // The date comes first from the LocalDate field, then from the date string parsed as ISO
        // yyyy-MM-dd, which throws DateTimeParseException on other text; with neither present, the
        // list is left as is but the view still redraws.
        if (event.getLocalDate() != null) {
            eventDate = event.getLocalDate();
        } else if (!TextUtils.isEmpty(event.getDate())) {
            eventDate = LocalDate.parse(event.getDate());
        } else {
            eventDate = null;
        }

        if (eventDate != null) {
            // This is the day's own list object, so the removals and replacements below change the
            // shared list directly.
            List<Event> eventArrayList = WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).getEventList();
            if (isDelete) {
                // For a deletion the string ids decide only when the names match
                // case-insensitively and both string ids are non-empty; otherwise both numeric ids
                // must be non-zero and equal. Example: names differ and both numeric ids are 42,
                // so the entry is removed. Only the first match goes, and break stops the loop
                // right after the removal.
                for (int i = 0; i < eventArrayList.size(); i++) {
                    // Match by string id when both have one, otherwise by numeric id
                    boolean check = eventArrayList.get(i).getEventname().equalsIgnoreCase(event.getEventname()) && !TextUtils.isEmpty(eventArrayList.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ? eventArrayList.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : eventArrayList.get(i).getEventId() != 0 && event.getEventId() != 0 && eventArrayList.get(i).getEventId() == event.getEventId();

                    if (check) {
                        eventArrayList.remove(i);
                        break;
                    }
                }
            } else {
                // A day with events has its matching entry replaced; an empty day has the event
                // appended, since there is nothing to match.
                if (WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).getEventList().size() > 0) {

                    for (int i = 0; i < eventArrayList.size(); i++) {
                        // The conditional binds more loosely than &&. The string-id comparison is
                        // used only when both string ids are non-empty and the names match
                        // case-insensitively or the event has no numeric id (a renamed calendar
                        // event; local events may share the string id "0"). In every other case the
                        // numeric ids decide, and a numeric id of 0 on either side never matches.
                        // Example: names differ, both numeric ids are 42, so this is a match. Names
                        // equal, string ids differ, so this is no match, even if the numeric ids agree.
                        boolean check = (eventArrayList.get(i).getEventname().equalsIgnoreCase(event.getEventname()) || event.getEventId() == 0) && !TextUtils.isEmpty(eventArrayList.get(i).getEventId1()) && !TextUtils.isEmpty(event.getEventId1()) ? eventArrayList.get(i).getEventId1().equalsIgnoreCase(event.getEventId1()) : eventArrayList.get(i).getEventId() != 0 && event.getEventId() != 0 && eventArrayList.get(i).getEventId() == event.getEventId();

                        // The first match is replaced in place; with no match the list stays as it
                        // was and the event is not added.
                        if (check) {
                            eventArrayList.set(i, event);
                            break;
                        }
                    }
                } else {
                    eventArrayList.add(event);
                }
            }
            // Writes the edited list back to the same day.
            WeekAgendaPagerAdapter.eventList.get(clickListPosition - 1).setEventList(eventArrayList);
        }
        // Redraws on every call, even when nothing changed.
        initView();
    }

    /**
     * Redraws on return to the fragment so theme, color and week-start preferences are read again
     * at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        // binding is null before onCreateView, so no view is touched then.
        if (binding != null) {
            // allEventList was set by initView during onViewCreated; an empty week skips the
            // redraw.
            if (allEventList.size() > 0) {
                // Redraws the columns and the strip; the steps below set the strip's year, month,
                // week start and highlight color again from the same first day.
                initView();
                Calendar calendar = Calendar.getInstance();

                // Same mapping as in initView: 0 gives Sunday and 7, 1 gives Monday and 1, 2 gives
                // Saturday and 6.
                int firstDayOfWeek = 0;
                int weekOfDay = AppPreferences.getWeekOfDay(requireActivity());
                if (weekOfDay == 0) {
                    firstDayOfWeek = 7;
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                } else if (weekOfDay == 1) {
                    firstDayOfWeek = 1;
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                } else if (weekOfDay == 2) {
                    firstDayOfWeek = 6;
                    calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                }

                mYear = allEventList.get(0).getTitleDate().getYear();
                // Zero-based month again, month value minus one.
                mMonth = allEventList.get(0).getTitleDate().getMonthValue() - 1;

                binding.monthView.setYear(mYear);
                binding.monthView.setMonth(mMonth);
                binding.monthView.setWeekOfDay(firstDayOfWeek);
                calendar.set((mYear), (mMonth), allEventList.get(0).getTitleDate().getDayOfMonth());
                int setColor;
                // Same color rule as initView: palette index for type_color, otherwise the parsed
                // accent color.
                if (AppPreferences.getThemeType(requireActivity()).equals("type_color")) {
                    setColor = colors[AppPreferences.getCalenderColorSelect(requireActivity())];
                } else {
                    setColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(requireActivity()).getAccentColor());
                }
                binding.monthView.setTodayBackgroundColor(setColor);
            }
        }
    }
}
