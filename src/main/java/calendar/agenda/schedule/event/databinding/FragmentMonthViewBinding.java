/*
 * Abstract base binding for the fragment_month_view layout: the static inflate and bind factories
 * pass the layout id to the data binding library, which builds the concrete subclass, and that
 * subclass calls the protected constructor with the views it has already found. Overloads without
 * a component argument pass DataBindingUtil's default component along.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the fragment_month_view layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentMonthViewBinding extends ViewDataBinding {

  @NonNull
  public final View blankView;

  @NonNull
  public final ImageView ivEventHint;

  @NonNull
  public final RecyclerView monthListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final TextView tvEventHint;

  /**
   * The six views must come in this parameter order, because the subclass casts its mapped slots 1
   * to 6 into them; reordering either side would put views in the wrong fields.
   */
  protected FragmentMonthViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blankView,
      ImageView ivEventHint,
      RecyclerView monthListView,
      ProgressBar progressBar,
      RelativeLayout rlAnimation,
      TextView tvEventHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankView = blankView;
    this.ivEventHint = ivEventHint;
    this.monthListView = monthListView;
    this.progressBar = progressBar;
    this.rlAnimation = rlAnimation;
    this.tvEventHint = tvEventHint;
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_month_view, optionally into root, and returns the binding
    // created for the new view tree.
    return ViewDataBinding.<FragmentMonthViewBinding>inflateInternal(inflater, R.layout.fragment_month_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentMonthViewBinding>inflateInternal(inflater, R.layout.fragment_month_view, null, false, component);
  }

  public static FragmentMonthViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_month_view; the cast assumes the view
    // really came from that layout.
    return (FragmentMonthViewBinding)bind(component, view, R.layout.fragment_month_view);
  }
}
