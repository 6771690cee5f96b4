/*
 * Exposes the nine views of the activity_overlay_permission layout as typed public fields: a
 * button, three checkboxes, four linear layouts and a text view. Every static factory ends in
 * ViewDataBinding. Some inflate the layout by its resource id, and the others wrap a view tree
 * that was already inflated. The overloads without a component first fill in DataBindingUtil's
 * default component. Because the class is abstract, a subclass supplies the views to the protected
 * constructor, which stores them once.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_overlay_permission layout. Each public field holds one view from that layout; fields are
 * assigned once in the constructor and never change.
 */
public abstract class ActivityOverlayPermissionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final CheckBox fullscreenCheckbox;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llFullScreenIntent;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final CheckBox overlayCheckbox;

  @NonNull
  public final CheckBox phoneCheckbox;

  @NonNull
  public final TextView tcDesc;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The view arguments follow the field order and are stored as given, with no null check.
   */
  protected ActivityOverlayPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPermission,
      CheckBox fullscreenCheckbox,
      LinearLayout llCheckbox,
      LinearLayout llFullScreenIntent,
      LinearLayout llOverlay,
      LinearLayout llPhone,
      CheckBox overlayCheckbox,
      CheckBox phoneCheckbox,
      TextView tcDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
    this.fullscreenCheckbox = fullscreenCheckbox;
    this.llCheckbox = llCheckbox;
    this.llFullScreenIntent = llFullScreenIntent;
    this.llOverlay = llOverlay;
    this.llPhone = llPhone;
    this.overlayCheckbox = overlayCheckbox;
    this.phoneCheckbox = phoneCheckbox;
    this.tcDesc = tcDesc;
  }

  /**
   * root supplies layout parameters for the inflated tree; with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil using the given component and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityOverlayPermissionBinding>inflateInternal(inflater, R.layout.activity_overlay_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityOverlayPermissionBinding>inflateInternal(inflater, R.layout.activity_overlay_permission, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_overlay_permission; view should be the root of that
   * layout, not a child.
   */
  public static ActivityOverlayPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding produced for this layout id is of this type.
    return (ActivityOverlayPermissionBinding)bind(component, view, R.layout.activity_overlay_permission);
  }
}
