/*
 * Builds the fragment_mine binding from one pass over the view tree and keeps the included
 * bindings layoutCaller and layoutSummery in step with it. The constructor casts each slot to its
 * field, registers the included bindings as contained, tags the root and marks everything dirty.
 * mDirtyFlags, guarded by synchronized(this), is the shared state: invalidateAll and onFieldChange
 * set its bits, hasPendingBindings reads them, and executeBindings clears them before it rebinds
 * each included binding.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the fragment_mine layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction and holding the included bindings.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table size of 6 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The included binding layouts are direct children of the root (slot 0).
    sIncludes.setIncludes(0,
        new String[] {"layout_caller_setting", "layout_summary"},
        new int[] {1, 2},
        new int[] {R.layout.layout_caller_setting, R.layout.layout_summary});
    // Slots 3 to 5 come after the two include slots; layoutNewFeature is listed here as an id, so
    // it arrives as a plain view and not as a binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_navigation, 3);
    sViewsWithIds.put(R.id.layoutNewFeature, 4);
    sViewsWithIds.put(R.id.themeIndicator, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
      , (calendar.agenda.schedule.event.databinding.LayoutCallerSettingBinding) bindings[1]
      , bindings[4] != null ? calendar.agenda.schedule.event.databinding.ContentThemeNewBinding.bind((android.view.View) bindings[4]) : null
      , (calendar.agenda.schedule.event.databinding.LayoutSummaryBinding) bindings[2]
      , (android.view.View) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the included bindings as contained routes their rebind requests through this
    // binding.
    setContainedBinding(this.layoutCaller);
    setContainedBinding(this.layoutSummery);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit above the per-field bits 0x1 and 0x2. For example, after invalidateAll the
      // flags are 0x4, a change reported for local field 1 makes them 0x6, and executeBindings
      // resets them to 0.
      mDirtyFlags = 0x4L;
    }
    layoutCaller.invalidateAll();
    layoutSummery.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding's own flags are read under the lock and the included bindings outside it; if any
    // one of them is pending, the whole binding is pending.
    if (layoutCaller.hasPendingBindings()) {
      return true;
    }
    if (layoutSummery.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutCaller.setLifecycleOwner(lifecycleOwner);
    layoutSummery.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each included binding is an observed field; a change in it marks its own flag bit.
    switch (localFieldId) {
      case 0:
        // Only fieldId 0 sets the flag bit; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the included bindings run, so a change reported during their
      // rebind sets a new bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutCaller);
    executeBindingsOn(layoutSummery);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
