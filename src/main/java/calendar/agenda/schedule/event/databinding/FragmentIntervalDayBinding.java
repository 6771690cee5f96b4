/*
 * Declares the public fields of the fragment_interval_day data binding, which are a progress bar,
 * a RecyclerView and the binding of a nested no-internet layout, plus static factories that
 * inflate the layout or wrap a view that is already inflated. Each factory ends in inflateInternal
 * or bind with R.layout.fragment_interval_day. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_interval_day layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentIntervalDayBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRVZodiacCategory;

  /**
   * The subclass builds this with LayoutNoInternetBinding.bind on the view found under
   * R.id.noInternet, not as an included data binding, so it is not rebound with this binding. It
   * stays null when that view is not found.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternet;

  protected FragmentIntervalDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar,
      RecyclerView mRVZodiacCategory,
      LayoutNoInternetBinding noInternet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.mRVZodiacCategory = mRVZodiacCategory;
    this.noInternet = noInternet;
  }

  @NonNull
  public static FragmentIntervalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntervalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library's inflateInternal inflates R.layout.fragment_interval_day and returns the
    // binding made for it.
    return ViewDataBinding.<FragmentIntervalDayBinding>inflateInternal(inflater, R.layout.fragment_interval_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntervalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntervalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntervalDayBinding>inflateInternal(inflater, R.layout.fragment_interval_day, null, false, component);
  }

  public static FragmentIntervalDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntervalDayBinding bind(@NonNull View view, @Nullable Object component) {
    // component is typed Object and passed to the library unchanged; the layout id selects the
    // binding class.
    return (FragmentIntervalDayBinding)bind(component, view, R.layout.fragment_interval_day);
  }
}
