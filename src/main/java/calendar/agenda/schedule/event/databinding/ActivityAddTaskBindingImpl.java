/*
 * Builds the add-task binding from an inflated activity_add_task tree: the static table gives 23
 * view ids slots 1–23, the public constructor has mapBindings collect them into a 24-slot array in
 * one walk, and the private constructor casts the slots into the parent's fields. The dirty flag
 * then only tracks whether a rebind is pending; the rebind itself changes no view.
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
 * Binding for the activity_add_task layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityAddTaskBindingImpl extends ActivityAddTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    // Slot numbers here, the casts in the private constructor and the slot count of 24 must agree:
    // rootLayout at slot 15, say, is cast to LinearLayout and becomes the parent's fifteenth view
    // argument, and an index of 24 or more would not fit the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addCategory, 1);
    sViewsWithIds.put(R.id.addSubTask, 2);
    sViewsWithIds.put(R.id.addTask, 3);
    sViewsWithIds.put(R.id.addTitle, 4);
    sViewsWithIds.put(R.id.categoryItem, 5);
    sViewsWithIds.put(R.id.categoryList, 6);
    sViewsWithIds.put(R.id.clockIcon, 7);
    sViewsWithIds.put(R.id.closeTask, 8);
    sViewsWithIds.put(R.id.completeSubTask, 9);
    sViewsWithIds.put(R.id.completeSubTaskLayout, 10);
    sViewsWithIds.put(R.id.completeSubTaskList, 11);
    sViewsWithIds.put(R.id.completedSubTaskArrow, 12);
    sViewsWithIds.put(R.id.dateLayout, 13);
    sViewsWithIds.put(R.id.icBack, 14);
    sViewsWithIds.put(R.id.rootLayout, 15);
    sViewsWithIds.put(R.id.saveEvent, 16);
    sViewsWithIds.put(R.id.startDate, 17);
    sViewsWithIds.put(R.id.startTime, 18);
    sViewsWithIds.put(R.id.startTimeLayout, 19);
    sViewsWithIds.put(R.id.subStaskIcon, 20);
    sViewsWithIds.put(R.id.subTaskList, 21);
    sViewsWithIds.put(R.id.tagIcon, 22);
    sViewsWithIds.put(R.id.txtSubSave, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityAddTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class no longer matches its cast here fails with ClassCastException during
    // construction.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.ImageView) bindings[20]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.TextView) bindings[23]
      );
    // Slot 0 is the layout's root view, held only here; the parent's rootLayout field is a
    // different view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the views are assigned, marking the binding dirty and scheduling a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same lock is taken in hasPendingBindings and executeBindings, so all three methods see a
    // consistent flag value.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, where the all-ones start is replaced by 1, until executeBindings
      // resets the flag to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and value are ignored and true comes back for any
    // input.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so resetting the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
