/*
 * Gives typed access to six child views of the list_item_add_goal_new layout, so callers skip
 * repeated id lookups. Both inflate methods end in bind, and callers that already hold an inflated
 * root can call bind directly. bind looks the views up by id in a fixed order and builds the
 * binding only when all six are found; otherwise it throws with the name of the first id that is
 * missing. The root view is cast to LinearLayout, so the layout's top-level element must be one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class ListItemAddGoalNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; the six child fields are public and final,
     * set once in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final CardView cvExercise;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView ivAddGoal;

    @NonNull
    public final LinearLayout startExercise;

    @NonNull
    public final TextView tvItemNameTag;

    /**
     * Private, so instances come only from bind, after every lookup has produced a non-null view.
     */
    private ListItemAddGoalNewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMenu,
                                      @NonNull CardView cvExercise, @NonNull TextView itemName, @NonNull ImageView ivAddGoal,
                                      @NonNull LinearLayout startExercise, @NonNull TextView tvItemNameTag) {
        this.rootView = rootView;
        this.clMenu = clMenu;
        this.cvExercise = cvExercise;
        this.itemName = itemName;
        this.ivAddGoal = ivAddGoal;
        this.startExercise = startExercise;
        this.tvItemNameTag = tvItemNameTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAddGoalNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAddGoalNewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // instead of the layout's own root, and bind needs that root. The parent still supplies
        // layout params. Attaching is then done by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_add_goal_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAddGoalNewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // Any failed lookup leaves this labeled block and falls through to the throw below,
        // skipping the constructor; only the path where all six lookups succeed returns from
        // inside it.
        missingId: {
            id = R.id.clMenu;
            ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
            if (clMenu == null) {
                break missingId;
            }

            id = R.id.cvExercise;
            CardView cvExercise = ViewBindings.findChildViewById(rootView, id);
            if (cvExercise == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.ivAddGoal;
            ImageView ivAddGoal = ViewBindings.findChildViewById(rootView, id);
            if (ivAddGoal == null) {
                break missingId;
            }

            id = R.id.startExercise;
            LinearLayout startExercise = ViewBindings.findChildViewById(rootView, id);
            if (startExercise == null) {
                break missingId;
            }

            id = R.id.tvItemNameTag;
            TextView tvItemNameTag = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNameTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // though all six children were found.
            return new ListItemAddGoalNewBinding((LinearLayout) rootView, clMenu, cvExercise, itemName,
                    ivAddGoal, startExercise, tvItemNameTag);
        }
        // id still holds the last id tried, so a layout lacking only tvItemNameTag passes five
        // checks and the message names that id as a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
