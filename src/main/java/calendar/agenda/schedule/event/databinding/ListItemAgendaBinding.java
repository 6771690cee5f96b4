/*
 * Abstract data-binding base for the list_item_agenda layout: a month banner container with a
 * ParallaxImageView, a month name label and a nested RecyclerView. A subclass supplies the views
 * through the protected constructor. The two inflate overloads and the bind overload without a
 * component use DataBindingUtil's default component and forward to the deprecated forms. Those
 * reach ViewDataBinding.inflateInternal or bind with R.layout.list_item_agenda.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.kazakago.parallaximageview.ParallaxImageView;

public abstract class ListItemAgendaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout monthBanner;

  /**
   * Typed as the library's ParallaxImageView rather than ImageView, so code that sets images here
   * can use that class's own API.
   */
  @NonNull
  public final ParallaxImageView monthBannerImage;

  @NonNull
  public final TextView monthName;

  /**
   * A list nested inside a list item; the binding only exposes it, and any adapter or layout
   * manager has to be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvEvent;

  /**
   * The view parameters are assigned to the fields of the same name, so the subclass must pass
   * them in this exact order.
   */
  protected ListItemAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout monthBanner, ParallaxImageView monthBannerImage, TextView monthName,
      RecyclerView rvEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthBanner = monthBanner;
    this.monthBannerImage = monthBannerImage;
    this.monthName = monthName;
    this.rvEvent = rvEvent;
  }

  @NonNull
  public static ListItemAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ListItemAgendaBinding>inflateInternal(inflater, R.layout.list_item_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent whose layout params could apply.
    return ViewDataBinding.<ListItemAgendaBinding>inflateInternal(inflater, R.layout.list_item_agenda, null, false, component);
  }

  public static ListItemAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards with R.layout.list_item_agenda so the library builds the binding for this layout.
    return (ListItemAgendaBinding)bind(component, view, R.layout.list_item_agenda);
  }
}
