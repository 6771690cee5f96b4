/*
 * Gives typed access to the eighteen views named in the activity_task_new layout, two of them
 * RecyclerViews. Static factories either inflate the layout or attach to a view tree already
 * inflated from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking forms. Those forms give the
 * layout id to ViewDataBinding, which creates the concrete binding. That binding's constructor
 * fills every final field, and after that no field changes.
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

public abstract class ActivityTaskNewBinding extends ViewDataBinding {

    @NonNull
    public final View adBoarder;

    @NonNull
    public final View adBoarder1;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final FloatingActionButton addTask;

    @NonNull
    public final ConstraintLayout constraintFab;

    @NonNull
    public final FrameLayout frameBannerContainer;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final LottieAnimationView lottieAddEvent;

    @NonNull
    public final TextView mTVAd;

    @NonNull
    public final RecyclerView pastTaskListview;

    @NonNull
    public final TextView pastTaskText;

    @NonNull
    public final RelativeLayout relativeBanner;

    @NonNull
    public final RecyclerView taskListview;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The concrete binding calls this with views it has already located and cast. The first three
     * arguments go to ViewDataBinding, where _localFieldCount counts the observable fields to
     * track; the implementation passes 0. The eighteen views are stored in the order they are
     * declared.
     */
    protected ActivityTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View adBoarder, View adBoarder1, RelativeLayout adLayout, FrameLayout adViewContainer,
        FloatingActionButton addTask, ConstraintLayout constraintFab,
        FrameLayout frameBannerContainer, ImageView headerImage, LinearLayout headerLayout,
        ImageView icBack, LottieAnimationView lottieAddEvent, TextView mTVAd,
        RecyclerView pastTaskListview, TextView pastTaskText, RelativeLayout relativeBanner,
        RecyclerView taskListview, LinearLayout toolbarLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.adLayout = adLayout;
        this.adViewContainer = adViewContainer;
        this.addTask = addTask;
        this.constraintFab = constraintFab;
        this.frameBannerContainer = frameBannerContainer;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.icBack = icBack;
        this.lottieAddEvent = lottieAddEvent;
        this.mTVAd = mTVAd;
        this.pastTaskListview = pastTaskListview;
        this.pastTaskText = pastTaskText;
        this.relativeBanner = relativeBanner;
        this.taskListview = taskListview;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * root may be null; attachToRoot true adds the inflated tree to root, while false uses root
     * only for layout params, as with LayoutInflater.
     */
    @NonNull
    public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component, which may be null; it does the
     * actual inflation for the three-argument form.
     */
    @NonNull
    @Deprecated
    public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskNewBinding>inflateInternal(inflater, R.layout.activity_task_new, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the returned root has no parent layout params
     * yet.
     */
    @NonNull
    public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskNewBinding>inflateInternal(inflater, R.layout.activity_task_new, null, false, component);
    }

    /**
     * Binds to an existing view that is expected to be the root of an activity_task_new tree,
     * using the default component.
     */
    public static ActivityTaskNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTaskNewBinding)bind(component, view, R.layout.activity_task_new);
    }
}
