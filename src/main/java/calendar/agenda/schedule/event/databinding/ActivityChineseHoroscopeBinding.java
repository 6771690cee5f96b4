/*
 * Declares the data-binding class for the activity_chinese_horoscope layout. Its static inflate
 * and bind methods pass the work to ViewDataBinding and DataBindingUtil with this layout id. The
 * non-deprecated overloads only fill in DataBindingUtil's default component and then call the
 * deprecated ones that take it explicitly. Three fields hold bindings of included layouts rather
 * than plain views, so their own views are reached through them.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityChineseHoroscopeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHoroscopeScrollFrozenTabBinding layoutTab;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final ConstraintLayout mCLZodiacSign;

  @NonNull
  public final LayoutChineseContentBinding mINChinese;

  @NonNull
  public final ImageView mIVZodiacSign;

  @NonNull
  public final NestedScrollView mNVMain;

  @NonNull
  public final ToolbarMainHoroscopeBinding toolbar;

  /**
   * Stores the views as given and passes the component, root and _localFieldCount on to
   * ViewDataBinding.
   */
  protected ActivityChineseHoroscopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHoroscopeScrollFrozenTabBinding layoutTab, AppBarLayout mAppBar,
      ConstraintLayout mCLZodiacSign, LayoutChineseContentBinding mINChinese,
      ImageView mIVZodiacSign, NestedScrollView mNVMain, ToolbarMainHoroscopeBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.mAppBar = mAppBar;
    this.mCLZodiacSign = mCLZodiacSign;
    this.mINChinese = mINChinese;
    this.mIVZodiacSign = mIVZodiacSign;
    this.mNVMain = mNVMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChineseHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChineseHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces this same layout and the
    // cast to this type matches it.
    return ViewDataBinding.<ActivityChineseHoroscopeBinding>inflateInternal(inflater, R.layout.activity_chinese_horoscope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChineseHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChineseHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChineseHoroscopeBinding>inflateInternal(inflater, R.layout.activity_chinese_horoscope, null, false, component);
  }

  public static ActivityChineseHoroscopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChineseHoroscopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so the data-binding mapper can pick the binding for this
    // layout; the cast assumes the view was inflated from activity_chinese_horoscope.
    return (ActivityChineseHoroscopeBinding)bind(component, view, R.layout.activity_chinese_horoscope);
  }
}
