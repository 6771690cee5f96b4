/*
 * Supplies the concrete binding for dialog_add_task, which has no binding variables or observed
 * fields, so its only work is locating views and tracking a dirty flag. The constructor maps the
 * view tree into an array, hands the views to the parent constructor, tags the root with this
 * binding and marks everything dirty. invalidateAll and executeBindings share mDirtyFlags under
 * the object's lock: the first sets the flag and schedules a rebind, and the second clears it.
 * hasPendingBindings reports whether the flag is non-zero in between.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class DialogAddTaskBindingImpl extends DialogAddTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1 and the array has 23 slots, 0 through 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBar, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.addTitle, 3);
        sViewsWithIds.put(R.id.addDetails, 4);
        sViewsWithIds.put(R.id.dateLayout, 5);
        sViewsWithIds.put(R.id.subTaskList, 6);
        sViewsWithIds.put(R.id.addSubTaskView, 7);
        sViewsWithIds.put(R.id.completeSubTaskLayout, 8);
        sViewsWithIds.put(R.id.completeSubTask, 9);
        sViewsWithIds.put(R.id.completedSubTaskArrow, 10);
        sViewsWithIds.put(R.id.completeSubTaskList, 11);
        sViewsWithIds.put(R.id.categoryLayout, 12);
        sViewsWithIds.put(R.id.categoryList, 13);
        sViewsWithIds.put(R.id.addCategory, 14);
        sViewsWithIds.put(R.id.bottomlayout, 15);
        sViewsWithIds.put(R.id.titleLayout, 16);
        sViewsWithIds.put(R.id.textView10, 17);
        sViewsWithIds.put(R.id.subTaskIcon, 18);
        sViewsWithIds.put(R.id.showTimeView, 19);
        sViewsWithIds.put(R.id.addTask, 20);
        sViewsWithIds.put(R.id.txtSubSave, 21);
        sViewsWithIds.put(R.id.showTagView, 22);
    }

    public DialogAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 23-element array using sViewsWithIds;
        // the private constructor then reads the views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above. For example, addCategory was put at 14, so the
        // first view argument is bindings[14], while rootLayout comes from slot 0, the root
        // itself. A view of the wrong type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.nex3z.flowlayout.FlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[1]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root view so
        // the library can find the binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding dirty; only bit 0 is used because there are
                // no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
        // With a local field count of 0 there are no observed fields whose changes could call for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so a pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
