/*
 * Holds typed references to the four named views of the toolbar_main_horoscope layout: a
 * ConstraintLayout, a back ImageView, a zodiac-sign ImageView and a title TextView. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it. The class
 * is abstract, so the result is a subclass that passes the views it found into the protected
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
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

public abstract class ToolbarMainHoroscopeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView mIVBack;

  @NonNull
  public final ImageView mIVZodiacSign;

  @NonNull
  public final TextView mTVTitle;

  /**
   * The fields are final and set only here, so they keep pointing at the views found when the
   * binding was made.
   */
  protected ToolbarMainHoroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout8, ImageView mIVBack, ImageView mIVZodiacSign,
      TextView mTVTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout8 = constraintLayout8;
    this.mIVBack = mIVBack;
    this.mIVZodiacSign = mIVZodiacSign;
    this.mTVTitle = mTVTitle;
  }

  @NonNull
  public static ToolbarMainHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarMainHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, with the same meaning as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ToolbarMainHoroscopeBinding>inflateInternal(inflater, R.layout.toolbar_main_horoscope, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarMainHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarMainHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must place getRoot() in a
    // hierarchy itself.
    return ViewDataBinding.<ToolbarMainHoroscopeBinding>inflateInternal(inflater, R.layout.toolbar_main_horoscope, null, false, component);
  }

  @NonNull
  public static ToolbarMainHoroscopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarMainHoroscopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast holds only for a view inflated from
    // R.layout.toolbar_main_horoscope.
    return (ToolbarMainHoroscopeBinding)bind(component, view, R.layout.toolbar_main_horoscope);
  }
}
