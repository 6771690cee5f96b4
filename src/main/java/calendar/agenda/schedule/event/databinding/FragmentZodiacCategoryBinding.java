/*
 * Wraps fragment_zodiac_category and exposes its one RecyclerView, mRVZodiacSign, as a final
 * field. Inflating always goes through ViewDataBinding.inflateInternal with this layout id, while
 * bind attaches a binding to a view that was already inflated. Forms without a component use the
 * default one from DataBindingUtil.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public abstract class FragmentZodiacCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRVZodiacSign;

  /**
   * The RecyclerView reference is fixed here and never changes.
   */
  protected FragmentZodiacCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRVZodiacSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRVZodiacSign = mRVZodiacSign;
  }

  @NonNull
  public static FragmentZodiacCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, it supplies layout parameters, and the view joins it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZodiacCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZodiacCategoryBinding>inflateInternal(inflater, R.layout.fragment_zodiac_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZodiacCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZodiacCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<FragmentZodiacCategoryBinding>inflateInternal(inflater, R.layout.fragment_zodiac_category, null, false, component);
  }

  public static FragmentZodiacCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZodiacCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from fragment_zodiac_category, the layout id used for
    // the lookup.
    return (FragmentZodiacCategoryBinding)bind(component, view, R.layout.fragment_zodiac_category);
  }
}
