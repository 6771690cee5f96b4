/*
 * Declares typed, non-null references to the month-view layout's views, plus static entry points
 * that inflate that layout or bind an existing view tree. Each field is final and is assigned once
 * in the protected constructor. A subclass calls that constructor with views it has already found
 * in the inflated tree, and the superclass receives the component, root and local field count. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one. Those overloads work against R.layout.activity_month_view through inflateInternal
 * or the inherited bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.haibin.calendarview.CalendarView;

public abstract class ActivityMonthViewBinding extends ViewDataBinding {
  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final CardView adLayoutNative;

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final RecyclerView allEventListView;

  /**
   * This is the com.haibin CalendarView, not android.widget.CalendarView, so its API is that
   * library's.
   */
  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView eventListView;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final LinearLayout loutCal;

  @NonNull
  public final RelativeLayout loutList;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final LinearLayout loutYearWeek;

  @NonNull
  public final ConstraintLayout mCLAddEvent;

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

  /**
   * weekText1 to weekText6 are filled from the ids weekText_1 to weekText_6. The only link between
   * an id and a field is the slot order the subclass passes in.
   */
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
   * The parameter order is the contract with the subclass, which passes its casts in exactly this
   * order. Swapping two parameters of the same type, such as weekText1 and weekText2, still
   * compiles and runs, but each field then points at the other view.
   */
  protected ActivityMonthViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder, View adBoarder1, FrameLayout adFrameLayout, CardView adLayoutNative,
      FloatingActionButton addEvent, RecyclerView allEventListView, CalendarView calendarViewNew,
      ShapeableImageView currentDate, ImageView emptyView, RecyclerView eventListView,
      FrameLayout frameBannerContainer, ImageView icBack, ShapeableImageView iconBackground,
      ShapeableImageView iconMiddle, LottieAnimationView lottieAddEvent, LinearLayout loutCal,
      RelativeLayout loutList, LinearLayout loutNoData, LinearLayout loutYearWeek,
      ConstraintLayout mCLAddEvent, TextView mTVAd, NestedScrollView nestedScrollview,
      RelativeLayout relativeBanner, LinearLayout toolbarLayout, TextView toolbarTitle,
      TextView weekText1, TextView weekText2, TextView weekText3, TextView weekText4,
      TextView weekText5, TextView weekText6) {
    // Runs first, as Java requires, so the base class holds the root and component before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.adFrameLayout = adFrameLayout;
    this.adLayoutNative = adLayoutNative;
    this.addEvent = addEvent;
    this.allEventListView = allEventListView;
    this.calendarViewNew = calendarViewNew;
    this.currentDate = currentDate;
    this.emptyView = emptyView;
    this.eventListView = eventListView;
    this.frameBannerContainer = frameBannerContainer;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.lottieAddEvent = lottieAddEvent;
    this.loutCal = loutCal;
    this.loutList = loutList;
    this.loutNoData = loutNoData;
    this.loutYearWeek = loutYearWeek;
    this.mCLAddEvent = mCLAddEvent;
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
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. The binding for the new tree is
    // returned in both cases.
    return ViewDataBinding.<ActivityMonthViewBinding>inflateInternal(inflater, R.layout.activity_month_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the inflated root is not attached to any parent. The caller
    // must add it to a container or set it as content.
    return ViewDataBinding.<ActivityMonthViewBinding>inflateInternal(inflater, R.layout.activity_month_view, null, false, component);
  }

  public static ActivityMonthViewBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ActivityMonthViewBinding.
    return (ActivityMonthViewBinding)bind(component, view, R.layout.activity_month_view);
  }
}
