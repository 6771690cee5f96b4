/*
 * Fills the fields of ActivityMonthViewBinding from the month-view layout. A static table gives 31
 * view ids the slots 1 to 31, and mapBindings gathers those views plus the root LinearLayout in
 * slot 0 into a 32-slot array. The private constructor casts each slot in the order of the
 * superclass parameters. A single dirty flag tracks whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it, because nothing in the layout
 * is bound to data.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityMonthViewBindingImpl extends ActivityMonthViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view is looked up directly by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.iconBackground, 4);
        sViewsWithIds.put(R.id.iconMiddle, 5);
        sViewsWithIds.put(R.id.currentDate, 6);
        sViewsWithIds.put(R.id.nestedScrollview, 7);
        // Ids such as lout_cal and weekText_1 use underscores while the fields use camelCase. Each
        // id is paired with its field only through this slot number and the cast at the same slot
        // in the constructor.
        sViewsWithIds.put(R.id.lout_cal, 8);
        sViewsWithIds.put(R.id.lout_year_week, 9);
        sViewsWithIds.put(R.id.weekText_1, 10);
        sViewsWithIds.put(R.id.weekText_2, 11);
        sViewsWithIds.put(R.id.weekText_3, 12);
        sViewsWithIds.put(R.id.weekText_4, 13);
        sViewsWithIds.put(R.id.weekText_5, 14);
        sViewsWithIds.put(R.id.weekText_6, 15);
        sViewsWithIds.put(R.id.calendarViewNew, 16);
        sViewsWithIds.put(R.id.adLayoutNative, 17);
        sViewsWithIds.put(R.id.adFrameLayout, 18);
        sViewsWithIds.put(R.id.lout_list, 19);
        sViewsWithIds.put(R.id.eventListView, 20);
        sViewsWithIds.put(R.id.allEventListView, 21);
        sViewsWithIds.put(R.id.lout_no_data, 22);
        sViewsWithIds.put(R.id.emptyView, 23);
        sViewsWithIds.put(R.id.mCLAddEvent, 24);
        sViewsWithIds.put(R.id.lottieAddEvent, 25);
        sViewsWithIds.put(R.id.addEvent, 26);
        sViewsWithIds.put(R.id.adBoarder, 27);
        sViewsWithIds.put(R.id.relativeBanner, 28);
        sViewsWithIds.put(R.id.frameBannerContainer, 29);
        sViewsWithIds.put(R.id.mTVAd, 30);
        sViewsWithIds.put(R.id.adBoarder1, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonthViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slot 0 for the root plus slots 1 to 31 from the table. It must grow whenever a
        // slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMonthViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, adBoarder comes from slot 27 and adBoarder1 from slot 31. Both are cast to
        // plain View, so any view class in the layout is accepted there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.haibin.calendarview.CalendarView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root is cast to LinearLayout, so changing the layout's root element to another type
        // breaks construction with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding as pending so a rebind is requested once it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because the binding has no variables whose changes would need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag starts as all ones or is set by invalidateAll,
            // until executeBindings clears it.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass. No view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
