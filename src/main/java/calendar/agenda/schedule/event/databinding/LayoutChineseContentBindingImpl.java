/*
 * Fills LayoutChineseContentBinding from an inflated view. mapBindings places the root in slot 0
 * and the three ids from sViewsWithIds in slots 1 to 3. The private constructor casts the slots
 * into the superclass fields and wraps slot 1 through LayoutNoInternetBinding.bind. It keeps the
 * ConstraintLayout root as mboundView0 and then marks the binding dirty. executeBindings only
 * clears that flag, because the class has no variables or observed fields.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class LayoutChineseContentBindingImpl extends LayoutChineseContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The map assigns array slots: noInternet goes to 1, mRVZodiacCategory to 2 and
        // mProgressBar to 3.
        sViewsWithIds.put(R.id.noInternet, 1);
        sViewsWithIds.put(R.id.mRVZodiacCategory, 2);
        sViewsWithIds.put(R.id.mProgressBar, 3);
    }
    /**
     * Slot 0, the root, cast to ConstraintLayout; any other root type fails the cast in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChineseContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: one for the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChineseContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by LayoutNoInternetBinding.bind only when mapBindings found a view for
        // it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindings[1] != null ? calendar.agenda.schedule.event.databinding.LayoutNoInternetBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is what hasPendingBindings checks.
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
