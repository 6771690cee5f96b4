/*
 * View-binding holder for grid_item_signature_color. inflate always inflates detached and attaches
 * by hand if asked. bind looks up each required child by id and throws NullPointerException naming
 * the first one absent. The root LinearLayout is returned by getRoot and also exposed as loutMain,
 * so both refer to the same view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class GridItemSignatureColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout loutMain;

  private GridItemSignatureColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llColor, @NonNull LinearLayout loutMain) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llColor = llColor;
    this.loutMain = loutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSignatureColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSignatureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the item view itself, which bind
    // needs, while parent still supplies layout parameters. If attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.grid_item_signature_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSignatureColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, which
    // reports whichever id was assigned last.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      // No lookup is needed because the root is loutMain. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      LinearLayout loutMain = (LinearLayout) rootView;

      return new GridItemSignatureColorBinding((LinearLayout) rootView, ivSelect, llColor,
          loutMain);
    }
    // Turns the numeric id into its resource name, so the message names the view, for example
    // ll_color, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
