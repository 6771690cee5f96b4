/*
 * Collects the layout's views into typed fields in one tree walk and binds the shimmer include as
 * a nested binding. After that, rebinds have no expressions to evaluate, so only a dirty flag
 * changes.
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
 * Binding for the activity_language layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include is not listed here; it is found by its id in the table below and bound by hand
    // in the constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionContinue, 1);
    sViewsWithIds.put(R.id.adBoarder, 2);
    sViewsWithIds.put(R.id.adBoarder1, 3);
    sViewsWithIds.put(R.id.determinateBar, 4);
    sViewsWithIds.put(R.id.languageListView, 5);
    sViewsWithIds.put(R.id.linearBottom, 6);
    sViewsWithIds.put(R.id.mCLAddLanguage, 7);
    sViewsWithIds.put(R.id.mToolbar, 8);
    sViewsWithIds.put(R.id.relativeNativeAd, 9);
    // Slot 10 for shimmerLayout holds the include's root view, not a binding, until the
    // constructor wraps it.
    sViewsWithIds.put(R.id.shimmerLayout, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      , (android.widget.RelativeLayout) bindings[9]
      , bindings[10] != null ? calendar.agenda.schedule.event.databinding.LayoutContainerNativeLargeBinding.bind((android.view.View) bindings[10]) : null
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root so it no longer carries the layout's tag; setRootTag then
    // attaches the binding itself.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag used; the field starts with every bit set before this runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts and ignores any variable id, reporting it as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
