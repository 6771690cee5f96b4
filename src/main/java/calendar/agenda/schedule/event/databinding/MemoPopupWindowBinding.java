/*
 * Gives typed access to the memo popup layout: its ConstraintLayout root and twelve child views,
 * four images, four ConstraintLayouts and four texts. Both inflate overloads end in bind. bind can
 * also be called on its own with a root that was inflated elsewhere. It looks up each child by ID
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws,
 * naming the first ID not found, so a returned binding never has a null field.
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

public final class MemoPopupWindowBinding implements ViewBinding {
  /**
   * The root is private and is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout mCLArchived;

  @NonNull
  public final ConstraintLayout mCLCreateTag;

  @NonNull
  public final ConstraintLayout mCLDelete;

  @NonNull
  public final ConstraintLayout mCLManageTag;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null child before calling it.
   */
  private MemoPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout mCLArchived,
      @NonNull ConstraintLayout mCLCreateTag, @NonNull ConstraintLayout mCLDelete,
      @NonNull ConstraintLayout mCLManageTag, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.mCLArchived = mCLArchived;
    this.mCLCreateTag = mCLCreateTag;
    this.mCLDelete = mCLDelete;
    this.mCLManageTag = mCLManageTag;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * getRoot returns the narrowed ConstraintLayout type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the returned root has no parent.
   */
  @NonNull
  public static MemoPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. That way inflate returns the
    // layout's own root rather than parent, and bind needs that root. A given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.memo_popup_window, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoPopupWindowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Any failed lookup leaves this block and goes straight to the throw below, with id holding
    // the ID being searched. For example, if imageView5 and imageView7 are found but imageView8 is
    // not, id is R.id.imageView8 and the later lookups never run.
    missingId: {
      id = R.id.imageView5;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when nothing matches.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.mCLArchived;
      ConstraintLayout mCLArchived = ViewBindings.findChildViewById(rootView, id);
      if (mCLArchived == null) {
        break missingId;
      }

      id = R.id.mCLCreateTag;
      ConstraintLayout mCLCreateTag = ViewBindings.findChildViewById(rootView, id);
      if (mCLCreateTag == null) {
        break missingId;
      }

      id = R.id.mCLDelete;
      ConstraintLayout mCLDelete = ViewBindings.findChildViewById(rootView, id);
      if (mCLDelete == null) {
        break missingId;
      }

      id = R.id.mCLManageTag;
      ConstraintLayout mCLManageTag = ViewBindings.findChildViewById(rootView, id);
      if (mCLManageTag == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // twelve children were found.
      return new MemoPopupWindowBinding((ConstraintLayout) rootView, imageView5, imageView7,
          imageView8, imageView9, mCLArchived, mCLCreateTag, mCLDelete, mCLManageTag, textView3,
          textView5, textView8, textView9);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
