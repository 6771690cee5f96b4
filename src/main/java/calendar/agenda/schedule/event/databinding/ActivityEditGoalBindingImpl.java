/*
 * Connects the activity_edit_goal view tree to typed fields. The public constructor has
 * mapBindings walk the inflated tree once into a 16-slot array, and the private constructor casts
 * each slot to its view type and hands it to the superclass. After that only the dirty-flag cycle
 * runs: invalidateAll marks the binding dirty and asks for a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether the flag is still set. Nothing is read from or
 * written to the views after construction.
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
 * Binding for the activity_edit_goal layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityEditGoalBindingImpl extends ActivityEditGoalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
   * cast in the private constructor, or a view lands in the wrong field or the cast fails.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addTitle, 1);
    sViewsWithIds.put(R.id.bestTimeLayout, 2);
    sViewsWithIds.put(R.id.bestTimeText, 3);
    sViewsWithIds.put(R.id.clockIcon, 4);
    sViewsWithIds.put(R.id.closeGoal, 5);
    sViewsWithIds.put(R.id.dateLayout, 6);
    sViewsWithIds.put(R.id.durationLayout, 7);
    sViewsWithIds.put(R.id.durationText, 8);
    sViewsWithIds.put(R.id.editGoal, 9);
    sViewsWithIds.put(R.id.ivBestTime, 10);
    sViewsWithIds.put(R.id.ivDuration, 11);
    sViewsWithIds.put(R.id.startDate, 12);
    sViewsWithIds.put(R.id.startTime, 13);
    sViewsWithIds.put(R.id.startTimeLayout, 14);
    sViewsWithIds.put(R.id.timeSelectViewLayout, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityEditGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields. The slot order must follow the superclass
    // constructor's parameter order; for example, slot 6 becomes the FlowLayout field.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (com.nex3z.flowlayout.FlowLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the inflater left on the root, then setRootTag stores this binding on it so
    // the view can be mapped back to the binding. invalidateAll then schedules a first pass that
    // does nothing but clear the flag.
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
