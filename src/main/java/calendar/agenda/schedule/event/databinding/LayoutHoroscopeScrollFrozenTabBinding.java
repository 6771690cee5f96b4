/*
 * Declares the views of a horoscope layout for the data binding runtime: a TabLayout, a
 * ConstraintLayout, two text views and an image view. The static inflate and bind overloads defer
 * to ViewDataBinding, keyed by R.layout.layout_horoscope_scroll_frozen_tab. The concrete binding
 * it returns hands the views to the protected constructor, which stores them in final fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutHoroscopeScrollFrozenTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mCLInterval;

  @NonNull
  public final ImageView mIVType;

  @NonNull
  public final TabLayout mTLZodiac;

  @NonNull
  public final TextView mTVDate;

  @NonNull
  public final TextView mTVType;

  /**
   * Receives views already resolved by a subclass. The fields are final, so they stay fixed for
   * the binding's lifetime.
   */
  protected LayoutHoroscopeScrollFrozenTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mCLInterval, ImageView mIVType, TabLayout mTLZodiac,
      TextView mTVDate, TextView mTVType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCLInterval = mCLInterval;
    this.mIVType = mIVType;
    this.mTLZodiac = mTLZodiac;
    this.mTVDate = mTVDate;
    this.mTVType = mTVType;
  }

  @NonNull
  public static LayoutHoroscopeScrollFrozenTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHoroscopeScrollFrozenTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot true adds the result to root.
    return ViewDataBinding.<LayoutHoroscopeScrollFrozenTabBinding>inflateInternal(inflater, R.layout.layout_horoscope_scroll_frozen_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHoroscopeScrollFrozenTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHoroscopeScrollFrozenTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHoroscopeScrollFrozenTabBinding>inflateInternal(inflater, R.layout.layout_horoscope_scroll_frozen_tab, null, false, component);
  }

  public static LayoutHoroscopeScrollFrozenTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHoroscopeScrollFrozenTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The base bind returns a general
    // ViewDataBinding, hence the cast.
    return (LayoutHoroscopeScrollFrozenTabBinding)bind(component, view, R.layout.layout_horoscope_scroll_frozen_tab);
  }
}
