/*
 * Abstract data-binding base for the list_item_add_people layout, holding four child views as
 * public final fields that a concrete subclass fills through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_add_people, and the library uses that layout id to choose the concrete
 * binding to build.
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

public abstract class ListItemAddPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avtarView;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView removePeople;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it; the view arguments are stored in the order the subclass passes them.
   */
  protected ListItemAddPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avtarView, TextView emailId, TextView name, ImageView removePeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avtarView = avtarView;
    this.emailId = emailId;
    this.name = name;
    this.removePeople = removePeople;
  }

  @NonNull
  public static ListItemAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still gives the inflated view its layout params
    // without adding it.
    return ViewDataBinding.<ListItemAddPeopleBinding>inflateInternal(inflater, R.layout.list_item_add_people, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is inflated detached and its root layout params
    // are not resolved.
    return ViewDataBinding.<ListItemAddPeopleBinding>inflateInternal(inflater, R.layout.list_item_add_people, null, false, component);
  }

  public static ListItemAddPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the result
    // is narrowed to this type.
    return (ListItemAddPeopleBinding)bind(component, view, R.layout.list_item_add_people);
  }
}
