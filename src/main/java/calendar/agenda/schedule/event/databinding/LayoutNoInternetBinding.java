/*
 * Wraps the no-internet layout by finding its one required TextView by id and keeping it with the
 * root. Callers either inflate the layout through inflate, which may attach it to a parent, or
 * pass an already inflated view to bind. Both paths end in bind, which throws if that view is
 * absent.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

/**
 * Holds the child views of R.layout.layout_no_internet. The layout's root must be a LinearLayout.
 */
public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTVTryAgain;

  private LayoutNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTVTryAgain) {
    this.rootView = rootView;
    this.mTVTryAgain = mTVTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the inflated view, not
    // the parent, becomes the root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.mTVTryAgain;
      TextView mTVTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (mTVTryAgain == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new LayoutNoInternetBinding((LinearLayout) rootView, mTVTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
