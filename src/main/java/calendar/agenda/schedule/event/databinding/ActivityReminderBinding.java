/*
 * Declares the typed view fields of the reminder screen and the static entry points that create a
 * binding for R.layout.activity_reminder. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those delegate
 * to ViewDataBinding, which inflates or maps the layout and returns the concrete subclass. The
 * constructor only stores the views it is handed, so all lookup happens in the subclass that calls
 * it.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because the subclass supplies the views from the mapped array and the rebinding logic.
 */
public abstract class ActivityReminderBinding extends ViewDataBinding {
    @NonNull
    public final View adBoarder;

    @NonNull
    public final View adBoarder1;

    @NonNull
    public final FloatingActionButton addReminder;

    @NonNull
    public final ConstraintLayout constraintFab;

    @NonNull
    public final ImageView dateIcon;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final FrameLayout frameBannerContainer;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final LottieAnimationView lottieAddReminder;

    @NonNull
    public final LinearLayout loutNoData;

    /**
     * Named mTVAd even though the constructor parameter is tvAd; callers reach the view through
     * this field name.
     */
    @NonNull
    public final TextView mTVAd;

    @NonNull
    public final RelativeLayout relativeBanner;

    @NonNull
    public final RecyclerView reminderListView;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and the subclass
     * in this package passes 0. Parameters are assigned one to one, so their order must match the
     * order in which the subclass passes its casts.
     */
    protected ActivityReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View adBoarder, View adBoarder1, FloatingActionButton addReminder,
            ConstraintLayout constraintFab, ImageView dateIcon, ConstraintLayout dateLayout,
            ImageView emptyView, FrameLayout frameBannerContainer, ImageView icBack,
            LottieAnimationView lottieAddReminder, LinearLayout loutNoData, TextView tvAd,
            RelativeLayout relativeBanner, RecyclerView reminderListView, TextView textView10,
            TextView textView12, ImageView titleIcon, ConstraintLayout titleLayout,
            TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.addReminder = addReminder;
        this.constraintFab = constraintFab;
        this.dateIcon = dateIcon;
        this.dateLayout = dateLayout;
        this.emptyView = emptyView;
        this.frameBannerContainer = frameBannerContainer;
        this.icBack = icBack;
        this.lottieAddReminder = lottieAddReminder;
        this.loutNoData = loutNoData;
        this.mTVAd = tvAd;
        this.relativeBanner = relativeBanner;
        this.reminderListView = reminderListView;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.titleIcon = titleIcon;
        this.titleLayout = titleLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params to the inflated view, which is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReminderBinding>inflateInternal(inflater, R.layout.activity_reminder, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without layout
        // params from a parent.
        return ViewDataBinding.<ActivityReminderBinding>inflateInternal(inflater, R.layout.activity_reminder, null, false, component);
    }

    public static ActivityReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for view, so the cast holds only when
        // view is the root of an activity_reminder layout.
        return (ActivityReminderBinding)bind(component, view, R.layout.activity_reminder);
    }
}
