/*
 * Binds the item_edit_content layout, whose root is itself an EditEditText, so there is no child
 * lookup: bind casts the root and stores it both as the root and as contentEdt. inflate creates
 * the view unattached, optionally adds it to the parent, then calls bind.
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

public final class ItemEditContentBinding implements ViewBinding {
    @NonNull
    private final EditEditText rootView;

    @NonNull
    public final EditEditText contentEdt;

    private ItemEditContentBinding(@NonNull EditEditText rootView,
            @NonNull EditEditText contentEdt) {
        this.rootView = rootView;
        this.contentEdt = contentEdt;
    }

    @Override
    @NonNull
    public EditEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the EditEditText is returned rather than the parent;
        // attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditContentBinding bind(@NonNull View rootView) {
        // Checked explicitly because the NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here; contentEdt and getRoot() end up
        // as the same object.
        EditEditText contentEdt = (EditEditText) rootView;

        return new ItemEditContentBinding((EditEditText) rootView, contentEdt);
    }
}
