/*
 * Exposes the seven id'd views of the list_item_task layout, among them a RecyclerView, as typed
 * fields, and offers static factories to inflate the layout or bind a view inflated from it. The
 * constructor only stores views; ListItemTaskBindingImpl finds them by id and passes bindings[1]
 * to bindings[7] here in parameter order. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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

/**
 * Binding for the list_item_task layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemTaskBinding extends ViewDataBinding {

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final TextView headerLayout;

  @NonNull
  public final TextView setCount;

  @NonNull
  public final RecyclerView subTaskList;

  @NonNull
  public final LinearLayout subTaskListCountLayout;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskTime;

  /**
   * headerLayout, setCount, taskName and taskTime are all TextViews, so reordering those four
   * would compile yet leave each field holding another view. Keep this order in step with the
   * Impl's bindings indexes.
   */
  protected ListItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView completeIcon,
      TextView headerLayout,
      TextView setCount,
      RecyclerView subTaskList,
      LinearLayout subTaskListCountLayout,
      TextView taskName,
      TextView taskTime) {
    // The Impl passes 0 because the layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.completeIcon = completeIcon;
    this.headerLayout = headerLayout;
    this.setCount = setCount;
    this.subTaskList = subTaskList;
    this.subTaskListCountLayout = subTaskListCountLayout;
    this.taskName = taskName;
    this.taskTime = taskTime;
  }

  /**
   * Uses root's layout params, and the view joins root only if attachToRoot is true.
   */
  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskBinding>inflateInternal(inflater, R.layout.list_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is unattached and carries no parent layout
    // params.
    return ViewDataBinding.<ListItemTaskBinding>inflateInternal(inflater, R.layout.list_item_task, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_task layout, which the Impl casts to a
   * LinearLayout.
   */
  public static ListItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTaskBinding)bind(component, view, R.layout.list_item_task);
  }
}
