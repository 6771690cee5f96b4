/*
 * Concrete binding for the reminder selection layout: it finds its views in one pass over the
 * tree, then runs a rebind cycle that has nothing to apply. The public constructor has mapBindings
 * fill a four-slot array. The private constructor hands slots 1 to 3 to the superclass fields,
 * keeps slot 0 as the root and marks the binding dirty so a rebind is scheduled. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag. Every read and write of
 * that flag is made while holding the lock on this.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class DialogReminderSelectNewBindingImpl extends DialogReminderSelectNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why the array size passed to mapBindings is 4, one more than the three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBar, 1);
        sViewsWithIds.put(R.id.rlRecyler, 2);
        sViewsWithIds.put(R.id.rvSelectTime, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogReminderSelectNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array before the private constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogReminderSelectNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not slot order: the RelativeLayout
        // from slot 2 comes first and the bar view from slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clearing the root's tag removes the marker mapBindings used, and setRootTag then stores
        // this binding on the root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 here and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no expression depends on individual flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run and reset the
            // flag to 0.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero observable local fields were passed to the superclass, so no change can ever
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; resetting the flag is what ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
