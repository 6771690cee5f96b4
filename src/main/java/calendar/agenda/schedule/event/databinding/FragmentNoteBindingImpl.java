/*
 * Concrete binding for fragment_note that carries no variables or expressions, so its only work is
 * locating views and tracking a dirty flag. The static block maps each view id to a slot. The
 * public constructor has mapBindings walk the inflated tree into a 13-slot array, and the private
 * constructor casts each slot into the matching field of FragmentNoteBinding. After construction,
 * invalidateAll marks the binding dirty and requests a rebind; executeBindings then only clears
 * the flag, since there is nothing to write to the views.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class FragmentNoteBindingImpl extends FragmentNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is left for the root view, so the twelve ids take slots 1 to 12 and the count passed
    // to mapBindings is 13. sIncludes is null, so no included layouts are bound.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.mIVNone, 3);
    sViewsWithIds.put(R.id.placeholder_imv, 4);
    sViewsWithIds.put(R.id.placeholder_txv, 5);
    sViewsWithIds.put(R.id.placeholder_group, 6);
    sViewsWithIds.put(R.id.mRVTag, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.fab, 9);
    sViewsWithIds.put(R.id.constraintFab, 10);
    sViewsWithIds.put(R.id.lottieAddEvent, 11);
    sViewsWithIds.put(R.id.add_fab, 12);
  }

  public FragmentNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is the slot whose id matches the parameter: R.id.add_fab was put at 12, so
    // bindings[12] becomes addFab, and the root in slot 0 becomes fragmentNoteLayout. Changing a
    // slot in sViewsWithIds without changing the index here would cast the wrong view or throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        );
    // Clears the tag that mapBindings read from the root, then setRootTag stores this binding on
    // the root so DataBindingUtil.getBinding can find it from the view.
    this.fragmentNoteLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; setting it marks the whole binding for a rebind.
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
      // Ignores both arguments and reports success for any id; there are no variables to store.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings turns false after this runs; no view
      // properties are updated.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so a change never asks for
    // a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
