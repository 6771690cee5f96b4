/*
 * Declares typed fields for the repeat selection layout and the static ways to obtain a binding
 * for R.layout.dialog_repeat_select_new. The fields are a RelativeLayout, a RecyclerView and a
 * plain View, assigned once in the protected constructor. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads through ViewDataBinding.bind. Those
 * library calls construct the concrete subclass that locates the views. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogRepeatSelectNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRecyler;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final View viewBar;

  /**
   * Protected so that only a subclass that has found the three views can construct the binding;
   * the local field count is forwarded to the superclass unchanged.
   */
  protected DialogRepeatSelectNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRecyler, RecyclerView rvSelectTime, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRecyler = rlRecyler;
    this.rvSelectTime = rvSelectTime;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogRepeatSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view joins root, while the binding still points at the
    // layout's own views.
    return ViewDataBinding.<DialogRepeatSelectNewBinding>inflateInternal(inflater, R.layout.dialog_repeat_select_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRepeatSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepeatSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRepeatSelectNewBinding>inflateInternal(inflater, R.layout.dialog_repeat_select_new, null, false, component);
  }

  public static DialogRepeatSelectNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRepeatSelectNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library call is cast to this type before it is returned.
    return (DialogRepeatSelectNewBinding)bind(component, view, R.layout.dialog_repeat_select_new);
  }
}
