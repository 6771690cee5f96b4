/*
 * Exposes the three id'd views of the list_item_sub_task layout (an EditText, an ImageView and a
 * CheckBox) as typed fields, and offers static factories that inflate the layout or wrap an
 * existing view. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with this layout's id, and bind works the same way through
 * ViewDataBinding.bind.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the list_item_sub_task layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemSubTaskBinding extends ViewDataBinding {

  @NonNull
  public final EditText addSubtask;

  @NonNull
  public final ImageView cancelSubtask;

  @NonNull
  public final CheckBox checkSubtask;

  /**
   * The three parameters have distinct types, so the Impl's bindings[1] to bindings[3] fit only in
   * this order. A view type changed in the layout must be changed here and in the Impl's casts
   * together.
   */
  protected ListItemSubTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addSubtask,
      ImageView cancelSubtask,
      CheckBox checkSubtask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubtask = addSubtask;
    this.cancelSubtask = cancelSubtask;
    this.checkSubtask = checkSubtask;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root still provides
   * layout params when it is false.
   */
  @NonNull
  public static ListItemSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSubTaskBinding>inflateInternal(inflater, R.layout.list_item_sub_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached.
    return ViewDataBinding.<ListItemSubTaskBinding>inflateInternal(inflater, R.layout.list_item_sub_task, null, false, component);
  }

  public static ListItemSubTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSubTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSubTaskBinding)bind(component, view, R.layout.list_item_sub_task);
  }
}
