/*
 * Holds typed references to the views of the list_item_goal_view layout, so callers can reach them
 * without looking them up by id. Callers get an instance through one of the static inflate or bind
 * methods, which pass the layout id to the data binding runtime. That runtime builds the concrete
 * subclass and hands every view to the protected constructor. Overloads that take no component
 * fill in DataBindingUtil's default component first, so every path ends in inflateInternal or the
 * inherited bind.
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

/**
 * Abstract so the data binding runtime supplies the concrete class; each public final field is set
 * once in the constructor and stays non-null for the binding's life.
 */
public abstract class ListItemGoalViewBinding extends ViewDataBinding {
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
   * The views arrive in a fixed order that the subclass must match; swapping two views of the same
   * type would still compile but would wire the wrong view to a field.
   */
  protected ListItemGoalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView bgLineColor, @NonNull TextView dateText, @NonNull LinearLayout dayLayout,
      @NonNull TextView dayName, @NonNull TextView eventTime, @NonNull TextView eventType,
      @NonNull TextView eventTypeCount, @NonNull TextView itemEventText,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView type, @NonNull ImageView typeIcon) {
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
  public static ListItemGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding created for the new view tree.
    return ViewDataBinding.<ListItemGoalViewBinding>inflateInternal(inflater, R.layout.list_item_goal_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGoalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ListItemGoalViewBinding>inflateInternal(inflater, R.layout.list_item_goal_view, null, false, component);
  }

  public static ListItemGoalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGoalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ListItemGoalViewBinding)bind(component, view, R.layout.list_item_goal_view);
  }
}
