/*
 * Abstract data-binding base for the list_item_availability_time layout, whose only exposed view
 * is a TextView. A subclass supplies it through the protected constructor. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_availability_time.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ListItemAvailabilityTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeSelect;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; timeSelect
   * is stored as given.
   */
  protected ListItemAvailabilityTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSelect = timeSelect;
  }

  @NonNull
  public static ListItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root; with false, root only supplies layout params.
    return ViewDataBinding.<ListItemAvailabilityTimeBinding>inflateInternal(inflater, R.layout.list_item_availability_time, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item is inflated with no parent and not attached.
    return ViewDataBinding.<ListItemAvailabilityTimeBinding>inflateInternal(inflater, R.layout.list_item_availability_time, null, false, component);
  }

  public static ListItemAvailabilityTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAvailabilityTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library creates for the view, and the result is
    // cast to this type.
    return (ListItemAvailabilityTimeBinding)bind(component, view, R.layout.list_item_availability_time);
  }
}
