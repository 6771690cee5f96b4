/*
 * Exposes the sixteen views of the country selection layout as public final fields set once in the
 * protected constructor. They include a RecyclerView, an EditText, an AppCompatButton and several
 * image views and text views. The static inflate and bind overloads produce a binding for
 * R.layout.dialog_select_country through ViewDataBinding. The library builds the concrete subclass
 * that fills the fields. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class DialogSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinueDialog;

  @NonNull
  public final ImageView closeSearchDialog;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icBackSearch;

  @NonNull
  public final ImageView ivExitDialog;

  @NonNull
  public final LinearLayout llBtnBottmom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlRecyler;

  @NonNull
  public final RecyclerView rvSelectCountry;

  @NonNull
  public final EditText searchCountryDialog;

  @NonNull
  public final LinearLayout searchLayoutDialog;

  @NonNull
  public final LinearLayout skipCountryLayout;

  @NonNull
  public final TextView skipSelectCountry;

  @NonNull
  public final LinearLayout toolbarLayoutDialog;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewBar;

  /**
   * Parameters are in name order, not in the order the views are found, so a subclass must map
   * each found view to the matching parameter; several share a type and a mismatch would still
   * compile.
   */
  protected DialogSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinueDialog, ImageView closeSearchDialog, ImageView icBack,
      ImageView icBackSearch, ImageView ivExitDialog, LinearLayout llBtnBottmom,
      LinearLayout llHeader, RelativeLayout rlRecyler, RecyclerView rvSelectCountry,
      EditText searchCountryDialog, LinearLayout searchLayoutDialog,
      LinearLayout skipCountryLayout, TextView skipSelectCountry,
      LinearLayout toolbarLayoutDialog, TextView toolbarTitle, View viewBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueDialog = btnContinueDialog;
    this.closeSearchDialog = closeSearchDialog;
    this.icBack = icBack;
    this.icBackSearch = icBackSearch;
    this.ivExitDialog = ivExitDialog;
    this.llBtnBottmom = llBtnBottmom;
    this.llHeader = llHeader;
    this.rlRecyler = rlRecyler;
    this.rvSelectCountry = rvSelectCountry;
    this.searchCountryDialog = searchCountryDialog;
    this.searchLayoutDialog = searchLayoutDialog;
    this.skipCountryLayout = skipCountryLayout;
    this.skipSelectCountry = skipSelectCountry;
    this.toolbarLayoutDialog = toolbarLayoutDialog;
    this.toolbarTitle = toolbarTitle;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; the binding's fields still refer
    // to the layout's own views.
    return ViewDataBinding.<DialogSelectCountryBinding>inflateInternal(inflater, R.layout.dialog_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same library call as the four-argument overload, with root fixed to null and attachment off.
    return ViewDataBinding.<DialogSelectCountryBinding>inflateInternal(inflater, R.layout.dialog_select_country, null, false, component);
  }

  public static DialogSelectCountryBinding bind(@NonNull View view) {
    // Uses the default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, cast here to the country
    // binding type.
    return (DialogSelectCountryBinding)bind(component, view, R.layout.dialog_select_country);
  }
}
