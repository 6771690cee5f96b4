/*
 * Binds the item_edit_item_add layout: a LinearLayout root holding an ImageView and a TextView
 * that bind finds by id. inflate creates the layout unattached, optionally adds it to the parent
 * and calls bind. A missing child makes bind throw a NullPointerException naming the resource, and
 * no binding is built.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ItemEditItemAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addImv;

    @NonNull
    public final TextView listItemTxv;

    /**
     * Private; only bind calls it, after both children were found.
     */
    private ItemEditItemAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImv,
            @NonNull TextView listItemTxv) {
        this.rootView = rootView;
        this.addImv = addImv;
        this.listItemTxv = listItemTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditItemAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the LinearLayout itself; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditItemAddBinding bind(@NonNull View rootView) {
        int id;
        // add_imv is checked before list_item_txv, so when both are absent the message names
        // add_imv.
        missingId: {
            id = R.id.add_imv;
            ImageView addImv = ViewBindings.findChildViewById(rootView, id);
            if (addImv == null) {
                break missingId;
            }

            id = R.id.list_item_txv;
            TextView listItemTxv = ViewBindings.findChildViewById(rootView, id);
            if (listItemTxv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException.
            return new ItemEditItemAddBinding((LinearLayout) rootView, addImv, listItemTxv);
        }
        // Converts the failing id to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
