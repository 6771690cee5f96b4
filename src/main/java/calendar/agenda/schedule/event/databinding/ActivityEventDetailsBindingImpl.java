/*
 * Builds the activity_event_details binding. mapBindings scans the inflated tree once into a
 * 39-slot array keyed by the id table below, and the private constructor casts slots 1 to 38 into
 * the superclass's view fields in parameter order, keeping slot 0, the root LinearLayout,
 * privately. After construction the only state is a dirty-flag long: invalidateAll sets it and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is nonzero. setVariable and onFieldChange have nothing to act on.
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
 * Binding for the activity_event_details layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityEventDetailsBindingImpl extends ActivityEventDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    // Slot numbers follow the field order of the superclass constructor, one id per slot starting
    // at 1. Adding a view to the layout means inserting an id here, growing the count passed to
    // mapBindings and shifting the constructor's indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.EventTitleIcon, 1);
    sViewsWithIds.put(R.id.actionDelete, 2);
    sViewsWithIds.put(R.id.actionEdit, 3);
    sViewsWithIds.put(R.id.adBoarder, 4);
    sViewsWithIds.put(R.id.adBoarder1, 5);
    sViewsWithIds.put(R.id.alertEventLayout, 6);
    sViewsWithIds.put(R.id.eventAlert, 7);
    sViewsWithIds.put(R.id.eventName, 8);
    sViewsWithIds.put(R.id.eventNotes, 9);
    sViewsWithIds.put(R.id.eventRepeat, 10);
    sViewsWithIds.put(R.id.eventTime, 11);
    sViewsWithIds.put(R.id.frameBannerContainer, 12);
    sViewsWithIds.put(R.id.googleMeetLayout, 13);
    sViewsWithIds.put(R.id.googleMeetPhoneLayout, 14);
    sViewsWithIds.put(R.id.guestCount, 15);
    sViewsWithIds.put(R.id.holidayIcon, 16);
    sViewsWithIds.put(R.id.icBack, 17);
    // Layout ids with underscores, such as iv_location, still land in camelCase fields: slot 18 is
    // the 18th view argument, ivLocation.
    sViewsWithIds.put(R.id.iv_location, 18);
    sViewsWithIds.put(R.id.iv_notes, 19);
    sViewsWithIds.put(R.id.iv_notification, 20);
    sViewsWithIds.put(R.id.iv_repeat, 21);
    sViewsWithIds.put(R.id.location, 22);
    sViewsWithIds.put(R.id.locationLayout, 23);
    sViewsWithIds.put(R.id.locationTag, 24);
    sViewsWithIds.put(R.id.loutDetails, 25);
    sViewsWithIds.put(R.id.loutLstHoliday, 26);
    sViewsWithIds.put(R.id.mapPreview, 27);
    sViewsWithIds.put(R.id.meetUrl, 28);
    sViewsWithIds.put(R.id.morePhoneNumber, 29);
    sViewsWithIds.put(R.id.notesLayout, 30);
    sViewsWithIds.put(R.id.peopleIcon, 31);
    sViewsWithIds.put(R.id.peopleListLayout, 32);
    sViewsWithIds.put(R.id.peopleListView, 33);
    sViewsWithIds.put(R.id.phoneNumber, 34);
    sViewsWithIds.put(R.id.relativeBanner, 35);
    sViewsWithIds.put(R.id.repeatEventLayout, 36);
    sViewsWithIds.put(R.id.toolbarTitle, 37);
    sViewsWithIds.put(R.id.txtAllDay, 38);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEventDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private ActivityEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 says no local fields are observed. Slots 4 and 5 are cast only to View, so any view
    // type in the layout fits them.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.LinearLayout) bindings[30]
      , (android.widget.ImageView) bindings[31]
      , (android.widget.LinearLayout) bindings[32]
      , (android.widget.LinearLayout) bindings[33]
      , (android.widget.TextView) bindings[34]
      , (android.widget.RelativeLayout) bindings[35]
      , (android.widget.LinearLayout) bindings[36]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[38]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root. invalidateAll
    // then queues a first pass that only clears the flag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single invalidate-all bit. The field starts with all bits set, so a binding
      // used before this point also reads as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    // This returns true from construction until the first executeBindings runs.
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
    // There are no observed fields, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
