/*
 * Binds dialog_progress, pairing a LottieAnimationView with a TextView under a ConstraintLayout
 * root. inflate builds the tree and bind locates both views before constructing the object that
 * callers read.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView mLottie;

    /**
     * Like every field here, set only by the private constructor, which bind calls after
     * confirming the view exists.
     */
    @NonNull
    public final TextView txtDescription;

    private DialogProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView mLottie, @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.mLottie = mLottie;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root that bind relies on, and
        // addView attaches it to a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // mLottie is checked before txtDescription, so when both are missing the message names
        // mLottie.
        missingId: {
            id = R.id.mLottie;
            LottieAnimationView mLottie = ViewBindings.findChildViewById(rootView, id);
            if (mLottie == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            return new DialogProgressBinding((ConstraintLayout) rootView, mLottie, txtDescription);
        }
        // The resource name of the failed id goes into the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
