/*
 * Declares typed, non-null references to the new-goal layout's views, and static helpers that
 * inflate R.layout.activity_new_goal or bind a tree already built from it. The field set matches
 * the month-view binding except for addGoal in place of addEvent, and it lacks that binding's
 * emptyView, eventListView, loutNoData and mCLAddEvent. Each final field is assigned once in the
 * protected constructor, which a subclass calls with views it has already looked up. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the overloads that take
 * one.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.haibin.calendarview.CalendarView;

public abstract class ActivityNewGoalBinding extends ViewDataBinding {
  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final CardView adLayoutNative;

  /**
   * The main add button on this screen, typed as a Material FloatingActionButton.
   */
  @NonNull
  public final FloatingActionButton addGoal;

  @NonNull
  public final RecyclerView allEventListView;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  /**
   * Keeps the lottieAddEvent name and its LottieAnimationView type even though this layout's
   * button is addGoal.
   */
  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final LinearLayout loutCal;

  @NonNull
  public final RelativeLayout loutList;

  @NonNull
  public final LinearLayout loutYearWeek;

  @NonNull
  public final TextView mTVAd;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView weekText1;

  @NonNull
  public final TextView weekText2;

  @NonNull
  public final TextView weekText3;

  @NonNull
  public final TextView weekText4;

  @NonNull
  public final TextView weekText5;

  @NonNull
  public final TextView weekText6;

  /**
   * The subclass must pass its views in exactly this order. Adjacent parameters of the same type,
   * such as the six week TextViews, would swap silently if reordered.
   */
  protected ActivityNewGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder, View adBoarder1, FrameLayout adFrameLayout, CardView adLayoutNative,
      FloatingActionButton addGoal, RecyclerView allEventListView, CalendarView calendarViewNew,
      ShapeableImageView currentDate, FrameLayout frameBannerContainer, ImageView icBack,
      ShapeableImageView iconBackground, ShapeableImageView iconMiddle,
      LottieAnimationView lottieAddEvent, LinearLayout loutCal, RelativeLayout loutList,
      LinearLayout loutYearWeek, TextView mTVAd, NestedScrollView nestedScrollview,
      RelativeLayout relativeBanner, LinearLayout toolbarLayout, TextView toolbarTitle,
      TextView weekText1, TextView weekText2, TextView weekText3, TextView weekText4,
      TextView weekText5, TextView weekText6) {
    // Must come first under Java rules, so the base binding holds the root and component before
    // the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.adFrameLayout = adFrameLayout;
    this.adLayoutNative = adLayoutNative;
    this.addGoal = addGoal;
    this.allEventListView = allEventListView;
    this.calendarViewNew = calendarViewNew;
    this.currentDate = currentDate;
    this.frameBannerContainer = frameBannerContainer;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.lottieAddEvent = lottieAddEvent;
    this.loutCal = loutCal;
    this.loutList = loutList;
    this.loutYearWeek = loutYearWeek;
    this.mTVAd = mTVAd;
    this.nestedScrollview = nestedScrollview;
    this.relativeBanner = relativeBanner;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.weekText1 = weekText1;
    this.weekText2 = weekText2;
    this.weekText3 = weekText3;
    this.weekText4 = weekText4;
    this.weekText5 = weekText5;
    this.weekText6 = weekText6;
  }

  @NonNull
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-only overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the new-goal layout into root when attachToRoot is true. Otherwise root, if given,
    // is only used as the parent for the inflation.
    return ViewDataBinding.<ActivityNewGoalBinding>inflateInternal(inflater, R.layout.activity_new_goal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityNewGoalBinding>inflateInternal(inflater, R.layout.activity_new_goal, null, false, component);
  }

  public static ActivityNewGoalBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.activity_new_goal being an
    // ActivityNewGoalBinding.
    return (ActivityNewGoalBinding)bind(component, view, R.layout.activity_new_goal);
  }
}
