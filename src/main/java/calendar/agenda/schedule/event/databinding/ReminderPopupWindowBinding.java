/*
 * Gives typed access to the reminder popup layout's ConstraintLayout root and six child views: two
 * images, two ConstraintLayouts and two texts. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order and returns the binding only when all six exist; otherwise it
 * throws, naming the first ID it did not find.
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

public final class ReminderPopupWindowBinding implements ViewBinding {
  /**
   * The root is private and readable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout mCLDelete;

  @NonNull
  public final ConstraintLayout mCLEdit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * The constructor is private, so bind, which checks every child first, is the only source of
   * instances.
   */
  private ReminderPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ConstraintLayout mCLDelete, @NonNull ConstraintLayout mCLEdit,
      @NonNull TextView textView3, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.mCLDelete = mCLDelete;
    this.mCLEdit = mCLEdit;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root stays detached.
   */
  @NonNull
  public static ReminderPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's own root, which bind requires; a given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.reminder_popup_window, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderPopupWindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // If imageView5, imageView7 and mCLDelete are found but mCLEdit is not, the block exits with
    // id set to R.id.mCLEdit, and textView3 and textView5 are never searched.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.mCLDelete;
      ConstraintLayout mCLDelete = ViewBindings.findChildViewById(rootView, id);
      if (mCLDelete == null) {
        break missingId;
      }

      id = R.id.mCLEdit;
      ConstraintLayout mCLEdit = ViewBindings.findChildViewById(rootView, id);
      if (mCLEdit == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ReminderPopupWindowBinding((ConstraintLayout) rootView, imageView5, imageView7,
          mCLDelete, mCLEdit, textView3, textView5);
    }
    // Builds the message from the resource name of the ID that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
