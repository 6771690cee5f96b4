/*
 * Exposes the four id'd views of the list_item_week_agenda layout as typed fields, and provides
 * static factories that inflate the layout or wrap a view inflated from it. The overloads without
 * a component first fill in DataBindingUtil.getDefaultComponent(), and all paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * ListItemWeekAgendaBindingImpl then looks up the views and hands them to the constructor.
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
 * Binding for the list_item_week_agenda layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemWeekAgendaBinding extends ViewDataBinding {

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView icon;

  /**
   * rootLayout is an id'd LinearLayout separate from the layout's root view, which the Impl keeps
   * at index 0 in mboundView0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * eventName and eventTime are both TextViews, so swapping them here or at the Impl's bindings[1]
   * and bindings[2] would compile and silently mix up the two fields.
   */
  protected ListItemWeekAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventName,
      TextView eventTime,
      ImageView icon,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.icon = icon;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot alone decides whether the inflated view is added to root.
   */
  @NonNull
  public static ListItemWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemWeekAgendaBinding>inflateInternal(inflater, R.layout.list_item_week_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWeekAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent layout params.
    return ViewDataBinding.<ListItemWeekAgendaBinding>inflateInternal(inflater, R.layout.list_item_week_agenda, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_week_agenda layout, since the Impl casts it
   * to a LinearLayout.
   */
  public static ListItemWeekAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWeekAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWeekAgendaBinding)bind(component, view, R.layout.list_item_week_agenda);
  }
}
