/*
 * Shows the user's tasks in two two-column grids: a main grid with four headed sections, and a
 * collapsible grid of tasks whose date is missing or before today. setTaskData queries task events
 * on an io thread, and setTaskList sorts them on the main thread into today, tomorrow, the seven
 * days after tomorrow and later dates, sending every other task to the past grid. Row clicks from
 * both adapters come back through the TaskListner and PastTaskListner callbacks, which open a
 * sub-task bottom sheet, start TaskDetailsActivity, delete a task or toggle its completion. Saved
 * edits return as broadcasts that either reload everything or remove one row, and the back button
 * may show the shared interstitial before returning to HomeActivity.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityTaskNewBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.model.Header;
import calendar.agenda.schedule.event.model.SubTask;
import calendar.agenda.schedule.event.ui.adapter.CompleteSubTaskAdapter;
import calendar.agenda.schedule.event.ui.adapter.PastTaskNewAdapter;
import calendar.agenda.schedule.event.ui.adapter.SubTaskAdapter;
import calendar.agenda.schedule.event.ui.adapter.TaskNewAdapter;
import calendar.agenda.schedule.event.ui.dialogs.AddTaskDialog;
import calendar.agenda.schedule.event.ui.interfaces.PastTaskListner;
import calendar.agenda.schedule.event.ui.interfaces.SubTaskListener;
import calendar.agenda.schedule.event.ui.interfaces.TaskListner;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskNewActivity extends BaseThemeActivity implements TaskListner, PastTaskListner {

    /**
     * Header objects built from the task_array names. setTaskList appends a new set on every run
     * but only reads indexes 0 to 3, so the first set stays in use and task_array must hold at
     * least four names.
     */
    List<Header> headerList;

    String[] headerName;
    ActivityTaskNewBinding binding;
    TaskNewAdapter taskNewAdapter;
    PastTaskNewAdapter pastTaskNewAdapter;
    /**
     * Flat list for the main grid: each of the four headers followed by its section's Event rows.
     * onTaskDeleteClick and onTaskCheckChangeClick index it with the adapter's position, so it
     * must match the adapter's row order.
     */
    List<Object> taskList;
    /**
     * Tasks with no date or a date before today. setSomedayTaskList fills it, and whether it is
     * empty decides if the collapse arrow is shown.
     */
    List<Object> pastTaskList;

    /**
     * Result of the last query. The classifier methods index into it by position, so it must be
     * assigned before they run.
     */
    List<Event> allTaskList;

    List<Event> todayTaskList;
    List<Event> tomorrowTaskList;
    List<Event> upcomingTaskList;
    List<Event> olderTaskList;
    DatabaseHelper databaseHelper;
    /**
     * Stays null if getEventDao throws in onCreate. setTaskList, onTaskDeleteClick and
     * onTaskCheckChangeClick skip their database work while it is null.
     */
    EventDao eventDao = null;
    /**
     * Language code from language_code at the stored position. It is used only as the locale of
     * the date formatters.
     */
    String language;
    /**
     * Palette from the rainbow_text array, indexed by getCalenderColorSelect when the theme type
     * is type_color.
     */
    int[] colors;
    int id_2 = -1;
    /**
     * Set in onCreate when any running task has HomeActivity as its base activity. Leaving this
     * screen then just finishes instead of starting HomeActivity.
     */
    boolean isHomeScreenOpen = false;
    /**
     * Keeps onResume from registering the two receivers more than once per instance. onDestroy
     * unregisters them.
     */
    private boolean receiversRegistered = false;

    /**
     * Forwards the flag reported by AppOpenManager to AdsUtils.hideBanner, together with the four
     * banner container views.
     */
    private void adsShow(Boolean isShow) {
        AdsUtils.hideBanner(TaskNewActivity.this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, isShow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_new);

        // The banner ad unit id is chosen by AppPreferences.isFirstTimeAd.
        AdsUtils.loadShowBannerAd(this, AppPreferences.isFirstTimeAd(TaskNewActivity.this) ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111", true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);

        new AppOpenManager(isOpenAds -> adsShow(isOpenAds));

        if (getIntent() != null) {
            // Stays -1 when the launching intent carries no noty_id extra.
            id_2 = getIntent().getIntExtra("noty_id", -1);
        }

        language = getResources().getStringArray(R.array.language_code)[AppPreferences.getSelectedLanguagePosition(TaskNewActivity.this)];
        binding.toolbarTitle.setText(getString(R.string.title_task));

        // Names of the section headers. setTaskList turns them into Header objects.
        headerName = getResources().getStringArray(R.array.task_array);
        headerList = new ArrayList<>();
        taskList = new ArrayList<>();
        todayTaskList = new ArrayList<>();
        tomorrowTaskList = new ArrayList<>();
        upcomingTaskList = new ArrayList<>();
        olderTaskList = new ArrayList<>();
        allTaskList = new ArrayList<>();
        pastTaskList = new ArrayList<>();
        taskNewAdapter = new TaskNewAdapter(TaskNewActivity.this);
        taskNewAdapter.setTaskListner(TaskNewActivity.this);
        pastTaskNewAdapter = new PastTaskNewAdapter(TaskNewActivity.this);
        pastTaskNewAdapter.setPastTaskListner(TaskNewActivity.this);
        // TypedArray resolves the color entries, which are copied into colors. recycle releases
        // the array and must come after the last getColor call.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();

        try {
            // A SQLException here is only printed, so the rest of the screen must cope with a null
            // DAO.
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }

        // Check whether HomeActivity is already the base of a running task
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks is deprecated, and on current Android it returns only the caller's own
        // tasks. The loop matches each base activity's short component string against this app's
        // HomeActivity.
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        for (int i = 0; i < taskInfo.size(); i++) {
            Log.d("Running task", "Running task: " + taskInfo.get(i).baseActivity.toShortString() + "\t\t ID: " + taskInfo.get(i).id);
            if (taskInfo.get(i).baseActivity.toShortString().contains("calendar.agenda.schedule.event/calendar.agenda.schedule.event.ui.activity.HomeActivity")) {
                isHomeScreenOpen = true;
            }
        }

        // Runs last because initView starts the data load, which needs the lists, adapters, header
        // names and DAO prepared above.
        initView();
    }

    public void initView() {


        // Each RecyclerView gets its own layout manager, since one manager can be attached to only
        // one RecyclerView.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.taskListview.setLayoutManager(gridLayoutManager);
        binding.taskListview.setAdapter(taskNewAdapter);

        StaggeredGridLayoutManager gridLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.pastTaskListview.setLayoutManager(gridLayoutManager2);
        binding.pastTaskListview.setAdapter(pastTaskNewAdapter);
        // The load is asynchronous, so both grids stay empty until setTaskList posts its results.
        setTaskData();

        int mainTheme;
        // A type_color theme takes its accent from the palette by stored index. Otherwise the
        // selected theme's accent color string is parsed.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            mainTheme = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            mainTheme = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }
        binding.pastTaskText.setTextColor(mainTheme);

        int finalMainTheme = mainTheme;
        // KeyPath("**") matches every layer of the Lottie animation, so SRC_ATOP tints the whole
        // add-event animation with the theme color.
        binding.lottieAddEvent.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, frameInfo -> new PorterDuffColorFilter(finalMainTheme, PorterDuff.Mode.SRC_ATOP));
        binding.addTask.setRippleColor(mainTheme);
        binding.addTask.setBackgroundTintList(ColorStateList.valueOf(mainTheme));
        binding.addTask.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                // Passes 0L, whereas onTaskHeaderClick passes a day's time in milliseconds.
                AddTaskDialog addTaskDialog = new AddTaskDialog(0L);
                addTaskDialog.show(getSupportFragmentManager(), addTaskDialog.getTag());
            }
        });

        binding.icBack.setOnClickListener(v -> onBackPressed());
        // The past grid can only be expanded or collapsed when it has rows. With none, the arrow
        // is hidden and the click does nothing else.
        binding.headerLayout.setOnClickListener(v -> {
            if (pastTaskList != null && pastTaskList.size() > 0) {
                binding.headerImage.setVisibility(View.VISIBLE);
                if (binding.pastTaskListview.getVisibility() == View.VISIBLE) {
                    binding.pastTaskListview.setVisibility(View.GONE);
                    binding.headerImage.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down);
                } else {
                    binding.pastTaskListview.setVisibility(View.VISIBLE);
                    binding.headerImage.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up);
                }
            } else {
                binding.headerImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called from initView and from both broadcast receivers. Each call starts a fresh load and
     * rebuilds every list.
     */
    public void setTaskData() {

        // The task query runs on an io thread inside setTaskList, which posts the rebuild of the
        // header and task lists, and the adapter and view updates, back with runOnUiThread.
        Observable.fromCallable(() -> {
                    setTaskList();
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .subscribe(unused -> {
                });
    }

    /**
     * Runs on the io thread from setTaskData. Only the query happens here, and all list and view
     * changes are posted to the main thread.
     */
    public void setTaskList() {
        // The loaded list starts empty. If the DAO is missing or the query throws, the loop below
        // then sees no tasks and only the four headers are shown.
        List<Event> loadedTaskList = new ArrayList<>();
        if (eventDao != null) {
            try {
                loadedTaskList = eventDao.getEventByType(Constant.TYPE_TASK);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        List<Event> queriedTaskList = loadedTaskList;

        // The query above runs on the calling thread; the lists the adapters read are rebuilt and
        // handed over on the main thread.
        runOnUiThread(() -> {
        for (int i = 0; i < headerName.length; i++) {
            Header header = new Header();
            header.setName(headerName[i]);
            // Every header gets the same green color.
            header.setColor(getResources().getColor(R.color.green));
            headerList.add(header);
        }
        // The four section lists are replaced each run so tasks from an earlier load do not pile
        // up. pastTaskList is cleared in place instead, so the field keeps the same object.
        todayTaskList = new ArrayList<>();
        tomorrowTaskList = new ArrayList<>();
        upcomingTaskList = new ArrayList<>();
        olderTaskList = new ArrayList<>();
        allTaskList = queriedTaskList;
        pastTaskList.clear();

        // The five classifiers must run in this order for each index, because setSomedayTaskList
        // checks whether the first four already took the task.
        for (int j = 0; j < allTaskList.size(); j++) {
            if (allTaskList.get(j).getType() == Constant.TYPE_TASK) {
                setTodayTask(j);
                setTomorrowTask(j);
                setUpcomingTask(j);
                setOlderTask(j);
                setSomedayTaskList(j);
            }
        }


        // init today's list
        taskList.clear();
        // Headers are added even when their section is empty, so taskList always holds at least
        // four entries.
        taskList.add(headerList.get(0));
        if (todayTaskList.size() > 0) {
            for (int i = 0; i < todayTaskList.size(); i++) {
                taskList.add(todayTaskList.get(i));
            }
        }
        // init tomorrow's list
        taskList.add(headerList.get(1));
        if (tomorrowTaskList.size() > 0) {
            for (int i = 0; i < tomorrowTaskList.size(); i++) {
                taskList.add(tomorrowTaskList.get(i));
            }
        }
        // init upcoming's list
        taskList.add(headerList.get(2));
        if (upcomingTaskList.size() > 0) {
            for (int i = 0; i < upcomingTaskList.size(); i++) {
                taskList.add(upcomingTaskList.get(i));
            }
        }
        // init older list
        taskList.add(headerList.get(3));
        if (olderTaskList.size() > 0) {
            for (int i = 0; i < olderTaskList.size(); i++) {
                taskList.add(olderTaskList.get(i));
            }
        }

        // This block already runs on the main thread, so runOnUiThread runs the view change at
        // once.
        runOnUiThread(() -> {
            if (pastTaskList != null && pastTaskList.size() > 0) {
                binding.headerImage.setVisibility(View.VISIBLE);
            } else {
                binding.headerImage.setVisibility(View.GONE);

            }
        });
        taskNewAdapter.setTaskList(taskList);
        pastTaskNewAdapter.setTaskList(pastTaskList);
        // Exactly four entries means only the headers are present. With no past tasks either,
        // there is no task at all and the ad container is hidden.
        if (taskList.size() <= 4 && pastTaskList.size() <= 0) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else {
            binding.adViewContainer.setVisibility(View.VISIBLE);
        }
        });
    }

    /**
     * Creates the ORMLite helper on first use and caches it. onDestroy releases it and sets the
     * field back to null.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Compares the stored date with LocalDate's ISO text, so only dates stored as yyyy-MM-dd can
     * match. A null date is skipped.
     */
    private void setTodayTask(int pos) {
        LocalDate today = LocalDate.now();
        if (allTaskList.get(pos).getDate() != null && today.toString().equalsIgnoreCase(allTaskList.get(pos).getDate())) {
            todayTaskList.add(allTaskList.get(pos));
        }
    }

    private void setTomorrowTask(int pos) {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (allTaskList.get(pos).getDate() != null && tomorrow.toString().equalsIgnoreCase(allTaskList.get(pos).getDate())) {
            tomorrowTaskList.add(allTaskList.get(pos));
        }
    }

    /**
     * Takes dates strictly after tomorrow and strictly before tomorrow plus eight days, that is
     * today+2 through today+8. For example, today+8 lands here, while today+9 fails isBefore.
     */
    private void setUpcomingTask(int pos) {
        if (allTaskList.get(pos).getDate() == null) {
            return;
        }
        DateTimeFormatter  dayMonYearFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
        // parse throws DateTimeParseException if the stored text does not match yyyy-MM-dd. The
        // exception is not caught here.
        LocalDate upcoming = LocalDate.parse(allTaskList.get(pos).getDate(), dayMonYearFormat);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        if (upcoming.isBefore(tomorrow.plusDays(8)) && upcoming.isAfter(tomorrow)) {
            upcomingTaskList.add(allTaskList.get(pos));
        }
    }

    /**
     * afterWeek is today+2+6 = today+8, so this list takes dates from today+9 onward, the ones
     * just past the upcoming window. For example, today+8 is upcoming and today+9 lands here.
     */
    private void setOlderTask(int pos) {
        if (allTaskList.get(pos).getDate() == null) {
            return;
        }
        DateTimeFormatter dayMonYearFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(new Locale(language));
        LocalDate older = LocalDate.parse(allTaskList.get(pos).getDate(), dayMonYearFormat);
        LocalDate afterDay = LocalDate.now().plusDays(2);
        LocalDate afterWeek = afterDay.plusDays(6);

        if (older.isAfter(afterWeek)) {
            olderTaskList.add(allTaskList.get(pos));
        }
    }

    /**
     * The four earlier lists cover today and every later date, so this receives tasks with a null
     * date and tasks dated before today.
     */
    private void setSomedayTaskList(int pos) {
        if (allTaskList.get(pos).getDate() != null) {
            if (!todayTaskList.contains(allTaskList.get(pos)) && !tomorrowTaskList.contains(allTaskList.get(pos)) && !upcomingTaskList.contains(allTaskList.get(pos)) && !olderTaskList.contains(allTaskList.get(pos))) {
                pastTaskList.add(allTaskList.get(pos));
            }
        } else {
            pastTaskList.add(allTaskList.get(pos));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, which is guarded by receiversRegistered.
        unregisterReceiver(addTaskBroadcastReceiver);
        unregisterReceiver(editTaskBroadcastReceiver);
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
        if (!receiversRegistered) {
            receiversRegistered = true;
            // RECEIVER_NOT_EXPORTED is available from API 33 and keeps other apps from delivering
            // to these receivers. Older versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(addTaskBroadcastReceiver, new IntentFilter("addTaskBroadCast"), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(addTaskBroadcastReceiver, new IntentFilter("addTaskBroadCast"));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(editTaskBroadcastReceiver, new IntentFilter("editTaskBroadCast"), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(editTaskBroadcastReceiver, new IntentFilter("editTaskBroadCast"));
            }
        }
    }

    /**
     * Any added task triggers a full reload rather than an insert of one row.
     */
    private final BroadcastReceiver addTaskBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setTaskData();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same path as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        System.gc();
        // The ad shows only if a preloaded interstitial is held in StartActivity and ads are not
        // removed. Navigation then waits for the dismiss or failure callback.
        if (StartActivity.mInterstitialAd != null && !AppPreferences.isRemoveAds(TaskNewActivity.this)) {
            StartActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // With HomeActivity already at the base of a task, finishing is enough.
                    // Otherwise HomeActivity is started single-top with isFirstTime false before
                    // finishing.
                    if (isHomeScreenOpen) {
                        finish();
                    } else {
                        Intent intent = new Intent(TaskNewActivity.this, HomeActivity.class);
                        intent.putExtra("isFirstTime", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                    // Clearing the shared ad after one use means the next back press, here or
                    // elsewhere, skips the ad until StartActivity holds a new one.
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (isHomeScreenOpen) {
                        finish();
                    } else {
                        Intent intent = new Intent(TaskNewActivity.this, HomeActivity.class);
                        intent.putExtra("isFirstTime", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                    StartActivity.mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
            StartActivity.mInterstitialAd.show(TaskNewActivity.this);
        } else {
            // Without an ad, the same navigation rule runs at once.
            if (isHomeScreenOpen) {
                finish();
            } else {
                Intent intent = new Intent(TaskNewActivity.this, HomeActivity.class);
                intent.putExtra("isFirstTime", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onFilter(int size) {

    }

    @Override
    public void onTaskClick(int pos, Event model) {
        // A negative position is ignored.
        if (pos > -1) {
            showEditSubTaskDialog(pos, model);
        }
    }

    /**
     * Edits sub-tasks in a bottom sheet with two local lists: open items in taskList (shadowing
     * the field) and checked items in completeTaskList. The two are merged back into the model and
     * saved only when the sheet is closed or cancelled.
     */
    public void showEditSubTaskDialog(int pos, Event model) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TaskNewActivity.this, R.style.TransparentDialog);
        bottomSheetDialog.setContentView(R.layout.dialog_edit_sub_task);
        bottomSheetDialog.getWindow().setNavigationBarColor(ContextCompat.getColor(TaskNewActivity.this, R.color.ads_bg_color));
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        TextView taskCount = bottomSheetDialog.findViewById(R.id.taskCount);
        ImageView closeTask = bottomSheetDialog.findViewById(R.id.closeTask);
        RecyclerView subTaskList = bottomSheetDialog.findViewById(R.id.subTaskList);
        LinearLayout addSubTask = bottomSheetDialog.findViewById(R.id.addSubTask);

        LinearLayout completeSubTaskLayout = bottomSheetDialog.findViewById(R.id.completeSubTaskLayout);
        LinearLayout completeSubTask = bottomSheetDialog.findViewById(R.id.completeSubTask);
        ImageView completedSubTaskArrow = bottomSheetDialog.findViewById(R.id.completedSubTaskArrow);
        RecyclerView completeSubTaskList = bottomSheetDialog.findViewById(R.id.completeSubTaskList);

        List<SubTask> taskList = new ArrayList<>();
        List<SubTask> completeTaskList = new ArrayList<>();

        SubTaskAdapter subTaskAdapter = new SubTaskAdapter(TaskNewActivity.this);
        CompleteSubTaskAdapter completeSubTaskAdapter = new CompleteSubTaskAdapter(TaskNewActivity.this);


        // Splits the model's sub-tasks by their checked flag, keeping the original order within
        // each list.
        for (int i = 0; i < model.getSubTaskList().size(); i++) {
            if (model.getSubTaskList().get(i).isChecked()) {
                completeTaskList.add(model.getSubTaskList().get(i));
            } else {
                taskList.add(model.getSubTaskList().get(i));
            }
        }

        // Shows the checked count over the unchecked count. For example, 2 checked and 3 unchecked
        // sub-tasks give "2/3".
        taskCount.setText(completeTaskList.size() + "/" + taskList.size() + " " + getString(R.string.title_completed));

        // Appends a blank unchecked sub-task. The row that was last before the insert is also
        // refreshed.
        addSubTask.setOnClickListener(v -> {
            SubTask subTask = new SubTask();
            subTask.setName("");
            subTask.setChecked(false);
            taskList.add(subTask);

            subTaskAdapter.notifyItemInserted(taskList.size() - 1);
            if (taskList.size() > 1) {
                subTaskAdapter.notifyItemChanged(taskList.size() - 2);
            }
        });


        // Toggles the completed list and swaps the arrow image to match.
        completeSubTask.setOnClickListener(v -> {
            if (completeSubTaskList.getVisibility() == View.VISIBLE) {
                completeSubTaskList.setVisibility(View.GONE);
                completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_up);
            } else {
                completedSubTaskArrow.setImageResource(com.alamkanak.weekview.R.drawable.ic_arrow_down);
                completeSubTaskList.setVisibility(View.VISIBLE);
            }
        });

        subTaskList.setLayoutManager(new LinearLayoutManager(TaskNewActivity.this));
        subTaskList.setAdapter(subTaskAdapter);
        subTaskAdapter.setSubTaskList(taskList, false);
        subTaskAdapter.setSubTaskListener(new SubTaskListener() {
            @Override
            public void onAddSubTask() {

            }

            @Override
            public void onClickSubTask(int pos) {
                // Moves a sub-task from the open list to the completed list, shows the completed
                // section and updates the count.
                if (pos > -1) {
                    SubTask subTask = taskList.get(pos);
                    subTask.setChecked(true);
                    completeTaskList.add(subTask);
                    completeSubTaskAdapter.notifyItemInserted(completeTaskList.size() - 1);
                    subTaskAdapter.notifyItemRemoved(pos);
                    taskList.remove(subTask);

                    if (completeTaskList.size() > 0) {
                        completeSubTaskLayout.setVisibility(View.VISIBLE);
                    } else {
                        completeSubTaskLayout.setVisibility(View.GONE);
                    }

                    taskCount.setText(completeTaskList.size() + "/" + taskList.size() + " " + getString(R.string.title_completed));
                }
            }
        });

        if (completeTaskList.size() > 0) {
            completeSubTaskLayout.setVisibility(View.VISIBLE);
        }
        completeSubTaskList.setLayoutManager(new LinearLayoutManager(TaskNewActivity.this));
        completeSubTaskList.setAdapter(completeSubTaskAdapter);
        completeSubTaskAdapter.setSubTaskList(completeTaskList, false);
        // Moves a completed sub-task back to the end of the open list. The whole open adapter is
        // refreshed and the completed section is hidden once it is empty.
        completeSubTaskAdapter.setSubTaskListener(position -> {
            if (position > -1) {
                SubTask subTask = completeTaskList.get(position);
                subTask.setChecked(false);
                taskList.add(subTask);
                subTaskAdapter.notifyDataSetChanged();
                completeSubTaskAdapter.notifyItemRemoved(position);
                completeTaskList.remove(subTask);

                if (completeTaskList.size() > 0) {
                    completeSubTaskLayout.setVisibility(View.VISIBLE);
                } else {
                    completeSubTaskLayout.setVisibility(View.GONE);
                }

                taskCount.setText(completeTaskList.size() + "/" + taskList.size() + " " + getString(R.string.title_completed));
            }
        });

        // Merges the lists, open items first and completed after, then saves through editTask
        // before dismissing.
        closeTask.setOnClickListener(v -> {
            taskList.addAll(completeTaskList);
            model.setSubTaskList(taskList);
            editTask(model);
            bottomSheetDialog.dismiss();
        });

        // Cancelling by back or an outside touch saves the same way as the close button.
        bottomSheetDialog.setOnCancelListener(dialog -> {
            taskList.addAll(completeTaskList);
            model.setSubTaskList(taskList);
            editTask(model);
            bottomSheetDialog.dismiss();
        });


        if (!isFinishing() && !isDestroyed()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * Writes through getDatabaseHelper rather than eventDao, then broadcasts editTaskBroadCast
     * with isEdit true. This activity's receiver answers that by reloading. If the write throws,
     * the error is printed and nothing is broadcast.
     */
    public void editTask(Event event) {
        try {
            getDatabaseHelper().getEventDao().createOrUpdate(event);

            Intent intent = new Intent("editTaskBroadCast");
            intent.putExtra("event_details", event);
            intent.putExtra("isEdit", true);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTaskEditClick(int pos, Event event) {
        // Remembers the row and which grid it came from, so editTaskBroadcastReceiver can remove
        // that row when TaskDetailsActivity reports a non-edit result.
        clickPosition = pos;
        isPastTask = false;
        if (!isFinishing() && !isDestroyed()) {
            startActivity(new Intent(TaskNewActivity.this, TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", false));
        }
    }

    @Override
    public void onTaskDeleteClick(int pos, Event event) {

        if (eventDao != null) {
            try {
                // The row is removed from taskList only when pos is in range. The database delete
                // happens either way.
                eventDao.delete(event);
                if (pos < taskList.size()) {
                    taskList.remove(pos);
                    taskNewAdapter.notifyItemRemoved(pos);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskHeaderClick(int pos, Header event) {
        Calendar date = Calendar.getInstance();
        // Matches header text against title_today and title_tomorrow, so the task_array names must
        // equal those strings. Other headers do nothing.
        if (event.getName().equalsIgnoreCase(getString(R.string.title_today))) {
            if (!isFinishing() && !isDestroyed()) {
                AddTaskDialog addTaskDialog = new AddTaskDialog(date.getTimeInMillis());
                addTaskDialog.show(getSupportFragmentManager(), addTaskDialog.getTag());
            }
        } else if (event.getName().equalsIgnoreCase(getString(R.string.title_tomorrow))) {
            // Presets the dialog to the same time one day later. Unlike the today branch, this one
            // skips the finishing check.
            date.add(Calendar.DAY_OF_MONTH, 1);
            AddTaskDialog addTaskDialog = new AddTaskDialog(date.getTimeInMillis());
            addTaskDialog.show(getSupportFragmentManager(), addTaskDialog.getTag());
        }
    }

    @Override
    public void onTaskCheckChangeClick(int pos, Event event, boolean isCheck) {

        // Stores the new completion flag in the list slot at pos, writes it when the DAO exists
        // and refreshes only that row.
        event.setComplete(isCheck);
        taskList.set(pos, event);
        if (eventDao != null) {
            try {
                eventDao.update(event);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        taskNewAdapter.updateSingleItem(pos, event);
    }

    /**
     * Row index recorded by the edit-click callbacks and read by editTaskBroadcastReceiver.
     */
    int clickPosition;

    @Override
    public void onPastTaskClick(int pos, Event model) {
        if (pos > -1) {
            showEditSubTaskDialog(pos, model);
        }
    }

    @Override
    public void onPastTaskEditClick(int pos, Event event) {
        clickPosition = pos;
        isPastTask = true;
        if (!isFinishing() && !isDestroyed()) {
            startActivity(new Intent(TaskNewActivity.this, TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", false));
        }
    }


    /**
     * Chooses whether editTaskBroadcastReceiver removes the remembered row from the past grid or
     * from the main grid.
     */
    boolean isPastTask = false;
    private final BroadcastReceiver editTaskBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing isEdit extra counts as true, so such broadcasts reload everything.
                // With false, only the row at clickPosition is removed from the grid chosen by
                // isPastTask.
                boolean isEdit = intent.getBooleanExtra("isEdit", true);
                Event event = (Event) intent.getSerializableExtra("event_details");
                if (isEdit) {
                    setTaskData();
                } else {
                    if (isPastTask) {
                        pastTaskList.remove(clickPosition);
                        pastTaskNewAdapter.notifyItemRemoved(clickPosition);
                        if (pastTaskList != null && pastTaskList.size() > 0) {
                            binding.headerImage.setVisibility(View.VISIBLE);
                        } else {
                            binding.headerImage.setVisibility(View.GONE);

                        }
                    } else {
                        taskList.remove(clickPosition);
                        taskNewAdapter.notifyItemRemoved(clickPosition);
                    }
                }
            }

        }
    };
}
