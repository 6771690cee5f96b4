/*
 * Binds the fragment_week_agenda layout, which exposes a single view: weekPager, a
 * VerticalViewPager from this app's customViews package. The static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_week_agenda. The bind overloads call
 * ViewDataBinding.bind with that id. Both fill in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.VerticalViewPager;

@SuppressWarnings("unchecked")
public abstract class FragmentWeekAgendaBinding extends ViewDataBinding {
  @NonNull
  public final VerticalViewPager weekPager;

  /**
   * Stores the pager handed in by a concrete subclass; the field is final and set only here.
   */
  protected FragmentWeekAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalViewPager weekPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekPager = weekPager;
  }

  @NonNull
  public static FragmentWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeekAgendaBinding>inflateInternal(inflater, R.layout.fragment_week_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentWeekAgendaBinding>inflateInternal(inflater, R.layout.fragment_week_agenda, null, false, component);
  }

  public static FragmentWeekAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result; the view must be the root of fragment_week_agenda.
    return (FragmentWeekAgendaBinding)bind(component, view, R.layout.fragment_week_agenda);
  }
}
