/*
 * Concrete binding for activity_week_view, with no layout variables and no observed fields. A
 * static table gives each id-bearing view a slot from 1 to 15, and slot 0 is the root
 * RelativeLayout. mapBindings walks the inflated tree once and fills a 16-entry array from that
 * table, and the private constructor casts each slot into the superclass fields. Dirty tracking
 * keeps a single bit: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityWeekViewBindingImpl extends ActivityWeekViewBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots must be unique and below the
        // 16 passed to mapBindings, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.currentDateLayout, 4);
        sViewsWithIds.put(R.id.iconBackground, 5);
        sViewsWithIds.put(R.id.iconMiddle, 6);
        sViewsWithIds.put(R.id.currentDate, 7);
        sViewsWithIds.put(R.id.weekAgendaSetting, 8);
        sViewsWithIds.put(R.id.weekView, 9);
        sViewsWithIds.put(R.id.addEvent, 10);
        sViewsWithIds.put(R.id.adBoarder, 11);
        sViewsWithIds.put(R.id.relativeBanner, 12);
        sViewsWithIds.put(R.id.frameBannerContainer, 13);
        sViewsWithIds.put(R.id.mTVAd, 14);
        sViewsWithIds.put(R.id.adBoarder1, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWeekViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen slots assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWeekViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Slots are read in the superclass parameter
        // order, not slot order: adBoarder comes from slot 11, adBoarder1 from 15 and addEvent
        // from 10, as in the table above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.alamkanak.weekview.WeekView) bindings[9]
            );
        // Slot 0 holds the layout's root element, which must be a RelativeLayout for this cast to
        // succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so a check from another thread
            // sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, as the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views; executing only clears the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
