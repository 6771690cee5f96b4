/*
 * Declares the single public field of the fragment_month data binding, which is a custom
 * MonthView, plus static factories that inflate the layout or wrap a view that is already
 * inflated. Each factory ends in inflateInternal or bind with R.layout.fragment_month, and the
 * library uses that layout id to select the concrete subclass.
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
import calendar.agenda.schedule.event.customViews.MonthView;

/**
 * Binding for the fragment_month layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentMonthBinding extends ViewDataBinding {

  @NonNull
  public final MonthView jcalendarmonthview;

  /**
   * _localFieldCount tells the library how many observable objects the subclass may watch.
   */
  protected FragmentMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthView jcalendarmonthview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jcalendarmonthview = jcalendarmonthview;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so callers without a component get the same
    // result as from the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, null, false, component);
  }

  public static FragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // component is typed Object and is passed to the library unchanged; the result is cast to this
    // abstract type.
    return (FragmentMonthBinding)bind(component, view, R.layout.fragment_month);
  }
}
