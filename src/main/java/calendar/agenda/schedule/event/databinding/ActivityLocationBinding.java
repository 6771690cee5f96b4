/*
 * Declares typed fields for the views of the activity_location data-binding layout, together with
 * static factories that inflate or bind it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its overload that takes one. Those
 * overloads pass R.layout.activity_location to ViewDataBinding and cast the binding it returns.
 * Fields are final and are set once by the protected constructor, which a concrete subclass calls
 * after locating the views.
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
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_location layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {

  @NonNull
  public final TextView addCompleteAddress;

  @NonNull
  public final TextView changeLocation;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final ImageView directionLocation;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final RecyclerView searchPlaceList;

  @NonNull
  public final ImageView sendLocation;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes views in the order the fields are declared; if a subclass swaps two arguments of the
   * same type, such as two TextViews, the code still compiles and the wrong views are bound.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCompleteAddress,
      TextView changeLocation,
      ImageView currentLocation,
      ImageView directionLocation,
      ImageView icBack,
      TextView locationAddress,
      ImageView locationIcon,
      LinearLayout locationLayout,
      TextView locationTitle,
      RecyclerView searchPlaceList,
      ImageView sendLocation,
      TextView toolbarTitle) {
    // The superclass is initialized first; it keeps the root and the count of observed fields
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCompleteAddress = addCompleteAddress;
    this.changeLocation = changeLocation;
    this.currentLocation = currentLocation;
    this.directionLocation = directionLocation;
    this.icBack = icBack;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.locationTitle = locationTitle;
    this.searchPlaceList = searchPlaceList;
    this.sendLocation = sendLocation;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the overload that takes a component, using the default component, so both paths
    // inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false, so the root is returned detached.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for view; the cast narrows it to this type.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
