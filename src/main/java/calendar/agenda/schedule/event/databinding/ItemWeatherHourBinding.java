/*
 * Gives typed access to the three required child views of R.layout.item_weather_hour: a
 * LottieAnimationView and two TextViews under a LinearLayout root. Both inflate overloads build
 * the view tree and end in bind. bind looks up each child once, stores it in a final field, and
 * fails at once with the resource name of the first child it cannot find.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemWeatherHourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView mLottie;

    @NonNull
    public final TextView txtTemperature;

    @NonNull
    public final TextView txtTime;

    private ItemWeatherHourBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView mLottie,
            @NonNull TextView txtTemperature, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.mLottie = mLottie;
        this.txtTemperature = txtTemperature;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is left to addView below;
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_weather_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up mLottie, txtTemperature and txtTime in that order. If txtTemperature is absent, id
     * still holds R.id.txtTemperature when the block is left, so that name goes into the exception
     * and txtTime is never searched.
     */
    @NonNull
    public static ItemWeatherHourBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.mLottie;
            LottieAnimationView mLottie = ViewBindings.findChildViewById(rootView, id);
            if (mLottie == null) {
                break missingId;
            }

            id = R.id.txtTemperature;
            TextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
            if (txtTemperature == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new ItemWeatherHourBinding((LinearLayout) rootView, mLottie, txtTemperature, txtTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
