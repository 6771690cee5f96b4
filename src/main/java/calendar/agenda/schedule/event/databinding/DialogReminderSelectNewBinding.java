/*
 * Declares typed fields for the reminder selection layout: a RelativeLayout, a RecyclerView and a
 * plain View. Also declares the static entry points that produce a binding for
 * R.layout.dialog_reminder_select_new. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, passing this layout id. The library
 * then builds the concrete subclass that fills the fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class DialogReminderSelectNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRecyler;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final View viewBar;

  /**
   * Protected because only a subclass that has already located the three views can supply them;
   * the superclass receives the component, the root and how many observable fields it tracks.
   */
  protected DialogReminderSelectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRecyler, RecyclerView rvSelectTime, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRecyler = rlRecyler;
    this.rvSelectTime = rvSelectTime;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogReminderSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the component-taking overload so the default component is used when the caller
    // supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReminderSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, yet the returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<DialogReminderSelectNewBinding>inflateInternal(inflater, R.layout.dialog_reminder_select_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReminderSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReminderSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReminderSelectNewBinding>inflateInternal(inflater, R.layout.dialog_reminder_select_new, null, false, component);
  }

  public static DialogReminderSelectNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReminderSelectNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, which is cast back
    // to this type.
    return (DialogReminderSelectNewBinding)bind(component, view, R.layout.dialog_reminder_select_new);
  }
}
