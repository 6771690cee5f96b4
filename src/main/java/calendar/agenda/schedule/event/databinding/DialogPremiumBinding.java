/*
 * Binds dialog_premium to six typed views under a ConstraintLayout root: a button, two
 * LottieAnimationView fields and three TextView fields. inflate produces the tree and bind
 * resolves each view by id in declaration order. The instance is built only when every lookup
 * succeeds, so a held instance never has a null field.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnUpdate;

    @NonNull
    public final LottieAnimationView img;

    @NonNull
    public final LottieAnimationView img1;

    @NonNull
    public final TextView txt;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtTitle;

    private DialogPremiumBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnUpdate, @NonNull LottieAnimationView img,
            @NonNull LottieAnimationView img1, @NonNull TextView txt, @NonNull TextView txtCancel,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.img = img;
        this.img1 = img1;
        this.txt = txt;
        this.txtCancel = txtCancel;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs in order to find the views, and the root is then added to parent only
        // if asked.
        View root = inflater.inflate(R.layout.dialog_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnUpdate, img, img1, txt, txtCancel, txtTitle, and the first null breaks
        // out so later ids are not checked.
        missingId: {
            id = R.id.btnUpdate;
            AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.img;
            // img and img1 are both LottieAnimationView and resolved separately, so each must be
            // present under its own id.
            LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img1;
            LottieAnimationView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout assumes rootView is the layout's root, as when reached
            // through inflate.
            return new DialogPremiumBinding((ConstraintLayout) rootView, btnUpdate, img, img1, txt,
                    txtCancel, txtTitle);
        }
        // Reached only by a break, with id holding the missing view, and getResourceName gives its
        // full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
