/*
 * Declares, as an abstract ViewDataBinding, the views of the item_reminder layout: two
 * LinearLayouts, an image view named mIVMore, and seven text views for the event name, start and
 * end times, day, date, year and one named bgLineColor. All static inflate and bind overloads end
 * in ViewDataBinding's inflateInternal or bind with R.layout.item_reminder. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ItemReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgLineColor;

  @NonNull
  public final LinearLayout loutDate;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final ImageView mIVMore;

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

  /**
   * Protected, so only a subclass can build it. _bindingComponent, _root and _localFieldCount go
   * to the ViewDataBinding constructor, and the ten view arguments are stored as given.
   */
  protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgLineColor, LinearLayout loutDate, LinearLayout loutMain, ImageView mIVMore,
      TextView txtDate, TextView txtDay, TextView txtEndTime, TextView txtEventName,
      TextView txtStarTime, TextView txtYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLineColor = bgLineColor;
    this.loutDate = loutDate;
    this.loutMain = loutMain;
    this.mIVMore = mIVMore;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtEndTime = txtEndTime;
    this.txtEventName = txtEventName;
    this.txtStarTime = txtStarTime;
    this.txtYear = txtYear;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the explicit type argument types the
    // result as ItemReminderBinding.
    return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, null, false, component);
  }

  public static ItemReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static method taking the component, the view and the layout
    // id; its general result is narrowed here to this type.
    return (ItemReminderBinding)bind(component, view, R.layout.item_reminder);
  }
}
