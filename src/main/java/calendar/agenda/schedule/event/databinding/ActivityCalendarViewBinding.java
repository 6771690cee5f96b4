/*
 * Binds the views of the activity_calendar_view layout to typed final fields, so callers can reach
 * them without looking each one up. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when all of them are found. The first id that is not found ends in a NullPointerException
 * naming that resource instead. The views form seven parallel sets (Day, Month, MonthDay, Week,
 * WeekAgenda1, WeekAgenda2, Year), each with a ConstraintLayout, a RelativeLayout, a
 * ShapeableImageView and an ImageView, plus toolbar, preview, scroll and text views.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class ActivityCalendarViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is kept private so callers get it
   * only through the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDay;

  @NonNull
  public final ConstraintLayout constraintMonth;

  @NonNull
  public final ConstraintLayout constraintMonthDay;

  @NonNull
  public final ConstraintLayout constraintWeek;

  @NonNull
  public final ConstraintLayout constraintWeekAgenda1;

  @NonNull
  public final ConstraintLayout constraintWeekAgenda2;

  @NonNull
  public final ConstraintLayout constraintYear;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView imgDay;

  @NonNull
  public final ShapeableImageView imgMonth;

  @NonNull
  public final ShapeableImageView imgMonthDay;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ShapeableImageView imgWeek;

  @NonNull
  public final ShapeableImageView imgWeekAgenda1;

  @NonNull
  public final ShapeableImageView imgWeekAgenda2;

  @NonNull
  public final ShapeableImageView imgYear;

  @NonNull
  public final CardView mCardPreview;

  @NonNull
  public final ImageView mIVDay;

  @NonNull
  public final ImageView mIVMonth;

  @NonNull
  public final ImageView mIVMonthDay;

  @NonNull
  public final ImageView mIVWeek;

  @NonNull
  public final ImageView mIVWeekAgenda1;

  @NonNull
  public final ImageView mIVWeekAgenda2;

  @NonNull
  public final ImageView mIVYear;

  @NonNull
  public final RelativeLayout relativeDay;

  @NonNull
  public final RelativeLayout relativeMonth;

  @NonNull
  public final RelativeLayout relativeMonthDay;

  @NonNull
  public final RelativeLayout relativeWeek;

  @NonNull
  public final RelativeLayout relativeWeekAgenda1;

  @NonNull
  public final RelativeLayout relativeWeekAgenda2;

  @NonNull
  public final RelativeLayout relativeYear;

  @NonNull
  public final HorizontalScrollView scrollView2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtApply;

  /**
   * Takes the views in field declaration order. Adding a view to the binding means adding a field,
   * a parameter, an assignment here and a lookup in bind, or the new field stays unset.
   */
  private ActivityCalendarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintDay, @NonNull ConstraintLayout constraintMonth,
      @NonNull ConstraintLayout constraintMonthDay, @NonNull ConstraintLayout constraintWeek,
      @NonNull ConstraintLayout constraintWeekAgenda1,
      @NonNull ConstraintLayout constraintWeekAgenda2, @NonNull ConstraintLayout constraintYear,
      @NonNull ImageView icBack, @NonNull ShapeableImageView imgDay,
      @NonNull ShapeableImageView imgMonth, @NonNull ShapeableImageView imgMonthDay,
      @NonNull ImageView imgPreview, @NonNull ShapeableImageView imgWeek,
      @NonNull ShapeableImageView imgWeekAgenda1, @NonNull ShapeableImageView imgWeekAgenda2,
      @NonNull ShapeableImageView imgYear, @NonNull CardView mCardPreview,
      @NonNull ImageView mIVDay, @NonNull ImageView mIVMonth, @NonNull ImageView mIVMonthDay,
      @NonNull ImageView mIVWeek, @NonNull ImageView mIVWeekAgenda1,
      @NonNull ImageView mIVWeekAgenda2, @NonNull ImageView mIVYear,
      @NonNull RelativeLayout relativeDay, @NonNull RelativeLayout relativeMonth,
      @NonNull RelativeLayout relativeMonthDay, @NonNull RelativeLayout relativeWeek,
      @NonNull RelativeLayout relativeWeekAgenda1, @NonNull RelativeLayout relativeWeekAgenda2,
      @NonNull RelativeLayout relativeYear, @NonNull HorizontalScrollView scrollView2,
      @NonNull TextView textView19, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView txtApply) {
    this.rootView = rootView;
    this.constraintDay = constraintDay;
    this.constraintMonth = constraintMonth;
    this.constraintMonthDay = constraintMonthDay;
    this.constraintWeek = constraintWeek;
    this.constraintWeekAgenda1 = constraintWeekAgenda1;
    this.constraintWeekAgenda2 = constraintWeekAgenda2;
    this.constraintYear = constraintYear;
    this.icBack = icBack;
    this.imgDay = imgDay;
    this.imgMonth = imgMonth;
    this.imgMonthDay = imgMonthDay;
    this.imgPreview = imgPreview;
    this.imgWeek = imgWeek;
    this.imgWeekAgenda1 = imgWeekAgenda1;
    this.imgWeekAgenda2 = imgWeekAgenda2;
    this.imgYear = imgYear;
    this.mCardPreview = mCardPreview;
    this.mIVDay = mIVDay;
    this.mIVMonth = mIVMonth;
    this.mIVMonthDay = mIVMonthDay;
    this.mIVWeek = mIVWeek;
    this.mIVWeekAgenda1 = mIVWeekAgenda1;
    this.mIVWeekAgenda2 = mIVWeekAgenda2;
    this.mIVYear = mIVYear;
    this.relativeDay = relativeDay;
    this.relativeMonth = relativeMonth;
    this.relativeMonthDay = relativeMonthDay;
    this.relativeWeek = relativeWeek;
    this.relativeWeekAgenda1 = relativeWeekAgenda1;
    this.relativeWeekAgenda2 = relativeWeekAgenda2;
    this.relativeYear = relativeYear;
    this.scrollView2 = scrollView2;
    this.textView19 = textView19;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtApply = txtApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; after inflate this is the layout's own root,
    // never the parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the inflated view when it attaches, and bind needs the layout's own
    // root. Passing parent still lets the inflater build layout params of the parent's type for
    // the root.
    View root = inflater.inflate(R.layout.activity_calendar_view, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as inflating with attachToRoot
      // true would, while root still refers to the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, as long as every required id is
   * found among the views under it. Checks run in field order, so with both relativeDay and
   * txtApply missing, the exception names relativeDay because that check runs first.
   */
  @NonNull
  public static ActivityCalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup assigns id before searching, so at any break id is exactly the id that came back
    // null. Reaching the return means all 38 lookups succeeded and no partly filled binding is
    // ever built.
    missingId: {
      id = R.id.constraintDay;
      // The cast is not checked against the layout: a view with this id but of another class
      // throws ClassCastException here, not the missing-view exception below.
      ConstraintLayout constraintDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintDay == null) {
        break missingId;
      }

      id = R.id.constraintMonth;
      ConstraintLayout constraintMonth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintMonth == null) {
        break missingId;
      }

      id = R.id.constraintMonthDay;
      ConstraintLayout constraintMonthDay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintMonthDay == null) {
        break missingId;
      }

      id = R.id.constraintWeek;
      ConstraintLayout constraintWeek = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintWeek == null) {
        break missingId;
      }

      id = R.id.constraintWeekAgenda1;
      ConstraintLayout constraintWeekAgenda1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintWeekAgenda1 == null) {
        break missingId;
      }

      id = R.id.constraintWeekAgenda2;
      ConstraintLayout constraintWeekAgenda2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintWeekAgenda2 == null) {
        break missingId;
      }

      id = R.id.constraintYear;
      ConstraintLayout constraintYear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintYear == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgDay;
      ShapeableImageView imgDay = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
        break missingId;
      }

      id = R.id.imgMonth;
      ShapeableImageView imgMonth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMonth == null) {
        break missingId;
      }

      id = R.id.imgMonthDay;
      ShapeableImageView imgMonthDay = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMonthDay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      // Unlike the seven img views of the sets, this one is cast to a plain ImageView. A
      // ShapeableImageView under this id would still pass the cast because it extends ImageView.
      ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgWeek;
      ShapeableImageView imgWeek = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWeek == null) {
        break missingId;
      }

      id = R.id.imgWeekAgenda1;
      ShapeableImageView imgWeekAgenda1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWeekAgenda1 == null) {
        break missingId;
      }

      id = R.id.imgWeekAgenda2;
      ShapeableImageView imgWeekAgenda2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWeekAgenda2 == null) {
        break missingId;
      }

      id = R.id.imgYear;
      ShapeableImageView imgYear = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgYear == null) {
        break missingId;
      }

      id = R.id.mCardPreview;
      CardView mCardPreview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mCardPreview == null) {
        break missingId;
      }

      id = R.id.mIVDay;
      ImageView mIVDay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVDay == null) {
        break missingId;
      }

      id = R.id.mIVMonth;
      ImageView mIVMonth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVMonth == null) {
        break missingId;
      }

      id = R.id.mIVMonthDay;
      ImageView mIVMonthDay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVMonthDay == null) {
        break missingId;
      }

      id = R.id.mIVWeek;
      ImageView mIVWeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVWeek == null) {
        break missingId;
      }

      id = R.id.mIVWeekAgenda1;
      ImageView mIVWeekAgenda1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVWeekAgenda1 == null) {
        break missingId;
      }

      id = R.id.mIVWeekAgenda2;
      ImageView mIVWeekAgenda2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVWeekAgenda2 == null) {
        break missingId;
      }

      id = R.id.mIVYear;
      ImageView mIVYear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mIVYear == null) {
        break missingId;
      }

      id = R.id.relativeDay;
      RelativeLayout relativeDay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeDay == null) {
        break missingId;
      }

      id = R.id.relativeMonth;
      RelativeLayout relativeMonth = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeMonth == null) {
        break missingId;
      }

      id = R.id.relativeMonthDay;
      RelativeLayout relativeMonthDay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeMonthDay == null) {
        break missingId;
      }

      id = R.id.relativeWeek;
      RelativeLayout relativeWeek = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeWeek == null) {
        break missingId;
      }

      id = R.id.relativeWeekAgenda1;
      RelativeLayout relativeWeekAgenda1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeWeekAgenda1 == null) {
        break missingId;
      }

      id = R.id.relativeWeekAgenda2;
      RelativeLayout relativeWeekAgenda2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeWeekAgenda2 == null) {
        break missingId;
      }

      id = R.id.relativeYear;
      RelativeLayout relativeYear = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeYear == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      HorizontalScrollView scrollView2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtApply;
      TextView txtApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once all children have been found.
      return new ActivityCalendarViewBinding((ConstraintLayout) rootView, constraintDay,
          constraintMonth, constraintMonthDay, constraintWeek, constraintWeekAgenda1,
          constraintWeekAgenda2, constraintYear, icBack, imgDay, imgMonth, imgMonthDay, imgPreview,
          imgWeek, imgWeekAgenda1, imgWeekAgenda2, imgYear, mCardPreview, mIVDay, mIVMonth,
          mIVMonthDay, mIVWeek, mIVWeekAgenda1, mIVWeekAgenda2, mIVYear, relativeDay, relativeMonth,
          relativeMonthDay, relativeWeek, relativeWeekAgenda1, relativeWeekAgenda2, relativeYear,
          scrollView2, textView19, textView5, textView6, toolbarLayout, toolbarTitle, txtApply);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as it is named in resources rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports the missing view when bind is called, instead of leaving a null field
    // to be dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
