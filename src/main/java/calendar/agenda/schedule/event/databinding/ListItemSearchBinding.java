/*
 * Gives typed references to the list_item_search layout's two text views, its image view and its
 * linear layout. The data binding runtime creates the concrete subclass when a static inflate or
 * bind method passes it this layout id. Overloads without a component substitute DataBindingUtil's
 * default one before delegating.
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

/**
 * Abstract so the runtime can supply the concrete class; fields are fixed at construction and
 * never null.
 */
public abstract class ListItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view parameters must come in this order; the two TextView slots, country and locationName,
   * could be swapped without a compile error.
   */
  protected ListItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView country, @NonNull ImageView location, @NonNull TextView locationName,
      @NonNull LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.location = location;
    this.locationName = locationName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated item to root only if attachToRoot is true, then returns its binding.
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree that the caller must add to a container.
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, null, false, component);
  }

  public static ListItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the inherited bind's general ViewDataBinding into this layout's type.
    return (ListItemSearchBinding)bind(component, view, R.layout.list_item_search);
  }
}
