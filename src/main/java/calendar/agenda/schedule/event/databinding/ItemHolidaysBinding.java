/*
 * Binds the item_holidays layout: a LinearLayout root holding an ImageView, a ShapeableImageView,
 * an inner LinearLayout and a TextView, each found by id under the root. inflate creates the
 * layout unattached, optionally adds it to a parent, and passes it to bind. bind checks the four
 * ids in order and throws a NullPointerException naming the first one that is missing, so a
 * returned binding has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHolidaysBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView countrySelect;

    @NonNull
    public final ShapeableImageView ivFlag;

    @NonNull
    public final LinearLayout loutMain;

    @NonNull
    public final TextView txtName;

    /**
     * Private; only bind calls it, with views already found non-null.
     */
    private ItemHolidaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView countrySelect,
            @NonNull ShapeableImageView ivFlag, @NonNull LinearLayout loutMain,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.countrySelect = countrySelect;
        this.ivFlag = ivFlag;
        this.loutMain = loutMain;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolidaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated LinearLayout itself; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_holidays, parent, false);
        // Manual attachment needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolidaysBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the missing id; order decides the report,
        // e.g. if iv_flag and txt_name are both missing only iv_flag is named.
        missingId: {
            id = R.id.countrySelect;
            ImageView countrySelect = ViewBindings.findChildViewById(rootView, id);
            if (countrySelect == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ShapeableImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.lout_main;
            // loutMain is found under the root by lout_main, so it is a separate view from
            // getRoot() even though both are LinearLayouts.
            LinearLayout loutMain = ViewBindings.findChildViewById(rootView, id);
            if (loutMain == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException.
            return new ItemHolidaysBinding((LinearLayout) rootView, countrySelect, ivFlag, loutMain,
                    txtName);
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
