/*
 * Declares typed handles for the activity_horoscope screen and the static factories that create
 * them. Three fields, layoutTab, mINHoroscope and toolbar, are bindings of other layouts rather
 * than views, so work on those areas goes through their own fields and methods. inflate builds the
 * tree from R.layout.activity_horoscope through ViewDataBinding.inflateInternal, and bind wraps an
 * existing tree. The overloads without a component use DataBindingUtil's default one.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the activity_horoscope layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityHoroscopeBinding extends ViewDataBinding {

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout frameBannerContainer;

  /**
   * Nested binding for the frozen tab strip layout; its views live under layoutTab rather than on
   * this class.
   */
  @NonNull
  public final LayoutHoroscopeScrollFrozenTabBinding layoutTab;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final ConstraintLayout mCLZodiacSign;

  @NonNull
  public final LayoutHoroscopeBinding mINHoroscope;

  @NonNull
  public final ImageView mIVZodiacSign;

  @NonNull
  public final RelativeLayout relativeBanner;

  /**
   * Nested toolbar binding; like layoutTab, it has its own views and dirty flags.
   */
  @NonNull
  public final ToolbarMainHoroscopeBinding toolbar;

  /**
   * Views and nested bindings must be passed in this exact order. _localFieldCount counts the
   * observed fields the superclass tracks.
   */
  protected ActivityHoroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder,
      View adBoarder1,
      FrameLayout frameBannerContainer,
      LayoutHoroscopeScrollFrozenTabBinding layoutTab,
      AppBarLayout mAppBar,
      ConstraintLayout mCLZodiacSign,
      LayoutHoroscopeBinding mINHoroscope,
      ImageView mIVZodiacSign,
      RelativeLayout relativeBanner,
      ToolbarMainHoroscopeBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.frameBannerContainer = frameBannerContainer;
    this.layoutTab = layoutTab;
    this.mAppBar = mAppBar;
    this.mCLZodiacSign = mCLZodiacSign;
    this.mINHoroscope = mINHoroscope;
    this.mIVZodiacSign = mIVZodiacSign;
    this.relativeBanner = relativeBanner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHoroscopeBinding>inflateInternal(inflater, R.layout.activity_horoscope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation with the default component; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHoroscopeBinding>inflateInternal(inflater, R.layout.activity_horoscope, null, false, component);
  }

  public static ActivityHoroscopeBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from activity_horoscope.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHoroscopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the binding registered for this layout id being of this type.
    return (ActivityHoroscopeBinding)bind(component, view, R.layout.activity_horoscope);
  }
}
