/*
 * Holds direct references to the new app widget layout's FrameLayout root and its sixteen child
 * views: a grid, three images, three layouts and nine texts. inflate builds the tree from
 * R.layout.new_app_widget and passes its root to bind. bind can also be given a root inflated
 * elsewhere. bind resolves each ID in turn, from gridView through txtToday, and either returns a
 * fully filled object or throws naming the first absent ID, so no field of a returned binding is
 * null.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class NewAppWidgetBinding implements ViewBinding {
  /**
   * The root is kept with its concrete FrameLayout type and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout loutCenter;

  @NonNull
  public final LinearLayout loutMonth;

  @NonNull
  public final RelativeLayout loutTop;

  /**
   * text1 to text7 are seven separate fields, each resolved by its own ID, text_1 to text_7. They
   * are not held in an array, so code that treats them as a group must name all seven.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView txtCurrentMonth;

  @NonNull
  public final TextView txtToday;

  /**
   * The constructor stores its arguments as given without checking them; it relies on bind having
   * already rejected nulls.
   */
  private NewAppWidgetBinding(@NonNull FrameLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull LinearLayout loutCenter, @NonNull LinearLayout loutMonth,
      @NonNull RelativeLayout loutTop, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView txtCurrentMonth,
      @NonNull TextView txtToday) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivAdd = ivAdd;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.loutCenter = loutCenter;
    this.loutMonth = loutMonth;
    this.loutTop = loutTop;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.txtCurrentMonth = txtCurrentMonth;
    this.txtToday = txtToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the result's root is not attached to any parent.
   */
  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout's
    // FrameLayout root rather than parent. bind needs that root to find the children and for its
    // cast.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The first null lookup exits this block with id still set to that lookup's ID. If gridView,
    // ivAdd and ivNext are found but iv_prev is not, id equals R.id.iv_prev and the remaining
    // twelve lookups are skipped.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Resource IDs use underscores, such as iv_add, while the field is ivAdd, so trace a field
      // to the layout by its underscored ID.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.lout_center;
      LinearLayout loutCenter = ViewBindings.findChildViewById(rootView, id);
      if (loutCenter == null) {
        break missingId;
      }

      id = R.id.lout_month;
      LinearLayout loutMonth = ViewBindings.findChildViewById(rootView, id);
      if (loutMonth == null) {
        break missingId;
      }

      id = R.id.lout_top;
      RelativeLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.txt_current_month;
      TextView txtCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonth == null) {
        break missingId;
      }

      id = R.id.txt_today;
      TextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after all
      // sixteen children were found.
      return new NewAppWidgetBinding((FrameLayout) rootView, gridView, ivAdd, ivNext, ivPrev,
          loutCenter, loutMonth, loutTop, text1, text2, text3, text4, text5, text6, text7,
          txtCurrentMonth, txtToday);
    }
    // The message is the fixed prefix followed by the resource name of id, so an absent txt_today
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
