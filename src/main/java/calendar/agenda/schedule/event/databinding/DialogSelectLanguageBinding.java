/*
 * Holds typed references to the views of the dialog_select_language layout and provides static
 * entry points that inflate or bind that layout through the data binding library. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_select_language. The concrete instance returned therefore comes from the
 * library's mapping for that layout, not from this abstract class. The constructor only stores
 * views it is handed; the subclass is what finds them in the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class DialogSelectLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeSearchDialog;

  @NonNull
  public final ImageView icBackSearch;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final ConstraintLayout mCLAddLanguage;

  @NonNull
  public final ImageView mIVDone;

  @NonNull
  public final RelativeLayout rlRecyler;

  @NonNull
  public final RecyclerView rvSelectLanguage;

  @NonNull
  public final EditText searchCountryDialog;

  @NonNull
  public final LinearLayout searchLayoutDialog;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewBar;

  /**
   * Views arrive by parameter position only, so this order must match the order in which the
   * subclass reads them from its bindings array; two swapped ImageView arguments would still
   * compile but wire the wrong views.
   */
  protected DialogSelectLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSearchDialog, ImageView icBackSearch, ImageView imageView10,
      ConstraintLayout llHeader, ConstraintLayout mCLAddLanguage, ImageView mIVDone,
      RelativeLayout rlRecyler, RecyclerView rvSelectLanguage, EditText searchCountryDialog,
      LinearLayout searchLayoutDialog, TextView toolbarTitle, View viewBar) {
    // The base class records the binding component, the root view and the number of observable
    // local fields, which DialogSelectLanguageBindingImpl passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSearchDialog = closeSearchDialog;
    this.icBackSearch = icBackSearch;
    this.imageView10 = imageView10;
    this.llHeader = llHeader;
    this.mCLAddLanguage = mCLAddLanguage;
    this.mIVDone = mIVDone;
    this.rlRecyler = rlRecyler;
    this.rvSelectLanguage = rvSelectLanguage;
    this.searchCountryDialog = searchCountryDialog;
    this.searchLayoutDialog = searchLayoutDialog;
    this.toolbarTitle = toolbarTitle;
    this.viewBar = viewBar;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true; root may be null, in which
    // case no parent layout params are applied.
    return ViewDataBinding.<DialogSelectLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_language, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place getRoot() into a window or view group
    // itself.
    return ViewDataBinding.<DialogSelectLanguageBinding>inflateInternal(inflater, R.layout.dialog_select_language, null, false, component);
  }

  public static DialogSelectLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a dialog_select_language inflation.
    return (DialogSelectLanguageBinding)bind(component, view, R.layout.dialog_select_language);
  }
}
