/*
 * Binds the item_edit_labels layout, whose root is a single ChipGroup stored both as the root and
 * as chipGroup; bind checks for null and casts, and inflate builds the view unattached before
 * calling bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.chip.ChipGroup;

public final class ItemEditLabelsBinding implements ViewBinding {
    @NonNull
    private final ChipGroup rootView;

    @NonNull
    public final ChipGroup chipGroup;

    private ItemEditLabelsBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ChipGroup itself; attachToParent true with a null parent
        // fails on the addView call below.
        View root = inflater.inflate(R.layout.item_edit_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditLabelsBinding bind(@NonNull View rootView) {
        // Null is rejected by hand because the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // chipGroup and getRoot() are the same object; a root of any other type throws
        // ClassCastException.
        ChipGroup chipGroup = (ChipGroup) rootView;

        return new ItemEditLabelsBinding((ChipGroup) rootView, chipGroup);
    }
}
