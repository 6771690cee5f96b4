/*
 * View-binding holder for grid_item_theme_thumb, whose root is a LinearLayout. Unlike
 * grid_item_theme, the CardView here is a child found by id rather than the root. bind requires
 * imgSelect, imgThumb and mCardView, checks them in that order, and throws NullPointerException
 * naming the first one missing. inflate always inflates detached and attaches to parent only on
 * request.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class GridItemThemeThumbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final CardView mCardView;

  private GridItemThemeThumbBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull ImageView imgThumb, @NonNull CardView mCardView) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgThumb = imgThumb;
    this.mCardView = mCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemThemeThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemThemeThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the item view that bind expects; parent still lends
    // layout parameters.
    View root = inflater.inflate(R.layout.grid_item_theme_thumb, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemThemeThumbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still set to that view, which decides the name in the
    // error message.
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

      // The card must sit under the root here. A layout whose root is the card would fail this
      // lookup, because the search starts from the root's children.
      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout; otherwise it throws ClassCastException
      // instead of the missing-view error.
      return new GridItemThemeThumbBinding((LinearLayout) rootView, imgSelect, imgThumb,
          mCardView);
    }
    // Converts the id to its resource name so the exception message names the absent view, such as
    // mCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
