/*
 * Exposes the eleven views of the activity_search layout as typed public fields, among them a
 * Toolbar, an EditText, a RecyclerView and a ProgressBar. Each static method ends in
 * ViewDataBinding. The inflate forms create the layout by its resource id, and the bind forms wrap
 * a tree already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component on. A subclass hands the views to the protected constructor, which assigns every field
 * once.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_search layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final LinearLayout loutRight;

  @NonNull
  public final RelativeLayout loutToolbarTab2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eleven view arguments match the field order one to one and are stored without checks.
   * _localFieldCount is handed to ViewDataBinding as the count of observable fields it tracks.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionFilter,
      ImageView emptyView,
      ImageView ivBack,
      ImageView ivClear,
      LinearLayout loutNoData,
      LinearLayout loutRight,
      RelativeLayout loutToolbarTab2,
      ProgressBar progress,
      RecyclerView recyclerView,
      EditText searchView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionFilter = actionFilter;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.loutNoData = loutNoData;
    this.loutRight = loutRight;
    this.loutToolbarTab2 = loutToolbarTab2;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * root provides layout parameters, and the inflated tree is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search through DataBindingUtil with this component and
    // returns its binding.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false: nothing is attached and no container parameters apply.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Use on views already inflated from activity_search; view should be that layout's root.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
