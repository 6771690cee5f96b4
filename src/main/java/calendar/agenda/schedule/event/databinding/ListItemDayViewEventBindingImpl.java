/*
 * Concrete binding for list_item_day_view_event. A static table gives nine child ids slot numbers
 * 1 to 9. mapBindings then fills a ten-slot array from the root, and slot 0 holds the root itself,
 * which becomes topLayout. The constructor hands the slots to the superclass in its alphabetical
 * parameter order. The layout declares no variables or expressions, so executeBindings only clears
 * the dirty flag that invalidateAll sets and that hasPendingBindings reports.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ListItemDayViewEventBindingImpl extends ListItemDayViewEventBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index in the bindings array where mapBindings stores the view found
        // for that id; index 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayLayout, 1);
        sViewsWithIds.put(R.id.dayName, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.bg_line_color, 5);
        sViewsWithIds.put(R.id.itemEventText, 6);
        sViewsWithIds.put(R.id.typeIcon, 7);
        sViewsWithIds.put(R.id.eventType, 8);
        sViewsWithIds.put(R.id.eventTime, 9);
    }

    public ListItemDayViewEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine ids mapped in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemDayViewEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: for example slot 5
        // (bg_line_color) comes first as bgLineColor, slot 0 (the root) goes to topLayout, and
        // slot 7 goes last as typeIcon.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the root's plain tag after mapping, then setRootTag attaches this binding to the
        // root view.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here depends on variables; it stays set
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0 to super, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, after which hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
