/*
 * Exposes typed fields for the thirteen views of the event list item: eight TextViews, four
 * LinearLayouts and one ImageView. Instances come only from the static inflate and bind factories,
 * which all resolve to list_item_event_view. The factories without a component argument supply the
 * library's default component before delegating. The protected constructor stores the views it is
 * handed and does no lookup itself.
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

public abstract class ListItemEventViewBinding extends ViewDataBinding {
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
  public final TextView eventTypeCount;

  @NonNull
  public final TextView itemEventText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Parameters follow the alphabetical order of the field names, not their position in the layout,
   * so a caller must pass the views in exactly this sequence or they will land in the wrong
   * fields.
   */
  protected ListItemEventViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgLineColor, TextView dateText, LinearLayout dayLayout, TextView dayName,
      TextView eventTime, TextView eventType, TextView eventTypeCount, TextView itemEventText,
      LinearLayout mainLayout, LinearLayout rootLayout, LinearLayout topLayout, TextView type,
      ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.dateText = dateText;
    this.dayLayout = dayLayout;
    this.dayName = dayName;
    this.eventTime = eventTime;
    this.eventType = eventType;
    this.eventTypeCount = eventTypeCount;
    this.itemEventText = itemEventText;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.type = type;
    this.typeIcon = typeIcon;
  }

  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; in either case the default
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEventViewBinding>inflateInternal(inflater, R.layout.list_item_event_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached from any ViewGroup.
    return ViewDataBinding.<ListItemEventViewBinding>inflateInternal(inflater, R.layout.list_item_event_view, null, false, component);
  }

  public static ListItemEventViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the library builds for an existing view, and the
    // result is cast to this type.
    return (ListItemEventViewBinding)bind(component, view, R.layout.list_item_event_view);
  }
}
