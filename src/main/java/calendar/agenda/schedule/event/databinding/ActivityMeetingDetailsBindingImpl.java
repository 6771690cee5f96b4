/*
 * Wraps the meeting-details screen's views so the screen's code can reach them through the fields
 * of ActivityMeetingDetailsBinding, and keeps a dirty flag that drives rebinding. A static table
 * gives each view id a slot from 1 to 41. mapBindings fills a 42-slot array with the matching
 * views, with slot 0 holding the root RelativeLayout. The private constructor then casts each slot
 * to the type the superclass constructor expects. invalidateAll sets the flag and requests a
 * rebind, and executeBindings only clears it, because this layout has no variables or expressions
 * to evaluate.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ActivityMeetingDetailsBindingImpl extends ActivityMeetingDetailsBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must be unique and below the array size passed to mapBindings. Adding a
        // view means adding an entry here, raising that size and adding a matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.setRemindarLayout, 4);
        sViewsWithIds.put(R.id.actionEdit, 5);
        sViewsWithIds.put(R.id.actionDelete, 6);
        sViewsWithIds.put(R.id.mScrollView, 7);
        sViewsWithIds.put(R.id.meetingTitleIcon, 8);
        sViewsWithIds.put(R.id.meetingName, 9);
        sViewsWithIds.put(R.id.availabilityLayout, 10);
        sViewsWithIds.put(R.id.googleMeetLayout, 11);
        sViewsWithIds.put(R.id.googleMeetIcon, 12);
        sViewsWithIds.put(R.id.googleMeetTitle, 13);
        sViewsWithIds.put(R.id.meetUrl, 14);
        sViewsWithIds.put(R.id.shareGoogleMeetUrl, 15);
        sViewsWithIds.put(R.id.googleMeetPhoneLayout, 16);
        sViewsWithIds.put(R.id.phoneIcon, 17);
        sViewsWithIds.put(R.id.phoneTitle, 18);
        sViewsWithIds.put(R.id.phoneNumber, 19);
        sViewsWithIds.put(R.id.morePhoneNumber, 20);
        sViewsWithIds.put(R.id.locationLayout, 21);
        sViewsWithIds.put(R.id.iv_location, 22);
        sViewsWithIds.put(R.id.locationTag, 23);
        sViewsWithIds.put(R.id.location, 24);
        sViewsWithIds.put(R.id.mapPreview, 25);
        sViewsWithIds.put(R.id.repeatMeetingLayout, 26);
        sViewsWithIds.put(R.id.iv_notification, 27);
        sViewsWithIds.put(R.id.meetingAlert, 28);
        sViewsWithIds.put(R.id.peopleListLayout, 29);
        sViewsWithIds.put(R.id.peopleIcon, 30);
        sViewsWithIds.put(R.id.guestCount, 31);
        sViewsWithIds.put(R.id.sendEmail, 32);
        sViewsWithIds.put(R.id.peopleListView, 33);
        sViewsWithIds.put(R.id.notesLayout, 34);
        sViewsWithIds.put(R.id.iv_notes, 35);
        sViewsWithIds.put(R.id.meetingNotes, 36);
        sViewsWithIds.put(R.id.loginMailLayout, 37);
        sViewsWithIds.put(R.id.loginIcon, 38);
        sViewsWithIds.put(R.id.loginMail, 39);
        sViewsWithIds.put(R.id.AdContainer, 40);
        sViewsWithIds.put(R.id.adLayout, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count: the root in slot 0 plus slots 1 to 41 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are watched. The casts follow the
        // superclass parameter order, not slot order, so the first argument is slot 40
        // (AdContainer) and the second is slot 6 (actionDelete). A cast to the wrong widget type
        // throws ClassCastException while the screen is being built.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ScrollView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view, so
        // the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding in the pending state so the first rebind request is made as soon as
        // it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables, so the whole layout is
                // either dirty or clean.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs. The field's all-ones
            // initial value also counts as pending.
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
            // Clearing the flag is the entire binding pass, because there are no expressions to
            // write into views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
