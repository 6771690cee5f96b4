/*
 * Exposes typed fields for the views of the activity_notification_setting data-binding layout,
 * mostly SwitchCompat toggles, and static factories that create the binding. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those give R.layout.activity_notification_setting to ViewDataBinding and cast
 * what it returns. The final fields are set once, in the protected constructor, called by a
 * concrete subclass that has already found the views.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_notification_setting layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final SwitchCompat selectedCountryCount;

  @NonNull
  public final SwitchCompat switchBirthday;

  @NonNull
  public final SwitchCompat switchMeeting;

  @NonNull
  public final SwitchCompat switchReminder;

  @NonNull
  public final SwitchCompat switchTask;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Five SwitchCompat arguments sit next to each other; their order must match the field order,
   * because swapping any two still compiles and binds the wrong toggles.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack,
      TextView notificationTitle,
      SwitchCompat selectedCountryCount,
      SwitchCompat switchBirthday,
      SwitchCompat switchMeeting,
      SwitchCompat switchReminder,
      SwitchCompat switchTask,
      TextView toolbarTitle) {
    // _localFieldCount sets how many observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.notificationTitle = notificationTitle;
    this.selectedCountryCount = selectedCountryCount;
    this.switchBirthday = switchBirthday;
    this.switchMeeting = switchMeeting;
    this.switchReminder = switchReminder;
    this.switchTask = switchTask;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }

  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build for view; the cast narrows it to this type.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }
}
