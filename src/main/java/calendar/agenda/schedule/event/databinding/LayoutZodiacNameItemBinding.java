/*
 * Binds layout_zodiac_name_item to an ImageView, a TextView and its ConstraintLayout root. inflate
 * builds the tree and calls bind, which requires both children and throws naming the first one
 * absent.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class LayoutZodiacNameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIVZodiacIcon;

  @NonNull
  public final TextView mTVZodiacName;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private LayoutZodiacNameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIVZodiacIcon, @NonNull TextView mTVZodiacName) {
    this.rootView = rootView;
    this.mIVZodiacIcon = mIVZodiacIcon;
    this.mTVZodiacName = mTVZodiacName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZodiacNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZodiacNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's own root; it is added to
    // parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zodiac_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZodiacNameItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // mIVZodiacIcon is searched first, so when both views are missing the message names
    // mIVZodiacIcon only.
    missingId: {
      id = R.id.mIVZodiacIcon;
      ImageView mIVZodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIVZodiacIcon == null) {
        break missingId;
      }

      id = R.id.mTVZodiacName;
      TextView mTVZodiacName = ViewBindings.findChildViewById(rootView, id);
      if (mTVZodiacName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new LayoutZodiacNameItemBinding((ConstraintLayout) rootView, mIVZodiacIcon,
          mTVZodiacName);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
