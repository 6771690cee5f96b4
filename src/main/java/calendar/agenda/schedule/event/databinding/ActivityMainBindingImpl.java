/*
 * Finds the main screen's views by id in a 7-slot array and passes them to the parent class, which
 * stores the root ConstraintLayout from slot 0 as drawerLayout. Like the other bindings here it
 * has no variables or expressions: invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings just clears it.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
        sViewsWithIds.put(R.id.adBoarder, 2);
        sViewsWithIds.put(R.id.relativeBanner, 3);
        sViewsWithIds.put(R.id.frameBannerContainer, 4);
        sViewsWithIds.put(R.id.mTVAd, 5);
        sViewsWithIds.put(R.id.adBoarder1, 6);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as a field, so the root needs no private field of its own; the
        // other slots follow the parent's parameter order, with adBoarder from slot 2 first.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
        );
        // The root is reached through the inherited drawerLayout field so its tag can be cleared
        // before setRootTag links this binding to it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from the constructor's invalidateAll until executeBindings runs,
            // so a new binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
