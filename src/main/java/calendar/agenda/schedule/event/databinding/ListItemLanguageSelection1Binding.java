/*
 * Wraps the views of list_item_language_selection_1: one text view, a linear layout and three
 * image views. The data binding runtime builds the concrete class when one of the static inflate
 * or bind methods passes it this layout id. Overloads without a component use DataBindingUtil's
 * default component and then call the deprecated overload that takes one explicitly.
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

/**
 * Abstract because the runtime supplies the subclass; callers use the public final fields, which
 * are never reassigned after construction.
 */
public abstract class ListItemLanguageSelection1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final LinearLayout mLLMain;

  @NonNull
  public final ImageView proLanguage;

  @NonNull
  public final ImageView selectLanguage;

  /**
   * The runtime calls this with the views in this exact order; imgLanguage, proLanguage and
   * selectLanguage share a type, so swapping them would compile silently.
   */
  protected ListItemLanguageSelection1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView imgLanguage, @NonNull TextView languageName,
      @NonNull LinearLayout mLLMain, @NonNull ImageView proLanguage,
      @NonNull ImageView selectLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLanguage = imgLanguage;
    this.languageName = languageName;
    this.mLLMain = mLLMain;
    this.proLanguage = proLanguage;
    this.selectLanguage = selectLanguage;
  }

  @NonNull
  public static ListItemLanguageSelection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so the result matches the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLanguageSelection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaches it only if attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<ListItemLanguageSelection1Binding>inflateInternal(inflater, R.layout.list_item_language_selection_1, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLanguageSelection1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLanguageSelection1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root still has to be added to a
    // container by the caller.
    return ViewDataBinding.<ListItemLanguageSelection1Binding>inflateInternal(inflater, R.layout.list_item_language_selection_1, null, false, component);
  }

  public static ListItemLanguageSelection1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLanguageSelection1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned by the inherited bind down to this layout's type.
    return (ListItemLanguageSelection1Binding)bind(component, view, R.layout.list_item_language_selection_1);
  }
}
