/*
 * Holds typed references to the views of the activity_main data-binding layout, among them a
 * fragment container and a banner area, plus static factories that produce an instance. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass R.layout.activity_main to ViewDataBinding and cast the
 * result. Fields are final and set once, in the protected constructor, by a concrete subclass.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_main layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout frameBannerContainer;

  @NonNull
  public final TextView mTVAd;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RelativeLayout relativeBanner;

  /**
   * Arguments follow field declaration order; adBoarder and adBoarder1 share a type, so swapping
   * them compiles and binds each field to the other view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBoarder,
      View adBoarder1,
      ConstraintLayout drawerLayout,
      FrameLayout frameBannerContainer,
      TextView mTVAd,
      FragmentContainerView navHostFragment,
      RelativeLayout relativeBanner) {
    // _localFieldCount sets how many observable fields the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.drawerLayout = drawerLayout;
    this.frameBannerContainer = frameBannerContainer;
    this.mTVAd = mTVAd;
    this.navHostFragment = navHostFragment;
    this.relativeBanner = relativeBanner;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build for view; the cast narrows it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
