/*
 * Binds the event-list layout to typed fields: mapBindings fills a 20-slot array using the
 * sIncludes and sViewsWithIds tables, and the private constructor casts each slot into a
 * superclass field. The included snacbar layout, held as snacLyt, is observed as local field 0.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
 * mDirtyFlags uses bit 0x1 for a snacLyt change and bit 0x2 for a full invalidation. After
 * construction, every access to it happens under the object's lock.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import calendar.agenda.schedule.event.R;

public class ActivityEventListBindingImpl extends ActivityEventListBinding {

    /**
     * One include sits under the root at index 0: the snacbar_lyt tag fills slot 2 and is inflated
     * from R.layout.snacbar_lyt. The 20 matches the slot count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"snacbar_lyt"},
            new int[] {2},
            new int[] {R.layout.snacbar_lyt});
        // Slot 0 is the root and slot 2 the include, so these IDs fill slots 1 and 3 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inBannerView, 1);
        sViewsWithIds.put(R.id.firstLayout, 3);
        sViewsWithIds.put(R.id.icBack, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.eventFilter, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.lout_no_data, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.mTVPermissionText, 12);
        sViewsWithIds.put(R.id.txtImportLocalCalendars, 13);
        sViewsWithIds.put(R.id.lout_no_int, 14);
        sViewsWithIds.put(R.id.tryAgain, 15);
        sViewsWithIds.put(R.id.btnTryAgain, 16);
        sViewsWithIds.put(R.id.clFab, 17);
        sViewsWithIds.put(R.id.lottieAddEvent, 18);
        sViewsWithIds.put(R.id.addEvent, 19);
    }
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set, so the binding reads as pending until the constructor's invalidateAll
     * narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with snacLyt as field 0. Slot 1 is wrapped
        // by LayoutBannerViewBinding.bind only when that view was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , bindings[1] != null ? LayoutBannerViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (calendar.agenda.schedule.event.databinding.SnacbarLytBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes snacLyt's rebind requests through this binding.
        setContainedBinding(this.snacLyt);
        // Tags root with this binding, so a later lookup of the binding for root finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes the snacbar views.
        snacLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in snacLyt counts here because executeBindings runs it.
        if (snacLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner as this binding.
        snacLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ID 0, snacLyt, is observed; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSnacLyt((calendar.agenda.schedule.event.databinding.SnacbarLytBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSnacLyt(calendar.agenda.schedule.event.databinding.SnacbarLytBinding SnacLyt, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 asks the caller to schedule a rebind;
                    // other field IDs return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change arriving during the run sets
            // a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(snacLyt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID is reported as set and nothing is stored.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): snacLyt
        flag 1 (0x2L): null
    flag mapping end*/
}
