/*
 * Concrete binding for activity_add_event that finds every view with an id in one pass over the
 * tree and hands them all to ActivityAddEventBinding. The static table sViewsWithIds maps each
 * view id to a slot in an array that mapBindings fills. The private constructor then reads those
 * slots by index and casts each one to its view type. The layout binds no variables and no
 * observables, so the dirty-flag bookkeeping only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

public class ActivityAddEventBindingImpl extends ActivityAddEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // A null sIncludes means this layout declares no included layouts for mapBindings to track.
    sIncludes = null;
    // Slot numbers run from 1 to 34, and slot 0 holds the root view, which is why mapBindings is
    // told to allocate 35 entries. Example: R.id.closeEvent goes to slot 1, and the constructor
    // passes bindings[1] as the closeEvent argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeEvent, 1);
    sViewsWithIds.put(R.id.linearSave, 2);
    sViewsWithIds.put(R.id.saveEvent, 3);
    sViewsWithIds.put(R.id.addTitle, 4);
    sViewsWithIds.put(R.id.timeSelectViewLayout, 5);
    sViewsWithIds.put(R.id.linearStartDate, 6);
    sViewsWithIds.put(R.id.startDate, 7);
    sViewsWithIds.put(R.id.imgStartDate, 8);
    sViewsWithIds.put(R.id.linearEndDate, 9);
    sViewsWithIds.put(R.id.endDate, 10);
    sViewsWithIds.put(R.id.imgEndDate, 11);
    sViewsWithIds.put(R.id.linearStartTime, 12);
    sViewsWithIds.put(R.id.startTime, 13);
    sViewsWithIds.put(R.id.imgStartTime, 14);
    sViewsWithIds.put(R.id.linearEndTime, 15);
    sViewsWithIds.put(R.id.endTime, 16);
    sViewsWithIds.put(R.id.imgEndTime, 17);
    sViewsWithIds.put(R.id.clockIcon, 18);
    sViewsWithIds.put(R.id.allDayEvent, 19);
    sViewsWithIds.put(R.id.tagIcon, 20);
    sViewsWithIds.put(R.id.addCategory, 21);
    sViewsWithIds.put(R.id.categoryList, 22);
    sViewsWithIds.put(R.id.locationLayout, 23);
    sViewsWithIds.put(R.id.locationIcon, 24);
    sViewsWithIds.put(R.id.locationTag, 25);
    sViewsWithIds.put(R.id.location, 26);
    sViewsWithIds.put(R.id.clearLocation, 27);
    sViewsWithIds.put(R.id.loginMailLayout, 28);
    sViewsWithIds.put(R.id.loginIcon, 29);
    sViewsWithIds.put(R.id.loginMail, 30);
    sViewsWithIds.put(R.id.noteayout, 31);
    sViewsWithIds.put(R.id.iv_notes, 32);
    sViewsWithIds.put(R.id.edt_notes, 33);
    sViewsWithIds.put(R.id.nativeAdLayout, 34);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddEventBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds into
    // its slot. The private constructor then does the casting.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private ActivityAddEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example, addCategory
    // comes first but lives in slot 21. A wrong index throws ClassCastException when the types
    // differ, or silently binds the wrong view when they match.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[21]
      , (android.widget.EditText) bindings[4]
      , (androidx.appcompat.widget.SwitchCompat) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[22]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.EditText) bindings[33]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[16]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.EditText) bindings[26]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.TextView) bindings[25]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.TextView) bindings[30]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.FrameLayout) bindings[34]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[13]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.LinearLayout) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag once mapping is done. setRootTag then records this binding
    // against the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses. Overwriting the value instead of OR-ing it
        // loses nothing, because there are no other bits to keep.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Takes the same lock as invalidateAll and executeBindings, since both of them change
    // mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (it passes 0), so a change notification is
    // never acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push to the views. Clearing the flags is what makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
