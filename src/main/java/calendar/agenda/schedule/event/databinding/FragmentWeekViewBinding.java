/*
 * Exposes the two views of fragment_week_view, mainLayout and a WeekView from the
 * com.alamkanak.weekview library, as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view of that layout that
 * already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.alamkanak.weekview.WeekView;

public abstract class FragmentWeekViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final WeekView weekView;

  /**
   * Both views are set once here and never reassigned.
   */
  protected FragmentWeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.weekView = weekView;
  }

  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout parameters; the new view is added to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekViewBinding>inflateInternal(inflater, R.layout.fragment_week_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is detached, and the caller must place it in
    // a hierarchy.
    return ViewDataBinding.<FragmentWeekViewBinding>inflateInternal(inflater, R.layout.fragment_week_view, null, false, component);
  }

  public static FragmentWeekViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_week_view, since that layout id picks the binding
    // built.
    return (FragmentWeekViewBinding)bind(component, view, R.layout.fragment_week_view);
  }
}
