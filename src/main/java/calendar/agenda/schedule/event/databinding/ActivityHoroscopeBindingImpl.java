/*
 * Builds the activity_horoscope binding and keeps its two included layouts in step with it.
 * mapBindings fills 11 slots, creating the bindings of the two included layouts in slots 1 and 2,
 * while slot 8 holds only a view, which the constructor wraps with LayoutHoroscopeBinding.bind.
 * The constructor registers layoutTab and toolbar as contained bindings. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both of them, but not to mINHoroscope.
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
 * Binding for the activity_horoscope layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction and holding the included bindings.
 */
public class ActivityHoroscopeBindingImpl extends ActivityHoroscopeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size, 11, matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The included binding layouts are direct children of the root (slot 0).
    sIncludes.setIncludes(0,
        new String[] {"layout_horoscope_scroll_frozen_tab", "toolbar_main_horoscope"},
        new int[] {1, 2},
        new int[] {R.layout.layout_horoscope_scroll_frozen_tab, R.layout.toolbar_main_horoscope});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adBoarder, 3);
    sViewsWithIds.put(R.id.adBoarder1, 4);
    sViewsWithIds.put(R.id.frameBannerContainer, 5);
    sViewsWithIds.put(R.id.mAppBar, 6);
    sViewsWithIds.put(R.id.mCLZodiacSign, 7);
    sViewsWithIds.put(R.id.mINHoroscope, 8);
    sViewsWithIds.put(R.id.mIVZodiacSign, 9);
    sViewsWithIds.put(R.id.relativeBanner, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHoroscopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityHoroscopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: layoutTab is field 0 and toolbar is field 1.
    // Slots 1 and 2 already hold built bindings and are cast directly. Slot 8 is null-checked and
    // wrapped, so mINHoroscope is null when no view with that id was found.
    super(bindingComponent, root, 2
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (calendar.agenda.schedule.event.databinding.LayoutHoroscopeScrollFrozenTabBinding) bindings[1]
      , (com.google.android.material.appbar.AppBarLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , bindings[8] != null ? calendar.agenda.schedule.event.databinding.LayoutHoroscopeBinding.bind((android.view.View) bindings[8]) : null
      , (android.widget.ImageView) bindings[9]
      , (android.widget.RelativeLayout) bindings[10]
      , (calendar.agenda.schedule.event.databinding.ToolbarMainHoroscopeBinding) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering each nested binding makes this binding its container, so the nested binding's
    // rebinds run through this binding's executeBindings.
    setContainedBinding(this.layoutTab);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit; 0x1 and 0x2 are kept for changes in layoutTab and toolbar.
      mDirtyFlags = 0x4L;
    }
    layoutTab.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either contained binding counts as pending here, because executeBindings is
    // what runs it.
    if (layoutTab.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed to both contained bindings as well, so they observe with the same
    // lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutTab.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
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
        // fieldId 0 means the whole object changed; any narrower property change returns false and
        // sets no bit.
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTab);
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
