/*
 * Binds a ConstraintLayout-rooted layout to typed fields for one image view and one text view.
 * Inflation goes through bind, which resolves both ids among the root's descendants. If either is
 * missing, it throws NullPointerException with the resource name of the first one it could not
 * find.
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

public final class LayoutFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIVFeature;

  @NonNull
  public final TextView mTVFeature;

  private LayoutFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIVFeature, @NonNull TextView mTVFeature) {
    this.rootView = rootView;
    this.mIVFeature = mIVFeature;
    this.mTVFeature = mTVFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and the inflater has no parent to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach lets parent supply layout params without adding the view. Adding is
    // done below only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mIVFeature;
      ImageView mIVFeature = ViewBindings.findChildViewById(rootView, id);
      if (mIVFeature == null) {
        break missingId;
      }

      id = R.id.mTVFeature;
      TextView mTVFeature = ViewBindings.findChildViewById(rootView, id);
      if (mTVFeature == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new LayoutFeatureItemBinding((ConstraintLayout) rootView, mIVFeature, mTVFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
