/*
 * Gives typed access to the views of the test_layout resource: a root LinearLayout, a year
 * TextView and twelve MonthView fields. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated
 * from it. Because the class is abstract, the object returned is always a concrete subclass, which
 * passes the views it finds into the protected constructor. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one.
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

public abstract class TestLayoutBinding extends ViewDataBinding {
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
   * Fields are assigned in argument order, which is l1, then l10 to l12, then l2 to l9. A subclass
   * must pass the views in exactly this order, or months land in the wrong fields.
   */
  protected TestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to the inflation, so they mean the same as in
    // LayoutInflater.inflate. Because this path returns the binding, the caller gets the layout's
    // root through getRoot() either way.
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, null, false, component);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is used for the view. The cast holds only for a view
    // inflated from R.layout.test_layout.
    return (TestLayoutBinding)bind(component, view, R.layout.test_layout);
  }
}
