/*
 * Abstract typed holder for the date and time settings screen: a back icon, a title, two tappable
 * rows for time format and first day of week, and their label texts. The static factories inflate
 * or bind R.layout.activity_date_time_setting through ViewDataBinding and return the concrete
 * subclass. Overloads without a component use DataBindingUtil's default. The view fields are final
 * and filled once by the constructor.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calendar.agenda.schedule.event.R;

public abstract class ActivityDateTimeSettingBinding extends ViewDataBinding {

    public final ImageView icBack;

    /**
     * Row for the first-day-of-week setting; txtSelectDay sits inside it according to the id order
     * used by the subclass.
     */
    public final LinearLayout loutFirstDayOfWeek;

    public final LinearLayout loutTimeFormat;

    public final TextView selectTimeFormat;

    public final TextView timeFormatTitle;

    public final TextView toolbarTitle;

    public final TextView txt1;

    public final TextView txt2;

    public final TextView txtBlack3;

    public final TextView txtSelectDay;

    /**
     * Seven parameters are TextViews, so their order is the only thing tying each argument to its
     * field. A swapped argument still compiles.
     */
    protected ActivityDateTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView icBack, LinearLayout loutFirstDayOfWeek, LinearLayout loutTimeFormat,
                                             TextView selectTimeFormat, TextView timeFormatTitle, TextView toolbarTitle,
                                             TextView txt1, TextView txt2, TextView txtBlack3, TextView txtSelectDay) {
        // The base class is initialised before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = icBack;
        this.loutFirstDayOfWeek = loutFirstDayOfWeek;
        this.loutTimeFormat = loutTimeFormat;
        this.selectTimeFormat = selectTimeFormat;
        this.timeFormatTitle = timeFormatTitle;
        this.toolbarTitle = toolbarTitle;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txtBlack3 = txtBlack3;
        this.txtSelectDay = txtSelectDay;
    }

    @NonNull
    public static ActivityDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_date_time_setting and returns its binding. The view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_date_time_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_date_time_setting, null, false, component);
    }

    public static ActivityDateTimeSettingBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDateTimeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_date_time_setting.
        return (ActivityDateTimeSettingBinding) bind(component, view, R.layout.activity_date_time_setting);
    }
}
