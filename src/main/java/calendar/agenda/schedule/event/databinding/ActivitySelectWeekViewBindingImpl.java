/*
 * Concrete binding for activity_select_week_view that has no variables and no binding expressions.
 * It walks the inflated hierarchy into an array indexed by a fixed id-to-slot table, and hands the
 * slots to the parent constructor, which stores them as the public view fields. A single
 * dirty-flag field drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, each under the instance lock.
 * Nothing is observed and no variable is stored, so once constructed the binding only holds view
 * references.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

public class ActivitySelectWeekViewBindingImpl extends ActivitySelectWeekViewBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root. For
        // example, linearToolBar is put at 1, so bindings[1] is later cast to LinearLayout and
        // stored as linearToolBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearToolBar, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.relativeWeekOne, 4);
        sViewsWithIds.put(R.id.linearWeekOne, 5);
        sViewsWithIds.put(R.id.imgSelectOne, 6);
        sViewsWithIds.put(R.id.relativeWeekTwo, 7);
        sViewsWithIds.put(R.id.linearWeekTwo, 8);
        sViewsWithIds.put(R.id.imgSelectTwo, 9);
        sViewsWithIds.put(R.id.relativeWeekThree, 10);
        sViewsWithIds.put(R.id.linearWeekThree, 11);
        sViewsWithIds.put(R.id.imgSelectThree, 12);
        sViewsWithIds.put(R.id.adBoarder, 13);
        sViewsWithIds.put(R.id.relativeBanner, 14);
        sViewsWithIds.put(R.id.frameBannerContainer, 15);
        sViewsWithIds.put(R.id.mTVAd, 16);
        sViewsWithIds.put(R.id.adBoarder1, 17);
    }

    /**
     * The root RelativeLayout taken from slot 0; it has no public field of its own.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySelectWeekViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the 17 ids in sViewsWithIds plus the root at slot 0; the count must
        // grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySelectWeekViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables to watch. Each cast must match the
        // widget type in the layout at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[17]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root so the binding
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's -1L runs after super returns; invalidateAll then replaces it
        // with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables that need flags of their own.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the scheduling does not hold the
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no binding expressions there are no views to update.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
