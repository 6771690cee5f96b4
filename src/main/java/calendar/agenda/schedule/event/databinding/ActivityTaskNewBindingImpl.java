/*
 * Concrete binding for activity_task_new: it locates the layout's views once through mapBindings
 * and hands them to the base constructor. It keeps a single dirty flag for update passes that have
 * nothing to apply. sViewsWithIds gives each named view a slot from 1 to 18, and slot 0 holds the
 * root LinearLayout. invalidateAll, hasPendingBindings and executeBindings touch mDirtyFlags only
 * under this object's lock, so a pass scheduled on one thread and a check on another see the same
 * value.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityTaskNewBindingImpl extends ActivityTaskNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.taskListview, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.pastTaskText, 6);
        sViewsWithIds.put(R.id.headerImage, 7);
        sViewsWithIds.put(R.id.pastTaskListview, 8);
        sViewsWithIds.put(R.id.constraintFab, 9);
        sViewsWithIds.put(R.id.lottieAddEvent, 10);
        sViewsWithIds.put(R.id.addTask, 11);
        sViewsWithIds.put(R.id.adLayout, 12);
        sViewsWithIds.put(R.id.ad_view_container, 13);
        sViewsWithIds.put(R.id.adBoarder, 14);
        sViewsWithIds.put(R.id.relativeBanner, 15);
        sViewsWithIds.put(R.id.frameBannerContainer, 16);
        sViewsWithIds.put(R.id.mTVAd, 17);
        sViewsWithIds.put(R.id.adBoarder1, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaskNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in slot 0 and the eighteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTaskNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type and passed in the base constructor's order;
        // headerImage, for example, is slot 7 but the eighth view argument. A cast fails at
        // construction if the view with that id has a different type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a fresh binding reports pending work until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and each pass
     * resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
