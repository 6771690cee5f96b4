/*
 * Builds the meeting screen binding from an inflated view tree. mapBindings collects the
 * RelativeLayout root and 18 views with ids into a 19-slot array. The private constructor passes
 * the 18 views to ActivityMeetingBinding's constructor and keeps the root for itself. With no
 * variables or expressions, the bind cycle only toggles one dirty flag under the object's lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityMeetingBindingImpl extends ActivityMeetingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 18 with slot 0 kept for the root, which is why mapBindings gets a
        // size of 19; a new id would take slot 19 and raise that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.meetingLayout, 5);
        sViewsWithIds.put(R.id.meetingListView, 6);
        sViewsWithIds.put(R.id.loutNoData, 7);
        sViewsWithIds.put(R.id.constraintFab, 8);
        sViewsWithIds.put(R.id.lottieAddMeeting, 9);
        sViewsWithIds.put(R.id.addMeeting, 10);
        sViewsWithIds.put(R.id.adLayout, 11);
        sViewsWithIds.put(R.id.ad_view_container, 12);
        sViewsWithIds.put(R.id.loginLayout, 13);
        sViewsWithIds.put(R.id.iconBackground, 14);
        sViewsWithIds.put(R.id.iconMiddle, 15);
        sViewsWithIds.put(R.id.currentDate, 16);
        sViewsWithIds.put(R.id.meetingTitle, 17);
        sViewsWithIds.put(R.id.googleLoginLayout, 18);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityMeetingBinding's parameter order. adLayout comes first from
        // slot 11, then adViewContainer from slot 12, which R.id.ad_view_container maps to, and
        // toolbarTitle comes last from slot 3.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones value set by the field initializer just after super returns is replaced by
        // 1 here, and the rebind request leads to executeBindings clearing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
