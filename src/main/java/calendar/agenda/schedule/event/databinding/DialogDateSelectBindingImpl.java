/*
 * A concrete binding for dialog_date_select that has no variables or observable fields. It maps
 * fourteen views into array slots, passes them to the base constructor, and keeps one dirty bit.
 * The constructor marks everything dirty through invalidateAll, which requests a rebind.
 * executeBindings then only clears the flags, because there is nothing to bind. setVariable
 * accepts any ID, and onFieldChange never reports a change.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class DialogDateSelectBindingImpl extends DialogDateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts to map.
        sIncludes = null;
        // Each entry maps a view ID to its slot in the array that mapBindings fills. Slot 0 is not
        // listed here; the constructor reads the root FrameLayout from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarViewNew, 1);
        sViewsWithIds.put(R.id.selectTimeType, 2);
        sViewsWithIds.put(R.id.selectTime, 3);
        sViewsWithIds.put(R.id.reminderLayout, 4);
        sViewsWithIds.put(R.id.selectReminderType, 5);
        sViewsWithIds.put(R.id.selectReminder, 6);
        sViewsWithIds.put(R.id.repeateLayout, 7);
        sViewsWithIds.put(R.id.selectRepeatType, 8);
        sViewsWithIds.put(R.id.selectRepeat, 9);
        sViewsWithIds.put(R.id.actionCancel, 10);
        sViewsWithIds.put(R.id.txtSubCancel, 11);
        sViewsWithIds.put(R.id.actionDone, 12);
        sViewsWithIds.put(R.id.txtSubSave, 13);
    }

    public DialogDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the thirteen mapped IDs in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. Each cast picks a slot from the table
        // above; for example, actionCancel comes from slot 10 and txtSubSave from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CalendarView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, one flag for the whole layout, because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable ID, so every variable looks accepted even though nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so bindings read as pending until the first executeBindings. Field
     * initializers run after super() returns, so invalidateAll in the constructor then narrows the
     * flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
