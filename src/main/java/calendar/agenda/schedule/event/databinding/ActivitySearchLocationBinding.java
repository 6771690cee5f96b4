/*
 * Declares the six typed views of the location-search screen and the static factories that produce
 * a binding for R.layout.activity_search_location. Each inflate and bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * hands the layout id to ViewDataBinding, which inflates or maps the views and returns the
 * concrete subclass.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class ActivitySearchLocationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final ImageView actionClear;

    @NonNull
    public final ImageView currentLocation;

    @NonNull
    public final LinearLayout currentLocationLayout;

    @NonNull
    public final RecyclerView searchPlaceList;

    @NonNull
    public final EditText searchView;

    /**
     * Stores each view exactly as passed, so the subclass must supply them in this parameter
     * order; _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivitySearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionBack, ImageView actionClear, ImageView currentLocation,
            LinearLayout currentLocationLayout, RecyclerView searchPlaceList, EditText searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBack = actionBack;
        this.actionClear = actionClear;
        this.currentLocation = currentLocation;
        this.currentLocationLayout = currentLocationLayout;
        this.searchPlaceList = searchPlaceList;
        this.searchView = searchView;
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params to the inflated view, which is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the view themselves.
        return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
    }

    public static ActivitySearchLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is created for view, so view must be the root
        // of this layout for the cast to hold.
        return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
    }
}
