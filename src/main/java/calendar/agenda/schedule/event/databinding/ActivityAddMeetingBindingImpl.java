/*
 * Turns an inflated add-meeting layout into a binding: the static table maps 32 view ids to slots
 * 1–32, mapBindings walks the view tree once into a 33-slot array, and the private constructor
 * casts each slot and hands it to the parent's fields. Afterwards the only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads; no view is
 * updated here after construction.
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
 * Binding for the activity_add_meeting layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityAddMeetingBindingImpl extends ActivityAddMeetingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    // Each value is the slot the private constructor reads for that id and must stay below the
    // slot count of 33; for example addPeople goes to slot 2, which is cast to ImageView and
    // passed as the second view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addPeopeleName, 1);
    sViewsWithIds.put(R.id.addPeople, 2);
    sViewsWithIds.put(R.id.addPeopleLayout, 3);
    sViewsWithIds.put(R.id.addTitle, 4);
    sViewsWithIds.put(R.id.availabilityLayout, 5);
    sViewsWithIds.put(R.id.bottomLayout, 6);
    sViewsWithIds.put(R.id.clearLocation, 7);
    sViewsWithIds.put(R.id.closeMeeting, 8);
    sViewsWithIds.put(R.id.createEventLayout, 9);
    sViewsWithIds.put(R.id.durationIcon, 10);
    sViewsWithIds.put(R.id.edt_notes, 11);
    sViewsWithIds.put(R.id.ivCloseNoty, 12);
    sViewsWithIds.put(R.id.iv_notes, 13);
    sViewsWithIds.put(R.id.location, 14);
    sViewsWithIds.put(R.id.locationIcon, 15);
    sViewsWithIds.put(R.id.locationLayout, 16);
    sViewsWithIds.put(R.id.locationTag, 17);
    sViewsWithIds.put(R.id.loginIcon, 18);
    sViewsWithIds.put(R.id.loginMail, 19);
    sViewsWithIds.put(R.id.loginMailLayout, 20);
    sViewsWithIds.put(R.id.meetingAvailability, 21);
    sViewsWithIds.put(R.id.meetingAvailabilityLayout, 22);
    sViewsWithIds.put(R.id.meetingDuration, 23);
    sViewsWithIds.put(R.id.meetingDurationLayout, 24);
    sViewsWithIds.put(R.id.middleLayout, 25);
    sViewsWithIds.put(R.id.moreOptions, 26);
    sViewsWithIds.put(R.id.noteayout, 27);
    sViewsWithIds.put(R.id.notification, 28);
    sViewsWithIds.put(R.id.notificationIcon, 29);
    sViewsWithIds.put(R.id.notificationLayout, 30);
    sViewsWithIds.put(R.id.relativeToolBar, 31);
    sViewsWithIds.put(R.id.saveEvent, 32);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ActivityAddMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, then the slots in the parent constructor's parameter order; if the
    // layout changes a view's class, its cast here throws ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.EditText) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.LinearLayout) bindings[30]
      , (android.widget.RelativeLayout) bindings[31]
      , (android.widget.TextView) bindings[32]
      );
    // Slot 0 holds the layout's root view, so that root must be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Comes last so every field is set before the first rebind is scheduled; from here
    // hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this object's lock, here, in hasPendingBindings
    // and in executeBindings, so calls from different threads see a consistent value.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Scheduled outside the lock; the rebind it leads to only reaches executeBindings, which
    // clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id and value is ignored and true is returned
    // regardless.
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
      // With no expressions there is nothing to write to the views, so clearing the flags is the
      // whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
