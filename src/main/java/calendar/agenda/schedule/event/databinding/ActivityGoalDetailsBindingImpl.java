/*
 * Connects the goal-details screen's views to the fields of ActivityGoalDetailsBinding. The
 * constructor has mapBindings gather 19 views into an array. Slot 0 holds the root LinearLayout,
 * and slots 1 to 18 hold the views whose IDs are listed in sViewsWithIds; each slot is then cast
 * and passed to the superclass constructor. No variables or observable fields are bound, so the
 * rebind cycle only tracks a dirty flag: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Every read and write of the flag
 * happens under the instance's lock.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityGoalDetailsBindingImpl extends ActivityGoalDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so the slots here run from 1 to 18, and the array needs 19
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.actionEdit, 4);
        sViewsWithIds.put(R.id.actionDelete, 5);
        sViewsWithIds.put(R.id.goalTitleIcon, 6);
        sViewsWithIds.put(R.id.goalName, 7);
        sViewsWithIds.put(R.id.goalTime, 8);
        sViewsWithIds.put(R.id.repeatEventLayout, 9);
        sViewsWithIds.put(R.id.iv_repeat, 10);
        sViewsWithIds.put(R.id.goalRepeat, 11);
        sViewsWithIds.put(R.id.goalDuration, 12);
        sViewsWithIds.put(R.id.alertEventLayout, 13);
        sViewsWithIds.put(R.id.iv_notification, 14);
        sViewsWithIds.put(R.id.eventAlert, 15);
        sViewsWithIds.put(R.id.goalProgressView, 16);
        sViewsWithIds.put(R.id.adLayout, 17);
        sViewsWithIds.put(R.id.actionCompleteGoal, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the 18 IDs in sViewsWithIds. sIncludes is null, so
        // mapBindings is given no included layouts to handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGoalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts follow the superclass
        // constructor's parameter order, not slot order; for example, slot 18 (actionCompleteGoal)
        // goes first, as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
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
        // No variables exist for this layout, so the id and value are ignored, and every call
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flags. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
