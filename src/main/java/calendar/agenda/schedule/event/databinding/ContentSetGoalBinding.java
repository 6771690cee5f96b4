/*
 * Binds the views of the content_set_goal layout to typed, final fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves thirty-two ids one after another beneath that root. It wraps the view found for
 * customLayoutToolbar in its own binding class, and only then builds the object through the
 * private constructor. If any id has no view, no object is made and a NullPointerException names
 * that id, so every public field of a returned instance is set.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Instances come only from bind, since the constructor is private, and hold references to views
 * owned by the inflated hierarchy rather than copies of them.
 */
public final class ContentSetGoalBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the passed root to that type;
     * callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablMain;

    @NonNull
    public final AppCompatButton actionDone;

    @NonNull
    public final AppCompatButton actionNext;

    @NonNull
    public final AppCompatButton actionNext2;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Unlike the other fields this holds a nested binding, not a view, so the toolbar's own
     * children are reached as customLayoutToolbar's fields.
     */
    @NonNull
    public final CustomToolbarLayoutBinding customLayoutToolbar;

    @NonNull
    public final EditText customValue;

    @NonNull
    public final CardView cvExercise;

    @NonNull
    public final FlowLayout dateLayout;

    @NonNull
    public final LinearLayout dateSelectionLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout finalLayout;

    @NonNull
    public final TextView finalSelectView;

    @NonNull
    public final ImageView goalImage;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView ivBackGoal;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final NestedScrollView nestedSV;

    @NonNull
    public final RelativeLayout rlGoalBG;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView selectDateView;

    @NonNull
    public final LinearLayout selectDateViewLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvMenu1;

    @NonNull
    public final TextView tvMenuTag1;

    @NonNull
    public final LinearLayout typeItemLayout;

    @NonNull
    public final LinearLayout typeLayout;

    /**
     * Only stores what bind has already resolved and checked, so it does no lookups or null checks
     * of its own.
     */
    private ContentSetGoalBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablMain,
            @NonNull AppCompatButton actionDone, @NonNull AppCompatButton actionNext,
            @NonNull AppCompatButton actionNext2, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clTitle,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CustomToolbarLayoutBinding customLayoutToolbar, @NonNull EditText customValue,
            @NonNull CardView cvExercise, @NonNull FlowLayout dateLayout,
            @NonNull LinearLayout dateSelectionLayout, @NonNull TextView descriptionText,
            @NonNull LinearLayout finalLayout, @NonNull TextView finalSelectView,
            @NonNull ImageView goalImage, @NonNull ImageView icBack, @NonNull ImageView ivBackGoal,
            @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedSV,
            @NonNull RelativeLayout rlGoalBG, @NonNull RelativeLayout rlMain,
            @NonNull ScrollView scrollView, @NonNull TextView selectDateView,
            @NonNull LinearLayout selectDateViewLayout, @NonNull TextView titleView,
            @NonNull TextView toolbarTitle, @NonNull TextView tvMenu1, @NonNull TextView tvMenuTag1,
            @NonNull LinearLayout typeItemLayout, @NonNull LinearLayout typeLayout) {
        // The root is stored first but in no required order; each assignment is independent
        // because every argument is already non-null.
        this.rootView = rootView;
        this.ablMain = ablMain;
        this.actionDone = actionDone;
        this.actionNext = actionNext;
        this.actionNext2 = actionNext2;
        this.clHeader = clHeader;
        this.clMenu = clMenu;
        this.clTitle = clTitle;
        this.collapsingToolbar = collapsingToolbar;
        this.customLayoutToolbar = customLayoutToolbar;
        this.customValue = customValue;
        this.cvExercise = cvExercise;
        this.dateLayout = dateLayout;
        this.dateSelectionLayout = dateSelectionLayout;
        this.descriptionText = descriptionText;
        this.finalLayout = finalLayout;
        this.finalSelectView = finalSelectView;
        this.goalImage = goalImage;
        this.icBack = icBack;
        this.ivBackGoal = ivBackGoal;
        this.mainLayout = mainLayout;
        this.nestedSV = nestedSV;
        this.rlGoalBG = rlGoalBG;
        this.rlMain = rlMain;
        this.scrollView = scrollView;
        this.selectDateView = selectDateView;
        this.selectDateViewLayout = selectDateViewLayout;
        this.titleView = titleView;
        this.toolbarTitle = toolbarTitle;
        this.tvMenu1 = tvMenu1;
        this.tvMenuTag1 = tvMenuTag1;
        this.typeItemLayout = typeItemLayout;
        this.typeLayout = typeLayout;
    }

    /**
     * Returns the same root that bind received, which is what a caller adds to a parent or passes
     * to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout params from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static ContentSetGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * view.
     */
    @NonNull
    public static ContentSetGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but still passing parent lets LayoutInflater build
        // layout params from the parent without adding the view yet. Adding is left to the
        // explicit step below.
        View root = inflater.inflate(R.layout.content_set_goal, parent, false);
        // Attaching happens before bind, so a missing id still throws after the root has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel into bind, so the missing-view check and the cast of the root
        // apply to inflated and externally supplied roots alike.
        return bind(root);
    }

    /**
     * Throws NullPointerException when any required id is absent beneath rootView. It throws
     * ClassCastException at construction if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static ContentSetGoalBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still held in "id".
        int id;
        // The label and the string variable after the block share the name missingId; Java keeps
        // labels and variables in separate namespaces, so both compile.
        missingId: {
            // Each step first records the id and only then looks it up, so when a lookup fails the
            // id already names the failing view for the message below.
            id = R.id.ablMain;
            AppBarLayout ablMain = ViewBindings.findChildViewById(rootView, id);
            if (ablMain == null) {
                break missingId;
            }

            id = R.id.actionDone;
            AppCompatButton actionDone = ViewBindings.findChildViewById(rootView, id);
            if (actionDone == null) {
                break missingId;
            }

            id = R.id.actionNext;
            AppCompatButton actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }

            id = R.id.actionNext2;
            AppCompatButton actionNext2 = ViewBindings.findChildViewById(rootView, id);
            if (actionNext2 == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clMenu;
            ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
            if (clMenu == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.customLayoutToolbar;
            // Fetched as a plain View because only its existence is checked here; its typed
            // children are resolved by the nested binding's bind.
            View customLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customLayoutToolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this nested bind throws surfaces
            // ahead of a missing id further down the list.
            CustomToolbarLayoutBinding binding_customLayoutToolbar = CustomToolbarLayoutBinding.bind(customLayoutToolbar);

            id = R.id.customValue;
            EditText customValue = ViewBindings.findChildViewById(rootView, id);
            if (customValue == null) {
                break missingId;
            }

            id = R.id.cvExercise;
            CardView cvExercise = ViewBindings.findChildViewById(rootView, id);
            if (cvExercise == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            FlowLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateSelectionLayout;
            LinearLayout dateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectionLayout == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.finalLayout;
            LinearLayout finalLayout = ViewBindings.findChildViewById(rootView, id);
            if (finalLayout == null) {
                break missingId;
            }

            id = R.id.finalSelectView;
            TextView finalSelectView = ViewBindings.findChildViewById(rootView, id);
            if (finalSelectView == null) {
                break missingId;
            }

            id = R.id.goalImage;
            ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
            if (goalImage == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ivBackGoal;
            ImageView ivBackGoal = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGoal == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedSV;
            NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
            if (nestedSV == null) {
                break missingId;
            }

            id = R.id.rlGoalBG;
            RelativeLayout rlGoalBG = ViewBindings.findChildViewById(rootView, id);
            if (rlGoalBG == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectDateView;
            TextView selectDateView = ViewBindings.findChildViewById(rootView, id);
            if (selectDateView == null) {
                break missingId;
            }

            id = R.id.selectDateViewLayout;
            LinearLayout selectDateViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectDateViewLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvMenu1;
            TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu1 == null) {
                break missingId;
            }

            id = R.id.tvMenuTag1;
            TextView tvMenuTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuTag1 == null) {
                break missingId;
            }

            id = R.id.typeItemLayout;
            LinearLayout typeItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeItemLayout == null) {
                break missingId;
            }

            id = R.id.typeLayout;
            LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast assumes the inflated layout's root
            // is a ConstraintLayout, matching the type of the rootView field.
            return new ContentSetGoalBinding((ConstraintLayout) rootView, ablMain, actionDone,
                    actionNext, actionNext2, clHeader, clMenu, clTitle, collapsingToolbar,
                    binding_customLayoutToolbar, customValue, cvExercise, dateLayout,
                    dateSelectionLayout, descriptionText, finalLayout, finalSelectView, goalImage,
                    icBack, ivBackGoal, mainLayout, nestedSV, rlGoalBG, rlMain, scrollView,
                    selectDateView, selectDateViewLayout, titleView, toolbarTitle, tvMenu1,
                    tvMenuTag1, typeItemLayout, typeLayout);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For example, if
        // actionNext were absent, the first three lookups succeed, id is left as R.id.actionNext,
        // and the text names actionNext.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the first missing id; later ids are never looked up, so
        // several absent views surface one per run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
