/*
 * Declares the data-binding holder type for the activity_goal layout: six public view fields plus
 * static factories, with binding behavior left to a concrete subclass. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_goal. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent.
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

import calendar.agenda.schedule.event.R;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityGoalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton addGoal;

  @NonNull
  public final WeekView goalWeekView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views arrive already found and cast by the subclass. _localFieldCount is passed to the base
   * class as the number of observed local fields.
   */
  protected ActivityGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, FloatingActionButton addGoal, WeekView goalWeekView,
      ImageView icBack, LinearLayout toolbarLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.addGoal = addGoal;
    this.goalWeekView = goalWeekView;
    this.icBack = icBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_goal and returns the binding registered for that
    // layout, cast to this type.
    return ViewDataBinding.<ActivityGoalBinding>inflateInternal(inflater, R.layout.activity_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<ActivityGoalBinding>inflateInternal(inflater, R.layout.activity_goal, null, false, component);
  }

  public static ActivityGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.activity_goal being a subclass of
    // this type.
    return (ActivityGoalBinding)bind(component, view, R.layout.activity_goal);
  }
}
