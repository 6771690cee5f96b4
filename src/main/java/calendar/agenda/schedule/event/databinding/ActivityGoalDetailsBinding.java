/*
 * Declares the data-binding holder type for the activity_goal_details layout: eighteen final view
 * fields, among them a RecyclerView and a FrameLayout, plus static factories. A concrete subclass
 * finds and casts the views and passes them to the protected constructor. The inflate and bind
 * factories each end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_goal_details. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class ActivityGoalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionCompleteGoal;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout alertEventLayout;

  @NonNull
  public final TextView eventAlert;

  @NonNull
  public final TextView goalDuration;

  @NonNull
  public final TextView goalName;

  @NonNull
  public final RecyclerView goalProgressView;

  @NonNull
  public final TextView goalRepeat;

  @NonNull
  public final TextView goalTime;

  @NonNull
  public final ImageView goalTitleIcon;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final LinearLayout repeatEventLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Each field is assigned once here from views the subclass has already found. _localFieldCount
   * goes to the base class as the number of observed local fields.
   */
  protected ActivityGoalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionCompleteGoal, ImageView actionDelete, ImageView actionEdit,
      FrameLayout adLayout, LinearLayout alertEventLayout, TextView eventAlert,
      TextView goalDuration, TextView goalName, RecyclerView goalProgressView, TextView goalRepeat,
      TextView goalTime, ImageView goalTitleIcon, ImageView icBack, ImageView ivNotification,
      ImageView ivRepeat, LinearLayout repeatEventLayout, LinearLayout toolbarLayout,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCompleteGoal = actionCompleteGoal;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.adLayout = adLayout;
    this.alertEventLayout = alertEventLayout;
    this.eventAlert = eventAlert;
    this.goalDuration = goalDuration;
    this.goalName = goalName;
    this.goalProgressView = goalProgressView;
    this.goalRepeat = goalRepeat;
    this.goalTime = goalTime;
    this.goalTitleIcon = goalTitleIcon;
    this.icBack = icBack;
    this.ivNotification = ivNotification;
    this.ivRepeat = ivRepeat;
    this.repeatEventLayout = repeatEventLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_goal_details under root, attaching when
    // attachToRoot is true, and returns the binding registered for that layout.
    return ViewDataBinding.<ActivityGoalDetailsBinding>inflateInternal(inflater, R.layout.activity_goal_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot to a hierarchy.
    return ViewDataBinding.<ActivityGoalDetailsBinding>inflateInternal(inflater, R.layout.activity_goal_details, null, false, component);
  }

  public static ActivityGoalDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.activity_goal_details being a
    // subclass of this type.
    return (ActivityGoalDetailsBinding)bind(component, view, R.layout.activity_goal_details);
  }
}
