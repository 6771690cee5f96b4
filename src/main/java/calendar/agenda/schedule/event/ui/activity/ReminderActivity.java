/*
 * Lists reminder events from the database and lets the user sort, add, edit and delete them.
 * onCreate resolves the accent color, opens the event DAO and tints the add button, then initView
 * loads the list and sets up the headers and buttons. After that, a broadcast receiver, the delete
 * dialog, the edit-result callback and the bottom-sheet callback all change the shared
 * reminderList and notify eventListAdapter. The database helper is acquired lazily and released,
 * together with the receiver, in onDestroy.
 */
package calendar.agenda.schedule.event.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.agenda.schedule.event.GetEventList;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.database.DatabaseHelper;
import calendar.agenda.schedule.event.database.EventDao;
import calendar.agenda.schedule.event.databinding.ActivityReminderBinding;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.adapter.ReminderEventListAdapter;
import calendar.agenda.schedule.event.ui.dialogs.ReminderBottomSheetDialog;
import calendar.agenda.schedule.event.ui.interfaces.BottomSheetListener;
import calendar.agenda.schedule.event.ui.interfaces.EditDeleteClickListener;
import calendar.agenda.schedule.event.utils.AdsUtils;
import calendar.agenda.schedule.event.utils.AppOpenManager;
import calendar.agenda.schedule.event.utils.AppPreferences;
import calendar.agenda.schedule.event.utils.PreferencesUtility;
import calendar.agenda.schedule.event.utils.Utils;
import calendar.agenda.schedule.event.widget.NewAppWidget;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReminderActivity extends AppCompatActivity implements EditDeleteClickListener, BottomSheetListener {
    ReminderEventListAdapter eventListAdapter;
    /**
     * Backing list for the adapter, replaced by initView and then changed in place by sorting,
     * adding, editing and deleting.
     */
    List<Event> reminderList;
    int editPosition;
    DatabaseHelper databaseHelper;
    EventDao eventDao = null;
    ActivityReminderBinding binding;
    ReminderBottomSheetDialog bottomSheetFragment;
    int[] colors;
    /**
     * Sort toggles for the two header buttons: each click flips its flag and applies the opposite
     * order. Date starts false, so the first date click sorts oldest first; title starts true, so
     * the first title click sorts Z to A.
     */
    boolean isDateAsc = false;
    boolean isTitleAsc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(ReminderActivity.this, R.color.app_bg));
        getWindow().setNavigationBarColor(ContextCompat.getColor(ReminderActivity.this, R.color.ads_bg_color));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminder);
        binding.toolbarTitle.setText(getString(R.string.title_remindar));
        eventListAdapter = new ReminderEventListAdapter(this);
        eventListAdapter.setEditDeleteClickListener(this);
        reminderList = new ArrayList<>();

        bottomSheetFragment = new ReminderBottomSheetDialog();

        // Copies the palette out before recycling the TypedArray; the same colors array also tints
        // the add button and the delete dialog later.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        int color;
        // A "type_color" theme picks the palette entry at the stored index; other theme types
        // parse the selected theme's accent color string.
        if (AppPreferences.getThemeType(this).equals("type_color")) {
            color = colors[AppPreferences.getCalenderColorSelect(this)];
        } else {
            color = Color.parseColor(AppPreferences.getCalenderThemeSelect(this).getAccentColor());
        }

        binding.titleLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.setAlphaToColor(color)));
        binding.dateLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.setAlphaToColor(color)));

        // The DAO must exist before initView, which reads the reminders through it; on
        // SQLException the trace is printed and eventDao stays null.
        try {
            eventDao = getDatabaseHelper().getEventDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        setFabView(color);
        initView();
        // On Android 13 and later, registering with RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering this action; registration comes after initView so the list and adapter exist
        // when a broadcast arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deleteReminderBroadcastReceiver, new IntentFilter("deleteReminderBroadCast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(deleteReminderBroadcastReceiver, new IntentFilter("deleteReminderBroadCast"));
        }
    }

    /**
     * Recolors the add button's animation and background with the accent color.
     */
    public void setFabView(int color) {
        // KeyPath("**") matches every layer of the animation, and SRC_ATOP paints the color only
        // where the layer already draws, so each shape keeps its outline but takes the accent
        // color.
        binding.lottieAddReminder.addValueCallback(
                new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                });
        binding.addReminder.setRippleColor(color);
        binding.addReminder.setBackgroundTintList(ColorStateList.valueOf(color));

    }

    public void initView() {

        try {
            reminderList = eventDao.getReminderList();
            // Sorts by start date, newest first: start dates 100 and 300 come out as 300, 100.
            reminderList.sort((t1, t2) -> Long.compare(t2.getEventStartDate(), t1.getEventStartDate()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        binding.reminderListView.setLayoutManager(new LinearLayoutManager(this));
        eventListAdapter.setEventList(reminderList);
        binding.reminderListView.setAdapter(eventListAdapter);

        // The banner views are shown and an ad is requested only when there is at least one
        // reminder; an empty list shows the no-data layout instead.
        if (reminderList.size() > 0) {
            binding.relativeBanner.setVisibility(View.VISIBLE);
            binding.adBoarder.setVisibility(View.VISIBLE);
            binding.adBoarder1.setVisibility(View.VISIBLE);
            binding.loutNoData.setVisibility(View.GONE);
            AppPreferences.isFirstTimeAd(this);
            AdsUtils.loadShowBannerAd(this, "ca-app-pub-0000000000000000/0000000000", true, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1);
            // The AppOpenManager callback forwards its boolean to adsShow, which passes it on to
            // AdsUtils.hideBanner for the banner views.
            new AppOpenManager(this::adsShow);
        } else {
            binding.relativeBanner.setVisibility(View.GONE);
            binding.adBoarder.setVisibility(View.GONE);
            binding.adBoarder1.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        }

        // Runs after setFabView in onCreate, so this palette tint, taken from PreferencesUtility's
        // selection, replaces the accent background set there.
        ViewCompat.setBackgroundTintList(binding.addReminder, ColorStateList.valueOf(colors[PreferencesUtility.getCalenderColorSelect(this)]));
        binding.addReminder.setOnClickListener(v -> {
            // Shows the bottom sheet only while the activity is still alive, and sets the listener
            // each time so the result reaches this activity.
            if (!isFinishing() && !isDestroyed()) {
                bottomSheetFragment.setBottomSheetListener(this);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            }

        });
        binding.icBack.setOnClickListener(v -> finish());

        // Does nothing on an empty list. Otherwise it resets the date icon to neutral, sorts by
        // event name in the order chosen by isTitleAsc, and shows the matching arrow.
        binding.titleLayout.setOnClickListener(v -> {
            if (reminderList.size() > 0) {
                binding.dateIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_sorting_reminder));
                if (isTitleAsc) {
                    isTitleAsc = false;
                    Collections.sort(reminderList, (objA, objB) -> objB.getEventname().compareTo(objA.getEventname()));
                    binding.titleIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_up_arrow_reminder));
                } else {
                    isTitleAsc = true;
                    Collections.sort(reminderList, (objA, objB) -> objA.getEventname().compareTo(objB.getEventname()));
                    binding.titleIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_down_arrow_reminder));
                }
                eventListAdapter.notifyDataSetChanged();
            }
        });
        // Same as the title header, but sorts by start date and resets the title icon to neutral.
        binding.dateLayout.setOnClickListener(v -> {
            if (reminderList.size() > 0) {
                binding.titleIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_sorting_reminder));
                if (isDateAsc) {
                    isDateAsc = false;
                    Collections.sort(reminderList, (t1, t2) -> Long.compare(t2.getEventStartDate(), t1.getEventStartDate()));
                    binding.dateIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_up_arrow_reminder));
                } else {
                    isDateAsc = true;
                    Collections.sort(reminderList, (t1, t2) -> Long.compare(t1.getEventStartDate(), t2.getEventStartDate()));
                    binding.dateIcon.setImageDrawable(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.ic_down_arrow_reminder));
                }
                eventListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the flag from AppOpenManager and passes it to AdsUtils.hideBanner with the banner
     * containers.
     */
    private void adsShow(Boolean value) {
        AdsUtils.hideBanner(this, binding.relativeBanner, binding.frameBannerContainer, binding.adBoarder, binding.adBoarder1, value);
    }

    /**
     * Acquires the ORMLite helper once and caches it, so onDestroy only needs one releaseHelper
     * call to balance the one getHelper call.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. It handles the result of an edit launched from
     * onEditClick.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // "delete" set to true means the event was deleted in the details screen;
                    // otherwise "event_details" carries the updated event.
                    boolean isDelete = result.getData().getBooleanExtra("delete", false);
                    Event event = (Event) result.getData().getSerializableExtra("event_details");
                    // The loop walks a copy, and because the copy starts with the same order,
                    // index j addresses the same event in reminderList.
                    List<Event> alleventList = new ArrayList<>(reminderList);
                    if (event != null) {
                        // Matching rules: same name (ignoring case) with both string ids non-empty
                        // matches only on equal string ids; otherwise both numeric ids must be
                        // non-zero and equal. Example: "Gym"/"a1" matches "gym"/"a1"; numeric ids
                        // 5 and 5 match; ids of 0 never match.
                        for (int j = 0; j < alleventList.size(); j++) {
                            // Same name with both string ids set: match by string id, otherwise by numeric id
                            if (alleventList.get(j).getEventname().equalsIgnoreCase(event.getEventname())
                                    && !TextUtils.isEmpty(alleventList.get(j).getEventId1()) && !TextUtils.isEmpty(event.getEventId1())) {
                                if (!alleventList.get(j).getEventId1().equalsIgnoreCase(event.getEventId1())) {
                                    continue;
                                }
                            } else {
                                if (alleventList.get(j).getEventId() != 0 && event.getEventId() != 0) {
                                    if (alleventList.get(j).getEventId() != event.getEventId()) {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            if (j < alleventList.size()) {
                                // A delete removes the row and refreshes the whole list; an update
                                // replaces the row in place and refreshes only that item.
                                if (isDelete) {
                                    alleventList.remove(j);
                                    if (j < reminderList.size()) {
                                        reminderList.remove(j);
                                    }
                                    eventListAdapter.notifyDataSetChanged();
                                } else {
                                    alleventList.set(j, event);
                                    if (j < reminderList.size()) {
                                        reminderList.set(j, event);
                                    }
                                    eventListAdapter.notifyItemChanged(j);
                                }
                            }
                            // Stops after the first match, so at most one row changes per result.
                            return;
                        }
                    }
                }
            });

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration made in onCreate.
        unregisterReceiver(deleteReminderBroadcastReceiver);
        // Releases the helper only if getDatabaseHelper acquired it, then clears the field so it
        // is not released twice.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        if (bottomSheetFragment != null) {
            bottomSheetFragment.onDestroy();
        }
    }

    /**
     * Last event received by the delete broadcast, kept so onResume can repeat the removal and
     * then clear it.
     */
    Event deleteReminder;
    private final BroadcastReceiver deleteReminderBroadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        deleteReminder = (Event) intent.getSerializableExtra("event_details");
                        // List.remove uses Event.equals, so only an element equal to the
                        // deserialized event is removed, and if none matches nothing happens.
                        reminderList.remove(deleteReminder);
                        eventListAdapter.notifyDataSetChanged();
                        // When the last reminder goes, the list is hidden and the no-data layout
                        // is shown.
                        if (reminderList.size() == 0) {
                            binding.reminderListView.setVisibility(View.GONE);
                            binding.loutNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the removal recorded by the receiver, so a delete broadcast that arrived while
        // this screen was in the background is reflected here, then clears the field so it runs
        // only once.
        if (deleteReminder != null && reminderList != null && eventListAdapter != null) {
            reminderList.remove(deleteReminder);
            eventListAdapter.notifyDataSetChanged();
            deleteReminder = null;
            if (reminderList.size() == 0) {
                binding.reminderListView.setVisibility(View.GONE);
                binding.loutNoData.setVisibility(View.VISIBLE);
            }
        }

        Utils.StatusAndNavigationBar_Setting(this, false);
    }


    @Override
    public void onDeleteClick(int position) {
        // Ignores a position beyond the current list, for example one left over after the list
        // shrank.
        if (position < reminderList.size())
            showDeleteDialog(reminderList.get(position));
    }

    @Override
    public void onEditClick(int pos, Event event, LocalDate editDate) {
        // If the adapter gives no date, it falls back to the event's LocalDate, then to parsing
        // its text date in ISO form (yyyy-MM-dd); if both are absent, editDate stays null and is
        // sent as it is.
        if (editDate == null) {
            if (event.getLocalDate() != null) {
                editDate = event.getLocalDate();
            } else if (!TextUtils.isEmpty(event.getDate())) {
                editDate = LocalDate.parse(event.getDate());
            }
        }
        mEventDetailsForResult.launch(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", editDate));
    }

    /**
     * Asks for confirmation before deleting an event from the database, the event cache, this list
     * and the widget.
     */
    public void showDeleteDialog(Event event) {
        final Dialog dialog = new Dialog(this);
        // The transparent window background lets the dialog layout's own shape show, and
        // setCancelable(false) means only the two buttons can close the dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        TextView deleteDescription = dialog.findViewById(R.id.deleteDescription);
        TextView actionCancel = dialog.findViewById(R.id.actionCancel);
        TextView actionDelete = dialog.findViewById(R.id.actionDelete);
        ViewCompat.setBackgroundTintList(actionDelete, ColorStateList.valueOf(colors[PreferencesUtility.getCalenderColorSelect(this)]));
        deleteDescription.setText(getString(R.string.delete_confirmation_reminder));
        actionCancel.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                dialog.dismiss();
            }
        });
        actionDelete.setOnClickListener(v -> {
            try {
                // If the database delete throws, nothing below it runs: the dialog stays open and
                // the list is unchanged.
                getDatabaseHelper().getEventDao().delete(event);
                LocalDate deletedEventDate = null;
                if (event != null) {
                    // Here the text date takes priority over LocalDate; the cached event list is
                    // updated only when one of the two gives a date.
                    if (!TextUtils.isEmpty(event.getDate())) {
                        deletedEventDate = LocalDate.parse(event.getDate());
                    } else if (event.getLocalDate() != null) {
                        deletedEventDate = event.getLocalDate();
                    }
                }
                if (deletedEventDate != null) {
                    GetEventList.getEventListInstance(ReminderActivity.this).deleteEvent(deletedEventDate, event);
                }

                Snackbar.make(binding.getRoot(), getString(R.string.delete_reminder_sucessfully), Snackbar.LENGTH_SHORT).show();

                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }
                reminderList.remove(event);
                eventListAdapter.notifyDataSetChanged();

                // Refreshes the home-screen widget and sends the "addEventBroadCast" action so
                // receivers of that action can reload.
                NewAppWidget.refreshWidget(this);
                sendBroadcast(new Intent("addEventBroadCast"));
                if (reminderList.size() == 0) {
                    binding.loutNoData.setVisibility(View.VISIBLE);
                    binding.reminderListView.setVisibility(View.GONE);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        });
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    @Override
    public void onBottomSheetItemSelected(Event eventItem) {
        // A newly added reminder goes to the top of the list, regardless of the current sort
        // order, and the list is scrolled there so it can be seen.
        reminderList.add(0, eventItem);
        if (reminderList.size() >= 1) {
            binding.loutNoData.setVisibility(View.GONE);
            binding.reminderListView.setVisibility(View.VISIBLE);
            // The adapter is told through its own addReminder method rather than a generic notify
            // call.
            eventListAdapter.addReminder();
            binding.reminderListView.scrollToPosition(0);
            binding.relativeBanner.setVisibility(View.VISIBLE);
            binding.adBoarder.setVisibility(View.VISIBLE);
            binding.adBoarder1.setVisibility(View.VISIBLE);
        } else {
            binding.relativeBanner.setVisibility(View.GONE);
            binding.adBoarder.setVisibility(View.GONE);
            binding.adBoarder1.setVisibility(View.GONE);
            binding.loutNoData.setVisibility(View.VISIBLE);
        }

    }
}
