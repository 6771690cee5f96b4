/*
 * Abstract data binding for the dialog_select_time layout that exposes rlRecyler, rvSelectTime and
 * viewBar. Its static inflate and bind methods all delegate to ViewDataBinding with
 * R.layout.dialog_select_time and the default component. The returned object is the subclass the
 * library maps to that layout.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class DialogSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRecyler;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final View viewBar;

  /**
   * Parameter order decides which view goes into which field; DialogSelectTimeBindingImpl passes
   * bindings[2], bindings[3] and bindings[1] in this order.
   */
  protected DialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRecyler, RecyclerView rvSelectTime, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRecyler = rlRecyler;
    this.rvSelectTime = rvSelectTime;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() somewhere itself.
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, null, false, component);
  }

  public static DialogSelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_select_time inflation for this cast to hold.
    return (DialogSelectTimeBinding)bind(component, view, R.layout.dialog_select_time);
  }
}
