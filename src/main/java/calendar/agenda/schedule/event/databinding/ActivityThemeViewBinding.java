/*
 * Inflates the activity_theme_view layout and gives typed access to its ConstraintLayout root and
 * ten child views, among them a toolbar, a preview image inside a card, a colour list and a banner
 * area. Both inflate overloads end in bind. bind looks each required child up by id and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are final, so one binding always refers to the views of
 * one inflated layout.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ActivityThemeViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers receive the root already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final CardView mCardPreview;

  @NonNull
  public final RecyclerView mRecyclerViewColors;

  @NonNull
  public final TextView mTVAd;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final TextView txtApply;

  private ActivityThemeViewBinding(@NonNull ConstraintLayout rootView, @NonNull View adBoarder,
      @NonNull View adBoarder1, @NonNull FrameLayout frameBannerContainer,
      @NonNull ImageView imgPreview, @NonNull CardView mCardPreview,
      @NonNull RecyclerView mRecyclerViewColors, @NonNull TextView mTVAd,
      @NonNull Toolbar mToolbar, @NonNull RelativeLayout relativeBanner,
      @NonNull TextView txtApply) {
    this.rootView = rootView;
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.frameBannerContainer = frameBannerContainer;
    this.imgPreview = imgPreview;
    this.mCardPreview = mCardPreview;
    this.mRecyclerViewColors = mRecyclerViewColors;
    this.mTVAd = mTVAd;
    this.mToolbar = mToolbar;
    this.relativeBanner = relativeBanner;
    this.txtApply = txtApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the result
    // wraps the layout root rather than the parent; parent still supplies the root's layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_theme_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeViewBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break the failure path knows which view was absent.
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the constructor call
    // and falling through to the exception below.
    missingId: {
      // Checks run in this fixed order, so when several views are absent only the first in the
      // sequence is reported; for example, with both imgPreview and txtApply missing, the message
      // names imgPreview.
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

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.mCardPreview;
      CardView mCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (mCardPreview == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewColors;
      RecyclerView mRecyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewColors == null) {
        break missingId;
      }

      id = R.id.mTVAd;
      TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
      if (mTVAd == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.relativeBanner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      id = R.id.txtApply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new ActivityThemeViewBinding((ConstraintLayout) rootView, adBoarder, adBoarder1,
          frameBannerContainer, imgPreview, mCardPreview, mRecyclerViewColors, mTVAd, mToolbar,
          relativeBanner, txtApply);
    }
    // getResourceName returns the full "package:type/entry" name of the id, so the message is
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
