/*
 * Wraps the activity_setting_permission layout. inflate creates the view tree from that layout,
 * and bind then finds its two required children, a LottieAnimationView and a LinearLayout, under a
 * FrameLayout root. bind throws when either child is absent, so a returned binding has both fields
 * set.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySettingPermissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView ivRight;
    @NonNull
    public final LinearLayout loutBottom;

    private ActivitySettingPermissionBinding(@NonNull FrameLayout frameLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.ivRight = lottieAnimationView;
        this.loutBottom = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflated root gets layout params suited to it, while
        // attaching is done separately below. viewGroup must be non-null when attachToParent is
        // true, or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_setting_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivitySettingPermissionBinding bind(@NonNull View view) {
        int missingId;
        // Children are checked in order, iv_right first, so if both are absent the exception names
        // iv_right. The root itself must be a FrameLayout, or the cast throws ClassCastException.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_right);
        if (lottieAnimationView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lout_bottom);
            if (linearLayout != null) {
                return new ActivitySettingPermissionBinding((FrameLayout) view, lottieAnimationView, linearLayout);
            }
            missingId = R.id.lout_bottom;
        } else {
            missingId = R.id.iv_right;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
