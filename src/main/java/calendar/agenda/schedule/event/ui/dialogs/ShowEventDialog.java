/*
 * Shows a bottom sheet listing the events passed in, with buttons to close it or to open the
 * event-creation sheet. Tapping an event opens a task or event details screen through an
 * activity-result launcher. An OK result carrying an event and a delete flag is forwarded to the
 * DialogCallBackListener and closes the sheet. The creation sheet and the launchers report back
 * through that same listener. For this reason setDialogCallBackListener and SetSelectedDate need
 * calling before the sheet is used.
 */
package calendar.agenda.schedule.event.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.Constant;
import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.model.Event;
import calendar.agenda.schedule.event.ui.activity.EventDetailsActivity;
import calendar.agenda.schedule.event.ui.activity.TaskDetailsActivity;
import calendar.agenda.schedule.event.ui.adapter.DayViewEventAdapter;
import calendar.agenda.schedule.event.ui.interfaces.DialogCallBackListener;
import calendar.agenda.schedule.event.ui.interfaces.EventListner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ShowEventDialog extends BottomSheetDialogFragment implements EventListner {

    /**
     * Context and events come only from the two-argument constructor. When the fragment is built
     * through the empty constructor both stay null, and initView then falls back to an empty list.
     */
    Context mContext;
    View view;
    int[] colors;
    DayViewEventAdapter dayViewEventAdapter;
    List<Event> events;
    DialogCallBackListener dialogCallBackListener;
    String SelectedDate;
    int clickPosition = 0;

    /**
     * Any result, whatever its code, triggers a refresh call with no event and no delete; the
     * listener has to be set by then.
     */
    ActivityResultLauncher<Intent> mAddEventForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> dialogCallBackListener.onUpdateData(null, false));

    /**
     * Only RESULT_OK is handled. The returned event is read from event_details, falling back to
     * editReminder, together with the delete flag, and then the sheet closes. Other result codes
     * leave the sheet open and report nothing.
     */
    ActivityResultLauncher<Intent> mEventDetailsForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (dialogCallBackListener != null) {
                                Event event = (Event) result.getData().getSerializableExtra("event_details");

                                if (event == null) {
                                    event = (Event) result.getData().getSerializableExtra("editReminder");
                                }

                                boolean isDelete = result.getData().getBooleanExtra("delete", false);

                                Log.e("@@@@@", "=====isDelete=show==> " + isDelete);

                                dialogCallBackListener.onUpdateData(event, isDelete);
                            }
                            dismiss();
                        }
                    });

    public ShowEventDialog() {
    }

    public ShowEventDialog(Context mContext, List<Event> events) {
        this.mContext = mContext;
        this.events = events;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Clears the default window background so the sheet layout shows through, before the
        // window is given a layered background below.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(getResources().getColor(R.color.lite_black));

            // The first layer is an empty gradient. The second, a lite_black rectangle, is inset
            // from the top by the full display height, so it only paints at and below the bottom
            // edge of the reported display area.
            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here in onCreate, before onCreateDialog builds the dialog, so the
        // no-floating bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.rainbow_text);
        colors = new int[typedArray.length()];
        typedArray.recycle();
        // The adapter reports row taps back to this fragment through the EventListner callbacks.
        dayViewEventAdapter = new DayViewEventAdapter(mContext);
        dayViewEventAdapter.setEventListner(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_more_event, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    public void initView() {
        // The save listener refers to the sheet it is passed into. The sheet is therefore held in
        // an AtomicReference that the lambdas and the anonymous class can read once it exists.
        AtomicReference<EventBottomSheetDialog> bottomSheetHolder = new AtomicReference<>();

        RelativeLayout closedialog = view.findViewById(R.id.closeDialog);

        RecyclerView rView = view.findViewById(R.id.eventListView);
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        rView.setAdapter(dayViewEventAdapter);

        RelativeLayout actionCreateEvent = view.findViewById(R.id.actionCreateEvent);

        // Recreates the adapter and its listener if onCreate did not.
        if (dayViewEventAdapter == null) {
            dayViewEventAdapter = new DayViewEventAdapter(mContext);
            dayViewEventAdapter.setEventListner(this);
        }

        if (events == null) {
            events = new ArrayList<>();
        }

        // Null entries are dropped while copying into a fresh list, so the adapter gets no nulls
        // and the caller's list is left untouched.
        List<Event> eventList = new ArrayList<>();

        for (int i = 0; i < events.size(); i++) {
            if (events.get(i) != null) {
                eventList.add(events.get(i));
            }
        }

        dayViewEventAdapter.setEventList(eventList, null);

        actionCreateEvent.setOnClickListener(v -> {
            // Global flag telling the creation sheet it was opened from this dialog.
            Constant.IsClickFromDailog = true;

            bottomSheetHolder.set(EventBottomSheetDialog.newInstance(SelectedDate, "", new EventBottomSheetDialog.SaveListener() {

                @Override
                public void onSave(Event eventList) {
                    dialogCallBackListener.onUpdateData(null, false);
                }

                @Override
                public void onDismiss() {
                    if (bottomSheetHolder.get() != null) {
                        bottomSheetHolder.get().onDestroyView();
                    }
                }

                @Override
                public void onDialogShow() {

                }
            }));

            // Shown on the activity's fragment manager rather than this fragment's, so it stays up
            // after this sheet dismisses on the next line.
            bottomSheetHolder.get().show(requireActivity().getSupportFragmentManager(), bottomSheetHolder.get().getTag());

            dismiss();

        });

        // Closing also tears down the view of a creation sheet opened earlier from this dialog, if
        // there is one.
        closedialog.setOnClickListener(v -> {
            dismiss();
            if (bottomSheetHolder.get() != null) {
                bottomSheetHolder.get().onDestroyView();
            }
        });
    }

    /**
     * This overload dismisses right after launching. Task events open the task screen; every other
     * type opens event details with event_type 1 and the selected date.
     */
    @Override
    public void onEventClick(Event event, LocalDate selectedDate) {
        if (event.getType() == Constant.TYPE_TASK) {
            mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", true));
        } else {
            mEventDetailsForResult.launch(new Intent(mContext, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", selectedDate));
        }
        dismiss();
    }

    /**
     * Unlike the two-argument overload, the sheet stays open so the result callback can dismiss it
     * on OK. The tapped row position is kept in clickPosition.
     */
    @Override
    public void onEventClick(Event event, LocalDate selectedDate, int clickPosition) {
        Log.e("@@@@@", "====onEventClick====> ");

        if (event.getType() == Constant.TYPE_TASK) {
            mEventDetailsForResult.launch(new Intent(requireActivity(), TaskDetailsActivity.class).putExtra("event_details", event).putExtra("is_show_ads", true));
        } else {
            mEventDetailsForResult.launch(new Intent(mContext, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", selectedDate));
        }
        this.clickPosition = clickPosition;
    }

    /**
     * Date text handed to the creation sheet, read only when the create button is tapped.
     */
    public void SetSelectedDate(String SelectedDate) {
        this.SelectedDate = SelectedDate;
    }

    @Override
    public void clearBannerr() {

    }


    public void setDialogCallBackListener(DialogCallBackListener dialogCallBackListener) {
        this.dialogCallBackListener = dialogCallBackListener;
    }
}
