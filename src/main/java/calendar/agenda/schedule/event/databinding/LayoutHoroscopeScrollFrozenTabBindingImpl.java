/*
 * Concrete binding for the horoscope layout, which has no variables or expressions to evaluate.
 * The constructor maps the views by id through sViewsWithIds and passes them to the parent. It
 * then marks itself dirty and requests a rebind. executeBindings only clears the dirty flag, since
 * there is nothing to write to the views.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class LayoutHoroscopeScrollFrozenTabBindingImpl extends LayoutHoroscopeScrollFrozenTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // gets 6 slots: the root plus five ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTLZodiac, 1);
        sViewsWithIds.put(R.id.mCLInterval, 2);
        sViewsWithIds.put(R.id.mTVDate, 3);
        sViewsWithIds.put(R.id.mTVType, 4);
        sViewsWithIds.put(R.id.mIVType, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHoroscopeScrollFrozenTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHoroscopeScrollFrozenTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The array slots are cast in the
        // order the parent constructor lists its views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole layout as needing a pass; hasPendingBindings reads
                // it under the same lock.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
