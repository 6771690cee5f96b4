/*
 * Concrete binding for the date and time settings screen. It collects ten id-tagged views plus the
 * root LinearLayout in one pass and passes them to the superclass. There are no variables or
 * observed children, so the dirty mask has a single bit that invalidateAll sets and
 * executeBindings clears.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityDateTimeSettingBindingImpl extends ActivityDateTimeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view is reached by id.
        sIncludes = null;
        // Slots 1 to 10 follow the order the ids appear in the tree; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icBack, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.txt_2, 3);
        sViewsWithIds.put(R.id.loutTimeFormat, 4);
        sViewsWithIds.put(R.id.timeFormatTitle, 5);
        sViewsWithIds.put(R.id.selectTimeFormat, 6);
        sViewsWithIds.put(R.id.txt_1, 7);
        sViewsWithIds.put(R.id.loutFirstDayOfWeek, 8);
        sViewsWithIds.put(R.id.txt_black_3, 9);
        sViewsWithIds.put(R.id.txt_select_day, 10);
    }
    /**
     * The root LinearLayout, kept only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDateTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDateTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is observed. The arguments follow the superclass
        // parameter order, so slots are picked out of order, for example txt2 from slot 3 and txt1
        // from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding marker on the root before setRootTag records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single 0x1 bit so the binding counts as pending until executeBindings
                // runs.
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
        // No variables exist, so any id returns true without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the mask is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
