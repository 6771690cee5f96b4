/*
 * Gives typed access to the header item's text view and its three image views, which the data
 * binding runtime creates from list_item_header. The static inflate and bind methods lead into
 * inflateInternal or the inherited bind. Where no component is passed, they supply
 * DataBindingUtil's default component.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * The concrete subclass comes from the runtime; the four final fields are fixed when it calls the
 * protected constructor.
 */
public abstract class ListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerLayout;

  @NonNull
  public final ImageView mIVEditTask;

  @NonNull
  public final ImageView mIVTaskBg;

  @NonNull
  public final ImageView mIVTaskBgBg;

  /**
   * The parameter order decides which view lands in each field; the three ImageView parameters can
   * be swapped without a compile error.
   */
  protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView headerLayout, @NonNull ImageView mIVEditTask, @NonNull ImageView mIVTaskBg,
      @NonNull ImageView mIVTaskBgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.mIVEditTask = mIVEditTask;
    this.mIVTaskBg = mIVTaskBg;
    this.mIVTaskBgBg = mIVTaskBgBg;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the same as the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated header to root only when attachToRoot is true; the returned binding is
    // the one created for the new view tree.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment leave adding the view to a container to the caller.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, null, false, component);
  }

  public static ListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the inherited bind returns a general ViewDataBinding.
    return (ListItemHeaderBinding)bind(component, view, R.layout.list_item_header);
  }
}
