/*
 * Declares typed access to the views of the layout_summary layout within the data binding library.
 * The class is abstract: its constructor only stores the views it is given. The static inflate and
 * bind methods go through ViewDataBinding, which returns the binding object built for the layout
 * id. The four inflate overloads differ only in whether a parent and a binding component are
 * given, and the ones without a component pass DataBindingUtil.getDefaultComponent(). Both bind
 * overloads wrap an existing view tree instead of inflating a new one.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class LayoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton group1;

  @NonNull
  public final ImageButton group2;

  @NonNull
  public final ImageButton group3;

  @NonNull
  public final ImageButton group4;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout relativeMain;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView todayEvents;

  @NonNull
  public final TextView todayTasksCount;

  @NonNull
  public final TextView todayTasksHeading;

  @NonNull
  public final ImageView todayTasksImg;

  @NonNull
  public final TextView totalEventCount;

  @NonNull
  public final TextView totalEventHeading;

  @NonNull
  public final ImageView totalEventImg;

  @NonNull
  public final TextView totalTasksCount;

  @NonNull
  public final TextView totalTasksHeading;

  @NonNull
  public final ImageView totalTasksImg;

  @NonNull
  public final TextView totalTodayHeading;

  @NonNull
  public final ImageView totalTodayImg;

  /**
   * The views arrive already located, so this constructor does no lookup. _localFieldCount tells
   * ViewDataBinding how many observable fields to listen to, and LayoutSummaryBindingImpl passes
   * 0. The arguments must arrive in the order declared here, because several share a type and a
   * swap would not fail.
   */
  protected LayoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton group1, ImageButton group2, ImageButton group3, ImageButton group4,
      Guideline guideline2, ConstraintLayout relativeMain, TextView textView3, TextView textView4,
      TextView todayEvents, TextView todayTasksCount, TextView todayTasksHeading,
      ImageView todayTasksImg, TextView totalEventCount, TextView totalEventHeading,
      ImageView totalEventImg, TextView totalTasksCount, TextView totalTasksHeading,
      ImageView totalTasksImg, TextView totalTodayHeading, ImageView totalTodayImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.guideline2 = guideline2;
    this.relativeMain = relativeMain;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.todayEvents = todayEvents;
    this.todayTasksCount = todayTasksCount;
    this.todayTasksHeading = todayTasksHeading;
    this.todayTasksImg = todayTasksImg;
    this.totalEventCount = totalEventCount;
    this.totalEventHeading = totalEventHeading;
    this.totalEventImg = totalEventImg;
    this.totalTasksCount = totalTasksCount;
    this.totalTasksHeading = totalTasksHeading;
    this.totalTasksImg = totalTasksImg;
    this.totalTodayHeading = totalTodayHeading;
    this.totalTodayImg = totalTodayImg;
  }

  @NonNull
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflation routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_summary, attaches it to root only when attachToRoot
    // is true, and returns the binding created for that layout id. The explicit type argument lets
    // the result come back without a cast.
    return ViewDataBinding.<LayoutSummaryBinding>inflateInternal(inflater, R.layout.layout_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with no parent and no attachment.
    return ViewDataBinding.<LayoutSummaryBinding>inflateInternal(inflater, R.layout.layout_summary, null, false, component);
  }

  public static LayoutSummaryBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from layout_summary, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast relies on the object produced for layout_summary
    // being a LayoutSummaryBinding.
    return (LayoutSummaryBinding)bind(component, view, R.layout.layout_summary);
  }
}
