/*
 * Binds the activity_subscription layout to typed view references. Each inflate overload builds
 * the view tree from that layout and passes its root to bind. bind looks up 31 child views by id
 * and hands them, with the root, to the private constructor, which only stores them in final
 * fields. A binding therefore exists only once every lookup has succeeded; otherwise bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding. getRoot
 * exposes the root ConstraintLayout for the caller to install.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

/**
 * Every instance comes from bind, because the constructor is private, so any binding a caller
 * holds has all its view fields set.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id has the same name in the layout; bind finds all of
   * them before construction, and as finals they never change for this binding.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final CheckBox mCBPrivacy;

  @NonNull
  public final ConstraintLayout mCL0;

  @NonNull
  public final ConstraintLayout mCL1;

  @NonNull
  public final ConstraintLayout mCL2;

  @NonNull
  public final ConstraintLayout mCL3;

  @NonNull
  public final ConstraintLayout mCL4;

  @NonNull
  public final ConstraintLayout mCL5;

  @NonNull
  public final ImageView mIVClose;

  @NonNull
  public final TextView mTVCancel;

  @NonNull
  public final TextView mTVContinue;

  @NonNull
  public final TextView mTVDetails;

  @NonNull
  public final TextView mTVOffer;

  @NonNull
  public final TextView mTVPrivacy;

  @NonNull
  public final TextView mTVRestore;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView9;

  /**
   * Does no null checks of its own and relies on bind, its only caller, having already rejected
   * any missing view; the argument order must match the call at the end of bind.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView17,
      @NonNull ImageView imageView19, @NonNull ImageView imageView21, @NonNull ImageView imageView23,
      @NonNull CheckBox mCBPrivacy, @NonNull ConstraintLayout mCL0, @NonNull ConstraintLayout mCL1,
      @NonNull ConstraintLayout mCL2, @NonNull ConstraintLayout mCL3, @NonNull ConstraintLayout mCL4,
      @NonNull ConstraintLayout mCL5, @NonNull ImageView mIVClose, @NonNull TextView mTVCancel,
      @NonNull TextView mTVContinue, @NonNull TextView mTVDetails, @NonNull TextView mTVOffer,
      @NonNull TextView mTVPrivacy, @NonNull TextView mTVRestore, @NonNull ScrollView scrollView3,
      @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView20, @NonNull TextView textView22,
      @NonNull TextView textView24, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.mCBPrivacy = mCBPrivacy;
    this.mCL0 = mCL0;
    this.mCL1 = mCL1;
    this.mCL2 = mCL2;
    this.mCL3 = mCL3;
    this.mCL4 = mCL4;
    this.mCL5 = mCL5;
    this.mIVClose = mIVClose;
    this.mTVCancel = mTVCancel;
    this.mTVContinue = mTVContinue;
    this.mTVDetails = mTVDetails;
    this.mTVOffer = mTVOffer;
    this.mTVPrivacy = mTVPrivacy;
    this.mTVRestore = mTVRestore;
    this.scrollView3 = scrollView3;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
    // root to that type.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root element's layout_ attributes have no parent to
    // produce LayoutParams, and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the method calls addView on it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root; the parent is still passed so the root's layout_
    // attributes produce matching LayoutParams before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate overload ends here, so freshly inflated trees and trees supplied by callers go
    // through the same required-view checks.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every required id, or bind throws: a
   * NullPointerException for the first id not found, or a ClassCastException at the final cast for
   * any other root type.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, and id is overwritten before each lookup; if both mCL0 and
      // textView9 were absent, the break after mCL0 leaves id equal to R.id.mCL0, and only that
      // name is reported.
      id = R.id.constraintLayout4;
      // findChildViewById is generic, so a view with this id that is of another type throws
      // ClassCastException at this assignment rather than returning null.
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.mCBPrivacy;
      CheckBox mCBPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mCBPrivacy == null) {
        break missingId;
      }

      id = R.id.mCL0;
      ConstraintLayout mCL0 = ViewBindings.findChildViewById(rootView, id);
      if (mCL0 == null) {
        break missingId;
      }

      id = R.id.mCL1;
      ConstraintLayout mCL1 = ViewBindings.findChildViewById(rootView, id);
      if (mCL1 == null) {
        break missingId;
      }

      id = R.id.mCL2;
      ConstraintLayout mCL2 = ViewBindings.findChildViewById(rootView, id);
      if (mCL2 == null) {
        break missingId;
      }

      id = R.id.mCL3;
      ConstraintLayout mCL3 = ViewBindings.findChildViewById(rootView, id);
      if (mCL3 == null) {
        break missingId;
      }

      id = R.id.mCL4;
      ConstraintLayout mCL4 = ViewBindings.findChildViewById(rootView, id);
      if (mCL4 == null) {
        break missingId;
      }

      id = R.id.mCL5;
      ConstraintLayout mCL5 = ViewBindings.findChildViewById(rootView, id);
      if (mCL5 == null) {
        break missingId;
      }

      id = R.id.mIVClose;
      ImageView mIVClose = ViewBindings.findChildViewById(rootView, id);
      if (mIVClose == null) {
        break missingId;
      }

      id = R.id.mTVCancel;
      TextView mTVCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTVCancel == null) {
        break missingId;
      }

      id = R.id.mTVContinue;
      TextView mTVContinue = ViewBindings.findChildViewById(rootView, id);
      if (mTVContinue == null) {
        break missingId;
      }

      id = R.id.mTVDetails;
      TextView mTVDetails = ViewBindings.findChildViewById(rootView, id);
      if (mTVDetails == null) {
        break missingId;
      }

      id = R.id.mTVOffer;
      TextView mTVOffer = ViewBindings.findChildViewById(rootView, id);
      if (mTVOffer == null) {
        break missingId;
      }

      id = R.id.mTVPrivacy;
      TextView mTVPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mTVPrivacy == null) {
        break missingId;
      }

      id = R.id.mTVRestore;
      TextView mTVRestore = ViewBindings.findChildViewById(rootView, id);
      if (mTVRestore == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; this cast is what ties getRoot's
      // ConstraintLayout type to the layout's root element.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, constraintLayout4,
          constraintLayout5, imageView14, imageView15, imageView17, imageView19, imageView21,
          imageView23, mCBPrivacy, mCL0, mCL1, mCL2, mCL3, mCL4, mCL5, mIVClose, mTVCancel,
          mTVContinue, mTVDetails, mTVOffer, mTVPrivacy, mTVRestore, scrollView3, textView11,
          textView13, textView15, textView18, textView20, textView22, textView24, textView9);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name rather than an integer; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
