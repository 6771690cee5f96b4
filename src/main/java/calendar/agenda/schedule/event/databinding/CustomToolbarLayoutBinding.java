/*
 * Gives typed access to the three required children of the custom_toolbar_layout resource, whose
 * root must be a ConstraintLayout. inflate builds the tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child by id in declaration order and either wraps
 * them in a new binding or throws naming the first id not found.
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

public final class CustomToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveGoalToolbar;

  @NonNull
  public final ImageView ivBackToolbar;

  @NonNull
  public final TextView tvTitleToolbarCustom;

  private CustomToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveGoalToolbar, @NonNull ImageView ivBackToolbar,
      @NonNull TextView tvTitleToolbarCustom) {
    this.rootView = rootView;
    this.btnSaveGoalToolbar = btnSaveGoalToolbar;
    this.ivBackToolbar = ivBackToolbar;
    this.tvTitleToolbarCustom = tvTitleToolbarCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be turned into LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies LayoutParams. The manual addView
    // below keeps attached and detached results identical, and a true flag with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so after a break it identifies the
    // missing view for the message below.
    missingId: {
      id = R.id.btnSaveGoalToolbar;
      TextView btnSaveGoalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGoalToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackToolbar;
      ImageView ivBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbarCustom;
      TextView tvTitleToolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarCustom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomToolbarLayoutBinding((ConstraintLayout) rootView, btnSaveGoalToolbar,
          ivBackToolbar, tvTitleToolbarCustom);
    }
    // The resource name makes the message readable where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
