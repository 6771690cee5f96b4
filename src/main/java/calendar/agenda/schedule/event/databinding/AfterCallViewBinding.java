/*
 * View-binding holder for the after_call_view layout, rooted at a LinearLayout, that resolves
 * twenty-seven child views by id into final fields. inflate creates the tree from the layout
 * resource and, when asked, attaches it to a parent itself. bind then runs the lookups in a fixed
 * order and builds the holder only when every one succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The views include a RecyclerView, Lottie
 * animation views, ConstraintLayout containers, ImageViews and TextViews, so callers get typed
 * references without casting.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.airbnb.lottie.LottieAnimationView;

public final class AfterCallViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the incoming root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a successful
   * lookup, so none is null once a binding exists.
   */
  @NonNull
  public final RecyclerView allEventListView;

  @NonNull
  public final ImageView emptyView;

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
   * These three are typed as LottieAnimationView, so the views with these ids must be Lottie
   * animation views in the layout. Otherwise the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieGoal;

  @NonNull
  public final LottieAnimationView lottieMemo;

  @NonNull
  public final LottieAnimationView lottieReminder;

  @NonNull
  public final LinearLayout loutNoData;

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
  public final TextView tvCreateEvent;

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
   * Private, so instances come only from bind, which guarantees every argument is non-null. Eleven
   * ImageViews, six TextViews and five ConstraintLayouts share types in this positional list, so
   * arguments swapped in the call in bind would still compile but wire the wrong views.
   */
  private AfterCallViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allEventListView, @NonNull ImageView emptyView,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDefaultArrow, @NonNull ImageView ivGoal,
      @NonNull ImageView ivGoalArrow, @NonNull ImageView ivMemo, @NonNull ImageView ivMemoArrow,
      @NonNull ImageView ivReminder, @NonNull ImageView ivReminderArrow,
      @NonNull ImageView ivThemes, @NonNull ImageView ivThemesArrow,
      @NonNull LottieAnimationView lottieGoal, @NonNull LottieAnimationView lottieMemo,
      @NonNull LottieAnimationView lottieReminder, @NonNull LinearLayout loutNoData,
      @NonNull ConstraintLayout mCLGoal, @NonNull ConstraintLayout mCLMemo,
      @NonNull ConstraintLayout mCLReminder, @NonNull ConstraintLayout mCLTask,
      @NonNull ConstraintLayout mCLThemes, @NonNull TextView tvCreateEvent,
      @NonNull TextView tvDefault, @NonNull TextView tvGoal, @NonNull TextView tvMemo,
      @NonNull TextView tvReminder, @NonNull TextView tvThemes) {
    this.rootView = rootView;
    this.allEventListView = allEventListView;
    this.emptyView = emptyView;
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
    this.loutNoData = loutNoData;
    this.mCLGoal = mCLGoal;
    this.mCLMemo = mCLMemo;
    this.mCLReminder = mCLReminder;
    this.mCLTask = mCLTask;
    this.mCLThemes = mCLThemes;
    this.tvCreateEvent = tvCreateEvent;
    this.tvDefault = tvDefault;
    this.tvGoal = tvGoal;
    this.tvMemo = tvMemo;
    this.tvReminder = tvReminder;
    this.tvThemes = tvThemes;
  }

  /**
   * Returns the root stored at construction. On the inflate path this is the view inflated from
   * after_call_view, even when it was also added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is left detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout root itself. When attachToParent is
    // true, the root is then added by hand, and parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.after_call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterCallViewBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit inside this labeled block, and each null result breaks out early with id
    // left on the failing lookup. Only the first missing view is reported, even if several are
    // absent.
    missingId: {
      // Lookups run in field order, so for a layout lacking both ivGoal and tvMemo the error names
      // ivGoal, because it is checked before tvMemo.
      id = R.id.allEventListView;
      RecyclerView allEventListView = ViewBindings.findChildViewById(rootView, id);
      if (allEventListView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      // Uses R.id.lout_no_data, the only id here spelled with underscores. If that id is renamed
      // in the layout, this reference no longer compiles.
      id = R.id.lout_no_data;
      LinearLayout loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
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

      id = R.id.tvCreateEvent;
      TextView tvCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEvent == null) {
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

      // Reached only when all twenty-seven lookups returned non-null. The cast fails with
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new AfterCallViewBinding((LinearLayout) rootView, allEventListView, emptyView,
          ivDefault, ivDefaultArrow, ivGoal, ivGoalArrow, ivMemo, ivMemoArrow, ivReminder,
          ivReminderArrow, ivThemes, ivThemesArrow, lottieGoal, lottieMemo, lottieReminder,
          loutNoData, mCLGoal, mCLMemo, mCLReminder, mCLTask, mCLThemes, tvCreateEvent, tvDefault,
          tvGoal, tvMemo, tvReminder, tvThemes);
    }
    // Resolves the failing id to its resource name for the message. NullPointerException is
    // unchecked, so callers of bind and inflate are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
