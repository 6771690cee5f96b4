/*
 * Holds typed references to the views of the goal to-do layout, whose root is a CoordinatorLayout.
 * Callers either call inflate, which hands the new root to bind, or call bind on a view that is
 * already inflated. bind looks up each required child by ID in a fixed order and stops at the
 * first one it cannot find, turning that ID into a resource name for a NullPointerException. When
 * every view is found, bind passes them all to the private constructor, which only stores them.
 * The toolbar view is wrapped in its own CustomToolbarLayoutBinding instead of being kept as a
 * plain view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityGoalToDoBinding implements ViewBinding {
  /**
   * The view that getRoot returns. bind passes the same CoordinatorLayout object here and to
   * viewContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablMain;

  @NonNull
  public final TextView btnSaveGoal;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding over the toolbar view, built by CustomToolbarLayoutBinding.bind inside bind.
   * Views beneath the toolbar are reached through this object's fields, not through fields of this
   * class.
   */
  @NonNull
  public final CustomToolbarLayoutBinding customLayoutToolbar;

  @NonNull
  public final EditText etTitleView;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final ImageView ivBackGoal;

  @NonNull
  public final LinearLayout llSelectClock;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectReminder;

  @NonNull
  public final LinearLayout llSelectRepeat;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final RelativeLayout rlClock;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * Declared as a LinearLayout, matching the type that bind assigns for R.id.rlDayShift. Using it
   * as a RelativeLayout would need a cast that fails.
   */
  @NonNull
  public final LinearLayout rlDayShift;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlReminder;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvAnytime;

  @NonNull
  public final TextView tvEvening;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvSelectClock;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectReminder;

  @NonNull
  public final TextView tvSelectRepeat;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * The root itself, not a child. bind casts rootView instead of looking up an ID, so this field
   * and rootView always refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout viewContainer;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view
   * against null. Each argument is stored unchanged, with no further checks.
   */
  private ActivityGoalToDoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablMain,
      @NonNull TextView btnSaveGoal, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomToolbarLayoutBinding customLayoutToolbar, @NonNull EditText etTitleView,
      @NonNull ImageView goalImage, @NonNull ImageView ivBackGoal,
      @NonNull LinearLayout llSelectClock, @NonNull LinearLayout llSelectDate,
      @NonNull LinearLayout llSelectReminder, @NonNull LinearLayout llSelectRepeat,
      @NonNull LinearLayout llSelectTime, @NonNull NestedScrollView nestedSV,
      @NonNull RelativeLayout rlClock, @NonNull RelativeLayout rlDate,
      @NonNull LinearLayout rlDayShift, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlReminder, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlTime, @NonNull TextView toolbarTitle, @NonNull TextView tvAfternoon,
      @NonNull TextView tvAnytime, @NonNull TextView tvEvening, @NonNull TextView tvMorning,
      @NonNull TextView tvSelectClock, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectReminder, @NonNull TextView tvSelectRepeat,
      @NonNull TextView tvSelectTime, @NonNull CoordinatorLayout viewContainer) {
    this.rootView = rootView;
    this.ablMain = ablMain;
    this.btnSaveGoal = btnSaveGoal;
    this.clAll = clAll;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.customLayoutToolbar = customLayoutToolbar;
    this.etTitleView = etTitleView;
    this.goalImage = goalImage;
    this.ivBackGoal = ivBackGoal;
    this.llSelectClock = llSelectClock;
    this.llSelectDate = llSelectDate;
    this.llSelectReminder = llSelectReminder;
    this.llSelectRepeat = llSelectRepeat;
    this.llSelectTime = llSelectTime;
    this.nestedSV = nestedSV;
    this.rlClock = rlClock;
    this.rlDate = rlDate;
    this.rlDayShift = rlDayShift;
    this.rlMain = rlMain;
    this.rlReminder = rlReminder;
    this.rlRepeat = rlRepeat;
    this.rlTime = rlTime;
    this.toolbarTitle = toolbarTitle;
    this.tvAfternoon = tvAfternoon;
    this.tvAnytime = tvAnytime;
    this.tvEvening = tvEvening;
    this.tvMorning = tvMorning;
    this.tvSelectClock = tvSelectClock;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectReminder = tvSelectReminder;
    this.tvSelectRepeat = tvSelectRepeat;
    this.tvSelectTime = tvSelectTime;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that was passed to bind, the top view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityGoalToDoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and attaches by hand afterwards, so root is
    // the layout's own top view and not the parent. bind needs that top view to be the
    // CoordinatorLayout, because it casts it.
    View root = inflater.inflate(R.layout.activity_goal_to_do, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view fails only after
    // attaching has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityGoalToDoBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // A labeled block: any break missingId skips the return at the end and falls through to the
    // exception below it.
    missingId: {
      id = R.id.ablMain;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The assignment casts to the declared type, so a view of another type with this ID
      // throws a ClassCastException here.
      AppBarLayout ablMain = ViewBindings.findChildViewById(rootView, id);
      if (ablMain == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, and only the first missing ID is
      // reported. For example, if both btnSaveGoal and clAll were absent, the message would name
      // only btnSaveGoal.
      id = R.id.btnSaveGoal;
      TextView btnSaveGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGoal == null) {
        break missingId;
      }

      id = R.id.clAll;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.customLayoutToolbar;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View customLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutToolbar == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind is reached only with a non-null view
      // and before the remaining lookups.
      CustomToolbarLayoutBinding binding_customLayoutToolbar = CustomToolbarLayoutBinding.bind(customLayoutToolbar);

      id = R.id.etTitleView;
      EditText etTitleView = ViewBindings.findChildViewById(rootView, id);
      if (etTitleView == null) {
        break missingId;
      }

      id = R.id.goalImage;
      ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = R.id.ivBackGoal;
      ImageView ivBackGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGoal == null) {
        break missingId;
      }

      id = R.id.llSelectClock;
      LinearLayout llSelectClock = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClock == null) {
        break missingId;
      }

      id = R.id.llSelectDate;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.llSelectReminder;
      LinearLayout llSelectReminder = ViewBindings.findChildViewById(rootView, id);
      if (llSelectReminder == null) {
        break missingId;
      }

      id = R.id.llSelectRepeat;
      LinearLayout llSelectRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat == null) {
        break missingId;
      }

      id = R.id.llSelectTime;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.rlClock;
      RelativeLayout rlClock = ViewBindings.findChildViewById(rootView, id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the view with this ID must be a LinearLayout or the
      // assignment throws.
      id = R.id.rlDayShift;
      LinearLayout rlDayShift = ViewBindings.findChildViewById(rootView, id);
      if (rlDayShift == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlReminder;
      RelativeLayout rlReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlReminder == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAfternoon;
      TextView tvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tvAnytime;
      TextView tvAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnytime == null) {
        break missingId;
      }

      id = R.id.tvEvening;
      TextView tvEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvEvening == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvSelectClock;
      TextView tvSelectClock = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClock == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSelectReminder;
      TextView tvSelectReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReminder == null) {
        break missingId;
      }

      id = R.id.tvSelectRepeat;
      TextView tvSelectRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRepeat == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as viewContainer. The cast throws a
      // ClassCastException if bind is given a root that is not a CoordinatorLayout.
      CoordinatorLayout viewContainer = (CoordinatorLayout) rootView;

      // Reached only when all 33 lookups succeed. rootView is cast again for the first argument,
      // which gives the same object as viewContainer.
      return new ActivityGoalToDoBinding((CoordinatorLayout) rootView, ablMain, btnSaveGoal, clAll,
          clHeader, clTitle, collapsingToolbar, binding_customLayoutToolbar, etTitleView, goalImage,
          ivBackGoal, llSelectClock, llSelectDate, llSelectReminder, llSelectRepeat, llSelectTime,
          nestedSV, rlClock, rlDate, rlDayShift, rlMain, rlReminder, rlRepeat, rlTime, toolbarTitle,
          tvAfternoon, tvAnytime, tvEvening, tvMorning, tvSelectClock, tvSelectDate, tvSelectReminder,
          tvSelectRepeat, tvSelectTime, viewContainer);
    }
    // getResourceName turns the numeric ID kept in id into its resource name for the message. If
    // the ID has no name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is missing; only the resource name in the
    // message tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
