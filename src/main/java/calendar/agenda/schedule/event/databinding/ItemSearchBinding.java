/*
 * Declares, as an abstract ViewDataBinding, the views of the item_search layout: two LinearLayouts
 * and seven text views for the event name, start and end times, day, date, year and one named
 * bgLineColor. Every factory method leads into ViewDataBinding with R.layout.item_search. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final LinearLayout loutDate;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtStarTime;

  @NonNull
  public final TextView txtYear;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgLineColor, LinearLayout loutDate, LinearLayout loutMain, TextView txtDate,
      TextView txtDay, TextView txtEndTime, TextView txtEventName, TextView txtStarTime,
      TextView txtYear) {
    // The superclass receives the binding component, the root view and the local field count; the
    // nine view fields are then assigned unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.loutDate = loutDate;
    this.loutMain = loutMain;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtEndTime = txtEndTime;
    this.txtEventName = txtEventName;
    this.txtStarTime = txtStarTime;
    this.txtYear = txtYear;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so inflating with and without an explicit component
    // shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the layout is inflated detached.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the superclass's bind to this type.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
