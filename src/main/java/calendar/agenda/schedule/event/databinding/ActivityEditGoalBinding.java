/*
 * Abstract typed holder for the goal editing screen: a title input, a FlowLayout of date choices,
 * and rows for start time, duration and best time, each with its icon and text. The static
 * factories inflate or bind R.layout.activity_edit_goal through ViewDataBinding, which supplies
 * the concrete subclass. Overloads without a component use DataBindingUtil's default. Every view
 * field is final and assigned once in the constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

import com.nex3z.flowlayout.FlowLayout;

public abstract class ActivityEditGoalBinding extends ViewDataBinding {

    public final EditText addTitle;

    public final LinearLayout bestTimeLayout;

    public final TextView bestTimeText;

    public final ImageView clockIcon;

    public final ImageView closeGoal;

    /**
     * A FlowLayout from com.nex3z.flowlayout, which wraps child views onto new lines when a row is
     * full.
     */
    public final FlowLayout dateLayout;

    public final LinearLayout durationLayout;

    public final TextView durationText;

    public final TextView editGoal;

    public final ImageView ivBestTime;

    public final ImageView ivDuration;

    public final TextView startDate;

    public final TextView startTime;

    public final LinearLayout startTimeLayout;

    public final LinearLayout timeSelectViewLayout;

    /**
     * Several parameters share a type, for example four LinearLayouts, five TextViews and four
     * ImageViews. The caller's order alone binds each view to its field, and a swap compiles
     * silently.
     */
    protected ActivityEditGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText addTitle, LinearLayout bestTimeLayout, TextView bestTimeText,
                                      ImageView clockIcon, ImageView closeGoal, FlowLayout dateLayout,
                                      LinearLayout durationLayout, TextView durationText, TextView editGoal,
                                      ImageView ivBestTime, ImageView ivDuration, TextView startDate,
                                      TextView startTime, LinearLayout startTimeLayout,
                                      LinearLayout timeSelectViewLayout) {
        // The base class is initialised first; only then are the fields filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTitle = addTitle;
        this.bestTimeLayout = bestTimeLayout;
        this.bestTimeText = bestTimeText;
        this.clockIcon = clockIcon;
        this.closeGoal = closeGoal;
        this.dateLayout = dateLayout;
        this.durationLayout = durationLayout;
        this.durationText = durationText;
        this.editGoal = editGoal;
        this.ivBestTime = ivBestTime;
        this.ivDuration = ivDuration;
        this.startDate = startDate;
        this.startTime = startTime;
        this.startTimeLayout = startTimeLayout;
        this.timeSelectViewLayout = timeSelectViewLayout;
    }

    @NonNull
    public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_edit_goal and returns its binding. The view joins root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_goal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for example as an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_goal, null, false, component);
    }

    public static ActivityEditGoalBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditGoalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_edit_goal.
        return (ActivityEditGoalBinding) bind(component, view, R.layout.activity_edit_goal);
    }
}
