/*
 * Exposes the views of the list_item_meeting layout as typed fields: four text views and three
 * linear layouts beyond the root. Instances come only from the static inflate and bind methods,
 * which pass the layout id to the data binding runtime, and the runtime calls the protected
 * constructor of the concrete subclass. Calls without a component supply DataBindingUtil's default
 * component before reaching inflateInternal or the inherited bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * The runtime provides the concrete class; every field below is assigned once and holds a non-null
 * view for as long as the binding lives.
 */
public abstract class ListItemMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final TextView meetingPeople;

  @NonNull
  public final TextView morePeopleCount;

  @NonNull
  public final LinearLayout peopleListLayout;

  /**
   * The argument order must match what the subclass passes; five TextView and three LinearLayout
   * parameters mean a swap would compile but bind the wrong views.
   */
  protected ListItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView bgLineColor, @NonNull LinearLayout dayLayout, @NonNull TextView dayName,
      @NonNull LinearLayout loutMain, @NonNull TextView meetingName,
      @NonNull TextView meetingPeople, @NonNull TextView morePeopleCount,
      @NonNull LinearLayout peopleListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.dayLayout = dayLayout;
    this.dayName = dayName;
    this.loutMain = loutMain;
    this.meetingName = meetingName;
    this.meetingPeople = meetingPeople;
    this.morePeopleCount = morePeopleCount;
    this.peopleListLayout = peopleListLayout;
  }

  @NonNull
  public static ListItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the deprecated overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the meeting item under root, attaches it only when attachToRoot is true, and
    // returns the binding for that tree.
    return ViewDataBinding.<ListItemMeetingBinding>inflateInternal(inflater, R.layout.list_item_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller is responsible for adding the
    // returned view to a container.
    return ViewDataBinding.<ListItemMeetingBinding>inflateInternal(inflater, R.layout.list_item_meeting, null, false, component);
  }

  public static ListItemMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this layout's
    // binding.
    return (ListItemMeetingBinding)bind(component, view, R.layout.list_item_meeting);
  }
}
