/*
 * Gives typed access to the views of the activity_horoscope_subscription layout, with no
 * data-binding expressions involved. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The holder is built only when every
 * lookup succeeds, and its fields never change afterwards. The root view is stored twice, as
 * rootView and as mCLRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import calendar.agenda.schedule.event.R;

/**
 * Holds the child views of R.layout.activity_horoscope_subscription. The layout's root must be a ConstraintLayout.
 */
public final class ActivityHoroscopeSubscriptionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLMonthly;

  @NonNull
  public final ConstraintLayout mCLQuarterly;

  /**
   * Same object as rootView: bind fills this from the root itself rather than from a child lookup
   * by id.
   */
  @NonNull
  public final ConstraintLayout mCLRoot;

  @NonNull
  public final ConstraintLayout mCLYearly;

  @NonNull
  public final ImageView mIVBack;

  @NonNull
  public final ImageView mIVDot1;

  @NonNull
  public final ImageView mIVDot2;

  @NonNull
  public final ImageView mIVDot3;

  @NonNull
  public final ImageView mIVDot4;

  @NonNull
  public final NestedScrollView mNSCenter;

  @NonNull
  public final TextView mTVContinue;

  @NonNull
  public final TextView mTVMonthValue;

  @NonNull
  public final TextView mTVQuarterValue;

  @NonNull
  public final TextView mTVQuarterValueMark;

  @NonNull
  public final TextView mTVQuarterValuePerMonth;

  @NonNull
  public final TextView mTVSave;

  @NonNull
  public final TextView mTVTrial;

  @NonNull
  public final TextView mTVYearValue;

  @NonNull
  public final TextView mTVYearValueMark;

  @NonNull
  public final ViewPager2 mVPFeatures;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * references.
   */
  private ActivityHoroscopeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLMonthly,
      @NonNull ConstraintLayout mCLQuarterly,
      @NonNull ConstraintLayout mCLRoot,
      @NonNull ConstraintLayout mCLYearly,
      @NonNull ImageView mIVBack,
      @NonNull ImageView mIVDot1,
      @NonNull ImageView mIVDot2,
      @NonNull ImageView mIVDot3,
      @NonNull ImageView mIVDot4,
      @NonNull NestedScrollView mNSCenter,
      @NonNull TextView mTVContinue,
      @NonNull TextView mTVMonthValue,
      @NonNull TextView mTVQuarterValue,
      @NonNull TextView mTVQuarterValueMark,
      @NonNull TextView mTVQuarterValuePerMonth,
      @NonNull TextView mTVSave,
      @NonNull TextView mTVTrial,
      @NonNull TextView mTVYearValue,
      @NonNull TextView mTVYearValueMark,
      @NonNull ViewPager2 mVPFeatures) {
    this.rootView = rootView;
    this.mCLMonthly = mCLMonthly;
    this.mCLQuarterly = mCLQuarterly;
    this.mCLRoot = mCLRoot;
    this.mCLYearly = mCLYearly;
    this.mIVBack = mIVBack;
    this.mIVDot1 = mIVDot1;
    this.mIVDot2 = mIVDot2;
    this.mIVDot3 = mIVDot3;
    this.mIVDot4 = mIVDot4;
    this.mNSCenter = mNSCenter;
    this.mTVContinue = mTVContinue;
    this.mTVMonthValue = mTVMonthValue;
    this.mTVQuarterValue = mTVQuarterValue;
    this.mTVQuarterValueMark = mTVQuarterValueMark;
    this.mTVQuarterValuePerMonth = mTVQuarterValuePerMonth;
    this.mTVSave = mTVSave;
    this.mTVTrial = mTVTrial;
    this.mTVYearValue = mTVYearValue;
    this.mTVYearValueMark = mTVYearValueMark;
    this.mVPFeatures = mVPFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is always false here; attaching happens by hand below when it is asked for.
    View root = inflater.inflate(R.layout.activity_horoscope_subscription, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Any missing view is reported here, after inflation and after any attaching has already
    // happened.
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // id is reassigned before each lookup, so at any break it still names the lookup that failed;
    // the success path returns from inside the block and never reaches the error code.
    missingId: {
      // Lookups run in this order, so if mCLQuarterly and mTVSave are both absent, only
      // mCLQuarterly is reported.
      id = R.id.mCLMonthly;
      ConstraintLayout mCLMonthly = ViewBindings.findChildViewById(rootView, id);
      if (mCLMonthly == null) {
        break missingId;
      }

      id = R.id.mCLQuarterly;
      ConstraintLayout mCLQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (mCLQuarterly == null) {
        break missingId;
      }

      id = R.id.mCLYearly;
      ConstraintLayout mCLYearly = ViewBindings.findChildViewById(rootView, id);
      if (mCLYearly == null) {
        break missingId;
      }

      id = R.id.mIVBack;
      ImageView mIVBack = ViewBindings.findChildViewById(rootView, id);
      if (mIVBack == null) {
        break missingId;
      }

      id = R.id.mIVDot1;
      ImageView mIVDot1 = ViewBindings.findChildViewById(rootView, id);
      if (mIVDot1 == null) {
        break missingId;
      }

      id = R.id.mIVDot2;
      ImageView mIVDot2 = ViewBindings.findChildViewById(rootView, id);
      if (mIVDot2 == null) {
        break missingId;
      }

      id = R.id.mIVDot3;
      ImageView mIVDot3 = ViewBindings.findChildViewById(rootView, id);
      if (mIVDot3 == null) {
        break missingId;
      }

      id = R.id.mIVDot4;
      ImageView mIVDot4 = ViewBindings.findChildViewById(rootView, id);
      if (mIVDot4 == null) {
        break missingId;
      }

      id = R.id.mNSCenter;
      NestedScrollView mNSCenter = ViewBindings.findChildViewById(rootView, id);
      if (mNSCenter == null) {
        break missingId;
      }

      id = R.id.mTVContinue;
      TextView mTVContinue = ViewBindings.findChildViewById(rootView, id);
      if (mTVContinue == null) {
        break missingId;
      }

      id = R.id.mTVMonthValue;
      TextView mTVMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (mTVMonthValue == null) {
        break missingId;
      }

      id = R.id.mTVQuarterValue;
      TextView mTVQuarterValue = ViewBindings.findChildViewById(rootView, id);
      if (mTVQuarterValue == null) {
        break missingId;
      }

      id = R.id.mTVQuarterValueMark;
      TextView mTVQuarterValueMark = ViewBindings.findChildViewById(rootView, id);
      if (mTVQuarterValueMark == null) {
        break missingId;
      }

      id = R.id.mTVQuarterValuePerMonth;
      TextView mTVQuarterValuePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (mTVQuarterValuePerMonth == null) {
        break missingId;
      }

      id = R.id.mTVSave;
      TextView mTVSave = ViewBindings.findChildViewById(rootView, id);
      if (mTVSave == null) {
        break missingId;
      }

      id = R.id.mTVTrial;
      TextView mTVTrial = ViewBindings.findChildViewById(rootView, id);
      if (mTVTrial == null) {
        break missingId;
      }

      id = R.id.mTVYearValue;
      TextView mTVYearValue = ViewBindings.findChildViewById(rootView, id);
      if (mTVYearValue == null) {
        break missingId;
      }

      id = R.id.mTVYearValueMark;
      TextView mTVYearValueMark = ViewBindings.findChildViewById(rootView, id);
      if (mTVYearValueMark == null) {
        break missingId;
      }

      id = R.id.mVPFeatures;
      ViewPager2 mVPFeatures = ViewBindings.findChildViewById(rootView, id);
      if (mVPFeatures == null) {
        break missingId;
      }

      // Both the rootView and mCLRoot arguments are the same cast root; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it runs only after all
      // children were found.
      return new ActivityHoroscopeSubscriptionBinding((ConstraintLayout) rootView, mCLMonthly, mCLQuarterly, (ConstraintLayout) rootView, mCLYearly, mIVBack, mIVDot1, mIVDot2, mIVDot3, mIVDot4, mNSCenter, mTVContinue, mTVMonthValue, mTVQuarterValue, mTVQuarterValueMark, mTVQuarterValuePerMonth, mTVSave, mTVTrial, mTVYearValue, mTVYearValueMark, mVPFeatures);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
