/*
 * Exposes the views of the activity_select_week_view layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload passes the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The class is abstract, so the instance returned is a concrete subclass
 * that must call the protected constructor with every view already located.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySelectWeekViewBinding extends ViewDataBinding {
  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final ImageView icBack;

  /**
   * The three ShapeableImageView fields pair by suffix with the three relativeWeek and linearWeek
   * containers below, one image per week row.
   */
  @NonNull
  public final ShapeableImageView imgSelectOne;

  @NonNull
  public final ShapeableImageView imgSelectThree;

  @NonNull
  public final ShapeableImageView imgSelectTwo;

  @NonNull
  public final LinearLayout linearToolBar;

  @NonNull
  public final LinearLayout linearWeekOne;

  @NonNull
  public final LinearLayout linearWeekThree;

  @NonNull
  public final LinearLayout linearWeekTwo;

  @NonNull
  public final TextView mTVAd;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final RelativeLayout relativeWeekOne;

  @NonNull
  public final RelativeLayout relativeWeekThree;

  @NonNull
  public final RelativeLayout relativeWeekTwo;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * After _localFieldCount the view parameters are in field-name order, so imgSelectThree comes
   * before imgSelectTwo. A subclass passing views by position must keep that order, or a view
   * lands in the wrong field.
   */
  protected ActivitySelectWeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder, View adBoarder1, FrameLayout frameBannerContainer, ImageView icBack,
      ShapeableImageView imgSelectOne, ShapeableImageView imgSelectThree,
      ShapeableImageView imgSelectTwo, LinearLayout linearToolBar, LinearLayout linearWeekOne,
      LinearLayout linearWeekThree, LinearLayout linearWeekTwo, TextView mTVAd,
      RelativeLayout relativeBanner, RelativeLayout relativeWeekOne, RelativeLayout relativeWeekThree,
      RelativeLayout relativeWeekTwo, TextView toolbarTitle) {
    // The base class is set up first; the assignments below only store references, each set once
    // for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.frameBannerContainer = frameBannerContainer;
    this.icBack = icBack;
    this.imgSelectOne = imgSelectOne;
    this.imgSelectThree = imgSelectThree;
    this.imgSelectTwo = imgSelectTwo;
    this.linearToolBar = linearToolBar;
    this.linearWeekOne = linearWeekOne;
    this.linearWeekThree = linearWeekThree;
    this.linearWeekTwo = linearWeekTwo;
    this.mTVAd = mTVAd;
    this.relativeBanner = relativeBanner;
    this.relativeWeekOne = relativeWeekOne;
    this.relativeWeekThree = relativeWeekThree;
    this.relativeWeekTwo = relativeWeekTwo;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySelectWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated hierarchy is added to root or
    // only returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, and the
    // layout id ties every inflate overload to the same layout file.
    return ViewDataBinding.<ActivitySelectWeekViewBinding>inflateInternal(inflater, R.layout.activity_select_week_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a hierarchy itself,
    // and the root's XML layout params have no parent to apply to.
    return ViewDataBinding.<ActivitySelectWeekViewBinding>inflateInternal(inflater, R.layout.activity_select_week_view, null, false, component);
  }

  public static ActivitySelectWeekViewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_select_week_view instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectWeekViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; the same layout id as the inflate
    // overloads is passed with the view.
    return (ActivitySelectWeekViewBinding)bind(component, view, R.layout.activity_select_week_view);
  }
}
