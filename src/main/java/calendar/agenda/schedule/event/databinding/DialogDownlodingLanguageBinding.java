/*
 * Binds the dialog_downloding_language layout, pairing a Lottie animation view with a text view
 * under a ConstraintLayout root. Inflating always goes through bind, which finds mLALoading and
 * then mTVLoading. It throws a NullPointerException naming whichever of those IDs is missing
 * first.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogDownlodingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView mLALoading;

  @NonNull
  public final TextView mTVLoading;

  private DialogDownlodingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView mLALoading, @NonNull TextView mTVLoading) {
    this.rootView = rootView;
    this.mLALoading = mLALoading;
    this.mTVLoading = mTVLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownlodingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownlodingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_downloding_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownlodingLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps id on the lookup that failed, so the exception below
    // can report it.
    missingId: {
      id = R.id.mLALoading;
      LottieAnimationView mLALoading = ViewBindings.findChildViewById(rootView, id);
      if (mLALoading == null) {
        break missingId;
      }

      id = R.id.mTVLoading;
      TextView mTVLoading = ViewBindings.findChildViewById(rootView, id);
      if (mTVLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogDownlodingLanguageBinding((ConstraintLayout) rootView, mLALoading,
          mTVLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
