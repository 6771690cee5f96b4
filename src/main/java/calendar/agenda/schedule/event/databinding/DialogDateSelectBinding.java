/*
 * Declares the data-binding base type for the dialog_date_select layout, with fourteen view
 * fields: a calendar, action and section layouts, and label texts under a FrameLayout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource ID. Those calls return a subclass instance, and its constructor fills the
 * fields. The overloads without a component argument pass DataBindingUtil.getDefaultComponent();
 * the overloads that take a component are deprecated.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionCancel;

  @NonNull
  public final LinearLayout actionDone;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final LinearLayout repeateLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView selectReminder;

  @NonNull
  public final TextView selectReminderType;

  @NonNull
  public final TextView selectRepeat;

  @NonNull
  public final TextView selectRepeatType;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView selectTimeType;

  @NonNull
  public final TextView txtSubCancel;

  @NonNull
  public final TextView txtSubSave;

  /**
   * Only stores the views a subclass hands in. _localFieldCount tells the base class how many
   * observable fields to track, and DialogDateSelectBindingImpl passes zero.
   */
  protected DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionCancel, LinearLayout actionDone, CalendarView calendarViewNew,
      LinearLayout reminderLayout, LinearLayout repeateLayout, FrameLayout rootLayout,
      TextView selectReminder, TextView selectReminderType, TextView selectRepeat,
      TextView selectRepeatType, TextView selectTime, TextView selectTimeType,
      TextView txtSubCancel, TextView txtSubSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionDone = actionDone;
    this.calendarViewNew = calendarViewNew;
    this.reminderLayout = reminderLayout;
    this.repeateLayout = repeateLayout;
    this.rootLayout = rootLayout;
    this.selectReminder = selectReminder;
    this.selectReminderType = selectReminderType;
    this.selectRepeat = selectRepeat;
    this.selectRepeatType = selectRepeatType;
    this.selectTime = selectTime;
    this.selectTimeType = selectTimeType;
    this.txtSubCancel = txtSubCancel;
    this.txtSubSave = txtSubSave;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attaching here is left to inflateInternal through
    // attachToRoot instead of a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so the call lands in the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result stays detached until the
    // caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, null, false, component);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_date_select, because the
    // binding is resolved by that layout ID.
    return (DialogDateSelectBinding)bind(component, view, R.layout.dialog_date_select);
  }
}
