/*
 * Binds dialog_range_date_picker to ten typed views under a RelativeLayout root: a CalendarView,
 * two ImageView fields and seven TextView fields. inflate builds the view tree and passes its root
 * to bind, which resolves the ids one after another in alphabetical order. The instance is
 * constructed only when all ten are found, and callers reach the views through its public fields
 * and show getRoot.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.haibin.calendarview.CalendarView;

public final class DialogRangeDatePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView applySelection;

    /**
     * The type is the CalendarView from com.haibin.calendarview, not android.widget, so a view of
     * another class under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView cancelSelection;

    @NonNull
    public final TextView endDateSelected;

    @NonNull
    public final TextView endDateSelectionView;

    @NonNull
    public final ImageView leftClick;

    @NonNull
    public final TextView monthName;

    @NonNull
    public final ImageView rightClick;

    @NonNull
    public final TextView startDateSelected;

    @NonNull
    public final TextView startDateSelectionView;

    /**
     * Parameters follow the alphabetical field order, and bind passes the ten views by position.
     * Seven of them share the TextView type, so swapping two arguments would still compile but
     * bind the wrong views.
     */
    private DialogRangeDatePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView applySelection, @NonNull CalendarView calendarView,
            @NonNull TextView cancelSelection, @NonNull TextView endDateSelected,
            @NonNull TextView endDateSelectionView, @NonNull ImageView leftClick,
            @NonNull TextView monthName, @NonNull ImageView rightClick,
            @NonNull TextView startDateSelected, @NonNull TextView startDateSelectionView) {
        this.rootView = rootView;
        this.applySelection = applySelection;
        this.calendarView = calendarView;
        this.cancelSelection = cancelSelection;
        this.endDateSelected = endDateSelected;
        this.endDateSelectionView = endDateSelectionView;
        this.leftClick = leftClick;
        this.monthName = monthName;
        this.rightClick = rightClick;
        this.startDateSelected = startDateSelected;
        this.startDateSelectionView = startDateSelectionView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRangeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRangeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root itself, and attachToParent
        // true then adds it through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_range_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRangeDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so a break at any step leaves id naming the view that
        // was null.
        missingId: {
            id = R.id.applySelection;
            TextView applySelection = ViewBindings.findChildViewById(rootView, id);
            if (applySelection == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.cancelSelection;
            TextView cancelSelection = ViewBindings.findChildViewById(rootView, id);
            if (cancelSelection == null) {
                break missingId;
            }

            id = R.id.endDateSelected;
            TextView endDateSelected = ViewBindings.findChildViewById(rootView, id);
            if (endDateSelected == null) {
                break missingId;
            }

            id = R.id.endDateSelectionView;
            TextView endDateSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (endDateSelectionView == null) {
                break missingId;
            }

            id = R.id.leftClick;
            // leftClick and rightClick are the only ImageView lookups, and a different view class
            // under either id fails with ClassCastException rather than reaching the missing-id
            // path.
            ImageView leftClick = ViewBindings.findChildViewById(rootView, id);
            if (leftClick == null) {
                break missingId;
            }

            id = R.id.monthName;
            TextView monthName = ViewBindings.findChildViewById(rootView, id);
            if (monthName == null) {
                break missingId;
            }

            id = R.id.rightClick;
            ImageView rightClick = ViewBindings.findChildViewById(rootView, id);
            if (rightClick == null) {
                break missingId;
            }

            id = R.id.startDateSelected;
            TextView startDateSelected = ViewBindings.findChildViewById(rootView, id);
            if (startDateSelected == null) {
                break missingId;
            }

            id = R.id.startDateSelectionView;
            TextView startDateSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (startDateSelectionView == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null, so no public field of the result
            // is ever null. The RelativeLayout cast assumes the layout root was passed.
            return new DialogRangeDatePickerBinding((RelativeLayout) rootView, applySelection,
                    calendarView, cancelSelection, endDateSelected, endDateSelectionView, leftClick,
                    monthName, rightClick, startDateSelected, startDateSelectionView);
        }
        // Example: if only monthName is absent, the first six lookups succeed and the seventh
        // breaks out with id equal to R.id.monthName, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
