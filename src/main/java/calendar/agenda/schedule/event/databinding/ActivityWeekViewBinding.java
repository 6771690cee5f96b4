/*
 * Declares the data-binding class for activity_week_view. The layout has a toolbar with back and
 * settings icons, a current-date badge built from three ShapeableImageViews, a WeekView calendar,
 * an add-event button, and a banner block set between two border views. Fifteen views are held in
 * public final fields that the protected constructor sets once. The class is abstract, so the
 * concrete instance comes from inflateInternal or bind. Each overload without a component argument
 * forwards with DataBindingUtil.getDefaultComponent().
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

import com.alamkanak.weekview.WeekView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityWeekViewBinding extends ViewDataBinding {
  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final RelativeLayout currentDateLayout;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  @NonNull
  public final TextView mTVAd;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView weekAgendaSetting;

  @NonNull
  public final WeekView weekView;

  /**
   * Argument order must match the field list, because the concrete subclass passes its looked-up
   * views in exactly this order. Reordering parameters here without changing that call would put
   * views in the wrong fields or fail on a cast.
   */
  protected ActivityWeekViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder, View adBoarder1, FloatingActionButton addEvent,
      ShapeableImageView currentDate, RelativeLayout currentDateLayout,
      FrameLayout frameBannerContainer, ImageView icBack, ShapeableImageView iconBackground,
      ShapeableImageView iconMiddle, TextView mTVAd, RelativeLayout relativeBanner,
      LinearLayout toolbarLayout, TextView toolbarTitle, ImageView weekAgendaSetting,
      WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.addEvent = addEvent;
    this.currentDate = currentDate;
    this.currentDateLayout = currentDateLayout;
    this.frameBannerContainer = frameBannerContainer;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.mTVAd = mTVAd;
    this.relativeBanner = relativeBanner;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.weekAgendaSetting = weekAgendaSetting;
    this.weekView = weekView;
  }

  @NonNull
  public static ActivityWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Inflates activity_week_view through the registered mapper and returns the typed binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityWeekViewBinding>inflateInternal(inflater, R.layout.activity_week_view, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null root and false leave the layout detached; the caller adds getRoot() to the hierarchy.
    return ViewDataBinding.<ActivityWeekViewBinding>inflateInternal(inflater, R.layout.activity_week_view, null, false, dataBindingComponent);
  }

  public static ActivityWeekViewBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityWeekViewBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Narrows the ViewDataBinding built or found for this layout id; view must be the root of an
    // activity_week_view layout.
    return (ActivityWeekViewBinding)bind(dataBindingComponent, view, R.layout.activity_week_view);
  }
}
