/*
 * Abstract data-binding base for the list_item_default_view_thumbnail layout. Its six fields are
 * themselves bindings of other layouts (a day, month, week and year view, plus two week-agenda
 * variants), not plain views. A caller therefore reaches the views inside each nested layout
 * through that field's own members. A subclass supplies the six bindings through the protected
 * constructor. As in the sibling classes, the overloads without a component use DataBindingUtil's
 * default component and forward to ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_default_view_thumbnail.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ListItemDefaultViewThumbnailBinding extends ViewDataBinding {
  /**
   * A binding object, not a View; use dayViewLayout.getRoot() to reach the view it wraps.
   */
  @NonNull
  public final FragmentDayBinding dayViewLayout;

  @NonNull
  public final FragmentMonthBinding monthViewLayout;

  @NonNull
  public final FragmentWeekAgendaAdapterBinding weekAgenda1ViewLayout;

  /**
   * The type name is used as it stands; this second week-agenda variant has its own binding class,
   * separate from weekAgenda1ViewLayout's.
   */
  @NonNull
  public final FragmentWeekAgendaVericallyAdapterBinding weekAgenda2ViewLayout;

  @NonNull
  public final FragmentWeekViewBinding weekViewLayout;

  @NonNull
  public final LayoutThumbnailYearBinding yearViewLayout;

  /**
   * The six binding arguments are stored in the order given, so the subclass must match this
   * parameter order; every type differs, so a swap fails to compile.
   */
  protected ListItemDefaultViewThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentDayBinding dayViewLayout,
      FragmentMonthBinding monthViewLayout,
      FragmentWeekAgendaAdapterBinding weekAgenda1ViewLayout,
      FragmentWeekAgendaVericallyAdapterBinding weekAgenda2ViewLayout,
      FragmentWeekViewBinding weekViewLayout, LayoutThumbnailYearBinding yearViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayViewLayout = dayViewLayout;
    this.monthViewLayout = monthViewLayout;
    this.weekAgenda1ViewLayout = weekAgenda1ViewLayout;
    this.weekAgenda2ViewLayout = weekAgenda2ViewLayout;
    this.weekViewLayout = weekViewLayout;
    this.yearViewLayout = yearViewLayout;
  }

  @NonNull
  public static ListItemDefaultViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only with attachToRoot false; otherwise the inflated item is added to it.
    return ViewDataBinding.<ListItemDefaultViewThumbnailBinding>inflateInternal(inflater, R.layout.list_item_default_view_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDefaultViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDefaultViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the item, with all six nested layouts, detached from any parent.
    return ViewDataBinding.<ListItemDefaultViewThumbnailBinding>inflateInternal(inflater, R.layout.list_item_default_view_thumbnail, null, false, component);
  }

  public static ListItemDefaultViewThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDefaultViewThumbnailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to build the binding for this layout, including its six
    // nested bindings, and the result is cast to this type.
    return (ListItemDefaultViewThumbnailBinding)bind(component, view, R.layout.list_item_default_view_thumbnail);
  }
}
