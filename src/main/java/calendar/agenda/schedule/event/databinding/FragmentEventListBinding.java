/*
 * Declares the public view fields of the fragment_event_list data binding and the static factories
 * that create it, either by inflating the layout or by wrapping a view that is already inflated.
 * Every factory ends in the library's inflateInternal or bind with R.layout.fragment_event_list,
 * and the library uses that layout id to pick the concrete subclass. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so each pair behaves the same when that
 * default is in use.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the fragment_event_list layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentEventListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding object for the included snacbar_lyt layout, not a view; the concrete
   * subclass invalidates and rebinds it together with this binding.
   */
  @NonNull
  public final SnacbarLytBinding snacLyt;

  /**
   * _localFieldCount is the number of observable objects the subclass may watch; the concrete
   * subclass passes 1.
   */
  protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loutNoData,
      ProgressBar progress,
      RecyclerView recyclerView,
      SnacbarLytBinding snacLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loutNoData = loutNoData;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.snacLyt = snacLyt;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, null, false, component);
  }

  public static FragmentEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventListBinding)bind(component, view, R.layout.fragment_event_list);
  }
}
