/*
 * Shows a searchable, filterable list of calendar entries. The full list comes from GetEventList
 * and is sorted by date; it is then copied whole, matched by name text, or filtered by kind into
 * searchEventList. getSortList runs on a worker thread, groups those entries by date, flattens
 * them into taskList and hands a new SearchAdapter to the RecyclerView on the UI thread. The
 * progress view's visibility acts as a shared busy flag: searching, clearing and opening the
 * filter sheet are skipped while it shows. Opening an entry records its row so the details
 * screen's result can update or remove that row, and RxBus UpdateView events reload the source
 * list.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.databinding.ActivitySearchBinding;
import calendar.agenda.schedule.event.eventModel.UpdateView;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.TaskModel;
import calendar.agenda.schedule.event.ui.adapter.SearchAdapter;
import calendar.agenda.schedule.event.ui.interfaces.EventSearchListner;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.RxBus;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends BaseThemeActivity implements EventSearchListner {
    ActivitySearchBinding binding;
    SearchAdapter searchAdapter;
    /**
     * Full source list from GetEventList, sorted by date in gettingEventAllList; every search and
     * filter reads from it.
     */
    List<Event> eventList;
    /**
     * Working subset picked by the current search or filter; getSortList groups it into taskList.
     */
    List<Event> searchEventList = new ArrayList<>();
    /**
     * Rows given to SearchAdapter; getSortList fills it with Event objects only, while deleteData
     * also checks for String entries next to the removed row.
     */
    ArrayList<Object> taskList = new ArrayList<>();
    /**
     * Adapter position of the last opened entry, set in onEventClick and read when the details
     * screen returns; -1 until an entry is opened.
     */
    int selectPos = -1;
    String searchName;
    /**
     * isListNotChange is true right after the first full load and false once text is typed, so
     * emptying the field reloads the full list only after a search replaced it; isFirstTime lets
     * only the first non-empty load build the rows automatically.
     */
    boolean isListNotChange = false, isFirstTime = true;
    /**
     * Index in taskList to scroll to, or -1 when none has been found yet.
     */
    int scrollPosition = -1;
    DatabaseHelper databaseHelper;
    /**
     * Palette read from the rainbow_text array; a stored index picks the theme color from it.
     */
    int[] colors;
    int themeColor;
    /**
     * Radio indicators of the filter sheet that is currently open; showFilterDialog binds them
     * again each time it runs.
     */
    ImageView eventSelect, birthdaySelect, holidaySelect, taskSelect;
    /**
     * Last chosen filter: 0 birthdays, 1 holidays, 2 tasks, 3 events; -1 means none, so no
     * indicator is marked.
     */
    int filterSelectionOption = -1;
    /**
     * Language code at the saved preference index; its Locale is used when date strings are
     * parsed.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        String[] languages = getResources().getStringArray(R.array.language_code);
        // The saved position indexes the language_code array, so it must lie within that array's
        // bounds.
        language = languages[AppPreferences.getSelectedLanguagePosition(SearchActivity.this)];
        subscribeEventUpdate();
        intView();
    }

    /**
     * Sets up the theme color, shows the busy state, loads and sorts the source list, then wires
     * the search field, clear, back and filter controls.
     */
    private void intView() {
        TypedArray ta = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // A palette entry that is not a color resolves to the default 0.
            colors[i] = ta.getColor(i, 0);
        }
        ta.recycle();
        // With the color theme type the saved index picks from the palette; otherwise the selected
        // theme's accent color string is parsed, and Color.parseColor throws if that string is not
        // a valid color.
        if (AppPreferences.getThemeType(SearchActivity.this).equals("type_color")) {
            themeColor = colors[AppPreferences.getCalenderColorSelect(SearchActivity.this)];
        } else {
            themeColor = Color.parseColor(AppPreferences.getCalenderThemeSelect(SearchActivity.this).getAccentColor());
        }
        // Progress stays visible until gettingEventAllList hides it; while it shows, search and
        // clear requests are ignored.
        binding.progress.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loutNoData.setVisibility(View.GONE);
        binding.ivClear.setVisibility(View.GONE);
        gettingEventAllList();

        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchName is stored trimmed before any check, so getSearchList on its worker
                // thread reads the latest text.
                searchName = String.valueOf(s).trim();
                // The untrimmed text is tested here, so spaces alone still start a search; that
                // search matches nothing because the trimmed name is empty.
                if (!TextUtils.isEmpty(s)) {
                    isListNotChange = false;
                    setSearch(String.valueOf(s));
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    // The full list is rebuilt only when a search has replaced it; right after the
                    // first load isListNotChange is still true, so emptying the field keeps the
                    // current rows.
                    if (!isListNotChange) {
                        setClear();
                    }
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.ivClear.setOnClickListener(view -> {
            // Clearing the text fires onTextChanged with empty text, which may already call
            // setClear; the explicit call below then returns at once because progress is showing,
            // and otherwise it reloads the full list.
            binding.searchView.getText().clear();
            binding.ivClear.setVisibility(View.GONE);
            setClear();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is forced open only when no input method is accepting text.
            if (!imm.isAcceptingText()) {
                showKeyboard();
            }
        });
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.actionFilter.setOnClickListener(view -> {
            // The filter sheet opens only when no load is running, but the keyboard is hidden
            // either way.
            if (binding.progress.getVisibility() == View.GONE) {
                showFilterDialog();
            }
            hideSoftKeyboard(binding.searchView);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resets to the full list: it returns at once while a load runs, empties the row and subset
     * lists, refreshes the adapter, shows progress, then copies eventList on a worker thread
     * through getFirstList.
     */
    private void setClear() {
        if (binding.progress.getVisibility() == View.VISIBLE)
            return;
        if (taskList != null) {
            taskList.clear();
        } else {
            taskList = new ArrayList<>();
        }
        searchEventList = new ArrayList<>();
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        binding.progress.setVisibility(View.VISIBLE);
        // getFirstList appends to searchEventList, so the new empty list created above keeps
        // entries from appearing twice.
        new Thread(this::getFirstList).start();
    }

    /**
     * Handles the details screen's result. With RESULT_OK, the static delete flag of
     * EventDetailsActivity chooses removal of the row at selectPos; otherwise the returned event
     * replaces that row in place. set throws if selectPos is outside the current taskList.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (EventDetailsActivity.isDelete) {
                deleteData();
            } else {
                if (result.getData() != null) {
                    Event event = (Event) result.getData().getSerializableExtra("event_details");
                    taskList.set(selectPos, event);
                    if (searchAdapter!=null)
                        searchAdapter.notifyItemChanged(selectPos);
                }
            }
        }
    });

    /**
     * Removes the row at selectPos and, when that row is surrounded by String entries or is the
     * last row after one, also removes the String before it. It then refreshes the adapter and
     * reloads the source list; a negative selectPos means no entry was opened, so nothing is done.
     */
    private void deleteData() {
        if (selectPos < 0)
            return;
        boolean isBefore = false;
        boolean isAfter = false;
        if (selectPos != 0) {
            isBefore = taskList.get(selectPos - 1) instanceof String;
        }
        // isAfter is only tested when at least two rows follow selectPos; with exactly one
        // following row it stays false.
        if (selectPos < taskList.size() - 2) {
            isAfter = taskList.get(selectPos + 1) instanceof String;
        }
        // Example: rows [S, E, S, E] with selectPos 1 make both flags true, so index 1 and then
        // index 0 are removed, leaving [S, E]; removing the higher index first keeps selectPos - 1
        // pointing at the String.
        if (isBefore && isAfter) {
            taskList.remove(selectPos);
            taskList.remove(selectPos - 1);
        } else {
            // For the last row, a String just before it goes too, so no String is left at the end.
            if (selectPos == taskList.size() - 1) {
                if (isBefore) {
                    taskList.remove(selectPos);
                    taskList.remove(selectPos - 1);
                } else {
                    taskList.remove(selectPos);
                }
            } else {
                taskList.remove(selectPos);
            }
        }
        if (searchAdapter != null)
            searchAdapter.notifyDataSetChanged();
        // An empty row list switches to the no-data view.
        if (taskList.size() == 0) {
            binding.progress.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        }
        // Reloads and re-sorts eventList; isFirstTime is already false, so this does not rebuild
        // taskList.
        gettingEventAllList();
    }

    @Override
    public void onEventClick(int position, Event event, LocalDate date) {
        // Kept for the result callback, which updates or removes this row.
        selectPos = position;
        // When the adapter passes no date, the event's yyyy-MM-dd string is parsed with the
        // selected language's Locale; a string in another shape throws DateTimeParseException.
        if (date == null) {
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
            date = LocalDate.parse(event.getDate(), df);
        }
        hideSoftKeyboard(binding.searchView);
        mEventDetailsForResult.launch(new Intent(this, EventDetailsActivity.class)
                .putExtra("event_type", 1)
                .putExtra("event_details", event)
                .putExtra("event_time", date));
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first, but only when an input method is active and a view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.onBackPressed();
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
     * Reloads the source list and sorts it in place, oldest first. Each event's date string comes
     * from getDate, or from getLocalDate when getDate is null, and is parsed as yyyy-MM-dd. A pair
     * compares as equal when either event or either date is missing, or when parsing fails. Runs
     * on the calling thread, which is the main thread on the intView, RxBus and delete paths.
     */
    private void gettingEventAllList() {
        eventList = GetEventList.getEventListInstance(this).getList();
        try {
            Collections.sort(eventList, (firstEvent, secondEvent) -> {
                if (firstEvent != null && secondEvent != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale(language));
                    String firstValueActualDate = null;
                    String secondValueActualDate = null;
                    if (firstEvent.getDate() != null) {
                        firstValueActualDate = firstEvent.getDate();
                    } else if (firstEvent.getLocalDate() != null) {
                        firstValueActualDate = firstEvent.getLocalDate().toString();
                    }
                    if (secondEvent.getDate() != null) {
                        secondValueActualDate = secondEvent.getDate();
                    } else if (secondEvent.getLocalDate() != null) {
                        secondValueActualDate = secondEvent.getLocalDate().toString();
                    }
                    Date date1 = null;
                    Date date2 = null;
                    if (firstValueActualDate != null && secondValueActualDate != null) {
                        try {
                            date1 = (format).parse(firstValueActualDate);
                            date2 = (format).parse(secondValueActualDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return 0;
                        }
                        //noinspection ConstantConditions
                        return date1.compareTo(date2);
                    }
                }
                return 0;
            });
            // Progress is hidden before the rows are built, so search and filter become available
            // again while getSortList may still be running on its thread.
            binding.progress.setVisibility(View.GONE);

            if (eventList.size() > 0) {
                // Only the first non-empty load builds the rows; later reloads just refresh
                // eventList and leave the shown rows until the next search, clear or filter.
                if (isFirstTime) {
                    isFirstTime = false;
                    isListNotChange = true;
                    // Called directly here, so on this path getFirstList runs on the main thread.
                    getFirstList();
                }
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearch(String s) {
        // A keystroke that arrives while progress is visible starts no new search; searchName is
        // still updated, so the next search uses the latest text.
        if (binding.progress.getVisibility() == View.GONE) {
            binding.loutNoData.setVisibility(View.GONE);
            binding.progress.setVisibility(View.VISIBLE);
            // A fresh list each time, because getSearchList only appends.
            searchEventList = new ArrayList<>();
            new Thread(this::getSearchList).start();
        }
    }

    // Get initial list
    private void getFirstList() {
        try {
            // Appends every source entry in sorted order; the caller must empty searchEventList
            // first.
            for (int i = 0; i < eventList.size(); i++) {
                searchEventList.add(eventList.get(i));
            }
            // From a worker thread this posts setAdapterData to the UI thread; on the main thread
            // runOnUiThread runs it at once.
            runOnUiThread(this::setAdapterData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get Search list
    private void getSearchList() {
        // A null or empty search text adds nothing, which leads to the no-data view.
        if (searchName != null && !searchName.equalsIgnoreCase("")) {
            for (int i = 0; i < eventList.size(); i++) {
                try {
                    String name = eventList.get(i).getEventname();
                    // A null name throws here, and the catch below skips that entry; matching is a
                    // case-insensitive substring test, so the text "meet" matches "Team Meeting".
                    name = name.toLowerCase();
                    if (name != null && name.contains(searchName.toLowerCase())) {
                        searchEventList.add(eventList.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        runOnUiThread(this::setAdapterData);
    }

    // Set Adapter Data
    private void setAdapterData() {
        // Runs on the UI thread: a non-empty subset is grouped on another worker thread, while an
        // empty one goes straight to the no-data view.
        if (searchEventList != null && searchEventList.size() != 0) {
            new Thread(this::getSortList).start();
        } else {
            binding.progress.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        }
    }

    // Get sorting data
    private void getSortList() {
        // Resets the scroll target and builds a new row list instead of clearing the one the
        // current adapter was given.
        scrollPosition = -1;
        taskList = new ArrayList<>();
        // One TaskModel per distinct date string, in order of first appearance; the subset keeps
        // eventList's date order, so the groups follow date order too.
        ArrayList<TaskModel> sortList = new ArrayList<>();
        // Grouping by date
        eventLoop:
        for (int i = 0; i < searchEventList.size(); i++) {
            try {
                // The first entry opens the first group; an event without getDate gets its
                // LocalDate string written back, so later steps can rely on getDate.
                if (sortList.size() == 0) {
                    TaskModel taskListModel = new TaskModel();
                    if (searchEventList.get(i).getDate() != null) {
                        taskListModel.setDate(searchEventList.get(i).getDate());
                    } else {
                        searchEventList.get(i).setDate(searchEventList.get(i).getLocalDate().toString());
                        taskListModel.setDate(searchEventList.get(i).getLocalDate().toString());
                    }
                    ArrayList<Event> eventArrayList = new ArrayList<>();
                    try {
                        eventArrayList.add(searchEventList.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    taskListModel.setEventArrayList(eventArrayList);
                    sortList.add(taskListModel);
                } else {
                    // Looks for a group with the same date string, compared ignoring case; on a
                    // match the event joins it, and continue eventLoop skips creating a new group.
                    for (int j = 0; j < sortList.size(); j++) {
                        try {
                            if (searchEventList.get(i).getDate() != null) {
                                if (searchEventList.get(i).getDate().equalsIgnoreCase(sortList.get(j).getDate())) {
                                    TaskModel taskListModel = sortList.get(j);
                                    ArrayList<Event> eventArrayList = new ArrayList<>();
                                    eventArrayList = sortList.get(j).getEventArrayList();
                                    if (eventArrayList == null) {
                                        eventArrayList = new ArrayList<>();
                                    }
                                    eventArrayList.add(searchEventList.get(i));
                                    taskListModel.setEventArrayList(eventArrayList);
                                    sortList.set(j, taskListModel);
                                    continue eventLoop;
                                }
                            } else {
                                if (searchEventList.get(i).getLocalDate().toString().equalsIgnoreCase(sortList.get(j).getDate())) {
                                    TaskModel taskListModel = sortList.get(j);
                                    ArrayList<Event> eventArrayList = new ArrayList<>();
                                    eventArrayList = sortList.get(j).getEventArrayList();
                                    if (eventArrayList == null) {
                                        eventArrayList = new ArrayList<>();
                                    }
                                    // The date string is written back here as well, so the scroll
                                    // search below can parse getDate for every row.
                                    searchEventList.get(i).setDate(searchEventList.get(i).getLocalDate().toString());
                                    eventArrayList.add(searchEventList.get(i));
                                    taskListModel.setEventArrayList(eventArrayList);
                                    sortList.set(j, taskListModel);
                                    continue eventLoop;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // No group matched, so a new one starts with this entry.
                    TaskModel taskListModel = new TaskModel();
                    if (searchEventList.get(i).getDate() != null) {
                        taskListModel.setDate(searchEventList.get(i).getDate());
                    } else {
                        taskListModel.setDate(searchEventList.get(i).getLocalDate().toString());
                        searchEventList.get(i).setDate(searchEventList.get(i).getLocalDate().toString());
                    }
                    ArrayList<Event> eventArrayList = new ArrayList<>();
                    eventArrayList.add(searchEventList.get(i));
                    taskListModel.setEventArrayList(eventArrayList);
                    sortList.add(taskListModel);
                }
            } catch (Exception e) {
                // An entry that throws, such as one with neither date set, is left out of every
                // group.
                e.printStackTrace();
            }
        }

        // Adding all values in one ArrayList
        for (int i = 0; i < sortList.size(); i++) {
            try {
                // Groups are flattened one after another into plain Event rows, with nothing
                // inserted between groups.
                ArrayList<Object> objectArrayList = new ArrayList<>(sortList.get(i).getEventArrayList());
                taskList.addAll(objectArrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Finds the first row dated today or, failing that, a later day in the current month and
        // year; rows whose date string is not ISO yyyy-MM-dd throw and are skipped. Example: if
        // today is day 10, a row on day 12 of the same month qualifies, while one in the next
        // month does not.
        LocalDate nowDate = LocalDate.now();
        for (int i = 0; i < taskList.size(); i++) {
            try {
                LocalDate date = LocalDate.parse(((Event) taskList.get(i)).getDate());
                if (nowDate.toString().equalsIgnoreCase(date.toString())) {
                    scrollPosition = i;
                    break;
                } else if (date.getYear() == nowDate.getYear() && date.getMonth().getValue() == nowDate.getMonth().getValue() && date.getDayOfMonth() > nowDate.getDayOfMonth()) {
                    scrollPosition = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each rebuild creates a new adapter and registers this activity as its click listener
        // before the list is shown.
        runOnUiThread(() -> {
            if (taskList != null && taskList.size() != 0) {
                searchAdapter = new SearchAdapter(SearchActivity.this, taskList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this);
                searchAdapter.setEventListner(this);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                binding.recyclerView.setAdapter(searchAdapter);
                setScrollToCurrentDate();
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.GONE);
            } else {
                binding.progress.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    // Scroll to today date
    private void setScrollToCurrentDate() {
        // Scrolls to the position found in getSortList when there is one; otherwise it scans for
        // the first row dated on or after today, using getLocalDate when the date string is empty,
        // and leaves the scroll alone when every row is earlier.
        if (taskList != null && taskList.size() != 0) {
            if (scrollPosition != -1) {
                binding.recyclerView.scrollToPosition(scrollPosition);
            } else {
                LocalDate curYearMnthDt = LocalDate.now();
                curYearMnthDt.plusDays(1);
                for (int i = 0; i < taskList.size(); i++) {
                    try {
                        Event object = (Event) taskList.get(i);
                        String date = object.getDate();
                        if (TextUtils.isEmpty(date)) {
                            date = object.getLocalDate().toString();
                        }
                        if (curYearMnthDt.toString().equalsIgnoreCase(date) || curYearMnthDt.isBefore(LocalDate.parse(date))) {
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

    protected void hideSoftKeyboard(EditText input) {
        // Any failure while hiding the keyboard is caught and printed.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard open, then gives focus to the search field.
        imm.toggleSoftInputFromWindow(binding.searchView.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        binding.searchView.requestFocus();
    }

    public DatabaseHelper getDatabaseHelper() {
        // Creates the OrmLite helper on the first call and returns the same instance afterwards.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(SearchActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    public void showFilterDialog() {
        // Builds a bottom sheet with the previous choice already marked. Each option row stores
        // its number, marks its indicator, rebuilds searchEventList from the full eventList
        // regardless of the search text, and closes the sheet.
        BottomSheetDialog dialogAddEvent = new BottomSheetDialog(this, R.style.TransparentDialog);
        dialogAddEvent.setContentView(R.layout.dialog_filter);
        LinearLayout birthdayLayout = dialogAddEvent.findViewById(R.id.birthdayLayout);
        LinearLayout holidayLayout = dialogAddEvent.findViewById(R.id.holidayLayout);
        LinearLayout taskLayout = dialogAddEvent.findViewById(R.id.taskLayout);
        LinearLayout eventLayout = dialogAddEvent.findViewById(R.id.eventLayout);
        ImageView cancelDialog = dialogAddEvent.findViewById(R.id.closeDialog);
        eventSelect = dialogAddEvent.findViewById(R.id.eventSelect);
        birthdaySelect = dialogAddEvent.findViewById(R.id.birthdaySelect);
        holidaySelect = dialogAddEvent.findViewById(R.id.holidaySelect);
        taskSelect = dialogAddEvent.findViewById(R.id.taskSelect);

        filterSelectionOption(filterSelectionOption);
        birthdayLayout.setOnClickListener(view -> {
            filterSelectionOption = 0;
            filterSelectionOption(filterSelectionOption);
            getBirthdayList();
            dialogAddEvent.dismiss();
        });
        holidayLayout.setOnClickListener(view -> {
            filterSelectionOption = 1;
            filterSelectionOption(filterSelectionOption);
            getHolidayList();
            dialogAddEvent.dismiss();
        });
        taskLayout.setOnClickListener(view -> {
            filterSelectionOption = 2;
            filterSelectionOption(filterSelectionOption);
            getTaskList();
            dialogAddEvent.dismiss();
        });
        eventLayout.setOnClickListener(view -> {
            filterSelectionOption = 3;
            filterSelectionOption(filterSelectionOption);
            getEventList();
            dialogAddEvent.dismiss();
        });
        cancelDialog.setOnClickListener(view -> dialogAddEvent.dismiss());
        dialogAddEvent.show();
    }

    private void getBirthdayList() {
        // Keeps events flagged as birthdays or whose type list contains the localized birthday
        // title; a null type list counts as empty.
        searchEventList = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            try {
                List<String> eventTypeList = event.getEventType();
                if (eventTypeList == null)
                    eventTypeList = new ArrayList<>();
                if (event.isBirthday() || eventTypeList.contains(getString(R.string.title_birthday))) {
                    searchEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached from a click on the main thread, so setAdapterData runs at once and starts the
        // grouping thread.
        runOnUiThread(this::setAdapterData);
    }

    private void getTaskList() {
        searchEventList = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            try {
                // Keeps only entries whose type equals Constant.TYPE_TASK.
                if (event.getType() == Constant.TYPE_TASK) {
                    searchEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(this::setAdapterData);
    }

    private void getHolidayList() {
        searchEventList = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            try {
                // Keeps only entries whose start time is exactly 0.
                if (event.getEventStartTime() == 0) {
                    searchEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(this::setAdapterData);
    }

    private void getEventList() {
        searchEventList = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            Event event = eventList.get(i);
            try {
                // Keeps only entries whose type equals Constant.TYPE_ADD_EVENT.
                if (event.getType() == Constant.TYPE_ADD_EVENT) {
                    searchEventList.add(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(this::setAdapterData);
    }

    private void filterSelectionOption(int option) {
        // Clears every indicator, then marks and tints the one that matches option; -1 or any
        // other value leaves all of them cleared. The indicator fields must already be bound by
        // showFilterDialog.
        resetChecks();
        switch (option) {
            case 0:
                birthdaySelect.setImageResource(R.drawable.ic_rad_btn_selected);
                birthdaySelect.setImageTintList(ColorStateList.valueOf(themeColor));
                break;

            case 1:
                holidaySelect.setImageResource(R.drawable.ic_rad_btn_selected);
                holidaySelect.setImageTintList(ColorStateList.valueOf(themeColor));
                break;

            case 2:
                taskSelect.setImageResource(R.drawable.ic_rad_btn_selected);
                taskSelect.setImageTintList(ColorStateList.valueOf(themeColor));
                break;

            case 3:
                eventSelect.setImageResource(R.drawable.ic_rad_btn_selected);
                eventSelect.setImageTintList(ColorStateList.valueOf(themeColor));
                break;
        }
    }

    private void resetChecks() {
        birthdaySelect.setImageResource(R.drawable.ic_radio);
        holidaySelect.setImageResource(R.drawable.ic_radio);
        taskSelect.setImageResource(R.drawable.ic_radio);
        eventSelect.setImageResource(R.drawable.ic_radio);
        // A null tint removes the theme color that was applied on selection.
        birthdaySelect.setImageTintList(null);
        holidaySelect.setImageTintList(null);
        taskSelect.setImageTintList(null);
        eventSelect.setImageTintList(null);
    }

    private void subscribeEventUpdate() {
        // Reloads eventList on the main thread whenever an UpdateView arrives on RxBus;
        // distinctUntilChanged drops an event that is equal to the one just before it.
        Disposable subscription = RxBus.getInstance().
                toObservable(UpdateView.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(event -> {
                    gettingEventAllList();
                }, Throwable::printStackTrace);
        // Registered under this activity so onDestroy can remove it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected void onDestroy() {
        // Removes the subscriptions registered under this activity in subscribeEventUpdate.
        RxBus.getInstance().removeSubscriptions(this);
        super.onDestroy();
    }
}
