/*
 * Declares the data-binding base type for dialog_date_select_new, with fields for two text
 * actions, a CalendarView and the FrameLayout root. Each inflate or bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(); the others are deprecated.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class DialogDateSelectNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDone;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only stores the views handed in by a subclass; the superclass receives the component, the root
   * and the observable field count.
   */
  protected DialogDateSelectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionCancel, TextView actionDone, CalendarView calendarViewNew,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.calendarViewNew = calendarViewNew;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogDateSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is handled by inflateInternal according to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectNewBinding>inflateInternal(inflater, R.layout.dialog_date_select_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, so the call lands in the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the result stays detached until the caller adds getRoot().
    return ViewDataBinding.<DialogDateSelectNewBinding>inflateInternal(inflater, R.layout.dialog_date_select_new, null, false, component);
  }

  @NonNull
  public static DialogDateSelectNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_date_select_new, because the binding is
    // resolved by that layout ID.
    return (DialogDateSelectNewBinding)bind(component, view, R.layout.dialog_date_select_new);
  }
}
