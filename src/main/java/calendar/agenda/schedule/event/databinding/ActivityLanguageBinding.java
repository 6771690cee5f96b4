/*
 * Declares the typed view fields of the activity_language data-binding layout and the static entry
 * points that create them. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding's inflateInternal or bind and cast the result to this type. The
 * fields are set only through the protected constructor, which ActivityLanguageBindingImpl calls
 * with views it has already found, passing zero observed fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_language layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final View adBoarder;

  @NonNull
  public final View adBoarder1;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final RecyclerView languageListView;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ConstraintLayout mCLAddLanguage;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RelativeLayout relativeNativeAd;

  /**
   * Holds the binding of an included layout rather than a view; ActivityLanguageBindingImpl
   * creates it with LayoutContainerNativeLargeBinding.bind, or sets it to null when that slot is
   * empty.
   */
  @NonNull
  public final LayoutContainerNativeLargeBinding shimmerLayout;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionContinue,
      View adBoarder,
      View adBoarder1,
      ProgressBar determinateBar,
      RecyclerView languageListView,
      LinearLayout linearBottom,
      ConstraintLayout mCLAddLanguage,
      Toolbar mToolbar,
      RelativeLayout relativeNativeAd,
      LayoutContainerNativeLargeBinding shimmerLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; a subclass with
    // no expressions passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.adBoarder = adBoarder;
    this.adBoarder1 = adBoarder1;
    this.determinateBar = determinateBar;
    this.languageListView = languageListView;
    this.linearBottom = linearBottom;
    this.mCLAddLanguage = mCLAddLanguage;
    this.mToolbar = mToolbar;
    this.relativeNativeAd = relativeNativeAd;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the root comes back detached, with no layout params from a
    // container.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for view; the cast narrows the result to
    // this type.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
