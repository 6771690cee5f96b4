/*
 * Concrete binding for layout_thumbnail_year. It maps the fourteen views in one pass of
 * mapBindings, passes them to LayoutThumbnailYearBinding, and keeps a single dirty-flag word. That
 * word only moves between nonzero and zero, since no variables or observed fields are bound here.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthView;

public class LayoutThumbnailYearBindingImpl extends LayoutThumbnailYearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each id its slot in the bindings array, starting at 1; slot 0 belongs to the
        // root, which mapBindings finds by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtYear, 1);
        sViewsWithIds.put(R.id.l1, 2);
        sViewsWithIds.put(R.id.l2, 3);
        sViewsWithIds.put(R.id.l3, 4);
        sViewsWithIds.put(R.id.l4, 5);
        sViewsWithIds.put(R.id.l5, 6);
        sViewsWithIds.put(R.id.l6, 7);
        sViewsWithIds.put(R.id.l7, 8);
        sViewsWithIds.put(R.id.l8, 9);
        sViewsWithIds.put(R.id.l9, 10);
        sViewsWithIds.put(R.id.l10, 11);
        sViewsWithIds.put(R.id.l11, 12);
        sViewsWithIds.put(R.id.l12, 13);
    }

    public LayoutThumbnailYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutThumbnailYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.l10 was mapped to slot 11, so bindings[11] is passed second, in the
        // l10 position, because the parent declares l10 to l12 right after l1. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (MonthView) bindings[2]
            , (MonthView) bindings[11]
            , (MonthView) bindings[12]
            , (MonthView) bindings[13]
            , (MonthView) bindings[3]
            , (MonthView) bindings[4]
            , (MonthView) bindings[5]
            , (MonthView) bindings[6]
            , (MonthView) bindings[7]
            , (MonthView) bindings[8]
            , (MonthView) bindings[9]
            , (MonthView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the marker tag used to find the root; setRootTag then records this binding on the
        // root view, so later bind calls reuse it.
        this.loutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending until executeBindings sets it back to zero.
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
        // Stores nothing and returns true whatever the id.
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
            // Only resets the flag; no view is updated during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
