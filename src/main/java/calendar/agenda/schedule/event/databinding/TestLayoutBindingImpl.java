/*
 * A concrete binding for test_layout that has no data variables. It looks up the fourteen views
 * once, hands them to the parent constructor, and keeps a dirty-flag word that is used only to
 * report and clear pending bindings. invalidateAll sets a flag and requests a rebind.
 * executeBindings has nothing to apply and only clears the flags, so hasPendingBindings becomes
 * false once the rebind has run. Every read and write of mDirtyFlags is done while synchronized on
 * this.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class TestLayoutBindingImpl extends TestLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the array that mapBindings fills. The root has no entry
   * here; it takes slot 0 and becomes loutMain.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtYear, 1);
    sViewsWithIds.put(R.id.l1, 2);
    sViewsWithIds.put(R.id.l2, 3);
    sViewsWithIds.put(R.id.l3, 4);
    sViewsWithIds.put(R.id.l4, 5);
    sViewsWithIds.put(R.id.l5, 6);
    sViewsWithIds.put(R.id.l6, 7);
    sViewsWithIds.put(R.id.l7, 8);
    sViewsWithIds.put(R.id.l8, 9);
    sViewsWithIds.put(R.id.l9, 10);
    sViewsWithIds.put(R.id.l10, 11);
    sViewsWithIds.put(R.id.l11, 12);
    sViewsWithIds.put(R.id.l12, 13);
  }

  public TestLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 14 covers slot 0 for the root plus the thirteen ids in sViewsWithIds,
    // which take slots 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private TestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's argument order: l1 from slot 2, l10 to l12 from
    // slots 11 to 13, l2 to l9 from slots 3 to 10, loutMain from slot 0 and txtYear from slot 1.
    // The local field count of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[2]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[11]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[12]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[13]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[3]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[4]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[5]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[6]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[7]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[8]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[9]
        , (calendar.agenda.schedule.event.customViews.MonthView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the marker tag the layout placed on its root once mapping is done, then stores this
    // binding on the root view through setRootTag.
    this.loutMain.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are assigned rather than ORed, because bit 0 is the only bit this class ever
      // sets.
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
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks the binding dirty.
    return false;
  }

  /**
   * Starts with every bit set, so hasPendingBindings already reports true during construction. The
   * constructor's invalidateAll then narrows the flags to bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
