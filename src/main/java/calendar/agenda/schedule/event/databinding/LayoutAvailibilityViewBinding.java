/*
 * Declares the data-binding base type for R.layout.layout_availibility_view and exposes its
 * LinearLayout, TextView and ImageView as final fields filled by the protected constructor. The
 * public factories inflate or bind that layout through ViewDataBinding and cast the result to this
 * type. The overloads without a component argument supply DataBindingUtil's default component,
 * then delegate to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class LayoutAvailibilityViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout availabilityLayout;

    @NonNull
    public final TextView meetingAvailability;

    @NonNull
    public final ImageView roundView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
     * The three views must already be resolved by the caller.
     */
    protected LayoutAvailibilityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout availabilityLayout, TextView meetingAvailability, ImageView roundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availabilityLayout = availabilityLayout;
        this.meetingAvailability = meetingAvailability;
        this.roundView = roundView;
    }

    @NonNull
    public static LayoutAvailibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAvailibilityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree is inflated with no parent and detached, so no parent layout params are applied
        // to its root.
        return ViewDataBinding.<LayoutAvailibilityViewBinding>inflateInternal(inflater, R.layout.layout_availibility_view, null, false, component);
    }

    @NonNull
    public static LayoutAvailibilityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAvailibilityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to inflateInternal with this layout's id; root and attachToRoot keep their
        // LayoutInflater meaning.
        return (LayoutAvailibilityViewBinding)ViewDataBinding.<LayoutAvailibilityViewBinding>inflateInternal(inflater, R.layout.layout_availibility_view, root, attachToRoot, component);
    }

    public static LayoutAvailibilityViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAvailibilityViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout id; the cast assumes the binding
        // produced for that id is of this type.
        return (LayoutAvailibilityViewBinding)bind(component, view, R.layout.layout_availibility_view);
    }
}
