/*
 * Binds the activity_add_goal_new layout to typed fields using plain view binding, with no rebind
 * machinery. bind looks up each required child by id under the given root. It wraps the included
 * mainLayout in its own ContentAddGoalBinding. It builds the object only after every lookup has
 * succeeded; otherwise it throws an exception naming the missing id. inflate builds the view tree
 * and then defers to bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ActivityAddGoalNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final TextView mTVAd;

  /**
   * Holds a nested binding rather than a view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final ContentAddGoalBinding mainLayout;

  @NonNull
  public final RelativeLayout relativeBanner;

  /**
   * This is the same object as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ActivityAddGoalNewBinding(@NonNull ConstraintLayout rootView, @NonNull View adBoarder,
      @NonNull View adBoarder1, @NonNull FrameLayout frameBannerContainer,
      @NonNull TextView mTVAd, @NonNull ContentAddGoalBinding mainLayout,
      @NonNull RelativeLayout relativeBanner, @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.frameBannerContainer = frameBannerContainer;
    this.mTVAd = mTVAd;
    this.mainLayout = mainLayout;
    this.relativeBanner = relativeBanner;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. Inflating with attach set to true
    // would return the parent instead of the layout's own top view, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_goal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoalNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the missing view.
    missingId: {
      id = R.id.adBoarder;
      View adBoarder = ViewBindings.findChildViewById(rootView, id);
      if (adBoarder == null) {
        break missingId;
      }

      id = R.id.adBoarder1;
      View adBoarder1 = ViewBindings.findChildViewById(rootView, id);
      if (adBoarder1 == null) {
        break missingId;
      }

      id = R.id.frameBannerContainer;
      FrameLayout frameBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameBannerContainer == null) {
        break missingId;
      }

      id = R.id.mTVAd;
      TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
      if (mTVAd == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // The included view is bound to its own class here, before the remaining lookups run.
      ContentAddGoalBinding binding_mainLayout = ContentAddGoalBinding.bind(mainLayout);

      id = R.id.relativeBanner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other type raises ClassCastException here
      // instead of the missing-id error.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ActivityAddGoalNewBinding((ConstraintLayout) rootView, adBoarder, adBoarder1,
          frameBannerContainer, mTVAd, binding_mainLayout, relativeBanner, viewContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
