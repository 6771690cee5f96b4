/*
 * Declares the public fields of the fragment_mine data binding, which are a bottom navigation bar,
 * a plain view and three bindings of nested layouts, plus static factories that inflate the layout
 * or wrap a view that is already inflated. Each factory ends in inflateInternal or bind with
 * R.layout.fragment_mine. The forms without a component use DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the fragment_mine layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Included data binding; the concrete subclass invalidates it, rebinds it and passes its
   * lifecycle owner along with its own.
   */
  @NonNull
  public final LayoutCallerSettingBinding layoutCaller;

  /**
   * Made by ContentThemeNewBinding.bind on a view found by id rather than as an included data
   * binding, so it is not rebound with this binding.
   */
  @NonNull
  public final ContentThemeNewBinding layoutNewFeature;

  @NonNull
  public final LayoutSummaryBinding layoutSummery;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View themeIndicator;

  /**
   * The concrete subclass passes 2 for _localFieldCount, matching the two included data bindings.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      LayoutCallerSettingBinding layoutCaller,
      ContentThemeNewBinding layoutNewFeature,
      LayoutSummaryBinding layoutSummery,
      View themeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.layoutCaller = layoutCaller;
    this.layoutNewFeature = layoutNewFeature;
    this.layoutSummery = layoutSummery;
    this.themeIndicator = themeIndicator;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
