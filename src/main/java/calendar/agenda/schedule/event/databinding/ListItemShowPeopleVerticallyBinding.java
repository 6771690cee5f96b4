/*
 * Exposes the five id'd views of the list_item_show_people_vertically layout as typed fields, and
 * offers static factories that either inflate the layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The library then builds ListItemShowPeopleVerticallyBindingImpl, which finds the
 * views by id and passes bindings[1] to bindings[5] to this constructor in parameter order.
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
 * Binding for the list_item_show_people_vertically layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemShowPeopleVerticallyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avtarView;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * emailId and name are both TextViews, and mainLayout and rootLayout are both LinearLayouts.
   * Swapping either pair here or in the Impl would still compile, but each field would then hold
   * the other view.
   */
  protected ListItemShowPeopleVerticallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avtarView,
      TextView emailId,
      LinearLayout mainLayout,
      TextView name,
      LinearLayout rootLayout) {
    // The Impl passes 0 here because the layout declares no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avtarView = avtarView;
    this.emailId = emailId;
    this.mainLayout = mainLayout;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  /**
   * root supplies the layout params, and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ListItemShowPeopleVerticallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemShowPeopleVerticallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This resource id ties the binding to its layout, and must be the same id that bind uses
    // below.
    return ViewDataBinding.<ListItemShowPeopleVerticallyBinding>inflateInternal(inflater, R.layout.list_item_show_people_vertically, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemShowPeopleVerticallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemShowPeopleVerticallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemShowPeopleVerticallyBinding>inflateInternal(inflater, R.layout.list_item_show_people_vertically, null, false, component);
  }

  /**
   * The view should be the root of an inflated list_item_show_people_vertically layout, since the
   * Impl casts that root to a LinearLayout.
   */
  public static ListItemShowPeopleVerticallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemShowPeopleVerticallyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemShowPeopleVerticallyBinding)bind(component, view, R.layout.list_item_show_people_vertically);
  }
}
