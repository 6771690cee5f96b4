/*
 * Declares typed handles for the activity_event_list screen and the static factories that produce
 * them. Most fields are views, but inBannerView and snacLyt hold the bindings of included layouts,
 * so their child views are reached one level down, for example through snacLyt.getRoot(). The
 * inflate overloads inflate R.layout.activity_event_list through ViewDataBinding.inflateInternal,
 * bind wraps an already-inflated tree, and the overloads without a component supply
 * DataBindingUtil's default one. A concrete subclass finds the views and passes them to the
 * protected constructor, which just stores them.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the activity_event_list layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityEventListBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton addEvent;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final ConstraintLayout clFab;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView eventFilter;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView icBack;

  /**
   * Holds the binding of the included banner layout, not a View; the banner's views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutBannerViewBinding inBannerView;

  @NonNull
  public final LottieAnimationView lottieAddEvent;

  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final LinearLayout loutNoInt;

  @NonNull
  public final TextView mTVPermissionText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the binding of the included snackbar layout; like inBannerView, it is a nested binding
   * rather than a view.
   */
  @NonNull
  public final SnacbarLytBinding snacLyt;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView txtImportLocalCalendars;

  /**
   * Subclasses must pass the views in exactly this order. _localFieldCount is the number of
   * observed fields, such as nested bindings, that the superclass tracks.
   */
  protected ActivityEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addEvent,
      AppCompatButton btnTryAgain,
      ConstraintLayout clFab,
      ImageView emptyView,
      ImageView eventFilter,
      LinearLayout firstLayout,
      ImageView icBack,
      LayoutBannerViewBinding inBannerView,
      LottieAnimationView lottieAddEvent,
      LinearLayout loutNoData,
      LinearLayout loutNoInt,
      TextView mTVPermissionText,
      ProgressBar progress,
      RecyclerView recyclerView,
      RelativeLayout relativeLayout,
      SnacbarLytBinding snacLyt,
      TextView toolbarTitle,
      TextView tryAgain,
      TextView txtImportLocalCalendars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvent = addEvent;
    this.btnTryAgain = btnTryAgain;
    this.clFab = clFab;
    this.emptyView = emptyView;
    this.eventFilter = eventFilter;
    this.firstLayout = firstLayout;
    this.icBack = icBack;
    this.inBannerView = inBannerView;
    this.lottieAddEvent = lottieAddEvent;
    this.loutNoData = loutNoData;
    this.loutNoInt = loutNoInt;
    this.mTVPermissionText = mTVPermissionText;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.snacLyt = snacLyt;
    this.toolbarTitle = toolbarTitle;
    this.tryAgain = tryAgain;
    this.txtImportLocalCalendars = txtImportLocalCalendars;
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is cast to a DataBindingComponent inside inflateInternal.
    return ViewDataBinding.<ActivityEventListBinding>inflateInternal(inflater, R.layout.activity_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventListBinding>inflateInternal(inflater, R.layout.activity_event_list, null, false, component);
  }

  public static ActivityEventListBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from activity_event_list, such as one set through
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ActivityEventListBinding)bind(component, view, R.layout.activity_event_list);
  }
}
