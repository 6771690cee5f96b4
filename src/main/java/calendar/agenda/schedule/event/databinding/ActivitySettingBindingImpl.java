/*
 * Holds typed references to the views of one layout and runs a binding pass that has no
 * expressions to evaluate. The static block builds a table from 59 view ids to array slots 1
 * through 59. The public constructor hands that table to mapBindings to fill a 60-slot array. The
 * private constructor casts each slot to the widget type its superclass expects and keeps slot 0
 * as the root layout. Rebinding is driven by mDirtyFlags: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, read
        // back as mboundView0. For example, R.id.switch_call maps to 23, so bindings[23] becomes
        // the first SwitchCompat passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.linearPremium, 4);
        sViewsWithIds.put(R.id.txtBuyNow, 5);
        sViewsWithIds.put(R.id.txtGeneral, 6);
        sViewsWithIds.put(R.id.languageLayout, 7);
        sViewsWithIds.put(R.id.languageIcon, 8);
        sViewsWithIds.put(R.id.selectLanguageTitle, 9);
        sViewsWithIds.put(R.id.viewLayout, 10);
        sViewsWithIds.put(R.id.viewIcon, 11);
        sViewsWithIds.put(R.id.viewTitle, 12);
        sViewsWithIds.put(R.id.birthdayLayout, 13);
        sViewsWithIds.put(R.id.birthdayIcon, 14);
        sViewsWithIds.put(R.id.birthdayTitle, 15);
        sViewsWithIds.put(R.id.birthdayCheckBox, 16);
        sViewsWithIds.put(R.id.dateAndTimeLayout, 17);
        sViewsWithIds.put(R.id.dateAndTimeIcon, 18);
        sViewsWithIds.put(R.id.dateAndTimeTitle, 19);
        sViewsWithIds.put(R.id.layoutCall, 20);
        sViewsWithIds.put(R.id.callerIcon, 21);
        sViewsWithIds.put(R.id.callerTitle, 22);
        sViewsWithIds.put(R.id.switch_call, 23);
        sViewsWithIds.put(R.id.layoutHoroscope, 24);
        sViewsWithIds.put(R.id.horoscopeIcon, 25);
        sViewsWithIds.put(R.id.horoscopeTitle, 26);
        sViewsWithIds.put(R.id.switch_horoscope, 27);
        sViewsWithIds.put(R.id.txtCustomize, 28);
        sViewsWithIds.put(R.id.themeLayout, 29);
        sViewsWithIds.put(R.id.themeIcon, 30);
        sViewsWithIds.put(R.id.themeTitle, 31);
        sViewsWithIds.put(R.id.notificationLayout, 32);
        sViewsWithIds.put(R.id.notificationIcon, 33);
        sViewsWithIds.put(R.id.notificationTitle, 34);
        sViewsWithIds.put(R.id.callerIdLayout, 35);
        sViewsWithIds.put(R.id.callerIdIcon, 36);
        sViewsWithIds.put(R.id.callerIdTitle, 37);
        sViewsWithIds.put(R.id.layouteventtitlewep, 38);
        sViewsWithIds.put(R.id.deventtitleIcon, 39);
        sViewsWithIds.put(R.id.eventtitlewepTitle, 40);
        sViewsWithIds.put(R.id.switch_wrap, 41);
        sViewsWithIds.put(R.id.loutNationalHolidays, 42);
        sViewsWithIds.put(R.id.holidayIcon, 43);
        sViewsWithIds.put(R.id.holidayTitle, 44);
        sViewsWithIds.put(R.id.txtAboutUs, 45);
        sViewsWithIds.put(R.id.shareAppLayout, 46);
        sViewsWithIds.put(R.id.shareIcon, 47);
        sViewsWithIds.put(R.id.shareTitle, 48);
        sViewsWithIds.put(R.id.rateUsLayout, 49);
        sViewsWithIds.put(R.id.rateUsIcon, 50);
        sViewsWithIds.put(R.id.rateusTitle, 51);
        sViewsWithIds.put(R.id.reportFeedback, 52);
        sViewsWithIds.put(R.id.feedbackIcon, 53);
        sViewsWithIds.put(R.id.feedbackTitle, 54);
        sViewsWithIds.put(R.id.privacyPolicyLayout, 55);
        sViewsWithIds.put(R.id.privacyPolicyIcon, 56);
        sViewsWithIds.put(R.id.privacyPolicyTitle, 57);
        sViewsWithIds.put(R.id.versionIcon, 58);
        sViewsWithIds.put(R.id.versionTitle, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The size 60 covers slot 0 for the root plus slots 1 through 59 from sViewsWithIds.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the view at that slot, and the arguments must follow the
     * superclass constructor's parameter order. The 0 tells the base class there are no observable
     * local fields to track, which is why onFieldChange has nothing to handle.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout, kept here because it is not passed to the superclass;
        // its tag is cleared once its slot has been read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view so the binding can later be looked up from
        // that view; invalidateAll then marks it dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidation, hasPendingBindings and executeBindings
        // all read or write; setting it to 1 replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the flag is set and outside the lock, so the scheduled pass
        // sees the dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still pending; after executeBindings resets it to
            // 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered in the constructor, no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so a pass only resets the dirty flag to 0, making
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
