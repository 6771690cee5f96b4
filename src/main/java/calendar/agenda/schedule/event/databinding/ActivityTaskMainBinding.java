/*
 * Gives typed access to the views of the activity_task_main layout. The binding is built either by
 * inflating that layout or by attaching to a view tree already inflated from it. Every factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking sibling. Those two hand the layout id to ViewDataBinding, which creates the
 * concrete binding whose constructor fills the fields. The fields are final, so each one points at
 * the same view for the whole life of the binding.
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

public abstract class ActivityTaskMainBinding extends ViewDataBinding {

    @NonNull
    public final View adBoarder;

    @NonNull
    public final View adBoarder1;

    @NonNull
    public final FloatingActionButton addTask;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final ConstraintLayout constraintFab;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final FrameLayout frameBannerContainer;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final LottieAnimationView lottieAddEvent;

    @NonNull
    public final LinearLayout loutNoData;

    @NonNull
    public final TextView mTVAd;

    @NonNull
    public final RelativeLayout relativeBanner;

    @NonNull
    public final RecyclerView taskListview;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The concrete binding calls this with views it has already found. The first three arguments
     * go to ViewDataBinding, where _localFieldCount is the number of observable fields the binding
     * tracks; this layout's implementation passes 0. The remaining views are stored in the order
     * they are declared.
     */
    protected ActivityTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View adBoarder, View adBoarder1, FloatingActionButton addTask,
        RecyclerView categoryList, ConstraintLayout constraintFab, ImageView emptyView,
        FrameLayout frameBannerContainer, ImageView icBack, LottieAnimationView lottieAddEvent,
        LinearLayout loutNoData, TextView mTVAd, RelativeLayout relativeBanner,
        RecyclerView taskListview, LinearLayout toolbarLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.addTask = addTask;
        this.categoryList = categoryList;
        this.constraintFab = constraintFab;
        this.emptyView = emptyView;
        this.frameBannerContainer = frameBannerContainer;
        this.icBack = icBack;
        this.lottieAddEvent = lottieAddEvent;
        this.loutNoData = loutNoData;
        this.mTVAd = mTVAd;
        this.relativeBanner = relativeBanner;
        this.taskListview = taskListview;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * root may be null; when attachToRoot is true the inflated tree is added to root, as
     * LayoutInflater does.
     */
    @NonNull
    public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskMainBinding>inflateInternal(inflater, R.layout.activity_task_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attaches nothing, so the layout's root gets no layout params
     * from a parent until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityTaskMainBinding>inflateInternal(inflater, R.layout.activity_task_main, null, false, component);
    }

    /**
     * Attaches to a view already inflated from activity_task_main, which is expected to be that
     * layout's root, using the default component.
     */
    public static ActivityTaskMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTaskMainBinding)bind(component, view, R.layout.activity_task_main);
    }
}
