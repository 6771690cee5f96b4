/*
 * Holds typed references to the views of the add-goal content layout: a collapsing app bar header,
 * a nested scroll view, a menu of six CardViews and six LinearLayouts, six numbered pairs of
 * tvMenu and tvMenuTag labels, and a nested binding for an included toolbar layout. Either inflate
 * overload produces a detached root view and hands it to bind, which looks up each required child
 * by id in a fixed order and fails on the first one missing. Only after every lookup succeeds does
 * bind call the private constructor, so a returned instance never holds a null field. Callers then
 * use getRoot for the hierarchy and the public final fields for single views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ContentAddGoalBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; it must be a ConstraintLayout because bind casts it, and
   * getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablMain;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not a view but a binding for an included layout: bind finds the include's root by id and wraps
   * it with CustomToolbarLayoutBinding.bind, so its children are reached through that object's own
   * fields.
   */
  @NonNull
  public final CustomToolbarLayoutBinding customLayoutToolbar;

  /**
   * cvEatHealthy through cvSkill are six separate CardView fields, each filled by its own lookup
   * in bind.
   */
  @NonNull
  public final CardView cvEatHealthy;

  @NonNull
  public final CardView cvExercise;

  @NonNull
  public final CardView cvFamily;

  @NonNull
  public final CardView cvLearn;

  @NonNull
  public final CardView cvPersonal;

  @NonNull
  public final CardView cvSkill;

  @NonNull
  public final ImageView ivBackGoal;

  @NonNull
  public final ImageView ivGreet;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * startBulidSkill through startOrganise are six independent LinearLayout fields; nothing in this
   * class groups them, so code acting on all six must name each one.
   */
  @NonNull
  public final LinearLayout startBulidSkill;

  @NonNull
  public final LinearLayout startEatHealthy;

  @NonNull
  public final LinearLayout startExercise;

  @NonNull
  public final LinearLayout startFamily;

  @NonNull
  public final LinearLayout startMeTime;

  @NonNull
  public final LinearLayout startOrganise;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGreet;

  /**
   * tvMenu1 to tvMenu6 and tvMenuTag1 to tvMenuTag6 are twelve numbered TextView fields rather
   * than arrays, so index-based access has to map numbers to fields by hand.
   */
  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvMenu5;

  @NonNull
  public final TextView tvMenu6;

  @NonNull
  public final TextView tvMenuTag1;

  @NonNull
  public final TextView tvMenuTag2;

  @NonNull
  public final TextView tvMenuTag3;

  @NonNull
  public final TextView tvMenuTag4;

  @NonNull
  public final TextView tvMenuTag5;

  @NonNull
  public final TextView tvMenuTag6;

  @NonNull
  public final TextView tvTagLine;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Reached only from bind, after every argument has been found non-null, so the constructor does
   * no checks and only stores each reference.
   */
  private ContentAddGoalBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablMain,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CustomToolbarLayoutBinding customLayoutToolbar, @NonNull CardView cvEatHealthy,
      @NonNull CardView cvExercise, @NonNull CardView cvFamily, @NonNull CardView cvLearn,
      @NonNull CardView cvPersonal, @NonNull CardView cvSkill, @NonNull ImageView ivBackGoal,
      @NonNull ImageView ivGreet, @NonNull NestedScrollView nestedSV,
      @NonNull RelativeLayout rlMain, @NonNull LinearLayout startBulidSkill,
      @NonNull LinearLayout startEatHealthy, @NonNull LinearLayout startExercise,
      @NonNull LinearLayout startFamily, @NonNull LinearLayout startMeTime,
      @NonNull LinearLayout startOrganise, @NonNull TextView textView10, @NonNull TextView tvGoal,
      @NonNull TextView tvGreet, @NonNull TextView tvMenu1, @NonNull TextView tvMenu2,
      @NonNull TextView tvMenu3, @NonNull TextView tvMenu4, @NonNull TextView tvMenu5,
      @NonNull TextView tvMenu6, @NonNull TextView tvMenuTag1, @NonNull TextView tvMenuTag2,
      @NonNull TextView tvMenuTag3, @NonNull TextView tvMenuTag4, @NonNull TextView tvMenuTag5,
      @NonNull TextView tvMenuTag6, @NonNull TextView tvTagLine, @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.ablMain = ablMain;
    this.clHeader = clHeader;
    this.clMenu = clMenu;
    this.clTitle = clTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.customLayoutToolbar = customLayoutToolbar;
    this.cvEatHealthy = cvEatHealthy;
    this.cvExercise = cvExercise;
    this.cvFamily = cvFamily;
    this.cvLearn = cvLearn;
    this.cvPersonal = cvPersonal;
    this.cvSkill = cvSkill;
    this.ivBackGoal = ivBackGoal;
    this.ivGreet = ivGreet;
    this.nestedSV = nestedSV;
    this.rlMain = rlMain;
    this.startBulidSkill = startBulidSkill;
    this.startEatHealthy = startEatHealthy;
    this.startExercise = startExercise;
    this.startFamily = startFamily;
    this.startMeTime = startMeTime;
    this.startOrganise = startOrganise;
    this.textView10 = textView10;
    this.tvGoal = tvGoal;
    this.tvGreet = tvGreet;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
    this.tvMenu5 = tvMenu5;
    this.tvMenu6 = tvMenu6;
    this.tvMenuTag1 = tvMenuTag1;
    this.tvMenuTag2 = tvMenuTag2;
    this.tvMenuTag3 = tvMenuTag3;
    this.tvMenuTag4 = tvMenuTag4;
    this.tvMenuTag5 = tvMenuTag5;
    this.tvMenuTag6 = tvMenuTag6;
    this.tvTagLine = tvTagLine;
    this.tvTimeDate = tvTimeDate;
  }

  /**
   * Returns the field bind stored, so adding it to a parent moves the whole bound hierarchy along
   * with every field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; with a null parent the root's layout attributes
    // are not resolved against any container, and the caller must add the view somewhere before it
    // shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so root is the
    // layout's own root; passing true would return parent instead and make bind search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.content_add_goal, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps parent's layout params on root while still giving
      // bind the layout root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten right before each lookup, so when a lookup returns null the break carries
    // that lookup's id; with clMenu and tvGoal both absent, only clMenu is reported because its
    // check runs first.
    missingId: {
      id = R.id.ablMain;
      AppBarLayout ablMain = ViewBindings.findChildViewById(rootView, id);
      if (ablMain == null) {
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
      // The included toolbar is found as a plain View, since only its presence is checked here
      // before it is wrapped below.
      View customLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // directly, skipping the missingId message; the lookups after it never run.
      CustomToolbarLayoutBinding binding_customLayoutToolbar = CustomToolbarLayoutBinding.bind(customLayoutToolbar);

      id = R.id.cvEatHealthy;
      CardView cvEatHealthy = ViewBindings.findChildViewById(rootView, id);
      if (cvEatHealthy == null) {
        break missingId;
      }

      id = R.id.cvExercise;
      CardView cvExercise = ViewBindings.findChildViewById(rootView, id);
      if (cvExercise == null) {
        break missingId;
      }

      id = R.id.cvFamily;
      CardView cvFamily = ViewBindings.findChildViewById(rootView, id);
      if (cvFamily == null) {
        break missingId;
      }

      id = R.id.cvLearn;
      CardView cvLearn = ViewBindings.findChildViewById(rootView, id);
      if (cvLearn == null) {
        break missingId;
      }

      id = R.id.cvPersonal;
      CardView cvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonal == null) {
        break missingId;
      }

      id = R.id.cvSkill;
      CardView cvSkill = ViewBindings.findChildViewById(rootView, id);
      if (cvSkill == null) {
        break missingId;
      }

      id = R.id.ivBackGoal;
      ImageView ivBackGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGoal == null) {
        break missingId;
      }

      id = R.id.ivGreet;
      ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.startBulidSkill;
      LinearLayout startBulidSkill = ViewBindings.findChildViewById(rootView, id);
      if (startBulidSkill == null) {
        break missingId;
      }

      id = R.id.startEatHealthy;
      LinearLayout startEatHealthy = ViewBindings.findChildViewById(rootView, id);
      if (startEatHealthy == null) {
        break missingId;
      }

      id = R.id.startExercise;
      LinearLayout startExercise = ViewBindings.findChildViewById(rootView, id);
      if (startExercise == null) {
        break missingId;
      }

      id = R.id.startFamily;
      LinearLayout startFamily = ViewBindings.findChildViewById(rootView, id);
      if (startFamily == null) {
        break missingId;
      }

      id = R.id.startMeTime;
      LinearLayout startMeTime = ViewBindings.findChildViewById(rootView, id);
      if (startMeTime == null) {
        break missingId;
      }

      id = R.id.startOrganise;
      LinearLayout startOrganise = ViewBindings.findChildViewById(rootView, id);
      if (startOrganise == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvGreet;
      TextView tvGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      // The twelve menu label lookups run in numeric order, tvMenu before tvMenuTag; each is
      // required, so a layout lacking any of them makes every bind call throw.
      id = R.id.tvMenu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tvMenu3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tvMenu4;
      TextView tvMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tvMenu5;
      TextView tvMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu5 == null) {
        break missingId;
      }

      id = R.id.tvMenu6;
      TextView tvMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu6 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag1;
      TextView tvMenuTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag1 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag2;
      TextView tvMenuTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag2 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag3;
      TextView tvMenuTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag3 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag4;
      TextView tvMenuTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag4 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag5;
      TextView tvMenuTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag5 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag6;
      TextView tvMenuTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag6 == null) {
        break missingId;
      }

      id = R.id.tvTagLine;
      TextView tvTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLine == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor only if this and every earlier check
      // passed.
      id = R.id.tvTimeDate;
      TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDate == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; a view of another class that
      // still contains all these ids passes every lookup and then fails here.
      return new ContentAddGoalBinding((ConstraintLayout) rootView, ablMain, clHeader, clMenu,
          clTitle, collapsingToolbar, binding_customLayoutToolbar, cvEatHealthy, cvExercise,
          cvFamily, cvLearn, cvPersonal, cvSkill, ivBackGoal, ivGreet, nestedSV, rlMain,
          startBulidSkill, startEatHealthy, startExercise, startFamily, startMeTime, startOrganise,
          textView10, tvGoal, tvGreet, tvMenu1, tvMenu2, tvMenu3, tvMenu4, tvMenu5, tvMenu6,
          tvMenuTag1, tvMenuTag2, tvMenuTag3, tvMenuTag4, tvMenuTag5, tvMenuTag6, tvTagLine,
          tvTimeDate);
    }
    // getResourceName converts the failing numeric id back to its package:type/entry name, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
