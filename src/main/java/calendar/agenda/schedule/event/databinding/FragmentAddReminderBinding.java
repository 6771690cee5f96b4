/*
 * Declares the typed view fields of the fragment_add_reminder layout on top of the data binding
 * runtime. Its static inflate and bind methods obtain the instance from ViewDataBinding, which
 * chooses the implementation by layout id, so this abstract class is never constructed directly.
 * Every path passes a binding component: the default one from DataBindingUtil, unless a deprecated
 * overload is given another.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Abstract, so instances come only from the static methods below, which let the data binding
 * runtime pick the concrete subclass.
 */
public abstract class FragmentAddReminderBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTitle;

  @NonNull
  public final LinearLayout linearSaveReminder;

  @NonNull
  public final SwitchCompat mSwitchAllDay;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ConstraintLayout timeSelectViewLayout;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView txtSubSave;

  @NonNull
  public final View viewBar;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields that the
   * subclass tracks. The view arguments are stored as given, with no null checks here.
   */
  protected FragmentAddReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addTitle, LinearLayout linearSaveReminder, SwitchCompat mSwitchAllDay,
      TextView textView10, ConstraintLayout timeSelectViewLayout, ImageView titleIcon,
      ConstraintLayout titleLayout, TextView txtSubSave, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTitle = addTitle;
    this.linearSaveReminder = linearSaveReminder;
    this.mSwitchAllDay = mSwitchAllDay;
    this.textView10 = textView10;
    this.timeSelectViewLayout = timeSelectViewLayout;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.txtSubSave = txtSubSave;
    this.viewBar = viewBar;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded to the runtime, so attaching is not done by a separate addView
    // in this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the runtime which binding implementation to create for the inflated
    // view.
    return ViewDataBinding.<FragmentAddReminderBinding>inflateInternal(inflater, R.layout.fragment_add_reminder, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is left unattached and gets no container layout
    // params.
    return ViewDataBinding.<FragmentAddReminderBinding>inflateInternal(inflater, R.layout.fragment_add_reminder, null, false, component);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_reminder, since the runtime maps
    // the view and layout id to the matching binding.
    return (FragmentAddReminderBinding)bind(component, view, R.layout.fragment_add_reminder);
  }
}
