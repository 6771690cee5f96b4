/*
 * View binding for dialog_thanks_feedback, giving typed access to a LottieAnimationView, a close
 * ImageView and a TextView under a ConstraintLayout root. inflate creates the tree without
 * attaching it and optionally adds it to parent. bind then resolves the three children by id, or
 * throws with the name of the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;

public final class DialogThanksFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView img;

  @NonNull
  public final ImageView mIVClose;

  @NonNull
  public final TextView txt;

  private DialogThanksFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView img, @NonNull ImageView mIVClose, @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.mIVClose = mIVClose;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_thanks_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanksFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view; img is
    // checked first, then mIVClose, then txt.
    missingId: {
      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mIVClose;
      ImageView mIVClose = ViewBindings.findChildViewById(rootView, id);
      if (mIVClose == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DialogThanksFeedbackBinding((ConstraintLayout) rootView, img, mIVClose, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txt yields a NullPointerException whose message ends with the
    // resource entry name txt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
