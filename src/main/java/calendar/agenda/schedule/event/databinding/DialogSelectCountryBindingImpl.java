/*
 * Concrete binding for the country selection layout. One mapBindings walk fills a seventeen-slot
 * array. Slot 0 holds the root, and slots 1 to 16 hold the sixteen views named in the static id
 * table. The private constructor hands those sixteen to the superclass in its parameter order,
 * then clears the root's tag and stores the binding on the root. It then marks everything dirty.
 * With no variables or observed fields, executeBindings only resets that flag, under the lock on
 * this.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class DialogSelectCountryBindingImpl extends DialogSelectCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot is where mapBindings stores the view and where the constructor reads it.
        // For example, btnContinueDialog goes to slot 14 and is read back as the first superclass
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBar, 1);
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(R.id.toolbarLayoutDialog, 3);
        sViewsWithIds.put(R.id.icBack, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.ivExitDialog, 6);
        sViewsWithIds.put(R.id.rlRecyler, 7);
        sViewsWithIds.put(R.id.searchLayoutDialog, 8);
        sViewsWithIds.put(R.id.icBackSearch, 9);
        sViewsWithIds.put(R.id.searchCountryDialog, 10);
        sViewsWithIds.put(R.id.closeSearchDialog, 11);
        sViewsWithIds.put(R.id.rvSelectCountry, 12);
        sViewsWithIds.put(R.id.llBtnBottmom, 13);
        sViewsWithIds.put(R.id.btnContinueDialog, 14);
        sViewsWithIds.put(R.id.skipCountryLayout, 15);
        sViewsWithIds.put(R.id.skipSelectCountry, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogSelectCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are needed: 16 for the ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogSelectCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the declared field type; a view in the layout of a different type
        // would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared once mapping no longer needs it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, since no expression reads separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings clears
            // the flag.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields were registered (count 0), so nothing ever needs rebinding on a
        // field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind does nothing but clear the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
