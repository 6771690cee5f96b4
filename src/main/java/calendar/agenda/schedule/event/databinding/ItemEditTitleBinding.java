/*
 * Binds the item_edit_title layout, whose root is an EditEditText exposed both through getRoot and
 * as titleEdt; bind performs only a null check and a cast, and inflate creates the view
 * unattached, optionally adds it to the parent, and delegates to bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditEditText;

public final class ItemEditTitleBinding implements ViewBinding {
    @NonNull
    private final EditEditText rootView;

    @NonNull
    public final EditEditText titleEdt;

    private ItemEditTitleBinding(@NonNull EditEditText rootView, @NonNull EditEditText titleEdt) {
        this.rootView = rootView;
        this.titleEdt = titleEdt;
    }

    @Override
    @NonNull
    public EditEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the EditEditText is returned; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTitleBinding bind(@NonNull View rootView) {
        // Checked by hand since the NonNull annotation does not block null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // titleEdt is the root itself, not a child; a root of another type throws
        // ClassCastException.
        EditEditText titleEdt = (EditEditText) rootView;

        return new ItemEditTitleBinding((EditEditText) rootView, titleEdt);
    }
}
