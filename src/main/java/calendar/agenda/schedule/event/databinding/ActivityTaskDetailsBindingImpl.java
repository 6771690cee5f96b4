/*
 * Concrete binding for activity_task_details. A static table gives each of 25 view ids a slot, and
 * mapBindings fills a 26-slot array from the view tree. The private constructor passes those slots
 * to the parent's fields and keeps slot 0 as the root LinearLayout. With no variables or observed
 * fields, the binding cycle only sets and clears mDirtyFlags.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calendar.agenda.schedule.event.R;

public class ActivityTaskDetailsBindingImpl extends ActivityTaskDetailsBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is left for the root, so
        // the mapped slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.actionEdit, 4);
        sViewsWithIds.put(R.id.actionDelete, 5);
        sViewsWithIds.put(R.id.meetingTitleIcon, 6);
        sViewsWithIds.put(R.id.taskName, 7);
        sViewsWithIds.put(R.id.taskTime, 8);
        sViewsWithIds.put(R.id.tagList, 9);
        sViewsWithIds.put(R.id.viewSubTask, 10);
        sViewsWithIds.put(R.id.subTaskLayout, 11);
        sViewsWithIds.put(R.id.subTaskIcon, 12);
        sViewsWithIds.put(R.id.subTaskList, 13);
        sViewsWithIds.put(R.id.completeSubTaskLayout, 14);
        sViewsWithIds.put(R.id.completeSubTask, 15);
        sViewsWithIds.put(R.id.completedSubTaskArrow, 16);
        sViewsWithIds.put(R.id.completeSubTaskList, 17);
        sViewsWithIds.put(R.id.viewReminder, 18);
        sViewsWithIds.put(R.id.reminderLayout, 19);
        // The iv_ ids keep their underscore here, while the parent class exposes them as
        // ivNotification and ivNotes through slots 20 and 23.
        sViewsWithIds.put(R.id.iv_notification, 20);
        sViewsWithIds.put(R.id.reminderTitle, 21);
        sViewsWithIds.put(R.id.notesLayout, 22);
        sViewsWithIds.put(R.id.iv_notes, 23);
        sViewsWithIds.put(R.id.taskNotes, 24);
        sViewsWithIds.put(R.id.adLayout, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the root plus the 25 ids in sViewsWithIds; mapBindings walks root and
        // stores each view it finds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked; the casts follow the
        // parent's parameter order, not index order, so actionDelete takes bindings[5] and
        // actionEdit bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.nex3z.flowlayout.FlowLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the library can find it again from the view.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because the local field count is 0, so this always reports that no rebind is
        // needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags: with no variables or expressions, there are no view values to
            // write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
