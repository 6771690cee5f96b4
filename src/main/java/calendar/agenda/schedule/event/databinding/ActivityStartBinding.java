/*
 * Wraps the activity_start layout, whose root is a ConstraintLayout holding 17 required child
 * views: five text views, two constraint layouts, six shapeable image views, two linear layouts, a
 * check box and a Lottie animation. inflate builds the view tree and passes it to bind, which
 * looks up every child by id and constructs the binding only once all 17 are found. When a child
 * is missing, bind throws a NullPointerException naming the first missing id in its lookup order,
 * so a binding never holds a null view. getRoot returns the view that bind was given.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityStartBinding implements ViewBinding {
    @NonNull
    public final TextView appName;
    @NonNull
    public final ConstraintLayout constraintContinue;
    @NonNull
    public final ConstraintLayout constraintMain;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final ShapeableImageView iconBackground;
    @NonNull
    public final ShapeableImageView iconBackgroundContinue;
    @NonNull
    public final ShapeableImageView iconContinue;
    @NonNull
    public final ShapeableImageView iconMiddle;
    @NonNull
    public final ShapeableImageView iconMiddleContinue;
    @NonNull
    public final LinearLayout loutMain;
    @NonNull
    public final LinearLayout loutMainContinue;
    @NonNull
    public final CheckBox mCheckBox;
    @NonNull
    public final LottieAnimationView mLottie;
    @NonNull
    public final TextView mTVContinue;
    @NonNull
    public final TextView mTVPrivacy;
    /**
     * Holds the same view that bind received, cast to ConstraintLayout; getRoot returns it so the
     * caller can place the inflated tree.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtMonthName;
    @NonNull
    public final TextView txtMonthNameContinue;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Assigns parameters to fields purely by position, so bind must pass the 18 views in exactly
     * this order: root, appName, the two constraint layouts, the six image views, the two linear
     * layouts, the check box, the animation, then the four text views. Two values of the same type
     * in swapped positions would compile but bind the wrong view.
     */
    private ActivityStartBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull ShapeableImageView shapeableImageView3, @NonNull ShapeableImageView shapeableImageView4, @NonNull ShapeableImageView shapeableImageView5, @NonNull ShapeableImageView shapeableImageView6, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull CheckBox checkBox, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.appName = textView;
        this.constraintContinue = constraintLayout2;
        this.constraintMain = constraintLayout3;
        this.icon = shapeableImageView;
        this.iconBackground = shapeableImageView2;
        this.iconBackgroundContinue = shapeableImageView3;
        this.iconContinue = shapeableImageView4;
        this.iconMiddle = shapeableImageView5;
        this.iconMiddleContinue = shapeableImageView6;
        this.loutMain = linearLayout;
        this.loutMainContinue = linearLayout2;
        this.mCheckBox = checkBox;
        this.mLottie = lottieAnimationView;
        this.mTVContinue = textView2;
        this.mTVPrivacy = textView3;
        this.txtMonthName = textView4;
        this.txtMonthNameContinue = textView5;
    }

    /**
     * Inflates without a parent, so the root gets no parent-specific layout params.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params suited to it, while
        // attachToParent is handled separately below. A true flag with a null viewGroup makes
        // addView throw a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_start, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind also validates the freshly inflated tree, so a layout that lacks a required id
        // fails here rather than later, when a field is used.
        return bind(inflate);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view) {
        // Holds the id of the first child that could not be found; it is read only when building
        // the exception message.
        int missingId;
        // findChildViewById searches below view for the id and returns null when it is absent.
        // Each result is cast to its expected widget type, so a view with the right id but a
        // different class throws ClassCastException instead of being reported missing.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.appName);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintContinue);
            if (constraintLayout != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintMain);
                if (constraintLayout2 != null) {
                    // Six ShapeableImageView lookups follow in a fixed order. For example, if
                    // iconMiddle and iconContinue were both missing, the check at iconContinue
                    // fails first and the message names it.
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (shapeableImageView != null) {
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iconBackground);
                        if (shapeableImageView2 != null) {
                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iconBackgroundContinue);
                            if (shapeableImageView3 != null) {
                                ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iconContinue);
                                if (shapeableImageView4 != null) {
                                    ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iconMiddle);
                                    if (shapeableImageView5 != null) {
                                        ShapeableImageView shapeableImageView6 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iconMiddleContinue);
                                        if (shapeableImageView6 != null) {
                                            // The ids here are lout_main and lout_main_continue
                                            // while the fields are loutMain and loutMainContinue;
                                            // the message reports the resource id name, not the
                                            // field name.
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lout_main);
                                            if (linearLayout != null) {
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lout_main_continue);
                                                if (linearLayout2 != null) {
                                                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.mCheckBox);
                                                    if (checkBox != null) {
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.mLottie);
                                                        if (lottieAnimationView != null) {
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.mTVContinue);
                                                            if (textView2 != null) {
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.mTVPrivacy);
                                                                if (textView3 != null) {
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_month_name);
                                                                    if (textView4 != null) {
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_month_name_continue);
                                                                        if (textView5 != null) {
                                                                            // Reached only when all 17 lookups returned
                                                                            // non-null. The root cast to ConstraintLayout throws
                                                                            // ClassCastException if view has another type.
                                                                            return new ActivityStartBinding((ConstraintLayout) view, textView, constraintLayout, constraintLayout2, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, shapeableImageView5, shapeableImageView6, linearLayout, linearLayout2, checkBox, lottieAnimationView, textView2, textView3, textView4, textView5);
                                                                        }
                                                                        // Only the last lookup failed here; the else
                                                                        // branches below, read outward, record each earlier
                                                                        // failure in reverse lookup order.
                                                                        missingId = R.id.txt_month_name_continue;
                                                                    } else {
                                                                        missingId = R.id.txt_month_name;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.mTVPrivacy;
                                                                }
                                                            } else {
                                                                missingId = R.id.mTVContinue;
                                                            }
                                                        } else {
                                                            missingId = R.id.mLottie;
                                                        }
                                                    } else {
                                                        missingId = R.id.mCheckBox;
                                                    }
                                                } else {
                                                    missingId = R.id.lout_main_continue;
                                                }
                                            } else {
                                                missingId = R.id.lout_main;
                                            }
                                        } else {
                                            missingId = R.id.iconMiddleContinue;
                                        }
                                    } else {
                                        missingId = R.id.iconMiddle;
                                    }
                                } else {
                                    missingId = R.id.iconContinue;
                                }
                            } else {
                                missingId = R.id.iconBackgroundContinue;
                            }
                        } else {
                            missingId = R.id.iconBackground;
                        }
                    } else {
                        missingId = R.id.icon;
                    }
                } else {
                    missingId = R.id.constraintMain;
                }
            } else {
                missingId = R.id.constraintContinue;
            }
        } else {
            // The outermost else covers the very first lookup, so appName is reported whenever it
            // is missing, regardless of any other missing children.
            missingId = R.id.appName;
        }
        // getResourceName turns the stored id into its full resource name for the message, for
        // example a name ending in id/txt_month_name when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
