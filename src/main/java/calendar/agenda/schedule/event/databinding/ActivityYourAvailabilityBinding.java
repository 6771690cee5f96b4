/*
 * Abstract data-binding holder for the activity_your_availability layout that exposes ten of its
 * views as final public fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and
 * those pick and construct the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * the subclass that calls it decides which view lands in which field.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class ActivityYourAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSave;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarViewNew;

  @NonNull
  public final TextView customTime;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final RecyclerView selectedTimeListView;

  @NonNull
  public final RecyclerView timeSloteListView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes views that are already resolved, and the argument order must match the order a subclass
   * passes them. Several share a type (three TextViews, two ImageViews, two RecyclerViews), so a
   * swapped pair would still compile but wire the wrong view into a field.
   */
  protected ActivityYourAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSave, CalendarLayout calendarLayout, CalendarView calendarViewNew,
      TextView customTime, ImageView icBack, LinearLayout scrollView, TextView selectedDate,
      RecyclerView selectedTimeListView, RecyclerView timeSloteListView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSave = actionSave;
    this.calendarLayout = calendarLayout;
    this.calendarViewNew = calendarViewNew;
    this.customTime = customTime;
    this.icBack = icBack;
    this.scrollView = scrollView;
    this.selectedDate = selectedDate;
    this.selectedTimeListView = selectedTimeListView;
    this.timeSloteListView = timeSloteListView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityYourAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYourAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYourAvailabilityBinding>inflateInternal(inflater, R.layout.activity_your_availability, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYourAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYourAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned detached and nothing adds
    // it to a view hierarchy.
    return ViewDataBinding.<ActivityYourAvailabilityBinding>inflateInternal(inflater, R.layout.activity_your_availability, null, false, component);
  }

  public static ActivityYourAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYourAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_your_availability. The cast relies
    // on the binding machinery returning this layout's binding type for that layout id.
    return (ActivityYourAvailabilityBinding)bind(component, view, R.layout.activity_your_availability);
  }
}
