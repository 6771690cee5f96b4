/*
 * Abstract data-binding base for the list_item_day_view_event layout, exposing ten views: day and
 * date labels, nested containers, event text, type icon, type and time labels. The concrete
 * subclass collects the views and passes them through the protected constructor. As in the other
 * bindings, the overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_day_view_event.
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

public abstract class ListItemDayViewEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView itemEventText;

  /**
   * A child container named rootLayout; the binding's own root view is the one ViewDataBinding
   * holds, not this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView typeIcon;

  /**
   * The view parameters follow the alphabetical order of the field names. Six of them are
   * TextView, so passing two of those in swapped positions still compiles but wires the wrong
   * views.
   */
  protected ListItemDayViewEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bgLineColor, TextView dateText, LinearLayout dayLayout,
      TextView dayName, TextView eventTime, TextView eventType, TextView itemEventText,
      LinearLayout rootLayout, LinearLayout topLayout, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.dateText = dateText;
    this.dayLayout = dayLayout;
    this.dayName = dayName;
    this.eventTime = eventTime;
    this.eventType = eventType;
    this.itemEventText = itemEventText;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.typeIcon = typeIcon;
  }

  @NonNull
  public static ListItemDayViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDayViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires root to be non-null.
    return ViewDataBinding.<ListItemDayViewEventBinding>inflateInternal(inflater, R.layout.list_item_day_view_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDayViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDayViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params applied.
    return ViewDataBinding.<ListItemDayViewEventBinding>inflateInternal(inflater, R.layout.list_item_day_view_event, null, false, component);
  }

  public static ListItemDayViewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDayViewEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the result is cast to this
    // type.
    return (ListItemDayViewEventBinding)bind(component, view, R.layout.list_item_day_view_event);
  }
}
