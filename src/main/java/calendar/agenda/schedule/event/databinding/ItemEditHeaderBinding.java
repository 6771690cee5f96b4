/*
 * Binds the item_edit_header layout, a single TextView used as both the root and titleTxv; bind
 * checks for null and casts, and inflate builds the view unattached and then calls bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import calendar.agenda.schedule.event.R;

public final class ItemEditHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleTxv;

    private ItemEditHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleTxv) {
        this.rootView = rootView;
        this.titleTxv = titleTxv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the TextView itself is returned; attaching afterwards requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditHeaderBinding bind(@NonNull View rootView) {
        // Guards null by hand because the NonNull annotation does not stop it at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // titleTxv is the root itself, not a child; a root that is not a TextView throws
        // ClassCastException.
        TextView titleTxv = (TextView) rootView;

        return new ItemEditHeaderBinding((TextView) rootView, titleTxv);
    }
}
