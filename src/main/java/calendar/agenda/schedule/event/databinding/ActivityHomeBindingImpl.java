/*
 * Builds the activity_home binding from a tree whose root is a DrawerLayout. mapBindings scans the
 * tree once into 31 slots, and the private constructor hands slot 0 to the superclass as the
 * drawerLayout field instead of keeping a private root field. Slot 13 is turned into a nested
 * banner binding by calling LayoutBannerViewBinding.bind on the found view. After that the binding
 * only cycles its dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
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
 * Binding for the activity_home layout, which declares no variables or expressions. Its only work is
 * finding views once, at construction.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other binding layouts, so there is no include table.
    sIncludes = null;
    // Ids map to slots 1 to 30 in the superclass's parameter order. The exception is the root,
    // which takes slot 0 and is passed as the tenth argument, between dividerBottom and icBack.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_fab, 1);
    sViewsWithIds.put(R.id.bottom_navigation, 2);
    sViewsWithIds.put(R.id.constraintFab, 3);
    sViewsWithIds.put(R.id.constraintMain, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.currentDate, 6);
    sViewsWithIds.put(R.id.currentDateLayout, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.dividerBottom, 9);
    sViewsWithIds.put(R.id.icBack, 10);
    sViewsWithIds.put(R.id.iconBackground, 11);
    sViewsWithIds.put(R.id.iconMiddle, 12);
    // inBannerView is listed as a plain id'd view rather than in an include table, so this slot
    // receives the included layout's root view, not a binding.
    sViewsWithIds.put(R.id.inBannerView, 13);
    sViewsWithIds.put(R.id.ivLanguage, 14);
    sViewsWithIds.put(R.id.iv_search, 15);
    sViewsWithIds.put(R.id.linearRemoveAds, 16);
    sViewsWithIds.put(R.id.llBottom, 17);
    sViewsWithIds.put(R.id.llMain, 18);
    sViewsWithIds.put(R.id.lottieAddEvent, 19);
    sViewsWithIds.put(R.id.mCLFamilyApps, 20);
    sViewsWithIds.put(R.id.mIVMoreApps, 21);
    sViewsWithIds.put(R.id.mIVRemoveAds, 22);
    sViewsWithIds.put(R.id.mTvNumbersOfApp, 23);
    sViewsWithIds.put(R.id.navView, 24);
    sViewsWithIds.put(R.id.progressBar, 25);
    sViewsWithIds.put(R.id.relativeTheme, 26);
    sViewsWithIds.put(R.id.rootLayout, 27);
    sViewsWithIds.put(R.id.themeIndicator, 28);
    sViewsWithIds.put(R.id.toolbar, 29);
    sViewsWithIds.put(R.id.toolbarTitle, 30);
  }

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 slots: the root at index 0, then one per included binding and id'd view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, not even inBannerView, so invalidateAll and
    // executeBindings here do not reach the banner binding. bindings[13] is null when mapBindings
    // found no view with that id, and the inBannerView field is then null too.
    super(bindingComponent, root, 0
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.ImageView) bindings[10]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
      , bindings[13] != null ? calendar.agenda.schedule.event.databinding.LayoutBannerViewBinding.bind((android.view.View) bindings[13]) : null
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[18]
      , (com.airbnb.lottie.LottieAnimationView) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (com.google.android.material.navigation.NavigationView) bindings[24]
      , (android.widget.ProgressBar) bindings[25]
      , (android.widget.RelativeLayout) bindings[26]
      , (android.widget.RelativeLayout) bindings[27]
      , (android.view.View) bindings[28]
      , (android.widget.RelativeLayout) bindings[29]
      , (android.widget.TextView) bindings[30]
      );
    // Uses the drawerLayout field because the root is that DrawerLayout itself. Clearing its tag
    // and then calling setRootTag leaves this binding stored on the root.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the single invalidate-all bit; no other bits exist because nothing is observed.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flag counts; the nested banner binding is not consulted.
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
