/*
 * Binds the schedule screen's views with view binding rather than data binding, so there is no
 * dirty state or rebinding. bind looks up each required child by id under the root, builds the
 * nested binding for the included shimmer layout, and keeps the views in final fields. inflate
 * creates the view tree from R.layout.activity_schedule and then calls bind, so both entry points
 * fail the same way when the layout lacks a view.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ActivityScheduleBinding implements ViewBinding {
    
    @NonNull
    public final View adBoarder;
    
    @NonNull
    public final View adBoarder1;
    
    @NonNull
    public final AppCompatButton btnDone;
    
    @NonNull
    public final ConstraintLayout constraintLayout7;
    
    @NonNull
    public final ConstraintLayout finalLayout;
    
    @NonNull
    public final ImageView ivBackGoal;
    
    @NonNull
    public final ImageView ivSchedule;
    
    @NonNull
    public final LinearLayout linearBottom;
    
    @NonNull
    public final LinearLayout linearLayout2;
    
    @NonNull
    public final RelativeLayout relativeNativeAd;
    
    /**
     * Holds a nested binding for the included layout rather than a plain view; the included
     * layout's own views are reached through this object.
     */
    @NonNull
    public final LayoutContainerNativeLargeBinding shimmerLayout;
    
    @NonNull
    public final TextView tvFinalSelect;
    
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    private ActivityScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View adBoarder,
            @NonNull View adBoarder1, @NonNull AppCompatButton btnDone,
            @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout finalLayout,
            @NonNull ImageView ivBackGoal, @NonNull ImageView ivSchedule,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearLayout2,
            @NonNull RelativeLayout relativeNativeAd,
            @NonNull LayoutContainerNativeLargeBinding shimmerLayout,
            @NonNull TextView tvFinalSelect) {
        this.rootView = rootView;
        this.adBoarder = adBoarder;
        this.adBoarder1 = adBoarder1;
        this.btnDone = btnDone;
        this.constraintLayout7 = constraintLayout7;
        this.finalLayout = finalLayout;
        this.ivBackGoal = ivBackGoal;
        this.ivSchedule = ivSchedule;
        this.linearBottom = linearBottom;
        this.linearLayout2 = linearLayout2;
        this.relativeNativeAd = relativeNativeAd;
        this.shimmerLayout = shimmerLayout;
        this.tvFinalSelect = tvFinalSelect;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent still
        // provides layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityScheduleBinding bind(@NonNull View rootView) {
        // On the first missing view the block is left and id names that view.
        int id;
        missingId: {
            // id is set before each lookup so that, on a null result, it already holds the id the
            // exception reports; setting it after the lookup would name the wrong view.
            id = R.id.adBoarder;
            // findChildViewById searches the views under rootView, so each id must be present
            // somewhere in that subtree.
            View adBoarder = ViewBindings.findChildViewById(rootView, id);
            if (adBoarder == null) {
                break missingId;
            }
            
            id = R.id.adBoarder1;
            View adBoarder1 = ViewBindings.findChildViewById(rootView, id);
            if (adBoarder1 == null) {
                break missingId;
            }
            
            id = R.id.btnDone;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            
            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }
            
            id = R.id.finalLayout;
            ConstraintLayout finalLayout = ViewBindings.findChildViewById(rootView, id);
            if (finalLayout == null) {
                break missingId;
            }
            
            id = R.id.ivBackGoal;
            ImageView ivBackGoal = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGoal == null) {
                break missingId;
            }
            
            id = R.id.ivSchedule;
            ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedule == null) {
                break missingId;
            }
            
            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }
            
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            
            id = R.id.relativeNativeAd;
            RelativeLayout relativeNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (relativeNativeAd == null) {
                break missingId;
            }
            
            id = R.id.shimmerLayout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The include id locates the included layout's root, which is then wrapped in its own
            // binding object.
            LayoutContainerNativeLargeBinding binding_shimmerLayout = LayoutContainerNativeLargeBinding.bind(shimmerLayout);
            
            id = R.id.tvFinalSelect;
            TextView tvFinalSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalSelect == null) {
                break missingId;
            }
            
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityScheduleBinding((ConstraintLayout) rootView, adBoarder, adBoarder1,
                    btnDone, constraintLayout7, finalLayout, ivBackGoal, ivSchedule, linearBottom,
                    linearLayout2, relativeNativeAd, binding_shimmerLayout, tvFinalSelect);
        }
        // Turns the numeric id into its full resource name, such as the name of R.id.btnDone when
        // that view is absent, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
