/*
 * Binds the dialog_location_on layout, whose one tracked view is a TextView: inflate builds the
 * tree, bind checks that the view exists, and the instance exposes it beside the FrameLayout root.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogLocationOnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView actionOnLocation;

    private DialogLocationOnBinding(@NonNull FrameLayout rootView,
            @NonNull TextView actionOnLocation) {
        this.rootView = rootView;
        this.actionOnLocation = actionOnLocation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater is always off, and the root is added to parent only when
        // asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_location_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationOnBinding bind(@NonNull View rootView) {
        int id;
        // With one view to check, a failed lookup leaves id equal to R.id.actionOnLocation, which
        // the code below turns into a named NullPointerException.
        missingId: {
            id = R.id.actionOnLocation;
            TextView actionOnLocation = ViewBindings.findChildViewById(rootView, id);
            if (actionOnLocation == null) {
                break missingId;
            }

            // The cast assumes bind is given a FrameLayout, as the layout root must be.
            return new DialogLocationOnBinding((FrameLayout) rootView, actionOnLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
