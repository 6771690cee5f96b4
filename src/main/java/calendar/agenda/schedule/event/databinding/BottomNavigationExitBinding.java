/*
 * Gives typed access to the views of the bottom_navigation_exit layout: its LinearLayout root, a
 * RelativeLayout adLayout, an inner linearLayout3 and the tvExit label. Both inflate overloads
 * produce a detached root view and pass it to bind, which checks the three children in order and
 * only then calls the private constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class BottomNavigationExitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a root of another class
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvExit;

  private BottomNavigationExitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.linearLayout3 = linearLayout3;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so root is the layout's own root and not parent;
    // attaching is done by hand below so bind still receives the right view.
    View root = inflater.inflate(R.layout.bottom_navigation_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so no field of the new instance is null.
      return new BottomNavigationExitBinding((LinearLayout) rootView, adLayout, linearLayout3,
          tvExit);
    }
    // Turns the numeric id left in id by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
