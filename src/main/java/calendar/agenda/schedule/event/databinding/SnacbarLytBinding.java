/*
 * Abstract data-binding class for the snackbar layout that holds its icon ImageView and its text
 * TextView. Each inflate overload ends in the library's inflateInternal with R.layout.snacbar_lyt,
 * and each bind overload ends in the library's bind with that layout. Overloads without a
 * component argument supply DataBindingUtil's default component.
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

import calendar.agenda.schedule.event.R;

public abstract class SnacbarLytBinding extends ViewDataBinding {
  @NonNull
  public final ImageView snackIcon;

  @NonNull
  public final TextView snackText;

  protected SnacbarLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView snackIcon, TextView snackText) {
    // The first three arguments go unchanged to ViewDataBinding; this class stores only the two
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.snackIcon = snackIcon;
    this.snackText = snackText;
  }

  @NonNull
  public static SnacbarLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnacbarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is returned unattached.
    return ViewDataBinding.<SnacbarLytBinding>inflateInternal(inflater, R.layout.snacbar_lyt, null, false, component);
  }

  @NonNull
  public static SnacbarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnacbarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnacbarLytBinding>inflateInternal(inflater, R.layout.snacbar_lyt, root, attachToRoot, component);
  }

  /**
   * Uses the default component, so callers need not pass one.
   */
  public static SnacbarLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnacbarLytBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding created for R.layout.snacbar_lyt from
    // this view.
    return (SnacbarLytBinding)bind(component, view, R.layout.snacbar_lyt);
  }
}
