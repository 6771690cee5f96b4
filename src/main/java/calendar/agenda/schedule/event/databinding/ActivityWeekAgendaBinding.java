/*
 * Declares the data-binding class for the activity_week_agenda layout, holding its back icon,
 * toolbar row and title, settings icon and a VerticalViewPager. It is abstract, so instances come
 * from ViewDataBinding.inflateInternal or bind, which build the concrete subclass registered for
 * this layout. Each overload without a component argument forwards to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(), so every path shares one implementation.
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

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.VerticalViewPager;

public abstract class ActivityWeekAgendaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView weekAgendaSetting;

  @NonNull
  public final VerticalViewPager weekPager;

  /**
   * Called by a concrete subclass that passes in the views it found; _localFieldCount, the number
   * of observable fields that subclass tracks, goes straight to ViewDataBinding.
   */
  protected ActivityWeekAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, LinearLayout toolbarLayout, TextView toolbarTitle,
      ImageView weekAgendaSetting, VerticalViewPager weekPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.weekAgendaSetting = weekAgendaSetting;
    this.weekPager = weekPager;
  }

  @NonNull
  public static ActivityWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates the layout against root, attaching when attachToRoot is true, and
    // returns the typed binding through the registered mapper.
    return ViewDataBinding.<ActivityWeekAgendaBinding>inflateInternal(inflater, R.layout.activity_week_agenda, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityWeekAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Passes a null root and false, so the layout is inflated detached and the caller must place
    // getRoot() itself.
    return ViewDataBinding.<ActivityWeekAgendaBinding>inflateInternal(inflater, R.layout.activity_week_agenda, null, false, dataBindingComponent);
  }

  public static ActivityWeekAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityWeekAgendaBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The base-class bind returns a plain ViewDataBinding for the given layout id, so the cast
    // narrows it to this type; view is expected to be the root of an activity_week_agenda layout.
    return (ActivityWeekAgendaBinding)bind(dataBindingComponent, view, R.layout.activity_week_agenda);
  }
}
