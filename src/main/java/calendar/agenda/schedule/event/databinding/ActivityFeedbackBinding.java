/*
 * Gives typed access to the eleven ID'd views of the activity_feedback layout, rooted in a
 * LinearLayout, including a RotationRatingBar from the app's rating package. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by ID in turn, builds the
 * holder when all are present and throws with the first missing ID otherwise. After that the
 * holder only hands out the same view references, and getRoot returns the root for use as content.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.rating.RotationRatingBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtSuggestion;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RotationRatingBar mRatingBar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtFeature;

  @NonNull
  public final TextView txtOverAll;

  @NonNull
  public final TextView txtProper;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtUI;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtSuggestion,
      @NonNull ImageView icBack, @NonNull RotationRatingBar mRatingBar,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView txtFeature, @NonNull TextView txtOverAll, @NonNull TextView txtProper,
      @NonNull TextView txtSpeed, @NonNull TextView txtUI) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtSuggestion = edtSuggestion;
    this.icBack = icBack;
    this.mRatingBar = mRatingBar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtFeature = txtFeature;
    this.txtOverAll = txtOverAll;
    this.txtProper = txtProper;
    this.txtSpeed = txtSpeed;
    this.txtUI = txtUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root equal to the layout's own root,
    // which bind requires. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Lookups run in this fixed order starting with btnSubmit, so if several views are missing
    // only the earliest is named in the exception.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtSuggestion;
      EditText edtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (edtSuggestion == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      // findChildViewById is generic, so if the view with this ID is not a RotationRatingBar, the
      // assignment fails with a ClassCastException rather than yielding null.
      RotationRatingBar mRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtFeature;
      TextView txtFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtFeature == null) {
        break missingId;
      }

      id = R.id.txtOverAll;
      TextView txtOverAll = ViewBindings.findChildViewById(rootView, id);
      if (txtOverAll == null) {
        break missingId;
      }

      id = R.id.txtProper;
      TextView txtProper = ViewBindings.findChildViewById(rootView, id);
      if (txtProper == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtUI;
      TextView txtUI = ViewBindings.findChildViewById(rootView, id);
      if (txtUI == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, edtSuggestion, icBack,
          mRatingBar, toolbarLayout, toolbarTitle, txtFeature, txtOverAll, txtProper, txtSpeed,
          txtUI);
    }
    // getResourceName turns the numeric ID into package:type/name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
