/*
 * Exposes the two views of the fragment_day layout, a RecyclerView and a ProgressBar, as typed
 * public fields. Its static methods inflate that layout or wrap a view tree already inflated from
 * it, all through ViewDataBinding. DataBindingUtil's default component is filled in when none is
 * given.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the fragment_day layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentDayBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView agendaList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes to ViewDataBinding as the observable field count, and both views are
   * stored as passed.
   */
  protected FragmentDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView agendaList,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaList = agendaList;
    this.progressBar = progressBar;
  }

  /**
   * root gives layout parameters, and the tree is added to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayBinding>inflateInternal(inflater, R.layout.fragment_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentDayBinding>inflateInternal(inflater, R.layout.fragment_day, null, false, component);
  }

  public static FragmentDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a tree inflated from fragment_day, and the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDayBinding)bind(component, view, R.layout.fragment_day);
  }
}
