/*
 * Concrete binding for layout_summary: it locates the views once, hands them to
 * LayoutSummaryBinding, and tracks rebind state in a single dirty-flag word. No variables or
 * observed fields are bound here. So invalidateAll, executeBindings and hasPendingBindings only
 * move that word between nonzero and zero, and a rebind writes nothing into any view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class LayoutSummaryBindingImpl extends LayoutSummaryBinding  {

    /**
     * Null because no included layouts have to be mapped alongside these views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings, starting at 1. Slot 0
        // is left for the root, which mapBindings finds by its tag rather than by an id in this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.group1, 3);
        sViewsWithIds.put(R.id.total_today_img, 4);
        sViewsWithIds.put(R.id.total_today_heading, 5);
        sViewsWithIds.put(R.id.today_events, 6);
        sViewsWithIds.put(R.id.group2, 7);
        sViewsWithIds.put(R.id.total_event_img, 8);
        sViewsWithIds.put(R.id.total_event_heading, 9);
        sViewsWithIds.put(R.id.total_event_count, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.group3, 12);
        sViewsWithIds.put(R.id.today_tasks_img, 13);
        sViewsWithIds.put(R.id.today_tasks_heading, 14);
        sViewsWithIds.put(R.id.today_tasks_count, 15);
        sViewsWithIds.put(R.id.group4, 16);
        sViewsWithIds.put(R.id.total_tasks_img, 17);
        sViewsWithIds.put(R.id.total_tasks_heading, 18);
        sViewsWithIds.put(R.id.total_tasks_count, 19);
    }

    public LayoutSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at index 0 plus the nineteen ids above at 1 to 19.
        // mapBindings walks the tree and puts each view carrying one of those ids into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given. For example, R.id.group1 was
        // mapped to 3, so bindings[3] becomes group1, while bindings[0], the tagged root, becomes
        // relativeMain. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the root, so a later bind on the same view finds it.
        this.relativeMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the bit; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Stores nothing and reports success for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole rebind; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
