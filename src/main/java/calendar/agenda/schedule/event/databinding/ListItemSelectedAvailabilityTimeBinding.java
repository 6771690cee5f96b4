/*
 * Exposes the views of list_item_selected_availability_time as fields: an image view and three
 * text views for the date, day and time. The data binding runtime builds the concrete subclass
 * when one of the static inflate or bind methods passes it this layout id. Component-free
 * overloads use DataBindingUtil's default component and end in inflateInternal or the inherited
 * bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * The runtime provides the subclass; callers read the four public final fields, which stay
 * non-null and unchanged after construction.
 */
public abstract class ListItemSelectedAvailabilityTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView selectedDay;

  @NonNull
  public final TextView selectedTime;

  /**
   * Order matters: selectedDate, selectedDay and selectedTime are all TextView, so a swapped
   * argument would compile and show a value in the wrong view.
   */
  protected ListItemSelectedAvailabilityTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView removeItem, @NonNull TextView selectedDate,
      @NonNull TextView selectedDay, @NonNull TextView selectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeItem = removeItem;
    this.selectedDate = selectedDate;
    this.selectedDay = selectedDay;
    this.selectedTime = selectedTime;
  }

  @NonNull
  public static ListItemSelectedAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, giving the same result as the deprecated overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSelectedAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaches it only when attachToRoot is true,
    // and returns the binding created for the new view tree.
    return ViewDataBinding.<ListItemSelectedAvailabilityTimeBinding>inflateInternal(inflater, R.layout.list_item_selected_availability_time, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSelectedAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSelectedAvailabilityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the caller must insert the returned root into a
    // container.
    return ViewDataBinding.<ListItemSelectedAvailabilityTimeBinding>inflateInternal(inflater, R.layout.list_item_selected_availability_time, null, false, component);
  }

  public static ListItemSelectedAvailabilityTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSelectedAvailabilityTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding from the inherited bind to this layout's binding type.
    return (ListItemSelectedAvailabilityTimeBinding)bind(component, view, R.layout.list_item_selected_availability_time);
  }
}
