/*
 * Wraps an inflated list_item_task_category tree whose only id'd view is categoryItem. mapBindings
 * fills two slots, the root and that view, and the private constructor passes the TextView to the
 * superclass. A dirty flag set at construction is cleared by the one scheduled rebind, which
 * writes nothing to the views.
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
 * Binding for the list_item_task_category layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ListItemTaskCategoryBindingImpl extends ListItemTaskCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // categoryItem maps to 1, so the view found with that id is the TextView passed to super.
    sViewsWithIds.put(R.id.categoryItem, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListItemTaskCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at index 0, then the category text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemTaskCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields; there are none to watch.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is queued, not run here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Reads the flag under the lock its writers use.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id and value are ignored.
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
