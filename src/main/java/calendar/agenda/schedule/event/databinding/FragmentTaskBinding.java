/*
 * Holds typed, final references to seven views of the fragment_task layout, along with static
 * inflate and bind factories. The inflate overloads resolve to ViewDataBinding.inflateInternal
 * with R.layout.fragment_task. The bind overloads resolve to ViewDataBinding.bind with the same
 * id. Versions without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates the views and passes them to the protected constructor, which only stores them.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("unchecked")
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addTask;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ConstraintLayout constraintFab;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final RecyclerView taskListview;

  /**
   * Two parameters share the RecyclerView type (categoryList and taskListview), so a subclass must
   * match views to parameters by position. Passing them swapped would compile but bind each list
   * to the wrong field.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addTask, RecyclerView categoryList, ConstraintLayout constraintFab,
      ImageView emptyView, LottieAnimationView lottieAddEvent, LinearLayout loutNoData,
      RecyclerView taskListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTask = addTask;
    this.categoryList = categoryList;
    this.constraintFab = constraintFab;
    this.emptyView = emptyView;
    this.lottieAddEvent = lottieAddEvent;
    this.loutNoData = loutNoData;
    this.taskListview = taskListview;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers pass only the inflater, parent and attach flag, then
    // continues to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited bind for fragment_task; the view must come from that
    // layout.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
