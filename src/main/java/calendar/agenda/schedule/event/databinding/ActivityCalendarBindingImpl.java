/*
 * Builds the ActivityCalendarBinding for activity_calendar by gathering the layout's views into a
 * 27-slot array and passing each slot, cast to its field's type, to the superclass constructor.
 * The binding holds no variables and watches no fields, so its rebind cycle tracks just one dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is set.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in this map; the
     * constructor reads it as the DrawerLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, constraintMain goes to slot 1, and the constructor casts bindings[1] to
        // ConstraintLayout for that field. Changing a number here means changing the matching
        // index in the constructor.
        sViewsWithIds.put(R.id.constraintMain, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.icBack, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.mCLFamilyApps, 6);
        sViewsWithIds.put(R.id.mIVMoreApps, 7);
        sViewsWithIds.put(R.id.mTvNumbersOfApp, 8);
        sViewsWithIds.put(R.id.currentDateLayout, 9);
        sViewsWithIds.put(R.id.iconBackground, 10);
        sViewsWithIds.put(R.id.iconMiddle, 11);
        sViewsWithIds.put(R.id.currentDate, 12);
        sViewsWithIds.put(R.id.relativeTheme, 13);
        sViewsWithIds.put(R.id.themeIndicator, 14);
        sViewsWithIds.put(R.id.iv_search, 15);
        sViewsWithIds.put(R.id.linearRemoveAds, 16);
        sViewsWithIds.put(R.id.txtSave, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.rootLayout, 20);
        sViewsWithIds.put(R.id.hostFragment, 21);
        sViewsWithIds.put(R.id.constraintFab, 22);
        sViewsWithIds.put(R.id.lottieAddEvent, 23);
        sViewsWithIds.put(R.id.add_fab, 24);
        sViewsWithIds.put(R.id.bottom_navigation, 25);
        sViewsWithIds.put(R.id.navView, 26);
    }

    public ActivityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slots 1 to 26 from the map plus slot 0. A new view with an id needs a map
        // entry, a larger count and a new constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Arguments follow the superclass parameter order
        // rather than slot order; for example, addFab comes first from slot 24. A wrong index
        // causes a ClassCastException or wires up the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.navigation.NavigationView) bindings[26]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // The drawer layout's tag is cleared before setRootTag runs. If the drawer layout is the
        // root, doing these two steps in the reverse order would erase the root's tag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is requested as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The lock matches the ones in hasPendingBindings and
                // executeBindings, so reads and writes of the flag do not interleave.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is made outside the
        // synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, and the value is dropped because there is nothing to
        // store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because there are no observed fields, no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flag. There are no expressions to evaluate, so the views are
            // left unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
