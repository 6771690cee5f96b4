/*
 * View-binding holder for grid_item_theme, whose root is a CardView returned by getRoot and also
 * exposed as mCardView. inflate inflates detached, adds the view to parent only on request, and
 * then passes it to bind. bind requires the imgSelect, imgThumb and mProgressBar children, checks
 * them in that order, and throws NullPointerException naming the first one missing.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class GridItemThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ProgressBar mProgressBar;

  private GridItemThemeBinding(@NonNull CardView rootView, @NonNull ImageView imgSelect,
      @NonNull ImageView imgThumb, @NonNull CardView mCardView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgThumb = imgThumb;
    this.mCardView = mCardView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the card itself, not parent. Attaching is done by
    // hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both images exist but the progress bar does not, id still holds R.id.mProgressBar when
    // the block is left, so that name is the one reported.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // The card is the root view itself, so it is cast rather than looked up. A root of another
      // type raises ClassCastException.
      CardView mCardView = (CardView) rootView;

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      return new GridItemThemeBinding((CardView) rootView, imgSelect, imgThumb, mCardView,
          mProgressBar);
    }
    // Only the first missing view is reported, because the block is left on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
