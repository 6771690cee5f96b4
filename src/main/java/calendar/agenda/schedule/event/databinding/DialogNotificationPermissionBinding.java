/*
 * Binds dialog_notification_permission to four typed views under a ConstraintLayout root. inflate
 * creates the view tree and hands its root to bind, which resolves btnUpdate, mIVClose, txt and
 * txtTitle in that order and builds the object only when all four are found. Callers then reach
 * the views through the public fields and show getRoot.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnUpdate;

    @NonNull
    public final ImageView mIVClose;

    @NonNull
    public final TextView txt;

    @NonNull
    public final TextView txtTitle;

    private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnUpdate, @NonNull ImageView mIVClose, @NonNull TextView txt,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.mIVClose = mIVClose;
        this.txt = txt;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is inflated without a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always given to the inflater, and attaching, when requested, happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor, and id is reassigned
        // before each lookup so it always names the view just searched.
        missingId: {
            id = R.id.btnUpdate;
            AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.mIVClose;
            ImageView mIVClose = ViewBindings.findChildViewById(rootView, id);
            if (mIVClose == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, btnUpdate,
                    mIVClose, txt, txtTitle);
        }
        // Example: a layout lacking txt but holding btnUpdate and mIVClose reaches here with id
        // set to R.id.txt, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
