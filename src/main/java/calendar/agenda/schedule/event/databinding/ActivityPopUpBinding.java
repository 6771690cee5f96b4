/*
 * Exposes five views of the activity_pop_up layout as typed public fields, including a Material
 * ShapeableImageView and a RelativeLayout. The static methods either inflate that layout or wrap a
 * view tree already inflated from it, and all of them delegate to ViewDataBinding. Those taking no
 * component use DataBindingUtil's default one. A subclass passes the views to the protected
 * constructor, which stores them once.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the activity_pop_up layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityPopUpBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView currentDate;

  @NonNull
  public final TextView enbaleLable;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final ImageView switchAnimation;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Views arrive in field order and are stored unchecked; _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView currentDate,
      TextView enbaleLable,
      LinearLayout loutBottom,
      ImageView switchAnimation,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDate = currentDate;
    this.enbaleLable = enbaleLable;
    this.loutBottom = loutBottom;
    this.switchAnimation = switchAnimation;
    this.topLayout = topLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true the tree is also
   * added to it.
   */
  @NonNull
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pop_up via DataBindingUtil with the given component.
    return ViewDataBinding.<ActivityPopUpBinding>inflateInternal(inflater, R.layout.activity_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPopUpBinding>inflateInternal(inflater, R.layout.activity_pop_up, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_pop_up; view should be its root.
   */
  public static ActivityPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPopUpBinding)bind(component, view, R.layout.activity_pop_up);
  }
}
