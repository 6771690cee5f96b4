/*
 * Binds a LinearLayout-rooted layout to typed fields for one ImageView and one TextView. The
 * inflate methods inflate the layout, optionally attach it to a parent, and pass the root to bind.
 * bind finds both children by id, or throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class LayoutDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSelection;

  @NonNull
  public final TextView dateTimeText;

  private LayoutDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeSelection, @NonNull TextView dateTimeText) {
    this.rootView = rootView;
    this.closeSelection = closeSelection;
    this.dateTimeText = dateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the root alone. When attachToParent is true
    // the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // closeSelection is checked first, so if both views are absent the message names
      // closeSelection.
      id = R.id.closeSelection;
      ImageView closeSelection = ViewBindings.findChildViewById(rootView, id);
      if (closeSelection == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new LayoutDateSelectBinding((LinearLayout) rootView, closeSelection, dateTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
