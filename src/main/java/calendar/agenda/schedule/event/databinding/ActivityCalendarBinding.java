/*
 * Gives typed access to the views of the activity_calendar layout, so an activity can use each
 * widget without looking it up by id. The static inflate overloads build a new view tree from that
 * layout, and bind wraps a tree that already exists. The forms without a component pass
 * DataBindingUtil's default component to the matching Object-component form, and those forms call
 * into ViewDataBinding. ActivityCalendarBindingImpl fills every final field once through the
 * protected constructor, and the references never change afterwards.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  /**
   * Each field below is annotated non-null and final, so it is assigned exactly once, in the
   * constructor, and callers read it without null checks.
   */
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout constraintFab;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final RelativeLayout currentDateLayout;

  @NonNull
  public final TextView divider;

  /**
   * Unlike the other fields, this one holds the root of the layout, so code that needs the whole
   * tree can use it or getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView hostFragment;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearRemoveAds;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final ConstraintLayout mCLFamilyApps;

  @NonNull
  public final ImageView mIVMoreApps;

  @NonNull
  public final TextView mTvNumbersOfApp;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeTheme;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View themeIndicator;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtSave;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The view arguments
   * follow the order in which the fields are declared, so adding a view means adding a field, a
   * parameter here and an argument at the same position in the subclass.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, BottomNavigationView bottomNavigation,
      ConstraintLayout constraintFab, ConstraintLayout constraintMain,
      ShapeableImageView currentDate, RelativeLayout currentDateLayout, TextView divider,
      DrawerLayout drawerLayout, FragmentContainerView hostFragment, ImageView icBack,
      ShapeableImageView iconBackground, ShapeableImageView iconMiddle, ImageView ivSearch,
      LinearLayout linearRemoveAds, LinearLayout llMain, LottieAnimationView lottieAddEvent,
      ConstraintLayout mCLFamilyApps, ImageView mIVMoreApps, TextView mTvNumbersOfApp,
      NavigationView navView, ProgressBar progressBar, RelativeLayout relativeTheme,
      RelativeLayout rootLayout, View themeIndicator, RelativeLayout toolbar,
      TextView toolbarTitle, TextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed, with no null or type check here, so a correct view
    // for every slot depends on the caller's casts.
    this.addFab = addFab;
    this.bottomNavigation = bottomNavigation;
    this.constraintFab = constraintFab;
    this.constraintMain = constraintMain;
    this.currentDate = currentDate;
    this.currentDateLayout = currentDateLayout;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.hostFragment = hostFragment;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.ivSearch = ivSearch;
    this.linearRemoveAds = linearRemoveAds;
    this.llMain = llMain;
    this.lottieAddEvent = lottieAddEvent;
    this.mCLFamilyApps = mCLFamilyApps;
    this.mIVMoreApps = mIVMoreApps;
    this.mTvNumbersOfApp = mTvNumbersOfApp;
    this.navView = navView;
    this.progressBar = progressBar;
    this.relativeTheme = relativeTheme;
    this.rootLayout = rootLayout;
    this.themeIndicator = themeIndicator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtSave = txtSave;
  }

  /**
   * The default component is filled in here. When attachToRoot is true the new tree is added to
   * root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.activity_calendar is an
    // ActivityCalendarBinding; if it is not, it fails here with a ClassCastException.
    return (ActivityCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument form below, not to the four-argument one, so the result
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_calendar; it wraps the existing
   * tree instead of creating a new one.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding's bind pick the binding for activity_calendar, and the
    // result is cast the same way as in the inflate forms.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
