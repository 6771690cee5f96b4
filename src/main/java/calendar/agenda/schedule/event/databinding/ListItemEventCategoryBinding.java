/*
 * Holds typed references to the three views of the event-category list item (a TextView, an
 * ImageView and the root LinearLayout) and provides static factories that create the binding or
 * attach it to an existing view. Every inflate overload ends in inflateInternal with
 * list_item_event_category, and the bind overloads cast what the library's view-based bind
 * returns. Overloads without a component argument fill in DataBindingUtil's default component.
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

public abstract class ListItemEventCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryItem;

  @NonNull
  public final ImageView closeSelect;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The views arrive already found; after the superclass records the component, the root and the
   * observed-field count, this constructor only stores them.
   */
  protected ListItemEventCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryItem, ImageView closeSelect, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItem = categoryItem;
    this.closeSelect = closeSelect;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ListItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which is marked @Deprecated, and supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEventCategoryBinding>inflateInternal(inflater, R.layout.list_item_event_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated with a null root and is never attached.
    return ViewDataBinding.<ListItemEventCategoryBinding>inflateInternal(inflater, R.layout.list_item_event_category, null, false, component);
  }

  public static ListItemEventCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ListItemEventCategoryBinding)bind(component, view, R.layout.list_item_event_category);
  }
}
