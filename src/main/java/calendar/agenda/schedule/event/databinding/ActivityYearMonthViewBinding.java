/*
 * Declares the data-binding class for activity_year_month_view. The layout has a toolbar with a
 * back icon and title, a current-date badge of three ShapeableImageViews, a CalendarLayout holding
 * a CalendarView, an event RecyclerView, an empty-state group with an image, a ProgressBar, an
 * add-event button and an ad container. Sixteen views sit in public final fields assigned once in
 * the protected constructor. The class is abstract and is instantiated through inflateInternal or
 * bind. Overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class ActivityYearMonthViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final RecyclerView allEventListView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final RelativeLayout currentDateLayout;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ShapeableImageView iconMiddle;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Fields are set in parameter order, and the concrete subclass supplies its views in this same
   * order. Changing the order here without changing that call would send views to the wrong fields
   * or break a cast. _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected ActivityYearMonthViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adLayout, FrameLayout adViewContainer,
      FloatingActionButton addEvent, RecyclerView allEventListView, CalendarLayout calendarLayout,
      CalendarView calendarViewNew, ShapeableImageView currentDate,
      RelativeLayout currentDateLayout, ImageView emptyView, ImageView icBack,
      ShapeableImageView iconBackground, ShapeableImageView iconMiddle, LinearLayout loutNoData,
      ProgressBar progressbar, LinearLayout toolbarLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adViewContainer = adViewContainer;
    this.addEvent = addEvent;
    this.allEventListView = allEventListView;
    this.calendarLayout = calendarLayout;
    this.calendarViewNew = calendarViewNew;
    this.currentDate = currentDate;
    this.currentDateLayout = currentDateLayout;
    this.emptyView = emptyView;
    this.icBack = icBack;
    this.iconBackground = iconBackground;
    this.iconMiddle = iconMiddle;
    this.loutNoData = loutNoData;
    this.progressbar = progressbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityYearMonthViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityYearMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates activity_year_month_view against root, attaching when attachToRoot
    // is true, and returns the typed binding.
    return ViewDataBinding.<ActivityYearMonthViewBinding>inflateInternal(inflater, R.layout.activity_year_month_view, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityYearMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityYearMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null root and false leave the inflated layout detached; the caller must add getRoot() to
    // the hierarchy.
    return ViewDataBinding.<ActivityYearMonthViewBinding>inflateInternal(inflater, R.layout.activity_year_month_view, null, false, dataBindingComponent);
  }

  public static ActivityYearMonthViewBinding bind(@NonNull View view) {
    // Forwards with the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityYearMonthViewBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast narrows the base ViewDataBinding for this layout id; view must be the root of an
    // activity_year_month_view layout.
    return (ActivityYearMonthViewBinding)bind(dataBindingComponent, view, R.layout.activity_year_month_view);
  }
}
