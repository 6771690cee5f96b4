/*
 * Binds the Chinese horoscope screen's view tree to typed fields and hands the binding work on to
 * three included child bindings: the toolbar, the frozen scroll tab and the content. The static
 * tables tell mapBindings which array slots hold included layouts and which hold views found by
 * id, and the private constructor casts those slots into the superclass fields. All dirty state
 * sits in one long bit mask. A child change sets that child's bit, invalidateAll sets bit 3, and
 * executeBindings clears the mask and then runs each child's pending bindings. The lifecycle owner
 * and invalidation are pushed down to all three children.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityChineseHoroscopeBindingImpl extends ActivityChineseHoroscopeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 10 slots, the same count the constructor passes to mapBindings. Slot 0 is the
        // root, slots 1 to 3 are containers, slots 4 to 6 are included bindings and slots 7 to 9
        // are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The first array entry names the view that hosts the include (slot 1), and the int array
        // gives the slot that receives the child binding (slot 4). The constructor reads the
        // toolbar binding back from bindings[4].
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_main_horoscope"},
            new int[] {4},
            new int[] {R.layout.toolbar_main_horoscope});
        // The include hosted by slot 2, the AppBarLayout passed to the superclass, puts its tab
        // binding in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_horoscope_scroll_frozen_tab"},
            new int[] {5},
            new int[] {R.layout.layout_horoscope_scroll_frozen_tab});
        // The LinearLayout at slot 3 hosts the content include, whose binding lands in slot 6 and
        // becomes mINChinese.
        sIncludes.setIncludes(3, 
            new String[] {"layout_chinese_content"},
            new int[] {6},
            new int[] {R.layout.layout_chinese_content});
        // These views have ids but no expressions, so they only need slots (7 to 9). The
        // constructor casts them to the ConstraintLayout, ImageView and NestedScrollView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mCLZodiacSign, 7);
        sViewsWithIds.put(R.id.mIVZodiacSign, 8);
        sViewsWithIds.put(R.id.mNVMain, 9);
    }
    /**
     * The root ConstraintLayout at slot 0 is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityChineseHoroscopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 10-element array. Routing it through the
        // private constructor lets the superclass receive views that are already cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChineseHoroscopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per observed child, and it matches cases 0 to 2 in
        // onFieldChange. Each bindings index must agree with the static tables; a wrong index
        // gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 3
            , (calendar.agenda.schedule.event.databinding.LayoutHoroscopeScrollFrozenTabBinding) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (calendar.agenda.schedule.event.databinding.LayoutChineseContentBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (calendar.agenda.schedule.event.databinding.ToolbarMainHoroscopeBinding) bindings[4]
            );
        // Registering each child makes this binding its container, so the child's changes reach
        // onFieldChange.
        setContainedBinding(this.layoutTab);
        // Clears the tag the layout used to mark this view for binding.
        this.mAppBar.setTag(null);
        setContainedBinding(this.mINChinese);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Called last because it touches the child binding fields, which are assigned only by the
        // super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which belongs to no child. It marks the binding dirty without
                // naming a child, so hasPendingBindings turns true.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the next executeBindingsOn finds their own work
        // pending.
        toolbar.invalidateAll();
        layoutTab.invalidateAll();
        mINChinese.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask under the lock, then asks each child in turn and returns true at
            // the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutTab.hasPendingBindings()) {
            return true;
        }
        if (mINChinese.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData inside the included layouts follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutTab.setLifecycleOwner(lifecycleOwner);
        mINChinese.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag mapping: 0 is layoutTab, 1 is toolbar and 2 is mINChinese. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTab((calendar.agenda.schedule.event.databinding.LayoutHoroscopeScrollFrozenTabBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((calendar.agenda.schedule.event.databinding.ToolbarMainHoroscopeBinding) object, fieldId);
            case 2 :
                return onChangeMINChinese((calendar.agenda.schedule.event.databinding.LayoutChineseContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTab(calendar.agenda.schedule.event.databinding.LayoutHoroscopeScrollFrozenTabBinding LayoutTab, int fieldId) {
        // Only fieldId 0, the catch-all change id, marks the tab bit 0x1. Any narrower field id of
        // the child is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(calendar.agenda.schedule.event.databinding.ToolbarMainHoroscopeBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMINChinese(calendar.agenda.schedule.event.databinding.LayoutChineseContentBinding MINChinese, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during the
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the children in the order toolbar, tab, then content.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutTab);
        executeBindingsOn(mINChinese);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTab
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): mINChinese
        flag 3 (0x8L): null
    flag mapping end*/
}
