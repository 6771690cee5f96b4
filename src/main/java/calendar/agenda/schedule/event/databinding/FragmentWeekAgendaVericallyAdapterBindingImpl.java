/*
 * Concrete binding for the week agenda layout. A static table maps each view id to a slot in the
 * array that mapBindings fills by walking the inflated hierarchy, and the private constructor
 * passes those slots to the parent in day order. The layout has no variables or observed fields,
 * so one dirty flag only records whether a rebind is pending, and executeBindings simply clears
 * it.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class FragmentWeekAgendaVericallyAdapterBindingImpl extends FragmentWeekAgendaVericallyAdapterBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 30 interleave the days (day1, day5, day2, day6, day3, day7, day4, then day8Layout
     * and monthView). The constructor must therefore index by these numbers, not by day position.
     * Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day1Layout, 1);
        sViewsWithIds.put(R.id.day1Name, 2);
        sViewsWithIds.put(R.id.day1List, 3);
        sViewsWithIds.put(R.id.day1NoImg, 4);
        sViewsWithIds.put(R.id.day5Layout, 5);
        sViewsWithIds.put(R.id.day5Name, 6);
        sViewsWithIds.put(R.id.day5List, 7);
        sViewsWithIds.put(R.id.day5NoImg, 8);
        sViewsWithIds.put(R.id.day2Layout, 9);
        sViewsWithIds.put(R.id.day2Name, 10);
        sViewsWithIds.put(R.id.day2List, 11);
        sViewsWithIds.put(R.id.day2NoImg, 12);
        sViewsWithIds.put(R.id.day6Layout, 13);
        sViewsWithIds.put(R.id.day6Name, 14);
        sViewsWithIds.put(R.id.day6List, 15);
        sViewsWithIds.put(R.id.day6NoImg, 16);
        sViewsWithIds.put(R.id.day3Layout, 17);
        sViewsWithIds.put(R.id.day3Name, 18);
        sViewsWithIds.put(R.id.day3List, 19);
        sViewsWithIds.put(R.id.day3NoImg, 20);
        sViewsWithIds.put(R.id.day7Layout, 21);
        sViewsWithIds.put(R.id.day7Name, 22);
        sViewsWithIds.put(R.id.day7List, 23);
        sViewsWithIds.put(R.id.day7NoImg, 24);
        sViewsWithIds.put(R.id.day4Layout, 25);
        sViewsWithIds.put(R.id.day4Name, 26);
        sViewsWithIds.put(R.id.day4List, 27);
        sViewsWithIds.put(R.id.day4NoImg, 28);
        sViewsWithIds.put(R.id.day8Layout, 29);
        sViewsWithIds.put(R.id.monthView, 30);
    }

    public FragmentWeekAgendaVericallyAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: the root at slot 0 plus the 30 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentWeekAgendaVericallyAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's day-ordered parameters. For example, day2Layout comes
        // from slot 9 and day5Layout from slot 5. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[0]
            , (calendar.agenda.schedule.event.customViews.MonthViewNew) bindings[30]
            );
        // mainLayout is slot 0, the root, and its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit this binding uses; any non-zero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock writers use, so a rebind requested from another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so neither argument is read and the result is true
        // whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so views keep whatever state other code sets on
            // them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
