/*
 * Gives typed access to the ImageView, LinearLayout and TextView of the goal repeat selection
 * item, and builds instances only through its static factories. inflate goes through
 * inflateInternal with list_item_goal_repeat_selection, and bind asks the library to bind an
 * existing view against that layout and casts the result. The overloads without a component
 * delegate after adding DataBindingUtil's default component, so every path reaches one of the two
 * overloads marked @Deprecated.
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

public abstract class ListItemGoalRepeatSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRadSelect;

  @NonNull
  public final LinearLayout llTimeGoal;

  @NonNull
  public final TextView tvGoalTime;

  /**
   * The views are found before this call; the constructor passes the component, the root and the
   * field count to the superclass and keeps the three references.
   */
  protected ListItemGoalRepeatSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRadSelect, LinearLayout llTimeGoal, TextView tvGoalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadSelect = ivRadSelect;
    this.llTimeGoal = llTimeGoal;
    this.tvGoalTime = tvGoalTime;
  }

  @NonNull
  public static ListItemGoalRepeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot unchanged, so when it is true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoalRepeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGoalRepeatSelectionBinding>inflateInternal(inflater, R.layout.list_item_goal_repeat_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGoalRepeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoalRepeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated with a null root and left detached.
    return ViewDataBinding.<ListItemGoalRepeatSelectionBinding>inflateInternal(inflater, R.layout.list_item_goal_repeat_selection, null, false, component);
  }

  public static ListItemGoalRepeatSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoalRepeatSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view uses the layout id to choose the binding, and the result is cast to
    // this type.
    return (ListItemGoalRepeatSelectionBinding)bind(component, view, R.layout.list_item_goal_repeat_selection);
  }
}
