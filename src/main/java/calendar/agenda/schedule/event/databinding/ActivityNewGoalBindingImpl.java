/*
 * Concrete binding for activity_new_goal. It finds every view with an id once, hands them to the
 * ActivityNewGoalBinding constructor and afterwards keeps only a dirty flag. The static table maps
 * each view id to a slot, and mapBindings walks the inflated tree to fill a 28-slot array whose
 * slot 0 is the root. The private constructor casts each slot to the type its field expects.
 * invalidateAll then marks the binding dirty and requests a rebind, and executeBindings later only
 * clears the flag, since no expressions are bound.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

/**
 * Binding for the activity_new_goal layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityNewGoalBindingImpl extends ActivityNewGoalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Read by mapBindings: each entry says which array slot receives the view carrying that id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 is kept for the root; the view with id adBoarder lands
    // in bindings[1] and becomes the first view argument to the superclass constructor.
    sViewsWithIds.put(R.id.adBoarder, 1);
    sViewsWithIds.put(R.id.adBoarder1, 2);
    sViewsWithIds.put(R.id.adFrameLayout, 3);
    sViewsWithIds.put(R.id.adLayoutNative, 4);
    sViewsWithIds.put(R.id.addGoal, 5);
    sViewsWithIds.put(R.id.allEventListView, 6);
    sViewsWithIds.put(R.id.calendarViewNew, 7);
    sViewsWithIds.put(R.id.currentDate, 8);
    sViewsWithIds.put(R.id.frameBannerContainer, 9);
    sViewsWithIds.put(R.id.icBack, 10);
    sViewsWithIds.put(R.id.iconBackground, 11);
    sViewsWithIds.put(R.id.iconMiddle, 12);
    sViewsWithIds.put(R.id.lottieAddEvent, 13);
    sViewsWithIds.put(R.id.lout_cal, 14);
    sViewsWithIds.put(R.id.lout_list, 15);
    sViewsWithIds.put(R.id.lout_year_week, 16);
    sViewsWithIds.put(R.id.mTVAd, 17);
    sViewsWithIds.put(R.id.nestedScrollview, 18);
    sViewsWithIds.put(R.id.relativeBanner, 19);
    sViewsWithIds.put(R.id.toolbarLayout, 20);
    sViewsWithIds.put(R.id.toolbarTitle, 21);
    sViewsWithIds.put(R.id.weekText_1, 22);
    sViewsWithIds.put(R.id.weekText_2, 23);
    sViewsWithIds.put(R.id.weekText_3, 24);
    sViewsWithIds.put(R.id.weekText_4, 25);
    sViewsWithIds.put(R.id.weekText_5, 26);
    // The highest slot is 27, so together with the root the array needs 28 entries.
    sViewsWithIds.put(R.id.weekText_6, 27);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Public entry that builds the binding from an inflated root; the component may be null.
   */
  public ActivityNewGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the real class of the view at that id in the layout; a mismatch throws
   * ClassCastException during construction.
   */
  private ActivityNewGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observed field count: this binding watches no observable objects.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (android.view.View) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.cardview.widget.CardView) bindings[4]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.haibin.calendarview.CalendarView) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
      , (com.airbnb.lottie.LottieAnimationView) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (androidx.core.widget.NestedScrollView) bindings[18]
      , (android.widget.RelativeLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[27]
      );
    // The root is expected to be a LinearLayout; any other root class makes this cast throw.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, which is no longer needed once the views are mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from the view, for example by
    // DataBindingUtil.getBinding.
    setRootTag(root);
    // By now the field initializer has set mDirtyFlags to all ones; this narrows it to the single
    // bit 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The monitor is shared with hasPendingBindings and executeBindings, which read and clear the
    // same flag.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; the rebind runs later, so the flag stays 0x1 until executeBindings
    // clears it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero means a rebind was requested and has not yet run; right after construction this
      // returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables to store, so any id is accepted and nothing changes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; with no expressions, no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
