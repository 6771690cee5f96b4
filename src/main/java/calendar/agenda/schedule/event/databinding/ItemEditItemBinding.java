/*
 * Binds the item_edit_item layout: a LinearLayout root containing an EditEditText, two ImageViews
 * and a MaterialCheckBox. inflate produces the layout unattached, optionally adds it to the
 * parent, and calls bind, which finds the four children by id in a fixed order. The first id that
 * resolves to nothing ends the search and is reported by resource name in a NullPointerException.
 * No binding is built in that case, so every field of a returned binding is non-null.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.memo.ui.edit.adapter.EditEditText;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemEditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditEditText contentEdt;

    @NonNull
    public final ImageView deleteImv;

    @NonNull
    public final ImageView dragImv;

    @NonNull
    public final MaterialCheckBox itemChk;

    /**
     * Private; bind is its only caller and passes views already checked for null.
     */
    private ItemEditItemBinding(@NonNull LinearLayout rootView,
            @NonNull EditEditText contentEdt, @NonNull ImageView deleteImv,
            @NonNull ImageView dragImv, @NonNull MaterialCheckBox itemChk) {
        this.rootView = rootView;
        this.contentEdt = contentEdt;
        this.deleteImv = deleteImv;
        this.dragImv = dragImv;
        this.itemChk = itemChk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the LinearLayout itself is returned; with a non-null
        // parent its layout params still come from that parent.
        View root = inflater.inflate(R.layout.item_edit_item, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block for early exit: a null lookup breaks out with id still holding the failed
        // id, e.g. a missing drag_imv skips item_chk and reaches the throw naming drag_imv.
        missingId: {
            id = R.id.content_edt;
            // The lookup result is cast to the declared type, so a view with this id but another
            // class throws ClassCastException.
            EditEditText contentEdt = ViewBindings.findChildViewById(rootView, id);
            if (contentEdt == null) {
                break missingId;
            }

            id = R.id.delete_imv;
            ImageView deleteImv = ViewBindings.findChildViewById(rootView, id);
            if (deleteImv == null) {
                break missingId;
            }

            id = R.id.drag_imv;
            ImageView dragImv = ViewBindings.findChildViewById(rootView, id);
            if (dragImv == null) {
                break missingId;
            }

            id = R.id.item_chk;
            MaterialCheckBox itemChk = ViewBindings.findChildViewById(rootView, id);
            if (itemChk == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new ItemEditItemBinding((LinearLayout) rootView, contentEdt, deleteImv, dragImv,
                    itemChk);
        }
        // getResourceName gives the readable name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
