/*
 * View-binding holder for the activity_set_goal_new layout. inflate builds the hierarchy and bind
 * locates each required child by id in a fixed order, stopping at the first one absent and
 * throwing with that id's resource name. The child with id mainLayout is wrapped in its own
 * ContentSetGoalBinding, so its children are resolved during the same bind. The root view is
 * stored twice, as the private rootView returned by getRoot and as the public viewContainer.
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

public final class ActivitySetGoalNewBinding implements ViewBinding {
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
   * Holds a nested binding rather than a View, so the content views are reached as mainLayout's
   * own fields.
   */
  @NonNull
  public final ContentSetGoalBinding mainLayout;

  @NonNull
  public final RelativeLayout relativeBanner;

  /**
   * The same object as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ActivitySetGoalNewBinding(@NonNull ConstraintLayout rootView, @NonNull View adBoarder,
      @NonNull View adBoarder1, @NonNull FrameLayout frameBannerContainer, @NonNull TextView mTVAd,
      @NonNull ContentSetGoalBinding mainLayout, @NonNull RelativeLayout relativeBanner,
      @NonNull ConstraintLayout viewContainer) {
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
  public static ActivitySetGoalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGoalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds root by hand, so bind always receives the layout root
    // itself. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_goal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGoalNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names exactly the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      id = R.id.adBoarder;
      // findChildViewById searches the descendants of rootView, not only its direct children.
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
      // The nested bind resolves the content layout's own required views and may throw for those
      // as well.
      ContentSetGoalBinding binding_mainLayout = ContentSetGoalBinding.bind(mainLayout);

      id = R.id.relativeBanner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails this cast with a
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new ActivitySetGoalNewBinding((ConstraintLayout) rootView, adBoarder, adBoarder1,
          frameBannerContainer, mTVAd, binding_mainLayout, relativeBanner, viewContainer);
    }
    // getResourceName yields the full package:type/entry form, so the message names an id such as
    // the package's id/adBoarder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
