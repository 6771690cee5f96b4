/*
 * Holds the single TextView with id categoryItem from the list_item_task_category layout, and
 * provides static factories that inflate the layout or bind to a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The overloads
 * that take a component call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, and the library builds ListItemTaskCategoryBindingImpl, which supplies the view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the list_item_task_category layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ListItemTaskCategoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView categoryItem;

  /**
   * categoryItem comes from bindings[1] in the Impl, while the layout's root LinearLayout is kept
   * only by the Impl, not by this class.
   */
  protected ListItemTaskCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItem = categoryItem;
  }

  /**
   * root gives the layout params, and attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskCategoryBinding>inflateInternal(inflater, R.layout.list_item_task_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned view to a
    // container.
    return ViewDataBinding.<ListItemTaskCategoryBinding>inflateInternal(inflater, R.layout.list_item_task_category, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_task_category layout, because the Impl
   * casts it to a LinearLayout.
   */
  public static ListItemTaskCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTaskCategoryBinding)bind(component, view, R.layout.list_item_task_category);
  }
}
