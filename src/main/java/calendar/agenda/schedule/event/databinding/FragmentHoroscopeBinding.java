/*
 * Declares the public fields of the fragment_horoscope data binding, which are an image view, four
 * text views and a ViewPager2, plus static factories that inflate the layout or wrap a view that
 * is already inflated. All factories end in inflateInternal or bind with
 * R.layout.fragment_horoscope. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The binding holds no included-layout bindings, so its
 * concrete subclass watches no fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the fragment_horoscope layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class FragmentHoroscopeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView mTVChineseZodiac;

  @NonNull
  public final TextView mTVIndianZodiac;

  @NonNull
  public final TextView mTVSubTitle;

  @NonNull
  public final TextView mTVTitle;

  @NonNull
  public final ViewPager2 mVPZodiacCategory;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since the layout has nothing observable.
   */
  protected FragmentHoroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLanguage,
      TextView mTVChineseZodiac,
      TextView mTVIndianZodiac,
      TextView mTVSubTitle,
      TextView mTVTitle,
      ViewPager2 mVPZodiacCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLanguage = ivLanguage;
    this.mTVChineseZodiac = mTVChineseZodiac;
    this.mTVIndianZodiac = mTVIndianZodiac;
    this.mTVSubTitle = mTVSubTitle;
    this.mTVTitle = mTVTitle;
    this.mVPZodiacCategory = mVPZodiacCategory;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, a non-null root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHoroscopeBinding>inflateInternal(inflater, R.layout.fragment_horoscope, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHoroscopeBinding>inflateInternal(inflater, R.layout.fragment_horoscope, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_horoscope; the layout id tells the library which
   * binding class to build.
   */
  public static FragmentHoroscopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHoroscopeBinding bind(@NonNull View view, @Nullable Object component) {
    // component is typed Object and is handed to the library unchanged; the result is then cast to
    // this abstract type.
    return (FragmentHoroscopeBinding)bind(component, view, R.layout.fragment_horoscope);
  }
}
