/*
 * Declares typed access to the views of layout_thumbnail_year: twelve MonthView fields, the
 * LinearLayout loutMain and the TextView txtYear. The constructor only stores views located
 * elsewhere. The static inflate and bind methods delegate to ViewDataBinding, which creates the
 * binding for the layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import calendar.agenda.schedule.event.customViews.MonthView;

public abstract class LayoutThumbnailYearBinding extends ViewDataBinding {
  @NonNull
  public final MonthView l1;

  @NonNull
  public final MonthView l10;

  @NonNull
  public final MonthView l11;

  @NonNull
  public final MonthView l12;

  @NonNull
  public final MonthView l2;

  @NonNull
  public final MonthView l3;

  @NonNull
  public final MonthView l4;

  @NonNull
  public final MonthView l5;

  @NonNull
  public final MonthView l6;

  @NonNull
  public final MonthView l7;

  @NonNull
  public final MonthView l8;

  @NonNull
  public final MonthView l9;

  @NonNull
  public final LinearLayout loutMain;

  @NonNull
  public final TextView txtYear;

  /**
   * Parameters follow the field declaration order, which puts l10 to l12 right after l1. The
   * implementation must pass its views in this same order, or a MonthView lands in the wrong field
   * with no error, since all twelve share one type.
   */
  protected LayoutThumbnailYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthView l1, MonthView l10, MonthView l11, MonthView l12, MonthView l2, MonthView l3,
      MonthView l4, MonthView l5, MonthView l6, MonthView l7, MonthView l8, MonthView l9,
      LinearLayout loutMain, TextView txtYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.l1 = l1;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.l7 = l7;
    this.l8 = l8;
    this.l9 = l9;
    this.loutMain = loutMain;
    this.txtYear = txtYear;
  }

  @NonNull
  public static LayoutThumbnailYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument overload, so every inflate path uses one routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThumbnailYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_thumbnail_year, attaches it only when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.<LayoutThumbnailYearBinding>inflateInternal(inflater, R.layout.layout_thumbnail_year, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThumbnailYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThumbnailYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<LayoutThumbnailYearBinding>inflateInternal(inflater, R.layout.layout_thumbnail_year, null, false, component);
  }

  public static LayoutThumbnailYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutThumbnailYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the object produced for layout_thumbnail_year being this type.
    return (LayoutThumbnailYearBinding)bind(component, view, R.layout.layout_thumbnail_year);
  }
}
