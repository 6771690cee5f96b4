/*
 * The concrete binding for list_item_goal_view walks the inflated tree once and stores each view
 * that has an id in the parent's fields, tracking one dirty flag. The constructor maps the views,
 * clears the tag on the root, registers itself on the root and requests a first rebind. The class
 * declares no variables or observed fields, so executeBindings only resets the flag.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ListItemGoalViewBindingImpl extends ListItemGoalViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root, which becomes topLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayLayout, 1);
        sViewsWithIds.put(R.id.dayName, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.bg_line_color, 5);
        sViewsWithIds.put(R.id.mainLayout, 6);
        sViewsWithIds.put(R.id.itemEventText, 7);
        sViewsWithIds.put(R.id.type, 8);
        sViewsWithIds.put(R.id.typeIcon, 9);
        sViewsWithIds.put(R.id.eventType, 10);
        sViewsWithIds.put(R.id.eventTypeCount, 11);
        sViewsWithIds.put(R.id.eventTime, 12);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll has
     * run.
     */
    private long mDirtyFlags = -1L;

    public ListItemGoalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the root slot plus the twelve ids registered above; adding an id
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemGoalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // The root's tag is cleared and then setRootTag stores this binding on the root, so the
        // view can later be mapped back to its binding.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, which hasPendingBindings and
        // executeBindings also take.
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
            // Returns true for any id without keeping the value, because this binding has no
            // variables to update.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions there is nothing to write into the views, so a pass only
            // marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
