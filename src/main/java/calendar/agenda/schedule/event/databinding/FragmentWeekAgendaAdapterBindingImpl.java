/*
 * Concrete binding for fragment_week_agenda_adapter that has no variables or expressions and only
 * wires views and a dirty flag. The static block assigns each view id a slot, and the public
 * constructor has mapBindings fill a 31-slot array from the inflated tree. The private constructor
 * casts the slots into FragmentWeekAgendaAdapterBinding's fields. invalidateAll then marks the
 * binding dirty and requests a rebind, and executeBindings clears the flag without touching any
 * view.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;
import calendar.agenda.schedule.event.customViews.MonthViewNew;

public class FragmentWeekAgendaAdapterBindingImpl extends FragmentWeekAgendaAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the day number k: Layout at 4k-3, Name at 4k-2, List at 4k-1 and NoImg at 4k,
    // so day 7 gets 25, 26, 27 and 28. day8Layout takes 29 and monthView 30. Slot 0 stays for the
    // root, which is why 31 is passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day1Layout, 1);
    sViewsWithIds.put(R.id.day1Name, 2);
    sViewsWithIds.put(R.id.day1List, 3);
    sViewsWithIds.put(R.id.day1NoImg, 4);
    sViewsWithIds.put(R.id.day2Layout, 5);
    sViewsWithIds.put(R.id.day2Name, 6);
    sViewsWithIds.put(R.id.day2List, 7);
    sViewsWithIds.put(R.id.day2NoImg, 8);
    sViewsWithIds.put(R.id.day3Layout, 9);
    sViewsWithIds.put(R.id.day3Name, 10);
    sViewsWithIds.put(R.id.day3List, 11);
    sViewsWithIds.put(R.id.day3NoImg, 12);
    sViewsWithIds.put(R.id.day4Layout, 13);
    sViewsWithIds.put(R.id.day4Name, 14);
    sViewsWithIds.put(R.id.day4List, 15);
    sViewsWithIds.put(R.id.day4NoImg, 16);
    sViewsWithIds.put(R.id.day5Layout, 17);
    sViewsWithIds.put(R.id.day5Name, 18);
    sViewsWithIds.put(R.id.day5List, 19);
    sViewsWithIds.put(R.id.day5NoImg, 20);
    sViewsWithIds.put(R.id.day6Layout, 21);
    sViewsWithIds.put(R.id.day6Name, 22);
    sViewsWithIds.put(R.id.day6List, 23);
    sViewsWithIds.put(R.id.day6NoImg, 24);
    sViewsWithIds.put(R.id.day7Layout, 25);
    sViewsWithIds.put(R.id.day7Name, 26);
    sViewsWithIds.put(R.id.day7List, 27);
    sViewsWithIds.put(R.id.day7NoImg, 28);
    sViewsWithIds.put(R.id.day8Layout, 29);
    sViewsWithIds.put(R.id.monthView, 30);
  }

  public FragmentWeekAgendaAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentWeekAgendaAdapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so within a day the List slot (4k-1) comes
    // before the Name slot (4k-2): day1List is bindings[3] and day1Name is bindings[2]. The root
    // in slot 0 becomes mainLayout and slot 30 becomes monthView. An index whose view has a
    // different type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[0]
        , (MonthViewNew) bindings[30]
        );
    // Removes the tag that mapBindings read from the root, then setRootTag stores this binding on
    // the root view so DataBindingUtil.getBinding can retrieve it.
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit; requestRebind then schedules a later executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings, because invalidateAll leaves
      // the flag at 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, yet any id is reported as set and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; nothing is written to the views.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked (local field count 0), so no change ever triggers a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
