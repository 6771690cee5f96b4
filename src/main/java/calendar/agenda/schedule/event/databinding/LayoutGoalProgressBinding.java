/*
 * Declares the typed view fields of the goal progress layout on top of the data binding runtime: a
 * count text, a circular progress indicator and a date text. Every inflate and bind overload ends
 * in ViewDataBinding, which picks the concrete binding for R.layout.layout_goal_progress.
 * Overloads without a component pass DataBindingUtil's default one.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LayoutGoalProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeCount;

  @NonNull
  public final CircularProgressIndicator goalProgress;

  @NonNull
  public final TextView progressDate;

  /**
   * Subclasses pass in views they have already resolved. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected LayoutGoalProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completeCount, CircularProgressIndicator goalProgress, TextView progressDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeCount = completeCount;
    this.goalProgress = goalProgress;
    this.progressDate = progressDate;
  }

  @NonNull
  public static LayoutGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, honouring root and attachToRoot as
    // LayoutInflater does.
    return ViewDataBinding.<LayoutGoalProgressBinding>inflateInternal(inflater, R.layout.layout_goal_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but the result is never attached and no parent supplies
    // layout params.
    return ViewDataBinding.<LayoutGoalProgressBinding>inflateInternal(inflater, R.layout.layout_goal_progress, null, false, component);
  }

  public static LayoutGoalProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoalProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing view; the result is cast to this
    // abstract type.
    return (LayoutGoalProgressBinding)bind(component, view, R.layout.layout_goal_progress);
  }
}
