/*
 * View binding for dialog_theme, holding two ShapeableImageView children (imgClose and mLottie)
 * and two TextViews (textView and txtTry) under a ConstraintLayout root. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each child in turn and either returns
 * the binding or throws with the name of the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgClose;

  @NonNull
  public final ShapeableImageView mLottie;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtTry;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgClose, @NonNull ShapeableImageView mLottie,
      @NonNull TextView textView, @NonNull TextView txtTry) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mLottie = mLottie;
    this.textView = textView;
    this.txtTry = txtTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached at inflation; attachToParent adds it afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below, with id left at the failing
    // lookup; for example, if imgClose and mLottie are found but textView is absent, id equals
    // R.id.textView.
    missingId: {
      id = R.id.imgClose;
      ShapeableImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mLottie;
      ShapeableImageView mLottie = ViewBindings.findChildViewById(rootView, id);
      if (mLottie == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtTry;
      TextView txtTry = ViewBindings.findChildViewById(rootView, id);
      if (txtTry == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DialogThemeBinding((ConstraintLayout) rootView, imgClose, mLottie, textView,
          txtTry);
    }
    // The message is built from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
