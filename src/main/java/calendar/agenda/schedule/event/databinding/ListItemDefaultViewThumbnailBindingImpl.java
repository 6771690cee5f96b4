/*
 * Binds a list-item layout whose root LinearLayout holds a CardView containing six included
 * sub-layouts (year thumbnail, month, week view, two week-agenda adapters and day), so one binding
 * object drives all six together. The constructor maps eight views, passes the six child bindings
 * to the superclass, registers each as a contained binding and then calls invalidateAll.
 * Invalidation, pending-binding checks, lifecycle owners and execution are fanned out to the six
 * children. mDirtyFlags records which child reported a change, and executeBindings clears the
 * flags and then runs every child regardless of which bit was set.
 */
package calendar.agenda.schedule.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public class ListItemDefaultViewThumbnailBindingImpl extends ListItemDefaultViewThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, 1 the CardView, and 2 to 7 the six
        // included bindings; the constructor passes the same count of 8 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All six includes sit inside the view at index 1, and each layout name lines up by
        // position with a slot and a layout resource; for example "fragment_month" goes to slot 3,
        // which the private constructor casts to FragmentMonthBinding.
        sIncludes.setIncludes(1,
            new String[] {"layout_thumbnail_year", "fragment_month", "fragment_week_view", "fragment_week_agenda_adapter", "fragment_week_agenda_verically_adapter", "fragment_day"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_thumbnail_year, R.layout.fragment_month, R.layout.fragment_week_view,
                R.layout.fragment_week_agenda_adapter, R.layout.fragment_week_agenda_verically_adapter,
                R.layout.fragment_day});
        // No views are looked up by id alone, because every referenced view is either one of the
        // two bound views or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public ListItemDefaultViewThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-element array using sIncludes, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemDefaultViewThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, one per included binding, matching the
        // local field ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (calendar.agenda.schedule.event.databinding.FragmentDayBinding) bindings[7]
            , (calendar.agenda.schedule.event.databinding.FragmentMonthBinding) bindings[3]
            , (calendar.agenda.schedule.event.databinding.FragmentWeekAgendaAdapterBinding) bindings[5]
            , (calendar.agenda.schedule.event.databinding.FragmentWeekAgendaVericallyAdapterBinding) bindings[6]
            , (calendar.agenda.schedule.event.databinding.FragmentWeekViewBinding) bindings[4]
            , (calendar.agenda.schedule.event.databinding.LayoutThumbnailYearBinding) bindings[2]
            );
        // Registering each child as contained attaches it to this binding, so its rebind requests
        // are routed through this parent.
        setContainedBinding(this.dayViewLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag that was used for mapping is no longer needed once the view is stored, so
        // it is cleared; setRootTag below then puts the binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.monthViewLayout);
        setContainedBinding(this.weekAgenda1ViewLayout);
        setContainedBinding(this.weekAgenda2ViewLayout);
        setContainedBinding(this.weekViewLayout);
        setContainedBinding(this.yearViewLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind; without this call the children
        // would not be bound until some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the invalidate-all bit, which is separate from the per-child
                // bits 0x1 to 0x20; the assignment replaces any earlier bits rather than adding to
                // them.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated before requestRebind so that the coming pass rebinds their
        // content as well.
        yearViewLayout.invalidateAll();
        monthViewLayout.invalidateAll();
        weekViewLayout.invalidateAll();
        weekAgenda1ViewLayout.invalidateAll();
        weekAgenda2ViewLayout.invalidateAll();
        dayViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock, then the children are
            // asked in turn, and the first one with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yearViewLayout.hasPendingBindings()) {
            return true;
        }
        if (monthViewLayout.hasPendingBindings()) {
            return true;
        }
        if (weekViewLayout.hasPendingBindings()) {
            return true;
        }
        if (weekAgenda1ViewLayout.hasPendingBindings()) {
            return true;
        }
        if (weekAgenda2ViewLayout.hasPendingBindings()) {
            return true;
        }
        if (dayViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held: the value is discarded and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to all six children so that they observe data against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        yearViewLayout.setLifecycleOwner(lifecycleOwner);
        monthViewLayout.setLifecycleOwner(lifecycleOwner);
        weekViewLayout.setLifecycleOwner(lifecycleOwner);
        weekAgenda1ViewLayout.setLifecycleOwner(lifecycleOwner);
        weekAgenda2ViewLayout.setLifecycleOwner(lifecycleOwner);
        dayViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child changed, and ids 0 to 5 follow the flag mapping below;
        // any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeWeekViewLayout((calendar.agenda.schedule.event.databinding.FragmentWeekViewBinding) object, fieldId);
            case 1 :
                return onChangeWeekAgenda2ViewLayout((calendar.agenda.schedule.event.databinding.FragmentWeekAgendaVericallyAdapterBinding) object, fieldId);
            case 2 :
                return onChangeWeekAgenda1ViewLayout((calendar.agenda.schedule.event.databinding.FragmentWeekAgendaAdapterBinding) object, fieldId);
            case 3 :
                return onChangeMonthViewLayout((calendar.agenda.schedule.event.databinding.FragmentMonthBinding) object, fieldId);
            case 4 :
                return onChangeYearViewLayout((calendar.agenda.schedule.event.databinding.LayoutThumbnailYearBinding) object, fieldId);
            case 5 :
                return onChangeDayViewLayout((calendar.agenda.schedule.event.databinding.FragmentDayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeekViewLayout(calendar.agenda.schedule.event.databinding.FragmentWeekViewBinding WeekViewLayout, int fieldId) {
        // Only fieldId 0 marks the child dirty. For example, with localFieldId 0 and fieldId 0,
        // bit 0x1 is set and hasPendingBindings returns true until executeBindings runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above, using bit 0x2.
     */
    private boolean onChangeWeekAgenda2ViewLayout(calendar.agenda.schedule.event.databinding.FragmentWeekAgendaVericallyAdapterBinding WeekAgenda2ViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeekAgenda1ViewLayout(calendar.agenda.schedule.event.databinding.FragmentWeekAgendaAdapterBinding WeekAgenda1ViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthViewLayout(calendar.agenda.schedule.event.databinding.FragmentMonthBinding MonthViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearViewLayout(calendar.agenda.schedule.event.databinding.LayoutThumbnailYearBinding YearViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x20, the last per-child bit.
     */
    private boolean onChangeDayViewLayout(calendar.agenda.schedule.event.databinding.FragmentDayBinding DayViewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change reported while they execute
            // sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Every child is executed whatever bits were set, in the order year, month, week, week
        // agenda 1, week agenda 2, day.
        executeBindingsOn(yearViewLayout);
        executeBindingsOn(monthViewLayout);
        executeBindingsOn(weekViewLayout);
        executeBindingsOn(weekAgenda1ViewLayout);
        executeBindingsOn(weekAgenda2ViewLayout);
        executeBindingsOn(dayViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekViewLayout
        flag 1 (0x2L): weekAgenda2ViewLayout
        flag 2 (0x4L): weekAgenda1ViewLayout
        flag 3 (0x8L): monthViewLayout
        flag 4 (0x10L): yearViewLayout
        flag 5 (0x20L): dayViewLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
