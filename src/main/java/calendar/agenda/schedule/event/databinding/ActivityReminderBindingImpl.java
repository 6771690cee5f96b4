/*
 * Fills the reminder screen's binding from the inflated view tree. mapBindings walks the root once
 * and places each view whose id is in the static table into its slot. The private constructor
 * passes those slots to ActivityReminderBinding in that class's parameter order, and invalidateAll
 * schedules one pass of executeBindings. That pass only resets the dirty flags, since no variables
 * or observable fields are bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityReminderBindingImpl extends ActivityReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * A value of -1 sets every bit, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 19 go to named views and slot 0 goes to the root, giving the 20 passed to
        // mapBindings; adding a view needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icBack, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.titleIcon, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.dateIcon, 8);
        sViewsWithIds.put(R.id.reminderListView, 9);
        sViewsWithIds.put(R.id.lout_no_data, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.constraintFab, 12);
        sViewsWithIds.put(R.id.lottieAddReminder, 13);
        sViewsWithIds.put(R.id.addReminder, 14);
        sViewsWithIds.put(R.id.adBoarder, 15);
        sViewsWithIds.put(R.id.relativeBanner, 16);
        sViewsWithIds.put(R.id.frameBannerContainer, 17);
        sViewsWithIds.put(R.id.mTVAd, 18);
        sViewsWithIds.put(R.id.adBoarder1, 19);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: adBoarder is slot 15 and comes first, while
        // icBack is slot 1 and comes ninth.
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (View) bindings[19]
                , (FloatingActionButton) bindings[14]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[11]
                , (FrameLayout) bindings[17]
                , (ImageView) bindings[1]
                , (LottieAnimationView) bindings[13]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[18]
                , (RelativeLayout) bindings[16]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[2]
        );
        // The root is a LinearLayout; it has no entry in the id table and is kept only in this
        // private field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (local field count 0), so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
