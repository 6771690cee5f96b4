/*
 * Concrete binding for activity_goal: sViewsWithIds gives each of the six ID'd views a slot from 1
 * to 6 in a seven-slot array whose slot 0 is the RelativeLayout root. The constructor casts those
 * slots into the superclass fields. There are no variables, includes or observed fields, so only
 * the dirty-flag cycle remains. invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings reports any set bit, and executeBindings clears them.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityGoalBindingImpl extends ActivityGoalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.goalWeekView, 4);
        sViewsWithIds.put(R.id.addGoal, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root at slot 0 plus slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.alamkanak.weekview.WeekView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later lookup for root finds this instance.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every ID is reported as set and nothing is stored.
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
}
