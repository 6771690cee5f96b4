/*
 * Fills the search screen's data binding. The static table gives eleven view ids their slots,
 * mapBindings collects the views from the inflated root into a 12-slot array, and the private
 * constructor passes them to ActivitySearchBinding before marking the binding dirty. Rebinding
 * only clears the dirty flag, because nothing is bound to a variable.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits stay set until invalidateAll narrows the value to 1 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapBindings array; the root takes slot 0, so the eleven ids need
        // 12 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lout_toolbar_tab_2, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.lout_right, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.actionFilter, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.lout_no_data, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameter list: actionFilter holds slot 7 and is
        // passed first, and the Toolbar in slot 1 is passed last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (ProgressBar) bindings[9]
                , (RecyclerView) bindings[8]
                , (EditText) bindings[4]
                , (Toolbar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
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
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
