/*
 * Binds dialog_rate_us to five views under a ConstraintLayout root, one of them the app's own
 * RotationRatingBar. inflate creates the tree and bind resolves each view by id. The resulting
 * object exposes them as public fields, with getRoot returning the root for the dialog.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.rating.RotationRatingBar;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogRateUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final ShapeableImageView img;

    @NonNull
    public final LinearLayout linearSubDesc;

    /**
     * Typed as calendar.agenda.schedule.event.rating.RotationRatingBar. bind resolves it from
     * R.id.rotationratingbar_main, the one id here whose spelling differs from the field name.
     */
    @NonNull
    public final RotationRatingBar rotationratingbarMain;

    @NonNull
    public final TextView txtDescription;

    private DialogRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRate,
            @NonNull ShapeableImageView img, @NonNull LinearLayout linearSubDesc,
            @NonNull RotationRatingBar rotationratingbarMain, @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.btnRate = btnRate;
        this.img = img;
        this.linearSubDesc = linearSubDesc;
        this.rotationratingbarMain = rotationratingbarMain;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root, not the parent, comes back because attaching is left false, and a true
        // attachToParent then adds it with addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateUsBinding bind(@NonNull View rootView) {
        int id;
        // The check order is btnRate, img, linearSubDesc, rotationratingbar_main, txtDescription,
        // and the first that is null ends the search.
        missingId: {
            id = R.id.btnRate;
            TextView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.img;
            // img is a ShapeableImageView here, so a plain ImageView under this id throws
            // ClassCastException at this assignment.
            ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linearSubDesc;
            LinearLayout linearSubDesc = ViewBindings.findChildViewById(rootView, id);
            if (linearSubDesc == null) {
                break missingId;
            }

            id = R.id.rotationratingbar_main;
            RotationRatingBar rotationratingbarMain = ViewBindings.findChildViewById(rootView, id);
            if (rotationratingbarMain == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            // Built only after every lookup is non-null, and the cast needs rootView to be a
            // ConstraintLayout.
            return new DialogRateUsBinding((ConstraintLayout) rootView, btnRate, img, linearSubDesc,
                    rotationratingbarMain, txtDescription);
        }
        // Example: with the rating bar absent, id is R.id.rotationratingbar_main when the break
        // lands here, and the thrown message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
