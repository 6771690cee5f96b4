/*
 * Gives typed access to the three views of the goal reminder selection item (an ImageView, a
 * LinearLayout and a TextView) and creates instances through static inflate and bind factories
 * tied to list_item_goal_reminder_selection. The short overloads add the library's default
 * component and delegate to the overloads that take a component. Those call inflateInternal, or
 * the library's view-based bind, and cast the result. Its fields and factories have the same shape
 * as the repeat and time selection bindings in this package; only the layout resource differs.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ListItemGoalReminderSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRadSelect;

  @NonNull
  public final LinearLayout llTimeGoal;

  @NonNull
  public final TextView tvGoalTime;

  /**
   * Only stores the views it is passed, once the superclass has recorded the component, the root
   * and the count of observed fields.
   */
  protected ListItemGoalReminderSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRadSelect, LinearLayout llTimeGoal, TextView tvGoalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadSelect = ivRadSelect;
    this.llTimeGoal = llTimeGoal;
    this.tvGoalTime = tvGoalTime;
  }

  @NonNull
  public static ListItemGoalReminderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoalReminderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixed here is what distinguishes this binding from the repeat and time
    // selection ones.
    return ViewDataBinding.<ListItemGoalReminderSelectionBinding>inflateInternal(inflater, R.layout.list_item_goal_reminder_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGoalReminderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoalReminderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ListItemGoalReminderSelectionBinding>inflateInternal(inflater, R.layout.list_item_goal_reminder_selection, null, false, component);
  }

  public static ListItemGoalReminderSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoalReminderSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding for the view from this layout id, and the cast returns it as
    // this type.
    return (ListItemGoalReminderSelectionBinding)bind(component, view, R.layout.list_item_goal_reminder_selection);
  }
}
