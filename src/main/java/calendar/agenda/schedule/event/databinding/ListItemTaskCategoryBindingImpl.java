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
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addCategory, 1);
    sViewsWithIds.put(R.id.addDetails, 2);
    sViewsWithIds.put(R.id.addSubTaskView, 3);
    sViewsWithIds.put(R.id.addTask, 4);
    sViewsWithIds.put(R.id.addTitle, 5);
    sViewsWithIds.put(R.id.bottomlayout, 6);
    sViewsWithIds.put(R.id.categoryItem, 7);
    sViewsWithIds.put(R.id.categoryLayout, 8);
    sViewsWithIds.put(R.id.categoryList, 9);
    sViewsWithIds.put(R.id.completeSubTask, 10);
    sViewsWithIds.put(R.id.completeSubTaskLayout, 11);
    sViewsWithIds.put(R.id.completeSubTaskList, 12);
    sViewsWithIds.put(R.id.completedSubTaskArrow, 13);
    sViewsWithIds.put(R.id.dateLayout, 14);
    sViewsWithIds.put(R.id.imageView6, 15);
    sViewsWithIds.put(R.id.mCLCreateNew, 16);
    sViewsWithIds.put(R.id.mCLNoCategory, 17);
    sViewsWithIds.put(R.id.mRVCategory, 18);
    sViewsWithIds.put(R.id.mTVEdit, 19);
    sViewsWithIds.put(R.id.mTVProperty, 20);
    sViewsWithIds.put(R.id.showTagView, 21);
    sViewsWithIds.put(R.id.showTimeView, 22);
    sViewsWithIds.put(R.id.subTaskIcon, 23);
    sViewsWithIds.put(R.id.subTaskList, 24);
    sViewsWithIds.put(R.id.textView10, 25);
    sViewsWithIds.put(R.id.titleLayout, 26);
    sViewsWithIds.put(R.id.txtSubSave, 27);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListItemTaskCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ListItemTaskCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.EditText) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[23]
      , (androidx.recyclerview.widget.RecyclerView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.TextView) bindings[27]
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
