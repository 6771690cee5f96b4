/*
 * Binds the views of the content_theme_new layout, whose root is a LinearLayout, to typed, final
 * fields. Callers create it through either inflate method or by handing an existing root to bind.
 * bind resolves twenty-three ids in a fixed sequence, and only when all are found does it build
 * the object through the private constructor. A missing id aborts the whole binding with a
 * NullPointerException that names the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Only the static factories build instances, because the constructor is private, and every public
 * field of an instance refers to a view inside the same root.
 */
public final class ContentThemeNewBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts its argument to that class before construction;
     * exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDefault;

    @NonNull
    public final ImageView ivDefaultArrow;

    @NonNull
    public final ImageView ivGoal;

    @NonNull
    public final ImageView ivGoalArrow;

    @NonNull
    public final ImageView ivMemo;

    @NonNull
    public final ImageView ivMemoArrow;

    @NonNull
    public final ImageView ivReminder;

    @NonNull
    public final ImageView ivReminderArrow;

    @NonNull
    public final ImageView ivThemes;

    @NonNull
    public final ImageView ivThemesArrow;

    /**
     * The three animation views are looked up like plain views here; starting or configuring an
     * animation is left to callers.
     */
    @NonNull
    public final LottieAnimationView lottieGoal;

    @NonNull
    public final LottieAnimationView lottieMemo;

    @NonNull
    public final LottieAnimationView lottieReminder;

    @NonNull
    public final ConstraintLayout mCLGoal;

    @NonNull
    public final ConstraintLayout mCLMemo;

    @NonNull
    public final ConstraintLayout mCLReminder;

    @NonNull
    public final ConstraintLayout mCLTask;

    @NonNull
    public final ConstraintLayout mCLThemes;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvGoal;

    @NonNull
    public final TextView tvMemo;

    @NonNull
    public final TextView tvReminder;

    @NonNull
    public final TextView tvThemes;

    /**
     * Assigns arguments that bind has already checked, so no argument reaching it is null.
     */
    private ContentThemeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
            @NonNull ImageView ivDefaultArrow, @NonNull ImageView ivGoal,
            @NonNull ImageView ivGoalArrow, @NonNull ImageView ivMemo,
            @NonNull ImageView ivMemoArrow, @NonNull ImageView ivReminder,
            @NonNull ImageView ivReminderArrow, @NonNull ImageView ivThemes,
            @NonNull ImageView ivThemesArrow, @NonNull LottieAnimationView lottieGoal,
            @NonNull LottieAnimationView lottieMemo, @NonNull LottieAnimationView lottieReminder,
            @NonNull ConstraintLayout mCLGoal, @NonNull ConstraintLayout mCLMemo,
            @NonNull ConstraintLayout mCLReminder, @NonNull ConstraintLayout mCLTask,
            @NonNull ConstraintLayout mCLThemes, @NonNull TextView tvDefault,
            @NonNull TextView tvGoal, @NonNull TextView tvMemo, @NonNull TextView tvReminder,
            @NonNull TextView tvThemes) {
        this.rootView = rootView;
        this.ivDefault = ivDefault;
        this.ivDefaultArrow = ivDefaultArrow;
        this.ivGoal = ivGoal;
        this.ivGoalArrow = ivGoalArrow;
        this.ivMemo = ivMemo;
        this.ivMemoArrow = ivMemoArrow;
        this.ivReminder = ivReminder;
        this.ivReminderArrow = ivReminderArrow;
        this.ivThemes = ivThemes;
        this.ivThemesArrow = ivThemesArrow;
        this.lottieGoal = lottieGoal;
        this.lottieMemo = lottieMemo;
        this.lottieReminder = lottieReminder;
        this.mCLGoal = mCLGoal;
        this.mCLMemo = mCLMemo;
        this.mCLReminder = mCLReminder;
        this.mCLTask = mCLTask;
        this.mCLThemes = mCLThemes;
        this.tvDefault = tvDefault;
        this.tvGoal = tvGoal;
        this.tvMemo = tvMemo;
        this.tvReminder = tvReminder;
        this.tvThemes = tvThemes;
    }

    /**
     * Returns the stored root, the top view a caller attaches or sets as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root has no
     * parent-derived layout params.
     */
    @NonNull
    public static ContentThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, as it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ContentThemeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it
        // while leaving the actual add to the step below.
        View root = inflater.inflate(R.layout.content_theme_new, parent, false);
        // The root is added before bind runs, so a missing id throws after the view is already in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException on the first id not found beneath rootView, and with
     * ClassCastException if rootView is not a LinearLayout.
     */
    @NonNull
    public static ContentThemeNewBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still held in "id".
        int id;
        // Falling out of the block by break is the only way to reach the throw below; a full pass
        // returns from inside it.
        missingId: {
            // Recording the id before each lookup is what lets the failure path report which view
            // was missing.
            id = R.id.ivDefault;
            ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.ivDefaultArrow;
            ImageView ivDefaultArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultArrow == null) {
                break missingId;
            }

            id = R.id.ivGoal;
            ImageView ivGoal = ViewBindings.findChildViewById(rootView, id);
            if (ivGoal == null) {
                break missingId;
            }

            id = R.id.ivGoalArrow;
            ImageView ivGoalArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGoalArrow == null) {
                break missingId;
            }

            id = R.id.ivMemo;
            ImageView ivMemo = ViewBindings.findChildViewById(rootView, id);
            if (ivMemo == null) {
                break missingId;
            }

            id = R.id.ivMemoArrow;
            ImageView ivMemoArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMemoArrow == null) {
                break missingId;
            }

            id = R.id.ivReminder;
            ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
            if (ivReminder == null) {
                break missingId;
            }

            id = R.id.ivReminderArrow;
            ImageView ivReminderArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivReminderArrow == null) {
                break missingId;
            }

            id = R.id.ivThemes;
            ImageView ivThemes = ViewBindings.findChildViewById(rootView, id);
            if (ivThemes == null) {
                break missingId;
            }

            id = R.id.ivThemesArrow;
            ImageView ivThemesArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivThemesArrow == null) {
                break missingId;
            }

            id = R.id.lottieGoal;
            LottieAnimationView lottieGoal = ViewBindings.findChildViewById(rootView, id);
            if (lottieGoal == null) {
                break missingId;
            }

            id = R.id.lottieMemo;
            LottieAnimationView lottieMemo = ViewBindings.findChildViewById(rootView, id);
            if (lottieMemo == null) {
                break missingId;
            }

            id = R.id.lottieReminder;
            LottieAnimationView lottieReminder = ViewBindings.findChildViewById(rootView, id);
            if (lottieReminder == null) {
                break missingId;
            }

            id = R.id.mCLGoal;
            ConstraintLayout mCLGoal = ViewBindings.findChildViewById(rootView, id);
            if (mCLGoal == null) {
                break missingId;
            }

            id = R.id.mCLMemo;
            ConstraintLayout mCLMemo = ViewBindings.findChildViewById(rootView, id);
            if (mCLMemo == null) {
                break missingId;
            }

            id = R.id.mCLReminder;
            ConstraintLayout mCLReminder = ViewBindings.findChildViewById(rootView, id);
            if (mCLReminder == null) {
                break missingId;
            }

            id = R.id.mCLTask;
            ConstraintLayout mCLTask = ViewBindings.findChildViewById(rootView, id);
            if (mCLTask == null) {
                break missingId;
            }

            id = R.id.mCLThemes;
            ConstraintLayout mCLThemes = ViewBindings.findChildViewById(rootView, id);
            if (mCLThemes == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvGoal;
            TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoal == null) {
                break missingId;
            }

            id = R.id.tvMemo;
            TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemo == null) {
                break missingId;
            }

            id = R.id.tvReminder;
            TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvReminder == null) {
                break missingId;
            }

            id = R.id.tvThemes;
            TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
            if (tvThemes == null) {
                break missingId;
            }

            // The root is cast here, after every child is found, so a wrong root type only shows
            // up once all twenty-three ids have resolved.
            return new ContentThemeNewBinding((LinearLayout) rootView, ivDefault, ivDefaultArrow,
                    ivGoal, ivGoalArrow, ivMemo, ivMemoArrow, ivReminder, ivReminderArrow, ivThemes,
                    ivThemesArrow, lottieGoal, lottieMemo, lottieReminder, mCLGoal, mCLMemo,
                    mCLReminder, mCLTask, mCLThemes, tvDefault, tvGoal, tvMemo, tvReminder,
                    tvThemes);
        }
        // getResourceName gives the package:type/entry form of the id. For example, if only
        // tvThemes is absent, the other twenty-two lookups pass, id ends as R.id.tvThemes, and the
        // message names tvThemes.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported, because the lookups after it are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
