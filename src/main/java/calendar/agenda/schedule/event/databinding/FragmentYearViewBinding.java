/*
 * Gives typed access to the single CustomRecyclerView, yearListView, in fragment_year_view. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap an existing view. Forms without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import calendar.agenda.schedule.event.ui.CustomRecyclerView;

public abstract class FragmentYearViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecyclerView yearListView;

  /**
   * The list is stored once and stays final; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected FragmentYearViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView yearListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearListView = yearListView;
  }

  @NonNull
  public static FragmentYearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, provides layout parameters; attachment to it happens only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYearViewBinding>inflateInternal(inflater, R.layout.fragment_year_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller receives a detached view and must attach it.
    return ViewDataBinding.<FragmentYearViewBinding>inflateInternal(inflater, R.layout.fragment_year_view, null, false, component);
  }

  public static FragmentYearViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYearViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from fragment_year_view, because that id decides which
    // binding is created before the cast.
    return (FragmentYearViewBinding)bind(component, view, R.layout.fragment_year_view);
  }
}
