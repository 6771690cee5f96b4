/*
 * Binds the dialog_day_select layout: seven weekday text views plus applySorting and cancelSorting
 * texts, all under a RelativeLayout root. The inflate overloads inflate the layout detached,
 * attach it to the parent only on request, and pass the root to bind. bind looks up the nine
 * children one at a time. It either returns a binding with every field filled or throws a
 * NullPointerException naming the first ID not found.
 */
package calendar.agenda.schedule.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.agenda.schedule.event.R;

public final class DialogDaySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, before any of the weekday views.
   */
  @NonNull
  public final TextView applySorting;

  @NonNull
  public final TextView cancelSorting;

  /**
   * The weekday fields are declared, passed and looked up in alphabetical order, Friday through
   * Wednesday, not in week order. Code that walks them must not assume their position matches the
   * day of the week.
   */
  @NonNull
  public final TextView fridayText;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final TextView wednesdayText;

  /**
   * The parameter order must match the argument order in bind, because every parameter is a
   * TextView and a swap would still compile.
   */
  private DialogDaySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applySorting, @NonNull TextView cancelSorting,
      @NonNull TextView fridayText, @NonNull TextView mondayText, @NonNull TextView saturdayText,
      @NonNull TextView sundayText, @NonNull TextView thursdayText, @NonNull TextView tuesdayText,
      @NonNull TextView wednesdayText) {
    this.rootView = rootView;
    this.applySorting = applySorting;
    this.cancelSorting = cancelSorting;
    this.fridayText = fridayText;
    this.mondayText = mondayText;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
    this.thursdayText = thursdayText;
    this.tuesdayText = tuesdayText;
    this.wednesdayText = wednesdayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives this layout's root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_day_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaySelectBinding bind(@NonNull View rootView) {
    int id;
    // For example, if sundayText is absent, the lookups from applySorting through saturdayText
    // succeed, id is set to R.id.sundayText, and the null check breaks out. The message names that
    // ID, and tuesdayText, thursdayText and wednesdayText are never looked up.
    missingId: {
      id = R.id.applySorting;
      TextView applySorting = ViewBindings.findChildViewById(rootView, id);
      if (applySorting == null) {
        break missingId;
      }

      id = R.id.cancelSorting;
      TextView cancelSorting = ViewBindings.findChildViewById(rootView, id);
      if (cancelSorting == null) {
        break missingId;
      }

      id = R.id.fridayText;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.mondayText;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.saturdayText;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.sundayText;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.thursdayText;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.tuesdayText;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.wednesdayText;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogDaySelectBinding((RelativeLayout) rootView, applySorting, cancelSorting,
          fridayText, mondayText, saturdayText, sundayText, thursdayText, tuesdayText,
          wednesdayText);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
